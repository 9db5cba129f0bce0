/*
 * Holds the outcome of one external appointment search: the converted appointments and the issue
 * codes found in the same reply.
 */
package com.privivio.cura.client.core.service.fhir.externalappointment.dto;

import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;

import java.util.List;

public class ExternalAppointmentSearchResult {

    private final List<CuraExternalAppointment> externalAppointments;

    private final List<IssueTypeEnum> issues;

    public ExternalAppointmentSearchResult(List<CuraExternalAppointment> externalAppointments,
                                           List<IssueTypeEnum> issues) {
        // Both lists are stored as passed, without copying, so changes made later to them by the
        // caller show through the getters.
        this.externalAppointments = externalAppointments;
        this.issues = issues;
    }

    public List<CuraExternalAppointment> getExternalAppointments() {
        return externalAppointments;
    }

    public List<IssueTypeEnum> getIssues() {
        return issues;
    }

    @Override
    public String toString() {
        // The text depends on the toString of the lists and their elements.
        return "ExternalAppointmentSearchResult{" +
                "externalAppointments=" + externalAppointments +
                ", issues=" + issues +
                '}';
    }
}
