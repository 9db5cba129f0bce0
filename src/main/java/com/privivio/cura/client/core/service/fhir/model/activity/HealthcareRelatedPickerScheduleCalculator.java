/*
 * Builds the localized schedule sentence for picker values by choosing one of four resource
 * templates, according to whether the count and the frequency equal one. The numbers and the
 * unit's translated singular or plural name are passed as template arguments. The
 * organizational-task variant first tries two weekly templates that name the chosen weekdays, and
 * otherwise falls back to the general method.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Calculator class to calculate the schedule based on the values from the healthcare related picker
 *
 */
public class HealthcareRelatedPickerScheduleCalculator {
    public static String calculateScheduleDisplayText(int numberOfTimes, int frequency, HealthcareRelatedPickerModel.PerUnit unit, ResourceManager resourceManager) {
        // Worked cases: 1 time every 1 week uses the once-per singular template with the singular
        // week name; 1 time every 2 weeks passes 2 and the plural name; 3 times every 1 day passes
        // 3 and the singular name; 3 times every 2 days passes 3, 2 and the plural name.
        if (numberOfTimes == 1 && frequency == 1) {
            return resourceManager.getResource("healthcare_related_picker_schedule_label_once_per_singular", resourceManager.getResource(unit.getResourceNameSingular()));
        } else if (numberOfTimes == 1) {
            return resourceManager.getResource("healthcare_related_picker_schedule_label_once_per_plural", frequency, resourceManager.getResource(unit.getResourceNamePlural()));
        } else if (frequency == 1) {
            return resourceManager.getResource("healthcare_related_picker_schedule_label_singular", numberOfTimes, resourceManager.getResource(unit.getResourceNameSingular()));
        } else {
            return resourceManager.getResource("healthcare_related_picker_schedule_label_plural", numberOfTimes, frequency, resourceManager.getResource(unit.getResourceNamePlural()));
        }
    }

    public static String calculateScheduleDisplayTextOrganizationalTasks(int numberOfTimes, int frequency, HealthcareRelatedPickerModel.PerUnit unit, ResourceManager resourceManager, String weekdaysString) {
        // weekdaysString must be non-null because trim is called on it. A whitespace-only string
        // counts as empty and drops to the general text. The week name passed here is always the
        // plural one.
        if (numberOfTimes == 1 && frequency == 1 && unit == HealthcareRelatedPickerModel.PerUnit.WEEK && !weekdaysString.trim().isEmpty()) {
            return resourceManager.getResource("healthcare_related_picker_schedule_label_days_per_one_week", weekdaysString, resourceManager.getResource(unit.getResourceNamePlural()));
        } else if (numberOfTimes == 1 && unit == HealthcareRelatedPickerModel.PerUnit.WEEK && !weekdaysString.trim().isEmpty()) {
            return resourceManager.getResource("healthcare_related_picker_schedule_label_days_per_multi_week", weekdaysString, frequency, resourceManager.getResource(unit.getResourceNamePlural()));
        }
        return calculateScheduleDisplayText(numberOfTimes, frequency, unit, resourceManager);
    }
}
