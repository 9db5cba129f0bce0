/*
 * Wraps a DepotAidAdhocTaskFHIR object, a FHIR Basic resource marked by its own meta profile, with
 * typed access to a status from AidRequisitionTaskStatus, a description, a worksheet reference and
 * a code. Both constructors run registerProfile, which adds the profile when none is set and
 * throws when other profiles are present without it. Setters write into the wrapped object and
 * return this for chaining. For searches, SP_ names resolve to HAPI client parameters through a
 * lazily built static map, while getFieldValuesForSearchParam hands value matching to the FHIR
 * class.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidAdhocTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DepotAidAdhocTask extends FhirWrapper<DepotAidAdhocTaskFHIR> {

    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_WORKSHEET = "worksheet";
    public static final String FIELD_CODE = "code";

    /**
     * Each annotation binds an SP_ name to a path under Basic. The dotted names address the parts
     * of the code element, and the client parameter map is keyed by these strings.
     */
    @SearchParamDefinition(name = "Basic-status", path = "Basic.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Basic-description", path = "Basic.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name = "Basic-worksheet", path = "Basic.worksheet")
    public static final String SP_WORKSHEET = "worksheet";
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    /**
     * Value set URI for the status element. It is not a search parameter and has no entry in the
     * client parameter map.
     */
    public static final String VS_STATUS = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet";
    public static final String FHIR_ID = "DepotAidAdhocTask";
    public static final String FHIR_NAME = "Basic";
    /**
     * FHIR_NAME is Basic here just as in DeliveryInstructions2, so only this profile separates the
     * two kinds.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    public static final FhirReferenceClientParam WORKSHEET = new FhirReferenceClientParam(SP_WORKSHEET);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    /**
     * Include for the Basic:worksheet path, so a search can return the referenced worksheet with
     * its results.
     */
    public static final Include INCLUDE_WORKSHEET = new Include("Basic:worksheet");

    /**
     * Stays null until getClientParamMap first builds it under the class lock.
     */
    private static Map<String, IParam> clientParamMap;

    public DepotAidAdhocTask() {
        // A null argument makes the other constructor create an empty FHIR object.
        this(null);
    }

    public DepotAidAdhocTask(DepotAidAdhocTaskFHIR fhir) {
        super(fhir == null ? new DepotAidAdhocTaskFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Reads the profile values already present. An empty list gets this profile added. A list
        // that lacks it, for example one holding only the DeliveryInstructions2 profile, makes the
        // constructor throw IllegalStateException.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /*
     * Get a reference of the given type.
     */
    @Override
    public Reference<DepotAidAdhocTask> getReference() {
        return new Reference<>(this);
    }

    /*
     * Getters - spec resource names and ids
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
        return FHIR_PROFILE;
    }

    /*
     * Getters and setters for field values
     */
    @SuppressWarnings("unchecked")
    public AidRequisitionTaskStatus getStatus() {
        // An empty status gives null. Otherwise the element is cast, unchecked, to a BoundCodeDt
        // for AidRequisitionTaskStatus, so it must hold that type for getValueAsEnum to return the
        // enum.
        return fhir._getStatus().isEmpty() ? null : ((BoundCodeDt<AidRequisitionTaskStatus>) fhir._getStatus()).getValueAsEnum();
    }

    public DepotAidAdhocTask setStatus(AidRequisitionTaskStatus value) {
        // Binding through VALUESET_BINDER lets getStatus read the code back as an enum. A null
        // value is passed on as null.
        fhir._setStatus(value == null ? null : new BoundCodeDt<>(AidRequisitionTaskStatus.VALUESET_BINDER, value));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public DepotAidAdhocTask setDescription(String value) {
        // A null description is passed on as null rather than wrapped in a StringDt.
        fhir._setDescription(value == null ? null : new StringDt(value));
        return this;
    }

    public Reference<DepotAidWorksheet> getWorksheet() {
        // Each call wraps the current worksheet element in a new Reference.
        return new Reference<>(fhir._getWorksheet());
    }

    public DepotAidAdhocTask setWorksheet(Reference<DepotAidWorksheet> obj) {
        // A null reference is passed on as null. Otherwise getBaseDt supplies the stored element.
        fhir._setWorksheet(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public CodeableConceptDt getCode() {
        // The object is returned with no copy made here, and there is no setter, so the code is
        // changed by editing it.
        return fhir._getCode();
    }

    // Used to simulate searching
    @Override
    public List<String> getFieldValuesForSearchParam(String name) {
        return fhir.getFieldValuesForSearchParam(name);
    }

    private static void initClientParamMap() {
        // Maps "_id" to the inherited RES_ID parameter and the 11 SP_ names to their client
        // parameters, 12 entries in all.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_WORKSHEET, WORKSHEET);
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
        // Synchronized lazy build, so the map is created once. Each call returns a read-only view
        // of that shared map.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParamName) {
        // Names without an entry, such as the status value set URI, give null.
        return getClientParamMap().get(searchParamName);
    }
}
