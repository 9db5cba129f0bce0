package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.medication.administration.MedicationAdministrationNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.MedicationOrderTranslator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Medication administration card item view model for citizen context.
 */
public class CitizenMedicationAdministrationCardItemViewModel {

    /**
     * Label view model displaying order information
     */
    private final LabelWidgetViewModel nameLabelModel;

    /**
     * Label showing administered by
     */
    private final LabelWidgetViewModel administeredByLabelModel;

    /**
     * Label view model displaying dosis information
     */
    private final LabelWidgetViewModel dosisLabelModel;


    /**
     * Administration history if any
     */
    private final ObservableArrayList<AdministrationCardHistoryItemViewModel> historyViewModels;

    /**
     * Last administered header view model
     */
    private final LabelWidgetViewModel lastAdministeredHeaderModel;

    /**
     * Administer button view model
     */
    private final ButtonViewModel administerButtonModel;

    /**
     * Whether the medication is marked as a risk situation drug
     */
    private final BooleanViewModel riskSituationDrugModelView;

    /**
     * Whether the medication order is paused at the time of creation
     */
    private final BooleanViewModel isPausedModel;

    /**
     * Constructor for creating a medication administration card view item from the medication order and the
     * administrations given.
     *
     * @param navigationService                             The navigation service
     * @param medicationDispenseService                     The medication dispense service
     * @param dosageUtil                                    The util for dosage information
     * @param resourceManager                               The resource manager
     * @param asyncExecutor                                 The asynchronous executor
     * @param medicationOrder                               The medication order
     * @param medicationAdministrations                     Administrations given
     * @param userAuthorizer                                The user authorizer
     * @param dialogService                                 The dialog service
     * @param selectEffectuationForDispenseDialogService    The select effectuation dialog service
     * @param configuration                                 The medicine configuration
     */
    public CitizenMedicationAdministrationCardItemViewModel(NavigationService navigationService, MedicationDispenseService medicationDispenseService, MedicationDosageUtil dosageUtil, ResourceManager resourceManager, AsyncExecutor asyncExecutor, MedicationOrder medicationOrder, List<MedicationAdministration> medicationAdministrations, UserAuthorizer userAuthorizer, DialogService dialogService, SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService, MedicineConfiguration configuration) {
        this.nameLabelModel = new LabelWidgetViewModel();
        this.dosisLabelModel = new LabelWidgetViewModel();
        this.administerButtonModel = new ButtonViewModel(new AdministerButtonViewModelCallback(), new VisibilityAndEnablementViewModel());
        this.lastAdministeredHeaderModel = new LabelWidgetViewModel();
        this.historyViewModels = new ObservableArrayList<>();
        this.medicationOrder = medicationOrder;
        this.administeredByLabelModel = LabelWidgetViewModel.createGone("");
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.medicationDispenseService = medicationDispenseService;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.navigationService = navigationService;
        riskSituationDrugModelView = new BooleanViewModel(false);
        // Discontinued or future orders hide the administer button, so only current orders can be
        // administered from the card.
        administerButtonModel.setGone(medicationOrder.isDiscontinued() || medicationOrder.isFuture());
        nameLabelModel.setValue(MedicationAdministrationUtil.getSimpleMedicationString(medicationOrder.getMedicationModel()));
        dosisLabelModel.setValue(dosageUtil.getTextForCurrentComplexDosageInstruction(medicationOrder));
        setAdministeredByLabelModelValue(resourceManager, medicationOrder, userAuthorizer);

        // With no administrations the header shows a "none on order" text and the history list
        // stays empty.
        if (!medicationAdministrations.isEmpty()) {
            lastAdministeredHeaderModel.setValue(resourceManager.getResource("medication_administration_last_administered_header"));
            List<AdministrationCardHistoryItemViewModel> viewModelList = new ArrayList<>();
            for (MedicationAdministration administration : medicationAdministrations) {
                String administrationEffect = MedicationAdministrationUtil.getEffect(administration, resourceManager);
                String administrationRemark = MedicationAdministrationUtil.getRemark(administration, resourceManager);
                String administrationDosageString =
                        MedicationAdministrationUtil.getAdministrationDosageString(administration, resourceManager, true);
                AdministrationCardHistoryItemViewModel model =
                        new AdministrationCardHistoryItemViewModel(administration.getEffectiveTime(), administrationDosageString, administrationRemark, administrationEffect);
                viewModelList.add(model);
            }
            // Builds the full list first and replaces it in one step rather than adding items one
            // at a time.
            historyViewModels.replaceAll(viewModelList);
        } else {
            lastAdministeredHeaderModel.setValue(resourceManager.getResource("medication_administration_none_on_order"));
        }

        // The risk marking is worked out once from the drug's ATC code and the order's not-risk
        // flag; it is not recomputed later.
        riskSituationDrugModelView.setValue(configuration.shouldMedicationOrderBeMarkedAsRiskDrug(medicationOrder.getMedicationModel().getAtc(),
                medicationOrder.isNotRiskSituationDrug()));
        // Pause state is taken at construction time, so an item built before a pause starts or
        // ends shows the old state until it is rebuilt.
        this.isPausedModel = new BooleanViewModel(MedicationPauseUtil.isPausedOnDate(new Date(), medicationOrder));
    }

    /**
     * Set the value of the administeredByLabelModel
     *
     * @param resourceManager The resource manager
     * @param medicationOrder The medication order
     * @param userAuthorizer  The user authorizer to authorize with
     */
    private void setAdministeredByLabelModelValue(ResourceManager resourceManager,
                                                  MedicationOrder medicationOrder,
                                                  UserAuthorizer userAuthorizer) {
        // Medication stock orders always show the stock text, whatever the user's permissions, and
        // skip the helper check below.
        if (medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.MEDICATION_STOCK)) {
            administeredByLabelModel.setValueAndChangeVisibility(resourceManager.getResource("medication_order_administrated_from_medication_stock_display"));
            return;
        }

        // Otherwise the label shows only for helper-administered orders and users with the
        // administration permission, and stays hidden in every other case.
        if (userAuthorizer.hasPermission(CuraPermissions.MedicineAdministrationAuthorized) && medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.HELPER)) {
            String administratedByTranslatedText =
                    MedicationOrderTranslator.getTranslatedString(resourceManager,
                            medicationOrder.getAdministratedBy());
            // At this point the order is administered by a helper, so this picks the
            // "administrated by" text and prefixes it to the translated value.
            String label = resourceManager.getResource(medicationOrder.getAdministratedBy() == MedicationOrderAdministratedByValueSet.MEDICATION_STOCK ? "medication_order_administrated_from" : "medication_order_administrated_by");
            administeredByLabelModel.setValueAndChangeVisibility(label + " " + administratedByTranslatedText);
        }
    }

    /**
     * Gets the administration history view model
     *
     * @return History items view model
     */
    public ObservableItems<AdministrationCardHistoryItemViewModel> getHistoryViewModels() {
        return historyViewModels.getObservableItems();
    }

    /**
     * Administration card action for show administration history
     */
    private class ShowAdministrationHistoryCallback implements SimpleAction {

        @Override
        public void execute() {
            // Tapping the card opens the administration history for this order id.
            navigationService.navigateTo(NavigationNameValue.MEDICATION_ADMINISTRATION,
                    new MedicationAdministrationNavigationParameter.ShowAdministrationHistoryNavigationParameter(medicationOrder.getId()));
        }
    }

    /**
     * The card view item action
     */
    private final SimpleAction cardClickAction = new ShowAdministrationHistoryCallback();

    /**
     * Gets the for card on click action
     *
     * @return The action
     */
    public SimpleAction getCardClickAction() {
        return cardClickAction;
    }

    /**
     * Returns the name label view model contained by the card item
     *
     * @return The view model
     */
    public LabelWidgetViewModel getNameLabelModel() {
        return nameLabelModel;
    }

    /**
     * Returns the dosis label view model contained by the card item
     *
     * @return The view model
     */
    public LabelWidgetViewModel getDosisLabelModel() {
        return dosisLabelModel;
    }

    /**
     * Returns the administer button view model
     *
     * @return The administer button view model
     */
    public ButtonViewModel getAdministerButtonModel() {
        return administerButtonModel;
    }

    /**
     * Returns the isPaused view model
     *
     * @return The isPaused view model
     */
    public BooleanViewModel getIsPausedModel() {
        return isPausedModel;
    }

    /**
     * Gets the administered by view model used for showing administered by information.
     *
     * @return The view model
     */
    public LabelWidgetViewModel getAdministeredByLabelModel() {
        return administeredByLabelModel;
    }

    /**
     * Gets the header view model used for showing last administrations time.
     *
     * @return The view model
     */
    public LabelWidgetViewModel getLastAdministeredHeaderModel() {
        return lastAdministeredHeaderModel;
    }

    /**
     * Gets the medication order associated with the administration.
     *
     * @return The medication order
     */
    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }


    /**
     * Returns if the risky drug lamp should be shown
     *
     * @return boolean view model
     */
    public BooleanViewModel getRiskSituationDrugModelView() {
        return riskSituationDrugModelView;
    }

    /**
     * The medication order represented by the card item view model
     */
    private final MedicationOrder medicationOrder;

    private final AsyncExecutor asyncExecutor;

    private final DialogService dialogService;

    private final MedicationDispenseService medicationDispenseService;

    private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;

    private final NavigationService navigationService;

    /**
     * Sorts effectuations by hand over date, from latest to earliest
     */
    private static class MedicationEffectuationComparator implements Comparator<MedicationEffectuation> {

        @Override
        public int compare(MedicationEffectuation o1, MedicationEffectuation o2) {
            return o2.getWhenHandedOver().compareTo(o1.getWhenHandedOver());
        }

    }

    private class AdministerButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Read once on click and used both to pick the service call and to build the dialog
            // model, so both use the same value.
            boolean administeredFromMedicationStock = medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.MEDICATION_STOCK);
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock()) {
                @Override
                public List<MedicationEffectuation> runBackground() throws ServiceException {
                    List<MedicationEffectuation> medicationEffectuations;
                    if (administeredFromMedicationStock) {
                        // Stock orders fetch effectuations from the medication stock; the second
                        // argument is passed as null.
                        medicationEffectuations = medicationDispenseService.getMedicationEffectuationsFromMedicationStock(medicationOrder.getId(), null);
                    } else {
                        // Other orders fetch the active effectuations for the dispensed order.
                        medicationEffectuations = medicationDispenseService.findActiveEffectuationsForDispensedOrder(medicationOrder.getId(), false);
                    }
                    // Sorts in place, so the list returned by the service must allow changes.
                    medicationEffectuations.sort(new MedicationEffectuationComparator());
                    return medicationEffectuations;
                }

                @Override
                public void onSuccess(List<MedicationEffectuation> medicationEffectuationsReturned) {
                    SelectEffectuationForDispenseDialogModel selectEffectuationForDispenseDialogModel =
                            new SelectEffectuationForDispenseDialogModel(
                                    medicationEffectuationsReturned,
                                    medicationOrder.getId(),
                                    false,
                                    false,
                                    administeredFromMedicationStock);

                    // The sorted effectuations go to the selection dialog, and the user picks one
                    // there to continue.
                    selectEffectuationForDispenseDialogService.showDialog(selectEffectuationForDispenseDialogModel);
                }
            });

        }
    }

}
