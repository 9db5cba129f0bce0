/*
 * Models a profiled FHIR DSTU2 CommunicationRequest for an emergency municipality letter on top of
 * the HAPI model. Each profile field gets a fixed member, and the fields the base type lacks are
 * carried as extensions under their own URLs. Data enters through setValuesFromMap, which reads a
 * parsed map of plain elements plus a MultiValuedMap of extensions keyed by URL. It checks that
 * single-valued entries hold at most one item, fills every member, and passes the extensions it
 * did not consume to ValueFromObjectUtil.handleUnknownExtensions. Callers then read and change the
 * letter through the underscore accessors, which create an empty element on first read, because
 * the inherited DSTU2 accessors throw. getFieldValuesForSearchParam turns a search parameter name
 * into string tokens, handing nested names to the payload, external reference and clinical
 * information types, while equals and hashCode rest on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.ClinicalInformationDt;
import com.privivio.cura.services.api.resources.fhir.common.MedcomEmergencyExternalReferenceDt;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class with HAPI under the FHIR_ID constant, the base type name and a profile URL.
 * The profile URL is written out again as FHIR_PROFILE below, so the two literals must stay equal
 * for code that compares against the constant.
 */
@Description(shortDefinition = "", value = "Communication request for sending an emergency municipality letter based on the Medcom standard \"Det gode afslutningsnotat fra kommunens akutfunktion\" known as XDIS22.")
@ResourceDef(id = MedComEmergencyMunicipalityLetterReqFHIR.FHIR_ID, name = MedComEmergencyMunicipalityLetterReqFHIR.FHIR_NAME, profile = "http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq")
public class MedComEmergencyMunicipalityLetterReqFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {
    /**
     * FHIR_NAME is the name of the DSTU2 base type rather than of the profile, so the class is
     * registered as a kind of CommunicationRequest and not as a separate resource type.
     */
    public static final String FHIR_ID = "MedComEmergencyMunicipalityLetterReq";
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq";
    /**
     * Extension URLs for the fields the base CommunicationRequest lacks. Each one is repeated as a
     * literal in setValuesFromMap, both in its read and in the list of known URLs, so changing a
     * constant here means changing those literals too. clinicalInformation alone sits outside the
     * MedComEmergencyMunicipalityLetterReq path.
     */
    public static final String EXTURL_CORRECTION = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails";
    public static final String EXTURL_TREATMENTPERIOD = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod";
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives";
    public static final String EXTURL_CLINICALINFORMATION = "http://curafhir.dk/x/clinicalInformation";
    public static final String EXTURL_COMMMSGCOPY = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy";
    public static final String EXTURL_NEXTCOMMMSGREF = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef";
    public static final String EXTURL_REFERRALSOURCE = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource";
    public static final String EXTURL_TREATMENTNAME = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName";
    public static final String EXTURL_EXTREF = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef";
    public static final String EXTURL_ISFORCCRECIPIENT = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient";
    public static final String EXTURL_CCRECIPIENTREQUESTREFERENCE = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference";
    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType";
    public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
    public static final String FIELD_TREATMENTPERIOD = "treatmentPeriod";
    public static final String FIELD_TREATMENTNAME = "treatmentName";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_CCRECIPIENTREQUESTREFERENCE = "ccRecipientRequestReference";
    public static final String FIELD_COMMMSGCOPY = "commMsgCopy";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_CORRECTION = "correction";
    public static final String FIELD_EXTREF = "extRef";
    public static final String FIELD_ISFORCCRECIPIENT = "isForCCRecipient";
    public static final String FIELD_NEXTCOMMMSGREF = "nextCommMsgRef";
    public static final String FIELD_REFERRALSOURCE = "referralSource";
    public static final String FIELD_STATUS = "status";
    /**
     * Replaces the inherited status with a code bound to CommunicationRequestStatusEnum that must
     * appear exactly once. modifier=true marks it as changing the meaning of the resource.
     * REPLACE_PARENT makes this declaration stand in for the parent's element of the same name.
     */
    @Description(shortDefinition = "", value = "The status of request, requests with PLANNED status will sent. A description of the status can be looked up in statusDetails.")
    @Child(name = "status", min = 1, max = 1, type = {CodeDt.class}, modifier = true, order = Child.REPLACE_PARENT)
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;
    /**
     * A boolean extension. Its string form, true or false, is what an isForCCRecipient search
     * returns; when the value is unset, nothing is returned.
     */
    @Description(shortDefinition = "", value = "Indicates whether this request is for the CC/copy recipient of an emergency municipality letter")
    @Child(name = "isForCCRecipient", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_ISFORCCRECIPIENT)
    protected BooleanDt ourIsForCCRecipient;
    /**
     * The reference target is this same class, so one letter request can point at the separate
     * request made for its CC recipient.
     */
    @Description(shortDefinition = "", value = "Reference to the Letter Request for the CC recipient for this emergency municipality letter")
    @Child(name = "ccRecipientRequestReference", min = 0, max = 1, type = {MedComEmergencyMunicipalityLetterReqFHIR.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_CCRECIPIENTREQUESTREFERENCE)
    protected ResourceReferenceDt ourCcRecipientRequestReference;
    /**
     * Free text kept beside status. It is read as a single extension value and returned whole by a
     * statusDetails search.
     */
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    @Child(name = "statusDetails", min = 0, max = 1, type = {StringDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_STATUSDETAILS)
    protected StringDt ourStatusDetails;
    /**
     * A required extension (min 1) that holds the name of the ended treatment as plain text.
     */
    @Description(shortDefinition = "", value = "Name of the treatment that was ended")
    @Child(name = "treatmentName", min = 1, max = 1, type = {StringDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_TREATMENTNAME)
    protected StringDt ourTreatmentName;
    /**
     * Replaces the parent's repeating payload with a single _Payload block, so the message content
     * is one string. The inherited payload accessors near the end of the class throw for that
     * reason.
     */
    @Description(shortDefinition = "", value = "Text, attachment, or resource to be communicated to the recipient.")
    @Child(name = "payload", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {MedComEmergencyMunicipalityLetterReqFHIR._Payload.class})
    protected _Payload ourPayload;
    /**
     * The start and end of the treatment. A search can ask for treatmentPeriod.start, for
     * treatmentPeriod.end, or for both joined as treatmentPeriod.
     */
    @Description(shortDefinition = "", value = "Treatment period")
    @Child(name = "treatmentPeriod", min = 0, max = 1, type = {PeriodDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_TREATMENTPERIOD)
    protected PeriodDt ourTreatmentPeriod;
    @Description(shortDefinition = "", value = "The name of the person giving consent as a proxy for the actual citizen.")
    @Child(name = "consentProxyName", min = 0, max = 1, type = {StringDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_CONSENTPROXYNAME)
    protected StringDt ourConsentProxyName;
    /**
     * Narrowed from the parent's list to at most one identifier, which is why addIdentifier,
     * getIdentifier and setIdentifier(List) throw. A search returns the identifier as
     * system|value.
     */
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.")
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {IdentifierDt.class})
    protected IdentifierDt ourIdentifier;
    /**
     * A single required reference to an external organization where the parent allows several
     * recipients, so the list-shaped recipient accessors throw.
     */
    @Description(shortDefinition = "", value = "The external receiver organization")
    @Child(name = "recipient", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraExternalOrganizationFHIR.class})
    protected ResourceReferenceDt ourRecipient;
    /**
     * Replaces the parent's requestedOn declaration. It is filled through _getRequestedOn or
     * _setRequestedOn, because the inherited setters throw.
     */
    @Description(shortDefinition = "", value = "The time when the request was made.")
    @Child(name = "requestedOn", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {DateTimeDt.class})
    protected DateTimeDt ourRequestedOn;
    /**
     * Holds up to five related-person references as one repeating extension. setValuesFromMap
     * reads the whole collection under the URL rather than only its first entry.
     */
    @Description(shortDefinition = "", value = "A list of up to 5 of the citizens related persons.")
    @Child(name = "relatives", min = 0, max = 5, type = {CuraRelatedPersonFHIR.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_RELATIVES)
    protected List<ResourceReferenceDt> ourRelatives;
    /**
     * Also backs getPatientReference and setPatientReference, and it answers both the subject and
     * the patient search names.
     */
    @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    protected ResourceReferenceDt ourSubject;
    /**
     * A single required reference to the sending organization, read only through _getSender
     * because the inherited getSender throws.
     */
    @Description(shortDefinition = "", value = "The sender organization")
    @Child(name = "sender", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraOrganizationFHIR.class})
    protected ResourceReferenceDt ourSender;
    /**
     * A repeating extension of up to ten external references. Each entry answers extRef.url and
     * extRef.description searches on its own.
     */
    @Description(shortDefinition = "", value = "A list of external references")
    @Child(name = "extRef", min = 0, max = 10, type = {MedcomEmergencyExternalReferenceDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_EXTREF)
    protected List<MedcomEmergencyExternalReferenceDt> ourExtRef;
    /**
     * A reference typed to the emergency municipality referral resource, returned as its reference
     * value by a referralSource search.
     */
    @Description(shortDefinition = "", value = "The referral that was responsible for producing this communication.")
    @Child(name = "referralSource", min = 0, max = 1, type = {MedComEmergencyMunicipalityReferralFHIR.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_REFERRALSOURCE)
    protected ResourceReferenceDt ourReferralSource;
    /**
     * A coding for the kind of consent given. A search returns it as system|code.
     */
    @Description(shortDefinition = "", value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    @Child(name = "consentType", min = 0, max = 1, type = {CodingDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_CONSENTTYPE)
    protected CodingDt ourConsentType;
    /**
     * A reference to another letter request of this same class, so messages can be chained one
     * after another.
     */
    @Description(shortDefinition = "", value = "A reference to the next communication message")
    @Child(name = "nextCommMsgRef", min = 0, max = 1, type = {MedComEmergencyMunicipalityLetterReqFHIR.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_NEXTCOMMMSGREF)
    protected ResourceReferenceDt ourNextCommMsgRef;
    /**
     * A required boolean extension. Until it has a value, a correction search returns nothing.
     */
    @Description(shortDefinition = "", value = "Indicates whether this message is a correction of a previous message.")
    @Child(name = "correction", min = 1, max = 1, type = {BooleanDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_CORRECTION)
    protected BooleanDt ourCorrection;
    /**
     * A reference to the external organization that receives a copy, returned by a commMsgCopy
     * search.
     */
    @Description(shortDefinition = "", value = "The entity to receive message copy")
    @Child(name = "commMsgCopy", min = 0, max = 1, type = {CuraExternalOrganizationFHIR.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_COMMMSGCOPY)
    protected ResourceReferenceDt ourCommMsgCopy;
    /**
     * A required extension under the shared clinicalInformation URL. Searches on text, signedBy
     * and signedByRole are handed to ClinicalInformationDt.
     */
    @Description(shortDefinition = "", value = "The entity to hold clinical information")
    @Child(name = "clinicalInformation", min = 1, max = 1, type = {ClinicalInformationDt.class})
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_CLINICALINFORMATION)
    protected ClinicalInformationDt ourClinicalInformation;
    /**
     * Parent elements redeclared with max 0 under REPLACE_PARENT, so the profile admits none of
     * them. These fields are never assigned in this class, and every inherited accessor for
     * reason, category, requester, medium, encounter, priority and scheduled throws
     * UnsupportedOperationException.
     */
    @Child(name = "reason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourReason;
    @Child(name = "category", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourCategory;
    @Child(name = "requester", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourRequester;
    @Child(name = "medium", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourMedium;
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourEncounter;
    @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPriority;
    @Child(name = "scheduled", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourScheduled;

    /**
     * Returns true only if the parent's own elements and every member of this class are empty.
     * ElementUtil.isEmpty counts a null member and an element with no content alike, so a member
     * created by an underscore getter but never filled still counts as empty. A new member must be
     * added here and in getAllPopulatedChildElementsOfType.
     */
    public boolean isEmpty() {
        return ((super.isEmpty()) && ElementUtil.isEmpty(this.ourStatus, this.ourRequestedOn, this.ourSubject, this.ourSender, this.ourRecipient, this.ourPayload, this.ourIdentifier, this.ourIsForCCRecipient, this.ourCcRecipientRequestReference, this.ourConsentType, this.ourConsentProxyName, this.ourExtRef, this.ourReferralSource, this.ourTreatmentName, this.ourClinicalInformation, this.ourCommMsgCopy, this.ourRelatives, this.ourNextCommMsgRef, this.ourCorrection, this.ourTreatmentPeriod, this.ourStatusDetails));
    }

    /**
     * Collects the populated elements of the requested type from the same members that isEmpty
     * checks, so HAPI code that walks the resource's children can find nested values such as
     * references.
     */
    @SuppressWarnings("unchecked")
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {

        return ElementUtil.allPopulatedChildElements(theType, this.ourTreatmentPeriod, this.ourRelatives, this.ourStatusDetails, this.ourNextCommMsgRef, this.ourCorrection, this.ourCommMsgCopy, this.ourClinicalInformation, this.ourReferralSource, this.ourTreatmentName, this.ourExtRef, this.ourIsForCCRecipient, this.ourCcRecipientRequestReference, this.ourConsentType, this.ourConsentProxyName, this.ourIdentifier, this.ourSender, this.ourRecipient, this.ourPayload, this.ourStatus, this.ourRequestedOn, this.ourSubject);
    }

    /**
     * Each underscore getter creates an empty element on its first call and keeps it, so it never
     * returns null, but the member stops being null. getFieldValuesForSearchParam checks only for
     * null, so after such a call it reads the empty element, and the null or empty strings that
     * result face the final filter there.
     */
    public PeriodDt _getTreatmentPeriod() {
        if (this.ourTreatmentPeriod == null) {
            this.ourTreatmentPeriod = new PeriodDt();
        }
        return this.ourTreatmentPeriod;
    }

    /**
     * Each underscore setter stores its argument as given, null included, and returns this for
     * chaining. Storing null clears the member, so the next underscore getter creates a fresh
     * empty element.
     */
    public MedComEmergencyMunicipalityLetterReqFHIR _setTreatmentPeriod(PeriodDt theValue) {
        this.ourTreatmentPeriod = theValue;
        return this;
    }

    /**
     * Creates a mutable ArrayList on first use and returns the member itself, so callers add
     * relatives straight into the list the letter holds.
     */
    public List<ResourceReferenceDt> _getRelatives() {
        if (this.ourRelatives == null) {
            this.ourRelatives = new ArrayList();
        }
        return this.ourRelatives;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up in this letter.
     */
    public MedComEmergencyMunicipalityLetterReqFHIR _setRelatives(List<ResourceReferenceDt> theValue) {
        this.ourRelatives = theValue;
        return this;
    }

    public StringDt _getStatusDetails() {
        if (this.ourStatusDetails == null) {
            this.ourStatusDetails = new StringDt();
        }
        return this.ourStatusDetails;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setStatusDetails(StringDt theValue) {
        this.ourStatusDetails = theValue;
        return this;
    }

    public ResourceReferenceDt _getNextCommMsgRef() {
        if (this.ourNextCommMsgRef == null) {
            this.ourNextCommMsgRef = new ResourceReferenceDt();
        }
        return this.ourNextCommMsgRef;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setNextCommMsgRef(ResourceReferenceDt theValue) {
        this.ourNextCommMsgRef = theValue;
        return this;
    }

    /**
     * A freshly created BooleanDt has no value, so its getValueAsString is null. A correction
     * search on it yields no token until a value is set.
     */
    public BooleanDt _getCorrection() {
        if (this.ourCorrection == null) {
            this.ourCorrection = new BooleanDt();
        }
        return this.ourCorrection;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setCorrection(BooleanDt theValue) {
        this.ourCorrection = theValue;
        return this;
    }

    public ResourceReferenceDt _getCommMsgCopy() {
        if (this.ourCommMsgCopy == null) {
            this.ourCommMsgCopy = new ResourceReferenceDt();
        }
        return this.ourCommMsgCopy;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setCommMsgCopy(ResourceReferenceDt theValue) {
        this.ourCommMsgCopy = theValue;
        return this;
    }

    /**
     * On its first call this creates an empty ClinicalInformationDt. Its text and signer fields
     * are then filled on the returned object.
     */
    public ClinicalInformationDt _getClinicalInformation() {
        if (this.ourClinicalInformation == null) {
            this.ourClinicalInformation = new ClinicalInformationDt();
        }
        return this.ourClinicalInformation;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setClinicalInformation(ClinicalInformationDt theValue) {
        this.ourClinicalInformation = theValue;
        return this;
    }

    public ResourceReferenceDt _getReferralSource() {
        if (this.ourReferralSource == null) {
            this.ourReferralSource = new ResourceReferenceDt();
        }
        return this.ourReferralSource;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setReferralSource(ResourceReferenceDt theValue) {
        this.ourReferralSource = theValue;
        return this;
    }

    public StringDt _getTreatmentName() {
        if (this.ourTreatmentName == null) {
            this.ourTreatmentName = new StringDt();
        }
        return this.ourTreatmentName;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setTreatmentName(StringDt theValue) {
        this.ourTreatmentName = theValue;
        return this;
    }

    /**
     * Like the relatives accessor, this returns the live list member, which the extRef search
     * cases loop over entry by entry.
     */
    public List<MedcomEmergencyExternalReferenceDt> _getExtRef() {
        if (this.ourExtRef == null) {
            this.ourExtRef = new ArrayList();
        }
        return this.ourExtRef;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setExtRef(List<MedcomEmergencyExternalReferenceDt> theValue) {
        this.ourExtRef = theValue;
        return this;
    }

    public BooleanDt _getIsForCCRecipient() {
        if (this.ourIsForCCRecipient == null) {
            this.ourIsForCCRecipient = new BooleanDt();
        }
        return this.ourIsForCCRecipient;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setIsForCCRecipient(BooleanDt theValue) {
        this.ourIsForCCRecipient = theValue;
        return this;
    }

    public ResourceReferenceDt _getCcRecipientRequestReference() {
        if (this.ourCcRecipientRequestReference == null) {
            this.ourCcRecipientRequestReference = new ResourceReferenceDt();
        }
        return this.ourCcRecipientRequestReference;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setCcRecipientRequestReference(ResourceReferenceDt theValue) {
        this.ourCcRecipientRequestReference = theValue;
        return this;
    }

    /**
     * A coding created here starts with no system and no code, and both are set on the returned
     * object afterwards.
     */
    public CodingDt _getConsentType() {
        if (this.ourConsentType == null) {
            this.ourConsentType = new CodingDt();
        }
        return this.ourConsentType;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setConsentType(CodingDt theValue) {
        this.ourConsentType = theValue;
        return this;
    }

    public StringDt _getConsentProxyName() {
        if (this.ourConsentProxyName == null) {
            this.ourConsentProxyName = new StringDt();
        }
        return this.ourConsentProxyName;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setConsentProxyName(StringDt theValue) {
        this.ourConsentProxyName = theValue;
        return this;
    }

    /**
     * There is one IdentifierDt rather than a list. Callers set its system and value here because
     * addIdentifier throws.
     */
    public IdentifierDt _getIdentifier() {
        if (this.ourIdentifier == null) {
            this.ourIdentifier = new IdentifierDt();
        }
        return this.ourIdentifier;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setIdentifier(IdentifierDt theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (this.ourSender == null) {
            this.ourSender = new ResourceReferenceDt();
        }
        return this.ourSender;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setSender(ResourceReferenceDt theValue) {
        this.ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (this.ourRecipient == null) {
            this.ourRecipient = new ResourceReferenceDt();
        }
        return this.ourRecipient;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setRecipient(ResourceReferenceDt theValue) {
        this.ourRecipient = theValue;
        return this;
    }

    /**
     * Creates the profile's own _Payload block, not the parent's Payload type, so content is set
     * through _getContent on the result.
     */
    public _Payload _getPayload() {
        if (this.ourPayload == null) {
            this.ourPayload = new _Payload();
        }
        return this.ourPayload;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setPayload(_Payload theValue) {
        this.ourPayload = theValue;
        return this;
    }

    /**
     * Creates the code with CommunicationRequestStatusEnum.VALUESET_BINDER, so the returned
     * BoundCodeDt can turn enum constants into codes through setValueAsEnum.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (this.ourStatus == null) {
            this.ourStatus = new BoundCodeDt(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * The inherited setRequestedOn overloads throw, so the timestamp and its precision are set on
     * the DateTimeDt returned here.
     */
    public DateTimeDt _getRequestedOn() {
        if (this.ourRequestedOn == null) {
            this.ourRequestedOn = new DateTimeDt();
        }
        return this.ourRequestedOn;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setRequestedOn(DateTimeDt theValue) {
        this.ourRequestedOn = theValue;
        return this;
    }

    /**
     * Also reached through getPatientReference and setPatientReference, so those calls create the
     * subject reference too when it is missing.
     */
    public ResourceReferenceDt _getSubject() {
        if (this.ourSubject == null) {
            this.ourSubject = new ResourceReferenceDt();
        }
        return this.ourSubject;
    }

    public MedComEmergencyMunicipalityLetterReqFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }


    /**
     * Fills this letter from a parsed map in a fixed order: the id and contained resources first,
     * then each extension, then the plain elements, and last any extensions no member claimed.
     * Every member is assigned whether or not its key is present, so the previous values are never
     * kept.
     */
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is a MultiValuedMap from URL to values. This flag guards every cast
        // below, and when there is no extension map each extension member is read from a null
        // input.
        boolean hasExtension = valueMap.get("extension") != null;
        // For a single-valued extension, the values under its URL are checked against a limit of 1
        // before only the first is read. The containsKey guard matters because MultiValuedMap.get
        // returns an empty collection for an absent key, and calling next() on its iterator would
        // throw NoSuchElementException. The cast to List expects a list-valued MultiValuedMap.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod", 1);
        this.ourTreatmentPeriod = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod")).iterator().next() : null, PeriodDt.class, this));
        // Relatives repeat, so the whole collection under the URL goes to
        // getValueFromObjectInList, with no size check and no first-entry step.
        this.ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives")) ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives") : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails", 1);
        this.ourStatusDetails = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails")).iterator().next() : null, StringDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef", 1);
        this.ourNextCommMsgRef = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef")).iterator().next() : null, ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction", 1);
        this.ourCorrection = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction")).iterator().next() : null, BooleanDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy", 1);
        this.ourCommMsgCopy = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy")).iterator().next() : null, ResourceReferenceDt.class, this));
        // The same single-value pattern applies here, but it is keyed by the shared
        // clinicalInformation URL rather than by one under this profile's path.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/clinicalInformation") : null, "http://curafhir.dk/x/clinicalInformation", 1);
        this.ourClinicalInformation = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/clinicalInformation")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/clinicalInformation")).iterator().next() : null, ClinicalInformationDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource", 1);
        this.ourReferralSource = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource")).iterator().next() : null, ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName", 1);
        this.ourTreatmentName = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName")).iterator().next() : null, StringDt.class, this));
        // Like relatives, external references are passed on as a whole collection rather than as a
        // first entry.
        this.ourExtRef = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef")) ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef") : null, MedcomEmergencyExternalReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient", 1);
        this.ourIsForCCRecipient = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient")).iterator().next() : null, BooleanDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference", 1);
        this.ourCcRecipientRequestReference = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference")).iterator().next() : null, ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType", 1);
        this.ourConsentType = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType")).iterator().next() : null, CodingDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName") : null, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName", 1);
        this.ourConsentProxyName = (ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName")) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName")).iterator().next() : null, StringDt.class, this));

        // Plain elements may arrive as a single value or as a list. A list is checked against a
        // limit of 1 and its first item is used: for example, identifier given as [x] reads x, and
        // identifier given as x also reads x.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
        this.ourIdentifier = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("identifier") instanceof List) ? ((List) valueMap.get("identifier")).get(0) : valueMap.get("identifier"), IdentifierDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);
        this.ourSender = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("sender") instanceof List) ? ((List) valueMap.get("sender")).get(0) : valueMap.get("sender"), ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"), "recipient", 1);
        this.ourRecipient = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("recipient") instanceof List) ? ((List) valueMap.get("recipient")).get(0) : valueMap.get("recipient"), ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"), "payload", 1);
        this.ourPayload = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("payload") instanceof List) ? ((List) valueMap.get("payload")).get(0) : valueMap.get("payload"), _Payload.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status goes through getValueFromObjectInBoundCode with the status binder, so the result
        // is a BoundCodeDt tied to CommunicationRequestStatusEnum. Unlike the other reads, it is
        // not given this resource as its parent.
        this.ourStatus = ((BoundCodeDt) ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("status") instanceof List) ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), CommunicationRequestStatusEnum.VALUESET_BINDER));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("requestedOn"), "requestedOn", 1);
        this.ourRequestedOn = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("requestedOn") instanceof List) ? ((List) valueMap.get("requestedOn")).get(0) : valueMap.get("requestedOn"), DateTimeDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        this.ourSubject = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("subject") instanceof List) ? ((List) valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this));

        // Lists all 14 extension URLs consumed above, so handleUnknownExtensions treats only the
        // remaining ones as unknown. A new extension member needs its URL added here as well as
        // its own read.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[]{"http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy", "http://curafhir.dk/x/clinicalInformation", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName"}), valueMap);
    }


    /**
     * Serves PatientAware through the subject reference. As a side effect, it makes the subject
     * member non-null when it was unset.
     */
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }


    /**
     * Writes only the reference part of the subject, creating the subject when needed. Other parts
     * of an existing reference, such as its display, are kept.
     */
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }


    /**
     * Maps a search parameter name to string tokens drawn from this letter. Each case reads one
     * member or list, and nested names go to the owning type with or without their prefix. An
     * unknown name, or a member that is still null, contributes no tokens.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> list = new ArrayList();
        switch (searchParam) {
            case "status":
                if (this.ourStatus != null) {
                    list.add(this.ourStatus.getValue());
                }
                break;


            case "isForCCRecipient":
                if (this.ourIsForCCRecipient != null) {
                    list.add(this.ourIsForCCRecipient.getValueAsString());
                }
                break;


            // Adds one token per relative reference, so two relatives give two entries. Each token
            // is the reference's id value exactly as stored.
            case "relatives":
                if (this.ourRelatives != null) {
                    for (ResourceReferenceDt r : this.ourRelatives) {
                        list.add(r.getReference().getValue());
                    }
                }
                break;


            // Each end of the period can be searched on its own. An open period has no end value,
            // so that case adds null, which the final filter removes.
            case "treatmentPeriod.end":
                if (this.ourTreatmentPeriod != null) {
                    list.add(this.ourTreatmentPeriod.getEndElement().getValueAsString());
                }
                break;

            case "treatmentPeriod.start":
                if (this.ourTreatmentPeriod != null) {
                    list.add(this.ourTreatmentPeriod.getStartElement().getValueAsString());
                }
                break;


            case "requestedOn":
                if (this.ourRequestedOn != null) {
                    list.add(this.ourRequestedOn.getValueAsString());
                }
                break;

            case "correction":
                if (this.ourCorrection != null) {
                    list.add(this.ourCorrection.getValueAsString());
                }
                break;

            case "referralSource":
                if (this.ourReferralSource != null) {
                    list.add(this.ourReferralSource.getReference().getValue());
                }
                break;


            case "commMsgCopy":
                if (this.ourCommMsgCopy != null) {
                    list.add(this.ourCommMsgCopy.getReference().getValue());
                }
                break;


            // subject and patient are two names for the same lookup, and both return the subject's
            // reference value.
            case "subject":
            case "patient":
                if (this.ourSubject != null) {
                    list.add(this.ourSubject.getReference().getValue());
                }
                break;

            // The prefix extRef. is 7 characters long, so extRef.url reaches each external
            // reference as url. The tokens from all the references are pooled into one list.
            case "extRef.url":
            case "extRef.description":
                if (this.ourExtRef != null) {
                    for (MedcomEmergencyExternalReferenceDt eRef : this.ourExtRef) {
                        list.addAll(eRef.getFieldValuesForSearchParam(searchParam.substring(7)));
                    }
                }
                break;


            // The prefix clinicalInformation. is 20 characters long, so
            // clinicalInformation.signedBy is passed to ClinicalInformationDt as signedBy.
            case "clinicalInformation.text":
            case "clinicalInformation.signedBy":
            case "clinicalInformation.signedByRole":
                if (this.ourClinicalInformation != null) {
                    list.addAll(this.ourClinicalInformation.getFieldValuesForSearchParam(searchParam.substring(20)));
                }
                break;


            // treatmentName and statusDetails are read through toString on the StringDt rather
            // than through getValueAsString.
            case "treatmentName":
                if (this.ourTreatmentName != null) {
                    list.add(this.ourTreatmentName.toString());
                }
                break;


            case "statusDetails":
                if (this.ourStatusDetails != null) {
                    list.add(this.ourStatusDetails.toString());
                }
                break;


            // Builds a token of the form system|code: a coding with system s and code c gives s|c.
            // When the system is null, a second token |c is added next to the joined one.
            case "consentType":
                if (this.ourConsentType != null) {
                    String system = this.ourConsentType.getSystem();
                    list.add(system + "|" + this.ourConsentType.getCode());
                    if (system == null) {
                        list.add("|" +
                                this.ourConsentType.getCode());
                    }
                }
                break;

            case "consentProxyName":
                if (this.ourConsentProxyName != null) {
                    list.add(this.ourConsentProxyName.toString());
                }
                break;


            // The combined form joins start and end with a bar, so start S and end E give the
            // single token S|E.
            case "treatmentPeriod":
                if (this.ourTreatmentPeriod != null) {
                    list.add(this.ourTreatmentPeriod.getStartElement().getValueAsString() + "|" +
                            this.ourTreatmentPeriod.getEndElement().getValueAsString());
                }
                break;


            case "ccRecipientRequestReference":
                if (this.ourCcRecipientRequestReference != null) {
                    list.add(this.ourCcRecipientRequestReference.getReference().getValue());
                }
                break;


            case "nextCommMsgRef":
                if (this.ourNextCommMsgRef != null) {
                    list.add(this.ourNextCommMsgRef.getReference().getValue());
                }
                break;


            // The identifier becomes one token of the form system|value, for example s|v for
            // system s and value v.
            case "identifier":
                if (this.ourIdentifier != null) {
                    list.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                }
                break;


            case "sender":
                if (this.ourSender != null) {
                    list.add(this.ourSender.getReference().getValue());
                }
                break;


            case "recipient":
                if (this.ourRecipient != null) {
                    list.add(this.ourRecipient.getReference().getValue());
                }
                break;


            // Unlike extRef and clinicalInformation, the full name payload.content is passed on
            // unchanged, because _Payload matches on that whole name.
            case "payload.content":
                if (this.ourPayload != null) {
                    list.addAll(this.ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;


            // Adds the id value only when the resource has an id, so a new letter without one
            // yields no _id token.
            case "_id":
                if (!this.getId().isEmpty()) {
                    list.add(this.getId().getValue());
                }
                break;

            default:
                break;
        }

        // Removes every null, every literal "null" string and every empty string in one pass, so
        // absent values from any case above never become tokens. For example, ["a", null, ""]
        // becomes ["a"].
        list.removeAll(Arrays.asList(null, "null", ""));


        return list;
    }


    /**
     * The inherited DSTU2 accessors from here on are overridden to throw, because the profile
     * either excludes their element or changes its shape. scheduled is excluded with max 0, so it
     * has no replacement accessor.
     */
    @Deprecated
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * medium is declared with max 0 in this profile, so it cannot be added.
     */
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * reason is excluded from the profile in the same way, so both of its add methods throw.
     */
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * identifier holds at most one value here, so the single element comes from _getIdentifier
     * instead.
     */
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * recipient is a single required reference in this profile. It is set through _getRecipient or
     * _setRecipient.
     */
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The parent's getter would return the parent's own element rather than ourSender, so the
     * working accessor is _getSender.
     */
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The subject is read through _getSubject, which also backs the patient reference methods.
     */
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * payload is a single _Payload block here, so it is set with _setPayload rather than added.
     */
    @Deprecated
    public CommunicationRequest addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setMedium(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setPayload(List<Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setReason(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setRecipient(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * requestedOn is set through _setRequestedOn, or through setValue on the element returned by
     * _getRequestedOn.
     */
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * A status given as an enum goes through setValueAsEnum on the code returned by _getStatus.
     */
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public CommunicationRequest.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public BoundCodeDt<CommunicationRequestStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The status code string is available as getValue on the code returned by _getStatus.
     */
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The date is read through getValue on the element returned by _getRequestedOn.
     */
    @Deprecated
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public List<CodeableConceptDt> getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The profile allows one payload block, which _getPayload returns directly instead of as a
     * list.
     */
    @Deprecated
    public List<CommunicationRequest.Payload> getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public List<CodeableConceptDt> getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The single recipient reference comes from _getRecipient.
     */
    @Deprecated
    public List<ResourceReferenceDt> getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Each call builds a new MedComEmergencyMunicipalityLetterReq wrapper around this same
     * resource object.
     */
    public MedComEmergencyMunicipalityLetterReq wrap() {
        return new MedComEmergencyMunicipalityLetterReq(this);
    }

    /**
     * Two letters are equal only if they are the same object, or if they have exactly the same
     * class and a non-empty, equal id. For example, two letters without an id are never equal even
     * with identical content, and an instance of a subclass never equals an instance of this
     * class.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        MedComEmergencyMunicipalityLetterReqFHIR that = (MedComEmergencyMunicipalityLetterReqFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Matches equals by hashing the id alone. Changing the id of a letter that is held in a hash
     * set or used as a map key breaks later lookups, so the id must be set before insertion.
     */
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * A single payload block whose only content is a string, replacing the parent's choice-typed
     * content. It reads itself from a map, answers the payload.content search, and, like the outer
     * class, turns the inherited content accessors into ones that throw.
     */
    @Block
    public static class _Payload extends Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";
        /**
         * Required content (min 1) described as the HTML of the message, and it replaces the
         * parent's content element of the same name.
         */
        @Description(shortDefinition = "", value = "HTML contents of the message")
        @Child(name = "content", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {StringDt.class})
        protected StringDt ourContent;

        /**
         * Empty only when the parent block's own elements and the content string are both empty.
         */
        public boolean isEmpty() {
            return (super.isEmpty()) && ElementUtil.isEmpty(this.ourContent);
        }

        public _Payload _setContent(StringDt theValue) {
            this.ourContent = theValue;
            return this;
        }

        /**
         * Offers only the content string to HAPI's walk over child elements.
         */
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, this.ourContent);
        }

        /**
         * Creates an empty StringDt on first use. That element then counts as non-null in the
         * payload.content search.
         */
        public StringDt _getContent() {
            if (this.ourContent == null) {
                this.ourContent = new StringDt();
            }
            return this.ourContent;
        }


        /**
         * Reads this block's element id and content from its parsed map. parentResource is passed
         * to the conversion helpers in place of the block itself.
         */
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept as the element-specific id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            valueMap.get("extension");
            // The content may be given either as "contentString" or as "content"
            if (this.ourContent == null) {
                // contentString is tried first. A map with contentString <p>a</p> and content
                // <p>b</p> therefore ends with <p>a</p>, because the second lookup runs only while
                // content is still null. A block that already holds content reads neither key.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                this.ourContent = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("contentString") instanceof List) ? ((List) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource));
            }
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                this.ourContent = (ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("content") instanceof List) ? ((List) valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource));
            }

            // Passes an empty list of known URLs, so no extension on the block is claimed by a
            // member.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }


        /**
         * Matches only the full name payload.content as passed by the outer class. Any other name
         * gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList();
            switch (searchParam) {
                case "payload.content":
                    if (this.ourContent != null) {
                        list.add(this.ourContent.toString());
                    }
                    break;

                default:
                    break;
            }

            // Uses the same filter as the outer class: nulls, "null" and empty strings are
            // removed.
            list.removeAll(Arrays.asList(null, "null", ""));


            return list;
        }


        /**
         * getContent and setContent(IDatatype) belong to the parent's choice-typed content, so
         * they throw. _getContent and _setContent work with the StringDt instead.
         */
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }


        @Deprecated
        public Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
