package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.AppValues;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.util.ServiceLoader;

public class CoreValuesUtil {

    public static NavigationNameValue getHomeScreen() {
        return getAppValues().getFirstActivityAfterLogin();
    }

    public static boolean isCare() {
        return getAppValues().isCare();
    }

    public static void configureJacksonParser() {
        getAppValues().configureJacksonParser();
    }

    /**
     * Exactly one AppValues implementation must be registered; getOnlyElement throws if there are
     * none or several.
     */
    private static AppValues getAppValues() {
        // Use the class loader of CoreValuesUtil instead of the context class loader and get the only registered service from META-INF/services/...
        return Iterables.getOnlyElement(ServiceLoader.load(AppValues.class, CoreValuesUtil.class.getClassLoader()));
    }
}
