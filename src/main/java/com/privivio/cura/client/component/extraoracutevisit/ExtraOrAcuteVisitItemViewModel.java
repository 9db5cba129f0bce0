/*
 * Turns one CuraCareHomeTask into the display state of a list entry for an extra or acute visit:
 * title from its activity codings, type label, period, practitioner, acute flag, delivery icon and
 * highlight, all computed once in the constructor. A mark/unmark action toggles the task between
 * done and planned by calling the delivery service API inside a background task, and a press
 * action navigates to the task delivery overview for the task. Assign, unassign and edit popup
 * actions are built from the same task and services and exposed as observable items. Nothing in
 * this class recomputes the labels, icon or highlight after a mark or unmark.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.carehometasks.CareHomeTaskMarkStatus;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.extraacutevisits.ExtraOrAcuteVisitService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.Date;

public class ExtraOrAcuteVisitItemViewModel {
  private LabelWidgetViewModel titleLabelWidgetViewModel = new LabelWidgetViewModel();
  private LabelWidgetViewModel visitTypeLabelWidgetViewModel = new LabelWidgetViewModel();
  private LabelWidgetViewModel periodLabelWidgetViewModel = new LabelWidgetViewModel();
  private LabelWidgetViewModel practitionerLabelWidgetViewModel = new LabelWidgetViewModel();
  private BooleanViewModel isAcuteOrderBooleanViewModel = new BooleanViewModel();
  /**
   * Starts with no icon; the constructor sets it from the task status through getStatus.
   */
  private final IconViewModel<CareHomeTaskMarkStatus> deliveryState = new IconViewModel<>(null);
  private final SimpleAction markUnmarkAction;
  private final SimpleAction itemPressedAction;
  private final ObservableArrayList<PopupAction> actions;
  private ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
  private CuraCareHomeTask careHomeTask;
  private ResourceManager resourceManager;
  private DialogService dialogService;
  private AsyncExecutor asyncExecutor;
  private CareHomeTaskService careHomeTaskService;
  private UserContext userContext;
  private final CitizenContext citizenContext;
  private NavigationService navigationService;
  private final IDeliveryServiceAPI deliveryServiceAPI;

  public ExtraOrAcuteVisitItemViewModel(CuraCareHomeTask careHomeTask, ResourceManager resourceManager, DialogService dialogService,
                                        AsyncExecutor asyncExecutor, CareHomeTaskService careHomeTaskService, UserContext userContext,
                                        CitizenContext citizenContext, NavigationService navigationService, IDeliveryServiceAPI deliveryServiceAPI) {
    // Both actions are created before the fields are assigned; this works because they read the
    // task and services only when executed.
    markUnmarkAction = new MarkTaskAction();
    itemPressedAction = new NavigateToTaskDeliveryAction();
    actions = new ObservableArrayList<>();
    this.careHomeTask = careHomeTask;
    this.resourceManager = resourceManager;
    this.dialogService = dialogService;
    this.asyncExecutor = asyncExecutor;
    this.careHomeTaskService = careHomeTaskService;
    this.userContext = userContext;
    this.citizenContext = citizenContext;
    this.navigationService = navigationService;
    this.deliveryServiceAPI = deliveryServiceAPI;

    // These helpers read careHomeTask and resourceManager, so they must follow the assignments
    // above; getTypeString throws IllegalStateException for any kind other than ACUTE or EXTRA, so
    // such a task cannot be constructed here.
    titleLabelWidgetViewModel.setValue(getTitleString());
    visitTypeLabelWidgetViewModel.setValue(getTypeString());

    // Acute tasks get an empty period; extra tasks get a period string built from the actual start
    // and end dates.
    if (this.careHomeTask.getKind() == CareHomeTaskKind.ACUTE) {
      periodLabelWidgetViewModel.setValueAndChangeVisibility("");
    } else {
      periodLabelWidgetViewModel.setValueAndChangeVisibility(DateUtil.getTodayPeriodString(careHomeTask.getActualStartDate(), careHomeTask.getActualEndDate()));
    }

    isAcuteOrderBooleanViewModel.setValue(this.careHomeTask.getKind() == CareHomeTaskKind.ACUTE);
    // getStatus throws for any status other than DONE, PLANNED or CANCELLED, so the constructor
    // fails for such tasks.
    deliveryState.setValue(getStatus());
    itemHighlightViewModel.setValue(getHighlight());

    String practitioner = ExtraOrAcuteVisitService.getPractitionerString(this.careHomeTask, resourceManager);
    practitionerLabelWidgetViewModel.setValueAndChangeVisibility(practitioner);

    // Popup actions are added in a fixed order (assign, unassign, edit), which is the order the
    // observable items expose them.
    actions.add(new ExtraOrAcuteVisitActions.AssignCareHomeTaskPopupAction(this.careHomeTask, resourceManager, userContext, dialogService, careHomeTaskService, asyncExecutor));
    actions.add(new ExtraOrAcuteVisitActions.UnassignCareHomeTaskPopupAction(this.careHomeTask, resourceManager, userContext, dialogService, careHomeTaskService, asyncExecutor));
    actions.add(new ExtraOrAcuteVisitActions.EditAcuteExtraVisitPopupAction(this.careHomeTask, resourceManager, navigationService));
  }

  public LabelWidgetViewModel getVisitTypeLabelWidgetViewModel() {
    return visitTypeLabelWidgetViewModel;
  }

  public LabelWidgetViewModel getPeriodLabelWidgetViewModel() {
    return periodLabelWidgetViewModel;
  }

  public BooleanViewModel getIsAcuteOrderBooleanViewModel() {
    return isAcuteOrderBooleanViewModel;
  }

  public LabelWidgetViewModel getTitleLabelWidgetViewModel() {
    return titleLabelWidgetViewModel;
  }

  public IconViewModel<CareHomeTaskMarkStatus> getDeliveryState() {
    return deliveryState;
  }

  public ItemHighlightViewModel getItemHighlightViewModel() {
    return itemHighlightViewModel;
  }

  public SimpleAction getMarkUnmarkAction() {
    return markUnmarkAction;
  }

  public SimpleAction getItemPressedAction() {
    return itemPressedAction;
  }

  public LabelWidgetViewModel getPractitionerLabelWidgetViewModel() {
    return practitionerLabelWidgetViewModel;
  }

  private String getTypeString() {
    // A null kind would make this switch throw NullPointerException before any case is reached.
    switch (careHomeTask.getKind()) {
      case ACUTE:
        return resourceManager.getResource("acute_visit_title");
      case EXTRA:
        return resourceManager.getResource("extra_visit_title");
      default:
        throw new IllegalStateException("Care home tasks not allowed here");
    }
  }

  private ItemHighlightType getHighlight() {
    // Example: an acute task that is planned or cancelled is IMPORTANT, while an acute task that
    // is done falls through and gets no highlight.
    if (this.careHomeTask.getKind() == CareHomeTaskKind.ACUTE && this.careHomeTask.getTaskStatus() != CareHomeTaskStatus.DONE) {
      return ItemHighlightType.IMPORTANT;
    }

    // The current time is read once, so the start and end comparisons use the same instant.
    Date date = new Date();
    if (this.careHomeTask.getKind() == CareHomeTaskKind.EXTRA && careHomeTask.getActualStartDate() != null && careHomeTask.getActualEndDate() != null) {
      // Both bounds are strict: an extra planned task is INFORMATION only when now lies strictly
      // between its actual start and end, so at exactly the start time it gets no highlight. An
      // extra task that is done or cancelled inside the window, or that lacks either date, is
      // NO_HIGHLIGHT.
      if (date.after(careHomeTask.getActualStartDate()) && date.before(careHomeTask.getActualEndDate())) {
        if (careHomeTask.getTaskStatus() == CareHomeTaskStatus.PLANNED) {
          return ItemHighlightType.INFORMATION;
        }
      }
    }

    return ItemHighlightType.NO_HIGHLIGHT;
  }

  private String getTitleString() {
    // Joins the display text of each activity coding with newlines; for example, codings shown as
    // "Bath" and "Meal" become "Bath\nMeal".
    return Iterables.join(this.careHomeTask.getActivities(), "\n", new Func<Coding, String>() {
      @Override
      public String apply(Coding coding) {
        return coding.getDisplay();
      }
    });
  }

  private CareHomeTaskMarkStatus getStatus() {
    CareHomeTaskStatus status = careHomeTask.getTaskStatus();
    // Maps DONE to MARKED, PLANNED to UNMARKED and CANCELLED to CANCELED; any other status throws.
    switch (status) {
      case DONE:
        return CareHomeTaskMarkStatus.MARKED;
      case PLANNED:
        return CareHomeTaskMarkStatus.UNMARKED;
      case CANCELLED:
        return CareHomeTaskMarkStatus.CANCELED;
      default:
        throw new IllegalArgumentException("Unknown care home task status : " + status);
    }
  }

  private void markUnmarkTask(final CareHomeTaskStatus status) {
    // Runs the service call in the background while holding the dialog service's busy lock; the
    // task has no result, so it returns null.
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Integer>(dialogService.busyLock()) {
      @Override
      public Integer runBackground() throws ServiceException {
        markTask(status);
        return null;
      }
    });
  }

  private void markTask(final CareHomeTaskStatus status) throws ServiceException {
    try {
      // Marking as done sends citizen, task and practitioner ids, with null as the last argument,
      // to deliverAppointment; any other status undelivers using only the task and practitioner
      // ids.
      if (status == CareHomeTaskStatus.DONE) {
        deliveryServiceAPI.deliverAppointment(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()),
                                              KotlinHelper.convertToKotlinId(careHomeTask.getId()),
                                              KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
                                              null);
      } else {
        deliveryServiceAPI.undeliverAppointment (KotlinHelper.convertToKotlinId(careHomeTask.getId()),
                                                 KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()));
      }
    } catch (PlatformServiceException e) {
      // Wraps the platform exception so that callers only have to deal with ServiceException,
      // which is what runBackground declares.
      throw new ServiceException(e);
    }
  }

  public ObservableItems<PopupAction> getActions() {
    return actions.getObservableItems();
  }

  private class MarkTaskAction implements SimpleAction {
    @Override
    public void execute() {
      // Cancelled tasks are left unchanged; a done task goes back to PLANNED, and any other status
      // is marked DONE.
      CareHomeTaskStatus currentStatus = careHomeTask.getTaskStatus();
      if (currentStatus == CareHomeTaskStatus.CANCELLED) {//tasks that are cancelled cannot be changed
        return;
      }

      CareHomeTaskStatus status = (currentStatus == CareHomeTaskStatus.DONE ? CareHomeTaskStatus.PLANNED : CareHomeTaskStatus.DONE);

      markUnmarkTask(status);
    }
  }

  private class NavigateToTaskDeliveryAction implements SimpleAction {
    @Override
    public void execute() {
      // Opens the task delivery overview with a navigation parameter created from this task's
      // reference.
      navigationService.navigate(new NavigationTarget(NavigationNameValue.TASK_DELIVERY_OVERVIEW), TaskDeliveryOverviewNavigationParameter.createForTask(careHomeTask.getReference()));
    }
  }
}
