/*
 * Wraps a communication request of the clinical email type and exposes its priority, subject,
 * consent details and message body as typed accessors that read and write the underlying request.
 * Construction goes through static factories and always checks the request type, so a wrapper can
 * only exist around a clinical email request. The action and previous message body are kept only
 * in this object and are not written to the request.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.util.Collections;
import java.util.List;

public class ClinicalEmail extends AbstractCommunicationRequest<ClinicalEmail> {

    private ClinicalEmailAction clinicalEmailAction;
    private String previousMessageBody;

    private ClinicalEmail(CuraCommunicationRequest curaCommunicationRequest) {
        super(curaCommunicationRequest);
        // Rejects any other request type with IllegalArgumentException before the object can be
        // used.
        if (curaCommunicationRequest.getType() != CommunicationRequestTypeValueSet.CLINICAL_EMAIL) {
            throw new IllegalArgumentException("The communication request must be of type CLINICAL_EMAIL");
        }
    }

    public void setPriority(PriorityType priorityType) {
        // Stores the enum name as the coding code with an empty system; for example, HIGH becomes
        // code "HIGH", which getPriority maps back.
        this.curaCommunicationRequest.setPriority(new CodeableConceptDt("", priorityType.name()));
    }

    /**
     * Maps the first coding's code back to the enum. A null code, or any code other than ROUTINE
     * or HIGH, yields null rather than an exception.
     */
    public PriorityType getPriority() {
        final String code = this.curaCommunicationRequest.getPriority().getCodingFirstRep().getCode();
        if (code == null) {
            return null;
        }
        switch (code) {
            case "ROUTINE":
                return PriorityType.ROUTINE;
            case "HIGH":
                return PriorityType.HIGH;
            default:
                return null;
        }
    }

    public void setSubject(String subject) {
        this.curaCommunicationRequest.setSubjectTitle(subject);
    }

    public String getSubject() {
        return this.curaCommunicationRequest.getSubjectTitle();
    }

    public void setPreviousMessageBody(String messageBody) {
        this.previousMessageBody = messageBody;
    }

    public String getPreviousMessageBody() {
        return this.previousMessageBody;
    }

    public ClinicalEmailAction getClinicalEmailAction() {
        return this.clinicalEmailAction;
    }

    public void setClinicalEmailAction(ClinicalEmailAction clinicalEmailAction) {
        this.clinicalEmailAction = clinicalEmailAction;
    }

    @Override
    public Coding<CommunicationRequestConsentType> getConsentType() {
        return this.curaCommunicationRequest.getConsentType();
    }

    @Override
    public void setConsentType(Coding<CommunicationRequestConsentType> consentType) {
        this.curaCommunicationRequest.setConsentType(consentType);
    }

    public void setConsentProxyName(String proxyName) {
        this.curaCommunicationRequest.setConsentProxyName(proxyName);
    }
    public String getConsentProxyName() {
        return this.curaCommunicationRequest.getConsentProxyName();
    }

    /**
     * Replaces every existing payload with a single new one holding the given text.
     */
    public void setMessage(String messageContent) {
        CuraCommunicationRequest.Payload payload = new CuraCommunicationRequest.Payload();
        payload.setContent(messageContent);
        this.curaCommunicationRequest.setPayloads(Collections.singletonList(payload));
    }

    /**
     * An empty payload list gives an empty string; otherwise only the first payload's content is
     * returned, matching the single payload that setMessage writes.
     */
    public String getMessage() {
        final List<CuraCommunicationRequest.Payload> payloads = this.curaCommunicationRequest.getPayloads();

        if (payloads.isEmpty()) {
            return "";
        } else {
            return payloads.get(0).getContent();
        }
    }

    public static ClinicalEmail createFromExistingRequest(CuraCommunicationRequest curaCommunicationRequest) {
        return new ClinicalEmail(curaCommunicationRequest);
    }

    public static ClinicalEmail createNew() {
        // The type is set before construction so that the constructor's type check passes.
        final CuraCommunicationRequest curaCommunicationRequest = new CuraCommunicationRequest();
        curaCommunicationRequest.setType(CommunicationRequestTypeValueSet.CLINICAL_EMAIL);
        return new ClinicalEmail(curaCommunicationRequest);
    }

    /**
     * New emails for a citizen start with ROUTINE priority.
     */
    public static ClinicalEmail createNew(Reference<CuraCitizen> citizenReference) {
        final ClinicalEmail clinicalEmail = createNew();
        clinicalEmail.setPriority(PriorityType.ROUTINE);
        clinicalEmail.setCitizen(citizenReference);
        return clinicalEmail;
    }

    @Override
    protected ClinicalEmail createNewForCopyForResend() {
        return this;
    }

    public enum PriorityType {
        ROUTINE, HIGH
    }

    public enum ClinicalEmailAction {
        CREATE,
        CREATE_FOR_GENERAL_PRACTITIONER,
        CREATE_FOR_OTHERS,
        ANSWER_TO_OTHERS,
        ANSWER_TO_REFERAL
    }
}
