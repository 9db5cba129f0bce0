/*
 * Wraps one CuraHospitalEncounter and exposes its fields as typed getters and chainable setters.
 * Instances come only from the static factories: one wraps an existing encounter, one builds a
 * system-created encounter for an admission topic, and one builds a manual admission with a random
 * episode-of-care id. Most setters are package-private, so only code in this package can change
 * the status, period dates, organization or citizen. Every method reads or writes the wrapped
 * encounter directly, and the model keeps no state of its own.
 */
package com.privivio.cura.services.shared.hospitalencounter;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PatientStatusModifierValueSet;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

/**
 * A model for the CuraHospitalEncounter
 */
public class HospitalEncounterModel {

    /**
     * Final, so a model always refers to the encounter it was created with, although that
     * encounter's contents change through the setters.
     */
    private final CuraHospitalEncounter hospitalEncounter;

    public static HospitalEncounterModel createModelForExistingEncounter(CuraHospitalEncounter curaHospitalEncounter) {
        Objects.requireNonNull(curaHospitalEncounter, "encounter may not be null");

        return new HospitalEncounterModel(curaHospitalEncounter);
    }

    /**
     * The topic id must be non-blank and at least 8 characters per AdmissionIdValidator, and the
     * citizen reference must be non-null and non-empty; otherwise IllegalArgumentException is
     * thrown. organizationReference and admissionCreatedDate are stored without checks, so null is
     * accepted.
     */
    public static HospitalEncounterModel createNewEncounterForTopic(String episodeOfCareId,
                                                                    Reference<CuraCitizen> citizen,
                                                                    Reference<CuraExternalOrganization> organizationReference,
                                                                    HospitalEncounterType state,
                                                                    Date admissionCreatedDate) {
        AdmissionIdValidator.ensureTopicIdForAdmission(episodeOfCareId);

        if (citizen == null || citizen.isEmpty()) {
            throw new IllegalArgumentException("citizen may not be empty");
        }
        HospitalEncounterModel hospitalEncounterModel = new HospitalEncounterModel(new CuraHospitalEncounter());
        hospitalEncounterModel.setInitialValues(true, citizen, admissionCreatedDate);

        hospitalEncounterModel.setEpisodeOfCareId(episodeOfCareId);
        hospitalEncounterModel.setOrganization(organizationReference);
        hospitalEncounterModel.setStatus(state);

        return hospitalEncounterModel;
    }

    /**
     * Marks the encounter as not system-created and ACTIVE, and leaves the organization unset. The
     * random UUID string used as episode-of-care id has 36 characters, so it would also pass the
     * topic id rule applied to system-created encounters.
     */
    public static HospitalEncounterModel createNewManualEncounter(Reference<CuraCitizen> citizen, Date admissionCreatedDate) {
        if (citizen == null || citizen.isEmpty()) {
            throw new IllegalArgumentException("citizen may not be empty");
        }
        HospitalEncounterModel hospitalEncounterModel = new HospitalEncounterModel(new CuraHospitalEncounter());
        hospitalEncounterModel.setInitialValues(false, citizen, admissionCreatedDate);

        hospitalEncounterModel.setStatus(HospitalEncounterType.ACTIVE);
        hospitalEncounterModel.setEpisodeOfCareId(UUID.randomUUID().toString());

        return hospitalEncounterModel;
    }

    /**
     * Private, so models come only from the factories, each of which checks its input.
     */
    private HospitalEncounterModel(CuraHospitalEncounter hospitalEncounter) {
        this.hospitalEncounter = hospitalEncounter;
    }

    /**
     * Both new-encounter factories call this before their other setters; it also sets the patient
     * status modifier to NO_MODIFIER.
     */
    private void setInitialValues(boolean isSystemCreated,
                                  Reference<CuraCitizen> citizenReference,
                                  Date admissionCreatedDate) {
        hospitalEncounter.setIsSystemCreatedEncounter(isSystemCreated);
        hospitalEncounter.setPatientStatusModifier(PatientStatusModifierValueSet.NO_MODIFIER);
        hospitalEncounter.setCitizen(citizenReference);
        hospitalEncounter.setAdmissionCreatedDate(admissionCreatedDate);
    }

    /**
     * Maps the stored state enum back to a HospitalEncounterType; isActive, isDischarged and
     * isCancelled all compare against this value.
     */
    public HospitalEncounterType getStatus() {
        return HospitalEncounterType.getTypeFromStateEnum(hospitalEncounter.getStatus());
    }

    public PatientStatusModifierValueSet getPatientStatusModifier() {
        return hospitalEncounter.getPatientStatusModifier();
    }

    public Reference<CuraCommunicationRequest> getManualAdmissionReport() {
        return hospitalEncounter.getManualAdmissionReport();
    }

    public boolean isActive() {
        return getStatus() == HospitalEncounterType.ACTIVE;
    }

    public boolean isDischarged() {
        return getStatus() == HospitalEncounterType.DISCHARGED;
    }

    public boolean isCancelled() {
        return getStatus() == HospitalEncounterType.CANCELLED;
    }

    public Reference<CuraCitizen> getCitizen() {
        return hospitalEncounter.getCitizen();
    }

    /**
     * The admission and discharge dates are the start and end of the encounter's period.
     */
    public Date getAdmissionDate() {
        return hospitalEncounter.getPeriod().getStart();
    }

    public Date getDischargeDate() {
        return hospitalEncounter.getPeriod().getEnd();
    }

    public Date getExpectedDischargeDate() {
        return hospitalEncounter.getExpectedDischargeDate();
    }

    public Reference<CuraHospitalEncounter> getReference() {
        return hospitalEncounter.getReference();
    }

    public Date getAdmissionCreatedDate() {
        return hospitalEncounter.getAdmissionCreatedDate();
    }

    /**
     * One of only two public setters; like the others it returns this so calls can be chained.
     */
    public HospitalEncounterModel setAdmissionCreatedDate(Date admissionCreatedDate) {
        hospitalEncounter.setAdmissionCreatedDate(admissionCreatedDate);
        return this;
    }

    public Reference<CuraExternalOrganization> getOrganization() {
        return hospitalEncounter.getOrganization();
    }

    public IdDt getId() {
        return this.hospitalEncounter.getId();
    }

    public String getEpisodeOfCareId() {
        return this.hospitalEncounter.getEpisodeOfCareIdentifier();
    }

    /**
     * Returns the wrapped encounter itself rather than a copy, so changes made through it show up
     * in this model.
     */
    public FhirWrapper getWrapper() {
        return hospitalEncounter;
    }

    public Date getTreatmentEndDate() {
        return hospitalEncounter.getTreatmentEndDate();
    }

    public Date getTreatmentResumedDate() {
        return hospitalEncounter.getTreatmentResumedDate();
    }

    public Date getExpectedTreatmentEndDate() {
        return hospitalEncounter.getExpectedTreatmentEndDate();
    }

    public boolean isSystemCreatedEncounter() {
        return hospitalEncounter.getIsSystemCreatedEncounter();
    }

    public String getManualAdmissionDescription() {
        return hospitalEncounter.getManualAdmissionDescription();
    }

    HospitalEncounterModel setManualAdmissionDescription(String manualAdmissionDescription) {
        hospitalEncounter.setManualAdmissionDescription(manualAdmissionDescription);
        return this;
    }

    /**
     * Returns the report resource only when the reference exists, is non-empty and holds a
     * resource object; otherwise it returns null, including when the reference is set but holds no
     * resource.
     */
    public CuraCommunicationRequest getAdmissionReportResource() {
        Reference<CuraCommunicationRequest> reference = getManualAdmissionReport();
        if (reference != null && !reference.isEmpty() && reference.getResource() != null) {
            return (CuraCommunicationRequest) reference.getResource();
        }

        return null;
    }

    public CuraExternalOrganization getOrganizationResource() {
        Reference<CuraExternalOrganization> reference = hospitalEncounter.getOrganization();
        if (reference != null && !reference.isEmpty() && reference.getResource() != null) {
            return (CuraExternalOrganization) reference.getResource();
        }

        return null;
    }

    /**
     * Returns an empty string rather than null when getOrganizationResource returns null.
     */
    public String getOrganizationName() {
        CuraExternalOrganization organization = getOrganizationResource();
        if (organization != null) {
            return organization.getName();
        }

        return "";
    }

    /**
     * Stores the encounterStateEnum of the given type; a null value throws NullPointerException.
     */
    HospitalEncounterModel setStatus(HospitalEncounterType value) {
        hospitalEncounter.setStatus(value.encounterStateEnum);
        return this;
    }

    HospitalEncounterModel setPatientStatusModifier(PatientStatusModifierValueSet value) {
        hospitalEncounter.setPatientStatusModifier(value);
        return this;
    }

    public HospitalEncounterModel setManualAdmissionReport(Reference<CuraCommunicationRequest> manualAdmissionReport) {
        hospitalEncounter.setManualAdmissionReport(manualAdmissionReport);
        return this;
    }

    HospitalEncounterModel setCitizen(Reference<CuraCitizen> citizenReference) {
        hospitalEncounter.setCitizen(citizenReference);
        return this;
    }

    /**
     * Writes the end of the encounter's period, which getDischargeDate reads; setAdmissionDate
     * below writes its start.
     */
    HospitalEncounterModel setDischargeDate(Date date) {
        hospitalEncounter.getPeriod().setEnd(date);
        return this;
    }

    HospitalEncounterModel setAdmissionDate(Date date) {
        hospitalEncounter.getPeriod().setStart(date);
        return this;
    }

    HospitalEncounterModel setExpectedDischargeDate(Date date) {
        hospitalEncounter.setExpectedDischargeDate(date);
        return this;
    }

    HospitalEncounterModel setOrganization(Reference<CuraExternalOrganization> organization) {
        hospitalEncounter.setOrganization(organization);
        return this;
    }

    HospitalEncounterModel setTreatmentEndDate(Date date) {
        hospitalEncounter.setTreatmentEndDate(date);
        return this;
    }

    HospitalEncounterModel setTreatmentResumedDate(Date date) {
        hospitalEncounter.setTreatmentResumedDate(date);
        return this;
    }

    HospitalEncounterModel setExpectedTreatmentEndDate(Date expectedTreatmentEndedDate) {
        hospitalEncounter.setExpectedTreatmentEndDate(expectedTreatmentEndedDate);
        return this;
    }

    /**
     * Private and called only from the factories, so this model offers no public way to change the
     * episode-of-care id after creation.
     */
    private void setEpisodeOfCareId(String idPart) {
        hospitalEncounter.setEpisodeOfCareIdentifier(idPart);
    }

}
