package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.SksPickerModel;

import java.io.Serializable;

/**
 * The SKS codes picked for one group-session appointment, for the whole session or for one
 * citizen as the SKSType says.
 */
public class GroupSessionDeliveryOverviewSKSCodesModel implements Serializable {
    /**
     * Fixed at construction, together with type; only the picker model can be replaced.
     */
    private final IdDt appointmentId;
    private SksPickerModel sksPickerModel;
    private final SKSType type;

    public GroupSessionDeliveryOverviewSKSCodesModel(IdDt appointmentId, SksPickerModel sksPickerModel, SKSType type) {
        this.appointmentId = appointmentId;
        this.sksPickerModel = sksPickerModel;
        this.type = type;
    }

    public IdDt getAppointmentId() {
        return appointmentId;
    }

    public SksPickerModel getSksPickerModel() {
        return sksPickerModel;
    }

    /**
     * Replaces the picked codes in place, so every holder of this model sees the new picker model.
     */
    public void setSksPickerModel(SksPickerModel sksPickerModel) {
        this.sksPickerModel = sksPickerModel;
    }

    public SKSType getType() {
        return type;
    }
}
