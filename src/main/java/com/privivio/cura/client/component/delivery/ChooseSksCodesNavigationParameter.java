/*
 * Navigation parameter for the SKS code screen. It carries references to an appointment and to a
 * granted and a planned procedure request, while the calling target goes to
 * CreateNavigationParameter. ChooseSksCodesViewModel casts to this type in loadDataForCreate and
 * uses these references to read the resources it edits.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class ChooseSksCodesNavigationParameter extends CreateNavigationParameter {
    private final Reference<CuraAppointment> appointmentRef;
    private final Reference<CuraGrantedProcedureRequest> grantedProcedureRequestRef;
    private final Reference<CuraPlannedProcedureRequest> plannedProcedureRequestRef;

    /**
     * Argument order differs from field order: appointment, then caller, then granted, then
     * planned. The planned reference may be null. The granted reference is dereferenced without a
     * check when data loads, so it must be non-null.
     */
    public ChooseSksCodesNavigationParameter(Reference<CuraAppointment> appointmentRef, NavigationTarget callerActivity, Reference<CuraGrantedProcedureRequest> grantedProcedureRequestRef, Reference<CuraPlannedProcedureRequest> plannedProcedureRequestRef) {
        super(callerActivity);
        this.appointmentRef = appointmentRef;
        this.grantedProcedureRequestRef = grantedProcedureRequestRef;
        this.plannedProcedureRequestRef = plannedProcedureRequestRef;
    }

    public Reference<CuraAppointment> getAppointmentRef() {
        return appointmentRef;
    }

    public Reference<CuraGrantedProcedureRequest> getGrantedProcedureRequestRef() {
        return grantedProcedureRequestRef;
    }

    public Reference<CuraPlannedProcedureRequest> getPlannedProcedureRequestRef() {
        return plannedProcedureRequestRef;
    }

    /**
     * Returns null when no planned procedure request was passed, and that reference's id
     * otherwise. The view model hands this value straight to readWithId.
     */
    public IdDt getPlannedProcedureRequestId() {
        Reference<CuraPlannedProcedureRequest> ref = plannedProcedureRequestRef;
        return (ref == null ? null : ref.getId());
    }
}
