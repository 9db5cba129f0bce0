/*
 * Presents a CommunicationRequest-shaped resource for sending a home-care observation as typed
 * Java accessors over a MedcomHomeCareObservationComReqFHIR instance held in the inherited fhir
 * field. Each getter reads one element from that object and either wraps it (Reference, Coding,
 * Identifier, Payload) or unwraps it to a plain String, Date or enum. Each setter does the
 * reverse, passes null through to clear the element, and returns this so calls can be chained.
 * Both constructors end in registerProfile, which stamps the class profile on a resource that has
 * no profiles and throws for one whose profiles leave it out. A lazily built static table maps
 * search-parameter names to HAPI client parameter objects for building queries, and the nested
 * Payload class wraps the payload element in the same style.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.MedcomHomeCareObservationComReqFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MedcomHomeCareObservationComReq extends FhirWrapper<MedcomHomeCareObservationComReqFHIR> implements
        MedcomLetterCommunicationRequest,
        MedcomLetterCommunicationRequestWithHandledComment {

    // region -- Constants --

    public static final String FHIR_NAME = "CommunicationRequest";
    /**
     * FHIR_ID feeds both getFhirId and FHIR_PROFILE, so renaming it also changes the profile
     * string that registerProfile demands, and resources already carrying the old profile would
     * then be rejected by the constructor.
     */
    public static final String FHIR_ID = "MedcomHomeCareObservationComReq";
    /**
     * Compared by exact string equality against the meta profile values in registerProfile; any
     * change in spelling or case makes existing resources fail that check.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Element names as they appear on the resource, matching the Path comments on the accessors
     * below.
     */
    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_AUTHORROLE = "authorRole";
    public static final String FIELD_OBSERVATION = "observation";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each SP_ value is the name a search uses, and the annotation ties it to the element path it
     * searches; nested elements get dotted names, so SP_AUTHORROLE_CODE is "authorRole.code" for
     * CommunicationRequest.authorRole.code.
     */
    @SearchParamDefinition(name = "CommunicationRequest-author", path = "CommunicationRequest.author")
    public static final String SP_AUTHOR = "author";
    @SearchParamDefinition(name = "CommunicationRequest-authorRole", path = "CommunicationRequest.authorRole")
    public static final String SP_AUTHORROLE = "authorRole";
    @SearchParamDefinition(name = "CommunicationRequest-authorRole-system", path = "CommunicationRequest.authorRole.system")
    public static final String SP_AUTHORROLE_SYSTEM = "authorRole.system";
    @SearchParamDefinition(name = "CommunicationRequest-authorRole-version", path = "CommunicationRequest.authorRole.version")
    public static final String SP_AUTHORROLE_VERSION = "authorRole.version";
    @SearchParamDefinition(name = "CommunicationRequest-authorRole-code", path = "CommunicationRequest.authorRole.code")
    public static final String SP_AUTHORROLE_CODE = "authorRole.code";
    @SearchParamDefinition(name = "CommunicationRequest-authorRole-display", path = "CommunicationRequest.authorRole.display")
    public static final String SP_AUTHORROLE_DISPLAY = "authorRole.display";
    @SearchParamDefinition(name = "CommunicationRequest-authorRole-userSelected", path = "CommunicationRequest.authorRole.userSelected")
    public static final String SP_AUTHORROLE_USERSELECTED = "authorRole.userSelected";
    @SearchParamDefinition(name = "CommunicationRequest-observation", path = "CommunicationRequest.observation")
    public static final String SP_OBSERVATION = "observation";
    @SearchParamDefinition(name = "CommunicationRequest-statusDetails", path = "CommunicationRequest.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    @SearchParamDefinition(name = "CommunicationRequest-sent", path = "CommunicationRequest.sent")
    public static final String SP_SENT = "sent";
    @SearchParamDefinition(name = "CommunicationRequest-consentType", path = "CommunicationRequest.consentType")
    public static final String SP_CONSENTTYPE = "consentType";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-system", path = "CommunicationRequest.consentType.system")
    public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-version", path = "CommunicationRequest.consentType.version")
    public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-code", path = "CommunicationRequest.consentType.code")
    public static final String SP_CONSENTTYPE_CODE = "consentType.code";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-display", path = "CommunicationRequest.consentType.display")
    public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-userSelected", path = "CommunicationRequest.consentType.userSelected")
    public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
    @SearchParamDefinition(name = "CommunicationRequest-consentProxyName", path = "CommunicationRequest.consentProxyName")
    public static final String SP_CONSENTPROXYNAME = "consentProxyName";
    @SearchParamDefinition(name = "CommunicationRequest-handledComment", path = "CommunicationRequest.handledComment")
    public static final String SP_HANDLEDCOMMENT = "handledComment";
    @SearchParamDefinition(name = "CommunicationRequest-identifier", path = "CommunicationRequest.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-use", path = "CommunicationRequest.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type", path = "CommunicationRequest.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding", path = "CommunicationRequest.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-system", path = "CommunicationRequest.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-version", path = "CommunicationRequest.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-code", path = "CommunicationRequest.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-display", path = "CommunicationRequest.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-userSelected", path = "CommunicationRequest.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-text", path = "CommunicationRequest.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-system", path = "CommunicationRequest.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-value", path = "CommunicationRequest.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period", path = "CommunicationRequest.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Unlike the dotted names around it, this key and SP_IDENTIFIER_PERIOD_END are hyphenated, and
     * getClientParam only matches them in exactly this form, so a lookup with
     * "identifier.period.start" returns null.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period-start", path = "CommunicationRequest.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period-end", path = "CommunicationRequest.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-assigner", path = "CommunicationRequest.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "CommunicationRequest-sender", path = "CommunicationRequest.sender")
    public static final String SP_SENDER = "sender";
    @SearchParamDefinition(name = "CommunicationRequest-recipient", path = "CommunicationRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
    public static final String SP_REQUESTEDON = "requestedOn";
    @SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Identifies the value set that status codes come from; setStatus binds its codes through the
     * enum's own binder rather than through this string.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

    // endregion

    // region -- Client params --

    public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(SP_AUTHOR);
    /**
     * One typed HAPI client parameter per SP_ name, chosen by element kind: references use
     * FhirReferenceClientParam, codings, identifiers and userSelected flags TokenClientParam,
     * system elements UriClientParam, dates DateClientParam, and other text parts
     * StringClientParam; the same objects become the values of clientParamMap.
     */
    public static final TokenClientParam AUTHORROLE = new TokenClientParam(SP_AUTHORROLE);
    public static final UriClientParam AUTHORROLE_SYSTEM = new UriClientParam(SP_AUTHORROLE_SYSTEM);
    public static final StringClientParam AUTHORROLE_VERSION = new StringClientParam(SP_AUTHORROLE_VERSION);
    public static final StringClientParam AUTHORROLE_CODE = new StringClientParam(SP_AUTHORROLE_CODE);
    public static final StringClientParam AUTHORROLE_DISPLAY = new StringClientParam(SP_AUTHORROLE_DISPLAY);
    public static final TokenClientParam AUTHORROLE_USERSELECTED = new TokenClientParam(SP_AUTHORROLE_USERSELECTED);
    public static final FhirReferenceClientParam OBSERVATION = new FhirReferenceClientParam(SP_OBSERVATION);
    public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    public static final TokenClientParam CONSENTTYPE = new TokenClientParam(SP_CONSENTTYPE);
    public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam(SP_CONSENTTYPE_SYSTEM);
    public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam(SP_CONSENTTYPE_VERSION);
    public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam(SP_CONSENTTYPE_CODE);
    public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam(SP_CONSENTTYPE_DISPLAY);
    public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam(SP_CONSENTTYPE_USERSELECTED);
    public static final StringClientParam CONSENTPROXYNAME = new StringClientParam(SP_CONSENTPROXYNAME);
    public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(SP_HANDLEDCOMMENT);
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
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    // endregion

    // region -- Fields --

    // Path: CommunicationRequest.author
    public Reference<CuraPractitioner> getAuthor() {
        // Builds a new Reference on every call around whatever _getAuthor returns, so two calls
        // yield distinct wrapper objects; the other reference and coding getters follow the same
        // pattern.
        return new Reference<>(fhir._getAuthor());
    }

    public MedcomHomeCareObservationComReq setAuthor(Reference<CuraPractitioner> theValue) {
        // Null is passed straight through to clear the element; otherwise the wrapper's underlying
        // datatype is stored, and every reference, coding and payload setter in this class follows
        // this rule.
        fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.authorRole
    public Coding getAuthorRole() {
        // The role is exposed as a Coding wrapper around the stored datatype, not as a plain code
        // string.
        return new Coding(fhir._getAuthorRole());
    }

    public MedcomHomeCareObservationComReq setAuthorRole(Coding theValue) {
        fhir._setAuthorRole(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.observation
    public Reference<CuraDynamicObservation> getObservation() {
        return new Reference<>(fhir._getObservation());
    }

    public MedcomHomeCareObservationComReq setObservation(Reference<CuraDynamicObservation> theValue) {
        fhir._setObservation(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.statusDetails
    @Override
    public String getStatusDetails() {
        // Unwraps the stored StringDt so callers get a String and never handle the HAPI datatype;
        // the consent proxy name and handled comment getters work the same way.
        return fhir._getStatusDetails().getValue();
    }

    @Override
    public MedcomHomeCareObservationComReq setStatusDetails(String theValue) {
        // A null argument reaches _setStatusDetails as null instead of being wrapped in a StringDt
        // holding a null value.
        fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    // Path: CommunicationRequest.sent
    public Date getSent() {
        // Returns the Date held by the stored DateTimeDt; getRequestedOn reads its element the
        // same way.
        return fhir._getSent().getValue();
    }

    public MedcomHomeCareObservationComReq setSent(Date theValue) {
        // A non-null Date is wrapped in a new DateTimeDt each time, and null is passed through
        // unwrapped; setRequestedOn follows the same rule.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    // Path: CommunicationRequest.consentType
    public Coding getConsentType() {
        return new Coding(fhir._getConsentType());
    }

    public MedcomHomeCareObservationComReq setConsentType(Coding theValue) {
        fhir._setConsentType(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.consentProxyName
    public String getConsentProxyName() {
        return fhir._getConsentProxyName().getValue();
    }

    public MedcomHomeCareObservationComReq setConsentProxyName(String theValue) {
        fhir._setConsentProxyName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    // Path: CommunicationRequest.handledComment
    @Override
    public String getHandledComment() {
        return fhir._getHandledComment().getValue();
    }

    @Override
    public MedcomHomeCareObservationComReq setHandledComment(String theValue) {
        fhir._setHandledComment(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    // Path: CommunicationRequest.identifier
    public List<Identifier> getIdentifiers() {
        // Converts the stored list element by element into fresh Identifier wrappers, so the
        // result is a new list rather than the stored one.
        List<IdentifierDt> list = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        // Null entries stay null at the same index, so a stored list of three with a gap in the
        // middle comes back as three entries with a null second entry.
        for (IdentifierDt f : list) result.add(f == null ? null : new Identifier(f));
        // The returned list is read-only, so add or remove on it throws; changes to the identifier
        // list go through addIdentifier or setIdentifiers instead.
        return Collections.unmodifiableList(result);
    }

    public MedcomHomeCareObservationComReq setIdentifiers(List<Identifier> theValue) {
        // Null clears the whole element, whereas an empty list is stored as a new empty list, so
        // setIdentifiers(null) and setIdentifiers(List.of()) take different paths.
        if (theValue == null) {
            fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> list = new ArrayList<>();
        // The datatypes are copied into a new ArrayList, so adding to or removing from the
        // caller's list afterwards does not change the stored list; null entries are kept as null.
        for (Identifier f : theValue) list.add(f == null ? null : f.getBaseDt());
        fhir._setIdentifier(list);
        return this;
    }

    public MedcomHomeCareObservationComReq addIdentifier(Identifier theObj) {
        // Appends to the list that _getIdentifier returns instead of replacing it as
        // setIdentifiers does; a null argument appends a null entry rather than being ignored.
        fhir._getIdentifier().add(theObj == null ? null : theObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through addIdentifier(Identifier), and returns that
     * same wrapper for the caller to fill in.
     */
    public Identifier addIdentifier() {
        Identifier newObj = new Identifier();
        addIdentifier(newObj);
        return newObj;
    }

    // Path: CommunicationRequest.sender
    @Override
    public Reference<CuraOrganization> getSender() {
        return new Reference<>(fhir._getSender());
    }

    public MedcomHomeCareObservationComReq setSender(Reference<CuraOrganization> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.recipient
    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    @Override
    public MedcomHomeCareObservationComReq setRecipient(Reference<CuraExternalOrganization> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.payload
    public MedcomHomeCareObservationComReq.Payload getPayload() {
        // Wraps whatever _getPayload returns in a new Payload on each call; setPayload stores the
        // wrapper's datatype, or null to clear it.
        return new MedcomHomeCareObservationComReq.Payload(fhir._getPayload());
    }

    public MedcomHomeCareObservationComReq setPayload(MedcomHomeCareObservationComReq.Payload theValue) {
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Path: CommunicationRequest.status
    @Override
    public CommunicationRequestStatusEnum getStatus() {
        // An unset status reads as null instead of an enum value; isEmpty is checked first so
        // getValueAsEnum is only reached for a populated code.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    @Override
    public MedcomHomeCareObservationComReq setStatus(CommunicationRequestStatusEnum theValue) {
        // Builds a BoundCodeDt tied to the enum's value-set binder, so the stored code always
        // comes from CommunicationRequestStatusEnum; null clears the status.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    // Path: CommunicationRequest.requestedOn
    @Override
    public Date getRequestedOn() {
        return fhir._getRequestedOn().getValue();
    }

    public MedcomHomeCareObservationComReq setRequestedOn(Date theValue) {
        fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    // Path: CommunicationRequest.subject
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The subject element is exposed under the name citizen, typed as a reference to
        // CuraCitizen; setCitizen writes the same subject element.
        return new Reference<>(fhir._getSubject());
    }

    public MedcomHomeCareObservationComReq setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // endregion

    // region -- Ctor --

    public MedcomHomeCareObservationComReq() {
        // Delegates with null so the other constructor creates a fresh resource and registers the
        // profile on it.
        this(null);
    }

    public MedcomHomeCareObservationComReq(MedcomHomeCareObservationComReqFHIR fhir) {
        // Null input is replaced by a new empty resource before super runs, so the base class
        // always receives a non-null resource to hold.
        super(fhir == null ? new MedcomHomeCareObservationComReqFHIR() : fhir);
        // Must run after super because it reads the inherited fhir field; when wrapping an
        // existing resource this call can throw, so construction fails instead of yielding a
        // wrapper with the wrong profile.
        registerProfile();
    }

    private void registerProfile() {
        // Collects the plain string values of the resource's meta profiles so they can be compared
        // with getFhirProfile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // Worked cases: no profiles means this class's profile is added; profiles that include it,
        // even alongside others, are left unchanged; a list holding only some other profile throws
        // IllegalStateException naming the profiles found.
        if (profiles.isEmpty()) fhir.getMeta().addProfile(getFhirProfile());
        else if (!profiles.contains(getFhirProfile())) throw new IllegalStateException("Main profile not among profiles " + profiles);
    }

    // endregion

    // region -- Common Overrides --

    @Override
    public Reference<MedcomHomeCareObservationComReq> getReference() {
        // A new Reference around this wrapper is built on every call, typed to this class.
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

    // endregion

    // region -- Resource Overrides --

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates entirely to the underlying resource, which decides which element values answer
        // a given search-parameter name.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    // endregion

    // region -- API Method Parameters --

    private static Map<String, IParam> clientParamMap;

    /**
     * Fills the static lookup from search-parameter name to client parameter; it is private and
     * called only from getClientParamMap while that method holds the class lock.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();

        // "_id" maps to the shared resource-id parameter from FhirWrapper, so id searches resolve
        // through the same lookup as element searches.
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
        clientParamMap.put(SP_SENT, SENT);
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
        clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        // The nested payload parameter is registered in the outer map, so "payload.content"
        // resolves through this resource's getClientParam.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * Builds the map lazily on first call. The method is synchronized, so the map is built once
     * and seen only when filled. Callers get a read-only view, and put() on it throws.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for any name not registered above; keys are case-sensitive, so "AuthorRole"
        // is not found while "authorRole" is. Each call wraps the map in a fresh read-only view.
        return getClientParamMap().get(searchParam);
    }

    // endregion

    // region -- Includes --
    public static final Include INCLUDE_AUTHOR = new Include("CommunicationRequest:author");
    /**
     * These Include values name CommunicationRequest:element pairs for the reference elements
     * author, observation, sender, recipient and subject, so a search can pull the referenced
     * resources into the same result.
     */
    public static final Include INCLUDE_OBSERVATION = new Include("CommunicationRequest:observation");
    public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
    public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");
    // endregion

    // region -- Inner classes --

    public static class Payload extends DtWrapper<MedcomHomeCareObservationComReqFHIR._Payload> {

        // region -- Constants --

        public static final String FIELD_CONTENT = "content";

        /**
         * Dotted with the payload prefix so it cannot collide with outer names; the outer
         * clientParamMap registers it under this exact string.
         */
        @SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
        public static final String SP_CONTENT = "payload.content";

        // endregion

        // region -- Client params --

        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        // endregion

        // region -- Fields --

        // Path: CommunicationRequest.payload.content
        public String getContent() {
            // Unwraps the stored StringDt to a plain String, the same way the outer string getters
            // do.
            return fhir._getContent().getValue();
        }

        public MedcomHomeCareObservationComReq.Payload setContent(String theValue) {
            // Null is passed through to clear the content instead of storing a StringDt with a
            // null value; returns this payload for chaining.
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }

        // endregion

        // region -- Ctor --

        public Payload() {
            // Delegates with null so the other constructor supplies a fresh payload element.
            this(null);
        }

        public Payload(MedcomHomeCareObservationComReqFHIR._Payload fhir) {
            // Null input is replaced by a new empty payload element; unlike the outer class, no
            // profile check runs here.
            super(fhir == null ? new MedcomHomeCareObservationComReqFHIR._Payload() : fhir);
        }

        // endregion
    }

    // endregion
}
