package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.SerializedObjectFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper that stores an arbitrary object as a FHIR Basic resource. It holds the object's class
 * name as a string, the object itself as base64 binary, and a code. Search names and client
 * parameters for these fields are declared as constants below.
 */
public class SerializedObject extends FhirWrapper<SerializedObjectFHIR> {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "SerializedObject";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/SerializedObject";

    /**
     * Element names on the Basic resource for the three fields this wrapper exposes.
     */
    public static final String FIELD_SERIALIZEDOBJECTCLASS = "serializedObjectClass";
    public static final String FIELD_SERIALIZEDOBJECT = "serializedObject";
    public static final String FIELD_CODE = "code";

    /**
     * Search parameter constant for <b>serializedObjectClass</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.serializedObjectClass</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-serializedObjectClass", path = "Basic.serializedObjectClass", description = "", type = "string")
    public static final String SP_SERIALIZEDOBJECTCLASS = "serializedObjectClass";

    /**
     * Search parameter constant for <b>serializedObject</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.serializedObject</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-serializedObject", path = "Basic.serializedObject", description = "", type = "token")
    public static final String SP_SERIALIZEDOBJECT = "serializedObject";

    /**
     * Search parameter constant for <b>code</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.code</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code", description = "", type = "token")
    public static final String SP_CODE = "code";

    /**
     * Search parameter constant for <b>code.coding</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.code.coding</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding", description = "", type = "token")
    public static final String SP_CODE_CODING = "code.coding";

    /**
     * Search parameter constant for <b>code-coding-system</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>Basic.code.coding.system</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system", description = "", type = "uri")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * Search parameter constant for <b>code-coding-code</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.coding.code</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code", description = "", type = "string")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * Search parameter constant for <b>code-coding-display</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.coding.display</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display", description = "", type = "string")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * Search parameter constant for <b>code-coding-version</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.coding.version</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version", description = "", type = "string")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * Search parameter constant for <b>code-coding-userSelected</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.code.coding.userSelected</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected", description = "", type = "token")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * Search parameter constant for <b>code-text</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.text</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text", description = "", type = "string")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Search parameter constant for <b>serializedObjectClass</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.serializedObjectClass</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SERIALIZEDOBJECTCLASS = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SERIALIZEDOBJECTCLASS);

    /**
     * Search parameter constant for <b>serializedObject</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.serializedObject</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SERIALIZEDOBJECT = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SERIALIZEDOBJECT);

    /**
     * Search parameter constant for <b>code</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.code</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CODE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_CODE);

    /**
     * Search parameter constant for <b>code.coding</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.code.coding</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CODE_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_CODE_CODING);

    /**
     * Search parameter constant for <b>code.coding.system</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>Basic.code.coding.system</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.UriClientParam CODE_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_CODE_CODING_SYSTEM);

    /**
     * Search parameter constant for <b>code.coding.version</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.coding.version</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_CODING_VERSION);

    /**
     * Search parameter constant for <b>code.coding.code</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.coding.code</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_CODING_CODE);

    /**
     * Search parameter constant for <b>code.coding.display</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.coding.display</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_CODING_DISPLAY);

    /**
     * Search parameter constant for <b>code.coding.userSelected</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Basic.code.coding.userSelected</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CODE_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_CODE_CODING_USERSELECTED);

    /**
     * Search parameter constant for <b>code.text</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Basic.code.text</b><br>
     * </p>
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_TEXT);

    public SerializedObject() {
        // The cast picks the one-argument constructor for the null literal. The null is then
        // turned into a new resource there.
        this((SerializedObjectFHIR) null);
    }

    public SerializedObject(SerializedObjectFHIR basic) {
        // A null resource is replaced by a fresh, empty SerializedObjectFHIR. The profile check
        // that follows then always takes the empty-list branch and adds the profile.
        super(basic != null ? basic : new SerializedObjectFHIR());

        registerProfile();
    }

    /**
     * Makes sure the wrapped resource carries this wrapper's profile. When the resource has no
     * profile yet, FHIR_PROFILE is added. When it already has profiles and FHIR_PROFILE is not
     * among them, construction fails. For example, a resource carrying only some other profile URL
     * is rejected rather than relabelled, so a wrapper never sits on a resource that was stamped
     * for another type.
     */
    private void registerProfile() {
        // Profiles are compared by their string value, so only an exact match of the URL counts. A
        // trailing slash or different case is a mismatch.
        List<String> profileValue = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profileValue.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profileValue.contains(getFhirProfile())) {
            // Thrown from the constructor, so a mismatched resource yields no wrapper object at
            // all.
            throw new IllegalStateException("Main profile not among profiles " + profileValue);
        }
    }

    @Override
    public Reference<SerializedObject> getReference() {
        // The reference points at this wrapper instance itself.
        return new Reference<>(this);
    }

    /**
     * The resource name for a SerializedObject {@value #FHIR_NAME}.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * The resource id for a SerializedObject {@value #FHIR_ID}.
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * The profile for a SerializedObject {@value #FHIR_PROFILE}.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    public String getSerializedObjectClass() {
        // Unwraps the StringDt held by the resource into a plain String.
        return fhir._getSerializedObjectClass().getValue();
    }

    public SerializedObject setSerializedObjectClass(String serializedObjectClass) {
        // Passing null stores null instead of an empty StringDt, which clears the class name.
        fhir._setSerializedObjectClass(serializedObjectClass == null ? null : new StringDt(serializedObjectClass));
        return this;
    }

    public Base64BinaryDt getSerializedObject() {
        return fhir._getSerializedObject();
    }

    /**
     * The given binary value is stored as passed, with no conversion or encoding by this wrapper.
     * Null is passed on unchanged.
     */
    public SerializedObject setSerializedObject(Base64BinaryDt serializedObject) {
        fhir._setSerializedObject(serializedObject);
        return this;
    }

    /**
     * There is no setter for the code here. It is read and changed only through the
     * CodeableConceptDt that this returns.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates to the resource, which knows how to pull values for each SP_ name.
        return fhir.getFieldValuesForSearchParam(param);
    }

    /**
     * Null until the first call to getClientParamMap. Code should read it through that method, not
     * directly.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // Besides this class's own parameters, the map accepts "_id". This lets a resource be
        // looked up by its id like the other search names.
        clientParamMap.put("_id", RES_ID);
        // Keys are the SP_ names, so each key matches the name used in
        // getFieldValuesForSearchParam. Adding a search parameter means adding both an SP_
        // constant and an entry here, or getClientParam will not find it.
        clientParamMap.put(SP_SERIALIZEDOBJECTCLASS, SERIALIZEDOBJECTCLASS);
        clientParamMap.put(SP_SERIALIZEDOBJECT, SERIALIZEDOBJECT);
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
     * The map is built on the first call and kept in a static field afterwards. Each call hands
     * out an unmodifiable view, so callers cannot add or remove search parameters through it.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for a name that has no entry in the map. Callers must handle that case.
        return getClientParamMap().get(searchParam);
    }
}
