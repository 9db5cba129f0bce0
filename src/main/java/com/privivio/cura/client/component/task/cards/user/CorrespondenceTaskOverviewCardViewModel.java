/*
 * Correspondence-task card view model. It loads the user's correspondence tasks, converts them to
 * ISimpleTaskModel through TaskViewModelHelper, and groups them by GenericCommunicationType for
 * the main view. The date view, sorting and important-count logic come from
 * AbstractTaskOverviewCardViewModel.
 */
package com.privivio.cura.client.component.task.cards.user;

import com.privivio.cura.client.component.task.TaskOverviewHelper;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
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
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import java.util.List;

import javax.inject.Inject;

public class CorrespondenceTaskOverviewCardViewModel extends AbstractTaskOverviewCardViewModel<GenericCommunicationType> {


    @Inject
    public CorrespondenceTaskOverviewCardViewModel(TaskService taskService, ISimpleTaskServiceAPI simpleTaskService, CitizenService citizenService, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, CitizenContext citizenContext, CuraBus curaBus, ResourceManager resourceManager, LoginHierarchyService loginHierarchyService, NavigationService navigationService, TaskViewModelHelper taskViewModelHelper) {
        // The list type is fixed to CORRESPONDENCE_TASKS, and a new content switcher model with
        // ITEM_TYPE, DATE and ITEM_TYPE is built for each instance.
        super(taskService, simpleTaskService, citizenService, loginHierarchyService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager, navigationService, TaskOverviewListType.CORRESPONDENCE_TASKS, new ContentSwitcherModel.CardContentSwitcherModel(ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE, ContentSwitcherModel.CardContentSwitcherType.DATE, ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE), taskViewModelHelper);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_CORRESPONDENCE_TASK_OVERVIEW_CARD_APP;
    }

    @Override
    protected final List<ISimpleTaskModel> getDataInBackground() throws ServiceException {
        // The search is limited to the current user role and to the organization hierarchy that
        // LoginHierarchyService reports as relevant; the raw tasks are converted to models before
        // the base class groups them.
        return taskViewModelHelper.convertTasksToModels(taskService.getAllCorrespondenceTasks(userContext.getUserRole(), loginHierarchyService.getRelevantOrganizationHierarchyForSearch()));
    }


    @Override
    protected MultiMap<GenericCommunicationType, ISimpleTaskModel> groupMainListItems(List<? extends ISimpleTaskModel> listItems) {
        return TaskOverviewHelper.groupCorrespondenceTasksByType(listItems);
    }

}
