/*
 * Wraps a profiled FHIR DSTU2 Device model (CuraIntKmdNexusAidFHIR) for an aid record, exposing
 * its HMI number, ordered and delivered dates, coded type and status through accessors that
 * convert to and from HAPI datatypes and return this for chaining. Construction substitutes an
 * empty model for null and then verifies or adds FHIR_PROFILE, so a model tagged only with other
 * profiles is rejected. Static SP_ and FIELD_ constants name the searchable fields, including the
 * nested parts of type.coding, and a lazily built, synchronized static map resolves those names to
 * typed HAPI client parameters.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntKmdNexusAidFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.KmdNexusAidStatusEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraIntKmdNexusAid extends FhirWrapper<CuraIntKmdNexusAidFHIR> {

    public CuraIntKmdNexusAid() {
        this(null);
    }

    public CuraIntKmdNexusAid(CuraIntKmdNexusAidFHIR fhir) {
        // The null check runs before super receives the model, so the wrapper never holds null and
        // registerProfile can read its meta safely.
        super((fhir == null) ? new CuraIntKmdNexusAidFHIR() : fhir);

        registerProfile();
    }

    private void registerProfile() {

        // Collects the meta profile URIs as plain strings so the membership test below is a simple
        // list lookup.
        List<String> profilesOnFhir = fhir.getMeta().getProfile()
                .stream()
                .map(x -> x.getValue())
                .collect(Collectors.toList());

        // Stamps FHIR_PROFILE on models that declare no profiles, which covers every wrapper built
        // with the no-argument constructor.
        if (profilesOnFhir.isEmpty()) {
            // If none are present we just add the main profile
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }

        // Example: a model whose profiles are [B] throws, [B, FHIR_PROFILE] is accepted as is;
        // existing profiles are never removed or reordered.
        if ( ! profilesOnFhir.contains(getFhirProfile()) ) {
            // If main profile is not present we throw an exception
            throw new IllegalStateException("Main profile not among profiles " + profilesOnFhir);
        }

        // profiles were present and main profile is among them - no more to do
    }

    /**
     * Returns a reference to this resource.
     */
    @Override
    public Reference<CuraIntKmdNexusAid> getReference() {
        // The reference wraps this instance itself, so it reflects later changes made through the
        // setters.
        return new Reference<CuraIntKmdNexusAid>(this);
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

    public static final String FHIR_ID = "CuraIntKmdNexusAid";

    public static final String FHIR_NAME = "Device";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntKmdNexusAid";

    public String getHmiNumber() {
        // Unwraps the StringDt held by the model to its string value.
        return fhir._getHmiNumber().getValue();
    }

    public CuraIntKmdNexusAid setHmiNumber(String hmiNumber) {
        // A null number clears the field; any other value is wrapped in a new StringDt.
        fhir._setHmiNumber((hmiNumber==null)?null:new ca.uhn.fhir.model.primitive.StringDt(hmiNumber));
        return this;
    }

    public java.util.Date getOrderedDate() {
        // Returns the java.util.Date held by the model's DateTimeDt.
        return fhir._getOrderedDate().getValue();
    }

    public CuraIntKmdNexusAid setOrderedDate(java.util.Date orderedDate) {
        // Null clears the ordered date; otherwise the Date is wrapped in a DateTimeDt, and
        // setDeliveredDate follows the same rule.
        fhir._setOrderedDate((orderedDate==null)?null:new ca.uhn.fhir.model.primitive.DateTimeDt(orderedDate));
        return this;
    }

    public java.util.Date getDeliveredDate() {
        return fhir._getDeliveredDate().getValue();
    }

    public CuraIntKmdNexusAid setDeliveredDate(java.util.Date deliveredDate) {
        fhir._setDeliveredDate((deliveredDate==null)?null:new ca.uhn.fhir.model.primitive.DateTimeDt(deliveredDate));
        return this;
    }

    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getType() {
        // Returns the model's CodeableConceptDt as it is, with no conversion, unlike the other
        // getters.
        return fhir._getType();
    }

    public CuraIntKmdNexusAid setType(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt type) {
        fhir._setType(type);
        return this;
    }

    public KmdNexusAidStatusEnum getStatus() {
        // Returns null when no status code is present, rather than asking the bound code for its
        // enum value.
        if (fhir._getStatus().isEmpty()) return null;
        return fhir._getStatus().getValueAsEnum();
    }

    public CuraIntKmdNexusAid setStatus(KmdNexusAidStatusEnum status) {
        // Wraps the status with KmdNexusAidStatusEnum's value set binder so the stored code stays
        // tied to that enum's codes; null clears it.
        fhir._setStatus((status==null)?null:new ca.uhn.fhir.model.primitive.BoundCodeDt<KmdNexusAidStatusEnum>(KmdNexusAidStatusEnum.VALUESET_BINDER, status));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the model, which resolves the field values for a given search parameter
        // name.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Built lazily on first use. getClientParamMap is synchronized, so the map is built once and
     * seen only when filled.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // Registers thirteen keys, one per SP_ constant plus "_id"; the dotted keys address parts
        // of the type's codings, so a query can match on, for example, "type.coding.code" alone.
        clientParamMap = new HashMap<String, IParam>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("hmiNumber", HMINUMBER);
        clientParamMap.put("orderedDate", ORDEREDDATE);
        clientParamMap.put("deliveredDate", DELIVEREDDATE);
        clientParamMap.put("type", TYPE);
        clientParamMap.put("type.coding", TYPE_CODING);
        clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
        clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
        clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
        clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
        clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
        clientParamMap.put("type.text", TYPE_TEXT);
        clientParamMap.put("status", STATUS);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // The synchronized check ensures only one thread builds the map, and it is filled
        // completely before any caller sees it.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for names without an entry, such as "type.coding.id".
        return getClientParamMap().get(searchParam);
    }

    @SearchParamDefinition(name="Device-hmiNumber", path="Device.hmiNumber")
    public static final String SP_HMINUMBER = "hmiNumber";

    public static final String FIELD_HMINUMBER = "hmiNumber";

    @SearchParamDefinition(name="Device-orderedDate", path="Device.orderedDate")
    public static final String SP_ORDEREDDATE = "orderedDate";

    public static final String FIELD_ORDEREDDATE = "orderedDate";

    @SearchParamDefinition(name="Device-deliveredDate", path="Device.deliveredDate")
    public static final String SP_DELIVEREDDATE = "deliveredDate";

    public static final String FIELD_DELIVEREDDATE = "deliveredDate";

    @SearchParamDefinition(name="Device-type", path="Device.type")
    public static final String SP_TYPE = "type";

    public static final String FIELD_TYPE = "type";

    @SearchParamDefinition(name="Device-type-coding", path="Device.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";

    @SearchParamDefinition(name="Device-type-coding-system", path="Device.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";

    @SearchParamDefinition(name="Device-type-coding-version", path="Device.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";

    @SearchParamDefinition(name="Device-type-coding-code", path="Device.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";

    @SearchParamDefinition(name="Device-type-coding-display", path="Device.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";

    @SearchParamDefinition(name="Device-type-coding-userSelected", path="Device.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";

    @SearchParamDefinition(name="Device-type-text", path="Device.type.text")
    public static final String SP_TYPE_TEXT = "type.text";

    @SearchParamDefinition(name="Device-status", path="Device.status")
    public static final String SP_STATUS = "status";

    public static final StringClientParam HMINUMBER = new StringClientParam(SP_HMINUMBER);
    /**
     * Both dates use DateClientParam so queries on them can compare and bound dates rather than
     * match text.
     */
    public static final DateClientParam ORDEREDDATE = new DateClientParam(SP_ORDEREDDATE);
    public static final DateClientParam DELIVEREDDATE = new DateClientParam(SP_DELIVEREDDATE);
    public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
    public static final TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);
    /**
     * The coding system is a URI, so it gets UriClientParam, while version, code and display are
     * searched as strings.
     */
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);
    public static final StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    public static final String FIELD_STATUS = "status";

    /**
     * URI of the value set that the status codes are drawn from.
     */
    public static final String VS_STATUS = "http://curafhir.dk/vs/kmdNexusAidStatus-valueSet";
}
