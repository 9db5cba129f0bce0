package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Encounter;
import ca.uhn.fhir.model.dstu2.valueset.EncounterClassEnum;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.valuesets.PatientStatusModifierValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HL7 FHIR Resource: {@link ca.uhn.fhir.model.dstu2.resource.Encounter}
 * <br><br>
 * <b>Definition:</b>
 * An interaction between a patient and healthcare provider(s) at a hospital location for the purpose of providing healthcare service(s) or assessing the health status of a patient.
 * <br><br>
 * <b>Profile:</b>
 * <a href="http://curafhir.dk/p/CuraHospitalEncounter">http://curafhir.dk/p/CuraHospitalEncounter</a>
 */
@Description("An interaction between a patient and healthcare provider(s) at a hospital location for the purpose of providing healthcare service(s) or assessing the health status of a patient.")
@ResourceDef(name = "Encounter", profile = "http://curafhir.dk/p/CuraHospitalEncounter", id = "CuraHospitalEncounter")
public class CuraHospitalEncounterFHIR extends Encounter implements CuraFhirResource, PatientAware {

    /**
     * The Resource name.
     */
    public static final String FHIR_NAME = "Encounter";

    /**
     * The Resource ID.
     */
    public static final String FHIR_ID = "CuraHospitalEncounter";

    /**
     * The Resource profile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHospitalEncounter";

    /**
     * The search parameter for the Patient reference
     */
    public static final String FIELD_PATIENT = "patient";

    /**
     * The search parameter for the Encounter status
     */
    public static final String FIELD_STATUS = "status";

    /**
     * The search parameter for the Period.
     */
    public static final String FIELD_PERIOD = "period";

    /**
     * The search parameter for the admissionCreatedDate.
     */
    public static final String FIELD_ADMISSIONCREATEDDATE = "admissionCreatedDate";

    /**
     * The search parameter for the episodeOfCareIdentifier.
     */
    public static final String FIELD_EPISODEOFCAREIDENTIFIER = "episodeOfCareIdentifier";

    /**
     * The search parameter for the isSystemCreatedEncounter.
     */
    public static final String FIELD_ISSYSTEMCREATEDENCOUNTER = "isSystemCreatedEncounter";

    /**
     * The search parameter for the expectedDischargeDate.
     */
    public static final String FIELD_EXPECTEDDISCHARGEDATE = "expectedDischargeDate";

    /**
     * The search parameter for the expectedTreatmentEndDate date.
     */
    public static final String FIELD_EXPECTEDTREATMENTENDDATE = "expectedTreatmentEndDate";

    /**
     * The search parameter for the treatmentResumedDate date.
     */
    public static final String FIELD_TREATMENTRESUMEDDATE = "treatmentResumedDate";

    /**
     * The extension url for admissionCreatedDate.
     */
    public static final String EXTURL_ADMISSIONCREATEDDATE = "http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate";

    /**
     * The extension url for the episodeOfCareIdentifier.
     */
    public static final String EXTURL_EPISODEOFCAREIDENTIFIER = "http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier";

    /**
     * The extension url for the isSystemCreatedEncounter.
     */
    public static final String EXTURL_ISSYSTEMCREATEDENCOUNTER = "http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter";

    /**
     * The extension url for the expectedDischargeDate.
     */
    public static final String EXTURL_EXPECTEDDISCHARGEDATE = "http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate";

    /**
     * The extension url for the expectedTreatmentEndDate.
     */
    public static final String EXTURL_EXPECTEDTREATMENTENDDATE = "http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate";

    /**
     * The extension url for the treatmentResumedDate.
     */
    public static final String EXTURL_TREATMENTRESUMEDDATE = "http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate";

    /**
     * The extension url for patientStatusModifier.
     */
    public static final String EXTURL_PATIENTSTATUSMODIFIER = "http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier";

    /**
     * The extension url for organization.
     */
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraHospitalEncounter/organization";

    /**
     * The FHIR search parameter for organization.
     */
    public static final String FIELD_ORGANIZATION = "organization";

    /**
     * The FHIR search parameter for patientStatusModifier.
     */
    public static final String FIELD_PATIENTSTATUSMODIFIER = "patientStatusModifier";

    /**
     * The FHIR search parameter for treatmentEndDate.
     */
    public static final String FIELD_TREATMENTENDDATE = "treatmentEndDate";

    /**
     * The FHIR extension url for the treatmentEndDate.
     */
    public static final String EXTURL_TREATMENTENDDATE = "http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate";

    /**
     * The FHIR extension url for the manualAdmissionReport.
     */
    public static final String EXTURL_MANUALADMISSIONREPORT = "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport";

    /**
     * The FHIR extension url for the manualAdmissionDescription.
     */
    public static final String EXTURL_MANUALADMISSIONDESCRIPTION = "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription";

    /**
     * The FHIR search parameter for the manualAdmissionReport.
     */
    public static final String FIELD_MANUALADMISSIONREPORT = "manualAdmissionReport";

    /**
     * The FHIR search parameter for the manualAdmissionDescription
     */
    public static final String FIELD_MANUALADMISSIONDESCRIPTION = "manualAdmissionDescription";

    /**
     * These fields shadow the base Encounter children of the same name. Order -2 and the min/max
     * values here define the profile's shape, and the base accessors for these names are
     * overridden below to throw.
     */
    @Child(name = "patient", type = CuraCitizenFHIR.class, order = -2, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "who.focus", value = "The patient or group present at the encounter.")
    protected ResourceReferenceDt ourPatient;

    /**
     * The Child element bundle for the encounter status.
     */
    @Child(name = "status", type = CodeDt.class, order = -2, min = 1, max = 1, modifier = true, summary = true)
    @Description(shortDefinition = "status", value = "Only use in-progress, finished and cancelled")
    protected BoundCodeDt<EncounterStateEnum> ourStatus;

    /**
     * The Child element bundle for the encounterPeriod.
     */
    @Child(name = "period", type = PeriodDt.class, order = -2, min = 0, max = 1)
    @Description(shortDefinition = "when.done", value = "The period defining the encounter. Either date may be null.")
    protected PeriodDt ourPeriod;

    /**
     * Whether the hospitalization was created automatically or manually.
     */
    @Child(name = "isSystemCreatedEncounter", type = BooleanDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_ISSYSTEMCREATEDENCOUNTER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Whether the hospitalization is created automatically or manually.")
    protected BooleanDt ourIsSystemCreatedEncounter;

    /**
     * The episode of care identifier from the hospital messages (TopicID), or a UUID if no messages exist.
     */
    @Child(name = "episodeOfCareIdentifier", type = StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_EPISODEOFCAREIDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "This identifier is the episode of care identifier from the hospital messages (where it is called TopicID) or a UUID if no messages exist.")
    protected StringDt ourEpisodeOfCareIdentifier;

    /**
     * This date identifies when the admission resource was first created.
     */
    @Child(name = "admissionCreatedDate", type = DateTimeDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_ADMISSIONCREATEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Identifies when the admission resource was first created")
    protected DateTimeDt ourAdmissionCreatedDate;

    /**
     * Whether the patient has been transferred or deceased.
     */
    @Child(name = "patientStatusModifier", type = CodeDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_PATIENTSTATUSMODIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Whether the pacient has been transferred or deceased.")
    protected BoundCodeDt<PatientStatusModifierValueSet> ourPatientStatusModifier;

    /**
     * Organization the encounter occurred at.
     */
    @Child(name = "organization", type = CuraExternalOrganizationFHIR.class, min = 0, max = 1)
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Where the encounter takes place")
    protected ResourceReferenceDt ourOrganization;

    /**
     * The treatment end date (NOT the discharge date).
     */
    @Child(name = "treatmentEndDate", type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_TREATMENTENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date on which treatment ended for the encounter (not the discharge date)")
    protected DateTimeDt ourTreatmentEndDate;

    /**
     * The date on which the encounter is expected to end.
     */
    @Child(name = "expectedDischargeDate", type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_EXPECTEDDISCHARGEDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date on which the encounter is expected to end")
    protected DateTimeDt ourExpectedDischargeDate;

    /**
     * The expected treatment end date. The date on which treatment has been scheduled to end
     */
    @Child(name = "expectedTreatmentEndDate", type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_EXPECTEDTREATMENTENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date on which treatment is expected to end")
    protected DateTimeDt ourExpectedTreatmentEndDate;

    /**
     * The treatment resumed date. The date on which treatment was resumed.
     */
    @Child(name = "treatmentResumedDate", type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_TREATMENTRESUMEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date on which treatment was resumed")
    protected DateTimeDt ourTreatmentResumedDate;

    /**
     * The manual admission report associated with the encounter.
     */
    @Child(name = "manualAdmissionReport", type = CuraCommunicationRequestFHIR.class, min = 0, max = 1)
    @Extension(url = EXTURL_MANUALADMISSIONREPORT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The latest manual admission report.")
    protected ResourceReferenceDt ourManualAdmissionReport;

    /**
     * The manual admission description.
     */
    @Child(name = "manualAdmissionDescription", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MANUALADMISSIONDESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A user-provided description of the manual admission.")
    protected StringDt ourManualAdmissionDescription;

    /**
     * This fields contains elements in the Hospitalization type which are not in use in Cura.
     *
     * @see ca.uhn.fhir.model.dstu2.resource.Encounter.Hospitalization
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "hospitalization", order = -2, min = 0, max = 0)
    protected IElement ourHospitalization;

    /**
     * This fields contains elements in the Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "length", order = -2, min = 0, max = 0)
    protected IElement ourLength;

    /**
     * This fields contains elements in the Location type which are not in use in Cura.
     *
     * @see ca.uhn.fhir.model.dstu2.resource.Encounter.Location
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "location", order = -2, min = 0, max = 0)
    protected IElement ourLocation;

    /**
     * This fields contains elements in the StatusHistory type which are not in use in Cura.
     *
     * @see ca.uhn.fhir.model.dstu2.resource.Encounter.StatusHistory
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "statusHistory", order = -2, min = 0, max = 0)
    protected IElement ourStatusHistory;

    /**
     * This fields contains elements in the Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "class", order = -2, min = 0, max = 0)
    protected IElement ourClass;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    protected IElement ourIdentifier;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "type", order = -2, min = 0, max = 0)
    protected IElement ourType;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "priority", order = -2, min = 0, max = 0)
    protected IElement ourPriority;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "indication", order = -2, min = 0, max = 0)
    protected IElement ourIndication;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "serviceProvider", order = -2, min = 0, max = 0)
    protected IElement ourServiceProvider;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "appointment", order = -2, min = 0, max = 0)
    protected IElement ourAppointment;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "partOf", order = -2, min = 0, max = 0)
    protected IElement ourPartOf;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "participant", order = -2, min = 0, max = 0)
    protected IElement ourParticipant;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "episodeOfCare", order = -2, min = 0, max = 0)
    protected IElement ourEpisodeOfCare;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "incomingReferral", order = -2, min = 0, max = 0)
    protected IElement ourIncomingReferral;

    /**
     * This fields contains elements in Encounter type which are not in use in Cura.
     */
    @Deprecated
    @SuppressWarnings("all")
    @Child(name = "reason", order = -2, min = 0, max = 0)
    protected IElement ourReason;

    /**
     * Return true if the dataset is considered empty.
     *
     * @return True if the dataset is considered empty.
     */
    @Override
    public boolean isEmpty() {
        // The resource counts as empty only if the base Encounter is empty and every profile child
        // is empty too. A child that a getter has materialized but left unset does not make the
        // resource non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourIsSystemCreatedEncounter, ourEpisodeOfCareIdentifier, ourAdmissionCreatedDate, ourPatientStatusModifier, ourOrganization, ourTreatmentEndDate, ourExpectedDischargeDate, ourExpectedTreatmentEndDate, ourTreatmentResumedDate, ourManualAdmissionReport, ourManualAdmissionDescription, ourStatus, ourPatient, ourPeriod);
    }

    /**
     * This lists only the profile's children. The hidden placeholder fields such as
     * ourHospitalization are left out, so element traversal never visits them.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Keep this list and the one in isEmpty in step with the declared children. A field
        // missing from either is skipped by that check.
        return ElementUtil.allPopulatedChildElements(theType, ourIsSystemCreatedEncounter, ourEpisodeOfCareIdentifier, ourAdmissionCreatedDate, ourPatientStatusModifier, ourOrganization, ourTreatmentEndDate, ourExpectedDischargeDate, ourExpectedTreatmentEndDate, ourTreatmentResumedDate, ourManualAdmissionReport, ourManualAdmissionDescription, ourStatus, ourPatient, ourPeriod);
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.BooleanDt}.
     * <br><br>
     * <b>Definition:</b>
     * Whether the hospitalization is created automatically or manually.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.BooleanDt}.
     * @see ca.uhn.fhir.model.primitive.BooleanDt
     */
    public BooleanDt _getIsSystemCreatedEncounter() {
        // Getters create an empty element on first call, so after any getter the field is
        // non-null. Code that tests these fields for null, as the search-value collector does,
        // then sees them as present.
        if (ourIsSystemCreatedEncounter == null) {
            ourIsSystemCreatedEncounter = new BooleanDt();
        }
        return ourIsSystemCreatedEncounter;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.BooleanDt}.
     * <br><br>
     * <b>Definition:</b>
     * Whether the hospitalization is created automatically or manually.
     *
     * @param theValue A materialized Child element of type boolean.
     * @see ca.uhn.fhir.model.primitive.BooleanDt
     */
    public CuraHospitalEncounterFHIR _setIsSystemCreatedEncounter(BooleanDt theValue) {
        ourIsSystemCreatedEncounter = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.StringDt}.
     * <br><br>
     * <b>Definition:</b>
     * This identifier is the episode of care identifier from the hospital messages (where it is called TopicID) or a UUID if no messages exist.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.StringDt}.
     * @see ca.uhn.fhir.model.primitive.StringDt
     */
    public StringDt _getEpisodeOfCareIdentifier() {
        if (ourEpisodeOfCareIdentifier == null) {
            ourEpisodeOfCareIdentifier = new StringDt();
        }
        return ourEpisodeOfCareIdentifier;
    }

    /**
     * Set the Child {@link ca.uhn.fhir.model.primitive.StringDt}.
     * <br><br>
     * <b>Definition:</b>
     * This identifier is the episode of care identifier from the hospital messages (where it is called TopicID) or a UUID if no messages exist.
     *
     * @param theValue A materialized Child element of type string.
     * @see ca.uhn.fhir.model.primitive.StringDt
     */
    public CuraHospitalEncounterFHIR _setEpisodeOfCareIdentifier(StringDt theValue) {
        ourEpisodeOfCareIdentifier = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * Identifies when the admission resource was first created.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public DateTimeDt _getAdmissionCreatedDate() {
        if (ourAdmissionCreatedDate == null) {
            ourAdmissionCreatedDate = new DateTimeDt();
        }
        return ourAdmissionCreatedDate;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * Identifies when the admission resource was first created.
     *
     * @param theValue A materialized Child element of type datetime.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public CuraHospitalEncounterFHIR _setAdmissionCreatedDate(DateTimeDt theValue) {
        ourAdmissionCreatedDate = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.BoundCodeDt}.
     * <br><br>
     * <b>Definition:</b>
     * Whether the patient has been deceased or otherwise transferred.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.BoundCodeDt}.
     * @see ca.uhn.fhir.model.primitive.BoundCodeDt
     */
    public BoundCodeDt<PatientStatusModifierValueSet> _getPatientStatusModifier() {
        if (ourPatientStatusModifier == null) {
            // The new element is bound to the patient-status-modifier value set, the same binder
            // used when the value is parsed from a map.
            ourPatientStatusModifier = new BoundCodeDt<>(PatientStatusModifierValueSet.VALUESET_BINDER);
        }
        return ourPatientStatusModifier;
    }

    /**
     * Set the Child {@link ca.uhn.fhir.model.primitive.BoundCodeDt}.
     * <br><br>
     * <b>Definition:</b>
     * Whether the patient has been deceased or otherwise transferred.
     *
     * @param theValue A materialized Child element of type code.
     * @see ca.uhn.fhir.model.primitive.BoundCodeDt
     */
    public CuraHospitalEncounterFHIR _setPatientStatusModifier(BoundCodeDt<PatientStatusModifierValueSet> theValue) {
        ourPatientStatusModifier = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * <br><br>
     * <b>Definition:</b>
     * Organization hospitalization occurred at
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * @see ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     * Set the Child {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * <br><br>
     * <b>Definition:</b>
     * Organization hospitalization occurred at
     *
     * @param theValue A materialized Child element of type resourcereference.
     * @see ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
     */
    public CuraHospitalEncounterFHIR _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which treatment ended for the encounter (not the discharge date)
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public DateTimeDt _getTreatmentEndDate() {
        if (ourTreatmentEndDate == null) {
            ourTreatmentEndDate = new DateTimeDt();
        }
        return ourTreatmentEndDate;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which treatment ended for the encounter (not the discharge date)
     *
     * @param theValue A materialized Child element of type datetime.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public CuraHospitalEncounterFHIR _setTreatmentEndDate(DateTimeDt theValue) {
        ourTreatmentEndDate = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which the encounter is expected to end
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public DateTimeDt _getExpectedDischargeDate() {
        if (ourExpectedDischargeDate == null) {
            ourExpectedDischargeDate = new DateTimeDt();
        }
        return ourExpectedDischargeDate;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which the encounter is expected to end
     *
     * @param theValue A materialized Child element of type datetime.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public CuraHospitalEncounterFHIR _setExpectedDischargeDate(DateTimeDt theValue) {
        ourExpectedDischargeDate = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which treatment is expected to end
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public DateTimeDt _getExpectedTreatmentEndDate() {
        if (ourExpectedTreatmentEndDate == null) {
            ourExpectedTreatmentEndDate = new DateTimeDt();
        }
        return ourExpectedTreatmentEndDate;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which treatment is expected to end
     *
     * @param theValue A materialized Child element of type datetime.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public CuraHospitalEncounterFHIR _setExpectedTreatmentEndDate(DateTimeDt theValue) {
        ourExpectedTreatmentEndDate = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which treatment was resumed
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public DateTimeDt _getTreatmentResumedDate() {
        if (ourTreatmentResumedDate == null) {
            ourTreatmentResumedDate = new DateTimeDt();
        }
        return ourTreatmentResumedDate;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.DateTimeDt}.
     * <br><br>
     * <b>Definition:</b>
     * The date on which treatment was resumed
     *
     * @param theValue A materialized Child element of type datetime.
     * @see ca.uhn.fhir.model.primitive.DateTimeDt
     */
    public CuraHospitalEncounterFHIR _setTreatmentResumedDate(DateTimeDt theValue) {
        ourTreatmentResumedDate = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * <br><br>
     * <b>Definition:</b>
     * The latest manual admission report.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * @see ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
     */
    public ResourceReferenceDt _getManualAdmissionReport() {
        if (ourManualAdmissionReport == null) {
            ourManualAdmissionReport = new ResourceReferenceDt();
        }
        return ourManualAdmissionReport;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * <br><br>
     * <b>Definition:</b>
     * The latest manual admission report.
     *
     * @param theValue A materialized Child element of type resourcereference.
     * @see ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
     */
    public CuraHospitalEncounterFHIR _setManualAdmissionReport(ResourceReferenceDt theValue) {
        ourManualAdmissionReport = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.StringDt}.
     * <br><br>
     * <b>Definition:</b>
     * A user-provided description of the manual admission.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.StringDt}.
     * @see ca.uhn.fhir.model.primitive.StringDt
     */
    public StringDt _getManualAdmissionDescription() {
        if (ourManualAdmissionDescription == null) {
            ourManualAdmissionDescription = new StringDt();
        }
        return ourManualAdmissionDescription;
    }

    /**
     * Sets the Child {@link ca.uhn.fhir.model.primitive.StringDt}.
     * <br><br>
     * <b>Definition:</b>
     * A user-provided description of the manual admission.
     *
     * @param theValue A materialized Child element of type string.
     * @see ca.uhn.fhir.model.primitive.StringDt
     */
    public CuraHospitalEncounterFHIR _setManualAdmissionDescription(StringDt theValue) {
        ourManualAdmissionDescription = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.primitive.CodeDt}.
     * <br><br>
     * <b>Definition:</b>
     * Only use in-progress, finished and cancelled
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.primitive.CodeDt}.
     * @see ca.uhn.fhir.model.primitive.CodeDt
     */
    public BoundCodeDt<EncounterStateEnum> _getStatus() {
        if (ourStatus == null) {
            // Status is bound to EncounterStateEnum's binder. Use this accessor; the base
            // getStatus and setStatus throw.
            ourStatus = new BoundCodeDt<>(EncounterStateEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Set the Child {@link ca.uhn.fhir.model.primitive.CodeDt}.
     * <br><br>
     * <b>Definition:</b>
     * Only use in-progress, finished and cancelled
     *
     * @param theValue A materialized Child element of type code.
     * @see ca.uhn.fhir.model.primitive.CodeDt
     */
    public CuraHospitalEncounterFHIR _setStatus(BoundCodeDt<EncounterStateEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * The patient or group present at the encounter.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * @see ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Set the Child {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt}.
     * The patient or group present at the encounter.
     *
     * @param theValue A materialized Child element of type resourcereference.
     * @see ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
     */
    public CuraHospitalEncounterFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Get or materialize the Child {@link ca.uhn.fhir.model.dstu2.composite.PeriodDt}.
     * The period defining the encounter. Either date may be null.
     *
     * @return The materialized Child element of type {@link ca.uhn.fhir.model.dstu2.composite.PeriodDt}.
     * @see ca.uhn.fhir.model.dstu2.composite.PeriodDt
     */
    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Set the Child {@link ca.uhn.fhir.model.dstu2.composite.PeriodDt}.
     * The period defining the encounter. Either date may be null.
     *
     * @param theValue A materialized Child element of type period.
     * @see ca.uhn.fhir.model.dstu2.composite.PeriodDt
     */
    public CuraHospitalEncounterFHIR _setPeriod(PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    /**
     * Populates this resource from a parsed value map, where extensions are keyed by their url.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, before any child element is read from the
        // map.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extension
        boolean hasExtension = valueMap.get("extension") != null;

        // Each extension's value count is checked against a maximum of one before it is read. The
        // read itself looks only at the first value, so this check is the only place a second
        // value is noticed.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_ISSYSTEMCREATEDENCOUNTER) : null, CuraHospitalEncounterFHIR.EXTURL_ISSYSTEMCREATEDENCOUNTER, 1);
        // Extensions arrive in a MultiValuedMap keyed by extension url. The containsKey guard
        // passes null when the url is absent. Otherwise the first value is taken, and the size
        // check just above limits the url to one value.
        ourIsSystemCreatedEncounter = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_ISSYSTEMCREATEDENCOUNTER) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_ISSYSTEMCREATEDENCOUNTER)).iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_EPISODEOFCAREIDENTIFIER) : null, CuraHospitalEncounterFHIR.EXTURL_EPISODEOFCAREIDENTIFIER, 1);
        ourEpisodeOfCareIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_EPISODEOFCAREIDENTIFIER) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_EPISODEOFCAREIDENTIFIER)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_ADMISSIONCREATEDDATE) : null, CuraHospitalEncounterFHIR.EXTURL_ADMISSIONCREATEDDATE, 1);
        ourAdmissionCreatedDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_ADMISSIONCREATEDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_ADMISSIONCREATEDDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_PATIENTSTATUSMODIFIER) : null, CuraHospitalEncounterFHIR.EXTURL_PATIENTSTATUSMODIFIER, 1);
        // Coded extensions go through the bound-code path with the value set's binder, so the
        // resulting element is bound the same way _getPatientStatusModifier would create it.
        ourPatientStatusModifier = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_PATIENTSTATUSMODIFIER) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_PATIENTSTATUSMODIFIER)).iterator().next() : null, PatientStatusModifierValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_ORGANIZATION) : null, CuraHospitalEncounterFHIR.EXTURL_ORGANIZATION, 1);
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_ORGANIZATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_TREATMENTENDDATE) : null, CuraHospitalEncounterFHIR.EXTURL_TREATMENTENDDATE, 1);
        ourTreatmentEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_TREATMENTENDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_TREATMENTENDDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_EXPECTEDDISCHARGEDATE) : null, CuraHospitalEncounterFHIR.EXTURL_EXPECTEDDISCHARGEDATE, 1);
        ourExpectedDischargeDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_EXPECTEDDISCHARGEDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_EXPECTEDDISCHARGEDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_EXPECTEDTREATMENTENDDATE) : null, CuraHospitalEncounterFHIR.EXTURL_EXPECTEDTREATMENTENDDATE, 1);
        ourExpectedTreatmentEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_EXPECTEDTREATMENTENDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_EXPECTEDTREATMENTENDDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_TREATMENTRESUMEDDATE) : null, CuraHospitalEncounterFHIR.EXTURL_TREATMENTRESUMEDDATE, 1);
        ourTreatmentResumedDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_TREATMENTRESUMEDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_TREATMENTRESUMEDDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONREPORT) : null, CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONREPORT, 1);
        ourManualAdmissionReport = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONREPORT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONREPORT)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONDESCRIPTION) : null, CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONDESCRIPTION, 1);
        ourManualAdmissionDescription = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONDESCRIPTION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONDESCRIPTION)).iterator().next() : null, StringDt.class, this);

        // Status and patient
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraHospitalEncounterFHIR.FIELD_STATUS), CuraHospitalEncounterFHIR.FIELD_STATUS, 1);
        // Status may arrive as a single value or as a list. After the size check the list can hold
        // at most one entry, and get(0) takes it.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(CuraHospitalEncounterFHIR.FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(CuraHospitalEncounterFHIR.FIELD_STATUS)).get(0) : valueMap.get(CuraHospitalEncounterFHIR.FIELD_STATUS), EncounterStateEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraHospitalEncounterFHIR.FIELD_PATIENT), CuraHospitalEncounterFHIR.FIELD_PATIENT, 1);
        // This unwraps the same single-value-or-list shape as status. The result replaces any
        // existing patient reference, including one set through setPatientReference.
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraHospitalEncounterFHIR.FIELD_PATIENT) instanceof List ? ((List<?>) valueMap.get(CuraHospitalEncounterFHIR.FIELD_PATIENT)).get(0) : valueMap.get(CuraHospitalEncounterFHIR.FIELD_PATIENT), ResourceReferenceDt.class, this);

        // Period
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraHospitalEncounterFHIR.FIELD_PERIOD), CuraHospitalEncounterFHIR.FIELD_PERIOD, 1);
        // The period replaces any earlier value. A map with no period key yields whatever
        // getValueFromObject returns for null.
        ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraHospitalEncounterFHIR.FIELD_PERIOD) instanceof List ? ((List<?>) valueMap.get(CuraHospitalEncounterFHIR.FIELD_PERIOD)).get(0) : valueMap.get(CuraHospitalEncounterFHIR.FIELD_PERIOD), PeriodDt.class, this);

        // This runs after every known extension has been read. Its list must name every url
        // consumed above; a url left out here is handled as unknown in addition to being read into
        // its field.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                CuraHospitalEncounterFHIR.EXTURL_ISSYSTEMCREATEDENCOUNTER,
                CuraHospitalEncounterFHIR.EXTURL_EPISODEOFCAREIDENTIFIER,
                CuraHospitalEncounterFHIR.EXTURL_ADMISSIONCREATEDDATE,
                CuraHospitalEncounterFHIR.EXTURL_PATIENTSTATUSMODIFIER,
                CuraHospitalEncounterFHIR.EXTURL_ORGANIZATION,
                CuraHospitalEncounterFHIR.EXTURL_TREATMENTENDDATE,
                CuraHospitalEncounterFHIR.EXTURL_EXPECTEDDISCHARGEDATE,
                CuraHospitalEncounterFHIR.EXTURL_EXPECTEDTREATMENTENDDATE,
                CuraHospitalEncounterFHIR.EXTURL_TREATMENTRESUMEDDATE,
                CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONREPORT,
                CuraHospitalEncounterFHIR.EXTURL_MANUALADMISSIONDESCRIPTION), valueMap);
    }

    /**
     * Get the id of the patient (as specified by {@link #FIELD_PATIENT})
     *
     * @return The identifier of the Citizen.
     */
    @Override
    public IdDt getPatientReference() {
        // This goes through _getPatient, so reading the reference creates an empty patient element
        // when none exists.
        return _getPatient().getReference();
    }

    /**
     * Set the id of the patient (as specified by {@link #FIELD_PATIENT})
     *
     * @param id The identifier of the Patient.
     */
    @Override
    public void setPatientReference(IdDt id) {
        // This keeps any other content already in the patient element and replaces only its
        // reference.
        _getPatient().setReference(id);
    }

    /**
     * Collects the non-empty string values of the element matching the given search parameter.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // The result is a fresh list that may be empty. An unknown parameter name falls to the
        // default branch and yields no values.
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // The id is added only when it is present; getId is expected to be non-null here.
                if (!getId().isEmpty())
                    values.add(getId().getValue());
                break;

            case CuraHospitalEncounterFHIR.FIELD_PATIENT:
            // "subject" is accepted as an alias and yields the same patient reference value.
            case "subject":
                if (ourPatient != null)
                    values.add(ourPatient.getReference().getValue());
                break;

            case CuraHospitalEncounterFHIR.FIELD_PERIOD:
                if (ourPeriod != null)
                    values.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                break;

            case "period.start":
                // The start and end branches return only that side. Either may be null and is then
                // dropped at the end.
                if (ourPeriod != null)
                    values.add(ourPeriod.getStartElement().getValueAsString());
                break;

            case "period.end":
                if (ourPeriod != null)
                    values.add(ourPeriod.getEndElement().getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_STATUS:
                if (ourStatus != null)
                    values.add(ourStatus.getValue());
                break;

            case CuraHospitalEncounterFHIR.FIELD_ADMISSIONCREATEDDATE:
                if (ourAdmissionCreatedDate != null)
                    values.add(ourAdmissionCreatedDate.getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_EPISODEOFCAREIDENTIFIER:
                // Text-valued children are rendered with toString, while date children use
                // getValueAsString.
                if (ourEpisodeOfCareIdentifier != null)
                    values.add(ourEpisodeOfCareIdentifier.toString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_ISSYSTEMCREATEDENCOUNTER:
                if (ourIsSystemCreatedEncounter != null)
                    values.add(ourIsSystemCreatedEncounter.getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_PATIENTSTATUSMODIFIER:
                if (ourPatientStatusModifier != null)
                    values.add(ourPatientStatusModifier.getValue());
                break;

            case CuraHospitalEncounterFHIR.FIELD_ORGANIZATION:
                // Reference-valued children contribute the reference text, which is null when only
                // an empty element was materialized.
                if (ourOrganization != null)
                    values.add(ourOrganization.getReference().getValue());
                break;

            case CuraHospitalEncounterFHIR.FIELD_TREATMENTENDDATE:
                if (ourTreatmentEndDate != null)
                    values.add(ourTreatmentEndDate.getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_EXPECTEDDISCHARGEDATE:
                if (ourExpectedDischargeDate != null)
                    values.add(ourExpectedDischargeDate.getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_EXPECTEDTREATMENTENDDATE:
                if (ourExpectedTreatmentEndDate != null)
                    values.add(ourExpectedTreatmentEndDate.getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_TREATMENTRESUMEDDATE:
                if (ourTreatmentResumedDate != null)
                    values.add(ourTreatmentResumedDate.getValueAsString());
                break;

            case CuraHospitalEncounterFHIR.FIELD_MANUALADMISSIONREPORT:
                if (ourManualAdmissionReport != null)
                    values.add(ourManualAdmissionReport.getReference().getValue());
                break;

            case CuraHospitalEncounterFHIR.FIELD_MANUALADMISSIONDESCRIPTION:
                if (ourManualAdmissionDescription != null)
                    values.add(ourManualAdmissionDescription.toString());
                break;

            default:
                break;
        }

        // Only entries that are wholly null, the literal text "null" or empty are dropped. A
        // combined period value keeps an embedded "null" when one side is unset, for example
        // "<start>|null".
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        // The base Encounter accessors that this profile does not use all throw. Callers must use
        // the _get/_set methods; generic code that calls base Encounter getters such as
        // getPatient, getPeriod or getStatus fails on this type.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getTypeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DurationDt getLength() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PeriodDt getPeriod() {
        // getPeriod throws even though the profile keeps a period. Read it through _getPeriod
        // instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addEpisodeOfCare() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addIncomingReferral() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addIndication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAppointment() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPartOf() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // The patient is reachable only through _getPatient, getPatientReference and
        // setPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getServiceProvider() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter addLocation(Location theLocation) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter addParticipant(Participant theParticipant) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter addReason(CodeableConceptDt theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter addStatusHistory(StatusHistory theStatusHistory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter addType(CodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setAppointment(ResourceReferenceDt theAppointment) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setClassElement(EncounterClassEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setClassElement(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setEpisodeOfCare(List theEpisodeOfCare) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setHospitalization(Hospitalization theHospitalization) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setIncomingReferral(List theIncomingReferral) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setIndication(List theIndication) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setLength(DurationDt theLength) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setLocation(List theLocation) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setPartOf(ResourceReferenceDt thePartOf) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setParticipant(List theParticipant) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setPatient(ResourceReferenceDt thePatient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setPeriod(PeriodDt thePeriod) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setPriority(CodeableConceptDt thePriority) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setReason(List theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setServiceProvider(ResourceReferenceDt theServiceProvider) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setStatus(EncounterStateEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setStatusHistory(List theStatusHistory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Encounter setType(List theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Hospitalization getHospitalization() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location addLocation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location getLocationFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Participant addParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Participant getParticipantFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StatusHistory addStatusHistory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StatusHistory getStatusHistoryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getClassElementElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getClassElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        // getStatus and getStatusElement throw as well. Use _getStatus, which always returns a
        // bound element.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getEpisodeOfCare() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIncomingReferral() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIndication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getLocation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getStatusHistory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraHospitalEncounter wrap() {
        // This creates a new wrapper around this very instance on each call; it does not copy the
        // resource.
        return new CuraHospitalEncounter(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality rests on the resource id alone. An instance with an empty id equals only
        // itself, so two unsaved encounters with the same content still compare unequal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraHospitalEncounterFHIR that = (CuraHospitalEncounterFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // This agrees with equals: objects that are equal share an id and so share a hash.
        // Changing the id after the object is put in a hash set or map strands it there.
        return Objects.hashCode(getId());
    }
}
