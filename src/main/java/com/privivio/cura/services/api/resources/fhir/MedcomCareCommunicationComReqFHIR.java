/*
 * Defines a custom HAPI FHIR DSTU2 CommunicationRequest that carries a care communication request:
 * its sender, recipient, citizen, category, payload text, attachments, consent and thread data.
 * Profile-specific values sit in extension fields keyed by the EXTURL_ constants. Standard
 * elements are redeclared with Cura types and cardinalities, and five unsupported parent elements
 * are blocked. setValuesFromMap fills every field from a parsed map. Extensions arrive grouped by
 * URL in a MultiValuedMap, and standard elements arrive under their plain names.
 * getFieldValuesForSearchParam turns the stored values into strings for search matching. The
 * inherited parent accessors throw, so all reads and writes go through the underscore-prefixed
 * _get/_set pairs, whose getters create values lazily.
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
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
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
import com.privivio.cura.services.api.resources.fhir.common.CareCommunicationLinkAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.ClinicalInformationDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificRecipientDt;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificSenderInternalDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.valuesets.CareCommunicationPriority;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the standard resource name CommunicationRequest, so it serializes with the
 * ordinary resourceType and is told apart by FHIR_ID and the profile URL. It implements
 * PatientAware through the subject reference and CuraFhirResource through wrap, setValuesFromMap
 * and the search-value method. Calling an inherited accessor for any replaced element throws
 * UnsupportedOperationException.
 */
@ResourceDef(name = MedcomCareCommunicationComReqFHIR.FHIR_NAME, id = MedcomCareCommunicationComReqFHIR.FHIR_ID, profile = MedcomCareCommunicationComReqFHIR.FHIR_PROFILE)
@Description(value="Represent a request for sending a CareCommunication with the information required to send the message")
public class MedcomCareCommunicationComReqFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    /**
     * The resource name must stay CommunicationRequest, because the parent HAPI type and the
     * ResourceDef annotation both describe that standard resource.
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    /**
     * FHIR_ID is reused in FHIR_PROFILE and in most extension URLs, so changing it changes every
     * one of those URLs as well.
     */
    public static final String FHIR_ID = "MedcomCareCommunicationComReq";
    /**
     * FHIR_PROFILE is the profile base path followed by FHIR_ID. It is built by string
     * concatenation at class load and is a compile-time constant that the annotation can use.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    // Extension urls
    public static final String EXTURL_CARECOMMUNICATIONSUBJECT = "http://curafhir.dk/x/" + FHIR_ID + "/careCommunicationSubject";
    /**
     * Most extension URLs follow one pattern: a base path, then FHIR_ID, then the element name.
     * Renaming an element therefore changes its wire URL, and data stored under the old URL then
     * falls through to handleUnknownExtensions in setValuesFromMap.
     */
    public static final String EXTURL_SENT = "http://curafhir.dk/x/" + FHIR_ID + "/sent";
    /**
     * Unlike its neighbours, the topicID URL has no FHIR_ID segment, so the same extension URL can
     * be shared with other resource types that use it.
     */
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String EXTURL_PREVIOUSMESSAGESEGMENTS = "http://curafhir.dk/x/" + FHIR_ID + "/previousMessageSegments";
    public static final String EXTURL_ATTACHMENTSEGMENTS = "http://curafhir.dk/x/" + FHIR_ID + "/attachmentSegments";
    /**
     * The attachment, link-attachment, clinical-information and structured sender/recipient URLs
     * likewise omit FHIR_ID. Each is named after its shared datatype rather than after this
     * resource.
     */
    public static final String EXTURL_ATTACHMENTS = "http://curafhir.dk/x/CuraAttachment";
    public static final String EXTURL_LINKATTACHMENTS = "http://curafhir.dk/x/careCommunicationLinkAttachment";
    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/consentType";
    public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/" + FHIR_ID + "/consentProxyName";
    /**
     * The thread-id extension backs a field declared with min = 1, one of several elements this
     * model marks as required.
     */
    public static final String EXTURL_CARECOMMUNICATIONTHREADID = "http://curafhir.dk/x/" + FHIR_ID + "/careCommunicationThreadId";
    public static final String EXTURL_CLINICALINFORMATION = "http://curafhir.dk/x/clinicalInformation";
    public static final String EXTURL_MESSAGESEGMENT = "http://curafhir.dk/x/" + FHIR_ID + "/messageSegment";
    public static final String EXTURL_CARECOMMUNICATIONTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/careCommunicationType";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/statusDetails";
    public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/" + FHIR_ID + "/handledComment";
    public static final String EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL = "http://curafhir.dk/x/structuredSpecificSenderInternal";
    public static final String EXTURL_STRUCTUREDSPECIFICRECIPIENT = "http://curafhir.dk/x/structuredSpecificRecipient";
    public static final String EXTURL_SPECIFICSENDER = "http://curafhir.dk/x/" + FHIR_ID + "/specificSender";
    public static final String EXTURL_SPECIFICRECIPIENT = "http://curafhir.dk/x/" + FHIR_ID + "/specificRecipient";
    public static final String EXTURL_CARECOMMUNICATIONSTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/careCommunicationStatus";

    // Field names
    public static final String FIELD_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";
    public static final String FIELD_ATTACHMENTSEGMENTS = "attachmentSegments";
    public static final String FIELD_ATTACHMENTS = "attachments";
    public static final String FIELD_LINKATTACHMENTS = "linkAttachments";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
    public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
    public static final String FIELD_MESSAGESEGMENT = "messageSegment";
    public static final String FIELD_CARECOMMUNICATIONTYPE = "careCommunicationType";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_STRUCTUREDSPECIFICSENDERINTERNAL = "structuredSpecificSenderInternal";
    public static final String FIELD_STRUCTUREDSPECIFICRECIPIENT = "structuredSpecificRecipient";
    public static final String FIELD_SPECIFICSENDER = "specificSender";
    public static final String FIELD_SPECIFICRECIPIENT = "specificRecipient";
    public static final String FIELD_CARECOMMUNICATIONSTATUS = "careCommunicationStatus";
    /**
     * The constants from here down name the standard CommunicationRequest elements this class
     * redeclares. setValuesFromMap reads the same names as literal keys from the value map.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_PRIORITY = "priority";

    /**
     * A single free-text extension. setValuesFromMap takes the first value stored under its URL
     * after checking the list size against a limit of 1.
     */
    @Child(name = "careCommunicationSubject", min = 0, max = 1, type = StringDt.class)
    @Description(value = "The subject of the CareCommunication describing in text what the CareCommunication concerns.")
    @Extension(url = EXTURL_CARECOMMUNICATIONSUBJECT, definedLocally = false, isModifier = false)
    protected StringDt ourCareCommunicationSubject;

    /**
     * A date-time extension. Searching on "sent" returns its string form from getValueAsString, so
     * the stored precision carries through into search values.
     */
    @Child(name = "sent", min = 0, max = 1, type = DateTimeDt.class)
    @Description(value = "The time when this communication was sent.")
    @Extension(url = EXTURL_SENT, definedLocally = false, isModifier = false)
    protected DateTimeDt ourSent;

    /**
     * A single string extension. It is searchable as "topicID" and holds the raw text of the
     * StringDt.
     */
    @Child(name = "topicID", min = 0, max = 1, type = StringDt.class)
    @Description(value = "The topic id used to group messages together.")
    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    protected StringDt ourTopicID;

    /**
     * An unbounded list of references whose declared target type is the message-segment resource.
     * Each reference's value is returned separately when searching "previousMessageSegments".
     */
    @Child(name = "previousMessageSegments", min = 0, max = Child.MAX_UNLIMITED, type = {MedcomCareCommunicationMessageSegmentFHIR.class})
    @Description(value = "The message segments previously received and sent in this message thread")
    @Extension(url = EXTURL_PREVIOUSMESSAGESEGMENTS, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourPreviousMessageSegments;

    /**
     * An unbounded list of references to attachment-segment resources. It is filled as a list, so
     * unlike the single-valued extensions no size limit is checked.
     */
    @Child(name = "attachmentSegments", min = 0, max = Child.MAX_UNLIMITED, type = {MedcomCareCommunicationAtchSegFHIR.class})
    @Description(value = "Attachments to send along with the this care communication. Created on the integration server for each attachment in the attachments field.")
    @Extension(url = EXTURL_ATTACHMENTSEGMENTS, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourAttachmentSegments;

    /**
     * Attachments are stored inline as CuraAttachmentDt values, not as references. Attachment
     * searches loop over each element and delegate the sub-field to it.
     */
    @Child(name = "attachments", min = 0, max = Child.MAX_UNLIMITED, type = {CuraAttachmentDt.class})
    @Description(value = "The file attachments to include as part of this CareCommunication.")
    @Extension(url = EXTURL_ATTACHMENTS, definedLocally = false, isModifier = false)
    protected List<CuraAttachmentDt> ourAttachments;

    /**
     * Link attachments are stored inline. Each one answers the title, linkUrl and identifier
     * searches through its own getFieldValuesForSearchParam.
     */
    @Child(name = "linkAttachments", min = 0, max = Child.MAX_UNLIMITED, type = {CareCommunicationLinkAttachmentDt.class})
    @Description(value = "The link attachments to include as part of this CareCommunication.")
    @Extension(url = EXTURL_LINKATTACHMENTS, definedLocally = false, isModifier = false)
    protected List<CareCommunicationLinkAttachmentDt> ourLinkAttachments;

    /**
     * A single coding with its own system and code. It is searched as system|code, and an extra
     * |code entry is added when the system is null.
     */
    @Child(name = "consentType", min = 0, max = 1, type = CodingDt.class)
    @Description(value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    @Extension(url = EXTURL_CONSENTTYPE, definedLocally = false, isModifier = false)
    protected CodingDt ourConsentType;

    /**
     * A single string extension. It is searchable as "consentProxyName".
     */
    @Child(name = "consentProxyName", min = 0, max = 1, type = StringDt.class)
    @Description(value = "The name of the person giving consent as a proxy for the actual citizen.")
    @Extension(url = EXTURL_CONSENTPROXYNAME, definedLocally = false, isModifier = false)
    protected StringDt ourConsentProxyName;

    /**
     * Declared with min = 1, so the model marks it as required. It is read from the extension map
     * like the optional extensions.
     */
    @Child(name = "careCommunicationThreadId", min = 1, max = 1, type = StringDt.class)
    @Description(value = "An internal id used to group all CareCommunication messages in a message thread together.")
    @Extension(url = EXTURL_CARECOMMUNICATIONTHREADID, definedLocally = false, isModifier = false)
    protected StringDt ourCareCommunicationThreadId;

    /**
     * A required single composite extension. Searches on clinicalInformation.signedBy,
     * signedByRole and text are passed to this value with the prefix removed.
     */
    @Child(name = "clinicalInformation", min = 1, max = 1, type = ClinicalInformationDt.class)
    @Description(value = "The entity to hold clinical information")
    @Extension(url = EXTURL_CLINICALINFORMATION, definedLocally = false, isModifier = false)
    protected ClinicalInformationDt ourClinicalInformation;

    /**
     * A single reference to a message-segment resource. Searching "messageSegment" returns the raw
     * reference value.
     */
    @Child(name = "messageSegment", min = 0, max = 1, type = {MedcomCareCommunicationMessageSegmentFHIR.class})
    @Description(value = "The message segment for this message. Contains the textual content of the message and information about the author of the message.")
    @Extension(url = EXTURL_MESSAGESEGMENT, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourMessageSegment;

    /**
     * A required code bound to the CareCommunicationType value set through its VALUESET_BINDER.
     * Both the lazy getter and setValuesFromMap build it with that binder.
     */
    @Child(name = "careCommunicationType", min = 1, max = 1, type = CodeDt.class)
    @Description(value = "The type of CareCommunication, e.g. new, reply, correction...")
    @Extension(url = EXTURL_CARECOMMUNICATIONTYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CareCommunicationType> ourCareCommunicationType;

    /**
     * Free text that accompanies the status code. It is searchable as "statusDetails".
     */
    @Child(name = "statusDetails", min = 0, max = 1, type = StringDt.class)
    @Description(value = "Descriptive text explaining the status code")
    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    /**
     * A single optional comment string. It is searchable as "handledComment".
     */
    @Child(name = "handledComment", min = 0, max = 1, type = StringDt.class)
    @Description(value = "An optional comment provided by the user when handling a failed message by other means than resending it.")
    @Extension(url = EXTURL_HANDLEDCOMMENT, definedLocally = false, isModifier = false)
    protected StringDt ourHandledComment;

    /**
     * A structured internal sender. Five dotted search fields starting with
     * structuredSpecificSenderInternal are passed to it with that first segment removed.
     */
    @Child(name = "structuredSpecificSenderInternal", min = 0, max = 1, type = StructuredSpecificSenderInternalDt.class)
    @Description(value = "Information of a specific sender of this message from an internal cura organization")
    @Extension(url = EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL, definedLocally = false, isModifier = false)
    protected StructuredSpecificSenderInternalDt ourStructuredSpecificSenderInternal;

    /**
     * A structured recipient, handled like the internal sender but for the
     * structuredSpecificRecipient search fields.
     */
    @Child(name = "structuredSpecificRecipient", min = 0, max = 1, type = StructuredSpecificRecipientDt.class)
    @Description(value = "Information of a specific recipient of this message")
    @Extension(url = EXTURL_STRUCTUREDSPECIFICRECIPIENT, definedLocally = false, isModifier = false)
    protected StructuredSpecificRecipientDt ourStructuredSpecificRecipient;

    /**
     * A plain-text specific sender, stored separately from the structured value and searchable on
     * its own.
     */
    @Child(name = "specificSender", min = 0, max = 1, type = StringDt.class)
    @Description(value = "A textual representation of the specific recipient, based on StructuredSpecificSender")
    @Extension(url = EXTURL_SPECIFICSENDER, definedLocally = false, isModifier = false)
    protected StringDt ourSpecificSender;

    /**
     * A plain-text specific recipient, searchable as "specificRecipient".
     */
    @Child(name = "specificRecipient", min = 0, max = 1, type = StringDt.class)
    @Description(value = "A textual representation of the specific recipient, based on StructuredSpecificRecipient")
    @Extension(url = EXTURL_SPECIFICRECIPIENT, definedLocally = false, isModifier = false)
    protected StringDt ourSpecificRecipient;

    /**
     * A required code bound to CareCommunicationStatus through that value set's binder in the
     * getter and in setValuesFromMap.
     */
    @Child(name = "careCommunicationStatus", min = 1, max = 1, type = CodeDt.class)
    @Description(value = "The status of the message. Initially new but can become corrected or cancelled based on " +
            "subsequent messages.")
    @Extension(url = EXTURL_CARECOMMUNICATIONSTATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CareCommunicationStatus> ourCareCommunicationStatus;

    /**
     * In HAPI, order = -2 is Child.REPLACE_PARENT: this field takes the place of the parent
     * CommunicationRequest element with the same name instead of adding a second one. The
     * inherited identifier accessors are overridden to throw, and _getIdentifier is used instead.
     */
    @Child(name = "identifier", order = -2, min = 0, max = Child.MAX_UNLIMITED, type = {IdentifierDt.class})
    @Description(shortDefinition = "", value = "The identifiers associated with the CareCommunication. ")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Replaces the parent category with a required single CodeableConcept. Searching it yields one
     * system|code entry per coding.
     */
    @Child(name = "category", order = -2, min = 1, max = 1, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "The area within the health sector the message concerns")
    protected CodeableConceptDt ourCategory;

    /**
     * Replaces the parent sender. The reference is declared to point at a CuraOrganizationFHIR and
     * is required.
     */
    @Child(name = "sender", order = -2, min = 1, max = 1, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition="", value="Cura organization from which the CareCommunication was sent")
    protected ResourceReferenceDt ourSender;

    /**
     * Replaces the parent's recipient list with a single required reference to a
     * CuraExternalOrganizationFHIR. For that reason the list-based addRecipient, getRecipient and
     * setRecipient throw.
     */
    @Child(name = "recipient", order = -2, min = 1, max = 1, type = {CuraExternalOrganizationFHIR.class})
    @Description(shortDefinition="", value="The external receiver organization")
    protected ResourceReferenceDt ourRecipient;

    /**
     * A payload block that narrows the parent Payload's polymorphic content to one string. It has
     * its own map loader and search values, which the outer resource calls for "payload.content".
     */
    @Block()
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {

        /**
         * Replaces the parent content choice with a required StringDt. That is why the inherited
         * IDatatype getContent and setContent throw.
         */
        @Child(name = "content", order = -2, min = 1, max = 1, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The html content that was communicated")
        protected StringDt ourContent;

        /**
         * This constant is only the element name. getFieldValuesForSearchParam in this block
         * matches the full dotted path "payload.content".
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * Creates and stores an empty StringDt on the first call, so the result is never null and
         * edits made through it persist. After this call, ourContent counts as set for the null
         * checks elsewhere.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        /**
         * Stores the given value as is, null included, and returns this block so that calls can be
         * chained.
         */
        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * The block is empty only when the parent Payload fields and the content string are both
         * empty. ElementUtil treats a null content as empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Reports only the content string as a populated child. Parent Payload elements are not
         * included in this result.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Called with the parsed map for one payload entry and the owning resource, which is
         * passed on to the value converter. The element id comes first, then the content, then
         * leftover extensions.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The map's id is converted to an IdDt and only its id part is kept as this block's
            // element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            if (valueMap.get("extension") != null) {
            }

            // The "contentString" key is tried first. A value found here wins, and the "content"
            // key below is then skipped because ourContent is no longer null. If content was
            // already set before this call, neither key is read.
            if (ourContent == null) {
                // Either key may hold a single value or a list. The list form is checked against a
                // limit of 1 before get(0) reads it, and an empty list would make get(0) throw
                // IndexOutOfBoundsException.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List
                        ? ((List<?>)valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
            }
            // This fallback only runs if the previous step left ourContent null. An example: a map
            // holding only "content" goes through here.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("content") instanceof List
                        ? ((List<?>)valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource);
            }

            // The empty list means no extension URL counts as known for this block, so every
            // extension present is handed to the unknown-extension handling.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * The caller passes the full dotted name, not a stripped one. Only "payload.content"
         * matches, and any other field gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String field) {
            final List<String> result = new ArrayList<>();

            switch (field) {
                // For an example, content "Hello" yields ["Hello"]. A null StringDt adds nothing.
                case "payload.content":
                    if(ourContent != null) {
                        result.add(ourContent.toString());
                    }
                    break;
            }

            // Removes every null element, every "null" string and every empty string, so fields
            // that are absent or blank add no search value.
            result.removeAll(Arrays.asList(null, "null", ""));

            return result;
        }

        /**
         * The parent's polymorphic getter is not supported here and always throws. Use
         * _getContent, which returns the StringDt.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Always throws. Content is set through _setContent with a StringDt.
         */
        @Override
        @Deprecated
        public CommunicationRequest.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Replaces the parent's payload list with at most one _Payload. The list-based and add-style
     * payload methods throw for that reason.
     */
    @Child(name = "payload", order = -2, min = 0, max = 1, type = {_Payload.class})
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * A required status code bound through CommunicationRequestStatusEnum's binder. modifier =
     * true marks it as an element that changes the meaning of the resource, and statusDetails
     * explains its value.
     */
    @Child(name = "status", order = -2, min = 1, max = 1, type = CodeDt.class, modifier = true)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be " +
            "looked up in statusDetails.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    /**
     * The request time. It is searched through getValueAsString and read with _getRequestedOn,
     * because every inherited requestedOn accessor throws.
     */
    @Child(name = "requestedOn", order = -2, min = 0, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    /**
     * A required reference to the citizen. getPatientReference and setPatientReference read and
     * write this field, and the search fields "subject" and "patient" both return it.
     */
    @Child(name = "subject", order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition="", value="The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    /**
     * A priority CodeableConcept bound to CareCommunicationPriority. It is searched per coding as
     * system|code in the same way as category.
     */
    @Child(name = "priority", order = -2, min = 0, max = 1, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "The priority of the care communication. Only set to high for messages with the category ")
    protected BoundCodeableConceptDt<CareCommunicationPriority> ourPriority;

    // Fields in parent class, but unsupported in CURA
    @Child(name = "encounter", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    /**
     * The encounter, scheduled, reason, requester and medium fields all replace the parent
     * elements with max = 0, which declares them as not allowed. Their inherited accessors throw,
     * and none of them takes part in isEmpty, loading or search.
     */
    @Child(name = "scheduled", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourScheduled;

    @Child(name = "reason", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "requester", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourRequester;

    @Child(name = "medium", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    /**
     * Every _get accessor below follows the same pattern: if the field is null, it creates an
     * empty value, stores it and returns it. Callers can modify the result in place, but calling a
     * getter alone makes the field non-null, so the "!= null" guards in isEmpty and the search
     * method no longer skip it.
     */
    public StringDt _getCareCommunicationSubject() {
        if (ourCareCommunicationSubject == null) {
            ourCareCommunicationSubject = new StringDt();
        }
        return ourCareCommunicationSubject;
    }

    /**
     * Every _set accessor stores the reference it is given without validation, accepts null to
     * clear the field, and returns this for chaining.
     */
    public MedcomCareCommunicationComReqFHIR _setCareCommunicationSubject(StringDt theValue) {
        ourCareCommunicationSubject = theValue;
        return this;
    }

    /**
     * The lazily created DateTimeDt has no value until one is set on it.
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public MedcomCareCommunicationComReqFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    public MedcomCareCommunicationComReqFHIR _setTopicID(StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }

    /**
     * Returns the live backing list and creates an empty ArrayList if none is stored, so adding to
     * the result changes this resource.
     */
    public List<ResourceReferenceDt> _getPreviousMessageSegments() {
        if (ourPreviousMessageSegments == null) {
            ourPreviousMessageSegments = new ArrayList<>();
        }
        return ourPreviousMessageSegments;
    }

    /**
     * The list itself is stored, not a copy. Later changes the caller makes to it show up in this
     * resource.
     */
    public MedcomCareCommunicationComReqFHIR _setPreviousMessageSegments(List<ResourceReferenceDt> theValue) {
        ourPreviousMessageSegments = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getAttachmentSegments() {
        if (ourAttachmentSegments == null) {
            ourAttachmentSegments = new ArrayList<>();
        }
        return ourAttachmentSegments;
    }

    public MedcomCareCommunicationComReqFHIR _setAttachmentSegments(List<ResourceReferenceDt> theValue) {
        ourAttachmentSegments = theValue;
        return this;
    }

    /**
     * The same lazy list pattern applies to the attachment lists. Searches loop over whatever list
     * is stored here.
     */
    public List<CuraAttachmentDt> _getAttachments() {
        if (ourAttachments == null) {
            ourAttachments = new ArrayList<>();
        }
        return ourAttachments;
    }

    public MedcomCareCommunicationComReqFHIR _setAttachments(List<CuraAttachmentDt> theValue) {
        ourAttachments = theValue;
        return this;
    }

    public List<CareCommunicationLinkAttachmentDt> _getLinkAttachments() {
        if (ourLinkAttachments == null) {
            ourLinkAttachments = new ArrayList<>();
        }
        return ourLinkAttachments;
    }

    public MedcomCareCommunicationComReqFHIR _setLinkAttachments(List<CareCommunicationLinkAttachmentDt> theValue) {
        ourLinkAttachments = theValue;
        return this;
    }

    /**
     * A new empty CodingDt has a null system and code. If only this getter has been called, a
     * search on consentType adds "null|null" and "|null".
     */
    public CodingDt _getConsentType() {
        if (ourConsentType == null) {
            ourConsentType = new CodingDt();
        }
        return ourConsentType;
    }

    public MedcomCareCommunicationComReqFHIR _setConsentType(CodingDt theValue) {
        ourConsentType = theValue;
        return this;
    }

    public StringDt _getConsentProxyName() {
        if (ourConsentProxyName == null) {
            ourConsentProxyName = new StringDt();
        }
        return ourConsentProxyName;
    }

    public MedcomCareCommunicationComReqFHIR _setConsentProxyName(StringDt theValue) {
        ourConsentProxyName = theValue;
        return this;
    }

    public StringDt _getCareCommunicationThreadId() {
        if (ourCareCommunicationThreadId == null) {
            ourCareCommunicationThreadId = new StringDt();
        }
        return ourCareCommunicationThreadId;
    }

    public MedcomCareCommunicationComReqFHIR _setCareCommunicationThreadId(StringDt theValue) {
        ourCareCommunicationThreadId = theValue;
        return this;
    }

    /**
     * The clinical-information composite is created empty when none exists. After that, the search
     * delegation in getFieldValuesForSearchParam is always reached for its fields.
     */
    public ClinicalInformationDt _getClinicalInformation() {
        if (ourClinicalInformation == null) {
            ourClinicalInformation = new ClinicalInformationDt();
        }
        return ourClinicalInformation;
    }

    public MedcomCareCommunicationComReqFHIR _setClinicalInformation(ClinicalInformationDt theValue) {
        ourClinicalInformation = theValue;
        return this;
    }

    /**
     * Creates an empty reference if none exists, so the field counts as present for search even
     * when no target has been set.
     */
    public ResourceReferenceDt _getMessageSegment() {
        if (ourMessageSegment == null) {
            ourMessageSegment = new ResourceReferenceDt();
        }
        return ourMessageSegment;
    }

    public MedcomCareCommunicationComReqFHIR _setMessageSegment(ResourceReferenceDt theValue) {
        ourMessageSegment = theValue;
        return this;
    }

    /**
     * The lazy default must be built with CareCommunicationType.VALUESET_BINDER. That binder lets
     * the BoundCodeDt map codes to and from the enum.
     */
    public BoundCodeDt<CareCommunicationType> _getCareCommunicationType() {
        if (ourCareCommunicationType == null) {
            ourCareCommunicationType = new BoundCodeDt<>(CareCommunicationType.VALUESET_BINDER);
        }
        return ourCareCommunicationType;
    }

    public MedcomCareCommunicationComReqFHIR _setCareCommunicationType(BoundCodeDt<CareCommunicationType> theValue) {
        ourCareCommunicationType = theValue;
        return this;
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    public MedcomCareCommunicationComReqFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public StringDt _getHandledComment() {
        if (ourHandledComment == null) {
            ourHandledComment = new StringDt();
        }
        return ourHandledComment;
    }

    public MedcomCareCommunicationComReqFHIR _setHandledComment(StringDt theValue) {
        ourHandledComment = theValue;
        return this;
    }

    public StructuredSpecificSenderInternalDt _getStructuredSpecificSenderInternal() {
        if (ourStructuredSpecificSenderInternal == null) {
            ourStructuredSpecificSenderInternal = new StructuredSpecificSenderInternalDt();
        }
        return ourStructuredSpecificSenderInternal;
    }

    public MedcomCareCommunicationComReqFHIR _setStructuredSpecificSenderInternal(StructuredSpecificSenderInternalDt theValue) {
        ourStructuredSpecificSenderInternal = theValue;
        return this;
    }

    public StructuredSpecificRecipientDt _getStructuredSpecificRecipient() {
        if (ourStructuredSpecificRecipient == null) {
            ourStructuredSpecificRecipient = new StructuredSpecificRecipientDt();
        }
        return ourStructuredSpecificRecipient;
    }

    public MedcomCareCommunicationComReqFHIR _setStructuredSpecificRecipient(StructuredSpecificRecipientDt theValue) {
        ourStructuredSpecificRecipient = theValue;
        return this;
    }

    public StringDt _getSpecificSender() {
        if (ourSpecificSender == null) {
            ourSpecificSender = new StringDt();
        }
        return ourSpecificSender;
    }

    public MedcomCareCommunicationComReqFHIR _setSpecificSender(StringDt theValue) {
        ourSpecificSender = theValue;
        return this;
    }

    public StringDt _getSpecificRecipient() {
        if (ourSpecificRecipient == null) {
            ourSpecificRecipient = new StringDt();
        }
        return ourSpecificRecipient;
    }

    public MedcomCareCommunicationComReqFHIR _setSpecificRecipient(StringDt theValue) {
        ourSpecificRecipient = theValue;
        return this;
    }

    /**
     * Builds the default with CareCommunicationStatus's binder, for the same reason as the type
     * code above.
     */
    public BoundCodeDt<CareCommunicationStatus> _getCareCommunicationStatus() {
        if (ourCareCommunicationStatus == null) {
            ourCareCommunicationStatus = new BoundCodeDt<>(CareCommunicationStatus.VALUESET_BINDER);
        }
        return ourCareCommunicationStatus;
    }

    public MedcomCareCommunicationComReqFHIR _setCareCommunicationStatus(BoundCodeDt<CareCommunicationStatus> theValue) {
        ourCareCommunicationStatus = theValue;
        return this;
    }

    /**
     * The only supported identifier accessor. The inherited getIdentifier, addIdentifier and
     * setIdentifier all throw.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public MedcomCareCommunicationComReqFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Used in place of the parent getCategory, which throws. It creates an empty CodeableConcept
     * with no codings when none is set.
     */
    public CodeableConceptDt _getCategory() {
        if (ourCategory == null) {
            ourCategory = new CodeableConceptDt();
        }
        return ourCategory;
    }

    public MedcomCareCommunicationComReqFHIR _setCategory(CodeableConceptDt theValue) {
        ourCategory = theValue;
        return this;
    }

    /**
     * The sender reference is created empty on first access. The inherited getSender throws.
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public MedcomCareCommunicationComReqFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public MedcomCareCommunicationComReqFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * Creates a fresh _Payload on first access. This is the only way to get at payload content,
     * because the parent payload accessors all throw.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public MedcomCareCommunicationComReqFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * The default status uses CommunicationRequestStatusEnum.VALUESET_BINDER. The inherited
     * getStatus and getStatusElement both throw.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public MedcomCareCommunicationComReqFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    public MedcomCareCommunicationComReqFHIR _setRequestedOn(DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    /**
     * getPatientReference and setPatientReference both go through this getter, so they create an
     * empty subject reference when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedcomCareCommunicationComReqFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * The priority default is a BoundCodeableConceptDt bound to CareCommunicationPriority. The
     * parent getPriority throws.
     */
    public BoundCodeableConceptDt<CareCommunicationPriority> _getPriority() {
        if (ourPriority == null) {
            ourPriority = new BoundCodeableConceptDt<>(CareCommunicationPriority.VALUESET_BINDER);
        }
        return ourPriority;
    }

    public MedcomCareCommunicationComReqFHIR _setPriority(BoundCodeableConceptDt<CareCommunicationPriority> theValue) {
        ourPriority = theValue;
        return this;
    }

    /**
     * Returns true only when the parent resource fields are empty and every field listed here is
     * null or empty according to ElementUtil. A field created empty by a lazy getter still counts
     * as empty. The blocked parent fields are not checked.
     */
    @Override
    public boolean isEmpty() {
        if (super.isEmpty() && ElementUtil.isEmpty(ourCareCommunicationSubject, ourSent, ourTopicID, ourPreviousMessageSegments, ourAttachmentSegments, ourAttachments, ourLinkAttachments, ourConsentType, ourConsentProxyName, ourCareCommunicationThreadId, ourClinicalInformation, ourMessageSegment, ourCareCommunicationType, ourStatusDetails, ourHandledComment, ourStructuredSpecificSenderInternal, ourStructuredSpecificRecipient, ourSpecificSender, ourSpecificRecipient, ourCareCommunicationStatus, ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourStatus, ourRequestedOn, ourSubject, ourPriority)) {
            return true;
        }
        return false;
    }

    /**
     * Collects populated children of the requested type from all the extension and redeclared
     * fields. This list must match isEmpty, or a field could be serialized without being counted,
     * or the reverse.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCareCommunicationSubject, ourSent, ourTopicID, ourPreviousMessageSegments, ourAttachmentSegments, ourAttachments, ourLinkAttachments, ourConsentType, ourConsentProxyName, ourCareCommunicationThreadId, ourClinicalInformation, ourMessageSegment, ourCareCommunicationType, ourStatusDetails, ourHandledComment, ourStructuredSpecificSenderInternal, ourStructuredSpecificRecipient, ourSpecificSender, ourSpecificRecipient, ourCareCommunicationStatus, ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourStatus, ourRequestedOn, ourSubject, ourPriority);
    }

    /**
     * Fills the whole resource from a parsed map in this order: id, contained resources, each
     * extension by URL, the standard elements, then unknown extensions. Every field is
     * overwritten, and those whose keys are missing get whatever the converter returns for null
     * input.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is set first so that the id is already in place when the field values are
        // converted next.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Contained resources are loaded before the references, since those may point at them.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry must be a MultiValuedMap keyed by URL, or this cast throws
        // ClassCastException. The values for the URL are checked against a limit of 1 before the
        // first one is read. When there is no extension map, null is checked instead.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONSUBJECT) : null, EXTURL_CARECOMMUNICATIONSUBJECT, 1);
        // containsKey is checked first because the map's get returns an empty collection for a
        // missing URL, and calling next on that would throw NoSuchElementException. When the URL
        // is absent, null is passed to the converter.
        ourCareCommunicationSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CARECOMMUNICATIONSUBJECT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONSUBJECT).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SENT) : null, EXTURL_SENT, 1);
        // Each of the following single-valued extensions repeats the same two steps: the size
        // check against the URL, then taking the first value. Changing one URL constant moves both
        // steps together.
        ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SENT).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TOPICID) : null, EXTURL_TOPICID, 1);
        ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TOPICID) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TOPICID).iterator().next() : null, StringDt.class, this);
        // List-valued extensions pass the whole collection for the URL, or null. There is no size
        // check, and each entry is converted to the given element type.
        ourPreviousMessageSegments = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PREVIOUSMESSAGESEGMENTS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PREVIOUSMESSAGESEGMENTS) : null, ResourceReferenceDt.class, this);
        ourAttachmentSegments = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENTSEGMENTS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ATTACHMENTSEGMENTS) : null, ResourceReferenceDt.class, this);
        // Attachments are converted into CuraAttachmentDt values, not references, and are stored
        // in the same order the map's collection returns them.
        ourAttachments = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENTS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ATTACHMENTS) : null, CuraAttachmentDt.class, this);
        ourLinkAttachments = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LINKATTACHMENTS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LINKATTACHMENTS) : null, CareCommunicationLinkAttachmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONSENTTYPE) : null, EXTURL_CONSENTTYPE, 1);
        ourConsentType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONSENTTYPE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONSENTTYPE).iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONSENTPROXYNAME) : null, EXTURL_CONSENTPROXYNAME, 1);
        ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONSENTPROXYNAME) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONSENTPROXYNAME).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONTHREADID) : null, EXTURL_CARECOMMUNICATIONTHREADID, 1);
        ourCareCommunicationThreadId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CARECOMMUNICATIONTHREADID) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONTHREADID).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CLINICALINFORMATION) : null, EXTURL_CLINICALINFORMATION, 1);
        ourClinicalInformation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CLINICALINFORMATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CLINICALINFORMATION).iterator().next() : null, ClinicalInformationDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MESSAGESEGMENT) : null, EXTURL_MESSAGESEGMENT, 1);
        ourMessageSegment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MESSAGESEGMENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MESSAGESEGMENT).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONTYPE) : null, EXTURL_CARECOMMUNICATIONTYPE, 1);
        // Coded extensions go through getValueFromObjectInBoundCode with the value set's binder
        // instead of getValueFromObject, so that the result is a BoundCodeDt that can resolve its
        // enum.
        ourCareCommunicationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CARECOMMUNICATIONTYPE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONTYPE).iterator().next() : null, CareCommunicationType.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUSDETAILS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HANDLEDCOMMENT) : null, EXTURL_HANDLEDCOMMENT, 1);
        ourHandledComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_HANDLEDCOMMENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HANDLEDCOMMENT).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL) : null, EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL, 1);
        ourStructuredSpecificSenderInternal = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL).iterator().next() : null, StructuredSpecificSenderInternalDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRUCTUREDSPECIFICRECIPIENT) : null, EXTURL_STRUCTUREDSPECIFICRECIPIENT, 1);
        ourStructuredSpecificRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRUCTUREDSPECIFICRECIPIENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRUCTUREDSPECIFICRECIPIENT).iterator().next() : null, StructuredSpecificRecipientDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SPECIFICSENDER) : null, EXTURL_SPECIFICSENDER, 1);
        ourSpecificSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SPECIFICSENDER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SPECIFICSENDER).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SPECIFICRECIPIENT) : null, EXTURL_SPECIFICRECIPIENT, 1);
        ourSpecificRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SPECIFICRECIPIENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SPECIFICRECIPIENT).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONSTATUS) : null, EXTURL_CARECOMMUNICATIONSTATUS, 1);
        // Loaded the same way as the type code, but bound to CareCommunicationStatus.
        ourCareCommunicationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CARECOMMUNICATIONSTATUS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CARECOMMUNICATIONSTATUS).iterator().next() : null, CareCommunicationStatus.VALUESET_BINDER);
        // Standard elements are read by plain key. The identifier key can hold any number of
        // entries and is converted to a list of IdentifierDt.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
        // Single standard elements may arrive either as a bare value or as a list. A list is
        // checked against a limit of 1, then its element 0 is used, and an empty list would make
        // get(0) throw IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("category"), "category", 1);
        ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("category") instanceof List
                ? ((List<?>)valueMap.get("category")).get(0) : valueMap.get("category"), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("sender") instanceof List
                ? ((List<?>)valueMap.get("sender")).get(0) : valueMap.get("sender"), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"), "recipient", 1);
        ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("recipient") instanceof List
                ? ((List<?>)valueMap.get("recipient")).get(0) : valueMap.get("recipient"), ResourceReferenceDt.class, this);
        // The payload map is converted to the nested _Payload type, which holds the content as a
        // string.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"), "payload", 1);
        ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("payload") instanceof List
                ? ((List<?>)valueMap.get("payload")).get(0) : valueMap.get("payload"), _Payload.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // The status is converted with the standard CommunicationRequestStatusEnum binder, not
        // with a Cura value set.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List
                ? ((List<?>)valueMap.get("status")).get(0) : valueMap.get("status"), CommunicationRequestStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("requestedOn"), "requestedOn", 1);
        ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("requestedOn") instanceof List
                ? ((List<?>)valueMap.get("requestedOn")).get(0) : valueMap.get("requestedOn"), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("subject") instanceof List
                ? ((List<?>)valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("priority"), "priority", 1);
        // Priority is a CodeableConcept, so it uses the bound-codeable-concept converter with the
        // CareCommunicationPriority binder.
        ourPriority = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get("priority") instanceof List
                ? ((List<?>)valueMap.get("priority")).get(0) : valueMap.get("priority"), CareCommunicationPriority.VALUESET_BINDER);

        // This runs last. It gets the full list of extension URLs already handled above, so only
        // extensions whose URL is not in the list are treated as unknown. A new extension field
        // must add its URL here as well.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CARECOMMUNICATIONSUBJECT, EXTURL_SENT, EXTURL_TOPICID, EXTURL_PREVIOUSMESSAGESEGMENTS, EXTURL_ATTACHMENTSEGMENTS, EXTURL_ATTACHMENTS, EXTURL_LINKATTACHMENTS, EXTURL_CONSENTTYPE, EXTURL_CONSENTPROXYNAME, EXTURL_CARECOMMUNICATIONTHREADID, EXTURL_CLINICALINFORMATION, EXTURL_MESSAGESEGMENT, EXTURL_CARECOMMUNICATIONTYPE, EXTURL_STATUSDETAILS, EXTURL_HANDLEDCOMMENT, EXTURL_STRUCTUREDSPECIFICSENDERINTERNAL, EXTURL_STRUCTUREDSPECIFICRECIPIENT, EXTURL_SPECIFICSENDER, EXTURL_SPECIFICRECIPIENT, EXTURL_CARECOMMUNICATIONSTATUS), valueMap);
    }

    /**
     * Reads through _getSubject, so an empty subject reference is created and stored when none
     * exists. The result is the reference's IdDt.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes into the lazily created subject reference, so it works even before any subject is
     * set.
     */
    @Override
    public void setPatientReference(IdDt reference) {
        _getSubject().setReference(reference);
    }

    /**
     * Maps a search field name to the string values this resource holds for it. Dotted names are
     * passed to the nested datatypes with their first segment removed. An unknown field yields an
     * empty list, and blank results are filtered out at the end.
     */
    public List<String> getFieldValuesForSearchParam(String field) {
        final List<String> result = new ArrayList<>();

        switch (field) {
            case "_id":
                // A resource without an id adds nothing. Otherwise the full id value is added.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            // Each coding gives system|code. For an example, system "s" with code "c" gives "s|c".
            case "category":
                if (ourCategory != null) {
                    for (CodingDt coding : ourCategory.getCoding()) {
                        final String currSystem = coding.getSystem();
                        result.add(currSystem + "|" + coding.getCode());
                        // With a null system, string concatenation first adds "null|c". The extra
                        // "|c" entry then lets a search that gives only a code match.
                        if (currSystem == null) { // Empty system argument in search params is equal to "search by code only"
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Each identifier gives its system and value joined by "|". No extra code-only entry
            // is added here for a null system.
            case "identifier":
                if (ourIdentifier != null) {
                    for (IdentifierDt identifier : ourIdentifier) {
                        result.add(identifier.getSystem() + "|" + identifier.getValue());
                    }
                }
                break;
            // "subject" and "patient" both return the subject's reference value, which matches the
            // PatientAware accessors.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    result.add(ourSubject.getReference().getValue());
                }
                break;
            case "sender":
                if (ourSender != null) {
                    result.add(ourSender.getReference().getValue());
                }
                break;
            case "careCommunicationThreadId":
                if (ourCareCommunicationThreadId != null) {
                    result.add(ourCareCommunicationThreadId.toString());
                }
                break;
            case "sent":
                if (ourSent != null) {
                    result.add(ourSent.getValueAsString());
                }
                break;
            case "requestedOn":
                if (ourRequestedOn != null) {
                    result.add(ourRequestedOn.getValueAsString());
                }
                break;
            case "recipient":
                if (ourRecipient != null) {
                    result.add(ourRecipient.getReference().getValue());
                }
                break;
            case "messageSegment":
                if (ourMessageSegment != null) {
                    result.add(ourMessageSegment.getReference().getValue());
                }
                break;
            // These five internal-sender fields are passed on without their first segment. For an
            // example, "structuredSpecificSenderInternal.careComCareTeamInternal.name" becomes
            // "careComCareTeamInternal.name". The case of "Organization" in two keys must match
            // the exact search names.
            case "structuredSpecificSenderInternal.careComCareTeamInternal.organization":
            case "structuredSpecificSenderInternal.careComPractitionerInternal.Organization":
            case "structuredSpecificSenderInternal.careComCareTeamInternal.name":
            case "structuredSpecificSenderInternal.careComPractitionerInternal.name":
            case "structuredSpecificSenderInternal.careComPractitionerInternal.code":
                if (ourStructuredSpecificSenderInternal != null) {
                    result.addAll(ourStructuredSpecificSenderInternal.getFieldValuesForSearchParam(field.substring(field.indexOf(".") + 1)));
                }
                break;
            // Handled like the sender cases.
            // "structuredSpecificRecipient.careComPractitioner.code" is passed on as
            // "careComPractitioner.code".
            case "structuredSpecificRecipient.careComCareTeam.organization":
            case "structuredSpecificRecipient.careComPractitioner.Organization":
            case "structuredSpecificRecipient.careComCareTeam.name":
            case "structuredSpecificRecipient.careComPractitioner.name":
            case "structuredSpecificRecipient.careComPractitioner.code":
                if (ourStructuredSpecificRecipient != null) {
                    result.addAll(ourStructuredSpecificRecipient.getFieldValuesForSearchParam(field.substring(field.indexOf(".") + 1)));
                }
                break;
            // Coded fields give only the code string from getValue, with no system.
            case "careCommunicationType":
                if (ourCareCommunicationType != null) {
                    result.add(ourCareCommunicationType.getValue());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    result.add(ourStatus.getValue());
                }
                break;
            case "careCommunicationSubject":
                if (ourCareCommunicationSubject != null) {
                    result.add(ourCareCommunicationSubject.toString());
                }
                break;
            case "topicID":
                if (ourTopicID != null) {
                    result.add(ourTopicID.toString());
                }
                break;
            case "statusDetails":
                if (ourStatusDetails != null) {
                    result.add(ourStatusDetails.toString());
                }
                break;
            case "handledComment":
                if (ourHandledComment != null) {
                    result.add(ourHandledComment.toString());
                }
                break;
            // For an example, "clinicalInformation.text" is passed on as "text".
            case "clinicalInformation.signedBy":
            case "clinicalInformation.signedByRole":
            case "clinicalInformation.text":
                if (ourClinicalInformation != null) {
                    result.addAll(ourClinicalInformation.getFieldValuesForSearchParam(field.substring(field.indexOf(".") + 1)));
                }
                break;
            // Each attachment's values for the sub-field are collected, so a resource with three
            // attachments can give up to three titles.
            case "attachments.title":
            case "attachments.contentType":
            case "attachments.url":
            case "attachments.size":
            case "attachments.creation":
                if (ourAttachments != null) {
                    for(CuraAttachmentDt attachment : ourAttachments) {
                        result.addAll(attachment.getFieldValuesForSearchParam(field.substring(field.indexOf(".") + 1)));
                    }
                }
                break;
            case "specificSender":
                if (ourSpecificSender != null) {
                    result.add(ourSpecificSender.toString());
                }
                break;
            case "specificRecipient":
                if (ourSpecificRecipient != null) {
                    result.add(ourSpecificRecipient.toString());
                }
                break;
            case "careCommunicationStatus":
                if (ourCareCommunicationStatus != null) {
                    result.add(ourCareCommunicationStatus.getValue());
                }
                break;
            // Handled the same way as category, including the extra code-only entry for a coding
            // with no system.
            case "priority":
                if (ourPriority != null) {
                    for (CodingDt coding : ourPriority.getCoding()) {
                        final String currSystem = coding.getSystem();
                        result.add(currSystem + "|" + coding.getCode());
                        if (currSystem == null) { // Empty system argument in search params is equal to "search by code only"
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Each previous segment adds its raw reference value, one entry per list element.
            case "previousMessageSegments":
                if (ourPreviousMessageSegments != null) {
                    for (ResourceReferenceDt prevSegment : ourPreviousMessageSegments) {
                        result.add(prevSegment.getReference().getValue());
                    }
                }
                break;
            case "attachmentSegments":
                if (ourAttachmentSegments != null) {
                    for (ResourceReferenceDt attSegment : ourAttachmentSegments) {
                        result.add(attSegment.getReference().getValue());
                    }
                }
                break;
            // Consent type is a single coding, so at most two entries are added: system|code and,
            // when the system is null, |code.
            case "consentType":
                if (ourConsentType != null) {
                    final String currSystem = ourConsentType.getSystem();
                    result.add(currSystem + "|" + ourConsentType.getCode());
                    if (currSystem == null) { // Empty system argument in search params is equal to "search by code only"
                        result.add("|" + ourConsentType.getCode());
                    }
                }
                break;
            case "consentProxyName":
                if (ourConsentProxyName != null) {
                    result.add(ourConsentProxyName.toString());
                }
                break;
            // Each link attachment is asked for the sub-field after "linkAttachments.", and all
            // the results are combined.
            case "linkAttachments.title":
            case "linkAttachments.linkUrl":
            case "linkAttachments.identifier":
                if (ourLinkAttachments != null) {
                    for(CareCommunicationLinkAttachmentDt linkAttachment : ourLinkAttachments) {
                        result.addAll(linkAttachment.getFieldValuesForSearchParam(field.substring(field.indexOf(".") + 1)));
                    }
                }
                break;
            // Unlike the other nested cases, the full dotted name is passed, because _Payload
            // matches "payload.content" itself.
            case "payload.content":
                if (ourPayload != null) {
                    result.addAll(ourPayload.getFieldValuesForSearchParam(field));
                }
                break;
        }

        // Removes every null, every literal "null" and every empty string. A "system|code" entry
        // built from a null part still contains "null" as part of the text, so it is kept.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * Wraps this resource in its MedcomCareCommunicationComReq wrapper, passing this instance to
     * the constructor.
     */
    @Override
    public MedcomCareCommunicationComReq wrap() {
        return new MedcomCareCommunicationComReq(this);
    }

    /**
     * Every inherited accessor from here on throws UnsupportedOperationException. They cover
     * elements that are replaced with other types or cardinalities, or blocked with max = 0, so
     * callers must use the underscore accessors.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replaced by _getCategory, which returns the stored category and creates it if missing.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The recipient is a single reference here, so the parent's list-based add method is not
     * supported.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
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

    /**
     * Use _getSender instead. It returns the reference declared to point at a Cura organization.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getSubject or getPatientReference, both of which read the same subject field.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The payload holds at most one _Payload, so adding parent Payload entries is not supported.
     */
    @Override
    @Deprecated
    public CommunicationRequest addPayload(CommunicationRequest.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers are replaced as a list through _setIdentifier instead.
     */
    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All three requestedOn setters throw. Use _setRequestedOn, or edit the DateTimeDt returned by
     * _getRequestedOn.
     */
    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw. The status is set by replacing or editing the bound code from
     * _getStatus.
     */
    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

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

    /**
     * The parent returns the status as a string. Read _getStatus().getValue() instead.
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read the date through _getRequestedOn instead.
     */
    @Override
    @Deprecated
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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

    /**
     * Equality is based only on the id. Two resources with the same id are equal whatever their
     * field values, and an instance without an id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The getClass check keeps subclasses and parent CommunicationRequest instances from ever
        // being equal to this type.
        if (obj == null || getClass() != obj.getClass() || getId().isEmpty())
            return false;

        MedcomCareCommunicationComReqFHIR compareTo = (MedcomCareCommunicationComReqFHIR)obj;

        return Objects.equals(getId(), compareTo.getId());
    }

    /**
     * Hashes the id only, consistent with equals. An id set or changed after the object is put
     * into a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() { return Objects.hashCode(getId()); }
}
