/*
 * Wraps a FHIR Condition resource of the FSIIIPreventiveCondition profile and exposes typed
 * getters and setters. These convert between plain Java values or the common wrapper types
 * (Coding, FollowUp, Reference, CuraUnfinished) and the FHIR datatypes held in the inherited fhir
 * field. Construction makes sure the wrapped resource carries this profile in its meta. Most
 * fields also get a JSON field-name constant and search-parameter name constants, from which
 * static client params are built. A lazily filled map resolves a search name to its client param,
 * and setters return this so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIIPreventiveConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

// A wrapper for "FSIIIPreventiveCondition" FHIR profile

public class FSIIIPreventiveCondition extends FhirWrapper<FSIIIPreventiveConditionFHIR> implements SupportsCuraUnfinished, AssessmentCondition, AssessmentConditionFollowup {

	/**
	 * Resource type name returned by getFhirName.
	 */
	public static final String FHIR_NAME = "Condition";
	/**
	 * Profile URI that registerProfile adds to, or requires in, the resource meta.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIPreventiveCondition";
	public static final String FHIR_ID = "FSIIIPreventiveCondition";

	public FSIIIPreventiveCondition() {
		// Passing null makes the other constructor create a fresh empty FHIR object.
		this(null);
	}
	
	public FSIIIPreventiveCondition(FSIIIPreventiveConditionFHIR fhirConditionWrapper) {
		// A null argument is replaced by a new instance, so fhir is never null afterwards;
		// registerProfile must run after super because it reads fhir.
		super(fhirConditionWrapper == null ? new FSIIIPreventiveConditionFHIR() : fhirConditionWrapper);
		registerProfile();
	}
	
	/**
	 * With no profiles in the meta, this profile is added; if other profiles are present, this one
	 * must be among them. For example, profiles [X] throws, while [X, FHIR_PROFILE] is accepted
	 * unchanged.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(p -> p.getValue())
				.collect(Collectors.toList());
		
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// Construction fails here, so no wrapper is created over a resource whose profiles
			// omit this one.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<FSIIIPreventiveCondition> getReference() {
		// The reference is built from this wrapper itself.
		return new Reference<FSIIIPreventiveCondition>(this);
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
	public CuraUnfinished getUnfinished() {
		// A new CuraUnfinished is built around the stored value on each call.
		return new CuraUnfinished(fhir._getUnfinished());
	}

	@Override
	public FSIIIPreventiveCondition setUnfinished(CuraUnfinished theValue) {
		// Null passes null to the FHIR object; otherwise the wrapper's underlying datatype is
		// stored.
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// LastAssertedDate

	public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
	
	@SearchParamDefinition(name="Condition-lastAssertedDate", path="Condition.lastAssertedDate")
	public static final String SP_LASTASSERTEDDATE = "lastAssertedDate";

	public Date getLastAssertedDate() {
		// Reads the Date held by the stored DateTimeDt.
		return fhir._getLastAssertedDate().getValue();
	}

	public FSIIIPreventiveCondition setLastAssertedDate(Date theValue) {
		// Null is passed through as null; otherwise the Date is wrapped in a new DateTimeDt.
		fhir._setLastAssertedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	// FollowUp
	
	public static final String FIELD_FOLLOWUP = "followUp";
	
	@Override
	public FollowUp getFollowUp() {
		// A new FollowUp wrapper is built around the stored value on each call.
		return new FollowUp(fhir._getFollowUp());
	}

	public FSIIIPreventiveCondition setFollowUp(FollowUp theValue) {
		// Null is passed through as null; otherwise the FollowUp's underlying datatype is stored.
		fhir._setFollowUp(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	// Area

	public static final String FIELD_AREA = "area";

	@SearchParamDefinition(name="Condition-area", path="Condition.area")
	public static final String SP_AREA = "area";

	@SearchParamDefinition(name="Condition-area-system", path="Condition.area.system")
	public static final String SP_AREA_SYSTEM = "area.system";

	@SearchParamDefinition(name="Condition-area-version", path="Condition.area.version")
	public static final String SP_AREA_VERSION = "area.version";

	@SearchParamDefinition(name="Condition-area-code", path="Condition.area.code")
	public static final String SP_AREA_CODE = "area.code";

	@SearchParamDefinition(name="Condition-area-display", path="Condition.area.display")
	public static final String SP_AREA_DISPLAY = "area.display";

	@SearchParamDefinition(name="Condition-area-userSelected", path="Condition.area.userSelected")
	public static final String SP_AREA_USERSELECTED = "area.userSelected";

	@Override
	public Coding getArea() {
		// A new Coding wrapper is built around the stored area value on each call.
		return new Coding(fhir._getArea());
	}

	public FSIIIPreventiveCondition setArea(Coding theValue) {
		// Null is passed through as null; otherwise the Coding's underlying datatype is stored.
		fhir._setArea(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// Patient
	
	public static final String FIELD_PATIENT = "patient";
	
	@SearchParamDefinition(name="Condition-patient", path="Condition.patient")
	public static final String SP_PATIENT = "patient";
	
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is read from the FHIR patient field, so citizen and patient are the same
		// data.
		return new Reference(fhir._getPatient());
	}
	
	@Override
	public FSIIIPreventiveCondition setCitizen(Reference<CuraCitizen> theValue) {
		// Writes the patient field; null is passed through as null.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	
	
	// Code
	
	public static final String FIELD_CODE = "code";

	@SearchParamDefinition(name="Condition-code", path="Condition.code")
	public static final String SP_CODE = "code";

	@SearchParamDefinition(name="Condition-code-coding", path="Condition.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	
	@SearchParamDefinition(name="Condition-code-coding-system", path="Condition.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	@SearchParamDefinition(name="Condition-code-coding-version", path="Condition.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	@SearchParamDefinition(name="Condition-code-coding-code", path="Condition.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	@SearchParamDefinition(name="Condition-code-coding-display", path="Condition.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	@SearchParamDefinition(name="Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	@SearchParamDefinition(name="Condition-code-text", path="Condition.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	@Override
	public CodeableConceptDt getCode() {
		// Returns the FHIR CodeableConceptDt itself rather than a wrapper, matching the type
		// setCode takes.
		return fhir._getCode();
	}
	
	@Override
	public FSIIIPreventiveCondition setCode(CodeableConceptDt theValue) {
		// The value is handed to the FHIR object as given, with no null check.
		fhir._setCode(theValue);
		return this;
	}
	

	// VerificationStatus
	
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

	@SearchParamDefinition(name="Condition-verificationStatus", path="Condition.verificationStatus")
	public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

	/**
	 * Value set URI for the verification status codes.
	 */
	public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

	public ConditionVerificationStatusEnum getVerificationStatus() {
		// An empty status yields null instead of asking it for an enum value; otherwise the stored
		// code is mapped to ConditionVerificationStatusEnum.
		return fhir._getVerificationStatus().isEmpty() ? null : fhir._getVerificationStatus().getValueAsEnum();
	}

	// Abatement
	
	public static final String FIELD_ABATEMENT = "abatement";
	
	@SearchParamDefinition(name="Condition-abatement", path="Condition.abatement")
	public static final String SP_ABATEMENT = "abatement";
	
	public Date getAbatement() {
		// Reads the abatement as the Date of the stored DateTimeDt.
		return fhir._getAbatement().getValue();
	}
	
	public FSIIIPreventiveCondition setAbatement(Date theValue) {
		// Null is passed through as null; otherwise the Date is wrapped in a new DateTimeDt.
		fhir._setAbatement(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}	

	// Notes

	public static final String FIELD_NOTES = "notes";

	@SearchParamDefinition(name="Condition-notes", path="Condition.notes")
	public static final String SP_NOTES = "notes";

	public String getNotes() {
		// Reads the plain string out of the stored StringDt.
		return fhir._getNotes().getValue();
	}

	public FSIIIPreventiveCondition setNotes(String theValue) {
		// Null is passed through as null; otherwise the string is wrapped in a new StringDt.
		fhir._setNotes(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String param) {
		// Delegates to the FHIR object, which turns a search parameter name into the field's
		// values as strings.
		return fhir.getFieldValuesForSearchParam(param);
	}

	// client params

	@SearchParamDefinition(name="Condition-unfinished-practitioner", path="Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	/**
	 * Each client param below is built from its SP constant, so queries use the same name as the
	 * matching search parameter definition. References such as the practitioner use the reference
	 * param type.
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);

	@SearchParamDefinition(name="Condition-unfinished-date", path="Condition.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);

	/**
	 * Reuses SP_LASTASSERTEDDATE defined with its getter, so this date param needs no separate
	 * definition.
	 */
	public static final DateClientParam LASTASSERTEDDATE = new DateClientParam(SP_LASTASSERTEDDATE);

	@SearchParamDefinition(name="Condition-followUp-responsibleFollowupOrganization", path="Condition.followUp.responsibleFollowupOrganization")
	public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
	public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

	@SearchParamDefinition(name="Condition-followUp-followupDate", path="Condition.followUp.followupDate")
	public static final String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
	/**
	 * Date param for the follow-up date inside the followUp structure.
	 */
	public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);

	/**
	 * Param types follow the Coding part: token for the whole coding and userSelected, URI for
	 * system, string for version, code and display.
	 */
	public static final TokenClientParam AREA = new TokenClientParam(SP_AREA);
	public static final UriClientParam AREA_SYSTEM = new UriClientParam(SP_AREA_SYSTEM);
	public static final StringClientParam AREA_VERSION = new StringClientParam(SP_AREA_VERSION);
	public static final StringClientParam AREA_CODE = new StringClientParam(SP_AREA_CODE);
	public static final StringClientParam AREA_DISPLAY = new StringClientParam(SP_AREA_DISPLAY);
	public static final TokenClientParam AREA_USERSELECTED = new TokenClientParam(SP_AREA_USERSELECTED);

	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/**
	 * Same typing as the area params, applied to each coding inside the code concept.
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Verification status is searched with a string param, not a token.
	 */
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);

	/**
	 * Date param for the abatement date.
	 */
	public static final DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);

	public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);

	// includes

	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
	/**
	 * Include strings take the form "Condition:" plus a reference path, naming referenced
	 * resources to bring back with search results.
	 */
	public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

	/**
	 * Maps a search name to its client param; null until the first getClientParamMap call fills
	 * it.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Keys are the SP constants, plus "_id" for the shared resource id param from FhirWrapper.
	 * Lookups must use these exact strings: "area.code" finds AREA_CODE, and the practitioner key
	 * is "unfinished-practitioner" with a hyphen.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();

		clientParamMap.put("_id", FhirWrapper.RES_ID);

		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_LASTASSERTEDDATE, LASTASSERTEDDATE);
		clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION, FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
		clientParamMap.put(SP_AREA, AREA);
		clientParamMap.put(SP_AREA_SYSTEM, AREA_SYSTEM);
		clientParamMap.put(SP_AREA_VERSION, AREA_VERSION);
		clientParamMap.put(SP_AREA_CODE, AREA_CODE);
		clientParamMap.put(SP_AREA_DISPLAY, AREA_DISPLAY);
		clientParamMap.put(SP_AREA_USERSELECTED, AREA_USERSELECTED);
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
		clientParamMap.put(SP_ABATEMENT, ABATEMENT);
		clientParamMap.put(SP_NOTES, NOTES);
	}
	
	/**
	 * Synchronized so the lazy fill runs once even when first calls overlap. The map is returned
	 * as an unmodifiable view, so callers cannot change the shared entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String jsonName) {
		// Returns null for names with no entry. For example, "followUp" has a field constant but
		// no search entry, so it maps to nothing.
		return getClientParamMap().get(jsonName);
	}
}
