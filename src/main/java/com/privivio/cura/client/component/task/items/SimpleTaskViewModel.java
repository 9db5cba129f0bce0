/*
 * Builds the view model for one task card in a task list. The constructor copies the task's fields
 * into label, highlight, icon and flag view models. It then turns each menu item DTO into a popup
 * action and sorts the actions. Each action, and a click on the card, either navigates directly or
 * runs a background task under the dialog busy lock that calls the task, early identification,
 * chat or deadline services. Many actions check whether a citizen context is open: outside it they
 * may switch citizen or set a route back to the task overview.
 */
package com.privivio.cura.client.component.task.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationReadOnlyNavigationParameter;
import com.privivio.cura.client.component.task.deadlines.DeadlineActionsService;
import com.privivio.cura.client.component.task.items.models.SimpleTaskModel;
import com.privivio.cura.client.component.task.overview.TaskOverviewDialogNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupMenuSorter;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineUrgency;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskIcon;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskMenuItemDTO;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskMenuItemType;
import com.privivio.cura.kotlin.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SimpleTaskViewModel implements ISimpleTaskViewModel {
  /**
   * Only these four task types can show a critical deadline urgency; hasSupportForDeadlineUrgency
   * checks membership and the constructor uses it to set the critical flag.
   */
  private static final List<TaskType> TASK_TYPES_WITH_DEADLINE_URGENCY_SUPPORT =  List.of(TaskType.DEADLINE, TaskType.CASE_WORK_FOLLOW_UP
          , TaskType.ADMINISTRATION_NOTE_FOLLOW_UP, TaskType.OBSERVATION_FOLLOWUP);
  /**
   * Every label except the date starts gone; the constructor then sets each one's content and
   * visibility from the task.
   */
  private final LabelWidgetViewModel titleViewModel = LabelWidgetViewModel.createGone();
  private final LabelWidgetViewModel dateViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
  private final LabelWidgetViewModel textViewModel = LabelWidgetViewModel.createGone();
  private final LabelWidgetViewModel managingOrganizationViewModel = LabelWidgetViewModel.createGone();
  private final LabelWidgetViewModel userRoleViewModel = LabelWidgetViewModel.createGone();
  private final LabelWidgetViewModel routineTaskViewModel = LabelWidgetViewModel.createGone();
  private final LabelWidgetViewModel ownerViewModel = LabelWidgetViewModel.createGone();
  /**
   * True only when the task type is in TASK_TYPES_WITH_DEADLINE_URGENCY_SUPPORT and its urgency is
   * CRITICAL; set once in the constructor.
   */
  private final BooleanViewModel isDeadlineTaskUrgencyCritical = new BooleanViewModel(false);
  private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel();
  /**
   * Filled once by mapActions during construction, sorted there, and handed out through getActions
   * as observable items.
   */
  private final ObservableArrayList<OrderedPopupAction> actions = new ObservableArrayList<>();

  private final SimpleTaskModel simpleTaskModel;
  private final ISimpleTaskServiceAPI simpleTaskService;
  private final CitizenContext citizenContext;
  private final NavigationService navigationService;
  private final DialogService dialogService;
  private final EarlyIdentificationService earlyIdentificationService;
  private final AsyncExecutor asyncExecutor;
  private final CitizenSwitcherService citizenSwitcherService;
  private final DeadlineActionsService deadlineActionsService;
  private final ChatMessageService chatMessageService;
  /**
   * The list type and grouping the card was shown in; the observation follow-up action passes them
   * back so the task overview reopens the same way, while the move action uses fixed values.
   */
  private final TaskOverviewListType listType;
  private final DefaultOverviewListGrouping listGrouping;

  private final CitizenNameAndIdViewModel citizenNameModel;
  private final IconViewModel<TaskIcon> icon;
  private final ButtonViewModel onItemClickModel;

  /**
   * Stores every collaborator before mapping, because mapActions reads citizenContext and the
   * action classes later read the other fields when they execute.
   */
  public SimpleTaskViewModel(SimpleTaskModel simpleTaskModel,
                             ResourceManager resourceManager,
                             ISimpleTaskServiceAPI simpleTaskService,
                             CitizenContext citizenContext,
                             NavigationService navigationService,
                             DialogService dialogService,
                             EarlyIdentificationService earlyIdentificationService,
                             AsyncExecutor asyncExecutor,
                             CitizenSwitcherService citizenSwitcherService,
                             DeadlineActionsService deadlineActionsService,
                             ChatMessageService chatMessageService,
                             TaskOverviewListType listType,
                             DefaultOverviewListGrouping listGrouping) {
    this.simpleTaskModel = simpleTaskModel;

    this.simpleTaskService = simpleTaskService;

    this.citizenContext = citizenContext;
    this.navigationService = navigationService;
    this.dialogService = dialogService;
    this.earlyIdentificationService = earlyIdentificationService;
    this.asyncExecutor = asyncExecutor;
    this.citizenSwitcherService = citizenSwitcherService;
    this.deadlineActionsService = deadlineActionsService;
    this.chatMessageService = chatMessageService;
    this.listType = listType;
    this.listGrouping = listGrouping;

    // Title
    titleViewModel.setValueAndChangeVisibility(simpleTaskModel.task.getType() != TaskType.DEADLINE
            ? simpleTaskModel.task.getTitle()
            : null);

    // The date label starts visible, so it only needs the task's display date and no visibility
    // change.
    dateViewModel.setValue(simpleTaskModel.task.getDisplayDate());

    // Example: a CASE_WORK_FOLLOW_UP task with urgency CRITICAL gives true; a REMINDER task with
    // CRITICAL gives false, because REMINDER is not in the supported list.
    isDeadlineTaskUrgencyCritical.setValue(hasSupportForDeadlineUrgency() && simpleTaskModel.task.getDeadlineUrgency() == DeadlineUrgency.CRITICAL);

    // Text
    if (!simpleTaskModel.task.getShowTextInCard() && simpleTaskModel.task.getType() != TaskType.DEADLINE) {
      // Text is hidden only when the task says not to show it and the task is not a DEADLINE, so
      // deadline tasks always show their text. The title works the other way: deadline tasks get a
      // null title instead.
      textViewModel.setGone();
    } else {
      // Shows the task text; a DEADLINE task with showTextInCard false still reaches this branch.
      textViewModel.setValueAndChangeVisibility(simpleTaskModel.task.getText());
    }

    // ManagingOrganization
    managingOrganizationViewModel.setValue(simpleTaskModel.task.getManagingOrganization() != null
            ? simpleTaskModel.task.getManagingOrganization().getName()
            : null);
    // The organization name is set with a plain setValue, so visibility is decided here: the label
    // is gone or disabled exactly when the task has no managing organization.
    managingOrganizationViewModel.getVisibilityAndEnablementViewModel().setGoneOrDisabled(simpleTaskModel.task.getManagingOrganization() == null);

    // UserRole
    userRoleViewModel.setValueAndChangeVisibility(simpleTaskModel.task.getUserRole() == null
            ? null
            : resourceManager.getResource("task_assigned_to_userrole", UserRoleUtil.getTranslatedString(resourceManager, ValueSetEnumUtil.enumForName(UserRole.class, simpleTaskModel.task.getUserRole().name()))));

    // A routine task shows the early identification high priority resource text; otherwise a null
    // value is passed.
    routineTaskViewModel.setValueAndChangeVisibility(simpleTaskModel.task.getRoutineTask()
            ? resourceManager.getResource("earlyidentification_high_priority_text")
            : null);

    // Owner
    ownerViewModel.setValueAndChangeVisibility(simpleTaskModel.task.getOwner() != null
            ? simpleTaskModel.task.getOwner().getName()
            : null);

    // Built from the citizen context, not from the task itself.
    this.citizenNameModel = new CitizenNameAndIdViewModel(citizenContext);
    this.icon = new IconViewModel<>(simpleTaskModel.task.getIcon());
    // Each press starts a new OnItemClickModelAsyncTask on the executor, so the work happens in
    // the background under the busy lock.
    this.onItemClickModel = new ButtonViewModel(() -> asyncExecutor.executeAsyncTask(new OnItemClickModelAsyncTask(dialogService, simpleTaskModel)));

    // Highlight and actions are mapped last, after all fields above are assigned.
    mapHighlight(simpleTaskModel);
    // Reads isInCitizenContext now, so the actions offered reflect the context at the time the
    // card is built, not when a menu item is chosen.
    mapActions(simpleTaskModel);
  }

  /**
   * Treats the task subject id as a chat message id and looks up its chat. It builds an edit
   * parameter for that chat whose target is the correspondence page in the citizen context. It
   * then switches to the task's citizen with CHAT as the next target. A ServiceException from the
   * lookup is rethrown as a RuntimeException.
   */
  private void openChatInCitizenContext(SimpleTaskModel simpleTaskModel) {
    try {
      FHIRId chatId = chatMessageService.findChatIdByMessageId(new FHIRId(simpleTaskModel.task.getSubject().getId()));
      EditNavigationParameter editNavigationParameter = new EditNavigationParameter(chatId.getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
      citizenSwitcherService.switchToDifferentCitizen(simpleTaskModel.getCitizenReference(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class), null, new NavigationTarget(NavigationNameValue.CHAT), editNavigationParameter);
    } catch (ServiceException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Maps the task highlight to one of three card highlight types; a value outside these three
   * cases leaves highlightViewModel unchanged.
   */
  private void mapHighlight(SimpleTaskModel model) {
    switch (model.task.getHighlight()) {
      case INFORMATIVE:
        highlightViewModel.setValue(ItemHighlightType.INFORMATION);
        break;
      case IMPORTANT:
        highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        break;
      case NONE:
        highlightViewModel.setValue(ItemHighlightType.NO_HIGHLIGHT);
        break;
    }
  }

  /**
   * Makes one action per menu item DTO, with filters. MOVE on a REQUEST_DECISION task and
   * EDIT_REMINDER are added only inside a citizen context. SHOW_CONTENT is added only for the task
   * types listed below. After the loop the list is sorted once.
   */
  private void mapActions(SimpleTaskModel model) {
    model.task.getTaskMenuItems().forEach(dto -> {
      switch (dto.getType()) {
        case ASSIGN:
        case UNASSIGN:
          // ASSIGN and UNASSIGN share one factory; the DTO type decides at execute time whether
          // the task is assigned or unassigned.
          actions.add(getAssignTaskAction(dto, model.task.getId()));
          break;
        case MOVE:
          // Example: a REQUEST_DECISION task viewed from the user overview gets no move action,
          // while a REMINDER task gets one in either context.
          if (model.task.getType() == TaskType.REQUEST_DECISION && citizenContext.isInCitizenContext()) {
            // Navigation actions take the model's IdDt task id, while service actions take the
            // task's Id.
            actions.add(getMoveTaskAction(dto, model.getTaskId()));
          } else if (model.task.getType() != TaskType.REQUEST_DECISION) {
            actions.add(getMoveTaskAction(dto, model.getTaskId()));
          }
          break;
        case MARK_AS_HANDLED:
          actions.add(getHandleTaskAction(dto, model.task.getId()));
          break;
        case MARK_AS_HIGH_PRIORITY:
        case UNMARK_AS_HIGH_PRIORITY:
          actions.add(getTogglePriorityTaskAction(dto, model.task.getId()));
          break;
        case EDIT_REMINDER:
          if (citizenContext.isInCitizenContext()) {
            actions.add(getEditReminderTaskAction(dto, model.getTaskId()));
          }
          break;
        case SHOW_CONTENT:
          // SHOW_CONTENT on any other task type, such as REMINDER, adds no action.
          switch (model.task.getType()) {
            case DEADLINE:
              actions.add(getDeadlineTaskShowContentAction(dto, model));
              break;
            case EARLY_IDENTIFICATION_FOLLOW_UP:
              actions.add(getEarlyIdentificationShowContentTaskAction(dto, model));
              break;
            case OBSERVATION_FOLLOWUP:
            case CASE_WORK_FOLLOW_UP:
            case ADMINISTRATION_NOTE_FOLLOW_UP:
              actions.add(getObservationFollowUpShowContentTaskAction(dto, model));
              break;
            case NEW_MESSAGE_IN_CHAT:
              actions.add(getEditChatTaskAction(dto, model));
          }
          break;
      }
    });

    // OrderedPopupMenuSorter orders by sortNumber, which TaskMenuItemAction takes from the menu
    // item type ordinal.
    actions.sort(new OrderedPopupMenuSorter());
  }

  /**
   * Outside a citizen context the user must confirm first, and only the positive action handles
   * the task. Inside a context the task is handled at once.
   */
  private TaskMenuItemAction getHandleTaskAction(TaskMenuItemDTO dto, Id id) {
    return new TaskMenuItemAction(dto) {

      @Override
      public void execute() {
        if (!citizenContext.isInCitizenContext()) {
          dialogService.showConfirmation(
                  "task_handle_from_user_overview_warning_dialog_message",
                  "task_handle_from_user_overview_warning_dialog_title",
                  "ok_button",
                  "cancel_meaning_do_nothing",
                  new PositiveAction() {
                    @Override
                    public void execute() {
                      doHandle();
                    }
                  });
          // Returns so the task is not handled twice before the user answers.
          return;
        }
        doHandle();
      }

      private void doHandle() {
        // Calls handleTask with a null second argument in the background and wraps a
        // PlatformServiceException in a ServiceException for the task framework.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
          @Override
          public Void runBackground() throws ServiceException {
            try {
              simpleTaskService.handleTask(id, null);
              return null;
            } catch (PlatformServiceException e) {
              throw new ServiceException(e);
            }
          }
        });
      }
    };
  }

  private TaskMenuItemAction getAssignTaskAction(
          TaskMenuItemDTO dto,
          Id id) {

    return new TaskMenuItemAction(dto) {

      @Override
      public void execute() {
        // ASSIGN passes true to updateTaskOwner; UNASSIGN passes false.
        boolean assign = dto.getType() == TaskMenuItemType.ASSIGN;
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
          @Override
          public Void runBackground() throws ServiceException {
            try {
              simpleTaskService.updateTaskOwner(id, assign);
              return null;
            } catch (PlatformServiceException e) {
              throw new ServiceException(e);
            }
          }
        });
      }
    };
  }

  /**
   * Opens the move task screen for the task id. The return target is chosen at execute time: the
   * citizen context if one is open, otherwise the task overview showing group tasks grouped by
   * date interval.
   */
  private TaskMenuItemAction getMoveTaskAction(
          TaskMenuItemDTO dto,
          IdDt id) {

    return new TaskMenuItemAction(dto) {

      @Override
      public void execute() {
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.MOVE_TASK);
        EditNavigationParameter navigationParameter = new EditNavigationParameter(id);

        if (citizenContext.isInCitizenContext()) {
          navigationParameter
                  .setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
        } else {
          NavigationTarget navigationBack = new NavigationTarget(NavigationNameValue.TASK_OVERVIEW);
          navigationBack
                  .setNavigateBackParameter(new TaskOverviewDialogNavigationParameter(TaskOverviewListType.GROUP_TASKS, DefaultOverviewListGrouping.BY_DATE_INTERVAL, null));
          navigationParameter
                  .setNavigateToAfter(navigationBack);
        }

        navigationService.navigate(navigationTarget, navigationParameter);
      }

    };
  }

  /**
   * Opens the reminder task editor and returns to the citizen context afterwards; mapActions
   * creates this action only inside a citizen context.
   */
  private TaskMenuItemAction getEditReminderTaskAction(
          TaskMenuItemDTO dto,
          IdDt id) {
    return new TaskMenuItemAction(dto) {
      @Override
      public void execute() {
        navigationService.navigate(new NavigationTarget(NavigationNameValue.REMINDER_TASK), new EditNavigationParameter(id).setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT));
      }
    };
  }

  /**
   * Loads the early identification named by the task subject in the background. If no citizen is
   * open, or a different one is, it switches to the task's citizen and opens the identification.
   * Otherwise it navigates there directly. A task without a subject fails in requireNonNull.
   */
  private TaskMenuItemAction getEarlyIdentificationShowContentTaskAction(
          TaskMenuItemDTO dto,
          SimpleTaskModel taskModel) {
    return new TaskMenuItemAction(dto) {
      @Override
      public void execute() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
          @Override
          public Void runBackground() throws ServiceException {
            IdDt id = KotlinHelper.convertToIdDt(Objects.requireNonNull(taskModel.task.getSubject()).getId());
            EarlyIdentificationDTO earlyIdentification = earlyIdentificationService.getIdentification(id);
            // Example: current citizen id null gives a switch; current citizen equal to the task's
            // citizen gives plain navigation.
            if (citizenContext.getCurrentCitizenId() == null
                    || (citizenContext.getCurrentCitizenId() != null && !citizenContext.getCurrentCitizenId().getIdDt().equals(taskModel.getCitizen().getId()))) {
              citizenSwitcherService.switchToDifferentCitizen(taskModel.getCitizenReference(),
                      new NavigationTarget(NavigationNameValue.EARLY_IDENTIFICATION),
                      new EarlyIdentificationNavigationParameter(earlyIdentification));
            } else {
              // Use normal service
              navigationService.navigate(new NavigationTarget(NavigationNameValue.EARLY_IDENTIFICATION),
                      new EarlyIdentificationNavigationParameter(earlyIdentification));
            }

            return null;
          }
        });
      }
    };
  }

  /**
   * Treats the task subject id as an encounter id and opens the read-only dynamic observation view
   * on the calling thread. Outside a citizen context it first sets the return route to the task
   * overview with this card's list type and grouping, then switches to the task's citizen.
   */
  private TaskMenuItemAction getObservationFollowUpShowContentTaskAction(
          TaskMenuItemDTO dto,
          SimpleTaskModel taskModel) {
    return new TaskMenuItemAction(dto) {
      @Override
      public void execute() {
        NavigationNameValue nameValue = NavigationNameValue.DYNAMIC_OBSERVATION;
        IdDt encounterId = KotlinHelper.convertToIdDt(Objects.requireNonNull(taskModel.task.getSubject()).getId());

        DynamicObservationReadOnlyNavigationParameter parameters = new DynamicObservationReadOnlyNavigationParameter(encounterId);
        if (citizenContext.isInCitizenContext()) {
          navigationService.navigate(new NavigationTarget(nameValue), parameters);
        } else {
          NavigationTarget navigationBack = new NavigationTarget(NavigationNameValue.TASK_OVERVIEW);
          navigationBack
                  .setNavigateBackParameter(new TaskOverviewDialogNavigationParameter(listType, listGrouping, null));
          parameters.setNavigateToAfter(navigationBack);
          citizenSwitcherService.switchToDifferentCitizen(taskModel.getCitizenReference(),
                  new NavigationTarget(nameValue),
                  parameters);
        }
      }
    };
  }

  /**
   * Delegates to deadlineActionsService in the background, just as a click on a DEADLINE card
   * does.
   */
  private TaskMenuItemAction getDeadlineTaskShowContentAction(
          TaskMenuItemDTO dto,
          SimpleTaskModel taskModel) {

    return new TaskMenuItemAction(dto) {
      @Override
      public void execute() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
          @Override
          public Void runBackground() throws ServiceException {
            deadlineActionsService.handleShowContent(taskModel);
            return null;
          }
        });
      }
    };
  }

  /**
   * Opens the chat linked to the task in the background; openChatInCitizenContext always switches
   * to the task's citizen.
   */
  private TaskMenuItemAction getEditChatTaskAction(
          TaskMenuItemDTO dto,
          SimpleTaskModel taskModel) {

    return new TaskMenuItemAction(dto) {
      @Override
      public void execute() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
          @Override
          public Void runBackground() throws ServiceException {
            openChatInCitizenContext(taskModel);
            return null;
          }
        });
      }
    };
  }

  /**
   * MARK and UNMARK call the same toggleTaskPriority, so the service decides the new state. A
   * PlatformServiceException is declared by runBackground here rather than wrapped.
   */
  private TaskMenuItemAction getTogglePriorityTaskAction(
          TaskMenuItemDTO dto,
          Id id) {

    return new TaskMenuItemAction(dto) {
      @Override
      public void execute() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
          @Override
          public Void runBackground() throws PlatformServiceException {
            simpleTaskService.toggleTaskPriority(id);
            return null;
          }
        });
      }
    };
  }

  @Override
  public int getIconSortOrder() {
    return simpleTaskModel.getIconSortOrder();
  }

  @Override
  public int getTypeSortOrder() {
    // Negated so that an ascending sort on this value orders by the model's type sort order from
    // high to low. Example: model values 3 and 1 become -3 and -1, so type 3 comes first.
    return -simpleTaskModel.getTypeSortOrder();
  }

  @Override
  public Date getComparisonDate() {
    return simpleTaskModel.getComparisonDate();
  }

  @Override
  public boolean isHighlightAsImportant() {
    return simpleTaskModel.isHighlightAsImportant();
  }

  @Override
  public ObservableItems<OrderedPopupAction> getActions() {
    return actions.getObservableItems();
  }

  /**
   * Picks the citizen context tab for the card click from the task icon; any other icon gives
   * null.
   */
  private Class<? extends PageViewModel> getOverviewToNavigateTo(TaskIcon taskIcon) {

    return switch (taskIcon) {
      case HEART -> MyLifePageViewModel.class;
      case CASE -> CaseManagementPageViewModel.class;
      case CALENDAR -> CitizenCalendarPageViewModel.class;
      case LETTER -> CorrespondencePageViewModel.class;
      case MEDICINE -> MedicinePageViewModel.class;
      default -> null;
    };
  }


  public LabelWidgetViewModel getTitleViewModel() {
    return titleViewModel;
  }

  public LabelWidgetViewModel getDateViewModel() {
    return dateViewModel;
  }

  public LabelWidgetViewModel getTextViewModel() {
    return textViewModel;
  }

  public LabelWidgetViewModel getManagingOrganizationViewModel() {
    return managingOrganizationViewModel;
  }

  public LabelWidgetViewModel getUserRoleViewModel() {
    return userRoleViewModel;
  }

  public LabelWidgetViewModel getRoutineTaskViewModel() {
    return routineTaskViewModel;
  }

  public LabelWidgetViewModel getOwnerViewModel() {
    return ownerViewModel;
  }

  public CitizenNameAndIdViewModel getCitizenNameModel() {
    return citizenNameModel;
  }

  public IconViewModel<TaskIcon> getIcon() {
    return icon;
  }

  public ItemHighlightViewModel getHighlightViewModel() {
    return highlightViewModel;
  }

  public ButtonViewModel getOnItemClickModel() {
    return onItemClickModel;
  }

  public BooleanViewModel getIsDeadlineTaskUrgencyCritical() {
    return isDeadlineTaskUrgencyCritical;
  }

  public boolean ownerIsCurrentPractitioner() {
    return simpleTaskModel.task.getOwnerIsCurrentPractitioner();
  }

  public TaskType getTaskType() {
    return this.simpleTaskModel.task.getType();
  }

  public DeadlineUrgency getDeadlineUrgency() {
    return this.simpleTaskModel.task.getDeadlineUrgency();
  }

  /**
   * Converts the task's date with the Kotlin date extension to a java.util.Date.
   */
  public Date getDate() {
    return DateTimeExtensions_jvmKt.toDate(this.simpleTaskModel.task.getDate());
  }

  /**
   * Read by the constructor to set the critical urgency flag, and open to callers.
   */
  public boolean hasSupportForDeadlineUrgency() {
    return TASK_TYPES_WITH_DEADLINE_URGENCY_SUPPORT.contains(simpleTaskModel.task.getType());
  }

  /**
   * Base for every menu action. It takes its popup title from the DTO and its sort position from
   * the ordinal of the DTO type, so popup order follows the declaration order of TaskMenuItemType.
   * Every action is enabled.
   */
  private static abstract class TaskMenuItemAction implements OrderedPopupAction {
    private final TaskMenuItemDTO menuItem;

    TaskMenuItemAction(TaskMenuItemDTO menuItem) {
      this.menuItem = menuItem;
    }

    @Override
    public Integer sortNumber() {
      // Example: if ASSIGN is declared before MOVE, the assign action sorts above the move action.
      return menuItem.getType().ordinal();
    }

    @Override
    public String getTitle() {
      return menuItem.getTitle();
    }

    @Override
    public boolean isEnable() {
      return true;
    }
  }

  /**
   * Non-static so it can reach the outer services. It runs the card click in the background and
   * chooses by task type. DEADLINE goes to the deadline service. REMINDER opens the read-only
   * reminder view, returning to the citizen context. Chat tasks open the chat. Any other type
   * opens the citizen context tab chosen by the task icon.
   */
  private class OnItemClickModelAsyncTask extends CuraProgressAsyncTask2<Void> {
    private final SimpleTaskModel taskModel;

    public OnItemClickModelAsyncTask(DialogService dialogService, SimpleTaskModel taskModel) {
      // Uses the dialog busy lock like the menu actions.
      super(dialogService.busyLock());
      this.taskModel = taskModel;
    }

    @Override
    public Void runBackground() throws ServiceException {
      switch (taskModel.task.getType()) {
        case DEADLINE -> deadlineActionsService.handleShowContent(taskModel);
        case REMINDER ->
                navigationService.navigate(new NavigationTarget(NavigationNameValue.REMINDER_TASK), new ReadOnlyNavigationParameter(taskModel.getTaskId()).setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT));
        case NEW_MESSAGE_IN_CHAT -> openChatInCitizenContext(taskModel);
        // For an icon outside the mapped set the page class passed here is null.
        default -> navigationService.navigateToTabOnPage(NavigationNameValue.CITIZEN_CONTEXT, getOverviewToNavigateTo(taskModel.task.getIcon()));
      }
      return null;
    }
  }

}
