/*
 * Wraps a PotentialProblemsFHIR object as a Basic resource and gives it typed getters and setters
 * for a description, an active flag, an area reference, a code and a subject reference exposed as
 * a citizen. Every constructor ends in the one that takes the FHIR object: it supplies an empty
 * object when given null, then checks or adds the profile tag. Setters write straight into the
 * wrapped object and return this, so calls can be chained. For searching, the class declares SP_
 * names and client parameter constants, plus a static map from field path to client parameter that
 * is built lazily, shared by all instances and guarded by a synchronized accessor.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.PotentialProblemsFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * PotentialProblems
 */
public class PotentialProblems extends FhirWrapper<PotentialProblemsFHIR> {

	/**FHIR name of the PotentialProblems resource: <code>Basic</code>.*/
	public static final String FHIR_NAME = "Basic";
	/**FHIR Id of the PotentialProblems resource: <code>PotentialProblems</code>.*/
	public static final String FHIR_ID = "PotentialProblems";
	/**FHIR profile of the PotentialProblems resource: <code>http://curafhir.dk/p/PotentialProblems</code>.*/
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/PotentialProblems";
	

	/********************
	 * FHIR field names *
	 ********************/

	/**PotentialProblems FHIR field name for 'description': <code>description</code>.*/
	public static final String FIELD_DESCRIPTION = "description";
	/**PotentialProblems FHIR field name for 'isActive': <code>isActive</code>.*/
	public static final String FIELD_ISACTIVE = "isActive";
	/**PotentialProblems FHIR field name for 'area': <code>area</code>.*/
	public static final String FIELD_AREA = "area";
	/**PotentialProblems FHIR field name for 'code': <code>code</code>.*/
	public static final String FIELD_CODE = "code";
	/**PotentialProblems FHIR field name for 'subject': <code>subject</code>.*/
	public static final String FIELD_SUBJECT = "subject";

	/************************
	 * FHIR search parameter names *
	 ************************/

	/**PotentialProblems FHIR search parameter name for 'description': <code>description</code>.*/
	@SearchParamDefinition(name="Basic-description", path="Basic.description")
	public static final String SP_DESCRIPTION = "description";
	/**PotentialProblems FHIR search parameter name for 'isActive': <code>isActive</code>.*/
	@SearchParamDefinition(name="Basic-isActive", path="Basic.isActive")
	public static final String SP_ISACTIVE = "isActive";
	/**PotentialProblems FHIR search parameter name for 'area': <code>area</code>.*/
	@SearchParamDefinition(name="Basic-area", path="Basic.area")
	public static final String SP_AREA = "area";
	/**PotentialProblems FHIR search parameter name for 'code': <code>code</code>.*/
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/**PotentialProblems FHIR search parameter name for 'code-coding': <code>code.coding</code>.*/
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/**PotentialProblems FHIR search parameter name for 'code-coding-system': <code>code.coding.system</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/**PotentialProblems FHIR search parameter name for 'code-coding-version': <code>code.coding.version</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/**PotentialProblems FHIR search parameter name for 'code-coding-code': <code>code.coding.code</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/**PotentialProblems FHIR search parameter name for 'code-coding-display': <code>code.coding.display</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/**PotentialProblems FHIR search parameter name for 'code-coding-userSelected': <code>code.coding.userSelected</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/**PotentialProblems FHIR search parameter name for 'code-text': <code>code.text</code>.*/
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**PotentialProblems FHIR search parameter name for 'subject': <code>subject</code>.*/
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject")
	public static final String SP_SUBJECT = "subject";

	/*********************
	 * FHIR client parameter constants *
	 ********************/

	/**PotentialProblems FHIR client parameter for 'description'.*/
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
	/**PotentialProblems FHIR client parameter for 'isActive'.*/
	public static final TokenClientParam ISACTIVE = new TokenClientParam(SP_ISACTIVE);
	/**PotentialProblems FHIR client parameter for 'area'.*/
	public static final FhirReferenceClientParam AREA = new FhirReferenceClientParam(SP_AREA);
	/**PotentialProblems FHIR client parameter for 'code'.*/
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	/**PotentialProblems FHIR client parameter for 'code-coding'.*/
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	/**PotentialProblems FHIR client parameter for 'code-coding-system'.*/
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	/**PotentialProblems FHIR client parameter for 'code-coding-version'.*/
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	/**PotentialProblems FHIR client parameter for 'code-coding-code'.*/
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	/**PotentialProblems FHIR client parameter for 'code-coding-display'.*/
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	/**PotentialProblems FHIR client parameter for 'code-coding-userSelected'.*/
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	/**PotentialProblems FHIR client parameter for 'code-text'.*/
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	/**PotentialProblems FHIR client parameter for 'subject'.*/
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/*******************************************
	 * Fluent Client search parameter constants *
	 ******************************************/

	/**
	 * Fluent Client search parameter constant for the path 'PotentialProblems.area'.
	 * @see #AREA
	 */
	public static final Include INCLUDE_AREA = new Include("Basic:area");
	/**
	 * Fluent Client search parameter constant for the path 'PotentialProblems.subject'.
	 * @see #SUBJECT
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

	/**
	 * Passes null on to the other constructor, so a new wrapper always starts with a fresh, empty
	 * PotentialProblemsFHIR that carries this class's profile.
	 */
	public PotentialProblems() {
		this(null);
	}

	/**
	 * The FHIR object passed in is wrapped as it is; the wrapper reads and writes that same object
	 * rather than a copy.
	 */
	public PotentialProblems(PotentialProblemsFHIR fhir) {
		// Null has to be replaced before super runs, because registerProfile and every accessor
		// dereference the inherited fhir field without a null check.
		super(fhir==null? new PotentialProblemsFHIR(): fhir);
		// This must come after super, since it reads fhir.getMeta(). If the tag is missing or
		// wrong, construction fails here rather than on a later read.
		registerProfile();
	}
	
	/**
	 * Enforces one rule: the resource must list FHIR_PROFILE among its meta profiles. An empty
	 * profile list gets the tag added, so new and untagged resources pass. A list that already
	 * contains it is left alone. A non-empty list without it throws IllegalStateException; for
	 * example, a resource tagged only with RecordAccess's profile cannot be wrapped as a
	 * PotentialProblems.
	 */
	private void registerProfile(){
		// The profile entries are URI datatypes, so their string values are taken out first; that
		// lets contains() compare them with the String from getFhirProfile().
		final List<String> profiles = fhir.getMeta().getProfile().stream().map(c -> c.getValue()).collect(Collectors.toList());
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) throw new IllegalStateException("Main profile not among profiles "+profiles);
	}

	/* ****************
	 * FHIR Accessors *
	 ******************/

	@Override
	public Reference<PotentialProblems> getReference() {
		// Builds a new Reference around this wrapper on every call, so each caller gets a separate
		// Reference object.
		return new Reference<>(this);
	}

	/**
	 * FHIR_NAME is the same value RecordAccess returns. Only getFhirId and getFhirProfile tell the
	 * two wrappers apart.
	 */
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
		// registerProfile reads the profile through this method. Changing the constant changes
		// which existing resources can be wrapped without an exception.
		return FHIR_PROFILE;
	}


	/*********************
	 * Custom accesssors *
	 ********************/
	/* ********************************************************************************************************************************************
	 * DESCRIPTION
	 ***********************************************************************************************************************************************/
	public String getDescription() {
		// Unwraps the StringDt element held by the FHIR object and returns its plain string value.
		return this.fhir._getDescription().getValue();
	}

	public PotentialProblems setDescription(String theValue) {
		// Null is passed down as null so the element is cleared; any other string is wrapped in a
		// new StringDt. An empty string is stored as given, not cleared.
		this.fhir._setDescription(theValue==null?null:new StringDt(theValue));
		return this;
	}
	/* ********************************************************************************************************************************************
	 * ISACTIVE
	 ***********************************************************************************************************************************************/
	public Boolean getIsActive() {
		// Returns a boxed Boolean taken from the BooleanDt element, so callers have to allow for
		// null instead of unboxing it directly.
		return this.fhir._getIsActive().getValue();
	}

	public PotentialProblems setIsActive(Boolean theValue) {
		// Follows the same convention as setDescription: null clears the element and any other
		// value is wrapped in a new BooleanDt.
		this.fhir._setIsActive(theValue==null?null:new BooleanDt(theValue));
		return this;
	}
	/* ********************************************************************************************************************************************
	 * AREA
	 ***********************************************************************************************************************************************/
	public Reference<CuraHealthConditionGroup> getArea() {
		// Wraps the raw area element in a new typed Reference on every call; the
		// CuraHealthConditionGroup type comes only from the generic parameter.
		return new Reference<>(this.fhir._getArea());
	}

	public PotentialProblems setArea(Reference<CuraHealthConditionGroup> theValue) {
		// Stores only the underlying datatype taken from the Reference, not the Reference object
		// itself; null clears the element.
		this.fhir._setArea(theValue==null?null:theValue.getBaseDt());
		return this;
	}
	/* ********************************************************************************************************************************************
	 * CODE
	 ***********************************************************************************************************************************************/
	public CodeableConceptDt getCode() {
		// No setter is declared for code. The CodeableConceptDt is returned exactly as _getCode
		// supplies it.
		return this.fhir._getCode();
	}

	/* ********************************************************************************************************************************************
	 * SUBJECT
	 ***********************************************************************************************************************************************/
	public Reference<CuraCitizen> getCitizen() {
		// The FHIR element is subject, but here it is exposed as a citizen reference; searches
		// still use SP_SUBJECT and SUBJECT.
		return new Reference<>(this.fhir._getSubject());
	}

	public PotentialProblems setCitizen(Reference<CuraCitizen> theValue) {
		// Works like setArea: getBaseDt is written into the subject element, and null clears it.
		this.fhir._setSubject(theValue==null?null:theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the value of the field in this instance corresponding to the search param.
	 * @param searchParam the search parameter corresponding to the field
	 * @return the entry value
	 * @see FhirWrapper#getFieldValuesForSearchParam(String)
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(final String searchParam){
		// Delegates entirely to the wrapped FHIR object, so every search parameter is resolved
		// there, not in this class.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/*********************************
	 * Client param map
	 ******************************/
	
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Fills the shared static map. Its keys are field names and dotted paths that match the SP_
	 * string values, and each value is the matching client parameter constant. It is called only
	 * from getClientParamMap while the class lock is held, so it never runs twice.
	 */
	private static void initClientParamMap(){
		clientParamMap = new HashMap<>();
		// RES_ID is inherited from FhirWrapper and lets the resource id be looked up with the same
		// map as the fields.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(FIELD_ISACTIVE, ISACTIVE);
		clientParamMap.put(FIELD_AREA, AREA);
		clientParamMap.put(FIELD_CODE, CODE);
		// These literal keys must stay equal to the SP_CODE_* values. If one is renamed without
		// the other, getClientParam returns null for that path.
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
	}
	
	/**
	 * The map is built on the first call and then reused. Synchronization stops two threads from
	 * building it at the same time. Each call returns a new unmodifiable view, so callers cannot
	 * change the shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap(){
		if(clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(final String searchParam){
		// A plain lookup that returns null for unknown keys. For example, "code.text" gives
		// CODE_TEXT, but "Basic-code-text" gives null, because the keys are paths and not
		// annotation names.
		return getClientParamMap().get(searchParam);
	}
}
