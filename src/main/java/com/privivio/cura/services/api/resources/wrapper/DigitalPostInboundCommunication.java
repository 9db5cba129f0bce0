/*
 * Wraps a DigitalPostInboundCommunicationFHIR object, which models a FHIR DSTU2 Communication, in
 * a typed Java API for its identifiers, payloads, status, received time, subject and original
 * request. Both constructors either take an existing backing object or create an empty one, and
 * then make sure the resource's profile list holds FHIR_PROFILE. Getters and setters convert
 * between wrapper types (Identifier, Reference, Payload) and the underlying datatype objects
 * through getBaseDt, and the getters build fresh wrappers on each call. Static constants give the
 * search-parameter names, typed client parameters and includes. A static map, built lazily on
 * first use, lets getClientParam resolve a search-parameter name string to its client parameter
 * object.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DigitalPostInboundCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Both this class and the nested Payload keep a null input and a null element distinct: list
 * getters keep null entries as null, and setters pass null through to clear a field.
 */
public class DigitalPostInboundCommunication extends FhirWrapper<DigitalPostInboundCommunicationFHIR> {
    /**
     * getFhirName, getFhirId and getFhirProfile return these three constants. FHIR_PROFILE is also
     * the value that registerProfile adds or requires in the resource's meta.
     */
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_ID = "DigitalPostInboundCommunication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DigitalPostInboundCommunication";

    /**
     * Names of the resource's top-level elements, kept as string constants so other code can refer
     * to fields without literals.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_ORIGINALREQUEST = "originalRequest";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";


    /**
     * Each annotation binds a search-parameter name to an element path. The string values are the
     * keys that initClientParamMap registers. The period start and end names use hyphens rather
     * than dots, and the map keys use the same hyphenated form, so the two must be changed
     * together.
     */
    @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "Communication-originalRequest", path = "Communication.originalRequest")
    public static final String SP_ORIGINALREQUEST = "originalRequest";
    @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
    public static final String SP_RECEIVED = "received";
    @SearchParamDefinition(name = "Communication-status", path = "Communication.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
    public static final String SP_SUBJECT = "subject";


    /**
     * Client-side parameters typed by the kind of element they search: tokens for coded or
     * identifier values, strings, URIs, dates and references. Each constructor argument is the
     * same string used as this parameter's key in clientParamMap, so getClientParam finds it by
     * that name.
     */
    public static final FhirReferenceClientParam ORIGINALREQUEST = new FhirReferenceClientParam("originalRequest");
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
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final DateClientParam RECEIVED = new DateClientParam("received");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");


    /**
     * Include directives that ask a search to also return the resources referenced by
     * originalRequest or subject.
     */
    public static final Include INCLUDE_ORIGINALREQUEST = new Include("Communication:originalRequest");
    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");


    /**
     * Value set that the status codes come from. It matches the codes carried by
     * CommunicationStatusEnum, which getStatus returns.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

    /**
     * Passing null makes the other constructor create an empty backing resource, so a new wrapper
     * always has an object to write into.
     */
    public DigitalPostInboundCommunication() {
        this(null);
    }

    /**
     * registerProfile runs after super has stored the backing object, because it reads and writes
     * that object's meta. Wrapping an existing resource that already lists profiles but not
     * FHIR_PROFILE therefore fails here with IllegalStateException.
     */
    public DigitalPostInboundCommunication(DigitalPostInboundCommunicationFHIR fhir) {
        super(fhir == null ? new DigitalPostInboundCommunicationFHIR() : fhir);
        registerProfile();
    }

    // Adds the main profile when none is set; otherwise the main profile must already be present.
    private void registerProfile() {
        // Profile entries are turned into plain strings so that contains can compare them with the
        // FHIR_PROFILE string. For example, meta profiles [P] with P different from FHIR_PROFILE
        // give an exception, while [] gives [FHIR_PROFILE].
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Identity of the resource type used by the FhirWrapper base: the resource name, the id of
     * this specific definition, and its profile URL.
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

    /**
     * Wrapper for one payload entry. Its content element can hold different datatypes, so it is
     * exposed as the generic IDatatype and callers must check the concrete type themselves.
     */
    public static class Payload extends DtWrapper<DigitalPostInboundCommunicationFHIR._Payload> {


        public static final String FIELD_CONTENT = "content";


        /**
         * Search parameters on the payload content, all prefixed payload.content. The outer class
         * registers them in its clientParamMap, so they resolve through the outer resource's
         * getClientParam.
         */
        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";
        @SearchParamDefinition(name = "Communication-payload-content-contentType", path = "Communication.payload.content.contentType")
        public static final String SP_CONTENT_CONTENTTYPE = "payload.content.contentType";
        @SearchParamDefinition(name = "Communication-payload-content-creation", path = "Communication.payload.content.creation")
        public static final String SP_CONTENT_CREATION = "payload.content.creation";
        @SearchParamDefinition(name = "Communication-payload-content-data", path = "Communication.payload.content.data")
        public static final String SP_CONTENT_DATA = "payload.content.data";
        @SearchParamDefinition(name = "Communication-payload-content-hash", path = "Communication.payload.content.hash")
        public static final String SP_CONTENT_HASH = "payload.content.hash";
        @SearchParamDefinition(name = "Communication-payload-content-language", path = "Communication.payload.content.language")
        public static final String SP_CONTENT_LANGUAGE = "payload.content.language";
        @SearchParamDefinition(name = "Communication-payload-content-size", path = "Communication.payload.content.size")
        public static final String SP_CONTENT_SIZE = "payload.content.size";
        @SearchParamDefinition(name = "Communication-payload-content-title", path = "Communication.payload.content.title")
        public static final String SP_CONTENT_TITLE = "payload.content.title";
        @SearchParamDefinition(name = "Communication-payload-content-url", path = "Communication.payload.content.url")
        public static final String SP_CONTENT_URL = "payload.content.url";


        /**
         * Each constructor argument matches its key in the outer clientParamMap. For example,
         * payload.content.title maps to CONTENT_TITLE.
         */
        public static final TokenClientParam CONTENT = new TokenClientParam("payload.content");
        public static final StringClientParam CONTENT_CONTENTTYPE = new StringClientParam("payload.content.contentType");
        public static final StringClientParam CONTENT_LANGUAGE = new StringClientParam("payload.content.language");
        public static final TokenClientParam CONTENT_DATA = new TokenClientParam("payload.content.data");
        public static final UriClientParam CONTENT_URL = new UriClientParam("payload.content.url");
        public static final TokenClientParam CONTENT_SIZE = new TokenClientParam("payload.content.size");
        public static final TokenClientParam CONTENT_HASH = new TokenClientParam("payload.content.hash");
        public static final StringClientParam CONTENT_TITLE = new StringClientParam("payload.content.title");
        public static final DateClientParam CONTENT_CREATION = new DateClientParam("payload.content.creation");

        /**
         * Same null handling as the outer class: a no-argument Payload starts with a new empty
         * backing element.
         */
        public Payload() {
            this(null);
        }

        public Payload(DigitalPostInboundCommunicationFHIR._Payload fhir) {
            super(fhir == null ? new DigitalPostInboundCommunicationFHIR._Payload() : fhir);
        }

        /**
         * Returns whatever datatype instance the element holds, without converting it.
         */
        public IDatatype getContent() {
            return fhir._getContent();
        }

        /**
         * Stores the given datatype and returns this Payload, so calls can be chained after
         * addPayload().
         */
        public Payload setContent(IDatatype theContent) {
            this.fhir._setContent(theContent);
            return this;
        }


    }

    /**
     * Builds a reference that points at this resource, for use in other resources' reference
     * fields.
     */
    @Override
    public Reference<DigitalPostInboundCommunication> getReference() {
        return new Reference<>(this);
    }

    /**
     * Returns an untyped Reference, because the stored reference can point to any of the three
     * request types accepted by the setters below. A new wrapper is created on each call.
     */
    public Reference getOriginalRequest() {
        return new Reference<>(this.fhir._getOriginalRequest());
    }

    /**
     * These three typed setters and the untyped one all store the same base datatype in the one
     * originalRequest element, so the last call wins. The type argument only limits what the
     * caller may pass, and null clears the element.
     */
    public DigitalPostInboundCommunication setOriginalRequestAsGenericCommunicationRequest(Reference<GenericCommunicationRequest> theOriginalRequest) {
        this.fhir._setOriginalRequest(theOriginalRequest == null ? null : theOriginalRequest.getBaseDt());
        return this;
    }

    public DigitalPostInboundCommunication setOriginalRequestAsDTLetterCommunicationRequest(Reference<CuraDTLetterCommunicationRequest> theOriginalRequest) {
        this.fhir._setOriginalRequest(theOriginalRequest == null ? null : theOriginalRequest.getBaseDt());
        return this;
    }

    public DigitalPostInboundCommunication setOriginalRequestAsLetterCommunicationRequest(Reference<CuraLetterCommunicationRequest> theOriginalRequest) {
        this.fhir._setOriginalRequest(theOriginalRequest == null ? null : theOriginalRequest.getBaseDt());
        return this;
    }

    /**
     * Untyped variant for callers that hold a raw Reference, for example one obtained from
     * getOriginalRequest.
     */
    public DigitalPostInboundCommunication setOriginalRequest(Reference theOriginalRequest) {
        this.fhir._setOriginalRequest(theOriginalRequest == null ? null : theOriginalRequest.getBaseDt());
        return this;
    }

    /**
     * Builds a new list of new Identifier wrappers on every call and keeps null entries in place.
     * The list is unmodifiable, so calling add on it throws UnsupportedOperationException. Use
     * addIdentifier or setIdentifiers to change the contents.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> _this = this.fhir._getIdentifier();
        List<Identifier> retVal = new ArrayList<>();
        for (IdentifierDt value : _this) {
            retVal.add(value == null ? null : new Identifier(value));
        }
        return Collections.unmodifiableList(retVal);
    }

    /**
     * Null is passed through to the element rather than becoming an empty list. Otherwise the
     * stored list is replaced by a new one holding each identifier's base datatype, in the same
     * order, with null entries kept as null.
     */
    public DigitalPostInboundCommunication setIdentifiers(List<Identifier> theIdentifier) {
        if (theIdentifier == null) {
            this.fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> retVal = new ArrayList<>();
        for (Identifier value : theIdentifier) {
            retVal.add(value == null ? null : value.getBaseDt());
        }
        this.fhir._setIdentifier(retVal);
        return this;
    }

    /**
     * Appends to the list returned by _getIdentifier instead of rebuilding it, so existing entries
     * stay as they are. A null argument appends a null entry.
     */
    public DigitalPostInboundCommunication addIdentifier(Identifier theIdentifier) {
        fhir._getIdentifier().add(theIdentifier == null ? null : theIdentifier.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through the method above and hands it back for the
     * caller to fill in.
     */
    public Identifier addIdentifier() {
        Identifier retVal = new Identifier();
        this.addIdentifier(retVal);
        return retVal;
    }

    /**
     * Same pattern as getIdentifiers: fresh Payload wrappers in an unmodifiable list, with nulls
     * kept.
     */
    public List<DigitalPostInboundCommunication.Payload> getPayloads() {
        List<DigitalPostInboundCommunicationFHIR._Payload> _this = this.fhir._getPayload();
        List<DigitalPostInboundCommunication.Payload> retVal = new ArrayList<>();
        for (DigitalPostInboundCommunicationFHIR._Payload value : _this) {
            retVal.add(value == null ? null : new DigitalPostInboundCommunication.Payload(value));
        }
        return Collections.unmodifiableList(retVal);
    }

    /**
     * Null clears the element. Otherwise the payload list is replaced by the base elements of the
     * given wrappers, in order.
     */
    public DigitalPostInboundCommunication setPayloads(List<DigitalPostInboundCommunication.Payload> thePayload) {
        if (thePayload == null) {
            this.fhir._setPayload(null);
            return this;
        }
        List<DigitalPostInboundCommunicationFHIR._Payload> retVal = new ArrayList<>();
        for (DigitalPostInboundCommunication.Payload value : thePayload) {
            retVal.add(value == null ? null : value.getBaseDt());
        }
        this.fhir._setPayload(retVal);
        return this;
    }

    /**
     * Appends directly to the backing payload list. A null argument adds a null entry.
     */
    public DigitalPostInboundCommunication addPayload(DigitalPostInboundCommunication.Payload thePayload) {
        fhir._getPayload().add(thePayload == null ? null : thePayload.getBaseDt());
        return this;
    }

    /**
     * Convenience form that creates an empty payload, attaches it, and returns the wrapper so
     * content can be set on it.
     */
    public DigitalPostInboundCommunication.Payload addPayload() {
        DigitalPostInboundCommunication.Payload retVal = new DigitalPostInboundCommunication.Payload();
        this.addPayload(retVal);
        return retVal;
    }

    /**
     * An empty status element yields null instead of being converted to an enum value. This class
     * offers no setter for status.
     */
    public CommunicationStatusEnum getStatus() {
        return this.fhir._getStatus().isEmpty() ? null : this.fhir._getStatus().getValueAsEnum();
    }

    /**
     * Unlike getStatus there is no empty check here, so the result is whatever value the received
     * element holds.
     */
    public Date getReceived() {
        return this.fhir._getReceived().getValue();
    }

    /**
     * Null clears the received element. Otherwise the Date is wrapped in a DateTimeDt before it is
     * stored.
     */
    public DigitalPostInboundCommunication setReceived(Date theReceived) {
        this.fhir._setReceived(theReceived == null ? null : new DateTimeDt(theReceived));
        return this;
    }

    /**
     * The citizen is stored in the resource's subject element, so getCitizen and setCitizen are
     * the typed access to the subject search parameter.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(this.fhir._getSubject());
    }

    /**
     * Null clears the subject. Otherwise the reference's base datatype is stored.
     */
    public DigitalPostInboundCommunication setCitizen(Reference<CuraCitizen> theSubject) {
        this.fhir._setSubject(theSubject == null ? null : theSubject.getBaseDt());
        return this;
    }

    /**
     * Delegates to the backing model, which knows how each search-parameter path maps to the
     * values present in this instance.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances and filled once. Access goes only through the synchronized
     * getClientParamMap, so it is never read before it is built.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // Keys are the search-parameter name strings, and values are the client parameters
        // declared above, including the Payload ones. A name left out here makes getClientParam
        // return null for it.
        clientParamMap = new HashMap<>();
        // _id is the generic resource id parameter and maps to RES_ID rather than to a constant of
        // this class.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("originalRequest", ORIGINALREQUEST);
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
        clientParamMap.put("status", STATUS);
        clientParamMap.put("received", RECEIVED);
        clientParamMap.put("subject", SUBJECT);
        clientParamMap.put("payload.content", DigitalPostInboundCommunication.Payload.CONTENT);
        clientParamMap.put("payload.content.contentType", DigitalPostInboundCommunication.Payload.CONTENT_CONTENTTYPE);
        clientParamMap.put("payload.content.language", DigitalPostInboundCommunication.Payload.CONTENT_LANGUAGE);
        clientParamMap.put("payload.content.data", DigitalPostInboundCommunication.Payload.CONTENT_DATA);
        clientParamMap.put("payload.content.url", DigitalPostInboundCommunication.Payload.CONTENT_URL);
        clientParamMap.put("payload.content.size", DigitalPostInboundCommunication.Payload.CONTENT_SIZE);
        clientParamMap.put("payload.content.hash", DigitalPostInboundCommunication.Payload.CONTENT_HASH);
        clientParamMap.put("payload.content.title", DigitalPostInboundCommunication.Payload.CONTENT_TITLE);
        clientParamMap.put("payload.content.creation", DigitalPostInboundCommunication.Payload.CONTENT_CREATION);
    }

    /**
     * The method is synchronized so that concurrent first calls cannot both build the map or see
     * it half filled. Each call returns a new unmodifiable view of the same map, so callers cannot
     * change the shared table.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Plain map lookup. For example, "received" returns RECEIVED and "payload.content.size"
     * returns Payload.CONTENT_SIZE, while an unknown name returns null, which callers must handle.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }

}
