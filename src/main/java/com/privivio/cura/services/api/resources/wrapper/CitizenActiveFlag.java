package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CitizenActiveFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wraps a Flag resource whose profile is FHIR_PROFILE and exposes typed accessors over its
 * extension fields. A wrapper never holds a null backing object, because the constructors
 * substitute a fresh CitizenActiveFlagFHIR.
 */
public class CitizenActiveFlag extends FhirWrapper<CitizenActiveFlagFHIR> {

	public static final String FHIR_ID="CitizenActiveFlag";
	public static final String FHIR_NAME="Flag";
	/**
	 * The profile URI is built from FHIR_ID, so renaming FHIR_ID changes the profile that
	 * registerProfile stamps on new resources and demands of wrapped ones.
	 */
	public static final String FHIR_PROFILE="http://curafhir.dk/p/"+FHIR_ID;
	public static final String VS_CODE="http://curafhir.dk/vs/flagCode-valueSet";
	public static final String VS_STATUS="http://hl7.org/fhir/ValueSet/flag-status";

	//Field names
	
	public static final String FIELD_HASACTIVEREQUEST = "hasActiveRequest";
	/**
	 * The field name constants double as search parameter names and as the keys of the client
	 * parameter map, so changing one changes all three.
	 */
	public static final String FIELD_HASACTIVECAREPLAN = "hasActiveCarePlan";
	public static final String FIELD_HASACTIVEPROCEDUREREQUEST = "hasActiveProcedureRequest";
	public static final String FIELD_HASACTIVEADMISSIONFLAG = "hasActiveAdmissionFlag";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_CODE = "code";

	
	//Search parameters
	/** Description: Whether cih has an active flag to create a request<br>Type: token<br><b>Path: Flag.hasActiveRequest</b>*/
	@SearchParamDefinition(name="Flag-hasActiveRequest", path="Flag.hasActiveRequest", description="Whether cih has an active flag to create a request", type="token" )
	public static final String SP_HASACTIVEREQUEST = FIELD_HASACTIVEREQUEST;
	
	/** Description: Whether cih has an active flag to create a careplan<br>Type: token<br><b>Path: Flag.hasActiveCarePlan</b>*/
	@SearchParamDefinition(name="Flag-hasActiveCarePlan", path="Flag.hasActiveCarePlan", description="Whether cih has an active flag to create a careplan", type="token" )
	public static final String SP_HASACTIVECAREPLAN = FIELD_HASACTIVECAREPLAN;
	
	/** Description: Whether cih has an active flag to create a procedure request<br>Type: token<br><b>Path: Flag.hasActiveProcedureRequest</b>*/
	@SearchParamDefinition(name="Flag-hasActiveProcedureRequest", path="Flag.hasActiveProcedureRequest", description="Whether cih has an active flag to create a procedure request", type="token" )
	public static final String SP_HASACTIVEPROCEDUREREQUEST = FIELD_HASACTIVEPROCEDUREREQUEST;
	
	/** Description: Whether cih has an active flag to create an admission<br>Type: token<br><b>Path: Flag.hasActiveAdmissionFlag</b>*/
	@SearchParamDefinition(name="Flag-hasActiveAdmissionFlag", path="Flag.hasActiveAdmissionFlag", description="Whether cih has an active flag to create an admission", type="token" )
	public static final String SP_HASACTIVEADMISSIONFLAG = FIELD_HASACTIVEADMISSIONFLAG;
	
	/** Description: None<br>Type: string<b>Path: Flag.status</b>*/
	@SearchParamDefinition(name="Flag-status", path="Flag.status", description="", type="string" )
	public static final String SP_STATUS = FIELD_STATUS;
	
	/** Description: The identity of an individual representing the Flags subject<br>Type: reference<br><b>Path: Flag.subject</b>*/
	@SearchParamDefinition(name="Flag-subject", path="Flag.subject", description="The identity of an individual representing the Flags subject", type="reference" )
	public static final String SP_SUBJECT = FIELD_SUBJECT;
	
	/** Description: Coded concept designating the subject of the flag<br>Type: token<br><b>Path: Flag.code</b>*/
	@SearchParamDefinition(name="Flag-code", path="Flag.code", description="Coded concept designating the subject of the flag", type="token" )
	public static final String SP_CODE = FIELD_CODE;
	
	/** Description: A Coding defined by a terminology system<br>Type: token<br><b>Path: Flag.code.coding</b>*/
	@SearchParamDefinition(name="Flag-code-coding", path="Flag.code.coding", description="A Coding defined by a terminology system", type="token" )
	public static final String SP_CODE_CODING = "code.coding";
	
	/** Description: Identity of the terminology system<br>Type: uri<br><b>Path: Flag.code.coding.system</b>*/
	@SearchParamDefinition(name="Flag-code-coding-system", path="Flag.code.coding.system", description="Identity of the terminology system", type="uri" )
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	
	/** Description: Version of the system - if relevant<br>Type: string<b>Path: Flag.code.coding.version</b>*/
	@SearchParamDefinition(name="Flag-code-coding-version", path="Flag.code.coding.version", description="Version of the system - if relevant", type="string" )
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	
	/** Description: Symbol in syntax defined by the system<br>Type: string<b>Path: Flag.code.coding.code</b>*/
	@SearchParamDefinition(name="Flag-code-coding-code", path="Flag.code.coding.code", description="Symbol in syntax defined by the system", type="string" )
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	
	/** Description: Representation defined by the system<br>Type: string<b>Path: Flag.code.coding.display</b>*/
	@SearchParamDefinition(name="Flag-code-coding-display", path="Flag.code.coding.display", description="Representation defined by the system", type="string" )
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	
	/** Description: If this coding was chosen directly by the user<br>Type: token<br><b>Path: Flag.code.coding.userSelected</b>*/
	@SearchParamDefinition(name="Flag-code-coding-userSelected", path="Flag.code.coding.userSelected", description="If this coding was chosen directly by the user", type="token" )
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	
	/** Description: Plain text representation of the concept<br>Type: string<br><b>Path: Flag.code.text</b>*/
	@SearchParamDefinition(name="Flag-code-text", path="Flag.code.text", description="Plain text representation of the concept", type="string" )
	public static final String SP_CODE_TEXT = "code.text";

	//Client parameters
	/** Fluent Client search parameter constant for hasactiverequest<br>Description: Whether cih has an active flag to create a request<br>Type: token<br><b>Path: Flag.hasActiveRequest</b>*/
	public static final TokenClientParam HASACTIVEREQUEST = new TokenClientParam(SP_HASACTIVEREQUEST);
	
	/** Fluent Client search parameter constant for hasactivecareplan<br>Description: Whether cih has an active flag to create a careplan<br>Type: token<br><b>Path: Flag.hasActiveCarePlan</b>*/
	public static final TokenClientParam HASACTIVECAREPLAN = new TokenClientParam(SP_HASACTIVECAREPLAN);
	
	/** Fluent Client search parameter constant for hasactiveprocedurerequest<br>Description: Whether cih has an active flag to create a procedure request<br>Type: token<br><b>Path: Flag.hasActiveProcedureRequest</b>*/
	public static final TokenClientParam HASACTIVEPROCEDUREREQUEST = new TokenClientParam(SP_HASACTIVEPROCEDUREREQUEST);
	
	/** Fluent Client search parameter constant for hasactiveadmissionflag<br>Description: Whether cih has an active flag to create an admission<br>Type: token<br><b>Path: Flag.hasActiveAdmissionFlag</b>*/
	public static final TokenClientParam HASACTIVEADMISSIONFLAG = new TokenClientParam(SP_HASACTIVEADMISSIONFLAG);
	
	/** Fluent Client search parameter constant for status<br>Description: None<br>Type: string<b>Path: Flag.status</b>*/
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	
	/** Fluent Client search parameter constant for subject<br>Description: The identity of an individual representing the Flags subject<br>Type: reference<br><b>Path: Flag.subject</b>*/
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	
	/** Fluent Client search parameter constant for code<br>Description: Coded concept designating the subject of the flag<br>Type: token<br><b>Path: Flag.code</b>*/
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	
	/** Fluent Client search parameter constant for code.coding<br>Description: A Coding defined by a terminology system<br>Type: token<br><b>Path: Flag.code.coding</b>*/
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	
	/** Fluent Client search parameter constant for code.coding.system<br>Description: Identity of the terminology system<br>Type: uri<br><b>Path: Flag.code.coding.system</b>*/
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	
	/** Fluent Client search parameter constant for code.coding.version<br>Description: Version of the system - if relevant<br>Type: string<b>Path: Flag.code.coding.version</b>*/
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	
	/** Fluent Client search parameter constant for code.coding.code<br>Description: Symbol in syntax defined by the system<br>Type: string<b>Path: Flag.code.coding.code</b>*/
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	
	/** Fluent Client search parameter constant for code.coding.display<br>Description: Representation defined by the system<br>Type: string<b>Path: Flag.code.coding.display</b>*/
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	
	/** Fluent Client search parameter constant for code.coding.userselected<br>Description: If this coding was chosen directly by the user<br>Type: token<br><b>Path: Flag.code.coding.userSelected</b>*/
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	
	/** Fluent Client search parameter constant for code.text<br>Description: Plain text representation of the concept<br>Type: string<b>Path: Flag.code.text</b>*/
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	

	/** Include value for included Flag.subject */
	public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");
	
	
/**
 * Wraps an empty resource, which then gets FHIR_PROFILE as its only profile.
 */
public CitizenActiveFlag() {
	this(null);
}

/**
 * A null argument is replaced by a new, empty resource. registerProfile must run after super,
 * because it reads the fhir field that super sets.
 */
public CitizenActiveFlag(CitizenActiveFlagFHIR citizenActiveFlagFHIR) {
	super(citizenActiveFlagFHIR==null?new CitizenActiveFlagFHIR():citizenActiveFlagFHIR);
	registerProfile();
}

/**
 * A resource with no profiles is claimed for this profile. One that already lists profiles must
 * include FHIR_PROFILE, or construction fails with IllegalStateException. This way a resource of
 * another profile is never wrapped under this one.
 */
private void registerProfile() {
	// Profile URIs are compared as strings, so a variant spelling of the same URI counts as a
	// different profile.
	List<String> profiles = fhir.getMeta().getProfile().stream()
			.map(p -> p.getValue())
			.collect(Collectors.toList());
	if(profiles.isEmpty()) {
		fhir.getMeta().addProfile(getFhirProfile());
	} else if(!profiles.contains(getFhirProfile())) { throw new IllegalStateException("Main profile not among profiles "+profiles); }
}

@Override
public Reference<CitizenActiveFlag> getReference() {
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
 * The getter yields null when the field has no value. This holds only if the accessor returns an
 * empty element rather than null, as the call chain assumes.
 */
public Boolean getHasActiveRequest() {
	return fhir._getHasActiveRequest().getValue();
}

public CitizenActiveFlag setHasActiveRequest(Boolean theValue) {
	// A null argument clears the field instead of storing a BooleanDt with no value. The other
	// Boolean setters in this class follow the same rule.
	BooleanDt fieldDt = theValue!=null?new BooleanDt(theValue):null;
	fhir._setHasActiveRequest(fieldDt);
	return this;
}

public Boolean getHasActiveCarePlan() {
	return fhir._getHasActiveCarePlan().getValue();
}

public CitizenActiveFlag setHasActiveCarePlan(Boolean theValue) {
	BooleanDt fieldDt = theValue!=null?new BooleanDt(theValue):null;
	fhir._setHasActiveCarePlan(fieldDt);
	return this;
}

public Boolean getHasActiveProcedureRequest() {
	return fhir._getHasActiveProcedureRequest().getValue();
}

public CitizenActiveFlag setHasActiveProcedureRequest(Boolean theValue) {
	BooleanDt fieldDt = theValue!=null?new BooleanDt(theValue):null;
	fhir._setHasActiveProcedureRequest(fieldDt);
	return this;
}

public Boolean getHasActiveAdmissionFlag() {
	return fhir._getHasActiveAdmissionFlag().getValue();
}

public CitizenActiveFlag setHasActiveAdmissionFlag(Boolean theValue) {
	BooleanDt fieldDt = theValue!=null?new BooleanDt(theValue):null;
	fhir._setHasActiveAdmissionFlag(fieldDt);
	return this;
}

/**
 * An empty status yields null, so callers can tell an unset status apart from any FlagStatusEnum
 * value.
 */
public FlagStatusEnum getStatus() {
	if(fhir._getStatus().isEmpty()) return null;
	return (FlagStatusEnum)fhir._getStatus().getValueAsEnum();
}

public CitizenActiveFlag setStatus(FlagStatusEnum theValue) {
	// The code is bound to FlagStatusEnum.VALUESET_BINDER, so the stored code string comes from
	// the enum's own mapping.
	BoundCodeDt<FlagStatusEnum> fieldDt = theValue!=null?new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER, theValue):null;
	fhir._setStatus(fieldDt);
	return this;
}

/**
 * A new Reference is built on every call around the stored subject, so the result is not cached.
 */
public Reference<CuraCitizen> getCitizen() {
	return new Reference<>(fhir._getSubject());
}

/**
 * Passing null clears the subject.
 */
public CitizenActiveFlag setCitizen(Reference<CuraCitizen> theValue) {
	fhir._setSubject(theValue!=null?theValue.getBaseDt():null);
	return this;
}

/**
 * Only the first code from the coded value is returned, so any further codes are ignored. With no
 * codes, the result is null.
 */
public FlagCodeValueSet getCode() {
	if(fhir._getCode().getValueAsEnum().isEmpty()) return null;
	return (FlagCodeValueSet)fhir._getCode().getValueAsEnum().iterator().next();
}

@Override
public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
}

/**
 * Created lazily on first use and shared by every instance of this class.
 */
private static Map<String, IParam> clientParamMap;

/**
 * Each search parameter name maps to its fluent client parameter. "_id" maps to RES_ID, which
 * comes from the superclass. Every SP_ constant that should be searchable through getClientParam
 * has to be added here.
 */
private static void initClientParamMap() {
	clientParamMap = new HashMap<>();
	clientParamMap.put("_id", RES_ID);
	clientParamMap.put(SP_HASACTIVEREQUEST, HASACTIVEREQUEST);
	clientParamMap.put(SP_HASACTIVECAREPLAN, HASACTIVECAREPLAN);
	clientParamMap.put(SP_HASACTIVEPROCEDUREREQUEST, HASACTIVEPROCEDUREREQUEST);
	clientParamMap.put(SP_HASACTIVEADMISSIONFLAG, HASACTIVEADMISSIONFLAG);
	clientParamMap.put(SP_STATUS, STATUS);
	clientParamMap.put(SP_SUBJECT, SUBJECT);
	clientParamMap.put(SP_CODE, CODE);
	clientParamMap.put(SP_CODE_CODING, CODE_CODING);
	clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
	clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
	clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
	clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
	clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
	clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
}
/**
 * Callers get a read-only view, so they cannot add or remove parameters. The method is
 * synchronized, so the map is built once and seen only when filled.
 */
public static synchronized Map<String, IParam> getClientParamMap() {
	if(clientParamMap==null) initClientParamMap();
	return Collections.unmodifiableMap(clientParamMap);
}

@Override
public IParam getClientParam(String searchParam) {
	// A name with no mapping, including any unknown one, yields null rather than an exception.
	return getClientParamMap().get(searchParam);
}} // class
