/*
 * Models a clinical email as a HAPI FHIR DSTU2 Communication resource with its own profile. Five
 * values are carried as extensions: topic id, email status, sender details, email body and email
 * subject. Seven standard Communication elements are redeclared with narrower cardinality or
 * types, and six others are declared with zero occurrences. Data enters through setValuesFromMap,
 * which reads a generic key/value map, and leaves through the underscore accessors and
 * getFieldValuesForSearchParam, which flattens elements into strings for search matching. The
 * inherited Communication accessors are overridden to throw, so every read and write goes through
 * this class's own fields, and equality depends only on the resource id.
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
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Communication resource representing the Clinical Email message (XDIS91).
 *
 */
@Description("Communication of MedCom message Clinical Email (XDIS91).")
@ResourceDef(name = CuraClinicalEmailFHIR.FHIR_NAME,
        profile = CuraClinicalEmailFHIR.FHIR_PROFILE,
        id = CuraClinicalEmailFHIR.FHIR_ID)
@SuppressWarnings("unused")
public class CuraClinicalEmailFHIR extends Communication implements CuraFhirResource, PatientAware {
    public static final String FHIR_ID = "CuraClinicalEmail";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraClinicalEmail";
    public static final String EXTURL_EMAILBODY = "http://curafhir.dk/x/CuraClinicalEmail/emailBody";
    public static final String EXTURL_EMAILSTATUS = "http://curafhir.dk/x/CuraClinicalEmail/emailStatus";
    public static final String EXTURL_EMAILSUBJECT = "http://curafhir.dk/x/CuraClinicalEmail/emailSubject";
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";

    public static final String FIELD_IDENTIFIER ="identifier";
    public static final String FIELD_PAYLOAD ="payload";
    public static final String FIELD_RECEIVED ="received";
    public static final String FIELD_RECIPIENT ="recipient";
    public static final String FIELD_SENDER ="sender";
    public static final String FIELD_EMAILSTATUS = "emailStatus";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_SENT ="sent";
    public static final String FIELD_SUBJECT="subject";
    public static final String FIELD_EMAILSUBJECT = "emailSubject";
    public static final String FIELD_EMAILBODY = "emailBody";
    public static final String FIELD_SENDERDETAILS = "senderDetails";

    /**
     * Optional topic id carried as an extension, at most one value; setValuesFromMap reads only
     * the first entry under EXTURL_TOPICID.
     */
    @Child(name = FIELD_TOPICID, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "An identifier referring the associated admission connecting the different messages related to the same admission.")
    protected StringDt ourTopicID;

    /**
     * Declared min = 1, this is the only required extension here. _getEmailStatus creates it with
     * ClinicalEmailStatusValueSet.VALUESET_BINDER, so coded values are bound to that value set.
     */
    @Child(name = FIELD_EMAILSTATUS, type = CodeDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_EMAILSTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The status (original or correction) of the clinical email.")
    protected BoundCodeDt<ClinicalEmailStatusValueSet> ourEmailStatus;

    /**
     * Composite sender name and identifier; getFieldValuesForSearchParam delegates the
     * "senderDetails." search keys to this type.
     */
    @Child(name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
    protected CuraSenderDetailsDt ourSenderDetails;

    @Child(name = FIELD_EMAILBODY, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_EMAILBODY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The message content.")
    protected StringDt ourEmailBody;

    @Child(name = FIELD_EMAILSUBJECT, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_EMAILSUBJECT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The subject/header of the message.")
    protected StringDt ourEmailSubject;

    /**
     * The only element here with unlimited cardinality, so setValuesFromMap passes its whole list
     * on without a size check. REPLACE_PARENT swaps in this definition for Communication's own
     * identifier element.
     */
    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication such as internal Cura id and episode of care id.")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Narrows Communication's sender to a single reference whose declared target type is
     * CuraExternalOrganizationFHIR.
     */
    @Child(name = FIELD_SENDER, order = Child.REPLACE_PARENT, min = 0, max = 1,
            type={CuraExternalOrganizationFHIR.class} )
    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
    protected ResourceReferenceDt ourSender;

    /**
     * Redeclared as a single reference (max = 1), where the inherited description still speaks of
     * multiple recipients.
     */
    @Child(name = FIELD_RECIPIENT, order = Child.REPLACE_PARENT, min = 0, max = 1,
            type={CuraExternalOrganizationFHIR.class} )
    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
    protected ResourceReferenceDt ourRecipient;

    /**
     * Communication allows a list of payloads; here exactly one _Payload is required, and its
     * content is a plain string.
     */
    @Child(name = FIELD_PAYLOAD, order = Child.REPLACE_PARENT, min = 1, max = 1,
            type={CuraClinicalEmailFHIR._Payload.class} )
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    protected CuraClinicalEmailFHIR._Payload ourPayload;

    /**
     * Declared with min = 1, and likewise received below; setValuesFromMap reads both from their
     * own map keys.
     */
    @Child(name = FIELD_SENT, order = Child.REPLACE_PARENT, min = 1, max = 1,
            type={DateTimeDt.class} )
    @Description(shortDefinition = "", value =  "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    @Child(name = FIELD_RECEIVED, order = Child.REPLACE_PARENT, min = 1, max = 1,
            type={DateTimeDt.class} )
    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    protected DateTimeDt ourReceived;

    /**
     * Required patient reference targeting CuraCitizenFHIR; the PatientAware methods read and
     * write the reference held here.
     */
    @Child(name = FIELD_SUBJECT,order = Child.REPLACE_PARENT, min = 1, max = 1,
            type={CuraCitizenFHIR.class} )
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Deprecated.
     */
    @Deprecated
    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourMedium;

    /**
     * Deprecated.
     */
    @Deprecated
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCategory;

    /**
     * Deprecated.
     */
    @Deprecated
    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourReason;

    /**
     * Deprecated.
     */
    @Deprecated
    @Child(name = "requestDetail", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourRequestDetail;

    /**
     * Deprecated.
     */
    @Deprecated
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourStatus;

    /**
     * Deprecated.
     */
    @Deprecated
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourEncounter;

    /**
     * Empty only when the inherited parts and all twelve elements declared here are empty.
     * ElementUtil treats a present but valueless element as empty, so objects made by the lazy
     * getters do not make the resource non-empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(ourTopicID, ourEmailStatus, ourSenderDetails, ourEmailBody, ourEmailSubject, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects only from the twelve elements declared in this class, in the order listed,
        // keeping those of the requested type that hold data.
        return ElementUtil.allPopulatedChildElements(theType, ourTopicID, ourEmailStatus, ourSenderDetails, ourEmailBody, ourEmailSubject, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
    }

    public StringDt _getTopicID() {
        // Each underscore getter creates an empty element on first call and stores it in the
        // field. After any getter call the field is no longer null, so null checks elsewhere (for
        // example in getFieldValuesForSearchParam) no longer skip it.
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    /**
     * Each underscore setter stores the given object as is and returns this for chaining; passing
     * null clears the element, and the next getter call recreates it empty.
     */
    public CuraClinicalEmailFHIR _setTopicID(StringDt theValue) {
        this.ourTopicID = theValue;
        return this;
    }

    public BoundCodeDt<ClinicalEmailStatusValueSet> _getEmailStatus() {
        if (ourEmailStatus == null) {
            // The binder passed here ties the code to ClinicalEmailStatusValueSet; a BoundCodeDt
            // built without it would not carry that binding.
            ourEmailStatus = new BoundCodeDt<>(ClinicalEmailStatusValueSet.VALUESET_BINDER);
        }
        return ourEmailStatus;
    }

    public CuraClinicalEmailFHIR _setEmailStatus(BoundCodeDt<ClinicalEmailStatusValueSet> theValue) {
        this.ourEmailStatus = theValue;
        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    public CuraClinicalEmailFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
        this.ourSenderDetails = theValue;
        return this;
    }

    public StringDt _getEmailBody() {
        if (ourEmailBody == null) {
            ourEmailBody = new StringDt();
        }
        return ourEmailBody;
    }

    public CuraClinicalEmailFHIR _setEmailBody(StringDt theValue) {
        this.ourEmailBody = theValue;
        return this;
    }

    public StringDt _getEmailSubject() {
        if (ourEmailSubject == null) {
            ourEmailSubject = new StringDt();
        }
        return ourEmailSubject;
    }

    public CuraClinicalEmailFHIR _setEmailSubject(StringDt theValue) {
        this.ourEmailSubject = theValue;
        return this;
    }

    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            // Returns the live field list, so adding to it changes the resource directly; an empty
            // list still counts as empty in isEmpty.
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public CuraClinicalEmailFHIR _setIdentifier(List<IdentifierDt> theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraClinicalEmailFHIR _setSender(ResourceReferenceDt theValue) {
        this.ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraClinicalEmailFHIR _setRecipient(ResourceReferenceDt theValue) {
        this.ourRecipient = theValue;
        return this;
    }

    public CuraClinicalEmailFHIR._Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new CuraClinicalEmailFHIR._Payload();
        }
        return ourPayload;
    }

    public CuraClinicalEmailFHIR _setPayload(CuraClinicalEmailFHIR._Payload theValue) {
        this.ourPayload = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public CuraClinicalEmailFHIR _setSent(DateTimeDt theValue) {
        this.ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    public CuraClinicalEmailFHIR _setReceived(DateTimeDt theValue) {
        this.ourReceived = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraClinicalEmailFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "Duplicates"})
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is set first and contained resources second, before any element converter
        // receives this resource as its parent.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // When there is no "extension" entry, each extension step below passes null both to the
        // size check and to the converter.
        boolean containsExtensions = valueMap.get("extension") != null;
        // Each extension step checks that at most one value sits under its URL, which matches the
        // max = 1 declared on the field, and then takes the first value from the multi-valued map.
        // If the map exists but lacks the URL, null is passed on instead.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_TOPICID):null,EXTURL_TOPICID,1);
        this.ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_TOPICID)
                ?((List<Object>) ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_TOPICID)).iterator().next():null,
                StringDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_EMAILSTATUS):null,EXTURL_EMAILSTATUS,1);
        // Unlike the other extensions, the status goes through getValueFromObjectInBoundCode with
        // the value set binder, so the result is a bound code rather than a plain converted
        // element.
        this.ourEmailStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                containsExtensions && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_EMAILSTATUS)
                ?((List<Object>) ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_EMAILSTATUS)).iterator().next():null,
                ClinicalEmailStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_SENDERDETAILS):null,EXTURL_SENDERDETAILS,1);
        this.ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_SENDERDETAILS)
                ?((List<Object>) ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_SENDERDETAILS)).iterator().next():null,
                CuraSenderDetailsDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_EMAILBODY):null,EXTURL_EMAILBODY,1);
        this.ourEmailBody = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_EMAILBODY)
                ?((List<Object>) ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_EMAILBODY)).iterator().next():null,
                StringDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_EMAILSUBJECT):null,EXTURL_EMAILSUBJECT,1);
        this.ourEmailSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_EMAILSUBJECT)
                ?((List<Object>) ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_EMAILSUBJECT)).iterator().next():null,
                StringDt.class,
                this);
        // Identifier is the one element read as a whole list, with no single-value unwrapping and
        // no size check, in line with its unlimited cardinality.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                valueMap.get("identifier"),
                IdentifierDt.class,
                this);
        // Each single-valued standard element accepts either a bare value or a list. With
        // "sender": [r] the converter gets r, and with "sender": r it also gets r. The size check
        // with limit 1 comes before the get(0) unwrap.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"),"sender",1);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("sender") instanceof List)
                ?((List<Object>) valueMap.get("sender")).get(0):valueMap.get("sender"),
                ResourceReferenceDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"),"recipient",1);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("recipient") instanceof List)
                ?((List<Object>) valueMap.get("recipient")).get(0):valueMap.get("recipient"),
                ResourceReferenceDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"),"payload",1);
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("payload") instanceof List)
                ?((List<Object>) valueMap.get("payload")).get(0):valueMap.get("payload"),
                CuraClinicalEmailFHIR._Payload.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sent"),"sent",1);
        this.ourSent = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("sent") instanceof List)
                ?((List<Object>) valueMap.get("sent")).get(0):valueMap.get("sent"),
                DateTimeDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("received"),"received",1);
        this.ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("received") instanceof List)
                ?((List<Object>) valueMap.get("received")).get(0):valueMap.get("received"),
                DateTimeDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"),"subject",1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("subject") instanceof List)
                ?((List<Object>) valueMap.get("subject")).get(0):valueMap.get("subject"),
                ResourceReferenceDt.class,
                this);
        // Receives exactly the five extension URLs read above, with this resource as both element
        // and parent; keep the list in step whenever an extension field is added or removed.
        ValueFromObjectUtil.handleUnknownExtensions(this,
                this,
                Arrays.asList(EXTURL_TOPICID,EXTURL_EMAILSTATUS,EXTURL_SENDERDETAILS,EXTURL_EMAILBODY,EXTURL_EMAILSUBJECT),
                valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so asking for the patient reference on a resource without a
        // subject leaves an empty subject reference in place.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing subject reference, creating it first if needed, and leaves any
        // other parts of that reference as they are.
        _getSubject().setReference(id);
    }

    @SuppressWarnings("Duplicates")
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        List<String> ourFieldValue = new ArrayList<>();
        // Maps a search parameter name to the string values it should match. An unknown name
        // yields an empty list, and a null name makes the String switch throw
        // NullPointerException.
        switch (searchParam) {
            case FIELD_SUBJECT:
            // "subject" and "patient" are aliases that both return the subject reference value.
            case "patient":
                if (this.ourSubject != null) {
                    ourFieldValue.add(this.ourSubject.getReference().getValue());
                }
                break;
            case "senderDetails.identifier":
            case "senderDetails.name":
                if (this.ourSenderDetails != null) {
                    // Strips the "senderDetails." prefix before delegating: "senderDetails" has 13
                    // characters, so for "senderDetails.name" the substring starts at index 14 and
                    // passes "name".
                    ourFieldValue.addAll(this.ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring(FIELD_SENDERDETAILS.length() + 1)));
                }
                break;
            case FIELD_EMAILSUBJECT:
                if (this.ourEmailSubject != null) {
                    ourFieldValue.add(this.ourEmailSubject.toString());
                }
                break;
            case "_id":
                if (!getId().isEmpty()) {
                    ourFieldValue.add(this.getId().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    // Each identifier becomes system, then "|", then value; for example system
                    // "sys" and value "42" give "sys|42".
                    this.ourIdentifier.forEach(p -> ourFieldValue.add(p.getSystem() + "|" + p.getValue()));
                }
                break;
            case FIELD_EMAILBODY:
                if (this.ourEmailBody != null) {
                    ourFieldValue.add(this.ourEmailBody.toString());
                }
                break;
            case FIELD_TOPICID:
                if (this.ourTopicID != null) {
                    ourFieldValue.add(this.ourTopicID.toString());
                }
                break;
            case FIELD_EMAILSTATUS:
                if (this.ourEmailStatus != null) {
                    ourFieldValue.add(this.ourEmailStatus.getValue());
                }
                break;
            case FIELD_SENDER:
                if (this.ourSender != null) {
                    ourFieldValue.add(this.ourSender.getReference().getValue());
                }
                break;
            case FIELD_RECIPIENT:
                if (this.ourRecipient != null) {
                    ourFieldValue.add(this.ourRecipient.getReference().getValue());
                }
                break;
            case FIELD_SENT:
                if (this.ourSent != null) {
                    ourFieldValue.add(this.ourSent.getValueAsString());
                }
                break;
            case FIELD_RECEIVED:
                if (this.ourReceived != null) {
                    ourFieldValue.add(this.ourReceived.getValueAsString());
                }
                break;
            case "payload.content":
                if (this.ourPayload != null) {
                    // Unlike senderDetails, the full key "payload.content" is passed unchanged,
                    // because _Payload matches on that same full string.
                    ourFieldValue.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }
        // Removes every null, literal "null" and empty string entry. For example, a subject
        // created empty by _getSubject gives a null reference value here, and the result is an
        // empty list.
        ourFieldValue.removeAll(Arrays.asList(null,"null",""));
        return ourFieldValue;
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public CodeableConceptDt addMedium() {
        // Like each deprecated method below, this overrides an inherited Communication accessor
        // and always throws UnsupportedOperationException, so no caller can reach the parent's
        // unused storage instead of the fields declared here; use the underscore accessors.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public ResourceReferenceDt getSender() {
        // Throws like the others; read the sender through _getSender, which holds the
        // CuraExternalOrganizationFHIR reference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Throws; use _getSubject or getPatientReference, both of which work on the redeclared
        // subject field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication addMedium(CodeableConceptDt theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication addPayload(Communication.Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication addReason(CodeableConceptDt theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        // Throws; set the received time with _setReceived or through _getReceived.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Communication.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method.
     */
    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Hands this resource to a new CuraClinicalEmail wrapper on every call, so repeated calls
     * return distinct wrapper objects.
     */
    @Override
    public CuraClinicalEmail wrap() {
        return new CuraClinicalEmail(this);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by resource id only. The same instance is always equal to itself, a
        // different runtime class never is, and a resource with an empty id equals nothing but
        // itself, even another id-less resource.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) {
            return false;
        }
        CuraClinicalEmailFHIR that = (CuraClinicalEmailFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so two id-less instances share a hash code while still being
        // unequal, which the equals/hashCode contract allows.
        return Objects.hashCode(getId());
    }

    @Block()
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        @Child(name = FIELD_CONTENT, type = StringDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        @Description(shortDefinition = "", value = "A communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // Empty when the inherited payload parts are empty and the content is null or holds no
            // value.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Lazily creates empty content on first call, like the resource-level getters.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theValue) {
            this.ourContent = theValue;
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked", "Duplicates"})
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Takes only the id part of the id found in the map and uses it as this element's own
            // id.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            boolean containsExtensions = valueMap.get("extension") != null;
            // Content is read only while the field is still null, so a payload that already has
            // content keeps it and neither map key is consulted.
            if (ourContent == null) {
                // Content given under the "contentString" key
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap,
                        (valueMap.get("contentString") instanceof List)
                                ? ((List<Object>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"),
                        StringDt.class,
                        parentResource);
            }
            // Second fallback: reached when "contentString" was absent or converted to null. For
            // example, a map with only "content": "x" skips the first step's result and sets
            // content from "x".
            if (ourContent == null) {
                // Content given under the "content" key
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap,
                        (valueMap.get("content") instanceof List)
                                ? ((List<Object>) valueMap.get("content")).get(0) : valueMap.get("content"),
                        StringDt.class,
                        parentResource);
            }

            // An empty list of known URLs is passed, and the parent resource rather than this
            // block is given as the owning resource.
            ValueFromObjectUtil.handleUnknownExtensions(this,
                    parentResource,
                    Collections.emptyList(),
                    valueMap);
        }

        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> ourFieldValue = new ArrayList<>();
            switch (searchParam) {
                // Matches the full "payload.content" key that the outer resource passes through
                // unchanged; any other key returns an empty list.
                case "payload.content":
                    if (this.ourContent != null) {
                        ourFieldValue.add(this.ourContent.toString());
                    }
                    break;
            }
            // Applies the same null, "null" and "" filtering as the resource-level search method.
            ourFieldValue.removeAll(Arrays.asList(null,"null",""));
            return ourFieldValue;
        }

        /**
         * Deprecated method.
         */
        @Deprecated
        public IDatatype getContent() {
            // Throws like the resource-level deprecated methods; use _getContent and _setContent
            // for the string content.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method.
         */
        @Deprecated
        public Communication.Payload setContent(IDatatype theContent) {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

}
