/*
 * Loads and presents the task card for the citizen currently in context. Each load merges two
 * sources: overview tasks from CitizenOverviewTasksService and simple tasks from
 * ISimpleTaskServiceAPI. TaskViewModelHelper turns both into ISimpleTaskViewModel rows, with the
 * overview rows first. The helper also supplies the list sorters and the card's notification
 * count. The constructor adds a floating action that navigates to reminder-task creation.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CitizenTaskCardViewModel extends AbstractCitizenContextCardListViewModel<ISimpleTaskViewModel> {
    private final List<ListSorterModel<ISimpleTaskViewModel>> taskListSorters;

    private final CitizenOverviewTasksService taskService;
    private final ISimpleTaskServiceAPI simpleTaskService;
    private final CitizenService citizenService;
    private final TaskViewModelHelper taskViewModelHelper;
    private final CitizenContext citizenContext;

    @Inject
    protected CitizenTaskCardViewModel(CitizenOverviewTasksService taskService,
                                       AsyncExecutor asyncExecutor,
                                       DialogService dialogService,
                                       UserContext userContext,
                                       ISimpleTaskServiceAPI simpleTaskService,
                                       CitizenContext citizenContext,
                                       ResourceManager resourceManager,
                                       CuraBus dataEventBus,
                                       CitizenService citizenService,
                                       TaskViewModelHelper taskViewModelHelper) {
        super(dataEventBus, asyncExecutor, dialogService, citizenContext, userContext);

        this.taskService = taskService;
        // Sorters are fetched once per instance, and every getListSorterModelsForCard call returns
        // the same list.
        this.taskListSorters = TaskViewModelHelper.getTaskListSorters();
        this.simpleTaskService = simpleTaskService;
        this.citizenService = citizenService;
        this.taskViewModelHelper = taskViewModelHelper;
        // The same context is also passed to the superclass above; this field is what
        // getDataInBackground reads the current citizen from.
        this.citizenContext = citizenContext;

        // Create add new task FAB
        FABNavigationAction taskAction = new FABNavigationAction(
                resourceManager.getResource("task_reminder_create_new"),
                new NavigationTarget(NavigationNameValue.REMINDER_TASK),
                new CreateNavigationParameter().setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT));
        // setNavigateToAfter returns navigation to the citizen context once the task is created.
        // The action's label comes from the task_reminder_create_new resource key.
        actions.add(taskAction);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_TASK_CARD_APP;
    }

    @Override
    protected final List<ISimpleTaskViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        // The citizen id is read once and reused for all three service calls, so every row belongs
        // to the same citizen. Any ServiceException or PlatformServiceException from these calls
        // ends the load without returning a partial list.
        IdDt currentCitizenId = this.citizenContext.getCurrentCitizenReference().getId();
        final List<CitizenOverviewTasksDTO> dtos = this.taskService.getAllCitizenOverviewTasksMobile(currentCitizenId);
        final List<ISimpleTaskViewModel> tasks = this.taskViewModelHelper.convertCitizenOverviewTasksToViewModels(dtos);
        
        // The simple-task service takes the id in its own form, so it is converted through
        // KotlinHelper first.
        final List<ISimpleTaskDTO> simpleTasksDTO = this.simpleTaskService.getTasksForCitizenOverview(KotlinHelper.convertToKotlinId(currentCitizenId));
        final CuraCitizen citizen = citizenService.findCitizenById(currentCitizenId);
        // Every simple task maps to the same citizen object. Collectors.toMap throws on duplicate
        // keys, so two equal DTOs fail the load. It also throws NullPointerException for a null
        // value, so a missing citizen fails only when there is at least one simple task; with zero
        // tasks the map is simply empty. The map's iteration order need not match the order the
        // service returned.
        Map<ISimpleTaskDTO, CuraCitizen> convertMap = simpleTasksDTO.stream().collect(Collectors.toMap(dto -> dto, dto -> citizen));
       
        List<ISimpleTaskViewModel> simpleTasks = this.taskViewModelHelper.convertSimpleTasksToViewModels(convertMap);
        // The list from the first conversion must be mutable. For example, 3 overview tasks and 2
        // simple tasks give 5 rows, with the overview ones first.
        tasks.addAll(simpleTasks);
        
        return tasks;
    }

    @Override
    public final List<ListSorterModel<ISimpleTaskViewModel>> getListSorterModelsForCard() {
        return this.taskListSorters;
    }

    @Override
    protected final List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraSimpleTask.class, CuraRehabilitationPlan.class);
    }

    @Override
    protected void setNotificationsAndHighlight(List<ISimpleTaskViewModel> taskTaskViews) {
        // Only the notification count is set here, and it is the helper's result over the given
        // rows.
        this.setCardNotificationCount(this.taskViewModelHelper.getNotificationCountForSimpleTasks(taskTaskViews));
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }
}
