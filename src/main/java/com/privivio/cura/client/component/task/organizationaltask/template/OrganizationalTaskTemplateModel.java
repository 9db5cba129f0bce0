/*
 * Serializable holder for one organizational task template: the template DTO, the
 * healthcare-related picker state and the chosen time mode. The time mode is the only reference
 * that can be replaced after construction.
 */
package com.privivio.cura.client.component.task.organizationaltask.template;

import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerModel;

import java.io.Serializable;

public class OrganizationalTaskTemplateModel implements Serializable {

    /**
     * Chooses between an all-day task and a task with a specific start and end time.
     */
    public static enum TimeModeForOrgTasks {
        ALL_DAY, SPECIFIC_TIME;
    }

    /**
     * The reference is final, but the DTO's contents can still change. Java serialization also
     * writes the DTO and the picker model, so both must be serializable or writing this object
     * throws NotSerializableException.
     */
    private final OrganizationTaskTemplateDTO dto;
    private final HealthcareRelatedPickerModel pickerModel;
    private TimeModeForOrgTasks timeModeForOrgTasks;

    public OrganizationalTaskTemplateModel(OrganizationTaskTemplateDTO dto, HealthcareRelatedPickerModel pickerModel, TimeModeForOrgTasks timeModeForOrgTasks) {
        this.dto = dto;
        this.pickerModel = pickerModel;
        this.timeModeForOrgTasks = timeModeForOrgTasks;
    }

    public OrganizationTaskTemplateDTO getDto() {
        return dto;
    }

    public HealthcareRelatedPickerModel getPickerModel() {
        return pickerModel;
    }

    public TimeModeForOrgTasks getTimeModeForOrgTasks() {
        return timeModeForOrgTasks;
    }

    public void setTimeModeForOrgTasks(TimeModeForOrgTasks timeModeForOrgTasks) {
        this.timeModeForOrgTasks = timeModeForOrgTasks;
    }
}
