/*
 * Models a request task as a custom HAPI FHIR DSTU2 Basic resource, with each task attribute
 * stored as a declared extension child under a fixed URL. Data enters through setValuesFromMap,
 * which reads a parsed map holding top-level keys and an "extension" MultiValuedMap keyed by
 * extension URL, and fills every field from it. Code then reads or edits the fields through
 * underscore accessors that create an empty value on first access. getFieldValuesForSearchParam
 * turns fields into string tokens for search matching and hands dotted nested parameters to the
 * case, diagnosis and waiting-period elements. The overridden Basic accessors throw, and equality
 * and hashing rest only on the resource id.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRequestTaskCaseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestTask;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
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
 * An object holding a task related information for the request
 */
@ResourceDef(id = CuraRequestTaskFHIR.FHIR_ID, name = CuraRequestTaskFHIR.FHIR_NAME, profile = CuraRequestTaskFHIR.FHIR_PROFILE)
@Description(formalDefinition = "An object holding a task related information for the request")
public class CuraRequestTaskFHIR extends Basic implements PatientAware, CuraFhirResource {
    
    // Fixed
    public static final String FHIR_ID = "CuraRequestTask";
    public static final String FHIR_NAME = "Basic"; // type
    /**
     * Besides naming the profile, this string is the code placed in the default ourCode, so
     * changing it also changes the resource-type coding and the tokens searched under FIELD_CODE.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestTask";
    // Fields
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_REQUESTDATE = "requestDate";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_REFERREDFROM = "referredFrom";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
    public static final String FIELD_PRACTITIONEROWNER = "practitionerOwner";
    public static final String FIELD_WAITINGPERIOD = "waitingPeriod";
    /**
     * Its length plus one for the dot is used to strip the "requestTaskCase." prefix from nested
     * search parameters, so the constant must match the prefix in those case labels exactly.
     */
    public static final String FIELD_REQUESTTASKCASE = "requestTaskCase";
    public static final String FIELD_FOR = "for";
    public static final String FIELD_DIAGNOSES = "diagnoses";
    public static final String FIELD_ACTIVITIES = "activities";
    public static final String FIELD_CONDITIONS = "conditions";
    public static final String FIELD_ORGANIZATIONOWNER = "organizationOwner";
    public static final String FIELD_ATTACHMENT = "attachment";
    
    /**
     * Unlike the task fields, subject and code are not extensions: setValuesFromMap reads them
     * from top-level map keys under these names.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CODE = "code";
    
    // Define extension urls
    /**
     * The request type
     */
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/" + FHIR_ID + "/type";
    /**
     * Most extension URLs are built from FHIR_ID, so changing FHIR_ID moves all of these to new
     * URLs, and data stored under the old URLs would no longer match in setValuesFromMap.
     */
    public static final String EXTURL_REQUESTDATE = "http://curafhir.dk/x/" + FHIR_ID + "/requestDate";
    /**
     * Status uses a fixed task-level path rather than one built from FHIR_ID, so it stays the same
     * if FHIR_ID changes.
     */
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/task/status";
    public static final String EXTURL_REQUESTER = "http://curafhir.dk/x/" + FHIR_ID + "/requester";
    public static final String EXTURL_REFERREDFROM = "http://curafhir.dk/x/" + FHIR_ID + "/referredFrom";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/" + FHIR_ID + "/comment";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/" + FHIR_ID + "/reason";
    public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/" + FHIR_ID + "/reasonCompleted";
    public static final String EXTURL_PRACTITIONEROWNER = "http://curafhir.dk/x/" + FHIR_ID + "/practitionerOwner";
    public static final String EXTURL_WAITINGPERIOD = "http://curafhir.dk/x/" + FHIR_ID + "/waitingPeriod";
    public static final String EXTURL_REQUESTTASKCASE = "http://curafhir.dk/x/" + FHIR_ID + "/requestTaskCase";
    public static final String EXTURL_FOR = "http://curafhir.dk/x/" + FHIR_ID + "/for";
    /**
     * Like status, the diagnoses URL is fixed and not built from FHIR_ID.
     */
    public static final String EXTURL_DIAGNOSES = "http://curafhir.dk/x/CuraDiagnosisReason";
    public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/" + FHIR_ID + "/activities";
    public static final String EXTURL_CONDITIONS = "http://curafhir.dk/x/" + FHIR_ID + "/conditions";
    public static final String EXTURL_ORGANIZATIONOWNER = "http://curafhir.dk/x/" + FHIR_ID + "/organizationOwner";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/" + FHIR_ID + "/attachment";
    
    
    /**
     * max and min of zero with no types take the inherited Basic identifier out of the model; the
     * matching getters and setters further down throw instead of exposing it.
     */
    @Child(max = 0, min = 0, name = "identifier", order = -2, type = {})
    @Deprecated
    protected IElement ourIdentifier;
    
    /**
     * Optional single reference, limited to the listed Cura document resource types; it replaces
     * Basic's own subject, whose inherited accessors throw.
     */
    @Child(max = 1, min = 0, name = FIELD_SUBJECT, order = -2, type = {CuraClinicalEmailFHIR.class, CuraReferralFHIR.class, CuraRehabilitationPlanFHIR.class, CuraNotificationOfAdmissionFHIR.class, CuraNotificationOfDischargeFHIR.class, CuraNotificationOfEndedTreatmentFHIR.class, CuraProgressOfCarePlanFHIR.class, CuraReportOfDischargeFHIR.class})
    @Description(shortDefinition = "", formalDefinition = "Identifies the patient, practitioner, device or any other resource that is the \"focus\" of this resource.")
    protected ResourceReferenceDt ourSubject;
    
    /**
     * Removes the inherited author child in the same way as identifier.
     */
    @Child(max = 0, min = 0, name = "author", order = -2, type = {})
    @Deprecated
    protected IElement ourAuthor;
    
    /**
     * Removes the inherited created child; the setCreated variants and getCreated below throw to
     * match.
     */
    @Child(max = 0, min = 0, name = "created", order = -2, type = {})
    @Deprecated
    protected IElement ourCreated;
    
    /**
     * The request type
     */
    @Child(name = FIELD_TYPE, type = {CodeDt.class}, min = 1, max = 1)
    @Description(formalDefinition = "Type of Request Task", shortDefinition = "")
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<RequestType> ourType;
    
    /**
     * Optional timestamp; searched through its string form, not as a parsed date.
     */
    @Child(name = FIELD_REQUESTDATE, type = {DateTimeDt.class}, min = 0, max = 1)
    @Description(formalDefinition = "Request date", shortDefinition = "")
    @Extension(url = EXTURL_REQUESTDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourRequestDate;
    
    /**
     * Required, with its codes bound to the TaskStatus value set through the binder that
     * _getStatus uses when it creates the field.
     */
    @Child(name = FIELD_STATUS, type = {CodeDt.class}, min = 1, max = 1)
    @Description(formalDefinition = "The status of the task", shortDefinition = "")
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<TaskStatus> ourStatus;
    
    /**
     * Required reference that may point to either a practitioner or an external organization.
     */
    @Child(name = FIELD_REQUESTER, min = 1, max = 1, type = {CuraPractitionerFHIR.class, CuraExternalOrganizationFHIR.class})
    @Description(formalDefinition = "Requester of the task", shortDefinition = "")
    @Extension(url = EXTURL_REQUESTER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourRequester;
    
    /**
     * Required single coding; searched as a system|code token like the other codings.
     */
    @Child(name = FIELD_REFERREDFROM, type = {CodingDt.class}, min = 1, max = 1)
    @Description(formalDefinition = "Referred From", shortDefinition = "")
    @Extension(url = EXTURL_REFERREDFROM, definedLocally = false, isModifier = false)
    protected CodingDt ourReferredFrom;
    
    /**
     * Optional free text; search uses its toString form.
     */
    @Child(name = FIELD_COMMENT, type = {StringDt.class}, min = 0, max = 1)
    @Description(formalDefinition = "Comment", shortDefinition = "")
    @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
    protected StringDt ourComment;
    
    /**
     * Optional free-text reason, kept apart from the coded reasonCompleted.
     */
    @Child(name = FIELD_REASON, type = {StringDt.class}, min = 0, max = 1)
    @Description(formalDefinition = "Reason", shortDefinition = "")
    @Extension(url = EXTURL_REASON, definedLocally = false, isModifier = false)
    protected StringDt ourReason;
    
    /**
     * Reason completed
     */
    @Child(name = FIELD_REASONCOMPLETED, type = {CodeDt.class}, min = 0, max = 1)
    @Description(formalDefinition = "Reason completed", shortDefinition = "")
    @Extension(url = EXTURL_REASONCOMPLETED, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ReasonCompleted> ourReasonCompleted;
    
    /**
     * Optional owner; ownership may instead, or also, be held by ourOrganizationOwner.
     */
    @Child(name = FIELD_PRACTITIONEROWNER, min = 0, max = 1, type = {CuraPractitionerFHIR.class})
    @Description(formalDefinition = "The practitioner who owns this request task", shortDefinition = "")
    @Extension(url = EXTURL_PRACTITIONEROWNER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPractitionerOwner;
    
    /**
     * Repeating element: setValuesFromMap passes every value stored under this URL, not only the
     * first, and search delegates to each entry.
     */
    @Child(name = FIELD_WAITINGPERIOD, type = {CuraWaitingPeriodDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(formalDefinition = "If there is a waiting period, the request has been waiting since the start date. If there is an end date, the waiting stopped on that date. Also contains the reason why this request has been waiting. ", shortDefinition = "")
    @Extension(url = EXTURL_WAITINGPERIOD, definedLocally = false, isModifier = false)
    protected List<CuraWaitingPeriodDt> ourWaitingPeriod;
    
    /**
     * Repeating cases; every requestTaskCase.* search parameter fans out over all entries and
     * joins their results.
     */
    @Child(name = FIELD_REQUESTTASKCASE, type = {CuraRequestTaskCaseDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(formalDefinition = "Cases for this task", shortDefinition = "")
    @Extension(url = EXTURL_REQUESTTASKCASE, definedLocally = false, isModifier = false)
    protected List<CuraRequestTaskCaseDt> ourRequestTaskCase;
    
    /**
     * Required citizen reference; it is the one that getPatientReference and setPatientReference
     * read and write for PatientAware.
     */
    @Child(name = FIELD_FOR, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(formalDefinition = "Citizen for this task", shortDefinition = "")
    @Extension(url = EXTURL_FOR, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourFor;
    
    /**
     * Repeating diagnosis reasons, searched per entry through the diagnoses.* parameters.
     */
    @Child(name = FIELD_DIAGNOSES, type = {CuraDiagnosisReasonDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(formalDefinition = "The related diagnoses reason for request", shortDefinition = "")
    @Extension(url = EXTURL_DIAGNOSES, definedLocally = false, isModifier = false)
    protected List<CuraDiagnosisReasonDt> ourDiagnoses;
    
    /**
     * Repeating codings, each giving one or two search tokens.
     */
    @Child(name = FIELD_ACTIVITIES, type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(formalDefinition = "Activities as reason for this request", shortDefinition = "")
    @Extension(url = EXTURL_ACTIVITIES, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourActivities;
    
    /**
     * Repeating codings for functional ability and health, searched the same way as activities.
     */
    @Child(name = FIELD_CONDITIONS, type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(formalDefinition = "Condition (Functional ability and health) as a reason for this request", shortDefinition = "")
    @Extension(url = EXTURL_CONDITIONS, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourConditions;
    
    /**
     * Optional owning organization, alongside the optional practitioner owner.
     */
    @Child(name = FIELD_ORGANIZATIONOWNER, min = 0, max = 1, type = {CuraOrganizationFHIR.class})
    @Description(formalDefinition = "The organization which owns this request task", shortDefinition = "")
    @Extension(url = EXTURL_ORGANIZATIONOWNER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourOrganizationOwner;
    
    /**
     * Repeating attachments; search adds each one's toString form.
     */
    @Child(name = FIELD_ATTACHMENT, min = 0, max = Child.MAX_UNLIMITED, type = {AttachmentDt.class})
    @Description(formalDefinition = "Refers to data content defined in other formats", shortDefinition = "")
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    protected List<AttachmentDt> ourAttachment;
    
    /**
     * Starts out holding one coding built from the value-set system and FHIR_PROFILE as its code,
     * so a new instance already carries its resource-type code; setValuesFromMap later replaces it
     * with the map's value.
     */
    @Child(modifier = true, max = 1, min = 1, name = FIELD_CODE, order = -2, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", formalDefinition = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/vs/cura-basic-resource-type", FHIR_PROFILE);
    
    /**
     * Reports empty only when both the inherited Basic children and every task field are empty; a
     * single populated field is enough to make it return false.
     */
    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            // ourCode counts here, so an instance still holding its default resource-type coding
            // is treated like any other populated field.
            if (ElementUtil.isEmpty(ourType, ourRequestDate, ourStatus, ourRequester, ourReferredFrom, ourComment, ourReason, ourReasonCompleted, ourPractitionerOwner, ourWaitingPeriod, ourRequestTaskCase, ourFor, ourDiagnoses, ourActivities, ourConditions, ourOrganizationOwner, ourAttachment, ourCode, ourSubject)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns populated descendants of the requested type from the same field set used by isEmpty;
     * the removed identifier, author and created children are not included.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourType, ourRequestDate, ourStatus, ourRequester, ourReferredFrom, ourComment, ourReason, ourReasonCompleted, ourPractitionerOwner, ourWaitingPeriod, ourRequestTaskCase, ourFor, ourDiagnoses, ourActivities, ourConditions, ourOrganizationOwner, ourAttachment, ourCode, ourSubject);
    }
    
    /**
     * Each underscore getter follows one pattern: on first access it stores a new empty value, so
     * the returned object is the live field and changes to it show up in the resource.
     */
    public BoundCodeDt<RequestType> _getType() {
        if (ourType == null)
            ourType = new BoundCodeDt<>(RequestType.VALUESET_BINDER);
        return ourType;
    }
    
    /**
     * Each underscore setter stores the given value as is, null included, and returns this for
     * chaining; after a null, the matching getter creates a fresh empty value.
     */
    public CuraRequestTaskFHIR _setType(BoundCodeDt<RequestType> theValue) {
        ourType = theValue;
        return this;
    }
    
    public DateTimeDt _getRequestDate() {
        if (ourRequestDate == null)
            ourRequestDate = new DateTimeDt();
        return ourRequestDate;
    }
    
    public CuraRequestTaskFHIR _setRequestDate(DateTimeDt theValue) {
        ourRequestDate = theValue;
        return this;
    }
    
    /**
     * The new BoundCodeDt gets the TaskStatus binder, so codes set through it map to that value
     * set; a value passed to _setStatus keeps whatever binder it was built with.
     */
    public BoundCodeDt<TaskStatus> _getStatus() {
        if (ourStatus == null)
            ourStatus = new BoundCodeDt<>(TaskStatus.VALUESET_BINDER);
        return ourStatus;
    }
    
    public CuraRequestTaskFHIR _setStatus(BoundCodeDt<TaskStatus> theValue) {
        ourStatus = theValue;
        return this;
    }
    
    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null)
            ourRequester = new ResourceReferenceDt();
        return ourRequester;
    }
    
    public CuraRequestTaskFHIR _setRequester(ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }
    
    public CodingDt _getReferredFrom() {
        if (ourReferredFrom == null)
            ourReferredFrom = new CodingDt();
        return ourReferredFrom;
    }
    
    public CuraRequestTaskFHIR _setReferredFrom(CodingDt theValue) {
        ourReferredFrom = theValue;
        return this;
    }
    
    public StringDt _getComment() {
        if (ourComment == null)
            ourComment = new StringDt();
        return ourComment;
    }
    
    public CuraRequestTaskFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }
    
    public StringDt _getReason() {
        if (ourReason == null)
            ourReason = new StringDt();
        return ourReason;
    }
    
    public CuraRequestTaskFHIR _setReason(StringDt theValue) {
        ourReason = theValue;
        return this;
    }
    
    /**
     * Creates the field with the ReasonCompleted binder when absent, like _getType and _getStatus.
     */
    public BoundCodeDt<ReasonCompleted> _getReasonCompleted() {
        if (ourReasonCompleted == null)
            ourReasonCompleted = new BoundCodeDt<>(ReasonCompleted.VALUESET_BINDER);
        return ourReasonCompleted;
    }
    
    public CuraRequestTaskFHIR _setReasonCompleted(BoundCodeDt<ReasonCompleted> theValue) {
        ourReasonCompleted = theValue;
        return this;
    }
    
    public ResourceReferenceDt _getPractitionerOwner() {
        if (ourPractitionerOwner == null)
            ourPractitionerOwner = new ResourceReferenceDt();
        return ourPractitionerOwner;
    }
    
    public CuraRequestTaskFHIR _setPractitionerOwner(ResourceReferenceDt theValue) {
        ourPractitionerOwner = theValue;
        return this;
    }
    
    /**
     * List getters create and keep an empty ArrayList, so callers can add entries straight to the
     * returned list without calling the setter.
     */
    public List<CuraWaitingPeriodDt> _getWaitingPeriod() {
        if (ourWaitingPeriod == null)
            ourWaitingPeriod = new ArrayList<>();
        return ourWaitingPeriod;
    }
    
    public CuraRequestTaskFHIR _setWaitingPeriod(List<CuraWaitingPeriodDt> theValue) {
        ourWaitingPeriod = theValue;
        return this;
    }
    
    public List<CuraRequestTaskCaseDt> _getRequestTaskCase() {
        if (ourRequestTaskCase == null)
            ourRequestTaskCase = new ArrayList<>();
        return ourRequestTaskCase;
    }
    
    public CuraRequestTaskFHIR _setRequestTaskCase(List<CuraRequestTaskCaseDt> theValue) {
        ourRequestTaskCase = theValue;
        return this;
    }
    
    public ResourceReferenceDt _getFor() {
        if (ourFor == null)
            ourFor = new ResourceReferenceDt();
        return ourFor;
    }
    
    public CuraRequestTaskFHIR _setFor(ResourceReferenceDt theValue) {
        ourFor = theValue;
        return this;
    }
    
    public List<CuraDiagnosisReasonDt> _getDiagnoses() {
        if (ourDiagnoses == null)
            ourDiagnoses = new ArrayList<>();
        return ourDiagnoses;
    }
    
    public CuraRequestTaskFHIR _setDiagnoses(List<CuraDiagnosisReasonDt> theValue) {
        ourDiagnoses = theValue;
        return this;
    }
    
    public List<CodingDt> _getActivities() {
        if (ourActivities == null)
            ourActivities = new ArrayList<>();
        return ourActivities;
    }
    
    public CuraRequestTaskFHIR _setActivities(List<CodingDt> theValue) {
        ourActivities = theValue;
        return this;
    }
    
    public List<CodingDt> _getConditions() {
        if (ourConditions == null)
            ourConditions = new ArrayList<>();
        return ourConditions;
    }
    
    public CuraRequestTaskFHIR _setConditions(List<CodingDt> theValue) {
        ourConditions = theValue;
        return this;
    }
    
    public ResourceReferenceDt _getOrganizationOwner() {
        if (ourOrganizationOwner == null)
            ourOrganizationOwner = new ResourceReferenceDt();
        return ourOrganizationOwner;
    }
    
    public CuraRequestTaskFHIR _setOrganizationOwner(ResourceReferenceDt theValue) {
        ourOrganizationOwner = theValue;
        return this;
    }
    
    public List<AttachmentDt> _getAttachment() {
        if (ourAttachment == null)
            ourAttachment = new ArrayList<>();
        return ourAttachment;
    }
    
    public CuraRequestTaskFHIR _setAttachment(List<AttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }
    
    /**
     * There is no setter for code; if setValuesFromMap leaves ourCode null, this creates an empty
     * concept without the default resource-type coding.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null)
            ourCode = new CodeableConceptDt();
        return ourCode;
    }
    
    /**
     * Preferred entry point for the subject, because the inherited getSubject throws.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null)
            ourSubject = new ResourceReferenceDt();
        return ourSubject;
    }
    
    public CuraRequestTaskFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }
    
    /**
     * Rebuilds the resource from a parsed map: id and contained resources first, then every field,
     * which is overwritten even when its key is missing, then the leftover extensions.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is set before any field, which equals and hashCode then depend on.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are set before the field values are read.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Guards every cast below, because the "extension" entry is only cast to MultiValuedMap
        // when present; if it holds another type, the casts throw ClassCastException.
        boolean hasExtension = valueMap.get("extension") != null;
        
        // Single-valued extensions take only the first value under their URL, so a map holding two
        // type values keeps the first and drops the other; with no extension map or no matching
        // URL, null is passed on.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_TYPE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_TYPE).iterator().next() : null, RequestType.VALUESET_BINDER);
        // Same lookup as the line above, but plain elements go through getValueFromObject with the
        // target class, while coded fields go through the bound-code variant with their binder.
        ourRequestDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_REQUESTDATE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_REQUESTDATE).iterator().next() : null, DateTimeDt.class, this);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_STATUS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_STATUS).iterator().next() : null, TaskStatus.VALUESET_BINDER);
        ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_REQUESTER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_REQUESTER).iterator().next() : null, ResourceReferenceDt.class, this);
        ourReferredFrom = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_REFERREDFROM) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_REFERREDFROM).iterator().next() : null, CodingDt.class, this);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_COMMENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_COMMENT).iterator().next() : null, StringDt.class, this);
        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_REASON) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_REASON).iterator().next() : null, StringDt.class, this);
        ourReasonCompleted = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_REASONCOMPLETED) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_REASONCOMPLETED).iterator().next() : null, ReasonCompleted.VALUESET_BINDER);
        ourPractitionerOwner = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_PRACTITIONEROWNER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_PRACTITIONEROWNER).iterator().next() : null, ResourceReferenceDt.class, this);
        // List fields pass the whole collection stored under the URL rather than its first
        // element, so every waiting period in the map reaches the resulting list.
        ourWaitingPeriod = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_WAITINGPERIOD) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_WAITINGPERIOD) : null, CuraWaitingPeriodDt.class, this);
        ourRequestTaskCase = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_REQUESTTASKCASE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_REQUESTTASKCASE) : null, CuraRequestTaskCaseDt.class, this);
        ourFor = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_FOR) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_FOR).iterator().next() : null, ResourceReferenceDt.class, this);
        ourDiagnoses = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_DIAGNOSES) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_DIAGNOSES) : null, CuraDiagnosisReasonDt.class, this);
        ourActivities = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_ACTIVITIES) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_ACTIVITIES) : null, CodingDt.class, this);
        ourConditions = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_CONDITIONS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_CONDITIONS) : null, CodingDt.class, this);
        ourOrganizationOwner = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_ORGANIZATIONOWNER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_ORGANIZATIONOWNER).iterator().next() : null, ResourceReferenceDt.class, this);
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraRequestTaskFHIR.EXTURL_ATTACHMENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraRequestTaskFHIR.EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);
        // Code may arrive as a single value or a list; for a list only element zero is used, and
        // an empty list makes get(0) throw IndexOutOfBoundsException.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        // Subject follows the same single-or-first-of-list rule as code.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        // Receives the full list of extension URLs this class consumes; a URL added to the class
        // must also be added here alongside its field assignment above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraRequestTaskFHIR.EXTURL_TYPE, CuraRequestTaskFHIR.EXTURL_REQUESTDATE, CuraRequestTaskFHIR.EXTURL_STATUS, CuraRequestTaskFHIR.EXTURL_REQUESTER, CuraRequestTaskFHIR.EXTURL_REFERREDFROM, CuraRequestTaskFHIR.EXTURL_COMMENT, CuraRequestTaskFHIR.EXTURL_REASON, CuraRequestTaskFHIR.EXTURL_REASONCOMPLETED, CuraRequestTaskFHIR.EXTURL_PRACTITIONEROWNER, CuraRequestTaskFHIR.EXTURL_WAITINGPERIOD, CuraRequestTaskFHIR.EXTURL_REQUESTTASKCASE, CuraRequestTaskFHIR.EXTURL_FOR, CuraRequestTaskFHIR.EXTURL_DIAGNOSES, CuraRequestTaskFHIR.EXTURL_ACTIVITIES, CuraRequestTaskFHIR.EXTURL_CONDITIONS, CuraRequestTaskFHIR.EXTURL_ORGANIZATIONOWNER, CuraRequestTaskFHIR.EXTURL_ATTACHMENT), valueMap);
    }
    
    /**
     * Goes through _getFor, so calling this on a task with no citizen creates an empty
     * for-reference as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return _getFor().getReference();
    }
    
    /**
     * Writes into the existing or newly created for-reference, leaving its other parts untouched.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getFor().setReference(id);
    }
    
    // FIELD SEARCH METHODS - for searching
    
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Collects string tokens for one search parameter; an unknown parameter falls through the
        // switch and yields an empty list.
        List<String> retVal = new ArrayList<>();
        List<CodingDt> codingDts;
        switch (searchParam) {
            // Every coding of the code concept gives a token; a null ourCode gives none.
            case FIELD_CODE:
                if (ourCode != null) {
                    codingDts = ourCode.getCoding();
                    for (CodingDt codingDt : codingDts) {
                        String system = codingDt.getSystem();
                        // A coding with system S and code C gives "S|C"; with no system, string
                        // concatenation gives "null|C" here, and the next line also adds "|C".
                        retVal.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            retVal.add("|" + codingDt.getCode());
                        }
                    }
                }
                
                break;
            // Reference-valued fields contribute the reference's string value, or nothing once the
            // final cleanup removes a null.
            case FIELD_SUBJECT:
                
                if (ourSubject != null) {
                    retVal.add(ourSubject.getReference().getValue());
                }
                
                break;
            // Matches the resource id and is added only when the id is not empty.
            case "_id":
                if (!getId().isEmpty()) {
                    retVal.add(getId().getValue());
                }
                break;
            // Bound codes contribute their raw code string.
            case FIELD_TYPE:
                if (ourType != null) {
                    retVal.add(ourType.getValue());
                }
                break;
            case FIELD_REQUESTDATE:
                // Uses the element's string form, so matching runs on the serialized date text
                // with its stored precision.
                if (ourRequestDate != null) {
                    retVal.add(ourRequestDate.getValueAsString());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    retVal.add(ourStatus.getValue());
                }
                break;
            case FIELD_REQUESTER:
                if (ourRequester != null) {
                    retVal.add(ourRequester.getReference().getValue());
                }
                break;
            // Same token rule as the code codings, for the one referredFrom coding: system "S" and
            // code "C" gives "S|C", and a missing system gives "null|C" plus "|C".
            case FIELD_REFERREDFROM:
                if (ourReferredFrom != null) {
                    String system = ourReferredFrom.getSystem();
                    retVal.add(system + "|" + ourReferredFrom.getCode());
                    if (system == null) {
                        retVal.add("|" + ourReferredFrom.getCode());
                    }
                }
                break;
            case FIELD_COMMENT:
                // toString of the StringDt is taken as the search value.
                if (ourComment != null) {
                    retVal.add(ourComment.toString());
                }
                break;
            case FIELD_REASON:
                if (ourReason != null) {
                    retVal.add(ourReason.toString());
                }
                break;
            case FIELD_REASONCOMPLETED:
                if (ourReasonCompleted != null) {
                    retVal.add(ourReasonCompleted.getValue());
                }
                break;
            case FIELD_PRACTITIONEROWNER:
                if (ourPractitionerOwner != null) {
                    retVal.add(ourPractitionerOwner.getReference().getValue());
                }
                break;
            case FIELD_ORGANIZATIONOWNER:
                if (ourOrganizationOwner != null) {
                    retVal.add(ourOrganizationOwner.getReference().getValue());
                }
                break;
            case FIELD_FOR:
                if (ourFor != null) {
                    retVal.add(ourFor.getReference().getValue());
                }
                break;
            case FIELD_ACTIVITIES:
                if (ourActivities != null) {
                    for (CodingDt coding : ourActivities) {
                        String system = coding.getSystem();
                        retVal.add(system + "|" + coding.getCode());
                        if (system == null) {
                            retVal.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_CONDITIONS:
                if (ourConditions != null) {
                    for (CodingDt condition : ourConditions) {
                        String system = condition.getSystem();
                        retVal.add(system + "|" + condition.getCode());
                        if (system == null) {
                            retVal.add("|" + condition.getCode());
                        }
                    }
                }
                break;
            // Every nested case parameter shares one branch; each case element answers for the
            // shortened name.
            case "requestTaskCase.statusCustom":
            case "requestTaskCase.reasonCompleted":
            case "requestTaskCase.waitingListInformation.startDate":
            case "requestTaskCase.timeCreated":
            case "requestTaskCase.waitingListInformation.endDate":
            case "requestTaskCase.status":
            case "requestTaskCase.waitingListInformation.priority":
            case "requestTaskCase.waitingListInformation.waitingFromDate":
            case "requestTaskCase.waitingListInformation.payingPromiseReceived":
            case "requestTaskCase.waitingListInformation.approvalDate":
            case "requestTaskCase.waitingListInformation.payingPromiseRequired":
            case "requestTaskCase.waitingListInformation.attachment":
            case "requestTaskCase.practitioner":
            case "requestTaskCase.comment":
            case "requestTaskCase.waitingPeriod.period":
            case "requestTaskCase.waitingPeriod.reason":
            case "requestTaskCase.waitingListInformation.deadline":
            case "requestTaskCase.waitingListInformation.waitingListStatus":
            case "requestTaskCase.organization":
            case "requestTaskCase.caseType":
            case "requestTaskCase.residenceRequest":
            case "requestTaskCase.waitingListInformation.waitingPlace":
                if (ourRequestTaskCase != null) {
                    // Strips 16 characters, the 15 of "requestTaskCase" plus the dot, so
                    // "requestTaskCase.waitingPeriod.reason" reaches each case as
                    // "waitingPeriod.reason", and the results from all cases are joined.
                    for (CuraRequestTaskCaseDt curas : ourRequestTaskCase) {
                        // strip the "requestTaskCase." prefix before delegating
                        retVal.addAll(curas.getFieldValuesForSearchParam(searchParam.substring(FIELD_REQUESTTASKCASE.length() + 1)));
                    }
                }
                
                break;
            // Nested diagnosis parameters are shortened by 10 characters, "diagnoses" plus the
            // dot, so "diagnoses.code" reaches each entry as "code".
            case "diagnoses.code":
            case "diagnoses.dateRecorded":
            case "diagnoses.status":
            case "diagnoses.endDate":
            case "diagnoses.source":
                if (ourDiagnoses != null) {
                    for (CuraDiagnosisReasonDt curadiagnosisreasonEnableDt : ourDiagnoses) {
                        retVal.addAll(curadiagnosisreasonEnableDt.getFieldValuesForSearchParam(searchParam.substring(FIELD_DIAGNOSES.length() + 1)));
                    }
                    
                }
                
                break;
            // Top-level waiting periods, as opposed to the per-case ones above; the 14-character
            // prefix is removed, so "waitingPeriod.period" becomes "period".
            case "waitingPeriod.period":
            case "waitingPeriod.reason":
                if (ourWaitingPeriod != null) {
                    for (CuraWaitingPeriodDt waitingPeriodDt : ourWaitingPeriod) {
                        retVal.addAll(waitingPeriodDt.getFieldValuesForSearchParam(searchParam.substring(FIELD_WAITINGPERIOD.length() + 1)));
                    }
                }
                
                break;
            // Each attachment is added in its toString form.
            case FIELD_ATTACHMENT:
                if (ourAttachment != null) {
                    for (AttachmentDt attachment : ourAttachment) {
                        retVal.add(attachment.toString());
                    }
                }
                break;
        }
        // Removes every null, literal "null" and empty string from the results, including values
        // from nested elements; composite tokens such as "null|C" contain more than "null" and so
        // are kept.
        retVal.removeAll(Arrays.asList(null, "null", ""));
        return retVal;
    }
    
    /**
     * The inherited code accessors are blocked; _getCode reads the field this class actually
     * serializes.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * Identifier access is blocked to match the removed identifier child.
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
    
    /**
     * Author is blocked to match the removed author child.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * Inherited subject access throws; use _getSubject and _setSubject, which work on the subject
     * child declared in this class.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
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
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * The created setters and getters all throw, matching the removed created child.
     */
    @Deprecated
    @Override
    public Basic setCreated(DateDt theCreated) {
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
    public Basic setIdentifier(List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theSubject) {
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
    
    /**
     * Gives back a new wrapper around this resource on every call.
     */
    @Override
    public CuraRequestTask wrap() {
        return new CuraRequestTask(this);
    }
    
    /**
     * Identity rests only on the resource id: two instances of the exact class with equal
     * non-empty ids are equal whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // With an empty id an instance equals only itself, so two new unsaved tasks never compare
        // equal even if their fields match.
        if (getId().isEmpty()) {
            return false;
        }
        CuraRequestTaskFHIR that = (CuraRequestTaskFHIR) o;
        // Compares the ids through IdDt equality.
        return Objects.equals(getId(), that.getId());
    }
    
    /**
     * Hashes the id alone, matching equals; changing the id of an instance while it sits in a
     * hash-based set or map moves its bucket, so do not change ids while stored that way.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
