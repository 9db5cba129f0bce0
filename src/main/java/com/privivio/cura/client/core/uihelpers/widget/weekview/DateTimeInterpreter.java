/*
 * Formats a date and an hour for week view labels.
 */
package com.privivio.cura.client.core.uihelpers.widget.weekview;

import java.util.Calendar;

public interface DateTimeInterpreter {
    String interpretDate(Calendar date);
    String interpretTime(int hour);
}
