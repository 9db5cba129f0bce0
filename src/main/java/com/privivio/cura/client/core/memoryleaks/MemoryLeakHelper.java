package com.privivio.cura.client.core.memoryleaks;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryLeakHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(MemoryLeakHelper.class);

    public static void fixSamsungClipboardUIManagerLeak(Application application) {
        // getDeclaredMethod also finds non-public methods, which is why setAccessible(true)
        // follows before invoking.
        fixMemoryLeak(Build.VERSION_CODES.R, "android.sec.clipboard.ClipboardUIManager", clazz -> {
            Method method = clazz.getDeclaredMethod("getInstance", Context.class);
            method.setAccessible(true);
            // The receiver is null because getInstance is called as a static method.
            method.invoke(null, application);
        });
    }

    public static void fixSamsungEmergencyManagerLeak(Application application) {
        fixMemoryLeak(Build.VERSION_CODES.N, "com.samsung.android.emergencymode.SemEmergencyManager", clazz -> {
            // Unlike the other fix, getMethod only finds public methods, including inherited ones.
            Method method = clazz.getMethod("getInstance", Context.class);
            method.setAccessible(true);
            method.invoke(null, application);
        });
    }

    private static void fixMemoryLeak(int minSdkVersion, String className, MemoryLeakFix memoryLeakFix) {
        // Both checks must pass. For example, on API 29 the ClipboardUIManager fix (minimum R =
        // 30) is skipped, while the emergency-manager fix (minimum N = 24) runs. The manufacturer
        // comparison is exact and case-sensitive.
        if (Build.VERSION.SDK_INT >= minSdkVersion && Build.MANUFACTURER.equals("samsung")) {
            try {
                Class<?> clazz = Class.forName(className);
                memoryLeakFix.doFix(clazz);
            } catch (ReflectiveOperationException e) {
                // Class or method not available on this device; nothing to fix.
            } catch (Exception e) {
                // An exception thrown inside getInstance arrives wrapped in
                // InvocationTargetException, which is a ReflectiveOperationException, so it is
                // swallowed above and never reaches this branch. Runtime exceptions such as
                // SecurityException from setAccessible land here instead.
                LOGGER.warn("An exception occured while trying to fix a memory leak", e);
            }
        }
    }

    private interface MemoryLeakFix {
        void doFix(Class<?> clazz) throws Exception;
    }
}
