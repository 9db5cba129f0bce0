/*
 * Builds one citizen-overview task card from a task in two stages. First it sets the fields that
 * every task type shares: id, type, routine and important flags, role key, managing organization,
 * subject and citizen ids, the assignee, and the base dot-menu entries. It then dispatches on the
 * task type to a per-type mapper, which fills the icon, title, content and date and may append
 * more menu entries. The per-type mappers depend on dotMenuItems already existing, so the list is
 * created before either stage. getPractitioner and getCitizen are shared by several per-type
 * mappers.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskUtil;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;

public class CitizenOverviewTaskDTOMapper {

  /**
   * Returns a new card for every call. Example for an observation follow-up task that has an
   * owner: dotMenuItems ends up as MOVEABLE, UNASSIGN, SHOW_OBSERVATION, ASSESS.
   */
  public static CitizenOverviewTasksDTO map(CuraSimpleTask curaSimpleTask) {
    CitizenOverviewTasksDTO citizenOverviewTasksDTO = new CitizenOverviewTasksDTO();
    Practitioner practitioner = getPractitioner(curaSimpleTask);
    // Must be created before anything adds to it, including the per-type mappers that run at the
    // end of this method.
    citizenOverviewTasksDTO.dotMenuItems = new ArrayList<>();

    citizenOverviewTasksDTO.fhirId = new FHIRId(curaSimpleTask.getReference().getId());
    citizenOverviewTasksDTO.type = curaSimpleTask.getType();
    citizenOverviewTasksDTO.isRoutineTask = TaskUtil.isRoutineTask(curaSimpleTask);
    citizenOverviewTasksDTO.isImportant = TaskUtil.isImportantTask(curaSimpleTask);

    // Chat-message and order-reminder tasks are the only types that do not get the MOVEABLE entry.
    if (!Arrays.asList(TaskType.NEW_MESSAGE_IN_CHAT, TaskType.ORDER_STATUS_REMINDER, TaskType.ORDER_FOLLOW_UP_REMINDER).contains(citizenOverviewTasksDTO.type)) {
      citizenOverviewTasksDTO.dotMenuItems.add(CitizenOverviewTasksMenuItems.MOVEABLE);
    }

    // A task without a user role leaves the role key unset.
    if (curaSimpleTask.getUserRole() != null) {
      citizenOverviewTasksDTO.userRoleResourceKey = curaSimpleTask.getUserRole().name();
    }
    // Name and id are set only when the managing organization reference resolves to an
    // organization resource.
    if (curaSimpleTask.getManagingOrganization().getResource(CuraOrganization.class) != null) {
      citizenOverviewTasksDTO.managingOrganization = ((CuraOrganization) curaSimpleTask.getManagingOrganization().getResource(CuraOrganization.class)).getName();
      citizenOverviewTasksDTO.managingOrganizationFhirId = new FHIRId(((CuraOrganization) curaSimpleTask.getManagingOrganization().getResource(CuraOrganization.class)).getId());
    }

    // A null or empty subject id leaves subjectFhirId unset rather than holding an empty id.
    if (curaSimpleTask.getSubject().getId() != null && !curaSimpleTask.getSubject().getId().isEmpty()) {
      citizenOverviewTasksDTO.subjectFhirId = new FHIRId(curaSimpleTask.getSubject().getId());
    }

    // The same null-or-empty rule applies to the citizen id.
    if (curaSimpleTask.getCitizen().getId() != null && !curaSimpleTask.getCitizen().getId().isEmpty()) {
      citizenOverviewTasksDTO.citizenFhirId = new FHIRId(curaSimpleTask.getCitizen().getId());
    }

    // An owned task offers UNASSIGN and carries the owner's name; a task without an owner offers
    // ASSIGN_TO_ME instead, so exactly one of the two entries is added.
    if (practitioner != null) {
      citizenOverviewTasksDTO.dotMenuItems.add(CitizenOverviewTasksMenuItems.UNASSIGN);
      citizenOverviewTasksDTO.practitioner = PractitionerNameDTO.mapDTO(practitioner.getWrapper());
    } else {
      citizenOverviewTasksDTO.dotMenuItems.add(CitizenOverviewTasksMenuItems.ASSIGN_TO_ME);
    }
    // Runs last so that the per-type mapper sees the shared fields and the menu list already in
    // place.
    populateCitizenOverviewTaskDTOByTaskType(curaSimpleTask, citizenOverviewTasksDTO);
    return citizenOverviewTasksDTO;
  }

  private static void populateCitizenOverviewTaskDTOByTaskType(
    CuraSimpleTask curaSimpleTask,
    CitizenOverviewTasksDTO citizenOverviewTasksDTO
  ) {
    // A null type throws NullPointerException from the enum switch. Any type not listed here
    // throws IllegalArgumentException, so the whole map call fails for that task.
    switch (curaSimpleTask.getType()) {
      case SINGLE_VISIT_DEVIATION:
        CitizenOverviewSingleVisitDeviationMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case OBSERVATION_FOLLOWUP:
        CitizenOverviewObservationFollowupMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case EARLY_IDENTIFICATION_FOLLOW_UP:
        CitizenOverviewEarlyIdentificationFollowupMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case REMINDER:
        CitizenOverviewReminderMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case NEW_MESSAGE_IN_CHAT:
        CitizenOverviewTaskNewMessageInChatMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case FAILED_REQUISITION_FOR_CITIZEN:
        CitizenOverviewFailedRequisitionForCitizenMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case AID_REQUISITION_REJECTED:
        CitizenOverviewAidRequisitionRejectedMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case AID_REQUISITION_WITHOUT_DELIVERY_DATE:
        CitizenOverviewAidRequisitionWithoutDeliveryDateMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case CITIZEN_ADMITTED:
        CitizenOverviewCitizenAdmittedMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case CITIZEN_DISCHARGED:
        CitizenOverviewCitizenDischargedMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case DECEASED_HOUSING_VALIDATION_ERROR:
        CitizenOverviewDeceasedHousingValidationErrorMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case CITIZEN_CANCELLED_APPOINTMENT:
        CitizenOverviewCitizenCancelledAppointmentMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case CITIZEN_BOOKING_REQUEST:
        // Booking and rebooking requests have no dedicated mapper and use the generic one, with a
        // fixed title key, sort order 4 and no content.
        CitizenOverviewSimpleTaskMapper.map(curaSimpleTask, citizenOverviewTasksDTO, "task_overview_type_citizen_booking_request", 4, false);
        break;
      case CITIZEN_REBOOKING_REQUEST:
        CitizenOverviewSimpleTaskMapper.map(curaSimpleTask, citizenOverviewTasksDTO, "task_overview_type_citizen_rebooking_request", 4, false);
        break;
      case CANCELLED_APPOINTMENT:
        CitizenOverviewCancelledAppointmentMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case CASE_WORK_FOLLOW_UP:
        CitizenOverviewCaseWorkFollowupMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case REQUEST_DECISION:
        CitizenOverviewRequestDecisionMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case ADDRESS_CHANGED_HOUSING:
        CitizenOverviewAddressChangedHousingMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case COHABITANT_DIED_HOUSING:
        CitizenOverviewCohabitantDiedHousingMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case HOUSING_OFFER_ACCEPTED_BY_ANOTHER:
        CitizenOverviewHousingOfferAcceptedByAnotherMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case HOUSING_OFFER_WITHDRAWN:
        CitizenOverviewHousingOfferWithdrawnMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case ADMINISTRATION_NOTE_FOLLOW_UP:
        CitizenOverviewAdministrationNoteFollowupMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case ORDER_STATUS_REMINDER:
          CitizenOverviewTaskOrderStatusReminderMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
          break;
      case ORDER_FOLLOW_UP_REMINDER:
          CitizenOverviewTaskOrderFollowUpReminderMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
          break;
      case FAILED_NAB_SCHEMA:
        CitizenOverviewFailedNabMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      case FAILED_SMDB_SCHEMA:
        CitizenOverviewFailedSmdbMapper.map(curaSimpleTask, citizenOverviewTasksDTO);
        break;
      default:
        throw new IllegalArgumentException("Not correct process request type " + curaSimpleTask.getType());
    }
  }

  /**
   * An empty owner reference yields null, and callers use null to mean the task is unassigned. A
   * non-empty owner must resolve to a practitioner resource.
   */
  public static Practitioner getPractitioner(CuraSimpleTask curaSimpleTask) {
    return !curaSimpleTask.getOwner().isEmpty() ? new Practitioner((CuraPractitioner) curaSimpleTask.getOwner().getResource(CuraPractitioner.class)) : null;
  }

  /**
   * Resolves the task's citizen reference as a citizen resource. It is also called by per-type
   * mappers that build their own task wrappers.
   */
  public static CuraCitizen getCitizen(CuraSimpleTask curaSimpleTask) {
    return (CuraCitizen) curaSimpleTask.getCitizen().getResource(CuraCitizen.class);
  }
}
