/*
 * Models a care home task as a HAPI FHIR DSTU2 Basic resource with a profile, holding the task
 * data in typed fields that HAPI serializes as extensions under the URLs declared below. Callers
 * read and write those fields through the lazily creating _get and _set accessors, because the
 * overrides of Basic's code, identifier, subject, author and created accessors throw
 * UnsupportedOperationException. setValuesFromMap fills the id, the contained resources and all 25
 * data fields from a generic map whose "extension" entry is keyed by extension URL.
 * getFieldValuesForSearchParam turns one field into strings for matching, and equality and hashing
 * rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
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
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Tailored resource for the CuraCareHomeTask profile, based on resource Basic.
 */
@ResourceDef(
        name = "Basic",
        id = "CuraCareHomeTask",
        profile = "http://curafhir.dk/p/CuraCareHomeTask"
)
@Description(
        value = "Represents a task that some professional should complete for a given citizen, a task is related to a CareHome organization. "
                + "Also this type of tasks is used for Acute and Extra visits."
)
public class CuraCareHomeTaskFHIR extends Basic implements CuraFhirResource, com.privivio.cura.services.api.resources.fhir.PatientAware {

    /**
     * Resource name, profile id and profile URL; these match the values written in the ResourceDef
     * annotation above, and nothing ties the two together, so a change to one must be made to the
     * other by hand.
     */
    public static final String FHIR_NAME = "Basic";

    public static final String FHIR_ID = "CuraCareHomeTask";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCareHomeTask";

    /**
     * Element names used in the Child annotations below; identifier, code and subject also serve
     * as top-level map keys in setValuesFromMap. The switch in getFieldValuesForSearchParam uses
     * string literals rather than these constants, so renaming a constant does not rename its
     * search key.
     */
    public static final String FIELD_ACTUALSTARTDATE = "actualStartDate";

    public static final String FIELD_ACTUALENDDATE = "actualEndDate";

    public static final String FIELD_TASKSTATUS = "taskStatus";

    public static final String FIELD_COMMENT = "comment";

    public static final String FIELD_ORIGINALSTARTDATE = "originalStartDate";

    public static final String FIELD_ORIGINALENDDATE = "originalEndDate";

    public static final String FIELD_PROCEDUREREQUEST = "procedureRequest";

    public static final String FIELD_DELEGATED = "delegated";

    public static final String FIELD_MINIMUMCOMPETENCY = "minimumCompetency";

    public static final String FIELD_COMPETENCY = "competency";

    public static final String FIELD_PERFORMER = "performer";

    public static final String FIELD_PERFORMEDDATE = "performedDate";

    public static final String FIELD_EVERYDAYTASK = "everyDayTask";

    public static final String FIELD_SUPPLIER = "supplier";

    public static final String FIELD_REASONNOTPERFORMED = "reasonNotPerformed";

    public static final String FIELD_KIND = "kind";

    public static final String FIELD_ACTIVITIES = "activities";

    public static final String FIELD_DURATION = "duration";

    public static final String FIELD_OWNER = "owner";

    public static final String FIELD_PREVIOUSOWNER = "previousOwner";

    public static final String FIELD_MEETINGFORM = "meetingForm";

    public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";

    /**
     * identifier, code and subject are Basic's own elements rather than extensions, so they have
     * no extension URL and are read from top-level map keys.
     */
    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_SUBJECT = "subject";

    /**
     * Extension URLs, one per task field; each serves as the url of the matching Extension
     * annotation, as the key looked up in the extension map by setValuesFromMap, and as one entry
     * in the known-URL list passed to handleUnknownExtensions.
     */
    public static final String EXTURL_ACTUALSTARTDATE = "http://curafhir.dk/x/CuraCareHomeTask/actualStartDate";

    public static final String EXTURL_ACTUALENDDATE = "http://curafhir.dk/x/CuraCareHomeTask/actualEndDate";

    public static final String EXTURL_TASKSTATUS = "http://curafhir.dk/x/CuraCareHomeTask/taskStatus";

    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraCareHomeTask/comment";

    public static final String EXTURL_ORIGINALSTARTDATE = "http://curafhir.dk/x/CuraCareHomeTask/originalStartDate";

    public static final String EXTURL_ORIGINALENDDATE = "http://curafhir.dk/x/CuraCareHomeTask/originalEndDate";

    public static final String EXTURL_PROCEDUREREQUEST = "http://curafhir.dk/x/CuraCareHomeTask/procedureRequest";

    public static final String EXTURL_DELEGATED = "http://curafhir.dk/x/CuraCareHomeTask/delegated";

    public static final String EXTURL_MINIMUMCOMPETENCY = "http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency";

    public static final String EXTURL_COMPETENCY = "http://curafhir.dk/x/CuraCareHomeTask/competency";

    public static final String EXTURL_PERFORMER = "http://curafhir.dk/x/CuraCareHomeTask/performer";

    public static final String EXTURL_PERFORMEDDATE = "http://curafhir.dk/x/CuraCareHomeTask/performedDate";

    public static final String EXTURL_EVERYDAYTASK = "http://curafhir.dk/x/CuraCareHomeTask/everyDayTask";

    public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraCareHomeTask/supplier";

    public static final String EXTURL_REASONNOTPERFORMED = "http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed";

    public static final String EXTURL_KIND = "http://curafhir.dk/x/CuraCareHomeTask/kind";

    public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/CuraCareHomeTask/activities";

    public static final String EXTURL_DURATION = "http://curafhir.dk/x/CuraCareHomeTask/duration";

    public static final String EXTURL_OWNER = "http://curafhir.dk/x/CuraCareHomeTask/owner";

    public static final String EXTURL_PREVIOUSOWNER = "http://curafhir.dk/x/CuraCareHomeTask/previousOwner";

    public static final String EXTURL_MEETINGFORM = "http://curafhir.dk/x/CuraCareHomeTask/meetingForm";

    public static final String EXTURL_VIDEOMEETINGLINK = "http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink";

    /**
     * HAPI uses order -2 to replace the parent's element of the same name; with max 0, Basic's
     * created element is allowed no occurrences in this profile, and the Basic created accessors
     * below throw.
     */
    @SuppressWarnings("unused")
    @Deprecated
    @Child(
            name = "created",
            min = 0,
            max = 0,
            order = -2
    )
    protected IElement ourCreated;

    /**
     * Replaces Basic's author element in the same way, allowing no occurrences; getAuthor and
     * setAuthor throw.
     */
    @SuppressWarnings("unused")
    @Deprecated
    @Child(
            name = "author",
            min = 0,
            max = 0,
            order = -2
    )
    protected IElement ourAuthor;

    /**
     * Optional dateTime written as an ordinary extension (isModifier false) under
     * EXTURL_ACTUALSTARTDATE rather than as a core Basic element.
     */
    @Description(
            shortDefinition = "",
            value = "Actual start date for the task that might be selected by the user."
    )
    @Child(
            name = FIELD_ACTUALSTARTDATE,
            min = 0,
            max = 1,
            type = DateTimeDt.class
    )
    @Extension(
            url = EXTURL_ACTUALSTARTDATE,
            isModifier = false,
            definedLocally = false
    )
    protected DateTimeDt ourActualStartDate;

    /**
     * The code imposes no ordering between this value and ourActualStartDate; each is read, stored
     * and searched on its own.
     */
    @Description(
            shortDefinition = "",
            value = "Actual end date for the task that might be selected by the user."
    )
    @Child(
            name = FIELD_ACTUALENDDATE,
            min = 0,
            max = 1,
            type = DateTimeDt.class
    )
    @Extension(
            url = EXTURL_ACTUALENDDATE,
            isModifier = false,
            definedLocally = false
    )
    protected DateTimeDt ourActualEndDate;

    /**
     * Required status (min 1), declared as CodeDt in the annotation but held as a BoundCodeDt,
     * which is a CodeDt tied to the CareHomeTaskStatus value set through its VALUESET_BINDER.
     */
    @Description(
            shortDefinition = "",
            value = "Status of the task"
    )
    @Child(
            name = FIELD_TASKSTATUS,
            min = 1,
            max = 1,
            type = CodeDt.class
    )
    @Extension(
            url = EXTURL_TASKSTATUS,
            isModifier = false,
            definedLocally = false
    )
    protected BoundCodeDt<CareHomeTaskStatus> ourTaskStatus;

    /**
     * Optional free text; for search it is turned into a string with toString rather than
     * getValueAsString.
     */
    @Description(
            shortDefinition = "",
            value = "Additional comments about the task"
    )
    @Child(
            name = FIELD_COMMENT,
            min = 0,
            max = 1,
            type = StringDt.class
    )
    @Extension(
            url = EXTURL_COMMENT,
            isModifier = false,
            definedLocally = false
    )
    protected StringDt ourComment;

    /**
     * Kept apart from ourActualStartDate, so the computed start and the user-chosen start can both
     * be held at once; search exposes them under separate keys.
     */
    @Description(
            shortDefinition = "",
            value = "Original start date for the task, the date was calculated by a care home task roll out algorithm."
    )
    @Child(
            name = FIELD_ORIGINALSTARTDATE,
            min = 0,
            max = 1,
            type = DateTimeDt.class
    )
    @Extension(
            url = EXTURL_ORIGINALSTARTDATE,
            isModifier = false,
            definedLocally = false
    )
    protected DateTimeDt ourOriginalStartDate;

    /**
     * End counterpart of ourOriginalStartDate, stored and searched independently of
     * ourActualEndDate.
     */
    @Description(
            shortDefinition = "",
            value = "Original end date for the task, the date was calculated by a care home task roll out algorithm."
    )
    @Child(
            name = FIELD_ORIGINALENDDATE,
            min = 0,
            max = 1,
            type = DateTimeDt.class
    )
    @Extension(
            url = EXTURL_ORIGINALENDDATE,
            isModifier = false,
            definedLocally = false
    )
    protected DateTimeDt ourOriginalEndDate;

    /**
     * The Child type names the target resource class, while the field itself holds only a
     * ResourceReferenceDt; setValuesFromMap converts the map value straight into that reference
     * type.
     */
    @Description(
            shortDefinition = "",
            value = "The reference to activity plan that generated this care home task."
    )
    @Child(
            name = FIELD_PROCEDUREREQUEST,
            min = 0,
            max = 1,
            type = CuraPlannedProcedureRequestFHIR.class
    )
    @Extension(
            url = EXTURL_PROCEDUREREQUEST,
            isModifier = false,
            definedLocally = false
    )
    protected ResourceReferenceDt ourProcedureRequest;

    /**
     * Optional boolean; for search it becomes the getValueAsString text, for example "true".
     */
    @Description(
            shortDefinition = "",
            value = "Is this distribution to a supplier legally a delegation of responsibility."
    )
    @Child(
            name = FIELD_DELEGATED,
            min = 0,
            max = 1,
            type = BooleanDt.class
    )
    @Extension(
            url = EXTURL_DELEGATED,
            isModifier = false,
            definedLocally = false
    )
    protected BooleanDt ourDelegated;

    /**
     * Optional code bound to ActivityCompetenceLevelValueSet; it shares that value set with
     * ourCompetency but has its own URL, map key and search key.
     */
    @Description(
            shortDefinition = "",
            value = "The minimum competency level for performing this activity if it is delegated."
    )
    @Child(
            name = FIELD_MINIMUMCOMPETENCY,
            min = 0,
            max = 1,
            type = CodeDt.class
    )
    @Extension(
            url = EXTURL_MINIMUMCOMPETENCY,
            isModifier = false,
            definedLocally = false
    )
    protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourMinimumCompetency;

    /**
     * Uses the same value set as ourMinimumCompetency but is a separate object, stored under
     * EXTURL_COMPETENCY and searched under "competency".
     */
    @Description(
            shortDefinition = "",
            value = "The minimum competency level for performing this activity."
    )
    @Child(
            name = FIELD_COMPETENCY,
            min = 0,
            max = 1,
            type = CodeDt.class
    )
    @Extension(
            url = EXTURL_COMPETENCY,
            isModifier = false,
            definedLocally = false
    )
    protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourCompetency;

    /**
     * Single optional practitioner reference, as opposed to the unbounded ourOwner list.
     */
    @Description(
            shortDefinition = "",
            value = "Practitioner which actually completed the task"
    )
    @Child(
            name = FIELD_PERFORMER,
            min = 0,
            max = 1,
            type = CuraPractitionerFHIR.class
    )
    @Extension(
            url = EXTURL_PERFORMER,
            isModifier = false,
            definedLocally = false
    )
    protected ResourceReferenceDt ourPerformer;

    /**
     * Optional dateTime; search emits its getValueAsString form.
     */
    @Description(
            shortDefinition = "",
            value = "Time of marking the task as completed"
    )
    @Child(
            name = FIELD_PERFORMEDDATE,
            min = 0,
            max = 1,
            type = DateTimeDt.class
    )
    @Extension(
            url = EXTURL_PERFORMEDDATE,
            isModifier = false,
            definedLocally = false
    )
    protected DateTimeDt ourPerformedDate;

    /**
     * Required (min 1) in the model, yet setValuesFromMap treats it like the optional
     * single-valued extensions: it calls the size check with a limit of 1 and passes null when the
     * URL is absent.
     */
    @Description(
            shortDefinition = "",
            value = "Is this task repeated every day"
    )
    @Child(
            name = FIELD_EVERYDAYTASK,
            min = 1,
            max = 1,
            type = BooleanDt.class
    )
    @Extension(
            url = EXTURL_EVERYDAYTASK,
            isModifier = false,
            definedLocally = false
    )
    protected BooleanDt ourEveryDayTask;

    /**
     * Required (min 1) reference whose target type is CuraOrganizationFHIR.
     */
    @Description(
            shortDefinition = "",
            value = "What organisation is the supplier of the task"
    )
    @Child(
            name = FIELD_SUPPLIER,
            min = 1,
            max = 1,
            type = CuraOrganizationFHIR.class
    )
    @Extension(
            url = EXTURL_SUPPLIER,
            isModifier = false,
            definedLocally = false
    )
    protected ResourceReferenceDt ourSupplier;

    /**
     * Single optional Coding; search joins its system and code with a bar, the same way it handles
     * the code and activities elements.
     */
    @Description(
            shortDefinition = "",
            value = "If this task is cancelled (see status field), register a reason here"
    )
    @Child(
            name = FIELD_REASONNOTPERFORMED,
            min = 0,
            max = 1,
            type = CodingDt.class
    )
    @Extension(
            url = EXTURL_REASONNOTPERFORMED,
            isModifier = false,
            definedLocally = false
    )
    protected CodingDt ourReasonNotPerformed;

    /**
     * Required (min 1) code bound to CareHomeTaskKind through its VALUESET_BINDER.
     */
    @Description(
            shortDefinition = "",
            value = "CareHomeTask type (acute/extra/care home task)"
    )
    @Child(
            name = FIELD_KIND,
            min = 1,
            max = 1,
            type = CodeDt.class
    )
    @Extension(
            url = EXTURL_KIND,
            isModifier = false,
            definedLocally = false
    )
    protected BoundCodeDt<CareHomeTaskKind> ourKind;

    /**
     * Unbounded Coding list; setValuesFromMap passes every value under its URL at once and makes
     * no size check for it.
     */
    @Description(
            shortDefinition = "",
            value = "List of activity codes for acute/extra visit"
    )
    @Child(
            name = FIELD_ACTIVITIES,
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = CodingDt.class
    )
    @Extension(
            url = EXTURL_ACTIVITIES,
            isModifier = false,
            definedLocally = false
    )
    protected List<CodingDt> ourActivities;

    /**
     * Optional integer; search emits the number as text, so 30 becomes "30".
     */
    @Description(
            shortDefinition = "",
            value = "Duration in minutes of acute/extra visit"
    )
    @Child(
            name = FIELD_DURATION,
            min = 0,
            max = 1,
            type = IntegerDt.class
    )
    @Extension(
            url = EXTURL_DURATION,
            isModifier = false,
            definedLocally = false
    )
    protected IntegerDt ourDuration;

    /**
     * Unbounded list of practitioner references, read and searched like ourActivities: every entry
     * is taken, and search emits one reference value per entry.
     */
    @Description(
            shortDefinition = "",
            value = "Practitioner which was assigned to acute/extra visit"
    )
    @Child(
            name = FIELD_OWNER,
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = CuraPractitionerFHIR.class
    )
    @Extension(
            url = EXTURL_OWNER,
            isModifier = false,
            definedLocally = false
    )
    protected List<ResourceReferenceDt> ourOwner;

    /**
     * Single optional practitioner reference kept separate from ourOwner; no method in this class
     * moves a reference from one to the other.
     */
    @Description(
            shortDefinition = "",
            value = "Practitioner which was previously assigned to acute/extra visit"
    )
    @Child(
            name = FIELD_PREVIOUSOWNER,
            min = 0,
            max = 1,
            type = CuraPractitionerFHIR.class
    )
    @Extension(
            url = EXTURL_PREVIOUSOWNER,
            isModifier = false,
            definedLocally = false
    )
    protected ResourceReferenceDt ourPreviousOwner;

    /**
     * Optional code bound to AppointmentMeetingForm through its VALUESET_BINDER.
     */
    @Description(
            shortDefinition = "",
            value = "Meeting form for the appointment"
    )
    @Child(
            name = FIELD_MEETINGFORM,
            min = 0,
            max = 1,
            type = CodeDt.class
    )
    @Extension(
            url = EXTURL_MEETINGFORM,
            isModifier = false,
            definedLocally = false
    )
    protected BoundCodeDt<AppointmentMeetingForm> ourMeetingForm;

    /**
     * Optional string that is still read from the map, counted by isEmpty and searchable like the
     * other fields.
     */
    @Description(
            shortDefinition = "",
            value = "Deprecated - we generate an adhoc meeting link when a user tries to join. Video meeting links should not be stored on the resources."
    )
    @Child(
            name = FIELD_VIDEOMEETINGLINK,
            min = 0,
            max = 1,
            type = StringDt.class
    )
    @Extension(
            url = EXTURL_VIDEOMEETINGLINK,
            isModifier = false,
            definedLocally = false
    )
    protected StringDt ourVideoMeetingLink;

    /**
     * Replaces Basic's identifier element (order -2) with a list stored here; the inherited
     * identifier accessors throw, so use _getIdentifier and _setIdentifier instead.
     */
    @Description(
            shortDefinition = "",
            value = "Identifier assigned to the resource for business purposes, outside the context of FHIR"
    )
    @Child(
            name = FIELD_IDENTIFIER,
            min = 0,
            max = Child.MAX_UNLIMITED,
            order = -2,
            type = IdentifierDt.class
    )
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Replaces Basic's required code element and stays marked as a modifier; Basic's getCode and
     * setCode throw, so go through _getCode and _setCode.
     */
    @Description(
            shortDefinition = "",
            value = "Identifies the 'type' of resource - equivalent to the resource name for other resources."
    )
    @Child(
            name = FIELD_CODE,
            min = 1,
            max = 1,
            order = -2,
            modifier = true,
            type = CodeableConceptDt.class
    )
    protected CodeableConceptDt ourCode;

    /**
     * Replaces Basic's subject with a reference typed to CuraCitizenFHIR; getPatientReference and
     * setPatientReference also read and write this field.
     */
    @Description(
            shortDefinition = "",
            value = "Identifies the patient, practitioner, device or any other resource that is the \"focus\" of this resource."
    )
    @Child(
            name = FIELD_SUBJECT,
            min = 0,
            max = 1,
            order = -2,
            type = CuraCitizenFHIR.class
    )
    protected ResourceReferenceDt ourSubject;

    /**
     * True only when Basic's own elements and all 25 data fields here are empty;
     * ElementUtil.isEmpty counts null fields and empty elements as empty, so a field created by a
     * _get accessor but never given a value does not make the resource non-empty.
     */
    @SuppressWarnings("unchecked")
    public boolean isEmpty() {

        return super.isEmpty()
                && ElementUtil.isEmpty(ourActualStartDate, ourActualEndDate, ourTaskStatus, ourComment, ourOriginalStartDate,
                ourOriginalEndDate, ourProcedureRequest, ourDelegated, ourMinimumCompetency, ourCompetency, ourPerformer,
                ourPerformedDate, ourEveryDayTask, ourSupplier, ourReasonNotPerformed, ourKind, ourActivities, ourDuration,
                ourOwner, ourPreviousOwner, ourMeetingForm, ourVideoMeetingLink, ourIdentifier, ourCode, ourSubject);
    }

    /**
     * Gathers populated elements of the requested type from the fields declared here, not from
     * Basic's; the argument list matches the one in isEmpty, so a new field must be added to both.
     */
    @SuppressWarnings("unchecked")
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {

        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourActualStartDate, ourActualEndDate, ourTaskStatus, ourComment,
                ourOriginalStartDate, ourOriginalEndDate, ourProcedureRequest, ourDelegated, ourMinimumCompetency, ourCompetency,
                ourPerformer, ourPerformedDate, ourEveryDayTask, ourSupplier, ourReasonNotPerformed, ourKind, ourActivities,
                ourDuration, ourOwner, ourPreviousOwner, ourMeetingForm, ourVideoMeetingLink, ourIdentifier, ourCode, ourSubject);
    }

    /**
     * Gets the value(s) Actual start date for the task that might be selected by the user. (actualStartDate) creating it if
     * it does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getActualStartDate() {
        // Once this getter runs, the field is non-null, so the null check for it in
        // getFieldValuesForSearchParam passes even if no date was ever set.
        if (ourActualStartDate == null) {
            ourActualStartDate = new DateTimeDt();
        }
        return ourActualStartDate;
    }

    /**
     * Sets the value(s) for actualStartDate ()
     */
    public CuraCareHomeTaskFHIR _setActualStartDate(final DateTimeDt theValue) {
        // Accepts null, which clears the field; the next _getActualStartDate call then creates a
        // fresh, empty DateTimeDt.
        ourActualStartDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) Actual end date for the task that might be selected by the user. (actualEndDate) creating it if it
     * does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getActualEndDate() {
        if (ourActualEndDate == null) {
            ourActualEndDate = new DateTimeDt();
        }
        return ourActualEndDate;
    }

    /**
     * Sets the value(s) for actualEndDate ()
     */
    public CuraCareHomeTaskFHIR _setActualEndDate(final DateTimeDt theValue) {
        ourActualEndDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) Status of the task (taskStatus) creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<CareHomeTaskStatus> _getTaskStatus() {
        if (ourTaskStatus == null) {
            // A new BoundCodeDt must be given the value set binder so that its code stays tied to
            // CareHomeTaskStatus; the other bound-code getters do the same with their own binders.
            ourTaskStatus = new BoundCodeDt<>(CareHomeTaskStatus.VALUESET_BINDER);
        }
        return ourTaskStatus;
    }

    /**
     * Sets the value(s) for taskStatus ()
     */
    public CuraCareHomeTaskFHIR _setTaskStatus(final BoundCodeDt<CareHomeTaskStatus> theValue) {
        ourTaskStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) Additional comments about the task (comment) creating it if it does not exist. Will not return
     * <code>null</code>.
     */
    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    /**
     * Sets the value(s) for comment ()
     */
    public CuraCareHomeTaskFHIR _setComment(final StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    /**
     * Gets the value(s) Original start date for the task, the date was calculated by a care home task roll out algorithm.
     * (originalStartDate) creating it if it does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getOriginalStartDate() {
        if (ourOriginalStartDate == null) {
            ourOriginalStartDate = new DateTimeDt();
        }
        return ourOriginalStartDate;
    }

    /**
     * Sets the value(s) for originalStartDate ()
     */
    public CuraCareHomeTaskFHIR _setOriginalStartDate(final DateTimeDt theValue) {
        ourOriginalStartDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) Original end date for the task, the date was calculated by a care home task roll out algorithm.
     * (originalEndDate) creating it if it does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getOriginalEndDate() {
        if (ourOriginalEndDate == null) {
            ourOriginalEndDate = new DateTimeDt();
        }
        return ourOriginalEndDate;
    }

    /**
     * Sets the value(s) for originalEndDate ()
     */
    public CuraCareHomeTaskFHIR _setOriginalEndDate(final DateTimeDt theValue) {
        ourOriginalEndDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) The reference to activity plan that generated this care home task. (procedureRequest) creating it if
     * it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getProcedureRequest() {
        if (ourProcedureRequest == null) {
            // Creates an empty reference with no target; getFieldValuesForSearchParam would then
            // read its null reference value, which the final filter removes.
            ourProcedureRequest = new ResourceReferenceDt();
        }
        return ourProcedureRequest;
    }

    /**
     * Sets the value(s) for procedureRequest ()
     */
    public CuraCareHomeTaskFHIR _setProcedureRequest(final ResourceReferenceDt theValue) {
        ourProcedureRequest = theValue;
        return this;
    }

    /**
     * Gets the value(s) Is this distribution to a supplier legally a delegation of responsibility. (delegated) creating it if
     * it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getDelegated() {
        if (ourDelegated == null) {
            ourDelegated = new BooleanDt();
        }
        return ourDelegated;
    }

    /**
     * Sets the value(s) for delegated ()
     */
    public CuraCareHomeTaskFHIR _setDelegated(final BooleanDt theValue) {
        ourDelegated = theValue;
        return this;
    }

    /**
     * Gets the value(s) The minimum competency level for performing this activity if it is delegated. (minimumCompetency)
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCompetenceLevelValueSet> _getMinimumCompetency() {
        if (ourMinimumCompetency == null) {
            // Both competency getters use ActivityCompetenceLevelValueSet's binder, but each
            // creates and keeps its own BoundCodeDt.
            ourMinimumCompetency = new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
        }
        return ourMinimumCompetency;
    }

    /**
     * Sets the value(s) for minimumCompetency ()
     */
    public CuraCareHomeTaskFHIR _setMinimumCompetency(final BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
        ourMinimumCompetency = theValue;
        return this;
    }

    /**
     * Gets the value(s) The minimum competency level for performing this activity. (competency) creating it if it does not
     * exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCompetenceLevelValueSet> _getCompetency() {
        if (ourCompetency == null) {
            ourCompetency = new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
        }
        return ourCompetency;
    }

    /**
     * Sets the value(s) for competency ()
     */
    public CuraCareHomeTaskFHIR _setCompetency(final BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
        ourCompetency = theValue;
        return this;
    }

    /**
     * Gets the value(s) Practitioner which actually completed the task (performer) creating it if it does not exist. Will not
     * return <code>null</code>.
     */
    public ResourceReferenceDt _getPerformer() {
        if (ourPerformer == null) {
            ourPerformer = new ResourceReferenceDt();
        }
        return ourPerformer;
    }

    /**
     * Sets the value(s) for performer ()
     */
    public CuraCareHomeTaskFHIR _setPerformer(final ResourceReferenceDt theValue) {
        ourPerformer = theValue;
        return this;
    }

    /**
     * Gets the value(s) Time of marking the task as completed (performedDate) creating it if it does not exist. Will not
     * return <code>null</code>.
     */
    public DateTimeDt _getPerformedDate() {
        if (ourPerformedDate == null) {
            ourPerformedDate = new DateTimeDt();
        }
        return ourPerformedDate;
    }

    /**
     * Sets the value(s) for performedDate ()
     */
    public CuraCareHomeTaskFHIR _setPerformedDate(final DateTimeDt theValue) {
        ourPerformedDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) Is this task repeated every day (everyDayTask) creating it if it does not exist. Will not return
     * <code>null</code>.
     */
    public BooleanDt _getEveryDayTask() {
        if (ourEveryDayTask == null) {
            ourEveryDayTask = new BooleanDt();
        }
        return ourEveryDayTask;
    }

    /**
     * Sets the value(s) for everyDayTask ()
     */
    public CuraCareHomeTaskFHIR _setEveryDayTask(final BooleanDt theValue) {
        ourEveryDayTask = theValue;
        return this;
    }

    /**
     * Gets the value(s) What organisation is the supplier of the task (supplier) creating it if it does not exist. Will not
     * return <code>null</code>.
     */
    public ResourceReferenceDt _getSupplier() {
        if (ourSupplier == null) {
            // Supplier is required by the model; this lazy creation only yields an empty
            // reference, and the caller must still set a target on it.
            ourSupplier = new ResourceReferenceDt();
        }
        return ourSupplier;
    }

    /**
     * Sets the value(s) for supplier ()
     */
    public CuraCareHomeTaskFHIR _setSupplier(final ResourceReferenceDt theValue) {
        ourSupplier = theValue;
        return this;
    }

    /**
     * Gets the value(s) If this task is cancelled (see status field), register a reason here (reasonNotPerformed) creating it
     * if it does not exist. Will not return <code>null</code>.
     */
    public CodingDt _getReasonNotPerformed() {
        if (ourReasonNotPerformed == null) {
            ourReasonNotPerformed = new CodingDt();
        }
        return ourReasonNotPerformed;
    }

    /**
     * Sets the value(s) for reasonNotPerformed ()
     */
    public CuraCareHomeTaskFHIR _setReasonNotPerformed(final CodingDt theValue) {
        ourReasonNotPerformed = theValue;
        return this;
    }

    /**
     * Gets the value(s) CareHomeTask type (acute/extra/care home task) (kind) creating it if it does not exist. Will not
     * return <code>null</code>.
     */
    public BoundCodeDt<CareHomeTaskKind> _getKind() {
        if (ourKind == null) {
            ourKind = new BoundCodeDt<>(CareHomeTaskKind.VALUESET_BINDER);
        }
        return ourKind;
    }

    /**
     * Sets the value(s) for kind ()
     */
    public CuraCareHomeTaskFHIR _setKind(final BoundCodeDt<CareHomeTaskKind> theValue) {
        ourKind = theValue;
        return this;
    }

    /**
     * Gets the value(s) List of activity codes for acute/extra visit (activities) creating it if it does not exist. Will not
     * return <code>null</code>.
     */
    public List<CodingDt> _getActivities() {
        if (ourActivities == null) {
            // The list created here is stored in the field, so items the caller adds to the
            // returned list become part of the resource.
            ourActivities = new ArrayList<>();
        }
        return ourActivities;
    }

    /**
     * Sets the value(s) for activities ()
     */
    public CuraCareHomeTaskFHIR _setActivities(final List<CodingDt> theValue) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up in
        // the resource.
        ourActivities = theValue;
        return this;
    }

    /**
     * Gets the value(s) Duration in minutes of acute/extra visit (duration) creating it if it does not exist. Will not return
     * <code>null</code>.
     */
    public IntegerDt _getDuration() {
        if (ourDuration == null) {
            ourDuration = new IntegerDt();
        }
        return ourDuration;
    }

    /**
     * Sets the value(s) for duration ()
     */
    public CuraCareHomeTaskFHIR _setDuration(final IntegerDt theValue) {
        ourDuration = theValue;
        return this;
    }

    /**
     * Gets the value(s) Practitioner which was assigned to acute/extra visit (owner) creating it if it does not exist. Will
     * not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getOwner() {
        if (ourOwner == null) {
            // Same on-demand list as for activities; the owner search case iterates this list.
            ourOwner = new ArrayList<>();
        }
        return ourOwner;
    }

    /**
     * Sets the value(s) for owner ()
     */
    public CuraCareHomeTaskFHIR _setOwner(final List<ResourceReferenceDt> theValue) {
        ourOwner = theValue;
        return this;
    }

    /**
     * Gets the value(s) Practitioner which was previously assigned to acute/extra visit (previousOwner) creating it if it
     * does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getPreviousOwner() {
        if (ourPreviousOwner == null) {
            ourPreviousOwner = new ResourceReferenceDt();
        }
        return ourPreviousOwner;
    }

    /**
     * Sets the value(s) for previousOwner ()
     */
    public CuraCareHomeTaskFHIR _setPreviousOwner(final ResourceReferenceDt theValue) {
        ourPreviousOwner = theValue;
        return this;
    }

    /**
     * Gets the value(s) Meeting form for the appointment (meetingForm) creating it if it does not exist. Will not return
     * <code>null</code>.
     */
    public BoundCodeDt<AppointmentMeetingForm> _getMeetingForm() {
        if (ourMeetingForm == null) {
            ourMeetingForm = new BoundCodeDt<>(AppointmentMeetingForm.VALUESET_BINDER);
        }
        return ourMeetingForm;
    }

    /**
     * Sets the value(s) for meetingForm ()
     */
    public CuraCareHomeTaskFHIR _setMeetingForm(final BoundCodeDt<AppointmentMeetingForm> theValue) {
        ourMeetingForm = theValue;
        return this;
    }

    /**
     * Gets the value(s) Deprecated - we generate an adhoc meeting link when a user tries to join. Video meeting links should
     * not be stored on the resources. (videoMeetingLink) creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getVideoMeetingLink() {
        if (ourVideoMeetingLink == null) {
            ourVideoMeetingLink = new StringDt();
        }
        return ourVideoMeetingLink;
    }

    /**
     * Sets the value(s) for videoMeetingLink ()
     */
    public CuraCareHomeTaskFHIR _setVideoMeetingLink(final StringDt theValue) {
        ourVideoMeetingLink = theValue;
        return this;
    }

    /**
     * Gets the value(s) Identifier assigned to the resource for business purposes, outside the context of FHIR (identifier)
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            // Identifiers are added through the returned list, because Basic's addIdentifier
            // methods throw here.
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Sets the value(s) for identifier ()
     */
    public CuraCareHomeTaskFHIR _setIdentifier(final List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value(s) Identifies the 'type' of resource - equivalent to the resource name for other resources. (code)
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            // Creates the code on first use; Basic's getCode throws, so this getter and _setCode
            // are the only ways this class reaches the element.
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Sets the value(s) for code ()
     */
    public CuraCareHomeTaskFHIR _setCode(final CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Gets the value(s) Identifies the patient, practitioner, device or any other resource that is the "focus" of this
     * resource. (subject) creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            // getPatientReference also calls this getter, so a patient lookup on a task that had
            // no subject leaves an empty subject reference behind.
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the value(s) for subject ()
     */
    public CuraCareHomeTaskFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Fills the id, the contained resources and all 25 data fields from a generic map. Top-level
     * keys hold Basic elements, and the "extension" key holds a MultiValuedMap from extension URL
     * to values. For each single-valued extension, validateMaxSizeOfList is called on the URL's
     * collection with a limit of 1, then the first value, or null if the URL is absent, goes to a
     * ValueFromObjectUtil converter; list-valued extensions pass their whole collection. Each
     * field is reassigned on every call, whatever it held before.
     */
    @SuppressWarnings("unused")
    public void setValuesFromMap(final Map<String, Object> valueMap) {

        // Id and contained resources are set before any field, and each getValueFromObject
        // converter below receives this resource as its last argument, so they are already in
        // place when it runs.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Checked once; without an "extension" entry, every ternary below yields null, so each
        // validation call and each extension converter receives null.
        final boolean containsExtensions = valueMap.get("extension") != null;

        // The size check gets the whole collection for the URL with a limit of 1; the conversion
        // that follows reads only its first item. For example, two values under
        // EXTURL_ACTUALSTARTDATE send a two-item collection here, while one value sends that value
        // on to the DateTimeDt converter.
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTUALSTARTDATE) :
                        null, EXTURL_ACTUALSTARTDATE, 1);
        // containsKey guards iterator().next(): a commons-collections MultiValuedMap returns an
        // empty collection for an absent key, and next() on it would throw NoSuchElementException.
        ourActualStartDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                        .containsKey(EXTURL_ACTUALSTARTDATE) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                        .get(EXTURL_ACTUALSTARTDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTUALENDDATE) :
                        null, EXTURL_ACTUALENDDATE, 1);
        ourActualEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ACTUALENDDATE) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTUALENDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TASKSTATUS) :
                        null, EXTURL_TASKSTATUS, 1);
        // Bound codes go through getValueFromObjectInBoundCode, which takes the value set binder
        // instead of a target class and receives neither valueMap nor this resource.
        ourTaskStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .containsKey(EXTURL_TASKSTATUS) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .get(EXTURL_TASKSTATUS)).iterator().next() : null, CareHomeTaskStatus.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT) : null,
                EXTURL_COMMENT, 1);
        // The comment is converted to StringDt; the same single-value path serves every primitive
        // field below.
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_COMMENT) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT)).iterator()
                                .next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORIGINALSTARTDATE) :
                        null, EXTURL_ORIGINALSTARTDATE, 1);
        ourOriginalStartDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ORIGINALSTARTDATE) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORIGINALSTARTDATE))
                                .iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORIGINALENDDATE) :
                        null, EXTURL_ORIGINALENDDATE, 1);
        ourOriginalEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ORIGINALENDDATE) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORIGINALENDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROCEDUREREQUEST) :
                        null, EXTURL_PROCEDUREREQUEST, 1);
        // References are converted to plain ResourceReferenceDt; the
        // CuraPlannedProcedureRequestFHIR type from the Child annotation is not passed to the
        // converter.
        ourProcedureRequest = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PROCEDUREREQUEST) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROCEDUREREQUEST))
                                .iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELEGATED) : null,
                EXTURL_DELEGATED, 1);
        ourDelegated = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DELEGATED) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELEGATED)).iterator()
                                .next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MINIMUMCOMPETENCY) :
                        null, EXTURL_MINIMUMCOMPETENCY, 1);
        // Same bound-code path as the task status, using ActivityCompetenceLevelValueSet's binder;
        // ourCompetency below uses that binder too.
        ourMinimumCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensions && ((MultiValuedMap<String, Object>) valueMap
                .get("extension")).containsKey(EXTURL_MINIMUMCOMPETENCY) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap
                .get("extension")).get(EXTURL_MINIMUMCOMPETENCY)).iterator().next() : null,
                ActivityCompetenceLevelValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMPETENCY) : null,
                EXTURL_COMPETENCY, 1);
        ourCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .containsKey(EXTURL_COMPETENCY) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .get(EXTURL_COMPETENCY)).iterator().next() : null, ActivityCompetenceLevelValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERFORMER) : null,
                EXTURL_PERFORMER, 1);
        // Performer and supplier are single references and use the same first-value conversion as
        // procedureRequest.
        ourPerformer = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PERFORMER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERFORMER)).iterator()
                                .next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERFORMEDDATE) :
                        null, EXTURL_PERFORMEDDATE, 1);
        ourPerformedDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PERFORMEDDATE) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERFORMEDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_EVERYDAYTASK) :
                        null, EXTURL_EVERYDAYTASK, 1);
        // Even though everyDayTask is required by the model, an absent URL still passes null here,
        // just as it does for the optional fields.
        ourEveryDayTask = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_EVERYDAYTASK) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_EVERYDAYTASK))
                                .iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER) : null,
                EXTURL_SUPPLIER, 1);
        ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUPPLIER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER)).iterator()
                                .next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASONNOTPERFORMED) :
                        null, EXTURL_REASONNOTPERFORMED, 1);
        // The reason is converted as a single CodingDt, the only single Coding-typed extension in
        // this class.
        ourReasonNotPerformed = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REASONNOTPERFORMED) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                .get(EXTURL_REASONNOTPERFORMED)).iterator().next() : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_KIND) : null,
                EXTURL_KIND, 1);
        // The kind code goes through the bound-code path with CareHomeTaskKind's binder.
        ourKind = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .containsKey(EXTURL_KIND) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .get(EXTURL_KIND)).iterator().next() : null, CareHomeTaskKind.VALUESET_BINDER);

        // No size check here: the whole collection under the URL, or null when the URL is absent,
        // goes to getValueFromObjectInList, in keeping with the unbounded Child max.
        ourActivities = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ACTIVITIES) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTIVITIES) : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DURATION) : null,
                EXTURL_DURATION, 1);
        // Duration is converted to IntegerDt from the first value under its URL.
        ourDuration = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DURATION) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DURATION)).iterator()
                                .next() : null, IntegerDt.class, this);

        // Owner is read the same way as activities, as a list of ResourceReferenceDt with no size
        // limit.
        ourOwner = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_OWNER) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_OWNER) : null, ResourceReferenceDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PREVIOUSOWNER) :
                        null, EXTURL_PREVIOUSOWNER, 1);
        ourPreviousOwner = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PREVIOUSOWNER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PREVIOUSOWNER))
                                .iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MEETINGFORM) : null,
                EXTURL_MEETINGFORM, 1);
        // Meeting form uses the bound-code path with AppointmentMeetingForm's binder.
        ourMeetingForm = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .containsKey(EXTURL_MEETINGFORM) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                .get(EXTURL_MEETINGFORM)).iterator().next() : null, AppointmentMeetingForm.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VIDEOMEETINGLINK) :
                        null, EXTURL_VIDEOMEETINGLINK, 1);
        ourVideoMeetingLink = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_VIDEOMEETINGLINK) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VIDEOMEETINGLINK))
                                .iterator().next() : null, StringDt.class, this);

        // Identifier is a Basic element, so it comes from the top-level "identifier" key, and its
        // raw value is passed without the containsKey guard or size check used for extensions.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Code may arrive either as a single object or as a list; a list is size-checked with a
        // limit of 1, and then element 0 is used. For example, a one-item list yields that item,
        // while a bare map is passed on unchanged.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ?
                ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // Subject follows the same single-or-list rule as code and is converted to a
        // ResourceReferenceDt.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ?
                ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Receives this resource twice, the raw map, and all 22 extension URLs read above; the
        // list mirrors the EXTURL constants one for one, so any new extension URL belongs here as
        // well.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_ACTUALSTARTDATE, EXTURL_ACTUALENDDATE, EXTURL_TASKSTATUS, EXTURL_COMMENT, EXTURL_ORIGINALSTARTDATE,
                        EXTURL_ORIGINALENDDATE, EXTURL_PROCEDUREREQUEST, EXTURL_DELEGATED, EXTURL_MINIMUMCOMPETENCY, EXTURL_COMPETENCY,
                        EXTURL_PERFORMER, EXTURL_PERFORMEDDATE, EXTURL_EVERYDAYTASK, EXTURL_SUPPLIER, EXTURL_REASONNOTPERFORMED,
                        EXTURL_KIND, EXTURL_ACTIVITIES, EXTURL_DURATION, EXTURL_OWNER, EXTURL_PREVIOUSOWNER, EXTURL_MEETINGFORM,
                        EXTURL_VIDEOMEETINGLINK), valueMap);
    }

    /**
     * Gets the value from the reference property of the subject property the referenced value should always only be a
     * patient
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so even a read leaves an empty subject reference on a task
        // that had none.
        return _getSubject().getReference();
    }

    /**
     * Sets the patient reference
     */
    @Override
    public void setPatientReference(final IdDt id) {
        // Writes into the existing or newly created subject reference instead of replacing
        // ourSubject, so any other data on that reference is kept.
        _getSubject().setReference(id);
    }

    /**
     * Collects the values of this resource that match the given search parameter; null, "null" and empty values are left
     * out.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {

        // Cases read only fields that are already non-null and never call the _get accessors, so a
        // search does not create fields as a side effect.
        final List<String> values = new ArrayList<String>();

        // Parameter names are matched exactly and case-sensitively; any unknown name falls to
        // default and returns an empty list.
        switch (searchParam) {
            case "_id":

                // Guards a resource without an id value; a set id is added exactly as
                // getId().getValue() returns it.
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;

            case "code":

                if (ourCode != null) {
                    for (final CodingDt coding : ourCode.getCoding()) {
                        // Each coding adds system|code; when the system is null, string
                        // concatenation writes the text "null" for it, and a bare |code form is
                        // added as well. For example, no system and code A give "null|A" and "|A",
                        // while system S and code A give only "S|A".
                        values.add(coding.getSystem() + '|' + coding.getCode());
                        if (coding.getSystem() == null) {
                            values.add('|' + coding.getCode());
                        }
                    }
                }
                break;

            case "identifier":

                if (ourIdentifier != null) {
                    for (final IdentifierDt identifier : ourIdentifier) {
                        // Identifiers give only system|value, with no bare-value form; a null
                        // system or value becomes the text "null" inside the joined string.
                        values.add(identifier.getSystem() + "|" + identifier.getValue());
                    }
                }
                break;

            // "subject" and "patient" are aliases and are both answered from ourSubject.
            case "subject":
            case "patient":

                if (ourSubject != null) {
                    // Adds the raw reference value; a subject with no reference yields null, which
                    // the final filter removes.
                    values.add(ourSubject.getReference().getValue());
                }
                break;

            case "actualStartDate":

                if (ourActualStartDate != null) {
                    // Dates come out in the string form kept by DateTimeDt, so matching against
                    // them is textual.
                    values.add(ourActualStartDate.getValueAsString());
                }
                break;

            case "actualEndDate":

                if (ourActualEndDate != null) {
                    values.add(ourActualEndDate.getValueAsString());
                }
                break;

            case "taskStatus":

                if (ourTaskStatus != null) {
                    // Bound codes contribute their code string from getValue, without a system
                    // part.
                    values.add(ourTaskStatus.getValue());
                }
                break;

            case "comment":

                if (ourComment != null) {
                    // toString is used here, whereas dates, booleans and numbers use
                    // getValueAsString.
                    values.add(ourComment.toString());
                }
                break;

            case "originalStartDate":

                if (ourOriginalStartDate != null) {
                    values.add(ourOriginalStartDate.getValueAsString());
                }
                break;

            case "originalEndDate":

                if (ourOriginalEndDate != null) {
                    values.add(ourOriginalEndDate.getValueAsString());
                }
                break;

            case "procedureRequest":

                if (ourProcedureRequest != null) {
                    // References contribute only their reference value, as for subject, performer,
                    // supplier and the owners.
                    values.add(ourProcedureRequest.getReference().getValue());
                }
                break;

            case "delegated":

                if (ourDelegated != null) {
                    values.add(ourDelegated.getValueAsString());
                }
                break;

            case "minimumCompetency":

                if (ourMinimumCompetency != null) {
                    // minimumCompetency and competency are answered from separate fields even
                    // though both use the same value set.
                    values.add(ourMinimumCompetency.getValue());
                }
                break;

            case "competency":

                if (ourCompetency != null) {
                    values.add(ourCompetency.getValue());
                }
                break;

            case "performer":

                if (ourPerformer != null) {
                    values.add(ourPerformer.getReference().getValue());
                }
                break;

            case "performedDate":

                if (ourPerformedDate != null) {
                    values.add(ourPerformedDate.getValueAsString());
                }
                break;

            case "everyDayTask":

                if (ourEveryDayTask != null) {
                    // The boolean becomes "true" or "false" through getValueAsString.
                    values.add(ourEveryDayTask.getValueAsString());
                }
                break;

            case "supplier":

                if (ourSupplier != null) {
                    values.add(ourSupplier.getReference().getValue());
                }
                break;

            case "reasonNotPerformed":

                if (ourReasonNotPerformed != null) {
                    // The system is read once and reused; the pairing follows the code case, so
                    // system S and code C give "S|C", and a missing system adds "null|C" and "|C".
                    final String system = ourReasonNotPerformed.getSystem();
                    values.add(system + '|' + ourReasonNotPerformed.getCode());
                    if (system == null) {
                        values.add('|' + ourReasonNotPerformed.getCode());
                    }
                }
                break;

            case "kind":

                if (ourKind != null) {
                    values.add(ourKind.getValue());
                }
                break;

            case "activities":

                if (ourActivities != null) {
                    // Every activity coding contributes its pair of forms in list order, so a list
                    // of three codings with systems yields three strings.
                    for (final CodingDt coding : ourActivities) {
                        values.add(coding.getSystem() + '|' + coding.getCode());
                        if (coding.getSystem() == null) {
                            values.add('|' + coding.getCode());
                        }
                    }
                }
                break;

            case "duration":

                if (ourDuration != null) {
                    // The integer value becomes its decimal text, so 45 becomes "45".
                    values.add(ourDuration.getValueAsString());
                }
                break;

            case "owner":

                if (ourOwner != null) {
                    // One value per owner reference in list order; duplicate references give
                    // duplicate strings, because only null, "null" and empty strings are removed.
                    for (final ResourceReferenceDt ownerRef : ourOwner) {
                        values.add(ownerRef.getReference().getValue());
                    }
                }
                break;

            case "previousOwner":

                if (ourPreviousOwner != null) {
                    values.add(ourPreviousOwner.getReference().getValue());
                }
                break;

            case "meetingForm":

                if (ourMeetingForm != null) {
                    values.add(ourMeetingForm.getValue());
                }
                break;

            case "videoMeetingLink":

                if (ourVideoMeetingLink != null) {
                    // Like comment, the link is turned into text with toString.
                    values.add(ourVideoMeetingLink.toString());
                }
                break;

            default:
                break;
        }

        // Removes every occurrence of null, the literal "null" and the empty string, so a field
        // whose value comes out null contributes nothing; combined strings such as "null|A" do not
        // match and stay.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Code lives in ourCode, which replaces the parent element, so read it with _getCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        // Identifiers live in ourIdentifier; add them through the list that _getIdentifier
        // returns.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        // There is no first-rep helper for ourIdentifier; take the first element of
        // _getIdentifier() instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        // Author is given max 0 by ourAuthor, so this profile has no author to read.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // Subject lives in ourSubject; use _getSubject or getPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theIdentifier theIdentifier
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic addIdentifier(final IdentifierDt theIdentifier) {
        // Same block as the no-argument addIdentifier; add to _getIdentifier() instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theAuthor theAuthor
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setAuthor(final ResourceReferenceDt theAuthor) {
        // No author can be set, because ourAuthor allows zero occurrences.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theCode theCode
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setCode(final CodeableConceptDt theCode) {
        // Set the code through _setCode, which stores it in ourCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theCreated theCreated
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setCreated(final DateDt theCreated) {
        // Created is given max 0 by ourCreated, so every created setter and getter here throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theCreated   theCreated
     * @param thePrecision thePrecision
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setCreated(final Date theCreated, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theCreated theCreated
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(final Date theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theIdentifier theIdentifier
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setIdentifier(final List theIdentifier) {
        // The raw-typed List parameter matches the inherited signature; use _setIdentifier with a
        // List of IdentifierDt instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @param theSubject theSubject
     * @deprecated
     */
    @Deprecated
    @Override
    public Basic setSubject(final ResourceReferenceDt theSubject) {
        // Use _setSubject or setPatientReference, both of which write ourSubject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported by this resource; always throws UnsupportedOperationException.
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Like the other blocked accessors, this one throws; identifiers are held in ourIdentifier and
     * read with _getIdentifier.
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @return a wrapped instance of CuraCareHomeTask
     * @see com.privivio.cura.services.api.resources.fhir.CuraFhirResource#wrap()
     */
    @Override
    public CuraCareHomeTask wrap() {
        // The wrapper is handed this instance itself, not a copy, so changes made through it
        // affect this resource.
        return new CuraCareHomeTask(this);
    }

    /**
     * Equality depends only on the exact runtime class and the id; a task with an empty id equals
     * only itself, even when compared with another task that also has no id.
     */
    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        CuraCareHomeTaskFHIR that = (CuraCareHomeTaskFHIR) o;
        // Compares the two IdDt values using IdDt's own equals.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id alone, consistent with equals; if the id of a task held in a hash-based
     * collection changes, the task stays filed under its old hash.
     */
    @Override
    public int hashCode() {

        return Objects.hashCode(getId());
    }
}
