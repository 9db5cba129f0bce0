/*
 * Shared base for task overview cards that summarise ISimpleTaskModel items per group. The base
 * card calls the grouping and view-model hooks. Date-interval grouping and item models are built
 * here, and subclasses supply how to fetch data and how to group the main list by the enum type
 * TT. Building the main list sorts the groups by importance and adds up their important items into
 * importantTasks, which getImportantNotificationCount then reports. Clicking a group creates a
 * TaskOverviewDialogNavigationParameter that records which grouping the content switcher shows at
 * the time of the click.
 */
package com.privivio.cura.client.component.task.cards.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardViewModel;
import com.privivio.cura.client.component.task.TaskOverviewHelper;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.TaskOverviewCardItemViewModel;
import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.component.task.overview.TaskOverviewDialogNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * TT is the enum used to group the main, by-type list. The alternative list is always grouped by
 * OverviewItemDateIntervalType.
 */
public abstract class AbstractTaskOverviewCardViewModel<TT extends Enum> extends AbstractOverviewCardViewModel<ISimpleTaskModel, TaskOverviewCardItemViewModel, TT, OverviewItemDateIntervalType> {

    /**
     * Fixed by the subclass at construction. It is passed to every item view model and to the
     * click navigation parameter, so one card always opens the same task list type.
     */
    private final TaskOverviewListType listType;
    protected final TaskService taskService;
    protected final ISimpleTaskServiceAPI simpleTaskService;

    protected final CitizenService citizenService;
    protected final LoginHierarchyService loginHierarchyService;
    protected final TaskViewModelHelper taskViewModelHelper;

    /**
     * Only createMainListItemViewModels writes this sum of important items across the main-list
     * groups. It stays 0 until the main list has been built at least once, and building the date
     * list does not change it.
     */
    private int importantTasks;

    /**
     * The navigation target passed to the base class is always NavigationNameValue.TASK_OVERVIEW;
     * subclasses choose only the list type and the content switcher model.
     */
    public AbstractTaskOverviewCardViewModel(TaskService taskService, ISimpleTaskServiceAPI simpleTaskService, CitizenService citizenService, LoginHierarchyService loginHierarchyService, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, CitizenContext citizenContext, CuraBus curaBus, ResourceManager resourceManager, NavigationService navigationService, TaskOverviewListType listType, ContentSwitcherModel.CardContentSwitcherModel cardContentSwitcherModel, TaskViewModelHelper taskViewModelHelper){
        super(asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager, navigationService, NavigationNameValue.TASK_OVERVIEW, cardContentSwitcherModel);
        this.taskService = taskService;
        this.simpleTaskService = simpleTaskService;
        this.citizenService = citizenService;
        this.loginHierarchyService = loginHierarchyService;
        this.listType = listType;
        this.taskViewModelHelper = taskViewModelHelper;
    }

    @Override
    protected List<TaskOverviewCardItemViewModel> createAlternativeListItemViewModels(List<OverviewItemDateIntervalType> groups, MultiMap<OverviewItemDateIntervalType, ISimpleTaskModel> listItemsGrouped) {
        List<TaskOverviewCardItemViewModel> viewModels = new ArrayList<>();
        for(OverviewItemDateIntervalType group : groups){
            viewModels.add(new TaskOverviewCardItemViewModel(group, createItemModel(listItemsGrouped.get(group)), resourceManager, listType));
        }
        return viewModels;
    }

    @Override
    protected MultiMap<OverviewItemDateIntervalType, ISimpleTaskModel> groupAlternativeListItems(List<? extends ISimpleTaskModel> listItems) {
        // Every card built on this class uses the same date-interval grouping; only the main
        // grouping varies by subclass.
        return TaskOverviewHelper.groupTasksByDateIntervals(listItems);
    }

    @Override
    protected List<TaskOverviewCardItemViewModel> createMainListItemViewModels(List<TT> groups, MultiMap<TT, ISimpleTaskModel> listItemsGrouped) {
        List<TaskOverviewCardItemViewModel> viewModels = new ArrayList<>();
        for(TT group : groups){
            viewModels.add(new TaskOverviewCardItemViewModel(group, createItemModel(listItemsGrouped.get(group)), resourceManager, listType));
        }
        // Collections.sort is stable, so groups with equal important and informative counts keep
        // the order they had in groups.
        Collections.sort(viewModels, new CompareTypeGroupsByImportance());
        // The count is reset before it is summed, so rebuilding the list replaces the previous
        // total instead of adding to it. For example, groups with 2, 0 and 3 important items give
        // 5.
        importantTasks = 0;
        for(TaskOverviewCardItemViewModel viewModel : viewModels){
            importantTasks = importantTasks + viewModel.getNumberOfImportantItems();
        }
        return viewModels;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // The card works only with CuraSimpleTask wrappers. The list returned is a singleton and
        // cannot be modified.
        return Collections.<Class<? extends FhirWrapper<? extends BaseResource>>>singletonList(CuraSimpleTask.class);
    }

    @Override
    protected NavigationParameter getOnClickNavigationParameter(Enum group) {
        // The grouping sent along depends on which view the switcher shows at click time: the main
        // view maps to BY_TYPE, any other view maps to BY_DATE_INTERVAL, and the clicked group
        // enum is passed through unchanged.
        DefaultOverviewListGrouping listGrouping = cardContentSwitcherModel.isMainViewSelected() ? DefaultOverviewListGrouping.BY_TYPE : DefaultOverviewListGrouping.BY_DATE_INTERVAL;
        return new TaskOverviewDialogNavigationParameter(listType, listGrouping, group);
    }

    @Override
    protected int getImportantNotificationCount() {
        // Returns the total from the latest main-list build, not a fresh count.
        return importantTasks;
    }

    /**
     * Each item falls into exactly one branch: important first, then informative, then plain.
     * Important items are not counted in total, so the items [important, informative, plain] give
     * (1, 1, 2).
     */
    private CardOverviewItemModel createItemModel(Collection<ISimpleTaskModel> listItems){
        int numberImportant = 0;
        int numberOfInformative = 0;
        int total = 0;
        for(ISimpleTaskModel listItem : listItems){
            if(listItem.isHighlightAsImportant()){
                numberImportant++;
            }
            else if(listItem.isHighlightAsInformative()){
                numberOfInformative++;
                total++;
            }
            else
                total++;
        }
        return new CardOverviewItemModel(numberImportant, numberOfInformative, total);
    }

    /**
     * Comparator class used for comparing TaskTypeGroup item view model by importance:
     * first by number of important items, then by number of informative items.
     */
    private static class CompareTypeGroupsByImportance implements Comparator<TaskOverviewCardItemViewModel>{

        @Override
        public int compare(TaskOverviewCardItemViewModel a, TaskOverviewCardItemViewModel b) {
            // Arguments are swapped (b before a) so the sort runs in descending order. A group
            // with (2 important, 0 informative) comes before one with (1, 5), and informative
            // counts decide only when the important counts are equal.
            int importantCompare = Integer.compare(b.getNumberOfImportantItems(), a.getNumberOfImportantItems());
            return importantCompare == 0 ? Integer.compare(b.getNumberOfInformativeItems(), a.getNumberOfInformativeItems()) : importantCompare;
        }
    }
}
