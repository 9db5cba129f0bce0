/*
 * Models a municipality letter as a HAPI FHIR DSTU2 CommunicationRequest profile. It adds fourteen
 * extension-backed fields, replaces several parent elements with single-valued versions, and hides
 * the rest with zero-cardinality children. setValuesFromMap fills the fields from a parsed map:
 * extensions come from a multi-valued map keyed by URL, core fields from top-level keys, and
 * leftover extensions go to handleUnknownExtensions. The fields are read and written through
 * lazily-creating underscore getters and fluent setters, because the inherited DSTU2 accessors
 * throw UnsupportedOperationException. getFieldValuesForSearchParam turns fields into strings for
 * search, handing nested paths to the clinical information, external reference and nested _Payload
 * types, while equality and hashing rest on the resource id alone.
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
import com.privivio.cura.services.api.resources.fhir.common.MedcomExternalReferenceDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A letter request responsible for producing external communication.
 *
 */
@ResourceDef(id = CuraMunicipalityLetterRequestFHIR.FHIR_ID, name = CuraMunicipalityLetterRequestFHIR.FHIR_NAME, profile = CuraMunicipalityLetterRequestFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A letter request responsible for producing external communication.")
public class CuraMunicipalityLetterRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraMunicipalityLetterRequest";
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMunicipalityLetterRequest";

    public static final String EXTURL_CCRECIPIENTREQUESTREFERENCE = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference";
    public static final String EXTURL_CLINICALINFORMATION = "http://curafhir.dk/x/clinicalInformation";
    public static final String EXTURL_COMMUNICATIONMESSAGECOPY = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy";
    public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName";
    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType";
    public static final String EXTURL_CORRECTION = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction";
    public static final String EXTURL_EXTERNALREFERENCE = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference";
    public static final String EXTURL_ISFORCCRECIPIENT = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient";
    public static final String EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference";
    public static final String EXTURL_REFERRALSOURCE = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource";
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails";
    public static final String EXTURL_TREATMENTNAME = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName";
    public static final String EXTURL_TREATMENTPERIOD = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod";

    public static final String FIELD_CCRECIPIENTREQUESTREFERENCE = "ccRecipientRequestReference";
    public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
    public static final String FIELD_COMMUNICATIONMESSAGECOPY = "communicationMessageCopy";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CORRECTION = "correction";
    public static final String FIELD_EXTERNALREFERENCE = "externalReference";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_ISFORCCRECIPIENT = "isForCCRecipient";
    public static final String FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE = "nextCommunicationMessageReference";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_REFERRALSOURCE = "referralSource";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_TREATMENTNAME = "treatmentName";
    public static final String FIELD_TREATMENTPERIOD = "treatmentPeriod";
    // Hides the inherited category element
    @Child(max = 0, min = 0, name = "category", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;
    /**
     * Optional single reference whose target type is this same letter request class, pointing at
     * the request made for the CC recipient.
     */
    @Child(max = 1, min = 0, name = FIELD_CCRECIPIENTREQUESTREFERENCE, type = {CuraMunicipalityLetterRequestFHIR.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_CCRECIPIENTREQUESTREFERENCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reference to the Letter Request for the CC recipient for this Municipality letter")
    protected ResourceReferenceDt ourCcRecipientRequestReference;
    /**
     * Required (min 1) extension holding signed clinical text. Its search subfields are resolved
     * by ClinicalInformationDt itself.
     */
    @Child(max = 1, min = 1, name = FIELD_CLINICALINFORMATION, type = {ClinicalInformationDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_CLINICALINFORMATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Any relevant medical information signed by practitioner.")
    protected ClinicalInformationDt ourClinicalInformation;
    /**
     * Optional reference to an external organization that receives a copy of the message.
     */
    @Child(max = 1, min = 0, name = FIELD_COMMUNICATIONMESSAGECOPY, type = {CuraExternalOrganizationFHIR.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The entity to receive message copy")
    protected ResourceReferenceDt ourCommunicationMessageCopy;
    /**
     * Free-text name of the proxy who gave consent. Search returns it through toString.
     */
    @Child(max = 1, min = 0, name = FIELD_CONSENTPROXYNAME, type = {StringDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTPROXYNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the person giving consent as a proxy for the actual citizen.")
    protected StringDt ourConsentProxyName;
    /**
     * Optional coding. Per its description, an absent value means no consent was needed. Search
     * renders it as "system|code".
     */
    @Child(max = 1, min = 0, name = FIELD_CONSENTTYPE, type = {CodingDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    protected CodingDt ourConsentType;
    /**
     * Required boolean extension marking this message as a correction.
     */
    @Child(max = 1, min = 1, name = FIELD_CORRECTION, type = {BooleanDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_CORRECTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates whether this message is a correction of a previous message.")
    protected BooleanDt ourCorrection;
    // Hides the inherited encounter element
    @Child(max = 0, min = 0, name = "encounter", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;
    /**
     * Up to ten external references (max = 10). This is the only list-valued extension besides
     * relatives, and setValuesFromMap fills it from the whole collection under its URL.
     */
    @Child(max = 10, min = 0, name = FIELD_EXTERNALREFERENCE, type = {MedcomExternalReferenceDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_EXTERNALREFERENCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of external references")
    protected java.util.List<MedcomExternalReferenceDt> ourExternalReference;
    /**
     * A single identifier replaces the parent's identifier list. The inherited addIdentifier,
     * getIdentifier and setIdentifier overloads therefore throw.
     */
    @Child(max = 1, min = 0, name = FIELD_IDENTIFIER, type = {IdentifierDt.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.")
    protected IdentifierDt ourIdentifier;
    /**
     * Boolean extension. Search returns it through getValueAsString, so it matches on the
     * boolean's string form.
     */
    @Child(max = 1, min = 0, name = FIELD_ISFORCCRECIPIENT, type = {BooleanDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_ISFORCCRECIPIENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates whether this request is for the CC/copy recipient of a municipality letter")
    protected BooleanDt ourIsForCCRecipient;
    // Hides the inherited medium element
    @Child(max = 0, min = 0, name = "medium", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMedium;
    /**
     * Optional reference to another letter request of this class that follows this one.
     */
    @Child(max = 1, min = 0, name = FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE, type = {CuraMunicipalityLetterRequestFHIR.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A reference to the next communication message")
    protected ResourceReferenceDt ourNextCommunicationMessageReference;
    /**
     * A single _Payload replaces the parent's repeating payload list. The inherited payload
     * accessors throw, so content is set only through _getPayload()._getContent().
     */
    @Child(max = 1, min = 0, name = FIELD_PAYLOAD, type = {_Payload.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Text, attachment, or resource to be communicated to the recipient.")
    protected _Payload ourPayload;
    // Hides the inherited priority element
    @Child(max = 0, min = 0, name = "priority", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPriority;
    // Hides the inherited reason element
    @Child(max = 0, min = 0, name = "reason", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReason;
    /**
     * Required single recipient organization, replacing the parent's list of recipients.
     */
    @Child(max = 1, min = 1, name = FIELD_RECIPIENT, order = Child.REPLACE_PARENT, type = {CuraExternalOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The external receiver organization")
    protected ResourceReferenceDt ourRecipient;
    /**
     * Optional reference to the referral that produced this letter.
     */
    @Child(max = 1, min = 0, name = FIELD_REFERRALSOURCE, type = {CuraMunicipalityReferralFHIR.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_REFERRALSOURCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The referral that was responsible for producing this communication.")
    protected ResourceReferenceDt ourReferralSource;
    /**
     * Related persons, limited to two by the annotation and stored as references.
     */
    @Child(max = 2, min = 0, name = FIELD_RELATIVES, type = {CuraRelatedPersonFHIR.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_RELATIVES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of up to 2 of the citizens related persons.")
    protected java.util.List<ResourceReferenceDt> ourRelatives;
    /**
     * Replaces the parent's requestedOn element. All three inherited setRequestedOn variants and
     * getRequestedOn throw, so this field is the only store.
     */
    @Child(max = 1, min = 0, name = FIELD_REQUESTEDON, order = Child.REPLACE_PARENT, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;
    // Hides the inherited requester element
    @Child(max = 0, min = 0, name = "requester", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourRequester;
    // Hides the inherited scheduled element
    @Child(max = 0, min = 0, name = "scheduled", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourScheduled;
    /**
     * Required sender, typed to the internal organization class rather than the external one used
     * for the recipient.
     */
    @Child(max = 1, min = 1, name = FIELD_SENDER, order = Child.REPLACE_PARENT, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The sender organization")
    protected ResourceReferenceDt ourSender;
    /**
     * Required status, marked as a modifier. It is bound to CommunicationRequestStatusEnum through
     * its value-set binder, so codes map to that enum.
     */
    @Child(max = 1, min = 1, name = FIELD_STATUS, order = Child.REPLACE_PARENT, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "The status of request, requests with PLANNED status will sent. A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;
    /**
     * Optional text explaining the status code.
     */
    @Child(max = 1, min = 0, name = FIELD_STATUSDETAILS, type = {StringDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;
    /**
     * Required subject, typed to the citizen resource. getPatientReference and setPatientReference
     * also read and write it.
     */
    @Child(max = 1, min = 1, name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;
    /**
     * Required name of the ended treatment.
     */
    @Child(max = 1, min = 1, name = FIELD_TREATMENTNAME, type = {StringDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Name of the treatment that was ended")
    protected StringDt ourTreatmentName;
    /**
     * Optional treatment period. Search can match its start, its end, or both joined as
     * "start|end".
     */
    @Child(max = 1, min = 0, name = FIELD_TREATMENTPERIOD, type = {PeriodDt.class})
    @Extension(url = CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTPERIOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Treatment period")
    protected PeriodDt ourTreatmentPeriod;

    /**
     * True only when the parent's own elements are empty and every one of the 21 non-hidden fields
     * here is empty. The hidden IElement fields are left out. A new field must be added both here
     * and in getAllPopulatedChildElementsOfType, or serialization-related emptiness checks will
     * miss it.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(
                        ourTreatmentPeriod, ourRelatives, ourStatusDetails, ourNextCommunicationMessageReference, ourCorrection, ourCommunicationMessageCopy, ourClinicalInformation, ourReferralSource, ourTreatmentName, ourExternalReference, ourIsForCCRecipient, ourCcRecipientRequestReference,
                        ourConsentType, ourConsentProxyName, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourRequestedOn, ourSubject
                );
    }

    /**
     * Lists the same 21 fields in the same order as isEmpty. ElementUtil walks them and collects
     * the populated children assignable to theType.
     */
    @Override
    public   <T extends IElement> List < T > getAllPopulatedChildElementsOfType(Class < T > theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourTreatmentPeriod, ourRelatives, ourStatusDetails, ourNextCommunicationMessageReference, ourCorrection, ourCommunicationMessageCopy, ourClinicalInformation,
                ourReferralSource, ourTreatmentName, ourExternalReference, ourIsForCCRecipient, ourCcRecipientRequestReference, ourConsentType, ourConsentProxyName, ourIdentifier, ourSender,
                ourRecipient, ourPayload, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * On the first call this stores a fresh empty element and returns it, so merely reading a
     * field through this getter makes it non-null. The search method's null checks then pass, and
     * the empty values are filtered out at its end.
     */
    public PeriodDt _getTreatmentPeriod() {
        return ourTreatmentPeriod == null ? ourTreatmentPeriod = new PeriodDt() : ourTreatmentPeriod;
    }

    /**
     * Setters take the value as is, including null. Setting null makes the next getter create a
     * fresh empty element. Each setter returns this for chaining.
     */
    public CuraMunicipalityLetterRequestFHIR _setTreatmentPeriod(PeriodDt theValue) {
        ourTreatmentPeriod = theValue;
        return this;
    }

    /**
     * Returns the live list held in the field, creating an empty ArrayList on first use, so adding
     * to the returned list changes this resource. The max of two is not checked here.
     */
    public java.util.List<ResourceReferenceDt> _getRelatives() {
        return ourRelatives == null ? ourRelatives = new ArrayList() : ourRelatives;
    }

    /**
     * Replaces the whole list reference. The caller's list becomes the stored one, so later
     * changes to it are visible here.
     */
    public CuraMunicipalityLetterRequestFHIR _setRelatives(java.util.List<ResourceReferenceDt> theValue) {
        ourRelatives = theValue;
        return this;
    }

    /**
     * Lazily creates an empty StringDt, the same pattern as every underscore getter in this class.
     */
    public StringDt _getStatusDetails() {
        return ourStatusDetails == null ? ourStatusDetails = new StringDt() : ourStatusDetails;
    }

    public CuraMunicipalityLetterRequestFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    /**
     * A new ResourceReferenceDt starts with no reference. Search on this field then yields nothing
     * once null and "null" are filtered out.
     */
    public ResourceReferenceDt _getNextCommunicationMessageReference() {
        return ourNextCommunicationMessageReference == null ? ourNextCommunicationMessageReference = new ResourceReferenceDt() : ourNextCommunicationMessageReference;
    }

    public CuraMunicipalityLetterRequestFHIR _setNextCommunicationMessageReference(ResourceReferenceDt theValue) {
        ourNextCommunicationMessageReference = theValue;
        return this;
    }

    /**
     * A freshly created BooleanDt holds no value. Although the element is required, calling this
     * getter alone does not give it true or false.
     */
    public BooleanDt _getCorrection() {
        return ourCorrection == null ? ourCorrection = new BooleanDt() : ourCorrection;
    }

    public CuraMunicipalityLetterRequestFHIR _setCorrection(BooleanDt theValue) {
        ourCorrection = theValue;
        return this;
    }

    /**
     * Same lazy pattern. The blank line before the closing brace has no effect.
     */
    public ResourceReferenceDt _getCommunicationMessageCopy() {
        return ourCommunicationMessageCopy == null ? ourCommunicationMessageCopy = new ResourceReferenceDt() : ourCommunicationMessageCopy;

    }

    public CuraMunicipalityLetterRequestFHIR _setCommunicationMessageCopy(ResourceReferenceDt theValue) {
        ourCommunicationMessageCopy = theValue;
        return this;
    }

    /**
     * Creates an empty ClinicalInformationDt on first access. Its own getters fill its nested
     * fields.
     */
    public ClinicalInformationDt _getClinicalInformation() {
        return ourClinicalInformation == null ? ourClinicalInformation = new ClinicalInformationDt() : ourClinicalInformation;
    }

    public CuraMunicipalityLetterRequestFHIR _setClinicalInformation(ClinicalInformationDt theValue) {
        ourClinicalInformation = theValue;
        return this;
    }

    /**
     * Lazily creates the referral reference. After this call, a search on referralSource reads an
     * empty reference whose value is filtered out.
     */
    public ResourceReferenceDt _getReferralSource() {
        return ourReferralSource == null ? ourReferralSource = new ResourceReferenceDt() : ourReferralSource;
    }

    public CuraMunicipalityLetterRequestFHIR _setReferralSource(ResourceReferenceDt theValue) {
        ourReferralSource = theValue;
        return this;

    }

    /**
     * Lazily creates an empty treatment name even though the element is required.
     */
    public StringDt _getTreatmentName() {
        return ourTreatmentName == null ? ourTreatmentName = new StringDt() : ourTreatmentName;
    }

    public CuraMunicipalityLetterRequestFHIR _setTreatmentName(StringDt theValue) {
        ourTreatmentName = theValue;
        return this;
    }

    /**
     * Live list like _getRelatives, created as a raw ArrayList. The ten-item maximum is not
     * enforced here.
     */
    public java.util.List<MedcomExternalReferenceDt> _getExternalReference() {
        return ourExternalReference == null ? ourExternalReference = new ArrayList() : ourExternalReference;

    }

    public CuraMunicipalityLetterRequestFHIR _setExternalReference(java.util.List<MedcomExternalReferenceDt> theValue) {
        ourExternalReference = theValue;
        return this;
    }

    /**
     * Lazily creates the flag with no value, so callers must set it before search can match on it.
     */
    public BooleanDt _getIsForCCRecipient() {
        return ourIsForCCRecipient == null ? ourIsForCCRecipient = new BooleanDt() : ourIsForCCRecipient;
    }

    public CuraMunicipalityLetterRequestFHIR _setIsForCCRecipient(BooleanDt theValue) {
        ourIsForCCRecipient = theValue;
        return this;
    }

    /**
     * Reference to the companion CC request. Like other references, it is created empty.
     */
    public ResourceReferenceDt _getCcRecipientRequestReference() {
        return ourCcRecipientRequestReference == null ? ourCcRecipientRequestReference = new ResourceReferenceDt() : ourCcRecipientRequestReference;
    }

    public CuraMunicipalityLetterRequestFHIR _setCcRecipientRequestReference(ResourceReferenceDt theValue) {
        ourCcRecipientRequestReference = theValue;
        return this;
    }

    /**
     * An empty CodingDt has no system and no code. Search would then produce strings built from
     * null parts.
     */
    public CodingDt _getConsentType() {
        return ourConsentType == null ? ourConsentType = new CodingDt() : ourConsentType;
    }

    public CuraMunicipalityLetterRequestFHIR _setConsentType(CodingDt theValue) {
        ourConsentType = theValue;
        return this;
    }

    /**
     * Lazily creates the proxy name as an empty StringDt.
     */
    public StringDt _getConsentProxyName() {
        return ourConsentProxyName == null ? ourConsentProxyName = new StringDt() : ourConsentProxyName;
    }

    public CuraMunicipalityLetterRequestFHIR _setConsentProxyName(StringDt theValue) {
        ourConsentProxyName = theValue;
        return this;
    }

    /**
     * Creates an empty single identifier. This is the only identifier accessor that does not
     * throw.
     */
    public IdentifierDt _getIdentifier() {
        return ourIdentifier == null ? ourIdentifier = new IdentifierDt() : ourIdentifier;
    }

    public CuraMunicipalityLetterRequestFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Replaces the inherited getSender, which throws.
     */
    public ResourceReferenceDt _getSender() {
        return ourSender == null ? ourSender = new ResourceReferenceDt() : ourSender;
    }

    public CuraMunicipalityLetterRequestFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    /**
     * Single recipient accessor. The inherited addRecipient, getRecipient and setRecipient throw.
     */
    public ResourceReferenceDt _getRecipient() {
        return ourRecipient == null ? ourRecipient = new ResourceReferenceDt() : ourRecipient;
    }

    public CuraMunicipalityLetterRequestFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * Creates an empty nested _Payload whose content is still null until _getContent is called on
     * it.
     */
    public _Payload _getPayload() {
        return ourPayload == null ? ourPayload = new _Payload() : ourPayload;
    }

    public CuraMunicipalityLetterRequestFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * The new BoundCodeDt is built with the status value-set binder, so a value set later is tied
     * to CommunicationRequestStatusEnum.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        return ourStatus == null ? ourStatus = new BoundCodeDt(CommunicationRequestStatusEnum.VALUESET_BINDER) : ourStatus;
    }

    public CuraMunicipalityLetterRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Lazily creates an empty DateTimeDt. Its precision depends on how a caller sets the value.
     */
    public DateTimeDt _getRequestedOn() {
        return ourRequestedOn == null ? ourRequestedOn = new DateTimeDt() : ourRequestedOn;
    }

    public CuraMunicipalityLetterRequestFHIR _setRequestedOn(DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    /**
     * Also used by both patient-reference methods, so those methods create the subject when it is
     * missing.
     */
    public ResourceReferenceDt _getSubject() {
        return ourSubject == null ? ourSubject = new ResourceReferenceDt() : ourSubject;
    }

    public CuraMunicipalityLetterRequestFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Fills every field from a parsed map, overwriting whatever each field held before. Id and
     * contained resources come first. Each single-valued extension is then size-checked and its
     * first value converted, list extensions are converted whole, and top-level fields follow.
     * Unhandled extensions are passed on last.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // When present, the "extension" entry is treated as a MultiValuedMap from extension URL to
        // values. Every extension lookup below repeats this cast.
        boolean isInExtension = valueMap.get("extension") != null;
        // Rejects more than one value under the treatmentPeriod URL, through the limit of 1 passed
        // to validateMaxSizeOfList. If "extension" is missing, null is checked instead.
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTPERIOD) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTPERIOD, 1);
        // Takes the first value under the URL via iterator().next(), which is safe because
        // containsKey was checked just before. With no such URL, null is passed for conversion
        // against this resource.
        this.ourTreatmentPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTPERIOD) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTPERIOD).iterator().next() : null, PeriodDt.class, this);

        // List-valued extension: the whole collection under the URL goes to
        // getValueFromObjectInList with no one-item check, allowing several relatives.
        this.ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_RELATIVES) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_RELATIVES) : null, ResourceReferenceDt.class, this);
        // From here down each single-valued extension repeats the same pair of calls: validate at
        // most one value, then convert the first value under its URL.
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_STATUSDETAILS) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_STATUSDETAILS, 1);
        this.ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_STATUSDETAILS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE, 1);
        this.ourNextCommunicationMessageReference = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CORRECTION) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_CORRECTION, 1);
        this.ourCorrection = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_CORRECTION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CORRECTION).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY, 1);
        this.ourCommunicationMessageCopy = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CLINICALINFORMATION) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_CLINICALINFORMATION, 1);
        this.ourClinicalInformation = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_CLINICALINFORMATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CLINICALINFORMATION).iterator().next() : null, ClinicalInformationDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_REFERRALSOURCE) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_REFERRALSOURCE, 1);
        this.ourReferralSource = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_REFERRALSOURCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_REFERRALSOURCE).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTNAME) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTNAME, 1);
        this.ourTreatmentName = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTNAME) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTNAME).iterator().next() : null, StringDt.class, this);
        // External references are read as a list, like relatives, so a map holding several values
        // under this URL yields several entries.
        this.ourExternalReference = ValueFromObjectUtil.getValueFromObjectInList(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_EXTERNALREFERENCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_EXTERNALREFERENCE) : null, MedcomExternalReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_ISFORCCRECIPIENT) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_ISFORCCRECIPIENT, 1);
        this.ourIsForCCRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_ISFORCCRECIPIENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_ISFORCCRECIPIENT).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CCRECIPIENTREQUESTREFERENCE) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_CCRECIPIENTREQUESTREFERENCE, 1);
        this.ourCcRecipientRequestReference = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_CCRECIPIENTREQUESTREFERENCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CCRECIPIENTREQUESTREFERENCE).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTTYPE) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTTYPE, 1);
        this.ourConsentType = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTTYPE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTTYPE).iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((isInExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTPROXYNAME) : null), CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTPROXYNAME, 1);
        this.ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(valueMap, isInExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTPROXYNAME) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTPROXYNAME).iterator().next() : null, StringDt.class, this);
        // Core fields come from top-level keys rather than extensions. A value may be a single
        // object or a list: after the size check allows at most one item, a list contributes its
        // element at index 0.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof java.util.List ? ((java.util.List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Sender, recipient, payload, status, requestedOn and subject repeat the same
        // single-or-list pattern with their own keys.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof java.util.List ? ((java.util.List) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof java.util.List ? ((java.util.List) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        // The payload is converted into the nested _Payload type, whose own setValuesFromMap reads
        // "contentString" or "content".
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof java.util.List ? ((List) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status is converted through the bound-code helper with the status binder instead of
        // getValueFromObject. The unchecked cast relies on that helper returning a BoundCodeDt.
        this.ourStatus = (BoundCodeDt<CommunicationRequestStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof java.util.List ? ((java.util.List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTEDON), FIELD_REQUESTEDON, 1);
        this.ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTEDON) instanceof java.util.List ? ((java.util.List) valueMap.get(FIELD_REQUESTEDON)).get(0) : valueMap.get(FIELD_REQUESTEDON), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof java.util.List ? ((java.util.List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Gives handleUnknownExtensions the fourteen URLs already consumed above, so it only deals
        // with the others. This must run after all fields are set, and a new extension must be
        // added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTPERIOD,
                CuraMunicipalityLetterRequestFHIR.EXTURL_RELATIVES,
                CuraMunicipalityLetterRequestFHIR.EXTURL_STATUSDETAILS,
                CuraMunicipalityLetterRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE,
                CuraMunicipalityLetterRequestFHIR.EXTURL_CORRECTION,
                CuraMunicipalityLetterRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY,
                CuraMunicipalityLetterRequestFHIR.EXTURL_CLINICALINFORMATION,
                CuraMunicipalityLetterRequestFHIR.EXTURL_REFERRALSOURCE,
                CuraMunicipalityLetterRequestFHIR.EXTURL_TREATMENTNAME,
                CuraMunicipalityLetterRequestFHIR.EXTURL_EXTERNALREFERENCE,
                CuraMunicipalityLetterRequestFHIR.EXTURL_ISFORCCRECIPIENT,
                CuraMunicipalityLetterRequestFHIR.EXTURL_CCRECIPIENTREQUESTREFERENCE,
                CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTTYPE,
                CuraMunicipalityLetterRequestFHIR.EXTURL_CONSENTPROXYNAME), valueMap);
    }

    /**
     * Goes through _getSubject, so it never sees a null subject. It creates an empty subject if
     * none exists and then returns that subject's empty reference.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes the id into the subject's reference, creating the subject first if it is null.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Maps one search parameter name to the string values of the matching field. Fields still null
     * add nothing, and unknown names fall to the default branch with an empty result. Before
     * returning, every exact "", null or "null" entry is removed.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> retList = new ArrayList<>();
        String codeSys;
        switch (searchParam) {
        
        // Produces "system|code". String concatenation renders a null system as "null", so the
        // code then also adds "|code". Example: system null, code "A" gives ["null|A", "|A"], and
        // neither entry is removed by the final filter.
        case FIELD_CONSENTTYPE:
            if (ourConsentType != null) {
                codeSys = ourConsentType.getSystem();
                retList.add(codeSys + "|" + ourConsentType.getCode());
                if (codeSys == null) {
                    retList.add("|" + ourConsentType.getCode());
                }
            }
            break;
        // References are reported by their reference string value. An empty reference contributes
        // null, which the final filter drops.
        case FIELD_REFERRALSOURCE:
            if (ourReferralSource != null) {
                retList.add(ourReferralSource.getReference().getValue());
            }
            break;
        // "patient" is an alias that falls through to the subject case.
        case "patient":
        case FIELD_SUBJECT:
            if (ourSubject != null) {
                retList.add(ourSubject.getReference().getValue());
            }
            break;
        // Strips the "clinicalInformation." prefix, of length FIELD_CLINICALINFORMATION.length() +
        // 1 to cover the dot. Example: "clinicalInformation.signedByRole" becomes "signedByRole"
        // before delegating.
        case FIELD_CLINICALINFORMATION + ".text":
        case FIELD_CLINICALINFORMATION + ".signedBy":
        case FIELD_CLINICALINFORMATION + ".signedByRole":
            if (ourClinicalInformation != null) {
                retList.addAll(ourClinicalInformation
                        .getFieldValuesForSearchParam(searchParam.substring(FIELD_CLINICALINFORMATION.length() + 1)));
            }
            break;
        // Renders "system|value". A null system appears as "null|value", which the final filter
        // keeps because it is not an exact match.
        case FIELD_IDENTIFIER:
            if (ourIdentifier != null) {
                retList.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
            }
            break;
        // Strips "externalReference." the same way, so ".url" becomes "url". Values are gathered
        // from each list entry in order, and duplicates are kept.
        case FIELD_EXTERNALREFERENCE + ".description":
        case FIELD_EXTERNALREFERENCE + ".url":
            if (ourExternalReference != null) {
                for (MedcomExternalReferenceDt externalRef : ourExternalReference) {
                    retList.addAll(externalRef.getFieldValuesForSearchParam(searchParam.substring(FIELD_EXTERNALREFERENCE.length() + 1)));
                }
            }
            break;
        case FIELD_SENDER:
            if (ourSender != null) {
                retList.add(ourSender.getReference().getValue());
            }
            break;
        // Returns the raw status code string from the bound code.
        case FIELD_STATUS:
            if (ourStatus != null) {
                retList.add(ourStatus.getValue());
            }
            break;
        // Passes the full "payload.content" key unchanged, because _Payload's own switch matches
        // the complete path rather than a stripped suffix.
        case FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT:
            if (ourPayload != null) {
                retList.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
            }
            break;
        case FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE:
            if (ourNextCommunicationMessageReference != null) {
                retList.add(ourNextCommunicationMessageReference.getReference().getValue());
            }
            break;
        // Uses toString on the StringDt instead of reading its value directly.
        case FIELD_TREATMENTNAME:
            if (ourTreatmentName != null) {
                retList.add(ourTreatmentName.toString());
            }
            break;
        case FIELD_STATUSDETAILS:
            if (ourStatusDetails != null) {
                retList.add(ourStatusDetails.toString());
            }
            break;
        // Adds one reference string per related person, in list order.
        case FIELD_RELATIVES:
            if (ourRelatives != null) {
                for (ResourceReferenceDt person : ourRelatives) {
                    retList.add(person.getReference().getValue());
                }
            }
            break;
        // Reads the resource id rather than a field, and only when the id is not empty.
        case "_id":
            if (!getId().isEmpty()) {
                retList.add(getId().getValue());
            }
            break;
        // The boolean's string form lets callers match on the text of the flag.
        case FIELD_ISFORCCRECIPIENT:
            if (ourIsForCCRecipient != null) {
                retList.add(ourIsForCCRecipient.getValueAsString());
            }
            break;
        case FIELD_COMMUNICATIONMESSAGECOPY:
            if (ourCommunicationMessageCopy != null) {
                retList.add(ourCommunicationMessageCopy.getReference().getValue());
            }
            break;
        case FIELD_RECIPIENT:
            if (ourRecipient != null) {
                retList.add(ourRecipient.getReference().getValue());
            }
            break;
        // The date-time is rendered with getValueAsString in its stored precision.
        case FIELD_REQUESTEDON:
            if (ourRequestedOn != null) {
                retList.add(ourRequestedOn.getValueAsString());
            }
            break;
        case FIELD_CORRECTION:
            if (ourCorrection != null) {
                retList.add(ourCorrection.getValueAsString());
            }
            break;
        // ".end" and ".start" return one bound of the period each. The bare "treatmentPeriod" case
        // below joins both as "start|end".
        case FIELD_TREATMENTPERIOD + ".end":
            if (ourTreatmentPeriod != null) {
                retList.add(ourTreatmentPeriod.getEndElement().getValueAsString());
            }
            break;
        case FIELD_TREATMENTPERIOD + ".start":
            if (ourTreatmentPeriod != null) {
                retList.add(ourTreatmentPeriod.getStartElement().getValueAsString());
            }
            break;
        case FIELD_CONSENTPROXYNAME:
            if (ourConsentProxyName != null) {
                retList.add(ourConsentProxyName.toString());
            }
            break;
        // Example: a start S with an end E gives "S|E". The order is always start first.
        case FIELD_TREATMENTPERIOD:
            if (ourTreatmentPeriod != null) {
                retList.add(ourTreatmentPeriod.getStartElement().getValueAsString() + "|" + ourTreatmentPeriod.getEndElement().getValueAsString());
            }
            break;
        case FIELD_CCRECIPIENTREQUESTREFERENCE:
            if (ourCcRecipientRequestReference != null) {
                retList.add(ourCcRecipientRequestReference.getReference().getValue());
            }
            break;
        default:
            break;
        }
        // removeAll drops every occurrence of each listed value, whether empty, null or "null".
        // Composite strings such as "null|A" are kept.
        retList.removeAll(Arrays.asList("", null, "null"));
        return retList;
    }

    /**
     * Every inherited DSTU2 accessor from here down throws UnsupportedOperationException. These
     * cover elements hidden by zero-cardinality children (category, encounter, medium, priority,
     * reason, requester, scheduled) and elements replaced by single-valued fields. Callers must
     * use the underscore accessors instead.
     */
    @Override
    @Deprecated
    public IDatatype getScheduled() {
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
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier is single-valued here, so list-style identifier access is blocked. Use
     * _getIdentifier.
     */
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
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sender is held in ourSender. Use _getSender and _setSender.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject is reached through _getSubject or the patient-reference methods.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Payload is a single _Payload, so both list-style payload additions throw.
     */
    @Override
    @Deprecated
    public CommunicationRequest addPayload(CommunicationRequest.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All three ways to set requestedOn on the parent throw. Use _setRequestedOn with a
     * DateTimeDt.
     */
    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw. Use _setStatus with a bound code built on the status binder.
     */
    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Even plain reads of status, requestedOn and the list elements throw, so generic code that
     * calls parent getters on this class will fail.
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getRequestedOn() {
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
     * Wraps this instance in the matching wrapper type, passing this same object to its
     * constructor.
     */
    @Override
    public CuraMunicipalityLetterRequest wrap() {
        return new CuraMunicipalityLetterRequest(this);
    }

    /**
     * Two letter requests are equal only when they are the same class and share a non-empty id.
     * Field contents are ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses an exact class match, so a subclass instance never equals an instance of this
        // class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Without an id, only the identical object is equal. Example: two new instances with no id
        // are unequal, even with identical fields.
        if (getId().isEmpty()) {
            return false;
        }
        CuraMunicipalityLetterRequestFHIR that = (CuraMunicipalityLetterRequestFHIR) other;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id only, which is consistent with equals: equal objects share an id and so a
        // hash.
        return Objects.hashCode(getId());
    }

    /**
     * Nested payload block that replaces the parent payload's content choice with a single
     * required string holding HTML content.
     */
    @Block()
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType  {

        /**
         * Also used with FIELD_PAYLOAD to form the "payload.content" search key.
         */
        public static final String FIELD_CONTENT = "content";
        @Child(max = 1, min = 1, name = FIELD_CONTENT, order = Child.REPLACE_PARENT, type = {StringDt.class})
        @Description(shortDefinition = "", value = "HTML contents of the message")
        protected StringDt ourContent;

        /**
         * Empty when the parent payload parts and the content string are all empty.
         */
        @Override
        @SuppressWarnings("rawtypes")
        public boolean isEmpty() {
            // ourContent is the only field checked besides the parent's elements.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public   <T extends IElement> List < T > getAllPopulatedChildElementsOfType(Class < T > theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Lazily creates empty content, following the outer class's getter pattern.
         */
        public StringDt _getContent() {
            return ourContent == null ? ourContent = new StringDt() : ourContent;
        }

        /**
         * Fluent setter. Null clears the content, so the next getter creates a fresh empty string.
         */
        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * Fills the payload from its map. The element id comes from the map's id part, and content
         * is read from "contentString" or else "content". Conversions and unknown extensions are
         * tied to the parent resource.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parent) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            boolean isInExtension = valueMap.get("extension") != null;
            // "contentString" takes precedence over "content"
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof java.util.List ? ((java.util.List) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parent);
            }
            // Falls back to the plain "content" key only when "contentString" produced nothing.
            // Example: with both keys present, the "contentString" value is kept.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof java.util.List ? ((List) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, parent);
            }
            // The handled-URL list is empty, so every extension on the payload goes to
            // handleUnknownExtensions, with the parent resource as context.
            ValueFromObjectUtil.handleUnknownExtensions(this, parent, Collections.EMPTY_LIST, valueMap);
        }

        /**
         * Matches only the full "payload.content" key, which the outer search method passes
         * unchanged. Empty, null or "null" results are removed, as in the outer method.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> retList = new ArrayList<>();
            switch (searchParam) {
            case FIELD_PAYLOAD + "." + FIELD_CONTENT:
                if (ourContent != null) {
                    retList.add(ourContent.toString());
                }
                break;
            }
            retList.removeAll(Arrays.asList("", null, "null"));
            return retList;
        }
        
        /**
         * The parent's generic content accessors throw. Content is read and written only through
         * _getContent and _setContent.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CommunicationRequest.Payload setContent(IDatatype theContent) {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
