/*
 * Loads the deadline tasks of the current citizen for a context card, but only when the stored
 * deadlines configuration is enabled. getDataInBackground fetches the task DTOs and the citizen,
 * turns them into view models through TaskViewModelHelper, then sorts them by deadline date and
 * urgency. The base class receives that list and passes it to setNotificationsAndHighlight, where
 * the card's notification count is derived from the same tasks.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineUrgency;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.kotlin.modules.taskmodule.task.configuration.DeadlinesConfiguration;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Context card view model for the deadline tasks card
 */

public class CitizenDeadlineTasksCardViewModel extends AbstractCitizenContextCardListViewModel<ISimpleTaskViewModel> {

    private final ISimpleTaskServiceAPI simpleTaskService;

    private final CitizenService citizenService;

    private final CitizenContext citizenContext;

    /**
     * Shared with setNotificationsAndHighlight, which uses it to count notifications over the list
     * it built.
     */
    private final TaskViewModelHelper taskViewModelHelper;

    private final SettingServiceWrapper settingServiceWrapper;

    /**
     * @param bus                    the bus to use
     * @param asyncExecutor          the asyncExecutor to use
     * @param dialogService          the dialogService to use
     * @param citizenContext         the citizenContext to use
     * @param userContext            the userContext to use
     * @param simpleTaskService      the simpleTaskService to use
     * @param citizenService         the citizenService to use
     * @param taskViewModelHelper    the taskViewModelHelper to use
     * @param settingServiceWrapper  the settingServiceWrapper to use
     */
    @Inject
    protected CitizenDeadlineTasksCardViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, ISimpleTaskServiceAPI simpleTaskService, CitizenService citizenService, TaskViewModelHelper taskViewModelHelper, SettingServiceWrapper settingServiceWrapper) {
        // The citizen context is passed to the base class and also kept here, because
        // getDataInBackground reads the current citizen reference from it.
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.simpleTaskService = simpleTaskService;
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.taskViewModelHelper = taskViewModelHelper;
        this.settingServiceWrapper = settingServiceWrapper;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Declares CuraSimpleTask as the only wrapper type this card uses.
        return Collections.singletonList(CuraSimpleTask.class);
    }

    /**
     * With the setting enabled, the work is: read the citizen id, fetch the deadline DTOs, look up
     * the citizen once, map every DTO to that same citizen, convert and sort. Service failures
     * propagate as ServiceException or PlatformServiceException.
     */
    @Override
    protected List<ISimpleTaskViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {


        // Falls back to a disabled DeadlinesConfiguration when no setting is
        // stored.
        DeadlinesConfiguration deadlinesConfiguration = settingServiceWrapper.getSetting(SettingItem.DEADLINES_CONFIGURATION, DeadlinesConfiguration.class, new DeadlinesConfiguration(false));

        // A disabled or absent configuration returns an empty mutable list before any task or
        // citizen service call, so the card then shows no tasks and gets a notification count
        // computed from an empty list.
        if (!deadlinesConfiguration.isEnabled()) {
            return new ArrayList<>();
        }
        //Retrieve the required data
        IdDt citizenId = citizenContext.getCurrentCitizenReference().getId();
        // The FHIR IdDt is converted with KotlinHelper because the task service API takes the
        // Kotlin-side id type.
        List<ISimpleTaskDTO> deadlineTasks = simpleTaskService.getDeadlineTasksForCitizenOverview(KotlinHelper.convertToKotlinId(citizenId));
        // The citizen is looked up once and the same object is reused for every task.
        CuraCitizen citizen = citizenService.findCitizenById(citizenId);
        //Convert to map with all values pointing to same citizen
        Map<ISimpleTaskDTO, CuraCitizen> convertMap = deadlineTasks.stream().collect(Collectors.toMap(taskDTO -> taskDTO, taskDTO -> citizen));
        //Convert to view models
        List<ISimpleTaskViewModel> taskViewModels = taskViewModelHelper.convertSimpleTasksToViewModels(convertMap);
        // Collectors.toMap builds a map with no defined iteration order, so the order the service
        // returned is not kept. This sort sets the displayed order, and the list from the helper
        // must be mutable for List.sort to work.
        sortSimpleTaskViewModelsByDeadlineDateAndDeadlineUrgency(taskViewModels);
        return taskViewModels;
    }

    private void sortSimpleTaskViewModelsByDeadlineDateAndDeadlineUrgency(List<ISimpleTaskViewModel> modelsToSort) {
        // Every element is cast to SimpleTaskViewModel, so any other ISimpleTaskViewModel makes
        // the sort throw ClassCastException. Example: C is due earlier than A and B, and A and B
        // share a date where B's urgency compares greater than A's. The result is C, B, A.
        modelsToSort.sort((model1, model2) -> {
                    int deadlineDateComparison = ((SimpleTaskViewModel) model1).getDate().compareTo(((SimpleTaskViewModel) model2).getDate());
                    if (deadlineDateComparison != 0) {
                        return deadlineDateComparison;
                    }
                    DeadlineUrgency deadlineUrgencyModel1 = ((SimpleTaskViewModel) model1).getDeadlineUrgency();
                    DeadlineUrgency deadlineUrgencyModel2 = ((SimpleTaskViewModel) model2).getDeadlineUrgency();
                    // The arguments are swapped, so within one date urgencies run in reverse of
                    // DeadlineUrgency's natural order, greatest first.
                    return deadlineUrgencyModel2.compareTo(deadlineUrgencyModel1);
                }
        );
    }


    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_DEADLINE_TASKS_CARD_APP;
    }

    @Override
    protected void setNotificationsAndHighlight(List<ISimpleTaskViewModel> dataInBackground) {
        // The count is computed by the helper from the same list the card displays, which is empty
        // when deadlines are disabled.
        setCardNotificationCount(taskViewModelHelper.getNotificationCountForSimpleTasks(dataInBackground));
    }

    @Override
    protected boolean canHaveNotifications() {
        // Always true, so the base class treats this card as one that can carry a notification
        // count.
        return true;
    }
}
