/*
 * Wraps a forwarded-referral CommunicationRequest resource (CuraForwardReferralFHIR) behind typed
 * getters and setters that convert between plain Java values or wrapper objects and the HAPI
 * datatypes StringDt, DateTimeDt, BoundCodeDt and ResourceReferenceDt. Construction checks the
 * resource's meta profiles, adding this class's profile URL when there are none and rejecting a
 * resource whose profiles lack it. Static constants name the fields, search parameters, client
 * parameters and includes. A lazily built static map pairs each search name with its client
 * parameter, and getClientParam looks names up in it. The nested Payload class wraps the payload
 * sub-element in the same way, and every setter returns its own wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraForwardReferralFHIR;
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

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * CuraForwardReferral came from http://curafhir.dk/p/CuraForwardReferral.
 * It is used to represent a forwarded referral for a citizen
 */
public class CuraForwardReferral extends FhirWrapper<CuraForwardReferralFHIR>
        implements MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {


    /**
     * URL of the standard HL7 value set that the communication-request status codes belong to.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

    /**
     * Static fields to use for reference to this wrapper
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    /**
     * getFhirId returns FHIR_ID, and getFhirProfile returns FHIR_PROFILE, which registerProfile
     * writes into or checks against the resource meta.
     */
    public static final String FHIR_ID = "CuraForwardReferral";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardReferral";

    /**
     * Static fields to use for reference to the Fields of this wrapper
     */
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    /**
     * These names mirror the element names; the citizen accessors read and write the subject
     * element, so the field for them is FIELD_SUBJECT.
     */
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each SP_ string is the name clients search by, and the annotation ties it to the resource
     * element path; these strings are also the keys of clientParamMap.
     */
    @SearchParamDefinition(name = "CommunicationRequest-statusDetails", path = "CommunicationRequest.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    @SearchParamDefinition(name = "CommunicationRequest-handledComment", path = "CommunicationRequest.handledComment")
    public static final String SP_HANDLEDCOMMENT = "handledComment";
    @SearchParamDefinition(name = "CommunicationRequest-relatives", path = "CommunicationRequest.relatives")
    public static final String SP_RELATIVES = "relatives";
    @SearchParamDefinition(name = "CommunicationRequest-originalCommunication", path = "CommunicationRequest.originalCommunication")
    public static final String SP_ORIGINALCOMMUNICATION = "originalCommunication";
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
     * Unlike the dotted identifier names around it, the period start and end names use hyphens, so
     * a lookup must use exactly "identifier-period-start" or "identifier-period-end".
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
    @SearchParamDefinition(name = "CommunicationRequest-requester", path = "CommunicationRequest.requester")
    public static final String SP_REQUESTER = "requester";
    @SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
    public static final String SP_REQUESTEDON = "requestedOn";
    @SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Each client parameter is built from its SP_ name, with a type chosen by kind: string,
     * reference, token, URI or date. STATUS is a StringClientParam, not a token parameter.
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam(CuraForwardReferral.SP_STATUSDETAILS);
    public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(CuraForwardReferral.SP_HANDLEDCOMMENT);
    public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(CuraForwardReferral.SP_RELATIVES);
    public static final FhirReferenceClientParam ORIGINALCOMMUNICATION = new FhirReferenceClientParam(CuraForwardReferral.SP_ORIGINALCOMMUNICATION);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(CuraForwardReferral.SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(CuraForwardReferral.SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(CuraForwardReferral.SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(CuraForwardReferral.SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(CuraForwardReferral.SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(CuraForwardReferral.SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(CuraForwardReferral.SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(CuraForwardReferral.SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(CuraForwardReferral.SP_IDENTIFIER_ASSIGNER);
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(CuraForwardReferral.SP_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(CuraForwardReferral.SP_RECIPIENT);
    public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(CuraForwardReferral.SP_REQUESTER);
    public static final StringClientParam STATUS = new StringClientParam(CuraForwardReferral.SP_STATUS);
    public static final DateClientParam REQUESTEDON = new DateClientParam(CuraForwardReferral.SP_REQUESTEDON);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraForwardReferral.SP_SUBJECT);

    /**
     * Include values for pulling referenced resources into search results; each names one
     * reference element of CommunicationRequest.
     */
    public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
    public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
    public static final Include INCLUDE_ORIGINALCOMMUNICATION = new Include("CommunicationRequest:originalCommunication");
    public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");
    public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");

    /**
     * Creates instance of CuraForwardReferral wrapper for new CuraForwardReferralFHIR DataType Wrapper
     */
    public CuraForwardReferral() {
        // Passing null makes the other constructor create a fresh CuraForwardReferralFHIR, so a
        // new wrapper always holds a resource.
        this(null);
    }

    /**
     * Creates instance of CuraForwardReferral wrapper for existing CuraForwardReferralFHIR DataType Wrapper
     *
     * @param fhir the CuraForwardReferralFHIR instance to be used internally in this class wrapper
     */
    public CuraForwardReferral(CuraForwardReferralFHIR fhir) {
        // registerProfile must run after super, because it reads the fhir field that super sets.
        // On a fresh resource it adds the profile; on a supplied one it may throw.
        super(fhir != null ? fhir : new CuraForwardReferralFHIR());
        registerProfile();
    }

    /**
     * Collects the meta profile URLs as strings. An empty list gets FHIR_PROFILE added. A
     * non-empty list must already contain it. For example, profiles [A] with A different from
     * FHIR_PROFILE throw IllegalStateException naming [A], while [A, FHIR_PROFILE] is accepted
     * unchanged.
     */
    private void registerProfile() {
        List<String> profileStrings = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());

        if(profileStrings.isEmpty())
            fhir.getMeta().addProfile(getFhirProfile());
        else if(!profileStrings.contains(getFhirProfile()))
                throw new IllegalStateException("Main profile not among profiles " + profileStrings);
    }

    @Override
    public Reference<CuraForwardReferral> getReference() {
        // Builds a new Reference around this wrapper on each call.
        return new Reference<>(this);
    }


    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * Returns the id of this resource type.
     *
     * @return The resource type id.
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Returns the url to the self defined profile.
     *
     * @return The implemented profile.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    @Override
    public String getStatusDetails() {
        return this.fhir._getStatusDetails().getValue();
    }

    @Override
    public CuraForwardReferral setStatusDetails(String theValue) {
        // A null argument passes null to the FHIR setter, which clears the element rather than
        // storing an empty StringDt; the other scalar setters follow the same rule.
        this.fhir._setStatusDetails((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public String getHandledComment() {
        // Unwraps the string from the handledComment StringDt that the FHIR class returns.
        return this.fhir._getHandledComment().getValue();
    }

    @Override
    public CuraForwardReferral setHandledComment(String theValue) {
        this.fhir._setHandledComment((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Builds a new list on each call, wrapping each base reference and keeping null entries as
     * null. The result is unmodifiable, so changes must go through setRelatives or addRelatives.
     */
    public List<Reference<CuraRelatedPerson>> getRelatives() {
        List<ResourceReferenceDt> baseList = fhir._getRelatives();
        List<Reference<CuraRelatedPerson>> newList = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseList) {
            newList.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        return Collections.unmodifiableList(newList);
    }
    /**
     * Null clears the relatives. Otherwise the whole list is replaced by a new base list built in
     * the same order, with null wrappers kept as null entries.
     */
    public CuraForwardReferral setRelatives(List<Reference<CuraRelatedPerson>> wrapList) {
        if (wrapList == null) {
            fhir._setRelatives(null);
        } else {
            List<ResourceReferenceDt> baseList = new ArrayList<>();
            for (Reference<CuraRelatedPerson> wrapDt : wrapList) {
                baseList.add((wrapDt == null) ? null : wrapDt.getBaseDt());
            }
            fhir._setRelatives(baseList);
        }
        return this;
    }
    /**
     * Appends to the list that _getRelatives returns; a null argument appends a null entry instead
     * of being ignored.
     */
    public CuraForwardReferral addRelatives(Reference<CuraRelatedPerson> wrapObj) {
        this.fhir._getRelatives().add((wrapObj == null) ? null : wrapObj.getBaseDt());
        return this;
    }

    /**
     * Each call wraps whatever _getOriginalCommunication returns in a new Reference typed to
     * CuraReferral.
     */
    public Reference<CuraReferral> getOriginalCommunication() {
        return new Reference<>(this.fhir._getOriginalCommunication());
    }

    public CuraForwardReferral setOriginalCommunication(Reference<CuraReferral> theValue) {
        this.fhir._setOriginalCommunication((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps the resource's identifier datatype in a new Identifier on each call; setIdentifier
     * stores the wrapper's base datatype.
     */
    public Identifier getIdentifier() {
        return new Identifier(this.fhir._getIdentifier());
    }

    public CuraForwardReferral setIdentifier(Identifier theValue) {
        this.fhir._setIdentifier((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Reference<CuraOrganization> getSender() {
        // Sender references are typed to CuraOrganization, while recipient references below are
        // typed to CuraExternalOrganization.
        return new Reference<>(this.fhir._getSender());
    }

    public CuraForwardReferral setSender(Reference<CuraOrganization> theValue) {
        this.fhir._setSender((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(this.fhir._getRecipient());
    }

    @Override
    public CuraForwardReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
        this.fhir._setRecipient((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps the payload sub-element in a new Payload on each call; setPayload stores the wrapper's
     * base object, and null clears it.
     */
    public Payload getPayload() {
        return new Payload(this.fhir._getPayload());
    }

    public CuraForwardReferral setPayload(Payload theValue) {
        this.fhir._setPayload((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraPractitioner> getRequester() {
        // Requester references are typed to CuraPractitioner.
        return new Reference<>(this.fhir._getRequester());
    }

    public CuraForwardReferral setRequester(Reference<CuraPractitioner> theValue) {
        this.fhir._setRequester((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CommunicationRequestStatusEnum getStatus() {
        // An empty status element yields null, and the check comes before getValueAsEnum so that
        // conversion only runs when a code is present.
        if (this.fhir._getStatus().isEmpty()) return null;
        return  this.fhir._getStatus().getValueAsEnum();
    }

    @Override
    public CuraForwardReferral setStatus(CommunicationRequestStatusEnum theValue) {
        // Builds a BoundCodeDt tied to the enum's value-set binder, so the stored code and the
        // enum stay linked.
        this.fhir._setStatus((theValue == null) ? null : new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public Date getRequestedOn() {
        // Returns the Date held by the requestedOn DateTimeDt; setRequestedOn wraps a Date the
        // same way, and null clears the element.
        return this.fhir._getRequestedOn().getValue();
    }

    public CuraForwardReferral setRequestedOn(Date theValue) {
        this.fhir._setRequestedOn((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is kept in the subject element, so a search for the citizen uses SP_SUBJECT
        // or SUBJECT.
        return new Reference<>(this.fhir._getSubject());
    }

    public CuraForwardReferral setCitizen(Reference<CuraCitizen> theValue) {
        this.fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the FHIR class, which maps a search name to this resource's field values.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Null until the first getClientParamMap call builds it; it is filled once and never changed
     * afterwards.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills the map with "_id" mapped to the shared RES_ID parameter, each SP_ name mapped to the
     * client parameter built from it, and the nested payload content parameter under
     * "payload.content". All keys are distinct, so no entry overwrites another.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();

        clientParamMap.put("_id", FhirWrapper.RES_ID);

        clientParamMap.put(CuraForwardReferral.SP_STATUSDETAILS, CuraForwardReferral.STATUSDETAILS);
        clientParamMap.put(CuraForwardReferral.SP_HANDLEDCOMMENT, CuraForwardReferral.HANDLEDCOMMENT);
        clientParamMap.put(CuraForwardReferral.SP_RELATIVES, CuraForwardReferral.RELATIVES);
        clientParamMap.put(CuraForwardReferral.SP_ORIGINALCOMMUNICATION, CuraForwardReferral.ORIGINALCOMMUNICATION);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER, CuraForwardReferral.IDENTIFIER);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_USE, CuraForwardReferral.IDENTIFIER_USE);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE, CuraForwardReferral.IDENTIFIER_TYPE);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING, CuraForwardReferral.IDENTIFIER_TYPE_CODING);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_SYSTEM, CuraForwardReferral.IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_VERSION, CuraForwardReferral.IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_CODE, CuraForwardReferral.IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_DISPLAY, CuraForwardReferral.IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_CODING_USERSELECTED, CuraForwardReferral.IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_TYPE_TEXT, CuraForwardReferral.IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_SYSTEM, CuraForwardReferral.IDENTIFIER_SYSTEM);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_VALUE, CuraForwardReferral.IDENTIFIER_VALUE);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_PERIOD, CuraForwardReferral.IDENTIFIER_PERIOD);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_PERIOD_START, CuraForwardReferral.IDENTIFIER_PERIOD_START);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_PERIOD_END, CuraForwardReferral.IDENTIFIER_PERIOD_END);
        clientParamMap.put(CuraForwardReferral.SP_IDENTIFIER_ASSIGNER, CuraForwardReferral.IDENTIFIER_ASSIGNER);
        clientParamMap.put(CuraForwardReferral.SP_SENDER, CuraForwardReferral.SENDER);
        clientParamMap.put(CuraForwardReferral.SP_RECIPIENT, CuraForwardReferral.RECIPIENT);
        clientParamMap.put(CuraForwardReferral.SP_REQUESTER, CuraForwardReferral.REQUESTER);
        clientParamMap.put(CuraForwardReferral.SP_STATUS, CuraForwardReferral.STATUS);
        clientParamMap.put(CuraForwardReferral.SP_REQUESTEDON, CuraForwardReferral.REQUESTEDON);
        clientParamMap.put(CuraForwardReferral.SP_SUBJECT, CuraForwardReferral.SUBJECT);

        clientParamMap.put(CuraForwardReferral.Payload.SP_CONTENT, CuraForwardReferral.Payload.CONTENT);
    }
    /**
     * Builds the map lazily on first call. The method is synchronized, so the map is built once
     * and seen only when filled. Callers get a read-only view and cannot add or remove parameters.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // Wraps the shared map in a new unmodifiable view on each call.
        if (clientParamMap == null) initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }
    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for a name that is not a key. For example, "identifier.system" gives
        // IDENTIFIER_SYSTEM, but "identifier.period.start" gives null because the key uses
        // hyphens.
        return getClientParamMap().get(searchParam);
    }


    /**
     * Wraps the payload sub-element of the resource. Its content search name is the dotted path
     * "payload.content", which the outer class registers in clientParamMap.
     */
    public static class Payload extends DtWrapper<CuraForwardReferralFHIR._Payload> {
        public static final String FIELD_CONTENT = "content";

        @SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
        public static final String SP_CONTENT = "payload.content";
        /**
         * Registered in the outer clientParamMap under SP_CONTENT, so
         * getClientParam("payload.content") finds it.
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        /**
         * Creates instance of Payload wrapper for a new CuraForwardReferralFHIR._Payload FHIR Base sub-type.
         */
        public Payload() {
            this(null);
        }

        /**
         * Creates instance of Payload wrapper for an existing  CuraForwardReferralFHIR._Payload FHIR Base sub-type.
         *
         * @param baseType the  CuraForwardReferralFHIR._Payload base type to be used internally in this class wrapper.
         */
        public Payload(CuraForwardReferralFHIR._Payload baseType) {
            // A null argument gives a fresh _Payload, so a Payload always wraps a sub-element;
            // getPayload passes in the resource's own payload.
            super(baseType != null ? baseType : new CuraForwardReferralFHIR._Payload());
        }


        /**
         * Returns the content
         */
        public String getContent() {
            // Unwraps the string from the content StringDt.
            return this.fhir._getContent().getValue();
        }

        /**
         * Sets the content
         *
         */
        public Payload setContent(String theValue) {
            // Null clears content, matching the outer class's setters; otherwise the value is
            // wrapped in a new StringDt.
            this.fhir._setContent((theValue == null) ? null : new StringDt(theValue));
            return this;
        }

    }
}
