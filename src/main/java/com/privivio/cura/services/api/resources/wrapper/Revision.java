package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.RevisionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.VersionedReference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * This class is responsible for wrapping the Revision FHIR profile.
 */
public class Revision extends FhirWrapper<RevisionFHIR> {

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

    @SearchParamDefinition(name="Basic-modifiedBy",path="Basic.modifiedBy")
    public static final String SP_MODIFIEDBY = "modifiedBy";

    @SearchParamDefinition(name="Basic-resource-profile",path="Basic.resource.profile")
    public static final String SP_RESOURCE_PROFILE = "resource.profile";

    @SearchParamDefinition(name="Basic-resource-reference",path="Basic.resource.reference")
    public static final String SP_RESOURCE_REFERENCE = "resource.reference";

    @SearchParamDefinition(name="Basic-resource-reference-display",path="Basic.resource.reference.display")
    public static final String SP_RESOURCE_REFERENCE_DISPLAY = SP_RESOURCE_REFERENCE + ".display";

    @SearchParamDefinition(name="Basic-resource-reference-reference",path="Basic.resource.reference.reference")
    public static final String SP_RESOURCE_REFERENCE_REFERENCE = SP_RESOURCE_REFERENCE + ".reference";

    @SearchParamDefinition(name="Basic-resource-version",path="Basic.resource.version")
    public static final String SP_RESOURCE_VERSION = "resource.version";

    @SearchParamDefinition(name="Basic-updateTime",path="Basic.updateTime")
    public static final String SP_UPDATETIME = "updateTime";

    /**
     * Fields to include in search
     */
    public static final String FIELD_MODIFIEDBY = "modifiedBy";
    public static final String FIELD_RESOURCE = "resource";
    public static final String FIELD_UPDATETIME = "updateTime";
    public static final String FIELD_CODE = "code";

    //Basic parameters to be used for search
    public static final DateClientParam UPDATETIME = new DateClientParam(SP_UPDATETIME);
    public static final StringClientParam MODIFIEDBY = new StringClientParam(SP_MODIFIEDBY);
    public static final FhirReferenceClientParam RESOURCE_REFERENCE = new FhirReferenceClientParam(SP_RESOURCE_REFERENCE);
    public static final TokenClientParam RESOURCE_REFERENCE_REFERENCE = new TokenClientParam(SP_RESOURCE_REFERENCE_REFERENCE);
    public static final StringClientParam RESOURCE_REFERENCE_DISPLAY = new StringClientParam(SP_RESOURCE_REFERENCE_DISPLAY);
    public static final StringClientParam RESOURCE_VERSION = new StringClientParam(SP_RESOURCE_VERSION);
    public static final StringClientParam RESOURCE_PROFILE = new StringClientParam(SP_RESOURCE_PROFILE);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    //Include object to be used for including fields in search
    public static final Include INCLUDE_RESOURCE_REFERENCE = new Include("Basic:resource.reference");

    //Profile information
    public static final String FHIR_ID = "Revision";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/Revision";

    /**
     * Constructor - Initializes an empty FHIR resource
     */
    public Revision() {
        this(null);
    }

    /**
     * Constructor with data
     * @param theFhir The data for the FHIR object
     */
    public Revision(RevisionFHIR theFhir) {
        // A null argument is replaced by a new empty resource, so the wrapped fhir object is never
        // null and registerProfile can read its meta right away.
        super(theFhir != null ? theFhir : new RevisionFHIR());
        // Runs in the constructor, so every wrapper either carries this class's profile or fails
        // before it can be used.
        registerProfile();
    }

    /**
     * Registers the correct profile for the fhir object.
     */
    private void registerProfile() {
        // Profile URIs are compared as plain strings, so any spelling difference counts as another
        // profile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType<String>::getValue).collect(Collectors.toList());

        // An untagged resource is claimed for this profile; one tagged only with other profiles is
        // rejected.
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
    public Reference<Revision> getReference() {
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
     * Get time of last update
     * @return - the time of the update
     */
    public Date getUpdateTime() {
        // Returns the Date held by the element; it can be null when no update time has been set.
        return fhir._getUpdateTime().getValue();
    }

    /**
     * Set the update time field.
     * @param theValue New updated time
     * @return Updated object
     */
    public Revision setUpdateTime(Date theValue) {
        // Null clears the field instead of storing a DateTimeDt with no value.
        fhir._setUpdateTime(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * The name of whoever made the update.
     * @return - Name of the modifier
     */
    public String getModifiedBy() {
        return fhir._getModifiedBy().getValue();
    }

    /**
     * Set the name of whoever made the update
     * @param theValue The name of the modifier
     * @return Updated object
     */
    public Revision setModifiedBy(String theValue) {
        fhir._setModifiedBy(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * The resource that is updated
     * @return Versioned reference to the updated resource
     */
    public VersionedReference getResource() {
        // Versioned, so the reference names the exact version of the resource that was changed,
        // not only its id.
        return new VersionedReference(fhir._getResource());
    }

    /**
     * Set the updated resource
     * @param theValue reference to the updated resource
     * @return Updated object
     */
    public Revision setResource(VersionedReference theValue) {
        fhir._setResource(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the code of the revision.
     * @return - Code of the revision
     */
    public CodeableConceptDt getCode(){
        return fhir._getCode();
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
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        // Keys mix FIELD_ and SP_ names; both name the same parameter here, since FIELD_UPDATETIME
        // equals SP_UPDATETIME and FIELD_MODIFIEDBY equals SP_MODIFIEDBY.
        clientParamMap.put(FIELD_UPDATETIME, UPDATETIME);
        clientParamMap.put(FIELD_MODIFIEDBY, MODIFIEDBY);
        // FIELD_RESOURCE ("resource") is not a key, so only the dotted resource.* names resolve to
        // parameters.
        clientParamMap.put(SP_RESOURCE_REFERENCE, RESOURCE_REFERENCE);
        clientParamMap.put(SP_RESOURCE_REFERENCE_REFERENCE, RESOURCE_REFERENCE_REFERENCE);
        clientParamMap.put(SP_RESOURCE_REFERENCE_DISPLAY, RESOURCE_REFERENCE_DISPLAY);
        clientParamMap.put(SP_RESOURCE_VERSION, RESOURCE_VERSION);
        clientParamMap.put(SP_RESOURCE_PROFILE, RESOURCE_PROFILE);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null)
            initClientParamMap();

        // Callers get a read-only view; changes must be made in initClientParamMap.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String paramName) {
        // Returns null for an unknown name, so callers must handle a missing parameter themselves.
        return getClientParamMap().get(paramName);
    }
}
