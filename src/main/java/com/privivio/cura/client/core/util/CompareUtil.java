/*
 * Null-safe Integer ordering with non-null first: compareNullSafe(5, null) is -1, (null, 5) is 1,
 * two nulls give 0.
 */
package com.privivio.cura.client.core.util;

/**
 * Util methods for comparisons
 */
public final class CompareUtil {

    public static int compareNullSafe(final Integer i1, final Integer i2) {
        if (i1 != null && i2 == null)
            return -1;
        if (i1 == null && i2 != null)
            return 1;
        if (i1 != null)
            return Integer.compare(i1, i2);
        return 0;
    }
}
