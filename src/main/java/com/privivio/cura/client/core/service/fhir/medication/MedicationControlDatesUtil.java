/*
 * Formats the performed, planned and overdue-warning texts for medication order control dates.
 * Every method is static and takes its labels from a ResourceManager. Dates are formatted with
 * DateUtil.DATE_FULL_YEAR. The planned-date text and the warning both depend on a performed date
 * being present.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class MedicationControlDatesUtil {

    /**
     * Returns "" when performedDate is null, otherwise the performed label, a space and the
     * formatted date.
     */
    public static String getPerformedDate(Date performedDate, ResourceManager resourceManager) {
        StringBuilder resultString = new StringBuilder();
        if(performedDate != null) {
            resultString.append(resourceManager.getResource("medication_order_control_date_performed"));
            resultString.append(" ");
            resultString.append(DateUtil.DATE_FULL_YEAR.format(performedDate));
        }
        return resultString.toString();
    }

    /**
     * The text depends on performedDate, not plannedDate. Without a performed date the result is
     * "" even when a planned date exists. With a performed date but no planned date, it shows the
     * "not specified" label.
     */
    public static String getPlannedDate(Date performedDate, Date plannedDate, ResourceManager resourceManager) {
        StringBuilder resultString = new StringBuilder();
        if(performedDate != null) {
            resultString.append(resourceManager.getResource("medication_order_control_date_planned"));
            resultString.append(" ");
            if(plannedDate != null) {
                resultString.append(DateUtil.DATE_FULL_YEAR.format(plannedDate));
            } else {
                resultString.append(resourceManager.getResource("medication_order_control_date_not_specified"));
            }
        }
        return resultString.toString();
    }

    /**
     * Returns the warning only when both dates exist and the end of the planned day is before now.
     * A planned date of yesterday warns, while today's date does not warn until the day ends. All
     * other cases return null, not "".
     */
    public static String getWarningMessage(Date performedDate, Date plannedDate, ResourceManager resourceManager) {
        String resultString = null;
        if(performedDate != null && plannedDate != null) {
            Date today = Calendar.getInstance().getTime();
            if(DateUtil.getEndOfDay(plannedDate).before(today)) {
                resultString = resourceManager.getResource("medication_order_control_date_warning");
            }
        }
        return resultString;
    }
}
