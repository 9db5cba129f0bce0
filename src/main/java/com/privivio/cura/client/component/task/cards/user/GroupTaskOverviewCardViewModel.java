/*
 * Supplies the data for the group task overview card. In the background it loads group tasks from
 * two services, merges them into ISimpleTaskModel items and groups those items by task type. The
 * super call sets the list type to GROUP_TASKS and sets up a card content switcher built from item
 * type, date and date.
 */
package com.privivio.cura.client.component.task.cards.user;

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
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

import javax.inject.Inject;

public class GroupTaskOverviewCardViewModel extends AbstractTaskOverviewCardViewModel<TaskOverviewTaskType> {

	@Inject
	public GroupTaskOverviewCardViewModel(TaskService taskService, ISimpleTaskServiceAPI simpleTaskService, CitizenService citizenService, AsyncExecutor asyncExecutor,
								   DialogService dialogService, UserContext userContext, CitizenContext citizenContext, CuraBus curaBus, ResourceManager resourceManager, LoginHierarchyService loginHierarchyService,
								   NavigationService navigationService, TaskViewModelHelper taskViewModelHelper) {
		// The switcher receives ITEM_TYPE followed by DATE twice; what each position means is
		// defined by CardContentSwitcherModel.
		super(taskService, simpleTaskService, citizenService, loginHierarchyService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager,  navigationService, TaskOverviewListType.GROUP_TASKS, new ContentSwitcherModel.CardContentSwitcherModel(ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE, ContentSwitcherModel.CardContentSwitcherType.DATE, ContentSwitcherModel.CardContentSwitcherType.DATE), taskViewModelHelper);
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.USER_GROUP_TASK_OVERVIEW_CARD_APP;
	}
	/**
	 * Declared final, so subclasses cannot change which sources the group tasks come from.
	 */
	@Override
	protected final List<ISimpleTaskModel> getDataInBackground() throws ServiceException, PlatformServiceException {
		// Both task sources are searched with the same organization hierarchy list, which is
		// fetched once here.
		List<String> relevantOrganizationHierarchyForSearch = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		// The login role's codings are reduced to one element through Iterables.getOnlyElement,
		// wrapped in a new Coding and passed together with the user role and the hierarchy to
		// TaskService.
		List<BaseSimpleTask> allGroupTasks = taskService.getAllGroupTasks(userContext.getUserRole(), new Coding<>(Iterables.getOnlyElement(userContext.getLoginRole().getRole().getCoding())), relevantOrganizationHierarchyForSearch);
		// This is a second source of group tasks, returned as DTOs from the task module API and
		// filtered only by the hierarchy.
		List<ISimpleTaskDTO> newGroupSimpleTask = simpleTaskService.getGroupTasks(relevantOrganizationHierarchyForSearch);
		// Both lists are passed to the helper together with citizenService, and the helper returns
		// the combined ISimpleTaskModel list that the card shows.
		return taskViewModelHelper.convertTasksToSimpleTaskModels(allGroupTasks,newGroupSimpleTask , citizenService);
	}

	@Override
	protected MultiMap<TaskOverviewTaskType, ISimpleTaskModel> groupMainListItems(List<? extends ISimpleTaskModel> items) {
		// Items are keyed by TaskOverviewTaskType, which matches the type parameter this class
		// gives AbstractTaskOverviewCardViewModel.
		return TaskOverviewHelper.groupTasksByType(items);
	}

}
