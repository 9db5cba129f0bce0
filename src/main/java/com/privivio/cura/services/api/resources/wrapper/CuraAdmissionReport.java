/*
 * Wraps a CuraAdmissionReportFHIR resource, exposed to FHIR as a Communication, behind typed
 * accessors that convert between wrapper objects (Identifier, Reference, Payload, value-set enums,
 * Date) and the underlying FHIR datatypes. Construction always leaves the resource tagged with
 * FHIR_PROFILE, or fails if it carries other profiles without it. Most setters return this so
 * calls can be chained, and passing null to a setter hands null to the matching _set method.
 * Static search-parameter names, client params and include definitions describe how to query the
 * resource, and a lazily built map lets getClientParam turn a parameter name string into its
 * client param. The nested Payload class wraps the payload element and adds its own content search
 * parameter to the outer map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAdmissionReportFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.valuesets.AdmissionReportTypeValueSet;
import com.privivio.cura.services.api.valuesets.OutgoingMessageStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements AdmissionCommunication, so the topic ID and citizen accessors double as that
 * interface's methods; the citizen is stored in the FHIR subject field.
 */
public class CuraAdmissionReport extends FhirWrapper<CuraAdmissionReportFHIR> implements AdmissionCommunication {

    /**
     * Resource type name, also used as the prefix of the include strings built below, e.g.
     * "Communication:sender".
     */
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_ID = "CuraAdmissionReport";
    /**
     * The profile URI that registerProfile writes into, or demands from, the resource meta.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAdmissionReport";

    /**
     * Element names; most search-parameter constants below reuse them, and FIELD_PAYLOAD also
     * builds Payload.SP_CONTENT.
     */
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_OUTGOINGMESSAGESTATUS = "outgoingMessageStatus";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each SP_ constant's value is the key under which its client param is stored in
     * clientParamMap, so changing a value changes which name getClientParam answers to.
     */
    @SearchParamDefinition(name = "Communication-type", path = "Communication.type")
    public static final String SP_TYPE = FIELD_TYPE;
    @SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
    public static final String SP_TOPICID = FIELD_TOPICID;
    @SearchParamDefinition(name = "Communication-outgoingMessageStatus", path = "Communication.outgoingMessageStatus")
    public static final String SP_OUTGOINGMESSAGESTATUS = FIELD_OUTGOINGMESSAGESTATUS;
    /**
     * The identifier sub-parameters are named with dots, e.g. "identifier.type.coding.code".
     */
    @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * The period start and end names use hyphens, "identifier-period-start" and
     * "identifier-period-end", so lookups must use these constants rather than a dotted form.
     */
    @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
    public static final String SP_SENDER = FIELD_SENDER;
    @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
    public static final String SP_RECIPIENT = FIELD_RECIPIENT;
    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT = FIELD_SENT;
    @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
    public static final String SP_RECEIVED = FIELD_RECEIVED;
    @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
    public static final String SP_SUBJECT = FIELD_SUBJECT;

    /**
     * Value-set URIs for the report type and outgoing message status codes.
     */
    public static final String VS_TYPE = "http://curafhir.dk/vs/admissionReportType-valueSet";
    public static final String VS_OUTGOINGMESSAGESTATUS = "http://curafhir.dk/vs/outgoingMessageStatus-valueSet";

    /**
     * Delegates with null, which makes the other constructor create a fresh, empty resource.
     */
    public CuraAdmissionReport() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty resource, so fhir is never null afterwards;
     * registerProfile must run after super because it reads that field.
     */
    public CuraAdmissionReport(CuraAdmissionReportFHIR fhir) {
        super(fhir != null ? fhir : new CuraAdmissionReportFHIR());
        registerProfile();
    }

    // Adds the main profile when none is set; otherwise it must already be among the profiles
    private void registerProfile() {
        // Collects the profile URIs as strings. With none, the main profile is added; with ["A"]
        // and no FHIR_PROFILE among them, the constructor throws; with ["A", FHIR_PROFILE] nothing
        // changes.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // Thrown from the constructor, so a resource carrying only foreign profiles cannot be
            // wrapped at all.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }
    
    /**
     * Builds a new Reference pointing at this wrapper on every call.
     */
    @Override
    public Reference<CuraAdmissionReport> getReference() {
        return new Reference<>(this);
    }

    // Misc. metadata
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
     * An empty bound code yields null rather than an enum; otherwise the enum comes from the value
     * set binder that setType attached.
     */
    public AdmissionReportTypeValueSet getType() {
        if (fhir._getType().isEmpty()) {
            return null;
        }
        return (AdmissionReportTypeValueSet) fhir._getType().getValueAsEnum();
    }

    public CuraAdmissionReport setType(AdmissionReportTypeValueSet theValue) {
        // Null is passed through to clear the field; any other value is wrapped in a BoundCodeDt
        // tied to the type value set binder, which getType later relies on to cast.
        fhir._setType(theValue == null ? null
                : new BoundCodeDt<>(AdmissionReportTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public String getTopicID() {
        // Returns the plain string inside the topic StringDt.
        return fhir._getTopicID().getValue();
    }

    @Override
    public CuraAdmissionReport setTopicID(String theValue) {
        fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Same empty-check-then-cast pattern as getType, using the outgoing message status binder.
     */
    public OutgoingMessageStatusValueSet getOutgoingMessageStatus() {
        if (fhir._getOutgoingMessageStatus().isEmpty()) {
            return null;
        }
        return (OutgoingMessageStatusValueSet) fhir._getOutgoingMessageStatus().getValueAsEnum();
    }

    public CuraAdmissionReport setOutgoingMessageStatus(OutgoingMessageStatusValueSet theValue) {
        fhir._setOutgoingMessageStatus(theValue == null ? null
                : new BoundCodeDt<>(OutgoingMessageStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Builds a new list on each call, wrapping each IdentifierDt in an Identifier and keeping null
     * entries as null. The list itself cannot be modified; use addIdentifier or setIdentifiers to
     * change the identifiers.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> identifierDts = fhir._getIdentifier();
        List<Identifier> identifiers = new ArrayList<>();
        for (IdentifierDt identifierDt : identifierDts) {
            identifiers.add(identifierDt == null ? null : new Identifier(identifierDt));
        }
        return Collections.unmodifiableList(identifiers);
    }

    /**
     * A null list passes null to _setIdentifier; otherwise each Identifier is unwrapped to its
     * datatype, keeping null entries, and the new list replaces the old one.
     */
    public CuraAdmissionReport setIdentifiers(List<Identifier> identifiers) {
        if (identifiers == null) {
            fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> dts = new ArrayList<>();
        for (Identifier identifier : identifiers) {
            dts.add(identifier == null ? null : identifier.getBaseDt());
        }
        fhir._setIdentifier(dts);
        return this;
    }

    public CuraAdmissionReport addIdentifier(Identifier identifier) {
        // Appends to the list returned by fhir._getIdentifier(), unwrapping the Identifier first;
        // a null argument appends a null entry.
        fhir._getIdentifier().add(identifier == null ? null : identifier.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends its datatype, and returns the Identifier, not this, so
     * the caller can fill it in afterwards.
     */
    public Identifier addIdentifier() {
        Identifier identifier = new Identifier();
        addIdentifier(identifier);
        return identifier;
    }

    /**
     * Wraps whatever the resource holds for sender in a new Reference on each call.
     */
    public Reference<CuraOrganization> getSender() {
        return new Reference<>(fhir._getSender());
    }

    public CuraAdmissionReport setSender(Reference<CuraOrganization> organizationReference) {
        // A null reference clears the sender; otherwise its datatype is stored.
        fhir._setSender(organizationReference == null ? null : organizationReference.getBaseDt());
        return this;
    }

    /**
     * Recipient is typed as an external organization, while the sender is a CuraOrganization.
     */
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    public CuraAdmissionReport setRecipient(Reference<CuraExternalOrganization> organizationReference) {
        fhir._setRecipient(organizationReference == null ? null : organizationReference.getBaseDt());
        return this;
    }

    /**
     * Returns a new Payload wrapper around the resource's payload element on each call.
     */
    public Payload getPayload() {
        return new Payload(fhir._getPayload());
    }

    public CuraAdmissionReport setPayload(Payload payload) {
        fhir._setPayload(payload == null ? null : payload.getBaseDt());
        return this;
    }

    /**
     * Reads the Date held in the sent DateTimeDt; getReceived below does the same for received.
     */
    public Date getSent() {
        return fhir._getSent().getValue();
    }

    public CuraAdmissionReport setSent(Date theValue) {
        // A non-null Date is wrapped in a new DateTimeDt; null is passed through to clear the
        // field.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public Date getReceived() {
        return fhir._getReceived().getValue();
    }

    public CuraAdmissionReport setReceived(Date theValue) {
        fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * The citizen is read from the FHIR subject element, which is why SP_SUBJECT and
     * INCLUDE_SUBJECT are the citizen's search parameter and include.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    @Override
    public CuraAdmissionReport setCitizen(Reference<CuraCitizen> citizenReference) {
        fhir._setSubject(citizenReference == null ? null : citizenReference.getBaseDt());
        return this;
    }

    /**
     * Delegates to the resource, which decides which field values match a given parameter name.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    // Client params
    //------------------------------------------------------------------------------------------------------------------------------------------
    public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
    /**
     * Client param kinds follow the field type: string params for text and codes, token, URI and
     * date params for the identifier parts, and reference params for linked resources.
     */
    public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
    public static final StringClientParam OUTGOINGMESSAGESTATUS = new StringClientParam(SP_OUTGOINGMESSAGESTATUS);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    /**
     * Date params for the identifier period and, further down, for the sent and received
     * timestamps.
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    /**
     * Reference params for the sender, recipient and subject links; the identifier assigner uses
     * the same kind.
     */
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    //------------------------------------------------------------------------------------------------------------------------------------------

    // Includes
    //------------------------------------------------------------------------------------------------------------------------------------------
    public static final Include INCLUDE_SENDER = new Include(FHIR_NAME + ":" + SP_SENDER);
    /**
     * Include values are the resource name, a colon and the search parameter, e.g.
     * "Communication:recipient".
     */
    public static final Include INCLUDE_RECIPIENT = new Include(FHIR_NAME + ":" + SP_RECIPIENT);
    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);
    //------------------------------------------------------------------------------------------------------------------------------------------

    private static Map<String, IParam> clientParamMap;

    /**
     * Maps every SP_ name, plus "_id" and the payload content name "payload.content", to its
     * client param. It is called only from getClientParamMap, which holds the class lock.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_OUTGOINGMESSAGESTATUS, OUTGOINGMESSAGESTATUS);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // Built lazily on first use under the class lock, so the map is built once and seen only
        // when filled.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view on every call, so they cannot add or remove entries in the
        // shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for an unknown name. For example, "sender" yields SENDER, while
        // "identifier.period.start" yields null because that key is stored as
        // "identifier-period-start".
        return getClientParamMap().get(searchParam);
    }

    /**
     * Wraps the payload element of the resource, which holds the report's text content.
     */
    public static class Payload extends DtWrapper<CuraAdmissionReportFHIR._Payload> {

        public static final String FIELD_CONTENT = "content";

        /**
         * SP_CONTENT evaluates to "payload.content", built from the outer FIELD_PAYLOAD and
         * FIELD_CONTENT.
         */
        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT = FIELD_PAYLOAD + "." + FIELD_CONTENT;

        /**
         * Registered in the outer class's clientParamMap under SP_CONTENT, so payload searches
         * resolve through CuraAdmissionReport.getClientParam.
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        public Payload() {
            this(null);
        }

        /**
         * A null argument is replaced by a new empty payload element, so a Payload always has
         * something to write into.
         */
        public Payload(CuraAdmissionReportFHIR._Payload fhir) {
            super(fhir != null ? fhir : new CuraAdmissionReportFHIR._Payload());
        }

        public String getContent() {
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // Null clears the content; any other string is wrapped in a new StringDt.
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }

    }

}
