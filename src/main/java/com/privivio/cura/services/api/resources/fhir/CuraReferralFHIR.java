/*
 * Models a FHIR DSTU2 Communication resource as a hospital referral. It replaces the inherited
 * Communication children with fields held here, adds four extension fields, and uses a nested
 * payload block that holds a single string content. Data comes in through setValuesFromMap, which
 * reads a generic map and assigns every own field: plain keys for core fields, and a multi-valued
 * map keyed by URL for extensions. Data goes out through the HAPI element hooks, the underscore
 * accessors and getFieldValuesForSearchParam. The underscore getters create empty elements on
 * first use. The inherited Communication accessors are overridden to throw, so the underscore
 * accessors are the only route to the data.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI registers the class under the Communication resource name, with its own profile URL and id
 * taken from the constants below. Annotations need compile-time constants, which is why FHIR_ID,
 * FHIR_NAME and FHIR_PROFILE are static final Strings.
 */
@ResourceDef(name = CuraReferralFHIR.FHIR_NAME, profile = CuraReferralFHIR.FHIR_PROFILE, id = CuraReferralFHIR.FHIR_ID)
@Description(value = "Communication of MedCom message Hospital Referral (XREF01).")
public class CuraReferralFHIR extends Communication implements CuraFhirResource, PatientAware {
    //<editor-fold defaultstate="collapsed" desc="Constants">
    public static final String FHIR_ID = "CuraReferral";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReferral";

    public static final String  EXTURL_TOPICID="http://curafhir.dk/x/topicID",
                                EXTURL_SENDERDETAILS="http://curafhir.dk/x/senderDetails",
                                EXTURL_STATUSDETAILS="http://curafhir.dk/x/CuraReferral/statusDetails",
                                EXTURL_ISFORWARDABLE="http://curafhir.dk/x/CuraReferral/isForwardable";

    public static final String  FIELD_TOPICID="topicID",
                                FIELD_SENDERDETAILS="senderDetails",
                                FIELD_STATUSDETAILS="statusDetails",
                                FIELD_ISFORWARDABLE="isForwardable",
                                FIELD_IDENTIFIER="identifier",
                                FIELD_SENDER="sender",
                                FIELD_RECIPIENT="recipient",
                                FIELD_PAYLOAD="payload",
                                FIELD_STATUS="status",
                                FIELD_SENT="sent",
                                FIELD_RECEIVED="received",
                                FIELD_SUBJECT="subject",
                                FIELD_REQUESTDETAIL="requestDetail";
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="FHIR fields">
    @Child(name = "topicID", type = StringDt.class)
    @Extension(url = EXTURL_TOPICID, isModifier = false, definedLocally = false)
    @Description(value = "TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission have the same TopicID.")
    protected StringDt ourTopicID;

    /**
     * Composite extension value. Its own getFieldValuesForSearchParam answers the
     * senderDetails.identifier and senderDetails.name search parameters.
     */
    @Child(name = "senderDetails", type = CuraSenderDetailsDt.class)
    @Extension(url = EXTURL_SENDERDETAILS, isModifier = false, definedLocally = false)
    @Description(value = "Name and identifier of the sender of the message.")
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * Free text that goes with ourStatus. It is carried as an extension, and the search method
     * reports it through toString.
     */
    @Child(name = "statusDetails", type = StringDt.class)
    @Extension(url = EXTURL_STATUSDETAILS, isModifier = false, definedLocally = false)
    @Description(value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;

    /**
     * Stays null until it is set, or until _getIsForwardable creates an empty BooleanDt. The
     * search method reports it through getValueAsString.
     */
    @Child(name = "isForwardable", type = BooleanDt.class)
    @Extension(url = EXTURL_ISFORWARDABLE, isModifier = false, definedLocally = false)
    @Description(value = "Indicates whether this resource can be forwarded (copy sent as outgoing) or not.")
    protected BooleanDt ourIsForwardable;

    /**
     * REPLACE_PARENT makes this field take the place of the inherited identifier child rather than
     * adding a second one. With min 0 and no upper bound, any number of identifiers is allowed,
     * and each one becomes its own search entry.
     */
    @Child(name = "identifier", type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication such as internal Cura id and episode of care id.")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Declared with type CuraExternalOrganizationFHIR but held as a ResourceReferenceDt.
     * setValuesFromMap passes the same limit of one to validateMaxSizeOfList.
     */
    @Child(name = "sender", type = CuraExternalOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
    protected ResourceReferenceDt ourSender;

    /**
     * Limited to one reference, while the inherited recipient is a list whose accessors throw
     * here. When the input holds a list, its size is checked against one and only its first
     * element is read.
     */
    @Child(name = "recipient", type = CuraExternalOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00A0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
    protected ResourceReferenceDt ourRecipient;

    /**
     * A single required payload of the nested _Payload type. It replaces the inherited payload
     * list, whose add, get and set methods all throw below.
     */
    @Child(name = "payload", type = _Payload.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * Bound to CommunicationStatusEnum's value set through the binder. modifier = true marks the
     * element as one that changes how the resource is read.
     */
    @Child(name = "status", type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /**
     * Declared required (min 1). The search method renders it with getValueAsString, which gives
     * the FHIR date-time text.
     */
    @Child(name = "sent", type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    /**
     * Same handling as sent: declared required, and rendered for search with getValueAsString.
     */
    @Child(name = "received", type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    protected DateTimeDt ourReceived;

    /**
     * Reference to the citizen resource. getPatientReference and setPatientReference go through it
     * for PatientAware, and the search method answers both subject and patient from it.
     */
    @Child(name = "subject", type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Optional link to the originating communication request. Its reference value is searchable
     * under requestDetail.
     */
    @Child(name = "requestDetail", type = CuraCommunicationRequestFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;


    // Redundant/optional NOT USED
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Like category above, these children allow zero occurrences and so hide the inherited
     * encounter, medium and reason elements. Their parent accessors throw in the deprecated
     * section below.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructors and initializers">
    public CuraReferralFHIR() {
        // No field is initialised here. Each own field starts null and is filled either lazily by
        // its underscore getter or by setValuesFromMap.
        super();

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Getters and setters">
    public StringDt _getTopicID() {
        // On the first call this stores a new empty StringDt, so the getter never returns null and
        // the field stays non-null from then on. The null checks in getFieldValuesForSearchParam
        // then see the field as present. Every other underscore getter follows the same pattern.
        if(ourTopicID==null){
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    /**
     * Each setter stores the given object as it is, null included, and returns this for chaining.
     * After a null is set, the next getter call creates a fresh empty element.
     */
    public CuraReferralFHIR _setTopicID(StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    public CuraReferralFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
        ourSenderDetails = theValue;
        return this;
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    public CuraReferralFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public BooleanDt _getIsForwardable() {
        if (ourIsForwardable == null) {
            ourIsForwardable = new BooleanDt();
        }
        return ourIsForwardable;
    }

    public CuraReferralFHIR _setIsForwardable(BooleanDt theValue) {
        ourIsForwardable = theValue;
        return this;
    }

    /**
     * Returns the live list, so adding to it changes the resource directly. The inherited
     * addIdentifier and getIdentifier throw, so this is the way to add identifiers.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    /**
     * Keeps the caller's list object itself, so later changes made through either reference are
     * shared.
     */
    public CuraReferralFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if(ourSender==null){
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraReferralFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if(ourRecipient==null){
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraReferralFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        if(ourPayload==null){
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraReferralFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if(ourStatus == null){
            // Built with the same VALUESET_BINDER that setValuesFromMap passes when reading
            // status, so codes from either path are bound to CommunicationStatusEnum.
            ourStatus = new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraReferralFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if(ourSent==null){
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public CuraReferralFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        if(ourReceived==null){
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    public CuraReferralFHIR _setReceived(DateTimeDt theValue) {
        ourReceived = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if(ourSubject==null){
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraReferralFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if(ourRequestDetail==null){
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public CuraReferralFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;
        return this;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Required overridden methods">
    @Override
    public boolean isEmpty() {
        // True only when the inherited Communication elements and all thirteen own fields are
        // empty. ElementUtil treats a null field and an empty element alike, so calling a lazy
        // getter alone does not make the resource non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourTopicID,ourSenderDetails,ourStatusDetails,ourIsForwardable,ourIdentifier,ourSender,ourRecipient,ourPayload,ourStatus,ourSent,ourReceived,ourSubject,ourRequestDetail);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Walks only the thirteen own fields. Elements held by the parent class are not included
        // in the result.
        return ElementUtil.allPopulatedChildElements(theType, ourTopicID,ourSenderDetails,ourStatusDetails,ourIsForwardable,ourIdentifier,ourSender,ourRecipient,ourPayload,ourStatus,ourSent,ourReceived,ourSubject,ourRequestDetail);
    }

    /**
     * Rebuilds the resource from a generic map: first the id, then contained resources, then the
     * four extensions, then each core field, and last any leftover extensions. Every own field is
     * reassigned. A field whose key is missing gets whatever the util returns for null input; it
     * does not keep its earlier value.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // Get internalFhirId
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Add contained objects, if present in map
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // The extension entry, when present, must be a MultiValuedMap keyed by URL; any other type
        // fails this cast with a ClassCastException. If the entry is absent, each extension read
        // below is handed null.
        MultiValuedMap<String, Object> extensions = (valueMap.get("extension") != null) ? ((MultiValuedMap) valueMap.get("extension")) : null;

        // One URL can map to several values in a MultiValuedMap, so the value collection is
        // size-checked with a limit of one before the first value is taken. containsKey is true
        // only when at least one value is mapped, so next() always has an element.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_TOPICID) : null , EXTURL_TOPICID, 1);
        // For example, an extension map that holds one value under EXTURL_TOPICID passes that
        // value along with StringDt.class and this resource. If there is no extension map, or the
        // key is missing, null is passed instead.
        this.ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_TOPICID)? extensions.get(EXTURL_TOPICID).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SENDERDETAILS) : null , EXTURL_SENDERDETAILS, 1);
        this.ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SENDERDETAILS)? extensions.get(EXTURL_SENDERDETAILS).iterator().next() : null, CuraSenderDetailsDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_STATUSDETAILS) : null , EXTURL_STATUSDETAILS, 1);
        this.ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_STATUSDETAILS)? extensions.get(EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ISFORWARDABLE) : null , EXTURL_ISFORWARDABLE, 1);
        this.ourIsForwardable = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_ISFORWARDABLE)? extensions.get(EXTURL_ISFORWARDABLE).iterator().next() : null, BooleanDt.class, this);

        // Identifiers are read as a whole list with no size check, which matches the field's
        // unlimited maximum.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Get sender as DT object
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER) , FIELD_SENDER, 1);
        // A core field may arrive as a single object or as a list. A list is checked against a
        // limit of one and its first element is taken; a single object is used directly. Every
        // core field below repeats this pattern.
        Object senderObject = valueMap.get(FIELD_SENDER) instanceof List ? ((List)valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, senderObject, ResourceReferenceDt.class, this);

        // Get recipient as DT object
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT) , FIELD_RECIPIENT, 1);
        Object recipientObject = valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List)valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, recipientObject, ResourceReferenceDt.class, this);

        // Get payload as DT object
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD) , FIELD_PAYLOAD, 1);
        Object payloadObject = valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List)valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD);
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, payloadObject, _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS) , FIELD_STATUS, 1);
        Object statusObject = valueMap.get(FIELD_STATUS) instanceof List ? ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS);
        // Status is converted with getValueFromObjectInBoundCode and the CommunicationStatusEnum
        // binder, not getValueFromObject. Unlike the other reads, this call receives neither the
        // map nor this resource.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(statusObject, CommunicationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT) , FIELD_SENT, 1);
        Object sentObject = valueMap.get(FIELD_SENT) instanceof List ? ((List)valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT);
        this.ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, sentObject, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED) , FIELD_RECEIVED, 1);
        Object receivedObject = valueMap.get(FIELD_RECEIVED) instanceof List ? ((List)valueMap.get(FIELD_RECEIVED)).get(0) : valueMap.get(FIELD_RECEIVED);
        this.ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, receivedObject, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT) , FIELD_SUBJECT, 1);
        Object subjectObject = valueMap.get(FIELD_SUBJECT) instanceof List ? ((List)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, subjectObject, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL) , FIELD_REQUESTDETAIL, 1);
        Object requestDetailObject = valueMap.get(FIELD_REQUESTDETAIL) instanceof List ? ((List)valueMap.get(FIELD_REQUESTDETAIL)).get(0) : valueMap.get(FIELD_REQUESTDETAIL);
        this.ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, requestDetailObject, ResourceReferenceDt.class, this);

        // Runs after all known fields are read and lists the four extension URLs as known. A new
        // extension field needs its URL added to this list as well as being read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TOPICID,EXTURL_SENDERDETAILS,EXTURL_STATUSDETAILS,EXTURL_ISFORWARDABLE), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through the lazy getter, so reading the reference creates an empty subject if none
        // exists. From then on the subject search sees ourSubject as non-null.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Creates the subject reference if needed, then replaces only its reference id. Any other
        // content already on the reference is left as it is.
        this._getSubject().setReference(id);
    }


    /**
     * Turns one search parameter name into the string values this resource holds for it; a name
     * that matches no case gives an empty list. Each case checks its field for null before reading
     * it. The closing filter then drops null entries, the text null and empty strings.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        List list = new ArrayList();
        switch (paramName) {
            case FIELD_SUBJECT:
            // patient falls through to the subject case, so both names return the subject's
            // reference value.
            case "patient": //Alias
                if(ourSubject!=null){
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if(ourIdentifier!=null){
                    for(IdentifierDt dt : ourIdentifier){
                        // Each identifier becomes one entry of the form system|value. For example,
                        // system urn:x and value 42 give urn:x|42.
                        list.add(dt.getSystem()+"|"+dt.getValue());
                    }
                }
                break;
            case FIELD_TOPICID:
                if(ourTopicID!=null) list.add(ourTopicID.toString());
                break;
            case FIELD_SENDER:
                if(ourSender!=null) list.add(ourSender.getReference().getValue());
                break;
            case FIELD_RECIPIENT:
                if(ourRecipient!=null) list.add(ourRecipient.getReference().getValue());
                break;
            case FIELD_STATUS:
                if(ourStatus!=null) list.add(ourStatus.getValue());
                break;
            case FIELD_SENT:
                if(ourSent!=null) list.add(ourSent.getValueAsString());
                break;
            case FIELD_RECEIVED:
                if(ourReceived!=null) list.add(ourReceived.getValueAsString());
                break;
            case FIELD_REQUESTDETAIL:
                if(ourRequestDetail!=null) list.add(ourRequestDetail.getReference().getValue());
                break;
            // Both nested names strip the senderDetails prefix and its dot before delegating. The
            // prefix is 13 characters, so for senderDetails.name the substring starts at 14 and
            // leaves name.
            case "senderDetails.identifier":
            case "senderDetails.name":
                if(ourSenderDetails!=null){
                    list.addAll(ourSenderDetails.getFieldValuesForSearchParam(paramName.substring(FIELD_SENDERDETAILS.length()+1)));
                }
                break;
            case FIELD_STATUSDETAILS:
                if(ourStatusDetails!=null){
                    list.add(ourStatusDetails.toString());
                }
                break;
            case FIELD_ISFORWARDABLE:
                if(ourIsForwardable!=null){
                    list.add(ourIsForwardable.getValueAsString());
                }
                break;
            case "payload.content":
                if(ourPayload!=null){
                    // The full name payload.content is passed on unchanged, because that is the
                    // label _Payload matches.
                    list.addAll(ourPayload.getFieldValuesForSearchParam(paramName));
                }
                break;
            // _id adds the resource id value only when the id is non-empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    list.add(this.getId().getValue());
                }
                break;
            default:
        }
        // The list given to removeAll contains a null element, so null entries are removed along
        // with the literal text null and empty strings. removeAll drops every occurrence, not just
        // the first one.
        list.removeAll(Arrays.asList(null,"null",""));
        return list;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Nested classes">
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {

        /**
         * Name of the content child. The search parameter this block answers is payload.content,
         * not this bare name.
         */
        public static final String  FIELD_CONTENT="content";

        /**
         * Replaces the inherited choice-typed content with a single required string.
         */
        @Child(name = "content", type = StringDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        @Description(shortDefinition = "", value = "A communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // True only when the inherited payload elements and ourContent are all empty. An empty
            // StringDt created by _getContent still counts as empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Reports only ourContent. Inherited payload elements are not included.
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        public StringDt _getContent() {
            if(ourContent==null){
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }


        /**
         * Reads the payload under its owning resource. The element-specific id comes from the id
         * part of the map's id. Content is looked up first under contentString, and only under
         * plain content if the first lookup leaves the field null.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Get internalFhirId
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Because of the null guard, a payload that already holds content keeps it and reads
            // neither key.
            if(ourContent==null){
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString") , "contentString", 1);
                Object contentStringObject = valueMap.get("contentString") instanceof List ? ((List)valueMap.get("contentString")).get(0) : valueMap.get("contentString");
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, contentStringObject, StringDt.class, parentResource);
            }
            // Fall back to a plain "content" key
            if(ourContent==null) {
                // Reached only when the contentString step left ourContent null. Like
                // contentString, this key accepts either a single value or a one-element list.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                Object contentObject = valueMap.get("content") instanceof List ? ((List) valueMap.get("content")).get(0) : valueMap.get("content");
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, contentObject, StringDt.class, parentResource);
            }

            // The payload declares no extension fields, so an empty list of known URLs is passed,
            // with parentResource as the owner.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.EMPTY_LIST, valueMap);
        }

        /**
         * Answers only payload.content, with the content text. Any other name gives an empty list,
         * after the same null, text null and empty-string filter as the outer method.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List list = new ArrayList();
            switch (searchParam) {
                case "payload.content":
                    if(ourContent!=null) list.add(ourContent.toString());
                    break;
                default:
            }
            list.removeAll(Arrays.asList(null,"null",""));
            return list;
        }


        //<editor-fold defaultstate="collapsed" desc="Deprecated methods">
        @Deprecated
        @Override
        public Communication.Payload setContent(IDatatype theContent) {
            // Both inherited content accessors throw. _getContent and _setContent are the ways to
            // reach the content.
            throw new UnsupportedOperationException("Deprecated method");
        }


        @Deprecated
        @Override
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        //</editor-fold>
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Deprecated methods">

    // Redundant instance methods - NOT USED
    @Deprecated
    @Override
    public CodeableConceptDt addMedium(){
        // Every inherited Communication accessor from here on throws
        // UnsupportedOperationException. Data is therefore reached only through the underscore
        // accessors, and any caller that uses a parent accessor fails at runtime instead of
        // reading the parent's own fields.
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

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // getSubject throws, so patient access goes through getPatientReference and
        // setPatientReference, or through _getSubject.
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

    @Deprecated
    @Override
    public Communication setReceived(DateTimeDt theReceived) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReceived(Date theReceived, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReceivedWithSecondsPrecision(Date theReceived) {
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

    @Deprecated
    @Override
    public Communication setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSent(DateTimeDt theSent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSent(Date theSent, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSentWithSecondsPrecision(Date theSent) {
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
    //</editor-fold>

    @Override
    public CuraReferral wrap() {
        // Builds a new CuraReferral wrapper around this instance on every call.
        return new CuraReferral(this);
    }

    //<editor-fold defaultstate="collapsed" desc="Equals/hashCode">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance with an empty id is equal only to itself, because the identity check above
        // is the only way past that condition. Otherwise equality depends on the id alone, so two
        // referrals with the same id but different content compare equal.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        CuraReferralFHIR that = (CuraReferralFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal ids give equal hashes. The hash follows the id, so changing
        // the id of an instance already stored in a hash set or used as a map key leaves it in the
        // wrong bucket.
        return Objects.hashCode(this.getId());
    }
    //</editor-fold>
}
