package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CitizenCareProviderFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wraps a Basic resource whose profile is FHIR_PROFILE, with typed access to organization,
 * deleted, code and subject. The backing object is never null, because the constructors supply a
 * new CitizenCareProviderFHIR.
 */
public class CitizenCareProvider extends FhirWrapper<CitizenCareProviderFHIR> {

	public static final String FHIR_ID="CitizenCareProvider";
	public static final String FHIR_NAME="Basic";
	/**
	 * Derived from FHIR_ID, so renaming FHIR_ID changes the profile that is required on wrapped
	 * resources.
	 */
	public static final String FHIR_PROFILE="http://curafhir.dk/p/"+FHIR_ID;

	//Field names
	
	public static final String FIELD_ORGANIZATION = "organization";
	/**
	 * These names serve as search parameter names and as client parameter map keys alike.
	 */
	public static final String FIELD_DELETED = "deleted";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";

	
	//Search parameters
	/** Description: The organization of the resource authorisation<br>Type: reference<br><b>Path: Basic.organization</b>*/
	@SearchParamDefinition(name="Basic-organization", path="Basic.organization", description="The organization of the resource authorisation", type="reference" )
	public static final String SP_ORGANIZATION = FIELD_ORGANIZATION;
	
	/** Description: Whether the resource authorisation has been deleted<br>Type: token<br><b>Path: Basic.deleted</b>*/
	@SearchParamDefinition(name="Basic-deleted", path="Basic.deleted", description="Whether the resource authorisation has been deleted", type="token" )
	public static final String SP_DELETED = FIELD_DELETED;
	
	/** Description: A classcode that indicates the nature of the resource authorisation<br>Type: token<br><b>Path: Basic.code</b>*/
	@SearchParamDefinition(name="Basic-code", path="Basic.code", description="A classcode that indicates the nature of the resource authorisation", type="token" )
	public static final String SP_CODE = FIELD_CODE;
	
	/** Description: A Coding defined by a terminology system<br>Type: token<br><b>Path: Basic.code.coding</b>*/
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding", description="A Coding defined by a terminology system", type="token" )
	public static final String SP_CODE_CODING = "code.coding";
	
	/** Description: Identity of the terminology system<br>Type: uri<br><b>Path: Basic.code.coding.system</b>*/
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system", description="Identity of the terminology system", type="uri" )
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	
	/** Description: Version of the system - if relevant<br>Type: string<b>Path: Basic.code.coding.version</b>*/
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version", description="Version of the system - if relevant", type="string" )
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	
	/** Description: Symbol in syntax defined by the system<br>Type: string<b>Path: Basic.code.coding.code</b>*/
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code", description="Symbol in syntax defined by the system", type="string" )
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	
	/** Description: Representation defined by the system<br>Type: string<b>Path: Basic.code.coding.display</b>*/
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display", description="Representation defined by the system", type="string" )
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	
	/** Description: If this coding was chosen directly by the user<br>Type: token<br><b>Path: Basic.code.coding.userSelected</b>*/
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected", description="If this coding was chosen directly by the user", type="token" )
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	
	/** Description: Plain text representation of the concept<br>Type: string<br><b>Path: Basic.code.text</b>*/
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text", description="Plain text representation of the concept", type="string" )
	public static final String SP_CODE_TEXT = "code.text";
	
	/** Description: None<br>Type: reference<b>Path: Basic.subject</b>*/
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject", description="", type="reference" )
	public static final String SP_SUBJECT = FIELD_SUBJECT;

	//Client parameters
	/** Fluent Client search parameter constant for organization<br>Description: The organization of the resource authorisation<br>Type: reference<br><b>Path: Basic.organization</b>*/
	public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(SP_ORGANIZATION);
	
	/** Fluent Client search parameter constant for deleted<br>Description: Whether the resource authorisation has been deleted<br>Type: token<br><b>Path: Basic.deleted</b>*/
	public static final TokenClientParam DELETED = new TokenClientParam(SP_DELETED);
	
	/** Fluent Client search parameter constant for code<br>Description: A classcode that indicates the nature of the resource authorisation<br>Type: token<br><b>Path: Basic.code</b>*/
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	
	/** Fluent Client search parameter constant for code.coding<br>Description: A Coding defined by a terminology system<br>Type: token<br><b>Path: Basic.code.coding</b>*/
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	
	/** Fluent Client search parameter constant for code.coding.system<br>Description: Identity of the terminology system<br>Type: uri<br><b>Path: Basic.code.coding.system</b>*/
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	
	/** Fluent Client search parameter constant for code.coding.version<br>Description: Version of the system - if relevant<br>Type: string<b>Path: Basic.code.coding.version</b>*/
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	
	/** Fluent Client search parameter constant for code.coding.code<br>Description: Symbol in syntax defined by the system<br>Type: string<b>Path: Basic.code.coding.code</b>*/
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	
	/** Fluent Client search parameter constant for code.coding.display<br>Description: Representation defined by the system<br>Type: string<b>Path: Basic.code.coding.display</b>*/
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	
	/** Fluent Client search parameter constant for code.coding.userselected<br>Description: If this coding was chosen directly by the user<br>Type: token<br><b>Path: Basic.code.coding.userSelected</b>*/
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	
	/** Fluent Client search parameter constant for code.text<br>Description: Plain text representation of the concept<br>Type: string<b>Path: Basic.code.text</b>*/
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	
	/** Fluent Client search parameter constant for subject<br>Description: None<br>Type: reference<b>Path: Basic.subject</b>*/
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	

	/** Include value for included Basic.organization */
	public static final Include INCLUDE_ORGANIZATION = new Include("Basic:organization");
	
	/** Include value for included Basic.subject */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
	
	
/**
 * Starts from an empty resource, which then receives FHIR_PROFILE.
 */
public CitizenCareProvider() {
	this(null);
}

/**
 * A null argument gives a new, empty resource. The profile check runs only after super has
 * assigned fhir.
 */
public CitizenCareProvider(CitizenCareProviderFHIR citizenCareProviderFHIR) {
	super(citizenCareProviderFHIR==null?new CitizenCareProviderFHIR():citizenCareProviderFHIR);
	registerProfile();
}

/**
 * An empty profile list is filled with FHIR_PROFILE. A non-empty list that lacks FHIR_PROFILE
 * makes construction throw IllegalStateException.
 */
private void registerProfile() {
	List<String> profiles = fhir.getMeta().getProfile().stream()
			.map(p -> p.getValue())
			.collect(Collectors.toList());
	if(profiles.isEmpty()) {
		fhir.getMeta().addProfile(getFhirProfile());
	} else if(!profiles.contains(getFhirProfile())) { throw new IllegalStateException("Main profile not among profiles "+profiles); }
}

@Override
public Reference<CitizenCareProvider> getReference() {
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
 * Returns a new Reference around the stored organization on each call.
 */
public Reference<CuraOrganization> getOrganization() {
	return new Reference<>(fhir._getOrganization());
}

/**
 * Null clears the organization.
 */
public CitizenCareProvider setOrganization(Reference<CuraOrganization> theValue) {
	fhir._setOrganization(theValue!=null?theValue.getBaseDt():null);
	return this;
}

/**
 * Yields null when deleted is unset, so absence stays distinct from false.
 */
public Boolean getDeleted() {
	return fhir._getDeleted().getValue();
}

public CitizenCareProvider setDeleted(Boolean theValue) {
	// Null clears the field rather than storing a BooleanDt with no value.
	BooleanDt fieldDt = theValue!=null?new BooleanDt(theValue):null;
	fhir._setDeleted(fieldDt);
	return this;
}

/**
 * Returns the stored concept itself, not a copy, so changes made through it alter this resource.
 * No setter exists for code.
 */
public CodeableConceptDt getCode() {
	return fhir._getCode();
}

/**
 * Returns a new Reference around the stored subject on each call.
 */
public Reference<CuraCitizen> getCitizen() {
	return new Reference<>(fhir._getSubject());
}

/**
 * Null clears the subject.
 */
public CitizenCareProvider setCitizen(Reference<CuraCitizen> theValue) {
	fhir._setSubject(theValue!=null?theValue.getBaseDt():null);
	return this;
}

@Override
public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
}

/**
 * Built on first use and shared across all instances.
 */
private static Map<String, IParam> clientParamMap;

/**
 * "_id" comes from the superclass RES_ID. Any SP_ constant left out of this map cannot be resolved
 * through getClientParam.
 */
private static void initClientParamMap() {
	clientParamMap = new HashMap<>();
	clientParamMap.put("_id", RES_ID);
	clientParamMap.put(SP_ORGANIZATION, ORGANIZATION);
	clientParamMap.put(SP_DELETED, DELETED);
	clientParamMap.put(SP_CODE, CODE);
	clientParamMap.put(SP_CODE_CODING, CODE_CODING);
	clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
	clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
	clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
	clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
	clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
	clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	clientParamMap.put(SP_SUBJECT, SUBJECT);
}
/**
 * The lazy initialization is synchronized, so the map is built once and seen only when filled.
 * Callers receive a read-only view.
 */
public static synchronized Map<String, IParam> getClientParamMap() {
	if(clientParamMap==null) initClientParamMap();
	return Collections.unmodifiableMap(clientParamMap);
}

@Override
public IParam getClientParam(String searchParam) {
	// An unknown search parameter name yields null.
	return getClientParamMap().get(searchParam);
}} // class
