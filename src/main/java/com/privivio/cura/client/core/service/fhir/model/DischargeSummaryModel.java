package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Diagnose;
import com.privivio.cura.services.api.resources.wrapper.common.MainDiagnoseDetails;
import com.privivio.cura.services.api.resources.wrapper.common.OtherDiagnoseDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * View model for display and storing {@link CuraDischargeSummaryCommunicationRequest}
 * <br> works as a wrapper for the original FHIR resource managing both details and {@link IncomingCommunication}
 */
public class DischargeSummaryModel extends CuraBaseModel<CuraDischargeSummaryCommunicationRequest> {

    /**
     * Held only in memory; the resource stores just a reference to this communication, so a model
     * built from an existing resource starts with this field null.
     */
    private IncomingCommunication communication;
    /**
     * Set together with the request detail in setCommunication, so it always matches the type of
     * the stored communication.
     */
    private GenericCommunicationType communicationType;
    private TimestampDTO timestampDTO;

    /**
     * New summaries are marked as not being corrections; copies made through createModelForCopy
     * are marked as corrections.
     */
    public static DischargeSummaryModel createModelForNew(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> practitioner) {
        DischargeSummaryModel model = new DischargeSummaryModel(senderReference, citizenReference, practitioner);
        model.setIsCorrection(false);
        return model;
    }

    public static DischargeSummaryModel createModelForExisting(CuraDischargeSummaryCommunicationRequest resource) {
        return new DischargeSummaryModel(resource);
    }

    public static DischargeSummaryModel createModelForCopy(DischargeSummaryModel dischargeSummaryModel, Reference<CuraPractitioner> practitioner, Reference<CuraOrganization> sender) {
        return new DischargeSummaryModel(dischargeSummaryModel, practitioner,sender);
    }

    private DischargeSummaryModel(CuraDischargeSummaryCommunicationRequest resource) {
        super(resource);
    }

    private DischargeSummaryModel(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> curaCitizenReference, Reference<CuraPractitioner> practitionerReference) {
        // Delegating first creates the resource field the following calls write to.
        this(new CuraDischargeSummaryCommunicationRequest());
        setPractitionerSender(practitionerReference);
        resource.setSender(senderReference);
        resource.setCitizen(curaCitizenReference);
    }

    private DischargeSummaryModel(DischargeSummaryModel originalModel, Reference<CuraPractitioner> practitioner,Reference<CuraOrganization> sender) {
        // Only the citizen is taken from the original; sender and practitioner come from the
        // caller, so a correction is sent by whoever makes it.
        this(sender, originalModel.getCitizenReference(), practitioner);
        setDiagnosis(originalModel.getDiagnosis());
        setMessage(originalModel.getMessage());
        // The recipient copy is set only when the original had one, so a copy without one keeps
        // the empty default of the new resource.
        setRecipient(originalModel.getRecipient());
        // recipient copy
        setRecipientCopy(originalModel.getRecipientCopyOrganization());
        // Admission date
        setAdmissionDate(originalModel.getAdmissionDate());
        // Discharge date
        setDischargeDate(originalModel.getDischargeDate());
        // Relatives
        setRelatedPersonReferences(originalModel.getRelatedPersonReferences());
        // Communication
        setCommunication(originalModel.getCommunication());
        // Set the date and time the message is requested on
        setRequestedOn(new Date());
        // Set the correction flag
        setIsCorrection(true);
        // Set the status of the communication to planned
        setStatus(CommunicationRequestStatusEnum.PLANNED);


    }

    public IdDt getId() {
        return resource.getId();
    }

    /**
     * Set the recipient organization
     * @param recipient
     */
    public void setRecipient(Reference<CuraExternalOrganization> recipient) {
        resource.setRecipient(recipient);
    }

    public Reference getRecipient(){ return resource.getRecipient(); }

    public String getPractitionerName() {
        // Fails if the practitioner sender reference holds no resolved resource.
        return new Practitioner(resource.getPractitionerSender().getResource(CuraPractitioner.class)).getName();
    }

    public String getSenderOrganizationName() {
        // Assumes the sender reference holds a resolved organization; an unresolved reference
        // fails here.
        return  ((CuraOrganization) resource.getSender().getResource()).getName();
    }

    /**
     * @param message a free text message describing the reason for sending the discharge summary
     */
    public void setMessage(String message) {
        resource.setClinicalInformation(message);
    }

    public String getMessage() {
        return resource.getClinicalInformation();
    }

    public Coding<CommunicationRequestConsentType> getConsentType() {
        return resource.getConsentType();
    }

    public void setConsentType(Coding<CommunicationRequestConsentType> consentType) {
        resource.setConsentType(consentType);
    }

    public String getConsentProxyName() {
        return resource.getConsentProxyName();
    }

    public void setConsentProxyName(String consentProxyName) {
        resource.setConsentProxyName(consentProxyName);
    }

    /**
     * Set the diagnoses connected to the discharge summary
     * <br> main diagnoses will be stored as a separate entry and other diagnoses as a list
     * @param diagnosisList the diagnose that we want to store
     */
    public void setDiagnosis(List<DischargeDiagnosisModel> diagnosisList) {
        // A fresh Diagnose replaces everything stored before, so an empty list clears all
        // diagnoses.
        Diagnose diagnose = new Diagnose();
        for (DischargeDiagnosisModel model : diagnosisList) {
            // If several entries are flagged as main, the last one wins because each call
            // overwrites the main details.
            if (model.isMainDiagnosis()) {
                setMainDiagnosis(diagnose, model);
            } else {
                addOtherDiagnosis(diagnose, model);
            }
        }
        resource.setDiagnose(diagnose);
    }

    /**
     * Set whether or not the message should be considered a correction.
     * @param isCorrection whether the message should be a correction or not
     */
    private void setIsCorrection(boolean isCorrection) {
        resource.setCorrection(isCorrection);
    }

    private void setMainDiagnosis(Diagnose curaDiagnose, DischargeDiagnosisModel model) {
        MainDiagnoseDetails details = new MainDiagnoseDetails();
        // Only the first coding of each diagnosis is kept; any other codings are dropped.
        details.setDiagnoseCode(model.getCode().getCodingFirstRep().getCode());
        details.setDiagnoseText(model.getCode().getCodingFirstRep().getDisplay());

        curaDiagnose.setMainDiagnoseDetails(details);
    }

    private void addOtherDiagnosis(Diagnose curaDiagnose, DischargeDiagnosisModel model) {
        OtherDiagnoseDetails details = new OtherDiagnoseDetails();
        details.setDiagnoseCode(model.getCode().getCodingFirstRep().getCode());
        details.setDiagnoseText(model.getCode().getCodingFirstRep().getDisplay());
        //extract diagnosetypecode from the model and store it in the details
        details.setDiagnoseTypeCode(extractDiagnoseTypeCode(model.getCode().getCodingFirstRep().getSystem()));
        curaDiagnose.addOtherDiagnoseDetails(details);
    }

    /**
     * Extract diagnoseTypeCode from an url
     * Will default to uspecificeretkode if there is no url passed in
     * @param url The url from which we want to find the type code
     * @return the type code extracted from the url
     */
    private String extractDiagnoseTypeCode(String url) {
        if(StringUtils.isEmpty(url)){
            return "uspecificeretkode";
        }
        else{
            // With no slash, lastIndexOf returns -1, so the whole string is returned; a trailing
            // slash gives an empty string.
            return url.substring(url.lastIndexOf("/")+1, url.length());
        }
    }

    /**
     * Get the diagnoses associated with the current discharge summary
     * @return the list of diagnoses associated with the discharge summary
     */
    public List<DischargeDiagnosisModel> getDiagnosis() {
        List<DischargeDiagnosisModel> list = new ArrayList<>();
        if (resource.getDiagnose() != null) {
            // Other diagnoses come first in the returned list and the main diagnosis last, so
            // callers must use isMainDiagnosis rather than position.
            for (OtherDiagnoseDetails details : resource.getDiagnose().getOtherDiagnoseDetailses()) {
                list.add(new DischargeDiagnosisModel(details));
            }

            MainDiagnoseDetails mainDiagnoseDetails = resource.getDiagnose().getMainDiagnoseDetails();
            if (mainDiagnoseDetails != null) {
                // A main diagnosis with neither code nor text counts as absent, so an empty
                // placeholder never shows up as a diagnosis.
                if (StringUtils.isNotEmpty(mainDiagnoseDetails.getDiagnoseCode()) || StringUtils.isNotEmpty(mainDiagnoseDetails.getDiagnoseText())) {
                    list.add(new DischargeDiagnosisModel(resource.getDiagnose().getMainDiagnoseDetails()));
                }
            }
        }
        return list;
    }

    public IncomingCommunication getCommunication() {
        return communication;
    }

    /**
     * Store the current communication as the communication associated with the discharge summary
     * <br>{@link CuraRehabilitationPlan} and {@link CuraReferral} can be stored as communications associated
     * with the discharge summary
     * @param communication the communication that should be associated with the discharge summary
     */
    public void setCommunication(IncomingCommunication communication) {
        this.communication = communication;
        // Only rehabilitation plans and referrals are accepted; null also fails here, after the
        // field has already been assigned.
        if (communication instanceof CuraRehabilitationPlan) {
            resource.setRequestDetailAsRehabilitationPlan(((CuraRehabilitationPlan) communication).getReference());
            communicationType = GenericCommunicationType.REHABILITATION_PLAN;
        } else if (communication instanceof CuraReferral) {
            resource.setRequestDetailAsReferral(((CuraReferral) communication).getReference());
            communicationType = GenericCommunicationType.REFERRAL;
        } else {
            // The field keeps the rejected value, because it is assigned before the type check.
            throw new IllegalArgumentException("Unsupported communication type " + this.communication);
        }
    }

    public Reference getPractitionerReference() {
        // Returns the sender organization, not the practitioner sender, despite the name.
        return resource.getSender();
    }
    public Reference<CuraCitizen> getCitizenReference(){ return resource.getCitizen(); }

    public void setNextReference(Reference<CuraDischargeSummaryCommunicationRequest> parentReference) {
        resource.setNextCommunicationMessageReference(parentReference);
    }

    public void setStatus(CommunicationRequestStatusEnum status) {
        resource.setStatus(status);
    }

    public CommunicationRequestStatusEnum getStatus() {
        return resource.getStatus();
    }

    /**
     * Find out if the sending of a discharge summary has failed or was rejected
     * @return whether the discharge summary has failed
     */
    public boolean isFailedToSend(){ return resource.getStatus()== CommunicationRequestStatusEnum.REJECTED||resource.getStatus()== CommunicationRequestStatusEnum.FAILED; }

    public Reference<CuraDischargeSummaryCommunicationRequest> getNextRequestReference() {
        return resource.getNextCommunicationMessageReference();
    }

    /**
     * Find out if the discharge summary is a correction or not
     * @return whether the discharge summary is a correction or not
     */
    public boolean isCorrection() {
        // A missing correction flag is read as false.
        return Boolean.TRUE.equals(resource.getCorrection());
    }

    /**
     * Find out whether or not the current discharge summary has connected discharge summaries
     * @return whether or not the current discharge summary has connected discharge summaries
     */
    public boolean hasNextDischargeSummary() {
        // Assumes the reference object itself is never null; only its contents are checked.
        return !getNextRequestReference().isEmpty();
    }

    /**
     * Get the admission date from the discharge summary
     * @return the admission date from the discharge summary
     */
    public Date getAdmissionDate() {
        return resource.getAdmission();
    }

    /**
     * Set the admission date for the discharge summary
     * @param admissionDate the date that should be used as the admission date
     */
    public void setAdmissionDate(Date admissionDate) {
        resource.setAdmission(admissionDate);
    }

    /**
     * Get the discharge date from the discharge summary
     * @return the discharge date from the discharge summary
     */
    public Date getDischargeDate() {
        return resource.getDischarge();
    }

    /**
     * Set the discharge date for the discharge summary
     * @param admissionDate the date that should be used as the discharge date
     */
    public void setDischargeDate(Date admissionDate) {
        resource.setDischarge(admissionDate);
    }

    public Reference getSender() {
        return resource.getSender();
    }

    public void setPractitionerSender(Reference<CuraPractitioner> practitioner) {
        resource.setPractitionerSender(practitioner);
    }

    public FhirWrapper getResource() {
        return resource;
    }

    public String getPayloadContent() {
        return resource.getPayload().getContent();
    }

    public Date getRequestedOn() {
        return resource.getRequestedOn();
    }

    public void setRequestedOn(Date date) {
        resource.setRequestedOn(date);
    }

    public void setRelatedPersonReferences(List<Reference<CuraRelatedPerson>> relatedPersons) {
        resource.setRelatives(relatedPersons);
    }

    public List<Reference<CuraRelatedPerson>> getRelatedPersonReferences() {
        return resource.getRelatives();
    }

    public Date getLastUpdateTime() {
        return resource.getLastUpdateTime();
    }

    public void setTimestampDTO(TimestampDTO timestampDTO) {
        this.timestampDTO = timestampDTO;
    }

    public TimestampDTO getTimestampDTO() {
        return timestampDTO;
    }

    public String getFailureDetails(){ return resource.getStatusDetails(); }
    /**
     * Get the recipient organization of the discharge summary
     * @return the recipient organization of the discharge summary
     */
    public CuraExternalOrganization getRecipientOrganization() {
        // Fails with a ClassCastException if the recipient resolves to something other than an
        // external organization.
        CuraExternalOrganization recipient = (CuraExternalOrganization)resource.getRecipient().getResource();
        return  recipient;
    }

    /**
     * Get the recipient copy organization of the discharge summary
     * @return the recipient copy organization of the discharge summary
     */
    public CuraExternalOrganization getRecipientCopyOrganization() {
        // Returns null when no copy recipient was stored, provided the empty reference resolves to
        // null.
        CuraExternalOrganization recipient = (CuraExternalOrganization)resource.getCommunicationMessageCopy().getResource();
        return  recipient;
    }

    /**
     * Set the recipient organization for the discharge summary
     * @param recipient the organization that should receive the discharge summary
     */
    public void setRecipientOrganization(CuraExternalOrganization recipient) {
        resource.setRecipient(FHIRResourceHelper.getReferenceWithResource(recipient));
    }

    /**
     * Set the recipient copy organization for the discharge summary
     * @param gp the organization that should receive a copy of the discharge summary
     */
    public void setRecipientCopy(CuraExternalOrganization gp) {
        // A null argument leaves any existing copy recipient unchanged instead of clearing it.
        if(gp!= null){
            resource.setCommunicationMessageCopy(FHIRResourceHelper.getReferenceWithResource(gp));
        }
    }

}
