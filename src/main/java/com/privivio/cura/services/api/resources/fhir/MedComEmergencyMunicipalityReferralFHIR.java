/*
 * Defines a HAPI FHIR DSTU2 Communication resource for an emergency municipality referral. The
 * referral data lives in extension-backed fields and in redeclared core Communication elements.
 * setValuesFromMap fills every field from a parsed map of values: it takes single-valued
 * extensions from a MultiValuedMap keyed by extension URL and core elements from top-level keys.
 * The underscore accessors, isEmpty and getAllPopulatedChildElementsOfType expose those same
 * fields, and getFieldValuesForSearchParam turns a search parameter name into the stored string
 * values, handing dotted names to the nested data types. The inherited Communication accessors are
 * overridden to throw, so reads and writes go through the fields declared here, and the nested
 * _Payload block handles its HTML content the same way.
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
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralAdditionalDiagnoseDt;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralCitizenDataDt;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralRelativeDt;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource keeps the base type name Communication, while the id and the profile URL constants
 * below set this definition apart from the plain DSTU2 Communication.
 */
@ResourceDef(name = MedComEmergencyMunicipalityReferralFHIR.FHIR_NAME, id = MedComEmergencyMunicipalityReferralFHIR.FHIR_ID,
    profile = MedComEmergencyMunicipalityReferralFHIR.FHIR_PROFILE)
@Description(value = "Communication for an emergency municipality referral based on the Medcom standard \"Henvisning til kommunens akutfunktion\" known as XREF22.")
public class MedComEmergencyMunicipalityReferralFHIR extends Communication implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_ID = "MedComEmergencyMunicipalityReferral";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedComEmergencyMunicipalityReferral";

    /**
     * Extension URLs for the fields that are carried as extensions. setValuesFromMap uses them as
     * keys into the extension map and passes nine of them to handleUnknownExtensions as the known
     * set.
     */
    public static final String EXTURL_ADDITIONALDIAGNOSE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose";
    public static final String EXTURL_CCSENDER = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender";
    public static final String EXTURL_CITIZENDATA = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData";
    public static final String EXTURL_ISFORWARDABLE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable";
    public static final String EXTURL_REFERRALDIAGNOSE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose";
    public static final String EXTURL_RELATIVE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails";

    public static final String FIELD_ADDITIONALDIAGNOSE = "additionalDiagnose";
    public static final String FIELD_CCSENDER = "ccSender";
    public static final String FIELD_CITIZENDATA = "citizenData";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_ISFORWARDABLE = "isForwardable";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_REFERRALDIAGNOSE = "referralDiagnose";
    public static final String FIELD_RELATIVE = "relative";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_STATUS = "status";
    /**
     * Unlike the referral-specific extension URLs above, this URL and EXTURL_TOPICID sit directly
     * under the shared extension path and not under the MedComEmergencyMunicipalityReferral path.
     */
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Topic ID is used to group messages together.
     * E.g. could the communications relating to the same hospital admission have the same TopicID.
     */
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String FIELD_TOPICID = "topicID";

    /**
     * An order of -2 is HAPI's Child.REPLACE_PARENT value: the element takes the place of the
     * same-named element in the parent Communication definition instead of being added as a new
     * child. The other order -2 fields below follow the same rule.
     */
    @Child(name = FIELD_IDENTIFIER, order = -2, type = IdentifierDt.class, min = 0, max = -1)
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication "
        + "that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Held as an extension under EXTURL_TOPICID rather than as a native element, with at most one
     * value; search returns it through toString.
     */
    @Child(name = FIELD_TOPICID, type = StringDt.class, max = 1)
    @Description(shortDefinition = "", value = "TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission have the same TopicID.")
    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    protected StringDt ourTopicID;

    /**
     * A single structured block held under EXTURL_SENDERDETAILS; search reaches its identifier and
     * name through the senderDetails-prefixed parameters.
     */
    @Child(name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class, max = 1)
    @Description(shortDefinition = "", value = "SenderDetails is used to hold sender information, such as name of the sender, organizations, identifier, address, etc")
    @Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * A reference whose target type is CuraExternalOrganizationFHIR but which is stored as a
     * ResourceReferenceDt; search indexes only its reference string.
     */
    @Child(name = FIELD_CCSENDER, type = CuraExternalOrganizationFHIR.class, max = 1)
    @Description(shortDefinition = "", value = "A cc sender that should be added as cc receiver if replying to the emergency municipality referral with an emergency municipality letter.")
    @Extension(url = EXTURL_CCSENDER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourCcSender;

    /**
     * The only extension here with min = 1, so the model requires exactly one citizen data block;
     * setValuesFromMap still reads it like the optional single-valued extensions.
     */
    @Child(name = FIELD_CITIZENDATA,
        type = EmergencyMunicipalityReferralCitizenDataDt.class,
        min = 1,
        max = 1)
    @Description(shortDefinition = "", value = "The patient data received in this communication.")
    @Extension(url = EXTURL_CITIZENDATA, definedLocally = false, isModifier = false)
    protected EmergencyMunicipalityReferralCitizenDataDt ourCitizenData;

    /**
     * A single coding for the main diagnosis; search renders it as system|code, with an extra
     * |code entry when the system is missing.
     */
    @Child(name = FIELD_REFERRALDIAGNOSE, type = CodingDt.class, max = 1)
    @Description(shortDefinition = "", value = "Referral diagnose - typically an SKS code number and system.")
    @Extension(url = EXTURL_REFERRALDIAGNOSE, definedLocally = false, isModifier = false)
    protected CodingDt ourReferralDiagnose;

    /**
     * The model allows up to five entries. setValuesFromMap passes the whole extension collection
     * for this URL to getValueFromObjectInList, without the one-element check used for the
     * single-valued extensions.
     */
    @Child(name = FIELD_ADDITIONALDIAGNOSE, type = EmergencyMunicipalityReferralAdditionalDiagnoseDt.class, max = 5)
    @Description(shortDefinition = "", value = "An optional list of up to 5 additional referral diagnoses.")
    @Extension(url = EXTURL_ADDITIONALDIAGNOSE, definedLocally = false, isModifier = false)
    protected List<EmergencyMunicipalityReferralAdditionalDiagnoseDt> ourAdditionalDiagnose;

    /**
     * Holds up to five entries in the model and is read from its extension collection the same way
     * as the additional diagnoses.
     */
    @Child(name = FIELD_RELATIVE, type = EmergencyMunicipalityReferralRelativeDt.class, max = 5)
    @Description(shortDefinition = "", value = "An optional list of up to 5 related persons.")
    @Extension(url = EXTURL_RELATIVE, definedLocally = false, isModifier = false)
    protected List<EmergencyMunicipalityReferralRelativeDt> ourRelative;

    /**
     * A free-text companion to the status code, read from EXTURL_STATUSDETAILS and searched by its
     * toString value.
     */
    @Child(name = FIELD_STATUSDETAILS, type = StringDt.class, max = 1)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    /**
     * Search renders this flag with getValueAsString, and an unset flag yields no search value
     * once the null and empty entries are removed.
     */
    @Child(name = FIELD_ISFORWARDABLE, type = BooleanDt.class, max = 1)
    @Description(shortDefinition = "", value = "Indicates whether this resource can be forwarded (copy sent as outgoing) or not.")
    @Extension(url = EXTURL_ISFORWARDABLE, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsForwardable;

    /**
     * Replaces the inherited sender element with a reference typed to
     * CuraExternalOrganizationFHIR; it is read from the top-level sender key.
     */
    @Child(name = FIELD_SENDER, order = -2, type = CuraExternalOrganizationFHIR.class, max = 1)
    @Description(shortDefinition = "", value = "The external organization that sent the emergency municipality referral to Cura.")
    protected ResourceReferenceDt ourSender;

    /**
     * Required (min = 1) and replaced with the local _Payload block, so the content is a single
     * string instead of the inherited choice type.
     */
    @Child(name = FIELD_PAYLOAD, min = 1, order = -2, type = _Payload.class, max = 1)
    @Description(shortDefinition = "", value = "Contains the HTML version of the communication.")
    protected _Payload ourPayload;

    /**
     * Declared with type CodeDt but held as a BoundCodeDt tied to the CommunicationStatusEnum
     * value set; modifier = true marks it as a modifier element in the model.
     */
    @Child(name = FIELD_STATUS, modifier = true, order = -2, type = CodeDt.class, max = 1)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /**
     * Both timestamps are required in the model and are searched by their string form from
     * getValueAsString.
     */
    @Child(name = FIELD_SENT, order = -2, min = 1, type = DateTimeDt.class, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    @Child(name = FIELD_RECEIVED, order = -2, min = 1, type = DateTimeDt.class, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    protected DateTimeDt ourReceived;

    /**
     * The patient reference behind the PatientAware methods; search matches it under both subject
     * and patient.
     */
    @Child(name = FIELD_SUBJECT, order = -2, min = 1, type = CuraCitizenFHIR.class, max = 1)
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    // Deprecated fields
    @Deprecated
    @Child(name = "category", max = 0, min = 0, order = -2)
    protected IElement ourCategory;

    /**
     * A min and max of zero, with order -2, keep the inherited category, encounter, medium,
     * reason, recipient and requestDetail elements out of this resource's model; these fields are
     * never assigned.
     */
    @Deprecated
    @Child(name = "encounter", max = 0, min = 0, order = -2)
    protected IElement ourEncounter;

    @Deprecated
    @Child(name = "medium", max = 0, min = 0, order = -2)
    protected IElement ourMedium;

    @Deprecated
    @Child(name = "reason", max = 0, min = 0, order = -2)
    protected IElement ourReason;

    @Deprecated
    @Child(name = "recipient", max = 0, min = 0, order = -2)
    protected IElement ourRecipient;

    @Deprecated
    @Child(name = "requestDetail", max = 0, min = 0, order = -2)
    protected IElement ourRequestDetail;

    /**
     * Looks at the fields declared here only when the inherited part is already empty, so any
     * populated inherited element makes the result false at once. ElementUtil.isEmpty treats null
     * and empty elements alike, so a field created by a lazy getter but never filled still counts
     * as empty.
     */
    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            return ElementUtil.isEmpty(
                ourTopicID,
                ourSenderDetails,
                ourCcSender,
                ourCitizenData,
                ourReferralDiagnose,
                ourAdditionalDiagnose,
                ourRelative,
                ourStatusDetails,
                ourIsForwardable,
                ourIdentifier,
                ourSender,
                ourPayload,
                ourStatus,
                ourSent,
                ourReceived,
                ourSubject
            );
        }
        return false;
    }

    /**
     * Returns the populated children of the requested type from the same sixteen fields that
     * isEmpty checks; the inherited elements are not passed to ElementUtil here.
     */
    @Override
    public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
            ourTopicID,
            ourSenderDetails,
            ourCcSender,
            ourCitizenData,
            ourReferralDiagnose,
            ourAdditionalDiagnose,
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
     * A lazy getter: the first call creates and stores an empty StringDt, so the result is never
     * null and changes made to it change this resource. Every underscore getter below follows this
     * pattern.
     */
    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }

        return ourTopicID;
    }

    /**
     * Setters store the argument as given and return this for chaining; a null passed here is
     * replaced by a fresh empty value on the next getter call.
     */
    public MedComEmergencyMunicipalityReferralFHIR _setTopicID(StringDt theTopicID) {
        ourTopicID = theTopicID;
        return this;
    }

    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }

        return ourSenderDetails;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setSenderDetails(CuraSenderDetailsDt theSenderDetails) {
        ourSenderDetails = theSenderDetails;
        return this;
    }

    public ResourceReferenceDt _getCcSender() {
        if (ourCcSender == null) {
            ourCcSender = new ResourceReferenceDt();
        }

        return ourCcSender;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setCcSender(ResourceReferenceDt theCcSender) {
        ourCcSender = theCcSender;
        return this;
    }

    public EmergencyMunicipalityReferralCitizenDataDt _getCitizenData() {
        if (ourCitizenData == null) {
            ourCitizenData = new EmergencyMunicipalityReferralCitizenDataDt();
        }

        return ourCitizenData;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setCitizenData(EmergencyMunicipalityReferralCitizenDataDt theCitizenData) {
        ourCitizenData = theCitizenData;
        return this;
    }

    public CodingDt _getReferralDiagnose() {
        if (ourReferralDiagnose == null) {
            ourReferralDiagnose = new CodingDt();
        }

        return ourReferralDiagnose;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setReferralDiagnose(CodingDt theReferralDiagnose) {
        ourReferralDiagnose = theReferralDiagnose;
        return this;
    }

    /**
     * Returns the stored list itself, so elements added through it are what isEmpty, search and
     * serialization see.
     */
    public List<EmergencyMunicipalityReferralAdditionalDiagnoseDt> _getAdditionalDiagnose() {
        if (ourAdditionalDiagnose == null) {
            ourAdditionalDiagnose = new ArrayList<>();
        }

        return ourAdditionalDiagnose;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setAdditionalDiagnose(List<EmergencyMunicipalityReferralAdditionalDiagnoseDt> theAdditionalDiagnose) {
        ourAdditionalDiagnose = theAdditionalDiagnose;
        return this;
    }

    public List<EmergencyMunicipalityReferralRelativeDt> _getRelative() {
        if (ourRelative == null) {
            ourRelative = new ArrayList<>();
        }

        return ourRelative;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setRelative(List<EmergencyMunicipalityReferralRelativeDt> theRelative) {
        ourRelative = theRelative;
        return this;
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }

        return ourStatusDetails;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setStatusDetails(StringDt theStatusDetails) {
        ourStatusDetails = theStatusDetails;
        return this;
    }

    public BooleanDt _getIsForwardable() {
        if (ourIsForwardable == null) {
            ourIsForwardable = new BooleanDt();
        }

        return ourIsForwardable;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setIsForwardable(BooleanDt theIsForwardable) {
        ourIsForwardable = theIsForwardable;
        return this;
    }

    /**
     * The identifier list is read from the top-level identifier key, not from an extension, and
     * each entry becomes one system|value search string.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }

        return ourIdentifier;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setIdentifier(List<IdentifierDt> theIdentifier) {
        ourIdentifier = theIdentifier;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }

        return ourSender;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setSender(ResourceReferenceDt theSender) {
        ourSender = theSender;
        return this;
    }

    /**
     * Creates an empty _Payload block on first use, so callers can chain straight into
     * _getContent.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }

        return ourPayload;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setPayload(_Payload thePayload) {
        ourPayload = thePayload;
        return this;
    }

    /**
     * A freshly created status is bound to CommunicationStatusEnum.VALUESET_BINDER, the same
     * binder setValuesFromMap uses when it builds the status from input.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theStatus) {
        ourStatus = theStatus;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }

        return ourSent;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setSent(DateTimeDt theSent) {
        ourSent = theSent;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }

        return ourReceived;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setReceived(DateTimeDt theReceived) {
        ourReceived = theReceived;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }

    public MedComEmergencyMunicipalityReferralFHIR _setSubject(ResourceReferenceDt theSubject) {
        ourSubject = theSubject;
        return this;
    }

    /**
     * Rebuilds the resource from a parsed map: id and contained resources first, then each
     * extension field, then each core element, and last the extensions not claimed by a known URL.
     * Every field is assigned from whatever the converter returns, so values set earlier on this
     * instance are replaced.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theValues) {
        // Contained resources are set before any field is converted; each conversion receives this
        // resource as its parent argument.
        this.setId(ValueFromObjectUtil.getIdFromObject(theValues));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theValues.get("contained")));

        // The value under the extension key is cast to a commons-collections MultiValuedMap keyed
        // by extension URL; when the key is absent, every extension lookup below passes null.
        boolean hasExtension = theValues.get("extension") != null;
        // Each single-valued extension follows the same steps: its entries are checked with a
        // limit of 1, then, if the URL is present, the collection is cast to List and its first
        // entry is converted. For example, an entry EXTURL_TOPICID mapped to [x] gives x converted
        // to StringDt, while a missing URL passes null.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_TOPICID) : null, EXTURL_TOPICID, 1);
        ourTopicID = ValueFromObjectUtil
            .getValueFromObject(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_TOPICID) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_TOPICID)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_SENDERDETAILS) : null, EXTURL_SENDERDETAILS, 1);
        ourSenderDetails = ValueFromObjectUtil
            .getValueFromObject(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_SENDERDETAILS) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_SENDERDETAILS)).iterator().next() : null, CuraSenderDetailsDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_CCSENDER) : null, EXTURL_CCSENDER, 1);
        ourCcSender = ValueFromObjectUtil
            .getValueFromObject(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_CCSENDER) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_CCSENDER)).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_CITIZENDATA) : null, EXTURL_CITIZENDATA, 1);
        ourCitizenData = ValueFromObjectUtil.getValueFromObject(theValues,
            hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_CITIZENDATA) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                .get(EXTURL_CITIZENDATA)).iterator().next() : null, EmergencyMunicipalityReferralCitizenDataDt.class, this);
        ValueFromObjectUtil
            .validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_REFERRALDIAGNOSE) : null, EXTURL_REFERRALDIAGNOSE, 1);
        ourReferralDiagnose = ValueFromObjectUtil
            .getValueFromObject(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_REFERRALDIAGNOSE) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_REFERRALDIAGNOSE)).iterator().next() : null, CodingDt.class, this);
        // The repeatable extensions skip the size check and hand their whole collection to
        // getValueFromObjectInList, one converted element for each entry.
        ourAdditionalDiagnose = ValueFromObjectUtil
            .getValueFromObjectInList(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_ADDITIONALDIAGNOSE) ? ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_ADDITIONALDIAGNOSE) : null,
                EmergencyMunicipalityReferralAdditionalDiagnoseDt.class, this);
        ourRelative = ValueFromObjectUtil
            .getValueFromObjectInList(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_RELATIVE) ? ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_RELATIVE) : null,
                EmergencyMunicipalityReferralRelativeDt.class, this);
        ValueFromObjectUtil
            .validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = ValueFromObjectUtil
            .getValueFromObject(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_STATUSDETAILS) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_STATUSDETAILS)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil
            .validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_ISFORWARDABLE) : null, EXTURL_ISFORWARDABLE, 1);
        ourIsForwardable = ValueFromObjectUtil
            .getValueFromObject(theValues,
                hasExtension && ((MultiValuedMap) theValues.get("extension")).containsKey(EXTURL_ISFORWARDABLE) ? ((List) ((MultiValuedMap) theValues.get("extension"))
                    .get(EXTURL_ISFORWARDABLE)).iterator().next() : null, BooleanDt.class, this);

        // Identifiers come from the top-level map under their field name as a list, with no size
        // limit.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theValues, theValues.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Core elements are read from top-level keys. After the size check with limit 1, a List
        // value is unwrapped to its element 0 and any other value is used as it is; for example,
        // sender given as [r] or as r both lead to r.
        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_SENDER), FIELD_SENDER, 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_SENDER) instanceof List ? ((List) theValues.get(FIELD_SENDER)).get(0) : theValues.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_PAYLOAD) instanceof List ? ((List) theValues.get(FIELD_PAYLOAD)).get(0) : theValues.get(FIELD_PAYLOAD), _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status goes through getValueFromObjectInBoundCode with the Communication status binder,
        // instead of getValueFromObject, so the result is a bound code.
        ourStatus = ValueFromObjectUtil
            .getValueFromObjectInBoundCode(theValues.get(FIELD_STATUS) instanceof List ? ((List) theValues.get(FIELD_STATUS)).get(0) : theValues.get(FIELD_STATUS),
                CommunicationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_SENT), FIELD_SENT, 1);
        ourSent = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_SENT) instanceof List ? ((List) theValues.get(FIELD_SENT)).get(0) : theValues.get(FIELD_SENT), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        ourReceived = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_RECEIVED) instanceof List ? ((List) theValues.get(FIELD_RECEIVED)).get(0) : theValues.get(FIELD_RECEIVED), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_SUBJECT) instanceof List ? ((List) theValues.get(FIELD_SUBJECT)).get(0) : theValues.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Runs after every field has been assigned. The nine URLs listed are the ones read above,
        // so only extensions under other URLs go to handleUnknownExtensions.
        ValueFromObjectUtil
            .handleUnknownExtensions(this, this, Arrays
                .asList(EXTURL_TOPICID, EXTURL_SENDERDETAILS, EXTURL_CCSENDER, EXTURL_CITIZENDATA, EXTURL_REFERRALDIAGNOSE, EXTURL_ADDITIONALDIAGNOSE, EXTURL_RELATIVE,
                    EXTURL_STATUSDETAILS, EXTURL_ISFORWARDABLE), theValues);
    }

    /**
     * Goes through _getSubject, so on a resource without a subject it first creates an empty
     * reference and returns that reference's id.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    /**
     * Also creates the subject reference when it is missing, then sets its target to the given id.
     */
    @Override
    public void setPatientReference(IdDt theIdDt) {
        this._getSubject().setReference(theIdDt);
    }

    /**
     * Maps a search parameter name to the string values stored for it. Names with a dot are split
     * at a fixed prefix and the remainder goes to the nested type. Any name not listed gives an
     * empty list, and null, "null" and empty entries are removed before returning.
     */
    public List<String> getFieldValuesForSearchParam(final String theSearchParameterName) {
        List<String> s = new ArrayList<>();
        switch (theSearchParameterName) {
            // Uses the resource id only when it is non-empty, so a new resource contributes no _id
            // value.
            case "_id":
                if (!this.getId().isEmpty()) {
                    s.add(this.getId().getValue());
                }
                break;
            // The reference's string value is returned as stored, for example a relative id such
            // as a type name, a slash and an id.
            case (FIELD_SENDER):
                if (ourSender != null) {
                    s.add(ourSender.getReference().getValue());
                }
                break;
            // Search by patient is an alias for subject, so both names return the same subject
            // reference value.
            case (FIELD_SUBJECT):
            case "patient":
                if (ourSubject != null) {
                    s.add(ourSubject.getReference().getValue());
                }
                break;
            // The full dotted name payload.content goes to _Payload unchanged, because _Payload
            // matches on that same dotted string.
            case (FIELD_PAYLOAD + '.' + _Payload.FIELD_CONTENT):
                if (ourPayload != null) {
                    s.addAll(ourPayload.getFieldValuesForSearchParam(theSearchParameterName));
                }
                break;
            case (FIELD_STATUS):
                if (ourStatus != null) {
                    s.add(ourStatus.getValue());
                }
                break;
            case (FIELD_SENT):
                if (ourSent != null) {
                    s.add(ourSent.getValueAsString());
                }
                break;
            case (FIELD_RECEIVED):
                if (ourReceived != null) {
                    s.add(ourReceived.getValueAsString());
                }
                break;
            // Adds one system|value string per identifier, in list order; because of string
            // concatenation, a missing system or value shows up as the text null in that string.
            case (FIELD_IDENTIFIER):
                if (ourIdentifier != null) {
                    for (IdentifierDt id : ourIdentifier) {
                        s.add(id.getSystem() + "|" + id.getValue());
                    }
                }
                break;
            case (FIELD_TOPICID):
                if (ourTopicID != null) {
                    s.add(ourTopicID.toString());
                }
                break;
            // Removes the 14-character prefix senderDetails. (including the dot) before
            // delegating; for example, senderDetails.name becomes name for CuraSenderDetailsDt.
            case (FIELD_SENDERDETAILS + '.' + "identifier"):
            case (FIELD_SENDERDETAILS + '.' + "name"):
                if (ourSenderDetails != null) {
                    s.addAll(ourSenderDetails.getFieldValuesForSearchParam(theSearchParameterName.substring((FIELD_SENDERDETAILS + '.').length())));
                }
                break;
            case (FIELD_CCSENDER):
                if (ourCcSender != null) {
                    s.add(ourCcSender.getReference().getValue());
                }
                break;
            // Removes the 12-character prefix citizenData.; for example, citizenData.personName
            // becomes personName for the citizen data type.
            case (FIELD_CITIZENDATA + '.' + "address"):
            case (FIELD_CITIZENDATA + '.' + "personName"):
            case (FIELD_CITIZENDATA + '.' + "personTitle"):
            case (FIELD_CITIZENDATA + '.' + "telSubscriber"):
            case (FIELD_CITIZENDATA + '.' + "emailIdentifier"):
                if (ourCitizenData != null) {
                    s.addAll(ourCitizenData.getFieldValuesForSearchParam(theSearchParameterName.substring((FIELD_CITIZENDATA + '.').length())));
                }
                break;
            // Without a system, concatenation gives "null|A1" for code A1, and the extra "|A1"
            // entry is added so a search with an empty system part also matches; with system S
            // only "S|A1" is added.
            case (FIELD_REFERRALDIAGNOSE):
                if (ourReferralDiagnose != null) {
                    final String codeSystem = ourReferralDiagnose.getSystem();
                    s.add(codeSystem + "|" + ourReferralDiagnose.getCode());
                    if (codeSystem == null) {
                        s.add("|" + ourReferralDiagnose.getCode());
                    }
                }
                break;
            // Strips the 19-character additionalDiagnose. prefix and collects the values of every
            // entry, so the result can hold up to one group per diagnosis.
            case (FIELD_ADDITIONALDIAGNOSE + '.' + "diagnose"):
            case (FIELD_ADDITIONALDIAGNOSE + '.' + "diagnoseDescType"):
                if (ourAdditionalDiagnose != null) {
                    for (EmergencyMunicipalityReferralAdditionalDiagnoseDt ad : ourAdditionalDiagnose) {
                        s.addAll(ad.getFieldValuesForSearchParam(theSearchParameterName.substring((FIELD_ADDITIONALDIAGNOSE + '.').length())));
                    }
                }
                break;
            // Strips the 9-character relative. prefix and gathers values from each related person
            // in list order.
            case (FIELD_RELATIVE + '.' + "address"):
            case (FIELD_RELATIVE + '.' + "personIdentifier"):
            case (FIELD_RELATIVE + '.' + "personName"):
            case (FIELD_RELATIVE + '.' + "relationshipType"):
            case (FIELD_RELATIVE + '.' + "telSubscriber"):
                if (ourRelative != null) {
                    for (EmergencyMunicipalityReferralRelativeDt rd : ourRelative) {
                        s.addAll(rd.getFieldValuesForSearchParam(theSearchParameterName.substring((FIELD_RELATIVE + '.').length())));
                    }
                }
                break;
            case (FIELD_STATUSDETAILS):
                if (ourStatusDetails != null) {
                    s.add(ourStatusDetails.toString());
                }
                break;
            case (FIELD_ISFORWARDABLE):
                if (ourIsForwardable != null) {
                    s.add(ourIsForwardable.getValueAsString());
                }
                break;
        }
        // Removes every occurrence of null, the literal text "null" and the empty string, which is
        // what empty or unset elements produce here; other entries keep their order.
        s.removeAll(Arrays.asList(null, "null", ""));
        return s;
    }

    /**
     * Each inherited Communication accessor overridden from here on throws
     * UnsupportedOperationException, so values can only be read and written through the underscore
     * accessors that use this class's fields.
     */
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
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication.Payload getPayloadFirstRep() {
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
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Communication setMedium(List theMedium) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Communication addPayload(Communication.Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(List thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(List theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(List theRecipient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theSent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(Date theReceived, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theReceived) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theReceived) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theSent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(Date theSent, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReason() {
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
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this instance in its MedComEmergencyMunicipalityReferral wrapper type; the instance is
     * passed in as it is.
     */
    @Override
    public MedComEmergencyMunicipalityReferral wrap() {
        return new MedComEmergencyMunicipalityReferral(this);
    }

    /**
     * Equality depends only on the resource id and on the exact runtime class; field contents are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id equals only itself, so two unsaved referrals with identical
        // content are still unequal.
        if (getId().isEmpty()) return false;
        MedComEmergencyMunicipalityReferralFHIR that = (MedComEmergencyMunicipalityReferralFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes the id alone, which keeps it consistent with equals: equal resources share the same
     * id.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Replaces Communication.Payload with a block whose content is a single required string, read
     * and searched through the underscore accessors instead of the inherited choice-typed content.
     */
    @Block
    public static class _Payload
        extends Communication.Payload implements CuraFhirDataType {

        public static final String FIELD_CONTENT = "content";

        /**
         * An order of -2 makes this replace the inherited content element of
         * Communication.Payload, and min = 1 makes the content required.
         */
        @Child(name = FIELD_CONTENT, min = 1, order = -2, type = StringDt.class, max = 1)
        @Description(shortDefinition = "", value = "The HTML view of the communication.")
        protected StringDt ourContent;

        /**
         * Uses AND: the block is empty only when the inherited part and the content are both
         * empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Only the content element is passed, so only a populated content of the requested type
         * can be returned.
         */
        @Override
        public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Like the resource's getters, this creates and stores an empty StringDt on first use.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theContent) {
            ourContent = theContent;
            return this;
        }

        /**
         * Takes the parent resource because conversions and unknown extensions are handled against
         * it and not against this block.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> theValues, BaseResource theParentResource) {
            // Only the id part of the parsed id is kept as this block's element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
            boolean hasExtension = theValues.get("extension") != null;

            // The content may be given either as "contentString" or as "content"
            if (ourContent == null) {
                // Runs only when no content is set yet, so content that already exists on this
                // instance is kept and neither key is read.
                ValueFromObjectUtil.validateMaxSizeOfList(theValues.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get("contentString") instanceof List ? ((List) theValues.get("contentString")).get(0) : theValues.get("contentString"), StringDt.class, theParentResource);
            }

            // Reached with a null field only if contentString gave nothing, so when both keys are
            // present, contentString takes priority over content.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_CONTENT) instanceof List ? ((List) theValues.get(FIELD_CONTENT)).get(0) : theValues.get(FIELD_CONTENT), StringDt.class, theParentResource);
            }

            // Passes an empty list of known URLs, so every extension on the payload is handled as
            // unknown for the parent resource.
            ValueFromObjectUtil
                .handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theValues);
        }

        /**
         * Matches only the full name payload.content, the same string the resource passes through
         * unchanged; any other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String theSearchParameterName) {
            List<String> s = new ArrayList<>();
            switch (theSearchParameterName) {
                case (FIELD_PAYLOAD + '.' + FIELD_CONTENT):
                    if (ourContent != null) {
                        s.add(ourContent.toString());
                    }
                    break;
            }
            s.removeAll(Arrays.asList(null, "null", ""));
            return s;
        }

        /**
         * Blocked like the resource's inherited accessors, so content is set and read only through
         * _setContent and _getContent.
         */
        @Override
        @Deprecated
        public Communication.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
