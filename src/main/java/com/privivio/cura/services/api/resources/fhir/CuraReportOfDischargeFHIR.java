/*
 * Defines a HAPI FHIR DSTU2 Communication resource for a discharge report. Its own annotated
 * fields replace or extend the parent's children, and some are bound to extension URLs.
 * setValuesFromMap fills the fields from a parsed map: dates, topic and sender details come from
 * an extension multimap, the rest from plain keys, and the nested _Payload block reads its text
 * content in the same way. Underscore accessors create empty elements on first read, while each
 * deprecated Communication accessor overridden here throws, so callers must use the underscore
 * methods. getFieldValuesForSearchParam turns fields into strings for search matching, and
 * equality rests on the resource id alone.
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
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Communication of MedCom message Report of Discharge (XDIS18)
 */
@ResourceDef(id = CuraReportOfDischargeFHIR.FHIR_ID, name = CuraReportOfDischargeFHIR.FHIR_NAME, profile = CuraReportOfDischargeFHIR.FHIR_PROFILE)
@Description("Communication of MedCom message Report of Discharge (XDIS18).")
public class CuraReportOfDischargeFHIR extends Communication
    implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraReportOfDischarge";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReportOfDischarge";

    public static final String FIELD_ADMISSIONDATE = "admissionDate";
    public static final String FIELD_DISCHARGEDATE = "dischargeDate";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_TREATMENTENDEDDATE = "treatmentEndedDate";

    /**
     * Payload block whose single required child is a plain string content, replacing the parent
     * payload's choice-typed content. The inherited getContent and setContent throw, so the
     * content is reached only through _getContent and _setContent.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {

        public static final String FIELD_CONTENT = "content";

        /**
         * Order -2 puts this child ahead of the parent's children, and min and max of 1 mark it as
         * required and single-valued.
         */
        @Description(shortDefinition="", value="A communicated content (or for multi-part communications, one portion of the communication)")
        @Child(name=FIELD_CONTENT, type=StringDt.class, order=-2, min=1, max=1)
        protected StringDt ourContent;

        /**
         * The payload counts as empty only when the parent block's own children and the string
         * content are all empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Reports only the string content, so HAPI traversals over populated children see this
         * field and not the parent's content.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, ourContent);
        }
        
        /**
         * Lazy accessor: the first call stores a new empty StringDt in the field, so afterwards
         * the field is non-null even if it was never set.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }
                
        /**
         * Returns this block so calls can be chained; passing null clears the content.
         */
        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }
        
        /**
         * Fills the block from one map entry of the parent's payload. The element id comes from
         * the map, and the content is read at most once, with unknown extensions passed on with
         * the parent resource.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
            
            // The content may be given either as "contentString" or as "content"
            if (ourContent == null) {
                // The list-size check runs with a limit of 1 before the first element is taken,
                // because a list value is reduced to its element at index 0 and any later elements
                // would otherwise be dropped silently.
                ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(
                        theMap,
                        theMap.get("contentString") instanceof List ? ((List<Object>) theMap.get("contentString")).get(0) : theMap.get("contentString"),
                        StringDt.class,
                        theParentResource);
            }

            // This second lookup runs only when the first left the field null. A map holding only
            // "content" is therefore read here, and when both keys are present "contentString"
            // wins.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(
                        theMap,
                        theMap.get(FIELD_CONTENT) instanceof List ? ((List<Object>) theMap.get(FIELD_CONTENT)).get(0) : theMap.get(FIELD_CONTENT),
                        StringDt.class,
                        theParentResource);
            }

            // The known-URL list is empty, so every extension on the payload map is treated as
            // unknown and handed to the helper together with the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theMap);
        }

        /**
         * Only "payload.content" yields a value, the content's string form, and every other
         * parameter gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theSearchParam) {
            List<String> returnValue = new ArrayList<>();
            switch (theSearchParam) {
                case "payload.content":
                    if (ourContent != null) {
                        returnValue.add(ourContent.toString());
                    }
                    break;
            }
            // Drops null, the literal "null" and empty strings, so a content element that was
            // created but never filled adds nothing to the search values.
            returnValue.removeAll(Arrays.asList(null, "null", ""));
            return returnValue;
        }

        /**
         * The parent's typed content is unused here, and any call fails fast instead of reading a
         * field this class never fills.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Communication.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }


    /**
     * Extension URLs that tie the extension-backed fields below to their serialized extensions.
     * setValuesFromMap also uses them as keys into the extension multimap and as the list of known
     * extensions.
     */
    public static final String EXTURL_ADMISSIONDATE = "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate";
    public static final String EXTURL_TREATMENTENDEDDATE= "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate";
    public static final String EXTURL_DISCHARGEDATE = "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate";
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
   
    @Description(shortDefinition="", value="When was the patient admitted to hospital.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_ADMISSIONDATE, max = 1, type = DateTimeDt.class)
    @Extension(url=EXTURL_ADMISSIONDATE, definedLocally=false, isModifier=false)
    protected DateTimeDt ourAdmissionDate;

    @Description(shortDefinition="", value="When was the treatment ended at hospital.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_TREATMENTENDEDDATE, max = 1, type = DateTimeDt.class)
    @Extension(url=EXTURL_TREATMENTENDEDDATE, definedLocally=false, isModifier=false)
    protected DateTimeDt ourTreatmentEndedDate;

    @Description(shortDefinition="", value="When was the patient discharged from hospital.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_DISCHARGEDATE, max = 1, type = DateTimeDt.class)
    @Extension(url=EXTURL_DISCHARGEDATE, definedLocally=false, isModifier=false)
    protected DateTimeDt ourDischargeDate;
    
    /**
     * A composite extension, so its content is encoded through CuraSenderDetailsDt, which also
     * answers the sender-details search parameters.
     */
    @Description(shortDefinition="", value="Name and identifier of the sender of the message.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_SENDERDETAILS, min = 0, max = 1, type = CuraSenderDetailsDt.class)
    @Extension(url=EXTURL_SENDERDETAILS, definedLocally=false, isModifier=false)
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * REPLACE_PARENT makes this field take the place of the parent's identifier child, so HAPI
     * encodes and parses identifiers through this list, not the inherited one.
     */
    @Description(shortDefinition="", value="Identifiers associated with this Communication such as internal Cura id and episode of care id.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED)
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Sender and recipient are limited to references to CuraExternalOrganizationFHIR and to a
     * single value. For the recipient this narrows the parent's unbounded list.
     */
    @Description(shortDefinition="", value="The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_SENDER, order = Child.REPLACE_PARENT, type = {CuraExternalOrganizationFHIR.class}, min = 0, max = 1)
    protected ResourceReferenceDt ourSender;

    @Description(shortDefinition="", value="The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_RECIPIENT, order = Child.REPLACE_PARENT, type = {CuraExternalOrganizationFHIR.class}, min = 0, max = 1)
    protected ResourceReferenceDt ourRecipient;

    /**
     * One required payload of the nested _Payload type replaces the parent's repeating payload
     * list.
     */
    @Description(shortDefinition="", value="Text, attachment(s), or resource(s) that was communicated to the recipient.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_PAYLOAD, order = Child.REPLACE_PARENT, min = 1, max = 1, type = _Payload.class)
    protected _Payload ourPayload;

    /**
     * Sent and received replace the parent's dates and are marked as required (min 1).
     */
    @Description(shortDefinition="", value="The time when this communication was sent.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_SENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = DateTimeDt.class)
    protected DateTimeDt ourSent;

    @Description(shortDefinition="", value="The time when this communication arrived at the destination.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_RECEIVED, order = Child.REPLACE_PARENT, min = 1, max = 1, type = DateTimeDt.class)
    protected DateTimeDt ourReceived;

    /**
     * The required subject reference is limited to CuraCitizenFHIR; getPatientReference and
     * setPatientReference read and write it.
     */
    @Description(shortDefinition="", value="The patient who was the focus of this communication.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    protected ResourceReferenceDt ourSubject;

    
    /**
     * Stored as an extension under EXTURL_TOPICID; its string form is returned for the "topicID"
     * search parameter.
     */
    @Description(shortDefinition="", value="TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission have the same TopicID.")
    @Child(name = CuraReportOfDischargeFHIR.FIELD_TOPICID, max = 1, type = StringDt.class)
    @Extension(url=EXTURL_TOPICID, definedLocally=false, isModifier=false)
    protected StringDt ourTopicID;

    /**
     * With max 0 and REPLACE_PARENT, this field and the five below remove the parent's category,
     * encounter, medium, reason, requestDetail and status children from the model, so they are
     * never encoded.
     */
    @Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMedium;
            
    @Child(name = "reason", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "requestDetail", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourRequestDetail;

    @Child(name = "status", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourStatus;
        
    /**
     * Empty only when the inherited content and every field of this class are empty. A new field
     * must be added here, or a resource holding only that field would count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourTopicID, ourAdmissionDate, ourTreatmentEndedDate, ourDischargeDate, ourSenderDetails, ourIdentifier,
                ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
    }

    /**
     * The field list must match isEmpty; it lists only this class's fields, so populated parent
     * children are not returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, ourTopicID, ourAdmissionDate, ourTreatmentEndedDate, ourDischargeDate, ourSenderDetails, ourIdentifier,
                ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
    }
    
    /**
     * Like every underscore getter below, this creates and stores an empty element when the field
     * is null. Calling it has the side effect of making the field non-null before any value is
     * set.
     */
    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }
                
    public CuraReportOfDischargeFHIR _setTopicID(StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }
        
    public DateTimeDt _getAdmissionDate() {
        if (ourAdmissionDate == null) {
            ourAdmissionDate = new DateTimeDt();
        }
        return ourAdmissionDate;
    }
                    
    public CuraReportOfDischargeFHIR _setAdmissionDate(DateTimeDt theValue) {
        ourAdmissionDate = theValue;
        return this;
    }

    public DateTimeDt _getTreatmentEndedDate() {
        if (ourTreatmentEndedDate == null) {
            ourTreatmentEndedDate = new DateTimeDt();
        }
        return ourTreatmentEndedDate;
    }
                    
    public CuraReportOfDischargeFHIR _setTreatmentEndedDate(DateTimeDt theValue) {
        ourTreatmentEndedDate = theValue;
        return this;
    }


    public DateTimeDt _getDischargeDate() {
        if (ourDischargeDate == null) {
            ourDischargeDate = new DateTimeDt();
        }
        return ourDischargeDate;
    }
                    
    public CuraReportOfDischargeFHIR _setDischargeDate(DateTimeDt theValue) {
        ourDischargeDate = theValue;
        return this;
    }
    
    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }
                    
    public CuraReportOfDischargeFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
        ourSenderDetails = theValue;
        return this;
    }

    /**
     * Returns the live list, so callers add identifiers to it directly; a new empty list is stored
     * when none exists.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }
                
    public CuraReportOfDischargeFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }
                
    public CuraReportOfDischargeFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }
                
    public CuraReportOfDischargeFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * Creates an empty _Payload on first read, so a caller can chain _getPayload()._getContent()
     * without null checks.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }
                
    public CuraReportOfDischargeFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }
                
    public CuraReportOfDischargeFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }
                
    public CuraReportOfDischargeFHIR _setReceived(DateTimeDt theValue) {
        ourReceived = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }
                
    public CuraReportOfDischargeFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }
            
    /**
     * Replaces every field with values from the parsed map: first id and contained resources, then
     * the extension-backed fields, then the plain children, and last any leftover extensions.
     * Every field is reassigned, so a field whose key is missing ends up with whatever
     * getValueFromObject returns for a null input.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theMap) {
        setId(ValueFromObjectUtil.getIdFromObject(theMap));
        // Contained resources are set before the fields are read, and this resource is passed as
        // the parent to each value conversion below.
        setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
        
        // Extensions arrive as a multimap keyed by URL, so one URL can carry several values; a map
        // without an "extension" key leaves this null, and each lookup below guards against that.
        @SuppressWarnings("unchecked")
        MultiValuedMap<String, Object> extensionMap = (MultiValuedMap<String, Object>) theMap.get("extension");

        Object topicIDList = extensionMap != null ? extensionMap.get(EXTURL_TOPICID) : null;
        // The size check with a limit of 1 runs before the value is taken, because only the first
        // element of the URL's collection is used and a second value would otherwise be lost
        // silently.
        ValueFromObjectUtil.validateMaxSizeOfList(topicIDList, EXTURL_TOPICID, 1);
        // containsKey is tested before the cast and iterator().next(), so an absent URL passes
        // null instead of reading from a missing entry. The multimap's collection is cast to List,
        // as in the four blocks below.
        ourTopicID = ValueFromObjectUtil.getValueFromObject(theMap, 
                extensionMap != null && extensionMap.containsKey(EXTURL_TOPICID) ? ((List<Object>) extensionMap.get(EXTURL_TOPICID)).iterator().next() : null,
                StringDt.class, 
                this);
        
        Object admissionDateList = extensionMap != null ? extensionMap.get(EXTURL_ADMISSIONDATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(admissionDateList, EXTURL_ADMISSIONDATE, 1);        
        ourAdmissionDate = ValueFromObjectUtil.getValueFromObject(theMap, 
                extensionMap != null && extensionMap.containsKey(EXTURL_ADMISSIONDATE) ? ((List<Object>) extensionMap.get(EXTURL_ADMISSIONDATE)).iterator().next() : null, 
                DateTimeDt.class, 
                this);

        Object treatmentEndedDateList = extensionMap != null ? extensionMap.get(EXTURL_TREATMENTENDEDDATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(treatmentEndedDateList, EXTURL_TREATMENTENDEDDATE, 1);        
        ourTreatmentEndedDate = ValueFromObjectUtil.getValueFromObject(theMap, 
                extensionMap != null && extensionMap.containsKey(EXTURL_TREATMENTENDEDDATE) ? ((List<Object>) extensionMap.get(EXTURL_TREATMENTENDEDDATE)).iterator().next() : null,
                DateTimeDt.class, 
                this);
        
        Object dischargeDateList = extensionMap != null ? extensionMap.get(EXTURL_DISCHARGEDATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(dischargeDateList, EXTURL_DISCHARGEDATE, 1);        
        ourDischargeDate = ValueFromObjectUtil.getValueFromObject(theMap, 
                extensionMap != null && extensionMap.containsKey(EXTURL_DISCHARGEDATE) ? ((List<Object>) extensionMap.get(EXTURL_DISCHARGEDATE)).iterator().next() : null,
                DateTimeDt.class, 
                this);

        Object senderDetailsList = extensionMap != null ? extensionMap.get(EXTURL_SENDERDETAILS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(senderDetailsList, EXTURL_SENDERDETAILS, 1);        
        ourSenderDetails = ValueFromObjectUtil.getValueFromObject(theMap, 
                extensionMap != null && extensionMap.containsKey(EXTURL_SENDERDETAILS) ? ((List<Object>) extensionMap.get(EXTURL_SENDERDETAILS)).iterator().next() : null,
                CuraSenderDetailsDt.class, 
                this);

        // Identifiers are unbounded, so the whole value is converted as a list, with no size check
        // or first-element step.
        ourIdentifier = ValueFromObjectUtil.<IdentifierDt> getValueFromObjectInList(theMap, theMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        // Each single-valued child accepts either a bare value or a list. A list is checked
        // against a limit of 1, and then its first element is converted, so ["x"] and "x" give the
        // same result.
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SENDER), FIELD_SENDER, 1);        
        ourSender = ValueFromObjectUtil.getValueFromObject(
                theMap, 
                theMap.get(FIELD_SENDER) instanceof List ? ((List<Object>) theMap.get(FIELD_SENDER)).get(0) : theMap.get(FIELD_SENDER),
                ResourceReferenceDt.class, 
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = ValueFromObjectUtil.getValueFromObject(
                theMap, 
                theMap.get(FIELD_RECIPIENT) instanceof List ? ((List<Object>) theMap.get(FIELD_RECIPIENT)).get(0) : theMap.get(FIELD_RECIPIENT),
                ResourceReferenceDt.class, 
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = ValueFromObjectUtil.getValueFromObject(
                theMap, 
                theMap.get(FIELD_PAYLOAD) instanceof List ? ((List<Object>) theMap.get(FIELD_PAYLOAD)).get(0) : theMap.get(FIELD_PAYLOAD),
                _Payload.class, 
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SENT), FIELD_SENT, 1);
        ourSent = ValueFromObjectUtil.getValueFromObject(
                theMap, 
                theMap.get(FIELD_SENT) instanceof List ? ((List<Object>) theMap.get(FIELD_SENT)).get(0) : theMap.get(FIELD_SENT),
                DateTimeDt.class, 
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        ourReceived = ValueFromObjectUtil.getValueFromObject(
                theMap, 
                theMap.get(FIELD_RECEIVED) instanceof List ? ((List<Object>) theMap.get(FIELD_RECEIVED)).get(0) : theMap.get(FIELD_RECEIVED),
                DateTimeDt.class, 
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(
                theMap, 
                theMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) theMap.get(FIELD_SUBJECT)).get(0) : theMap.get(FIELD_SUBJECT),
                ResourceReferenceDt.class, 
                this);
        // Extension URLs already read into fields are passed as known, so only the remaining
        // extensions are handled as unknown and none is processed twice.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_TOPICID,
                EXTURL_ADMISSIONDATE,
                EXTURL_TREATMENTENDEDDATE,
                EXTURL_DISCHARGEDATE,
                EXTURL_SENDERDETAILS
                ), theMap);
    }    
    
    /**
     * Goes through _getSubject, so reading the patient reference creates an empty subject when
     * none exists. The inherited getSubject throws and cannot be used.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }
    
    /**
     * Writes into the subject created on demand, leaving the rest of any existing reference in
     * place.
     */
    @Override
    public void setPatientReference(IdDt theValue) {
        _getSubject().setReference(theValue);
    }

    /**
     * Maps a search parameter name to this resource's values as strings. Dates use their FHIR
     * string form, references their reference value, and unknown names give an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> returnValue = new ArrayList<>();
        switch (theSearchParam) {    
            case FIELD_DISCHARGEDATE:
                if (ourDischargeDate != null) {
                    returnValue.add(ourDischargeDate.getValueAsString());
                }
                break;
            // "subject" and "patient" are aliases; both return the subject's reference value.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    returnValue.add(ourSubject.getReference().getValue());
                }
                break;
            case "senderDetails.name":
            case "senderDetails.identifier":
                if (ourSenderDetails != null) {
                    // Removing the 14-character "senderDetails." prefix forwards "name" or
                    // "identifier" to the sender details, so "senderDetails.name" becomes "name".
                    returnValue.addAll(ourSenderDetails.getFieldValuesForSearchParam(theSearchParam.substring("senderDetails.".length())));
                }
                break;
            case FIELD_TREATMENTENDEDDATE:
                if (ourTreatmentEndedDate != null) {
                    returnValue.add(ourTreatmentEndedDate.getValueAsString());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt value : ourIdentifier) {
                        // Each identifier becomes system and value joined by a pipe, so system
                        // "urn:a" with value "7" gives "urn:a|7".
                        returnValue.add(value.getSystem() + "|" + value.getValue());
                    }
                }
                break;
            case FIELD_ADMISSIONDATE:
                if (ourAdmissionDate != null) {
                    returnValue.add(ourAdmissionDate.getValueAsString());
                }
                break;
            case FIELD_TOPICID:
                if (ourTopicID != null) {
                    returnValue.add(ourTopicID.toString());
                }
                break;
            case FIELD_SENDER:
                if (ourSender != null) {
                    returnValue.add(ourSender.getReference().getValue());
                }
                break;
            case "payload.content":
                if (ourPayload != null) {
                    // The full parameter name is forwarded, because _Payload matches on
                    // "payload.content" itself, not on a stripped suffix.
                    returnValue.addAll(ourPayload.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
            case FIELD_RECEIVED:
                if (ourReceived != null) {
                    returnValue.add(ourReceived.getValueAsString());
                }
                break;
            // Only a non-empty id is added; the final filter would drop a null value anyway.
            case "_id":
                if (!getId().isEmpty()) {
                    returnValue.add(getId().getValue());
                }
                break;
            case FIELD_SENT:
                if (ourSent != null) {
                    returnValue.add(ourSent.getValueAsString());
                }
                break;
            case FIELD_RECIPIENT:
                if (ourRecipient != null) {
                    returnValue.add(ourRecipient.getReference().getValue());
                }
                break;
            default:                
                break;
        }
        // Lazy getters can leave fields present but unset. This filter removes null, the literal
        // "null" and empty strings, but only as exact matches, so a combined value such as an
        // identifier string is kept whole.
        returnValue.removeAll(Arrays.asList(null, "null", ""));
        return returnValue;
    }
    
    /**
     * This and every deprecated override below throw, so no code path can reach the parent's
     * fields, which this class shadows with its own and never fills. Use the underscore accessors
     * instead.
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
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addPayload(Communication.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication.Payload getPayloadFirstRep() {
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
     * Returns a new wrapper around this resource on each call.
     */
    @Override
    public CuraReportOfDischarge wrap() {
        return new CuraReportOfDischarge(this);
    }
    
    /**
     * Equality depends on the id alone, and the same object is always equal to itself. Two
     * different instances are equal only when they have the same class and equal non-empty ids.
     */
    @Override
    public boolean equals(Object theO) {
        if (this == theO) {
            return true;
        }
        if (theO == null || getClass() != theO.getClass()) {
            return false;
        }
        // Without an id, separate instances are never equal even when all their fields match,
        // which keeps resources not yet saved apart in sets and maps.
        if (getId().isEmpty()) {
            return false;
        }
        CuraReportOfDischargeFHIR that = (CuraReportOfDischargeFHIR) theO;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id only, so resources with equal ids share a hash code as equals requires;
     * changing the id of a resource held in a hash-based collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
