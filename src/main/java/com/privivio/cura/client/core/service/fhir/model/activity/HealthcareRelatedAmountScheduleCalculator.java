/*
 * Builds the readable schedule text for a healthcare-related amount: the amount-per-frequency text
 * from the picker calculator, followed by a minutes-per-time suffix.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

public class HealthcareRelatedAmountScheduleCalculator {

    public static String calculateScheduleDisplayTextWithDuration(int amountPerFrequency, int frequency, HealthcareRelatedPickerModel.PerUnit frequencyUnit, int timeDuration, ResourceManager resourceManager){
        String scheduleDisplayText = HealthcareRelatedPickerScheduleCalculator.calculateScheduleDisplayText(amountPerFrequency, frequency, frequencyUnit, resourceManager);
        // Appends a comma, a space and the minutes label filled with timeDuration to the picker
        // text.
        scheduleDisplayText += ", " +  resourceManager.getResource("healthcare_related_amount_schedule_label_minutes_per_time", timeDuration);
        return scheduleDisplayText;
    }

    public static String calculateScheduleDisplayTextWithDuration(CuraAmountType curaAmountType, ResourceManager resourceManager) {
        // An empty amount gets a fixed not-filled-out text, so its amount, frequency and duration
        // getters are never read.
        if(ActivityService.isHealthcareRelatedAmountEmpty(curaAmountType)) {
            return resourceManager.getResource("healthcare_related_amount_schedule_not_filled_out");
        } else {
            // Converts amount, frequency and duration with intValue and maps the frequency unit
            // through PerUnit.getByPerDurationUnit before delegating to the overload above.
            return calculateScheduleDisplayTextWithDuration(curaAmountType.getAmount().intValue(),
                    curaAmountType.getFrequency().intValue(),
                    HealthcareRelatedPickerModel.PerUnit.getByPerDurationUnit(curaAmountType.getFrequencyUnit()),
                    curaAmountType.getDuration().intValue(),
                    resourceManager);
        }
    }
}
