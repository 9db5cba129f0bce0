/*
 * Models a notification that a treatment has ended as a HAPI FHIR DSTU2 Communication resource.
 * Its own children carry a topic ID, admission, treatment-ended and treatment-resumed dates, and
 * sender details as extensions, while several base Communication children are redeclared with
 * narrower types and cardinalities or disabled with max = 0. setValuesFromMap fills every field
 * from a generic map, reading extensions from a MultiValuedMap keyed by extension URL, and
 * getFieldValuesForSearchParam turns the stored fields back into strings for searching. The base
 * accessors throw UnsupportedOperationException, so callers must use the underscore getters and
 * setters, which share the same protected fields. Equality and hashing use only the resource id,
 * and the nested _Payload block limits the payload to a single string content.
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
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR wrapper around the FHIR form of the CuraNotificationOfEndedTreatmentFHIR entity.
 */
@ResourceDef(name = CuraNotificationOfEndedTreatmentFHIR.FHIR_NAME,
        id = CuraNotificationOfEndedTreatmentFHIR.FHIR_ID,
        profile = CuraNotificationOfEndedTreatmentFHIR.FHIR_PROFILE)
@Description("Communication of MedCom message Notification of ended Treatment (XDIS19).")
public class CuraNotificationOfEndedTreatmentFHIR extends Communication implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraNotificationOfEndedTreatment";
    public static final String FHIR_ID = "CuraNotificationOfEndedTreatment";
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String EXTURL_ADMISSIONDATE = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate";
    public static final String EXTURL_TREATMENTENDEDDATE = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate";
    public static final String EXTURL_TREATMENTRESUMEDDATE = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate";

    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
    public static final String FIELD_SENDERDETAILS = "senderDetails";

    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_ADMISSIONDATE = "admissionDate";
    public static final String FIELD_TREATMENTENDEDDATE = "treatmentEndedDate";
    public static final String FIELD_TREATMENTRESUMEDDATE = "treatmentResumedDate";

    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * This is an optional single string stored as an extension rather than a base Communication
     * element. setValuesFromMap checks that at most one value arrives under its URL.
     */
    @Description(shortDefinition = "",
            value = "TopicID is used to group messages together. " +
                    "E.g. could the communications relating to the same hospital admission have the same TopicID.")
    @Child(name = FIELD_TOPICID, type = StringDt.class, min = 0, max = 1)
    @Extension(url = CuraNotificationOfEndedTreatmentFHIR.EXTURL_TOPICID, definedLocally = false, isModifier = false)
    protected StringDt ourTopicID;

    /**
     * The three date extensions follow the same pattern. Each is a DateTimeDt with cardinality
     * 0..1, and each search returns getValueAsString of the element.
     */
    @Description(shortDefinition = "",
            value = "When was the patient admitted to hospital.")
    @Child(name = FIELD_ADMISSIONDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = CuraNotificationOfEndedTreatmentFHIR.EXTURL_ADMISSIONDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourAdmissionDate;

    @Description(shortDefinition = "",
            value = "When was the treatment ended at hospital.")
    @Child(name = FIELD_TREATMENTENDEDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = CuraNotificationOfEndedTreatmentFHIR.EXTURL_TREATMENTENDEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourTreatmentEndedDate;

    @Description(shortDefinition = "",
            value = "When was the treatment resumed at hospital.")
    @Child(name = FIELD_TREATMENTRESUMEDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = CuraNotificationOfEndedTreatmentFHIR.EXTURL_TREATMENTRESUMEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourTreatmentResumedDate;

    /**
     * This is a composite extension. Searches on "senderDetails.name" and
     * "senderDetails.identifier" are delegated to it with the "senderDetails." prefix stripped.
     */
    @Description(shortDefinition = "",
            value = "Name and identifier of the sender of the message.")
    @Child(name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class, min = 0, max = 1)
    @Extension(url = CuraNotificationOfEndedTreatmentFHIR.EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * Child.REPLACE_PARENT makes this declaration stand in for the base Communication child of the
     * same name. Identifier stays a list with no upper bound, and it is the only list-valued child
     * here.
     */
    @Description(shortDefinition = "",
            value = "Identifiers associated with this Communication such as internal Cura id and episode of care id")
    @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    protected List<IdentifierDt> ourIdentifier;

    /**
     * The sender is narrowed to a single reference whose declared target type is
     * CuraExternalOrganizationFHIR. The base getter and setter for sender throw, so this field is
     * reached only through _getSender and _setSender.
     */
    @Description(shortDefinition = "",
            value = "The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
    @Child(name = FIELD_SENDER, type = {CuraExternalOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
    protected ResourceReferenceDt ourSender;

    /**
     * Although the description speaks of multiple recipients, the cardinality is 0..1.
     * setValuesFromMap checks incoming recipient lists against a limit of 1 and keeps only the
     * first element.
     */
    @Description(shortDefinition = "",
            value = "The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. " +
                    "If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0" +
                    "Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) " +
                    "or is captured in aggregate (all emails confirmed received by a particular time).")
    @Child(name = FIELD_RECIPIENT, type = {CuraExternalOrganizationFHIR.class},
            order = Child.REPLACE_PARENT, min = 0, max = 1)
    protected ResourceReferenceDt ourRecipient;

    /**
     * The base payload list becomes exactly one _Payload (min 1, max 1), which holds the content
     * as a StringDt.
     */
    @Description(shortDefinition = "",
            value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    @Child(name = FIELD_PAYLOAD, type = _Payload.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected _Payload ourPayload;

    /**
     * Both sent and received are declared mandatory (min 1), unlike the optional date extensions
     * above.
     */
    @Description(shortDefinition = "",
            value = "The time when this communication was sent.")
    @Child(name = FIELD_SENT, type = DateTimeDt.class,
            order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected DateTimeDt ourSent;

    @Description(shortDefinition = "",
            value = "The time when this communication arrived at the destination.")
    @Child(name = FIELD_RECEIVED, type = DateTimeDt.class,
            order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected DateTimeDt ourReceived;

    /**
     * The subject is restricted to CuraCitizenFHIR. It backs the PatientAware methods
     * getPatientReference and setPatientReference.
     */
    @Description(shortDefinition = "",
            value = "The patient who was the focus of this communication.")
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, max = 1,
            type = {CuraCitizenFHIR.class})
    protected ResourceReferenceDt ourSubject;

    /**
     * The max = 0 children remove these base Communication elements from the model: encounter,
     * reason, category, medium, status and requestDetail. Their inherited accessors below all
     * throw.
     */
    @Deprecated
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourEncounter;

    @Deprecated
    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourReason;

    @Deprecated
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourMedium;

    /**
     * Status is disabled like the others, so getStatus, getStatusElement and both setStatus
     * overloads throw instead of reading a base field.
     */
    @Deprecated
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourStatus;

    @Deprecated
    @Child(name = "requestDetail", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourRequestDetail;

    /**
     * Emptiness combines the base check with every field this class declares. The replaced
     * children live only in these fields, so leaving one out would let a resource with that field
     * set be reported as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourTopicID, ourAdmissionDate, ourTreatmentEndedDate,
                ourTreatmentResumedDate, ourSenderDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent,
                ourReceived, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // This unchecked cast collects populated elements of the requested type from the same
        // field list as isEmpty. Keep the two lists identical when adding or removing a child.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourTopicID, ourAdmissionDate,
                ourTreatmentEndedDate, ourTreatmentResumedDate, ourSenderDetails, ourIdentifier, ourSender, ourRecipient,
                ourPayload, ourSent, ourReceived, ourSubject);
    }

    /**
     * Each underscore getter is lazy: on first call it stores a new empty element, so the field is
     * no longer null afterwards. getFieldValuesForSearchParam then reads it instead of skipping
     * it, and its final filter drops null, "null" and empty results.
     */
    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    /**
     * Setters store the argument as given, null included, and return this so calls can be chained.
     */
    public CuraNotificationOfEndedTreatmentFHIR _setTopicID(StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }

    public DateTimeDt _getAdmissionDate() {
        if (ourAdmissionDate == null) {
            ourAdmissionDate = new DateTimeDt();
        }
        return ourAdmissionDate;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setAdmissionDate(DateTimeDt theValue) {
        ourAdmissionDate = theValue;
        return this;
    }

    public DateTimeDt _getTreatmentEndedDate() {
        if (ourTreatmentEndedDate == null) {
            ourTreatmentEndedDate = new DateTimeDt();
        }
        return ourTreatmentEndedDate;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setTreatmentEndedDate(DateTimeDt theValue) {
        ourTreatmentEndedDate = theValue;
        return this;
    }

    public DateTimeDt _getTreatmentResumedDate() {
        if (ourTreatmentResumedDate == null) {
            ourTreatmentResumedDate = new DateTimeDt();
        }
        return ourTreatmentResumedDate;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setTreatmentResumedDate(DateTimeDt theValue) {
        ourTreatmentResumedDate = theValue;
        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
        ourSenderDetails = theValue;
        return this;
    }

    /**
     * The list returned is the field itself, so adding to it changes the resource. This replaces
     * the base addIdentifier and getIdentifierFirstRep, which throw.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * The caller's list is kept by reference, so later changes to that list are seen by this
     * resource.
     */
    public CuraNotificationOfEndedTreatmentFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * The payload getter creates an empty _Payload on first use. Its content must still be set
     * through _getContent or _setContent.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setReceived(DateTimeDt theValue) {
        ourReceived = theValue;
        return this;
    }

    /**
     * getPatientReference and setPatientReference go through this getter, so they never meet a
     * null subject. Reading the patient reference of a fresh instance creates an empty subject as
     * a side effect.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraNotificationOfEndedTreatmentFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Population runs in a fixed order: id and contained resources first, then the five
     * extensions, then the base-derived fields, and last the unknown extensions. Every field is
     * assigned, so a key missing from the map sets its field to null rather than keeping an
     * earlier value. Example: if "sender" holds a list with one map, that map is converted; if it
     * holds a single map, it is passed directly; if it is absent, null is passed.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // This flag only checks that "extension" is present. When present, its value must be a
        // MultiValuedMap keyed by extension URL, or the casts below throw ClassCastException.
        boolean extIsMap = valueMap.get("extension") != null;
        Object topicIDobj;
        if (extIsMap) {
            // The whole collection stored under the URL is taken here so that
            // validateMaxSizeOfList can check it against the limit of 1 before any element is
            // used.
            topicIDobj = ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TOPICID);
        } else {
            topicIDobj = null;
        }
        ValueFromObjectUtil.validateMaxSizeOfList(topicIDobj, EXTURL_TOPICID, 1);
        // The first value is extracted only when the URL key exists, and null is passed otherwise.
        // The cast assumes the map's value collections are Lists, and this resource is passed as
        // the parent of the converted element.
        this.ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, extIsMap && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TOPICID) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TOPICID)).iterator().next() : null, StringDt.class, this);
        Object admissionDateobj;
        if (extIsMap) {
            admissionDateobj = ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ADMISSIONDATE);
        } else {
            admissionDateobj = null;
        }
        ValueFromObjectUtil.validateMaxSizeOfList(admissionDateobj, EXTURL_ADMISSIONDATE, 1);
        this.ourAdmissionDate = ValueFromObjectUtil.getValueFromObject(valueMap, extIsMap && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ADMISSIONDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ADMISSIONDATE)).iterator().next() : null, DateTimeDt.class, this);

        Object treatmentEndedDateObj;
        if (extIsMap) {
            treatmentEndedDateObj = ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TREATMENTENDEDDATE);
        } else {
            treatmentEndedDateObj = null;
        }
        ValueFromObjectUtil.validateMaxSizeOfList(treatmentEndedDateObj, EXTURL_TREATMENTENDEDDATE, 1);
        // This repeats the topic ID steps for the treatment-ended date: fetch under the URL,
        // validate at most one, then convert the first value or null.
        this.ourTreatmentEndedDate = ValueFromObjectUtil.getValueFromObject(valueMap, extIsMap && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TREATMENTENDEDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TREATMENTENDEDDATE)).iterator().next() : null, DateTimeDt.class, this);

        Object treatmentResumedDateObj;
        if (extIsMap) {
            treatmentResumedDateObj = ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TREATMENTRESUMEDDATE);
        } else {
            treatmentResumedDateObj = null;
        }
        ValueFromObjectUtil.validateMaxSizeOfList(treatmentResumedDateObj, EXTURL_TREATMENTRESUMEDDATE, 1);
        this.ourTreatmentResumedDate = ValueFromObjectUtil.getValueFromObject(valueMap, extIsMap && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TREATMENTRESUMEDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TREATMENTRESUMEDDATE)).iterator().next() : null, DateTimeDt.class, this);

        Object senderDetailsObj;
        if (extIsMap) {
            senderDetailsObj = ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SENDERDETAILS);
        } else {
            senderDetailsObj = null;
        }
        ValueFromObjectUtil.validateMaxSizeOfList(senderDetailsObj, EXTURL_SENDERDETAILS, 1);
        // Sender details follow the same steps but are converted into the CuraSenderDetailsDt
        // composite instead of a primitive.
        this.ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extIsMap && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SENDERDETAILS) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SENDERDETAILS)).iterator().next() : null, CuraSenderDetailsDt.class, this);

        // Identifiers are converted as a whole list through getValueFromObjectInList, with no size
        // check, which matches their unbounded cardinality.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        // Single-valued base fields may arrive either as a list or as a bare value. A list is
        // first checked against a limit of 1 and then reduced to its element at index 0, while a
        // bare value is passed on as it is.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ? ((List) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        // The payload value is converted into the nested _Payload type, using the same
        // list-or-single handling as the other single-valued fields.
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
        this.ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENT) instanceof List ? ((List) valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        this.ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECEIVED) instanceof List ? ((List) valueMap.get(FIELD_RECEIVED)).get(0) : valueMap.get(FIELD_RECEIVED), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        // Only the five URLs listed here count as known. Any other URL in the extension map is
        // handed to handleUnknownExtensions, so a new extension missing from this list would be
        // treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TOPICID, EXTURL_ADMISSIONDATE, EXTURL_TREATMENTENDEDDATE, EXTURL_TREATMENTRESUMEDDATE, EXTURL_SENDERDETAILS), valueMap);
    }

    /**
     * The patient reference is the subject's reference id, which satisfies PatientAware through
     * _getSubject.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * This maps a search parameter name to the string values held by this resource. An
     * unrecognised name matches no case and yields an empty list. Dates are rendered with
     * getValueAsString, and references yield their reference value.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> returnList = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // _id is taken from the resource id and added only when that id is not empty.
                if (!getId().isEmpty()) {
                    returnList.add(getId().getValue());
                }
                break;
            case FIELD_TOPICID:
                if (ourTopicID != null) {
                    returnList.add(ourTopicID.toString());
                }
                break;
            case FIELD_ADMISSIONDATE:
                if (ourAdmissionDate != null) {
                    returnList.add(ourAdmissionDate.getValueAsString());
                }
                break;
            case FIELD_TREATMENTENDEDDATE:
                if (ourTreatmentEndedDate != null) {
                    returnList.add(ourTreatmentEndedDate.getValueAsString());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    // Each identifier becomes "system|value". For example, system "urn:a" with
                    // value "7" gives "urn:a|7". A null system is concatenated as the text "null",
                    // giving "null|7", which the final filter does not remove because it removes
                    // only exact matches.
                    ourIdentifier.forEach(identifierDt -> {
                        returnList.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                    });
                }
                break;
            case FIELD_SENDER:
                if (ourSender != null) {
                    returnList.add(ourSender.getReference().getValue());
                }
                break;
            case FIELD_RECIPIENT:
                if (ourRecipient != null) {
                    returnList.add(ourRecipient.getReference().getValue());
                }
                break;
            // The payload.content search is passed unchanged to _Payload, which recognises that
            // same full name.
            case "payload.content":
                if (ourPayload != null) {
                    returnList.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;
            case FIELD_SENT:
                if (ourSent != null) {
                    returnList.add(ourSent.getValueAsString());
                }
                break;
            case FIELD_RECEIVED:
                if (ourReceived != null) {
                    returnList.add(ourReceived.getValueAsString());
                }
                break;
            // "patient" is an alias for subject, and both return the subject's reference value.
            case "patient":
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    returnList.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_TREATMENTRESUMEDDATE:
                if (ourTreatmentResumedDate != null) {
                    returnList.add(ourTreatmentResumedDate.getValueAsString());
                }
                break;
            // "senderDetails." is 14 characters long, so substring(14) turns "senderDetails.name"
            // into "name" and "senderDetails.identifier" into "identifier" before delegating to
            // CuraSenderDetailsDt.
            case "senderDetails.name":
            case "senderDetails.identifier":
                if (ourSenderDetails != null) {
                    returnList.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring(14)));
                }
                break;
        }
        // removeAll drops every null, literal "null" and empty string. For example, a sender whose
        // reference has no value adds null, which is removed here, leaving an empty result.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /**
     * Every inherited Communication accessor from here on throws UnsupportedOperationException.
     * Calling them fails at runtime, because the data lives in the underscore fields, which the
     * base class does not read.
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
     * Identifier access must go through _getIdentifier and _setIdentifier. Both base adders, the
     * first-rep getter and the list getter throw.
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

    /**
     * Get the non deprecated version of the ResourceReferenceDt getSender.
     *
     * @deprecated Use {@link #_getSender} instead .
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the ResourceReferenceDt getSubject.
     *
     * @deprecated Use {@link #_getSubject} instead .
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addMedium(CodeableConceptDt theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both addPayload overloads, setPayload, getPayload and getPayloadFirstRep throw, because the
     * payload is a single _Payload here rather than the base list of Payload.
     */
    @Deprecated
    @Override
    public Communication addPayload(Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addReason(CodeableConceptDt theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the Communication setIdentifier.
     *
     * @deprecated Use {@link #_setIdentifier(List)} instead .
     */
    @Deprecated
    @Override
    public Communication setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setMedium(List theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setPayload(List thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReason(List theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the Communication setReceived.
     *
     * @deprecated Use {@link #_setReceived(DateTimeDt)} instead .
     */
    @Deprecated
    @Override
    public Communication setReceived(DateTimeDt theReceived) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The Date-based overloads for received and sent also throw. To set a time, build a DateTimeDt
     * and pass it to _setReceived or _setSent.
     */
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
    public Communication setRecipient(List theRecipient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the Communication setSender.
     *
     * @deprecated Use {@link #_setSender(ResourceReferenceDt)} instead .
     */
    @Deprecated
    @Override
    public Communication setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the Communication setSent.
     *
     * @deprecated Use {@link #_setSent(DateTimeDt)} instead .
     */
    @Deprecated
    @Override
    public Communication setSent(DateTimeDt theSent) {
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

    @Deprecated
    @Override
    public Communication setStatus(CommunicationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the Communication setSubject.
     *
     * @deprecated Use {@link #_setSubject(ResourceReferenceDt)} instead .
     */
    @Deprecated
    @Override
    public Communication setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The status element is disabled by the max = 0 child above, so both its element getter and
     * its string getter throw.
     */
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

    /**
     * Get the non deprecated version of the Date getReceived.
     *
     * @deprecated Use {@link #_getReceived} instead .
     */
    @Deprecated
    @Override
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the Date getSent.
     *
     * @deprecated Use {@link #_getSent} instead .
     */
    @Deprecated
    @Override
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the List getIdentifier.
     *
     * @deprecated Use {@link #_getIdentifier} instead .
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Medium, reason and recipient list getters throw. Recipient is held as a single reference
     * available through _getRecipient.
     */
    @Deprecated
    @Override
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get the non deprecated version of the List getPayload.
     *
     * @deprecated Use {@link #_getPayload} instead .
     */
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

    /**
     * Get the non deprecated version of the List getRecipient.
     *
     * @deprecated Use {@link #_getRecipient} instead .
     */
    @Deprecated
    @Override
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call builds a new wrapper around this same instance, not a copy of it.
     */
    @Override
    public CuraNotificationOfEndedTreatment wrap() {
        return new CuraNotificationOfEndedTreatment(this);
    }

    /**
     * Equality requires the exact same runtime class and a non-empty, equal id. Field contents are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two distinct instances with empty ids are never equal, even if all their fields match.
        // Only the same instance is equal to itself.
        if (getId().isEmpty()) return false;
        CuraNotificationOfEndedTreatmentFHIR that = (CuraNotificationOfEndedTreatmentFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals. Changing the id of an instance held in a
        // hash-based collection therefore changes its bucket.
        return Objects.hashCode(this.getId());
    }

    /**
     * This block replaces the base Payload's content, whose declared type is IDatatype, with one
     * mandatory StringDt.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {

        public static final String FIELD_CONTENT = "content";

        @Child(name = FIELD_CONTENT, type = StringDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        @Description(shortDefinition = "", value = "A communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // Emptiness combines the base Payload check with the single content field.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ((List<T>) ElementUtil.allPopulatedChildElements(theType, ourContent));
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
            // The element-specific id comes from the id part of the id found in the map.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // Content is read only while the field is still null. If content was set before this
            // call, neither key is read and the earlier value stays.
            if (ourContent == null) {
                // Accepts the content under either the "contentString" or the "content" key.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
            }
            // The plain "content" key is tried only when "contentString" yielded nothing. When
            // both keys are present, "contentString" wins.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof List ? ((List) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, parentResource);
            }
            // No extension URL is known to the payload, so any extension in the map is passed to
            // handleUnknownExtensions with the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only "payload.content" produces a value, namely the content's toString result. Any other
         * name returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> returnList = new ArrayList<>();
            switch (searchParam) {
                case "payload.content":
                    if (ourContent != null) {
                        returnList.add(ourContent.toString());
                    }
                    break;
            }
            // As in the resource's own search method, every null, "null" and empty string is
            // removed before returning.
            returnList.removeAll(Arrays.asList(null, "null", ""));
            return returnList;
        }

        /**
         * Get the non deprecated version of the IDatatype getContent.
         *
         * @deprecated Use {@link #_getContent} instead .
         */
        @Deprecated
        @Override
        public IDatatype getContent() {
            // The base content accessors throw. Content is reached only through _getContent and
            // _setContent, which are typed as StringDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Get the non deprecated version of the Payload setContent.
         *
         * @deprecated Use {@link #_setContent(StringDt)} instead .
         */
        @Deprecated
        @Override
        public Payload setContent(IDatatype theContent) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
