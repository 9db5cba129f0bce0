/*
 * Builds the display state for one medication order row on the dispensation screen. setModel
 * stores a MedicationOrderWithDispenses and copies its drug data, control dates, dosage, pause and
 * discontinue texts, reminder-list flag and risk-drug flag into widget models. Every change then
 * runs through dispenseUpdated, which rebuilds the popup actions, recomputes the state icon and
 * notifies the parent view model. The icon comes from a static decision over the dispensed state,
 * the order state and whether the parent is read-only. Subclasses define what the dispense button
 * does and may extend the popup actions. Methods that read the order only work after setModel has
 * been called.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ToDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for viewmodels for medication dispense items. All actions for a drug order are defined in here.
 */
public abstract class AbstractMedicationDispenseItemViewModel {

  protected final MedicationDispenseUtil util = new MedicationDispenseUtil();

  protected final CitizenContext citizenContext;

  private final NavigationService navigationService;
  protected final ResourceManager resourceManager;
  protected final MedicationDispensationViewModel parentViewModel;
  protected final UserContext userContext;
  /**
   * Read once in the constructor and used only to decide whether the risk-situation marker is
   * shown.
   */
  private final MedicineConfiguration medicineConfiguration;

  /**
   * Null until setModel is called, and replaced on each later call; the button callbacks and popup
   * actions read it when they run, so they always act on the latest model.
   */
  protected MedicationOrderWithDispenses medicationDispense;
  protected final DateLabelWidgetViewModel startDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
  protected final LabelWidgetViewModel formModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel ingredientModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel drugModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel strengthModel = new LabelWidgetViewModel();


  protected final LabelWidgetViewModel routeModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel dosageModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel pausedModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel discontinuedModel = new LabelWidgetViewModel();
  /**
   * Shown only while the order is on the reminder list; set during mapping and switched directly
   * by the two reminder popup actions.
   */
  protected final VisibilityAndEnablementViewModel reminderListInfoViewModel = new VisibilityAndEnablementViewModel();

  protected final ButtonViewModel showMedicationOrderButtonViewModel = new ButtonViewModel(new ShowMedicationOrderAction());
  protected final ButtonViewModel dispenseActionButtonViewModel = new ButtonViewModel(new DispenseAction());
  /**
   * Starts as COMPLETED but is overwritten by the first dispenseUpdated, which every setModel call
   * triggers.
   */
  protected final IconViewModel<MedicationDispenseIconState> stateIconViewModel = new IconViewModel<>(MedicationDispenseIconState.COMPLETED);

  /**
   * Rebuilt from createActions on every dispenseUpdated; views read it through getActions.
   */
  private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
  private final VisibilityAndEnablementViewModel popupActionVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel();
  /**
   * Starts gone, so no risk marker appears before a model is mapped.
   */
  private final VisibilityAndEnablementViewModel riskSituationDrugModel = VisibilityAndEnablementViewModel.createGone();
  /**
   * May be null; mapping then hides the reminder info, and both reminder actions report themselves
   * disabled.
   */
  protected ShoppingBasketReminderListModel reminderList;

  protected final ControlDatesWidgetViewModel controlDatesWidgetViewModel;
  private final DispenseDosageFormatUtil dispenseDosageFormatUtil;

  /**
   * Create the {@link AbstractMedicationDispenseItemViewModel}
   * @param navigationService the navigation service
   * @param resourceManager the resourcemanager
   * @param parentViewModel the parent viewmodel
   * @param citizenContext the citizen context
   */
  public AbstractMedicationDispenseItemViewModel(final NavigationService navigationService, ResourceManager resourceManager,
                                                 final MedicationDispensationViewModel parentViewModel,
                                                 final CitizenContext citizenContext, final UserContext userContext,
                                                 final ShoppingBasketReminderListModel reminderList) {
    this.citizenContext = citizenContext;
    this.navigationService = navigationService;
    this.resourceManager = resourceManager;
    this.parentViewModel = parentViewModel;
    this.userContext = userContext;
    // Requires userContext to carry a feature configuration; a null userContext fails here during
    // construction.
    this.medicineConfiguration = userContext.getFeatureConfiguration().getMedicineConfiguration();
    this.reminderList = reminderList;
    // The control dates widget gets its own visibility model, separate from the other widgets on
    // this row.
    this.controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager, new VisibilityAndEnablementViewModel());
    this.dispenseDosageFormatUtil = new DispenseDosageFormatUtil(resourceManager);
  }

  /**
   * Sets the model
   * @param medicationDispense the model to set
   */
  public void setModel(final MedicationOrderWithDispenses medicationDispense) {
    this.medicationDispense = medicationDispense;

    // Mapping runs right away, so medicationDispense and its order must be non-null at this point.
    mapModelToViewModel();
  }

  private void mapModelToViewModel() {
    final MedicationOrderValueSetHelper helper = new MedicationOrderValueSetHelper(resourceManager);

    final MedicationOrder medicationOrder = medicationDispense.getMedicationOrder();

    formModel.setValue(helper.getPresentation(medicationOrder.getMedicationModel().getForm(), false));
    ingredientModel.setValue(medicationOrder.getMedicationModel().getIngredient());
    drugModel.setValue(medicationOrder.getMedicationModel().getDrug());

    // The order's active flag is passed through, so the control dates widget can tell an active
    // order from an inactive one.
    controlDatesWidgetViewModel.initialize(medicationOrder.getControlDates(), true, true, medicationOrder.isActive());

    strengthModel.setValue(medicationOrder.getMedicationModel().getStrengthQuantity().getDisplayText());
    routeModel.setValue(helper.getPresentation(medicationOrder.getRoute(), true));

    // The dosage, pause and discontinue texts are all limited to the parent's current dispense
    // period. They are computed only here, so they refresh only when setModel runs again.
    dispenseDosageFormatUtil.mapDosageToViewModel(medicationOrder, dosageModel, parentViewModel.getMedicationDispensePeriod().getPeriod());
    dispenseDosageFormatUtil.mapPausedToViewModel(medicationOrder, pausedModel, parentViewModel.getMedicationDispensePeriod().getPeriod());
    dispenseDosageFormatUtil.mapDiscontinuedToViewModel(medicationOrder, discontinuedModel, parentViewModel.getMedicationDispensePeriod().getPeriod());
    startDateModel.setValue(medicationOrder.getStartDate());

    // A missing reminder list counts as "not on the list", which hides the info marker.
    boolean inReminderList = reminderList != null && reminderList.containsMedicationOrder(medicationOrder);
    reminderListInfoViewModel.setValue(inReminderList ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);

    // The marker is shown only when the medicine configuration judges the drug a risk drug from
    // its ATC code together with the order's own not-risk flag. setGone takes the negation of that
    // result.
    riskSituationDrugModel.setGone(!medicineConfiguration.shouldMedicationOrderBeMarkedAsRiskDrug(medicationOrder.getMedicationModel().getAtc(), medicationOrder.isNotRiskSituationDrug()));

    // Ends with dispenseUpdated, so the actions and icon match the new model and the parent hears
    // about the change.
    dispenseUpdated();
  }

  private void updateActions() {
    // Clearing first keeps repeated updates from piling up duplicate actions.
    actions.clear();
    actions.addAll(createActions());
    // Only an empty action list hides the popup. The base createActions always returns two
    // entries, so this can happen only when a subclass override returns none.
    popupActionVisibilityAndEnablementViewModel.setInvisible(actions.isEmpty());
  }

  /**
   * Create the actions for this viewmodel
   * @return actions
   */
  protected List<PopupAction> createActions() {
    // Both reminder actions are always added, and each decides its own enablement. For an
    // externally ordered order with an external reference and a reminder list present, exactly one
    // of the two is enabled, depending on whether the list already contains the order.
    final List<PopupAction> list = new ArrayList<>();

    list.add(new AddToReminderList());
    list.add(new RemoveFromReminderList());
    return list;
  }

  public ObservableItems<PopupAction> getActions() {
    return actions.getObservableItems();
  }

  /**
   * After the reset the order's dispenses are cleared and its dispensed state is NOT_DISPENSED. In
   * editable mode the icon then falls back to the order state, for example RESET for a VALID order
   * with no dosage-bag extras.
   */
  protected void doResetDispense() {
    medicationDispense.clearDispenses();
    medicationDispense.setDispensedState(MedicationOrderDispensedState.NOT_DISPENSED);

    dispenseUpdated();
  }

  private void updateIconState() {
    stateIconViewModel.setValue(getIconState());
  }

  /**
   * CANNOT_DISPENSE is checked first and wins even in read-only mode. In read-only mode the order
   * state decides the icon. In editable mode the dispensed state decides it, except NOT_DISPENSED,
   * which falls back to the order state. Example: editable, PARTIALLY_DISPENSED, dosage bag
   * dispensed and more left to dispense gives PARTIALLY_DISPENSED_ADDITIONAL_DISPENSE.
   */
  public static MedicationDispenseIconState getIconState(MedicationOrderWithDispenses dispenses, boolean isViewModelReadOnly) {
    if (MedicationOrderDispensedState.CANNOT_DISPENSE == dispenses.getDispensedState()) {
      return MedicationDispenseIconState.CANNOT_DISPENSE;
    }

    if (isViewModelReadOnly) {
      return getIconForState(dispenses);
    }

    switch (dispenses.getDispensedState()) {
      case DISPENSED:
      case HANDLED:
        if (!isDosageBagDispensedWithAdditionalDispenses(dispenses)) {
          return MedicationDispenseIconState.COMPLETED;
        } else {
          return MedicationDispenseIconState.COMPLETED_ADDITIONAL_DISPENSE;
        }
      case PARTIALLY_DISPENSED:
        if (!isDosageBagDispensedWithAdditionalDispenses(dispenses)) {
          return MedicationDispenseIconState.PARTIALLY_DISPENSED;
        } else {
          return MedicationDispenseIconState.PARTIALLY_DISPENSED_ADDITIONAL_DISPENSE;
        }
      case NOT_DISPENSED:
        return getIconForState(dispenses);
      default:
        throw new IllegalStateException("Illegal medication dispense state " + dispenses.getState());
    }
  }

  /**
   * Returns true if DossageBag dispense and dispenses added for this MedicationOrder. Dossage bags and additional dispenses is handled as if these were two different items
   * so they must be handled separately
   */
  private static boolean isDosageBagDispensedWithAdditionalDispenses(MedicationOrderWithDispenses dispenses) {
    // A missing ToDispense counts as "no dosage bag with additional dispenses".
    ToDispense toDispense = dispenses.getToDispense();
    return toDispense != null && toDispense.hasDosageBagDispensed() && toDispense.hasAnythingToDispense();
  }

  /**
   * Returns true if DossageBag dispense and nothing else to dispense for this MedicationOrder
   */
  public boolean isDosageBagDispensedAndNothingToDispense() {
    // The same test as the private helper, but requiring that nothing remains to dispense. For a
    // given non-null ToDispense with a dosage bag dispensed, exactly one of the two is true.
    ToDispense toDispense = medicationDispense.getToDispense();
    return toDispense != null && toDispense.hasDosageBagDispensed() && !toDispense.hasAnythingToDispense();
  }

  /**
   * A null order state gives HIDDEN. DISCONTINUED and CHANGED share the CHANGED icon, and NEW
   * gives NEW. Only VALID looks further at the dispensed state, mapping it to a completed, partial
   * or reset icon, each with an additional-dispense variant.
   */
  private static MedicationDispenseIconState getIconForState(MedicationOrderWithDispenses dispenses) {
    if (dispenses.getState() == null) {
      return MedicationDispenseIconState.HIDDEN;
    }

    switch (dispenses.getState()) {
      case DISCONTINUED:
      case CHANGED:
        return MedicationDispenseIconState.CHANGED;
      case NEW:
        return MedicationDispenseIconState.NEW;
      case VALID:
        // Example: a VALID order that is DISPENSED, with a dosage bag dispensed and more left to
        // dispense, gives COMPLETED_ADDITIONAL_DISPENSE; without the remaining dispense it gives
        // COMPLETED.
        switch (dispenses.getDispensedState()) {
          case DISPENSED:
          case HANDLED:
            if (!isDosageBagDispensedWithAdditionalDispenses(dispenses)) {
              return MedicationDispenseIconState.COMPLETED;
            } else {
              return MedicationDispenseIconState.COMPLETED_ADDITIONAL_DISPENSE;
            }
          case PARTIALLY_DISPENSED:
            if (!isDosageBagDispensedWithAdditionalDispenses(dispenses)) {
              return MedicationDispenseIconState.PARTIALLY_DISPENSED;
            } else {
              return MedicationDispenseIconState.PARTIALLY_DISPENSED_ADDITIONAL_DISPENSE;
            }
          case NOT_DISPENSED:
            if (!isDosageBagDispensedWithAdditionalDispenses(dispenses)) {
              return MedicationDispenseIconState.RESET;
            } else {
              return MedicationDispenseIconState.RESET_ADDITIONAL_DISPENSE;
            }
          default:
            // CANNOT_DISPENSE would end up here when reached through the read-only path with
            // a valid order.
            throw new IllegalStateException("Illegal medication dispense state " + dispenses.getDispensedState());
        }
      default:
        throw new IllegalStateException("Illegal medication dispense state " + dispenses.getState());
    }
  }

  /**
   * Combines the current model with the parent's read-only flag; updateIconState uses this to
   * refresh the icon.
   */
  MedicationDispenseIconState getIconState() {
    return getIconState(medicationDispense, parentViewModel.getReadOnlyViewModel().isReadOnly());
  }

  public DateLabelWidgetViewModel getStartDate() {
    return startDateModel;
  }

  public LabelWidgetViewModel getForm() {
    return formModel;
  }

  public LabelWidgetViewModel getIngredient() {
    return ingredientModel;
  }

  public LabelWidgetViewModel getDrug() {
    return drugModel;
  }

  public LabelWidgetViewModel getStrength() {
    return strengthModel;
  }

  public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
    return controlDatesWidgetViewModel;
  }

  public LabelWidgetViewModel getRoute() {
    return routeModel;
  }

  public VisibilityAndEnablementViewModel getReminderListInfoViewModel() {
    return reminderListInfoViewModel;
  }

  public ButtonViewModel getShowMedicationOrderButtonViewModel() {
    return showMedicationOrderButtonViewModel;
  }

  public IconViewModel<MedicationDispenseIconState> getStateModel() {
    return stateIconViewModel;
  }

  public ButtonViewModel getDispenseActionButtonViewModel() {
    return dispenseActionButtonViewModel;
  }

  public LabelWidgetViewModel getDosage() {
    return dosageModel;
  }

  public LabelWidgetViewModel getPausedModel() {
    return pausedModel;
  }

  public LabelWidgetViewModel getDiscontinuedModel() {
    return discontinuedModel;
  }

  public MedicationOrderWithDispenses getMedicationDispense() {
    return medicationDispense;
  }

  /**
   * Get the original model.
   * @return The original model
   */
  protected MedicationOrderWithDispenses getOriginalModel() {
    // The parent supplies the unedited counterpart of the current model; hasUnsavedChanges
    // compares against it.
    return parentViewModel.getOriginalMedicationOrderWithDispenses(medicationDispense);
  }

  /**
   * Called when the dispense is updated, will update the state
   */
  protected void dispenseUpdated() {
    // The actions and icon are refreshed before the parent is notified, so anything the parent
    // reads from this item during the notification is already current.
    updateActions();
    updateIconState();
    parentViewModel.dispenseUpdated();
  }

  public boolean hasUnsavedChanges() {
    // Only three fields are compared: the order state, the dispensed state and the structured
    // flag. For example, an original DISPENSED order reset to NOT_DISPENSED reports unsaved
    // changes, while edits elsewhere in the dispense data do not.
    MedicationOrderWithDispenses originalModel = getOriginalModel();
    return medicationDispense.getState() != originalModel.getState() || medicationDispense.getDispensedState() != originalModel.getDispensedState()
            || medicationDispense.isStructured() != originalModel.isStructured();
  }

  public boolean isMarkedAsDispensedOrHandled() {
    // Both DISPENSED and HANDLED count; PARTIALLY_DISPENSED does not.
    return medicationDispense.getDispensedState() == MedicationOrderDispensedState.DISPENSED || medicationDispense.getDispensedState() == MedicationOrderDispensedState.HANDLED;
  }

  public boolean isDiscontinued() {
    return medicationDispense.getMedicationOrder().isDiscontinued();
  }

  public VisibilityAndEnablementViewModel getPopupActionVisibilityAndEnablementViewModel() {
    return popupActionVisibilityAndEnablementViewModel;
  }

  public ReadOnlyViewModel getReadOnlyViewModel() {
    return parentViewModel.getReadOnlyViewModel();
  }

  /**
   * Runs when the dispense button is clicked, through DispenseAction.
   */
  protected abstract void dispensePressedAction();

  public VisibilityAndEnablementViewModel getRiskSituationDrugModel() {
    return riskSituationDrugModel;
  }

  private class ShowMedicationOrderAction implements ButtonViewModelCallback {

    @Override
    public void onClick() {
      // Opens the order with a never-editable parameter that carries the order id and the dispense
      // screen as origin.
      navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, new NeverEditableNavigationParameter(medicationDispense.getMedicationOrder().getId(), NavigationNameValue.MEDICATION_DISPENSE));
    }
  }

  private class DispenseAction implements ButtonViewModelCallback {

    @Override
    public void onClick() {
      dispensePressedAction();
    }
  }


  private class AddToReminderList extends DefaultPopupAction {

    public AddToReminderList() {
      super(AbstractMedicationDispenseItemViewModel.this.resourceManager.getResource("medication_dispense_add_to_reminder_list"));
    }

    @Override
    public void execute() {
      // The info marker is shown before the order is added to the list; the whole list is then
      // handed to the parent to save.
      reminderListInfoViewModel.setVisibleAndEnabled();
      reminderList.addMedicationOrder(medicationDispense.getMedicationOrder());
      parentViewModel.saveShoppingBasketReminderList(reminderList);
    }

    @Override
    public boolean isEnable() {
      // Enabled only for externally ordered orders that have an external reference, when a
      // reminder list exists that does not yet contain the order.
      return medicationDispense.getMedicationOrder().isExternallyOrdered() && medicationDispense.getMedicationOrder().hasExternalReference()
          && reminderList != null && !reminderList.containsMedicationOrder(medicationDispense.getMedicationOrder());
    }
  }

  private class RemoveFromReminderList extends DefaultPopupAction {

    public RemoveFromReminderList() {
      super(AbstractMedicationDispenseItemViewModel.this.resourceManager.getResource("medication_dispense_remove_from_reminder_list"));
    }

    @Override
    public void execute() {
      // Hides the info marker, removes the order and asks the parent to save the updated list,
      // mirroring the add action.
      reminderListInfoViewModel.setGone();
      reminderList.removeMedicationOrder(medicationDispense.getMedicationOrder());
      parentViewModel.saveShoppingBasketReminderList(reminderList);
    }

    @Override
    public boolean isEnable() {
      // The mirror of the add condition: the list must exist and already contain the order.
      return medicationDispense.getMedicationOrder().isExternallyOrdered()
          && medicationDispense.getMedicationOrder().hasExternalReference() && reminderList != null
          && reminderList.containsMedicationOrder(medicationDispense.getMedicationOrder());
    }
  }
}
