/*
 * Wraps a Communication resource of one specific profile and gives typed access to its status
 * reason, status, sent time and request-detail reference. It also declares the search-parameter
 * names and client-parameter objects used to query it. Construction either adopts a given resource
 * or creates an empty one, and then makes sure the resource carries this profile. Getters and
 * setters convert between plain Java values (enum, Date, Reference) and the FHIR datatypes stored
 * in the wrapped resource, and passing null to a setter clears the field. A lazily built static
 * map links each search-parameter name to its client parameter, and getClientParam resolves names
 * through it.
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
import com.privivio.cura.services.api.resources.fhir.DigitalPostOutboundCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Has no instance fields of its own: every accessor below reads or writes the inherited fhir
 * object directly, so changes made through the wrapper show up in that object.
 */
public class DigitalPostOutboundCommunication extends FhirWrapper<DigitalPostOutboundCommunicationFHIR>{

    // Constants
    public static final String FHIR_NAME      = "Communication";
    /**
     * FHIR_NAME is the base resource type used as the prefix in the search-parameter definitions
     * and the include. FHIR_ID and FHIR_PROFILE name this profiled kind, and registerProfile
     * checks the resource for FHIR_PROFILE.
     */
    public static final String FHIR_ID        = "DigitalPostOutboundCommunication";
    public static final String FHIR_PROFILE   = "http://curafhir.dk/p/DigitalPostOutboundCommunication";

    // Value sets
    public static final String VS_STATUS      = "http://hl7.org/fhir/ValueSet/communication-status";

    // Field names
    public static final String FIELD_STATUSREASON = "statusReason";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    // Search param names
    @SearchParamDefinition(name="Communication-statusReason"                        ,path="Communication.statusReason")
    public static final String SP_STATUSREASON = "statusReason";
    /**
     * Each definition name is the resource type, a hyphen and the dotted element path, so
     * "Communication-statusReason-coding" pairs with the constant "statusReason.coding". That
     * constant string is the key used in clientParamMap.
     */
    @SearchParamDefinition(name="Communication-statusReason-coding"                 ,path="Communication.statusReason.coding")
    public static final String SP_STATUSREASON_CODING = "statusReason.coding";
    @SearchParamDefinition(name="Communication-statusReason-coding-system"          ,path="Communication.statusReason.coding.system")
    public static final String SP_STATUSREASON_CODING_SYSTEM = "statusReason.coding.system";
    @SearchParamDefinition(name="Communication-statusReason-coding-version"         ,path="Communication.statusReason.coding.version")
    public static final String SP_STATUSREASON_CODING_VERSION = "statusReason.coding.version";
    @SearchParamDefinition(name="Communication-statusReason-coding-code"            ,path="Communication.statusReason.coding.code")
    public static final String SP_STATUSREASON_CODING_CODE = "statusReason.coding.code";
    @SearchParamDefinition(name="Communication-statusReason-coding-display"         ,path="Communication.statusReason.coding.display")
    public static final String SP_STATUSREASON_CODING_DISPLAY = "statusReason.coding.display";
    @SearchParamDefinition(name="Communication-statusReason-coding-userSelected"    ,path="Communication.statusReason.coding.userSelected")
    public static final String SP_STATUSREASON_CODING_USERSELECTED = "statusReason.coding.userSelected";
    @SearchParamDefinition(name="Communication-statusReason-text"                   ,path="Communication.statusReason.text")
    public static final String SP_STATUSREASON_TEXT = "statusReason.text";
    @SearchParamDefinition(name="Communication-status"                              ,path="Communication.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="Communication-sent"                                ,path="Communication.sent")
    public static final String SP_SENT = "sent";
    @SearchParamDefinition(name="Communication-requestDetail"                       ,path="Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";

    // Client params
    public static final TokenClientParam STATUSREASON = new TokenClientParam(SP_STATUSREASON);
    /**
     * The client-parameter class follows the element's datatype: token for coded elements and
     * userSelected, URI for coding.system, string for version, code, display, text and status,
     * date for sent, and reference for requestDetail.
     */
    public static final TokenClientParam STATUSREASON_CODING = new TokenClientParam(SP_STATUSREASON_CODING);
    public static final UriClientParam STATUSREASON_CODING_SYSTEM = new UriClientParam(SP_STATUSREASON_CODING_SYSTEM);
    public static final StringClientParam STATUSREASON_CODING_VERSION = new StringClientParam(SP_STATUSREASON_CODING_VERSION);
    public static final StringClientParam STATUSREASON_CODING_CODE = new StringClientParam(SP_STATUSREASON_CODING_CODE);
    public static final StringClientParam STATUSREASON_CODING_DISPLAY = new StringClientParam(SP_STATUSREASON_CODING_DISPLAY);
    public static final TokenClientParam STATUSREASON_CODING_USERSELECTED = new TokenClientParam(SP_STATUSREASON_CODING_USERSELECTED);
    public static final StringClientParam STATUSREASON_TEXT = new StringClientParam(SP_STATUSREASON_TEXT);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

    // Includes
    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:"+SP_REQUESTDETAIL);


    //
    // Constructors
    //
    public DigitalPostOutboundCommunication() {
        // Passing null lets the other constructor create a fresh empty resource, so both
        // constructors end in registerProfile.
        this(null);
    }

    public DigitalPostOutboundCommunication(final DigitalPostOutboundCommunicationFHIR wrappedObject) {
        super(wrappedObject == null ? new DigitalPostOutboundCommunicationFHIR() : wrappedObject);

        // This must run after super, because it reads fhir. It may add the profile to the resource
        // that was passed in, or throw and abort construction.
        registerProfile();
    }


    //
    // Internal methods
    //

    private void registerProfile() {
        // Profile URIs are turned into plain strings so that contains can compare them with
        // getFhirProfile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // Example: an empty profile list gets FHIR_PROFILE added. The list ["A", FHIR_PROFILE] is
        // accepted unchanged, while ["A"] alone falls through to the exception below.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile())) {
            // Throwing here means no wrapper is created around a resource that only declares other
            // profiles.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    //
    // Overridden methods
    //

    @Override
    public Reference<DigitalPostOutboundCommunication> getReference() {
        // A new Reference is built on every call, so two calls give two distinct Reference objects
        // for the same wrapper.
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

    public CodeableConceptDt getStatusReason() { return fhir._getStatusReason(); }
    public DigitalPostOutboundCommunication setStatusReason(final CodeableConceptDt theValue) {
        fhir._setStatusReason(theValue);
        return this;
    }
    public CommunicationStatusEnum getStatus() {
        // An empty bound code yields null instead of an enum value, so callers test for null to
        // detect an absent status.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }
    public DigitalPostOutboundCommunication setStatus(final CommunicationStatusEnum theValue) {
        // Null is passed straight through to clear the status. Any other value is wrapped in a
        // BoundCodeDt tied to the enum's value-set binder, so the stored code stays linked to
        // CommunicationStatusEnum.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }
    public Date getSent() { return fhir._getSent().getValue(); }
    public DigitalPostOutboundCommunication setSent(final Date theValue) {
        // Null clears the field, and any other Date is wrapped in a DateTimeDt before it is
        // stored.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    /**
     * The stored reference datatype is wrapped in a new Reference each time this is called.
     */
    public Reference<GenericCommunicationRequest> getRequestDetail() { return new Reference<>(fhir._getRequestDetail()); }
    public DigitalPostOutboundCommunication setRequestDetail(final Reference<GenericCommunicationRequest> theValue) {
        // getBaseDt unwraps the Reference into the datatype the FHIR object stores, and null
        // clears the link.
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    @Override
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Resolving field values for a search parameter is left entirely to the FHIR class.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Search param mappings
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private static Map<String,IParam> clientParamMap = null;

    /**
     * Keys are the SP_ constants plus "_id". This runs only from getClientParamMap, while the
     * class lock is held and the map is still null, so it is built at most once.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // Standard search param for resource
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        // Specific for the resource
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
        clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
    }

    /**
     * The map is built lazily; the method is synchronized, so it is built once and seen only
     * when filled. Callers get a read-only view.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(final String searchParam) {
        // Names with no entry give null, for example "subject". A known name such as "sent"
        // returns the SENT date parameter.
        return getClientParamMap().get(searchParam);
    }




}
