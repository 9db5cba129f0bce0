/*
 * Outgoing report-of-admission request, optionally paired with the admission report it produced.
 * The constructor picks the automatic or manual type from the request's automatic flag, checks any
 * given report against the request by first identifier, and rejects requests of any other type. A
 * report can be attached later through setAdmissionReport, which runs the same identifier check.
 * The payload is available only once a report is attached.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.util.List;
import java.util.Objects;

public class ReportOfAdmissionCommunicationModel extends OutgoingCommunicationRequestModel {


    private CuraAdmissionReport curaAdmissionReport;


    public ReportOfAdmissionCommunicationModel(CuraCommunicationRequest curaCommunicationRequest, CuraAdmissionReport curaAdmissionReport) {
        // Boolean.TRUE.equals treats a null flag as manual, so only an explicit true gives the
        // automatic type.
        super(curaCommunicationRequest, Boolean.TRUE.equals(curaCommunicationRequest.getAutomatic()) ? GenericCommunicationType.REPORT_OF_ADMISSION_AUTOMATIC : GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL);
        this.curaAdmissionReport = curaAdmissionReport;
        if (curaAdmissionReport != null) {
            verifyAdmissionReportIdentifier();
        }
        // This check runs after the report check, so a request of the wrong type that also has a
        // mismatched report fails with the identifier message first.
        if (curaCommunicationRequest.getType() != CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION) {
            throw new IllegalArgumentException("The communication request must be of type REPORT_OF_ADMISSION");
        }
    }

    public ReportOfAdmissionCommunicationModel(CuraCommunicationRequest curaCommunicationRequest) {
        this(curaCommunicationRequest, null);
    }


    /**
     * Passing null throws NullPointerException from doesReportMatchRequest rather than clearing
     * the report.
     */
    public void setAdmissionReport(CuraAdmissionReport curaAdmissionReport) {
        this.curaAdmissionReport = curaAdmissionReport;
        verifyAdmissionReportIdentifier();
    }

    public boolean hasAdmissionReport() {
        return curaAdmissionReport != null;
    }

    /**
     * Null until a report is attached.
     */
    public String getPayload() {
        if (hasAdmissionReport()) {
            return curaAdmissionReport.getPayload().getContent();
        }
        return null;
    }

    /**
     * Compares only the first identifier of each list: request [X, Y] matches report [X] but not
     * report [Y, X]. If either list is empty the result is false, so a report without identifiers
     * is always rejected.
     */
    public boolean doesReportMatchRequest(CuraAdmissionReport curaAdmissionReport) {
        Objects.requireNonNull(curaAdmissionReport);
        List<Identifier> requestIdentifiers = getCuraCommunicationRequest().getIdentifiers();
        List<Identifier> reportIdentifiers = curaAdmissionReport.getIdentifiers();
        if (!reportIdentifiers.isEmpty() && !requestIdentifiers.isEmpty()) {
            return requestIdentifiers.get(0).getValue().equals(reportIdentifiers.get(0).getValue());
        }
        return false;
    }

    private void verifyAdmissionReportIdentifier() {
        if (!doesReportMatchRequest(curaAdmissionReport)) {
            throw new IllegalArgumentException("The communication request does not have the same identifier as the report of admission");
        }
    }

    public CommunicationRequestStatusEnum getMessageStatus() {
        return curaCommunicationRequest.getStatus();
    }

    /**
     * Derived from the type chosen in the constructor, not read again from the request's flag.
     */
    public boolean isAutomatic() {
        return getCommunicationType() == GenericCommunicationType.REPORT_OF_ADMISSION_AUTOMATIC;
    }


    /**
     * Reports are not threaded: the thread id is empty, the message always counts as newest, and
     * the setter does nothing.
     */
    public String getThreadId() {
        return  "";
    }
    public Boolean getIsNewestMessageInThread() {
        return true;
    }
    public void setIsNewestMessageInThread(Boolean isNewestMessageInThread) {
    }

}
