/*
 * Null-tolerant helpers that turn a LocalDate into its first or last instant.
 */
package com.privivio.cura.client.core.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public class LocalDateUtil {
    public static LocalDateTime atStartOfDay(LocalDate localDate) {
        if (localDate == null) return null;
        return localDate.atStartOfDay();
    }

    public static LocalDateTime atEndOfDay(LocalDate localDate) {
        if (localDate == null) return null;
        // LocalTime.MAX is 23:59:59.999999999, the last representable time of the day.
        return LocalDateTime.of(localDate, LocalTime.MAX);
    }
}
