/*
 * Holds the SKS picker model and an appointment reference as one serializable value, along with
 * optional planned or granted procedure requests and a delivery model. getProcedureRequestId takes
 * the id from whichever procedure request is present.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.delivery.DeliveryOfAppointmentModel;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class ChooseSksCodesModel implements Serializable {
    private final SksPickerModel model;
    private final Reference<CuraAppointment> appointmentRef;
    private final CuraPlannedProcedureRequest plannedProcedureRequest;
    private final CuraGrantedProcedureRequest grantedProcedureRequest;
    private final DeliveryOfAppointmentModel deliveryOfAppointmentModel;

    /**
     * Shorthand for the full constructor with no planned request, granted request or delivery
     * model. Objects built this way make getProcedureRequestId throw, since both requests are
     * null.
     */
    public ChooseSksCodesModel(Reference<CuraAppointment> appointmentRef, SksPickerModel model) {
        this(model, appointmentRef, null, null, null);
    }

    /**
     * Any of the last three arguments may be null. Nothing is checked here, and each field is
     * stored exactly as given.
     */
    public ChooseSksCodesModel(SksPickerModel model, Reference<CuraAppointment> appointmentRef,
                               CuraPlannedProcedureRequest plannedProcedureRequest,
                               CuraGrantedProcedureRequest grantedProcedureRequest,
                               DeliveryOfAppointmentModel appointmentModel) {
        this.model = model;
        this.appointmentRef = appointmentRef;
        this.plannedProcedureRequest = plannedProcedureRequest;
        this.grantedProcedureRequest = grantedProcedureRequest;
        this.deliveryOfAppointmentModel = appointmentModel;
    }

    public SksPickerModel getSksPickerModel() {
        return model;
    }

    public Reference<CuraAppointment> getAppointmentRef() {
        return appointmentRef;
    }

    public CuraPlannedProcedureRequest getPlannedProcedureRequest() {
        return plannedProcedureRequest;
    }

    public CuraGrantedProcedureRequest getGrantedProcedureRequest() {
        return grantedProcedureRequest;
    }

    public DeliveryOfAppointmentModel getDeliveryOfAppointmentModel() {
        return deliveryOfAppointmentModel;
    }

    /**
     * The planned request takes priority: if both requests are set, the planned one's id is
     * returned and the granted one is ignored. With neither set it throws IllegalStateException,
     * so callers must supply at least one through the full constructor.
     */
    public IdDt getProcedureRequestId() {
        if (getPlannedProcedureRequest() != null) {
            return getPlannedProcedureRequest().getId();
        } else if (getGrantedProcedureRequest() != null) {
            return getGrantedProcedureRequest().getId();
        } else {
            throw new IllegalStateException("Granted Procedure Request cannot be null");
        }
    }
}
