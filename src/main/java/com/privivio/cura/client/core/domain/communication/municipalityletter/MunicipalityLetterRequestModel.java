/*
 * Wraps a CuraMunicipalityLetterRequest (held in the inherited `resource`) so it can be created,
 * edited and shown as a municipality letter request. Three static factories build it: one for a
 * new request from sender, citizen and signer; one for a stored request plus the letters produced
 * from it; and one for a correction that copies content from earlier models into a fresh resource.
 * Most getters and setters read and write the resource directly. The linked communication,
 * timestamp, external-reference DTOs and status summary live in model fields instead. Of these,
 * only the reference DTOs and the referral source of the communication are written back into the
 * resource.
 */
package com.privivio.cura.client.core.domain.communication.municipalityletter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.Date;
import java.util.List;

public class MunicipalityLetterRequestModel extends CuraBaseModel<CuraMunicipalityLetterRequest> {

    /**
     * Held on the model only; the resource receives just the referral reference taken from it in
     * setCommunication.
     */
    private IncomingCommunication communication;
    private TimestampDTO timestampDTO;
    private List<MedcomExternalReferenceDTO> referenceDTOs;
    /**
     * Filled only by the factory for existing requests; models made by createModelForNew or
     * createModelForCorrection keep it null.
     */
    private MunicipalityLetterRequestStatusDTO statusDTO; //compiled from list of CuraMunicipalityLetters

    /**
     * Builds an unsaved request with the given sender, citizen and signer, and records it
     * explicitly as not a correction.
     */
    public static MunicipalityLetterRequestModel createModelForNew(Reference<CuraOrganization> senderReference,
                                                                   Reference<CuraCitizen> citizenReference,
                                                                   Reference<CuraPractitioner> practitionerReference,
                                                                   PractitionerRole practitionerRole) {
        MunicipalityLetterRequestModel model = new MunicipalityLetterRequestModel(senderReference, citizenReference,
                practitionerReference, practitionerRole);
        model.setIsCorrection(false);
        return model;
    }

    /**
     * The letters are only used to work out the delivery status of the recipient and the copy
     * recipient; the resource itself is wrapped as given.
     */
    public static MunicipalityLetterRequestModel createModelForExisting(CuraMunicipalityLetterRequest resource,
                                                                        List<CuraMunicipalityLetter> municipalityLetters
    ) {
        return new MunicipalityLetterRequestModel(resource, municipalityLetters);
    }

    /**
     * The first model supplies the letter content, and the second supplies only the CC-recipient
     * flag and CC request reference. The practitioner, role and sender describe whoever makes the
     * correction.
     */
    public static MunicipalityLetterRequestModel createModelForCorrection(MunicipalityLetterRequestModel municipalityLetterRequestModel,
                                                                          MunicipalityLetterRequestModel originalMunicipalityLetterRequestModel,
                                                                          Reference<CuraPractitioner> practitionerReference,
                                                                          PractitionerRole practitionerRole,
                                                                          Reference<CuraOrganization> sender) {

        return new MunicipalityLetterRequestModel(municipalityLetterRequestModel, originalMunicipalityLetterRequestModel,
                practitionerReference, practitionerRole, sender);
    }

    /**
     * Every other constructor passes through this one, so referenceDTOs is always mapped from the
     * resource's external references, including for a new, empty resource.
     */
    private MunicipalityLetterRequestModel(CuraMunicipalityLetterRequest resource) {
        super(resource);
        referenceDTOs = MedcomExternalReferenceDTO.mapDTO(resource.getExternalReferences());
    }

    /**
     * statusDTO is derived once here, so it does not change if the letters change later.
     */
    private MunicipalityLetterRequestModel(CuraMunicipalityLetterRequest resource, List<CuraMunicipalityLetter> municipalityLetters) {
        this(resource);
        statusDTO = MunicipalityLetterRequestStatusDTO.mapDTO(resource, municipalityLetters);
    }

    /**
     * Starts from a new, empty resource before setting sender, citizen and signer, so clinical
     * information must be available on a fresh CuraMunicipalityLetterRequest for setSignedBy to
     * work.
     */
    private MunicipalityLetterRequestModel(Reference<CuraOrganization> senderReference,
                                           Reference<CuraCitizen> citizenReference,
                                           Reference<CuraPractitioner> practitionerReference, PractitionerRole practitionerRole) {
        this(new CuraMunicipalityLetterRequest());
        resource.setSender(senderReference);
        resource.setCitizen(citizenReference);
        setSignedBy(practitionerReference);
        setSignedByRole(practitionerRole);
    }

    private MunicipalityLetterRequestModel(MunicipalityLetterRequestModel originalModel,
                                           MunicipalityLetterRequestModel originalMunicipalityLetterRequestModel,
                                           Reference<CuraPractitioner> practitionerReference,
                                           PractitionerRole practitionerRole,
                                           Reference<CuraOrganization> sender) {
        // Delegating first gives the correction its own new resource; the setters below then copy
        // values into it and leave the original resource unchanged.
        this(sender, originalModel.getCitizenReference(), practitionerReference, practitionerRole);
        setMessage(originalModel.getMessage());
        setTreatmentName(originalModel.getTreatmentName());
        setRecipient(originalModel.getRecipient());
        setRecipientCopyOrganization(originalModel.getRecipientCopyOrganization());
        setStartDate(originalModel.getStartDate());
        setEndDate(originalModel.getEndDate());
        setRelatedPersonReferences(originalModel.getRelatedPersonReferences());
        // Throws IllegalArgumentException if the original's communication is anything other than a
        // CuraMunicipalityReferral; null is accepted.
        setCommunication(originalModel.getCommunication());
        // The requested date is the time the correction is built, not the original's date. Status
        // is reset to PLANNED so the correction is treated as a new outgoing request.
        setRequestedOn(new Date());
        setIsCorrection(true);
        setStatus(CommunicationRequestStatusEnum.PLANNED);
        // Goes through the setter so the copied DTOs are also mapped into the new resource's
        // external references.
        setReferenceDTOs(originalModel.getReferenceDTOs());
        // Unlike the fields above, these two come from the second model argument.
        setIsForCCRecipient(originalMunicipalityLetterRequestModel.isForCCRecipient());
        setCCRecipientRequestReference(originalMunicipalityLetterRequestModel.getCCRecipientRequestReference());
        setConsentType(originalModel.getConsentType());
    }

    public IdDt getId() {
        return resource.getId();
    }

    public Date getStartDate() {
        return resource.getTreatmentPeriod().getStart();
    }

    /**
     * Creates a Period if the resource has none, so the start can be set before the end. The
     * period is written back in both cases.
     */
    public void setStartDate(Date startDate) {
        Period treatmentPeriod = resource.getTreatmentPeriod();
        if (treatmentPeriod == null) {
            treatmentPeriod = new Period();
        }
        treatmentPeriod.setStart(startDate);
        resource.setTreatmentPeriod(treatmentPeriod);
    }

    public Date getEndDate() {
        return resource.getTreatmentPeriod().getEnd();
    }

    /**
     * Same pattern as setStartDate: setting the end first creates a period whose start is still
     * unset.
     */
    public void setEndDate(Date endDate) {
        Period treatmentPeriod = resource.getTreatmentPeriod();
        if (treatmentPeriod == null) {
            treatmentPeriod = new Period();
        }
        treatmentPeriod.setEnd(endDate);
        resource.setTreatmentPeriod(treatmentPeriod);
    }

    public String getTreatmentName() {
        return resource.getTreatmentName();
    }

    public void setTreatmentName(String treatmentName) {
        resource.setTreatmentName(treatmentName);
    }

    /**
     * Follows the signed-by reference in the clinical information to a CuraPractitioner and
     * formats its name through the Practitioner domain class.
     */
    public String getPractitionerName() {
        return new Practitioner(resource.getClinicalInformation().getSignedBy().getResource(CuraPractitioner.class)).getName();
    }

    /**
     * Returns the sender reference, the same value as getSender.
     */
    public Reference getPractitionerReference() {
        return resource.getSender();
    }

    public String getSenderOrganizationName() {
        return resource.getSender().getResource(CuraOrganization.class).getName();
    }

    public String getMessage() {
        return resource.getClinicalInformation().getText();
    }

    public void setMessage(String message) {
        resource.getClinicalInformation().setText(message);
    }

    public boolean isCorrection() {
        // Boolean.TRUE.equals treats a missing correction flag as false.
        return Boolean.TRUE.equals(resource.getCorrection());
    }

    /**
     * Private, so the correction flag can only be set by the factories.
     */
    private void setIsCorrection(boolean isCorrection) {
        resource.setCorrection(isCorrection);
    }

    public IncomingCommunication getCommunication() {
        return communication;
    }

    /**
     * The field is assigned before the type check, so an unsupported type is still stored when the
     * exception is thrown. Passing null clears the field but leaves any referral source already on
     * the resource. For example, a CuraMunicipalityReferral sets the resource's referral source to
     * that referral's own reference.
     */
    public void setCommunication(IncomingCommunication communication) {
        this.communication = communication;
        if (communication == null) {
            return;
        }
        if (communication instanceof CuraMunicipalityReferral) {
            Reference<CuraMunicipalityReferral> reference = ((CuraMunicipalityReferral) communication).getReference();
            resource.setReferralSource(reference);
        } else {
            throw new IllegalArgumentException("Unsupported communication type " + this.communication);
        }
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return resource.getCitizen();
    }

    /**
     * The argument is stored as the next communication message reference, which
     * getNextRequestReference and hasNextMunicipalityLetterRequest read.
     */
    public void setNextReference(Reference<CuraMunicipalityLetterRequest> parentReference) {
        resource.setNextCommunicationMessageReference(parentReference);
    }

    public CommunicationRequestStatusEnum getStatus() {
        return resource.getStatus();
    }

    public void setStatus(CommunicationRequestStatusEnum status) {
        resource.setStatus(status);
    }
    /**
     * Only REJECTED and FAILED count as failures; every other status, including null, gives false.
     */
    public boolean isFailedToSend() {
        return resource.getStatus() == CommunicationRequestStatusEnum.REJECTED
                || resource.getStatus() == CommunicationRequestStatusEnum.FAILED;
    }

    public String getFailureDetails() {
        return resource.getStatusDetails();
    }

    public Reference<CuraMunicipalityLetterRequest> getNextRequestReference() {
        return resource.getNextCommunicationMessageReference();
    }

    /**
     * Tests the reference for emptiness, not for null, so it expects the resource to return a
     * reference object even when there is no next request.
     */
    public boolean hasNextMunicipalityLetterRequest() {
        return !getNextRequestReference().isEmpty();
    }

    public Reference getSender() {
        return resource.getSender();
    }

    public void setSignedBy(Reference<CuraPractitioner> practitionerReference) {
        resource.getClinicalInformation().setSignedBy(practitionerReference);
    }

    private void setSignedByRole(PractitionerRole practitionerRole) {
        // Only the first coding of the role is copied into a new Coding on the clinical
        // information.
        resource.getClinicalInformation().setSignedByRole(new Coding<>(practitionerRole.getRole().getCodingFirstRep()));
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

    public List<Reference<CuraRelatedPerson>> getRelatedPersonReferences() {
        return resource.getRelatives();
    }

    public void setRelatedPersonReferences(List<Reference<CuraRelatedPerson>> relatedPersons) {
        resource.setRelatives(relatedPersons);
    }

    public Date getLastUpdateTime() {
        return resource.getLastUpdateTime();
    }

    public TimestampDTO getTimestampDTO() {
        return timestampDTO;
    }

    public void setTimestampDTO(TimestampDTO timestampDTO) {
        this.timestampDTO = timestampDTO;
    }

    public Reference<CuraExternalOrganization> getRecipient() {
        return resource.getRecipient();
    }

    public void setRecipient(Reference<CuraExternalOrganization> recipient) {
        resource.setRecipient(recipient);
    }

    public Reference<CuraExternalOrganization> getRecipientCopyOrganization() {
        return resource.getCommunicationMessageCopy();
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

    public void setRecipientCopyOrganization(Reference<CuraExternalOrganization> recipientCopyOrganization) {
        resource.setCommunicationMessageCopy(recipientCopyOrganization);
    }

    public List<MedcomExternalReferenceDTO> getReferenceDTOs() {
        return referenceDTOs;
    }

    /**
     * Keeps the DTO list and the resource in step: each call rebuilds the resource's external
     * references from the given list through mapCura.
     */
    public void setReferenceDTOs(List<MedcomExternalReferenceDTO> referenceDTOs) {
        this.referenceDTOs = referenceDTOs;
        resource.setExternalReferences(MedcomExternalReferenceDTO.mapCura(referenceDTOs));
    }

    public MunicipalityLetterRequestStatusDTO getStatusDTO() {
        return statusDTO;
    }


    public boolean isForCCRecipient() {
        // A missing flag on the resource reads as false.
        return resource.getIsForCCRecipient() != null && resource.getIsForCCRecipient();
    }

    public void setIsForCCRecipient(boolean isForCCRecipient) {
        resource.setIsForCCRecipient(isForCCRecipient);
    }

    public Reference<CuraMunicipalityReferral> getReferralReference() {
        return resource.getReferralSource();
    }

    public Reference<CuraMunicipalityLetterRequest> getCCRecipientRequestReference() {
        return resource.getCcRecipientRequestReference();
    }

    public void setCCRecipientRequestReference(Reference<CuraMunicipalityLetterRequest> ccRecipientRequestReference) {
        resource.setCcRecipientRequestReference(ccRecipientRequestReference);
    }
}
