package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIIFunctioningConditionAreaFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for a functioning condition area, stored as a FHIR Condition.
 */
@SuppressWarnings("serial")
public class FSIIIFunctioningConditionArea
    extends FhirWrapper<FSIIIFunctioningConditionAreaFHIR>
    implements SupportsIsRelevant, AssessmentConditionArea,
        AssessmentConditionAreaFollowup {
  /**
   *
   * Default constructor.
   *
   */
  public FSIIIFunctioningConditionArea() {
    // Same as passing null: starts from an empty resource, which then receives the main profile.
    this(null);
  }

  /**
   *
   * Constructor with baseDt.
   *
   */
  public FSIIIFunctioningConditionArea(
      FSIIIFunctioningConditionAreaFHIR baseDt
  ) {
    // A null argument gets a fresh empty resource, so the profile check below and every getter
    // always have a non-null fhir to work on.
    super(baseDt == null ? new FSIIIFunctioningConditionAreaFHIR() : baseDt);
    // Must run after super() has stored the resource, because registerProfile reads fhir.
    registerProfile();
  }

  /**
   *
   * Registers the correct profile.
   *
   */
  private void registerProfile() {
    // Collects the profile URIs already present on the wrapped resource so an incoming resource
    // can be checked against this wrapper's profile.
    List<String> profiles = fhir
        .getMeta()
        .getProfile()
        .stream()
        .map(p -> p.getValue())
        .collect(Collectors.toList());
    // A resource with no profiles is treated as new and gets this wrapper's profile. A resource
    // carrying other profiles but not this one is rejected, so a resource of another profile can't
    // be wrapped here by mistake.
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else if (!profiles.contains(getFhirProfile())) {
      // Thrown from the constructor, so wrapping a resource whose profiles omit FHIR_PROFILE fails
      // at construction time, not on a later read.
      throw new IllegalStateException(
          "Main profile not among profiles " + profiles
      );
    }
  }

  /**
   * Creates a reference that points to this wrapper.
   */
  @Override
  public Reference<FSIIIFunctioningConditionArea> getReference() {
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

  /**
   * The wrapped resource type. FHIR_ID and FHIR_PROFILE identify this particular Condition
   * profile.
   */
  public static final String FHIR_NAME = "Condition";
  public static final String FHIR_ID = "FSIIIFunctioningConditionArea";
  public static final String FHIR_PROFILE =
      "http://curafhir.dk/p/FSIIIFunctioningConditionArea";

  // -----------------
  // Field names
  // -----------------

  /** Flag to indicate if the record is relevant */
  public static final String FIELD_ISRELEVANT = "isRelevant";
  /** Follow-up information on the condition. */
  public static final String FIELD_FOLLOWUP = "followUp";
  /** Citizen for whom the condition is asserted */
  public static final String FIELD_PATIENT = "patient";
  /** Identification of the condition, problem or diagnosis */
  public static final String FIELD_CODE = "code";
  /** Verification status */
  public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
  /** Date when the condition went away. */
  public static final String FIELD_ABATEMENT = "abatement";
  /** Notes regarding the condition. */
  public static final String FIELD_NOTES = "notes";

  // -----------------
  // Search parameter names
  // -----------------

  /** Flag to indicate if the record is relevant */
  @SearchParamDefinition(name = "Condition-isRelevant", path = "Condition.isRelevant")
  public static final String SP_ISRELEVANT = "isRelevant";
  /** The responsible follow-up organization */
  @SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path = "Condition.followUp.responsibleFollowupOrganization")
  public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION =
      "followUp.responsibleFollowupOrganization";
  /** The follow-up date */
  @SearchParamDefinition(name = "Condition-followUp-followupDate", path = "Condition.followUp.followupDate")
  public static final String SP_FOLLOWUP_FOLLOWUPDATE =
      "followUp.followupDate";
  /** Citizen for whom the condition is asserted */
  @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
  public static final String SP_PATIENT = "patient";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
  public static final String SP_CODE = "code";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
  public static final String SP_CODE_CODING = "code.coding";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
  public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
  public static final String SP_CODE_CODING_VERSION = "code.coding.version";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
  public static final String SP_CODE_CODING_CODE = "code.coding.code";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
  public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
  public static final String SP_CODE_CODING_USERSELECTED =
      "code.coding.userSelected";
  /** Identification of the condition, problem or diagnosis */
  @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
  public static final String SP_CODE_TEXT = "code.text";
  /** Verification status */
  @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
  public static final String SP_VERIFICATIONSTATUS = "verificationStatus";
  /** Date when the condition went away. */
  @SearchParamDefinition(name = "Condition-abatement", path = "Condition.abatement")
  public static final String SP_ABATEMENT = "abatement";
  /** Notes regarding the condition. */
  @SearchParamDefinition(name = "Condition-notes", path = "Condition.notes")
  public static final String SP_NOTES = "notes";

  // -----------------
  // Value set uris
  // -----------------

  /**
   *
   * Url of the value set for the verification status.
   *
   */
  public static final String VS_VERIFICATIONSTATUS =
      "http://hl7.org/fhir/ValueSet/condition-ver-status";

  // -----------------
  // Client params for searching
  // -----------------

  /** Flag indicating if the record is relevant */
  public static final TokenClientParam ISRELEVANT =
      new TokenClientParam(SP_ISRELEVANT);
  /**
   * The responsible follow-up organization
   *
   */
  public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION =
      new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
  /** The follow-up date */
  public static final DateClientParam FOLLOWUP_FOLLOWUPDATE =
      new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);
  /** Citizen for whom the condition is asserted */
  public static final FhirReferenceClientParam PATIENT =
      new FhirReferenceClientParam(SP_PATIENT);
  /** Identification of the condition, problem or diagnosis */
  public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
  /**
   * These coding parameters share the search name of the matching SP_ constant, which is also the
   * key used in the client param map.
   */
  public static final TokenClientParam CODE_CODING =
      new TokenClientParam(SP_CODE_CODING);
  public static final UriClientParam CODE_CODING_SYSTEM =
      new UriClientParam(SP_CODE_CODING_SYSTEM);
  public static final StringClientParam CODE_CODING_VERSION =
      new StringClientParam(SP_CODE_CODING_VERSION);
  public static final StringClientParam CODE_CODING_CODE =
      new StringClientParam(SP_CODE_CODING_CODE);
  public static final StringClientParam CODE_CODING_DISPLAY =
      new StringClientParam(SP_CODE_CODING_DISPLAY);
  public static final TokenClientParam CODE_CODING_USERSELECTED =
      new TokenClientParam(SP_CODE_CODING_USERSELECTED);
  public static final StringClientParam CODE_TEXT =
      new StringClientParam(SP_CODE_TEXT);
  /** Verification status */
  public static final StringClientParam VERIFICATIONSTATUS =
      new StringClientParam(SP_VERIFICATIONSTATUS);
  /** Date when the condition went away. */
  public static final DateClientParam ABATEMENT =
      new DateClientParam(SP_ABATEMENT);
  /** Notes regarding the condition. */
  public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);

  // -----------------
  // Include parameters for searching
  // -----------------

  @SuppressWarnings("javadoc")
  public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION =
      new Include("Condition:" + SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

  /**
   * Include string is "Condition:" followed by the search parameter name, e.g.
   * "Condition:patient".
   */
  @SuppressWarnings("javadoc")
  public static final Include INCLUDE_PATIENT =
      new Include("Condition:" + SP_PATIENT);

  // -----------------
  // get / set
  // -----------------

  /** Flag to indicate if the record is relevant */
  @Override
  public Boolean getIsRelevant() {
    // Returns the Boolean held by the wrapped element and may be null when the flag was never set.
    return fhir._getIsRelevant().getValue();
  }

  /** Flag to indicate if the record is relevant */
  @Override
  public FSIIIFunctioningConditionArea setIsRelevant(Boolean theValue) {
    // Null clears the element. Any other value is stored as a new BooleanDt.
    this.fhir._setIsRelevant(
        theValue == null
            ? null
            : new BooleanDt(theValue)
    );
    return this;
  }

  /** Follow-up information on the condition. */
  @Override
  public FollowUp getFollowUp() {
    // A new FollowUp wrapper is built on each call around the current follow-up element of the
    // resource.
    return new FollowUp(fhir._getFollowUp());
  }

  /** Follow-up information on the condition. */
  public FSIIIFunctioningConditionArea setFollowUp(FollowUp theValue) {
    // Stores the wrapped element of the given FollowUp; null clears the follow-up.
    this.fhir._setFollowUp(
        theValue == null
            ? null
            : theValue.getBaseDt()
    );
    return this;
  }

  /** Citizen for whom the condition is asserted */
  @Override
  public Reference<CuraCitizen> getCitizen() {
    // The returned Reference wraps the resource's patient element.
    return new Reference<CuraCitizen>(fhir._getPatient());
  }

  /** Citizen for whom the condition is asserted */
  @Override
  public FSIIIFunctioningConditionArea setCitizen(
      Reference<CuraCitizen> theValue
  ) {
    // Stores the element held by the given Reference; null clears the patient.
    this.fhir._setPatient(
        theValue == null
            ? null
            : theValue.getBaseDt()
    );
    return this;
  }

  /** Identification of the condition, problem or diagnosis */
  @Override
  public CodeableConceptDt getCode() {
    return fhir._getCode();
  }

  /** Identification of the condition, problem or diagnosis */
  @Override
  public FSIIIFunctioningConditionArea setCode(CodeableConceptDt theValue) {
    // The passed CodeableConceptDt is handed directly to the resource.
    this.fhir._setCode(theValue);
    return this;
  }

  /** Verification status */
  public ConditionVerificationStatusEnum getVerificationStatus() {
    // An empty verification status yields null, not an enum value, so callers can tell "not set"
    // apart from any real status.
    return fhir._getVerificationStatus().isEmpty()
        ? null
        : fhir
            ._getVerificationStatus()
            .getValueAsEnum();
  }

  /** Date when the condition went away. */
  public Date getAbatement() {
    return fhir._getAbatement().getValue();
  }

  /** Date when the condition went away. */
  public FSIIIFunctioningConditionArea setAbatement(Date theValue) {
    // A Date is stored as a DateTimeDt; null clears the abatement.
    this.fhir._setAbatement(
        theValue == null
            ? null
            : new DateTimeDt(theValue)
    );
    return this;
  }

  /** Notes regarding the condition. */
  public String getNotes() {
    return fhir._getNotes().getValue();
  }

  /** Notes regarding the condition. */
  public FSIIIFunctioningConditionArea setNotes(String theValue) {
    // Null clears the notes. Any other string is wrapped in a StringDt.
    this.fhir._setNotes(
        theValue == null
            ? null
            : new StringDt(theValue)
    );
    return this;
  }

  /**
   * Fetches the FHIR search parameter values in one or more fields
   * of the underlying structure.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates to the wrapped resource, which resolves the search parameter name to values in its
    // fields.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  // -----------------
  // Client params for searching
  // -----------------

  private static Map<String, IParam> clientParamMap = null;

  private static void initClientParamMap() {
    // Keys are the SP_ names and "_id". getClientParam returns null for any name not registered
    // here, so a new SP_ constant must also be added below.
    clientParamMap = new HashMap<String, IParam>();
    // "_id" maps to the shared resource-id parameter from FhirWrapper, not to a field of this
    // resource.
    clientParamMap.put("_id", FhirWrapper.RES_ID);
    clientParamMap.put(SP_ISRELEVANT, ISRELEVANT);
    clientParamMap.put(
        SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION,
        FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
    );
    clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
    clientParamMap.put(SP_PATIENT, PATIENT);
    clientParamMap.put(SP_CODE, CODE);
    clientParamMap.put(SP_CODE_CODING, CODE_CODING);
    clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
    clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
    clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
    clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
    clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
    clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
    // Verification status is searched as a string parameter here, not as a token.
    clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
    clientParamMap.put(SP_ABATEMENT, ABATEMENT);
    clientParamMap.put(SP_NOTES, NOTES);
  }

  public static synchronized Map<String, IParam> getClientParamMap() {
    // Lazily built on first call. The method is synchronized, so the map is built once and fully
    // filled before any caller reads it.
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // Callers get a read-only view, so a put on the returned map throws
    // UnsupportedOperationException instead of changing the shared lookup table for every
    // instance.
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for unknown search parameter names.
    return getClientParamMap().get(searchParam);
  }
}
