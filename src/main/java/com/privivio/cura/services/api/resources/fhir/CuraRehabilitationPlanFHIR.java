/*
 * Models a rehabilitation plan message as a HAPI FHIR DSTU2 custom resource that extends
 * Communication. It swaps the inherited Communication children for its own fields and adds eight
 * extension fields, each keyed by a URL constant. Data comes in through the chainable underscore
 * setters or through setValuesFromMap, which reads a parsed key/value map whose "extension" entry
 * is a MultiValuedMap keyed by URL. The underscore getters create and store an empty element on
 * first use. getFieldValuesForSearchParam reads the fields directly and turns a search parameter
 * name into string values, handing nested paths to sender details, diagnosis and the nested
 * _Payload block. The overridden Communication accessors each throw UnsupportedOperationException,
 * so callers must use the underscore accessors, and equality rests on the resource id.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.fhir.common.DiagnosisDt;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotation registers the class under the resource name Communication with its own id and
 * profile, so HAPI handles it as a Communication that carries this profile; the values must be
 * compile-time constants, which is why they are the static finals below.
 */
@ResourceDef(name = CuraRehabilitationPlanFHIR.FHIR_NAME, id = CuraRehabilitationPlanFHIR.FHIR_ID, profile = CuraRehabilitationPlanFHIR.FHIR_PROFILE)
@Description("Communication of MedCom message Rehabilitation Plan (GGOP).")
public class CuraRehabilitationPlanFHIR extends Communication implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraRehabilitationPlan";

    public static final String FHIR_NAME = "Communication";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRehabilitationPlan";

    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";

    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraRehabilitationPlan/type";

    public static final String EXTURL_SUBTYPE = "http://curafhir.dk/x/CuraRehabilitationPlan/subType";

    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails";

    public static final String EXTURL_ISFORWARDABLE = "http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable";

    public static final String EXTURL_DIAGNOSIS = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis";

    public static final String EXTURL_REASONFORMISSINGACTION = "http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction";

    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_SUBTYPE = "subType";

    public static final String FIELD_SENDERDETAILS = "senderDetails";

    public static final String FIELD_STATUSDETAILS = "statusDetails";

    public static final String FIELD_ISFORWARDABLE = "isForwardable";

    public static final String FIELD_DIAGNOSIS = "diagnosis";

    public static final String FIELD_REASONFORMISSINGACTION = "reasonForMissingAction";

    public static final String FIELD_TOPICID = "topicID";

    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_SENDER = "sender";

    public static final String FIELD_RECIPIENT = "recipient";

    public static final String FIELD_PAYLOAD = "payload";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_SENT = "sent";

    public static final String FIELD_RECEIVED = "received";

    public static final String FIELD_SUBJECT = "subject";

    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    /**
     * The four IElement fields use order -2 to replace the inherited Communication children of the
     * same names, with max 0 so those elements get no allowed occurrences; nothing in this class
     * ever assigns them.
     */
    @Child(name = "category", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "encounter", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "reason", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourReason;

    /**
     * At most one sender details extension; search paths that start with "senderDetails." are
     * forwarded to it with that prefix removed.
     */
    @Child(min = 0, type = CuraSenderDetailsDt.class, max = 1, name = "senderDetails")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_SENDERDETAILS)
    @Description("Name and identifier of the sender of the message.")
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * The child type is CodeDt, but the field holds a BoundCodeDt tied to the type value set;
     * _getType and setValuesFromMap both build it with
     * RehabilitationPlanTypeValueSet.VALUESET_BINDER, so any value passed to _setType should carry
     * that same binder.
     */
    @Child(min = 0, type = CodeDt.class, max = 1, name = "type")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_TYPE)
    @Description("The type of rehabilitation plan")
    protected BoundCodeDt<RehabilitationPlanTypeValueSet> ourType;

    /**
     * Same pattern as type, bound through RehabilitationPlanSubTypeValueSet.VALUESET_BINDER in
     * both _getSubType and setValuesFromMap.
     */
    @Child(min = 0, type = CodeDt.class, max = 1, name = "subType")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_SUBTYPE)
    @Description("The sub type of rehabilitation plan: BASIC, ADVANCED")
    protected BoundCodeDt<RehabilitationPlanSubTypeValueSet> ourSubType;

    /**
     * Free text that goes with ourStatus; search returns its toString form.
     */
    @Child(min = 0, type = StringDt.class, max = 1, name = "statusDetails")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STATUSDETAILS)
    @Description("Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;

    /**
     * Search turns this flag into text through getValueAsString, for example "true" or "false".
     */
    @Child(min = 0, type = BooleanDt.class, max = 1, name = "isForwardable")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ISFORWARDABLE)
    @Description("Indicates whether this resource can be forwarded (copy sent as outgoing) or not.")
    protected BooleanDt ourIsForwardable;

    /**
     * Only one diagnosis block is allowed; every search path that starts with "diagnosis." is
     * handed to DiagnosisDt with that prefix removed.
     */
    @Child(min = 0, type = DiagnosisDt.class, max = 1, name = FIELD_DIAGNOSIS)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DIAGNOSIS)
    @Description("Information about diagnoses relevant to the rehabilitation plan.")
    protected DiagnosisDt ourDiagnosis;

    /**
     * Held as a single CodingDt, which search renders as system, a bar, then code.
     */
    @Child(min = 0, type = CodingDt.class, max = 1, name = FIELD_REASONFORMISSINGACTION)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_REASONFORMISSINGACTION)
    @Description("The reason why an activity/pathway was not mapped to the rehabilitation plan.")
    protected CodingDt ourReasonForMissingAction;

    /**
     * <b>Fhir Definition:</b> Identifiers associated with this Communication such as internal Cura id and episode of
     * care id.
     */
    @Child(name = FIELD_IDENTIFIER, type = { IdentifierDt.class }, order = -2, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication such as internal Cura id and episode of care id.")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * <b>Fhir Definition:</b> The entity (e.g. person, organization, clinical information system, or device) which was
     * the source of the communication.
     */
    @Child(name = FIELD_SENDER, type = { CuraExternalOrganizationFHIR.class }, order = -2, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
    protected ResourceReferenceDt ourSender;

    /**
     * <b>Fhir Definition:</b> The entity (e.g. person, organization, clinical information system, or device) which was
     * the target of the communication.
     */
    @Child(name = FIELD_RECIPIENT, type = { CuraExternalOrganizationFHIR.class }, order = -2, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
    protected ResourceReferenceDt ourRecipient;

    /**
     * <b>Fhir Definition:</b> Text, attachment(s), or resource(s) that was communicated to the recipient.
     */
    @Child(name = FIELD_PAYLOAD, type = { _Payload.class }, order = -2, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * <b>Fhir Definition:</b> The status of the communication.
     */
    @Child(name = FIELD_STATUS, type = { CodeDt.class }, order = -2, min = 0, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /**
     * <b>Fhir Definition:</b> The time when this communication was sent.
     */
    @Child(name = FIELD_SENT, type = { DateTimeDt.class }, order = -2, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    /**
     * <b>Fhir Definition:</b> The time when this communication arrived at the destination.
     */
    @Child(name = FIELD_RECEIVED, type = { DateTimeDt.class }, order = -2, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    protected DateTimeDt ourReceived;

    /**
     * <b>Fhir Definition:</b> The patient who was the focus of this communication.
     */
    @Child(name = FIELD_SUBJECT, type = { CuraCitizenFHIR.class }, order = -2, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    /**
     * <b>Fhir Definition:</b> The communication request that was responsible for producing this communication.
     */
    @Child(name = FIELD_REQUESTDETAIL, type = { CuraCommunicationRequestFHIR.class }, order = -2, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * At most one topic id extension, read from the extension map under EXTURL_TOPICID.
     */
    @Child(min = 0, type = StringDt.class, max = 1, name = "topicID")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_TOPICID)
    @Description("TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission have the same TopicID.")
    protected StringDt ourTopicID;

    /**
     * The resource counts as empty only when the inherited Communication content is empty and
     * every field declared here is empty too; a resource that holds only topicID, for example, is
     * not empty. Any new field must be added to this list and to
     * getAllPopulatedChildElementsOfType.
     */
    @Override
    public boolean isEmpty() {
        // Fields that a lazy getter has filled with a blank element still count as empty here,
        // because ElementUtil checks the content of each element and not only whether it is null.
        return super.isEmpty() && ElementUtil.isEmpty(ourTopicID, ourType, ourSubType, ourSenderDetails,
                ourStatusDetails, ourIsForwardable, ourDiagnosis, ourReasonForMissingAction, ourIdentifier, ourSender,
                ourRecipient, ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
    }

    /**
     * Gathers populated children only from the fields declared in this class, in the same order as
     * isEmpty; the inherited Communication children are not part of this walk.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> type) {
        return ElementUtil.allPopulatedChildElements(type, ourTopicID, ourType, ourSubType, ourSenderDetails,
                ourStatusDetails, ourIsForwardable, ourDiagnosis, ourReasonForMissingAction, ourIdentifier, ourSender,
                ourRecipient, ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
    }

    /**
     * Each underscore getter works the same way: if the field is null, it creates an empty
     * element, stores it and returns it, so callers can fill it in place. After such a call the
     * field is never null, which matters to getFieldValuesForSearchParam because that method
     * checks the fields for null itself.
     */
    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    /**
     * Each underscore setter replaces the field outright and returns this so calls can be chained;
     * passing null clears the field until the next getter call recreates it.
     */
    public CuraRehabilitationPlanFHIR _setTopicID(final StringDt topicID) {
        ourTopicID = topicID;
        return this;
    }

    /**
     * A new BoundCodeDt needs its value set binder at construction, so the lazy path passes it
     * here rather than creating a bare code.
     */
    public BoundCodeDt<RehabilitationPlanTypeValueSet> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<>(RehabilitationPlanTypeValueSet.VALUESET_BINDER);
        }
        return ourType;
    }

    public CuraRehabilitationPlanFHIR _setType(final BoundCodeDt<RehabilitationPlanTypeValueSet> type) {
        ourType = type;
        return this;
    }

    public BoundCodeDt<RehabilitationPlanSubTypeValueSet> _getSubType() {
        if (ourSubType == null) {
            ourSubType = new BoundCodeDt<>(RehabilitationPlanSubTypeValueSet.VALUESET_BINDER);
        }
        return ourSubType;
    }

    public CuraRehabilitationPlanFHIR _setSubType(final BoundCodeDt<RehabilitationPlanSubTypeValueSet> subType) {
        ourSubType = subType;
        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    public CuraRehabilitationPlanFHIR _setSenderDetails(final CuraSenderDetailsDt senderDetails) {
        ourSenderDetails = senderDetails;
        return this;
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    public CuraRehabilitationPlanFHIR _setStatusDetails(final StringDt statusDetails) {
        ourStatusDetails = statusDetails;
        return this;
    }

    public BooleanDt _getIsForwardable() {
        if (ourIsForwardable == null) {
            ourIsForwardable = new BooleanDt();
        }
        return ourIsForwardable;
    }

    public CuraRehabilitationPlanFHIR _setIsForwardable(final BooleanDt isForwardable) {
        ourIsForwardable = isForwardable;
        return this;
    }

    public DiagnosisDt _getDiagnosis() {
        if (ourDiagnosis == null) {
            ourDiagnosis = new DiagnosisDt();
        }
        return ourDiagnosis;
    }

    public CuraRehabilitationPlanFHIR _setDiagnosis(final DiagnosisDt diagnosis) {
        ourDiagnosis = diagnosis;
        return this;
    }

    public CodingDt _getReasonForMissingAction() {
        if (ourReasonForMissingAction == null) {
            ourReasonForMissingAction = new CodingDt();
        }
        return ourReasonForMissingAction;
    }

    public CuraRehabilitationPlanFHIR _setReasonForMissingAction(final CodingDt reasonForMissingAction) {
        ourReasonForMissingAction = reasonForMissingAction;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy; adding to it changes the resource's identifiers,
     * and _setIdentifier swaps in the caller's list.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public CuraRehabilitationPlanFHIR _setIdentifier(final List<IdentifierDt> identifier) {
        ourIdentifier = identifier;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraRehabilitationPlanFHIR _setSender(final ResourceReferenceDt sender) {
        ourSender = sender;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraRehabilitationPlanFHIR _setRecipient(final ResourceReferenceDt recipient) {
        ourRecipient = recipient;
        return this;
    }

    /**
     * Creates the nested _Payload block on demand; its text is then set through
     * _getPayload()._getContent().
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraRehabilitationPlanFHIR _setPayload(final _Payload payload) {
        ourPayload = payload;
        return this;
    }

    /**
     * The status code is bound to CommunicationStatusEnum through its binder, matching what
     * setValuesFromMap builds.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraRehabilitationPlanFHIR _setStatus(final BoundCodeDt<CommunicationStatusEnum> status) {
        ourStatus = status;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public CuraRehabilitationPlanFHIR _setSent(final DateTimeDt sent) {
        ourSent = sent;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    public CuraRehabilitationPlanFHIR _setReceived(final DateTimeDt received) {
        ourReceived = received;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraRehabilitationPlanFHIR _setSubject(final ResourceReferenceDt subject) {
        ourSubject = subject;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public CuraRehabilitationPlanFHIR _setRequestDetail(final ResourceReferenceDt requestDetail) {
        ourRequestDetail = requestDetail;
        return this;
    }

    /**
     * Fills every field from a parsed map in one pass and overwrites whatever was there before: a
     * field whose key is missing gets whatever ValueFromObjectUtil returns when handed null.
     * Extension values come from a MultiValuedMap under "extension", keyed by URL, and the core
     * fields come from top-level keys that may hold either one value or a list.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> map) {
        // Id and contained resources are set first, before the fields that point at them are read.
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // Computed once so that each later step can skip the cast and lookup when the map has no
        // "extension" entry; without this guard, every extension read would call a method on null.
        final boolean hasExtension = map.get("extension") != null;

        // For each extension, all values stored under the URL go to validateMaxSizeOfList with a
        // limit of 1 first, and only then is the first value taken. When the key or the whole
        // extension map is absent, null is passed along instead.
        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_TOPICID) : null,
                EXTURL_TOPICID, 1);
        // The ternary takes the first value through iterator().next() only after containsKey is
        // true, so a missing URL yields null and never an empty-iterator call; passing this lets
        // the helper link the built element to this resource.
        ourTopicID = ValueFromObjectUtil.getValueFromObject(map,
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_TOPICID)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_TOPICID).iterator().next() : null,
                StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_TYPE) : null,
                EXTURL_TYPE, 1);
        // Coded extensions go through getValueFromObjectInBoundCode with the matching binder
        // instead of getValueFromObject, so the result is a BoundCodeDt of the right value set.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_TYPE)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_TYPE).iterator().next() : null,
                RehabilitationPlanTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_SUBTYPE) : null,
                EXTURL_SUBTYPE, 1);
        ourSubType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_SUBTYPE)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_SUBTYPE).iterator().next() : null,
                RehabilitationPlanSubTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_SENDERDETAILS) : null,
                EXTURL_SENDERDETAILS, 1);
        ourSenderDetails = ValueFromObjectUtil.getValueFromObject(map,
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_SENDERDETAILS)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_SENDERDETAILS).iterator().next() : null,
                CuraSenderDetailsDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_STATUSDETAILS) : null,
                EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(map,
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_STATUSDETAILS)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_STATUSDETAILS).iterator().next() : null,
                StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_ISFORWARDABLE) : null,
                EXTURL_ISFORWARDABLE, 1);
        ourIsForwardable = ValueFromObjectUtil.getValueFromObject(map,
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_ISFORWARDABLE)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_ISFORWARDABLE).iterator().next() : null,
                BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DIAGNOSIS) : null,
                EXTURL_DIAGNOSIS, 1);
        ourDiagnosis = ValueFromObjectUtil.getValueFromObject(map,
                hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_DIAGNOSIS)
                        ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DIAGNOSIS).iterator().next() : null,
                DiagnosisDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_REASONFORMISSINGACTION) : null,
                EXTURL_REASONFORMISSINGACTION, 1);
        // Same pattern as the extensions above; the result is a single CodingDt read from the
        // first value under the reason URL.
        ourReasonForMissingAction = ValueFromObjectUtil
                .getValueFromObject(map,
                        hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_REASONFORMISSINGACTION)
                                ? ((MultiValuedMap) map.get("extension")).get(EXTURL_REASONFORMISSINGACTION).iterator()
                                        .next() : null,
                        CodingDt.class, this);

        // Identifier allows any number of entries, so it is read as a whole list with no size
        // check.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(map, map.get(FIELD_IDENTIFIER),
                IdentifierDt.class, this);

        // Each single-valued core field accepts either a bare value or a list: the list is checked
        // against a limit of 1 and then its element 0 is used, while a non-list value is passed
        // through as it is.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SENDER), FIELD_SENDER, 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_SENDER) instanceof List ? ((List) map.get(FIELD_SENDER)).get(0) : map.get(FIELD_SENDER),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_RECIPIENT) instanceof List ? ((List) map.get(FIELD_RECIPIENT)).get(0) :
                        map.get(FIELD_RECIPIENT),
                ResourceReferenceDt.class, this);

        // The payload entry is handed to _Payload through getValueFromObject, with this resource
        // as its parent.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_PAYLOAD) instanceof List ? ((List) map.get(FIELD_PAYLOAD)).get(0) :
                        map.get(FIELD_PAYLOAD),
                _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status is built through the binder of CommunicationStatusEnum, just like the getter, so
        // any string code ends up as a bound code.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                map.get(FIELD_STATUS) instanceof List ? ((List) map.get(FIELD_STATUS)).get(0) : map.get(FIELD_STATUS),
                CommunicationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SENT), FIELD_SENT, 1);
        ourSent = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_SENT) instanceof List ? ((List) map.get(FIELD_SENT)).get(0) : map.get(FIELD_SENT),
                DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        ourReceived = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_RECEIVED) instanceof List ? ((List) map.get(FIELD_RECEIVED)).get(0) :
                        map.get(FIELD_RECEIVED),
                DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_SUBJECT) instanceof List ? ((List) map.get(FIELD_SUBJECT)).get(0) :
                        map.get(FIELD_SUBJECT),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
        ourRequestDetail = ValueFromObjectUtil.getValueFromObject(map,
                map.get(FIELD_REQUESTDETAIL) instanceof List ? ((List) map.get(FIELD_REQUESTDETAIL)).get(0) :
                        map.get(FIELD_REQUESTDETAIL),
                ResourceReferenceDt.class, this);

        // Runs last and passes the eight extension URLs read above as the known list, so the same
        // extensions are not taken in a second time; a new extension field must be added both to
        // the reads above and to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_TOPICID, EXTURL_TYPE, EXTURL_SUBTYPE, EXTURL_SENDERDETAILS, EXTURL_STATUSDETAILS,
                        EXTURL_ISFORWARDABLE, EXTURL_DIAGNOSIS, EXTURL_REASONFORMISSINGACTION), map);
    }

    /**
     * Goes through _getSubject, so reading the patient reference on a resource with no subject
     * creates an empty subject and returns its empty reference.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Sets the reference inside the existing subject, or inside a fresh one that _getSubject
     * creates; the rest of the subject element is left as it is.
     */
    @Override
    public void setPatientReference(IdDt patientReference) {
        _getSubject().setReference(patientReference);
    }

    /**
     * Maps a search parameter name to the string values this resource holds for it. An unknown
     * name matches no case and returns an empty list, and a null name makes the switch throw. Each
     * case checks its field for null directly instead of calling the lazy getters, so searching
     * never creates elements.
     */
    public List<String> getFieldValuesForSearchParam(final String crestSearchParam) {
        final List<String> list = new ArrayList<>();

        switch (crestSearchParam) {
            // Both senderDetails paths drop the "senderDetails." prefix before handing off, so
            // "senderDetails.name" reaches CuraSenderDetailsDt as "name".
            case "senderDetails.identifier":
            case "senderDetails.name":
                if (ourSenderDetails != null) {
                    list.addAll(
                            ourSenderDetails.getFieldValuesForSearchParam(crestSearchParam.substring("senderDetails."
                                    .length())));
                }
                break;
            // The raw code string of the bound type; a blank code gives null, which the final
            // clean-up removes.
            case "type":
                if (ourType != null) {
                    list.add(ourType.getValue());
                }
                break;
            case "subType":
                if (ourSubType != null) {
                    list.add(ourSubType.getValue());
                }
                break;
            // StringDt is added through toString, not getValue; a blank value is removed
            // afterwards if it comes out as null, "null" or empty.
            case "statusDetails":
                if (ourStatusDetails != null) {
                    list.add(ourStatusDetails.toString());
                }
                break;
            case "isForwardable":
                if (ourIsForwardable != null) {
                    list.add(ourIsForwardable.getValueAsString());
                }
                break;
            // All seven diagnosis paths drop "diagnosis.", so
            // "diagnosis.diagnosisType.primaryDiagnosis.text" is handed on as
            // "diagnosis.diagnosisType.primaryDiagnosis.text" minus its first segment, that is
            // "diagnosisType.primaryDiagnosis.text", and "diagnosis.text" becomes "text".
            case "diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode":
            case "diagnosis.diagnosisType.primaryDiagnosis.typeCode":
            case "diagnosis.diagnosisType.primaryDiagnosis.text":
            case "diagnosis.diagnosisType.secondaryDiagnoses.diagnosisCode":
            case "diagnosis.diagnosisType.secondaryDiagnoses.typeCode":
            case "diagnosis.diagnosisType.secondaryDiagnoses.text":
            case "diagnosis.text":
                if (ourDiagnosis != null) {
                    list.addAll(ourDiagnosis.getFieldValuesForSearchParam(crestSearchParam.substring("diagnosis.".length())));
                }
                break;
            // Produces system, a bar, then code; with no system it adds two entries. For example,
            // system null and code "X" give "null|X" and "|X", and neither is removed by the
            // clean-up, because only exact null, "null" or empty entries are removed.
            case "reasonForMissingAction":
                if (ourReasonForMissingAction != null) {
                    final String ccSystem = ourReasonForMissingAction.getSystem();

                    list.add(ccSystem + "|" + ourReasonForMissingAction.getCode());
                    if (ccSystem == null) {
                        list.add("|" + ourReasonForMissingAction.getCode());
                    }
                }
                break;
            case "topicID":
                if (ourTopicID != null) {
                    list.add(ourTopicID.toString());
                }
                break;
            // One entry per identifier in system, a bar, then value form, kept in list order; a
            // missing part shows up as the text "null" inside the entry.
            case "identifier":
                if (ourIdentifier != null) {
                    for (final IdentifierDt ident : ourIdentifier) {
                        list.add(ident.getSystem() + "|" + ident.getValue());
                    }
                }
                break;
            // References are searched by the value of their IdDt; sender, recipient, subject and
            // requestDetail all follow this form.
            case "sender":
                if (ourSender != null) {
                    list.add(ourSender.getReference().getValue());
                }
                break;
            case "recipient":
                if (ourRecipient != null) {
                    list.add(ourRecipient.getReference().getValue());
                }
                break;
            // Unlike the nested cases, the full "payload.content" string is passed on unchanged,
            // because _Payload matches exactly that string.
            case "payload.content":
                if (ourPayload != null) {
                    list.addAll(ourPayload.getFieldValuesForSearchParam(crestSearchParam));
                }
                break;
            case "status":
                if (ourStatus != null) {
                    list.add(ourStatus.getValue());
                }
                break;
            // Dates are given as their FHIR text form from getValueAsString, not as Date objects,
            // so date comparison is left to the caller.
            case "sent":
                if (ourSent != null) {
                    list.add(ourSent.getValueAsString());
                }
                break;
            case "received":
                if (ourReceived != null) {
                    list.add(ourReceived.getValueAsString());
                }
                break;
            // "patient" is an alias for "subject"; both return the subject's reference value.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case "requestDetail":
                if (ourRequestDetail != null) {
                    list.add(ourRequestDetail.getReference().getValue());
                }
                break;
            // The id is added only when getId is not empty, so a resource that has not been
            // persisted gives no "_id" value.
            case "_id":
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
        }

        // One final pass removes null entries, the literal text "null" and empty strings, whatever
        // case produced them; the list passed to removeAll holds a null element, which
        // Arrays.asList allows.
        list.removeAll(Arrays.asList(null, "null", ""));

        return list;
    }

    /**
     * This and the other Communication overrides that follow each throw
     * UnsupportedOperationException, so any code that uses the standard Communication API on this
     * resource fails at runtime and must call the underscore accessors instead.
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
    public Communication addIdentifier(final IdentifierDt value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(final CodeableConceptDt value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addPayload(final Payload value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(final CodeableConceptDt value) {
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
    public Communication setIdentifier(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(final List theValue) {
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
    public Communication setRecipient(final List theValue) {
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
    public Communication setStatus(final BoundCodeDt theValue) {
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
    public BoundCodeDt getStatusElement() {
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
     * Wraps this same instance in a CuraRehabilitationPlan, so changes made through the wrapper
     * and through this resource act on one object.
     */
    @Override
    public CuraRehabilitationPlan wrap() {
        return new CuraRehabilitationPlan(this);
    }

    /*
     * Equals and HashCode is based on the resource id (as well as the instance). If the resource id is empty
     * (not persisted), the comparison will fail.
     */
    @Override
    public boolean equals(final Object other) {
        // Identity is checked first, so one instance equals itself even when its id is empty. The
        // getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass() || getId().isEmpty()) {
            return false;
        }

        final CuraRehabilitationPlanFHIR o = (CuraRehabilitationPlanFHIR) other;

        // Two distinct instances are equal when their ids compare equal through IdDt.equals.
        return Objects.equals(getId(), o.getId());
    }

    @Override
    public int hashCode() {
        // Built only from getId, the same input equals uses, so equal instances give equal hashes;
        // changing the id after the resource is placed in a hash collection makes it hard to find
        // there.
        return Objects.hashCode(getId());
    }

    /**
     * The nested payload block replaces Communication.Payload: it holds a single string content
     * instead of the inherited choice type, and it is filled from its own sub-map by the enclosing
     * resource's setValuesFromMap.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {

        public static final String FIELD_CONTENT = "content";

        /**
         * <b>Fhir Definition:</b> A communicated content (or for multi-part communications, one portion of the
         * communication).
         */
        @Child(name = FIELD_CONTENT, type = { StringDt.class }, order = -2, min = 1, max = 1)
        @Description(shortDefinition = "", value = "A communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        /**
         * Empty only when the inherited Payload content and ourContent are both empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Walks only ourContent, the single child this block declares.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> type) {
            return ElementUtil.allPopulatedChildElements(type, ourContent);
        }

        /**
         * Same lazy pattern as the resource getters: the first call stores an empty StringDt and
         * later calls return that same object.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }

            return ourContent;
        }

        /**
         * Replaces the content and returns this block for chaining; null clears it.
         */
        public _Payload _setContent(final StringDt value) {
            ourContent = value;
            return this;
        }

        /**
         * The parent resource is passed down so that built elements and unknown extensions are
         * tied to the enclosing resource rather than to this block.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> map, final BaseResource parent) {
            // Only the id part of the map's id is used, as the element-specific id of this block.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());

            map.get("extension");

            // The key "contentString" is tried first. The check on ourContent also means that a
            // block whose content is already set keeps it, and neither key is read.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(map.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(map,
                        map.get("contentString") instanceof List ? ((List) map.get("contentString")).get(0) :
                                map.get("contentString"),
                        StringDt.class, parent);
            }

            // The plain "content" key is read only when "contentString" gave nothing, so when both
            // keys are present the "contentString" value wins.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(map,
                        map.get(FIELD_CONTENT) instanceof List ? ((List) map.get(FIELD_CONTENT)).get(0) :
                                map.get(FIELD_CONTENT),
                        StringDt.class, parent);
            }

            // No extension URLs are known at this level, so an empty list is passed, with the
            // parent resource as the owner.
            ValueFromObjectUtil.handleUnknownExtensions(this, parent, Collections.emptyList(), map);
        }

        /**
         * Matches only the exact string "payload.content", which the enclosing resource forwards
         * unchanged; any other name returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String crestSearchParam) {
            final List<String> list = new ArrayList<>();

            switch (crestSearchParam) {
                case "payload.content":
                    if (ourContent != null) {
                        list.add(ourContent.toString());
                    }
                    break;
            }

            // Same clean-up as the resource's search method, so blank content yields no entry.
            list.removeAll(Arrays.asList(null, "null", ""));

            return list;
        }

        /**
         * The inherited choice-type accessors throw; content must be read and written through
         * _getContent and _setContent.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Communication.Payload setContent(final IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

}
