/*
 * Supplies the data for the user task overview card, keeping to the contract of
 * AbstractTaskOverviewCardViewModel. getDataInBackground loads two task sources for the logged-in
 * practitioner and merges them through TaskViewModelHelper into one list of ISimpleTaskModel.
 * groupMainListItems then groups that list by TaskOverviewTaskType, and getWrappersUsed names the
 * FHIR wrapper classes this card watches for changes. The USER_TASKS list type and the
 * content-switcher setup are fixed in the constructor.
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
import com.privivio.cura.client.core.service.fhir.model.tasks.ITask;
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

public class UserTaskOverviewCardViewModel extends AbstractTaskOverviewCardViewModel<TaskOverviewTaskType> {

    @Inject
    public UserTaskOverviewCardViewModel(AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraBus curaBus, DialogService dialogService, NavigationService navigationService, ResourceManager resourceManager, TaskService taskService, ISimpleTaskServiceAPI simpleTaskServiceAPI, CitizenService citizenService, LoginHierarchyService loginHierarchyService, TaskViewModelHelper taskViewModelHelper, UserContext userContext) {
        // The list type and switcher model are built here rather than injected, so every instance
        // uses USER_TASKS and the same three switcher entries. ITEM_TYPE appears in both the first
        // and the third position.
        super(taskService, simpleTaskServiceAPI, citizenService, loginHierarchyService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager, navigationService, TaskOverviewListType.USER_TASKS,
                new ContentSwitcherModel.CardContentSwitcherModel(
                        ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE,
                        ContentSwitcherModel.CardContentSwitcherType.DATE,
                        ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE
                ), taskViewModelHelper);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_TASK_OVERVIEW_CARD_APP;
    }


    @Override
    protected final List<ISimpleTaskModel> getDataInBackground() throws ServiceException {
        try {
            // Both queries use the practitioner from userContext. One reads tasks through
            // TaskService by practitioner reference, and the other reads simple tasks through the
            // simple task API, which works out the current practitioner on its own side.
            final List<ITask> tasks = taskService.getTasksByPractitioner(userContext.getPractitionerReference(), true);
            final List<ISimpleTaskDTO> simpleTasks = simpleTaskService.getTasksForCurrentPractitioner();
            // Both lists and the citizen service go to the helper, which builds the combined model
            // list. How duplicates or missing citizens are handled is left to that helper.
            return taskViewModelHelper.convertTasksToSimpleTaskModels(tasks, simpleTasks, citizenService);
        } catch (PlatformServiceException e) {
            // PlatformServiceException from the simple task API is wrapped so that callers only
            // have to handle the declared ServiceException; any other runtime exception passes
            // through unchanged.
            throw new ServiceException(e);
        }
    }

    @Override
    protected MultiMap<TaskOverviewTaskType, ISimpleTaskModel> groupMainListItems(List<? extends ISimpleTaskModel> tasks) {
        // Keys are TaskOverviewTaskType values, matching the type parameter passed to
        // AbstractTaskOverviewCardViewModel.
        return TaskOverviewHelper.groupTasksByType(tasks);
    }


    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        //Also listen for simple tasks.
        return Arrays.asList(new Class[]{CuraSimpleTask.class, CuraOrganizationalTask.class});
    }
}
