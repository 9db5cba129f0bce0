/*
 * Turns one CitizenOverviewTasksDTO into the view state of a task row in a citizen's overview. The
 * constructor does all the mapping once: labels, dates, priority, highlight, organization label
 * and the popup menu are derived from the DTO and the login user, and none of them is recalculated
 * later. The menu is built by mapActions from the DTO's dot-menu items and the task type, then
 * sorted. Clicking the row goes through ItemClickListener to onItemClick, which opens either the
 * reminder page or a citizen-context tab chosen by the DTO's icon.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.AssignTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.EditReminderTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.HandleTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.MoveTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.ShowEarlyIdentificationAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.ShowObservationAction;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupMenuSorter;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.Date;

import javax.inject.Inject;

public class GenericCitizenOverviewTaskModelViewModel implements TaskOverviewPractitionerText, ISimpleTaskViewModel {

    /**
     * Each widget model is created once with its own visibility model, and the constructor fills
     * it from the DTO.
     */
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    private final LabelWidgetViewModel textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    private final DateLabelWidgetViewModel sentDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());

    /**
     * Fixed list settings, passed to ShowObservationAction whenever that action is built.
     */
    private final TaskOverviewListType listType = TaskOverviewListType.GROUP_TASKS;
    private final DefaultOverviewListGrouping listGrouping = DefaultOverviewListGrouping.BY_DATE_INTERVAL;

    /**
     * Filled only inside mapActions during construction and then sorted; getActions exposes the
     * observable view of this list.
     */
    private final ObservableArrayList<OrderedPopupAction> actions = new ObservableArrayList<>();

    private final ButtonViewModel onItemClickModel = new ButtonViewModel(new ItemClickListener());

    /**
     * Starts hidden with empty text, and becomes visible only when the DTO names a user role.
     */
    private final LabelWidgetViewModel userRoleLabel = LabelWidgetViewModel.createGone("");

    private final LabelWidgetViewModel practitionerLabel = LabelWidgetViewModel.createGone("");

    /**
     * Starts hidden, and becomes visible only for routine tasks.
     */
    private LabelWidgetViewModel priorityModel = LabelWidgetViewModel.createGone();

    /**
     * Left at its initial value unless one of the constructor's highlight rules applies.
     */
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel();

    private final CitizenService citizenService;
    private final CuraLogger curaLogger;
    private final NavigationService navigationService;
    private final EarlyIdentificationService earlyIdentificationService;
    protected final TaskService taskService;
    protected final UserContext userContext;
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;

    private final CitizenContext citizenContext;
    private final CitizenOverviewTasksDTO dto;
    private final ResourceManager resourceManager;
    /**
     * Captured once in the constructor, so later changes to the login user are not reflected by
     * getCurrentLoggedInUser.
     */
    protected String loginUserNameDisplay;
    private LabelWidgetViewModel organizationLabel;

    private CitizenNameAndIdViewModel citizenNameModel;

    private final IconViewModel<CitizenOverviewTasksIcon> icon;

    @Inject
    public GenericCitizenOverviewTaskModelViewModel(NavigationService navigationService, CitizenContext citizenContext,
                                                    ResourceManager resourceManager, TaskService taskService,
                                                    UserContext userContext, DialogService dialogService,
                                                    AsyncExecutor asyncExecutor,
                                                    CitizenOverviewTasksDTO dto,
                                                    CitizenService citizenService,
                                                    EarlyIdentificationService earlyIdentificationService,
                                                    CuraLogger curaLogger) {
        this.citizenService = citizenService;
        this.curaLogger = curaLogger;
        this.userContext = userContext;
        this.taskService = taskService;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.earlyIdentificationService = earlyIdentificationService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;

        this.dto = dto;

        this.resourceManager = resourceManager;

        // The DTO supplies a resource key rather than text, so the title is translated here
        // through the ResourceManager.
        titleModel.setValue(resourceManager.getResource(dto.titleResourceKey));

        textModel.setValue(dto.content);
        // Runs after the content is set, so the emptiness check sees the DTO's content.
        textModel.hideIfEmpty();

        sentDateModel.setValue(dto.date);

        this.citizenNameModel = new CitizenNameAndIdViewModel(citizenContext);
        loginUserNameDisplay = userContext.getLoginUserNameDisplay();

        // Highlight rules run in this order and each one overwrites the one before: a routine task
        // or a task whose managing organization name equals the login organization's name gives
        // INFORMATION, and isImportant then overrides either with IMPORTANT. For example, a
        // routine task that is also important ends up IMPORTANT.
        if (dto.isRoutineTask) {
            priorityModel.setValueAndChangeVisibility(resourceManager.getResource("earlyidentification_high_priority_text"));
            highlightViewModel.setValue(ItemHighlightType.INFORMATION);
        }
        // Compares by organization name, and a null managingOrganization simply fails the equals
        // check without raising an error.
        if(userContext.getLoginOrganization().getResource(CuraOrganization.class).getName().equals(dto.managingOrganization)){
            highlightViewModel.setValue(ItemHighlightType.INFORMATION);
        }

        if (dto.isImportant) {
            highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        }

        if (dto.userRoleResourceKey != null) {
            // Converts the DTO's role name to a UserRole constant, translates it, and inserts it
            // into the task_assigned_to_userrole text.
            userRoleLabel.setValueAndChangeVisibility(resourceManager.getResource("task_assigned_to_userrole", UserRoleUtil.getTranslatedString(resourceManager, ValueSetEnumUtil.enumForName(UserRole.class, dto.userRoleResourceKey))));
        }
        if (dto.practitioner != null) {
            practitionerLabel.setValueAndChangeVisibility(dto.practitioner.name);
        }

        if (dto.managingOrganization != null) {
            // Shown as visible but disabled, so the organization name can be read but not
            // interacted with.
            organizationLabel = LabelWidgetViewModel.createWithVisibility(dto.managingOrganization, VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        } else {
            organizationLabel = LabelWidgetViewModel.createGone();
        }

        // Needs dto, the services and resourceManager already assigned above, because every action
        // it creates reads from them.
        mapActions();

        this.icon = new IconViewModel<>(dto.icon);
    }

    @Override
    public String getCurrentLoggedInUser() {
        return loginUserNameDisplay;
    }

    @Override
    public Date getComparisonDate() {
        return dto.date;
    }

    @Override
    public boolean isHighlightAsImportant() {
        // True only when the highlight set in the constructor ended up as IMPORTANT.
        return getHighlightViewModel().getValue().equals(ItemHighlightType.IMPORTANT);
    }

    @Override
    public ObservableItems<OrderedPopupAction> getActions() {
        return actions.getObservableItems();
    }

    @Override
    public int getIconSortOrder() {
        return dto.iconSortOrder;
    }

    @Override
    public int getTypeSortOrder() {
        // Negates the ordinal so a TaskType constant declared later produces a smaller value; for
        // example, ordinal 3 gives -3 and ordinal 5 gives -5.
        return -dto.type.ordinal();
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    public DateLabelWidgetViewModel getSentDateModel() {
        return sentDateModel;
    }

    public LabelWidgetViewModel getPriorityModel() {
        return priorityModel;
    }

    /**
     * Maps the DTO icon to the citizen-context tab page, and returns null for any icon not listed
     * here.
     */
    public Class<? extends PageViewModel> getOverviewToNavigateTo() {
        switch (dto.icon) {
            case HEART: {
                return MyLifePageViewModel.class;
            }
            case CASE: {
                return CaseManagementPageViewModel.class;
            }
            case CALENDAR: {
                return CitizenCalendarPageViewModel.class;
            }
            case LETTER: {
                return CorrespondencePageViewModel.class;
            }
            case MEDICINE: {
                return MedicinePageViewModel.class;
            }
        }
        return null;
    }

    /**
     * ASSIGN_TO_ME is checked first, so when both items are present the assign-to-me title wins;
     * the result is null when neither item is present.
     */
    private String getAssignTaskTitle() {
        if (dto.dotMenuItems.contains(CitizenOverviewTasksMenuItems.ASSIGN_TO_ME)) {
            return resourceManager.getResource("task_menu_assign_task_to_me");
        }
        if (dto.dotMenuItems.contains(CitizenOverviewTasksMenuItems.UNASSIGN)) {
            return resourceManager.getResource("task_menu_assign_task_to_group");
        }
        return null;
    }

    /**
     * Each optional action is added only when its item is in dto.dotMenuItems. The assign action
     * is added in every case, and the handle action is added for every type except the aid types.
     */
    private void mapActions() {
        if (dto.dotMenuItems.contains(CitizenOverviewTasksMenuItems.EDIT_REMINDER)) {
            actions.add(new EditReminderTaskAction(dto.fhirId.getIdDt(), navigationService, resourceManager));
        }

        if (dto.dotMenuItems.contains(CitizenOverviewTasksMenuItems.SHOW_OBSERVATION)) {
            // Uses the subject's id, not the task's id, so the observation is looked up for the
            // task's subject.
            actions.add(new ShowObservationAction(resourceManager.getResource("task_menu_show_content"), dto.subjectFhirId.getIdDt(), listType, listGrouping, citizenContext, navigationService));
        }

        if (dto.dotMenuItems.contains(CitizenOverviewTasksMenuItems.SHOW_EARLY_IDENTIFICATION)) {
            // Passes both the DTO subject id and the id of the citizen currently in context.
            actions.add(new ShowEarlyIdentificationAction(dto.subjectFhirId.getIdDt(), null, citizenContext.getCurrentCitizenId().getIdDt(), null, resourceManager, earlyIdentificationService, navigationService, null, citizenContext, citizenService, curaLogger));
        }


        // Built with whatever getAssignTaskTitle returns, so its title follows the same precedence
        // between ASSIGN_TO_ME and UNASSIGN.
        actions.add(new AssignTaskAction(dto.fhirId.getIdDt(), true, getAssignTaskTitle(), dialogService, asyncExecutor, userContext, taskService));
        if (dto.dotMenuItems.contains(CitizenOverviewTasksMenuItems.MOVEABLE)) {
            actions.add(new MoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), dto.fhirId.getIdDt(), citizenContext, navigationService));
        }

        if (!isOfTypeAid(dto.type)) {
            // Aid purchase and requisition tasks get no "handled" action from this list.
            actions.add(new HandleTaskAction(resourceManager.getResource("task_menu_item_handled"), false, dto.fhirId.getIdDt(), true, dialogService, asyncExecutor, taskService, resourceManager));
        }
        // Sorting last makes the menu follow the order OrderedPopupMenuSorter defines, regardless
        // of the order the actions were added above.
        actions.sort(new OrderedPopupMenuSorter());
    }

    /**
     * Returns true for the seven purchase and requisition types listed here and false for every
     * other TaskType.
     */
    private Boolean isOfTypeAid(TaskType type) {
        switch (type) {
            case AID_PURCHASE_MINIMUM_STOCK:
            case AID_REQUISITION_WITHOUT_DELIVERY_DATE:
            case AID_PURCHASE_NEW_PURCHASE:
            case AID_PURCHASE_FOLLOW_UP:
            case AID_REQUISITION_REJECTED:
            case FAILED_REQUISITION_FOR_CITIZEN:
            case FAILED_REQUISITION_FOR_LOCATION:
                return true;
            default:
                return false;
        }
    }

    public LabelWidgetViewModel getUserRoleLabel() {
        return userRoleLabel;
    }

    @Override
    public LabelWidgetViewModel getPractitionerLabel() {
        return practitionerLabel;
    }

    public CitizenNameAndIdViewModel getCitizenNameModel() {
        return citizenNameModel;
    }

    public ValueWidgetViewModel getOrganizationLabel() {
        return organizationLabel;
    }

    public Reference<CuraCitizen> getCitizenReference() {
        // Read from the citizen context on each call rather than from the DTO, so it follows
        // whichever citizen is current at that moment.
        return citizenContext.getCurrentCitizenReference();
    }

    public ButtonViewModel getOnItemClickModel() {
        return onItemClickModel;
    }

    public void onItemClick() {
        // Switches on the enum's ordinal position, so the case label matches whichever TaskType
        // constant sits at that position; reordering TaskType changes which type takes the
        // reminder branch.
        switch (dto.type.ordinal()) {
            // reminder tasks open the reminder page
            case 13:
                // After the reminder page, navigation continues to the citizen context.
                navigationService.navigate(new NavigationTarget(NavigationNameValue.REMINDER_TASK), new ReadOnlyNavigationParameter(dto.fhirId.getIdDt()).setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT));
                break;
            default:
                // Passes the page class chosen from the DTO icon, which is null for icons
                // getOverviewToNavigateTo does not map.
                navigationService.navigateToTabOnPage(NavigationNameValue.CITIZEN_CONTEXT, getOverviewToNavigateTo());
                break;
        }
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public IconViewModel<CitizenOverviewTasksIcon> getCitizenTaskTypeModel() {
        return icon;
    }


    /**
     * Inner class, so each listener is bound to the view model that created it; onItemClickModel
     * wires it up when the fields are initialised.
     */
    private final class ItemClickListener implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            GenericCitizenOverviewTaskModelViewModel.this.onItemClick();
        }
    }
}
