/*
 * Bundles what a report-of-admission screen needs: a topic id, the receiving organization, a date,
 * an editing flag and, when one exists, the id of the existing report. Three static factories
 * build it: one creates from a hospital encounter, one edits an existing request and one resends
 * an existing request. The constructor is private, so these factories are the only way to get an
 * instance. All fields are final, and every instance returns to the correspondence page of the
 * citizen context.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.Date;

public class ReportOfAdmissionNavigationParameter extends CreateNavigationParameter {

    /**
     * Holds the episode-of-care id when built from an encounter, and the request's topic id in the
     * edit and resend cases.
     */
    private final String topicId;
    private final CuraExternalOrganization admittedTo;
    private final Date admissionDate;
    /**
     * True only from the edit factory; create and resend both pass false.
     */
    private final boolean isEditing;
    /**
     * Null from the create factory, which has no existing request; edit and resend carry the
     * request's id.
     */
    private final IdDt reportOfAdmissionId;

    private ReportOfAdmissionNavigationParameter(String topicId, CuraExternalOrganization admittedTo, Date admissionDate, boolean isEditing,
                                                 IdDt reportOfAdmissionId) {
        this.topicId = topicId;
        this.admittedTo = admittedTo;
        this.admissionDate = admissionDate;
        this.isEditing = isEditing;
        this.reportOfAdmissionId = reportOfAdmissionId;
        super.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
    }

    /**
     * Topic, organization and admission date come straight from the encounter, and a new report
     * has no id yet.
     */
    public static ReportOfAdmissionNavigationParameter createReportOfAdmissionNavigationParameter(HospitalEncounterModel hospitalEncounterModel) {
        ReportOfAdmissionNavigationParameter navigationParameter = new ReportOfAdmissionNavigationParameter(hospitalEncounterModel.getEpisodeOfCareId(), hospitalEncounterModel.getOrganizationResource(), hospitalEncounterModel
                .getAdmissionDate(), false, null);
        return navigationParameter;
    }

    public static ReportOfAdmissionNavigationParameter editReportOfAdmissionNavigationParameter(CuraCommunicationRequest curaCommunicationRequest) {
        // Editing uses the current time as the admission date rather than a date stored on the
        // request; the organization is resolved from the request's recipient reference.
        ReportOfAdmissionNavigationParameter navigationParameter = new ReportOfAdmissionNavigationParameter(curaCommunicationRequest.getTopicID(), curaCommunicationRequest.getRecipient().getResource(CuraExternalOrganization.class), new Date(), true,
                curaCommunicationRequest.getId());
        return navigationParameter;
    }

    public static ReportOfAdmissionNavigationParameter resendReportOfAdmissionNavigationParameter(CuraCommunicationRequest curaCommunicationRequest) {
        // Unlike edit, resend keeps the request's requested-on date as the admission date and
        // leaves the editing flag false, while still carrying the existing request id.
        ReportOfAdmissionNavigationParameter navigationParameter = new ReportOfAdmissionNavigationParameter(curaCommunicationRequest.getTopicID(), curaCommunicationRequest.getRecipient().getResource(CuraExternalOrganization.class),
                curaCommunicationRequest.getRequestedOn(), false,
                curaCommunicationRequest.getId());
        return navigationParameter;
    }

    public String getTopicId() {
        return topicId;
    }

    public CuraExternalOrganization getAdmittedTo() {
        return admittedTo;
    }

    public Date getAdmissionDate() {
        return admissionDate;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public IdDt getReportOfAdmissionId() {
        return reportOfAdmissionId;
    }

}
