/*
 * Reads, wraps, assigns and closes task resources for citizens and organizations, and maintains
 * organizational task templates. Searches go mostly through fhirServiceWrapper and pass include
 * lists, so the citizen, owner, subject and the subject's own references come back in the same
 * result. wrapSimpleTask then turns each raw CuraSimpleTask into a typed wrapper chosen by its
 * task type. Closing a task marks it completed or handled and applies side effects on its subject,
 * and all changed resources are saved together as one transaction bundle. Group task lists are
 * built by the inner ProgressiveTaskFinder, which runs a series of broader searches until an
 * optional count limit is reached. The static type lists are computed once at class load from the
 * correspondence, aid and external-reporting type sets.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.domain.aid.failedrequisition.FailedRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.failedrequisition.FailedRequisitionDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateDTO;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateDTOMappers;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateListItemDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.TemplateNotOnRelevantOrganizationException;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.tasks.AidRequisitionWithoutDeliveryDateTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.AppTaskFilter;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.FailedDigitalPostTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.ITask;
import com.privivio.cura.client.core.service.fhir.model.tasks.ITaskFilter;
import com.privivio.cura.client.core.service.fhir.model.tasks.IncomingDigitalPostTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.LetterTaskFilter;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAddressChangedHousing;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAdministrationNoteFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAidPurchase;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAppointment;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskBookingRequest;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskCaseWorkFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskCohabitantDiedHousing;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDecision;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDynamicObservationFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskEarlyIdentificationFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFailedRequisitionFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskHousingOfferPrioritization;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskHousingOfferWithdrawn;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCareCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingLetter;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingMedcomLetterCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskSingleVisitDeviation;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.services.api.conceptmaps.EarlyIdentificationWordToConditionMap;
import com.privivio.cura.kotlin.modules.taskmodule.task.configuration.DeadlinesConfiguration;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.CuraSecurityRoleEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ObservationFollowupTasksConfiguration;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProviderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Service that retrieves, updates and inserts tasks.
 */
public class TaskService {
  /**
   * Statuses that count as open. Every open-task search below matches only these two codes, so
   * tasks that are requested, on hold or in another status never appear in those lists.
   */
  public static final List<String> openTaskStatuses =
      Arrays.asList(TaskStatus.IN_PROGRESS.getCode(), TaskStatus.READY.getCode());
  /**
   * Wider status set used only by the not-finished search and count per citizen and managing
   * organization. Unlike openTaskStatuses, it also covers requested, received, accepted, on-hold
   * and failed tasks, but not completed ones.
   */
  private static final List<String> NOT_FINISHED_TASK_STATUSES =
      Arrays.asList(
          TaskStatus.REQUESTED.getCode(),
          TaskStatus.RECEIVED.getCode(),
          TaskStatus.ACCEPTED.getCode(),
          TaskStatus.READY.getCode(),
          TaskStatus.IN_PROGRESS.getCode(),
          TaskStatus.ON_HOLD.getCode(),
          TaskStatus.FAILED.getCode());
  /**
   * Letter and message task types shown in correspondence views. getCorrespondenceTaskTypesCodes
   * clones this set before removing record-access failures, so the shared set is not changed for
   * each user.
   */
  public static EnumSet<TaskType> correspondenceTypes =
      EnumSet.of(
          TaskType.PENDING_COMMUNICATION,
          TaskType.FAILED_COMMUNICATION,
          TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
          TaskType.INCOMING_COMMUNICATION,
          TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
          TaskType.INCOMING_DIGITAL_POST_CITIZEN,
          TaskType.INCOMING_DIGITAL_POST_ORGANIZATION);

  /**
   * Aid-related types. They are removed from the app's non-correspondence list and from the
   * default practitioner task search, but kept in the web list.
   */
  private static final EnumSet<TaskType> aidTypes =
      EnumSet.of(
          TaskType.AID_PURCHASE_NEW_PURCHASE,
          TaskType.AID_PURCHASE_MINIMUM_STOCK,
          TaskType.AID_PURCHASE_FOLLOW_UP,
          TaskType.AID_ASSESSMENT,
          TaskType.AID_REQUISITION_REJECTED,
          TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE,
          TaskType.FAILED_REQUISITION_FOR_CITIZEN,
          TaskType.FAILED_REQUISITION_FOR_LOCATION,
          TaskType.AID_REMINDER_TASK);
  /**
   * Reporting-failure types. Like the aid types, they are removed from the app list and kept in
   * the web list.
   */
  private static final EnumSet<TaskType> externalReportingTypes =
      EnumSet.of(TaskType.FAILED_NAB_SCHEMA, TaskType.FAILED_SMDB_SCHEMA);

  /**
   * Static fields are initialized in textual order, so these two lists must stay below the three
   * type sets their helpers read. Moved above them, the helpers would run while those sets are
   * still null.
   */
  private static final List<String> nonCorrespondenceTaskTypes = getNonCorrespondenceTaskTypesApp();
  private static final List<String> nonCorrespondenceTaskTypesForWeb =
      getNonCorrespondenceTaskTypesForWeb();
  /**
   * Serves nearly all reads, searches and saves here, including transaction bundles.
   * fhirServiceOnlineWrapper is used only by the not-finished search and count.
   */
  private final FhirServiceWrapper fhirServiceWrapper;
  private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
  /**
   * Used only to wrap the raw subject of incoming communication tasks into one of the incoming
   * communication wrapper types.
   */
  private final FHIRServiceResourceWrapper serviceResourceWrapper;
  /**
   * Used only to compute the 30-work-day deadline bound for the overview searches.
   */
  private final HolidayProvider holidayProvider;
  private final SettingServiceWrapper settingServiceWrapper;
  private final LoginHierarchyService loginHierarchyService;
  /**
   * Source of the user's security roles, which decide whether record-access letter types are
   * shown, and of the user role used for reminder tasks.
   */
  private final UserContext userContext;
  private final CitizenCareProviderService citizenCareProviderService;
  /**
   * These three services, together with getFirstTaskForSubject, are called only while wrapping
   * early identification tasks. Each such task therefore costs several extra calls.
   */
  private final ValueSetService valueSetService;
  private final TimestampService timestampService;
  private final ConceptMapService conceptMapService;
  private final AidRequisitionServiceHelper aidRequisitionServiceHelper;
  private final FeatureConfigurationService featureConfigurationService;
  /**
   * Supplies the codes of multiplatform-supported task types. Several lists below leave these
   * codes out.
   */
  private final ISimpleTaskServiceAPI simpleTaskService;

  @Inject
  public TaskService(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceResourceWrapper serviceResourceWrapper,
      HolidayProvider holidayProvider,
      SettingServiceWrapper settingServiceWrapper,
      LoginHierarchyService loginHierarchyService,
      UserContext userContext,
      CitizenCareProviderService citizenCareProviderService,
      ValueSetService valueSetService,
      TimestampService timestampService,
      ConceptMapService conceptMapService,
      AidRequisitionServiceHelper aidRequisitionServiceHelper,
      FeatureConfigurationService featureConfigurationService,
      ISimpleTaskServiceAPI simpleTaskService) {
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    this.serviceResourceWrapper = serviceResourceWrapper;
    this.holidayProvider = holidayProvider;
    this.settingServiceWrapper = settingServiceWrapper;
    this.loginHierarchyService = loginHierarchyService;
    this.userContext = userContext;

    this.citizenCareProviderService = citizenCareProviderService;
    this.valueSetService = valueSetService;
    this.timestampService = timestampService;
    this.conceptMapService = conceptMapService;
    this.aidRequisitionServiceHelper = aidRequisitionServiceHelper;
    this.featureConfigurationService = featureConfigurationService;
    this.simpleTaskService = simpleTaskService;
  }

  /**
   * Builds the correspondence type codes for the current user. The set is cloned first, because
   * removing from the shared static set would hide record-access failures from every later caller.
   * FAILED_RECORD_ACCESS_COMMUNICATION is kept only for holders of the record access manager role.
   * Codes come out in the enum's declaration order.
   */
  public List<String> getCorrespondenceTaskTypesCodes() {

    EnumSet<TaskType> types = correspondenceTypes.clone();

    if (!userContext.getPractitionerSecurityRoles().hasSecurityRole(CuraSecurityRoleEnum.RECORD_ACCESS_MANAGER_ROLE)) {
      types.remove(TaskType.FAILED_RECORD_ACCESS_COMMUNICATION);
    }
    return convertToCode(types);
  }

  /**
   * App list: every type outside the correspondence set, minus the aid and external-reporting
   * types. For example, AID_ASSESSMENT and FAILED_NAB_SCHEMA are missing from the result, while
   * REMINDER is included.
   */
  private static List<String> getNonCorrespondenceTaskTypesApp() {
    EnumSet<TaskType> types = EnumSet.complementOf(correspondenceTypes);
    types.removeAll(aidTypes);
    types.removeAll(externalReportingTypes);
    return convertToCode(types);
  }

  /**
   * Web list: every non-correspondence type except ADMINISTRATION_NOTE_FOLLOW_UP. Unlike the app
   * list, it keeps the aid and reporting types, such as AID_PURCHASE_FOLLOW_UP.
   */
  private static List<String> getNonCorrespondenceTaskTypesForWeb() {
    EnumSet<TaskType> types = EnumSet.complementOf(correspondenceTypes);
    types.remove(TaskType.ADMINISTRATION_NOTE_FOLLOW_UP);
    return convertToCode(types);
  }

  /**
   * Toggles the assignment of a simple task. If anyone is assigned, whoever it is, the assignment
   * is cleared. Only an unassigned task gets the given user, so two calls on an unassigned task
   * first assign it and then release it. The change is saved at once.
   */
  private void assignTaskAutomatically(BaseTask<?> task, Practitioner user) throws ServiceException {
    if (task.getAssignedPractitioner() != null) {
      task.setPractitioner(null);
    } else {
      task.setPractitioner(user);
    }
    updateTask(task);
  }

  /**
   * Toggles the given user on an organizational task, which can hold several practitioners. Only
   * this user's entry, matched by reference, is added or removed, so other practitioners are
   * untouched. The change is saved at once.
   */
  private void assignTaskAutomatically(OrganizationalTask task, Practitioner user) throws ServiceException {
    if (task.hasPractitioner(user.getReference())) {
      task.removePractitioner(user);
    } else {
      task.addPractitioner(user);
    }
    updateTask(task);
  }

  /**
   * Reads the task fresh by id and passes it to the matching private toggle. isSimpleTask must
   * match the stored resource type: true reads a CuraSimpleTask with full includes, false reads a
   * CuraOrganizationalTask.
   */
  public void assignTaskAutomatically(IdDt taskId, Practitioner user, boolean isSimpleTask)
          throws ServiceException {
    if (isSimpleTask) {
      assignTaskAutomatically(getTaskById(taskId), user);
    } else {
      assignTaskAutomatically(getOrganizationalTask(taskId), user);
    }
  }

  /**
   * Saves the single resource outside any bundle. This is enough for one-resource changes such as
   * assignment, but closing with side effects goes through saveTasks instead.
   */
  public void updateTask(BaseTask<?> task) throws ServiceException {
    fhirServiceWrapper.saveResource(task.getResource());
  }

  public void updateTask(OrganizationalTask task) throws ServiceException {
    fhirServiceWrapper.saveResource(task.getTask());
  }

  /**
   * Re-reads the organizational task, so the only change saved is the handled flag. The caller's
   * copy of the task is not used.
   */
  public void handleOrganizationalTask(IdDt taskId, boolean isTaskStatusHandled)
          throws ServiceException {
    OrganizationalTask task = getOrganizationalTask(taskId);
    task.setTaskStatusHandled(isTaskStatusHandled);
    fhirServiceWrapper.saveResource(task.getTask());
  }

  /**
   * Delegates to DynamicObservationService's static check, which reads the setting through the
   * settings wrapper.
   */
  public boolean isUserRolesEnabledOnObservation() throws ServiceException {
    return DynamicObservationService.areUserRolesEnabledOnObservations(settingServiceWrapper);
  }

  /**
   * Reads the observation follow-up feature item. A missing item counts as disabled. A provider
   * failure is rethrown unchecked, so callers never have to handle
   * FeatureConfigurationProviderException.
   */
  public boolean isDeadlineOnObservationFollowupsEnabled() {
    try {
      ObservationFollowupTasksConfiguration configuration =
              featureConfigurationService.getFeatureConfigurationItem(
                      FeatureConfiguration.Feature.OBSERVATION_FOLLOWUP_TASKS.getKey(),
                      ObservationFollowupTasksConfiguration.class);
      return configuration != null && configuration.isDeadlineValuesOnFollowupTasksEnabled();
    } catch (FeatureConfigurationProviderException e) {
      throw new IllegalStateException("Could not find ObservationFollowupTaskConf", e);
    }
  }

  /**
   * Reads the deadlines setting, passing a DeadlinesConfiguration constructed with false as the
   * default argument. A ServiceException while reading becomes an unchecked IllegalStateException.
   */
  public boolean areDeadlineTasksEnabled() {
    try {
      return settingServiceWrapper
              .getSetting(
                      SettingItem.DEADLINES_CONFIGURATION,
                      DeadlinesConfiguration.class,
                      new DeadlinesConfiguration(false))
              .isEnabled();
    } catch (ServiceException e) {
      throw new IllegalStateException("Could not find DeadlineConfiguration", e);
    }
  }

  /**
   * closeTask gathers the task together with any changed subject resources. They are saved in one
   * bundle, so the handled status and the subject change are written together.
   */
  public void handleTask(BaseTask<?> baseTask, String remark) throws ServiceException {
    saveTasks(closeTask(baseTask, remark));
  }

  /**
   * Wraps and closes each raw task and collects every changed resource into one list, so the whole
   * batch is saved as a single bundle. No remark is passed, so handled comments are never set
   * here. An empty input still leads to one save call, with an empty list.
   */
  public void handleSimpleTasks(List<CuraSimpleTask> tasks) throws ServiceException {
    List<FhirWrapper<?>> resources = new ArrayList<>();
    for (CuraSimpleTask task : tasks) {
      BaseSimpleTask wrappedTask = wrapSimpleTask(task);
      List<FhirWrapper<?>> newResources = closeTask(wrappedTask, null);
      resources.addAll(newResources);
    }
    saveTasks(resources);
  }

  /**
   * Builds, but does not save, the list of resources changed by closing one task. The branch
   * depends on the wrapper class, and task kinds not tested here get no side effect. The remark is
   * used only by the outgoing communication branch.
   */
  private List<FhirWrapper<?>> closeTask(BaseTask<?> baseTask, String remark)
          throws ServiceException {
    List<FhirWrapper<?>> resources = new ArrayList<>();
    // Outgoing Medcom communication requests become COMPLETED. A handled comment is set only if
    // the request supports one and the remark is non-null and non-empty, so an empty remark leaves
    // any earlier comment in place.
    if (baseTask instanceof TaskOutgoingCommunication) {
      TaskOutgoingCommunication task = (TaskOutgoingCommunication) baseTask;
      MedcomLetterCommunicationRequest correspondence = task.getRequest();
      correspondence.setStatus(CommunicationRequestStatusEnum.COMPLETED);

      if (correspondence instanceof MedcomLetterCommunicationRequestWithHandledComment) {
        MedcomLetterCommunicationRequestWithHandledComment commentCorrespondence =
                (MedcomLetterCommunicationRequestWithHandledComment) correspondence;
        if (remark != null && !remark.isEmpty()) {
          commentCorrespondence.setHandledComment(remark);
        }
      }

      // The request is added through its FhirWrapper side so that it can go into the same bundle
      // as the task.
      resources.add((FhirWrapper<?>) correspondence);
    } else if (baseTask instanceof TaskOutgoingLetter) {
      TaskOutgoingLetter task = (TaskOutgoingLetter) baseTask;
      SupportsLetterCommunicationRequest correspondence = task.getCommunicationRequest();
      correspondence.setStatus(CommunicationRequestStatusEnum.RECEIVED);
      correspondence.setRequestedOn(new Date());
      resources.add((FhirWrapper<?>) correspondence);
    } else if (baseTask instanceof FailedDigitalPostTask) {
      FailedDigitalPostTask task = (FailedDigitalPostTask) baseTask;
      GenericCommunicationRequest digitalPost = task.getDigitalPost();

      // Finds the outbound communications whose request detail points at this digital post.
      // getOnlyElement is applied to the result, so this branch relies on the search returning
      // exactly one.
      List<DigitalPostOutboundCommunication> digitalCommunications =
              fhirServiceWrapper.searchForType(
                      DigitalPostOutboundCommunication.class,
                      DigitalPostOutboundCommunication.REQUESTDETAIL.hasId(digitalPost.getId()));

      DigitalPostOutboundCommunication digitalPostCommunication =
              Iterables.getOnlyElement(digitalCommunications);
      // Only the outbound communication is changed, to REJECTED. The digital post request itself
      // is not added to the bundle.
      digitalPostCommunication.setStatus(CommunicationStatusEnum.REJECTED);
      resources.add(digitalPostCommunication);
    } else if (baseTask instanceof TaskFailedRequisitionFollowUp) {
      TaskFailedRequisitionFollowUp task = (TaskFailedRequisitionFollowUp) baseTask;
      FailedRequisitionDTO failedRequisitionDTO = task.getFailedRequisitionDTO();
      // The failed requisition is read by the FHIR id stored in the task's DTO. The helper then
      // returns the resources whose activity status it reset.
      DepotAidRequisition depotAidRequisition =
              aidRequisitionServiceHelper.getRequisitionById(failedRequisitionDTO.failedRequisitionFhirId.getIdDt());
      List<FhirWrapper<?>> extraResources =
              aidRequisitionServiceHelper.resetActivityStatusForFailedTasksToBeforeRequisitionCreation(
                      depotAidRequisition);
      // Adding the helper's resources to this list means the requisition reset and the task's
      // handled status are saved in the same bundle.
      resources.addAll(extraResources);
    }
    // Runs after every branch, including task kinds with no side effect. The task resource is
    // therefore always the last item in the returned list.
    baseTask.setTaskStatusHandled();
    resources.add(baseTask.getResource());

    return resources;
  }

  /**
   * Every close path ends here: the whole list is saved as one transaction bundle, in list order.
   */
  private void saveTasks(List<FhirWrapper<?>> resources) throws ServiceException {
    fhirServiceWrapper.saveResourceBundleInTransaction(resources);
  }

  /**
   * Handles all tasks corresponding to the given resource and then the resource, in one transaction
   *
   * @param resource The resource to set all tasks handled for
   */
  public void handleTasksForResource(FhirWrapper<?> resource) throws ServiceException {
    // Get all tasks for resource
    List<CuraSimpleTask> tasks = getOpenTasksForSubject(resource.getId());
    // handle all tasks
    tasks.forEach((task) -> task.setStatus(TaskStatus.COMPLETED));

    // Do transaction
    List<FhirWrapper<?>> resourceList = new ArrayList<>(tasks);
    // The resource is appended after its open tasks, and all of them are saved in one bundle.
    // Tasks are set straight to COMPLETED rather than going through closeTask, so no
    // subject-specific side effect runs.
    resourceList.add(resource);
    fhirServiceWrapper.saveResourceBundleInTransaction(resourceList);
  }

  /**
   * Closes all open tasks for a subject together with the subject itself. The subject is taken
   * from the first task's included subject, because every task found shares that subject id. It is
   * cast to MedcomLetterCommunicationRequest without a check, so other subject types fail here.
   * Unlike closeTask, the handled remark is set even when it is null or empty.
   */
  public void handleTasksAndSubject(IdDt subjectId, String handledRemark)
          throws ServiceException {
    FhirWrapper<?> baseSubject;

    // INCLUDE_SUBJECT is needed, because getSubject().getResource() below reads the loaded subject
    // from the search result.
    List<CuraSimpleTask> curaSimpleTasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    Collections.singletonList(CuraSimpleTask.INCLUDE_SUBJECT),
                    CuraSimpleTask.SUBJECT.hasId(subjectId),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

    // With no open tasks nothing is saved, and the subject keeps its status.
    if (!curaSimpleTasks.isEmpty()) {
      baseSubject = (FhirWrapper<?>) curaSimpleTasks.get(0).getSubject().getResource();
      ((MedcomLetterCommunicationRequest) baseSubject).setStatus(CommunicationRequestStatusEnum.COMPLETED);

      if (baseSubject instanceof MedcomLetterCommunicationRequestWithHandledComment) {
        MedcomLetterCommunicationRequestWithHandledComment commentCorrespondence =
                (MedcomLetterCommunicationRequestWithHandledComment) baseSubject;
        commentCorrespondence.setHandledComment(handledRemark);
      }

      curaSimpleTasks.forEach(task -> task.setStatus(TaskStatus.COMPLETED));

      List<FhirWrapper<?>> resources = new ArrayList<>(curaSimpleTasks);
      resources.add(baseSubject);
      fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }
  }

  /**
   * Returns the changed resources instead of saving them, so the caller must persist the list. A
   * null or empty reference means no tasks are searched, and the list holds only the given
   * resource.
   */
  public List<FhirWrapper<?>> handleTasksForResourceWithReferenceAndTaskOrg(
          Reference<?> referencedResource,
          FhirWrapper<?> resourceToBeHandledForReference,
          String taskManagingOrganizationId)
          throws ServiceException {
    List<CuraSimpleTask> tasks = new ArrayList<>();
    if (referencedResource != null && !referencedResource.isEmpty()) {
      tasks.addAll(getOpenTasksForSubject(referencedResource.getId()));
    }
    // Only tasks whose managing organization matches taskManagingOrganizationId are completed.
    // Tasks of other organizations on the same subject stay open.
    return handleTasksAndGetResourcesWithTaskOrg(
            tasks, Collections.singletonList(resourceToBeHandledForReference), taskManagingOrganizationId);
  }

  /**
   * Saves, in one bundle: the resource, the optional extra resources, and every open task whose
   * subject is the resource, set to COMPLETED. A null or empty extra list is simply skipped.
   */
  public void handleTasksForResourceWithAdditionalResources(
          FhirWrapper<?> resourceToBeHandled, List<FhirWrapper<?>> additionalResources)
          throws ServiceException {
    List<FhirWrapper<?>> resources = new ArrayList<>();
    resources.add(resourceToBeHandled);
    if (additionalResources != null && !additionalResources.isEmpty()) {
      resources.addAll(additionalResources);
    }

    // Get all tasks for resource
    List<CuraSimpleTask> tasks = getOpenTasksForSubject(resourceToBeHandled.getId());
    // handle all tasks
    tasks.forEach(task -> task.setStatus(TaskStatus.COMPLETED));
    // The tasks are searched by the resource's own id, so the resource must already have an id.
    // New resources without one match no tasks.
    resources.addAll(tasks);

    // Do transaction
    fhirServiceWrapper.saveResourceBundleInTransaction(resources);
  }

  /**
   * Varargs form of the method above. A null array becomes an empty list. The list form copies
   * everything into its own ArrayList, so this fixed-size Arrays.asList view is never appended to.
   */
  public void handleTasksForResourceWithAdditionalResources(
          FhirWrapper<?> resourceToBeHandled, FhirWrapper<?>... additionalResources)
          throws ServiceException {
    List<FhirWrapper<?>> resources =
            additionalResources != null ? Arrays.asList(additionalResources) : Collections.emptyList();
    handleTasksForResourceWithAdditionalResources(resourceToBeHandled, resources);
  }

  /**
   * Gets the tasks for the group
   *
   * @return The tasks
   */
  public List<BaseSimpleTask> getAllGroupTasksForWebCountLimit(
          UserRole role,
          Coding<PractitionerRole> practitionerRole,
          List<String> organizations,
          int maxNumberOfResults)
          throws ServiceException {
    // Web group list. It uses the web type list, which still contains aid and reporting types.
    // maxNumberOfResults caps the merged result, and 0 means no cap.
    return getTasks(role, practitionerRole, organizations, nonCorrespondenceTaskTypesForWeb, maxNumberOfResults);
  }

  /**
   * Gets the tasks for the group
   *
   * @return The tasks
   */
  public List<BaseSimpleTask> getAllGroupTasks(
          UserRole role, Coding<PractitionerRole> practitionerRole, List<String> organizations)
          throws ServiceException {
    // App group list: the app type codes minus the codes from getMultiplatformSupportedTaskTypes,
    // which is called again for every element. The limit of 0 means every matching task is
    // returned.
    return getTasks(role, practitionerRole, organizations, nonCorrespondenceTaskTypes
            .stream()
            .filter(v -> !simpleTaskService.getMultiplatformSupportedTaskTypes().contains(v))
            .collect(Collectors.toList()), 0);
  }

  public List<BaseSimpleTask> getAllCorrespondenceTasksCountLimit(
          UserRole role, List<String> organizations, int maxNumberOfResults)
          throws ServiceException {
    // Correspondence tasks use the per-user type codes and pass no practitioner role, so
    // ProgressiveTaskFinder always takes its user-role-only path for them.
    return getTasks(role, null, organizations, getCorrespondenceTaskTypesCodes(), maxNumberOfResults);
  }

  public List<BaseSimpleTask> getAllCorrespondenceTasks(UserRole role, List<String> organizations)
          throws ServiceException {
    return getTasks(role, null, organizations, getCorrespondenceTaskTypesCodes(), 0);
  }

  /**
   * Count of open early identification follow-ups in the organizations, with no priority filter.
   * The two counts below split the same tasks by priority criteria.
   */
  public int getEarlyIdentificationTasksCount(List<String> organizations) throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria =
            getCriteriaForEarlyIdentificationTasks(organizations, false, false);
    return fhirServiceWrapper.count(CuraSimpleTask.class, searchCriteria);
  }

  public int getEarlyIdentificationTasksNonImportantCount(List<String> organizations)
          throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria =
            getCriteriaForEarlyIdentificationTasks(organizations, true, false);
    return fhirServiceWrapper.count(CuraSimpleTask.class, searchCriteria);
  }

  public int getEarlyIdentificationTasksImportantCount(List<String> organizations)
          throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria =
            getCriteriaForEarlyIdentificationTasks(organizations, true, true);
    return fhirServiceWrapper.count(CuraSimpleTask.class, searchCriteria);
  }

  /**
   * The early identification searches include only FOR, so each task carries its citizen. Tasks
   * are returned raw, not wrapped.
   */
  public Collection<CuraSimpleTask> getEarlyIdentificationTasks(List<String> organizations)
          throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria =
            getCriteriaForEarlyIdentificationTasks(organizations, false, false);
    return fhirServiceWrapper.searchForType(
            CuraSimpleTask.class, Collections.singletonList(CuraSimpleTask.INCLUDE_FOR), searchCriteria);
  }

  public Collection<CuraSimpleTask> getEarlyIdentificationTasksNonImportant(List<String> organizations)
          throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria =
            getCriteriaForEarlyIdentificationTasks(organizations, true, false);
    return fhirServiceWrapper.searchForType(
            CuraSimpleTask.class, Collections.singletonList(CuraSimpleTask.INCLUDE_FOR), searchCriteria);
  }

  public Collection<CuraSimpleTask> getEarlyIdentificationTasksImportant(List<String> organizations)
          throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria =
            getCriteriaForEarlyIdentificationTasks(organizations, true, true);
    return fhirServiceWrapper.searchForType(
            CuraSimpleTask.class, Collections.singletonList(CuraSimpleTask.INCLUDE_FOR), searchCriteria);
  }

  /**
   * Criteria shared by the early identification counts and searches: the type, any of the managing
   * organizations, and open status. With doPrioritySearch false nothing more is added. With it
   * true, includeHighPriority adds an exact match on a priority code, and otherwise priority must
   * be missing.
   */
  private List<ICriterion<? extends IParam>> getCriteriaForEarlyIdentificationTasks(
          List<String> organizations, boolean doPrioritySearch, boolean includeHighPriority) {

    // Copied into a new ArrayList because the Arrays.asList view is fixed-size, and a priority
    // criterion may be appended below.
    List<ICriterion<? extends IParam>> result = new ArrayList<>(Arrays.asList(
            CuraSimpleTask.TYPE.matches().values(TaskType.EARLY_IDENTIFICATION_FOLLOW_UP.getCode()),
            CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(organizations),
            CuraSimpleTask.STATUS.matches().values(openTaskStatuses)));

    if (doPrioritySearch) {
      if (includeHighPriority) {
        result.add(CuraSimpleTask.PRIORITY.matchesExactly().value(RequestPriorityEnum.ROUTINE.getCode()));
      } else {
        result.add(CuraSimpleTask.PRIORITY.isMissing(true));
      }
    }

    return result;
  }

  /**
   * Not-finished simple tasks of one citizen under one managing organization. An empty include
   * list is passed, so no referenced resources are loaded.
   */
  public List<CuraSimpleTask> getNotFinishedSimpleTasksWithManagingOrganization(
          FHIRId citizenId, FHIRId managingOrganizationId) throws ServiceException {

    return fhirServiceOnlineWrapper.searchForType(
            CuraSimpleTask.class,
            new ArrayList<>(),
            notFinishedSimpleTasksCriteria(citizenId, managingOrganizationId));
  }

  /**
   * Shared by the search and the count, so both always use the same meaning of not finished.
   */
  private List<ICriterion<? extends IParam>> notFinishedSimpleTasksCriteria(
          FHIRId citizenId, FHIRId managingOrganizationId) {
    return Arrays.asList(
            CuraSimpleTask.STATUS.matches().values(NOT_FINISHED_TASK_STATUSES),
            CuraSimpleTask.FOR.hasId(citizenId.getIdDt()),
            CuraSimpleTask.MANAGINGORGANIZATION.hasId(managingOrganizationId.getIdDt()));
  }

  /**
   * Count number of tasks for a citizen for a specific managing organization that are not finished.
   *
   * @param citizenId The id of the citizen
   * @param managingOrganizationId The id of the managing organization
   * @return The count
   * @throws ServiceException If the count fails
   */
  public int countNotFinishedSimpleTasksWithManagingOrganization(
          FHIRId citizenId, FHIRId managingOrganizationId) throws ServiceException {
    // Uses the same criteria and the same online wrapper as the search above, so the count matches
    // the size of that list.
    return fhirServiceOnlineWrapper.count(
            CuraSimpleTask.class,
            notFinishedSimpleTasksCriteria(citizenId, managingOrganizationId));
  }

  /**
   * A new ProgressiveTaskFinder is made per call, because the finder keeps the collected tasks and
   * the limit in fields. Reusing one would mix the results of different calls.
   */
  private List<BaseSimpleTask> getTasks(
          UserRole role,
          Coding<PractitionerRole> practitionerRole,
          List<String> organizations,
          List<String> taskTypes,
          int maxNumberOfResults)
          throws ServiceException {
    return new ProgressiveTaskFinder()
            .getTasks(role, practitionerRole, organizations, taskTypes, maxNumberOfResults);
  }

  /**
   * Gets all open organization tasks that start within the given interval.
   *
   * @param searchInterval The interval to search in
   * @return The tasks
   * @throws ServiceException If the search fails
   */
  public List<OrganizationalTask> getAllOrganizationalTasks(TimeInterval searchInterval)
          throws ServiceException {
    // Both ends are widened to whole days before searching. For example, an interval from Monday
    // 10:00 to Wednesday 09:00 matches tasks starting from the start of Monday through the end of
    // Wednesday.
    Date fromDate = DateUtil.getStartOfDay(searchInterval.getStart());
    Date toDate = DateUtil.getEndOfDay(searchInterval.getEnd());
    // Only the start date is compared, so a task that began before the interval and runs into it
    // is not found. Only organizations in the login hierarchy are searched.
    List<CuraOrganizationalTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraOrganizationalTask.class,
                    getIncludesForOrganizational(),
                    CuraOrganizationalTask.STATUS.matches().values(openTaskStatuses),
                    CuraOrganizationalTask.FOR.hasAnyOfIds(
                            loginHierarchyService.getRelevantOrganizationHierarchyForSearch()),
                    CuraOrganizationalTask.STARTDATE.afterOrEquals().second(fromDate),
                    CuraOrganizationalTask.STARTDATE.beforeOrEquals().second(toDate));
    return wrapOrganizationalTasks(tasks);
  }

  /**
   * Gets all the letters for the organization
   *
   * @param userRole The user role of the requested search
   * @return The wrapped tasks
   * @throws ServiceException Possible server exception
   */
  public List<BaseSimpleTask> getAllLetterTasks(UserRole userRole, Reference<CuraOrganization> organization)
          throws ServiceException {
    // The letter types depend on the user's record-access role and are computed once for both
    // searches.
    List<String> lettersTaskTypes = getLetterTaskTypes();

    // Two searches: unowned tasks without a user role, and unowned tasks with the given role. The
    // two USERROLE criteria exclude each other, so the merged list has no duplicates.
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(lettersTaskTypes),
                    CuraSimpleTask.OWNER.isMissing(true),
                    CuraSimpleTask.USERROLE.isMissing(true),
                    CuraSimpleTask.MANAGINGORGANIZATION.hasId(organization.getId()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

    tasks.addAll(
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(lettersTaskTypes),
                    CuraSimpleTask.OWNER.isMissing(true),
                    CuraSimpleTask.USERROLE.exactly().systemAndCode(userRole.getSystem(), userRole.getCode()),
                    CuraSimpleTask.MANAGINGORGANIZATION.hasId(organization.getId()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses)));

    // LetterTaskFilter is applied before each task is wrapped, so rejected tasks cost no wrapping
    // work.
    return wrapTasks(tasks, new LetterTaskFilter());
  }

  public List<BaseSimpleTask> getLetterTasksForCitizenContext(
          Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> userReference)
          throws ServiceException {
    List<String> lettersTaskTypes = getLetterTaskTypes();

    // Letter tasks for the citizen that are unowned, plus those owned by the given user. The two
    // owner criteria exclude each other, so no task appears twice. Tasks owned by other
    // practitioners are left out.
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(lettersTaskTypes),
                    CuraSimpleTask.FOR.hasId(citizenReference.getId()),
                    CuraSimpleTask.OWNER.isMissing(true),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

    tasks.addAll(
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(lettersTaskTypes),
                    CuraSimpleTask.FOR.hasId(citizenReference.getId()),
                    CuraSimpleTask.OWNER.hasId(userReference.getId()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses)));

    return wrapTasks(tasks, new LetterTaskFilter());
  }

  public List<BaseSimpleTask> getAllLetterTasksForPractitioner(
          Reference<CuraPractitioner> practitionerReference) throws ServiceException {
    // Letter tasks owned by the practitioner, for any citizen or organization, open only.
    List<String> lettersTaskTypes = getLetterTaskTypes();

    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(lettersTaskTypes),
                    CuraSimpleTask.OWNER.hasId(practitionerReference.getId()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

    return wrapTasks(tasks, new LetterTaskFilter());
  }

  /**
   * PENDING and FAILED communication are always included. Record-access failures are added only
   * for a user with the record access manager role, matching getCorrespondenceTaskTypesCodes.
   */
  private List<String> getLetterTaskTypes() {
    List<String> lettersTaskTypes = new ArrayList<>();

    lettersTaskTypes.add(TaskType.PENDING_COMMUNICATION.getCode());
    lettersTaskTypes.add(TaskType.FAILED_COMMUNICATION.getCode());

    if (userContext.getPractitionerSecurityRoles().hasSecurityRole(CuraSecurityRoleEnum.RECORD_ACCESS_MANAGER_ROLE)) {
      lettersTaskTypes.add(TaskType.FAILED_RECORD_ACCESS_COMMUNICATION.getCode());
    }

    return lettersTaskTypes;
  }

  /**
   * Gets a task with fat resources from an id
   *
   * @param id The id of the task
   * @return The task
   */
  public BaseSimpleTask getTaskById(IdDt id) throws ServiceException {
    // Read with the full include list, so every wrapper factory in wrapSimpleTask finds its
    // subject and related resources loaded.
    CuraSimpleTask task = fhirServiceWrapper.readWithId(CuraSimpleTask.class, id, getIncludes());
    return wrapSimpleTask(task);
  }

  /**
   * Gets all the tasks for an practitioner (the tasks where the practitioner is owner)
   *
   * @param practitioner The practitioner that is owner of the tasks
   * @return The tasks
   */
  public List<ITask> getTasksByPractitioner(
          Reference<CuraPractitioner> practitioner, boolean includeOrganizationalTasks)
          throws ServiceException {
    // Default types: every task type except the aid types and the multiplatform-supported codes. A
    // null size means no limit.
    return getTasksByPractitioner(
        practitioner,
        includeOrganizationalTasks,
        Arrays.stream(TaskType.values())
                .filter(t -> !aidTypes.contains(t) &&
                        !simpleTaskService.getMultiplatformSupportedTaskTypes().contains(t.getCode()))
                .collect(Collectors.toList()),
        null);
  }

  public List<ITask> getTasksByPractitioner(
      Reference<CuraPractitioner> practitioner,
      boolean includeOrganizationalTasks,
      List<TaskType> types,
      Integer size)
      throws ServiceException {
    // A null size becomes 0. The same count criterion object is passed to both searches below.
    CountCriterion countCriterion = new CountCriterion(size != null ? size : 0);
    List<CuraSimpleTask> simpleTasks =
        fhirServiceWrapper.searchForType(
            CuraSimpleTask.class,
            getIncludes(),
            CuraSimpleTask.TYPE.matches().values(convertToCode(types)),
            CuraSimpleTask.OWNER.hasId(practitioner.getId()),
            CuraSimpleTask.STATUS.matches().values(openTaskStatuses),
            countCriterion);

    List<ITask> tasks = new ArrayList<>();
    // AppTaskFilter applies only to the simple tasks. Organizational tasks are appended after them
    // without filtering.
    tasks.addAll(wrapTasks(simpleTasks, new AppTaskFilter()));

    // Organizational tasks are searched only when requested, and only for organizations in the
    // login hierarchy.
    if (includeOrganizationalTasks) {
      List<CuraOrganizationalTask> organizationalTasks =
          fhirServiceWrapper.searchForType(
              CuraOrganizationalTask.class,
              getIncludesForOrganizational(),
              CuraOrganizationalTask.OWNER.hasId(practitioner.getId()),
              CuraOrganizationalTask.STATUS.matches().values(openTaskStatuses),
              CuraOrganizationalTask.FOR.hasAnyOfIds(
                  loginHierarchyService.getRelevantOrganizationHierarchyForSearch()),
              countCriterion);
      tasks.addAll(wrapOrganizationalTasks(organizationalTasks));
    }

    return tasks;
  }

  /**
   * Get all organizational to which practitioner is owner and the organizational
   * task interval is overlapping with the given interval.
   *
   * @param practitioner the practitioner owning tasks
   * @param from         start of interval
   * @param to           end of interval
   * @return a list of all organization tasks for practitioner
   * @throws ServiceException is thrown if something goes wrong
   */
  public List<CuraOrganizationalTask> getOrganizationalTasksForPractitioner(
          Reference<CuraPractitioner> practitioner, Date from, Date to) throws ServiceException {

    // Status list: the open statuses plus COMPLETED, so finished organizational tasks still show
    // in the time range.
    List<CuraOrganizationalTask> organizationalTasks = new ArrayList<>();
    List<String> status = new ArrayList<>();
    status.addAll(openTaskStatuses);
    status.add(TaskStatus.COMPLETED.getCode());

    List<CuraOrganizationalTask> tasks = new ArrayList<>();
    // Three searches together cover every overlap with the range from..to: a start inside it, an
    // end inside it, or a span across all of it. With a range of 1 to 10, a task from 3 to 5
    // matches the first two searches, 8 to 15 the first, 0 to 5 the second, and 0 to 20 only the
    // third.
    tasks.addAll(
            fhirServiceWrapper.searchForType(
                    CuraOrganizationalTask.class,
                    getIncludesForOrganizational(),
                    CuraOrganizationalTask.OWNER.hasId(practitioner.getId()),
                    CuraOrganizationalTask.STATUS.matches().values(status),
                    CuraOrganizationalTask.STARTDATE.afterOrEquals().second(from),
                    CuraOrganizationalTask.STARTDATE.beforeOrEquals().second(to)));

    tasks.addAll(
            fhirServiceWrapper.searchForType(
                    CuraOrganizationalTask.class,
                    getIncludesForOrganizational(),
                    CuraOrganizationalTask.OWNER.hasId(practitioner.getId()),
                    CuraOrganizationalTask.STATUS.matches().values(status),
                    CuraOrganizationalTask.ENDDATE.afterOrEquals().second(from),
                    CuraOrganizationalTask.ENDDATE.beforeOrEquals().second(to)));

    tasks.addAll(
            fhirServiceWrapper.searchForType(
                    CuraOrganizationalTask.class,
                    getIncludesForOrganizational(),
                    CuraOrganizationalTask.OWNER.hasId(practitioner.getId()),
                    CuraOrganizationalTask.STATUS.matches().values(status),
                    CuraOrganizationalTask.ENDDATE.afterOrEquals().second(to),
                    CuraOrganizationalTask.STARTDATE.beforeOrEquals().second(from)));

    // A task lying wholly inside the range is returned by both the first and second searches.
    // Results are therefore kept only on the first occurrence of each id part, preserving search
    // order.
    Set<String> taskIds = new HashSet<>();
    for (CuraOrganizationalTask task : tasks) {
      if (!taskIds.contains(task.getId().getIdPart())) {
        organizationalTasks.add(task);
        taskIds.add(task.getId().getIdPart());
      }
    }

    return organizationalTasks;
  }

  /**
   * Wraps each task from the overview search below in order. Tasks are not filtered again here.
   */
  public List<BaseSimpleTask> getTasksWithDeadlineForCitizen(Reference<CuraCitizen> citizenReference)
          throws ServiceException {
    List<BaseSimpleTask> baseSimpleTasks = new ArrayList<>();
    for (CuraSimpleTask curaSimpleTask : getTasksWithDeadlineForCitizenOverview(citizenReference)) {
      baseSimpleTasks.add(wrapSimpleTask(curaSimpleTask));
    }
    return baseSimpleTasks;
  }

  public List<CuraSimpleTask> getTasksWithDeadlineForCitizenOverview(
          Reference<CuraCitizen> citizenReference) throws ServiceException {

    // Get open tasks with a deadline within 30 work days
    List<String> taskTypes = nonCorrespondenceTaskTypes
            .stream()
            .filter(v -> !simpleTaskService.getMultiplatformSupportedTaskTypes().contains(v))
            .collect(Collectors.toList());
    // The deadline has only an upper bound: the date 30 work days from now according to
    // holidayProvider. Overdue tasks are therefore included as well. The types exclude
    // correspondence, aid, reporting and multiplatform-supported codes.
    List<CuraSimpleTask> baseSimpleTasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(taskTypes),
                    CuraSimpleTask.FOR.hasId(citizenReference.getId()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses),
                    CuraSimpleTask.DEADLINE.beforeOrEquals().day(holidayProvider.getDateWorkDaysFrom(new Date(), 30)));

    // AppTaskFilter runs in memory after the search, so the result can be shorter than what the
    // server returned.
    AppTaskFilter appTaskFilter = new AppTaskFilter();
    return baseSimpleTasks.stream().filter(appTaskFilter::include).collect(Collectors.toList());
  }

  /**
   * Gets tasks for user overview
   *
   * @return Wrapped tasks
   */
  public List<BaseSimpleTask> getTasksWithDeadlineForUserOverview() throws ServiceException {
    List<String> taskTypes = nonCorrespondenceTaskTypes
            .stream()
            .filter(v -> !simpleTaskService.getMultiplatformSupportedTaskTypes().contains(v))
            .collect(Collectors.toList());

    // Same type list and deadline bound as the citizen overview. Here the scope is unowned tasks
    // managed by any organization in the login hierarchy, for any citizen.
    List<CuraSimpleTask> baseSimpleTasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(taskTypes),
                    CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(
                            loginHierarchyService.getRelevantOrganizationHierarchyForSearch()),
                    CuraSimpleTask.OWNER.isMissing(true),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses),
                    CuraSimpleTask.DEADLINE.beforeOrEquals().day(holidayProvider.getDateWorkDaysFrom(new Date(), 30)));

    AppTaskFilter appTaskFilter = new AppTaskFilter();
    List<CuraSimpleTask> filteredtasks = baseSimpleTasks
            .stream()
            .filter(appTaskFilter::include)
            .collect(Collectors.toList());

    // Uses the wrapTasks overload without a filter, because the stream above has already applied
    // AppTaskFilter.
    return wrapTasks(filteredtasks);
  }

  /**
   * Gets tasks that are correspondence tasks and related to the given citizen
   *
   * @param citizenReference The citizen
   * @return Linked tasks
   * @throws ServiceException If the search fails
   */
  public List<BaseSimpleTask> getCorrespondenceTasksForCitizenContext(
      Reference<CuraCitizen> citizenReference) throws ServiceException {
    // Correspondence tasks for the citizen: only open ones without a deadline. Record-access
    // failures appear only for record access managers.
    return getOpenTasksOfTypesForCitizen(citizenReference, getCorrespondenceTaskTypesCodes());
  }

  public List<BaseSimpleTask> getCorrespondenceTasksByCorrespondenceForCitizen(
          Reference<CuraCitizen> reference, String correspondenceId) throws ServiceException {

    // No status or type criterion, so every task for the citizen whose subject is this
    // correspondence is returned, finished ones included, subject only to AppTaskFilter.
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.FOR.hasId(reference.getId()),
                    CuraSimpleTask.SUBJECT.hasId(correspondenceId));

    AppTaskFilter appTaskFilter = new AppTaskFilter();
    return wrapTasks(tasks, appTaskFilter);
  }

  public List<BaseSimpleTask> getObservationTasksByObservationForCitizen(
          Reference<CuraCitizen> reference, String observationId) throws ServiceException {

    // Ready, in-progress and completed tasks on the observation are returned. Other statuses are
    // left out, and no AppTaskFilter is applied.
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.FOR.hasId(reference.getId()),
                    CuraSimpleTask.SUBJECT.hasId(observationId),
                    CuraSimpleTask.STATUS.matches().values(
                            TaskStatus.READY.getCode(),
                            TaskStatus.IN_PROGRESS.getCode(),
                            TaskStatus.COMPLETED.getCode()));

    return wrapTasks(tasks);
  }

  private List<BaseSimpleTask> getOpenTasksOfTypesForCitizen(
          Reference<CuraCitizen> reference, List<String> taskTypes) throws ServiceException {
    // Requires the deadline to be missing, so tasks of these types that have a deadline are
    // excluded from this list.
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(taskTypes),
                    CuraSimpleTask.FOR.hasId(reference.getId()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses),
                    CuraSimpleTask.DEADLINE.isMissing(true));

    AppTaskFilter appTaskFilter = new AppTaskFilter();
    return wrapTasks(tasks, appTaskFilter);
  }

  /**
   * Searches without includes and without a status filter. Any task referencing the subject,
   * finished or not, makes this false if AppTaskFilter keeps it. Each kept task is still wrapped
   * before the emptiness test.
   */
  public boolean hasNoTasksForSubject(IdDt subjectId) throws ServiceException {
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(CuraSimpleTask.class, CuraSimpleTask.SUBJECT.hasId(subjectId));
    return wrapTasks(tasks, new AppTaskFilter()).isEmpty();
  }

  /**
   * Marks the open tasks handled only on the in-memory wrappers. Nothing is saved here, so the
   * caller must persist the returned tasks' resources.
   */
  public List<BaseSimpleTask> getAndHandleTasksForSubject(IdDt subjectId) throws ServiceException {
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.SUBJECT.hasId(subjectId),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

    List<BaseSimpleTask> floatingTasks = wrapTasks(tasks, new AppTaskFilter());
    for (BaseSimpleTask floatingTask : floatingTasks) {
      floatingTask.setTaskStatusHandled();
    }
    return floatingTasks;
  }

  /**
   * Raw open tasks by subject, without includes. Callers only change their status and save the
   * task resources themselves.
   */
  private List<CuraSimpleTask> getOpenTasksForSubject(IdDt subjectId) throws ServiceException {
    return fhirServiceWrapper.searchForType(
            CuraSimpleTask.class,
            CuraSimpleTask.SUBJECT.hasId(subjectId),
            CuraSimpleTask.STATUS.matches().values(openTaskStatuses));
  }

  /**
   * Completes only the tasks whose managing organization matches. With a null id, a task matches
   * if it has no managing organization or if its organization reference has no id part. With a
   * non-null id, the task's organization id part must equal it. For example, the id "A" keeps a
   * task managed by A and skips a task with no organization.
   */
  private List<FhirWrapper<?>> handleTasksAndGetResourcesWithTaskOrg(
          List<CuraSimpleTask> tasks, List<FhirWrapper<?>> resources, String taskManagingOrganizationId) {
    List<FhirWrapper<?>> resourcesToModify = new ArrayList<>();
    if (tasks != null && !tasks.isEmpty()) {
      for (CuraSimpleTask task : tasks) {
        if (taskManagingOrganizationId == null && task.getManagingOrganization() == null
                || taskManagingOrganizationId == null
                && task.getManagingOrganization().getId().getIdPart() == null
                || taskManagingOrganizationId != null
                && task.getManagingOrganization() != null
                && taskManagingOrganizationId.equals(task.getManagingOrganization().getId().getIdPart())) {
          task.setStatus(TaskStatus.COMPLETED);
          resourcesToModify.add(task);
        }
      }
    }
    // The given resources are appended after the completed tasks, whether or not any task matched.
    resourcesToModify.addAll(resources);
    return resourcesToModify;
  }

  /**
   * The recursive includes follow the subject's own references: the incoming sender, the request
   * recipient, an observation's unfinished practitioner, and a decision's subject. The wrapper
   * factories read these, for example the decision's case and the incoming sender. Dropping an
   * include leaves that reference without a loaded resource.
   */
  private List<Include> getIncludes() {
    List<Include> includes = new ArrayList<>();
    includes.add(CuraSimpleTask.INCLUDE_FOR);
    includes.add(CuraSimpleTask.INCLUDE_OWNER);
    includes.add(CuraSimpleTask.INCLUDE_SUBJECT);
    includes.add(IncomingCommunication.INCLUDE_SENDER.asRecursive());
    includes.add(CuraCommunicationRequest.INCLUDE_RECIPIENT.asRecursive());
    includes.add(CuraDynamicObservation.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive());
    includes.add(CuraRequestDecision.INCLUDE_SUBJECT.asRecursive());
    includes.add(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION);
    return includes;
  }

  /**
   * Organizational searches reuse the simple task's FOR, OWNER and SUBJECT include constants.
   */
  private List<Include> getIncludesForOrganizational() {
    List<Include> includes = new ArrayList<>();
    includes.add(CuraSimpleTask.INCLUDE_FOR);
    includes.add(CuraSimpleTask.INCLUDE_OWNER);
    includes.add(CuraSimpleTask.INCLUDE_SUBJECT);
    return includes;
  }

  /**
   * Maps a raw task to its typed wrapper by task type. The citizen and owner are resolved before
   * the switch, so they must already be loaded. Most cases cast the subject resource to the class
   * their factory expects, so a subject of another class throws ClassCastException.
   */
  private BaseSimpleTask wrapSimpleTask(CuraSimpleTask task) throws ServiceException {
    CuraCitizen citizen = task.getCitizen().getResource(CuraCitizen.class);
    Practitioner practitioner = getPractitioner(task);
    Reference<?> subject = task.getSubject();

    // Checked before the switch, so a task without a type fails with a clear message.
    Objects.requireNonNull(task.getType(), "Task has no type");

    switch (task.getType()) {
      case CITIZEN_CANCELLED_APPOINTMENT:
      case CANCELLED_APPOINTMENT:
        return createAppointmentTask(task, citizen, practitioner, subject);
      case CITIZEN_BOOKING_REQUEST:
      case CITIZEN_REBOOKING_REQUEST:
        return createBookingRequestTask(task, citizen, practitioner);
      case INCOMING_COMMUNICATION:
        return addIncomingCommunicationTask(task, citizen, practitioner, subject);
      case PENDING_COMMUNICATION:
        return addOutgoingLetterTask(task, citizen, practitioner, subject,
                GenericCommunicationType.LETTER);
      // FAILED_COMMUNICATION covers several request kinds, chosen by subject class. Plain or DT
      // letters become letter tasks, and Medcom care communication gets its own wrapper. Any other
      // subject is treated as a Medcom letter communication request.
      case FAILED_COMMUNICATION:
        if (subject.getResource() instanceof CuraLetterCommunicationRequest ||
            subject.getResource() instanceof CuraDTLetterCommunicationRequest) {
          return addOutgoingLetterTask(task, citizen, practitioner, subject,
                  GenericCommunicationType.LETTER);
        } else if (subject.getResource() instanceof MedcomCareCommunicationComReq) {
          return addOutgoingCareCommunicationTask(task, citizen, practitioner, subject);
        }
        return addOutgoingCommunicationTask(task, citizen, practitioner, subject);

      case FAILED_RECORD_ACCESS_COMMUNICATION:
        return addOutgoingLetterTask(task, citizen, practitioner, subject,
                GenericCommunicationType.RECORD_ACCESS_LETTER);
      case DIGITAL_POST_FAILED_COMMUNICATION:
        return addFailedDigitalPostTask(task, citizen, practitioner, subject);
      case INCOMING_DIGITAL_POST_CITIZEN:
      case INCOMING_DIGITAL_POST_ORGANIZATION:
        return addIncomingDigitalPostTask(task, citizen, practitioner, subject);
      case OBSERVATION_FOLLOWUP:
        return addDynamicObservationTask(task, citizen, practitioner, subject);
      case CASE_WORK_FOLLOW_UP:
        return addCaseWorkFollowUpTask(task, citizen, practitioner, subject);
      case ADMINISTRATION_NOTE_FOLLOW_UP:
        return addAdministrationNoteTask(task, citizen, practitioner, subject);
      case REQUEST_DECISION:
        return addDecisionTask(task, citizen, practitioner, subject);
      case REMINDER:
        return addReminderTask(task, citizen, practitioner);
      case SINGLE_VISIT_DEVIATION:
        return addSingleVisitDeviationTask(task, citizen, practitioner, subject);
      case HOUSING_OFFER_WITHDRAWN:
        return addHousingOfferWithdrawnTask(task, citizen, practitioner, subject);
      case HOUSING_OFFER_ACCEPTED_BY_ANOTHER:
        return addHousingOfferPrioritizationTask(task, citizen, practitioner, subject);
      case ADDRESS_CHANGED_HOUSING:
        return new TaskAddressChangedHousing(task, practitioner, citizen);
      case COHABITANT_DIED_HOUSING:
        return new TaskCohabitantDiedHousing(task, practitioner, citizen);
      case EARLY_IDENTIFICATION_FOLLOW_UP:
        return addEarlyIdentificationTask(task, citizen, practitioner, subject);
      // Location requisition failures pass null as the citizen. KOMBIT_INVALID_MOUNTING_POINT
      // below does the same.
      case FAILED_REQUISITION_FOR_CITIZEN:
      case AID_REQUISITION_REJECTED:
        return addFailedRequisitionTask(task, citizen, practitioner);
      case FAILED_REQUISITION_FOR_LOCATION:
        return addFailedRequisitionTask(task, null, practitioner);
      case AID_PURCHASE_NEW_PURCHASE:
      case AID_PURCHASE_MINIMUM_STOCK:
      case AID_PURCHASE_FOLLOW_UP:
        return addPurchaseTask(task, citizen, practitioner);
      case AID_REQUISITION_WITHOUT_DELIVERY_DATE:
        return addAidRequisitionWithoutDeliveryDateTask(task, citizen, practitioner);
      // Types without a dedicated wrapper get a plain BaseSimpleTask holding the task, owner and
      // citizen.
      case AID_REMINDER_TASK:
      case DECEASED_HOUSING_VALIDATION_ERROR:
      case NEW_MESSAGE_IN_CHAT:
      case CITIZEN_DISCHARGED:
      case CITIZEN_ADMITTED:
      case FAILED_NAB_SCHEMA:
      case FAILED_SMDB_SCHEMA:
      case INVOICING_ERROR:
      case BLOCKING_INVOICING_ERROR:
      case ORDER_FOLLOW_UP_REMINDER:
      case ORDER_STATUS_REMINDER:
      case DEADLINE:
        return new BaseSimpleTask(task, practitioner, citizen);
      case KOMBIT_INVALID_MOUNTING_POINT:
        return new BaseSimpleTask(task, practitioner, null);
      // Any type without a case, including a newly added enum constant, is rejected with
      // IllegalArgumentException.
      default:
        throw new IllegalArgumentException("Not correct process request type " + task.getType());
    }
  }

  /**
   * Wraps only the tasks the filter accepts, keeping input order. The overload below wraps every
   * task.
   */
  private List<BaseSimpleTask> wrapTasks(List<CuraSimpleTask> curaSimpleTask, ITaskFilter taskFilter)
          throws ServiceException {
    List<BaseSimpleTask> baseSimpleTasks = new ArrayList<>();
    for (CuraSimpleTask task : curaSimpleTask) {
      if (taskFilter.include(task)) {
        BaseSimpleTask baseSimpleTask = wrapSimpleTask(task);
        baseSimpleTasks.add(baseSimpleTask);
      }
    }
    return baseSimpleTasks;
  }

  private List<BaseSimpleTask> wrapTasks(List<CuraSimpleTask> curaSimpleTask)
          throws ServiceException {
    List<BaseSimpleTask> baseSimpleTasks = new ArrayList<>();
    for (CuraSimpleTask task : curaSimpleTask) {
      BaseSimpleTask baseSimpleTask = wrapSimpleTask(task);
      baseSimpleTasks.add(baseSimpleTask);
    }
    return baseSimpleTasks;
  }

  /**
   * Each organizational task is wrapped directly. No extra reads or filtering happen here.
   */
  private List<OrganizationalTask> wrapOrganizationalTasks(List<CuraOrganizationalTask> tasks) {
    List<OrganizationalTask> result = new ArrayList<>();

    for (CuraOrganizationalTask organizationalTask : tasks) {
      result.add(wrapOrganizationalTask(organizationalTask));
    }

    return result;
  }

  private ReminderTask addReminderTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner) {
    return new ReminderTask(task, practitioner, citizen);
  }

  /**
   * The deviation's subject is cast to an appointment, so SINGLE_VISIT_DEVIATION tasks must
   * reference a CuraAppointment.
   */
  private TaskSingleVisitDeviation addSingleVisitDeviationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    return new TaskSingleVisitDeviation(task, practitioner, citizen,
            (CuraAppointment) subject.getResource());
  }

  private TaskHousingOfferWithdrawn addHousingOfferWithdrawnTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    // Both housing offer wrappers expect a CuraHousingStay as the task subject.
    CuraHousingStay curaHousingStay = (CuraHousingStay) subject.getResource();
    return new TaskHousingOfferWithdrawn(
            task, practitioner, citizen, curaHousingStay);
  }

  private TaskHousingOfferPrioritization addHousingOfferPrioritizationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    CuraHousingStay curaHousingStay = (CuraHousingStay) subject.getResource();
    return new TaskHousingOfferPrioritization(
            task, practitioner, citizen, curaHousingStay);
  }

  /**
   * The digital post request is expected to have a single recipient, an organization, which is
   * passed on with the request.
   */
  private FailedDigitalPostTask addFailedDigitalPostTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    GenericCommunicationRequest digitalRequest = (GenericCommunicationRequest) subject.getResource();
    Reference<?> reference = Iterables.getOnlyElement(digitalRequest.getRecipients());
    CuraOrganization organization = (CuraOrganization) reference.getResource();
    return new FailedDigitalPostTask(
            task,
            practitioner,
            citizen,
            digitalRequest,
            organization);
  }

  private IncomingDigitalPostTask addIncomingDigitalPostTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    DigitalPostInboundCommunication digitalPost = (DigitalPostInboundCommunication) subject.getResource();
    return new IncomingDigitalPostTask(
            task, practitioner, citizen, digitalPost);
  }

  private TaskDynamicObservationFollowUp addDynamicObservationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    // The DynamicObservation is built first. If the observation has no effective value, null is
    // returned instead of a task, and callers receive that null.
    CuraDynamicObservation curaDynamicObservation = (CuraDynamicObservation) subject.getResource();

    DynamicObservation dynamicObservation =
            new DynamicObservation(
                    curaDynamicObservation, getUnfinishedPractitioner(curaDynamicObservation));
    if (curaDynamicObservation.getEffective() == null) {
      return null;
    }
    return new TaskDynamicObservationFollowUp(
            task, practitioner, citizen, dynamicObservation);
  }

  private TaskAdministrationNoteFollowUp addAdministrationNoteTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    // Unlike the two sibling factories, this one wraps the observation without any null checks.
    CuraDynamicObservation curaDynamicObservation = (CuraDynamicObservation) subject.getResource();

    DynamicObservation dynamicObservation =
            new DynamicObservation(
                    curaDynamicObservation, getUnfinishedPractitioner(curaDynamicObservation));

    return new TaskAdministrationNoteFollowUp(
            task, practitioner, citizen, dynamicObservation);
  }

  private TaskCaseWorkFollowUp addCaseWorkFollowUpTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    CuraDynamicObservation curaDynamicObservation = (CuraDynamicObservation) subject.getResource();

    DynamicObservation dynamicObservation =
            new DynamicObservation(
                    curaDynamicObservation, getUnfinishedPractitioner(curaDynamicObservation));

    // Returns null when the built observation has no context.
    if (dynamicObservation.getContext() == null) {
      return null;
    }

    return new TaskCaseWorkFollowUp(
            task, practitioner, citizen, dynamicObservation);
  }

  /**
   * Each early identification task costs extra calls: the client-created timestamp, the concept
   * map, the FSIII condition value set, and a search for the first task on the subject. null is
   * returned when the identification has no effective value, after the DTO has been built.
   */
  private TaskEarlyIdentificationFollowUp addEarlyIdentificationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) throws ServiceException {
    CuraEarlyIdentification curaEarlyIdentification = (CuraEarlyIdentification) subject.getResource();
    EarlyIdentificationDTO earlyIdentificationDTO =
            EarlyIdentificationDTO.mapDTO(
                    curaEarlyIdentification,
                    timestampService.getClientCreatedTimestampFor(curaEarlyIdentification),
                    conceptMapService.getConceptMapByDefinition(EarlyIdentificationWordToConditionMap.class),
                    valueSetService.getValueSetByDefinition(FSIIICondition.class),
                    getFirstTaskForSubject(curaEarlyIdentification.getId()));
    if (curaEarlyIdentification.getEffective() == null) {
      return null;
    }

    return new TaskEarlyIdentificationFollowUp(
            task, practitioner, citizen, earlyIdentificationDTO);
  }

  private TaskFailedRequisitionFollowUp addFailedRequisitionTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner) {
    // The failed requisition DTO is mapped from the task alone. Closing later reads the
    // requisition by the FHIR id held in this DTO.
    FailedRequisitionDTO failedRequisitionDTO = FailedRequisitionDTOMapper.map(task);
    return new TaskFailedRequisitionFollowUp(task, practitioner, citizen, failedRequisitionDTO);
  }

  private TaskAidPurchase addPurchaseTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner) {
    return new TaskAidPurchase(task, practitioner, citizen);
  }

  private AidRequisitionWithoutDeliveryDateTask addAidRequisitionWithoutDeliveryDateTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner) {

    // The requisition id comes from the task's depot subject string, not from the subject
    // reference.
    IdDt requisitionId = new IdDt(task.getDepotSubject());
    return new AidRequisitionWithoutDeliveryDateTask(
            task, practitioner, citizen, requisitionId);
  }

  /**
   * Returns null when the observation's unfinished part has no practitioner reference. Otherwise
   * it wraps that practitioner, which is loaded through the recursive include in getIncludes.
   */
  private Practitioner getUnfinishedPractitioner(
          CuraDynamicObservation curaDynamicObservation) {
    if (!curaDynamicObservation.getUnfinished().getPractitioner().isEmpty()) {
      CuraPractitioner curaPractitioner =
              (CuraPractitioner) curaDynamicObservation.getUnfinished().getPractitioner().getResource();
      return new Practitioner(curaPractitioner);
    }
    return null;
  }

  /**
   * Reads two levels of references: the decision from the task subject, and the case from the
   * decision's subject. getIncludes therefore carries the recursive decision include. CaseModel is
   * built with false as its second argument.
   */
  private TaskDecision addDecisionTask(CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
                                       Reference<?> subject) {
    CuraRequestDecision decision = (CuraRequestDecision) subject.getResource();
    CuraCase subjectCase = (CuraCase) decision.getSubject().getResource();
    return new TaskDecision(task, practitioner, citizen, decision, new CaseModel(subjectCase, false));
  }

  private TaskAppointment createAppointmentTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    CuraAppointment appointment = (CuraAppointment) subject.getResource();
    return new TaskAppointment(task, practitioner, citizen, appointment);
  }

  private TaskBookingRequest createBookingRequestTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner) {
    return new TaskBookingRequest(task, practitioner, citizen);
  }

  /**
   * Takes the raw base resource and wraps it with possiblyWrapResource over all incoming
   * communication wrappers. A non-empty subject whose resource did not load fails with
   * IllegalStateException, whose message names organizational shielding.
   */
  private TaskIncomingCommunication addIncomingCommunicationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    IBaseResource baseResource = subject.getBaseDt().getResource();
    if (!subject.isEmpty() && baseResource == null) {
      throw new IllegalStateException("Resource is null for " + subject.getId() + ". This might be caused by Organizational shielding.");
    }
    IncomingCommunication incomingCommunication = ((IncomingCommunication)
            serviceResourceWrapper.possiblyWrapResource(IncomingCommunicationWrappers.ALL_INCOMING_COMMUNICATION_WRAPPERS,
                    baseResource));
    // The sender is read from the wrapped communication and cast to an external organization. It
    // is loaded through the recursive sender include.
    CuraExternalOrganization sender = (CuraExternalOrganization) incomingCommunication.getSender().getResource();
    return new TaskIncomingCommunication(
            task,
            practitioner,
            citizen,
            incomingCommunication,
            sender);
  }

  /**
   * The recipient is kept only when present and an external organization, and is null otherwise.
   * Status and type are derived from the request by the generic mappers.
   */
  private TaskOutgoingCommunication addOutgoingCommunicationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) {
    MedcomLetterCommunicationRequest communicationRequest = (MedcomLetterCommunicationRequest) subject.getResource();
    CuraExternalOrganization recipient = !communicationRequest.getRecipient().isEmpty()
            && communicationRequest.getRecipient().getResource() instanceof CuraExternalOrganization
            ? (CuraExternalOrganization) communicationRequest.getRecipient().getResource() : null;
    GenericCommunicationStatus status =
            GenericCommunicationStatus.getGenericCommunicationStatus(communicationRequest.getStatus());
    GenericCommunicationType type =
            GenericCommunicationType.getGenericCommunicationType(communicationRequest);
    return new TaskOutgoingMedcomLetterCommunication<>(
            task, practitioner, citizen, communicationRequest, recipient, type, status);
  }

  /**
   * Unlike the letter path, the recipient is fetched with a separate readWithIdFail call for each
   * task.
   */
  private BaseSimpleTask addOutgoingCareCommunicationTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject) throws ServiceException {
    MedcomCareCommunicationComReq communicationRequest =
            (MedcomCareCommunicationComReq) subject.getResource();
    GenericCommunicationStatus status =
            GenericCommunicationStatus.getGenericCommunicationStatus(communicationRequest.getStatus());
    CuraExternalOrganization recipient = fhirServiceWrapper.readWithIdFail(CuraExternalOrganization.class,
            communicationRequest.getRecipient().getId());
    TaskOutgoingCareCommunication result =
            new TaskOutgoingCareCommunication(
                    task,
                    practitioner,
                    citizen,
                    communicationRequest,
                    recipient,
                    status,
                    GenericCommunicationType.CARE_COMMUNICATION);
    // The category is set on the result after construction, using the display of the first coding
    // in the request's category.
    result.category = communicationRequest.getCategory().getCodingFirstRep().getDisplay();
    return result;
  }

  /**
   * A request without a status is shown as PENDING, and any other status is mapped. type separates
   * plain letters from record-access letters.
   */
  private TaskOutgoingLetter addOutgoingLetterTask(
          CuraSimpleTask task, CuraCitizen citizen, Practitioner practitioner,
          Reference<?> subject, GenericCommunicationType type) {
    SupportsLetterCommunicationRequest communicationRequest =
            (SupportsLetterCommunicationRequest) subject.getResource();
    GenericCommunicationStatus status =
            communicationRequest.getStatus() == null
                    ? GenericCommunicationStatus.PENDING
                    : GenericCommunicationStatus.getGenericCommunicationStatus(
                    communicationRequest.getStatus());
    return new TaskOutgoingLetter(
            task, practitioner, citizen, communicationRequest, type, status);
  }

  /**
   * Every task of any status whose subject is the reference, with only the managing organization
   * included.
   */
  public List<CuraSimpleTask> getTaskForSubject(Reference<?> reference)
          throws ServiceException {
    return fhirServiceWrapper.searchForType(
            CuraSimpleTask.class,
            Collections.singletonList(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION),
            CuraSimpleTask.SUBJECT.hasId(reference.getId()));
  }

  /**
   * Keyed by the subject's id part. When several tasks share a subject, a later task in the search
   * result replaces an earlier one, so one task per subject remains.
   */
  public Map<String, CuraSimpleTask> getTasksForSubjects(List<String> referenceIds)
          throws ServiceException {
    List<CuraSimpleTask> tasks = fhirServiceWrapper.searchForType(
            CuraSimpleTask.class,
            Collections.singletonList(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION),
            CuraSimpleTask.SUBJECT.hasAnyOfIds(referenceIds));
    Map<String, CuraSimpleTask> tasksForSubjects = new HashMap<>();
    for (CuraSimpleTask task : tasks) {
      tasksForSubjects.put(task.getSubject().getId().getIdPart(), task);
    }
    return tasksForSubjects;
  }

  /**
   * Returns the first search hit regardless of status. An empty result makes get(0) throw
   * IndexOutOfBoundsException, so callers rely on at least one task existing. In
   * addEarlyIdentificationTask that holds, because the wrapped task itself references the subject.
   */
  public CuraSimpleTask getFirstTaskForSubject(IdDt subjectId) throws ServiceException {
    List<CuraSimpleTask> tasks = fhirServiceWrapper.searchForType(
            CuraSimpleTask.class,
            Collections.singletonList(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION),
            CuraSimpleTask.SUBJECT.hasId(subjectId.getValue()));
    return tasks.get(0);
  }

  /**
   * Reads with only the subject and owner includes, then wraps the task into a ReminderTask.
   */
  public ReminderTask getReminderTask(IdDt reminderId) throws ServiceException {
    return wrapReminderTask(
            fhirServiceWrapper.readWithId(
                    CuraSimpleTask.class,
                    reminderId,
                    Arrays.asList(CuraSimpleTask.INCLUDE_SUBJECT, CuraSimpleTask.INCLUDE_OWNER)));
  }

  private ReminderTask wrapReminderTask(CuraSimpleTask cst) {
    Practitioner owner = getPractitioner(cst);
    CuraCitizen citizen = cst.getCitizen().getResource(CuraCitizen.class);
    return new ReminderTask(cst, owner, citizen);
  }

  /**
   * Takes the first resource of the merge transaction as the task. The citizen is then read
   * separately by its id.
   */
  public ReminderTask getReminderTaskMergeModel(long transactionId) throws ServiceException {
    CuraSimpleTask task = (CuraSimpleTask)
                    fhirServiceWrapper.readMergeTransactionResourcesWithId(transactionId).get(0);
    Practitioner owner = getPractitioner(task);
    CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, task.getCitizen().getId());
    return new ReminderTask(task, owner, citizen);
  }

  public OrganizationalTask getOrganizationalTask(IdDt taskId) throws ServiceException {
    // Only the FOR and OWNER includes are requested; OrganizationalTask wraps the resource without
    // further reads.
    CuraOrganizationalTask task =
            fhirServiceWrapper.readWithId(
                    CuraOrganizationalTask.class,
                    taskId,
                    Arrays.asList(CuraOrganizationalTask.INCLUDE_FOR, CuraOrganizationalTask.INCLUDE_OWNER));
    return wrapOrganizationalTask(task);
  }

  public OrganizationTaskTemplateDTO getOrganizationalTaskTemplate(IdDt id) throws ServiceException {
    OrganizationalTaskTemplate template = fhirServiceWrapper.readWithId(OrganizationalTaskTemplate.class, id, List.of(OrganizationalTaskTemplate.INCLUDE_FOR));

    // A null read is reported as TemplateNotOnRelevantOrganizationException, carrying the id part.
    if (template == null) {
      throw new TemplateNotOnRelevantOrganizationException(id.getIdPart());
    }

    return OrganizationTaskTemplateDTOMappers.toDTO(template);
  }

  public List<OrganizationTaskTemplateListItemDTO> getOrganizationalTaskTemplatesForOrg(IdDt orgId) throws ServiceException {

    // Active templates: those without an end date, plus those ending today or later. The two
    // end-date criteria exclude each other, so no template is listed twice.
    List<OrganizationalTaskTemplate> templates = fhirServiceWrapper.searchForType(OrganizationalTaskTemplate.class, List.of(OrganizationalTaskTemplate.INCLUDE_FOR),
            OrganizationalTaskTemplate.FOR.hasId(orgId), OrganizationalTaskTemplate.ENDDATE.isMissing(true));

    templates.addAll(fhirServiceWrapper.searchForType(OrganizationalTaskTemplate.class, List.of(OrganizationalTaskTemplate.INCLUDE_FOR),
            OrganizationalTaskTemplate.FOR.hasId(orgId), OrganizationalTaskTemplate.ENDDATE.afterOrEquals()
                    .day(DateUtil.createAlignedDate(new Date()))));

    // Each list item carries the name of the organization loaded through the FOR include.
    return templates
            .stream()
            .map(t ->
                    OrganizationTaskTemplateDTOMappers.toListItemDTO(t,
                            OrganizationUtil.getName(t.getFor().getResource(CuraOrganization.class))))
            .collect(Collectors.toList());
  }

  /**
   * A DTO without an id creates a new template. Otherwise the stored template is read and passed
   * to fromDTO together with the DTO.
   */
  public OrganizationTaskTemplateListItemDTO updateTaskTemplate(OrganizationTaskTemplateDTO dto) throws ServiceException {
    OrganizationalTaskTemplate orgTemplate = OrganizationTaskTemplateDTOMappers.fromDTO(dto,
            dto.id != null ? fhirServiceWrapper.readWithId(OrganizationalTaskTemplate.class, dto.id.getIdDt()) : null);

    fhirServiceWrapper.saveResource(orgTemplate);

    // Re-read after saving with the FOR include, because the list item needs the organization name
    // and the saved id.
    OrganizationalTaskTemplate savedTemplate = fhirServiceWrapper.readWithId(OrganizationalTaskTemplate.class, orgTemplate.getId(),
            List.of(OrganizationalTaskTemplate.INCLUDE_FOR));

    return OrganizationTaskTemplateDTOMappers.toListItemDTO(savedTemplate,
            OrganizationUtil.getName(
                    savedTemplate.getFor().getResource(CuraOrganization.class)));
  }

  /**
   * Sets the end date, saves, and re-reads with the FOR include so the returned list item has the
   * organization name.
   */
  public OrganizationTaskTemplateListItemDTO endTaskTemplate(IdDt taskTemplateId) throws ServiceException {
    OrganizationalTaskTemplate orgTemplate = fhirServiceWrapper.readWithId(OrganizationalTaskTemplate.class, taskTemplateId);

    orgTemplate.setEndDate(calculateEndDateToSet(orgTemplate));
    fhirServiceWrapper.saveResource(orgTemplate);

    OrganizationalTaskTemplate savedTemplate = fhirServiceWrapper.readWithId(OrganizationalTaskTemplate.class, taskTemplateId,
            List.of(OrganizationalTaskTemplate.INCLUDE_FOR));
    return OrganizationTaskTemplateDTOMappers.toListItemDTO(savedTemplate,
            OrganizationUtil.getName(savedTemplate.getFor().getResource(CuraOrganization.class)));
  }

  /**
   * The end date is the last moment of today, unless the template starts later; then the start
   * date is used, so the end never precedes the start. For example, a template started last month
   * ends tonight, and one starting next week gets its start date as its end date.
   */
  private Date calculateEndDateToSet(OrganizationalTaskTemplate orgTemplate) {
    Date today = DateUtil.createAlignedDateToLastMomentOfDay(new Date());
    return !today.before(orgTemplate.getStartDate()) ? today : orgTemplate.getStartDate();
  }

  private OrganizationalTask wrapOrganizationalTask(CuraOrganizationalTask task) {
    return new OrganizationalTask(task);
  }

  public OrganizationalTask getOrganizationalTaskMergeModel(long transactionId)
          throws ServiceException {
    CuraOrganizationalTask task = (CuraOrganizationalTask)
                    fhirServiceWrapper.readMergeTransactionResourcesWithId(transactionId).get(0);
    return new OrganizationalTask(task);
  }

  /**
   * Returns null when the task has no owner. Otherwise it wraps the owner resource, which must
   * have been loaded through INCLUDE_OWNER.
   */
  public Practitioner getPractitioner(CuraSimpleTask cst) {
    Practitioner practitioner = null;
    if (!cst.getOwner().isEmpty()) {
      practitioner = new Practitioner(cst.getOwner().getResource(CuraPractitioner.class));
    }
    return practitioner;
  }

  /**
   * Open reminder tasks without a deadline for the given citizens, from two searches whose
   * user-role criteria exclude each other: no user role, and the current user's role. Results are
   * grouped by the task's citizen reference.
   */
  public MultiMap<Reference<CuraCitizen>, ReminderTask> getReminderTasksForDrivingList(
          Set<IdDt> citizenIds) throws ServiceException {
    List<String> idAsStrings = FHIRResourceHelper.getIdDtsAsStrings(citizenIds);
    List<CuraSimpleTask> tasks =
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(TaskType.REMINDER.getCode()),
                    CuraSimpleTask.USERROLE.isMissing(true),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses),
                    CuraSimpleTask.DEADLINE.isMissing(true),
                    CuraSimpleTask.FOR.hasAnyOfIds(idAsStrings));
    tasks.addAll(
            fhirServiceWrapper.searchForType(
                    CuraSimpleTask.class,
                    getIncludes(),
                    CuraSimpleTask.TYPE.matches().values(TaskType.REMINDER.getCode()),
                    CuraSimpleTask.USERROLE.exactly()
                            .systemAndCode(
                                    userContext.getUserRole().getSystem(),
                                    userContext.getUserRole().getCode()),
                    CuraSimpleTask.STATUS.matches().values(openTaskStatuses),
                    CuraSimpleTask.DEADLINE.isMissing(true),
                    CuraSimpleTask.FOR.hasAnyOfIds(idAsStrings)));
    MultiMap<Reference<CuraCitizen>, ReminderTask> reminderTasks = new HashMultiMap<>();
    for (CuraSimpleTask curaSimpleTask : tasks) {
      ReminderTask reminderTask = wrapReminderTask(curaSimpleTask);
      reminderTasks.put(curaSimpleTask.getCitizen(), reminderTask);
    }
    return reminderTasks;
  }

  /**
   * Finds tasks of the type whose subject is the requisition and sets each not-completed one to
   * COMPLETED in memory. Only the changed tasks are returned, and nothing is saved here, so the
   * caller persists only real changes.
   */
  public List<CuraSimpleTask> getReminderTasksToUpdate(
      FHIRId requisitionFhirId, TaskType taskType) throws ServiceException {
    List<CuraSimpleTask> tasks;
    tasks = fhirServiceWrapper.searchForType(
        CuraSimpleTask.class,
        CuraSimpleTask.SUBJECT.hasId(requisitionFhirId.getIdDt()),
        CuraSimpleTask.TYPE.matches().values(taskType.getCode()));

    List<CuraSimpleTask> tasksToUpdate = new ArrayList<>();
    for (CuraSimpleTask task : tasks) {
      if (task.getStatus() != TaskStatus.COMPLETED) {
        task.setStatus(TaskStatus.COMPLETED);
        tasksToUpdate.add(task);
      }
    }

    return tasksToUpdate;
  }

  /**
   * Collects group tasks in stages, merging each stage into allTasks with duplicates removed by id
   * part and cutting to countLimit. A countLimit of 0 or less means no limit, so every stage runs.
   * The per-call state lives in fields.
   */
  class ProgressiveTaskFinder {
    List<CuraSimpleTask> allTasks = new ArrayList<>();
    private boolean practitionerRolesOnTasksFeatureEnabled;
    int countLimit;

    /**
     * Example with countLimit 10: the first stage yields 7 tasks, and the second 6, of which 2 are
     * duplicates. After merging, 11 remain and the list is cut to the first 10, so tasks from
     * earlier, narrower stages win over later ones.
     */
    private void addTasksAndRemoveDuplicatesAndCropToCountLimit(
            Collection<? extends CuraSimpleTask> nextTasksToAdd) {
      allTasks.addAll(nextTasksToAdd);
      allTasks = FHIRResourceHelper.removedDuplicatesByIdPart(allTasks);
      if (alreadyFoundEnough()) {
        allTasks.subList(countLimit, allTasks.size()).clear();
      }
    }

    /**
     * Always false for a countLimit of 0 or less, which disables both the cutting and the early
     * return.
     */
    private boolean alreadyFoundEnough() {
      return countLimit > 0 && allTasks.size() >= countLimit;
    }

    private List<BaseSimpleTask> getTasks(
            UserRole role,
            Coding<PractitionerRole> practitionerRole,
            List<String> organizations,
            List<String> taskTypes,
            int maxNumberOfResults)
            throws ServiceException {

      return getTasks(
              role, practitionerRole, organizations, taskTypes, maxNumberOfResults, false, false);
    }

    /**
     * Priority variant: no practitioner role and no limit, with prioritySearch on. highPriority
     * selects the urgent priority code; otherwise only tasks without a priority match.
     */
    private List<BaseSimpleTask> getTasks(UserRole role, List<String> organizations, List<String> taskTypes, boolean highPriority)
            throws ServiceException {

      return getTasks(
              role, null, organizations, taskTypes, 0, true, highPriority);
    }

    private List<BaseSimpleTask> getTasks(
            UserRole role,
            Coding<PractitionerRole> practitionerRole,
            List<String> organizations,
            List<String> taskTypes,
            int maxNumberOfResults,
            boolean prioritySearch,
            boolean highPriority)
            throws ServiceException {

      // The practitioner-roles feature flag is read on every call. The practitioner-role stages
      // run only when the flag is on and a practitioner role was given.
      this.practitionerRolesOnTasksFeatureEnabled = featureConfigurationService.getFeatureConfiguration()
              .getObservationFollowupTasksConfiguration()
              .isPractitionerRolesOnTasksEnabled();

      boolean roleFeatureSettingEnabled =
              practitionerRolesOnTasksFeatureEnabled && practitionerRole != null;

      // The limit is used both for cutting the merged list and as each search's count criterion.
      countLimit = maxNumberOfResults;

      // User-role-only path: unowned open tasks with the user role, no deadline, in the
      // organizations.
      if (!roleFeatureSettingEnabled) {
        List<ICriterion<? extends IParam>> criterionList = new ArrayList<>(Arrays.asList(
                CuraSimpleTask.TYPE.matches().values(taskTypes),
                CuraSimpleTask.OWNER.isMissing(true),
                new CountCriterion(maxNumberOfResults),
                CuraSimpleTask.USERROLE.exactly().systemAndCode(role.getSystem(), role.getCode()),
                CuraSimpleTask.DEADLINE.isMissing(true),
                CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(organizations),
                CuraSimpleTask.STATUS.matches().values(openTaskStatuses)));

        // Priority criteria are added only to this search. The practitioner-role stages and the
        // fallback search without a user role have none.
        if (prioritySearch) {

          if (highPriority) {
            criterionList.add(CuraSimpleTask.PRIORITY.matchesExactly().value(RequestPriorityEnum.URGENT.getCode()));
          } else {
            criterionList.add(CuraSimpleTask.PRIORITY.isMissing(true));
          }
        }

        List<CuraSimpleTask> tasks =
                fhirServiceWrapper.searchForType(
                        CuraSimpleTask.class, getIncludes(), criterionList.toArray(new ICriterion[0]));

        addTasksAndRemoveDuplicatesAndCropToCountLimit(tasks);
        if (alreadyFoundEnough()) {
          return wrapAllTasks();
        }
      } else {
        // 1: Macthing exactly PractitionerRole
        List<CuraSimpleTask> taskListMatchingPractitionerRole =
                fhirServiceWrapper.searchForType(
                        CuraSimpleTask.class,
                        getIncludes(),
                        CuraSimpleTask.TYPE.matches().values(taskTypes),
                        CuraSimpleTask.OWNER.isMissing(true),
                        new CountCriterion(maxNumberOfResults),
                        CuraSimpleTask.USERROLE.exactly().systemAndCode(role.getSystem(), role.getCode()),
                        CuraSimpleTask.PRACTITIONERROLES.exactly().code(practitionerRole.getCode()),
                        CuraSimpleTask.DEADLINE.isMissing(true),
                        CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(organizations),
                        CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

        // The limit is checked after each stage, so stage 2 runs only when stage 1 did not fill
        // it.
        addTasksAndRemoveDuplicatesAndCropToCountLimit(taskListMatchingPractitionerRole);
        if (alreadyFoundEnough()) {
          return wrapAllTasks();
        }

        // 2: Macthing tasks with no PractitionerRole
        List<CuraSimpleTask> taskListWithOutPractitionerRole =
                fhirServiceWrapper.searchForType(
                        CuraSimpleTask.class,
                        getIncludes(),
                        CuraSimpleTask.TYPE.matches().values(taskTypes),
                        CuraSimpleTask.OWNER.isMissing(true),
                        new CountCriterion(maxNumberOfResults),
                        CuraSimpleTask.USERROLE.exactly().systemAndCode(role.getSystem(), role.getCode()),
                        CuraSimpleTask.PRACTITIONERROLES.isMissing(true),
                        CuraSimpleTask.DEADLINE.isMissing(true),
                        CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(organizations),
                        CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

        addTasksAndRemoveDuplicatesAndCropToCountLimit(taskListWithOutPractitionerRole);
        if (alreadyFoundEnough()) {
          return wrapAllTasks();
        }
      }

      // 3: Fallback to match tasks wich does not have userRole set
      List<CuraSimpleTask> taskListWithOutUserRole =
              fhirServiceWrapper.searchForType(
                      CuraSimpleTask.class,
                      getIncludes(),
                      CuraSimpleTask.TYPE.matches().values(taskTypes),
                      CuraSimpleTask.OWNER.isMissing(true),
                      new CountCriterion(maxNumberOfResults),
                      CuraSimpleTask.USERROLE.isMissing(true),
                      CuraSimpleTask.DEADLINE.isMissing(true),
                      CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(organizations),
                      CuraSimpleTask.STATUS.matches().values(openTaskStatuses));

      // The fallback for tasks without any user role runs on both paths. Its results are merged
      // last, so they only fill the room left under the limit, and the method always returns after
      // this stage.
      addTasksAndRemoveDuplicatesAndCropToCountLimit(taskListWithOutUserRole);
      return wrapAllTasks();
    }

    /**
     * AppTaskFilter is applied after the cut, so the returned list can hold fewer than countLimit
     * tasks even when the server had more.
     */
    private List<BaseSimpleTask> wrapAllTasks() throws ServiceException {
      return wrapTasks(allTasks, new AppTaskFilter());
    }
  }

  /**
   * Keeps the collection's iteration order; for an EnumSet, that is the enum's declaration order.
   */
  private static List<String> convertToCode(Collection<TaskType> taskTypes) {
    List<String> result = new ArrayList<>(taskTypes.size());
    for (TaskType taskType : taskTypes) {
      result.add(taskType.getCode());
    }
    return result;
  }
}
