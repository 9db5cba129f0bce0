/*
 * Wraps a ConcernCommunicationFHIR resource, stored as a FHIR Communication, exposing its status,
 * sent time, status reason and a reference to a GenericCommunicationRequest as request detail. The
 * constructor creates an empty resource when given null, then adds or checks this class's profile.
 * Getters and setters convert between Java values (enum, Date, Reference) and FHIR datatypes on
 * the wrapped object. Static client parameters and a lookup map built on first use describe how
 * the resource can be searched.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ConcernCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ConcernCommunication extends FhirWrapper<ConcernCommunicationFHIR> {

    /**
     * Prefix for the Include below, giving "Communication:requestDetail".
     */
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_ID = "ConcernCommunication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ConcernCommunication";

    public ConcernCommunication() {
        // Passes null so the one-argument constructor creates a fresh ConcernCommunicationFHIR.
        this(null);
    }

    public ConcernCommunication(ConcernCommunicationFHIR fhir) {
        // super must run first so fhir is set before registerProfile reads its meta.
        super(fhir == null ? new ConcernCommunicationFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Profile entries are reduced to their string values so the test below compares text.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());

        if (profiles.isEmpty()) {
            // Adds FHIR_PROFILE only when the resource has no profile; an existing list is never
            // changed.
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                // A resource tagged only with another profile throws here, so no wrapper is built
                // around it.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<ConcernCommunication> getReference() {
        // The reference wraps this wrapper itself.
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

    // Field names
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_STATUSREASON = "statusReason";

    // Search parameters
    @SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";
    @SearchParamDefinition(name = "Communication-status", path = "Communication.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT = "sent";
    /**
     * Each nested statusReason path, and the bare statusReason, gets its own key in the lookup
     * map.
     */
    @SearchParamDefinition(name = "Communication-statusReason-coding", path = "Communication.statusReason.coding")
    public static final String SP_STATUSREASON_CODING = "statusReason.coding";
    @SearchParamDefinition(name = "Communication-statusReason", path = "Communication.statusReason")
    public static final String SP_STATUSREASON = "statusReason";
    @SearchParamDefinition(name = "Communication-statusReason-coding-code", path = "Communication.statusReason.coding.code")
    public static final String SP_STATUSREASON_CODING_CODE = "statusReason.coding.code";
    @SearchParamDefinition(name = "Communication-statusReason-coding-display", path = "Communication.statusReason.coding.display")
    public static final String SP_STATUSREASON_CODING_DISPLAY = "statusReason.coding.display";
    @SearchParamDefinition(name = "Communication-statusReason-coding-system", path = "Communication.statusReason.coding.system")
    public static final String SP_STATUSREASON_CODING_SYSTEM = "statusReason.coding.system";
    @SearchParamDefinition(name = "Communication-statusReason-coding-userSelected", path = "Communication.statusReason.coding.userSelected")
    public static final String SP_STATUSREASON_CODING_USERSELECTED = "statusReason.coding.userSelected";
    @SearchParamDefinition(name = "Communication-statusReason-coding-version", path = "Communication.statusReason.coding.version")
    public static final String SP_STATUSREASON_CODING_VERSION = "statusReason.coding.version";
    @SearchParamDefinition(name = "Communication-statusReason-text", path = "Communication.statusReason.text")
    public static final String SP_STATUSREASON_TEXT = "statusReason.text";

// Fluent getters/setters
    public CodeableConceptDt getStatusReason() {
        // Returned as a raw CodeableConceptDt, not wrapped.
        return fhir._getStatusReason();
    }

    public ConcernCommunication setStatusReason(CodeableConceptDt theValue) {
        fhir._setStatusReason(theValue);
        return this;
    }

    public CommunicationStatusEnum getStatus() {
        // An empty status reads as null instead of going through getValueAsEnum.
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return fhir._getStatus().getValueAsEnum();
    }

    public ConcernCommunication setStatus(CommunicationStatusEnum theValue) {
        // The enum's VALUESET_BINDER ties the stored code to its value set; null is passed on as
        // null.
        fhir._setStatus((theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue)));
        return this;
    }

    public Date getSent() {
        // Returns the Date held by the stored DateTimeDt.
        return fhir._getSent().getValue();
    }

    public ConcernCommunication setSent(Date theValue) {
        // A null Date is passed on as null rather than wrapped in a DateTimeDt.
        fhir._setSent((theValue == null ? null : new DateTimeDt(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates to the wrapped FHIR object, which turns the parameter name into field values.
        return fhir.getFieldValuesForSearchParam(param);
    }

    /**
     * Declared ahead of the ClientParam heading; the order does not matter because the map is
     * built on first use, after all constants are assigned.
     */
    public static final TokenClientParam STATUSREASON_CODING = new TokenClientParam(SP_STATUSREASON_CODING);
// ClientParam
    public static final StringClientParam STATUSREASON_CODING_VERSION = new StringClientParam(SP_STATUSREASON_CODING_VERSION);
    public static final StringClientParam STATUSREASON_CODING_CODE = new StringClientParam(SP_STATUSREASON_CODING_CODE);
    public static final StringClientParam STATUSREASON_CODING_DISPLAY = new StringClientParam(SP_STATUSREASON_CODING_DISPLAY);
    public static final TokenClientParam STATUSREASON = new TokenClientParam(SP_STATUSREASON);
    /**
     * Include that asks for the referenced request detail with search results.
     */
    public static final Include INCLUDE_REQUESTDETAIL = new Include(FHIR_NAME + ":" + SP_REQUESTDETAIL);

    /**
     * Stays null until the first getClientParamMap call, which fills it after every static
     * constant, including those declared below, has been assigned.
     */
    private static Map<String, IParam> clientParamMap = null;

    private static void initClientParamMap() {
        // Keys are the SP_* strings plus "_id"; each value is the matching client parameter.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_STATUSREASON, STATUSREASON);
        clientParamMap.put(SP_STATUSREASON_CODING, STATUSREASON_CODING);
        clientParamMap.put(SP_STATUSREASON_CODING_SYSTEM, STATUSREASON_CODING_SYSTEM);
        clientParamMap.put(SP_STATUSREASON_CODING_VERSION, STATUSREASON_CODING_VERSION);
        clientParamMap.put(SP_STATUSREASON_CODING_CODE, STATUSREASON_CODING_CODE);
        clientParamMap.put(SP_STATUSREASON_CODING_DISPLAY, STATUSREASON_CODING_DISPLAY);
        clientParamMap.put(SP_STATUSREASON_CODING_USERSELECTED, STATUSREASON_CODING_USERSELECTED);
        clientParamMap.put(SP_STATUSREASON_TEXT, STATUSREASON_TEXT);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SENT, SENT);
        // requestDetail is the only reference-valued parameter in this map.
        clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // Lazy initialization under the class lock, so the map is filled before any thread
        // sees it.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view of the shared map; a new view is made on every call.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String param) {
        // A name that is not a key gives null; for example "sent" returns SENT.
        return getClientParamMap().get(param);
    }

    public static final TokenClientParam STATUSREASON_CODING_USERSELECTED = new TokenClientParam(SP_STATUSREASON_CODING_USERSELECTED);
    public static final StringClientParam STATUSREASON_TEXT = new StringClientParam(SP_STATUSREASON_TEXT);
    /**
     * Status is stored as a bound code but searched with a string parameter.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    /**
     * Sent is searched as a date, matching the DateTimeDt it is stored in.
     */
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);

// Fluent getters/setters (rel)
    public Reference<GenericCommunicationRequest> getRequestDetail() {
        // Builds a new Reference around the stored reference datatype on every call.
        return new Reference<>(fhir._getRequestDetail());
    }

    public ConcernCommunication setRequestDetail(Reference<GenericCommunicationRequest> theValue) {
        // Only the base datatype is stored; a null Reference is passed on as null without calling
        // getBaseDt.
        fhir._setRequestDetail((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    // ClientParam (rel)
    public static final UriClientParam STATUSREASON_CODING_SYSTEM = new UriClientParam(SP_STATUSREASON_CODING_SYSTEM);

    /**
     * Declared last, yet already assigned when initClientParamMap reads it.
     */
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

    /* Value sets for strings (codeLists) */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
}
