/*
 * Models a FHIR DSTU2 CommunicationRequest profile for a forwarded referral. The inherited
 * children are replaced with single-valued profile fields, and four extension fields are added:
 * status details, a handled comment, up to two relatives and the original communication. Data
 * enters through setValuesFromMap, which fills each field from a parsed map through
 * ValueFromObjectUtil and the underscore-prefixed setters. It leaves through the lazy underscore
 * getters, getFieldValuesForSearchParam and wrap. Each overridden CommunicationRequest accessor
 * throws UnsupportedOperationException, so reads and writes of these fields must use the
 * underscore methods, and equality rests on the resource id alone.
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
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Data resource for Forwarded Emergency Municipality Referrals (XREF22).
 */
@ResourceDef(name = "CommunicationRequest",
             id = CuraForwardEmergencyMunicipalityReferralFHIR.FHIR_ID,
             profile = CuraForwardEmergencyMunicipalityReferralFHIR.FHIR_PROFILE)
@Description(value = "Communication of forwarded MedCom message Emergency Municipality Request (XREF22).")
public class CuraForwardEmergencyMunicipalityReferralFHIR
        extends CommunicationRequest implements CuraFhirResource, PatientAware
{
    /* Fields */
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_SUBJECT = "subject";

    /* FHIR Constants */
    public static final String FHIR_ID = "CuraForwardEmergencyMunicipalityReferral";
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * Each extension URL is one shared prefix followed by FHIR_ID and the field name. Renaming
     * FHIR_ID or a FIELD_ constant therefore changes the key setValuesFromMap looks up in the
     * extension map and the list of URLs handleUnknownExtensions is told this class maps itself.
     */
    public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_HANDLEDCOMMENT;
    public static final String EXTURL_ORIGINALCOMMUNICATION =
            "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ORIGINALCOMMUNICATION;
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_RELATIVES;
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_STATUSDETAILS;

    /**
     * Descriptive text explaining the status code.
     */
    @Child(name = FIELD_STATUSDETAILS, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;

    /**
     * An optional comment provided by the user when handling a failed message by other means than resending it.
     */
    @Child(name = FIELD_HANDLEDCOMMENT, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_HANDLEDCOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
                 value = "An optional comment provided by the user when handling a failed message by other means than resending it.")
    protected StringDt ourHandledComment;

    /**
     * A list of up to 2 of the citizen's related persons.
     */
    @Child(name = FIELD_RELATIVES, type = CuraRelatedPersonFHIR.class, min = 0, max = 2)
    @Extension(url = EXTURL_RELATIVES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of up to 2 of the citizens related persons.")
    protected List<ResourceReferenceDt> ourRelatives;

    /**
     * A reference to the communication this is a forwarding of.
     */
    @Child(name = FIELD_ORIGINALCOMMUNICATION, type = MedComEmergencyMunicipalityReferralFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_ORIGINALCOMMUNICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A reference to the communication this request is 'forwarding'.")
    protected ResourceReferenceDt ourOriginalCommunication;


    /*
        FHIR Communication Request Resource Override
    */
    @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes.")
    protected IdentifierDt ourIdentifier;

    /**
     * order = Child.REPLACE_PARENT puts this single reference in place of the inherited sender
     * child. min = 1 declares it required in the profile, and the annotation type names the
     * organization resource class the reference points at.
     */
    @Child(name = FIELD_SENDER, type = CuraOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The sender organization")
    protected ResourceReferenceDt ourSender;

    /**
     * Narrows the inherited recipient list to exactly one reference. addRecipient, getRecipient
     * and setRecipient(List) all throw, so _getRecipient and _setRecipient are the accessors.
     */
    @Child(name = FIELD_RECIPIENT, type = CuraExternalOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 1,
           max = 1)
    @Description(shortDefinition = "", value = "The external receiver organization")
    protected ResourceReferenceDt ourRecipient;

    /**
     * Typed as the nested _Payload block rather than the base Payload, so only the single string
     * content declared there is carried, and at most one payload is allowed.
     */
    @Child(name = FIELD_PAYLOAD, type = _Payload.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Text, attachment, or resource to be communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * Replaces the inherited requester with a required single reference; getRequester and
     * setRequester throw, so use _getRequester and _setRequester.
     */
    @Child(name = FIELD_REQUESTER, type = CuraPractitionerFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "",
                 value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.")
    protected ResourceReferenceDt ourRequester;

    /**
     * The annotation declares CodeDt, but the field holds a BoundCodeDt bound to
     * CommunicationRequestStatusEnum's binder, which both _getStatus and setValuesFromMap supply.
     * modifier = true marks status as able to change how the rest of the resource is read.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "",
                 value = "The status of request, requests with PLANNED status will sent. A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    /**
     * Required single date-time. Every inherited setRequestedOn overload throws, so it is stored
     * only through _setRequestedOn.
     */
    @Child(name = FIELD_REQUESTEDON, type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    /**
     * Holds the citizen reference that getPatientReference and setPatientReference read and write
     * for PatientAware, and that the subject and patient search names both return.
     */
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;

    /* Parent children removed from this profile */
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Like category above, max = 0 removes each of these inherited children from the profile. The
     * fields are never assigned in this class and exist only to carry that annotation.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "priority", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "scheduled", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourScheduled;

    /* General Override Methods */
    @Override
    public boolean isEmpty()
    {
        // True only when the base resource and every profile field listed here are empty. A field
        // created by a lazy getter still counts as empty here as long as the element it holds has
        // no content.
        return super.isEmpty() && ElementUtil.isEmpty(ourStatusDetails, ourHandledComment, ourRelatives,
                                                      ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient,
                                                      ourPayload, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        // Collects populated children of the given type from this profile's own fields, in the
        // same order isEmpty lists them. Children held by the base class are not passed to this
        // call.
        return ElementUtil.allPopulatedChildElements(theType, ourStatusDetails, ourHandledComment, ourRelatives,
                                                     ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient,
                                                     ourPayload, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /* Property Methods */
    public StringDt _getStatusDetails()
    {
        // Lazily creates and stores an empty element, so after any getter call the field is
        // non-null. getFieldValuesForSearchParam tests these fields for null, so a field touched
        // only by a getter still adds its empty or null value there, which the final filter then
        // drops.
        if (ourStatusDetails == null)
        {
            ourStatusDetails = new StringDt();
        }

        return ourStatusDetails;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setStatusDetails(StringDt theValue)
    {
        // Stores the given element as is, including null, which clears the field until the getter
        // recreates an empty one. It returns this so setValuesFromMap and callers can chain.
        ourStatusDetails = theValue;
        return this;
    }

    public StringDt _getHandledComment()
    {
        if (ourHandledComment == null)
        {
            // Same lazy creation as _getStatusDetails: reading the comment is enough to make
            // ourHandledComment non-null.
            ourHandledComment = new StringDt();
        }

        return ourHandledComment;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setHandledComment(StringDt theValue)
    {
        ourHandledComment = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getRelatives()
    {
        if (ourRelatives == null)
        {
            // Returns the stored list itself, so adding to it changes the resource. A new empty
            // ArrayList is kept when none was set.
            ourRelatives = new ArrayList<>();
        }

        return ourRelatives;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setRelatives(List<ResourceReferenceDt> theValue)
    {
        // Replaces the whole relatives list. setValuesFromMap passes the list produced by
        // getValueFromObjectInList here.
        ourRelatives = theValue;
        return this;
    }

    public ResourceReferenceDt _getOriginalCommunication()
    {
        if (ourOriginalCommunication == null)
        {
            // An empty reference is created and stored when none exists, so callers can set its
            // reference in place.
            ourOriginalCommunication = new ResourceReferenceDt();
        }

        return ourOriginalCommunication;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setOriginalCommunication(ResourceReferenceDt theValue)
    {
        ourOriginalCommunication = theValue;
        return this;
    }

    public IdentifierDt _getIdentifier()
    {
        if (ourIdentifier == null)
        {
            // Returns the single identifier that replaces the base identifier list. addIdentifier,
            // getIdentifierFirstRep and getIdentifier throw.
            ourIdentifier = new IdentifierDt();
        }

        return ourIdentifier;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setIdentifier(IdentifierDt theValue)
    {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender()
    {
        if (ourSender == null)
        {
            ourSender = new ResourceReferenceDt();
        }

        return ourSender;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setSender(ResourceReferenceDt theValue)
    {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient()
    {
        if (ourRecipient == null)
        {
            ourRecipient = new ResourceReferenceDt();
        }

        return ourRecipient;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setRecipient(ResourceReferenceDt theValue)
    {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload()
    {
        if (ourPayload == null)
        {
            // Creates the nested _Payload block, not the base Payload, so content is reached
            // through _getContent.
            ourPayload = new _Payload();
        }

        return ourPayload;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setPayload(_Payload theValue)
    {
        ourPayload = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequester()
    {
        if (ourRequester == null)
        {
            ourRequester = new ResourceReferenceDt();
        }

        return ourRequester;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setRequester(ResourceReferenceDt theValue)
    {
        ourRequester = theValue;
        return this;
    }

    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus()
    {
        if (ourStatus == null)
        {
            // The new code is bound to CommunicationRequestStatusEnum's VALUESET_BINDER, the same
            // binder setValuesFromMap passes. A lazily created status therefore uses the same
            // binding as a parsed one.
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue)
    {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getRequestedOn()
    {
        if (ourRequestedOn == null)
        {
            // Lazily creates an empty DateTimeDt, whose string form is what the requestedOn search
            // name returns.
            ourRequestedOn = new DateTimeDt();
        }

        return ourRequestedOn;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setRequestedOn(DateTimeDt theValue)
    {
        ourRequestedOn = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject()
    {
        if (ourSubject == null)
        {
            // Also reached through getPatientReference and setPatientReference, so either of those
            // creates ourSubject when it is missing.
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }

    public CuraForwardEmergencyMunicipalityReferralFHIR _setSubject(ResourceReferenceDt theValue)
    {
        ourSubject = theValue;
        return this;
    }

    /* Data Model Conversion Methods */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap)
    {
        // The id and contained resources are set before any field, so they are already on this
        // resource when the later conversion calls are handed this as parent.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // When present, the extension entry is cast to a MultiValuedMap keyed by extension URL.
        // hasExtensions guards each such cast below, and an absent extension entry leads to null
        // being passed both to the size check and as the value.
        boolean hasExtensions = valueMap.get("extension") != null;

        /* Resource specific extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ?
                ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
                        CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_STATUSDETAILS) :
                null, CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_STATUSDETAILS, 1);
        // The value is taken only when the URL key is present, so iterator().next() is only called
        // on a key the map holds. When the key holds several values, the size check before it runs
        // with a limit of one, and then the first value is used. For example, one statusDetails
        // extension value is converted to a StringDt with this as parent.
        _setStatusDetails(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                            (hasExtensions &&
                                                                             ((MultiValuedMap) valueMap.get(
                                                                                     "extension")).containsKey(
                                                                                    CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_STATUSDETAILS)) ?
                                                                            ((List) ((MultiValuedMap) valueMap.get(
                                                                                    "extension")).get(
                                                                                    CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_STATUSDETAILS)).iterator().next() :
                                                                            null, StringDt.class, this));
        // Same two steps as statusDetails, keyed by the handled comment URL: a size check with a
        // limit of one, then conversion of the first value to StringDt.
        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ?
                ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
                        CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_HANDLEDCOMMENT) :
                null, CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_HANDLEDCOMMENT, 1);
        _setHandledComment(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                             (hasExtensions &&
                                                                              ((MultiValuedMap) valueMap.get(
                                                                                      "extension")).containsKey(
                                                                                     CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_HANDLEDCOMMENT)) ?
                                                                             ((List) ((MultiValuedMap) valueMap.get(
                                                                                     "extension")).get(
                                                                                     CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_HANDLEDCOMMENT)).iterator().next() :
                                                                             null, StringDt.class, this));
        // Relatives pass the whole collection stored under the URL to getValueFromObjectInList
        // instead of its first element, because the profile allows up to two entries. The result
        // is cast to a list of references.
        _setRelatives((List<ResourceReferenceDt>) ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                                                                                               (hasExtensions &&
                                                                                                ((MultiValuedMap) valueMap.get(
                                                                                                        "extension")).containsKey(
                                                                                                       CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_RELATIVES)) ?
                                                                                               ((MultiValuedMap) valueMap.get(
                                                                                                       "extension")).get(
                                                                                                       CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_RELATIVES) :
                                                                                               null,
                                                                                               ResourceReferenceDt.class,
                                                                                               this));
        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ?
                ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
                        CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_ORIGINALCOMMUNICATION) :
                null, CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_ORIGINALCOMMUNICATION, 1);
        // The reference to the forwarded communication is taken like the other single-valued
        // extensions and converted to a ResourceReferenceDt.
        _setOriginalCommunication(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                               (hasExtensions &&
                                                                                                ((MultiValuedMap) valueMap.get(
                                                                                                        "extension")).containsKey(
                                                                                                       CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_ORIGINALCOMMUNICATION)) ?
                                                                                               ((List) ((MultiValuedMap) valueMap.get(
                                                                                                       "extension")).get(
                                                                                                       CuraForwardEmergencyMunicipalityReferralFHIR.EXTURL_ORIGINALCOMMUNICATION)).iterator().next() :
                                                                                               null,
                                                                                               ResourceReferenceDt.class,
                                                                                               this));

        /* FHIR base fields */
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
        // Base fields may arrive as a single value or wrapped in a list. When a List is found, its
        // element at index 0 is used; otherwise the value itself is used. For example, sender
        // given as [ref] and sender given as ref both pass ref onward.
        _setIdentifier(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                             (valueMap.get("identifier") instanceof List) ?
                                                                             ((List) valueMap.get(
                                                                                     "identifier")).get(0) :
                                                                             valueMap.get("identifier"),
                                                                             IdentifierDt.class, this));
        // Each base field repeats the same pair of calls: a size check with a limit of one under
        // the field's literal name, then conversion of the single value with this as parent.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);
        _setSender(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                (valueMap.get("sender") instanceof List) ?
                                                                                ((List) valueMap.get("sender")).get(
                                                                                        0) : valueMap.get("sender"),
                                                                                ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"), "recipient", 1);
        _setRecipient(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                   (valueMap.get("recipient") instanceof List) ?
                                                                                   ((List) valueMap.get(
                                                                                           "recipient")).get(
                                                                                           0) : valueMap.get(
                                                                                           "recipient"),
                                                                                   ResourceReferenceDt.class, this));
        // Converts into the nested _Payload type, which has its own setValuesFromMap taking a
        // parent resource.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"), "payload", 1);
        _setPayload(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                      (valueMap.get("payload") instanceof List) ?
                                                                      ((List) valueMap.get("payload")).get(
                                                                              0) : valueMap.get("payload"),
                                                                      _Payload.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("requester"), "requester", 1);
        _setRequester(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                   (valueMap.get("requester") instanceof List) ?
                                                                                   ((List) valueMap.get(
                                                                                           "requester")).get(
                                                                                           0) : valueMap.get(
                                                                                           "requester"),
                                                                                   ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status alone goes through the bound-code conversion with
        // CommunicationRequestStatusEnum's binder. It is given neither the value map nor this
        // resource, only the raw value and the binder.
        _setStatus((BoundCodeDt<CommunicationRequestStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(
                (valueMap.get("status") instanceof List) ? ((List) valueMap.get("status")).get(0) :
                valueMap.get("status"), CommunicationRequestStatusEnum.VALUESET_BINDER));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("requestedOn"), "requestedOn", 1);
        // Converted to DateTimeDt. The inherited setRequestedOn overloads throw, so this
        // underscore setter is the only path that stores the value.
        _setRequestedOn(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                            (valueMap.get("requestedOn") instanceof List)
                                                                            ?
                                                                            ((List) valueMap.get("requestedOn")).get(
                                                                                    0) : valueMap.get("requestedOn"),
                                                                            DateTimeDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        // The subject conversion runs after the other base fields; getPatientReference later reads
        // the reference it produces.
        _setSubject(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                 (valueMap.get("subject") instanceof List) ?
                                                                                 ((List) valueMap.get(
                                                                                         "subject")).get(
                                                                                         0) : valueMap.get("subject"),
                                                                                 ResourceReferenceDt.class, this));

        // Runs last, after every known field has been set. It passes the four extension URLs this
        // class maps itself, so those are kept apart from any other extensions present in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSDETAILS, EXTURL_HANDLEDCOMMENT,
                                                                              EXTURL_RELATIVES,
                                                                              EXTURL_ORIGINALCOMMUNICATION), valueMap);
    }

    @Override
    public IdDt getPatientReference()
    {
        // Goes through _getSubject, so reading the patient reference creates an empty subject when
        // none was set.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id)
    {
        // Writes into the subject's reference in place, creating the subject first when it is
        // missing.
        _getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values this resource holds for it, and a name no
     * case matches gives an empty list. For example, searchParam patient with a subject reference
     * value of Patient/5 yields a list holding only Patient/5.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        List<String> result = new ArrayList<>();
        switch (searchParam)
        {
            case "_id":
                // The id's value is added only when the id is not empty.
                if (!getId().isEmpty())
                {
                    result.add(getId().getValue());
                }

                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null)
                {
                    // Joins system and value with a vertical bar; for example, system s and value
                    // 7 give s|7.
                    result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }

                break;
            // Both names read the subject, so a patient search and a subject search return the
            // same values.
            case "subject":
            case "patient":
                if (ourSubject != null)
                {
                    result.add(ourSubject.getReference().getValue());
                }

                break;
            case FIELD_HANDLEDCOMMENT:
                if (ourHandledComment != null)
                {
                    // Uses the StringDt's toString, as the statusDetails case does.
                    result.add(ourHandledComment.toString());
                }

                break;
            // Delegated because _Payload matches the same text, FIELD_PAYLOAD plus .content. Any
            // other payload name falls through both switches with no result.
            case FIELD_PAYLOAD + ".content":
                if (ourPayload != null)
                {
                    result.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }

                break;
            case FIELD_RECIPIENT:
                if (ourRecipient != null)
                {
                    result.add(ourRecipient.getReference().getValue());
                }

                break;
            case FIELD_RELATIVES:
                if (ourRelatives != null)
                {
                    // One value per relative, in list order, so two relatives give two entries
                    // before filtering.
                    for (ResourceReferenceDt relative : ourRelatives)
                    {
                        result.add(relative.getReference().getValue());
                    }
                }

                break;
            case FIELD_ORIGINALCOMMUNICATION:
                if (ourOriginalCommunication != null)
                {
                    result.add(ourOriginalCommunication.getReference().getValue());
                }

                break;
            case FIELD_REQUESTEDON:
                if (ourRequestedOn != null)
                {
                    // Uses the date-time's string form, so the search value has whatever precision
                    // the stored DateTimeDt carries.
                    result.add(ourRequestedOn.getValueAsString());
                }

                break;
            case FIELD_SENDER:
                if (ourSender != null)
                {
                    result.add(ourSender.getReference().getValue());
                }

                break;
            case FIELD_STATUS:
                if (ourStatus != null)
                {
                    // Adds the raw code string held by the bound code.
                    result.add(ourStatus.getValue());
                }

                break;
            case FIELD_STATUSDETAILS:
                if (ourStatusDetails != null)
                {
                    result.add(ourStatusDetails.toString());
                }

                break;
            case FIELD_REQUESTER:
                if (ourRequester != null)
                {
                    result.add(ourRequester.getReference().getValue());
                }

                break;
        }

        // Remove null, "null" and empty values
        result.removeAll(Arrays.asList(null, "null", ""));
        // The list returned has had every occurrence of null, the text null and the empty string
        // removed. This covers references and elements that exist but hold no value, such as those
        // created by a lazy getter.
        return result;
    }

    /**
     * The inherited accessors are overridden to throw, so no caller reads or writes the base
     * CommunicationRequest children this profile replaces or removes; the underscore-prefixed
     * methods are the way in.
     */
    @Override
    @Deprecated
    public IDatatype getScheduled()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addMedium()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getPriority()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; the requester lives in ourRequester and is reached through _getRequester.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getRequester()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; the subject is read through _getSubject or getPatientReference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt identifier)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt medium)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws, since the payload is a single _Payload stored by _setPayload, not a list the base
     * type can add to.
     */
    @Override
    @Deprecated
    public CommunicationRequest addPayload(Payload payload)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt reason)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt category)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt encounter)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List identifier)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List medium)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List payload)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt priority)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List reason)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List recipient)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt requestedOn)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date requestedOn, TemporalPrecisionEnum precision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date requestedOn)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt requester)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype scheduled)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt sender)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum status)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; status is stored only through _setStatus with a BoundCodeDt bound to
     * CommunicationRequestStatusEnum.
     */
    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt status)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt subject)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload addPayload()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getRequestedOnElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; the code string is read with _getStatus().getValue().
     */
    @Override
    @Deprecated
    public String getStatus()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getRequestedOn()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; the single identifier is read with _getIdentifier.
     */
    @Override
    @Deprecated
    public List getIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPayload()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReason()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRecipient()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraForwardEmergencyMunicipalityReferral wrap()
    {
        // Builds a new CuraForwardEmergencyMunicipalityReferral around this instance on each call.
        return new CuraForwardEmergencyMunicipalityReferral(this);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // An instance with an empty id equals only itself. Otherwise two instances of this exact
        // class are equal when their ids are equal, whatever their fields hold.
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
        {
            return false;
        }

        CuraForwardEmergencyMunicipalityReferralFHIR that =
                (CuraForwardEmergencyMunicipalityReferralFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // Hashes the same id that equals compares, so equal instances share a hash. Changing the
        // id after the instance has been put into a hash-based collection leaves it under its old
        // hash.
        return Objects.hashCode(getId());
    }


    /**
     * Replaces the base payload's content with a single required StringDt. The inherited
     * getContent and setContent throw, so _getContent and _setContent are the accessors.
     */
    @Block
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType
    {
        /* Fields */
        public static final String FIELD_CONTENT = "content";

        /**
         * Contents of the message
         */
        @Child(name = FIELD_CONTENT, type = StringDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT)
        @Description(shortDefinition = "", value = "HTML contents of the message")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty()
        {
            // True only when the base payload and ourContent are both empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
        {
            // Only ourContent is passed, so content held by the base payload is not reported here.
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        public StringDt _getContent()
        {
            if (ourContent == null)
            {
                // Lazily creates and stores an empty StringDt, so the field is non-null after any
                // call.
                ourContent = new StringDt();
            }

            return ourContent;
        }

        public _Payload _setContent(StringDt theValue)
        {
            ourContent = theValue;
            return this;
        }

        /**
         * Takes the enclosing resource as a parameter and passes it on to the conversions in place
         * of this block.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
        {
            // Only the id part of the map's id is kept, as the element-specific id of this block.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            boolean hasExtensions = valueMap.get("extension") != null;

            // Content may be given as "contentString" or as "content"
            if (this.ourContent == null)
            {
                // Reached only while ourContent is null, so content already on the block before
                // this call is kept and neither key is read.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                _setContent(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                              (valueMap.get("contentString") instanceof List) ?
                                                                              ((List) valueMap.get("contentString")).get(
                                                                                      0) :
                                                                              valueMap.get("contentString"),
                                                                              StringDt.class, parentResource));
            }

            // Checked again so the plain content key is read only when the contentString lookup
            // left ourContent null. When both keys are present and contentString yields a value,
            // that value is kept.
            if (this.ourContent == null)
            {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                _setContent(ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                              (valueMap.get("content") instanceof List) ?
                                                                              ((List) valueMap.get("content")).get(
                                                                                      0) :
                                                                              valueMap.get("content"),
                                                                              StringDt.class, parentResource));
            }

            // Passes an empty list of known URLs, so every extension on the payload map is handed
            // on, along with this block and the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers only payload.content, the text the outer class delegates; any other name yields
         * an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam)
        {
            List<String> result = new ArrayList<>();
            switch (searchParam)
            {
                case FIELD_PAYLOAD + "." + FIELD_CONTENT:
                    if (this.ourContent != null)
                    {
                        // Uses the StringDt's toString; the final filter drops it when that gives
                        // null text or an empty string.
                        result.add(ourContent.toString());
                    }

                    break;
            }

            // Remove null, "null" and empty values
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * Throws; content is a StringDt reached through _getContent, not the base choice type.
         */
        @Override
        @Deprecated
        public IDatatype getContent()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype content)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
