/*
 * Defines a profiled HAPI FHIR DSTU2 CommunicationRequest for forwarding a municipality referral,
 * and holds its data in its own protected fields instead of the parent's. Data comes in through
 * setValuesFromMap. That method reads core elements by field name and extensions from a
 * MultiValuedMap keyed by URL, and converts each one with ValueFromObjectUtil. Data goes out
 * through the underscore-prefixed lazy getters, through getFieldValuesForSearchParam, which turns
 * fields into search strings, and through wrap. Every overridden inherited CommunicationRequest
 * accessor throws UnsupportedOperationException, and inherited elements outside the profile are
 * declared with max 0, so callers must use the underscore accessors. The nested _Payload block
 * holds one content string and follows the same map and search pattern.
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
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the base resource name CommunicationRequest with its own id and profile URL, so
 * HAPI handles it as a profiled CommunicationRequest. The constants the annotation uses sit at the
 * end of the class and must stay compile-time constants. PatientAware is served through the
 * subject field.
 */
@Description(value = "Communication of forwarded MedCom message Municipality Referral (XREF15).")
@ResourceDef(name = CuraForwardMunicipalityReferralFHIR.FHIR_NAME,
        id = CuraForwardMunicipalityReferralFHIR.FHIR_ID,
        profile = CuraForwardMunicipalityReferralFHIR.FHIR_PROFILE)
public class CuraForwardMunicipalityReferralFHIR extends CommunicationRequest implements CuraFhirResource,
        PatientAware {

    /**
     * Stands in for the inherited Payload block and keeps content only as a StringDt in
     * ourContent. The inherited getContent and setContent throw, so content is read and written
     * only through _getContent and _setContent.
     */
    @Block
    public static class _Payload extends Payload implements CuraFhirDataType {

        /**
         * REPLACE_PARENT makes this definition replace the parent's content child and narrows its
         * type to StringDt. min 1 marks the content as required within a payload.
         */
        @Child(name = _Payload.FIELD_CONTENT, order = Child.REPLACE_PARENT, min = 1, max = 1,
                type = {StringDt.class})
        @Description(shortDefinition = "", value = "HTML contents of the message")
        protected StringDt ourContent;
        public static final String FIELD_CONTENT = "content";

        /**
         * Empty only when both the inherited payload state and ourContent are empty. A StringDt
         * that _getContent created but that never got a value still counts as empty through
         * ElementUtil.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Only ourContent is reported, so the parent's own content element never shows up among
         * the populated children.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Creates and stores an empty StringDt on first call, so ourContent is non-null
         * afterwards. Later null checks on it then pass even though no value was ever set.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        /**
         * Stores the given object directly and returns this for chaining. Passing null clears the
         * field, and the next _getContent call replaces it with a fresh empty StringDt.
         */
        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * Fills the payload from its part of the incoming map and passes the owning resource as
         * parent to each conversion. Only the id part of the IdDt parsed from the map is kept as
         * the element-specific id.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            Object valueMapExtObj = valueMap.get("extension");
            // contentString is tried first. A list value is first checked to hold at most one
            // entry, and then its first element is converted; a non-list value is converted as it
            // is. Both this step and the next are guarded by a null check, so a payload that
            // already has content keeps it and neither key is read.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil
                        .getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ?
                                ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"),
                                StringDt.class, parentResource);
            }
            // Falls back to the plain content key only when contentString left ourContent null,
            // and handles it the same way.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                ourContent = ValueFromObjectUtil
                        .getValueFromObject(valueMap, valueMap.get("content") instanceof List ?
                                ((List<?>) valueMap.get("content")).get(0) : valueMap.get("content"),
                                StringDt.class, parentResource);
            }
            // The known-URL list is empty, so every extension in the payload's map goes to
            // ValueFromObjectUtil as unknown.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(),
                    valueMap);
        }

        /**
         * Answers only payload.content, with the content's toString form; any other name gives an
         * empty list. The parent resource hands this one parameter down here.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> values = new ArrayList<>();

            switch (searchParam) {
                case "payload.content":
                    if (ourContent != null) {
                        values.add(ourContent.toString());
                    }
                    break;
            }

            // Removes null, the literal string null and empty strings, so content that is unset or
            // blank yields no search value.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }

        /**
         * Throws so the untyped inherited accessor cannot reach around the StringDt-only content
         * field; setContent below does the same.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype content) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Stored as an extension under the URL below rather than as a core element. setValuesFromMap
     * looks it up by that URL in the extension map and allows at most one value there.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_STATUSDETAILS,
            min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraForwardMunicipalityReferralFHIR.EXTURL_STATUSDETAILS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String EXTURL_STATUSDETAILS =
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails";

    /**
     * A second single-valued extension, loaded the same way as statusDetails and exposed to search
     * in its toString form.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_HANDLEDCOMMENT,
            min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraForwardMunicipalityReferralFHIR.EXTURL_HANDLEDCOMMENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "An optional comment provided by the user when handling a "
            + "failed message by other means than resending it.")
    protected StringDt ourHandledComment;
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String EXTURL_HANDLEDCOMMENT =
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment";

    /**
     * An extension holding zero to two references to related-person resources. It is loaded as a
     * list, so it does not get the single-value size check used for the other extensions.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_RELATIVES, min = 0,
            max = 2, type = {CuraRelatedPersonFHIR.class})
    @Extension(url = CuraForwardMunicipalityReferralFHIR.EXTURL_RELATIVES, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "A list of up to 2 of the citizens related persons.")
    protected List<ResourceReferenceDt> ourRelatives;
    public static final String FIELD_RELATIVES = "relatives";
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives";

    /**
     * A required extension that points at the municipality referral being forwarded; search
     * returns the reference value.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_ORIGINALCOMMUNICATION,
            min = 1, max = 1, type = {CuraMunicipalityReferralFHIR.class})
    @Extension(url = CuraForwardMunicipalityReferralFHIR.EXTURL_ORIGINALCOMMUNICATION, isModifier =
            false, definedLocally = false)
    @Description(shortDefinition = "", value = "A reference to the communication this request is 'forwarding'.")
    protected ResourceReferenceDt ourOriginalCommunication;
    public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
    public static final String EXTURL_ORIGINALCOMMUNICATION =
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication";

    /**
     * Narrows the inherited identifier list to one IdentifierDt, which search formats as
     * system|value.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, min =
            0, max = 1, type = {IdentifierDt.class})
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes.")
    protected IdentifierDt ourIdentifier;
    public static final String FIELD_IDENTIFIER = "identifier";

    /**
     * Replaces the parent's sender with a single required reference to an organization resource.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_SENDER, order = Child.REPLACE_PARENT, min = 1,
            max = 1, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The sender organization")
    protected ResourceReferenceDt ourSender;
    public static final String FIELD_SENDER = "sender";

    /**
     * Narrows the parent's recipient list to exactly one reference to an external organization.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_RECIPIENT, order = Child.REPLACE_PARENT, min = 1,
            max = 1, type = {CuraExternalOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The external receiver organization")
    protected ResourceReferenceDt ourRecipient;
    public static final String FIELD_RECIPIENT = "recipient";

    /**
     * Holds one _Payload instead of the parent's list, so content follows the nested block's
     * StringDt-only rule.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_PAYLOAD, order = Child.REPLACE_PARENT, min = 0,
            max = 1, type = {_Payload.class})
    @Description(shortDefinition = "", value = "Text, attachment, or resource to be communicated to the recipient.")
    protected _Payload ourPayload;
    public static final String FIELD_PAYLOAD = "payload";

    /**
     * Replaces the parent's requester with one required practitioner reference.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_REQUESTER, order = Child.REPLACE_PARENT, min = 1,
            max = 1, type = {CuraPractitionerFHIR.class})
    @Description(shortDefinition = "", value = "The responsible person who authorizes this order, e.g. physician. "
            + "This may be different than the author of the order statement, e.g. clerk, who may have entered the "
            + "statement into the order entry application.")
    protected ResourceReferenceDt ourRequester;
    public static final String FIELD_REQUESTER = "requester";

    /**
     * A modifier element whose code is bound to the CommunicationRequest status value set; search
     * returns its code string.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1,
            max = 1, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "The status of request, requests with PLANNED status "
            + "will sent. A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;
    public static final String FIELD_STATUS = "status";

    /**
     * A required date-time that replaces the parent's requestedOn; search returns its string form.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_REQUESTEDON, order = Child.REPLACE_PARENT, min =
            1, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;
    public static final String FIELD_REQUESTEDON = "requestedOn";

    /**
     * A required citizen reference that backs getPatientReference and setPatientReference and
     * answers both the subject and the patient search parameters.
     */
    @Child(name = CuraForwardMunicipalityReferralFHIR.FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1,
            max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;
    public static final String FIELD_SUBJECT = "subject";

    // Inherited elements that are not allowed in this profile (max = 0)
    @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "scheduled", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourScheduled;

    @Child(name = "reason", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "priority", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "medium", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    /**
     * True only when both the inherited elements and all twelve profile fields are empty. Fields
     * left null and fields holding the empty instances made by the lazy getters both count as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil
                .isEmpty(ourStatusDetails, ourHandledComment, ourRelatives, ourOriginalCommunication,
                        ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus,
                        ourRequestedOn, ourSubject);
    }

    /**
     * Collects populated descendants of the requested type only from the same twelve fields listed
     * in isEmpty, so a field added to the profile must be added to both calls.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil
                .allPopulatedChildElements(theType, ourStatusDetails, ourHandledComment, ourRelatives,
                        ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient, ourPayload,
                        ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * The lazy getters below all follow one pattern: on first call they create, store and return
     * an empty element, so reading also changes state. For example, calling _getSubject on a new
     * resource leaves ourSubject non-null with no reference value, and the search method then
     * reports nothing for it after filtering.
     */
    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * The setters below store the given object directly and return this for chaining. null is
     * accepted, and the next lazy get replaces it with a new empty instance.
     */
    public CuraForwardMunicipalityReferralFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public StringDt _getHandledComment() {
        if (ourHandledComment == null) {
            ourHandledComment = new StringDt();
        }
        return ourHandledComment;
    }

    public CuraForwardMunicipalityReferralFHIR _setHandledComment(StringDt theValue) {
        ourHandledComment = theValue;
        return this;
    }

    /**
     * Returns the stored list itself, so callers add relatives by changing the list in place.
     */
    public List<ResourceReferenceDt> _getRelatives() {
        if (ourRelatives == null) {
            ourRelatives = new ArrayList<>();
        }
        return ourRelatives;
    }

    public CuraForwardMunicipalityReferralFHIR _setRelatives(List<ResourceReferenceDt> theValue) {
        ourRelatives = theValue;
        return this;
    }

    public ResourceReferenceDt _getOriginalCommunication() {
        if (ourOriginalCommunication == null) {
            ourOriginalCommunication = new ResourceReferenceDt();
        }
        return ourOriginalCommunication;
    }

    public CuraForwardMunicipalityReferralFHIR _setOriginalCommunication(ResourceReferenceDt theValue) {
        ourOriginalCommunication = theValue;
        return this;
    }

    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraForwardMunicipalityReferralFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraForwardMunicipalityReferralFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraForwardMunicipalityReferralFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * A fresh _Payload has no content; reading it through _getContent then creates an empty
     * StringDt inside it.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraForwardMunicipalityReferralFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    public CuraForwardMunicipalityReferralFHIR _setRequester(ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }

    /**
     * A new BoundCodeDt is given the status value-set binder, so codes set on it map to
     * CommunicationRequestStatusEnum.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraForwardMunicipalityReferralFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    public CuraForwardMunicipalityReferralFHIR _setRequestedOn(DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraForwardMunicipalityReferralFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Overwrites every profile field from a map in which core elements sit under their field names
     * and extensions sit in a MultiValuedMap under the extension key, keyed by URL. A field whose
     * key is absent gets whatever the conversion returns for a null input.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The resource id and the contained resources are set before any field is converted, and
        // this resource is passed as parent to each conversion.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Cast without checking to MultiValuedMap at each use below, so a non-null extension value
        // of any other type fails with ClassCastException.
        Object valueMapExtObj = valueMap.get("extension");
        // MultiValuedMap.get returns an empty collection for a missing URL, so the size check sees
        // either null (when there is no extension map) or a collection. The containsKey test
        // guards iterator().next(), which would throw NoSuchElementException on that empty
        // collection. For example, an extension map with one entry for this URL yields that entry,
        // while an absent URL passes null to the conversion.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtObj == null ? null :
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_STATUSDETAILS), EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtObj != null &&
                ((MultiValuedMap<String, ?>) valueMapExtObj).containsKey(EXTURL_STATUSDETAILS) ?
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_STATUSDETAILS).iterator().next() :
                null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtObj == null ? null :
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_HANDLEDCOMMENT), EXTURL_HANDLEDCOMMENT, 1);
        ourHandledComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtObj != null &&
                ((MultiValuedMap<String, ?>) valueMapExtObj).containsKey(EXTURL_HANDLEDCOMMENT) ?
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_HANDLEDCOMMENT).iterator().next() :
                null, StringDt.class, this);
        // Relatives pass the whole collection for their URL to getValueFromObjectInList, so
        // several extension values become several references.
        ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMapExtObj != null &&
                ((MultiValuedMap<String, ?>) valueMapExtObj).containsKey(EXTURL_RELATIVES) ?
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_RELATIVES) : null,
                ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtObj == null ? null :
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_ORIGINALCOMMUNICATION),
                EXTURL_ORIGINALCOMMUNICATION, 1);
        ourOriginalCommunication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtObj != null &&
                ((MultiValuedMap<String, ?>) valueMapExtObj).containsKey(EXTURL_ORIGINALCOMMUNICATION) ?
                ((MultiValuedMap<String, ?>) valueMapExtObj).get(EXTURL_ORIGINALCOMMUNICATION).iterator().next() :
                null, ResourceReferenceDt.class, this);
        // Each core element follows one pattern: check that a list value holds at most one entry,
        // then convert its first element, or convert the value itself when it is not a list. For
        // example, sender given as a one-item list or as a bare value gives the same result.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        ourIdentifier = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        ourSender = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTER), FIELD_REQUESTER, 1);
        ourRequester = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTER) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_REQUESTER)).get(0) : valueMap.get(FIELD_REQUESTER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status goes through the bound-code helper with the status value-set binder, and, unlike
        // the other fields, it does not receive the value map or the parent resource.
        ourStatus = ValueFromObjectUtil
                .getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTEDON), FIELD_REQUESTEDON, 1);
        ourRequestedOn = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTEDON) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_REQUESTEDON)).get(0) : valueMap.get(FIELD_REQUESTEDON), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ?
                        ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        // Runs last and declares the four profile extension URLs as known, so only other
        // extensions are handled as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_STATUSDETAILS, EXTURL_HANDLEDCOMMENT, EXTURL_RELATIVES, EXTURL_ORIGINALCOMMUNICATION),
                valueMap);
    }

    /**
     * Reads through the lazy getter, so asking a resource without a subject for its patient
     * reference creates an empty subject.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Sets the id on the existing subject reference, or on a newly created one when no subject
        // was set.
        _getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values this resource holds for it; an unknown
     * name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();

        switch (searchParam) {
            // The resource id is added only when it is non-empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case "identifier":
                if (ourIdentifier != null) {
                    // Joined as system|value. With no system this gives, for example, null|123,
                    // which the final filter keeps because it removes only exact matches.
                    values.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            // Handed to the payload, which filters its own list before this method's final filter
            // runs.
            case "payload.content":
                if (ourPayload != null) {
                    values.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;
            case "statusDetails":
                if (ourStatusDetails != null) {
                    values.add(ourStatusDetails.toString());
                }
                break;
            // Each relative adds its reference value, and entries without one are dropped by the
            // final filter.
            case "relatives":
                if (ourRelatives != null) {
                    for (ResourceReferenceDt relativeRef : ourRelatives) {
                        values.add(relativeRef.getReference().getValue());
                    }
                }
                break;
            case "requester":
                if (ourRequester != null) {
                    values.add(ourRequester.getReference().getValue());
                }
                break;
            case "recipient":
                if (ourRecipient != null) {
                    values.add(ourRecipient.getReference().getValue());
                }
                break;
            case "requestedOn":
                if (ourRequestedOn != null) {
                    values.add(ourRequestedOn.getValueAsString());
                }
                break;
            // Both parameter names resolve to the subject reference.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            case "sender":
                if (ourSender != null) {
                    values.add(ourSender.getReference().getValue());
                }
                break;
            case "handledComment":
                if (ourHandledComment != null) {
                    values.add(ourHandledComment.toString());
                }
                break;
            case "originalCommunication":
                if (ourOriginalCommunication != null) {
                    values.add(ourOriginalCommunication.getReference().getValue());
                }
                break;
        }

        // Removes every null, literal null and empty string. For example, a sender created empty
        // by _getSender contributes no value.
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    /**
     * Inherited accessors from here on throw UnsupportedOperationException, because the values
     * they would read or write live in this class's own fields or in elements the profile sets to
     * max 0; callers must use the underscore accessors.
     */
    @Override
    @Deprecated
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Payload> getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getRecipient() {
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
    public List<CodeableConceptDt> getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<CommunicationRequestStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List<IdentifierDt> identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List<Payload> payload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt category) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt requester) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt sender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt subject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt priority) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List<ResourceReferenceDt> recipient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List<CodeableConceptDt> medium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List<CodeableConceptDt> reason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype scheduled) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt encounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new CuraForwardMunicipalityReferral around this same instance on each call.
     */
    @Override
    public CuraForwardMunicipalityReferral wrap() {
        return new CuraForwardMunicipalityReferral(this);
    }

    /**
     * Equality rests only on the resource id: both objects must be of the same class with equal
     * ids. An instance with an empty id equals only itself, so two unsaved referrals with
     * identical fields are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraForwardMunicipalityReferralFHIR that = (CuraForwardMunicipalityReferralFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals. Changing the id of an instance
        // already stored in a hash-based collection changes its hash there.
        return Objects.hashCode(getId());
    }

    public static final String FHIR_ID = "CuraForwardMunicipalityReferral";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardMunicipalityReferral";
    public static final String FHIR_NAME = "CommunicationRequest";
}
