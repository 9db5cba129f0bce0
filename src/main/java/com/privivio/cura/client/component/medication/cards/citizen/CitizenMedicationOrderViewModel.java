/*
 * Builds the display and menu state for one medication order shown in a citizen's medication card.
 * The constructor derives every label once from the MedicationOrder and fills the popup action
 * list. The actions either navigate away or run a service call through AsyncExecutor under the
 * dialog busy lock. After a successful change they post MedicationOrdersChangedEvent on CuraBus
 * rather than updating this object, or they open the order editor. The view button hands this item
 * back to the parent card view model.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.medication.MedicationActionHandler;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrdersChangedEvent;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.MedicationOrderTranslator;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Holds one order's labels and actions; everything but the replaceable effectuation dialog service
 * is fixed at construction, so a changed order needs a new instance rather than a refresh.
 */
public class CitizenMedicationOrderViewModel {
  private final LabelWidgetViewModel doseModel = new LabelWidgetViewModel();
  /**
   * Starts hidden with empty text; the constructor shows it only for a non-null, non-nurse
   * administrator.
   */
  private final LabelWidgetViewModel administratedBy = LabelWidgetViewModel.createGone("");
  private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
  private final ItemHighlightViewModel itemHighlightModel = new ItemHighlightViewModel();
  /**
   * Starts hidden; the constructor un-hides it when the medicine configuration says the order
   * should be flagged as a risk drug.
   */
  private final VisibilityAndEnablementViewModel riskSituationDrugModel = VisibilityAndEnablementViewModel.createGone();


  private final CitizenMedicationOrdersCardViewModel parentViewModel;
  private final MedicationOrder medicationOrder;
  private final ResourceManager resourceManager;
  private final NavigationService navigationService;
  private final AsyncExecutor asyncExecutor;
  private final DialogService dialogService;
  private final UserAuthorizer userAuthorizer;
  private final MedicineConfiguration medicineConfiguration;
  private final ReleaseConfiguration releaseConfiguration;
  private final MedicationOrderService medicationOrderService;
  private final MedicationDispenseService medicationDispenseService;
  /**
   * Not final because setSelectEffectuationForDispenseDialogService can replace it after
   * construction.
   */
  private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
  private final CuraBus curaBus;

  private final LabelWidgetViewModel startDateModel;
  private final LabelWidgetViewModel formModel;
  private final LabelWidgetViewModel ingredientModel;
  private final LabelWidgetViewModel drugAndStrengthModel;
  private final LabelWidgetViewModel indicationModel;
  private final ControlDatesWidgetViewModel controlDatesWidgetViewModel;
  private final ButtonViewModel viewButton;
  /**
   * Snapshot taken against the clock at construction, unlike isActive, which reads the order on
   * every call.
   */
  private final boolean orderPaused;
  private final LabelWidgetViewModel typeModel;


  /**
   * Steps run in a required order: the control-dates widget must be initialized before
   * addLabelAsAFirstLine reads its label, and the action list is filled last. The configuration
   * object is unwrapped into its medicine and release parts here, so later checks don't go through
   * it.
   */
  public CitizenMedicationOrderViewModel(CitizenMedicationOrdersCardViewModel parentViewModel, ResourceManager resourceManager, MedicationOrder medicationOrder, MedicationDosageUtil medicationDosageUtil, NavigationService navigationService, AsyncExecutor asyncExecutor, DialogService dialogService, UserAuthorizer userAuthorizer, FeatureConfiguration configuration, MedicationOrderService medicationOrderService, MedicationDispenseService medicationDispenseService, SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService, CuraBus curaBus) {
    this.parentViewModel = parentViewModel;
    this.medicationOrder = medicationOrder;
    this.resourceManager = resourceManager;
    this.navigationService = navigationService;
    this.asyncExecutor = asyncExecutor;
    this.dialogService = dialogService;
    this.userAuthorizer = userAuthorizer;
    this.medicineConfiguration = configuration.getMedicineConfiguration();
    this.releaseConfiguration = configuration.getReleaseConfiguration();
    this.medicationOrderService = medicationOrderService;
    this.medicationDispenseService = medicationDispenseService;
    this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
    this.curaBus = curaBus;
    MedicationOrderValueSetHelper medicationOrderValueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
    // A missing start date yields an empty label rather than a formatted date.
    if (medicationOrder.getStartDate() != null) {
      startDateModel = new LabelWidgetViewModel(DateUtil.DATE_ONLY.format(medicationOrder.getStartDate()));
    } else {
      startDateModel = new LabelWidgetViewModel("");
    }
    // Orders that fail isValidForDisplay are highlighted as IMPORTANT; valid ones get no
    // highlight.
    itemHighlightModel.setValue(medicationOrder.isValidForDisplay() ? ItemHighlightType.NO_HIGHLIGHT : ItemHighlightType.IMPORTANT);
    formModel = new LabelWidgetViewModel(medicationOrderValueSetHelper.getPresentation(medicationOrder.getMedicationModel().getForm(), false));
    ingredientModel = new LabelWidgetViewModel(medicationOrder.getMedicationModel().getIngredient());
    // Joins drug name and strength text with a comma, e.g. drug "Drug A" and strength "10 mg" give
    // "Drug A, 10 mg".
    drugAndStrengthModel = new LabelWidgetViewModel(medicationOrder.getMedicationModel().getDrug() + ", " + medicationOrder.getMedicationModel().getStrengthQuantity().getDisplayText());
    indicationModel = new LabelWidgetViewModel(medicationOrder.getReason());
    controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager, new VisibilityAndEnablementViewModel());
    // The last argument passes the order's active flag into the widget.
    controlDatesWidgetViewModel.initialize(medicationOrder.getControlDates(), false, true, medicationOrder.isActive());
    // Must follow initialize, because it prepends a heading to the label text that initialize
    // produced.
    addLabelAsAFirstLine();
    viewButton = new ButtonViewModel(new ViewMedicationOrderButtonViewModel());
    orderPaused = MedicationPauseUtil.isPausedOnDate(new Date(), medicationOrder);
    doseModel.setValue(medicationDosageUtil.getTextForCurrentComplexDosageInstruction(medicationOrder));
    // Scheduled orders show the fixed-dosage resource text; all others show the as-needed text.
    typeModel = new LabelWidgetViewModel(resourceManager.getResource(medicationOrder.isScheduled() ? "dosage_type_fixed"
      : "dosage_type_as_needed"));
    // Null or NURSE leaves the label hidden. Otherwise the text is a prefix plus a space plus the
    // translated administrator. MEDICATION_STOCK uses the "administrated_from" prefix and every
    // other value uses "administrated_by".
    if (medicationOrder.getAdministratedBy() != null && medicationOrder.getAdministratedBy() != MedicationOrderAdministratedByValueSet.NURSE) {
      administratedBy.setValueAndChangeVisibility(resourceManager.getResource(medicationOrder.getAdministratedBy() == MedicationOrderAdministratedByValueSet.MEDICATION_STOCK ? "medication_order_administrated_from" : "medication_order_administrated_by") + " " + MedicationOrderTranslator.getTranslatedString(resourceManager, medicationOrder.getAdministratedBy()));
    }
    // Visibility is the inverse of shouldMedicationOrderBeMarkedAsRiskDrug, which is given the ATC
    // code and the order's not-risk flag.
    riskSituationDrugModel.setGone(!medicineConfiguration.shouldMedicationOrderBeMarkedAsRiskDrug(medicationOrder.getMedicationModel().getAtc(), medicationOrder.isNotRiskSituationDrug()));
    // Actions are added in this order to the list that getActions exposes.
    actions.add(new ShowAdministrationHistoryAction());
    actions.add(new DiscontinueLocalMedicationOrder());
    actions.add(new ShowEffectuationDialogAction());
    actions.add(new DosageBagDispensesHistoryAction());
    actions.add(new ToggleRiskSituationDrug());
  }


  public UserAuthorizer getUserAuthorizer() {
    return userAuthorizer;
  }


  /**
   * Prefixes the control-dates label with a heading and a newline, e.g. existing text "D" becomes
   * "<heading>\nD". Calling it again would add a second heading, so the constructor calls it
   * exactly once.
   */
  private void addLabelAsAFirstLine() {
    String value = controlDatesWidgetViewModel.getControlDatesLabel().getValue();
    String text = resourceManager.getResource("medication_order_table_ctrl_dates") + "\n" + value;
    controlDatesWidgetViewModel.getControlDatesLabel().setValue(text);
  }

  public MedicationOrder getMedicationOrder() {
    return medicationOrder;
  }

  public LabelWidgetViewModel getStartDate() {
    return startDateModel;
  }

  public LabelWidgetViewModel getForm() {
    return formModel;
  }

  public LabelWidgetViewModel getIngredient() {
    return ingredientModel;
  }

  public LabelWidgetViewModel getDrugAndStrength() {
    return drugAndStrengthModel;
  }

  public LabelWidgetViewModel getIndication() {
    return indicationModel;
  }

  public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
    return controlDatesWidgetViewModel;
  }

  public LabelWidgetViewModel getType() {
    return typeModel;
  }

  public LabelWidgetViewModel getDose() {
    return doseModel;
  }

  public LabelWidgetViewModel getAdministratedBy() {
    return administratedBy;
  }

  /**
   * Hands out the observable view of the list, not the list itself.
   */
  public ObservableItems<PopupAction> getActions() {
    return actions.getObservableItems();
  }

  public boolean isPaused() {
    return orderPaused;
  }

  public boolean isActive() {
    return medicationOrder.isActive();
  }

  public ButtonViewModel getViewOrderModel() {
    return viewButton;
  }

  public ItemHighlightViewModel getItemHighlightModel() {
    return itemHighlightModel;
  }

  public VisibilityAndEnablementViewModel getRiskSituationDrugModel() {
    return riskSituationDrugModel;
  }

  public DialogService getDialogService() {
    return dialogService;
  }

  /**
   * The replacement is read when an effectuation lookup succeeds, so it applies to any lookup that
   * finishes after this call.
   */
  public void setSelectEffectuationForDispenseDialogService(SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
    this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
  }

  /**
   * Delegates the click to the parent card, passing this item so the parent knows which order to
   * open.
   */
  private class ViewMedicationOrderButtonViewModel implements ButtonViewModelCallback {

    @Override
    public void onClick() {
      parentViewModel.viewMedicationOrder(CitizenMedicationOrderViewModel.this);
    }
  }

  /**
   * Menu action that asks for confirmation and then stores the risk-situation-drug flag on the
   * server.
   */
  private class ToggleRiskSituationDrug extends DefaultPopupAction {

    ToggleRiskSituationDrug() {
      super(resourceManager.getResource("medication_card_menu_toggle_risk_situation_drug"));
    }

    @Override
    public void execute() {
      // The dialog's boolean answer is passed straight to saveChangeToRiskDrug as the new flag
      // value.
      dialogService.showConfirmation("medication_toggle_risk_drug_message",
        "medication_toggle_risk_drug_title", "yes", "no", this::saveChangeToRiskDrug);
    }

    /**
     * No branch skips the save: the flag, true or false, is always sent, and only the event
     * reflects the change, because the displayed model is final.
     */
    private void saveChangeToRiskDrug(boolean markAsRiskDrug) {
      // The service call runs in the background while the dialog busy lock is held. Success only
      // posts MedicationOrdersChangedEvent; no local state is touched.
      asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
        @Override
        public Void runBackground() throws ServiceException {
          medicationOrderService.markAsRiskSituationDrug(medicationOrder.getId(), markAsRiskDrug);
          return null;
        }

        @Override
        public void onSuccess(Void result) {
          curaBus.notifyChanged(new MedicationOrdersChangedEvent());
        }
      });
    }


    @Override
    public boolean isEnable() {
      // All three conditions must hold: the release gate check with 41, EditMedication permission,
      // and the configuration allowing a risk-drug change for this ATC code.
      return releaseConfiguration.requiredMajorBeforeEnableFeature(41)
        && userAuthorizer.hasAnyPermission(CuraPermissions.EditMedication)
        && medicineConfiguration.canChangeRiskDrug(medicationOrder.getMedicationModel().getAtc());
    }
  }

  /**
   * Loads the order's effectuations and shows them in the selection dialog.
   */
  private class ShowEffectuationDialogAction extends DefaultPopupAction {
    public ShowEffectuationDialogAction() {
      super(resourceManager.getResource("medication_show_effectuations_action"));
    }

    @Override
    public void execute() {
      // Evaluated on the calling thread before the task starts. The same flag chooses the service
      // lookup and is passed into the dialog model, so both always agree.
      boolean administeredFromMedicationStock = medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.MEDICATION_STOCK);
      asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock()) {
        @Override
        public List<MedicationEffectuation> runBackground() throws ServiceException {
          // Stock-administered orders read effectuations from the medication stock; all others
          // look up effectuations of dispensed orders.
          if (administeredFromMedicationStock) {
            return medicationDispenseService.getMedicationEffectuationsFromMedicationStock(medicationOrder.getId(), false);
          }
          return medicationDispenseService.findEffectuationsForDispensedOrder(medicationOrder.getId());
        }

        @Override
        public void onSuccess(List<MedicationEffectuation> effectuations) {
          // Uses the service field as it stands when the task succeeds.
          selectEffectuationForDispenseDialogService.showDialog(new SelectEffectuationForDispenseDialogModel(effectuations, medicationOrder.getId(), false, true, administeredFromMedicationStock));
        }
      });
    }
  }

  private class ShowAdministrationHistoryAction extends DefaultPopupAction {
    public ShowAdministrationHistoryAction() {
      super(resourceManager.getResource("medication_administration_history_action"));
    }

    @Override
    public void execute() {
      // Navigates to the administration screen in history mode for this order's id.
      navigationService.navigateTo(NavigationNameValue.MEDICATION_ADMINISTRATION,
        new MedicationAdministrationNavigationParameter.ShowAdministrationHistoryNavigationParameter(medicationOrder.getId()));
    }
  }

  private class DosageBagDispensesHistoryAction extends DefaultPopupAction {

    public DosageBagDispensesHistoryAction() {
      super(resourceManager.getResource("medication_show_dosage_bag_dispenses_history"));
    }

    @Override
    public void execute() {
      // Opens the dosage-bag dispense history read-only for this order and sets the citizen
      // medicine page as the return target.
      ReadOnlyNavigationParameter navigationParameter = new ReadOnlyNavigationParameter(CitizenMedicationOrderViewModel.this.medicationOrder.getId());
      navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
      navigationService.navigateTo(NavigationNameValue.MEDICATION_DOSAGE_BAG_DISPENSES_HISTORY, navigationParameter);
    }
  }

  /**
   * Menu action that discontinues the local order and drops its external reference, after
   * confirmation.
   */
  private class DiscontinueLocalMedicationOrder extends DefaultPopupAction {

    public DiscontinueLocalMedicationOrder() {
      super(resourceManager.getResource("medication_order_discontinue_fmk_order_menu"));
    }

    @Override
    public boolean isEnable() {
      // Enabled only for active orders that carry an external reference, since execute looks
      // orders up by that reference id.
      return medicationOrder != null && medicationOrder.hasExternalReference() && medicationOrder.isActive();
    }

    @Override
    public void execute() {
      asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationOrder>>(dialogService.busyLock()) {

        @Override
        public List<MedicationOrder> runBackground() throws ServiceException {
          // Fetches every external order sharing this order's external reference id; only the
          // count of the result is used afterwards.
          return medicationOrderService.getExternalMedicationOrdersWithSameId(medicationOrder.getExternalReferenceId());
        }

        @Override
        public void onSuccess(List<MedicationOrder> externalMedicationOrders) {
          showConfirmDiscontinueDialog(externalMedicationOrders);
        }
      });
    }

    private void showConfirmDiscontinueDialog(List<MedicationOrder> externalMedicationOrders) {
      // More than one match selects the combined message, e.g. 2 orders give "msg_combined", while
      // 0 or 1 give the single-order message. The text is resolved here, which is why the dialog
      // call takes a resolved message while the title and buttons remain keys.
      String message = externalMedicationOrders.size() > 1 ? resourceManager.getResource("medication_order_discontinue_fmk_order_msg_combined") :
        resourceManager.getResource("medication_order_discontinue_fmk_order_msg");

      dialogService.showConfirmationWithResolvedMessage(message,
        "medication_order_discontinue_fmk_order_title", "medication_order_discontinue_fmk_order_ok", "cancel_meaning_do_nothing", new ConfirmAction() {
          @Override
          public void execute(boolean confirmed) {
            // A declined dialog does nothing, so no request is sent.
            if (confirmed) {
              asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<MedicationOrder>(dialogService.busyLock()) {

                @Override
                public MedicationOrder runBackground() throws ServiceException {
                  // Works on a serialization deep copy so the order shown by this card stays
                  // untouched while the clone is discontinued and possibly saved.
                  MedicationOrder medicationOrderClone = SerializationUtils.clone(medicationOrder);
                  MedicationActionHandler.discontinueLocalOrderAndRemoveFMKReference(medicationOrderClone);
                  // Saves only when the discontinued clone passes isValidForSave; an invalid clone
                  // is returned unsaved.
                  if (medicationOrderClone.isValidForSave()) {
                    medicationOrderService.saveMedicationOrder(medicationOrderClone);
                  }
                  return medicationOrderClone;
                }

                @Override
                public void onSuccess(MedicationOrder medicationOrderClone) {
                  // Repeats the validity check on the same clone to choose the outcome. A saved
                  // order posts the change event. An unsaved one opens the order editor for the
                  // clone's id, with the medicine page as the return target, so the user can
                  // complete it.
                  if (medicationOrderClone.isValidForSave()) {
                    curaBus.notifyChanged(new MedicationOrdersChangedEvent());
                  } else {
                    EditNavigationParameter editNavigationParameter = new EditNavigationParameter(medicationOrderClone.getId());
                    editNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
                    navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, editNavigationParameter);
                  }
                }
              });
            }
          }
        });
    }
  }
}
