/*
 * Models a forwarded-referral CommunicationRequest by subclassing the HAPI DSTU2
 * CommunicationRequest and redeclaring its children: inherited elements are either hidden with max
 * 0 or replaced by single-valued, typed fields, and four extra values travel as extensions whose
 * URLs are built from FHIR_ID. setValuesFromMap fills every field from a generic map, reading
 * extensions from a nested map keyed by URL. getFieldValuesForSearchParam turns fields back into
 * strings for search matching, and the nested _Payload block does both jobs for its content. The
 * inherited accessors throw, so callers use the underscore-prefixed getters and setters, which
 * create empty values on first read.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description(value = "Communication of forwarded MedCom message Hospital Referral (XREF01).")
@ResourceDef(name = CuraForwardReferralFHIR.FHIR_NAME, profile = CuraForwardReferralFHIR.FHIR_PROFILE, id = CuraForwardReferralFHIR.FHIR_ID)
public class CuraForwardReferralFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    /**
     * FHIR_NAME, FHIR_PROFILE and FHIR_ID feed the ResourceDef annotation; FHIR_ID is also the
     * middle segment of every extension URL below, so changing it changes all four URLs.
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardReferral";
    public static final String FHIR_ID = "CuraForwardReferral";

    /**
     * Each URL is the key under which setValuesFromMap looks the value up in the extension map,
     * and the full list of four is handed to handleUnknownExtensions, so a new extension must be
     * added in both places.
     */
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/statusDetails";
    public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/" + FHIR_ID + "/handledComment";
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/" + FHIR_ID + "/relatives";
    public static final String EXTURL_ORIGINALCOMMUNICATION = "http://curafhir.dk/x/" + FHIR_ID + "/originalCommunication";

    /**
     * The FIELD_ constants serve three roles at once: they are the Child element names, the keys
     * read from the value map, and the search parameter names matched in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_REQUESTER = "requester";

    /**
     * A Child with the parent's element name, REPLACE_PARENT order, no types and max 0 removes the
     * inherited category element from this profile; encounter, medium, priority, scheduled and
     * reason are hidden the same way.
     */
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, type = {}, modifier = false, name = "category")
    @Deprecated
    protected IElement ourCategory;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, type = {}, modifier = false, name = "encounter")
    @Deprecated
    protected IElement ourEncounter;

    /**
     * Replaces the parent's repeating identifier with one optional IdentifierDt; the inherited
     * list accessors for identifier throw instead.
     */
    @Child(max = 1, min = 0, order = Child.REPLACE_PARENT, type = { IdentifierDt.class }, modifier = false, name = "identifier")
    @Description(value = "A unique ID of this request for reference purposes.")
    protected IdentifierDt ourIdentifier;

    /**
     * Stored as an extension at EXTURL_STATUSDETAILS rather than as a core element, and read back
     * from the extension map, not from a top-level key.
     */
    @Child(max = 1, min = 0, type = { StringDt.class }, modifier = false, name = FIELD_STATUSDETAILS)
    @Description(value = "Descriptive text explaining the status code")
    @Extension(url = CuraForwardReferralFHIR.EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    @Child(max = 1, min = 0, type = { StringDt.class }, modifier = false, name = FIELD_HANDLEDCOMMENT)
    @Description(value = "An optional comment provided by the user when handling a failed message by other means than resending it.")
    @Extension(url = CuraForwardReferralFHIR.EXTURL_HANDLEDCOMMENT, definedLocally = false, isModifier = false)
    protected StringDt ourHandledComment;

    /**
     * Up to two references, typed to CuraRelatedPersonFHIR; unlike the other extensions it is read
     * as a whole collection, not as its first entry.
     */
    @Child(max = 2, min = 0, type = { CuraRelatedPersonFHIR.class }, modifier = false, name = FIELD_RELATIVES)
    @Description(value = "A list of up to 2 of the citizens related persons.")
    @Extension(url = CuraForwardReferralFHIR.EXTURL_RELATIVES, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourRelatives;

    /**
     * Required (min 1) reference to the CuraReferralFHIR being forwarded, carried as an extension.
     */
    @Child(max = 1, min = 1, type = { CuraReferralFHIR.class }, modifier = false, name = FIELD_ORIGINALCOMMUNICATION)
    @Description(value = "A reference to the communication this request is 'forwarding'.")
    @Extension(url = CuraForwardReferralFHIR.EXTURL_ORIGINALCOMMUNICATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourOriginalCommunication;

    /**
     * The sender reference is required and restricted to CuraOrganizationFHIR, while the recipient
     * below is limited to CuraExternalOrganizationFHIR.
     */
    @Child(max = 1, min = 1, order = Child.REPLACE_PARENT, type = { CuraOrganizationFHIR.class }, modifier = false, name = FIELD_SENDER)
    @Description(value = "The sender organization")
    protected ResourceReferenceDt ourSender;

    /**
     * The parent allows many recipients; here there is exactly one, which is why getRecipient and
     * setRecipient with lists throw.
     */
    @Child(max = 1, min = 1, order = Child.REPLACE_PARENT, type = { CuraExternalOrganizationFHIR.class }, modifier = false, name = FIELD_RECIPIENT)
    @Description(value = "The external receiver organization")
    protected ResourceReferenceDt ourRecipient;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, type = {}, modifier = false, name = "medium")
    @Deprecated
    protected IElement ourMedium;

    /**
     * A single _Payload block replaces the parent's payload list, so its content is one string
     * rather than a choice type.
     */
    @Child(max = 1, min = 0, order = Child.REPLACE_PARENT, type = { _Payload.class }, modifier = false, name = FIELD_PAYLOAD)
    @Description(value = "Text, attachment, or resource to be communicated to the recipient.")
    protected _Payload ourPayload;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, type = {}, modifier = false, name = "priority")
    @Deprecated
    protected IElement ourPriority;

    @Child(max = 1, min = 1, order = Child.REPLACE_PARENT, type = { CuraPractitionerFHIR.class }, modifier = false, name = FIELD_REQUESTER)
    @Description(value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.")
    protected ResourceReferenceDt ourRequester;

    /**
     * Marked as a modifier and required; the code is bound through
     * CommunicationRequestStatusEnum.VALUESET_BINDER, both when created lazily and when parsed
     * from the map.
     */
    @Child(max = 1, min = 1, modifier = true, order = Child.REPLACE_PARENT, type = { CodeDt.class }, name = FIELD_STATUS)
    @Description(value = "The status of request, requests with PLANNED status will sent. A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, type = {}, modifier = false, name = "scheduled")
    @Deprecated
    protected IElement ourScheduled;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, type = {}, modifier = false, name = "reason")
    @Deprecated
    protected IElement ourReason;

    @Child(max = 1, min = 1, order = Child.REPLACE_PARENT, type = { DateTimeDt.class }, modifier = false, name = FIELD_REQUESTEDON)
    @Description(value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    /**
     * The subject reference doubles as the patient reference for PatientAware and as the target of
     * the "patient" search alias.
     */
    @Child(max = 1, min = 1, order = Child.REPLACE_PARENT, type = { CuraCitizenFHIR.class }, modifier = false, name = FIELD_SUBJECT)
    @Description(value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Empty only when the inherited elements and every redeclared field are empty; the hidden
     * max-0 fields are left out since nothing can populate them.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatusDetails, ourHandledComment, ourRelatives, ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Only this class's own fields are walked, so populated elements that exist solely on the
     * inherited CommunicationRequest are not returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourStatusDetails, ourHandledComment, ourRelatives, ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Every _get accessor follows this pattern: a null field is replaced by a new empty value that
     * is stored, so a read leaves the field non-null and later null checks in
     * getFieldValuesForSearchParam no longer skip it.
     */
    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * Setters store the value as given, null included, and return this so calls can be chained,
     * e.g. _setStatusDetails(a)._setHandledComment(b).
     */
    public CuraForwardReferralFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public StringDt _getHandledComment() {
        if (ourHandledComment == null) {
            ourHandledComment = new StringDt();
        }
        return ourHandledComment;
    }

    public CuraForwardReferralFHIR _setHandledComment(StringDt theValue) {
        ourHandledComment = theValue;
        return this;
    }

    /**
     * Returns the stored list itself, so adding references to it changes the resource directly.
     */
    public List<ResourceReferenceDt> _getRelatives() {
        if (ourRelatives == null) {
            ourRelatives = new ArrayList<ResourceReferenceDt>();
        }
        return ourRelatives;
    }

    public CuraForwardReferralFHIR _setRelatives(List<ResourceReferenceDt> theValue) {
        ourRelatives = theValue;
        return this;
    }

    public ResourceReferenceDt _getOriginalCommunication() {
        if (ourOriginalCommunication == null) {
            ourOriginalCommunication = new ResourceReferenceDt();
        }
        return ourOriginalCommunication;
    }

    public CuraForwardReferralFHIR _setOriginalCommunication(ResourceReferenceDt theValue) {
        ourOriginalCommunication = theValue;
        return this;
    }

    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraForwardReferralFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraForwardReferralFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraForwardReferralFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraForwardReferralFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    public CuraForwardReferralFHIR _setRequester(ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }

    /**
     * A lazily created status is bound to the request status value set but carries no code until
     * one is set.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraForwardReferralFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    public CuraForwardReferralFHIR _setRequestedOn(DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraForwardReferralFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Reads id and contained resources first, then each field in turn. Top-level fields may arrive
     * as a single value or as a list; a list is passed to validateMaxSizeOfList with limit 1 and
     * then only its first element is used. Extension values live in a MultiValuedMap under
     * "extension" keyed by URL, and the first value for the URL is taken. Unrecognised extensions
     * are handed on at the end.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Computed once so every extension lookup below can skip the cast and map access when no
        // extension map is present, passing null instead.
        boolean hasExtension = valueMap.get("extension") != null;
        // The raw collection for the URL is checked against a limit of 1 before the first entry is
        // extracted; with no extension map the check receives null.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_STATUSDETAILS) : null, CuraForwardReferralFHIR.EXTURL_STATUSDETAILS, 1);
        this._setStatusDetails(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraForwardReferralFHIR.EXTURL_STATUSDETAILS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_HANDLEDCOMMENT) : null, CuraForwardReferralFHIR.EXTURL_HANDLEDCOMMENT, 1);
        this._setHandledComment(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraForwardReferralFHIR.EXTURL_HANDLEDCOMMENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_HANDLEDCOMMENT).iterator().next() : null, StringDt.class, this));

        // Relatives get no size check here and the whole collection of values for the URL is
        // passed, so both related persons can be read.
        this._setRelatives(ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraForwardReferralFHIR.EXTURL_RELATIVES) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_RELATIVES) : null, ResourceReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_ORIGINALCOMMUNICATION) : null, CuraForwardReferralFHIR.EXTURL_ORIGINALCOMMUNICATION, 1);
        this._setOriginalCommunication(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraForwardReferralFHIR.EXTURL_ORIGINALCOMMUNICATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraForwardReferralFHIR.EXTURL_ORIGINALCOMMUNICATION).iterator().next() : null, ResourceReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_IDENTIFIER), CuraForwardReferralFHIR.FIELD_IDENTIFIER, 1);
        // Example: identifier given as [ {system, value} ] is checked as a one-element list and
        // its element is passed on; the same map given without the list wrapper is passed on
        // directly.
        this._setIdentifier(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_IDENTIFIER) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_IDENTIFIER)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_IDENTIFIER), IdentifierDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_SENDER), CuraForwardReferralFHIR.FIELD_SENDER, 1);
        this._setSender(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_SENDER) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_SENDER)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_SENDER), ResourceReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_RECIPIENT), CuraForwardReferralFHIR.FIELD_RECIPIENT, 1);
        this._setRecipient(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_RECIPIENT) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_RECIPIENT)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_RECIPIENT), ResourceReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_PAYLOAD), CuraForwardReferralFHIR.FIELD_PAYLOAD, 1);
        this._setPayload(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_PAYLOAD) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_PAYLOAD)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_PAYLOAD), CuraForwardReferralFHIR._Payload.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTER), CuraForwardReferralFHIR.FIELD_REQUESTER, 1);
        this._setRequester(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTER) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTER)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTER), ResourceReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_STATUS), CuraForwardReferralFHIR.FIELD_STATUS, 1);
        // Status goes through getValueFromObjectInBoundCode with the value set binder instead of
        // getValueFromObject, so a plain code such as a string is turned into a BoundCodeDt.
        this._setStatus(ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(CuraForwardReferralFHIR.FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_STATUS)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTEDON), CuraForwardReferralFHIR.FIELD_REQUESTEDON, 1);
        this._setRequestedOn(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTEDON) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTEDON)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_REQUESTEDON), DateTimeDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR.FIELD_SUBJECT), CuraForwardReferralFHIR.FIELD_SUBJECT, 1);
        this._setSubject(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR.FIELD_SUBJECT) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR.FIELD_SUBJECT)).get(0) : valueMap.get(CuraForwardReferralFHIR.FIELD_SUBJECT), ResourceReferenceDt.class, this));

        // Passes the four extension URLs this class already consumed, so only other URLs in the
        // extension map are treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraForwardReferralFHIR.EXTURL_STATUSDETAILS, CuraForwardReferralFHIR.EXTURL_HANDLEDCOMMENT, CuraForwardReferralFHIR.EXTURL_RELATIVES, CuraForwardReferralFHIR.EXTURL_ORIGINALCOMMUNICATION), valueMap);
    }

    /**
     * Goes through _getSubject, so asking for the patient on a resource without a subject creates
     * an empty subject reference as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Overwrites only the reference id of the subject, creating the subject first when it is
        // null; other parts of an existing subject stay as they are.
        this._getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values held by the matching field. A name that
     * matches no case leaves the list empty. References contribute their reference id string, the
     * identifier is rendered as system|value, and payload.content is delegated to the payload
     * block.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        final List<String> searchValues = new ArrayList<>();
        switch (searchParam) {
            case CuraForwardReferralFHIR.FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    // Joined by string concatenation, so a missing part shows up as the text null:
                    // system "urn:a" with value "7" gives "urn:a|7", and no system gives "null|7",
                    // which the final filter keeps because it removes only whole values.
                    searchValues.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                }
                break;

            // "patient" is an alias that falls through to the subject case and yields the same
            // reference value.
            case "patient":
            case CuraForwardReferralFHIR.FIELD_SUBJECT:
                if (this.ourSubject != null) {
                    searchValues.add(this.ourSubject.getReference().getValue());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_RELATIVES:
                if (this.ourRelatives != null) {
                    // One search value per related person, in list order.
                    for (final ResourceReferenceDt relative : this.ourRelatives) {
                        searchValues.add(relative.getReference().getValue());
                    }
                }
                break;

            case CuraForwardReferralFHIR.FIELD_STATUSDETAILS:
                if (this.ourStatusDetails != null) {
                    searchValues.add(this.ourStatusDetails.toString());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_HANDLEDCOMMENT:
                if (this.ourHandledComment != null) {
                    searchValues.add(this.ourHandledComment.toString());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_ORIGINALCOMMUNICATION:
                if (this.ourOriginalCommunication != null) {
                    searchValues.add(this.ourOriginalCommunication.getReference().getValue());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_SENDER:
                if (this.ourSender != null) {
                    searchValues.add(this.ourSender.getReference().getValue());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_RECIPIENT:
                if (this.ourRecipient != null) {
                    searchValues.add(this.ourRecipient.getReference().getValue());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_REQUESTER:
                if (this.ourRequester != null) {
                    searchValues.add(this.ourRequester.getReference().getValue());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_STATUS:
                if (this.ourStatus != null) {
                    searchValues.add(this.ourStatus.getValue());
                }
                break;

            case CuraForwardReferralFHIR.FIELD_REQUESTEDON:
                if (this.ourRequestedOn != null) {
                    searchValues.add(this.ourRequestedOn.getValueAsString());
                }
                break;

            // The case label is the composite "payload.content"; the same full name is forwarded,
            // because _Payload matches on that string too.
            case CuraForwardReferralFHIR.FIELD_PAYLOAD + "." + CuraForwardReferralFHIR._Payload.FIELD_CONTENT:
                if (this.ourPayload != null) {
                    searchValues.addAll(this.ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;

            // The resource id is reported only when it is not empty, using its full value.
            case "_id":
                if (!this.getId().isEmpty()) {
                    searchValues.add(this.getId().getValue());
                }
                break;
        }
        // Drops entries that are null, empty, or the literal "null", so fields that exist but hold
        // no value produce no search values.
        searchValues.removeAll(Arrays.asList("null", "", null));
        return searchValues;
    }

    /**
     * Each inherited accessor in this class throws UnsupportedOperationException, because the data
     * lives in the redeclared fields and the parent's own storage is not used; callers must use
     * the underscore-prefixed methods instead.
     */
    @Override
    @Deprecated
    public CommunicationRequest.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List<Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Hands this resource to a CuraForwardReferral wrapper.
     */
    @Override
    public CuraForwardReferral wrap() {
        return new CuraForwardReferral(this);
    }

    /**
     * The inherited getters for subject, sender and requester throw as well; use _getSubject,
     * _getSender and _getRequester, which also lazily create the reference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw List getters throw too; identifier, recipient and payload are single values here,
     * read through _getIdentifier, _getRecipient and _getPayload.
     */
    @Override
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Equality depends only on the resource id and class, so two instances with the same id are
     * equal whatever their other fields hold.
     */
    @Override
    public boolean equals(final Object o) {
        //we don't want to perform equals on an empty object since it would be equals to all other 'empty' refs
        if ((this == o)) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else if (getId().isEmpty()) {
            return false;
        } else {
            CuraForwardReferralFHIR that = (CuraForwardReferralFHIR) o;

            return Objects.equals(getId(), that.getId());
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only the id; all instances with empty ids share
        // a hash code but are never equal to each other.
        return Objects.hashCode(getId());
    }

    /**
     * Block class for child element: CommunicationRequest.payload (Text,
     * attachment, or resource to be communicated to the recipient)
     *
     * <p>
     * <b>Definition:</b> Text, attachment, or resource to be communicated to the
     * recipient.
     * </p>
     */
    @Block()
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {

        /**
         * Used both as the Child name and, with the prefix "payload.", as the search parameter
         * name.
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * The contents
         */
        @Child(name = FIELD_CONTENT, type = { StringDt.class }, order = Child.REPLACE_PARENT, min = 1, max = 1)
        @Description(shortDefinition = "", value = "HTML contents of the message")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // Combines the parent block's emptiness with the redeclared content, so a payload with
            // only a content string is not empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The element id is taken from the map and reduced to its id part before being set on
            // the block.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            if (ourContent == null) {
                // The key "contentString" is tried before plain "content"; when both are present
                // and the first yields a value, "content" is never read.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT + "String"), CuraForwardReferralFHIR._Payload.FIELD_CONTENT + "String", 1);
                this._setContent(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT + "String") instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT + "String")).get(0) : valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT + "String"), StringDt.class, parentResource));
            }
            //If no content has been set yet we check for a standard value
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT), CuraForwardReferralFHIR._Payload.FIELD_CONTENT, 1);
                this._setContent(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT) instanceof List ? ((List<?>) valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT)).get(0) : valueMap.get(CuraForwardReferralFHIR._Payload.FIELD_CONTENT), StringDt.class, parentResource));
            }
            // An empty known list is passed, so any extension on the payload is treated as unknown
            // and processed against the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.<String>emptyList(), valueMap);
        }

        /**
         * Answers only "payload.content"; any other name gives an empty list, and the same null,
         * empty and "null" filter is applied.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            final List<String> searchValues = new ArrayList<>();
            switch (searchParam) {
                case CuraForwardReferralFHIR.FIELD_PAYLOAD + "." + CuraForwardReferralFHIR._Payload.FIELD_CONTENT:
                    if (this.ourContent != null) {
                        searchValues.add(this.ourContent.toString());
                    }
                    break;
            }
            searchValues.removeAll(Arrays.asList("null", "", null));
            return searchValues;
        }

        /**
         * Both inherited content accessors throw because content is held in ourContent as a
         * StringDt; use _getContent and _setContent.
         */
        @Override
        @Deprecated
        public CommunicationRequest.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
