/*
 * View model for the user's overview card of tasks with deadlines. getDataInBackground fetches the
 * simple tasks for the organization hierarchy that the login hierarchy service reports, and
 * converts them into task models through the helper. groupMainListItems then buckets those models
 * by task type. Everything else, including the list type, the content switcher and the shared
 * services, is handed to AbstractTaskOverviewCardViewModel in the constructor. getWrappersUsed
 * names the two FHIR wrapper classes the card works with.
 */
package com.privivio.cura.client.component.task.cards.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.task.TaskOverviewHelper;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TaskWithDeadlineOverviewCardViewModel extends AbstractTaskOverviewCardViewModel<TaskOverviewTaskType> {

    /**
     * Parameters arrive in a different order from the one the base constructor expects, so the
     * super call below reorders them; a mistake in that mapping would only be caught where the
     * types differ.
     */
    @Inject
    public TaskWithDeadlineOverviewCardViewModel(AsyncExecutor asyncExecutor,
                                                 CitizenContext citizenContext,
                                                 CuraBus bus,
                                                 DialogService dialogService,
                                                 NavigationService navigationService,
                                                 ResourceManager resourceManager,
                                                 TaskService taskService,
                                                 ISimpleTaskServiceAPI simpleTaskService,
                                                 CitizenService citizenService,
                                                 LoginHierarchyService loginHierarchyService,
                                                 TaskViewModelHelper taskViewModelHelper,
                                                 UserContext userContext) {
        // Fixes the list type to TASKS_WITH_DEADLINES and gives the content switcher the types
        // ITEM_TYPE, DATE and ITEM_TYPE in that order.
        super(taskService, simpleTaskService, citizenService, loginHierarchyService, asyncExecutor, dialogService, userContext, citizenContext, bus, resourceManager, navigationService,
                TaskOverviewListType.TASKS_WITH_DEADLINES,
                new ContentSwitcherModel.CardContentSwitcherModel(ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE, ContentSwitcherModel.CardContentSwitcherType.DATE, ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE),
                taskViewModelHelper);
    }

    /**
     * Supplies the help entry for this card; it is the only place that ties the card to
     * HelpIdEnum.
     */
    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_TASKS_WITH_DEADLINE_OVERVIEW_CARD_APP;
    }

    /**
     * Declared final, so subclasses cannot change where the card's tasks come from.
     */
    @Override
    protected final List<ISimpleTaskModel> getDataInBackground() throws ServiceException {
        try {
            // The organization hierarchy is fetched again on every load and passed straight into
            // the deadline query, so each load reflects the current login hierarchy.
            List<ISimpleTaskDTO> simpleTasks = simpleTaskService.getTasksWithDeadlineForUserOverview(loginHierarchyService.getRelevantOrganizationHierarchyForSearch());
            // citizenService is passed through to the helper along with the DTO list; the method
            // returns the helper's list unchanged.
            return taskViewModelHelper.convertSimpleTasksToSimpleTaskModels(simpleTasks, citizenService);
        } catch (PlatformServiceException e) {
            // Only PlatformServiceException is wrapped, with the original as the cause; other
            // runtime exceptions pass through unwrapped.
            throw new ServiceException(e);
        }
    }

    /**
     * Keys are TaskOverviewTaskType values, matching the type argument of the base class, so every
     * grouped item lands under its task type.
     */
    @Override
    protected MultiMap<TaskOverviewTaskType, ISimpleTaskModel> groupMainListItems(List<? extends ISimpleTaskModel> mainListItems) {
        return TaskOverviewHelper.groupTasksByType(mainListItems);
    }

    /**
     * Arrays.asList builds a new fixed-size list on each call, so callers cannot add wrappers to
     * it.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraSimpleTask.class, CuraOrganizationalTask.class);
    }
}
