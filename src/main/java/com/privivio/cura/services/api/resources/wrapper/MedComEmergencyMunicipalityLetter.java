/*
 * Wraps a FHIR Communication resource object, held in the inherited fhir field, behind typed
 * getters and fluent setters that convert between plain Java values or wrapper types and the HAPI
 * datatypes the resource stores. The constructor runs registerProfile, which checks that this
 * letter's profile URL is on the resource meta. The static constants declare the search
 * parameters, the typed client parameters and the _include targets. A static map, built lazily on
 * first use, links search field paths to those client parameters, and getClientParam looks
 * parameters up in it. The nested Payload class wraps the payload element in the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.MedComEmergencyMunicipalityLetterFHIR;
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

/**
 * Each instance holds one resource object, either passed in or created at construction, and every
 * accessor reads or writes that object directly. Changes made through the wrapper therefore land
 * on the resource itself.
 */
public class MedComEmergencyMunicipalityLetter extends FhirWrapper<MedComEmergencyMunicipalityLetterFHIR> implements MedcomLetterCommunication {

    /**
     * FHIR_ID is returned by getFhirId, FHIR_NAME gives the base resource type for getFhirName,
     * and FHIR_PROFILE is the profile URL that registerProfile adds or checks for.
     */
    public static final String FHIR_ID = "MedComEmergencyMunicipalityLetter";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedComEmergencyMunicipalityLetter";

    /**
     * Element names of the Communication resource. initClientParamMap builds its keys from these,
     * so FIELD_IDENTIFIER + ".use" becomes "identifier.use".
     */
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

    /**
     * Each annotation declares a search parameter to HAPI by name and element path, and the
     * constant holds the parameter code. The period start and end codes use hyphens where the
     * others use dots, and the map keys at the end of initClientParamMap use the same hyphenated
     * form.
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

    @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
    public static final String SP_RECEIVED = "received";

    @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";

    @SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";

    @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
    public static final String SP_SENDER = "sender";

    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT = "sent";

    @SearchParamDefinition(name = "Communication-status", path = "Communication.status")
    public static final String SP_STATUS = "status";

    @SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";

    @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Stays null until the first getClientParamMap call builds it.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Client parameters typed by how their values are matched: string, token, uri, date or
     * reference. Each name equals its search code, so a lookup by that code returns a parameter of
     * the same name.
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam("statusDetails");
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
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam("sender");
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final DateClientParam SENT = new DateClientParam("sent");
    public static final DateClientParam RECEIVED = new DateClientParam("received");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam("requestDetail");

    /**
     * Include targets that ask a search to also return the resources referenced by sender,
     * recipient, subject or requestDetail.
     */
    public static final Include INCLUDE_SENDER = new Include("Communication:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

    /**
     * Passing null makes the other constructor create a fresh, empty resource.
     */
    public MedComEmergencyMunicipalityLetter() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty resource. registerProfile runs after super so
     * that the fhir field is already set. A supplied resource that has profiles, none of which is
     * this letter's profile, makes construction fail with IllegalStateException.
     */
    public MedComEmergencyMunicipalityLetter(MedComEmergencyMunicipalityLetterFHIR medComEmergencyMunicipalityLetterFhir) {
        super((medComEmergencyMunicipalityLetterFhir == null) ? new MedComEmergencyMunicipalityLetterFHIR() : medComEmergencyMunicipalityLetterFhir);
        registerProfile();
    }

    private void registerProfile() {
        // Gathers the profile URLs on the resource meta as plain strings so they can be compared
        // with getFhirProfile.
        List<String> fhirProfiles = this.fhir.getMeta().getProfile().stream().map(iPrimitiveType -> iPrimitiveType.getValue()).collect(Collectors.toList());
        // With no profiles the letter profile is added. With profiles [X], where X differs from
        // FHIR_PROFILE, the constructor throws and the message lists [X]. A list that contains
        // FHIR_PROFILE, with or without others, is left unchanged.
        if (fhirProfiles.isEmpty()) {
            //Set principal Profile if none exist
            this.fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // Otherwise assert that the main Profile is among the existing ones
            if (!fhirProfiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
            }
        }
    }

    @Override
    public Reference<MedComEmergencyMunicipalityLetter> getReference() {
        // The reference is built from this wrapper itself.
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
    public String getFhirProfile()  {
        return FHIR_PROFILE;
    }

    @Override
    public String getStatusDetails() {
        return this.fhir._getStatusDetails().getValue();
    }

    @Override
    public MedComEmergencyMunicipalityLetter setStatusDetails(String theValue) {
        // Null is passed through to clear the element. Any other value is wrapped in a StringDt.
        this.fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<Identifier> getIdentifiers() {
        // Builds a new list of wrappers. A null entry in the resource list stays null at the same
        // position.
        List<IdentifierDt> fhirIdentifiers = this.fhir._getIdentifier();
        List<Identifier> identifiers = new ArrayList<>();
        for (IdentifierDt ident: fhirIdentifiers) {
            identifiers.add((ident == null) ? null : new Identifier(ident));
        }
        // The list returned is unmodifiable, so adding to it throws UnsupportedOperationException.
        // Use addIdentifier or setIdentifiers to change identifiers.
        return Collections.unmodifiableList(identifiers);
    }
    
    @Override
    public MedComEmergencyMunicipalityLetter setIdentifiers(List<Identifier> theValue) {
        // Null is handed to the resource setter as null rather than as an empty list.
        if (theValue == null) {
            this.fhir._setIdentifier(null);
            return this;
        }
    
        // Converts each wrapper back to its underlying IdentifierDt, keeping null entries, and
        // stores the new list as a whole.
        List<IdentifierDt> fhirIdentifiers = new ArrayList<>();
        for (Identifier ident: theValue) {
            fhirIdentifiers.add((ident == null) ? null : ident.getBaseDt());
        }
        this.fhir._setIdentifier(fhirIdentifiers);
        return this;
    }

    public MedComEmergencyMunicipalityLetter addIdentifier(Identifier theValue) {
        // Appends to the list obtained from _getIdentifier. getIdentifiers, by contrast, hands out
        // an unmodifiable copy.
        this.fhir._getIdentifier().add((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Creates a blank identifier, appends it, and returns it so the caller can fill in its fields.
     */
    public Identifier addIdentifier() {
        Identifier identifier = new Identifier();
        this.addIdentifier(identifier);
        return identifier;
    }

    @Override
    public Reference<CuraOrganization> getSender() {
        // Built as a raw Reference around the stored sender reference. The CuraOrganization type
        // comes only from the method signature, not from any check.
        return new Reference(this.fhir._getSender());
    }

    @Override
    public MedComEmergencyMunicipalityLetter setSender(Reference<CuraOrganization> theValue) {
        this.fhir._setSender((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        // As with getSender, the CuraExternalOrganization type is set by the signature alone.
        return new Reference(this.fhir._getRecipient());
    }

    @Override
    public MedComEmergencyMunicipalityLetter setRecipient(Reference<CuraExternalOrganization> theValue) {
        this.fhir._setRecipient((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }
    
    public Payload getPayload() {
        // Every call returns a new Payload wrapper around the stored payload element.
        return new Payload(this.fhir._getPayload());
    }
    
    public MedComEmergencyMunicipalityLetter setPayload(Payload theValue) {
        this.fhir._setPayload((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CommunicationStatusEnum getStatus() {
        // An empty status code yields null, so callers can tell an unset status apart from one
        // that is set.
        if (this.fhir._getStatus().isEmpty()) {
            return null;
        } else {
            return this.fhir._getStatus().getValueAsEnum();
        }
    }

    @Override
    public MedComEmergencyMunicipalityLetter setStatus(CommunicationStatusEnum theValue) {
        // The BoundCodeDt ties the enum to its value set binder, which converts between the code
        // and the enum.
        this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Reads the Date held in the sent element.
     */
    @Override
    public Date getSent() {
        return this.fhir._getSent().getValue();
    }

    @Override
    public MedComEmergencyMunicipalityLetter setSent(Date theValue) {
        this.fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Received time, stored as a DateTimeDt like sent. Passing null to the setter clears it.
     */
    public Date getReceived() {
        return this.fhir._getReceived().getValue();
    }

    public MedComEmergencyMunicipalityLetter setReceived(Date theValue) {
        this.fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The citizen accessors map onto the subject element, whose search code is "subject", not
        // "citizen".
        return new Reference(this.fhir._getSubject());
    }

    @Override
    public MedComEmergencyMunicipalityLetter setCitizen(Reference<CuraCitizen> theValue) {
        this.fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Reference getRequestDetail() {
        // Returned untyped because the typed setters below let this element point to either of two
        // resource types.
        return new Reference(this.fhir._getRequestDetail());
    }

    /**
     * This setter and setRequestDetailAsCommunicationRequest write the same element, so whichever
     * is called last wins.
     */
    public MedComEmergencyMunicipalityLetter setRequestDetailAsMedComEmergencyMunicipalityLetterReq(Reference<MedComEmergencyMunicipalityLetterReq> theValue) {
        this.fhir._setRequestDetail((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public MedComEmergencyMunicipalityLetter setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
        this.fhir._setRequestDetail((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Untyped form required by the interface. It writes the same element as the two typed setters.
     */
    @Override
    public MedComEmergencyMunicipalityLetter setRequestDetail(Reference theValue) {
        this.fhir._setRequestDetail((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam){
        // Delegates to the resource class, which resolves the element values for the given search
        // code.
        return ((MedComEmergencyMunicipalityLetterFHIR)this.fhir).getFieldValuesForSearchParam(searchParam);
    }

    private static void initClientParamMap(){
        // Keys are search field paths. "_id" maps to the shared resource-id parameter defined in
        // FhirWrapper.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        clientParamMap.put(FIELD_STATUSDETAILS, STATUSDETAILS);
        clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(FIELD_IDENTIFIER+".use", IDENTIFIER_USE);
        clientParamMap.put(FIELD_IDENTIFIER+".type", IDENTIFIER_TYPE);
        clientParamMap.put(FIELD_IDENTIFIER+".type.coding", IDENTIFIER_TYPE_CODING);
        clientParamMap.put(FIELD_IDENTIFIER+".type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(FIELD_IDENTIFIER+".type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(FIELD_IDENTIFIER+".type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(FIELD_IDENTIFIER+".type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(FIELD_IDENTIFIER+".type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(FIELD_IDENTIFIER+".type.text", IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(FIELD_IDENTIFIER+".system", IDENTIFIER_SYSTEM);
        clientParamMap.put(FIELD_IDENTIFIER+".value", IDENTIFIER_VALUE);
        clientParamMap.put(FIELD_IDENTIFIER+".period", IDENTIFIER_PERIOD);
        // These hyphenated keys match the names given to IDENTIFIER_PERIOD_START and
        // IDENTIFIER_PERIOD_END.
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put(FIELD_IDENTIFIER+".assigner", IDENTIFIER_ASSIGNER);

        clientParamMap.put(FIELD_SENDER, SENDER);
        clientParamMap.put(FIELD_RECIPIENT, RECIPIENT);
        clientParamMap.put(FIELD_STATUS, STATUS);
        clientParamMap.put(FIELD_SENT, SENT);
        clientParamMap.put(FIELD_RECEIVED, RECEIVED);
        clientParamMap.put(FIELD_SUBJECT, SUBJECT);
        clientParamMap.put(FIELD_REQUESTDETAIL, REQUESTDETAIL);

        // The nested key is built as "payload" + "." + "content", which gives "payload.content"
        // and matches the name of Payload.CONTENT.
        clientParamMap.put(FIELD_PAYLOAD+"."+Payload.FIELD_CONTENT, Payload.CONTENT);
    }

    /**
     * Synchronized so that concurrent first calls build the map only once. Each call returns an
     * unmodifiable view, so callers cannot alter the shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null)
            initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam){
        // Returns null for a code that is not in the map. For example, "foo" yields null, and so
        // does "subject.name", because only the exact keys above are present.
        return getClientParamMap().get(searchParam);
    }

    /**
     * Wraps the payload element of the resource and exposes its text content.
     */
    public static class Payload extends DtWrapper<MedComEmergencyMunicipalityLetterFHIR._Payload> {
        public static final String FIELD_CONTENT = "content";
        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";

        /**
         * Named "payload.content" so that it matches the key the outer class registers for it.
         */
        public static final StringClientParam CONTENT = new StringClientParam("payload.content");

        public Payload() {
            this(null);
        }

        /**
         * Null is replaced by a new empty payload element, so the wrapper always has an element to
         * read and write.
         */
        public Payload(MedComEmergencyMunicipalityLetterFHIR._Payload thePayload) {
            super((thePayload == null) ? new MedComEmergencyMunicipalityLetterFHIR._Payload(): thePayload);
        }
    
        public String getContent() {
            return this.fhir._getContent().getValue();
        }
    
        public Payload setContent(String theValue) {
            // Null clears the content. Any other value is wrapped in a StringDt.
            this.fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }

    }

}
