/*
 * Flattens one CuraSimpleTask into a serializable row for the task overview table. mapDTO copies
 * the common task fields, then fills subType, description, deadline urgency and failure details
 * according to the task type, using the loaded subject resource. A missing citizen, managing
 * organization or owner is replaced with placeholder values shown as a dash. A later switch
 * overrides subType for the requisition and aid purchase types, and two private helpers build the
 * deadline subtype text and the urgency.
 */
package com.privivio.cura.client.core.domain.tasks.taskoverview.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TaskOverviewCitizenDTO;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskUtil;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineUrgency;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TaskOverviewRowDTO implements Serializable {

    /**
     * Resource key passed to ResourceManager to get the localized subType for tasks of type
     * AID_REQUISITION_WITHOUT_DELIVERY_DATE.
     */
    private static final String AID_REQUISITION_WITHOUT_DELIVERY_DATE_SUB_DESCRIPTION = "task_aid_requisition_without_delivery_date_sub_description";

    public FHIRId id;
    public TaskType taskType;
    public String subType;
    public String failureDetails;
    public FHIRId subjectId;
    public TaskOverviewCitizenDTO citizenDTO;
    public String managingOrganizationName;
    public PractitionerNameDTO practitionerNameDTO;
    public Date deadline;
    /**
     * Stays null unless it is computed for followup or deadline tasks while the matching setting
     * flag is on.
     */
    public DeadlineUrgency deadlineUrgency;
    public TaskStatus taskStatus;
    public String description;
    public Date dateCreated;
    public Date dateUpdated;
    public UserRole userRole;
    public RehabilitationPlanSubTypeValueSet rehabilitationPlanSubType;
    public List<CodeDTO<PractitionerRole>> practitionerRoles;
    public boolean isImportantTask;
    /**
     * Set from TaskUtil.isRoutineTask in mapDTO.
     */
    private boolean isRoutineTask;
    /** Organization-ID of the CuraSimpleTask. */
    public String taskOrganizationId;
    /**
     * Both Medcom flags are set only when the subject is a Medcom hospital notification; otherwise
     * they stay false.
     */
    private boolean isCorrectedMedcomMessage;
    private boolean isCancelledMedcomMessage;

    /**
     * Placeholder text shown for a missing citizen, managing organization or owner.
     */
    private static String EMPTY = "-";

    public static TaskOverviewRowDTO mapDTO(CuraSimpleTask task, CitizenAdmissionFlagModel citizenAdmissionFlagModel, ResourceManager resourceManager, boolean isDeadlineSystemSettingEnabled, boolean isDeadlineValuesOnFollowupTasksEnabled) {
        TaskOverviewRowDTO taskOverviewRowDTO = new TaskOverviewRowDTO();
        taskOverviewRowDTO.id = new FHIRId(task.getId());
        // Stores the instants of the task's timestamp getters as plain Date values for the table.
        taskOverviewRowDTO.dateCreated = task.getClientCreateOrServerCreateTimestamp().getInstant();
        taskOverviewRowDTO.dateUpdated = task.getClientUpdateOrServerUpdatedTimestamp().getInstant();
        taskOverviewRowDTO.deadline = task.getDeadline();
        taskOverviewRowDTO.taskType = task.getType();
        taskOverviewRowDTO.taskStatus = task.getStatus();
        taskOverviewRowDTO.userRole = task.getUserRole();
        taskOverviewRowDTO.isImportantTask = TaskUtil.isImportantTask(task);
        taskOverviewRowDTO.isRoutineTask = TaskUtil.isRoutineTask(task);

        // Subject-based fields are filled only when the task has a subject reference; otherwise
        // subType, description, failureDetails and deadlineUrgency stay null unless the later
        // switch sets subType.
        if(!task.getSubject().isEmpty()) {
            taskOverviewRowDTO.subjectId = new FHIRId(task.getSubject().getId());
            if(task.getType() == TaskType.INCOMING_COMMUNICATION) {
                IncomingCommunicationModel incomingCommunicationModel = new IncomingCommunicationModel(task.getSubject().getResource());
                // Starts with the communication type name; for a hospital notification it is
                // replaced below by the more specific notification type.
                taskOverviewRowDTO.subType = incomingCommunicationModel.getCommunicationType().name();
                if(incomingCommunicationModel.getIncomingCommunication() instanceof CuraRehabilitationPlan) {
                    CuraRehabilitationPlan rehabilitationPlan = (CuraRehabilitationPlan)(incomingCommunicationModel.getIncomingCommunication());
                    // Only generalized rehabilitation plans expose their subtype; other plan types
                    // leave rehabilitationPlanSubType null.
                    if (rehabilitationPlan.getType() == RehabilitationPlanTypeValueSet.GENERALIZED) {
                        taskOverviewRowDTO.rehabilitationPlanSubType = rehabilitationPlan.getSubType();
                    }
                }

                if (incomingCommunicationModel.isMedcomHospitalNotification()) {
                    taskOverviewRowDTO.subType = incomingCommunicationModel.getHospitalNotificationType().name();
                    taskOverviewRowDTO.isCancelledMedcomMessage = incomingCommunicationModel.isCancelled();
                    taskOverviewRowDTO.isCorrectedMedcomMessage = incomingCommunicationModel.isCorrection();
                }

            } else if(task.getType() == TaskType.CASE_WORK_FOLLOW_UP || task.getType() == TaskType.OBSERVATION_FOLLOWUP) {
                // The subject resource is cast to CuraDynamicObservation, so a followup task whose
                // subject has another type fails here with ClassCastException. The observation
                // title becomes the subType.
                DynamicObservation dynamicObservation = new DynamicObservation((CuraDynamicObservation)task.getSubject().getResource(), null);
                taskOverviewRowDTO.subType = dynamicObservation.getTitle();
                // The urgency needs a deadline to convert, and it is computed only when the
                // followup deadline setting is on.
                if(task.getDeadline() != null && isDeadlineValuesOnFollowupTasksEnabled){
                    taskOverviewRowDTO.deadlineUrgency = calculateDeadlineUrgency(task);
                }
                taskOverviewRowDTO.description = task.getDescription();

            } else if(task.getType() == TaskType.DEADLINE) {
                // When the deadline system setting is off, deadline tasks get neither a subType
                // nor an urgency, but they still carry their description.
                if(isDeadlineSystemSettingEnabled)
                {
                    taskOverviewRowDTO.subType = getSubtypeForDeadlineTypeTask(task);
                    taskOverviewRowDTO.deadlineUrgency = calculateDeadlineUrgency(task);
                }
                taskOverviewRowDTO.description = task.getDescription();
            }  else if(task.getType() == TaskType.FAILED_COMMUNICATION) {
                // Tests the subject resource against each forward-message type in turn and takes
                // its status details as the failure reason. A subject of none of these types
                // leaves subType and failureDetails null.
                if(task.getSubject().getResource()  instanceof CuraForwardReferral) {
                    taskOverviewRowDTO.subType = GenericCommunicationType.FORWARD_REFERRAL.name();
                    taskOverviewRowDTO.failureDetails = ((CuraForwardReferral) task.getSubject().getResource()).getStatusDetails();
                } else if(task.getSubject().getResource() instanceof CuraForwardMunicipalityReferral) {
                    taskOverviewRowDTO.subType = GenericCommunicationType.FORWARD_MUNICIPALITY_REFERRAL.name();
                    taskOverviewRowDTO.failureDetails = ((CuraForwardMunicipalityReferral) task.getSubject().getResource()).getStatusDetails();
                } else if(task.getSubject().getResource() instanceof CuraForwardEmergencyMunicipalityReferral) {
                    taskOverviewRowDTO.subType = GenericCommunicationType.FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL.name();
                    taskOverviewRowDTO.failureDetails = ((CuraForwardEmergencyMunicipalityReferral) task.getSubject().getResource()).getStatusDetails();
                } else if(task.getSubject().getResource() instanceof CuraForwardRehabilitationPlan) {
                    taskOverviewRowDTO.subType = GenericCommunicationType.FORWARD_REHABILITATION_PLAN.name();
                    taskOverviewRowDTO.failureDetails = ((CuraForwardRehabilitationPlan) task.getSubject().getResource()).getStatusDetails();
                } else if(task.getSubject().getResource() instanceof MedcomFs3DataExchangeSetLetterRequest) {
                    taskOverviewRowDTO.subType = GenericCommunicationType.FS3_DATA_EXCHANGE_SET_LETTER.name();
                    taskOverviewRowDTO.failureDetails = ((MedcomFs3DataExchangeSetLetterRequest) task.getSubject().getResource()).getStatusDetails();
                }
            }
        }

        if(!task.getCitizen().isEmpty()) {
            // The citizen reference must have its resource loaded as a CuraCitizen; the admission
            // flag model may be null.
            taskOverviewRowDTO.citizenDTO = TaskOverviewCitizenDTO.map(task.getCitizen().getResource(CuraCitizen.class), citizenAdmissionFlagModel);
        } else {
            // The placeholder citizen means citizenDTO is set on every row, with dashes in place
            // of null text fields.
            TaskOverviewCitizenDTO empty = new TaskOverviewCitizenDTO();
            empty.givenName = EMPTY;
            empty.identification = EMPTY;
            empty.streetName = EMPTY;
            empty.postalCode = EMPTY;
            empty.hasRPN = false;
            empty.isDeceased = false;
            taskOverviewRowDTO.citizenDTO = empty;
        }

        if(!task.getManagingOrganization().isEmpty()) {
            // Reads the name from the organization resource loaded with the task.
            taskOverviewRowDTO.managingOrganizationName = task.getManagingOrganization().getResource(CuraOrganization.class).getName();
        } else {
            taskOverviewRowDTO.managingOrganizationName = EMPTY;
        }

        if(!task.getOwner().isEmpty()) {
            taskOverviewRowDTO.practitionerNameDTO = PractitionerNameDTO.mapDTO(task.getOwner().getResource(CuraPractitioner.class));
        } else {
            // For a task without an owner, an otherwise empty PractitionerNameDTO holding only the
            // dash name stands in.
            taskOverviewRowDTO.practitionerNameDTO = new PractitionerNameDTO();
            taskOverviewRowDTO.practitionerNameDTO.name = EMPTY;
        }

        // Runs after the subject branch, so for the listed types it replaces any subType that was
        // set earlier.
        switch (task.getType()) {
            case FAILED_REQUISITION_FOR_CITIZEN:
            case FAILED_REQUISITION_FOR_LOCATION:
            case AID_REMINDER_TASK:
            case AID_REQUISITION_REJECTED:
                // These task types show the task description itself as the subType.
                taskOverviewRowDTO.subType = task.getDescription();
                break;
            case AID_REQUISITION_WITHOUT_DELIVERY_DATE:
                taskOverviewRowDTO.subType = resourceManager.getResource(AID_REQUISITION_WITHOUT_DELIVERY_DATE_SUB_DESCRIPTION);
                break;
            case AID_PURCHASE_MINIMUM_STOCK:
            case AID_PURCHASE_NEW_PURCHASE:
            case AID_PURCHASE_FOLLOW_UP:
                // Prefixes the description with the localized name of the task type, looked up by
                // the type code, which gives text of the form '<type name>: <description>'.
                taskOverviewRowDTO.subType = resourceManager.getResource(task.getType().getCode()) + ": "
                        + task.getDescription();
                break;
            default:
                break;
        }

        // The raw List cast lets the practitioner role list be passed to CodeDTO.mapDTOs without
        // matching generic types.
        taskOverviewRowDTO.practitionerRoles = CodeDTO.mapDTOs((List) task.getPractitionerRoles());
        // Yields the id part of the managing organization reference, or null when the reference or
        // its id is null.
        taskOverviewRowDTO.taskOrganizationId = task.getManagingOrganization() != null ? (task.getManagingOrganization().getId() != null ? task.getManagingOrganization().getId().getIdPart() : null ) : null;
        return taskOverviewRowDTO;
    }
    /**
     * Builds the deadline subtype from a CuraCase subject. It uses the first coding display of the
     * case type, or of the supertype when the type is null and the supertype has a display,
     * followed by the period start formatted as date only in parentheses, for example 'Home care
     * (<start date>)'. Any other subject, or a case with neither usable type, gives an empty
     * string.
     */
    private static String getSubtypeForDeadlineTypeTask(CuraSimpleTask task){
        if(task.getSubject().getResource() instanceof  CuraCase){
            CuraCase caze = ((CuraCase) task.getSubject().getResource());
            String dateString = DateUtil.getDisplayDateString(caze.getPeriod().getStart(), DateUtil.DATE_ONLY);
            if ( caze.getType() != null){
                return caze.getType().getCodingFirstRep().getDisplay() + " (" + dateString + ")";
            } else if ( caze.getSupertype() != null && caze.getSupertype().getCodingFirstRep().getDisplay() != null) {
                return caze.getSupertype().getCodingFirstRep().getDisplay() + " (" + dateString + ")";
            }
        }
        return "";
    }

    /**
     * Delegates to the Kotlin DeadlineUrgency calculation. The Java task type is translated by
     * enum name, so the Kotlin TaskType needs a constant with the same name. The deadline becomes
     * a Kotlin local date, and a missing warning offset is passed as null.
     */
    private static DeadlineUrgency calculateDeadlineUrgency(CuraSimpleTask task){
        return DeadlineUrgency.Companion.calculateDeadlineUrgency(
          com.privivio.cura.kotlin.valuesets.TaskType.valueOf(task.getType().name()),
         DateTimeExtensions_jvmKt.toKotlinLocalDate(task.getDeadline()),
          (task.getWarningOffset() != null ? Long.valueOf(task.getWarningOffset().longValue()) : null)
      );
    }
}
