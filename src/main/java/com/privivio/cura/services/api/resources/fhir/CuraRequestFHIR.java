/*
 * Maps a request record onto a FHIR DSTU2 Basic resource whose own data travels as extensions,
 * each field bound by @Child and @Extension annotations to one extension URL. Data comes in
 * through setValuesFromMap, which reads a parsed map whose "extension" entry is keyed by those
 * URLs, checks that single-valued entries hold at most one value and fills the fields; code and
 * subject come instead from plain top-level keys. Except for ourCode, which starts with a default
 * coding, every field starts null and only becomes non-null through a read, a _set call or a
 * lazily creating _get call. getFieldValuesForSearchParam turns fields back into strings for a
 * named search parameter, and isEmpty and getAllPopulatedChildElementsOfType walk the same set of
 * fields. The inherited Basic accessors for author, created, identifier, code and subject are
 * overridden to throw, and equality rests on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.fhir.common.RequestStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestCitizenRepresentationType;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * @see CuraFhirResource
 * @see PatientAware
 */
@ResourceDef(name = "Basic", id = CuraRequestFHIR.FHIR_ID, profile = CuraRequestFHIR.FHIR_PROFILE)
@Description("An object holding a request related information for the patient")
public class CuraRequestFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequest";

    public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/CuraRequest/activities";
    public static final String EXTURL_AGREEMENTS = "http://curafhir.dk/x/CuraRequest/agreements";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraRequest/attachment";
    public static final String EXTURL_ATTACHMENTDATA = "http://curafhir.dk/x/CuraRequest/attachmentData";
    public static final String EXTURL_BASEDON = "http://curafhir.dk/x/CuraRequest/basedOn";
    public static final String EXTURL_CITIZENCOMPLIES = "http://curafhir.dk/x/CuraRequest/citizenComplies";
    public static final String EXTURL_CITIZENHASREPRESENTATION = "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation";
    public static final String EXTURL_CITIZENINFORMED = "http://curafhir.dk/x/CuraRequest/citizenInformed";
    public static final String EXTURL_CITIZENRECEIVEDGUIDANCE = "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance";
    public static final String EXTURL_CITIZENREPRESENTATIONTYPE = "http://curafhir.dk/x/CuraRequest/citizenRepresentationType";
    public static final String EXTURL_CITIZENRIGHTFORREPRESENTATION = "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation";
    public static final String EXTURL_CITIZENWISHES = "http://curafhir.dk/x/CuraRequest/citizenWishes";
    public static final String EXTURL_CLEARCASE = "http://curafhir.dk/x/CuraRequest/clearCase";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraRequest/comment";
    public static final String EXTURL_CONDITIONS = "http://curafhir.dk/x/CuraRequest/conditions";
    public static final String EXTURL_CONSENTCONSIDERED = "http://curafhir.dk/x/CuraRequest/consentConsidered";
    public static final String EXTURL_CONTACTINFORMATION = "http://curafhir.dk/x/CuraRequest/contactInformation";
    /**
     * Unlike most of its neighbours this URL does not sit under the CuraRequest path; the
     * annotation, the map lookup and the known-URL list all use it exactly as written, so it
     * cannot be folded into the common prefix without changing which incoming entries match.
     */
    public static final String EXTURL_DIAGNOSES = "http://curafhir.dk/x/CuraDiagnosisReason";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraRequest/endDate";
    public static final String EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED = "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered";
    public static final String EXTURL_FOR = "http://curafhir.dk/x/CuraRequest/for";
    public static final String EXTURL_GUARDIANSHIPCONSIDERED = "http://curafhir.dk/x/CuraRequest/guardianshipConsidered";
    public static final String EXTURL_GUARDIANSHIPNEEDEXAMINATION = "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination";
    public static final String EXTURL_GUIDANCE = "http://curafhir.dk/x/CuraRequest/guidance";
    public static final String EXTURL_MATTERSOFCOLLABORATION = "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration";
    public static final String EXTURL_MEDICALDIAGNOSIS = "http://curafhir.dk/x/CuraRequest/medicalDiagnosis";
    public static final String EXTURL_ORGANIZATIONOWNER = "http://curafhir.dk/x/CuraRequest/organizationOwner";
    public static final String EXTURL_PAYMENTMUNICIPALITYCONSIDERED = "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered";
    public static final String EXTURL_POWEROFATTORNEY = "http://curafhir.dk/x/CuraRequest/powerOfAttorney";
    public static final String EXTURL_PRACTITIONEROWNER = "http://curafhir.dk/x/CuraRequest/practitionerOwner";
    public static final String EXTURL_PURPOSE = "http://curafhir.dk/x/CuraRequest/purpose";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/CuraRequest/reason";
    public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/CuraRequest/reasonCompleted";
    public static final String EXTURL_REFERREDFROM = "http://curafhir.dk/x/CuraRequest/referredFrom";
    public static final String EXTURL_RELEVANTINFORMATION = "http://curafhir.dk/x/CuraRequest/relevantInformation";
    public static final String EXTURL_REQUESTDATE = "http://curafhir.dk/x/CuraRequest/requestDate";
    public static final String EXTURL_REQUESTER = "http://curafhir.dk/x/CuraRequest/requester";
    public static final String EXTURL_REQUESTS = "http://curafhir.dk/x/CuraRequest/requests";
    /**
     * This URL also sits outside the CuraRequest path, and status is one of the children declared
     * with min = 1; the map lookup in setValuesFromMap uses the string verbatim.
     */
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/task/status";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraRequest/type";
    public static final String EXTURL_WAITINGPERIOD = "http://curafhir.dk/x/CuraRequest/waitingPeriod";

    /**
     * Repeating child (max unlimited), so setValuesFromMap reads it with getValueFromObjectInList
     * and runs no size check on it; search on activities emits one "system|code" string per
     * coding.
     */
    @Child(name = "activities", min = 0, max = Child.MAX_UNLIMITED, type = {CodingDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_ACTIVITIES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Activities as reason for this request")
    protected List<CodingDt> ourActivities;

    /**
     * Single free-text value; setValuesFromMap rejects nothing here by itself but first passes the
     * entry to validateMaxSizeOfList with a limit of 1, and search returns its toString() form.
     */
    @Child(name = "agreements", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_AGREEMENTS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Agreements on the work")
    protected StringDt ourAgreements;

    /**
     * Repeating child read as a whole list; search on attachment emits each element's toString()
     * form rather than any single sub-field.
     */
    @Child(name = "attachment", min = 0, max = Child.MAX_UNLIMITED, type = {AttachmentDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Refers to data content defined in other formats")
    protected List<AttachmentDt> ourAttachment;

    /**
     * Repeating child whose elements carry their own searchable fields; it is reached only through
     * the dotted search names attachmentData.categoryCode and attachmentData.url.
     */
    @Child(name = "attachmentData", min = 0, max = Child.MAX_UNLIMITED, type = {RequestStructuredAttachmentDataDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_ATTACHMENTDATA, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "List of attachment categories")
    protected List<RequestStructuredAttachmentDataDt> ourAttachmentData;

    /**
     * Declared with max = 0, so the model admits no author element; the field is never assigned in
     * this class and the inherited getAuthor and setAuthor overrides throw.
     */
    @Deprecated
    @Child(name = "author", min = 0, max = 0, order = -2)
    @SuppressWarnings("unused")
    protected IElement ourAuthor;

    /**
     * The model restricts this reference to FollowUpNoteFHIR; search on basedOn emits the
     * reference's value string.
     */
    @Child(name = "basedOn", min = 0, max = 1, type = {FollowUpNoteFHIR.class})
    @Extension(url = CuraRequestFHIR.EXTURL_BASEDON, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "If this request is made as an 'internal' request based on some resource, this field will point to that resource.")
    protected ResourceReferenceDt ourBasedOn;

    /**
     * Boolean flags such as this one are read with getValueFromObject as BooleanDt and searched
     * through getValueAsString, so an element with no value yields null and is dropped from the
     * search result.
     */
    @Child(name = "citizenComplies", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENCOMPLIES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizen complies with the request")
    protected BooleanDt ourCitizenComplies;

    @Child(name = "citizenHasRepresentation", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENHASREPRESENTATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizen has representation")
    protected BooleanDt ourCitizenHasRepresentation;

    @Child(name = "citizenInformed", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENINFORMED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizen is informed that the information is registered electronically")
    protected BooleanDt ourCitizenInformed;

    @Child(name = "citizenReceivedGuidance", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENRECEIVEDGUIDANCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Has the citizen received guidance on all relevant support-possibilities")
    protected BooleanDt ourCitizenReceivedGuidance;

    /**
     * Bound code: the getter builds it with RequestCitizenRepresentationType.VALUESET_BINDER, and
     * setValuesFromMap reads it through getValueFromObjectInBoundCode with the same binder rather
     * than the generic getValueFromObject.
     */
    @Child(name = "citizenRepresentationType", min = 0, max = 1, type = {CodeDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENREPRESENTATIONTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Request citizen representation type")
    protected BoundCodeDt<RequestCitizenRepresentationType> ourCitizenRepresentationType;

    @Child(name = "citizenRightForRepresentation", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENRIGHTFORREPRESENTATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizen has been informed about the right for representation")
    protected BooleanDt ourCitizenRightForRepresentation;

    @Child(name = "citizenWishes", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CITIZENWISHES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen wishes for the future")
    protected StringDt ourCitizenWishes;

    @Child(name = "clearCase", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CLEARCASE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizen needs for support is clear")
    protected BooleanDt ourClearCase;

    @Child(name = "comment", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_COMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Comment")
    protected StringDt ourComment;

    @Child(name = "conditions", min = 0, max = Child.MAX_UNLIMITED, type = {CodingDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CONDITIONS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Condition (Functional ability and health) as a reason for this request")
    protected List<CodingDt> ourConditions;

    @Child(name = "consentConsidered", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CONSENTCONSIDERED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Consent has been considered")
    protected BooleanDt ourConsentConsidered;

    @Child(name = "contactInformation", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_CONTACTINFORMATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Contact information for requester")
    protected StringDt ourContactInformation;

    /**
     * Declared with max = 0 so no created element is admitted; the inherited created getters and
     * setters below throw instead of reaching it.
     */
    @Deprecated
    @Child(name = "created", min = 0, max = 0, order = -2)
    @SuppressWarnings("unused")
    protected IElement ourCreated;

    /**
     * Repeating child read as a list; search reaches it only through the dotted names
     * diagnoses.source, status, endDate, dateRecorded and code, each delegated to the element's
     * own getFieldValuesForSearchParam.
     */
    @Child(name = "diagnoses", min = 0, max = Child.MAX_UNLIMITED, type = {CuraDiagnosisReasonDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_DIAGNOSES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The related diagnoses for request")
    protected List<CuraDiagnosisReasonDt> ourDiagnoses;

    /**
     * Set from the endDate extension; search renders it with getValueAsString, so a DateTimeDt
     * holding no value contributes nothing after null values are dropped.
     */
    @Child(name = "endDate", min = 0, max = 1, type = {DateTimeDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Date stating when a request was closed.")
    protected DateTimeDt ourEndDate;

    @Child(name = "executiveMunicipalityConsidered", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Executive Municipality have been considered")
    protected BooleanDt ourExecutiveMunicipalityConsidered;

    /**
     * Required in the model (min = 1) and restricted to CuraCitizenFHIR; it also backs the
     * PatientAware methods, which read and write its reference through _getFor.
     */
    @Child(name = "for", min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Extension(url = CuraRequestFHIR.EXTURL_FOR, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen for this task")
    protected ResourceReferenceDt ourFor;

    @Child(name = "guardianshipConsidered", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_GUARDIANSHIPCONSIDERED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A decision about guardianship has been taken")
    protected BooleanDt ourGuardianshipConsidered;

    @Child(name = "guardianshipNeedExamination", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_GUARDIANSHIPNEEDEXAMINATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "There is a need for closer examination of guardianship")
    protected BooleanDt ourGuardianshipNeedExamination;

    @Child(name = "guidance", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_GUIDANCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Guidance")
    protected StringDt ourGuidance;

    /**
     * Declared with max = 0 so no identifier element is admitted; the inherited identifier
     * accessors are overridden below to throw.
     */
    @Deprecated
    @Child(name = "identifier", min = 0, max = 0, order = -2)
    @SuppressWarnings("unused")
    protected IElement ourIdentifier;

    @Child(name = "mattersOfCollaboration", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_MATTERSOFCOLLABORATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Matters concerning citizen collaboration")
    protected StringDt ourMattersOfCollaboration;

    @Child(name = "medicalDiagnosis", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_MEDICALDIAGNOSIS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Medical diagnosis")
    protected StringDt ourMedicalDiagnosis;

    /**
     * Single reference restricted to CuraOrganizationFHIR; search emits its reference value.
     */
    @Child(name = "organizationOwner", min = 0, max = 1, type = {CuraOrganizationFHIR.class})
    @Extension(url = CuraRequestFHIR.EXTURL_ORGANIZATIONOWNER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The organization which owns this request task")
    protected ResourceReferenceDt ourOrganizationOwner;

    @Child(name = "paymentMunicipalityConsidered", min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_PAYMENTMUNICIPALITYCONSIDERED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Payment Municipality have been considered")
    protected BooleanDt ourPaymentMunicipalityConsidered;

    @Child(name = "powerOfAttorney", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_POWEROFATTORNEY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Power of attorney")
    protected StringDt ourPowerOfAttorney;

    /**
     * Single reference restricted to CuraPractitionerFHIR; search emits its reference value.
     */
    @Child(name = "practitionerOwner", min = 0, max = 1, type = {CuraPractitionerFHIR.class})
    @Extension(url = CuraRequestFHIR.EXTURL_PRACTITIONEROWNER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The practitioner who owns this request task")
    protected ResourceReferenceDt ourPractitionerOwner;

    @Child(name = "purpose", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_PURPOSE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Purpose for casework")
    protected StringDt ourPurpose;

    @Child(name = "reason", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_REASON, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason")
    protected StringDt ourReason;

    /**
     * Bound code tied to ReasonCompleted.VALUESET_BINDER in both the lazy getter and
     * setValuesFromMap; search emits the raw code string via getValue.
     */
    @Child(name = "reasonCompleted", min = 0, max = 1, type = {CodeDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_REASONCOMPLETED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason completed")
    protected BoundCodeDt<ReasonCompleted> ourReasonCompleted;

    /**
     * A single coding, searched like the repeating codings: "system|code", plus "|code" when the
     * system is null.
     */
    @Child(name = "referredFrom", min = 0, max = 1, type = {CodingDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_REFERREDFROM, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Referred From")
    protected CodingDt ourReferredFrom;

    @Child(name = "relevantInformation", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_RELEVANTINFORMATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Exiting relevant information")
    protected StringDt ourRelevantInformation;

    /**
     * Read from the requestDate extension; search renders it with getValueAsString.
     */
    @Child(name = "requestDate", min = 0, max = 1, type = {DateTimeDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_REQUESTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Date stating when a request is considered created and valid (start date).")
    protected DateTimeDt ourRequestDate;

    /**
     * Required in the model (min = 1) and allowed to point at either CuraPractitionerFHIR or
     * CuraExternalOrganizationFHIR; search emits only the reference value, not the target type.
     */
    @Child(name = "requester", min = 1, max = 1, type = {CuraPractitionerFHIR.class, CuraExternalOrganizationFHIR.class})
    @Extension(url = CuraRequestFHIR.EXTURL_REQUESTER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Requester of the task")
    protected ResourceReferenceDt ourRequester;

    @Child(name = "requests", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_REQUESTS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Requests prior to this")
    protected StringDt ourRequests;

    /**
     * Required in the model (min = 1); the getter binds it to TaskStatus.VALUESET_BINDER and
     * search emits its code string.
     */
    @Child(name = "status", min = 1, max = 1, type = {CodeDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_STATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The status of the task")
    protected BoundCodeDt<TaskStatus> ourStatus;

    @Child(name = "subject", min = 0, max = 1, order = -2, type = {
            CuraClinicalEmailFHIR.class,
            CuraReferralFHIR.class,
            CuraRehabilitationPlanFHIR.class,
            CuraNotificationOfAdmissionFHIR.class,
            CuraNotificationOfDischargeFHIR.class,
            CuraNotificationOfEndedTreatmentFHIR.class,
            CuraProgressOfCarePlanFHIR.class,
            CuraReportOfDischargeFHIR.class,
            CuraMunicipalityReferralFHIR.class,
            CuraBaselineFHIR.class})
    @Description(shortDefinition = "", value = "Requests can be instantiated based on some form of external communication. This field points out which specific correspondence was the bases of the request")
    protected ResourceReferenceDt ourSubject;

    /**
     * Required in the model (min = 1); bound to RequestType.VALUESET_BINDER by both the getter and
     * setValuesFromMap, and searched as its raw code string.
     */
    @Child(name = "type", min = 1, max = 1, type = {CodeDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_TYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Type of Request Task")
    protected BoundCodeDt<RequestType> ourType;

    /**
     * Repeating child read as a list without a size check; search reaches it only through
     * waitingPeriod.period and waitingPeriod.reason, delegated to each element.
     */
    @Child(name = "waitingPeriod", min = 0, max = Child.MAX_UNLIMITED, type = {CuraWaitingPeriodDt.class})
    @Extension(url = CuraRequestFHIR.EXTURL_WAITINGPERIOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "If there is a waiting period, the request has been waiting since the start date. If there is an end date, the waiting stopped on that date. Also contains the reason why this request has been waiting. ")
    protected List<CuraWaitingPeriodDt> ourWaitingPeriod;

    /**
     * Search-parameter names matched by the switch in getFieldValuesForSearchParam; being
     * compile-time constants they can serve as case labels, and turning any of them into a
     * computed value would stop that switch from compiling.
     */
    public static final String FIELD_ACTIVITIES = "activities";
    public static final String FIELD_AGREEMENTS = "agreements";
    public static final String FIELD_ATTACHMENT = "attachment";
    /**
     * Not a case label in getFieldValuesForSearchParam; attachment data is searched only through
     * its dotted names, so passing this bare name yields an empty list.
     */
    public static final String FIELD_ATTACHMENTDATA = "attachmentData";
    public static final String FIELD_BASEDON = "basedOn";
    public static final String FIELD_CITIZENCOMPLIES = "citizenComplies";
    public static final String FIELD_CITIZENHASREPRESENTATION = "citizenHasRepresentation";
    public static final String FIELD_CITIZENINFORMED = "citizenInformed";
    public static final String FIELD_CITIZENRECEIVEDGUIDANCE = "citizenReceivedGuidance";
    public static final String FIELD_CITIZENREPRESENTATIONTYPE = "citizenRepresentationType";
    public static final String FIELD_CITIZENRIGHTFORREPRESENTATION = "citizenRightForRepresentation";
    public static final String FIELD_CITIZENWISHES = "citizenWishes";
    public static final String FIELD_CLEARCASE = "clearCase";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_CONDITIONS = "conditions";
    public static final String FIELD_CONSENTCONSIDERED = "consentConsidered";
    public static final String FIELD_CONTACTINFORMATION = "contactInformation";
    /**
     * Not a case label in getFieldValuesForSearchParam; diagnoses are searched only through names
     * such as diagnoses.code, so passing this bare name yields an empty list.
     */
    public static final String FIELD_DIAGNOSES = "diagnoses";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_EXECUTIVEMUNICIPALITYCONSIDERED = "executiveMunicipalityConsidered";
    public static final String FIELD_FOR = "for";
    public static final String FIELD_GUARDIANSHIPCONSIDERED = "guardianshipConsidered";
    public static final String FIELD_GUARDIANSHIPNEEDEXAMINATION = "guardianshipNeedExamination";
    public static final String FIELD_GUIDANCE = "guidance";
    public static final String FIELD_MATTERSOFCOLLABORATION = "mattersOfCollaboration";
    public static final String FIELD_MEDICALDIAGNOSIS = "medicalDiagnosis";
    public static final String FIELD_ORGANIZATIONOWNER = "organizationOwner";
    public static final String FIELD_PAYMENTMUNICIPALITYCONSIDERED = "paymentMunicipalityConsidered";
    public static final String FIELD_POWEROFATTORNEY = "powerOfAttorney";
    public static final String FIELD_PRACTITIONEROWNER = "practitionerOwner";
    public static final String FIELD_PURPOSE = "purpose";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
    public static final String FIELD_REFERREDFROM = "referredFrom";
    public static final String FIELD_RELEVANTINFORMATION = "relevantInformation";
    public static final String FIELD_REQUESTDATE = "requestDate";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_REQUESTS = "requests";
    public static final String FIELD_STATUS = "status";
    /**
     * Also the top-level map key setValuesFromMap reads the subject from, since subject is not
     * carried as an extension.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_TYPE = "type";
    /**
     * Not a case label in getFieldValuesForSearchParam; only waitingPeriod.period and
     * waitingPeriod.reason are searchable.
     */
    public static final String FIELD_WAITINGPERIOD = "waitingPeriod";
    /**
     * Also the top-level map key setValuesFromMap reads the code from; there is no EXTURL_
     * counterpart because code is not an extension.
     */
    public static final String FIELD_CODE = "code";

    /**
     * The only field initialised at construction: it starts with one coding built from the two
     * fixed strings, so while this default is in place the ElementUtil.isEmpty check in isEmpty
     * sees a populated element and isEmpty returns false. setValuesFromMap overwrites it with
     * whatever the helper returns for the "code" entry.
     */
    @Child(name = "code", min = 1, max = 1, modifier = true, order = -2, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/vs/cura-basic-resource-type", "http://curafhir.dk/p/CuraRequestTask");

    /**
     * No-Arg Constructor
     */
    public CuraRequestFHIR() {
        // Leaves every field except ourCode null; they are filled later by setValuesFromMap, the
        // _set methods or lazily by the _get methods.
        super();
    }

    @Override
    public boolean isEmpty() {
        // True only when the inherited Basic content is empty and every listed field is null or
        // empty. A field added to the class must be added here and to
        // getAllPopulatedChildElementsOfType, or a resource holding only that field would be
        // reported empty and its content skipped.
        return super.isEmpty() && ElementUtil.isEmpty(ourType, ourRequestDate, ourEndDate, ourStatus, ourRequester, ourReferredFrom, ourContactInformation, ourCitizenComplies, ourCitizenInformed, ourComment, ourReason, ourReasonCompleted, ourPractitionerOwner, ourWaitingPeriod, ourFor, ourDiagnoses, ourActivities, ourConditions, ourOrganizationOwner, ourAttachment, ourBasedOn, ourAttachmentData, ourClearCase, ourGuardianshipConsidered, ourGuardianshipNeedExamination, ourCitizenRightForRepresentation, ourCitizenHasRepresentation, ourConsentConsidered, ourCitizenReceivedGuidance, ourExecutiveMunicipalityConsidered, ourPaymentMunicipalityConsidered, ourMedicalDiagnosis, ourCitizenWishes, ourPurpose, ourAgreements, ourPowerOfAttorney, ourGuidance, ourMattersOfCollaboration, ourCitizenRepresentationType, ourRequests, ourRelevantInformation, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated elements of the requested type from the same field set isEmpty
        // checks, in the same order; the deprecated author, created and identifier fields are not
        // passed, so they never contribute.
        return ElementUtil.allPopulatedChildElements(theType,
                ourType,
                ourRequestDate,
                ourEndDate,
                ourStatus,
                ourRequester,
                ourReferredFrom,
                ourContactInformation,
                ourCitizenComplies,
                ourCitizenInformed,
                ourComment,
                ourReason,
                ourReasonCompleted,
                ourPractitionerOwner,
                ourWaitingPeriod,
                ourFor,
                ourDiagnoses,
                ourActivities,
                ourConditions,
                ourOrganizationOwner,
                ourAttachment,
                ourBasedOn,
                ourAttachmentData,
                ourClearCase,
                ourGuardianshipConsidered,
                ourGuardianshipNeedExamination,
                ourCitizenRightForRepresentation,
                ourCitizenHasRepresentation,
                ourConsentConsidered,
                ourCitizenReceivedGuidance,
                ourExecutiveMunicipalityConsidered,
                ourPaymentMunicipalityConsidered,
                ourMedicalDiagnosis,
                ourCitizenWishes,
                ourPurpose,
                ourAgreements,
                ourPowerOfAttorney,
                ourGuidance,
                ourMattersOfCollaboration,
                ourCitizenRepresentationType,
                ourRequests,
                ourRelevantInformation,
                ourCode,
                ourSubject);
    }

    /**
     * Lazy getter: on first call it stores a new BoundCodeDt bound to RequestType.VALUESET_BINDER
     * and returns that stored instance, so changes made to the returned object land in the
     * resource. A side effect is that ourType stops being null, and search on type then sees an
     * element whose value may still be null, which the final null filter removes.
     */
    public BoundCodeDt<RequestType> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<>(RequestType.VALUESET_BINDER);
        }
        return ourType;
    }

    /**
     * Stores the argument as given, null included; after a null the next _getType call creates a
     * fresh empty element again. Returns this so setter calls can be chained.
     */
    public CuraRequestFHIR _setType(BoundCodeDt<RequestType> theValue) {
        ourType = theValue;
        return this;
    }

    /**
     * Creates an empty DateTimeDt on first access; a request date read this way and never given a
     * value renders as null in search and is dropped.
     */
    public DateTimeDt _getRequestDate() {
        if (ourRequestDate == null) {
            ourRequestDate = new DateTimeDt();
        }
        return ourRequestDate;
    }

    public CuraRequestFHIR _setRequestDate(DateTimeDt theValue) {
        ourRequestDate = theValue;
        return this;
    }

    public DateTimeDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateTimeDt();
        }
        return ourEndDate;
    }

    public CuraRequestFHIR _setEndDate(DateTimeDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    /**
     * Bound to TaskStatus.VALUESET_BINDER like the value read in setValuesFromMap, so both paths
     * produce codes checked against the same value set.
     */
    public BoundCodeDt<TaskStatus> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(TaskStatus.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraRequestFHIR _setStatus(BoundCodeDt<TaskStatus> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Creates an empty ResourceReferenceDt on first access; search then calls
     * getReference().getValue() on it, so the element must hold a reference object for the search
     * branch to produce a value.
     */
    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    public CuraRequestFHIR _setRequester(ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }

    /**
     * Returns a stored CodingDt, creating an empty one first; a coding with neither system nor
     * code still yields the string "null|null" in search, which the final filter does not remove
     * because it only drops exact null, "null" and "".
     */
    public CodingDt _getReferredFrom() {
        if (ourReferredFrom == null) {
            ourReferredFrom = new CodingDt();
        }
        return ourReferredFrom;
    }

    public CuraRequestFHIR _setReferredFrom(CodingDt theValue) {
        ourReferredFrom = theValue;
        return this;
    }

    public StringDt _getContactInformation() {
        if (ourContactInformation == null) {
            ourContactInformation = new StringDt();
        }
        return ourContactInformation;
    }

    public CuraRequestFHIR _setContactInformation(StringDt theValue) {
        ourContactInformation = theValue;
        return this;
    }

    public BooleanDt _getCitizenComplies() {
        if (ourCitizenComplies == null) {
            ourCitizenComplies = new BooleanDt();
        }
        return ourCitizenComplies;
    }

    public CuraRequestFHIR _setCitizenComplies(BooleanDt theValue) {
        ourCitizenComplies = theValue;
        return this;
    }

    public BooleanDt _getCitizenInformed() {
        if (ourCitizenInformed == null) {
            ourCitizenInformed = new BooleanDt();
        }
        return ourCitizenInformed;
    }

    public CuraRequestFHIR _setCitizenInformed(BooleanDt theValue) {
        ourCitizenInformed = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraRequestFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    public StringDt _getReason() {
        if (ourReason == null) {
            ourReason = new StringDt();
        }
        return ourReason;
    }

    public CuraRequestFHIR _setReason(StringDt theValue) {
        ourReason = theValue;
        return this;
    }

    public BoundCodeDt<ReasonCompleted> _getReasonCompleted() {
        if (ourReasonCompleted == null) {
            ourReasonCompleted = new BoundCodeDt<>(ReasonCompleted.VALUESET_BINDER);
        }
        return ourReasonCompleted;
    }

    public CuraRequestFHIR _setReasonCompleted(BoundCodeDt<ReasonCompleted> theValue) {
        ourReasonCompleted = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitionerOwner() {
        if (ourPractitionerOwner == null) {
            ourPractitionerOwner = new ResourceReferenceDt();
        }
        return ourPractitionerOwner;
    }

    public CuraRequestFHIR _setPractitionerOwner(ResourceReferenceDt theValue) {
        ourPractitionerOwner = theValue;
        return this;
    }

    /**
     * Returns the stored list itself, creating an empty ArrayList first, so adding or removing
     * periods through the returned list edits the resource directly.
     */
    public List<CuraWaitingPeriodDt> _getWaitingPeriod() {
        if (ourWaitingPeriod == null) {
            ourWaitingPeriod = new ArrayList<>();
        }
        return ourWaitingPeriod;
    }

    /**
     * Replaces the whole list reference; a caller that keeps and later edits the list it passed in
     * is editing the resource's list.
     */
    public CuraRequestFHIR _setWaitingPeriod(List<CuraWaitingPeriodDt> theValue) {
        ourWaitingPeriod = theValue;
        return this;
    }

    /**
     * Lazily creates the citizen reference; getPatientReference and setPatientReference both go
     * through here, so even reading the patient reference leaves ourFor non-null.
     */
    public ResourceReferenceDt _getFor() {
        if (ourFor == null) {
            ourFor = new ResourceReferenceDt();
        }
        return ourFor;
    }

    public CuraRequestFHIR _setFor(ResourceReferenceDt theValue) {
        ourFor = theValue;
        return this;
    }

    /**
     * Same lazy-list pattern as _getWaitingPeriod: the returned list is the stored one, so callers
     * can append diagnoses in place.
     */
    public List<CuraDiagnosisReasonDt> _getDiagnoses() {
        if (ourDiagnoses == null) {
            ourDiagnoses = new ArrayList<>();
        }
        return ourDiagnoses;
    }

    public CuraRequestFHIR _setDiagnoses(List<CuraDiagnosisReasonDt> theValue) {
        ourDiagnoses = theValue;
        return this;
    }

    public List<CodingDt> _getActivities() {
        if (ourActivities == null) {
            ourActivities = new ArrayList<>();
        }
        return ourActivities;
    }

    public CuraRequestFHIR _setActivities(List<CodingDt> theValue) {
        ourActivities = theValue;
        return this;
    }

    public List<CodingDt> _getConditions() {
        if (ourConditions == null) {
            ourConditions = new ArrayList<>();
        }
        return ourConditions;
    }

    public CuraRequestFHIR _setConditions(List<CodingDt> theValue) {
        ourConditions = theValue;
        return this;
    }

    public ResourceReferenceDt _getOrganizationOwner() {
        if (ourOrganizationOwner == null) {
            ourOrganizationOwner = new ResourceReferenceDt();
        }
        return ourOrganizationOwner;
    }

    public CuraRequestFHIR _setOrganizationOwner(ResourceReferenceDt theValue) {
        ourOrganizationOwner = theValue;
        return this;
    }

    public List<AttachmentDt> _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    public CuraRequestFHIR _setAttachment(List<AttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }

    public ResourceReferenceDt _getBasedOn() {
        if (ourBasedOn == null) {
            ourBasedOn = new ResourceReferenceDt();
        }
        return ourBasedOn;
    }

    public CuraRequestFHIR _setBasedOn(ResourceReferenceDt theValue) {
        ourBasedOn = theValue;
        return this;
    }

    /**
     * Lazy list of structured attachment entries; setValuesFromMap replaces the whole list rather
     * than merging into one obtained here earlier.
     */
    public List<RequestStructuredAttachmentDataDt> _getAttachmentData() {
        if (ourAttachmentData == null) {
            ourAttachmentData = new ArrayList<>();
        }
        return ourAttachmentData;
    }

    public CuraRequestFHIR _setAttachmentData(List<RequestStructuredAttachmentDataDt> theValue) {
        ourAttachmentData = theValue;
        return this;
    }

    public BooleanDt _getClearCase() {
        if (ourClearCase == null) {
            ourClearCase = new BooleanDt();
        }
        return ourClearCase;
    }

    public CuraRequestFHIR _setClearCase(BooleanDt theValue) {
        ourClearCase = theValue;
        return this;
    }

    public BooleanDt _getGuardianshipConsidered() {
        if (ourGuardianshipConsidered == null) {
            ourGuardianshipConsidered = new BooleanDt();
        }
        return ourGuardianshipConsidered;
    }

    public CuraRequestFHIR _setGuardianshipConsidered(BooleanDt theValue) {
        ourGuardianshipConsidered = theValue;
        return this;
    }

    public BooleanDt _getGuardianshipNeedExamination() {
        if (ourGuardianshipNeedExamination == null) {
            ourGuardianshipNeedExamination = new BooleanDt();
        }
        return ourGuardianshipNeedExamination;
    }

    public CuraRequestFHIR _setGuardianshipNeedExamination(BooleanDt theValue) {
        ourGuardianshipNeedExamination = theValue;
        return this;
    }

    public BooleanDt _getCitizenRightForRepresentation() {
        if (ourCitizenRightForRepresentation == null) {
            ourCitizenRightForRepresentation = new BooleanDt();
        }
        return ourCitizenRightForRepresentation;
    }

    public CuraRequestFHIR _setCitizenRightForRepresentation(BooleanDt theValue) {
        ourCitizenRightForRepresentation = theValue;
        return this;
    }

    public BooleanDt _getCitizenHasRepresentation() {
        if (ourCitizenHasRepresentation == null) {
            ourCitizenHasRepresentation = new BooleanDt();
        }
        return ourCitizenHasRepresentation;
    }

    public CuraRequestFHIR _setCitizenHasRepresentation(BooleanDt theValue) {
        ourCitizenHasRepresentation = theValue;
        return this;
    }

    public BooleanDt _getConsentConsidered() {
        if (ourConsentConsidered == null) {
            ourConsentConsidered = new BooleanDt();
        }
        return ourConsentConsidered;
    }

    public CuraRequestFHIR _setConsentConsidered(BooleanDt theValue) {
        ourConsentConsidered = theValue;
        return this;
    }

    public BooleanDt _getCitizenReceivedGuidance() {
        if (ourCitizenReceivedGuidance == null) {
            ourCitizenReceivedGuidance = new BooleanDt();
        }
        return ourCitizenReceivedGuidance;
    }

    public CuraRequestFHIR _setCitizenReceivedGuidance(BooleanDt theValue) {
        ourCitizenReceivedGuidance = theValue;
        return this;
    }

    public BooleanDt _getExecutiveMunicipalityConsidered() {
        if (ourExecutiveMunicipalityConsidered == null) {
            ourExecutiveMunicipalityConsidered = new BooleanDt();
        }
        return ourExecutiveMunicipalityConsidered;
    }

    public CuraRequestFHIR _setExecutiveMunicipalityConsidered(BooleanDt theValue) {
        ourExecutiveMunicipalityConsidered = theValue;
        return this;
    }

    public BooleanDt _getPaymentMunicipalityConsidered() {
        if (ourPaymentMunicipalityConsidered == null) {
            ourPaymentMunicipalityConsidered = new BooleanDt();
        }
        return ourPaymentMunicipalityConsidered;
    }

    public CuraRequestFHIR _setPaymentMunicipalityConsidered(BooleanDt theValue) {
        ourPaymentMunicipalityConsidered = theValue;
        return this;
    }

    public StringDt _getMedicalDiagnosis() {
        if (ourMedicalDiagnosis == null) {
            ourMedicalDiagnosis = new StringDt();
        }
        return ourMedicalDiagnosis;
    }

    public CuraRequestFHIR _setMedicalDiagnosis(StringDt theValue) {
        ourMedicalDiagnosis = theValue;
        return this;
    }

    public StringDt _getCitizenWishes() {
        if (ourCitizenWishes == null) {
            ourCitizenWishes = new StringDt();
        }
        return ourCitizenWishes;
    }

    public CuraRequestFHIR _setCitizenWishes(StringDt theValue) {
        ourCitizenWishes = theValue;
        return this;
    }

    public StringDt _getPurpose() {
        if (ourPurpose == null) {
            ourPurpose = new StringDt();
        }
        return ourPurpose;
    }

    public CuraRequestFHIR _setPurpose(StringDt theValue) {
        ourPurpose = theValue;
        return this;
    }

    public StringDt _getAgreements() {
        if (ourAgreements == null) {
            ourAgreements = new StringDt();
        }
        return ourAgreements;
    }

    public CuraRequestFHIR _setAgreements(StringDt theValue) {
        ourAgreements = theValue;
        return this;
    }

    public StringDt _getPowerOfAttorney() {
        if (ourPowerOfAttorney == null) {
            ourPowerOfAttorney = new StringDt();
        }
        return ourPowerOfAttorney;
    }

    public CuraRequestFHIR _setPowerOfAttorney(StringDt theValue) {
        ourPowerOfAttorney = theValue;
        return this;
    }

    public StringDt _getGuidance() {
        if (ourGuidance == null) {
            ourGuidance = new StringDt();
        }
        return ourGuidance;
    }

    public CuraRequestFHIR _setGuidance(StringDt theValue) {
        ourGuidance = theValue;
        return this;
    }

    public StringDt _getMattersOfCollaboration() {
        if (ourMattersOfCollaboration == null) {
            ourMattersOfCollaboration = new StringDt();
        }
        return ourMattersOfCollaboration;
    }

    public CuraRequestFHIR _setMattersOfCollaboration(StringDt theValue) {
        ourMattersOfCollaboration = theValue;
        return this;
    }

    /**
     * Bound to RequestCitizenRepresentationType.VALUESET_BINDER, matching the binder
     * setValuesFromMap passes when it reads this extension.
     */
    public BoundCodeDt<RequestCitizenRepresentationType> _getCitizenRepresentationType() {
        if (ourCitizenRepresentationType == null) {
            ourCitizenRepresentationType = new BoundCodeDt<>(RequestCitizenRepresentationType.VALUESET_BINDER);
        }
        return ourCitizenRepresentationType;
    }

    public CuraRequestFHIR _setCitizenRepresentationType(BoundCodeDt<RequestCitizenRepresentationType> theValue) {
        ourCitizenRepresentationType = theValue;
        return this;
    }

    public StringDt _getRequests() {
        if (ourRequests == null) {
            ourRequests = new StringDt();
        }
        return ourRequests;
    }

    public CuraRequestFHIR _setRequests(StringDt theValue) {
        ourRequests = theValue;
        return this;
    }

    public StringDt _getRelevantInformation() {
        if (ourRelevantInformation == null) {
            ourRelevantInformation = new StringDt();
        }
        return ourRelevantInformation;
    }

    public CuraRequestFHIR _setRelevantInformation(StringDt theValue) {
        ourRelevantInformation = theValue;
        return this;
    }

    /**
     * Replacement accessor for the inherited getCode, which throws. There is no matching _setCode;
     * the field is replaced only by setValuesFromMap. An element created here is a bare
     * CodeableConceptDt without the default coding the field initialiser supplies.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Replacement accessor for the inherited getSubject, which throws; lazily creates an empty
     * reference like the other getters.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraRequestFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are taken from the map first, before any extension is
        // read.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Every later read depends on this flag; when the "extension" entry is absent, each
        // single-valued read passes null both to validateMaxSizeOfList and as the value source.
        // When present, the entry must be a commons-collections MultiValuedMap or the casts below
        // throw ClassCastException.
        boolean hasExtension = valueMap.get("extension") != null;

        // Each single-valued extension follows the same two steps in this order: the whole
        // collection under its URL is handed to validateMaxSizeOfList with a limit of 1, then the
        // first value is read. The read alone takes only iterator().next(), so without the
        // preceding check any second value under the same URL would go unnoticed.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // containsKey is checked before iterator().next() because MultiValuedMap reports a key
        // only when it has at least one value, so next() has an element to return. The cast to
        // List assumes the map hands back List collections; a map backed by sets would throw
        // ClassCastException here.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TYPE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE)).iterator().next()) : null, RequestType.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTDATE) : null, EXTURL_REQUESTDATE, 1);
        // Unlike bound codes, generic values go through getValueFromObject with the whole
        // valueMap, the target element class and this resource as extra arguments. The field is
        // reassigned whatever the helper returns, so a second call to setValuesFromMap replaces
        // values from an earlier call rather than merging with them.
        ourRequestDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REQUESTDATE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTDATE)).iterator().next()) : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ENDDATE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE)).iterator().next()) : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        // Status uses the bound-code helper with TaskStatus.VALUESET_BINDER; only the raw first
        // value is passed, not the surrounding valueMap or this resource.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STATUS) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS)).iterator().next()) : null, TaskStatus.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTER) : null, EXTURL_REQUESTER, 1);
        ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REQUESTER) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTER)).iterator().next()) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REFERREDFROM) : null, EXTURL_REFERREDFROM, 1);
        ourReferredFrom = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REFERREDFROM) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REFERREDFROM)).iterator().next()) : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONTACTINFORMATION) : null, EXTURL_CONTACTINFORMATION, 1);
        ourContactInformation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CONTACTINFORMATION) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONTACTINFORMATION)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENCOMPLIES) : null, EXTURL_CITIZENCOMPLIES, 1);
        ourCitizenComplies = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENCOMPLIES) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENCOMPLIES)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENINFORMED) : null, EXTURL_CITIZENINFORMED, 1);
        ourCitizenInformed = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENINFORMED) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENINFORMED)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_COMMENT) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REASON) : null, EXTURL_REASON, 1);
        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REASON) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REASON)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REASONCOMPLETED) : null, EXTURL_REASONCOMPLETED, 1);
        ourReasonCompleted = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REASONCOMPLETED) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REASONCOMPLETED)).iterator().next()) : null, ReasonCompleted.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONEROWNER) : null, EXTURL_PRACTITIONEROWNER, 1);
        ourPractitionerOwner = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONEROWNER) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONEROWNER)).iterator().next()) : null, ResourceReferenceDt.class, this);
        // Repeating extensions skip both the size check and the first-element step: the entire
        // collection under the URL is handed to getValueFromObjectInList, or null when the key is
        // absent.
        ourWaitingPeriod = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_WAITINGPERIOD) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WAITINGPERIOD) : null, CuraWaitingPeriodDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOR) : null, EXTURL_FOR, 1);
        // The citizen reference read here is the one getPatientReference later returns.
        ourFor = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOR) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOR)).iterator().next()) : null, ResourceReferenceDt.class, this);
        ourDiagnoses = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DIAGNOSES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DIAGNOSES) : null, CuraDiagnosisReasonDt.class, this);
        ourActivities = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ACTIVITIES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACTIVITIES) : null, CodingDt.class, this);
        ourConditions = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CONDITIONS) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONDITIONS) : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ORGANIZATIONOWNER) : null, EXTURL_ORGANIZATIONOWNER, 1);
        ourOrganizationOwner = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ORGANIZATIONOWNER) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ORGANIZATIONOWNER)).iterator().next()) : null, ResourceReferenceDt.class, this);
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENT) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_BASEDON) : null, EXTURL_BASEDON, 1);
        ourBasedOn = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_BASEDON) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_BASEDON)).iterator().next()) : null, ResourceReferenceDt.class, this);
        ourAttachmentData = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENTDATA) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ATTACHMENTDATA) : null, RequestStructuredAttachmentDataDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CLEARCASE) : null, EXTURL_CLEARCASE, 1);
        ourClearCase = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CLEARCASE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CLEARCASE)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GUARDIANSHIPCONSIDERED) : null, EXTURL_GUARDIANSHIPCONSIDERED, 1);
        ourGuardianshipConsidered = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_GUARDIANSHIPCONSIDERED) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GUARDIANSHIPCONSIDERED)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GUARDIANSHIPNEEDEXAMINATION) : null, EXTURL_GUARDIANSHIPNEEDEXAMINATION, 1);
        ourGuardianshipNeedExamination = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_GUARDIANSHIPNEEDEXAMINATION) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GUARDIANSHIPNEEDEXAMINATION)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENRIGHTFORREPRESENTATION) : null, EXTURL_CITIZENRIGHTFORREPRESENTATION, 1);
        ourCitizenRightForRepresentation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENRIGHTFORREPRESENTATION) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENRIGHTFORREPRESENTATION)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENHASREPRESENTATION) : null, EXTURL_CITIZENHASREPRESENTATION, 1);
        ourCitizenHasRepresentation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENHASREPRESENTATION) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENHASREPRESENTATION)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONSENTCONSIDERED) : null, EXTURL_CONSENTCONSIDERED, 1);
        ourConsentConsidered = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CONSENTCONSIDERED) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONSENTCONSIDERED)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENRECEIVEDGUIDANCE) : null, EXTURL_CITIZENRECEIVEDGUIDANCE, 1);
        ourCitizenReceivedGuidance = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENRECEIVEDGUIDANCE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENRECEIVEDGUIDANCE)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED) : null, EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED, 1);
        ourExecutiveMunicipalityConsidered = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAYMENTMUNICIPALITYCONSIDERED) : null, EXTURL_PAYMENTMUNICIPALITYCONSIDERED, 1);
        ourPaymentMunicipalityConsidered = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PAYMENTMUNICIPALITYCONSIDERED) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAYMENTMUNICIPALITYCONSIDERED)).iterator().next()) : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MEDICALDIAGNOSIS) : null, EXTURL_MEDICALDIAGNOSIS, 1);
        ourMedicalDiagnosis = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MEDICALDIAGNOSIS) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MEDICALDIAGNOSIS)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENWISHES) : null, EXTURL_CITIZENWISHES, 1);
        ourCitizenWishes = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENWISHES) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENWISHES)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PURPOSE) : null, EXTURL_PURPOSE, 1);
        ourPurpose = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PURPOSE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PURPOSE)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AGREEMENTS) : null, EXTURL_AGREEMENTS, 1);
        ourAgreements = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_AGREEMENTS) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AGREEMENTS)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_POWEROFATTORNEY) : null, EXTURL_POWEROFATTORNEY, 1);
        ourPowerOfAttorney = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_POWEROFATTORNEY) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_POWEROFATTORNEY)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GUIDANCE) : null, EXTURL_GUIDANCE, 1);
        ourGuidance = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_GUIDANCE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GUIDANCE)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MATTERSOFCOLLABORATION) : null, EXTURL_MATTERSOFCOLLABORATION, 1);
        ourMattersOfCollaboration = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MATTERSOFCOLLABORATION) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MATTERSOFCOLLABORATION)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENREPRESENTATIONTYPE) : null, EXTURL_CITIZENREPRESENTATIONTYPE, 1);
        ourCitizenRepresentationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENREPRESENTATIONTYPE) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENREPRESENTATIONTYPE)).iterator().next()) : null, RequestCitizenRepresentationType.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTS) : null, EXTURL_REQUESTS, 1);
        ourRequests = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REQUESTS) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTS)).iterator().next()) : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELEVANTINFORMATION) : null, EXTURL_RELEVANTINFORMATION, 1);
        ourRelevantInformation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELEVANTINFORMATION) ? (((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELEVANTINFORMATION)).iterator().next()) : null, StringDt.class, this);

        // Code is read from the plain "code" key rather than the extension map; the value may be a
        // single object or a list, and the size check caps a list at one entry.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // A list value contributes only its element at index 0, while a non-list value is passed
        // through as is. A list that is present but empty makes get(0) throw
        // IndexOutOfBoundsException.
        ourCode = ValueFromObjectUtil.getValueFromObject(
                valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        // Subject follows the same top-level, single-or-list pattern as code, read from the
        // "subject" key.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(
                valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Runs after every known extension has been read, and receives the full set of URLs
        // consumed above. This list must match the reads one for one: a URL read into a field but
        // missing here, or listed here but never read, makes the two disagree about which
        // extensions are known. Code and subject are absent because they are not extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_TYPE,
                EXTURL_REQUESTDATE,
                EXTURL_ENDDATE,
                EXTURL_STATUS,
                EXTURL_REQUESTER,
                EXTURL_REFERREDFROM,
                EXTURL_CONTACTINFORMATION,
                EXTURL_CITIZENCOMPLIES,
                EXTURL_CITIZENINFORMED,
                EXTURL_COMMENT,
                EXTURL_REASON,
                EXTURL_REASONCOMPLETED,
                EXTURL_PRACTITIONEROWNER,
                EXTURL_WAITINGPERIOD,
                EXTURL_FOR,
                EXTURL_DIAGNOSES,
                EXTURL_ACTIVITIES,
                EXTURL_CONDITIONS,
                EXTURL_ORGANIZATIONOWNER,
                EXTURL_ATTACHMENT,
                EXTURL_BASEDON,
                EXTURL_ATTACHMENTDATA,
                EXTURL_CLEARCASE,
                EXTURL_GUARDIANSHIPCONSIDERED,
                EXTURL_GUARDIANSHIPNEEDEXAMINATION,
                EXTURL_CITIZENRIGHTFORREPRESENTATION,
                EXTURL_CITIZENHASREPRESENTATION,
                EXTURL_CONSENTCONSIDERED,
                EXTURL_CITIZENRECEIVEDGUIDANCE,
                EXTURL_EXECUTIVEMUNICIPALITYCONSIDERED,
                EXTURL_PAYMENTMUNICIPALITYCONSIDERED,
                EXTURL_MEDICALDIAGNOSIS,
                EXTURL_CITIZENWISHES,
                EXTURL_PURPOSE,
                EXTURL_AGREEMENTS,
                EXTURL_POWEROFATTORNEY,
                EXTURL_GUIDANCE,
                EXTURL_MATTERSOFCOLLABORATION,
                EXTURL_CITIZENREPRESENTATIONTYPE,
                EXTURL_REQUESTS,
                EXTURL_RELEVANTINFORMATION), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Returns the citizen's reference id through _getFor, so calling this on a resource
        // without ourFor creates an empty reference as a side effect.
        return _getFor().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes the id into the citizen reference, creating ourFor first if needed; this is the
        // only PatientAware path that changes the resource.
        _getFor().setReference(id);
    }

    /**
     * Returns every string the named field contributes to search, in field order. Top-level fields
     * give at most one entry, codings give one or two per coding, and dotted names like
     * diagnoses.code delegate to each element's own method. A name that matches no case, including
     * the bare names diagnoses, attachmentData and waitingPeriod, returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {

        List<String> values = new ArrayList<>();
        // A null searchParam makes the String switch throw NullPointerException before any case is
        // tried; there is no default branch, so unknown names fall through to the filter with an
        // empty list.
        switch (searchParam) {

            // Bound codes contribute their raw code string from getValue, not a "system|code"
            // pair.
            case FIELD_TYPE:
                if (ourType != null) {
                    values.add(ourType.getValue());
                }
                break;

            // Dates contribute getValueAsString, so the search value follows the string form and
            // precision held by the DateTimeDt.
            case FIELD_REQUESTDATE:
                if (ourRequestDate != null) {
                    values.add(ourRequestDate.getValueAsString());
                }
                break;

            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    values.add(ourEndDate.getValueAsString());
                }
                break;

            case FIELD_STATUS:
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;

            case FIELD_REQUESTER:
                if (ourRequester != null) {
                    // References contribute only the reference value string, for example the id
                    // path of the practitioner or organisation, with no separate type entry.
                    values.add(ourRequester.getReference().getValue());
                }
                break;

            case FIELD_REFERREDFROM:
                if (ourReferredFrom != null) {
                    // A coding with system "s" and code "c" yields just "s|c". With a null system
                    // the concatenation gives "null|c" and the extra "|c" is added too, so a
                    // search for either form of a system-less code matches.
                    String referredFromSystem = ourReferredFrom.getSystem();
                    values.add(referredFromSystem + "|" + ourReferredFrom.getCode());
                    if (referredFromSystem == null) {
                        values.add("|" + ourReferredFrom.getCode());
                    }
                }
                break;

            case FIELD_CONTACTINFORMATION:
                // Free-text fields contribute their toString() form.
                if (ourContactInformation != null) {
                    values.add(ourContactInformation.toString());
                }
                break;

            case FIELD_CITIZENCOMPLIES:
                if (ourCitizenComplies != null) {
                    values.add(ourCitizenComplies.getValueAsString());
                }
                break;

            case FIELD_CITIZENINFORMED:
                if (ourCitizenInformed != null) {
                    values.add(ourCitizenInformed.getValueAsString());
                }
                break;

            case FIELD_COMMENT:
                if (ourComment != null) {
                    values.add(ourComment.toString());
                }
                break;
            case FIELD_REASON:
                if (ourReason != null) {
                    values.add(ourReason.toString());
                }
                break;
            case FIELD_REASONCOMPLETED:
                if (ourReasonCompleted != null) {
                    values.add(ourReasonCompleted.getValue());
                }
                break;
            case FIELD_PRACTITIONEROWNER:
                if (ourPractitionerOwner != null) {
                    values.add(ourPractitionerOwner.getReference().getValue());
                }
                break;
            case FIELD_FOR:
                if (ourFor != null) {
                    values.add(ourFor.getReference().getValue());
                }
                break;

            // The prefix "diagnoses." is 10 characters, so substring(10) turns diagnoses.code into
            // "code" before delegating; values from every diagnosis are merged into one list.
            case "diagnoses.source":
            case "diagnoses.status":
            case "diagnoses.endDate":
            case "diagnoses.dateRecorded":
            case "diagnoses.code":
                if (ourDiagnoses != null) {
                    for (CuraDiagnosisReasonDt diagnosisReasonDt : ourDiagnoses) {
                        values.addAll(diagnosisReasonDt.getFieldValuesForSearchParam(searchParam.substring(10)));
                    }
                }
                break;
            // Same "system|code" and "|code" rule as referredFrom, applied to each coding in turn;
            // two activities with null systems and codes a and b give "null|a", "|a", "null|b",
            // "|b".
            case FIELD_ACTIVITIES:
                if (ourActivities != null) {
                    for (CodingDt activitiesDt : ourActivities) {
                        String activitiesSystem = activitiesDt.getSystem();
                        values.add(activitiesSystem + "|" + activitiesDt.getCode());
                        if (activitiesSystem == null) {
                            values.add("|" + activitiesDt.getCode());
                        }
                    }
                }
                break;
            case FIELD_CONDITIONS:
                if (ourConditions != null) {
                    for (CodingDt conditionsDt : ourConditions) {
                        String conditionsSystem = conditionsDt.getSystem();
                        values.add(conditionsSystem + "|" + conditionsDt.getCode());
                        if (conditionsSystem == null) {
                            values.add("|" + conditionsDt.getCode());
                        }
                    }
                }
                break;
            case FIELD_ORGANIZATIONOWNER:
                if (ourOrganizationOwner != null) {
                    values.add(ourOrganizationOwner.getReference().getValue());
                }
                break;
            case FIELD_ATTACHMENT:
                if (ourAttachment != null) {
                    // Each attachment contributes its whole toString() form, not a particular
                    // attribute such as its url.
                    for (AttachmentDt attachmentDt : ourAttachment) {
                        values.add(attachmentDt.toString());
                    }
                }
                break;
            case FIELD_BASEDON:
                if (ourBasedOn != null) {
                    values.add(ourBasedOn.getReference().getValue());
                }
                break;
            /**
             * This is for searching
             * attachmentData.categoryCode and attachmentData.url
             */
            case "attachmentData.categoryCode":
            // The prefix "attachmentData." is 15 characters, so substring(15) passes
            // "categoryCode" or "url" to each structured attachment entry.
            case "attachmentData.url":
                if (ourAttachmentData != null) {
                    for (RequestStructuredAttachmentDataDt rsadDt : ourAttachmentData) {
                        values.addAll(rsadDt.getFieldValuesForSearchParam(searchParam.substring(15)));
                    }
                }
                break;
            case FIELD_CLEARCASE:
                if (ourClearCase != null) {
                    values.add(ourClearCase.getValueAsString());
                }
                break;
            case FIELD_GUARDIANSHIPCONSIDERED:
                if (ourGuardianshipConsidered != null) {
                    values.add(ourGuardianshipConsidered.getValueAsString());
                }
                break;
            case FIELD_GUARDIANSHIPNEEDEXAMINATION:
                if (ourGuardianshipNeedExamination != null) {
                    values.add(ourGuardianshipNeedExamination.getValueAsString());
                }
                break;
            case FIELD_CITIZENRIGHTFORREPRESENTATION:
                if (ourCitizenRightForRepresentation != null) {
                    values.add(ourCitizenRightForRepresentation.getValueAsString());
                }
                break;
            case FIELD_CITIZENHASREPRESENTATION:
                if (ourCitizenHasRepresentation != null) {
                    values.add(ourCitizenHasRepresentation.getValueAsString());
                }
                break;
            case FIELD_CONSENTCONSIDERED:
                if (ourConsentConsidered != null) {
                    values.add(ourConsentConsidered.getValueAsString());
                }
                break;
            case FIELD_CITIZENRECEIVEDGUIDANCE:
                if (ourCitizenReceivedGuidance != null) {
                    values.add(ourCitizenReceivedGuidance.getValueAsString());
                }
                break;
            case FIELD_EXECUTIVEMUNICIPALITYCONSIDERED:
                if (ourExecutiveMunicipalityConsidered != null) {
                    values.add(ourExecutiveMunicipalityConsidered.getValueAsString());
                }
                break;
            case FIELD_PAYMENTMUNICIPALITYCONSIDERED:
                if (ourPaymentMunicipalityConsidered != null) {
                    values.add(ourPaymentMunicipalityConsidered.getValueAsString());
                }
                break;
            case FIELD_MEDICALDIAGNOSIS:
                if (ourMedicalDiagnosis != null) {
                    values.add(ourMedicalDiagnosis.toString());
                }
                break;
            case FIELD_CITIZENWISHES:
                if (ourCitizenWishes != null) {
                    values.add(ourCitizenWishes.toString());
                }
                break;
            case FIELD_PURPOSE:
                if (ourPurpose != null) {
                    values.add(ourPurpose.toString());
                }
                break;
            case FIELD_AGREEMENTS:
                if (ourAgreements != null) {
                    values.add(ourAgreements.toString());
                }
                break;
            case FIELD_POWEROFATTORNEY:
                if (ourPowerOfAttorney != null) {
                    values.add(ourPowerOfAttorney.toString());
                }
                break;
            case FIELD_GUIDANCE:
                if (ourGuidance != null) {
                    values.add(ourGuidance.toString());
                }
                break;
            case FIELD_MATTERSOFCOLLABORATION:
                if (ourMattersOfCollaboration != null) {
                    values.add(ourMattersOfCollaboration.toString());
                }
                break;
            case FIELD_CITIZENREPRESENTATIONTYPE:
                if (ourCitizenRepresentationType != null) {
                    values.add(ourCitizenRepresentationType.getValue());
                }
                break;
            case FIELD_REQUESTS:
                if (ourRequests != null) {
                    values.add(ourRequests.toString());
                }
                break;
            case FIELD_RELEVANTINFORMATION:
                if (ourRelevantInformation != null) {
                    values.add(ourRelevantInformation.toString());
                }
                break;
            // The prefix "waitingPeriod." is 14 characters, so substring(14) passes "period" or
            // "reason" to each waiting period.
            case "waitingPeriod.period":
            case "waitingPeriod.reason":
                if (ourWaitingPeriod != null) {
                    for (CuraWaitingPeriodDt waitingPeriodDt : ourWaitingPeriod) {
                        values.addAll(waitingPeriodDt.getFieldValuesForSearchParam(searchParam.substring(14)));
                    }
                }
                break;

            // With the default ourCode untouched, this branch yields the one "system|code" string
            // built from the fixed pair set by the field initialiser.
            case FIELD_CODE:
                if (ourCode != null) {
                    List<CodingDt> codings = ourCode.getCoding();
                    for (CodingDt coding : codings) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            // Emits the subject reference value; subject was read from the top-level key, not an
            // extension.
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;

            // Uses the resource id rather than any field, and only when an id has been set, for
            // example by setValuesFromMap.
            case "_id":
                if (!getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
        }

        // Drop null, "null" and empty values
        values.removeAll(Arrays.asList(null, "null", ""));

        // Callers get a fresh mutable list each call; editing it does not affect the resource.
        return values;
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Throws so the inherited code accessor cannot be used; _getCode returns ourCode instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        // The identifier accessors all throw, matching the ourIdentifier child declared with max =
        // 0; this class offers no replacement for them.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        // Throws; the author child is declared with max = 0 and has no replacement accessor here.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // Throws; _getSubject returns the subject reference stored in ourSubject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theCode) {
        // Throws; ourCode can only be changed through _getCode or setValuesFromMap.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theCreated) {
        // All three created setters throw, matching the ourCreated child declared with max = 0.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theCreated, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List theList) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theResourceReferenceDt) {
        // Throws; _setSubject stores the subject reference instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraRequest wrap() {
        // Creates a new CuraRequest around this resource on every call rather than caching one.
        return new CuraRequest(this);
    }

    @Override
    public boolean equals(Object o) {
        // Identity is by id: same reference gives true; otherwise both must be exactly this class,
        // this instance must have a non-empty id, and the ids must be equal. Two instances without
        // ids are therefore equal only when they are the same object.
        if (this == o) {
            return true;
        }
        /**
         * Compare ids only when this has an id
         */
        return !(o == null || getClass() != o.getClass()) && !this.getId().isEmpty() && Objects.equals(getId(), ((CuraRequestFHIR) o).getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal instances have equal ids; an id assigned after the
        // object is put in a hash-based collection changes its hash code there.
        return Objects.hashCode(getId());
    }
}
