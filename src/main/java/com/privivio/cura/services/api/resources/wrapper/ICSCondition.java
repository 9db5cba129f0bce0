/*
 * Wraps an ICSConditionFHIR resource as a Cura condition, turning plain Java values such as Date,
 * String and wrapper types into the resource's FHIR datatypes and back. Both constructors end in
 * one path: make sure a resource exists, then stamp or check the profile in its meta before any
 * field is used. The static part declares search-param names, the HAPI client params built from
 * them, and include specs. A lazily built, shared map from name to client param backs
 * getClientParam, so a search-param name given as a string can be turned into a typed client
 * param.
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
import com.privivio.cura.services.api.resources.fhir.ICSConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** 
 * See also the underlying FHIR class {@link ICSConditionFHIR}
 */
public class ICSCondition extends FhirWrapper<ICSConditionFHIR>  implements SupportsCuraUnfinished, AssessmentCondition {
	/* CONST */
	
	public static final String FHIR_NAME = "Condition";
	public static final String FHIR_ID = "ICSCondition";
	/**
	 * registerProfile writes this value into the resource meta when no profile is set, and
	 * requires it to be present otherwise.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ICSCondition";
	
    /**
     * See also the underlying FHIR class {@link ICSConditionFHIR}
     */
	public ICSCondition() {
		// Passing null makes the other constructor create a new, empty ICSConditionFHIR, so a new
		// wrapper always has a resource to work on.
		this(null);
	}
	
	public ICSCondition(ICSConditionFHIR fhir) {
		// A null argument is replaced with a new resource here, so the inherited fhir field is set
		// before registerProfile reads it.
		super(fhir == null ? new ICSConditionFHIR() : (ICSConditionFHIR) fhir);
		
		// Runs after super so fhir is set; it can throw, so wrapping a resource that carries other
		// profiles fails at construction.
		registerProfile();
	}
	
	/**
	 * Collects the profile URI strings from the resource meta and acts on three cases: no profiles
	 * adds getFhirProfile(); a list that already holds it is left alone; any other list throws.
	 * Example: a resource whose meta lists one unrelated profile gives a one-element list without
	 * FHIR_PROFILE, so the constructor throws an IllegalStateException that names that list.
	 */
	private void registerProfile() {
		List<String> profileList = ((ICSConditionFHIR) fhir).getMeta()
				.getProfile()
				.stream()
				.map(e -> e.getValue())
				.collect(Collectors.toList());
			
		// Only an empty list gets the profile added; a non-empty list is never changed, even when
		// the main profile is missing.
		if (profileList.isEmpty()) {
			((ICSConditionFHIR) fhir).getMeta().addProfile(getFhirProfile());
		} else if (!profileList.contains(getFhirProfile())) {
			// The message holds the whole list so the caller can see which profiles the resource
			// carried.
			throw new IllegalStateException("Main profile not among profiles " + profileList);
		}
	}
	
	
	/* ABSTRACT METHODS */
	
	@Override
	public Reference<ICSCondition> getReference() {
		// The reference is built from this wrapper, not from a stored id.
		return new Reference<ICSCondition>(this);
	}
	
	@Override
	public String getFhirName() {
		// Matches the resource type used as the prefix in the include specs below.
		return FHIR_NAME;
	}


	@Override
	public String getFhirId() {
		// Differs from FHIR_NAME: this is the local id of the profile, while FHIR_NAME is the base
		// resource type.
		return FHIR_ID;
	}


	@Override
	public String getFhirProfile() {
		// registerProfile reads the profile through this method, so an override here changes which
		// profile the constructor adds or checks.
		return FHIR_PROFILE;
	}
	
	/* FIELD NAMES */

	public static final String FIELD_UNFINISHED 		= "unfinished";			// Cura
	public static final String FIELD_LASTASSERTEDDATE	= "lastAssertedDate";	// Cura
	public static final String FIELD_AREA				= "area";				// Cura
	public static final String FIELD_NOTEFROMCHILD		= "noteFromChild";		// Cura
	public static final String FIELD_NOTEFROMPARENTS	= "noteFromParents";	// Cura
	public static final String FIELD_NOTEFROMOTHERS		= "noteFromOthers";		// Cura
	public static final String FIELD_NOTEFROMPROFESSIONAL	= "noteFromProfessional";	// Cura
	
	
	public static final String FIELD_PATIENT 			= "patient";			// FHIR
	public static final String FIELD_CODE 	    	    = "code";				// FHIR	
	public static final String FIELD_SEVERITY 	    	    = "severity";				// FHIR
	public static final String FIELD_VERIFICATIONSTATUS 	    = "verificationStatus";				// FHIR
	
	
	/* SEARCH PARAM REFERENCE */

	@SearchParamDefinition(name="Condition-unfinished-practitioner", path="Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER	= "unfinished-practitioner";		
	@SearchParamDefinition(name="Condition-unfinished-date", path="Condition.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	/**
	 * Each SP_ string is the key under which initClientParamMap stores the matching client param,
	 * so changing one changes which name getClientParam accepts; the annotation name and path are
	 * not used by that lookup.
	 */
	@SearchParamDefinition(name="Condition-lastAssertedDate", path="Condition.lastAssertedDate")
	public static final String SP_LASTASSERTEDDATE = "lastAssertedDate";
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
	@SearchParamDefinition(name="Condition-noteFromChild", path="Condition.noteFromChild")
	public static final String SP_NOTEFROMCHILD = "noteFromChild";
	@SearchParamDefinition(name="Condition-noteFromParents", path="Condition.noteFromParents")
	public static final String SP_NOTEFROMPARENTS = "noteFromParents";
	@SearchParamDefinition(name="Condition-noteFromOthers", path="Condition.noteFromOthers")
	public static final String SP_NOTEFROMOTHERS = "noteFromOthers";
	@SearchParamDefinition(name="Condition-noteFromProfessional", path="Condition.noteFromProfessional")
	public static final String SP_NOTEFROMPROFESSIONAL = "noteFromProfessional";
	@SearchParamDefinition(name="Condition-patient", path="Condition.patient")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name="Condition-severity", path="Condition.severity")
	public static final String SP_SEVERITY = "severity";
	@SearchParamDefinition(name="Condition-severity-coding", path="Condition.severity.coding")
	public static final String SP_SEVERITY_CODING = "severity.coding";
	@SearchParamDefinition(name="Condition-severity-coding-system", path="Condition.severity.coding.system")
	public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";
	@SearchParamDefinition(name="Condition-severity-coding-version", path="Condition.severity.coding.version")
	public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";
	@SearchParamDefinition(name="Condition-severity-coding-code", path="Condition.severity.coding.code")
	public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";
	@SearchParamDefinition(name="Condition-severity-coding-display", path="Condition.severity.coding.display")
	public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";
	@SearchParamDefinition(name="Condition-severity-coding-userSelected", path="Condition.severity.coding.userSelected")
	public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";
	@SearchParamDefinition(name="Condition-severity-text", path="Condition.severity.text")
	public static final String SP_SEVERITY_TEXT = "severity.text";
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
	/**
	 * Value for the verificationStatus element, whose codes are drawn from VS_VERIFICATIONSTATUS.
	 */
	@SearchParamDefinition(name="Condition-verificationStatus", path="Condition.verificationStatus")
	public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

	
	
	/* VALUE SETS */
	
	public static final String VS_VERIFICATIONSTATUS     	= "http://hl7.org/fhir/ValueSet/condition-ver-status";
	
	
	/* SEARCH PARAMs */
	
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
	
	/**
	 * Keyed by SP_UNFINISHED_DATE, so its lookup name is the dotted "unfinished.date", unlike the
	 * hyphenated practitioner param.
	 */
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
	
	public static final DateClientParam LASTASSERTEDDATE = new DateClientParam(SP_LASTASSERTEDDATE);	
	
	/**
	 * Coded elements such as area, code and severity get a TokenClientParam for the whole element.
	 */
	public static final TokenClientParam AREA = new TokenClientParam(SP_AREA);
	
	/**
	 * The system of a coding is a URI, so it gets a UriClientParam, while version, code and
	 * display below are string params.
	 */
	public static final UriClientParam AREA_SYSTEM = new UriClientParam(SP_AREA_SYSTEM);	
	
	public static final StringClientParam AREA_VERSION = new StringClientParam(SP_AREA_VERSION);	
	
	public static final StringClientParam AREA_CODE = new StringClientParam(SP_AREA_CODE);	
	
	public static final StringClientParam AREA_DISPLAY = new StringClientParam(SP_AREA_DISPLAY);	
	
	/**
	 * userSelected is a boolean in a coding, so it is searched as a token, not a string.
	 */
	public static final TokenClientParam AREA_USERSELECTED = new TokenClientParam(SP_AREA_USERSELECTED);	
	
	public static final StringClientParam NOTEFROMCHILD = new StringClientParam(SP_NOTEFROMCHILD);	
	
	public static final StringClientParam NOTEFROMPARENTS = new StringClientParam(SP_NOTEFROMPARENTS);	
	
	public static final StringClientParam NOTEFROMOTHERS = new StringClientParam(SP_NOTEFROMOTHERS);	
	
	public static final StringClientParam NOTEFROMPROFESSIONAL = new StringClientParam(SP_NOTEFROMPROFESSIONAL);	
	
	/**
	 * Like UNFINISHED_PRACTITIONER, a reference param, so it matches a referenced citizen rather
	 * than text.
	 */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	
	
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);	
	
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);	
	
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);	
	
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);	
	
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);	
	
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);	
	
	/**
	 * A string param, unlike the token params used for the other coded elements here.
	 */
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);	
	
	public static final TokenClientParam SEVERITY = new TokenClientParam(SP_SEVERITY);
	
	public static final TokenClientParam SEVERITY_CODING = new TokenClientParam(SP_SEVERITY_CODING);
	
	public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam(SP_SEVERITY_CODING_SYSTEM);	
	
	public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam(SP_SEVERITY_CODING_VERSION);	
	
	public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam(SP_SEVERITY_CODING_CODE);	
	
	public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam(SP_SEVERITY_CODING_DISPLAY);	
	
	public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_SEVERITY_CODING_USERSELECTED);	
	
	public static final StringClientParam SEVERITY_TEXT = new StringClientParam(SP_SEVERITY_TEXT);	
	
	
	
	/* INCLUDES */

	public static final  Include INCLUDE_UNFINISHED_PRACTITIONER 	= new Include("Condition" + ":" + "unfinished.practitioner");
	/**
	 * Built from SP_PATIENT, while the practitioner include spells its path out as a literal.
	 */
	public static final  Include INCLUDE_PATIENT = new Include("Condition" + ":" + SP_PATIENT);
	
	
	/* SETTER / GETTER */
	
	@Override
	public CuraUnfinished getUnfinished() {
		// A new CuraUnfinished wrapper is made on every call, around the element the resource
		// returns.
		return new CuraUnfinished(fhir._getUnfinished());
	} 
	
	@Override
	public ICSCondition setUnfinished(CuraUnfinished theValue) {
		// Null clears the element on the resource; otherwise the wrapper's underlying datatype is
		// stored.
		fhir._setUnfinished(theValue == null? null : theValue.getBaseDt());
		
		return this;
	}
	
	public Date getLastAssertedDate() {
		// Unwraps the stored DateTimeDt into a java.util.Date.
		return fhir._getLastAssertedDate().getValue();
	}
	
	public ICSCondition setLastAssertedDate(Date theValue) {
		// The Date is wrapped in a new DateTimeDt; null is passed through to clear the element.
		fhir._setLastAssertedDate(theValue== null? null: new DateTimeDt(theValue));
		
		return this;
	}
	
	public Coding getArea() {
		// Like getUnfinished, each call builds a new Coding wrapper around the stored element.
		return new Coding(fhir._getArea());
	}
	
	public ICSCondition setArea(Coding theValue) {
		// Stores the Coding's underlying datatype, or null to clear the area.
		fhir._setArea(theValue == null? null : theValue.getBaseDt());
		
		return this;
	}
	
	/* Note fields. */
	
	public String getNoteFromChild() {
		// Each note getter unwraps the StringDt held by the resource into a plain String.
		return fhir._getNoteFromChild().getValue();
	}
	
	public ICSCondition setNoteFromChild(String theValue) {
		// Each note setter wraps the text in a new StringDt; null is passed through to clear the
		// note.
		fhir._setNoteFromChild(theValue == null? null: new StringDt(theValue));
		
		return this;
	}	
	
	public String getNoteFromParents() {
		// Same unwrap as the child note, read from the parents note element.
		return fhir._getNoteFromParents().getValue();
	}
	
	public ICSCondition setNoteFromParents(String theValue) {
		fhir._setNoteFromParents(theValue == null? null: new StringDt(theValue));
		
		return this;
	}	
	
	public String getNoteFromOthers() {
		// Same unwrap as the other notes, read from the others note element.
		return fhir._getNoteFromOthers().getValue();
	}
	
	public ICSCondition setNoteFromOthers(String theValue) {
		fhir._setNoteFromOthers(theValue == null? null: new StringDt(theValue));
		
		return this;
	}	
	
	public String getNoteFromProfessional() {
		// Same unwrap as the other notes, read from the professional note element.
		return fhir._getNoteFromProfessional().getValue();
	}
	
	public ICSCondition setNoteFromProfessional(String theValue) {
		fhir._setNoteFromProfessional(theValue == null? null: new StringDt(theValue));
		
		return this;
	}	
	
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen of the interface is kept in the resource's FHIR patient element.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}
	
	@Override
	public ICSCondition setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the patient element; otherwise the reference's underlying datatype is
		// stored.
		fhir._setPatient(theValue == null? null : theValue.getBaseDt());
		
		return this;
	}
	
	@Override
	public CodeableConceptDt getCode() {
		// The CodeableConceptDt is handed through as the resource returns it, with no wrapper type
		// around it.
		return fhir._getCode();
	}
	
	@Override
	public ICSCondition setCode(CodeableConceptDt theValue) {
		// Passed as-is, null included, with no conversion.
		fhir._setCode(theValue);
		
		return this;
	}
	
	/**
	 * Read-only here; no setter for verification status exists in this wrapper.
	 */
	public ConditionVerificationStatusEnum getVerificationStatus() {
		
		// An empty element yields null, so callers can tell an unset status apart from a real enum
		// value.
		if (fhir._getVerificationStatus().isEmpty() ) {
			return null;
		}
		
		// The cast is needed because getValueAsEnum is read through the resource's untyped element
		// accessor.
		return (ConditionVerificationStatusEnum) fhir._getVerificationStatus().getValueAsEnum();
	}
		
	public CodeableConceptDt getSeverity() {
		// Like getCode, this returns the resource's datatype directly.
		return fhir._getSeverity();
	}
	
	public ICSCondition setSeverity(CodeableConceptDt theValue) {
		// Passed through unchanged, null included.
		fhir._setSeverity(theValue);
		
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// The resource itself works out which stored values a search-param name refers to.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Filled once on first use and shared by all instances; reads go through the synchronized
	 * getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap = null;

	/**
	 * Builds a fresh map with "_id" plus one entry for each of the 31 client-param constants
	 * above, each keyed by its SP_ name. The keys are all distinct, so no entry overwrites
	 * another. A new search param must be added here as well, or getClientParam returns null for
	 * it.
	 */
	private static void initClientParamMap() {
		
		clientParamMap = new HashMap<String, IParam>();
		
		// Lets an id search use the same name lookup as the condition-specific params.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		
		
		clientParamMap.put(ICSCondition.SP_UNFINISHED_PRACTITIONER, ICSCondition.UNFINISHED_PRACTITIONER);		
		clientParamMap.put(ICSCondition.SP_UNFINISHED_DATE, ICSCondition.UNFINISHED_DATE);
		clientParamMap.put(ICSCondition.SP_LASTASSERTEDDATE, ICSCondition.LASTASSERTEDDATE);
		clientParamMap.put(ICSCondition.SP_AREA, ICSCondition.AREA);
		clientParamMap.put(ICSCondition.SP_AREA_SYSTEM, ICSCondition.AREA_SYSTEM);
		clientParamMap.put(ICSCondition.SP_AREA_VERSION, ICSCondition.AREA_VERSION);
		clientParamMap.put(ICSCondition.SP_AREA_CODE, ICSCondition.AREA_CODE);
		clientParamMap.put(ICSCondition.SP_AREA_DISPLAY, ICSCondition.AREA_DISPLAY);
		clientParamMap.put(ICSCondition.SP_AREA_USERSELECTED, ICSCondition.AREA_USERSELECTED);
		clientParamMap.put(ICSCondition.SP_NOTEFROMCHILD, ICSCondition.NOTEFROMCHILD);
		clientParamMap.put(ICSCondition.SP_NOTEFROMPARENTS, ICSCondition.NOTEFROMPARENTS);
		clientParamMap.put(ICSCondition.SP_NOTEFROMOTHERS, ICSCondition.NOTEFROMOTHERS);
		clientParamMap.put(ICSCondition.SP_NOTEFROMPROFESSIONAL, ICSCondition.NOTEFROMPROFESSIONAL);
		clientParamMap.put(ICSCondition.SP_PATIENT, ICSCondition.PATIENT);
		clientParamMap.put(ICSCondition.SP_CODE, ICSCondition.CODE);
		clientParamMap.put(ICSCondition.SP_CODE_CODING, ICSCondition.CODE_CODING);
		clientParamMap.put(ICSCondition.SP_CODE_CODING_SYSTEM, ICSCondition.CODE_CODING_SYSTEM);
		clientParamMap.put(ICSCondition.SP_CODE_CODING_VERSION, ICSCondition.CODE_CODING_VERSION);
		clientParamMap.put(ICSCondition.SP_CODE_CODING_CODE, ICSCondition.CODE_CODING_CODE);
		clientParamMap.put(ICSCondition.SP_CODE_CODING_DISPLAY, ICSCondition.CODE_CODING_DISPLAY);
		clientParamMap.put(ICSCondition.SP_CODE_CODING_USERSELECTED, ICSCondition.CODE_CODING_USERSELECTED);
		clientParamMap.put(ICSCondition.SP_CODE_TEXT, ICSCondition.CODE_TEXT);
		clientParamMap.put(ICSCondition.SP_VERIFICATIONSTATUS, ICSCondition.VERIFICATIONSTATUS);
		clientParamMap.put(ICSCondition.SP_SEVERITY, ICSCondition.SEVERITY);
		clientParamMap.put(ICSCondition.SP_SEVERITY_CODING, ICSCondition.SEVERITY_CODING);
		clientParamMap.put(ICSCondition.SP_SEVERITY_CODING_SYSTEM, ICSCondition.SEVERITY_CODING_SYSTEM);
		clientParamMap.put(ICSCondition.SP_SEVERITY_CODING_VERSION, ICSCondition.SEVERITY_CODING_VERSION);
		clientParamMap.put(ICSCondition.SP_SEVERITY_CODING_CODE, ICSCondition.SEVERITY_CODING_CODE);
		clientParamMap.put(ICSCondition.SP_SEVERITY_CODING_DISPLAY, ICSCondition.SEVERITY_CODING_DISPLAY);
		clientParamMap.put(ICSCondition.SP_SEVERITY_CODING_USERSELECTED, ICSCondition.SEVERITY_CODING_USERSELECTED);
		clientParamMap.put(ICSCondition.SP_SEVERITY_TEXT, ICSCondition.SEVERITY_TEXT);
	}
	
	/**
	 * Synchronized so only one thread runs the lazy build. Each call returns a new unmodifiable
	 * view, so callers cannot change the shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParamName) {
		// Returns null for a name with no entry. Example: "area.code" gives AREA_CODE, while
		// "unfinished-date" gives null because its key is "unfinished.date".
		return getClientParamMap().get(searchParamName);
	}
	
}
