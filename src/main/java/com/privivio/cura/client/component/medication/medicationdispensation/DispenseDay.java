/*
 * Wraps a Date together with its "yyyy-MM-dd HH:mm" text. Equality and hashing use only that text,
 * so any two dates in the same minute are equal, for example 10:15:05 and 10:15:59.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DispenseDay implements Serializable {
    /**
     * One formatter is shared by all instances, so formatting must be synchronized on it.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private final Date date;
    private final String dateString;

    public DispenseDay(Date date) {
        this.date = date;
        // SimpleDateFormat is not thread-safe, and this locks the shared static instance during
        // formatting.
        synchronized (sdf) {
            this.dateString = sdf.format(date);
        }
    }

    public Date getDate() {
        return date;
    }

    public String getDateString() {
        return dateString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DispenseDay that = (DispenseDay) o;

        if (dateString != null ? !dateString.equals(that.dateString) : that.dateString != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // dateString is set in the constructor from sdf.format, and format throws on a null date,
        // so it is non-null here.
        return dateString.hashCode();
    }
}
