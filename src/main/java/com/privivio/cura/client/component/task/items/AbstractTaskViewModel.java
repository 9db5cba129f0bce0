/*
 * Base view model for any task list item. It holds the task model, the observable popup actions,
 * the highlight, the practitioner label and the two icon models whose enum ordinals give sort
 * orders. taskViewInitInit stores the model and adds the assign and handle actions. It runs from
 * the constructor when a model is given; otherwise a subclass must call it before the item is
 * used. Subclasses supply the comparison name and the overview page class. onItemClick is empty
 * here and is wired to the item's click button.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.AbstractTaskModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.AssignTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.HandleTaskAction;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupMenuSorter;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.Date;

public abstract class AbstractTaskViewModel<TTask extends AbstractTaskModel> implements ISimpleTaskViewModel, TaskOverviewPractitionerText {

    /**
     * The method reference dispatches to the subclass's onItemClick override, so subclasses change
     * click behaviour without touching this button.
     */
    private final ButtonViewModel onItemClickModel = new ButtonViewModel(this::onItemClick);
    /**
     * Not assigned in this class. A subclass must set it before getIconSortOrder, which
     * dereferences it.
     */
    protected IconViewModel<CitizenOverviewTasksIcon> citizenTypeModel;
    protected IconViewModel<TaskType> typeModel;
    protected TTask model;
    protected final ObservableArrayList<OrderedPopupAction> actions = new ObservableArrayList<>();
    protected String handledRemark;
    protected ItemHighlightViewModel highlightViewModel;
    private final LabelWidgetViewModel practitionerLabel = LabelWidgetViewModel.createGone("");

    private final CitizenContext citizenContext;
    protected final NavigationService navigationService;
    protected final ResourceManager resourceManager;
    protected final TaskService taskService;
    protected final UserContext userContext;
    protected final CuraBus curaBus;
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;
    protected final OrganizationService organizationService;
    /**
     * Forwarded unchanged to the assign and handle actions.
     */
    protected final boolean isSimpleTask;

    /**
     * Read once from the user context in the constructor.
     */
    protected String loginUserNameDisplay;

    public enum TaskViewModelUsage {
        OVERVIEW,
        DETAILS
    }

    public AbstractTaskViewModel(final NavigationService navigationService,
                                 final ResourceManager resourceManager,
                                 final TaskService taskService,
                                 final UserContext userContext,
                                 final CuraBus curaBus,
                                 final DialogService dialogService,
                                 final AsyncExecutor asyncExecutor,
                                 final TTask model,
                                 final OrganizationService organizationService,
                                 CitizenContext citizenContext,
                                 boolean isSimpleTask)
    {
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.taskService = taskService;
        this.userContext = userContext;
        this.curaBus = curaBus;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.organizationService = organizationService;
        this.isSimpleTask = isSimpleTask;
        this.loginUserNameDisplay = userContext.getLoginUserNameDisplay();

        if(model != null) {
            taskViewInitInit(model);
        }
    }

    protected void taskViewInitInit(TTask model) {
        // The model must be stored first, because the action factories below read its task id and
        // assignment state.
        this.model = model;
        // The action title is chosen from the assignment state at this moment.
        actions.add(createAssignTaskAction());
        // The handle action is enabled only outside a citizen context.
        actions.add(createHandleTaskAction(resourceManager.getResource("task_menu_item_handled"), !citizenContext.isInCitizenContext()));
        // Created after the actions. Subclass setup that sets a highlight value must run after
        // this method.
        this.highlightViewModel = new ItemHighlightViewModel();
        // The practitioner label stays gone when the model has no practitioner.
        if (model != null && model.getPractitioner() != null) {
            practitionerLabel.setValueAndChangeVisibility(model.getPractitioner().getName());
        }
    }

    public abstract String getComparisonName();

    @Override
    public int getIconSortOrder() {
        // Sort key is the position of the icon constant in its enum.
        return citizenTypeModel.getValue().ordinal();
    }

    @Override
    public int getTypeSortOrder() {
        // Negated so that higher type ordinals sort first
        return -typeModel.getValue().ordinal();
    }

    @Override public Date getComparisonDate() {
        return model.getComparisonDate();
    }

    @Override public boolean isHighlightAsImportant() {
        return highlightViewModel.getValue().equals(ItemHighlightType.IMPORTANT);
    }

    public TTask getTask() {
        return model;
    }

    public IconViewModel<TaskType> getTypeModel() {
        return typeModel;
    }

    public IconViewModel<CitizenOverviewTasksIcon> getCitizenTaskTypeModel() {
        return citizenTypeModel;
    }

    @Override public LabelWidgetViewModel getPractitionerLabel() {
        return practitionerLabel;
    }

    @Override
    public String getCurrentLoggedInUser() {
        return loginUserNameDisplay;
    }

    public ButtonViewModel getOnItemClickModel() {
        return onItemClickModel;
    }

    @Override
    public ObservableItems<OrderedPopupAction> getActions() {
        return actions.getObservableItems();
    }

    protected abstract Class<? extends PageViewModel> getOverviewToNavigateTo();

    public void onItemClick() {
    }

    private String getAssignActionTitle() {
        // An assigned task offers assignment to the group, and an unassigned one offers assignment
        // to the current user.
        return model.isAssigned() ? resourceManager.getResource("task_menu_assign_task_to_group") : resourceManager.getResource("task_menu_assign_task_to_me");
    }

    protected AssignTaskAction createAssignTaskAction() {
        return new AssignTaskAction(
                model.getTaskId(),
                isSimpleTask,
                getAssignActionTitle(),
                dialogService,
                asyncExecutor,
                userContext,
                taskService);
    }

    protected HandleTaskAction createHandleTaskAction(String title, boolean isEnabled) {
        return new HandleTaskAction(
                title,
                isEnabled,
                model.getTaskId(),
                isSimpleTask,
                dialogService,
                asyncExecutor,
                taskService,
                resourceManager);
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    /**
     * Reorders the actions in place with OrderedPopupMenuSorter. Nothing here calls it, so actions
     * stay in insertion order (assign, handle, then any added by subclasses) until a caller does.
     */
    public void sortActionMenu() {
        actions.sort(new OrderedPopupMenuSorter());
    }
}
