/*
 * Wraps a Condition resource of one specific profile and gives typed access to its patient link,
 * code, verification status and notes. Because it implements AssessmentConditionArea, the patient
 * link is exposed through that interface as getCitizen and setCitizen, and the code through
 * getCode and setCode. The constructors adopt or create the resource and enforce the profile in
 * the same way as the other wrappers. Search-parameter names map to client parameters through a
 * lazily built static map.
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
import com.privivio.cura.services.api.resources.fhir.FFBCategoryFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds no state besides the inherited fhir object, which every accessor reads or writes directly.
 */
public class FFBCategory extends FhirWrapper<FFBCategoryFHIR> implements AssessmentConditionArea {

    // Constants
    public static final String FHIR_NAME      = "Condition";
    /**
     * "Condition" is the base type used in the search definitions and the include prefix.
     * FHIR_PROFILE is the URI the constructor requires the resource to carry.
     */
    public static final String FHIR_ID        = "FFBCategory";
    public static final String FHIR_PROFILE   = "http://curafhir.dk/p/FFBCategory";

    // Value sets
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

    // Field names
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_NOTES = "notes";

    // Search param names
    @SearchParamDefinition(name="Condition-patient"     ,path="Condition.patient")
    public static final String SP_PATIENT = "patient";
    @SearchParamDefinition(name="Condition-code"        ,path="Condition.code")
    public static final String SP_CODE = "code";
    /**
     * Each coded sub-path gets its own parameter, so a search can target, say,
     * "code.coding.system" alone instead of the whole code.
     */
    @SearchParamDefinition(name="Condition-code-coding" ,path="Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name="Condition-code-coding-system",path="Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name="Condition-code-coding-version",path="Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name="Condition-code-coding-code", path="Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name="Condition-code-coding-display", path="Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name="Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name="Condition-code-text", path="Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name="Condition-verificationStatus", path="Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";
    @SearchParamDefinition(name="Condition-notes", path="Condition.notes")
    public static final String SP_NOTES = "notes";


    // Client params
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    /**
     * As in the other wrappers, the client-parameter types follow the datatypes: token, URI,
     * string, and reference for patient.
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);
    public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);

    // Includes
    public static final Include INCLUDE_PATIENT = new Include("Condition:"+SP_PATIENT);




    //
    // Constructors
    //
    public FFBCategory() {
        // Delegating with null makes the main constructor create an empty resource.
        this(null);
    }

    public FFBCategory(final FFBCategoryFHIR wrappedObject) {
        super(wrappedObject == null ? new FFBCategoryFHIR() : wrappedObject);

        // This runs after super has set fhir. It may add the profile to a passed-in resource or
        // throw.
        registerProfile();
    }


    //
    // Internal methods
    //

    private void registerProfile() {
        // The profile URIs are gathered as strings so they can be compared with the profile
        // constant.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // With no profiles, this profile is added. A list that includes it passes unchanged, and a
        // list that lacks it is rejected.
        if (profiles.isEmpty() ) {
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile())) {
            // Construction fails here, so no FFBCategory ever wraps a Condition that declares only
            // other profiles.
            throw new IllegalStateException("Main profile not among profiles "+profiles);
        }
    }

    //
    // Overridden methods
    //

    @Override
    public Reference<FFBCategory> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() { return FHIR_NAME; }

    @Override
    public String getFhirId() { return FHIR_ID; }

    @Override
    public String getFhirProfile() { return FHIR_PROFILE; }



    //////////////////////////////////////////////////////////////////////////////////
    // Compartment and field getters and setters
    @Override
    public Reference<CuraCitizen> getCitizen() { return new Reference<>(fhir._getPatient()); }
    @Override
    public FFBCategory setCitizen(final Reference<CuraCitizen> theValue) {
        // Null removes the patient link; otherwise the Reference is unwrapped through getBaseDt.
        fhir._setPatient(theValue==null?null:theValue.getBaseDt());
        return this;
    }
    @Override
    public CodeableConceptDt getCode() { return fhir._getCode(); }
    @Override
    public FFBCategory setCode(final CodeableConceptDt code) {
        // The CodeableConceptDt is stored as given, with no conversion.
        fhir._setCode(code);
        return this;
    }
    public ConditionVerificationStatusEnum getVerificationStatus() {
        // An empty verification-status code gives null rather than an enum constant.
        return fhir._getVerificationStatus().isEmpty() ? null : fhir._getVerificationStatus().getValueAsEnum();
    }

    public String getNotes() { return fhir._getNotes().getValue(); }
    public FFBCategory setNotes(final String theValue) {
        // Null clears the notes; other text is wrapped in a StringDt.
        fhir._setNotes(theValue==null?null:new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Resolving field values for a search parameter is done entirely by the FHIR class.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Search param mappings
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private static Map<String,IParam> clientParamMap = null;

    private static void initClientParamMap() {
        // Called only from the synchronized getter while the map is null. It registers "_id" and
        // one entry for each SP_ constant.
        clientParamMap = new HashMap<>();
        // Standard search param for resource
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        // Specific for the resource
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
        clientParamMap.put(SP_NOTES, NOTES);
    }

    /**
     * The map is built lazily under the class lock, so concurrent first calls see a complete
     * map. Callers receive an unmodifiable view.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(final String searchParam) {
        // Unknown names return null, for example "subject". "patient" returns the PATIENT
        // reference parameter.
        return getClientParamMap().get(searchParam);
    }

}
