/*
 * Models a profiled FHIR DSTU2 Communication that carries a municipality referral. It replaces the
 * parent's children with its own fields, adds nine extension-backed fields, and overrides the
 * inherited accessors of the replaced children so they throw UnsupportedOperationException. Data
 * enters through setValuesFromMap. That method reads extension values from a multi-valued map
 * keyed by extension URL and reads plain fields from the value map, passing each one to
 * ValueFromObjectUtil for conversion. Callers then use the underscore-prefixed lazy getters and
 * fluent setters. getFieldValuesForSearchParam turns populated fields into search strings,
 * delegating dotted parameter names to the nested data types and to the _Payload block that holds
 * the HTML content.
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
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralAdditionalReferralDiagnoseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralCitizenDataDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralRelativeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotations below tie this class to the id, name and profile constants, so the profile URL
 * is the fixed base path followed by FHIR_ID.
 */
@Description(shortDefinition="", value="Communication of MedCom message Municipality Referral (XREF15).")
@ResourceDef(id=CuraMunicipalityReferralFHIR.FHIR_ID, name=CuraMunicipalityReferralFHIR.FHIR_NAME, profile=CuraMunicipalityReferralFHIR.FHIR_PROFILE)
public class CuraMunicipalityReferralFHIR extends Communication implements CuraFhirResource, PatientAware
{
    /**
     * FHIR_ID feeds the profile URL and seven of the nine extension URLs, so changing it changes
     * all of those URLs at once.
     */
    public static final String FHIR_ID = "CuraMunicipalityReferral";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Unlike the seven URLs that follow, the topic ID and sender details URLs contain no FHIR_ID
     * segment.
     */
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
    public static final String EXTURL_CCSENDER = "http://curafhir.dk/x/" + FHIR_ID + "/ccSender";
    public static final String EXTURL_CITIZENDATA = "http://curafhir.dk/x/" + FHIR_ID + "/citizenData";
    public static final String EXTURL_REFERRALDIAGNOSE = "http://curafhir.dk/x/" + FHIR_ID + "/referralDiagnose";
    public static final String EXTURL_ADDITIONALREFERRALDIAGNOSE = "http://curafhir.dk/x/" + FHIR_ID + "/additionalReferralDiagnose";
    public static final String EXTURL_RELATIVE = "http://curafhir.dk/x/" + FHIR_ID + "/relative";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/statusDetails";
    public static final String EXTURL_ISFORWARDABLE = "http://curafhir.dk/x/" + FHIR_ID + "/isForwardable";

    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_CCSENDER = "ccSender";
    public static final String FIELD_CITIZENDATA = "citizenData";
    public static final String FIELD_REFERRALDIAGNOSE = "referralDiagnose";
    public static final String FIELD_ADDITIONALREFERRALDIAGNOSE = "additionalReferralDiagnose";
    public static final String FIELD_RELATIVE = "relative";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_ISFORWARDABLE = "isForwardable";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";

    @Child(max = 1, min = 0, name = FIELD_TOPICID, type = StringDt.class)
    @Description(shortDefinition="", value="TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission have the same TopicID.")
    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    protected StringDt ourTopicID;

    @Child(max = 1, min = 0, name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class)
    @Description(shortDefinition="", value="Name and identifier of the sender of the message.")
    @Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * The annotated type names the organization resource class, but the field only holds a
     * reference to it. Nothing in this class resolves the reference.
     */
    @Child(max = 1, min = 0, name = FIELD_CCSENDER, type = CuraExternalOrganizationFHIR.class)
    @Description(shortDefinition="", value="A cc sender that should be added as cc receiver if replying to the municipality referral with a municipality letter.")
    @Extension(url = EXTURL_CCSENDER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourCcSender;

    /**
     * min 1 marks citizen data as required in the profile. It is the only required extension;
     * payload, sent, received and subject are the other required children.
     */
    @Child(max = 1, min = 1, name = FIELD_CITIZENDATA, type = CuraMunicipalityReferralCitizenDataDt.class)
    @Description(shortDefinition="", value="The patient data received in this communication.")
    @Extension(url = EXTURL_CITIZENDATA, definedLocally = false, isModifier = false)
    protected CuraMunicipalityReferralCitizenDataDt ourCitizenData;

    @Child(max = 1, min = 0, name = FIELD_REFERRALDIAGNOSE, type = CodingDt.class)
    @Description(shortDefinition="", value="Referral diagnose - typically an SKS code number and system.")
    @Extension(url = EXTURL_REFERRALDIAGNOSE, definedLocally = false, isModifier = false)
    protected CodingDt ourReferralDiagnose;

    /**
     * max 5 is declared here, but neither the setter nor the list getter checks the size of the
     * list.
     */
    @Child(max = 5, min = 0, name = FIELD_ADDITIONALREFERRALDIAGNOSE, type = CuraMunicipalityReferralAdditionalReferralDiagnoseDt.class)
    @Description(shortDefinition="", value="An optional list of up to 5 additional referral diagnoses.")
    @Extension(url = EXTURL_ADDITIONALREFERRALDIAGNOSE, definedLocally = false, isModifier = false)
    protected List<CuraMunicipalityReferralAdditionalReferralDiagnoseDt> ourAdditionalReferralDiagnose;

    @Child(max = 1, min = 0, name = FIELD_RELATIVE, type = CuraMunicipalityReferralRelativeDt.class)
    @Description(shortDefinition="", value="An optional related person.")
    @Extension(url = EXTURL_RELATIVE, definedLocally = false, isModifier = false)
    protected CuraMunicipalityReferralRelativeDt ourRelative;

    @Child(max = 1, min = 0, name = FIELD_STATUSDETAILS, type = StringDt.class)
    @Description(shortDefinition="", value="Descriptive text explaining the status code")
    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    @Child(max = 1, min = 0, name = FIELD_ISFORWARDABLE, type = BooleanDt.class)
    @Description(shortDefinition="", value="Indicates whether this resource can be forwarded (copy sent as outgoing) or not.")
    @Extension(url = EXTURL_ISFORWARDABLE, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsForwardable;

    /**
     * REPLACE_PARENT makes this field stand in for the parent Communication's child of the same
     * name. The inherited identifier accessors are overridden below to throw, so only
     * _getIdentifier and _setIdentifier reach it.
     */
    @Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="Identifiers associated with this Communication such as internal Cura id and episode of care id.")
    protected List<IdentifierDt> ourIdentifier;

    @Child(max = 1, min = 0, name = FIELD_SENDER, type = CuraExternalOrganizationFHIR.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="The external organization that sent the municipality referral to Cura.")
    protected ResourceReferenceDt ourSender;

    @Child(max = 1, min = 1, name = FIELD_PAYLOAD, type = _Payload.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="Contains the HTML version of the communication.")
    protected _Payload ourPayload;

    /**
     * The annotation declares CodeDt, while the field is a BoundCodeDt tied to
     * CommunicationStatusEnum's binder. That binder is supplied when the field is created in
     * _getStatus and in setValuesFromMap.
     */
    @Child(max = 1, min = 0, modifier = true, name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    @Child(max = 1, min = 1, name = FIELD_SENT, type = DateTimeDt.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="The time when this communication was sent.")
    protected DateTimeDt ourSent;

    @Child(max = 1, min = 1, name = FIELD_RECEIVED, type = DateTimeDt.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="The time when this communication arrived at the destination.")
    protected DateTimeDt ourReceived;

    @Child(max = 1, min = 1, name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    // Parent children that are not part of this profile
    @Child(max = 0, min = 0, name = "category", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Like category above, max 0 with REPLACE_PARENT keeps the parent's child name but allows it
     * no values. This field is never assigned or read in this class, and it is left out of isEmpty
     * and the populated-children list.
     */
    @Child(max = 0, min = 0, name = "encounter", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(max = 0, min = 0, name = "medium", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMedium;

    @Child(max = 0, min = 0, name = "reason", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReason;

    @Child(max = 0, min = 0, name = "recipient", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourRecipient;

    @Child(max = 0, min = 0, name = "requestDetail", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourRequestDetail;

    /**
     * HAPI's parser creates resource classes through a public no-argument constructor. All fields
     * start null and are filled lazily or by setValuesFromMap.
     */
    public CuraMunicipalityReferralFHIR()
    {
        super();
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        // Lists all sixteen profile fields and leaves out the six max-0 parent fields. A new field
        // must be added both here and in isEmpty, or traversal and emptiness checks will not see
        // it.
        return ElementUtil.allPopulatedChildElements(theType,
                ourTopicID,
                ourSenderDetails,
                ourCcSender,
                ourCitizenData,
                ourReferralDiagnose,
                ourAdditionalReferralDiagnose,
                ourRelative,
                ourStatusDetails,
                ourIsForwardable,
                ourIdentifier,
                ourSender,
                ourPayload,
                ourStatus,
                ourSent,
                ourReceived,
                ourSubject);
    }

    @Override
    public boolean isEmpty()
    {
        // True only when the parent reports empty and every listed field is empty.
        // ElementUtil.isEmpty counts null fields and elements whose own isEmpty is true alike, so
        // an element created empty by a lazy getter still leaves the resource empty.
        return super.isEmpty() && ElementUtil.isEmpty(
                ourTopicID,
                ourSenderDetails,
                ourCcSender,
                ourCitizenData,
                ourReferralDiagnose,
                ourAdditionalReferralDiagnose,
                ourRelative,
                ourStatusDetails,
                ourIsForwardable,
                ourIdentifier,
                ourSender,
                ourPayload,
                ourStatus,
                ourSent,
                ourReceived,
                ourSubject);
    }

    /**
     * Lazy getter: the first call creates and stores an empty StringDt, so the getter never
     * returns null. As a side effect the field becomes non-null, and the null checks in
     * getFieldValuesForSearchParam then pass for an empty element.
     */
    public StringDt _getTopicID()
    {
        if (ourTopicID == null)
        {
            ourTopicID = new StringDt();
        }

        return ourTopicID;
    }

    public CuraMunicipalityReferralFHIR _setTopicID(StringDt theValue)
    {
        // Setters store the argument as given, including null, and return this for chaining. After
        // a null is stored, the next getter call creates a fresh empty element.
        ourTopicID = theValue;

        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails()
    {
        if (ourSenderDetails == null)
        {
            ourSenderDetails = new CuraSenderDetailsDt();
        }

        return ourSenderDetails;
    }

    public CuraMunicipalityReferralFHIR _setSenderDetails(CuraSenderDetailsDt theValue)
    {
        ourSenderDetails = theValue;

        return this;
    }

    /**
     * Creates an empty reference on first call. Code that only wants to check for a cc sender
     * should read the field through search values rather than call this, because this call makes
     * the field non-null.
     */
    public ResourceReferenceDt _getCcSender()
    {
        if (ourCcSender == null)
        {
            ourCcSender = new ResourceReferenceDt();
        }

        return ourCcSender;
    }

    public CuraMunicipalityReferralFHIR _setCcSender(ResourceReferenceDt theValue)
    {
        ourCcSender = theValue;

        return this;
    }

    public CuraMunicipalityReferralCitizenDataDt _getCitizenData()
    {
        if (ourCitizenData == null)
        {
            ourCitizenData = new CuraMunicipalityReferralCitizenDataDt();
        }

        return ourCitizenData;
    }

    public CuraMunicipalityReferralFHIR _setCitizenData(CuraMunicipalityReferralCitizenDataDt theValue)
    {
        ourCitizenData = theValue;

        return this;
    }

    public CodingDt _getReferralDiagnose()
    {
        if (ourReferralDiagnose == null)
        {
            ourReferralDiagnose = new CodingDt();
        }

        return ourReferralDiagnose;
    }

    public CuraMunicipalityReferralFHIR _setReferralDiagnose(CodingDt theValue)
    {
        ourReferralDiagnose = theValue;

        return this;
    }

    /**
     * Returns the live list, so adding or removing entries changes the resource directly. No check
     * against the max of 5 happens here.
     */
    public List<CuraMunicipalityReferralAdditionalReferralDiagnoseDt> _getAdditionalReferralDiagnose()
    {
        if (ourAdditionalReferralDiagnose == null)
        {
            ourAdditionalReferralDiagnose = new ArrayList<>();
        }

        return ourAdditionalReferralDiagnose;
    }

    public CuraMunicipalityReferralFHIR _setAdditionalReferralDiagnose(List<CuraMunicipalityReferralAdditionalReferralDiagnoseDt> theValue)
    {
        // Stores the caller's list object itself, so later changes the caller makes to that list
        // show up in this resource.
        ourAdditionalReferralDiagnose = theValue;

        return this;
    }

    public CuraMunicipalityReferralRelativeDt _getRelative()
    {
        if (ourRelative == null)
        {
            ourRelative = new CuraMunicipalityReferralRelativeDt();
        }

        return ourRelative;
    }

    public CuraMunicipalityReferralFHIR _setRelative(CuraMunicipalityReferralRelativeDt theValue)
    {
        ourRelative = theValue;

        return this;
    }

    public StringDt _getStatusDetails()
    {
        if (ourStatusDetails == null)
        {
            ourStatusDetails = new StringDt();
        }

        return ourStatusDetails;
    }

    public CuraMunicipalityReferralFHIR _setStatusDetails(StringDt theValue)
    {
        ourStatusDetails = theValue;

        return this;
    }

    public BooleanDt _getIsForwardable()
    {
        if (ourIsForwardable == null)
        {
            ourIsForwardable = new BooleanDt();
        }

        return ourIsForwardable;
    }

    public CuraMunicipalityReferralFHIR _setIsForwardable(BooleanDt theValue)
    {
        ourIsForwardable = theValue;

        return this;
    }

    public List<IdentifierDt> _getIdentifier()
    {
        // Returns the live identifier list, creating an empty ArrayList on first call. This is the
        // way to add identifiers, because addIdentifier throws.
        if (ourIdentifier == null)
        {
            ourIdentifier = new ArrayList<>();
        }

        return ourIdentifier;
    }

    public CuraMunicipalityReferralFHIR _setIdentifier(List<IdentifierDt> theValue)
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

    public CuraMunicipalityReferralFHIR _setSender(ResourceReferenceDt theValue)
    {
        ourSender = theValue;

        return this;
    }

    public _Payload _getPayload()
    {
        // On first call this creates an empty _Payload, whose own content is also created lazily
        // by _getContent.
        if (ourPayload == null)
        {
            ourPayload = new _Payload();
        }

        return ourPayload;
    }

    public CuraMunicipalityReferralFHIR _setPayload(_Payload theValue)
    {
        ourPayload = theValue;

        return this;
    }

    public BoundCodeDt<CommunicationStatusEnum> _getStatus()
    {
        if (ourStatus == null)
        {
            // The binder passed here lets codes set on the BoundCodeDt map to
            // CommunicationStatusEnum values. A replacement passed to _setStatus should carry the
            // same binder.
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    public CuraMunicipalityReferralFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue)
    {
        ourStatus = theValue;

        return this;
    }

    public DateTimeDt _getSent()
    {
        if (ourSent == null)
        {
            ourSent = new DateTimeDt();
        }

        return ourSent;
    }

    public CuraMunicipalityReferralFHIR _setSent(DateTimeDt theValue)
    {
        ourSent = theValue;

        return this;
    }

    public DateTimeDt _getReceived()
    {
        if (ourReceived == null)
        {
            ourReceived = new DateTimeDt();
        }

        return ourReceived;
    }

    public CuraMunicipalityReferralFHIR _setReceived(DateTimeDt theValue)
    {
        ourReceived = theValue;

        return this;
    }

    public ResourceReferenceDt _getSubject()
    {
        // Both PatientAware methods go through this getter, so reading or writing the patient
        // reference creates an empty subject when none exists.
        if (ourSubject == null)
        {
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }

    public CuraMunicipalityReferralFHIR _setSubject(ResourceReferenceDt theValue)
    {
        ourSubject = theValue;

        return this;
    }

    /**
     * Fills the resource in this order: id, contained resources, the nine extensions, the plain
     * fields, then the unknown extensions. Every field is assigned from the helper's result even
     * when the map has no entry for it, so values set before the call are not kept.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap)
    {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Contained resources come from the "contained" entry. That entry is passed to the helper
        // as is, including when it is absent.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The unchecked cast throws ClassCastException if the "extension" entry is present but is
        // not a MultiValuedMap. When the entry is absent, the map is null, and every extension
        // lookup below guards against that.
        MultiValuedMap<String, Object> extensionsMap = valueMap.get("extension") != null
                ? (MultiValuedMap<String, Object>) valueMap.get("extension")
                : null;

        // Pattern for single-valued extensions: first check the collection for the URL against the
        // limit 1, then pass its first value, or null when the URL is missing. MultiValuedMap.get
        // returns an empty collection for a missing key, so the containsKey guard keeps
        // iterator().next() from throwing NoSuchElementException.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_TOPICID) : null, EXTURL_TOPICID, 1);
        // Example: an extension map holding the topicID URL with a single entry "T1" passes "T1"
        // to the helper, which returns the StringDt stored in ourTopicID.
        ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_TOPICID) ?
                extensionsMap.get(EXTURL_TOPICID).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_SENDERDETAILS) : null, EXTURL_SENDERDETAILS, 1);
        ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_SENDERDETAILS) ?
                extensionsMap.get(EXTURL_SENDERDETAILS).iterator().next() : null, CuraSenderDetailsDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_CCSENDER) : null, EXTURL_CCSENDER, 1);
        ourCcSender = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_CCSENDER) ?
                extensionsMap.get(EXTURL_CCSENDER).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_CITIZENDATA) : null, EXTURL_CITIZENDATA, 1);
        // Citizen data is required by the profile, but when its URL is missing the helper still
        // receives null. Nothing here rejects the missing value.
        ourCitizenData = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_CITIZENDATA) ?
                extensionsMap.get(EXTURL_CITIZENDATA).iterator().next() : null, CuraMunicipalityReferralCitizenDataDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_REFERRALDIAGNOSE) : null, EXTURL_REFERRALDIAGNOSE, 1);
        ourReferralDiagnose = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_REFERRALDIAGNOSE) ?
                extensionsMap.get(EXTURL_REFERRALDIAGNOSE).iterator().next() : null, CodingDt.class, this);

        // The whole collection for this URL goes to the list helper. Unlike the single-valued
        // extensions, there is no size check before it.
        ourAdditionalReferralDiagnose = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_ADDITIONALREFERRALDIAGNOSE) ?
                extensionsMap.get(EXTURL_ADDITIONALREFERRALDIAGNOSE) : null, CuraMunicipalityReferralAdditionalReferralDiagnoseDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_RELATIVE) : null, EXTURL_RELATIVE, 1);
        ourRelative = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_RELATIVE) ?
                extensionsMap.get(EXTURL_RELATIVE).iterator().next() : null, CuraMunicipalityReferralRelativeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_STATUSDETAILS) ?
                extensionsMap.get(EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(EXTURL_ISFORWARDABLE) : null, EXTURL_ISFORWARDABLE, 1);
        ourIsForwardable = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(EXTURL_ISFORWARDABLE) ?
                extensionsMap.get(EXTURL_ISFORWARDABLE).iterator().next() : null, BooleanDt.class, this);

        // Identifiers are read from the plain "identifier" key. The entire value, whether a list
        // or not, goes to the list helper.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Pattern for plain single fields: check the value against the limit 1, then use element 0
        // if the value is a List, or the value itself otherwise. For example, {"sender": [ref]}
        // and {"sender": ref} both pass ref. If the value is an empty List, get(0) throws
        // IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ? ((List<?>) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List<?>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status goes through the bound-code helper with the CommunicationStatusEnum binder.
        // Unlike the other fields, neither the value map nor this resource is passed along.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
        ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENT) instanceof List ? ((List<?>) valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECEIVED) instanceof List ? ((List<?>) valueMap.get(FIELD_RECEIVED)).get(0) : valueMap.get(FIELD_RECEIVED), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The known-URL list holds exactly the nine extension URLs read above. A new extension
        // must be added to this list as well as read above, or it will not be among the URLs the
        // helper is told are known.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_TOPICID,
                        EXTURL_SENDERDETAILS,
                        EXTURL_CCSENDER,
                        EXTURL_CITIZENDATA,
                        EXTURL_REFERRALDIAGNOSE,
                        EXTURL_ADDITIONALREFERRALDIAGNOSE,
                        EXTURL_RELATIVE,
                        EXTURL_STATUSDETAILS,
                        EXTURL_ISFORWARDABLE),
                valueMap);
    }

    @Override
    public IdDt getPatientReference()
    {
        // Returns the subject's reference and creates an empty subject on the way if there was
        // none. An unset subject therefore gives an empty reference rather than null.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt theValue)
    {
        // Writes into the subject reference, creating the subject first if needed. This is the
        // same field that _getSubject and search on "subject" read.
        _getSubject().setReference(theValue);
    }

    /**
     * Builds the string values one search parameter matches against. A name that no case matches
     * falls through the switch and returns an empty list, because there is no default branch.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName)
    {
        List<String> values = new ArrayList<>();

        switch(searchParamName)
        {
            case FIELD_TOPICID:
                if(ourTopicID != null)
                {
                    values.add(ourTopicID.toString());
                }
                break;

            case FIELD_SUBJECT:
            // "patient" is an alias for subject and yields the same reference value.
            case "patient":
                // A subject created empty by _getSubject passes this null check but has a null
                // reference value. The removeAll at the end drops that null.
                if(ourSubject != null)
                {
                    values.add(ourSubject.getReference().getValue());
                }
                break;

            case FIELD_STATUS:
                if(ourStatus != null)
                {
                    values.add(ourStatus.getValue());
                }
                break;

            case "_id":
                if(!getId().isEmpty())
                {
                    values.add(getId().getValue());
                }
                break;

            // Dotted names strip their prefix before delegating. "senderDetails." is 14
            // characters, so "senderDetails.name" becomes "name" and "senderDetails.identifier"
            // becomes "identifier".
            case FIELD_SENDERDETAILS + ".name":
            case FIELD_SENDERDETAILS + ".identifier":
                if(ourSenderDetails != null)
                {
                    values.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParamName.substring((FIELD_SENDERDETAILS + ".").length())));
                }
                break;

            case FIELD_SENDER:
                if(ourSender != null)
                {
                    values.add(ourSender.getReference().getValue());
                }
                break;

            // Unlike the other nested cases, this passes the full name "payload.content"
            // unchanged, because _Payload switches on the full dotted name.
            case FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT:
                if(ourPayload != null)
                {
                    values.addAll(ourPayload.getFieldValuesForSearchParam(searchParamName));
                }
                break;

            // "citizenData." is 12 characters, so "citizenData.address" reaches the citizen data
            // type as "address". Only the five listed suffixes are forwarded.
            case FIELD_CITIZENDATA + ".personName":
            case FIELD_CITIZENDATA + ".address":
            case FIELD_CITIZENDATA + ".personTitle":
            case FIELD_CITIZENDATA + ".emailIdentifier":
            case FIELD_CITIZENDATA + ".telephoneSubscriber":
                if(ourCitizenData != null)
                {
                    values.addAll(ourCitizenData.getFieldValuesForSearchParam(searchParamName.substring((FIELD_CITIZENDATA + ".").length())));
                }
                break;

            case FIELD_REFERRALDIAGNOSE:
                if(ourReferralDiagnose != null)
                {
                    String system = ourReferralDiagnose.getSystem();
                    // Builds a system|code token. Example: system "S" and code "A01" give "S|A01".
                    // With a null system, concatenation gives "null|A01" and the branch below adds
                    // "|A01". Both entries survive removeAll, which only drops whole strings equal
                    // to null, "null" or "".
                    values.add(system + "|" + ourReferralDiagnose.getCode());

                    if(system == null)
                    {
                        values.add("|" + ourReferralDiagnose.getCode());
                    }
                }
                break;

            case FIELD_CCSENDER:
                if(ourCcSender != null)
                {
                    values.add(ourCcSender.getReference().getValue());
                }
                break;

            // Each additional diagnose adds its own values. The 27-character prefix
            // "additionalReferralDiagnose." is stripped, so "additionalReferralDiagnose.diagnose"
            // is passed on as "diagnose".
            case FIELD_ADDITIONALREFERRALDIAGNOSE + ".diagnose":
            case FIELD_ADDITIONALREFERRALDIAGNOSE + ".diagnoseDescriptionType":
                if(ourAdditionalReferralDiagnose != null)
                {
                    for (CuraMunicipalityReferralAdditionalReferralDiagnoseDt theValue : ourAdditionalReferralDiagnose)
                    {
                        values.addAll(theValue.getFieldValuesForSearchParam(searchParamName.substring((FIELD_ADDITIONALREFERRALDIAGNOSE + ".").length())));
                    }
                }
                break;

            // "relative." is 9 characters, so "relative.personName" reaches the relative type as
            // "personName".
            case FIELD_RELATIVE + ".personName":
            case FIELD_RELATIVE + ".personIdentifier":
            case FIELD_RELATIVE + ".relationshipType":
            case FIELD_RELATIVE + ".address":
                if(ourRelative != null)
                {
                    values.addAll(ourRelative.getFieldValuesForSearchParam(searchParamName.substring((FIELD_RELATIVE + ".").length())));
                }
                break;

            case FIELD_STATUSDETAILS:
                if(ourStatusDetails != null)
                {
                    values.add(ourStatusDetails.toString());
                }
                break;

            case FIELD_IDENTIFIER:
                if(ourIdentifier != null)
                {
                    for(IdentifierDt ident : ourIdentifier)
                    {
                        // Adds one system|value entry for each identifier, in list order. An
                        // identifier with no system yields "null|value", which is kept.
                        values.add(ident.getSystem() + "|" + ident.getValue());
                    }
                }
                break;

            case FIELD_SENT:
                if(ourSent != null)
                {
                    // Sent, received and isForwardable use getValueAsString, so an element with no
                    // value contributes null, which the final removeAll drops.
                    values.add(ourSent.getValueAsString());
                }
                break;

            case FIELD_RECEIVED:
                if(ourReceived != null)
                {
                    values.add(ourReceived.getValueAsString());
                }
                break;

            case FIELD_ISFORWARDABLE:
                if(ourIsForwardable != null)
                {
                    values.add(ourIsForwardable.getValueAsString());
                }
                break;
        }

        // ArrayList.removeAll drops every entry equal to null, "null" or "", not just the first
        // one. This lets unset fields and empty elements contribute nothing.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }


    /*
                Deprecated methods
     */

    @Override
    @Deprecated
    public CodeableConceptDt addMedium()
    {
        // Each inherited Communication accessor overridden in this section throws, so code must
        // use the underscore-prefixed accessors to reach this profile's fields. Medium, reason,
        // category, encounter, recipient and requestDetail have no replacement here at all.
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
    public CodeableConceptDt getReasonFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier()
    {
        // Identifiers are added through the list returned by _getIdentifier instead.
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

    @Override
    @Deprecated
    public ResourceReferenceDt getRequestDetail()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender()
    {
        // The sender reference is reached through _getSender and _setSender instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addIdentifier(IdentifierDt identifierDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt codeableConceptDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addPayload(Payload payload)
    {
        // Payload is a single _Payload here, so it is set with _setPayload or reached with
        // _getPayload rather than added.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt codeableConceptDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt codeableConceptDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt resourceReferenceDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(List list)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(List list)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(List list)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(List list)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt dateTimeDt)
    {
        // Received and sent are set with _setReceived and _setSent, which take a DateTimeDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(Date date, TemporalPrecisionEnum temporalPrecisionEnum)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date date)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(List list)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt resourceReferenceDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt resourceReferenceDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(DateTimeDt dateTimeDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(Date date, TemporalPrecisionEnum temporalPrecisionEnum)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date date)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum communicationStatusEnum)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt boundCodeDt)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt resourceReferenceDt)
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
    public DateTimeDt getReceivedElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getSentElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus()
    {
        // The status code string is available from _getStatus().getValue(), the same value used
        // for the status search parameter.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getReceived()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getSent()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier()
    {
        // getFieldValuesForSearchParam reads ourIdentifier directly, so search values do not
        // depend on this method.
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
    public CuraMunicipalityReferral wrap()
    {
        // Creates a new wrapper around this same resource on each call. It does not make a copy.
        return new CuraMunicipalityReferral(this);
    }

    @Override
    public boolean equals(Object o)
    {
        // Identity comes first, then an exact class match, so a subclass instance is never equal
        // to an instance of this class.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Without an id, distinct instances are never equal. Two new resources with no id set
        // therefore compare unequal.
        if(getId().isEmpty()) return false;

        CuraMunicipalityReferralFHIR that = (CuraMunicipalityReferralFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // The hash depends only on the id, in line with equals. Changing the id while the resource
        // is in a hash-based collection leaves it in the wrong bucket.
        return Objects.hashCode(getId());
    }

    /**
     * The payload block of this profile: it replaces the parent Payload's content with a single
     * required StringDt holding the HTML view.
     */
    @Block
    public static class _Payload extends Payload implements CuraFhirDataType
    {
        public static final String FIELD_CONTENT = "content";

        /**
         * REPLACE_PARENT substitutes this StringDt for the parent's content child. The parent's
         * getContent and setContent are overridden below to throw.
         */
        @Child(max = 1, min = 1, name = FIELD_CONTENT, type = StringDt.class, order = Child.REPLACE_PARENT)
        @Description(shortDefinition="", value="The HTML view of the communication.")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty()
        {
            // Empty when the parent payload is empty and the content is null or empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type)
        {
            return ElementUtil.allPopulatedChildElements(type, ourContent);
        }

        public StringDt _getContent()
        {
            if (ourContent == null)
            {
                ourContent = new StringDt();
            }

            return ourContent;
        }

        public _Payload _setContent(StringDt theValue)
        {
            ourContent = theValue;

            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
        {
            // Sets only the id part of the map's id as the element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // "contentString" is the FHIR JSON name for content given as a string, so it is tried
            // first. If content was already set before this call, neither key is read and the old
            // value stays.
            if(ourContent == null)
            {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
            }

            if(ourContent == null)
            {
                // Plain "content" is consulted only when "contentString" gave no value. If both
                // keys are present, "contentString" wins.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof List ? ((List<?>) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, parentResource);
            }

            // An empty known-URL list is passed because this block defines no extensions of its
            // own. The parent resource is passed so the helper works with the owning resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(String searchParamName)
        {
            List<String> values = new ArrayList<>();

            switch(searchParamName)
            {
                // Matches the full dotted name that the resource-level method forwards unchanged.
                case FIELD_PAYLOAD + "." + FIELD_CONTENT:
                    if(ourContent != null)
                    {
                        values.add(ourContent.toString());
                    }
                    break;
            }

            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }


        /*
                    Deprecated methods
         */

        @Override
        @Deprecated
        public IDatatype getContent()
        {
            // The content is read and written through _getContent and _setContent instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype iDatatype)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
