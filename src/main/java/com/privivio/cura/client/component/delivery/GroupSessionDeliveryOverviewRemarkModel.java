/*
 * Immutable, Serializable value holding a remark's text, its appointment id, its RemarkType and a
 * title string; every field is final and set only in the constructor. Java serialization of an
 * instance also requires the IdDt and RemarkType values it holds to be serializable.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import java.io.Serializable;

public class GroupSessionDeliveryOverviewRemarkModel implements Serializable {
    private final String remark;
    private final IdDt appointmentId;
    private final RemarkType remarkType;
    private final String viewModelTitle;

    public GroupSessionDeliveryOverviewRemarkModel(String remark, IdDt appointmentId, RemarkType remarkType, String viewModelTitle) {
        this.remark = remark;
        this.appointmentId = appointmentId;
        this.remarkType = remarkType;
        this.viewModelTitle = viewModelTitle;
    }

    public String getRemark() {
        return remark;
    }

    public IdDt getAppointmentId() {
        return appointmentId;
    }

    public RemarkType getRemarkType() {
        return remarkType;
    }

    public String getViewModelTitle() {
        return viewModelTitle;
    }
}
