/*
 * Backs a popup in which one absolute amount is divided between an existing (predecessor) activity
 * and a new one. initializeForEdit checks the navigation parameter, builds a
 * SplitAbsoluteAmountsModel and sets it, then loads the predecessor's future appointments on a
 * background task. Only when that task succeeds are the appointments stored in the model and the
 * labels and amount widgets filled by modelToViewModel. stateChanged and onSaveStateRequested tie
 * this class to its state-aware base: restored state refills the widgets, and a save request
 * copies the edited amounts back into the model. saveChanges publishes both entered amounts on the
 * bus as an AmountSplitEvent.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.AmountSplitEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.IntegerViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryInteger;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SplitAbsoluteAmountsViewModel extends StateAwareViewModel<SplitAbsoluteAmountsModel> {
  private final IntegerValueWidgetViewModel newActivityAmount;

  private final IntegerValueWidgetViewModel predecessorActivityAmount;

  /**
   * The four labels start gone and get values only in modelToViewModel, so they stay gone until
   * the appointment lookup succeeds or a state is restored.
   */
  private final LabelWidgetViewModel predecessorActivityPeriodLabel = LabelWidgetViewModel.createGone();

  private final LabelWidgetViewModel predecessorActivityOriginalAmountLabel = LabelWidgetViewModel.createGone();

  private final LabelWidgetViewModel predecessorActivityAppointmentsLabel = LabelWidgetViewModel.createGone();

  private final LabelWidgetViewModel newActivityPeriodLabel = LabelWidgetViewModel.createGone();

  private final CuraBus curaBus;

  private final ResourceManager resourceManager;

  private final AsyncExecutor asyncExecutor;

  private final ActivityHelper activityHelper;

  private final DialogService dialogService;

  @Inject
  public SplitAbsoluteAmountsViewModel(CuraBus curaBus, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
                                       ActivityHelper activityHelper,
                                       DialogService dialogService) {
    this.curaBus = curaBus;
    // Each amount widget gets its own visibility and enablement view model; their
    // mandatory-integer validators are attached in modelToViewModel, not here.
    newActivityAmount = new IntegerValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    predecessorActivityAmount = new IntegerValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    this.resourceManager = resourceManager;
    this.asyncExecutor = asyncExecutor;
    this.activityHelper = activityHelper;
    this.dialogService = dialogService;
  }

  /**
   * The parameter's name hides the newActivityAmount field, so inside this method it refers to the
   * navigation parameter. The model is set before the lookup starts because the task's onSuccess
   * reads it back through getModel().
   */
  public void initializeForEdit(SplitAbsoluteAmountsNavigationParameter newActivityAmount) {

    // getAmount and getDuration take the only element of each list, so an empty or longer list is
    // rejected here with a clear message.
    if (newActivityAmount.getNewActivityAmounts().size() != 1 ||
      newActivityAmount.getPredecessorAmounts().size() != 1) {
      throw new IllegalArgumentException("Split absolute amounts does not support multiple or empty amounts");
    }

    AmountTypeValueSet amountTypeValueSet = newActivityAmount.getAmountType();
    Integer newAmount = getAmount(newActivityAmount.getNewActivityAmounts());
    Integer predecessorAmount = getAmount(newActivityAmount.getPredecessorAmounts());
    // Only the N_TIMES_M_MINUTES type yields a duration; the other two supported types give null.
    Integer predecessorDuration = getDuration(newActivityAmount.getPredecessorAmounts());
    Date predecessorStartDate = newActivityAmount.getPredecessorStartDate();
    Date predecessorEndDate = newActivityAmount.getPredecessorEndDate();
    Date newStartDate = newActivityAmount.getNewStartDate();
    Date newEndDate = newActivityAmount.getNewEndDate();
    String predecessorRateLevel = newActivityAmount.getPredecessorRateLevel();

    SplitAbsoluteAmountsModel model =
      new SplitAbsoluteAmountsModel(amountTypeValueSet, newAmount, predecessorAmount, predecessorDuration, newStartDate,
                                    newEndDate, predecessorStartDate, predecessorEndDate, predecessorRateLevel);
    setModel(model);

    // The predecessor's start date bounds the lookup; the end date is used later as the split
    // date.
    findAppointmentsAndUpdateViewmodel(newActivityAmount.getPredecessorId(), predecessorStartDate,
                                       newActivityAmount.getCitizenReference());
  }

  private void findAppointmentsAndUpdateViewmodel(final IdDt activityId, final Date startDate,
                                                  final Reference<CuraCitizen> citizenRef) {
    // The busy lock from the dialog service is passed to the task. Only onSuccess is overridden,
    // so the view model is filled only after a successful lookup.
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<AbstractAppointment>>(dialogService.busyLock()) {
      @Override
      public List<AbstractAppointment> runBackground() throws ServiceException {
        return activityHelper.getFutureAppointmentsForActivity(activityId, startDate, citizenRef);
      }

      @Override
      public void onSuccess(List<AbstractAppointment> appointments) {
        getModel().setPredessorAppointments(appointments);
        modelToViewModel(getModel());
      }
    });
  }

  /**
   * Rebuilds every label from the model and sets both amount fields. A new validator is attached
   * to each field on every call, which happens after a successful lookup and on each state change.
   */
  private void modelToViewModel(SplitAbsoluteAmountsModel model) {
    predecessorActivityPeriodLabel.setValueAndChangeVisibility(
      resourceManager.getResource("split_absolute_amount_popup_old_activity_date_label",
                                  DateUtil.getDisplayDateString(model.getPredecessorStartDate(), DateUtil.DATE_ONLY),
                                  DateUtil.getDisplayDateString(model.getPredecessorEndDate(), DateUtil.DATE_ONLY)));

    predecessorActivityOriginalAmountLabel.setValueAndChangeVisibility(
      resourceManager.getResource("split_absolute_amount_popup_old_activity_amount_label",
                                  getAmountLabel(model.getAmountType(), model.getPredecessorAmount(),
                                                 model.getPredecessorDuration(), model.getPredecessorRateLevel())));
    // When the model has no appointments (null or empty list), this label receives null.
    predecessorActivityAppointmentsLabel
      .setValueAndChangeVisibility(getAppointmentDescription(model.getPredessorAppointments(),
                                                             model.getPredecessorEndDate()));
    predecessorActivityAmount.setValue(model.getPredecessorAmount());
    ((IntegerViewModel)predecessorActivityAmount.getValueViewModel())
      .setViewModelCallback(
        new ValueViewModelMandatoryInteger(resourceManager, "create_activity_incorrect_amount", 1));
    // The start date is always formatted. An open-ended new activity shows "..." as its end.
    newActivityPeriodLabel.setValueAndChangeVisibility(
      resourceManager.getResource("split_absolute_amount_popup_new_activity_date_label",
                                  DateUtil.getDisplayDateString(model.getNewStartDate(), DateUtil.DATE_ONLY),
                                  getDateStringOrDots(model.getNewEndDate())));
    newActivityAmount.setValue(model.getNewAmount());
    ((IntegerViewModel)newActivityAmount.getValueViewModel())
      .setViewModelCallback(
        new ValueViewModelMandatoryInteger(resourceManager, "create_activity_incorrect_amount", 1));
  }

  /**
   * Sorts appointments by their start relative to splitDate. Before it: ARRIVED or FINISHED counts
   * as arrived, ORDERED counts as ordered, and any other state is ignored. On or after it: every
   * state except CANCELLED counts as incoming. Example with split date 10 Mar: 1 Mar FINISHED, 5
   * Mar ORDERED, 8 Mar CANCELLED, 10 Mar ORDERED, 12 Mar CANCELLED. These give arrived 1, ordered
   * 1 and incoming 1, because the 10 Mar appointment is not before the split date.
   */
  private String getAppointmentDescription(List<AbstractAppointment> appointments, Date splitDate) {

    if (appointments != null && !appointments.isEmpty()) {
      int arrivedAppointments = 0;
      int orderedAppointments = 0;
      int incomingAppointments = 0;

      for (AbstractAppointment appointment : appointments) {
        if (appointment.getStart().before(splitDate)) {
          if (appointment.getState() == AbstractAppointment.State.ARRIVED ||
            appointment.getState() == AbstractAppointment.State.FINISHED) {
            arrivedAppointments++;
          } else if (appointment.getState() == AbstractAppointment.State.ORDERED) {
            orderedAppointments++;
          }
          // Other states before the split date are not counted
        } else {
          // Appointments from the split date on, except cancelled ones
          if (appointment.getState() != AbstractAppointment.State.CANCELLED) {
            incomingAppointments++;
          }
        }
      }

      return resourceManager.getResource("split_absolute_amount_popup_old_activity_appointments_label",
                                         arrivedAppointments, orderedAppointments, incomingAppointments,
                                         DateUtil.getDisplayDateString(splitDate, DateUtil.DATE_ONLY));
    }

    return null;
  }

  /**
   * Listed predecessor first, then the new activity. The returned list has a fixed size.
   */
  public List<ValidationViewModel> getValidationViewModels() {
    List<ValidationViewModel> validationViewModels =
      Arrays.<ValidationViewModel>asList(predecessorActivityAmount, newActivityAmount);
    return validationViewModels;
  }

  private String getDateStringOrDots(Date endDate) {
    if (endDate != null) {
      return DateUtil.getDisplayDateString(endDate, DateUtil.DATE_ONLY);
    }

    return "...";
  }

  /**
   * A null amount type fails at the switch with a NullPointerException, and any type outside the
   * three absolute ones throws IllegalArgumentException. Example: N_TIMES_M_MINUTES with amount 3,
   * duration 30 and rate level "B" gives the n-times-m-minutes text for 3 and 30, followed by "
   * (B)".
   */
  private String getAmountLabel(AmountTypeValueSet amountTypeValueSet, Integer amount, Integer duration,
                                String rateLevel) {
    StringBuilder sb = new StringBuilder();
    switch (amountTypeValueSet) {
    case NUMBER_OF_TIMES:
      sb.append(resourceManager.getResource("grant_activities_amount_number_of_times_type", amount));
      break;
    case TIME_ALL_IN_ALL:
      sb.append(resourceManager.getResource("grant_activities_amount_time_all_in_all_type", amount));
      break;
    case N_TIMES_M_MINUTES:
      sb.append(resourceManager.getResource("grant_activities_amount_n_times_m_minutes", amount, duration));
      break;
    default:
      throw new IllegalArgumentException("Not supported amount type");
    }

    // Blank or null rate levels add nothing, so no empty parentheses appear.
    if (StringUtils.isNotBlank(rateLevel)) {
      sb.append(" (").append(rateLevel).append(")");
    }

    return sb.toString();
  }

  public void saveChanges() {
    // Sends the current widget values directly rather than the model, so the event carries
    // whatever is in the fields at call time.
    curaBus.notifyChanged(new AmountSplitEvent(newActivityAmount.getValue(), predecessorActivityAmount.getValue()));
  }

  /**
   * Returns the duration only for N_TIMES_M_MINUTES. Any non-absolute type throws, and so does a
   * list that does not hold exactly one element, via getOnlyElement.
   */
  private Integer getDuration(List<CuraAmountType> predecessorAmounts) {
    CuraAmountType amount = Iterables.getOnlyElement(predecessorAmounts);
    if (amount.getType() == AmountTypeValueSet.NUMBER_OF_TIMES) {
      return null;
    } else if (amount.getType() == AmountTypeValueSet.N_TIMES_M_MINUTES) {
      return amount.getDuration();
    } else if (amount.getType() == AmountTypeValueSet.TIME_ALL_IN_ALL) {
      return null;
    }

    throw new IllegalArgumentException(
      "Split absolute amounts only supports absolute amounts, not " + amount.getType());
  }

  /**
   * All three absolute types store their count in getAmount, so each branch returns the same
   * field. Other types throw, which limits the popup to absolute amounts.
   */
  private Integer getAmount(List<CuraAmountType> predecessorAmounts) {
    CuraAmountType amount = Iterables.getOnlyElement(predecessorAmounts);
    if (amount.getType() == AmountTypeValueSet.NUMBER_OF_TIMES) {
      return amount.getAmount();
    } else if (amount.getType() == AmountTypeValueSet.N_TIMES_M_MINUTES) {
      return amount.getAmount();
    } else if (amount.getType() == AmountTypeValueSet.TIME_ALL_IN_ALL) {
      return amount.getAmount();
    }

    throw new IllegalArgumentException(
      "Split absolute amounts only supports absolute amounts, not " + amount.getType());
  }

  /**
   * Restores the model carried by the state object and refreshes the whole view model from it,
   * validators included.
   */
  @Override
  protected void stateChanged(StateObject<SplitAbsoluteAmountsModel, CreateEditReadonlyState> stateObject) {
    SplitAbsoluteAmountsModel model = stateObject.getModel();
    setModel(model);
    modelToViewModel(model);
  }

  @Override
  protected void onSaveStateRequested() {
    viewModelToModel();
    setState(CreateEditReadonlyState.EDIT);
  }

  private void viewModelToModel() {
    getModel().setNewAmount(newActivityAmount.getValue());
    getModel().setPredecessorAmount(predecessorActivityAmount.getValue());
  }

  public IntegerValueWidgetViewModel getNewActivityAmount() {
    return newActivityAmount;
  }

  public IntegerValueWidgetViewModel getPredecessorActivityAmount() {
    return predecessorActivityAmount;
  }

  public LabelWidgetViewModel getPredecessorActivityPeriodLabel() {
    return predecessorActivityPeriodLabel;
  }

  public LabelWidgetViewModel getPredecessorActivityOriginalAmountLabel() {
    return predecessorActivityOriginalAmountLabel;
  }

  public LabelWidgetViewModel getNewActivityPeriodLabel() {
    return newActivityPeriodLabel;
  }

  public LabelWidgetViewModel getPredecessorActivityAppointmentsLabel() {
    return predecessorActivityAppointmentsLabel;
  }
}
