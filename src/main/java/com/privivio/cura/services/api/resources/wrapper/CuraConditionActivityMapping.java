/*
 * Wraps a FHIR DSTU2 Basic resource, held as a CuraConditionActivityMappingFHIR in the inherited
 * fhir field, that links a health condition, a functional ability condition, a list of activities,
 * identifiers, a code and a subject. Construction guarantees a wrapped object exists and that its
 * meta lists FHIR_PROFILE. The typed getters and setters convert between the Reference and
 * Identifier wrappers and HAPI datatypes through getBaseDt, reading and writing the wrapped object
 * directly. The static side defines the search names (SP_), client parameters for building
 * queries, Include values, and a lazily built name-to-parameter map that getClientParam looks up.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraConditionActivityMappingFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each instance owns one wrapped resource, and every accessor below reads or writes that same
 * object.
 */
public class CuraConditionActivityMapping extends FhirWrapper<CuraConditionActivityMappingFHIR> {


	/**
	 * The resource type is Basic, and FHIR_PROFILE is what registerProfile requires to be present
	 * in the wrapped meta.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraConditionActivityMapping";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraConditionActivityMapping";
	

    /**
     * The FIELD_ names use the same strings as the matching SP_ names further down.
     */
    public static final String FIELD_HEALTHCONDITION = "healthCondition";

    public static final String FIELD_FUNCTIONALABILITYCONDITION = "functionalAbilityCondition";

    public static final String FIELD_ACTIVITY = "activity";

    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each SP_ name declares a search parameter named "Basic-" plus its path, and its string value
     * is the key used in the client parameter map.
     */
    @SearchParamDefinition(name = "Basic-healthCondition", path = "Basic.healthCondition")
    public static final String SP_HEALTHCONDITION = "healthCondition";

    @SearchParamDefinition(name = "Basic-functionalAbilityCondition", path = "Basic.functionalAbilityCondition")
    public static final String SP_FUNCTIONALABILITYCONDITION = "functionalAbilityCondition";

    @SearchParamDefinition(name = "Basic-activity", path = "Basic.activity")
    public static final String SP_ACTIVITY = "activity";

    @SearchParamDefinition(name = "Basic-identifier", path = "Basic.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    @SearchParamDefinition(name = "Basic-identifier-use", path = "Basic.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    @SearchParamDefinition(name = "Basic-identifier-type", path = "Basic.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    @SearchParamDefinition(name = "Basic-identifier-type-coding", path = "Basic.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    @SearchParamDefinition(name = "Basic-identifier-type-coding-system", path = "Basic.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    @SearchParamDefinition(name = "Basic-identifier-type-coding-version", path = "Basic.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    @SearchParamDefinition(name = "Basic-identifier-type-coding-code", path = "Basic.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    @SearchParamDefinition(name = "Basic-identifier-type-coding-display", path = "Basic.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    @SearchParamDefinition(name = "Basic-identifier-type-coding-userSelected", path = "Basic.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    @SearchParamDefinition(name = "Basic-identifier-type-text", path = "Basic.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    @SearchParamDefinition(name = "Basic-identifier-system", path = "Basic.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    @SearchParamDefinition(name = "Basic-identifier-value", path = "Basic.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    @SearchParamDefinition(name = "Basic-identifier-period", path = "Basic.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    /**
     * Unlike the other nested names, the period start and end values are hyphenated, and the map
     * keys at initClientParamMap use the same hyphenated strings, so both must change together.
     */
    @SearchParamDefinition(name = "Basic-identifier-period-start", path = "Basic.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    @SearchParamDefinition(name = "Basic-identifier-period-end", path = "Basic.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    @SearchParamDefinition(name = "Basic-identifier-assigner", path = "Basic.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";

    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";

 

    /**
     * Each client parameter carries the same string as its SP_ counterpart, typed by element kind:
     * references, tokens, URIs, dates or plain strings.
     */
    public static final FhirReferenceClientParam HEALTHCONDITION = new FhirReferenceClientParam("healthCondition");

    public static final FhirReferenceClientParam FUNCTIONALABILITYCONDITION = new FhirReferenceClientParam("functionalAbilityCondition");

    public static final FhirReferenceClientParam ACTIVITY = new FhirReferenceClientParam("activity");

    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

    public static final TokenClientParam CODE = new TokenClientParam("code");

    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");

    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");

    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");

    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");

    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");

    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");

    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

  

    /**
     * These are the _include values for the reference elements, written as resource type, colon,
     * element name.
     */
    public static final Include INCLUDE_HEALTHCONDITION = new Include("Basic:healthCondition");
    
    public static final Include INCLUDE_FUNCTIONALABILITYCONDITION = new Include("Basic:functionalAbilityCondition");
    
    public static final Include INCLUDE_ACTIVITY = new Include("Basic:activity");
    
    public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
    

    /**
     * Passing null lets the other constructor create an empty wrapped resource.
     */
    public CuraConditionActivityMapping() {
        this(null);
    }
    public CuraConditionActivityMapping(CuraConditionActivityMappingFHIR fhirWrappedObject) {
        // The null substitution has to happen inside the super argument because super must be the
        // first statement.
        super(fhirWrappedObject == null ? new CuraConditionActivityMappingFHIR() : fhirWrappedObject);
        // This must run after super, because it reads the meta of the fhir object that super just
        // stored.
        registerProfile();
    }
    
    /**
     * A resource with no profiles gets FHIR_PROFILE added, one that already lists it is left
     * alone, and any other profile list fails construction. For example, wrapping a resource whose
     * profiles are [P] with P different from FHIR_PROFILE throws, with the message naming [P].
     */
    private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(uri -> uri.getValue())
				.collect(Collectors.toList());
		// Only an empty list is filled in, so an existing profile list is never extended with this
		// class's profile.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
    }
    
    /**
     * The reference is built from this wrapper, so it points at this mapping.
     */
    @Override
    public Reference<CuraConditionActivityMapping> getReference() {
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
	 * A fresh Reference is built around the raw element on every call, so repeated calls return
	 * distinct wrapper objects.
	 */
	public Reference<CuraHealthCondition> getHealthCondition() {
		return new Reference<>(fhir._getHealthCondition());
	}
	
    public CuraConditionActivityMapping setHealthCondition(Reference<CuraHealthCondition>theValue) {
    	 // A null argument is passed through as null to the wrapped setter instead of being
    	 // skipped.
    	 fhir._setHealthCondition(theValue == null ? null : theValue.getBaseDt());
         return this;
    }
 
	public Reference<CuraFunctioningCondition> getFunctionalAbilityCondition() {
		return new Reference<>(fhir._getFunctionalAbilityCondition());
	}

    /**
     * This follows the same null rule as setHealthCondition.
     */
    public CuraConditionActivityMapping setFunctionalAbilityCondition(Reference<CuraFunctioningCondition> theValue) {
        fhir._setFunctionalAbilityCondition(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * The result is a copy of the raw list, in the same order, with null entries kept as null. It
     * is returned unmodifiable, so adding to it throws UnsupportedOperationException; use
     * addActivity or setActivities instead.
     */
    public List<Reference<CuraGrantedProcedureRequest>> getActivities() {
        List<ResourceReferenceDt> rawList = fhir._getActivity();
        List<Reference<CuraGrantedProcedureRequest>> curaList = new ArrayList<>();
        for (ResourceReferenceDt fhirObj : rawList) {
            curaList.add(fhirObj == null ? null : new Reference<>(fhirObj));
        }
        return Collections.unmodifiableList(curaList);
    }
    /**
     * A null list is passed straight through. Otherwise each entry is converted in order and nulls
     * are kept, so [a, null, b] becomes [a.getBaseDt(), null, b.getBaseDt()].
     */
    public CuraConditionActivityMapping setActivities(List<Reference<CuraGrantedProcedureRequest>> curaList) {
        if (curaList == null) {
            fhir._setActivity(null);
            return this;
        }
        List<ResourceReferenceDt> fhirList = new ArrayList<>();
        for (Reference<CuraGrantedProcedureRequest> curaObj : curaList) {
            fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setActivity(fhirList);
        return this;
    }
    /**
     * This appends to whatever list _getActivity returns. A null argument adds a null entry rather
     * than being ignored.
     */
    public CuraConditionActivityMapping addActivity(Reference<CuraGrantedProcedureRequest> curaObj) {
        fhir._getActivity().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * This builds the same kind of unmodifiable, order-preserving copy as getActivities, wrapping
     * each IdentifierDt in an Identifier.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> rawList = fhir._getIdentifier();
        List<Identifier> curaList = new ArrayList<>();
        for (IdentifierDt fhirObj : rawList) {
            curaList.add(fhirObj == null ? null : new Identifier(fhirObj));
        }
        return Collections.unmodifiableList(curaList);
    }
    
    /**
     * This follows the same null and conversion rules as setActivities.
     */
    public CuraConditionActivityMapping setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> fhirList = new ArrayList<>();
        for (Identifier curaObj : curaList) {
            fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setIdentifier(fhirList);
        return this;
    }
    /**
     * Like addActivity, a null argument appends a null entry.
     */
    public CuraConditionActivityMapping addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * An empty Identifier is appended through the overload above, and the wrapper that was
     * appended is returned to the caller.
     */
    public Identifier addIdentifier() {
    	Identifier newIdentifier = new Identifier();
    	addIdentifier(newIdentifier);
    	return newIdentifier;
    }
    
    /**
     * Unlike the other accessors, this returns the raw HAPI datatype without wrapping it, and this
     * class has no setter for the code.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }
    
    /**
     * The citizen accessors read and write the subject element, which the SUBJECT and
     * INCLUDE_SUBJECT constants search and include.
     */
    public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}
	
	/**
	 * A null argument is passed through as null, as in the other reference setters.
	 */
	public CuraConditionActivityMapping setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
    
    /**
     * The search parameter name is handed unchanged to the wrapped object.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
    	return fhir.getFieldValuesForSearchParam(searchParam);
    }

	/**
	 * Shared by all instances; it stays null until the first call to getClientParamMap and is only
	 * read there.
	 */
	private static Map<String, IParam> clientParamMap;

	/*
	 * Filled lazily on first access through getClientParamMap().
	 */
	private static void initClientParamMap() {
		// Each key equals the SP_ string of the parameter it maps to, and "_id" maps to RES_ID. A
		// new search parameter needs both its constants and an entry here to be found by
		// getClientParam.
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("healthCondition", HEALTHCONDITION);
		clientParamMap.put("functionalAbilityCondition", FUNCTIONALABILITYCONDITION);
		clientParamMap.put("activity", ACTIVITY);
		clientParamMap.put("identifier", IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put("subject", SUBJECT);
	}

	/**
	 * Synchronization means only one thread can see the null map and run the initializer. Each
	 * call returns an unmodifiable view, so callers cannot change the shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

    @Override
    public IParam getClientParam(String searchParam) {
    	// The lookup needs an exact key, and an unknown name returns null. For example,
    	// "code.text" gives CODE_TEXT, while "identifier.period.start" gives null because that key
    	// is hyphenated.
    	return getClientParamMap().get(searchParam);
    }
	
}
