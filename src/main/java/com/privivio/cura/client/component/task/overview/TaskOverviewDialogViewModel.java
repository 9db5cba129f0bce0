/*
 * Drives the task overview dialog: a list type chosen from the navigation parameter or restored
 * state selects which tasks are loaded and sets the dialog title. Loading combines two sources:
 * tasks from the FHIR task service and tasks from the simple-task API. The helper merges both into
 * one list of simple task models. Conversion then groups those models by type or by date interval,
 * orders the groups and, for the deadline list, the citizens and items inside them. The groups
 * become view models whose click callback opens the organizational task screen. The list type must
 * be set before loading or converting, since both switch on it.
 */
package com.privivio.cura.client.component.task.overview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogItemViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogElementViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogItemViewModelFactory;
import com.privivio.cura.client.component.context.overview.OverviewDialogNavigationParameter;
import com.privivio.cura.client.component.task.TaskOverviewHelper;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.component.task.overview.models.TaskOverviewItemModel;
import com.privivio.cura.client.component.usercontext.UserContextViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogGroupModel;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.ITask;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.TouchableIconViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class TaskOverviewDialogViewModel extends AbstractOverviewDialogViewModel<ISimpleTaskModel, TaskOverviewStateModel, TaskOverviewItemModel> {

    /**
     * Not final because it changes with navigation and state restores through setListType; while
     * null, the switch in getDataInBackground throws a NullPointerException.
     */
    private TaskOverviewListType listType;
    private final UserContext userContext;
    private final CitizenSwitcherService citizenSwitcherService;
    private final TaskService taskService;
    private final TaskViewModelHelper taskViewModelHelper;
    private final LoginHierarchyService loginHierarchyService;
    private final NavigationService navigationService;
    private final ISimpleTaskServiceAPI simpleTaskService;
    private final CitizenService citizenService;

    @Inject
    public TaskOverviewDialogViewModel(AsyncExecutor asyncExecutor,
                                       DialogService dialogService,
                                       ResourceManager resourceManager,
                                       CitizenContext citizenContext,
                                       UserContext userContext,
                                       CitizenSwitcherService citizenSwitcherService,
                                       CuraBus eventBus,
                                       TaskService taskService,
                                       TaskViewModelHelper taskViewModelHelper,
                                       LoginHierarchyService loginHierarchyService,
                                       NavigationService navigationService,
                                       AdmissionService admissionService,
                                       ISimpleTaskServiceAPI simpleTaskService,
                                       CitizenService citizenService) {
        // Grouping options are BY_TYPE then BY_DATE_INTERVAL; getByTypeIconViewModel and
        // getByDateIconViewModel read groupingIconViewModels at indexes 0 and 1, so changing this
        // order must be checked against them.
        super(asyncExecutor, dialogService, citizenContext, eventBus,
                Arrays.asList(DefaultOverviewListGrouping.BY_TYPE, DefaultOverviewListGrouping.BY_DATE_INTERVAL),
                resourceManager, "task_overview_default_title", admissionService);
        this.userContext = userContext;
        this.citizenSwitcherService = citizenSwitcherService;
        this.taskService = taskService;
        this.taskViewModelHelper = taskViewModelHelper;
        this.loginHierarchyService = loginHierarchyService;
        this.navigationService = navigationService;
        this.simpleTaskService = simpleTaskService;
        this.citizenService = citizenService;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> fhirClassesShown() {
        // Declares the three FHIR wrapper types this overview covers.
        return Arrays.asList(CuraSimpleTask.class, CuraOrganizationalTask.class,  CuraRehabilitationPlan.class);
    }

    @Override
    protected TaskOverviewStateModel createModel(DefaultOverviewListGrouping listGrouping, List<ISimpleTaskModel> listItems) {
        // Stores the current list type in the state model so handleStateChanged can later restore
        // it from there.
        return new TaskOverviewStateModel(listType, listGrouping, listItems, getAdmissionFlagState());
    }

    @Override
    protected TaskOverviewItemModel createOverviewItemModel(ISimpleTaskModel taskModel, ResourceManager resourceManager, CitizenAdmissionFlagModel flagState) {
        return new TaskOverviewItemModel(taskModel, flagState);
    }

    /**
     * Date-interval groups get no icon, every correspondence group shares the CORRESPONDENCE icon,
     * a task-type group uses its own key as the icon, and any other key gets none.
     */
    @Override
    protected Enum getIconType(Enum groupKey) {
        if(groupKey instanceof OverviewItemDateIntervalType) {
            return null;
        }

        if(groupKey instanceof GenericCommunicationType) {
            return TaskOverviewTaskType.CORRESPONDENCE;
        }

        if(groupKey instanceof TaskOverviewTaskType) {
            return groupKey;
        }

        return null;
    }

    @Override
    protected void handleNavigationParameter(OverviewDialogNavigationParameter navigationParameter) {
        // The cast expects a TaskOverviewDialogNavigationParameter and throws ClassCastException
        // for any other subclass; setListType also refreshes the title.
        setListType(((TaskOverviewDialogNavigationParameter) navigationParameter).getListType());
    }

    @Override
    protected void handleStateChanged(TaskOverviewStateModel model) {
        // Restoring state goes through setListType too, so the title follows the restored list
        // type.
        setListType(model.listType);
    }

    @Override
    protected List<ISimpleTaskModel> getDataInBackground() throws ServiceException {
        // Both lists are assigned once in each case; the FHIR results and the simple-task API
        // results are fetched separately and only merged at the end.
        final List<? extends ITask> resources;
        final List<ISimpleTaskDTO> kotlinSimpleTasks;
        
        switch (this.listType) {
            case USER_TASKS:
                resources = taskService.getTasksByPractitioner(userContext.getPractitionerReference(), true);
                try {
                    // PlatformServiceException from the simple-task API is wrapped in
                    // ServiceException so callers deal with a single checked exception type.
                    kotlinSimpleTasks = simpleTaskService.getTasksForCurrentPractitioner();
                } catch (PlatformServiceException e) {
                    throw new ServiceException(e);
                }

                break;
            case GROUP_TASKS:
                // Computed once and passed to both sources so FHIR group tasks and simple group
                // tasks are searched over the same organization hierarchy.
                List<String> groupsForSearch = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
                resources = taskService.getAllGroupTasks(userContext.getUserRole(),
                        new Coding<>(Iterables.getOnlyElement(userContext.getLoginRole().getRole().getCoding())),
                        groupsForSearch);
                try {
                    kotlinSimpleTasks = simpleTaskService.getGroupTasks(groupsForSearch);
                } catch (PlatformServiceException e) {
                    throw new ServiceException(e);
                }
                
                break;
            case CORRESPONDENCE_TASKS:
                resources = taskService.getAllCorrespondenceTasks(userContext.getUserRole(),
                        loginHierarchyService.getRelevantOrganizationHierarchyForSearch());
                // The correspondence list has no simple-task source here, so an empty list goes to
                // the merge step.
                kotlinSimpleTasks = Collections.emptyList();
                
                break;
            case TASKS_WITH_DEADLINES:
                resources = taskService.getTasksWithDeadlineForUserOverview();
                try {
                    kotlinSimpleTasks = simpleTaskService.getTasksWithDeadlineForUserOverview(
                            loginHierarchyService.getRelevantOrganizationHierarchyForSearch());
                } catch (PlatformServiceException e) {
                    throw new ServiceException(e);
                }
                
                break;
            // Reached by any list type not handled above.
            default:
                throw new IllegalArgumentException("Unexpected task list type: " + listType);
        }
        
        // Hands both result lists to the helper, which builds the single ISimpleTaskModel list
        // stored as the dialog's items.
        return this.taskViewModelHelper.convertTasksToSimpleTaskModels(resources, kotlinSimpleTasks, citizenService);
    }

    @Override
    protected List<AbstractOverviewDialogItemViewModel> convertModelsToViewModels() {
        List<OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel>> grouppedElements;
        // Picks the grouping helper from the current grouping, and for BY_TYPE also from the list
        // type, because correspondence items are grouped by their own helper.
        switch (listGrouping) {
            case BY_TYPE:
                switch (listType) {
                    case USER_TASKS:
                    case GROUP_TASKS:
                    case TASKS_WITH_DEADLINES:
                        grouppedElements = groupElements(TaskOverviewHelper.groupTasksByType(getModel().listItems));
                        break;
                    case CORRESPONDENCE_TASKS:
                        grouppedElements = groupElements(TaskOverviewHelper.groupCorrespondenceTasksByType(getModel().listItems));
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected task list type: " + listType);
                }
                break;
            case BY_DATE_INTERVAL:
                grouppedElements = groupElements(TaskOverviewHelper.groupTasksByDateIntervals(getModel().listItems));
                break;
            default:
                throw new IllegalArgumentException("Unexpected task list grouping: " + listGrouping);
        }
        // Only type groups are reordered by importance; date-interval groups keep the order
        // returned by the grouping helper.
        if (listGrouping == DefaultOverviewListGrouping.BY_TYPE) {
            Collections.sort(grouppedElements, new GroupModelByImportanceComparator());
        }
        // Runs after the importance sort and leaves group order alone, changing only the order of
        // citizens and items inside each group.
        applyCustomSortingForListType(grouppedElements);
        return OverviewDialogItemViewModelFactory.createViewModelsForGroups(
                grouppedElements,
                citizenContext,
                citizenSwitcherService,
                new TaskOverviewItemViewModelCreator(),
                new TaskOverviewCustomNavigationFactory());
    }

    protected void applyCustomSortingForListType(List<OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel>> grouppedElements) {
        // Only the deadline list gets the extra date sorting; other list types keep the order from
        // grouping.
        if(listType == TaskOverviewListType.TASKS_WITH_DEADLINES) {
            sortTasksAscending(grouppedElements);
        }
    }

    @Override
    protected String getHeaderFromEnum(Enum type) {
        // Date-interval headers go through getResourceKeyForDateInterval because their wording
        // depends on the list type.
        if(type instanceof OverviewItemDateIntervalType) {
            OverviewItemDateIntervalType dateIntervalType = (OverviewItemDateIntervalType) type;
            return resourceManager.getResource(getResourceKeyForDateInterval(dateIntervalType));
        }

        if(type instanceof TaskOverviewTaskType) {
            return resourceManager.getResource(((TaskOverviewTaskType) type).getResourceKey());
        }

        if(type instanceof GenericCommunicationType) {
            GenericCommunicationType genericCommunicationType = (GenericCommunicationType) type;
            // Forwardable message types are shown through the "forwarded_message" resource with
            // the type's own text as its argument; other communication types show their text
            // directly.
            if(GenericCommunicationType.FORWARDABLE_MESSAGES.contains(genericCommunicationType)) {
                return resourceManager.getResource("forwarded_message",
                        resourceManager.getResource(genericCommunicationType.getResourceKey()));
            } else {
                return resourceManager.getResource(genericCommunicationType.getResourceKey());
            }
        }

        // Any other group key gets an empty header.
        return "";
    }

    private String getResourceKeyForDateInterval(final OverviewItemDateIntervalType  dateIntervalType) {
        // For deadline, user and group lists the date intervals collapse to two headings:
        // TWENTYFOUR_HOURS gives "overview_coming" and any other interval gives "overview_older";
        // correspondence lists use the interval's own key.
        if(listType == TaskOverviewListType.TASKS_WITH_DEADLINES ||
                listType == TaskOverviewListType.USER_TASKS ||
                listType == TaskOverviewListType.GROUP_TASKS) {
           if(dateIntervalType == OverviewItemDateIntervalType.TWENTYFOUR_HOURS) {
               return "overview_coming";
           } else {
               return "overview_older";
           }
        }
        return dateIntervalType.getResourceKey();
    }
    
    protected void setListType(TaskOverviewListType listType) {
        this.listType = listType;

        // Updating the title here means both navigation and state restore refresh it whenever the
        // list type changes.
        this.titleViewModel.setValue(resourceManager.getResource(listType.getResourceKey()));
    }

    @Override
    public TouchableIconViewModel getByTypeIconViewModel() {
        return groupingIconViewModels.get(0);
    }

    @Override
    public TouchableIconViewModel getByDateIconViewModel() {
        return groupingIconViewModels.get(1);
    }

    private static void sortTasksAscending(List<OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel>> grouppedElements) {
        // Items are sorted before citizens in each group because the citizen sort reads each
        // citizen's first item as its earliest date.
        for (OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> group : grouppedElements) {
            sortTasksForEachCitizen(group);
            sortCitizensInGroupByEarliestTaskComparisionDate(group);
        }
    }

    private static void sortTasksForEachCitizen(OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> group) {
        for(OverviewDialogElementModel<TaskOverviewItemModel> citizenModel : group.getElements()) {
            // Sorts each citizen's items by comparison date with null dates last; dates 5th, none
            // and 3rd end up as 3rd, 5th, none.
            citizenModel.getElementItems().sort(Comparator.comparing((TaskOverviewItemModel i) -> i.getTaskModel().getComparisonDate(), Comparator.nullsLast(Comparator.naturalOrder())));
        }
    }

    private static void sortCitizensInGroupByEarliestTaskComparisionDate(OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> group) {
        // Orders citizens by their first item's date, which after the item sort is their earliest;
        // citizen B with 4th goes before citizen A with 10th, and a citizen with no items or only
        // undated items goes last.
        group.getElements().sort(Comparator.comparing((OverviewDialogElementModel<TaskOverviewItemModel> citizenModel) -> {
            if(citizenModel.getElementItems().isEmpty()) {
                return null;
            }
            return citizenModel.getElementItems().get(0).getTaskModel().getComparisonDate();
        }, Comparator.nullsLast(Comparator.naturalOrder())));
    }

    private class TaskOverviewItemViewModelCreator extends OverviewDialogElementViewModel.OverviewItemViewModelCreator<TaskOverviewItemViewModel, TaskOverviewItemModel> {

        @Override
        protected TaskOverviewItemViewModel createViewModel(TaskOverviewItemModel model) {
            // Passes the dialog's list type and grouping as they are when each item view model is
            // built.
            return new TaskOverviewItemViewModel(model, taskViewModelHelper, listType, listGrouping);
        }
    }

    private class TaskOverviewCustomNavigationFactory extends OverviewDialogItemViewModelFactory.OverviewItemViewNavigationFactory<TaskOverviewItemModel> {

        @Override
        public ButtonViewModelCallback createCallbackForElement(OverviewDialogElementModel<TaskOverviewItemModel> elementModel) {
            // Expects the element to hold exactly one item; the task id is captured when the
            // callback is created, not on click.
            final IdDt taskId = Iterables.getOnlyElement(elementModel.getElementItems()).getTaskModel().getTaskId();

            return new ButtonViewModelCallback() {
                @Override
                public void onClick() {
                    // Opens the organizational task screen for the captured task as a result
                    // request, using the request code of ORG_TASK_SAVED_SUCCESSFULLY and no return
                    // target.
                    NeverEditableNavigationParameter param = new NeverEditableNavigationParameter(taskId, (NavigationTarget) null);
                    navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), param,
                            UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode());
                }
            };

        }
    }
    
    /**
     * Orders groups with more important items first and breaks ties by more informative items; a
     * group with 3 important items precedes one with 1, and with 2 important each, a group with 3
     * informative precedes one with 1.
     */
    private static class GroupModelByImportanceComparator implements Comparator<OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel>> {
        @Override
        public int compare(OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> first, OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> second) {
            // Comparing second against first reverses the natural order, giving descending counts.
            int result = Long.compare(countImportantItems(second), countImportantItems(first));
            if (result == 0) {
                return Long.compare(countInformativeItems(second), countInformativeItems(first));
            }
            else {
                return result;
            }
        }
        
        private long countImportantItems(OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> group) {
            // Counts highlighted items over all citizens in the group and is recomputed on every
            // comparison.
            return group.getElements().stream()
                .flatMap(element -> element.getElementItems().stream())
                .filter(TaskOverviewItemModel::highlightAsImportant)
                .count();
        }
        
        private long countInformativeItems(OverviewDialogGroupModel<Enum, Enum, TaskOverviewItemModel> group) {
            return group.getElements().stream()
                .flatMap(element -> element.getElementItems().stream())
                .filter(TaskOverviewItemModel::highlightAsInformative)
                .count();
        }
    }
}
