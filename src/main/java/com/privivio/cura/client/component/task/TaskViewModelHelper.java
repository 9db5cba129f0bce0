/*
 * Turns task data from the service layer into the models and view models that task lists and task
 * details show, and supplies the comparators and sorters used to order those lists. FHIR-style
 * tasks (ITask) go first through convertTaskToModel, which picks a model class from the task's
 * class and task type, and then through convertModelToViewModel, which picks the view model class
 * from the model's runtime type. Simple task DTOs and citizen overview DTOs take shorter paths
 * straight to their own view models. The injected services are the only shared state; they are
 * handed on unchanged to each view model built here.
 */
package com.privivio.cura.client.component.task;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.task.deadlines.DeadlineActionsService;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;
import com.privivio.cura.client.component.task.items.AdmissionTaskViewModel;
import com.privivio.cura.client.component.task.items.DischargeTaskViewModel;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.FailedOutgoingTaskViewModel;
import com.privivio.cura.client.component.task.items.GenericCitizenOverviewTaskModelViewModel;
import com.privivio.cura.client.component.task.items.HousingTaskItemViewModel;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingCommunicationClinicalEmailTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingCommunicationTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.InvoicingErrorTaskViewModel;
import com.privivio.cura.client.component.task.items.KombitImportTaskViewModel;
import com.privivio.cura.client.component.task.items.NewMessageTaskViewModel;
import com.privivio.cura.client.component.task.items.OrganizationalTaskCardItemViewModel;
import com.privivio.cura.client.component.task.items.OrganizationalTaskItemViewModel;
import com.privivio.cura.client.component.task.items.ReminderTaskItemViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel;
import com.privivio.cura.client.component.task.items.TaskAdministrationNoteFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskAppointmentViewModel;
import com.privivio.cura.client.component.task.items.TaskCaseWorkFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskDecisionViewModel;
import com.privivio.cura.client.component.task.items.TaskDynamicObservationFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskEarlyIdentificationFollowUpViewModel;
import com.privivio.cura.client.component.task.items.TaskSimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.TaskSingleVisitDeviationViewModel;
import com.privivio.cura.client.component.task.items.models.AbstractTaskModel;
import com.privivio.cura.client.component.task.items.models.AdmissionTaskModel;
import com.privivio.cura.client.component.task.items.models.DischargedTaskModel;
import com.privivio.cura.client.component.task.items.models.FailedDigitalPostTaskModel;
import com.privivio.cura.client.component.task.items.models.FailedOutgoingTaskModel;
import com.privivio.cura.client.component.task.items.models.HousingTaskModel;
import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingCareCommunicationTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingCommunicationClinicalEmailTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingCommunicationTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingDigitalPostTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingEmergencyRefferalTaskModel;
import com.privivio.cura.client.component.task.items.models.InvoicingErrorTaskModel;
import com.privivio.cura.client.component.task.items.models.KombitImportTaskModel;
import com.privivio.cura.client.component.task.items.models.NewMessageTaskModel;
import com.privivio.cura.client.component.task.items.models.OrganizationalTaskCardItemModel;
import com.privivio.cura.client.component.task.items.models.OrganizationalTaskItemModel;
import com.privivio.cura.client.component.task.items.models.OutgoingCommunicationTaskModel;
import com.privivio.cura.client.component.task.items.models.ReminderTaskModel;
import com.privivio.cura.client.component.task.items.models.SimpleTaskModel;
import com.privivio.cura.client.component.task.items.models.SimpleTaskWithDeadlineModel;
import com.privivio.cura.client.component.task.items.models.TaskAdministrationNoteFollowUpModel;
import com.privivio.cura.client.component.task.items.models.TaskAppointmentModel;
import com.privivio.cura.client.component.task.items.models.TaskCaseWorkFollowUpModel;
import com.privivio.cura.client.component.task.items.models.TaskDecisionModel;
import com.privivio.cura.client.component.task.items.models.TaskDynamicObservationFollowUpModel;
import com.privivio.cura.client.component.task.items.models.TaskEarlyIdentificationFollowUpModel;
import com.privivio.cura.client.component.task.items.models.TaskSimpleTaskModel;
import com.privivio.cura.client.component.task.items.models.TaskSingleVisitDeviationModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.rehabilitationplan.RehabilitationPlanService;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.FailedDigitalPostTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.ITask;
import com.privivio.cura.client.core.service.fhir.model.tasks.IncomingDigitalPostTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAdministrationNoteFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAppointment;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskCaseWorkFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDecision;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDynamicObservationFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskEarlyIdentificationFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskSingleVisitDeviation;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Stateless apart from its injected collaborators, so one instance can convert any number of
 * lists; every conversion builds new model and view model objects rather than reusing earlier
 * ones.
 */
public class TaskViewModelHelper {

    /**
     * Task, resource, user, citizen and citizen-switcher services are protected, so subclasses and
     * classes in this package can reach them; the rest are private and only flow into the view
     * models built below.
     */
    protected final TaskService taskService;
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    protected final ResourceManager resourceManager;
    protected final UserContext userContext;
    protected final CitizenContext citizenContext;
    protected final CitizenSwitcherService citizenSwitcherService;
    private final CuraBus curaBus;
    private final OrganizationService organizationService;
    private final CitizenService citizenService;
    private final UserRoleService userRoleService;
    private final UserAuthorizer userAuthorizer;
    private final ValueSetService valueSetService;
    private final ConceptMapService conceptMapService;
    private final RehabilitationPlanService rehabilitationPlanService;
    /**
     * These three view model kinds come from providers and are configured through init(model)
     * after get(), instead of receiving the service list as constructor arguments like the other
     * view models built here.
     */
    private final Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider;
    private final Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider;
    private final Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider;
    private final EarlyIdentificationService earlyIdentificationService;
    private final CuraLogger curaLogger;
    private final ISimpleTaskServiceAPI simpleTaskService;
    private final DeadlineActionsService deadlineActionsService;
    private final ChatMessageService chatMessageService;

    /**
     * Only stores the dependencies; nothing is fetched or computed at construction time, so the
     * first service calls happen inside the conversion methods.
     */
    @Inject
    public TaskViewModelHelper(TaskService taskService, AsyncExecutor asyncExecutor, NavigationService navigationService,
            DialogService dialogService, ResourceManager resourceManager, UserContext userContext,
            CitizenContext citizenContext,
            CitizenSwitcherService citizenSwitcherService, CuraBus curaBus,
            OrganizationService organizationService, CitizenService citizenService,
            UserRoleService userRoleService, UserAuthorizer userAuthorizer,
            ValueSetService valueSetService,
            ConceptMapService conceptMapService,
            RehabilitationPlanService rehabilitationPlanService,
            Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider,
            Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider,
            Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider,
            EarlyIdentificationService earlyIdentificationService, CuraLogger curaLogger,
            ISimpleTaskServiceAPI simpleTaskService, DeadlineActionsService deadlineActionsService, ChatMessageService chatMessageService) {
        this.taskService = taskService;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.userContext = userContext;
        this.citizenContext = citizenContext;
        this.citizenSwitcherService = citizenSwitcherService;
        this.curaBus = curaBus;
        this.organizationService = organizationService;
        this.citizenService = citizenService;
        this.userRoleService = userRoleService;
        this.userAuthorizer = userAuthorizer;
        this.valueSetService = valueSetService;
        this.conceptMapService = conceptMapService;
        this.rehabilitationPlanService = rehabilitationPlanService;
        this.failedDigitalPostTaskViewModelProvider = failedDigitalPostTaskViewModelProvider;
        this.simpleTaskWithDeadlineViewModelProvider = simpleTaskWithDeadlineViewModelProvider;
        this.incomingDigitalPostTaskViewModelProvider = incomingDigitalPostTaskViewModelProvider;
        this.earlyIdentificationService = earlyIdentificationService;
        this.curaLogger = curaLogger;
        this.simpleTaskService = simpleTaskService;
        this.deadlineActionsService = deadlineActionsService;
        this.chatMessageService = chatMessageService;
    }

    /**
     * Maps each overview DTO to one generic view model in the same order as the input list; an
     * empty input list yields an empty list. Every view model receives the same shared service
     * instances.
     */
    public List<ISimpleTaskViewModel> convertCitizenOverviewTasksToViewModels(
            List<CitizenOverviewTasksDTO> citizenOverviewTasksDTOS) {
        return citizenOverviewTasksDTOS.stream()
                .map(taskDTO -> new GenericCitizenOverviewTaskModelViewModel(
                        navigationService,
                        citizenContext,
                        resourceManager,
                        taskService,
                        userContext,
                        dialogService,
                        asyncExecutor,
                        taskDTO,
                        citizenService,
                        earlyIdentificationService,
                        curaLogger))
                .collect(Collectors.toList());
    }

    /**
     * Output order follows the map's entrySet iteration order, so a map without a defined order
     * gives a list without one. Each key DTO is paired with its value citizen, which may be
     * whatever the map holds for that key.
     */
    public List<ISimpleTaskViewModel> convertSimpleTasksToViewModels(Map<ISimpleTaskDTO, CuraCitizen> tasksToCitizens) {
        return tasksToCitizens.entrySet().stream()
                .map(entry -> convertSimpleTaskToViewModel(new SimpleTaskModel(entry.getKey(), entry.getValue())))
                .collect(Collectors.toList());
    }

    /**
     * Delegates with a null list type and null grouping, for callers that show a simple task
     * outside a grouped overview list.
     */
    public ISimpleTaskViewModel convertSimpleTaskToViewModel(SimpleTaskModel simpleTaskModel) {
        return convertSimpleTaskToViewModel(simpleTaskModel, null, null);
    }

    /**
     * Passes the list type and grouping straight to the view model, which can use them to decide
     * how the task is presented within an overview list.
     */
    public ISimpleTaskViewModel convertSimpleTaskToViewModel(SimpleTaskModel simpleTaskModel,
            TaskOverviewListType taskOverviewListType, DefaultOverviewListGrouping listingGrouping) {
        return new SimpleTaskViewModel(
                simpleTaskModel,
                resourceManager,
                simpleTaskService,
                citizenContext,
                navigationService,
                dialogService,
                earlyIdentificationService,
                asyncExecutor,
                citizenSwitcherService,
                deadlineActionsService,
                chatMessageService,
                taskOverviewListType,
                listingGrouping);
    }

    /**
     * Presizes the result to the input size and keeps input order; each task is converted
     * independently through convertOrganizationalTaskModelToViewModel.
     */
    public List<OrganizationalTaskCardItemViewModel> convertOrganizationalTasksToCardItemViewModels(
            List<OrganizationalTask> tasks) {
        List<OrganizationalTaskCardItemViewModel> viewModels = new ArrayList<>(tasks.size());
        for (OrganizationalTask task : tasks) {
            viewModels.add(convertOrganizationalTaskModelToViewModel(task));
        }
        return viewModels;
    }

    /**
     * The card model is built here from the task plus the current user context, so the caller only
     * supplies the raw OrganizationalTask.
     */
    public OrganizationalTaskCardItemViewModel convertOrganizationalTaskModelToViewModel(
            OrganizationalTask task) {
        return new OrganizationalTaskCardItemViewModel(
                navigationService,
                resourceManager,
                taskService,
                userContext,
                curaBus,
                dialogService,
                asyncExecutor,
                new OrganizationalTaskCardItemModel(task, userContext),
                organizationService,
                citizenContext);
    }

    /**
     * Converts in input order; a ServiceException or IllegalArgumentException from any single task
     * aborts the whole call, so no partial list is returned.
     */
    public List<AbstractTaskViewModel> convertTasksToViewModels(
            List<? extends ITask> tasks) throws ServiceException {
        List<AbstractTaskViewModel> viewModels = new ArrayList<>(tasks.size());
        for (ITask task : tasks) {
            viewModels.add(convertTaskToViewModel(task));
        }
        return viewModels;
    }

    /**
     * Always builds the DETAILS usage with GROUP_TASKS and BY_DATE_INTERVAL, whatever list the
     * task came from; callers needing another usage or grouping should call convertTaskToModel and
     * convertModelToViewModel themselves.
     */
    public AbstractTaskViewModel convertTaskToViewModel(
            ITask task) throws ServiceException {
        AbstractTaskModel taskModel = convertTaskToModel(task);
        AbstractTaskViewModel abstractTaskViewModel = convertModelToViewModel(
                taskModel, AbstractTaskViewModel.TaskViewModelUsage.DETAILS, TaskOverviewListType.GROUP_TASKS,
                DefaultOverviewListGrouping.BY_DATE_INTERVAL);
        // The action menu is sorted only after the view model is fully constructed, so actions
        // added during construction are included in the order.
        abstractTaskViewModel.sortActionMenu();
        return abstractTaskViewModel;
    }

    /**
     * Branches are tested top to bottom and the first instanceof match wins, so a model that is an
     * instance of several listed types gets the earliest branch's view model. convertTaskToModel
     * can also produce IncomingEmergencyRefferalTaskModel and IncomingCareCommunicationTaskModel,
     * which have no branch of their own; they reach a view model only through a branch for a type
     * they extend, otherwise the final else throws. Only some branches use taskUsage,
     * taskOverviewListType or listingGrouping.
     */
    public AbstractTaskViewModel convertModelToViewModel(
            AbstractTaskModel taskModel,
            AbstractTaskViewModel.TaskViewModelUsage taskUsage, TaskOverviewListType taskOverviewListType,
            DefaultOverviewListGrouping listingGrouping) {
        // Failed outgoing communications get the basic argument set: the shared services plus
        // organization, citizen and user role services, with no list type or grouping.
        if (taskModel instanceof FailedOutgoingTaskModel) {
            return new FailedOutgoingTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (FailedOutgoingTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof IncomingCommunicationClinicalEmailTaskModel) {
            // Unlike the general incoming branch below, this constructor takes valueSetService and
            // conceptMapService before userAuthorizer; the argument orders differ, so check the
            // constructor when editing either call.
            return new IncomingCommunicationClinicalEmailTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (IncomingCommunicationClinicalEmailTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService,
                    valueSetService,
                    conceptMapService,
                    userAuthorizer,
                    rehabilitationPlanService,
                    taskOverviewListType, listingGrouping);
        } else if (taskModel instanceof IncomingCommunicationTaskModel) {
            // Generic view model created with the diamond; here userAuthorizer comes before
            // valueSetService and conceptMapService.
            return new IncomingCommunicationTaskViewModel<>(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (IncomingCommunicationTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService,
                    userAuthorizer,
                    valueSetService,
                    conceptMapService,
                    rehabilitationPlanService,
                    taskOverviewListType, listingGrouping);
        } else if (taskModel instanceof FailedDigitalPostTaskModel) {
            // A new provider instance is initialised with the cast model; no service arguments are
            // passed here because the provided view model gets them itself.
            return failedDigitalPostTaskViewModelProvider.get().init((FailedDigitalPostTaskModel) taskModel);
        } else if (taskModel instanceof IncomingDigitalPostTaskModel) {
            return incomingDigitalPostTaskViewModelProvider.get().init((IncomingDigitalPostTaskModel) taskModel);
        } else if (taskModel instanceof OrganizationalTaskItemModel) {
            // The only branch that forwards taskUsage, so organizational tasks can render
            // differently in details than in lists; it needs no citizen switcher, citizen service
            // or role service.
            return new OrganizationalTaskItemViewModel(
                    navigationService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (OrganizationalTaskItemModel) taskModel,
                    organizationService,
                    citizenContext,
                    taskUsage);
        } else if (taskModel instanceof TaskAdministrationNoteFollowUpModel) {
            return new TaskAdministrationNoteFollowUpViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskAdministrationNoteFollowUpModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService,
                    taskOverviewListType, listingGrouping);
        } else if (taskModel instanceof OutgoingCommunicationTaskModel) {
            // Outgoing communication models share the failed outgoing view model and the same
            // argument list as the first branch.
            return new FailedOutgoingTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (OutgoingCommunicationTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof ReminderTaskModel) {
            return new ReminderTaskItemViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (ReminderTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof TaskAppointmentModel) {
            return new TaskAppointmentViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskAppointmentModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof TaskDecisionModel) {
            return new TaskDecisionViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskDecisionModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof TaskDynamicObservationFollowUpModel) {
            return new TaskDynamicObservationFollowUpViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskDynamicObservationFollowUpModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService,
                    taskOverviewListType, listingGrouping);
        } else if (taskModel instanceof TaskCaseWorkFollowUpModel) {
            return new TaskCaseWorkFollowUpViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskCaseWorkFollowUpModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService,
                    taskOverviewListType, listingGrouping);
        } else if (taskModel instanceof TaskSingleVisitDeviationModel) {
            // This constructor takes curaBus before citizenSwitcherService, the reverse of the
            // neighbouring branches; keep that order when changing the call.
            return new TaskSingleVisitDeviationViewModel(
                    navigationService,
                    citizenContext,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    citizenSwitcherService,
                    dialogService,
                    asyncExecutor,
                    (TaskSingleVisitDeviationModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof HousingTaskModel) {
            return new HousingTaskItemViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (HousingTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof TaskEarlyIdentificationFollowUpModel) {
            // The only branch that also passes the logger and the simple task API, on top of the
            // basic argument set.
            return new TaskEarlyIdentificationFollowUpViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskEarlyIdentificationFollowUpModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService,
                    curaLogger,
                    simpleTaskService);
        } else if (taskModel instanceof SimpleTaskWithDeadlineModel) {
            // Deadline tasks are configured by init on a provided instance, like the two digital
            // post branches above.
            return simpleTaskWithDeadlineViewModelProvider.get().init((SimpleTaskWithDeadlineModel) taskModel);
        } else if (taskModel instanceof InvoicingErrorTaskModel) {
            return new InvoicingErrorTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (InvoicingErrorTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof NewMessageTaskModel) {
            return new NewMessageTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (NewMessageTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof KombitImportTaskModel) {
            return new KombitImportTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (KombitImportTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof AdmissionTaskModel) {
            return new AdmissionTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (AdmissionTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof DischargedTaskModel) {
            return new DischargeTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (DischargedTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else if (taskModel instanceof TaskSimpleTaskModel) {
            return new TaskSimpleTaskViewModel(
                    navigationService,
                    citizenContext,
                    citizenSwitcherService,
                    resourceManager,
                    taskService,
                    userContext,
                    curaBus,
                    dialogService,
                    asyncExecutor,
                    (TaskSimpleTaskModel) taskModel,
                    organizationService,
                    citizenService,
                    userRoleService);
        } else {
            // An unrecognised model type ends here. A null taskModel also ends here, since
            // instanceof is false for null, and then taskModel.getClass() throws
            // NullPointerException instead of the IllegalArgumentException.
            throw new IllegalArgumentException("Invalid task model class: " + taskModel.getClass());
        }
    }

    /**
     * Returns a mutable ArrayList, which convertTasksToSimpleTaskModels relies on when it appends
     * the simple task models; each element comes from convertTaskToModel, so its exceptions stop
     * the whole list.
     */
    public List<ISimpleTaskModel> convertTasksToModels(List<? extends ITask> tasks) throws ServiceException {
        List<ISimpleTaskModel> simpleTaskModels = new ArrayList<>(tasks.size());
        for (ITask task : tasks) {
            simpleTaskModels.add(convertTaskToModel(task));
        }
        return simpleTaskModels;
    }

    /**
     * The citizenService parameter shadows the field of the same name, so the lookup uses
     * whichever service the caller passes. Example: tasks A (citizen 7), B (no citizen) and C
     * (citizen 7) give the ID set {7} and one lookup; A and C get citizen 7, B gets null, and if
     * citizen 7 is not returned A and C get null too.
     */
    public List<ISimpleTaskModel> convertSimpleTasksToSimpleTaskModels(List<ISimpleTaskDTO> tasks, CitizenService citizenService) throws ServiceException {
        // An empty input skips the citizen lookup entirely and returns an immutable empty list.
        if (tasks.isEmpty()) {
            return Collections.emptyList();
        }
        // Collecting into a Set removes duplicate citizen IDs, so several tasks for one citizen
        // cost only one entry in the batch lookup; tasks with no citizen ID are left out.
        Set<IdDt> citizenIds = tasks.stream()
                .filter(task -> task.getCitizenId() != null)
                .map(task -> KotlinHelper.convertToIdDt(task.getCitizenId()))
                .collect(Collectors.toSet());
        // One batched lookup for all referenced citizens instead of one call per task; a
        // ServiceException here aborts the whole conversion.
        Collection<CuraCitizen> citizens = citizenService.findCitizensByIds(citizenIds);
        // Matching compares only the ID part of each IdDt, ignoring resource type and version in
        // the IDs. Each task scans the whole citizen collection, so cost grows with tasks times
        // citizens, and output order matches the input task order.
        return tasks.stream()
                .map(task -> new SimpleTaskModel(task, task.getCitizenId() != null ? citizens.stream()
                        .filter(citizen -> citizen.getId().getIdPart().equals(task.getCitizenId().getIdPart()))
                        .findFirst()
                        .orElse(null) : null))
                .collect(Collectors.toList());
    }

    /**
     * ITask models come first and simple task models are appended after them, so the result order
     * is the two input lists concatenated, each keeping its own order.
     */
    public List<ISimpleTaskModel> convertTasksToSimpleTaskModels(List<? extends ITask> tasks, List<ISimpleTaskDTO> simpleTasks, CitizenService citizenService) throws ServiceException {
        List<ISimpleTaskModel> taskModels = convertTasksToModels(tasks);
        taskModels.addAll(convertSimpleTasksToSimpleTaskModels(simpleTasks, citizenService));
        return taskModels;
    }

    /**
     * Model choice is two-level: the task's class first, then for BaseSimpleTask its task type.
     * The casts in the cases assume each task type always arrives as the matching subclass; a task
     * whose type and class disagree fails with ClassCastException.
     */
    public AbstractTaskModel convertTaskToModel(ITask task) throws ServiceException {
        if (task instanceof BaseSimpleTask) {
            BaseSimpleTask simpleTask = (BaseSimpleTask) task;
            // Switching on the enum throws NullPointerException if getTaskType() returns null,
            // before any case is tested.
            switch (simpleTask.getTaskType()) {
                // Booking and rebooking requests share one model class and keep the task as a
                // BaseSimpleTask without a narrower cast.
                case CITIZEN_BOOKING_REQUEST:
                case CITIZEN_REBOOKING_REQUEST:
                    return new TaskSimpleTaskModel((BaseSimpleTask) task, userContext);
                // Both cancellation types, from the citizen or otherwise, are shown as an
                // appointment task.
                case CITIZEN_CANCELLED_APPOINTMENT:
                case CANCELLED_APPOINTMENT:
                    return new TaskAppointmentModel((TaskAppointment) simpleTask, userContext);
                // The inner switch returns in every case including its default, so control never
                // falls through into FAILED_COMMUNICATION below.
                case INCOMING_COMMUNICATION:
                    TaskIncomingCommunication taskIncomingCommunication = (TaskIncomingCommunication) simpleTask;
                    // Incoming communications are split again by their generic communication type;
                    // any type without its own case gets the plain incoming model.
                    switch (taskIncomingCommunication.getGenericCommunicationType()) {
                        case CLINICAL_EMAIL:
                            return new IncomingCommunicationClinicalEmailTaskModel(taskIncomingCommunication, resourceManager, userContext);
                        case EMERGENCY_MUNICIPALITY_REFERRAL:
                            return new IncomingEmergencyRefferalTaskModel(taskIncomingCommunication, resourceManager, userContext);
                        case CARE_COMMUNICATION:
                            // The care communication category value set is fetched from the
                            // service for each care communication task converted, and a failure
                            // there propagates as ServiceException.
                            ValueSet careCommunicationCategoriesValueSet = valueSetService.getValueSetByDefinition(CareCommunicationCategoryType.class);
                            return new IncomingCareCommunicationTaskModel(taskIncomingCommunication, resourceManager, userContext, careCommunicationCategoriesValueSet);
                        default:
                            return new IncomingCommunicationTaskModel(taskIncomingCommunication, resourceManager, userContext);

                    }
                // Failed communications expect the task to be a TaskOutgoingCommunication.
                case FAILED_COMMUNICATION:
                    return new FailedOutgoingTaskModel((TaskOutgoingCommunication) simpleTask, resourceManager, userContext);
                case DIGITAL_POST_FAILED_COMMUNICATION:
                    return new FailedDigitalPostTaskModel((FailedDigitalPostTask) simpleTask, userContext);
                case INCOMING_DIGITAL_POST_CITIZEN:
                    // Both incoming digital post types build the same model class and differ only
                    // in the communication type passed in: citizen here, organization in the next
                    // case.
                    return new IncomingDigitalPostTaskModel((IncomingDigitalPostTask) simpleTask, userContext, GenericCommunicationType.RECEIVED_DIGITAL_POST_CITIZEN);
                case INCOMING_DIGITAL_POST_ORGANIZATION:
                    return new IncomingDigitalPostTaskModel((IncomingDigitalPostTask) simpleTask, userContext, GenericCommunicationType.RECEIVED_DIGITAL_POST_ORGANIZATION);
                case OBSERVATION_FOLLOWUP:
                    return new TaskDynamicObservationFollowUpModel((TaskDynamicObservationFollowUp) simpleTask, userContext);
                case CASE_WORK_FOLLOW_UP:
                    return new TaskCaseWorkFollowUpModel((TaskCaseWorkFollowUp) simpleTask, userContext);
                case ADMINISTRATION_NOTE_FOLLOW_UP:
                    return new TaskAdministrationNoteFollowUpModel((TaskAdministrationNoteFollowUp) simpleTask, userContext);
                case REQUEST_DECISION:
                    return new TaskDecisionModel((TaskDecision) simpleTask, userContext, resourceManager);
                case REMINDER:
                    return new ReminderTaskModel((ReminderTask) simpleTask, userContext);
                case SINGLE_VISIT_DEVIATION:
                    return new TaskSingleVisitDeviationModel((TaskSingleVisitDeviation) simpleTask, userContext);
                // Five housing-related task types share one model, built from the task without a
                // narrower cast.
                case HOUSING_OFFER_ACCEPTED_BY_ANOTHER:
                case HOUSING_OFFER_WITHDRAWN:
                case ADDRESS_CHANGED_HOUSING:
                case COHABITANT_DIED_HOUSING:
                case DECEASED_HOUSING_VALIDATION_ERROR:
                    return new HousingTaskModel(simpleTask, userContext);
                case EARLY_IDENTIFICATION_FOLLOW_UP:
                    return new TaskEarlyIdentificationFollowUpModel((TaskEarlyIdentificationFollowUp) simpleTask, userContext);
                // Both order reminder types become deadline models, which convertModelToViewModel
                // turns into view models through the provider.
                case ORDER_FOLLOW_UP_REMINDER:
                case ORDER_STATUS_REMINDER:
                    return new SimpleTaskWithDeadlineModel(simpleTask, userContext);
                // Ordinary and blocking invoicing errors share one model class.
                case INVOICING_ERROR:
                case BLOCKING_INVOICING_ERROR:
                    return new InvoicingErrorTaskModel(simpleTask, userContext);
                case NEW_MESSAGE_IN_CHAT:
                    return new NewMessageTaskModel(simpleTask, userContext);
                case KOMBIT_INVALID_MOUNTING_POINT:
                    return new KombitImportTaskModel(simpleTask, userContext);
                case CITIZEN_ADMITTED:
                    return new AdmissionTaskModel(simpleTask, userContext);
                case CITIZEN_DISCHARGED:
                    return new DischargedTaskModel(simpleTask, userContext);
                // Aid-related task types are rejected explicitly with their own message, so they
                // can be told apart in logs from types that have no case at all.
                case AID_REMINDER_TASK:
                case AID_REQUISITION_REJECTED:
                case AID_REQUISITION_WITHOUT_DELIVERY_DATE:
                case FAILED_REQUISITION_FOR_CITIZEN:
                case FAILED_REQUISITION_FOR_LOCATION:
                case AID_PURCHASE_MINIMUM_STOCK:
                case AID_PURCHASE_NEW_PURCHASE:
                case AID_PURCHASE_FOLLOW_UP:
                    throw new IllegalArgumentException("Aid tasks not supported by app, task type: " + simpleTask.getTaskType());
                // Any other task type is rejected; adding a new task type needs a case here and,
                // for a new model class, a branch in convertModelToViewModel.
                default:
                    throw new IllegalArgumentException("Not correct task type " + simpleTask.getTaskType());
            }
        } else if (task instanceof OrganizationalTask) {
            // Organizational tasks skip the task type switch and always become item models.
            OrganizationalTask organizationalTask = (OrganizationalTask) task;
            return new OrganizationalTaskItemModel(organizationalTask, userContext);
        } else {
            // Any ITask that is neither a BaseSimpleTask nor an OrganizationalTask is rejected; a
            // null task reaches this branch and throws NullPointerException from getClass().
            throw new IllegalArgumentException("Not correct task class " + task.getClass());
        }
    }

    /**
     * Builds a new two-element list on each call. The DATE sorter orders by comparison date, then
     * icon sort order, then type sort order; the ITEM_TYPE sorter orders by icon, then type, then
     * date. Each component comparator sorts descending, so later dates and higher sort orders come
     * first.
     */
    public static List<ListSorterModel<ISimpleTaskViewModel>> getTaskListSorters() {
        return Arrays.asList(
                new ListSorterModel<>(true, new SimpleTasksByDateComparator()
                        .thenComparing(new SimpleTasksByIconTypeComparator())
                        .thenComparing(new SimpleTasksByTypeComparator()), ListSorterModel.ListSorterType.DATE),
                new ListSorterModel<>(false, new SimpleTasksByIconTypeComparator()
                        .thenComparing(new SimpleTasksByTypeComparator())
                        .thenComparing(new SimpleTasksByDateComparator()), ListSorterModel.ListSorterType.ITEM_TYPE)
        );
    }

    /**
     * Counts view models whose highlight view model reports them as important; an empty list gives
     * 0. A task with a null highlight view model would throw NullPointerException.
     */
    public int getNotificationCount(List<? extends AbstractTaskViewModel> tasks) {
        int notificationCount = 0;
        for (AbstractTaskViewModel task : tasks) {
            if (task.getHighlightViewModel().highlightedAsImportant()) {
                notificationCount++;
            }
        }
        return notificationCount;
    }

    /**
     * Same count for simple task view models using their own flag; the long from count() fits in
     * an int because it can never exceed the list size.
     */
    public int getNotificationCountForSimpleTasks(List<ISimpleTaskViewModel> tasks) {
        return (int) tasks.stream()
                .filter(ISimpleTaskViewModel::isHighlightAsImportant)
                .count();
    }

    /**
     * Orders by the natural order of the highlight values, ascending, and breaks ties with the
     * default date comparator, so among equally important tasks the later comparison date comes
     * first.
     */
    public static class TasksByImportanceComparator implements Comparator<AbstractTaskViewModel> {

        /**
         * The default constructor is used, so ties are never reversed here.
         */
        private final TasksByDateComparator secondaryComparator = new TasksByDateComparator();

        @Override
        public int compare(AbstractTaskViewModel o1, AbstractTaskViewModel o2) {
            int comparison = o1.getHighlightViewModel().getValue().compareTo(o2.getHighlightViewModel().getValue());
            if (comparison != 0) {
                return comparison;
            }
            return secondaryComparator.compare(o1, o2);
        }
    }

    /**
     * Compares with the arguments swapped (o2 before o1), which gives descending order: for
     * comparison dates 100 and 200, the task dated 200 sorts first. The swap also reverses the
     * null placement of DateUtil.compareToNullsFirst relative to that helper's own order.
     */
    public static class TasksByDateComparator implements Comparator<AbstractTaskViewModel> {
        private final boolean reverse;

        public TasksByDateComparator() {
            this(false);
        }

        /**
         * Passing true flips the whole result, giving ascending dates with the null placement
         * flipped as well.
         */
        public TasksByDateComparator(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        public int compare(AbstractTaskViewModel o1, AbstractTaskViewModel o2) {
            int comparison = DateUtil.compareToNullsFirst(o2.getComparisonDate(), o1.getComparisonDate());

            if (reverse) {
                // Negation reverses the descending order computed above rather than recomputing
                // with the arguments in their original places.
                return -comparison;
            }
            return comparison;
        }
    }

    /**
     * Higher type sort order comes first: with orders 3 and 1, compare(current=1, toCompare=3)
     * returns Integer.compare(3, 1) = 1, so the task with 1 sorts after the one with 3.
     */
    private static class SimpleTasksByTypeComparator implements Comparator<ISimpleTaskViewModel> {
        @Override
        public int compare(ISimpleTaskViewModel current, ISimpleTaskViewModel toCompare) {
            return Integer.compare(toCompare.getTypeSortOrder(), current.getTypeSortOrder());
        }
    }

    /**
     * Same descending rule applied to the icon sort order; it is the primary key of the ITEM_TYPE
     * sorter and the second key of the DATE sorter.
     */
    private static class SimpleTasksByIconTypeComparator implements Comparator<ISimpleTaskViewModel> {
        @Override
        public int compare(ISimpleTaskViewModel current, ISimpleTaskViewModel toCompare) {
            return Integer.compare(toCompare.getIconSortOrder(), current.getIconSortOrder());
        }

    }

    /**
     * Descending by comparison date with the arguments swapped, matching TasksByDateComparator
     * without its reverse option, but for simple task view models.
     */
    private static class SimpleTasksByDateComparator implements Comparator<ISimpleTaskViewModel> {
        @Override
        public int compare(ISimpleTaskViewModel current, ISimpleTaskViewModel toCompare) {
            return DateUtil.compareToNullsFirst(toCompare.getComparisonDate(), current.getComparisonDate());
        }
    }

}
