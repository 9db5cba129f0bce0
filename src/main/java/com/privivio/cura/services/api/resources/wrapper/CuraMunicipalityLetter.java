/*
 * Presents a Communication resource held in a HAPI DSTU2 model object as a typed letter with
 * getters and setters, and publishes the names a client uses to search for such letters. Both
 * constructors make sure the held object carries this class's profile before any accessor runs.
 * Accessors read or write fields of the held object directly, wrapping primitives, codes and
 * references on the way out and unwrapping them on the way in, with a null argument clearing the
 * field. Search names map to client parameter objects through one static map built lazily on first
 * use and shared by all instances. The nested Payload type wraps one payload element the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMunicipalityLetterFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraMunicipalityLetter extends FhirWrapper<CuraMunicipalityLetterFHIR> implements MedcomLetterCommunication {

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
    /**
     * FHIR_NAME matches the literal "Communication" prefix written into the search definitions and
     * include specs below, but those strings do not read this constant, so changing it leaves them
     * as they are.
     */
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_ID = "CuraMunicipalityLetter";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMunicipalityLetter";

    /**
     * Each field name also serves as a search name: it is the key in the client parameter map and
     * the name given to the matching client parameter, so renaming one changes both.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    /**
     * These annotations register the names with HAPI as search parameters over the given FHIR
     * paths; the string values are the same keys getClientParamMap accepts, e.g.
     * SP_IDENTIFIER_PERIOD_START is "identifier-period-start".
     */
    @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT = "sent";
    @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
    public static final String SP_RECEIVED = "received";
    @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
    public static final String SP_SENDER = "sender";
    @SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(name = "Communication-status", path = "Communication.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";
    @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    /**
     * Client parameter objects used to build typed queries; the class of each (string, token, URI,
     * date or reference) decides which comparisons a query can make on that name, e.g. SENT and
     * RECEIVED take date comparisons.
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam(FIELD_STATUSDETAILS);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);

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

    /**
     * The period start and end names use hyphens while the other identifier names use dots; client
     * map lookups compare exact strings, so "identifier.period.start" finds nothing.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(FIELD_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(FIELD_RECIPIENT);
    public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
    public static final DateClientParam SENT = new DateClientParam(FIELD_SENT);
    public static final DateClientParam RECEIVED = new DateClientParam(FIELD_RECEIVED);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(FIELD_REQUESTDETAIL);

    /**
     * Include specs in the "Communication:field" form ask the server to return the referenced
     * sender, recipient, subject or request resource alongside each matching letter.
     */
    public static final Include INCLUDE_SENDER = new Include("Communication:" + FIELD_SENDER);
    public static final Include INCLUDE_RECIPIENT = new Include("Communication:" + FIELD_RECIPIENT);
    public static final Include INCLUDE_SUBJECT = new Include("Communication:" + FIELD_SUBJECT);
    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:" + FIELD_REQUESTDETAIL);

    
    /**
     * Passes null so the next constructor creates an empty model object.
     */
    public CuraMunicipalityLetter() {
        this(null);
    }

    /**
     * Uses the given model object, or a fresh empty one when null, and then checks or stamps its
     * profile, so a wrapper never exists over an object whose profiles lack FHIR_PROFILE.
     */
    public CuraMunicipalityLetter(CuraMunicipalityLetterFHIR fhir) {
        super(fhir == null ? new CuraMunicipalityLetterFHIR() : fhir);
        registerProfile();
    }
    
    
    /**
     * Reads the profile URLs from meta. With none, FHIR_PROFILE is added so a new letter is
     * stamped; with some, FHIR_PROFILE must be among them or construction fails. Example: a
     * resource listing only some other profile throws IllegalStateException naming that list,
     * while one listing both that profile and FHIR_PROFILE is accepted unchanged.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            // Add main fhir profile
            fhir.getMeta().addProfile(this.getFhirProfile());
        } else if (!profiles.contains(this.getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Builds a reference from this wrapper, for pointing other resources at this letter.
     */
    @Override
    public Reference<CuraMunicipalityLetter> getReference() {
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

    /**
     * Returns the string inside the status-details element; setStatusDetails(null) clears the
     * element.
     */
    @Override
    public String getStatusDetails() {
        return fhir._getStatusDetails().getValue();
    }

    @Override
    public CuraMunicipalityLetter setStatusDetails(String theValue) {
        fhir._setStatusDetails(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
        return this;
    }

    /**
     * Copies each model identifier into a new Identifier wrapper, keeping null entries as null in
     * the same position, and returns a read-only list; calling add on it throws
     * UnsupportedOperationException, so new identifiers go through addIdentifier.
     */
    @Override
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> base = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for (IdentifierDt baseEle : base) {
            result.add((baseEle == null) ? null : new Identifier(baseEle));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Null clears the identifiers; otherwise the list is replaced by the unwrapped elements of the
     * given list in the same order, null entries staying null.
     */
    @Override
    public CuraMunicipalityLetter setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            fhir._setIdentifier(null);
        } else {
            List<IdentifierDt> base = new ArrayList<>();
            for (Identifier fhirEle : curaList) {
                base.add((fhirEle == null) ? null : fhirEle.getBaseDt());
            }
            fhir._setIdentifier(base);
        }
        return this;
    }

    /**
     * Appends to the list the model returns, keeping identifiers already present; a null argument
     * appends a null entry rather than being skipped.
     */
    public CuraMunicipalityLetter addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add((curaObj == null) ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through the method above and returns it so the
     * caller can fill in its values.
     */
    public Identifier addIdentifier() {
        Identifier result = new Identifier();
        this.addIdentifier(result);
        return result;
    }


    /**
     * Returns a Reference wrapper even when no sender is set, so callers must inspect the
     * reference contents rather than compare the result with null.
     */
    @Override
    public Reference<CuraOrganization> getSender() {
        return new Reference<>(fhir._getSender());
    }

    /**
     * Null clears the sender; every reference setter below follows the same pattern.
     */
    @Override
    public CuraMunicipalityLetter setSender(Reference<CuraOrganization> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Like getSender, this never returns null; the recipient is typed as an external organization,
     * the sender as a CuraOrganization.
     */
    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    @Override
    public CuraMunicipalityLetter setRecipient(Reference<CuraExternalOrganization> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    
    /**
     * Returns a new Payload wrapper over the model's payload element on each call.
     */
    public Payload getPayload() {
        return new Payload(fhir._getPayload());
    }

    public CuraMunicipalityLetter setPayload(Payload theValue) {
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;

    }

    /**
     * An empty status code yields null rather than an enum value; otherwise the bound code is
     * converted and cast to CommunicationStatusEnum.
     */
    @Override
    public CommunicationStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return (CommunicationStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    /**
     * Wraps the enum in a code bound through the enum's value set binder, which converts between
     * enum constant and code string; null clears the status.
     */
    @Override
    public CuraMunicipalityLetter setStatus(CommunicationStatusEnum theValue) {
        fhir._setStatus((theValue == null) ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Sent and received are stored as DateTimeDt; the getters return the java.util.Date inside,
     * and the setters wrap the given Date or clear the field on null.
     */
    @Override
    public Date getSent() {
        return fhir._getSent().getValue();
    }

    @Override
    public CuraMunicipalityLetter setSent(Date theValue) {
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }


    public Date getReceived() {
        return fhir._getReceived().getValue();
    }

    public CuraMunicipalityLetter setReceived(Date theValue) {
        fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    
    
    /**
     * The citizen is stored in the Communication subject field, so searches and includes for the
     * citizen use the subject names, SUBJECT and INCLUDE_SUBJECT.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    @Override
    public CuraMunicipalityLetter setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    /**
     * Returns an untyped Reference because the request detail can be set to either a municipality
     * letter request or a communication request; the caller must know which was stored.
     */
    @Override
    public Reference getRequestDetail() {
        return new Reference<>(fhir._getRequestDetail());
    }


    /**
     * Both typed setters write the same field as setRequestDetail, so the last call wins; the
     * typed parameter only lets the compiler check what kind of reference the caller passes.
     */
    public CuraMunicipalityLetter setRequestDetailAsMunicipalityLetterRequest(Reference<CuraMunicipalityLetterRequest> theValue) {
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraMunicipalityLetter setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CuraMunicipalityLetter setRequestDetail(Reference theValue) {
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }



    /**
     * Delegates to the model object, which resolves the search name to the values of the matching
     * field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances and filled once; only getClientParamMap creates it or hands it out.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Not synchronized itself; it is private and called only from the synchronized
     * getClientParamMap, which keeps two threads from building the map at once. Each key is the
     * exact string a caller passes to getClientParam.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" maps to RES_ID so a lookup by resource id goes through the same map.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_STATUSDETAILS, STATUSDETAILS);
        clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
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
        clientParamMap.put(FIELD_SENDER, SENDER);
        clientParamMap.put(FIELD_RECIPIENT, RECIPIENT);
        clientParamMap.put(FIELD_STATUS, STATUS);
        clientParamMap.put(FIELD_SENT, SENT);
        clientParamMap.put(FIELD_RECEIVED, RECEIVED);
        clientParamMap.put(FIELD_SUBJECT, SUBJECT);
        clientParamMap.put(FIELD_REQUESTDETAIL, REQUESTDETAIL);
        // The key is built from two field names into "payload.content", the same string as
        // Payload.SP_CONTENT and the name given to Payload.CONTENT.
        clientParamMap.put(FIELD_PAYLOAD + "." + Payload.FIELD_CONTENT, Payload.CONTENT);
    }
    
    /**
     * Builds the map on the first call and, holding the class lock, returns a read-only view each
     * time; callers can look entries up, but any put throws UnsupportedOperationException.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }
    
    /**
     * Returns null for any name not in the map, e.g. a misspelled search name or the dotted
     * "identifier.period.end", so callers must check the result.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }


    
    
    /**
     * Wraps one payload element of the letter and exposes its content as a plain string.
     */
    public static class Payload extends DtWrapper<CuraMunicipalityLetterFHIR._Payload> {

        public static final String FIELD_CONTENT = "content";

        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";

        /**
         * Named "payload.content" so it matches the key under which the outer class's client map
         * stores it.
         */
        public static final StringClientParam CONTENT = new StringClientParam(FIELD_PAYLOAD + "." + FIELD_CONTENT);


        
        /**
         * Passes null so the next constructor creates an empty payload element.
         */
        public Payload() {
            this(null);
        }

        public Payload(CuraMunicipalityLetterFHIR._Payload fhir) {
            super(fhir == null ? new CuraMunicipalityLetterFHIR._Payload() : fhir);
        }

        

        /**
         * Returns the string inside the content element; setContent(null) clears the element.
         */
        public String getContent() {
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            fhir._setContent(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
            return this;
        }
        
    }



}
