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
import com.privivio.cura.services.api.resources.fhir.RehabilitationPlanMappingFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * This class is responsible for wrapping the RehabilitationPlanMapping FHIR profile.
 */
public class RehabilitationPlanMapping extends FhirWrapper<RehabilitationPlanMappingFHIR> {

    //Fields available for search
    @SearchParamDefinition(name="Basic-code",path="Basic.code")
    public static final String SP_CODE = "code";

    @SearchParamDefinition(name="Basic-code-coding",path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name="Basic-code-coding-code",path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name="Basic-code-coding-display",path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name="Basic-code-coding-system",path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name="Basic-code-coding-userSelected",path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name="Basic-code-coding-version",path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name="Basic-code-text",path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    @SearchParamDefinition(name="Basic-isActive",path="Basic.isActive")
    public static final String SP_ISACTIVE = "isActive";

    @SearchParamDefinition(name="Basic-rehabilitationPlan",path="Basic.rehabilitationPlan")
    public static final String SP_REHABILITATIONPLAN = "rehabilitationPlan";

    @SearchParamDefinition(name="Basic-relatesTo",path="Basic.relatesTo")
    public static final String SP_RELATESTO = "relatesTo";

    @SearchParamDefinition(name="Basic-subject",path="Basic.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Fields to include in search
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String FIELD_REHABILITATIONPLAN = "rehabilitationPlan";
    public static final String FIELD_RELATESTO = "relatesTo";
    public static final String FIELD_SUBJECT = "subject";

    //Basic parameters to be used for search
    public static final FhirReferenceClientParam REHABILITATIONPLAN = new FhirReferenceClientParam(SP_REHABILITATIONPLAN);
    public static final FhirReferenceClientParam RELATESTO = new FhirReferenceClientParam(SP_RELATESTO);
    public static final TokenClientParam ISACTIVE = new TokenClientParam(SP_ISACTIVE);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    //Include object to be used for including fields in search
    public static final Include INCLUDE_REHABILITATIONPLAN = new Include("Basic:rehabilitationPlan");
    public static final Include INCLUDE_RELATESTO = new Include("Basic:relatesTo");
    public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

    //Profile information
    public static final String FHIR_ID = "RehabilitationPlanMapping";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/RehabilitationPlanMapping";

    /**
     * Constructor - Initializes an empty FHIR resource
     */
    public RehabilitationPlanMapping(){
        this(null);
    }

    /**
     * Constructor with data
     * @param theFhir The data for the FHIR object
     */
    public RehabilitationPlanMapping(RehabilitationPlanMappingFHIR theFhir) {
        // A null argument is replaced by a new empty resource, so the wrapped fhir object is never
        // null and registerProfile can read its meta right away.
        super(theFhir != null ? theFhir : new RehabilitationPlanMappingFHIR());
        // Runs in the constructor, so every wrapper either carries this class's profile or fails
        // before it can be used.
        registerProfile();
    }

    /**
     * Registers the correct profile for the fhir object.
     */
    private void registerProfile() {
        // Profile URIs are compared as plain strings, so a profile that differs only in case or a
        // trailing slash counts as a different profile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType<String>::getValue).collect(Collectors.toList());

        // An untagged resource is claimed for this profile; a resource tagged only with other
        // profiles is rejected rather than silently given a second one.
        if(profiles.isEmpty())
            fhir.getMeta().addProfile(getFhirProfile());
        else if(!profiles.contains(getFhirProfile()))
            throw new IllegalStateException("Main profile not among profiles " + profiles);
    }

    /**
     * Gets a FHIR reference to the object.
     * @return FHIR reference
     */
    @Override
    public Reference<RehabilitationPlanMapping> getReference() {
        return new Reference<>(this);
    }

    /**
     * Gets the FHIR name.
     * @return FHIR name
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * Gets the FHIR id.
     * @return FHIR id.
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Gets the FHIR profile.
     * @return FHIR profile
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Get linked rehabilitation plan
     * @return - Reference to rehabilitation plan
     */
    public Reference<CuraRehabilitationPlan> getRehabilitationPlan(){
        return new Reference<>(fhir._getRehabilitationPlan());
    }

    /**
     * Set the rehabilitation plan.
     * @param theValue Reference to rehabilitation plan
     * @return - RehabilitationPlanMapping
     */
    public RehabilitationPlanMapping setRehabilitationPlan(Reference<CuraRehabilitationPlan> theValue){
        // Passing null clears the plan reference instead of throwing.
        fhir._setRehabilitationPlan(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the reference which the mapping relates to. Can either be a care plan or a granted procedure request
     * @return As type
     */
    public Reference getRelatesTo(){
        // Raw Reference because relatesTo may hold either a care plan or a granted procedure
        // request; callers must check the target type themselves.
        return new Reference(fhir._getRelatesTo());
    }

    /**
     * Sets the resource as a granted procedure request.
     * @param theValue Reference to granted procedure request resource.
     * @return - Updated object
     */
    public RehabilitationPlanMapping setRelatesToAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theValue){
        // Both typed setters and the untyped one write the same relatesTo field, so the last call
        // wins whichever resource type it names.
        fhir._setRelatesTo(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Sets the resource as a care plan
     * @param theValue Reference to care plan resource.
     * @return - Updated object
     */
    public RehabilitationPlanMapping setRelatesToAsCarePlan(Reference<CuraCarePlan> theValue){
        fhir._setRelatesTo(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Sets the resource for which the mapping relates to. This can either be a care plan or granted procedure request
     * @param theValue Reference to the resource which this mapping maps
     * @return - Updated object
     */
    public RehabilitationPlanMapping setRelatesTo(Reference theValue){
        fhir._setRelatesTo(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets if this is the active mapping for the rehabilitation plan.
     * @return - If this object is active.
     */
    public Boolean getIsActive(){
        // Returns the Boolean held by the element; it can be null when no value has been set.
        return fhir._getIsActive().getValue();
    }

    /**
     * Sets this mapping to be active for the rehabilitation plan.
     * @param theValue if this is the active mapping.
     * @return Updated object
     */
    public RehabilitationPlanMapping setIsActive(Boolean theValue){
        // Null clears the flag rather than storing false, so getIsActive may then return null.
        fhir._setIsActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Gets the type of resource that relates to.
     * @return - Rehabilitation plan mapping type
     */
    public CodeableConceptDt getCode(){
        return fhir._getCode();
    }

    /**
     * Gets the citizen for to whom the plan belongs
     * @return - Reference to citizen
     */
    public Reference<CuraCitizen> getCitizen(){
        // Reads the subject field; the Citizen naming here maps onto the FHIR "subject" search
        // parameter.
        return new Reference<>(fhir._getSubject());
    }

    /**
     * Sets the citizen for this
     * @param theValue - Reference to citizen
     * @return - Updated this object
     */
    public RehabilitationPlanMapping setCitizen(Reference<CuraCitizen> theValue){
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String paramName) {
        return fhir.getFieldValuesForSearchParam(paramName);
    }

    /**
     * Built lazily on first use and never rebuilt; the check-then-init is synchronized, so the
     * map is built once and seen only when filled.
     */
    private static Map<String, IParam> clientParamMap = null;
    private static void initClientParamMap() {
        // Keys mix FIELD_ and SP_ constants; FIELD_CODE and SP_CODE are both "code", so either
        // name resolves to the same parameter.
        clientParamMap = new HashMap<>();
        // "_id" maps to the shared resource id parameter, so lookup by id works the same way as
        // for other wrappers.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_REHABILITATIONPLAN, REHABILITATIONPLAN);
        clientParamMap.put(FIELD_RELATESTO, RELATESTO);
        clientParamMap.put(FIELD_ISACTIVE, ISACTIVE);
        clientParamMap.put(FIELD_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        // Only keys put here can be resolved by getClientParam; a search parameter declared above
        // but left out of this map returns null.
        clientParamMap.put(SP_SUBJECT, SUBJECT);

    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null)
            initClientParamMap();

        // Callers get a read-only view; a put on it throws UnsupportedOperationException, so this
        // map can only be changed inside initClientParamMap.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String paramName) {
        // Returns null for an unknown name, so callers must handle a missing parameter themselves.
        return getClientParamMap().get(paramName);
    }
}
