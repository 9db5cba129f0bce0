/*
 * Builds readable text for a weekly schedule, with one line per frequency definition. Each line
 * has a localized "every", an ordinal word when the frequency is above 1, the word for week and a
 * colon, then each time block as a day name with its start and end hour-minute, separated by
 * commas. All words come from ResourceManager through the keys declared at the end of the class.
 * Unknown frequencies or day codes produce literal marker strings instead of failing.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeBlockDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;

public class TimeScheduleUtil {

    public static String getTimeString(final ResourceManager resourceManager, final CuraTimeScheduleDef timeSchedule) {
        // A null schedule yields an empty string. A schedule with no frequency definitions also
        // ends up empty.
        if (timeSchedule == null) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();

        for (final CuraTimeFrequencyDef timeFrequencyDef : timeSchedule.getTimeFrequencyDefs()) {
            // Every
            sb.append(resourceManager.getResource(EVERY)).append(" ");

            // Add 2nd, 3rd, 4th if needed
            if (timeFrequencyDef.getFrequency() > 1) {
                // This is reached only for frequencies above 1, so 1 never hits the invalid
                // marker.
                sb.append(getFrequencyWord(resourceManager, timeFrequencyDef)).append(" ");
            }

            // Week
            sb.append(resourceManager.getResource(WEEK)).append(":");
            for (final CuraTimeBlockDef timeBlockDef : timeFrequencyDef.getTimeBlockDefs()) {
                // The day code is matched exactly against lowercase three-letter codes.
                final String dayOfWeek = getDayOfWeekWord(resourceManager, timeBlockDef.getDayOfWeek().getCode());
                sb.append(" ").append(dayOfWeek).append(" (").append(timeBlockDef.getCuraStartTime().getHourMinute()).append(" - ")
                        .append(timeBlockDef.getCuraEndTime().getHourMinute()).append("),");
            }

            // This removes the trailing comma after the last block. With no blocks, it removes the
            // colon after the week word instead.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("\n");
        }

        if (timeSchedule.getTimeFrequencyDefs().size() > 0) {
            // This drops the final newline, so lines are separated but the text does not end with
            // a newline.
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    private static String getFrequencyWord(final ResourceManager resourceManager, final CuraTimeFrequencyDef timeFrequencyDef) {
        final String frequencyInstance;

        switch (timeFrequencyDef.getFrequency()) {
            case 2:
                frequencyInstance = resourceManager.getResource(OTHER);
                break;
            case 3:
                frequencyInstance = resourceManager.getResource(THIRD);
                break;
            case 4:
                frequencyInstance = resourceManager.getResource(FOURTH);
                break;
            default:
                // Frequencies above 4 fall here and print the marker in place of an ordinal.
                frequencyInstance = "INVALID_FREQUENCY";
        }
        return frequencyInstance;
    }

    private static String getDayOfWeekWord(final ResourceManager resourceManager, final String dayOfWeek) {
        String day;

        switch (dayOfWeek) {
            case "sun":
                day = resourceManager.getResource(SUNDAY);
                break;

            case "mon":
                day = resourceManager.getResource(MONDAY);
                break;

            case "tue":
                day = resourceManager.getResource(TUESDAY);
                break;

            case "wed":
                day = resourceManager.getResource(WEDNESDAY);
                break;

            case "thu":
                day = resourceManager.getResource(THURSDAY);
                break;

            case "fri":
                day = resourceManager.getResource(FRIDAY);
                break;

            case "sat":
                day = resourceManager.getResource(SATURDAY);
                break;

            default:
                // Any other code, including a differently cased one, prints this marker.
                day = "INVALID_DAY_OF_WEEK";
        }

        return day;
    }

    /**
     * These are resource keys looked up in ResourceManager, not display text.
     */
    private static final String EVERY = "group_session_booking_every";
    private static final String OTHER = "group_session_booking_2nd";
    private static final String THIRD = "group_session_booking_3rd";
    private static final String FOURTH = "group_session_booking_4th";
    private static final String WEEK = "group_session_booking_week";
    private static final String SUNDAY = "group_session_booking_sunday";
    private static final String MONDAY = "group_session_booking_monday";
    private static final String TUESDAY = "group_session_booking_tuesday";
    private static final String WEDNESDAY = "group_session_booking_wednesday";
    private static final String THURSDAY = "group_session_booking_thursday";
    private static final String FRIDAY = "group_session_booking_friday";
    private static final String SATURDAY = "group_session_booking_saturday";
}
