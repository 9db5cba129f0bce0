/*
 * Wraps a Condition resource of type FSIIITrainingConditionAreaFHIR behind typed getters and
 * setters that convert between plain Java values and HAPI DSTU2 datatypes. Construction either
 * creates an empty resource or adopts a given one, then makes sure its meta lists this class's
 * profile. The static constants define the search names, the client query params and the includes
 * that callers use to query these resources. The shared, lazily built clientParamMap links each
 * search name to its IParam, and getClientParam answers from it.
 */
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
import com.privivio.cura.services.api.resources.fhir.FSIIITrainingConditionAreaFHIR;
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

public class FSIIITrainingConditionArea extends FhirWrapper<FSIIITrainingConditionAreaFHIR> implements SupportsIsRelevant, AssessmentConditionArea, AssessmentConditionAreaFollowup  {

	
	
	/** The FHIR identifier for this resource */
	public final static String FHIR_ID = "FSIIITrainingConditionArea";
	/** The FHIR name for this resource */
	public final static String FHIR_NAME = "Condition";
	/**  The FHIR profile for this resource */
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/FSIIITrainingConditionArea";

	/**
	 * Value set URL for the verification status codes, which getVerificationStatus reads as
	 * ConditionVerificationStatusEnum.
	 */
	public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
	
	/* Search params */
	@SearchParamDefinition(name="Condition-abatement", path="Condition.abatement")
	public final static String SP_ABATEMENT = "abatement";
	/**
	 * Dotted names such as code.coding.system reach into nested elements of the code
	 * CodeableConcept; every SP_ name here reappears as a key in clientParamMap.
	 */
	@SearchParamDefinition(name="Condition-code", path="Condition.code")
	public final static String SP_CODE = "code";
	@SearchParamDefinition(name="Condition-code-coding", path="Condition.code.coding")
	public final static String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Condition-code-coding-code", path="Condition.code.coding.code")
	public final static String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Condition-code-coding-display", path="Condition.code.coding.display")
	public final static String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Condition-code-coding-system", path="Condition.code.coding.system")
	public final static String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")
	public final static String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Condition-code-coding-version", path="Condition.code.coding.version")
	public final static String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Condition-code-text", path="Condition.code.text")
	public final static String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name="Condition-followUp-followupDate", path="Condition.followUp.followupDate")
	public final static String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
	@SearchParamDefinition(name="Condition-followUp-responsibleFollowupOrganization", path="Condition.followUp.responsibleFollowupOrganization")
	public final static String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
	@SearchParamDefinition(name="Condition-isRelevant", path="Condition.isRelevant")
	public final static String SP_ISRELEVANT = "isRelevant";
	@SearchParamDefinition(name="Condition-notes", path="Condition.notes")
	public final static String SP_NOTES = "notes";
	@SearchParamDefinition(name="Condition-patient", path="Condition.patient")
	public final static String SP_PATIENT = "patient";
	@SearchParamDefinition(name="Condition-verificationStatus", path="Condition.verificationStatus")
	public final static String SP_VERIFICATIONSTATUS = "verificationStatus";


	/* Field names */
	public static final String FIELD_ISRELEVANT = "isRelevant";
	/**
	 * Element names on the backing resource; unlike the search names they stop at the top-level
	 * element, so followUp has no dotted sub-fields here.
	 */
	public static final String FIELD_ABATEMENT = "abatement";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String FIELD_NOTES = "notes";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_FOLLOWUP = "followUp";
	public static final String FIELD_PATIENT = "patient";

	/* Client-side query parameters */
	public static final TokenClientParam ISRELEVANT = new TokenClientParam("isRelevant");
	/**
	 * Each client param is built from the same string as its SP_ constant, with its class chosen
	 * by the element's kind: reference, date, token, URI or plain string.
	 */
	public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam("followUp.responsibleFollowupOrganization");
	public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam("followUp.followupDate");
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");
	public static final TokenClientParam CODE = new TokenClientParam("code");
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam("verificationStatus");
	public static final DateClientParam ABATEMENT = new DateClientParam("abatement");
	public static final StringClientParam NOTES = new StringClientParam("notes");

	/* Client-side _include parameters */
	public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");
	/**
	 * Include values begin with the resource name Condition, not FHIR_ID, followed by the
	 * reference path, so a search can also return the referenced patient or follow-up
	 * organization.
	 */
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

	/**
	 * Default constructor
	 *
	 */
	public FSIIITrainingConditionArea() {
		// Passes null so the other constructor supplies a fresh empty resource and registers the
		// profile.
		this(null);
	}

	/**
	 * Constructor with the actual FHIR instance as a parameter.
	 * In case of a null param a default instance is used.
	 *
	 * @param fhir
	 */
	public FSIIITrainingConditionArea(FSIIITrainingConditionAreaFHIR fhir) {
		// A null argument is replaced by a new default resource, so the superclass always receives
		// an instance.
		super(fhir == null?new FSIIITrainingConditionAreaFHIR():fhir);
		// Must run after super, because registerProfile reads the meta of the stored fhir
		// resource.
		registerProfile();
	}

	
	/**
	 * Adds FHIR_PROFILE when the resource's meta has no profile at all, and throws
	 * IllegalStateException when other profiles are present but FHIR_PROFILE is not. For example,
	 * profiles [] become [FHIR_PROFILE], [X] throws, and [X, FHIR_PROFILE] is kept as it is, so
	 * wrapping a resource tagged only with another profile fails at construction.
	 */
	private void registerProfile() {
		// Profiles are compared as strings, so the profile datatypes are first mapped to their
		// string values.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}
		
		else if (!profiles.contains(getFhirProfile()))
				throw new IllegalStateException("Main profile not among profiles "+profiles);
	}

	public Reference<FSIIITrainingConditionArea> getReference() {
		// Each call builds a new Reference from this wrapper.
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

	
	
	
	@Override
	public Boolean getIsRelevant() {
		return fhir._getIsRelevant().getValue();
	}
	@Override
	public FSIIITrainingConditionArea setIsRelevant(Boolean theValue) {
		// A null argument clears the element rather than storing a BooleanDt that holds null;
		// setAbatement and setNotes follow the same rule.
		fhir._setIsRelevant(theValue == null?null:new BooleanDt(theValue));
		return this;
	}
	
	@Override
	public FollowUp getFollowUp() {
		// A new FollowUp wraps the resource's follow-up element on each call; setFollowUp stores
		// the wrapper's getBaseDt back, so the two convert in opposite directions.
		return new FollowUp(fhir._getFollowUp());
	}
	
	public FSIIITrainingConditionArea setFollowUp(FollowUp theValue) {
		fhir._setFollowUp(theValue == null?null:theValue.getBaseDt());
		return this;
	}

	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen lives in the resource's patient element; this getter wraps it as a Reference
		// typed to CuraCitizen, and setCitizen unwraps it with getBaseDt.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}

	@Override
	public FSIIITrainingConditionArea setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setPatient(theValue == null?null:theValue.getBaseDt());
		return this;
	}
	
	@Override
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}
	
	@Override
	public FSIIITrainingConditionArea setCode(CodeableConceptDt theValue) {
		// Stored as given, with no null conversion, unlike the other setters.
		fhir._setCode(theValue);
		return this;
	}

	public ConditionVerificationStatusEnum getVerificationStatus() {
		// An empty verificationStatus yields null instead of an enum value, so callers must handle
		// a missing status.
		return fhir._getVerificationStatus().isEmpty()?null:fhir._getVerificationStatus().getValueAsEnum();
	}
	

	public Date getAbatement() {
		return fhir._getAbatement().getValue();
	}
	
	public FSIIITrainingConditionArea setAbatement(Date theValue) {
		// Wraps the Date in a DateTimeDt, the date-and-time datatype, so the stored abatement
		// keeps the time of day as well as the date.
		fhir._setAbatement(theValue == null?null:new DateTimeDt(theValue));
		return this;
	}
	
	public String getNotes() {
		return fhir._getNotes().getValue();
	}

	public FSIIITrainingConditionArea setNotes(String theValue) {
		fhir._setNotes(theValue == null?null:new StringDt(theValue));
		return this;
	}


	@Override
	public List<String> getFieldValuesForSearchParam(String param) {
		// Delegates to the backing resource; the wrapper adds no mapping of its own.
		return fhir.getFieldValuesForSearchParam(param);
	}

	
	/** 
	 * Lazily initialised map from search param names to the {@link IParam}
	 * fields that can be used as search params.
	 */
    private static Map<String,IParam> clientParamMap; 
    
    /**
     * Fills the map with one entry for each SP_ name plus "_id" mapped to RES_ID, 16 entries in
     * all; it is called only from getClientParamMap, which holds the class lock.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("isRelevant", ISRELEVANT);
		clientParamMap.put("followUp.responsibleFollowupOrganization", FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put("followUp.followupDate", FOLLOWUP_FOLLOWUPDATE);
		clientParamMap.put("patient", PATIENT);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put("verificationStatus", VERIFICATIONSTATUS);
		clientParamMap.put("abatement", ABATEMENT);
		clientParamMap.put("notes", NOTES);
    }

    /**
     * The lazy init is synchronized, so the map is built once and seen only when filled. Callers
     * get a read-only view, so the shared map cannot be changed through it.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
    	// The first call builds the map, and later calls reuse it.
    	if(clientParamMap == null)
    		initClientParamMap();
    	return Collections.unmodifiableMap(clientParamMap);
    }
	
    @Override
    public IParam getClientParam(String searchParamName) {
    	// A name that is not in the map, such as a misspelt search name, gives null rather than an
    	// exception, so callers must check the result.
    	return FSIIITrainingConditionArea.getClientParamMap().get(searchParamName);
    }

}
