/*
 * Wraps a Communication resource held as a MedcomHomeCareObservationLetterFHIR object and exposes
 * typed getters and chainable setters. These convert between wrapper types (Reference, Coding,
 * Identifier, Payload) or plain strings, dates and enums and the HAPI DSTU2 datatypes stored in
 * the inherited fhir field. Construction always leaves a non-null resource whose meta profile list
 * contains this class's profile. For each field the class publishes a search parameter name, its
 * annotated definition and a HAPI client parameter object. A lazily built static map then resolves
 * a name to its client parameter for getClientParam. Include constants name the reference paths
 * that a search can pull in alongside the letter.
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
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedcomHomeCareObservationLetterFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The overridden accessors (status, sent, sender, recipient, citizen, identifiers, statusDetails,
 * requestDetail) fulfil the MedcomLetterCommunication contract; the remaining accessors are
 * specific to this letter.
 */
public class MedcomHomeCareObservationLetter extends FhirWrapper<MedcomHomeCareObservationLetterFHIR> implements MedcomLetterCommunication {
    /**
     * FHIR_ID is what getFhirId reports, while FHIR_NAME is the base resource type, matching the
     * "Communication-" names, "Communication." paths and "Communication:" include strings used
     * throughout.
     */
    public static final String FHIR_ID = "MedcomHomeCareObservationLetter";
    public static final String FHIR_NAME = "Communication";
    /**
     * The profile URI that registerProfile writes into, or demands from, the resource's
     * meta.profile list.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomHomeCareObservationLetter";

    /**
     * Passes null so the other constructor creates a fresh, empty resource to wrap.
     */
    public MedcomHomeCareObservationLetter() {
        this(null);
    }

    /**
     * A supplied resource is wrapped as is, not copied; its profiles are then checked, so
     * construction throws IllegalStateException when it already carries profiles that leave out
     * FHIR_PROFILE.
     */
    public MedcomHomeCareObservationLetter(MedcomHomeCareObservationLetterFHIR fhir) {
        super(fhir == null ? new MedcomHomeCareObservationLetterFHIR() : fhir);
        // Must run after super so that the inherited fhir field is already set when the meta
        // profiles are read.
        registerProfile();
    }

    private void registerProfile() {
        // Flattens the meta profile URIs into plain strings so they can be compared with
        // getFhirProfile().
        List<String> appliedProfiles = fhir.getMeta().getProfile().stream().map(uid -> uid.getValue()).collect(Collectors.toList());
        if (appliedProfiles.isEmpty())
            fhir.getMeta().addProfile(getFhirProfile());
        else if (!appliedProfiles.contains(getFhirProfile()))
            throw new IllegalStateException("Main profile not among profiles " + appliedProfiles);
    }

    @Override
    public Reference<MedcomHomeCareObservationLetter> getReference() {
        // The Reference is built from this wrapper and typed to this class, so it can be passed
        // where a reference to this letter is expected.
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


    // ****************************************************
    // Field: author
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-author",
            path = "Communication.author")
    public static final String SP_AUTHOR = "author";
    /**
     * FIELD_ constants name the element itself, while SP_ constants are search names; the two can
     * differ, as with payload content, where the search name carries the "payload." prefix.
     */
    public static final String FIELD_AUTHOR = "author";


    /**
     * Creates a new Reference around whatever _getAuthor returns on every call; nothing is cached
     * in the wrapper.
     */
    public Reference<CuraPractitioner> getAuthor() {
        return new Reference<>(fhir._getAuthor());
    }


    /**
     * A null argument hands null to _setAuthor; otherwise the underlying datatype taken from
     * getBaseDt is stored.
     */
    public MedcomHomeCareObservationLetter setAuthor(Reference<CuraPractitioner> theValue) {
        fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Registered in the client parameter map under SP_AUTHOR, so getClientParam("author") returns
     * this object.
     */
    public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(SP_AUTHOR);


    // ****************************************************
    // Field: authorRole
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-authorRole",
            path = "Communication.authorRole")
    public static final String SP_AUTHORROLE = "authorRole";

    /**
     * Dotted names address the single components of the authorRole Coding, one search name per
     * component.
     */
    @SearchParamDefinition(
            name = "Communication-authorRole-system",
            path = "Communication.authorRole.system")
    public static final String SP_AUTHORROLE_SYSTEM = "authorRole.system";

    @SearchParamDefinition(
            name = "Communication-authorRole-version",
            path = "Communication.authorRole.version")
    public static final String SP_AUTHORROLE_VERSION = "authorRole.version";

    @SearchParamDefinition(
            name = "Communication-authorRole-code",
            path = "Communication.authorRole.code")
    public static final String SP_AUTHORROLE_CODE = "authorRole.code";

    @SearchParamDefinition(
            name = "Communication-authorRole-display",
            path = "Communication.authorRole.display")
    public static final String SP_AUTHORROLE_DISPLAY = "authorRole.display";

    @SearchParamDefinition(
            name = "Communication-authorRole-userSelected",
            path = "Communication.authorRole.userSelected")
    public static final String SP_AUTHORROLE_USERSELECTED = "authorRole.userSelected";
    /**
     * Name of the authorRole element, the Coding that the getter and setter below read and write.
     */
    public static final String FIELD_AUTHORROLE = "authorRole";


    /**
     * Wraps the stored authorRole Coding element in a new Coding wrapper on every call.
     */
    public Coding getAuthorRole() {
        return new Coding(fhir._getAuthorRole());
    }


    /**
     * A null Coding hands null to _setAuthorRole; otherwise its underlying datatype from getBaseDt
     * is stored.
     */
    public MedcomHomeCareObservationLetter setAuthorRole(Coding theValue) {
        fhir._setAuthorRole(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The whole authorRole is searched as a token, while its parts use a URI parameter for system,
     * string parameters for version, code and display, and a token for userSelected.
     */
    public static final TokenClientParam AUTHORROLE = new TokenClientParam(SP_AUTHORROLE);
    public static final UriClientParam AUTHORROLE_SYSTEM = new UriClientParam(SP_AUTHORROLE_SYSTEM);
    public static final StringClientParam AUTHORROLE_VERSION = new StringClientParam(SP_AUTHORROLE_VERSION);
    public static final StringClientParam AUTHORROLE_CODE = new StringClientParam(SP_AUTHORROLE_CODE);
    public static final StringClientParam AUTHORROLE_DISPLAY = new StringClientParam(SP_AUTHORROLE_DISPLAY);
    public static final TokenClientParam AUTHORROLE_USERSELECTED = new TokenClientParam(SP_AUTHORROLE_USERSELECTED);


    // ****************************************************
    // Field: observation
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-observation",
            path = "Communication.observation")
    public static final String SP_OBSERVATION = "observation";
    public static final String FIELD_OBSERVATION = "observation";


    /**
     * Reads the observation reference, typed to CuraDynamicObservation, wrapping it anew on each
     * call.
     */
    public Reference<CuraDynamicObservation> getObservation() {
        return new Reference<>(fhir._getObservation());
    }


    /**
     * Typing the argument as Reference<CuraDynamicObservation> limits at compile time what a
     * caller can attach here.
     */
    public MedcomHomeCareObservationLetter setObservation(Reference<CuraDynamicObservation> theValue) {
        fhir._setObservation(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public static final FhirReferenceClientParam OBSERVATION = new FhirReferenceClientParam(SP_OBSERVATION);


    // ****************************************************
    // Field: statusDetails
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-statusDetails",
            path = "Communication.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";

    @Override
    public String getStatusDetails() {
        // Unwraps the StringDt that _getStatusDetails returns into a plain Java string.
        return this.fhir._getStatusDetails().getValue();
    }

    @Override
    public MedcomHomeCareObservationLetter setStatusDetails(String theValue) {
        // Wraps a non-null string in a new StringDt; null is handed through so the underlying
        // setter receives null.
        this.fhir._setStatusDetails((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);


    // ****************************************************
    // Field: requestedOn
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-requestedOn",
            path = "Communication.requestedOn")
    public static final String SP_REQUESTEDON = "requestedOn";
    public static final String FIELD_REQUESTEDON = "requestedOn";


    /**
     * Unwraps the DateTimeDt to a java.util.Date, so the caller gets the instant but not the
     * DateTimeDt's own precision setting.
     */
    public java.util.Date getRequestedOn() {
        return this.fhir._getRequestedOn().getValue();
    }

    public MedcomHomeCareObservationLetter setRequestedOn(java.util.Date theValue) {
        // A new DateTimeDt is built from the Date; null is handed through unchanged.
        this.fhir._setRequestedOn((theValue == null ? null : new DateTimeDt(theValue)));
        return this;
    }

    /**
     * Date parameter so that requestedOn can be searched with date comparisons rather than as
     * text.
     */
    public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);


    // ****************************************************
    // Field: consentType
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-consentType",
            path = "Communication.consentType")
    public static final String SP_CONSENTTYPE = "consentType";

    /**
     * Component search names for consentType, laid out the same way as those of authorRole.
     */
    @SearchParamDefinition(
            name = "Communication-consentType-system",
            path = "Communication.consentType.system")
    public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";

    @SearchParamDefinition(
            name = "Communication-consentType-version",
            path = "Communication.consentType.version")
    public static final String SP_CONSENTTYPE_VERSION = "consentType.version";

    @SearchParamDefinition(
            name = "Communication-consentType-code",
            path = "Communication.consentType.code")
    public static final String SP_CONSENTTYPE_CODE = "consentType.code";

    @SearchParamDefinition(
            name = "Communication-consentType-display",
            path = "Communication.consentType.display")
    public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";

    @SearchParamDefinition(
            name = "Communication-consentType-userSelected",
            path = "Communication.consentType.userSelected")
    public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
    public static final String FIELD_CONSENTTYPE = "consentType";


    /**
     * Wraps the stored consentType Coding anew on every call.
     */
    public Coding getConsentType() {
        return new Coding(fhir._getConsentType());
    }


    /**
     * Null hands null to _setConsentType; otherwise the Coding's underlying datatype is stored.
     */
    public MedcomHomeCareObservationLetter setConsentType(Coding theValue) {
        fhir._setConsentType(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Same split as for authorRole: token for the whole Coding and for userSelected, URI for
     * system, strings for the rest.
     */
    public static final TokenClientParam CONSENTTYPE = new TokenClientParam(SP_CONSENTTYPE);
    public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam(SP_CONSENTTYPE_SYSTEM);
    public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam(SP_CONSENTTYPE_VERSION);
    public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam(SP_CONSENTTYPE_CODE);
    public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam(SP_CONSENTTYPE_DISPLAY);
    public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam(SP_CONSENTTYPE_USERSELECTED);


    // ****************************************************
    // Field: consentProxyName
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-consentProxyName",
            path = "Communication.consentProxyName")
    public static final String SP_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";


    /**
     * Returns the consent proxy name as a plain string unwrapped from its StringDt.
     */
    public String getConsentProxyName() {
        return this.fhir._getConsentProxyName().getValue();
    }

    public MedcomHomeCareObservationLetter setConsentProxyName(String theValue) {
        // A non-null name is wrapped in a new StringDt before storing; null is handed through.
        this.fhir._setConsentProxyName((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public static final StringClientParam CONSENTPROXYNAME = new StringClientParam(SP_CONSENTPROXYNAME);


    // ****************************************************
    // Field: handledComment
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-handledComment",
            path = "Communication.handledComment")
    public static final String SP_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";


    public String getHandledComment() {
        // Returns the handled comment as a plain string unwrapped from its StringDt.
        return this.fhir._getHandledComment().getValue();
    }

    public MedcomHomeCareObservationLetter setHandledComment(String theValue) {
        // A non-null comment is wrapped in a new StringDt; null is handed through.
        this.fhir._setHandledComment((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(SP_HANDLEDCOMMENT);


    // ****************************************************
    // Field: identifier
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-identifier",
            path = "Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    /**
     * The identifier search names walk down the Identifier structure: use, type and its Coding
     * parts, system, value, period and assigner.
     */
    @SearchParamDefinition(
            name = "Communication-identifier-use",
            path = "Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    @SearchParamDefinition(
            name = "Communication-identifier-type",
            path = "Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    @SearchParamDefinition(
            name = "Communication-identifier-type-coding",
            path = "Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-system",
            path = "Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-version",
            path = "Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-code",
            path = "Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-display",
            path = "Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-userSelected",
            path = "Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    @SearchParamDefinition(
            name = "Communication-identifier-type-text",
            path = "Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    @SearchParamDefinition(
            name = "Communication-identifier-system",
            path = "Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    @SearchParamDefinition(
            name = "Communication-identifier-value",
            path = "Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    @SearchParamDefinition(
            name = "Communication-identifier-period",
            path = "Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    /**
     * Unlike its neighbours this name uses hyphens, and the same string is the map key, so
     * getClientParam("identifier-period-start") finds IDENTIFIER_PERIOD_START while
     * "identifier.period.start" returns null.
     */
    @SearchParamDefinition(
            name = "Communication-identifier-period-start",
            path = "Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    /**
     * Also hyphenated; the key for IDENTIFIER_PERIOD_END in the client parameter map is
     * "identifier-period-end".
     */
    @SearchParamDefinition(
            name = "Communication-identifier-period-end",
            path = "Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    @SearchParamDefinition(
            name = "Communication-identifier-assigner",
            path = "Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * Identifier is the only repeating field here, so it has a list getter, a list setter and add
     * methods.
     */
    public static final String FIELD_IDENTIFIER = "identifier";


    @Override
    public List<Identifier> getIdentifiers() {
        // The resource's own IdentifierDt list, read here but not exposed to callers directly.
        List<IdentifierDt> list = fhir._getIdentifier();
        List<Identifier> copy = new ArrayList<Identifier>();
        // Each element is wrapped in a new Identifier in the same order; a null element stays
        // null, so positions line up with the resource's list.
        for (IdentifierDt baseDt : list) {
            copy.add(baseDt == null ? null : new Identifier(baseDt));
        }
        // The returned list is read-only: callers must use addIdentifier or setIdentifiers to
        // change the identifiers.
        return Collections.unmodifiableList(copy);
    }

    @Override
    public MedcomHomeCareObservationLetter setIdentifiers(List<Identifier> theValue) {
        // A null list hands null to _setIdentifier rather than an empty list.
        if (theValue == null) {
            fhir._setIdentifier(null);
            return this;
        }

        // Builds a new list of underlying datatypes in the caller's order. Example: [a, null, b]
        // becomes [a.getBaseDt(), null, b.getBaseDt()].
        List<IdentifierDt> baseDtList = new ArrayList<IdentifierDt>();
        for (Identifier cuObj : theValue) {
            baseDtList.add(cuObj == null ? null : cuObj.getBaseDt());
        }
        fhir._setIdentifier(baseDtList);
        return this;
    }

    public MedcomHomeCareObservationLetter addIdentifier(Identifier theValue) {
        // Unlike getIdentifiers, this mutates the list returned by _getIdentifier in place,
        // appending one entry; a null argument appends a null entry.
        fhir._getIdentifier().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Identifier addIdentifier() {
        // Creates an empty Identifier and adds it first, returning the wrapper so the caller can
        // fill it in after it is attached.
        Identifier obj = new Identifier();
        this.addIdentifier(obj);
        return obj;
    }


    /**
     * Token parameter for the whole identifier; the parameters below follow the component names
     * declared above, one each.
     */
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
     * Period and its start and end are searched as dates; the assigner is a reference parameter.
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);


    // ****************************************************
    // Field: sender
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-sender",
            path = "Communication.sender")
    public static final String SP_SENDER = "sender";
    public static final String FIELD_SENDER = "sender";


    /**
     * Sender is typed to CuraOrganization and wrapped in a new Reference on each call.
     */
    @Override
    public Reference<CuraOrganization> getSender() {
        return new Reference<>(fhir._getSender());
    }


    @Override
    public MedcomHomeCareObservationLetter setSender(Reference<CuraOrganization> theValue) {
        // Null hands null to _setSender; otherwise the Reference's underlying datatype is stored.
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);


    // ****************************************************
    // Field: recipient
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-recipient",
            path = "Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";
    public static final String FIELD_RECIPIENT = "recipient";


    /**
     * Recipient is typed to CuraExternalOrganization, distinct from the sender's type.
     */
    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }


    @Override
    public MedcomHomeCareObservationLetter setRecipient(Reference<CuraExternalOrganization> theValue) {
        // Null hands null to _setRecipient; otherwise the Reference's underlying datatype is
        // stored.
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);


    // ****************************************************
    // Field: payload
    // ****************************************************
    public static final String FIELD_PAYLOAD = "payload";

    /**
     * Wraps the payload backbone element, exposing its content as a string and carrying its own
     * search name and client parameter.
     */
    public static class Payload extends DtWrapper<MedcomHomeCareObservationLetterFHIR._Payload> {
        public Payload() {
            // Passes null so the other constructor creates a fresh, empty payload element.
            this(null);
        }

        public Payload(MedcomHomeCareObservationLetterFHIR._Payload fhir) {
            // Null is replaced by a new _Payload, so a Payload wrapper never wraps null.
            super(fhir == null ? new MedcomHomeCareObservationLetterFHIR._Payload() : fhir);
        }

        // ****************************************************
        // Field: content
        // ****************************************************
        @SearchParamDefinition(
                name = "Communication-payload-content",
                path = "Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";
        /**
         * FIELD_CONTENT is relative to the payload, while SP_CONTENT is prefixed with "payload."
         * because search paths start at the resource root.
         */
        public static final String FIELD_CONTENT = "content";


        public String getContent() {
            // Returns the payload content as a plain string unwrapped from its StringDt.
            return this.fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // A non-null value is wrapped in a new StringDt; null is handed through.
            this.fhir._setContent((theValue == null ? null : new StringDt(theValue)));
            return this;
        }

        /**
         * Registered in the outer class's client parameter map under "payload.content".
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

    }

    public Payload getPayload() {
        // Builds a new Payload wrapper around the stored element on each call; that element is
        // passed as is, not copied.
        return new Payload(fhir._getPayload());
    }


    public MedcomHomeCareObservationLetter setPayload(Payload theValue) {
        // Null hands null to _setPayload; otherwise the wrapped payload element is stored.
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    // ****************************************************
    // Field: status
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-status",
            path = "Communication.status")
    public static final String SP_STATUS = "status";
    public static final String FIELD_STATUS = "status";
    /**
     * The value set that CommunicationStatusEnum.VALUESET_BINDER binds status codes to.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

    @Override
    public CommunicationStatusEnum getStatus() {
        // An empty status element yields null, so callers can tell an unset status from one with a
        // value.
        if (this.fhir._getStatus().isEmpty()) {
            return null;
        }

        // The cast holds because setStatus stores only codes bound through
        // CommunicationStatusEnum.VALUESET_BINDER.
        return (CommunicationStatusEnum) this.fhir._getStatus().getValueAsEnum();
    }

    @Override
    public MedcomHomeCareObservationLetter setStatus(CommunicationStatusEnum theValue) {
        // The enum is wrapped in a BoundCodeDt with the enum's binder, so the stored code and
        // getValueAsEnum use the same value set.
        this.fhir._setStatus((theValue == null ?
                null :
                new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue)));
        return this;
    }

    /**
     * Status is searched through a string parameter on the code text.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);


    // ****************************************************
    // Field: sent
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-sent",
            path = "Communication.sent")
    public static final String SP_SENT = "sent";
    public static final String FIELD_SENT = "sent";


    @Override
    public java.util.Date getSent() {
        // Unwraps the sent DateTimeDt to a java.util.Date.
        return this.fhir._getSent().getValue();
    }

    @Override
    public MedcomHomeCareObservationLetter setSent(java.util.Date theValue) {
        // A new DateTimeDt is built from a non-null Date; null is handed through.
        this.fhir._setSent((theValue == null ? null : new DateTimeDt(theValue)));
        return this;
    }

    public static final DateClientParam SENT = new DateClientParam(SP_SENT);


    // ****************************************************
    // Field: subject
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-subject",
            path = "Communication.subject")
    public static final String SP_SUBJECT = "subject";
    /**
     * The element and search name are "subject", while the accessors below are named getCitizen
     * and setCitizen and type it as a CuraCitizen reference.
     */
    public static final String FIELD_SUBJECT = "subject";


    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }


    @Override
    public MedcomHomeCareObservationLetter setCitizen(Reference<CuraCitizen> theValue) {
        // Null hands null to _setSubject; otherwise the Reference's underlying datatype is stored.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);


    // ****************************************************
    // Field: requestDetail
    // ****************************************************
    @SearchParamDefinition(
            name = "Communication-requestDetail",
            path = "Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";


    @Override
    public Reference getRequestDetail() {
        // Returned as a raw Reference because requestDetail may point to more than one resource
        // type.
        return new Reference<>(fhir._getRequestDetail());
    }


    /**
     * As one of a fixed list of allowed object types
     */
    public MedcomHomeCareObservationLetter setRequestDetailAsMedcomHomeCareObservationComReq(Reference<MedcomHomeCareObservationComReq> theValue) {
        // Stores the same element as setRequestDetail; the typed argument restricts callers at
        // compile time to this request type.
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * As one of a fixed list of allowed object types
     */
    public MedcomHomeCareObservationLetter setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
        // Same storage as the other requestDetail setters, typed for a CuraCommunicationRequest
        // target.
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public MedcomHomeCareObservationLetter setRequestDetail(Reference theValue) {
        // Accepts any Reference, so nothing here checks which resource type it points to.
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * One reference parameter covers requestDetail whichever of its allowed types is stored.
     */
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);



    @Override
    public List<String> getFieldValuesForSearchParam(String searchField) {
        // Delegates to the wrapped resource, which turns a search name into the values this letter
        // holds for it.
        return fhir.getFieldValuesForSearchParam(searchField);
    }

    /**
     * Shared by all instances, left null until the first getClientParamMap call builds it.
     */
    static private Map<String, ca.uhn.fhir.rest.gclient.IParam> clientParamMap = null;

    private static void initClientParamMap() {
        // Builds a new map every time it runs, so it is called only from the synchronized
        // getClientParamMap, which keeps initialisation to once.
        clientParamMap = new HashMap<>();
        // The resource id parameter from FhirWrapper is reachable under "_id" alongside the field
        // parameters.
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        clientParamMap.put(SP_AUTHOR, AUTHOR);
        clientParamMap.put(SP_AUTHORROLE, AUTHORROLE);
        clientParamMap.put(SP_AUTHORROLE_SYSTEM, AUTHORROLE_SYSTEM);
        clientParamMap.put(SP_AUTHORROLE_VERSION, AUTHORROLE_VERSION);
        clientParamMap.put(SP_AUTHORROLE_CODE, AUTHORROLE_CODE);
        clientParamMap.put(SP_AUTHORROLE_DISPLAY, AUTHORROLE_DISPLAY);
        clientParamMap.put(SP_AUTHORROLE_USERSELECTED, AUTHORROLE_USERSELECTED);
        clientParamMap.put(SP_OBSERVATION, OBSERVATION);
        clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
        clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
        clientParamMap.put(SP_CONSENTTYPE, CONSENTTYPE);
        clientParamMap.put(SP_CONSENTTYPE_SYSTEM, CONSENTTYPE_SYSTEM);
        clientParamMap.put(SP_CONSENTTYPE_VERSION, CONSENTTYPE_VERSION);
        clientParamMap.put(SP_CONSENTTYPE_CODE, CONSENTTYPE_CODE);
        clientParamMap.put(SP_CONSENTTYPE_DISPLAY, CONSENTTYPE_DISPLAY);
        clientParamMap.put(SP_CONSENTTYPE_USERSELECTED, CONSENTTYPE_USERSELECTED);
        clientParamMap.put(SP_CONSENTPROXYNAME, CONSENTPROXYNAME);
        clientParamMap.put(SP_HANDLEDCOMMENT, HANDLEDCOMMENT);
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

        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);

        // The nested payload parameter is registered here, so getClientParam("payload.content")
        // returns Payload.CONTENT.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * Synchronized so concurrent first calls cannot build the map twice; each call returns a
     * read-only view of the one shared map.
     */
    public static synchronized Map<String, ca.uhn.fhir.rest.gclient.IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public ca.uhn.fhir.rest.gclient.IParam getClientParam(String searchField) {
        // Example: "authorRole.code" returns AUTHORROLE_CODE; any name not registered in the map
        // yields null.
        return getClientParamMap().get(searchField);
    }


    /**
     * Include specifications in "Communication:" plus element form, one for each reference field,
     * for pulling the referenced resources into search results.
     */
    public static final Include INCLUDE_AUTHOR = new Include("Communication:author");
    public static final Include INCLUDE_OBSERVATION = new Include("Communication:observation");
    public static final Include INCLUDE_SENDER = new Include("Communication:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");


}
