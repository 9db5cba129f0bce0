/*
 * Wraps a Condition resource held as ICSConditionAreaFHIR and exposes its patient, code,
 * verification status and two string fields, resources and problems, through typed getters and
 * setters that return this for chaining. Both constructors end in registerProfile, so an instance
 * exists only if its meta carries FHIR_PROFILE, which is added when no profile is present. The
 * static SP_ and client-param constants name the searchable elements. getClientParam turns a field
 * name into its fluent-client parameter through a static map that is built on first use and shared
 * by all instances.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ICSConditionAreaFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the Condition resource with the ICSConditionArea profile.
 */
public class ICSConditionArea extends FhirWrapper<ICSConditionAreaFHIR> implements AssessmentConditionArea {
	
	/**
	 * Resource Identifier
	 */
	public static final String FHIR_ID = "ICSConditionArea";

	/**
	 * Name of resource
	 */
	public static final String FHIR_NAME = "Condition";

	/**
	 * Profile of resource
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ICSConditionArea";

	/**
	 * Search parameter constant for <b>patient</b>
	 */
	@SearchParamDefinition(name="Condition-patient", path="Condition.patient")
	public static final String SP_PATIENT = "patient";

	/**
	 * <b>Fluent Client</b> search parameter constant for <b>patient</b>
	 */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

	/**
	 * Include spec that asks a search to return the referenced patient along with each matching
	 * condition.
	 */
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Search parameters
     */
    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public static final String SP_CODE = "code";
    /**
     * The dotted names below address nested parts of the code element, down to single coding
     * attributes.
     */
    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";
    @SearchParamDefinition(name = "Condition-resources", path = "Condition.resources")
    public static final String SP_RESOURCES="resources";
    @SearchParamDefinition(name = "Condition-problems", path = "Condition.problems")
    public static final String SP_PROBLEMS="problems";


    /**
     * Valuesets to use for fields
     */
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";


    /**
     * FHIR fields
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_RESOURCES="resources";
    public static final String FIELD_PROBLEMS="problems";
    public static final String FIELD_PATIENT = "patient";

	/**
	 * FHIR client param constants
	 */
    public static final StringClientParam RESOURCES=new StringClientParam(SP_RESOURCES);
    /**
     * Resources and problems are searched as plain string parameters.
     */
    public static final StringClientParam PROBLEMS=new StringClientParam(SP_PROBLEMS);



    /**
     * FHIR client param constants
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    /**
     * These parameter names are string literals equal to the SP_CODE_CODING* values rather than
     * references to them, so changing one set without the other makes the search name and the
     * client parameter disagree.
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam ("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam ("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam ("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam ("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);

    /**
     * Creates an empty condition area whose meta already holds FHIR_PROFILE.
     */
    public ICSConditionArea() {
        this(null);
    }

    /**
     * Accepts an existing resource to wrap, or null to start from a new empty one; registerProfile
     * runs in both cases before the instance is returned.
     */
    public ICSConditionArea(ICSConditionAreaFHIR fhir) {
        super(fhir== null ? new ICSConditionAreaFHIR() : fhir);
        registerProfile();
    }

    /**
     * Checks or stamps the meta profile list. An empty list gets FHIR_PROFILE added. A list
     * holding only some other profile URL throws IllegalStateException naming that list. A list
     * that already contains FHIR_PROFILE, with or without other entries, is left unchanged.
     */
    private void registerProfile() {
        // Profile entries are compared by their string values, so the URL text must match
        // FHIR_PROFILE exactly.
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(ip -> ip.getValue()).collect(Collectors.toList());

        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if(!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<ICSConditionArea> getReference() {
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

	public String getResources() {
		return fhir._getResources().getValue();
	}

	/**
	 * A null argument is passed on as null to clear the field; any other string is wrapped in a
	 * new StringDt.
	 */
	public ICSConditionArea setResources(String theValue) {
		fhir._setResources(theValue == null ? null : new StringDt(theValue));
		return this;
	}

    public String getProblems() {
        return fhir._getProblems().getValue();
    }

    /**
     * Uses the same null handling as setResources.
     */
    public ICSConditionArea setProblems(String theValue) {
        fhir._setProblems(theValue == null ? null : new StringDt(theValue));
        return this;
    }
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Builds a new Reference around the stored patient reference on every call.
        return new Reference<>( fhir._getPatient());
    }

    /**
     * The citizen is stored as the resource's patient element. Null clears it; otherwise the base
     * datatype of the given Reference is stored.
     */
    @Override
    public ICSConditionArea setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    @Override
    public ICSConditionArea setCode(CodeableConceptDt theValue) {
        fhir._setCode(theValue);
        return this;
    }

    /**
     * Returns null when the stored status code is empty; otherwise converts it to the matching
     * enum constant.
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        return fhir._getVerificationStatus().isEmpty() ? null :
                fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * Delegates to the wrapped resource, which turns a search parameter code into the field values
     * it holds.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String code) {
        return fhir.getFieldValuesForSearchParam(code);
    }


    /**
     * Static and shared by all instances. It is filled once by getClientParamMap and is never
     * rebuilt after that.
     */
    private static Map<String, IParam> clientParamMap;
    /**
     * Keys are field names, dotted for nested code parts, plus "_id" for the resource id; each
     * maps to the fluent-client parameter used to search that field.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_RESOURCES, RESOURCES);

        clientParamMap.put(FIELD_PROBLEMS, PROBLEMS);
        clientParamMap.put(FIELD_PATIENT, PATIENT);

        // The keys for nested code parts are built from FIELD_CODE, so "code.coding.system"
        // resolves to the URI parameter CODE_CODING_SYSTEM.
        clientParamMap.put(FIELD_CODE, CODE);
        clientParamMap.put(FIELD_CODE + ".coding", CODE_CODING);
        clientParamMap.put(FIELD_CODE + ".coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put(FIELD_CODE + ".coding.version", CODE_CODING_VERSION);
        clientParamMap.put(FIELD_CODE + ".coding.code", CODE_CODING_CODE);
        clientParamMap.put(FIELD_CODE + ".coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put(FIELD_CODE + ".coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put(FIELD_CODE + ".text", CODE_TEXT);

        clientParamMap.put(FIELD_VERIFICATIONSTATUS, VERIFICATIONSTATUS);

    }

    /**
     * Synchronized, so concurrent first calls build the map only once and no caller sees it half
     * filled. Each call returns a new read-only view over the same map, so callers cannot add or
     * remove entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Keys are case-sensitive field names: "code.text" yields CODE_TEXT, and a name with no entry,
     * such as "verificationstatus" in lower case, yields null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }



}
