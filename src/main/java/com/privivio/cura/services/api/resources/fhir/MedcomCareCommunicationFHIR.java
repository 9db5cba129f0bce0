/*
 * Models a received care communication as a subclass of the HAPI FHIR DSTU2 Communication
 * resource. Several parent elements are replaced with profile-specific ones, five are blocked
 * outright, and fourteen extension-backed elements are added. Data comes in through
 * setValuesFromMap, which reads core elements by plain key and extensions by URL from a
 * multi-valued extension map. It goes out through the lazily creating underscore accessors, the
 * search-value extractor getFieldValuesForSearchParam and the wrap method. Many of the parent's
 * own accessors are overridden to throw, so callers must use the underscore get/set pairs that
 * share the protected fields. Equality and hashing depend only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificRecipientDt;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificSenderDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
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
 * Represent a received CareCommunication
 **/
@Description("Represent a received CareCommunication")
@ResourceDef(name = MedcomCareCommunicationFHIR.FHIR_NAME, profile = MedcomCareCommunicationFHIR.FHIR_PROFILE, id = MedcomCareCommunicationFHIR.FHIR_ID)
public class MedcomCareCommunicationFHIR extends Communication implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunication";
    public static final String FHIR_ID = "MedcomCareCommunication";

    /**
     * Leaves every field null. Each field is created on first use by its underscore getter or is
     * assigned by setValuesFromMap.
     */
    public MedcomCareCommunicationFHIR() {
        super();
    }

    /**
     * Reports empty only when the inherited content is empty and every field declared here is
     * empty as well. ElementUtil.isEmpty treats a null field, an empty list and an element without
     * a value alike as empty. So a field created by a lazy getter but never given a value does not
     * make the resource count as populated. Any new field must also be added to this list, or a
     * resource holding only that field would count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                this.ourPriority,
                this.ourCareCommunicationSubject,
                this.ourSenderDetails,
                this.ourTopicID,
                this.ourMessageSegment,
                this.ourPreviousMessageSegments,
                this.ourAttachments,
                this.ourCareCommunicationThreadId,
                this.ourCareCommunicationStatus,
                this.ourCareCommunicationType,
                this.ourStructuredSpecificSender,
                this.ourStructuredSpecificRecipient,
                this.ourSpecificSender,
                this.ourSpecificRecipient,
                this.ourIdentifier,
                this.ourCategory,
                this.ourSender,
                this.ourRecipient,
                this.ourPayload,
                this.ourSent,
                this.ourReceived,
                this.ourSubject);
    }

    /**
     * Collects populated child elements of the requested type from the fields listed here and no
     * others. The list mirrors the one in isEmpty, so the two must be edited together when a field
     * is added or removed.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                this.ourPriority,
                this.ourCareCommunicationSubject,
                this.ourSenderDetails,
                this.ourTopicID,
                this.ourMessageSegment,
                this.ourPreviousMessageSegments,
                this.ourAttachments,
                this.ourCareCommunicationThreadId,
                this.ourCareCommunicationStatus,
                this.ourCareCommunicationType,
                this.ourStructuredSpecificSender,
                this.ourStructuredSpecificRecipient,
                this.ourSpecificSender,
                this.ourSpecificRecipient,
                this.ourIdentifier,
                this.ourCategory,
                this.ourSender,
                this.ourRecipient,
                this.ourPayload,
                this.ourSent,
                this.ourReceived,
                this.ourSubject);
    }

    @Child(name = "priority", type = CodeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "The priority of the care communication." +
                    " Only set for messages with the category regarding-referral.")
    @Extension(url = EXTURL_PRIORITY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CareCommunicationPriority> ourPriority;
    /**
     * Extension URL under which priority is both declared and looked up in setValuesFromMap. It is
     * also part of the known-URL list given to handleUnknownExtensions, so renaming it requires no
     * other change in this class.
     */
    public static final String EXTURL_PRIORITY = "http://curafhir.dk/x/MedcomCareCommunication/priority";
    public static final String FIELD_PRIORITY = "priority";

    /**
     * Free-text subject of the communication, held in an extension with at most one value.
     * setValuesFromMap enforces that limit before taking the first value.
     */
    @Child(name = "careCommunicationSubject", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "The subject of the CareCommunication describing" +
                    " in text what the CareCommunication concerns.")
    @Extension(url = EXTURL_CARECOMMUNICATIONSUBJECT, definedLocally = false, isModifier = false)
    protected StringDt ourCareCommunicationSubject;
    public static final String EXTURL_CARECOMMUNICATIONSUBJECT = "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject";
    public static final String FIELD_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";

    /**
     * Sender details as a structured custom datatype held in an extension. Search on
     * "senderDetails.identifier" and "senderDetails.name" is delegated to this element with its
     * prefix stripped.
     */
    @Child(name = "senderDetails", type = CuraSenderDetailsDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "Structured information about the sender used for debugging purposes.")
    @Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    protected CuraSenderDetailsDt ourSenderDetails;
    /**
     * Unlike most extension URLs here, this one has no MedcomCareCommunication path segment.
     */
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
    public static final String FIELD_SENDERDETAILS = "senderDetails";


    /**
     * Optional topic identifier held in an extension. getFieldValuesForSearchParam exposes it as
     * the single value for "topicID".
     */
    @Child(name = "topicID", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "The topic id used to group messages together.")
    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    protected StringDt ourTopicID;
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String FIELD_TOPICID = "topicID";


    /**
     * Required reference (min 1) to the message segment resource of this message. It is stored as
     * a ResourceReferenceDt inside an extension, and the declared type restricts it to
     * MedcomCareCommunicationMessageSegmentFHIR. setValuesFromMap does not check the minimum; it
     * only rejects more than one value.
     */
    @Child(name = "messageSegment", type = MedcomCareCommunicationMessageSegmentFHIR.class, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "The message segment for this message. "
                    + "Contains the textual content of the message and information about the author of the message.")
    @Extension(url = EXTURL_MESSAGESEGMENT, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourMessageSegment;
    public static final String EXTURL_MESSAGESEGMENT = "http://curafhir.dk/x/MedcomCareCommunication/messageSegment";
    public static final String FIELD_MESSAGESEGMENT = "messageSegment";


    /**
     * Unbounded list of references to earlier message segments in the same thread.
     * setValuesFromMap passes the whole extension collection here rather than only its first item.
     */
    @Child(name = "previousMessageSegments", type = MedcomCareCommunicationMessageSegmentFHIR.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "",
            value = "The message segments previously received and sent in" +
                    " the message thread this CareCommunication is a part of.")
    @Extension(url = EXTURL_PREVIOUSMESSAGESEGMENTS, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourPreviousMessageSegments;
    public static final String EXTURL_PREVIOUSMESSAGESEGMENTS = "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments";
    public static final String FIELD_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";


    /**
     * Unbounded list of references to attachment segment resources. Like previousMessageSegments,
     * it is read as a collection and has no size check.
     */
    @Child(name = "attachments", type = MedcomCareCommunicationAtchSegFHIR.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "",
            value = "The attachments related to this communication" +
                    " and previous communications in the message thread.")
    @Extension(url = EXTURL_ATTACHMENTS, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourAttachments;
    public static final String EXTURL_ATTACHMENTS = "http://curafhir.dk/x/MedcomCareCommunication/attachments";
    public static final String FIELD_ATTACHMENTS = "attachments";


    /**
     * Required thread id used for grouping. It is read from a single-valued extension and searched
     * as "careCommunicationThreadId".
     */
    @Child(name = "careCommunicationThreadId", type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "An internal id used to group all CareCommunication messages in a message thread together.")
    @Extension(url = EXTURL_CARECOMMUNICATIONTHREADID, definedLocally = false, isModifier = false)
    protected StringDt ourCareCommunicationThreadId;
    public static final String EXTURL_CARECOMMUNICATIONTHREADID = "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId";
    public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";


    /**
     * Required status code bound to the CareCommunicationStatus value set. It is an extension and
     * is separate from the parent's status element, which is blocked further down.
     */
    @Child(name = "careCommunicationStatus", type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "The status of the message. Initially new " +
                    "but can become corrected or cancelled based on subsequent messages.")
    @Extension(url = EXTURL_CARECOMMUNICATIONSTATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CareCommunicationStatus> ourCareCommunicationStatus;
    public static final String EXTURL_CARECOMMUNICATIONSTATUS = "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus";
    public static final String FIELD_CARECOMMUNICATIONSTATUS = "careCommunicationStatus";


    /**
     * Required type code bound to the CareCommunicationType value set, held in an extension.
     */
    @Child(name = "careCommunicationType", type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "The type of CareCommunication, e.g. new, reply, correction...")
    @Extension(url = EXTURL_CARECOMMUNICATIONTYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CareCommunicationType> ourCareCommunicationType;
    public static final String EXTURL_CARECOMMUNICATIONTYPE = "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType";
    public static final String FIELD_CARECOMMUNICATIONTYPE = "careCommunicationType";


    /**
     * Structured description of a specific sender. Search names beginning with
     * "structuredSpecificSender." are delegated to it after the 25-character prefix is removed.
     */
    @Child(name = "structuredSpecificSender", type = StructuredSpecificSenderDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "Information of a specific sender of this message")
    @Extension(url = EXTURL_STRUCTUREDSPECIFICSENDER, definedLocally = false, isModifier = false)
    protected StructuredSpecificSenderDt ourStructuredSpecificSender;
    public static final String EXTURL_STRUCTUREDSPECIFICSENDER = "http://curafhir.dk/x/structuredSpecificSender";
    public static final String FIELD_STRUCTUREDSPECIFICSENDER = "structuredSpecificSender";


    /**
     * Structured description of a specific recipient. Search names beginning with
     * "structuredSpecificRecipient." are delegated to it after the 28-character prefix is removed.
     */
    @Child(name = "structuredSpecificRecipient", type = StructuredSpecificRecipientDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "Information of a specific recipient of this message")
    @Extension(url = EXTURL_STRUCTUREDSPECIFICRECIPIENT, definedLocally = false, isModifier = false)
    protected StructuredSpecificRecipientDt ourStructuredSpecificRecipient;
    public static final String EXTURL_STRUCTUREDSPECIFICRECIPIENT = "http://curafhir.dk/x/structuredSpecificRecipient";
    public static final String FIELD_STRUCTUREDSPECIFICRECIPIENT = "structuredSpecificRecipient";


    /**
     * Text form of the specific sender. Nothing shown here derives it from the structured sender;
     * it is read on its own from its extension.
     */
    @Child(name = "specificSender", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "A textual representation of the specific sender, based on StructuredSpecificSender")
    @Extension(url = EXTURL_SPECIFICSENDER, definedLocally = false, isModifier = false)
    protected StringDt ourSpecificSender;
    public static final String EXTURL_SPECIFICSENDER = "http://curafhir.dk/x/MedcomCareCommunication/specificSender";
    public static final String FIELD_SPECIFICSENDER = "specificSender";


    /**
     * Text form of the specific recipient, read on its own from its extension in the same way as
     * specificSender.
     */
    @Child(name = "specificRecipient", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "",
            value = "A textual representation of the specific recipient, based on StructuredSpecificRecipient")
    @Extension(url = EXTURL_SPECIFICRECIPIENT, definedLocally = false, isModifier = false)
    protected StringDt ourSpecificRecipient;
    public static final String EXTURL_SPECIFICRECIPIENT = "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient";
    public static final String FIELD_SPECIFICRECIPIENT = "specificRecipient";


    /**
     * Identifiers associated with this CareCommunication. This includes fhir id's in the original message, message id etc..
     */
    @Child(name = "identifier", type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 1, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "",
            value = "Identifiers associated with this CareCommunication. This includes fhir id's in the original message, message id etc..")
    protected List<IdentifierDt> ourIdentifier;
    /**
     * Map key used for the identifiers. These are read as a list with no size check, in line with
     * the unlimited maximum; a null system produces a search value beginning with "null|".
     */
    public static final String FIELD_IDENTIFIER = "identifier";


    /**
     * The area within the health sector the message concerns
     */
    @Child(name = "category", type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "The area within the health sector the message concerns")
    protected CodeableConceptDt ourCategory;
    /**
     * Map key for the category. A list value is accepted when it holds no more than one item, and
     * then only its first item is used.
     */
    public static final String FIELD_CATEGORY = "category";


    /**
     * Organization from which the CareCommunication was sent
     */
    @Child(name = "sender", type = {CuraExternalOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "Organization from which the CareCommunication was sent")
    protected ResourceReferenceDt ourSender;
    /**
     * Map key for the sender organisation reference. REPLACE_PARENT on the field swaps out the
     * parent's sender element so that it points to CuraExternalOrganizationFHIR.
     */
    public static final String FIELD_SENDER = "sender";


    /**
     * The organisation specified as the recipient of the message
     */
    @Child(name = "recipient", type = {CuraExternalOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "The organisation specified as the recipient of the message")
    protected ResourceReferenceDt ourRecipient;
    /**
     * Map key for the recipient. The parent allows many recipients, but this profile narrows it to
     * exactly one.
     */
    public static final String FIELD_RECIPIENT = "recipient";


    /**
     * Payload of a CareCommunication
     */
    @Child(name = "payload", type = {_Payload.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "",
            value = "The content of the message in html format.")
    protected _Payload ourPayload;
    /**
     * Map key for the payload, which becomes a single _Payload block in place of the parent's
     * repeating payload list.
     */
    public static final String FIELD_PAYLOAD = "payload";


    /**
     * The time when this communication was sent.
     */
    @Child(name = "sent", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;
    /**
     * Map key for the sent time, required by this profile.
     */
    public static final String FIELD_SENT = "sent";


    /**
     * The time when this communication was received.
     */
    @Child(name = "received", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when this communication was received.")
    protected DateTimeDt ourReceived;
    /**
     * Map key for the optional received time.
     */
    public static final String FIELD_RECEIVED = "received";


    /**
     * The citizen who was the focus of this communication.
     */
    @Child(name = "subject", type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The citizen who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;
    /**
     * Map key for the subject reference to the citizen. getPatientReference and
     * setPatientReference read and write this element.
     */
    public static final String FIELD_SUBJECT = "subject";


    /**
     * Parent elements that are not allowed in this profile.
     */
    @Deprecated
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourEncounter;

    /**
     * Like encounter above, these parent elements are replaced with a maximum of zero, which
     * removes them from this profile's model. No accessor here reads or writes them.
     */
    @Deprecated
    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourMedium;

    @Deprecated
    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourReason;

    @Deprecated
    @Child(name = "requestDetail", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourRequestDetail;

    /**
     * Blocks the parent's status element; careCommunicationStatus carries the status instead.
     */
    @Deprecated
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourStatus;


    /**
     * Creates the priority code on first call with the value-set binder attached. Calling the
     * getter therefore makes the field non-null, but it still counts as empty until a code is set.
     */
    public BoundCodeDt<CareCommunicationPriority> _getPriority() {
        if (ourPriority == null) {
            ourPriority = new BoundCodeDt<>(CareCommunicationPriority.VALUESET_BINDER);
        }
        return ourPriority;
    }

    /**
     * Replaces the field and returns this for chaining. Passing null clears it, and the next
     * getter call creates a fresh empty code.
     */
    public MedcomCareCommunicationFHIR _setPriority(final BoundCodeDt<CareCommunicationPriority> theValue) {
        ourPriority = theValue;
        return this;
    }

    /**
     * Lazily creates an empty string element, following the same pattern as every other underscore
     * getter in this class.
     */
    public StringDt _getCareCommunicationSubject() {
        if (ourCareCommunicationSubject == null) {
            ourCareCommunicationSubject = new StringDt();
        }
        return ourCareCommunicationSubject;
    }

    public MedcomCareCommunicationFHIR _setCareCommunicationSubject(final StringDt theValue) {
        ourCareCommunicationSubject = theValue;
        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    public MedcomCareCommunicationFHIR _setSenderDetails(final CuraSenderDetailsDt theValue) {
        ourSenderDetails = theValue;
        return this;
    }

    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    public MedcomCareCommunicationFHIR _setTopicID(final StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }

    /**
     * Returns the message segment reference, creating an empty one first if needed. Callers can
     * then set its reference in place without a separate setter call.
     */
    public ResourceReferenceDt _getMessageSegment() {
        if (ourMessageSegment == null) {
            ourMessageSegment = new ResourceReferenceDt();
        }
        return ourMessageSegment;
    }

    public MedcomCareCommunicationFHIR _setMessageSegment(final ResourceReferenceDt theValue) {
        ourMessageSegment = theValue;
        return this;
    }

    /**
     * Returns the live list, creating an empty ArrayList on first use. Items added through this
     * list become part of the resource directly.
     */
    public List<ResourceReferenceDt> _getPreviousMessageSegments() {
        if (ourPreviousMessageSegments == null) {
            ourPreviousMessageSegments = new ArrayList<>();
        }
        return ourPreviousMessageSegments;
    }

    /**
     * Stores the given list itself, so later changes to that list through the caller's handle show
     * up here.
     */
    public MedcomCareCommunicationFHIR _setPreviousMessageSegments(final List<ResourceReferenceDt> theValue) {
        ourPreviousMessageSegments = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getAttachments() {
        if (ourAttachments == null) {
            ourAttachments = new ArrayList<>();
        }
        return ourAttachments;
    }

    public MedcomCareCommunicationFHIR _setAttachments(final List<ResourceReferenceDt> theValue) {
        ourAttachments = theValue;
        return this;
    }

    public StringDt _getCareCommunicationThreadId() {
        if (ourCareCommunicationThreadId == null) {
            ourCareCommunicationThreadId = new StringDt();
        }
        return ourCareCommunicationThreadId;
    }

    public MedcomCareCommunicationFHIR _setCareCommunicationThreadId(final StringDt theValue) {
        ourCareCommunicationThreadId = theValue;
        return this;
    }

    /**
     * Creates the status code bound to CareCommunicationStatus on first call. Writing through the
     * returned object changes the stored field.
     */
    public BoundCodeDt<CareCommunicationStatus> _getCareCommunicationStatus() {
        if (ourCareCommunicationStatus == null) {
            ourCareCommunicationStatus = new BoundCodeDt<>(CareCommunicationStatus.VALUESET_BINDER);
        }
        return ourCareCommunicationStatus;
    }

    public MedcomCareCommunicationFHIR _setCareCommunicationStatus(final BoundCodeDt<CareCommunicationStatus> theValue) {
        ourCareCommunicationStatus = theValue;
        return this;
    }

    public BoundCodeDt<CareCommunicationType> _getCareCommunicationType() {
        if (ourCareCommunicationType == null) {
            ourCareCommunicationType = new BoundCodeDt<>(CareCommunicationType.VALUESET_BINDER);
        }
        return ourCareCommunicationType;
    }

    public MedcomCareCommunicationFHIR _setCareCommunicationType(final BoundCodeDt<CareCommunicationType> theValue) {
        ourCareCommunicationType = theValue;
        return this;
    }

    public StructuredSpecificSenderDt _getStructuredSpecificSender() {
        if (ourStructuredSpecificSender == null) {
            ourStructuredSpecificSender = new StructuredSpecificSenderDt();
        }
        return ourStructuredSpecificSender;
    }

    public MedcomCareCommunicationFHIR _setStructuredSpecificSender(final StructuredSpecificSenderDt theValue) {
        ourStructuredSpecificSender = theValue;
        return this;
    }

    public StructuredSpecificRecipientDt _getStructuredSpecificRecipient() {
        if (ourStructuredSpecificRecipient == null) {
            ourStructuredSpecificRecipient = new StructuredSpecificRecipientDt();
        }
        return ourStructuredSpecificRecipient;
    }

    public MedcomCareCommunicationFHIR _setStructuredSpecificRecipient(final StructuredSpecificRecipientDt theValue) {
        ourStructuredSpecificRecipient = theValue;
        return this;
    }

    public StringDt _getSpecificSender() {
        if (ourSpecificSender == null) {
            ourSpecificSender = new StringDt();
        }
        return ourSpecificSender;
    }

    public MedcomCareCommunicationFHIR _setSpecificSender(final StringDt theValue) {
        ourSpecificSender = theValue;
        return this;
    }

    public StringDt _getSpecificRecipient() {
        if (ourSpecificRecipient == null) {
            ourSpecificRecipient = new StringDt();
        }
        return ourSpecificRecipient;
    }

    public MedcomCareCommunicationFHIR _setSpecificRecipient(final StringDt theValue) {
        ourSpecificRecipient = theValue;
        return this;
    }

    /**
     * Returns the identifier list, creating it if absent. addIdentifier and getIdentifier
     * inherited from the parent throw, so this is the way to add identifiers.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public MedcomCareCommunicationFHIR _setIdentifier(final List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Returns the single category element. The parent's getCategory and setCategory throw, so this
     * pair replaces them.
     */
    public CodeableConceptDt _getCategory() {
        if (ourCategory == null) {
            ourCategory = new CodeableConceptDt();
        }
        return ourCategory;
    }

    public MedcomCareCommunicationFHIR _setCategory(final CodeableConceptDt theValue) {
        ourCategory = theValue;
        return this;
    }

    /**
     * Returns the sender reference, creating it empty if absent. The parent's getSender and
     * setSender throw.
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public MedcomCareCommunicationFHIR _setSender(final ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    /**
     * Returns the single recipient reference. The parent's list-based addRecipient, getRecipient
     * and setRecipient all throw.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public MedcomCareCommunicationFHIR _setRecipient(final ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * Returns the nested _Payload, creating it if absent. Its content is reached through
     * _getContent, since the inherited getContent throws.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public MedcomCareCommunicationFHIR _setPayload(final _Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * Returns the sent time element, creating an empty one if absent. The parent's date-based sent
     * accessors throw, so precision is set on this element directly.
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public MedcomCareCommunicationFHIR _setSent(final DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    public MedcomCareCommunicationFHIR _setReceived(final DateTimeDt theValue) {
        ourReceived = theValue;
        return this;
    }

    /**
     * Returns the subject reference, creating it if absent. Both patient-reference methods go
     * through this getter, so reading the patient reference on a fresh instance leaves an empty
     * subject behind.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedcomCareCommunicationFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Populates every field from a generic map of parsed values. Core elements are read by their
     * FIELD_ keys, and extensions are read by URL from a MultiValuedMap stored under the
     * "extension" key. Each single-valued element is first passed to validateMaxSizeOfList with a
     * limit of one and then converted from its first value. Each assignment replaces the previous
     * field value, so a key missing from the map produces whatever the helper returns for null.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {

        // The id and contained resources are set first. Every later conversion receives this same
        // resource as its parent argument, after the contained list is already in place.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is cast to a MultiValuedMap keyed by extension URL, with possibly
        // several values per URL. When it is absent, every extension lookup below passes null
        // instead.
        final boolean isExtensionSet = valueMap.get("extension") != null;
        final MultiValuedMap<String, Object> extensionMap = isExtensionSet ? (MultiValuedMap<String, Object>) valueMap.get("extension") : null;

        // Rejects more than one priority extension value. The conversion then takes the first
        // value from the collection, or null when the URL is missing, and builds a code bound to
        // the priority value set.
        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_PRIORITY) : null,
                EXTURL_PRIORITY, 1);
        this.ourPriority = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_PRIORITY) ? extensionMap.get(EXTURL_PRIORITY).iterator().next() : null,
                CareCommunicationPriority.VALUESET_BINDER);

        // Same check-then-first-value sequence as priority, but converted to a StringDt through
        // the generic helper, which also receives the whole map and this resource.
        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_CARECOMMUNICATIONSUBJECT) : null,
                EXTURL_CARECOMMUNICATIONSUBJECT, 1);
        this.ourCareCommunicationSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_CARECOMMUNICATIONSUBJECT) ? extensionMap.get(EXTURL_CARECOMMUNICATIONSUBJECT).iterator().next() : null, StringDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_SENDERDETAILS) : null,
                EXTURL_SENDERDETAILS, 1);
        this.ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_SENDERDETAILS) ? extensionMap.get(EXTURL_SENDERDETAILS).iterator().next() : null, CuraSenderDetailsDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_TOPICID) : null,
                EXTURL_TOPICID, 1);
        this.ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_TOPICID) ? extensionMap.get(EXTURL_TOPICID).iterator().next() : null, StringDt.class,
                this);

        // The message segment is limited to one value and converted to a reference. A missing
        // extension yields a null lookup value, even though the element is declared required.
        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_MESSAGESEGMENT) : null,
                EXTURL_MESSAGESEGMENT, 1);
        this.ourMessageSegment = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_MESSAGESEGMENT) ? extensionMap.get(EXTURL_MESSAGESEGMENT).iterator().next() : null, ResourceReferenceDt.class,
                this);

        // List-valued extensions pass the whole collection for the URL to
        // getValueFromObjectInList. No size check runs, matching the unlimited maximum.
        this.ourPreviousMessageSegments = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_PREVIOUSMESSAGESEGMENTS) ? extensionMap.get(EXTURL_PREVIOUSMESSAGESEGMENTS) : null,
                ResourceReferenceDt.class, this);

        this.ourAttachments = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                isExtensionSet
                        && extensionMap.containsKey(EXTURL_ATTACHMENTS)
                        ? extensionMap.get(EXTURL_ATTACHMENTS)
                        : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_CARECOMMUNICATIONTHREADID) : null,
                EXTURL_CARECOMMUNICATIONTHREADID, 1);
        this.ourCareCommunicationThreadId = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_CARECOMMUNICATIONTHREADID) ? extensionMap.get(EXTURL_CARECOMMUNICATIONTHREADID).iterator().next() : null, StringDt.class,
                this);

        // Status and type are both bound codes read the same way as priority, each through its own
        // value-set binder.
        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_CARECOMMUNICATIONSTATUS) : null,
                EXTURL_CARECOMMUNICATIONSTATUS, 1);
        this.ourCareCommunicationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_CARECOMMUNICATIONSTATUS) ? extensionMap.get(EXTURL_CARECOMMUNICATIONSTATUS).iterator().next() : null,
                CareCommunicationStatus.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_CARECOMMUNICATIONTYPE) : null,
                EXTURL_CARECOMMUNICATIONTYPE, 1);
        this.ourCareCommunicationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_CARECOMMUNICATIONTYPE) ? extensionMap.get(EXTURL_CARECOMMUNICATIONTYPE).iterator().next() : null,
                CareCommunicationType.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_STRUCTUREDSPECIFICSENDER) : null,
                EXTURL_STRUCTUREDSPECIFICSENDER, 1);
        this.ourStructuredSpecificSender = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_STRUCTUREDSPECIFICSENDER) ? extensionMap.get(EXTURL_STRUCTUREDSPECIFICSENDER).iterator().next() : null,
                StructuredSpecificSenderDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_STRUCTUREDSPECIFICRECIPIENT) : null,
                EXTURL_STRUCTUREDSPECIFICRECIPIENT, 1);
        this.ourStructuredSpecificRecipient = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_STRUCTUREDSPECIFICRECIPIENT) ? extensionMap.get(EXTURL_STRUCTUREDSPECIFICRECIPIENT).iterator().next() : null,
                StructuredSpecificRecipientDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_SPECIFICSENDER) : null,
                EXTURL_SPECIFICSENDER, 1);
        this.ourSpecificSender = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_SPECIFICSENDER) ? extensionMap.get(EXTURL_SPECIFICSENDER).iterator().next() : null, StringDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionSet ? extensionMap.get(EXTURL_SPECIFICRECIPIENT) : null,
                EXTURL_SPECIFICRECIPIENT, 1);
        this.ourSpecificRecipient = ValueFromObjectUtil.getValueFromObject(valueMap,
                isExtensionSet && extensionMap.containsKey(
                        EXTURL_SPECIFICRECIPIENT) ? extensionMap.get(EXTURL_SPECIFICRECIPIENT).iterator().next() : null, StringDt.class,
                this);

        // Identifiers come straight from the map under FIELD_IDENTIFIER and are converted as a
        // list without a size check.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                valueMap.get(FIELD_IDENTIFIER),
                IdentifierDt.class, this);

        // Core single-valued elements may arrive either as a bare value or as a list. The size
        // check rejects lists longer than one, and then the value or the list's first item is
        // converted. For example, a category given as a one-item list and one given as a bare map
        // produce the same result.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
        this.ourCategory = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_CATEGORY) instanceof List) ? ((List<Object>) valueMap.get(FIELD_CATEGORY)).get(0) : valueMap.get(FIELD_CATEGORY),
                CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_SENDER) instanceof List) ? ((List<Object>) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_RECIPIENT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_PAYLOAD) instanceof List) ? ((List<Object>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD),
                _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
        this.ourSent = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_SENT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT),
                DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        this.ourReceived = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_RECEIVED) instanceof List) ? ((List<Object>) valueMap.get(FIELD_RECEIVED)).get(0) : valueMap.get(FIELD_RECEIVED),
                DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                (valueMap.get(FIELD_SUBJECT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT),
                ResourceReferenceDt.class, this);

        // The final step passes the fourteen extension URLs handled above to
        // handleUnknownExtensions along with the raw map. A new extension field must have its URL
        // added to this list as well as to its own lookup.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays
                .asList(EXTURL_PRIORITY, EXTURL_CARECOMMUNICATIONSUBJECT, EXTURL_SENDERDETAILS, EXTURL_TOPICID, EXTURL_MESSAGESEGMENT,
                        EXTURL_PREVIOUSMESSAGESEGMENTS, EXTURL_ATTACHMENTS, EXTURL_CARECOMMUNICATIONTHREADID, EXTURL_CARECOMMUNICATIONSTATUS,
                        EXTURL_CARECOMMUNICATIONTYPE, EXTURL_STRUCTUREDSPECIFICSENDER, EXTURL_STRUCTUREDSPECIFICRECIPIENT,
                        EXTURL_SPECIFICSENDER, EXTURL_SPECIFICRECIPIENT), valueMap);

    }

    /**
     * Reads the subject reference through the lazy getter, so the result comes from an empty
     * reference rather than from a null subject when none was set.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes the id into the subject reference, creating the subject if it does not exist.
        _getSubject().setReference(id);
    }

    /**
     * Turns one search parameter name into the string values this resource holds for it, returning
     * an empty list for unknown names. Each case checks its field for null before reading it.
     * Unset values inside an existing element are dropped by the final removeAll.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> values = new ArrayList<>();

        switch (fieldName) {

            // "subject" and "patient" both resolve to the subject reference value.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;

            // Each identifier becomes "system|value". For example, system "urn:x" and value "42"
            // give "urn:x|42", while a null system gives "null|42" through Java string
            // concatenation.
            case "identifier":
                if (ourIdentifier != null) {
                    for (IdentifierDt x : ourIdentifier) {
                        values.add(x.getSystem() + "|" + x.getValue());
                    }
                }
                break;

            case "careCommunicationThreadId":
                if (ourCareCommunicationThreadId != null) {
                    values.add(ourCareCommunicationThreadId.toString());
                }
                break;

            case "messageSegment":
                if (ourMessageSegment != null) {
                    values.add(ourMessageSegment.getReference().getValue());
                }
                break;

            case "careCommunicationType":
                if (ourCareCommunicationType != null) {
                    values.add(ourCareCommunicationType.getValue());
                }
                break;

            case "priority":
                if (ourPriority != null) {
                    values.add(ourPriority.getValue());
                }
                break;

            // The first 14 characters, "senderDetails.", are removed, so "senderDetails.name" is
            // passed on as "name" to the sender details element.
            case "senderDetails.identifier":
            case "senderDetails.name":
                if (ourSenderDetails != null) {
                    values.addAll(ourSenderDetails.getFieldValuesForSearchParam(fieldName.substring(14)));
                }
                break;

            case "topicID":
                if (ourTopicID != null) {
                    values.add(ourTopicID.toString());
                }
                break;

            case "sender":
                if (ourSender != null) {
                    values.add(ourSender.getReference().getValue());
                }
                break;

            // Each coding yields "system|code". When the system is null, that first entry is the
            // text "null|code", and an extra "|code" entry is added as well. The final removeAll
            // does not strip "null|code", because it removes only the exact text "null".
            case "category":
                if (ourCategory != null) {
                    for (CodingDt coding : ourCategory.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "previousMessageSegments":
                if (ourPreviousMessageSegments != null) {
                    for (ResourceReferenceDt x : ourPreviousMessageSegments) {
                        values.add(x.getReference().getValue());
                    }
                }
                break;

            case "recipient":
                if (ourRecipient != null) {
                    values.add(ourRecipient.getReference().getValue());
                }
                break;

            case "careCommunicationStatus":
                if (ourCareCommunicationStatus != null) {
                    values.add(ourCareCommunicationStatus.getValue());
                }
                break;

            // Removing the 25-character "structuredSpecificSender." prefix passes, for example,
            // "careComCareTeam.organization" to the structured sender's own search method.
            case "structuredSpecificSender.careComCareTeam.organization":
            case "structuredSpecificSender.careComCareTeam.name":
                if (ourStructuredSpecificSender != null) {
                    values.addAll(ourStructuredSpecificSender.getFieldValuesForSearchParam(fieldName.substring(25)));
                }
                break;

            case "structuredSpecificSender.careComPractitioner.code":
            case "structuredSpecificSender.careComPractitioner.name":
            case "structuredSpecificSender.careComPractitioner.Organization":
                if (ourStructuredSpecificSender != null) {
                    values.addAll(ourStructuredSpecificSender.getFieldValuesForSearchParam(fieldName.substring(25)));
                }
                break;

            // Here the full name, not a stripped one, is passed to the payload, whose switch
            // matches "payload.content" directly.
            case "payload.content":
                if (ourPayload != null) {
                    values.addAll(ourPayload.getFieldValuesForSearchParam(fieldName));
                }
                break;

            case "careCommunicationSubject":
                if (ourCareCommunicationSubject != null) {
                    values.add(ourCareCommunicationSubject.toString());
                }
                break;

            case "specificSender":
                if (ourSpecificSender != null) {
                    values.add(ourSpecificSender.toString());
                }
                break;

            // Removing the 28-character "structuredSpecificRecipient." prefix leaves, for example,
            // "careComPractitioner.code" for the structured recipient.
            case "structuredSpecificRecipient.careComPractitioner.code":
            case "structuredSpecificRecipient.careComPractitioner.name":
            case "structuredSpecificRecipient.careComPractitioner.Organization":
            case "structuredSpecificRecipient.careComCareTeam.name":
            case "structuredSpecificRecipient.careComCareTeam.organization":
                if (ourStructuredSpecificRecipient != null) {
                    values.addAll(ourStructuredSpecificRecipient.getFieldValuesForSearchParam(fieldName.substring(28)));
                }
                break;

            case "specificRecipient":
                if (ourSpecificRecipient != null) {
                    values.add(ourSpecificRecipient.toString());
                }
                break;

            // Times are returned in their string form through getValueAsString, in the same format
            // the DateTimeDt element holds.
            case "received":
                if (ourReceived != null) {
                    values.add(ourReceived.getValueAsString());
                }
                break;

            case "attachments":
                if (ourAttachments != null) {
                    for (ResourceReferenceDt attachment : ourAttachments) {
                        values.add(attachment.getReference().getValue());
                    }
                }
                break;

            // The resource id is added only when it is not empty. Unlike the field cases, getId is
            // called without a null check.
            case "_id":
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;

            case "sent":
                if (ourSent != null) {
                    values.add(ourSent.getValueAsString());
                }
                break;

            default:
                break;
        }

        // Removes every null, every literal "null" string and every empty string. This filters out
        // unset references, codes and strings that the cases above add without checking their
        // value.
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    /**
     * Returns a new MedcomCareCommunication built around this instance.
     */
    @Override
    public MedcomCareCommunication wrap() {
        return new MedcomCareCommunication(this);
    }

    /**
     * Identity equality comes first. Otherwise the objects are equal only when they have the same
     * runtime class and equal ids, and this id is not empty. As a result, two distinct instances
     * without ids are never equal, even if every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }

        MedcomCareCommunicationFHIR that = (MedcomCareCommunicationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes only the id, which keeps it consistent with equals. An id assigned after the object
     * is placed in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Each inherited Communication accessor overridden from here on throws
     * UnsupportedOperationException. This forces callers onto the underscore accessors and keeps
     * the parent's fields from being filled alongside the profile's fields.
     */
    @Deprecated
    @Override
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Category is read through _getCategory instead.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers are added through the list returned by _getIdentifier.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The subject is reached through _getSubject or getPatientReference.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Payload is a single _Payload here, so neither list-style nor single adders from the parent
     * apply; use _setPayload.
     */
    @Deprecated
    @Override
    public Communication addPayload(Communication.Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All of the parent's received-time setters throw, including the date-and-precision forms.
     * _setReceived or _getReceived is the route instead.
     */
    @Deprecated
    @Override
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The same holds for the sent time: only _setSent and _getSent work.
     */
    @Deprecated
    @Override
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSentWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw because the parent's status element is blocked; status lives in
     * careCommunicationStatus.
     */
    @Deprecated
    @Override
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The list getters throw instead of returning empty lists, so generic code that iterates over
     * the parent's children through these accessors fails on this type.
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Payload block that replaces the parent's polymorphic content with a single required string
     * holding HTML content. It is built by setValuesFromMap with the owning resource passed as
     * parent, and searched through "payload.content".
     */
    @Block()
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {

        /**
         * The html content that was communicated
         */
        @Child(name = "content", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The html content that was communicated")
        protected StringDt ourContent;
        /**
         * Map key tried second when reading content; "contentString" is tried first.
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * Empty only when the inherited payload parts and the content string are all empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(this.ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, this.ourContent);
        }

        /**
         * Creates the content string on first call. The inherited getContent throws, so this is
         * the only way to read it.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(final StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * The element id is taken from the map's id part. Content is then read first from
         * "contentString" and, if that left it null, from "content". Both reads are skipped when
         * content was already set before the call. For example, a map with contentString "a" and
         * content "b" yields "a".
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get("contentString") instanceof List
                                ? ((List<Object>) valueMap.get("contentString")).get(0)
                                : valueMap.get("contentString"),
                        StringDt.class,
                        parentResource);
            }

            // Reached only when no value came from "contentString". The same limit of one value
            // applies to this key.
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        (valueMap.get(FIELD_CONTENT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT),
                        StringDt.class, parentResource);
            }

            // An empty known-URL list is passed, since this block defines no extension fields of
            // its own. Extensions are checked against the owning resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Matches only the full name "payload.content". Any other name returns an empty list, and
         * empty or "null" results are removed the same way as in the resource's own search method.
         */
        public List<String> getFieldValuesForSearchParam(String fieldName) {
            List<String> values = new ArrayList<>();

            switch (fieldName) {

                case "payload.content":
                    if (ourContent != null) {
                        values.add(ourContent.toString());
                    }
                    break;

                default:
                    break;
            }

            values.removeAll(Arrays.asList(null, "null", ""));

            return values;
        }

        /**
         * The inherited content accessors throw; use _getContent and _setContent.
         */
        @Deprecated
        @Override
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Communication.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

}
