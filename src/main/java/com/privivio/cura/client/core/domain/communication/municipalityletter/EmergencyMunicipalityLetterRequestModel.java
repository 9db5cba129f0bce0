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
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.Date;
import java.util.List;

/**
 * A dto for handling and presenting {@link MedComEmergencyMunicipalityLetterReq}.
 */
public class EmergencyMunicipalityLetterRequestModel extends CuraBaseModel<MedComEmergencyMunicipalityLetterReq> {

    /**
     * Kept only on the model; setCommunication copies just the referral reference into the
     * resource.
     */
    private IncomingCommunication communication;
    private TimestampDTO timestampDTO;
    /**
     * Kept in step with the resource's external references by setReferenceDTOs, which writes both.
     */
    private List<MedcomEmergencyExternalReferenceDTO> referenceDTOs;
    /**
     * Only filled when the model is created from an existing request together with its letters;
     * stays null for new and corrected requests.
     */
    private EmergencyMunicipalityLetterRequestStatusDTO statusDTO;

    /**
     * Create {@link EmergencyMunicipalityLetterRequestModel} for new letter request.
     * @param sender the sending organization's {@link Reference}
     * @param citizenReference the citizen's {@link Reference}
     * @param practitioner the primary practitioner's {@link Reference}
     * @param practitionerRole the practitioners {@link CuraPractitioner.PractitionerRole}
     * @return the new instance
     */
    public static EmergencyMunicipalityLetterRequestModel createModelForNew(Reference<CuraOrganization> sender,
                                                                            Reference<CuraCitizen> citizenReference,
                                                                            Reference<CuraPractitioner> practitioner,
                                                                            CuraPractitioner.PractitionerRole practitionerRole) {
        EmergencyMunicipalityLetterRequestModel model = new EmergencyMunicipalityLetterRequestModel(sender, citizenReference, practitioner, practitionerRole);
        // The flag is written explicitly so isCorrection reads a stored false rather than an unset
        // value.
        model.setIsCorrection(false);
        return model;
    }

    /**
     * Create {@link EmergencyMunicipalityLetterRequestModel} for existing letter request.
     * @param resource the {@link MedComEmergencyMunicipalityLetterReq}
     * @param municipalityLetters the related {@link MedComEmergencyMunicipalityLetter}'s
     * @return the new instance
     */
    public static EmergencyMunicipalityLetterRequestModel createModelForExisting(MedComEmergencyMunicipalityLetterReq resource,
                                                                                 List<MedComEmergencyMunicipalityLetter> municipalityLetters) {
        return new EmergencyMunicipalityLetterRequestModel(resource, municipalityLetters);
    }

    /**
     * Create {@link EmergencyMunicipalityLetterRequestModel} for correcting existing letter request.
     * @param originalModel the original {@link EmergencyMunicipalityLetterRequestModel}
     * @param originalMunicipalityLetterRequestModel the model the copy-recipient flag is taken from
     * @param practitionerReference the primary practitioners {@link Reference}
     * @param practitionerRole the practitioner's {@link CuraPractitioner.PractitionerRole}
     * @param sender the sending organizations {@link Reference}
     * @return the new instance
     */
    public static EmergencyMunicipalityLetterRequestModel createModelForCorrection(EmergencyMunicipalityLetterRequestModel originalModel,
                                                                                   EmergencyMunicipalityLetterRequestModel originalMunicipalityLetterRequestModel,
                                                                                   Reference<CuraPractitioner> practitionerReference,
                                                                                   CuraPractitioner.PractitionerRole practitionerRole,
                                                                                   Reference<CuraOrganization> sender) {
        return new EmergencyMunicipalityLetterRequestModel(originalModel, originalMunicipalityLetterRequestModel, practitionerReference, practitionerRole, sender);
    }

    /**
     * Creates a instance based on a existing {@link MedComEmergencyMunicipalityLetterReq}.
     * @param resource the existing resource
     */
    private EmergencyMunicipalityLetterRequestModel(MedComEmergencyMunicipalityLetterReq resource) {
        super(resource);
        // Every constructor goes through here, so the resource's external references must be a
        // non-null list even for a freshly created request.
        referenceDTOs = MedcomEmergencyExternalReferenceDTO.mapDTO(resource.getExtRefs());
    }

    /**
     * Creates a instance based on a existing {@link MedComEmergencyMunicipalityLetterReq}.
     * @param resource the existing {@link MedComEmergencyMunicipalityLetterReq}
     * @param municipalityLetters the related {@link MedComEmergencyMunicipalityLetter}'s
     */
    private EmergencyMunicipalityLetterRequestModel(MedComEmergencyMunicipalityLetterReq resource,
                                                    List<MedComEmergencyMunicipalityLetter> municipalityLetters) {
        this(resource);
        statusDTO = EmergencyMunicipalityLetterRequestStatusDTO.mapDTO(resource, municipalityLetters);
    }

    /**
     * Creates a instance based on a new {@link MedComEmergencyMunicipalityLetterReq}.
     * @param sender the sending organizations {@link Reference}
     * @param citizenReference the citizens {@link Reference}
     * @param practitioner the practitioners {@link Reference}
     * @param practitionerRole the practitioners {@link CuraPractitioner.PractitionerRole}
     */
    private EmergencyMunicipalityLetterRequestModel(Reference<CuraOrganization> sender,
                                                    Reference<CuraCitizen> citizenReference,
                                                    Reference<CuraPractitioner> practitioner,
                                                    CuraPractitioner.PractitionerRole practitionerRole) {
        this(new MedComEmergencyMunicipalityLetterReq());
        // The protected resource field is set by the superclass constructor called through
        // this(...), so it is ready here.
        resource.setSender(sender);
        resource.setCitizen(citizenReference);
        setSignedBy(practitioner);
        // The role must be non-null and have a role coding; its first coding becomes the signed-by
        // role.
        setSignedByRole(practitionerRole);
    }

    /**
     * Creates a instance based on a existing {@link EmergencyMunicipalityLetterRequestModel}.
     * @param originalModel the original {@link EmergencyMunicipalityLetterRequestModel}
     * @param originalMunicipalityLetterRequestModel the original {@link EmergencyMunicipalityLetterRequestModel}
     * @param practitioner the sending organization's practitioner {@link Reference}
     * @param practitionerRole the practitioner's {@link CuraPractitioner.PractitionerRole}
     * @param sender the sending organizations {@link Reference}
     */
    private EmergencyMunicipalityLetterRequestModel(EmergencyMunicipalityLetterRequestModel originalModel,
                                                    EmergencyMunicipalityLetterRequestModel originalMunicipalityLetterRequestModel,
                                                    Reference<CuraPractitioner> practitioner,
                                                    CuraPractitioner.PractitionerRole practitionerRole,
                                                    Reference<CuraOrganization> sender) {
        // The corrected request starts as a new resource with the original citizen, but the new
        // sender, signer and role are those of the person correcting.
        this(sender, originalModel.getCitizenReference(), practitioner, practitionerRole);
        setMessage(originalModel.getMessage());
        setTreatmentName(originalModel.getTreatmentName());
        // The recipients, dates, relatives, referral source, references and consent are copied
        // from the original so the correction carries the same letter content.
        setRecipient(originalModel.getRecipient());
        setRecipientCopyOrganization(originalModel.getRecipientCopyOrganization());
        setStartDate(originalModel.getStartDate());
        setEndDate(originalModel.getEndDate());
        setRelatedPersonReferences(originalModel.getRelatedPersonReferences());
        setCommunication(originalModel.getCommunication());
        // A correction gets the current time and PLANNED status instead of the original's values,
        // so it is sent as a new request.
        setRequestedOn(new Date());
        setIsCorrection(true);
        setStatus(CommunicationRequestStatusEnum.PLANNED);
        setReferenceDTOs(originalModel.getReferenceDTOs());
        // The copy-recipient flag comes from the second model, which may differ from the model the
        // rest of the content is taken from.
        setIsForCCRecipient(originalMunicipalityLetterRequestModel.isForCCRecipient());
        // Consent proxy name is not copied, so a correction starts without one.
        setConsentType(originalModel.getConsentType());
    }

    /**
     * Gets the ID.
     * @return the ID reference
     */
    public IdDt getId() {
        return resource.getId();
    }

    /**
     * Gets the start date.
     * @return the date
     */
    public Date getStartDate() {
        // Fails if the treatment period has never been set; the setters create it on demand but
        // the getters do not.
        return this.resource.getTreatmentPeriod().getStart();
    }

    /**
     * Sets the start date.
     * @param startDate the date
     */
    public void setStartDate(Date startDate) {
        // Reuses an existing period so setting the start keeps a previously set end, and the
        // reverse in setEndDate.
        Period treatmentPeriod = this.resource.getTreatmentPeriod();
        if (treatmentPeriod == null) {
            treatmentPeriod = new Period();
        }
        treatmentPeriod.setStart(startDate);
        this.resource.setTreatmentPeriod(treatmentPeriod);
    }

    /**
     * Gets the end date.
     * @return the date
     */
    public Date getEndDate() {
        return this.resource.getTreatmentPeriod().getEnd();
    }

    /**
     * Sets the end date.
     * @param endDate the date
     */
    public void setEndDate(Date endDate) {
        Period treatmentPeriod = this.resource.getTreatmentPeriod();
        if (treatmentPeriod == null) {
            treatmentPeriod = new Period();
        }
        treatmentPeriod.setEnd(endDate);
        this.resource.setTreatmentPeriod(treatmentPeriod);
    }

    /**
     * Gets the treatment name.
     * @return the treatment name
     */
    public String getTreatmentName() {
        return resource.getTreatmentName();
    }

    /**
     * Sets the treatment name.
     * @param treatmentName the treatment name
     */
    public void setTreatmentName(String treatmentName) {
        resource.setTreatmentName(treatmentName);
    }

    /**
     * Gets the signing practitioner's name.
     * @return the practitioner's name
     */
    public String getPractitionerName() {
        // Resolves the signing practitioner from the clinical information; fails if no signer is
        // set or it cannot be resolved.
        return new Practitioner(resource.getClinicalInformation().getSignedBy().getResource(CuraPractitioner.class)).getName();
    }

    /**
     * Gets the sender {@link Reference}.
     * @return the reference
     */
    public Reference getPractitionerReference() {
        // Despite the name this returns the sending organization, the same value as getSender.
        return resource.getSender();
    }

    /**
     * Gets the sending organizations's name.
     * @return the organization name
     */
    public String getSenderOrganizationName() {
        return resource.getSender().getResource(CuraOrganization.class).getName();
    }

    /**
     * Gets the message text.
     * @return the text
     */
    public String getMessage() {
        return this.resource.getClinicalInformation().getText();
    }

    /**
     * Sets the message text.
     * @param message the text
     */
    public void setMessage(String message) {
        resource.getClinicalInformation().setText(message);
    }

    /**
     * Gets if this is a correction of a existing request.
     * @return true if a correction
     */
    public boolean isCorrection() {
        // A null correction flag counts as not a correction.
        return Boolean.TRUE.equals(resource.getCorrection());
    }

    /**
     * Sets if the {@link EmergencyMunicipalityLetterRequestModel} is a correction.
     * @param isCorrection true if a correction
     */
    private void setIsCorrection(boolean isCorrection) {
        resource.setCorrection(isCorrection);
    }

    /**
     * Gets the {@link MedComEmergencyMunicipalityReferral}.
     * @return the communication
     */
    public IncomingCommunication getCommunication() {
        return communication;
    }

    /**
     * Sets the {@link MedComEmergencyMunicipalityReferral}.
     * @param communication the {@link MedComEmergencyMunicipalityReferral}
     */
    public void setCommunication(IncomingCommunication communication) {
        this.communication = communication;
        if (communication == null) {
            // if no communication, then we don't need to do anything
            return;
        }

        // Only emergency municipality referrals are supported; the field is assigned before the
        // check, so a rejected type stays stored even though the exception is thrown.
        if (communication instanceof MedComEmergencyMunicipalityReferral) {
            Reference<MedComEmergencyMunicipalityReferral> reference = ((MedComEmergencyMunicipalityReferral)communication).getReference();
            resource.setReferralSource(reference);
        } else {
            // The message names the rejected class so the caller can see which type was passed.
            throw  new IllegalArgumentException("Unsupported communication type " + this.communication.getClass().getSimpleName());
        }
    }

    /**
     * Gets the citizens {@link Reference}.
     * @return the reference
     */
    public Reference<CuraCitizen> getCitizenReference() {
        return resource.getCitizen();
    }

    /**
     * Sets the next references (if the letter leads to a new municipality letter request).
     * @param parentReference the next {@link Reference}
     */
    public void setNextReference(Reference<MedComEmergencyMunicipalityLetterReq> parentReference) {
        resource.setNextCommMsgRef(parentReference);
    }

    /**
     * Gets the status for the {@link EmergencyMunicipalityLetterRequestModel}.
     * @return the status from {@link MedComEmergencyMunicipalityLetterReq}
     */
    public CommunicationRequestStatusEnum getStatus() {
        return this.resource.getStatus();
    }

    /**
     * Sets the status for the {@link EmergencyMunicipalityLetterRequestModel}.
     * @param status the status from {@link MedComEmergencyMunicipalityLetterReq}
     */
    public void setStatus(CommunicationRequestStatusEnum status) {
        resource.setStatus(status);
    }

    /**
     * Gets if the {@link EmergencyMunicipalityLetterRequestModel} failed (based on {@link CommunicationRequestStatusEnum}).
     * @return true if rejected or failed
     */
    public boolean isFailedToSend() {
        // Both REJECTED and FAILED count as a failed send; any other status, including null, does
        // not.
        return this.resource.getStatus() == CommunicationRequestStatusEnum.REJECTED || this.resource.getStatus() == CommunicationRequestStatusEnum.FAILED;
    }

    /**
     * Gets the details regarding failing.
     * @return the failure details
     */
    public String getFailureDetails() {
        return resource.getStatusDetails();
    }

    /**
     * Gets the next {@link EmergencyMunicipalityLetterRequestModel} reference.
     * @return the next request {@link Reference}
     */
    public Reference<MedComEmergencyMunicipalityLetterReq> getNextRequestReference() {
        return resource.getNextCommMsgRef();
    }

    /**
     * Gets if the {@link EmergencyMunicipalityLetterRequestModel} has a next {@link EmergencyMunicipalityLetterRequestModel}.
     * @return true if a next request exist
     */
    public boolean hasNextMunicipalityLetterRequest() {
        // Assumes the next reference is never null, only empty when there is no next request.
        return !getNextRequestReference().isEmpty();
    }

    /**
     * Gets the sending {@link Reference} for the {@link CuraOrganization}.
     * @return the {@link Reference}
     */
    public Reference getSender() {
        return resource.getSender();
    }

    /**
     * Sets the practitioner who signed the request.
     * @param practitionerReference the {@link Reference}
     */
    public void setSignedBy(Reference<CuraPractitioner> practitionerReference) {
        resource.getClinicalInformation().setSignedBy(practitionerReference);
    }

    /**
     * Sets the role that the practitioner preforming the request had.
     * @param practitionerRole the role
     */
    private void setSignedByRole(CuraPractitioner.PractitionerRole practitionerRole) {
        this.resource.getClinicalInformation().setSignedByRole(new Coding<>(practitionerRole.getRole().getCodingFirstRep()));
    }

    /**
     * Gets the underlying {@link FhirWrapper}.
     * @return the resource
     */
    public FhirWrapper getResource() {
        return resource;
    }

    /**
     * Gets the payload content for the existing wrapper.
     * @return the payload content
     */
    public String getPayloadContent() {
        return resource.getPayload().getContent();
    }

    /**
     * Gets the date the {@link MedComEmergencyMunicipalityLetterReq} was requested.
     * @return the date the request was created
     */
    public Date getRequestedOn() {
        return resource.getRequestedOn();
    }

    /**
     * Sets the date the {@link MedComEmergencyMunicipalityLetterReq} was requested.
     * @param date the date the request was created
     */
    public void setRequestedOn(Date date) {
        resource.setRequestedOn(date);
    }

    /**
     * Gets the {@link Reference}'s to the related persons for the {@link CuraCitizen}.
     * @return the {@link Reference}
     */
    public List<Reference<CuraRelatedPerson>> getRelatedPersonReferences() {
        return resource.getRelatives();
    }

    /**
     * Sets the {@link Reference}'s to the related persons for the {@link CuraCitizen}.
     * @param relatedPersons the {@link Reference}
     */
    public void setRelatedPersonReferences(List<Reference<CuraRelatedPerson>> relatedPersons) {
        resource.setRelatives(relatedPersons);
    }

    /**
     * Gets the last update time.
     * @return the date
     */
    public Date getLastUpdateTime() { return resource.getLastUpdateTime(); }

    /**
     * Gets the timestamp dto.
     * @return the dto
     */
    public TimestampDTO getTimestampDTO() { return timestampDTO; }

    /**
     * Sets the timestamp dto.
     * @param timestampDTO the dto
     */
    public void setTimestampDTO(TimestampDTO timestampDTO) { this.timestampDTO = timestampDTO; }

    /**
     * Gets the recipient reference.
     * @return the reference
     */
    public Reference<CuraExternalOrganization> getRecipient() {
        return resource.getRecipient();
    }

    /**
     * Sets the recipient reference.
     * @param recipient the reference
     */
    public void setRecipient(Reference<CuraExternalOrganization> recipient) {
        resource.setRecipient(recipient);
    }

    /**
     * Gets copy recipient organization reference.
     * @return the reference
     */
    public Reference<CuraExternalOrganization> getRecipientCopyOrganization() {
        return resource.getCommMsgCopy();
    }

    /**
     * Sets the copy recipient organization reference.
     * @param recipientCopyOrganization the reference
     */
    public void setRecipientCopyOrganization(Reference<CuraExternalOrganization> recipientCopyOrganization) {
        resource.setCommMsgCopy(recipientCopyOrganization);
    }

    /**
     * Gets the reference DTOs.
     * @return the dtos
     */
    public List<MedcomEmergencyExternalReferenceDTO> getReferenceDTOs() {
        return referenceDTOs;
    }

    /**
     * Sets the reference DTO's.
     * @param referenceDTOs the dtos
     */
    public void setReferenceDTOs(List<MedcomEmergencyExternalReferenceDTO> referenceDTOs) {
        this.referenceDTOs = referenceDTOs;
        // The list is converted and stored in the resource as well, so the DTO list and the
        // resource stay consistent; a null list fails in the mapping.
        resource.setExtRefs(MedcomEmergencyExternalReferenceDTO.mapCura(referenceDTOs));
    }

    public EmergencyMunicipalityLetterRequestStatusDTO getStatusDTO() {
        return statusDTO;
    }

    public String getSenderRole() {
        return resource.getClinicalInformation().getSignedByRole().getDisplay();
    }

    public boolean isForCCRecipient() {
        // A null flag on the resource is treated as false.
        return resource.getIsForCCRecipient() != null && resource.getIsForCCRecipient();
    }

    public void setIsForCCRecipient(boolean isForCCRecipient) {
        resource.setIsForCCRecipient(isForCCRecipient);
    }

    public Reference<MedComEmergencyMunicipalityLetterReq> getCCRecipientRequestReference() {
        return resource.getCcRecipientRequestReference();
    }

    public void setCCRecipientRequestReference(Reference<MedComEmergencyMunicipalityLetterReq> ccRecipientRequestReference) {
        resource.setCcRecipientRequestReference(ccRecipientRequestReference);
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

    public void setConsentProxyName(String getConsentProxyName) {
        resource.setConsentProxyName(getConsentProxyName);
    }
}
