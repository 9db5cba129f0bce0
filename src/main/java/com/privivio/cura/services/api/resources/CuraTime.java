/*
 * Wraps a FHIR TimeDt and exposes its string value as an HH:mm:ss time. Reads pass any value not
 * exactly eight characters long through fixTime, the hour and hour-minute getters cut a prefix of
 * that, and setters write through to the same TimeDt, returning this for chaining.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.primitive.TimeDt;

import java.io.Serializable;

public class CuraTime implements Serializable {

    private TimeDt timeDt;

    public CuraTime(TimeDt timeDt) {
        this.timeDt = timeDt;

    }

    /**
     *
     * Returns the time in this format: 12
     */
    public String getHours() {
        return getProperTimeFormat(2);

    }

    /**
     *
     * Returns the time in this format: 12:23
     */
    public String getHourMinute() {
        return getProperTimeFormat(5);

    }

    /**
     * Returns the time in this format: 12:23:12
     */
    public String getHourMinuteSeconds() {
        return getProperTimeFormat(8);

    }

    /**
     * Takes a prefix of getTime: stored 7:5 normalizes to 07:05:00, and length 5 gives 07:05; a
     * null value gives null.
     */
    private String getProperTimeFormat(int length) {
        String timeDtString = getTime();
        if (timeDtString == null) {
            return null;
        }

        return timeDtString.substring(0, length);
    }

    /**
     * Returns the time in this format: 12:00:00
     */
    public String getTime() {
        String timeDtString = timeDt.getValue();
        if (timeDtString == null) {
            return null;

        }
        // Eight-character values are returned unchecked; others, such as 12:11:12.2222, go through
        // fixTime and read back as 12:11:12.
        if (timeDtString.length() != 8) {
            return fixTime(timeDtString);
        }

        return timeDtString;
    }

    /**
     * Sets the time in this format: 12:00:00
     */
    public CuraTime setTime(String time) {

        if (time == null) {
            timeDt.setValue(null);

        } else {
            timeDt.setValue(fixTime(time));
        }
        return this;
    }

    public CuraTime setTime(String time, boolean fixTime) {

        if (time == null) {
            timeDt.setValue(null);

        } else if (fixTime) {
            timeDt.setValue(fixTime(time));
        } else {
            timeDt.setValue(time);
        }
        return this;
    }

    public static String fixTime(String timeDtString) {
        //Strange times could be 12:11:10:22; only hours, minutes and seconds are kept
        StringBuilder sb = new StringBuilder();
        String[] values = timeDtString.split(":");
        // Always emits three fields: missing or blank ones become 00, so 9 gives 09:00:00, and a
        // non-numeric field makes parseInt throw NumberFormatException.
        for (int i = 0; i < 3; i++) {

            int value = 0;

            if (values.length > i) {
                String valueString = values[i].trim();
                if (valueString.length() > 0) {
                    if (valueString.contains(".")) {
                        valueString = valueString.substring(0, valueString.lastIndexOf("."));//e.g. 12:11:12.2222
                    }
                    value = Integer.parseInt(valueString);
                }
            }

            // Only pads, with no range check: 25:99 gives 25:99:00, and 100 gives the
            // nine-character 100:00:00.
            sb.append(String.format("%02d", value));
            if (i < 2) {
                sb.append(":");
            }

        }
        return sb.toString();

    }

    /**
     * Sets the time in this format: 12:00:00
     */
    public CuraTime setHours(int oclock) {

        // Bypasses fixTime, so 7 stores 07:00:00 and 30 stores 30:00:00.
        timeDt.setValue(String.format("%02d", oclock) + ":00:00" );
        return this;
    }
}
