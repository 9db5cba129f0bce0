// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): an enum constant by name, with a fallback.
package com.obvovan.ptouch.sdk;

public final class JNIUtil {

    private JNIUtil() {
    }

    /** The constant of that name, or fallback when there is none. */
    public static <E extends Enum<E>> E EnumNoExceptionValueOf(Class<E> type, String name, E fallback) {
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return fallback;
        }
    }
}
