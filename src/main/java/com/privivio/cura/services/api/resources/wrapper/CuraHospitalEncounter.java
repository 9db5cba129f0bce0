/*
 * Wraps an encounter FHIR resource object so callers read and write its fields through plain Java
 * types such as Boolean, String, Date, enums and Reference wrappers, while the wrapped object
 * holds all the state. The constructor makes sure the object carries this class's profile before
 * any accessor runs. Every setter converts its argument to the matching FHIR datatype, or passes
 * null, and returns the wrapper so calls can be chained. Static search parameter names, client
 * parameters and includes are all built from the same field name strings, and a lazily built
 * static map resolves a query key to its client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraHospitalEncounterFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PatientStatusModifierValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * The inherited fhir field holds the wrapped resource; getters read from it on each call and this
 * class caches nothing of its own.
 */
public class CuraHospitalEncounter extends FhirWrapper<CuraHospitalEncounterFHIR> {

  /**
   * FHIR_NAME is the resource type used as the prefix of the include strings, and FHIR_PROFILE is
   * the profile the constructor adds or requires.
   */
  public static final String FHIR_ID = "CuraHospitalEncounter";
  public static final String FHIR_NAME = "Encounter";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHospitalEncounter";

  // Constructor

  public CuraHospitalEncounter() {
    // A null argument makes the other constructor create an empty resource, so the no-argument
    // form yields a fresh encounter already tagged with the main profile.
    this(null);
  }

  public CuraHospitalEncounter(CuraHospitalEncounterFHIR curaHospitalEncounterFHIR) {
    super(
        curaHospitalEncounterFHIR == null
            ? new CuraHospitalEncounterFHIR()
            : curaHospitalEncounterFHIR);
    // Runs after super so that fhir is already set; a passed-in resource whose profile list lacks
    // the main profile makes construction fail with IllegalStateException.
    registerProfile();
  }

  /** Adds the main profile if no profile is set, otherwise requires it to be present. */
  private void registerProfile() {
    // Profiles are compared as plain strings taken from the primitive values in the resource meta.
    List<String> profiles =
        fhir.getMeta().getProfile().stream()
            .map(IPrimitiveType::getValue)
            .collect(Collectors.toList());
    // A new resource with no profiles gets FHIR_PROFILE added, leaving a list of exactly one
    // entry.
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      // Other profiles may sit alongside the main one, but a list holding only some other profile
      // throws, while a list that also holds FHIR_PROFILE passes unchanged.
      if (!profiles.contains(getFhirProfile())) {
        throw new IllegalStateException("Main profile not among profiles " + profiles);
      }
    }
  }

  @Override
  public Reference<CuraHospitalEncounter> getReference() {
    // Builds a new Reference pointing at this wrapper on each call.
    return new Reference<>(this);
  }

  @Override
  public String getFhirName() {
    return FHIR_NAME;
  }

  @Override
  public String getFhirId() {
    return FHIR_ID;
  }

  @Override
  public String getFhirProfile() {
    return FHIR_PROFILE;
  }

  // **** FIELDS ****

  public static final String FIELD_ISSYSTEMCREATEDENCOUNTER = "isSystemCreatedEncounter";
  /**
   * Each field name string is reused as search parameter key, client param name, include target
   * and client param map key, so renaming one changes all of these together.
   */
  public static final String FIELD_EPISODEOFCAREIDENTIFIER = "episodeOfCareIdentifier";
  public static final String FIELD_ADMISSIONCREATEDDATE = "admissionCreatedDate";
  public static final String FIELD_PATIENTSTATUSMODIFIER = "patientStatusModifier";
  public static final String FIELD_ORGANIZATION = "organization";
  public static final String FIELD_TREATMENTENDDATE = "treatmentEndDate";
  public static final String FIELD_EXPECTEDDISCHARGEDATE = "expectedDischargeDate";
  public static final String FIELD_EXPECTEDTREATMENTENDDATE = "expectedTreatmentEndDate";
  public static final String FIELD_TREATMENTRESUMEDDATE = "treatmentResumedDate";
  public static final String FIELD_MANUALADMISSIONREPORT = "manualAdmissionReport";
  public static final String FIELD_MANUALADMISSIONDESCRIPTION = "manualAdmissionDescription";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_PERIOD = "period";

  // The actual single resources

  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/encounter-state";
  /**
   * Value set URLs for the two coded fields; the setters bind codes through the enums'
   * VALUESET_BINDER rather than reading these strings.
   */
  public static final String VS_PATIENTSTATUSMODIFIER =
      "http://curafhir.dk/vs/patientStatusModifier-valueSet";

  /**
   * Each definition pairs a prefixed name, such as Encounter-isSystemCreatedEncounter, with an
   * Encounter.<field> path, while the SP_ constant itself is the bare field name used as the query
   * key.
   */
  @SearchParamDefinition(
      name = "Encounter-" + FIELD_ISSYSTEMCREATEDENCOUNTER,
      path = "Encounter."+FIELD_ISSYSTEMCREATEDENCOUNTER)
  public static final String SP_ISSYSTEMCREATEDENCOUNTER = FIELD_ISSYSTEMCREATEDENCOUNTER;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_EPISODEOFCAREIDENTIFIER,
      path = "Encounter."+FIELD_EPISODEOFCAREIDENTIFIER)
  public static final String SP_EPISODEOFCAREIDENTIFIER = FIELD_EPISODEOFCAREIDENTIFIER;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_ADMISSIONCREATEDDATE,
      path = "Encounter."+FIELD_ADMISSIONCREATEDDATE)
  public static final String SP_ADMISSIONCREATEDDATE = FIELD_ADMISSIONCREATEDDATE;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_PATIENTSTATUSMODIFIER,
      path = "Encounter."+FIELD_PATIENTSTATUSMODIFIER)
  public static final String SP_PATIENTSTATUSMODIFIER = FIELD_PATIENTSTATUSMODIFIER;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_ORGANIZATION,
      path = "Encounter."+FIELD_ORGANIZATION)
  public static final String SP_ORGANIZATION = FIELD_ORGANIZATION;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_TREATMENTENDDATE,
      path = "Encounter."+FIELD_TREATMENTENDDATE)
  public static final String SP_TREATMENTENDDATE = FIELD_TREATMENTENDDATE;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_EXPECTEDDISCHARGEDATE,
      path = "Encounter."+FIELD_EXPECTEDDISCHARGEDATE)
  public static final String SP_EXPECTEDDISCHARGEDATE = FIELD_EXPECTEDDISCHARGEDATE;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_EXPECTEDTREATMENTENDDATE,
      path = "Encounter."+FIELD_EXPECTEDTREATMENTENDDATE)
  public static final String SP_EXPECTEDTREATMENTENDDATE = FIELD_EXPECTEDTREATMENTENDDATE;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_TREATMENTRESUMEDDATE,
      path = "Encounter."+FIELD_TREATMENTRESUMEDDATE)
  public static final String SP_TREATMENTRESUMEDDATE = FIELD_TREATMENTRESUMEDDATE;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_MANUALADMISSIONREPORT,
      path = "Encounter."+FIELD_MANUALADMISSIONREPORT)
  public static final String SP_MANUALADMISSIONREPORT = FIELD_MANUALADMISSIONREPORT;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_MANUALADMISSIONDESCRIPTION,
      path = "Encounter."+FIELD_MANUALADMISSIONDESCRIPTION)
  public static final String SP_MANUALADMISSIONDESCRIPTION = FIELD_MANUALADMISSIONDESCRIPTION;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_STATUS,
      path = "Encounter."+FIELD_STATUS)
  public static final String SP_STATUS = FIELD_STATUS;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_PATIENT,
      path = "Encounter."+FIELD_PATIENT)
  public static final String SP_PATIENT = FIELD_PATIENT;

  @SearchParamDefinition(
      name = "Encounter-" + FIELD_PERIOD,
      path = "Encounter."+FIELD_PERIOD)
  public static final String SP_PERIOD = FIELD_PERIOD;

  /**
   * The period bounds get their own parameters: name Encounter-period-end, path
   * Encounter.period.end and query key period-end, the same key the client param map uses.
   */
  @SearchParamDefinition(
      name = "Encounter-period-end",
      path = "Encounter."+FIELD_PERIOD + ".end")
  public static final String SP_PERIOD_END = FIELD_PERIOD + "-end";

  @SearchParamDefinition(
      name = "Encounter-period-start",
      path = "Encounter."+FIELD_PERIOD + ".start")
  public static final String SP_PERIOD_START = FIELD_PERIOD + "-start";

  // Client params

  public static final TokenClientParam ISSYSTEMCREATEDENCOUNTER =
      new TokenClientParam(FIELD_ISSYSTEMCREATEDENCOUNTER);
  /**
   * Client params are typed by how each value is queried: dates use DateClientParam, references
   * FhirReferenceClientParam, the Boolean flag a token param, and the text and coded fields a
   * string param.
   */
  public static final StringClientParam EPISODEOFCAREIDENTIFIER =
      new StringClientParam(FIELD_EPISODEOFCAREIDENTIFIER);
  public static final DateClientParam ADMISSIONCREATEDDATE =
      new DateClientParam(FIELD_ADMISSIONCREATEDDATE);
  public static final StringClientParam PATIENTSTATUSMODIFIER =
      new StringClientParam(FIELD_PATIENTSTATUSMODIFIER);
  public static final FhirReferenceClientParam ORGANIZATION =
      new FhirReferenceClientParam(FIELD_ORGANIZATION);
  public static final DateClientParam TREATMENTENDDATE =
      new DateClientParam(FIELD_TREATMENTENDDATE);
  public static final DateClientParam EXPECTEDDISCHARGEDATE =
      new DateClientParam(FIELD_EXPECTEDDISCHARGEDATE);
  public static final DateClientParam EXPECTEDTREATMENTENDDATE =
      new DateClientParam(FIELD_EXPECTEDTREATMENTENDDATE);
  public static final DateClientParam TREATMENTRESUMEDDATE =
      new DateClientParam(FIELD_TREATMENTRESUMEDDATE);
  public static final FhirReferenceClientParam MANUALADMISSIONREPORT =
      new FhirReferenceClientParam(FIELD_MANUALADMISSIONREPORT);
  public static final StringClientParam MANUALADMISSIONDESCRIPTION =
      new StringClientParam(FIELD_MANUALADMISSIONDESCRIPTION);
  public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
  public static final FhirReferenceClientParam PATIENT =
      new FhirReferenceClientParam(FIELD_PATIENT);
  public static final DateClientParam PERIOD = new DateClientParam(FIELD_PERIOD);
  /**
   * The start and end params use the period-start and period-end keys, equal to SP_PERIOD_START
   * and SP_PERIOD_END, so lookups by either constant hit the map.
   */
  public static final DateClientParam PERIOD_START =
      new DateClientParam(FIELD_PERIOD + "-start");
  public static final DateClientParam PERIOD_END =
      new DateClientParam(FIELD_PERIOD + "-end");

  /**
   * Include specs take the form resource type, colon, reference field, e.g.
   * Encounter:organization, and exist only for the three reference fields.
   */
  public static final Include INCLUDE_ORGANIZATION =
      new Include(FHIR_NAME + ":" + FIELD_ORGANIZATION);
  public static final Include INCLUDE_MANUALADMISSIONREPORT =
      new Include(FHIR_NAME + ":" + FIELD_MANUALADMISSIONREPORT);
  public static final Include INCLUDE_PATIENT = new Include(FHIR_NAME + ":" + FIELD_PATIENT);

  // **** END OF FIELDS ****

  // ** *****Start of getters and setters
  public Boolean getIsSystemCreatedEncounter() {
    // No default is substituted here; the result is whatever the wrapped datatype's getValue
    // returns.
    return fhir._getIsSystemCreatedEncounter().getValue();
  }

  public CuraHospitalEncounter setIsSystemCreatedEncounter(Boolean theValue) {
    // A non-null value is wrapped in a fresh BooleanDt and null is handed on unchanged to the
    // resource setter; the String and Date setters below follow the same pattern.
    fhir._setIsSystemCreatedEncounter(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  public String getEpisodeOfCareIdentifier() {
    return fhir._getEpisodeOfCareIdentifier().getValue();
  }

  public CuraHospitalEncounter setEpisodeOfCareIdentifier(String theValue) {
    fhir._setEpisodeOfCareIdentifier(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  public Date getAdmissionCreatedDate() {
    return fhir._getAdmissionCreatedDate().getValue();
  }

  public CuraHospitalEncounter setAdmissionCreatedDate(Date theValue) {
    fhir._setAdmissionCreatedDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public PatientStatusModifierValueSet getPatientStatusModifier() {
    // An empty bound code yields null before getValueAsEnum is called, so an absent modifier reads
    // as null instead of going through the enum lookup.
    return fhir._getPatientStatusModifier().isEmpty() ? null :
        fhir._getPatientStatusModifier().getValueAsEnum();
  }

  public CuraHospitalEncounter setPatientStatusModifier(PatientStatusModifierValueSet theValue) {
    // Binds the enum through its VALUESET_BINDER so the stored code can be turned back into the
    // same enum on later reads.
    fhir._setPatientStatusModifier(
        theValue == null ? null : new BoundCodeDt<>(PatientStatusModifierValueSet.VALUESET_BINDER,
            theValue));
    return this;
  }

  public Reference<CuraExternalOrganization> getOrganization() {
    // Wraps the stored reference datatype in a new Reference object on every call; no wrapper is
    // cached.
    return new Reference<>(fhir._getOrganization());
  }

  public CuraHospitalEncounter setOrganization(Reference<CuraExternalOrganization> theValue) {
    // Stores the datatype returned by getBaseDt of the given Reference, or null when the Reference
    // itself is null.
    fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  public Date getTreatmentEndDate() {
    return fhir._getTreatmentEndDate().getValue();
  }

  public CuraHospitalEncounter setTreatmentEndDate(Date theValue) {
    // Dates are stored as DateTimeDt, a date-time type rather than a date-only one, as in the
    // other date setters.
    fhir._setTreatmentEndDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public Date getExpectedDischargeDate() {
    return fhir._getExpectedDischargeDate().getValue();
  }

  public CuraHospitalEncounter setExpectedDischargeDate(Date theValue) {
    fhir._setExpectedDischargeDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public Date getExpectedTreatmentEndDate() {
    return fhir._getExpectedTreatmentEndDate().getValue();
  }

  public CuraHospitalEncounter setExpectedTreatmentEndDate(Date theValue) {
    fhir._setExpectedTreatmentEndDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public Date getTreatmentResumedDate() {
    return fhir._getTreatmentResumedDate().getValue();
  }

  public CuraHospitalEncounter setTreatmentResumedDate(Date theValue) {
    fhir._setTreatmentResumedDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public Reference<CuraCommunicationRequest> getManualAdmissionReport() {
    return new Reference<>(fhir._getManualAdmissionReport());
  }

  public CuraHospitalEncounter setManualAdmissionReport(
      Reference<CuraCommunicationRequest> theValue) {
    fhir._setManualAdmissionReport(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  public String getManualAdmissionDescription() {
    return fhir._getManualAdmissionDescription().getValue();
  }

  public CuraHospitalEncounter setManualAdmissionDescription(String theValue) {
    fhir._setManualAdmissionDescription(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  // Status

  public EncounterStateEnum getStatus() {
    // Same empty check as the modifier: an empty status code reads as null.
    return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
  }

  public CuraHospitalEncounter setStatus(EncounterStateEnum theValue) {
    fhir._setStatus(
        theValue == null ? null : new BoundCodeDt<>(EncounterStateEnum.VALUESET_BINDER, theValue));
    return this;
  }

  // Patient

  public Reference<CuraCitizen> getCitizen() {
    // The Java name says citizen, but the data lives in the resource's patient field, which the
    // PATIENT client param and INCLUDE_PATIENT also target.
    return new Reference<>(fhir._getPatient());
  }

  public CuraHospitalEncounter setCitizen(Reference<CuraCitizen> theValue) {
    fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  // Period

  public Period getPeriod() {
    // Returns a new Period wrapper around the stored period datatype on each call.
    return new Period(fhir._getPeriod());
  }

  public CuraHospitalEncounter setPeriod(Period theValue) {
    fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates to the wrapped resource object; nothing is computed here.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  // ***** Client params *****

  /**
   * Lazily initialized by getClientParamMap.
   */
  private static Map<String, IParam> clientParamMap;

  private static void initClientParamMap() {
    // Keys are the bare field names, matching the SP_ constants rather than the Encounter-
    // prefixed definition names, so "status" finds STATUS while "Encounter-status" finds nothing.
    clientParamMap = new HashMap<>();
    // _id maps to the inherited RES_ID param so a lookup by resource id works alongside the
    // encounter fields.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put(FIELD_ISSYSTEMCREATEDENCOUNTER, ISSYSTEMCREATEDENCOUNTER);
    clientParamMap.put(FIELD_EPISODEOFCAREIDENTIFIER, EPISODEOFCAREIDENTIFIER);
    clientParamMap.put(FIELD_ADMISSIONCREATEDDATE, ADMISSIONCREATEDDATE);
    clientParamMap.put(FIELD_PATIENTSTATUSMODIFIER, PATIENTSTATUSMODIFIER);
    clientParamMap.put(FIELD_ORGANIZATION, ORGANIZATION);
    clientParamMap.put(FIELD_TREATMENTENDDATE, TREATMENTENDDATE);
    clientParamMap.put(FIELD_EXPECTEDDISCHARGEDATE, EXPECTEDDISCHARGEDATE);
    clientParamMap.put(FIELD_EXPECTEDTREATMENTENDDATE, EXPECTEDTREATMENTENDDATE);
    clientParamMap.put(FIELD_TREATMENTRESUMEDDATE, TREATMENTRESUMEDDATE);
    clientParamMap.put(FIELD_MANUALADMISSIONREPORT, MANUALADMISSIONREPORT);
    clientParamMap.put(FIELD_MANUALADMISSIONDESCRIPTION, MANUALADMISSIONDESCRIPTION);
    clientParamMap.put(FIELD_STATUS, STATUS);
    clientParamMap.put(FIELD_PATIENT, PATIENT);
    clientParamMap.put(FIELD_PERIOD, PERIOD);
    clientParamMap.put(FIELD_PERIOD + "-start", PERIOD_START);
    clientParamMap.put(FIELD_PERIOD + "-end", PERIOD_END);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for any name not in the map, as HashMap.get does, e.g. for an unknown or
    // misspelled parameter.
    return getClientParamMap().get(searchParam);
  }

  public static synchronized Map<String, IParam> getClientParamMap() {
    // The map is built on first use and never rebuilt, so its entries reflect the static client
    // params at that time. The method is synchronized, so the map is built once and seen only
    // when filled.
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // Each call returns a new unmodifiable view over the single shared map, so callers can read
    // the entries but not alter them.
    return Collections.unmodifiableMap(clientParamMap);
  }

}
