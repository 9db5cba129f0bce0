/*
 * Models an outgoing care-communication letter as a customised FHIR DSTU2 Communication resource,
 * holding every element in its own annotated fields rather than the inherited ones. Eleven
 * extension fields and nine redeclared core elements are filled from a parsed map by
 * setValuesFromMap. They are exposed through lazily creating underscore getters and chaining
 * setters, and getFieldValuesForSearchParam turns them back into search strings. Every inherited
 * Communication accessor overridden here, and the inherited content accessors of the nested
 * _Payload block, throw UnsupportedOperationException, so all access goes through the underscore
 * methods. The same twenty fields are listed in isEmpty and getAllPopulatedChildElementsOfType,
 * and equality depends only on the resource id.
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
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificRecipientDt;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificSenderDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationLetter;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = MedcomCareCommunicationLetterFHIR.FHIR_NAME, id = MedcomCareCommunicationLetterFHIR.FHIR_ID, profile = MedcomCareCommunicationLetterFHIR.FHIR_PROFILE)
@Description("Represent a sent CareCommunication")
public class MedcomCareCommunicationLetterFHIR extends Communication implements CuraFhirResource, PatientAware {

    /**
     * Kept equal to the base resource name, so the resource type stays Communication while the
     * profile URL and id tell this variant apart.
     */
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunicationLetter";
    public static final String FHIR_ID = "MedcomCareCommunicationLetter";

    /**
     * Extension for structured specific sender.
     */
    @Extension(url = EXTURL_STRUCTUREDSPECIFICSENDER, isModifier = false, definedLocally = false)
    @Child(name = FIELD_STRUCTUREDSPECIFICSENDER, max = 1, min = 0, type = StructuredSpecificSenderDt.class)
    @Description(shortDefinition = "", value = "Information of a specific sender of this message")
    protected StructuredSpecificSenderDt ourStructuredSpecificSender;
    /**
     * Each extension pairs a URL with a field name. The URL is the key looked up in the parsed
     * "extension" map in setValuesFromMap, and the field name is the key accepted by
     * getFieldValuesForSearchParam.
     */
    public static final String EXTURL_STRUCTUREDSPECIFICSENDER = "http://curafhir.dk/x/structuredSpecificSender";
    public static final String FIELD_STRUCTUREDSPECIFICSENDER = "structuredSpecificSender";

    /**
     * Extension for structured specific recipient.
     */
    @Extension(url = EXTURL_STRUCTUREDSPECIFICRECIPIENT, isModifier = false, definedLocally = false)
    @Child(name = FIELD_STRUCTUREDSPECIFICRECIPIENT, max = 1, min = 0, type = StructuredSpecificRecipientDt.class)
    @Description(shortDefinition = "", value = "Information of a specific recipient of this message")
    protected StructuredSpecificRecipientDt ourStructuredSpecificRecipient;
    public static final String EXTURL_STRUCTUREDSPECIFICRECIPIENT = "http://curafhir.dk/x/structuredSpecificRecipient";
    public static final String FIELD_STRUCTUREDSPECIFICRECIPIENT = "structuredSpecificRecipient";

    /**
     * Extension for message segment.
     */
    @Extension(url = EXTURL_MESSAGESEGMENT, isModifier = false, definedLocally = false)
    @Child(name = FIELD_MESSAGESEGMENT, max = 1, min = 1, type = MedcomCareCommunicationMessageSegmentFHIR.class)
    @Description(shortDefinition = "", value = "The message segment for this message")
    protected ResourceReferenceDt ourMessageSegment;
    /**
     * Holds a reference to the message segment rather than the segment itself. min = 1 marks it as
     * required, and setValuesFromMap sends the collection under this URL through
     * validateMaxSizeOfList with a limit of 1.
     */
    public static final String EXTURL_MESSAGESEGMENT = "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment";
    public static final String FIELD_MESSAGESEGMENT = "messageSegment";

    /**
     * Extension for previous message segments.
     */
    @Extension(url = EXTURL_PREVIOUSMESSAGESEGMENTS, isModifier = false, definedLocally = false)
    @Child(name = FIELD_PREVIOUSMESSAGESEGMENTS, max = Child.MAX_UNLIMITED, min = 0, type = MedcomCareCommunicationMessageSegmentFHIR.class)
    @Description(shortDefinition = "", value = "The message segments previously received and sent in this message thread")
    protected List<ResourceReferenceDt> ourPreviousMessageSegments;
    /**
     * Unlimited cardinality: setValuesFromMap hands the whole collection under this URL to
     * getValueFromObjectInList without the size check used for single-valued extensions. Search
     * returns one value per reference.
     */
    public static final String EXTURL_PREVIOUSMESSAGESEGMENTS = "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments";
    public static final String FIELD_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";

    /**
     * Extension for care communication thread id.
     */
    @Extension(url = EXTURL_CARECOMMUNICATIONTHREADID, isModifier = false, definedLocally = false)
    @Child(name = FIELD_CARECOMMUNICATIONTHREADID, max = 1, min = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "An internal id used to group all CareCommunication messages in a message thread together.")
    protected StringDt ourCareCommunicationThreadId;
    public static final String EXTURL_CARECOMMUNICATIONTHREADID = "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId";
    public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";

    /**
     * Extension for attachments.
     */
    @Extension(url = EXTURL_ATTACHMENTS, isModifier = false, definedLocally = false)
    @Child(name = FIELD_ATTACHMENTS, max = Child.MAX_UNLIMITED, min = 0, type = MedcomCareCommunicationAtchSegFHIR.class)
    @Description(shortDefinition = "", value = "Attachments in CareCommunication (MedCom)")
    protected List<ResourceReferenceDt> ourAttachments;
    /**
     * Read the same way as the previous message segments, as a whole collection, and each entry is
     * a reference typed to the attachment segment resource.
     */
    public static final String EXTURL_ATTACHMENTS = "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments";
    public static final String FIELD_ATTACHMENTS = "attachments";

    /**
     * Extension for care communication type.
     */
    @Extension(url = EXTURL_CARECOMMUNICATIONTYPE, isModifier = false, definedLocally = false)
    @Child(name = FIELD_CARECOMMUNICATIONTYPE, max = 1, min = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The type of CareCommunication, e.g. new, reply, correction...")
    protected BoundCodeDt<CareCommunicationType> ourCareCommunicationType;
    /**
     * Declared as CodeDt for the model but held as a BoundCodeDt tied to CareCommunicationType
     * through its VALUESET_BINDER. The lazy getter and setValuesFromMap both build it with that
     * binder.
     */
    public static final String EXTURL_CARECOMMUNICATIONTYPE = "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType";
    public static final String FIELD_CARECOMMUNICATIONTYPE = "careCommunicationType";

    /**
     * Extension for care communication subject.
     */
    @Extension(url = EXTURL_CARECOMMUNICATIONSUBJECT, isModifier = false, definedLocally = false)
    @Child(name = FIELD_CARECOMMUNICATIONSUBJECT, max = 1, min = 0, type = StringDt.class)
    @Description(shortDefinition = "", value = "The subject of the CareCommunication describing in text what the CareCommunication concerns.")
    protected StringDt ourCareCommunicationSubject;
    public static final String EXTURL_CARECOMMUNICATIONSUBJECT = "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject";
    public static final String FIELD_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";

    /**
     * Extension for status details.
     */
    @Extension(url = EXTURL_STATUSDETAILS, isModifier = false, definedLocally = false)
    @Child(name = FIELD_STATUSDETAILS, max = 1, min = 0, type = StringDt.class)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";

    /**
     * Extension for specific sender.
     */
    @Extension(url = EXTURL_SPECIFICSENDER, isModifier = false, definedLocally = false)
    @Child(name = FIELD_SPECIFICSENDER, max = 1, min = 0, type = StringDt.class)
    @Description(shortDefinition = "", value = "A textual representation of the specific sender, based on StructuredSpecificSender")
    protected StringDt ourSpecificSender;
    public static final String EXTURL_SPECIFICSENDER = "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender";
    public static final String FIELD_SPECIFICSENDER = "specificSender";
    /**
     * Extension for specific recipient.
     */
    @Extension(url = EXTURL_SPECIFICRECIPIENT, isModifier = false, definedLocally = false)
    @Child(name = FIELD_SPECIFICRECIPIENT, max = 1, min = 0, type = StringDt.class)
    @Description(shortDefinition = "", value = "A textual representation of the specific recipient, based on StructuredSpecificRecipient")
    protected StringDt ourSpecificRecipient;
    public static final String EXTURL_SPECIFICRECIPIENT = "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient";
    public static final String FIELD_SPECIFICRECIPIENT = "specificRecipient";
    /**
     * Names of the core Communication elements redeclared below. Like the extension field names,
     * they double as keys into the parsed map in setValuesFromMap and as cases in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    /**
     * order = Child.REPLACE_PARENT makes this declaration take the place of the inherited
     * identifier element in the model, and min = 1 makes at least one identifier required. The
     * inherited identifier accessors throw instead.
     */
    @Child(name = FIELD_IDENTIFIER, max = Child.MAX_UNLIMITED, min = 1, order = Child.REPLACE_PARENT, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "The identifiers associated with the message, e.g. fhir ids for ")
    protected List<IdentifierDt> ourIdentifier;
    /**
     * Category is narrowed to a single CodeableConcept, and search turns each of its codings into
     * a "system|code" string.
     */
    @Child(name = FIELD_CATEGORY, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The area within the health sector the message concerns")
    protected CodeableConceptDt ourCategory;
    /**
     * Sender and recipient are single references, the sender typed to a Cura organization and the
     * recipient to an external organization. The base resource's list of recipients is replaced by
     * one reference.
     */
    @Child(name = FIELD_SENDER, order = Child.REPLACE_PARENT, type = CuraOrganizationFHIR.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "Cura organization from which the CareCommunication was sent")
    protected ResourceReferenceDt ourSender;
    @Child(name = FIELD_RECIPIENT, order = Child.REPLACE_PARENT, type = CuraExternalOrganizationFHIR.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The external receiver organization")
    protected ResourceReferenceDt ourRecipient;
    /**
     * Replaces the inherited payload list with a single _Payload block whose content is plain
     * text.
     */
    @Child(name = FIELD_PAYLOAD, order = Child.REPLACE_PARENT, type = _Payload.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The content of the send message")
    protected _Payload ourPayload;
    /**
     * modifier = true keeps status flagged as a modifier element, and statusDetails carries the
     * free-text explanation of the code.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, modifier = true, max = 1, min = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;
    @Child(name = FIELD_SENT, order = Child.REPLACE_PARENT, type = DateTimeDt.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;
    /**
     * The subject is the patient reference read and written by getPatientReference and
     * setPatientReference.
     */
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;
    /**
     * The reference may point at either of the two request resource types listed, and the model
     * accepts both.
     */
    @Child(name = FIELD_REQUESTDETAIL, order = Child.REPLACE_PARENT, type = {MedcomCareCommunicationComReqFHIR.class, CuraCommunicationRequestFHIR.class}, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication. Will be empty for incoming messages.")
    protected ResourceReferenceDt ourRequestDetail;
    /**
     * Encounter - not to be used
     */
    @Deprecated
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourEncounter;
    /**
     * Medium is deprecated
     */
    @Deprecated
    @Child(name = "medium", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourMedium;
    /**
     * Reason for communication is deprecated
     */
    @Deprecated
    @Child(name = "reason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourReason;
    /**
     * max = 0 on this and the three deprecated children above removes encounter, medium, reason
     * and received from the model. Their inherited accessors below throw.
     */
    @Deprecated
    @Child(name = "received", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourReceived;

    /**
     * Only delegates to the base constructor. Every field starts null and is created on first use
     * by its underscore getter or filled by setValuesFromMap.
     */
    public MedcomCareCommunicationLetterFHIR() {
        super();
    }

    /**
     * A resource counts as empty only when the inherited elements and all twenty fields declared
     * here are empty. Null fields count as empty, so a freshly built instance is empty.
     */
    @Override
    public boolean isEmpty() {
        boolean baseEmpty = super.isEmpty();
        if (!baseEmpty) {
            return false;
        }

        // This list names every non-deprecated child field and must stay in step with the list in
        // getAllPopulatedChildElementsOfType. A field left out of it would not stop the resource
        // from being reported as empty.
        return ElementUtil.isEmpty(ourCareCommunicationSubject, ourMessageSegment, ourPreviousMessageSegments,
                ourCareCommunicationThreadId, ourAttachments, ourCareCommunicationType, ourStatusDetails,
                ourStructuredSpecificSender, ourStructuredSpecificRecipient, ourSpecificSender, ourSpecificRecipient,
                ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject,
                ourRequestDetail);
    }

    /**
     * Collects populated children of the requested type from the same twenty fields that isEmpty
     * checks, so HAPI can walk nested elements of this resource.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
            final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCareCommunicationSubject, ourMessageSegment,
                ourPreviousMessageSegments, ourCareCommunicationThreadId, ourAttachments, ourCareCommunicationType, ourStatusDetails,
                ourStructuredSpecificSender, ourStructuredSpecificRecipient, ourSpecificSender, ourSpecificRecipient, ourIdentifier,
                ourCategory, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject,
                ourRequestDetail);
    }

    /**
     * Lazily creates and stores an empty StringDt on first call, so the caller can set its value
     * in place and later calls return the same instance. Calling it also turns a null field into
     * an empty element, which isEmpty still treats as empty.
     */
    public StringDt _getCareCommunicationSubject() {
        if (ourCareCommunicationSubject == null) {
            ourCareCommunicationSubject = new StringDt();
        }
        return ourCareCommunicationSubject;
    }

    /**
     * Replaces the field outright and returns this for chaining. Passing null clears the subject,
     * after which the getter creates a fresh empty one.
     */
    public MedcomCareCommunicationLetterFHIR _setCareCommunicationSubject(StringDt theCareCommunicationSubject) {
        ourCareCommunicationSubject = theCareCommunicationSubject;
        return this;
    }

    public ResourceReferenceDt _getMessageSegment() {
        if (ourMessageSegment == null) {
            ourMessageSegment = new ResourceReferenceDt();
        }
        return ourMessageSegment;
    }

    public MedcomCareCommunicationLetterFHIR _setMessageSegment(ResourceReferenceDt theMessageSegment) {
        this.ourMessageSegment = theMessageSegment;

        return this;

    }

    /**
     * Returns the live list, creating an empty ArrayList the first time, so references added
     * through it become part of the resource.
     */
    public List<ResourceReferenceDt> _getPreviousMessageSegments() {
        if (ourPreviousMessageSegments == null) {
            ourPreviousMessageSegments = new ArrayList<>();
        }
        return ourPreviousMessageSegments;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list change this
     * resource. Null resets the field, and the getter will then create a new list.
     */
    public MedcomCareCommunicationLetterFHIR _setPreviousMessageSegments(List<ResourceReferenceDt> thePreviousMessageSegments) {
        this.ourPreviousMessageSegments = thePreviousMessageSegments;

        return this;

    }

    public StringDt _getCareCommunicationThreadId() {
        if (ourCareCommunicationThreadId == null) {
            ourCareCommunicationThreadId = new StringDt();
        }
        return ourCareCommunicationThreadId;
    }

    /**
     * The parameter is stored as the thread id that groups letters of one message thread, with no
     * copy made.
     */
    public MedcomCareCommunicationLetterFHIR _setCareCommunicationThreadId(StringDt copyMessageThreadId) {
        this.ourCareCommunicationThreadId = copyMessageThreadId;

        return this;

    }

    /**
     * Same lazy pattern as the previous segments: an empty list is created once and then returned
     * live.
     */
    public List<ResourceReferenceDt> _getAttachments() {
        if (ourAttachments == null) {
            ourAttachments = new ArrayList<>();
        }
        return ourAttachments;
    }

    public MedcomCareCommunicationLetterFHIR _setAttachments(List<ResourceReferenceDt> theAttachments) {
        this.ourAttachments = theAttachments;

        return this;
    }

    /**
     * The lazily created code is bound to CareCommunicationType.VALUESET_BINDER and has no value
     * until one is set.
     */
    public BoundCodeDt<CareCommunicationType> _getCareCommunicationType() {
        if (ourCareCommunicationType == null) {
            ourCareCommunicationType = new BoundCodeDt<>(CareCommunicationType.VALUESET_BINDER);
        }
        return ourCareCommunicationType;
    }

    public MedcomCareCommunicationLetterFHIR _setCareCommunicationType(BoundCodeDt<CareCommunicationType> theCareCommunicationType) {
        this.ourCareCommunicationType = theCareCommunicationType;

        return this;
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    public MedcomCareCommunicationLetterFHIR _setStatusDetails(StringDt theStatusDetails) {
        this.ourStatusDetails = theStatusDetails;

        return this;
    }

    /**
     * Creates an empty structured sender on first call. Search delegates to this object for the
     * "structuredSpecificSender." keys.
     */
    public StructuredSpecificSenderDt _getStructuredSpecificSender() {
        if (ourStructuredSpecificSender == null) {
            ourStructuredSpecificSender = new StructuredSpecificSenderDt();
        }
        return ourStructuredSpecificSender;
    }

    public MedcomCareCommunicationLetterFHIR _setStructuredSpecificSender(StructuredSpecificSenderDt theStructuredSpecificSender) {
        this.ourStructuredSpecificSender = theStructuredSpecificSender;
        return this;
    }

    /**
     * Counterpart for the recipient; search strips the "structuredSpecificRecipient." prefix
     * before delegating to this object.
     */
    public StructuredSpecificRecipientDt _getStructuredSpecificRecipient() {
        if (ourStructuredSpecificRecipient == null) {
            ourStructuredSpecificRecipient = new StructuredSpecificRecipientDt();
        }
        return ourStructuredSpecificRecipient;
    }

    public MedcomCareCommunicationLetterFHIR _setStructuredSpecificRecipient(StructuredSpecificRecipientDt theStructuredSpecificRecipient) {
        this.ourStructuredSpecificRecipient = theStructuredSpecificRecipient;
        return this;
    }

    /**
     * Holds the sender as free text, independent of the structured sender field. Search returns
     * this text for the specificSender key.
     */
    public StringDt _getSpecificSender() {
        if (ourSpecificSender == null) {
            ourSpecificSender = new StringDt();
        }
        return ourSpecificSender;
    }

    public MedcomCareCommunicationLetterFHIR _setSpecificSender(StringDt theSpecificSender) {
        this.ourSpecificSender = theSpecificSender;

        return this;
    }

    public StringDt _getSpecificRecipient() {
        if (ourSpecificRecipient == null) {
            ourSpecificRecipient = new StringDt();
        }
        return ourSpecificRecipient;
    }

    public MedcomCareCommunicationLetterFHIR _setSpecificRecipient(StringDt theSpecificRecipient) {
        this.ourSpecificRecipient = theSpecificRecipient;

        return this;
    }

    /**
     * Returns the live identifier list. Use it instead of the inherited addIdentifier,
     * getIdentifier and setIdentifier, which throw.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public MedcomCareCommunicationLetterFHIR _setIdentifier(List<IdentifierDt> theIdentifier) {
        ourIdentifier = theIdentifier;
        return this;
    }

    /**
     * A single CodeableConcept replacing the inherited category accessors, which throw.
     */
    public CodeableConceptDt _getCategory() {
        if (ourCategory == null) {
            ourCategory = new CodeableConceptDt();
        }
        return ourCategory;
    }

    public MedcomCareCommunicationLetterFHIR _setCategory(CodeableConceptDt theCategory) {
        this.ourCategory = theCategory;
        return this;
    }

    /**
     * The lazily created sender reference starts empty. An empty reference adds nothing to search,
     * because its null reference value is filtered out there.
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public MedcomCareCommunicationLetterFHIR _setSender(ResourceReferenceDt theSender) {
        this.ourSender = theSender;
        return this;
    }

    /**
     * The single recipient reference. The inherited addRecipient, getRecipient and setRecipient
     * throw, since the base recipient list is replaced.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public MedcomCareCommunicationLetterFHIR _setRecipient(ResourceReferenceDt theRecipient) {
        this.ourRecipient = theRecipient;
        return this;
    }

    /**
     * Creates an empty _Payload on first call; the message text lives in that block's own content
     * field.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    /**
     * Set the message payload.
     *
     * @param theContent message payload
     * @return MedcomCareCommunicationLetterFHIR
     */
    public MedcomCareCommunicationLetterFHIR _setPayload(_Payload theContent) {
        this.ourPayload = theContent;

        return this;
    }

    /**
     * The status code is bound to CommunicationStatusEnum.VALUESET_BINDER. The inherited
     * getStatus, getStatusElement and setStatus overloads throw, so this getter and its setter are
     * the way in.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public MedcomCareCommunicationLetterFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theStatus) {
        this.ourStatus = theStatus;

        return this;
    }

    /**
     * The lazily created sent date; search returns it through getValueAsString, the text form of
     * the date.
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public MedcomCareCommunicationLetterFHIR _setSent(DateTimeDt theSent) {
        this.ourSent = theSent;
        return this;
    }

    /**
     * Also backs getPatientReference and setPatientReference, so those calls create an empty
     * subject reference when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedcomCareCommunicationLetterFHIR _setSubject(ResourceReferenceDt theSubject) {
        this.ourSubject = theSubject;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public MedcomCareCommunicationLetterFHIR _setRequestDetail(ResourceReferenceDt theRequestDetail) {
        this.ourRequestDetail = theRequestDetail;

        return this;
    }

    /**
     * Fills this resource from a map of parsed values keyed by element name, with extensions under
     * "extension" as a MultiValuedMap keyed by extension URL. Single-valued elements are
     * size-checked with a limit of one before their first entry is converted. The two list-valued
     * extensions and identifier are converted as whole collections. Every field is assigned, from
     * a null input when its key is missing.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theResource) {
        // Id and contained resources are set ahead of the fields. Each converter below also
        // receives this resource as its parent argument.
        this.setId(ValueFromObjectUtil.getIdFromObject(theResource));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(theResource.get("contained")));

        // Computed once. When it is false, every extension lookup below yields null, and
        // validateMaxSizeOfList receives null.
        boolean hasExtensions = theResource.get("extension") != null;

        // Pattern repeated for each single-valued extension: fetch the collection for the URL and
        // pass it to validateMaxSizeOfList with a limit of 1. Then take its first element, or null
        // when the URL is absent. With one careCommunicationSubject entry, that entry becomes the
        // input to getValueFromObject; without the URL, null is passed.
        Object valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_CARECOMMUNICATIONSUBJECT);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_CARECOMMUNICATIONSUBJECT, 1);
        // containsKey guards the cast and iterator().next(), so next() is called only when the URL
        // has a value in the multi-valued map.
        Object valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_CARECOMMUNICATIONSUBJECT) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_CARECOMMUNICATIONSUBJECT)).iterator().next() : null;
        this.ourCareCommunicationSubject = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_MESSAGESEGMENT);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_MESSAGESEGMENT, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_MESSAGESEGMENT) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_MESSAGESEGMENT)).iterator().next() : null;
        // Same single-value pattern, converted to a ResourceReferenceDt.
        this.ourMessageSegment = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        // Unlike the single-valued extensions, the full collection under this URL is passed on
        // with no size check. getValueFromObjectInList turns it into a list.
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_PREVIOUSMESSAGESEGMENTS) ? ((MultiValuedMap) theResource.get("extension")).get(EXTURL_PREVIOUSMESSAGESEGMENTS) : null;
        this.ourPreviousMessageSegments = ValueFromObjectUtil.getValueFromObjectInList(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_CARECOMMUNICATIONTHREADID);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_CARECOMMUNICATIONTHREADID, 1);
        // The thread id follows the single-value pattern and is converted to a StringDt.
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_CARECOMMUNICATIONTHREADID) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_CARECOMMUNICATIONTHREADID)).iterator().next() : null;
        this.ourCareCommunicationThreadId = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, this);

        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_ATTACHMENTS) ? ((MultiValuedMap) theResource.get("extension")).get(EXTURL_ATTACHMENTS) : null;
        // Attachments are read like the previous segments, as a whole collection turned into a
        // list of references.
        this.ourAttachments = ValueFromObjectUtil.getValueFromObjectInList(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_CARECOMMUNICATIONTYPE);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_CARECOMMUNICATIONTYPE, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_CARECOMMUNICATIONTYPE) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_CARECOMMUNICATIONTYPE)).iterator().next() : null;
        // The code goes through getValueFromObjectInBoundCode with the CareCommunicationType
        // binder rather than getValueFromObject, so the field carries the same binding the lazy
        // getter creates. No parent resource is passed here.
        this.ourCareCommunicationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueOfExtension, CareCommunicationType.VALUESET_BINDER);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_STATUSDETAILS);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_STATUSDETAILS, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_STATUSDETAILS) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_STATUSDETAILS)).iterator().next() : null;
        this.ourStatusDetails = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_STRUCTUREDSPECIFICSENDER);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_STRUCTUREDSPECIFICSENDER, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_STRUCTUREDSPECIFICSENDER) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_STRUCTUREDSPECIFICSENDER)).iterator().next() : null;
        this.ourStructuredSpecificSender = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StructuredSpecificSenderDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_STRUCTUREDSPECIFICRECIPIENT);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_STRUCTUREDSPECIFICRECIPIENT, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_STRUCTUREDSPECIFICRECIPIENT) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_STRUCTUREDSPECIFICRECIPIENT)).iterator().next() : null;
        this.ourStructuredSpecificRecipient = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StructuredSpecificRecipientDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_SPECIFICSENDER);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_SPECIFICSENDER, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_SPECIFICSENDER) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_SPECIFICSENDER)).iterator().next() : null;
        this.ourSpecificSender = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, this);

        valueOfExtensionList = null;
        if (hasExtensions) {
            valueOfExtensionList = ((MultiValuedMap) theResource.get("extension")).get(EXTURL_SPECIFICRECIPIENT);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueOfExtensionList, EXTURL_SPECIFICRECIPIENT, 1);
        valueOfExtension = hasExtensions && ((MultiValuedMap) theResource.get("extension")).
                containsKey(EXTURL_SPECIFICRECIPIENT) ? ((List) ((MultiValuedMap) theResource.get("extension")).get(EXTURL_SPECIFICRECIPIENT)).iterator().next() : null;
        this.ourSpecificRecipient = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, this);

        // Identifier is read straight from the top-level "identifier" key as a whole collection,
        // with no size check, matching its unlimited cardinality.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theResource, theResource.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Core elements use a top-level key instead of the extension map. The value is
        // size-checked, and if it is a List its first element is used; otherwise the raw value is
        // used. A category given as a one-element list and one given as a bare object therefore
        // reach the converter as the same input.
        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
        valueOfExtension = theResource.get(FIELD_CATEGORY) instanceof List ? ((List) theResource.get(FIELD_CATEGORY)).get(0) : theResource.get(FIELD_CATEGORY);
        this.ourCategory = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_SENDER), FIELD_SENDER, 1);
        valueOfExtension = theResource.get(FIELD_SENDER) instanceof List ? ((List) theResource.get(FIELD_SENDER)).get(0) : theResource.get(FIELD_SENDER);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        valueOfExtension = theResource.get(FIELD_RECIPIENT) instanceof List ? ((List) theResource.get(FIELD_RECIPIENT)).get(0) : theResource.get(FIELD_RECIPIENT);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        valueOfExtension = theResource.get(FIELD_PAYLOAD) instanceof List ? ((List) theResource.get(FIELD_PAYLOAD)).get(0) : theResource.get(FIELD_PAYLOAD);
        // The payload entry is converted into the nested _Payload block type.
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_STATUS), FIELD_STATUS, 1);
        valueOfExtension = theResource.get(FIELD_STATUS) instanceof List ? ((List) theResource.get(FIELD_STATUS)).get(0) : theResource.get(FIELD_STATUS);
        // Status is bound with CommunicationStatusEnum.VALUESET_BINDER, the same binder the lazy
        // status getter uses.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueOfExtension, CommunicationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_SENT), FIELD_SENT, 1);
        valueOfExtension = theResource.get(FIELD_SENT) instanceof List ? ((List) theResource.get(FIELD_SENT)).get(0) : theResource.get(FIELD_SENT);
        // The sent entry is unwrapped the same way and converted to a DateTimeDt.
        this.ourSent = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        valueOfExtension = theResource.get(FIELD_SUBJECT) instanceof List ? ((List) theResource.get(FIELD_SUBJECT)).get(0) : theResource.get(FIELD_SUBJECT);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theResource.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
        valueOfExtension = theResource.get(FIELD_REQUESTDETAIL) instanceof List ? ((List) theResource.get(FIELD_REQUESTDETAIL)).get(0) : theResource.get(FIELD_REQUESTDETAIL);
        // When the key is missing, the converter is called with a null input for the request
        // detail.
        this.ourRequestDetail = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, ResourceReferenceDt.class, this);

        // Lists the eleven extension URLs read above and must stay in step with them when an
        // extension is added or removed.
        List<String> unknownTypes = Arrays.asList(
                EXTURL_CARECOMMUNICATIONSUBJECT,
                EXTURL_MESSAGESEGMENT,
                EXTURL_PREVIOUSMESSAGESEGMENTS,
                EXTURL_CARECOMMUNICATIONTHREADID,
                EXTURL_ATTACHMENTS,
                EXTURL_CARECOMMUNICATIONTYPE,
                EXTURL_STATUSDETAILS,
                EXTURL_STRUCTUREDSPECIFICSENDER,
                EXTURL_STRUCTUREDSPECIFICRECIPIENT,
                EXTURL_SPECIFICSENDER,
                EXTURL_SPECIFICRECIPIENT);

        // Runs last, after every field is set, with this resource passed both as the target and as
        // the parent.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, unknownTypes, theResource);
    }

    /**
     * Reads through _getSubject, so on a resource without a subject it creates an empty reference
     * and returns its id, which then has no value.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    /**
     * Also goes through _getSubject, so it writes into the existing subject reference, leaving its
     * other parts as they are, or into a newly created one.
     */
    @Override
    public void setPatientReference(final IdDt patientReference) {
        this._getSubject().setReference(patientReference);
    }

    /**
     * Turns one field of this resource into the strings a search index matches against, keyed by
     * the same FIELD_ names the map reader uses. Unset fields and unknown keys give an empty list,
     * and multi-valued fields give one string per entry. The list is new on each call and belongs
     * to the caller.
     */
    public List<String> getFieldValuesForSearchParam(final String theReferenceField) {
        List<String> ourReferences = new ArrayList<>();

        switch (theReferenceField) {
            // "patient" is an alias for subject, so both keys return the subject's reference
            // value.
            case FIELD_SUBJECT:
            case "patient":
                if (this.ourSubject != null) {
                    ourReferences.add(this.ourSubject.getReference().getValue());
                }
                break;
            // Each identifier becomes "system|value"; system "urn:a" with value "42" gives
            // "urn:a|42".
            case FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    for (IdentifierDt aIdentifier : ourIdentifier) {
                        ourReferences.add(aIdentifier.getSystem() + "|" + aIdentifier.getValue());
                    }
                }
                break;
            // String-typed elements are added through toString, and the result passes the same
            // filter at the end as every other entry.
            case FIELD_CARECOMMUNICATIONSUBJECT:
                if (this.ourCareCommunicationSubject != null) {
                    ourReferences.add(this.ourCareCommunicationSubject.toString());
                }
                break;
            case FIELD_MESSAGESEGMENT:
                if (this.ourMessageSegment != null) {
                    ourReferences.add(this.ourMessageSegment.getReference().getValue());
                }
                break;
            case FIELD_PREVIOUSMESSAGESEGMENTS:
                if (this.ourPreviousMessageSegments != null) {
                    for (ResourceReferenceDt aPrevSeg : ourPreviousMessageSegments) {
                        ourReferences.add(aPrevSeg.getReference().getValue());
                    }
                }
                break;
            case FIELD_CARECOMMUNICATIONTHREADID:
                if (this.ourCareCommunicationThreadId != null) {
                    ourReferences.add(this.ourCareCommunicationThreadId.toString());
                }
                break;
            case FIELD_ATTACHMENTS:
                if (this.ourAttachments != null) {
                    for (ResourceReferenceDt anAtachment : ourAttachments) {
                        ourReferences.add(anAtachment.getReference().getValue());
                    }
                }
                break;
            // Bound codes contribute their raw code string through getValue.
            case FIELD_CARECOMMUNICATIONTYPE:
                if (this.ourCareCommunicationType != null) {
                    ourReferences.add(this.ourCareCommunicationType.getValue());
                }
                break;
            case FIELD_STATUSDETAILS:
                if (this.ourStatusDetails != null) {
                    ourReferences.add(this.ourStatusDetails.toString());
                }
                break;
            // Five nested keys are routed to the structured sender with the
            // "structuredSpecificSender." prefix cut off.
            // "structuredSpecificSender.careComCareTeam.name" loses its first 25 characters and
            // becomes "careComCareTeam.name".
            case "structuredSpecificSender.careComCareTeam.name":
            case "structuredSpecificSender.careComCareTeam.organization":
            case "structuredSpecificSender.careComPractitioner.code":
            case "structuredSpecificSender.careComPractitioner.name":
            case "structuredSpecificSender.careComPractitioner.Organization":
                if (this.ourStructuredSpecificSender != null) {
                    ourReferences.addAll(this.ourStructuredSpecificSender.getFieldValuesForSearchParam(theReferenceField.substring("structuredSpecificSender.".length())));
                }
                break;
            // Same routing for the recipient. The prefix "structuredSpecificRecipient." is 28
            // characters long, so "structuredSpecificRecipient.careComPractitioner.code" becomes
            // "careComPractitioner.code".
            case "structuredSpecificRecipient.careComCareTeam.name":
            case "structuredSpecificRecipient.careComCareTeam.organization":
            case "structuredSpecificRecipient.careComPractitioner.code":
            case "structuredSpecificRecipient.careComPractitioner.name":
            case "structuredSpecificRecipient.careComPractitioner.Organization":
                if (this.ourStructuredSpecificRecipient != null) {
                    ourReferences.addAll(this.ourStructuredSpecificRecipient.getFieldValuesForSearchParam(theReferenceField.substring("structuredSpecificRecipient.".length())));
                }
                break;
            case FIELD_SPECIFICRECIPIENT:
                if (this.ourSpecificRecipient != null) {
                    ourReferences.add(this.ourSpecificRecipient.toString());
                }
                break;
            case FIELD_CATEGORY:
                if (this.ourCategory != null) {
                    for (CodingDt aCode : this.ourCategory.getCoding()) {

                        String codingValue = aCode.getSystem();

                        // String concatenation turns a missing system into the text "null". A
                        // coding without a system and with code "X" adds "null|X" here and "|X"
                        // below, and "null|X" survives the final filter, which removes only exact
                        // matches.
                        ourReferences.add(codingValue + "|" + aCode.getCode());

                        //add also system-agnostic value
                        if (codingValue == null) {
                            ourReferences.add("|" + aCode.getCode());
                        }

                    }
                }
                break;
            case FIELD_SENDER:
                if (this.ourSender != null) {
                    ourReferences.add(this.ourSender.getReference().getValue());
                }
                break;
            case FIELD_RECIPIENT:
                if (this.ourRecipient != null) {
                    ourReferences.add(this.ourRecipient.getReference().getValue());
                }
                break;
            case FIELD_STATUS:
                if (this.ourStatus != null) {
                    ourReferences.add(this.ourStatus.getValue());
                }
                break;
            // getValueAsString gives the date in its text form, at the precision it was stored
            // with.
            case FIELD_SENT:
                if (this.ourSent != null) {
                    ourReferences.add(this.ourSent.getValueAsString());
                }
                break;
            // The full key "payload.content" is passed on unchanged, because _Payload matches on
            // the same combined key rather than on a stripped one.
            case FIELD_PAYLOAD + ".content":
                if (this.ourPayload != null) {
                    ourReferences.addAll(this.ourPayload.getFieldValuesForSearchParam(theReferenceField));
                }
                break;
            case FIELD_REQUESTDETAIL:
                if (this.ourRequestDetail != null) {
                    ourReferences.add(this.ourRequestDetail.getReference().getValue());
                }
                break;
            // Uses the resource id; an empty id adds nothing.
            case "_id":
                if (!this.getId().isEmpty()) {
                    ourReferences.add(this.getId().getValue());
                }
                break;
            case FIELD_SPECIFICSENDER:
                if (this.ourSpecificSender != null) {
                    ourReferences.add(this.ourSpecificSender.toString());
                }
                break;
            // Any key not listed here returns an empty list rather than failing.
            default:
                break;
        }

        //remove null strings
        ourReferences.removeAll(Arrays.asList(null, "null", ""));

        // By now entries that were null, the literal "null" or empty have been removed, so unset
        // references add nothing, while duplicate values are kept.
        return ourReferences;
    }

    /**
     * Builds a new MedcomCareCommunicationLetter around this same instance on every call; nothing
     * is cached here.
     */
    @Override
    public MedcomCareCommunicationLetter wrap() {
        return new MedcomCareCommunicationLetter(this);
    }

    /**
     * Every inherited Communication accessor from here on throws UnsupportedOperationException.
     * The elements they reach were either replaced by the underscore fields through REPLACE_PARENT
     * or removed with max = 0.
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
     * Category must be read through _getCategory, and this inherited getter throws like the rest.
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
    public ResourceReferenceDt getRequestDetail() {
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
    public Communication addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The payload is a single _Payload set through _setPayload, so the inherited list-based
     * payload methods throw.
     */
    @Override
    @Deprecated
    public Communication addPayload(final Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(final List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(final List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(final List<Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(final List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(final DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(final Date theDate, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(final Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(final List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(final DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(final Date theDate, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(final Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(final CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(final BoundCodeDt<CommunicationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<CommunicationStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getSent() {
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
     * Two letters are equal when they are the same object, or when they are of exactly the same
     * class with equal, non-empty ids. Contents are not compared, so two letters sharing an id
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // resources without an id are only equal to themselves
        if (o != null && getClass() == o.getClass() && !getId().isEmpty()) {
            MedcomCareCommunicationLetterFHIR other = (MedcomCareCommunicationLetterFHIR) o;
            // Objects.equals on the two IdDt values decides the result once the class and a
            // non-empty id are confirmed.
            return Objects.equals(getId(), other.getId());
        }
        return false;
    }

    /**
     * The hash depends only on the id, matching equals. Changing the id of a letter held in a
     * hash-based collection would leave it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Payload holding the message content as a string.
     */
    @Block()
    public static class _Payload extends Payload implements CuraFhirDataType {

        /**
         * The nested block redeclares the payload content as a single required string. Its field
         * name is also the suffix of the "payload.content" search key.
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * REPLACE_PARENT replaces the inherited content element, so only a StringDt is modelled
         * here, and the inherited getContent and setContent throw.
         */
        @Child(name = FIELD_CONTENT, max = 1, min = 1, order = Child.REPLACE_PARENT, type = StringDt.class)
        @Description(shortDefinition = "", value = "The content of the send message")
        protected StringDt ourContent;

        /**
         * The block is empty only when its inherited elements and its content are all empty.
         */
        @Override
        public boolean isEmpty() {
            boolean baseEmpty = super.isEmpty();
            if (!baseEmpty) {
                return false;
            }

            return ElementUtil.isEmpty(ourContent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
                final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Lazily creates the content string the same way as the outer getters, so the value can be
         * set in place.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theContent) {
            this.ourContent = theContent;
            return this;
        }

        /**
         * Only "payload.content", which the outer resource passes through unchanged, yields a
         * value; any other key gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theReferenceField) {
            List<String> ourReferences = new ArrayList<>();

            switch (theReferenceField) {
                case FIELD_PAYLOAD + ".content":
                    if (this.ourContent != null) {
                        ourReferences.add(this.ourContent.toString());
                    }
                    break;
                default:
                    break;
            }

            //remove null strings
            ourReferences.removeAll(Arrays.asList(null, "null", ""));

            return ourReferences;
        }

        /**
         * Inherited access to the content element throws; use _getContent and _setContent instead.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(final IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Fills the block from its own map and reports extensions against the parent resource.
         * Content is read from "contentString" first and then from "content", each step only while
         * the field is still null. If content was already set before the call, both steps are
         * skipped and the existing value is kept.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> theResource, BaseResource theParentResource) {
            // The id taken from the map is stored as an element-specific id, keeping only its id
            // part.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theResource).getIdPart());

            Object valueOfExtension = null;

            //try "contentString" first, then "content"

            if (this.ourContent == null) {
                // Same list-or-single unwrap as the outer core elements, with a size limit of 1.
                // The parent resource, not this block, is passed to the converter as the parent.
                ValueFromObjectUtil.validateMaxSizeOfList(theResource.get("contentString"), "contentString", 1);
                valueOfExtension = theResource.get("contentString") instanceof List ? ((List) theResource.get("contentString")).get(0) : theResource.get("contentString");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, theParentResource);
            }

            // Reached with a null field only when "contentString" gave nothing, so "content"
            // serves as the second source.
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theResource.get("content"), "content", 1);
                valueOfExtension = theResource.get("content") instanceof List ? ((List) theResource.get("content")).get(0) : theResource.get("content");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theResource, valueOfExtension, StringDt.class, theParentResource);
            }

            // An empty list is passed as the set of handled extension URLs, since the block
            // declares no extensions of its own.
            ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theResource);
        }
    }
}
