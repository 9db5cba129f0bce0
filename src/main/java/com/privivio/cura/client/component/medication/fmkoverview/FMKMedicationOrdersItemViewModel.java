/*
 * Builds the view model for one row of the FMK medication orders overview: one FMK order, which
 * may be absent, paired with the local medication orders mapped to it. The constructor fills the
 * FMK label models, wraps each local order, and adds the orders to discontinue because of a
 * treatment change with a flag that keeps them out of most processing. The transfer button
 * dispatches on the integration state to a show, transfer, retransfer or discontinue flow. Those
 * flows first resolve duplicate or invalid local orders through dialogs, then convert and save on
 * a background task. Each ends by posting MedicationOrdersChangedEvent or by opening the transfer
 * view so the user can complete the order.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.MedicationActionHandler;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationDrugDTO;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationDrugWithIdDTO;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationFreeTextDrugDTO;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationNavigationParameter;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationType;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationViewModelDTO;
import com.privivio.cura.client.component.medication.fmklabelprint.FMKLabelPrintNavigationParameter;
import com.privivio.cura.client.component.medication.fmklabelprint.FMKLabelPrintViewModelDTO;
import com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsNavigationParameter;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderPrefillNavigationParameter;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrdersChangedEvent;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.FMKConvertedMedicationOrder;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * View model for one row of the FMK medication orders overview: an FMK medication order and the local Cura medication
 * orders mapped to it.
 */
public class FMKMedicationOrdersItemViewModel {

    /**
     * Row wrappers for the local orders. Entries built from the constructor's local list carry
     * treatmentIsNotChanged true, and entries for the orders to discontinue carry false. The list
     * is sorted once so scheduled orders come first. It stays empty when the constructor gets a
     * null local list.
     */
    private final List<FMKMedicationOrdersItemViewModelLocalMedicationOrder> medicationOrders = new ArrayList<>();

    /**
     * Shows the short pause text of the FMK order. It is visible only while the order is paused or
     * will be paused, and it is hidden when there is no FMK order.
     */
    private final LabelWidgetViewModel fmkPauseInfoViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    /**
     * Shows the discontinued text built from the FMK end date. It is visible only when the order
     * counts as discontinued at the moment setFMKMedicationOrderValues runs.
     */
    private final LabelWidgetViewModel fmkDiscontinuedInfoViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    /**
     * Filled from the FMK order's control dates. Its last initialize flag is true only while the
     * FMK order is not discontinued.
     */
    private final ControlDatesWidgetViewModel controlDatesWidgetViewModel;

    private final DateLabelWidgetViewModel fmkStartDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

    private final DateLabelWidgetViewModel fmkEndDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

    /**
     * Gets its value through setInitialValue from the FMK order's isFuture, not through setValue
     * like the other models.
     */
    private final BooleanViewModel fmIsFutureViewModel = new BooleanViewModel(false);

    private final LabelWidgetViewModel fmkFormModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkIngredientModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkDrugModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkStrengthModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkRouteModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkDoseLabelModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkControlDatesLabel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkTypeModel = new LabelWidgetViewModel();

    /**
     * Starts gone. setFMKMedicationOrderValues fills it with the left, warning half of the active
     * dosage text pair, and setValueAndChangeVisibility also sets its visibility.
     */
    private final LabelWidgetViewModel fmkWarningLabel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());

    private final LabelWidgetViewModel fmkDoseModel = new LabelWidgetViewModel();

    /**
     * Starts gone. It only receives a computed warning when the row is an AK treatment; otherwise
     * it is passed null.
     */
    private final LabelWidgetViewModel fmkDosageWarningLabel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());

    /**
     * Set to true when the FMK dosage instructions are not active at the time the constructor took
     * as "now".
     */
    private final BooleanViewModel fmkDoseIsInactiveViewModel = new BooleanViewModel(false);

    private final LabelWidgetViewModel fmkIndicationLabelModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel fmkIndicationModel = new LabelWidgetViewModel();

    private final LabelWidgetViewModel akDosageModel = new LabelWidgetViewModel();

    /**
     * Wraps the TransferMedicationOrderIconButtonViewModel callback. The getter hands it out only
     * when the state is not LOCAL.
     */
    private final ButtonViewModel transferMedicationOrderIconButtonViewModel;

    private final BooleanViewModel fmkIsPrivate = new BooleanViewModel(false);

    private final ResourceManager resourceManager;

    /**
     * Computed by checkIfAkTreament in the constructor. setFMKMedicationOrderValues and the
     * print-label action both read it to choose AK dosage text and warnings.
     */
    private Boolean isAkTreatment = false;

    /**
     * Holds the row's popup menu actions. setFMKMedicationOrderValues replaces the whole list, or
     * clears it when there is no FMK order.
     */
    private ObservableArrayList<PopupAction> medicationOrderMenuActions = new ObservableArrayList<>();

    /**
     * Chooses the flow run by the transfer button. It also disables the print-label and
     * create-effectuation actions when its value is LOCAL.
     */
    private final FMKIntegrationState state;

    /**
     * The FMK order this row shows. It can be null, which setFMKMedicationOrderValues, isActive
     * and isPrivate check for.
     */
    private final FMKMedicationOrder fmkMedicationOrder;

    /**
     * Passed to the converter alongside the current FMK order when discontinuing or converting a
     * changed order.
     */
    private final FMKMedicationOrder existingFmkMedicationOrder;

    private final IntMedicationDosageUtil intMedicationDosageUtil;

    /**
     * Built per row from the resource manager, order service and user context. It converts FMK
     * orders into local ones and maps FMK unit codes to unit value sets.
     */
    private final FMKMedicationOrderConverter fmkMedicationOrderConverter;

    private final AsyncExecutor asyncExecutor;

    private final MedicationOrderService medicationOrderService;

    private final DialogService dialogService;

    private final CitizenContext citizenContext;

    private final NavigationService navigationService;

    private final CuraBus curaBus;

    private final CuraPerformanceLogger curaPerformanceLogger;

    private final FMKMedicationOrdersViewModel parentViewModel;

    private final FeatureConfigurationService featureConfigurationService;

    /**
     * The key is the list of local orders to discontinue because the treatment changed, and the
     * value is the text appended to the confirmation message. A null pair means there are no such
     * orders.
     */
    private final Pair<? extends List<MedicationOrder>, String> ordersToDiscontinueCausedByTreatmentChange;

    private final UserContext userContext;

    /**
     * Assignment order matters here. resourceManager and parentViewModel must be set before
     * checkIfAkTreament reads them, and isAkTreatment must be set before
     * setFMKMedicationOrderValues reads it.
     */
    public FMKMedicationOrdersItemViewModel(FMKMedicationOrdersViewModel parentViewModel, FMKIntegrationState state,
            MedicationOrderService medicationOrderService, FMKMedicationOrder fmkMedicationOrder,
            FMKMedicationOrder existingFmkMedicationOrder, List<MedicationOrder> localMedicationOrders,
            IntMedicationDosageUtil intMedicationDosageUtil, MedicationDosageUtil medicationDosageUtil, DialogService dialogService,
            CitizenContext citizenContext, AsyncExecutor asyncExecutor, CuraBus curaBus, NavigationService navigationService,
            ResourceManager resourceManager, CuraPerformanceLogger curaPerformanceLogger,
            FeatureConfigurationService featureConfigurationService,
            Pair<? extends List<MedicationOrder>, String> ordersToDiscontinueCausedByTreatmentChange, UserContext userContext,
            boolean FMKLabelPrintEnabled) {
        this.existingFmkMedicationOrder = existingFmkMedicationOrder;
        this.featureConfigurationService = featureConfigurationService;
        this.ordersToDiscontinueCausedByTreatmentChange = ordersToDiscontinueCausedByTreatmentChange;
        this.userContext = userContext;
        // A new converter for each row; it is not shared with other rows.
        this.fmkMedicationOrderConverter = new FMKMedicationOrderConverter(resourceManager, medicationOrderService, userContext);
        this.parentViewModel = parentViewModel;
        this.state = state;
        this.medicationOrderService = medicationOrderService;
        this.resourceManager = resourceManager;
        this.intMedicationDosageUtil = intMedicationDosageUtil;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
        this.curaPerformanceLogger = curaPerformanceLogger;
        this.fmkMedicationOrder = fmkMedicationOrder;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager, new VisibilityAndEnablementViewModel());
        // Must run after the resource manager and parent view model fields are assigned, because
        // checkIfAkTreament uses both of them.
        this.isAkTreatment = checkIfAkTreament();

        /* One value set helper shared by all local orders */
        MedicationOrderValueSetHelper medicationOrderValueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        // One timestamp taken for all dosage checks during construction.
        // setFMKMedicationOrderValues still calls new Date() itself for the discontinued checks.
        Date now = new Date();
        this.transferMedicationOrderIconButtonViewModel = new ButtonViewModel(new TransferMedicationOrderIconButtonViewModel());
        // Fills every FMK label and the menu actions. With a null FMK order it only hides the
        // pause and discontinued labels and empties the menu.
        setFMKMedicationOrderValues(fmkMedicationOrder, now, FMKLabelPrintEnabled);

        // The orders to discontinue are also added only inside this null check. With a null local
        // list the row gets no wrappers at all, even when a treatment-change pair is present.
        if (localMedicationOrders != null) {
            for (MedicationOrder medicationOrder : localMedicationOrders) {
                // Passing true marks these as orders the row still handles.
                // getMedicationOrdersUnwrapped(false) returns only these.
                medicationOrders.add(new FMKMedicationOrdersItemViewModelLocalMedicationOrder(parentViewModel, medicationOrder,
                                medicationOrderValueSetHelper, resourceManager, medicationDosageUtil, true));
            }

            // Passing false marks orders that are shown only so they can be discontinued.
            // Duplicate and validity checks still see them, because those checks use includeAll.
            for (MedicationOrder medOrd : getMedicationOrdersToDiscontinue()) {
                medicationOrders.add(new FMKMedicationOrdersItemViewModelLocalMedicationOrder(parentViewModel, medOrd,
                                medicationOrderValueSetHelper, resourceManager, medicationDosageUtil, false));
            }

            // Collections.sort is stable, so only scheduled-versus-as-needed order changes.
            // Example: [as-needed A, scheduled B, as-needed C] becomes [B, A, C].
            Collections.sort(medicationOrders, new FMKMedicationOrdersItemViewModelLocalMedicationOrderComparator());
        }
    }

    /**
     * Copies display values from the FMK order into the label models. The label texts for dosage,
     * indication and control dates are filled only when an FMK order exists.
     */
    private void setFMKMedicationOrderValues(FMKMedicationOrder fmkModel, Date now, boolean FMKLabelPrintEnabled) {
        if (fmkModel == null) {
            fmkPauseInfoViewModel.setGone();
            fmkDiscontinuedInfoViewModel.setGone();
            medicationOrderMenuActions.clear();
            return;
        }

        // Builds the four actions anew. Their isEnable checks read the current fields and time
        // each time they are called.
        medicationOrderMenuActions.replaceAll(createMedicationOrderMenuActions(FMKLabelPrintEnabled));
        fmkStartDateModel.setValue(fmkModel.getStartDate());
        fmkEndDateModel.setValue(fmkModel.getEndDate());
        this.fmIsFutureViewModel.setInitialValue(fmkModel.isFuture());
        fmkFormModel.setValue(fmkModel.getForm());
        fmkIngredientModel.setValue(fmkModel.getIngredient());
        fmkDrugModel.setValue(fmkModel.getDrug());
        fmkStrengthModel.setValue(fmkModel.getStrengthQuantity().getDisplayText());
        fmkRouteModel.setValue(fmkModel.getRoute());
        fmkTypeModel.setValue(IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, fmkModel.getDosageType()));
        // The pair's left side is a warning, which may be absent, and its right side is the dosage
        // text for the instructions active at now. The AK flag changes how both are produced.
        Pair<String, String> warningAndMessage = intMedicationDosageUtil.getTextForActiveDosageInstructions(fmkModel, now,
                        isAkTreatment);
        fmkWarningLabel.setValueAndChangeVisibility(warningAndMessage.getLeft());
        fmkDoseModel.setValue(warningAndMessage.getRight());

        // Non-AK rows pass null, so the dosage warning label gets no text.
        String warning = isAkTreatment ? intMedicationDosageUtil.getAkDosageWarning(fmkModel) : null;
        fmkDosageWarningLabel.setValueAndChangeVisibility(warning);
        fmkDoseIsInactiveViewModel.setValue(!fmkModel.areDosageInstructionsActive(now));
        fmkDoseLabelModel.setValue(resourceManager.getResource("medication_order_table_dosage"));
        fmkIndicationLabelModel.setValue(resourceManager.getResource("medication_order_table_indication"));
        fmkControlDatesLabel.setValue(resourceManager.getResource("medication_order_table_ctrl_dates"));
        fmkIndicationModel.setValue(StringUtils.capitalize(fmkModel.getIndication()));
        fmkIsPrivate.setValue(fmkModel.isPrivate());

        this.fmkPauseInfoViewModel.setValue(fmkModel.getShortPauseInfo(resourceManager));
        // The pause text is set even when hidden; only willBeOrIsPaused decides visibility.
        this.fmkPauseInfoViewModel.setGone(!fmkModel.willBeOrIsPaused());

        this.fmkDiscontinuedInfoViewModel.setValue(MedicationDosageUtil.getTextForDiscontinuedOnMedicationCards(resourceManager,
                        fmkModel.getEndDate()));
        // Uses a fresh Date, not the constructor's now. An order ending between the two calls is
        // therefore judged by the later time.
        this.fmkDiscontinuedInfoViewModel.setGone(!fmkModel.isDiscontinued(new Date()));

        // text shown only when there's no start date
        this.fmkStartDateModel.getValueViewModel().setNoValueDisplayText(
                        resourceManager.getResource("medication_integration_order_no_start_date"));

        // The last argument is true only while the FMK order is not discontinued at this moment.
        controlDatesWidgetViewModel.initialize(fmkModel.getControlDates(), false, false, !fmkModel.isDiscontinued(new Date()));
    }

    /**
     * Returns the actions in the order they appear in the list: details, print label, create
     * effectuation, show effectuations. The two actions that change external data are enabled only
     * for non-LOCAL rows whose parent is associated with FMK and whose FMK order is not yet
     * discontinued.
     */
    private List<PopupAction> createMedicationOrderMenuActions(boolean FMKLabelPrintEnabled) {

        PopupAction fmkShowDetailsHtmlAction = new DefaultPopupAction(resourceManager.getResource("fmk_medication_show_information")) {
            @Override
            public void execute() {
                // Opens an information dialog with the FMK order's full HTML details and a close
                // button.
                dialogService.showInformation(fmkMedicationOrder.getCompleteDetailsHTML(),
                                resourceManager.getResource("fmk_medication_order_details_title"),
                                resourceManager.getResource("close_imperative"));
            }
        };

        PopupAction showEffectuationsAction = new DefaultPopupAction(resourceManager.getResource("fmk_medication_order_show_effectuations")) {
            @Override
            public void execute() {
                // Passes the FMK identifier together with the parent's medication card version and
                // consent to the external effectuations view.
                navigationService.navigateTo(NavigationNameValue.EXTERNAL_EFFECTUATIONS,
                                new ExternalEffectuationsNavigationParameter(fmkMedicationOrder.getFMKIdentifier(), parentViewModel
                                                .getMedicationCardVersion(), parentViewModel.getConsent()));
            }

            @Override
            public boolean isEnable() {
                // Enabled whenever the parent is associated with FMK. The state and
                // discontinuation do not matter here.
                return !parentViewModel.isNotAssociatedWithFMK();
            }
        };

        PopupAction printLabelAction = new DefaultPopupAction(resourceManager.getResource("label_printer_print_label_action")) {
            @Override
            public boolean isEnable() {
                // Needs all of the following: the print flag given to the constructor, a non-LOCAL
                // state, an FMK association, and an FMK order not discontinued right now.
                return FMKLabelPrintEnabled && FMKMedicationOrdersItemViewModel.this.state != FMKIntegrationState.LOCAL
                                && !(FMKMedicationOrdersItemViewModel.this.parentViewModel.isNotAssociatedWithFMK())
                                && !FMKMedicationOrdersItemViewModel.this.fmkMedicationOrder.isDiscontinued(new Date());
            }

            @Override
            public void execute() {
                FMKLabelPrintViewModelDTO viewModel = new FMKLabelPrintViewModelDTO();
                // Uses the same drug DTO choice as effectuation: free text when there is no drug
                // identifier, otherwise the identifier only.
                viewModel.drug = getDrugFromFmkMedicationOrder(fmkMedicationOrder);

                String unitCode = fmkMedicationOrder.getUnit();
                // When the unit code is blank, dosageUnit keeps the DTO's default value.
                if (StringUtils.isNotBlank(unitCode)) {
                    viewModel.dosageUnit = fmkMedicationOrderConverter.getUnitValuesetFromFMKUnitCode(unitCode);
                }

                viewModel.indication = StringUtils.capitalize(fmkMedicationOrder.getIndication());

                viewModel.orderType = IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, fmkMedicationOrder.getDosageType());
                // Takes only the right, dosage-text half of the pair. The warning half used in the
                // row is dropped.
                viewModel.dosageInstructionText = intMedicationDosageUtil
                                .getTextForActiveDosageInstructions(fmkMedicationOrder, new Date(), isAkTreatment)
                                .getRight();

                FMKLabelPrintNavigationParameter parameter = new FMKLabelPrintNavigationParameter(viewModel);
                // After printing, navigation returns to the FMK medication orders overview.
                parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.FMK_MEDICATION_ORDERS));
                NavigationTarget target = new NavigationTarget(NavigationNameValue.FMK_LABEL_PRINT);
                navigationService.navigate(target, parameter);
            }
        };

        PopupAction fmkCreateEffectuation = new DefaultPopupAction(resourceManager.getResource("fmk_medication_create_effectuation")) {
            @Override
            public boolean isEnable() {
                // The same rules as print-label, without the print flag.
                return FMKMedicationOrdersItemViewModel.this.state != FMKIntegrationState.LOCAL
                                && !(FMKMedicationOrdersItemViewModel.this.parentViewModel.isNotAssociatedWithFMK())
                                && !FMKMedicationOrdersItemViewModel.this.fmkMedicationOrder.isDiscontinued(new Date());
            }

            @Override
            public void execute() {
                CreateFMKEffectuationViewModelDTO effectuationVm = new CreateFMKEffectuationViewModelDTO();
                effectuationVm.drug = getDrugFromFmkMedicationOrder(fmkMedicationOrder);

                // Free-text drugs (no drug identifier) are effectuated as ADMINISTRATED, others as PARTIAL_ADMINISTRATED
                if (StringUtils.isBlank(fmkMedicationOrder.getDrugIdentifier())) {
                    effectuationVm.type = CreateFMKEffectuationType.ADMINISTRATED;
                } else {
                    effectuationVm.type = CreateFMKEffectuationType.PARTIAL_ADMINISTRATED;
                }

                String unitCode = fmkMedicationOrder.getUnit();
                if (StringUtils.isNotBlank(unitCode)) {
                    effectuationVm.dosageUnit = fmkMedicationOrderConverter.getUnitValuesetFromFMKUnitCode(unitCode);
                }
                // The effectuation time defaults to the current time, aligned to the minute by
                // DateUtil.
                effectuationVm.effectuatingDate = DateUtil.createMinuteAlignedDate(new Date());
                // Links the effectuation to this FMK order and to the card version that the parent
                // view model currently holds.
                effectuationVm.medicationOrderIdentifier = fmkMedicationOrder.getFMKIdentifier();
                effectuationVm.fmkMedicationCardVersion = parentViewModel.getMedicationCardVersion();

                CreateFMKEffectuationNavigationParameter parameter = new CreateFMKEffectuationNavigationParameter(
                                effectuationVm);
                parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.FMK_MEDICATION_ORDERS));
                NavigationTarget target = new NavigationTarget(NavigationNameValue.FMK_CREATE_EFFECTUATION);

                // Opens the effectuation view for a result with request code 0. After it finishes,
                // navigation goes back to the overview.
                navigationService.navigateForResult(target, parameter, 0);
            }
        };

        return Arrays.asList(fmkShowDetailsHtmlAction, printLabelAction, fmkCreateEffectuation, showEffectuationsAction);
    }

    /**
     * Picks the DTO shape by whether the FMK order has a drug identifier. A blank identifier gives
     * a free-text DTO filled with the drug text and the external medication's form, strength and
     * version data. Otherwise only the identifier is sent.
     */
    private CreateFMKEffectuationDrugDTO getDrugFromFmkMedicationOrder(FMKMedicationOrder fmkMedicationOrder) {
        if (StringUtils.isBlank(fmkMedicationOrder.getDrugIdentifier())) {
            CreateFMKEffectuationFreeTextDrugDTO drugDTO = new CreateFMKEffectuationFreeTextDrugDTO();
            drugDTO.drugText = fmkMedicationOrder.getDrug();
            drugDTO.form = fmkMedicationOrder.getExternalMedication().getFormCode();
            drugDTO.formValidity = fmkMedicationOrder.getExternalMedication().getFormVersion();
            drugDTO.drugVersion = fmkMedicationOrder.getExternalMedication().getMedicationVersion();
            drugDTO.strength = fmkMedicationOrder.getExternalMedication().getStrengthQuantity();
            drugDTO.strengthVersion = fmkMedicationOrder.getExternalMedication().getStrengthVersion();
            return drugDTO;
        }
        CreateFMKEffectuationDrugWithIdDTO drugdto = new CreateFMKEffectuationDrugWithIdDTO();
        drugdto.drugIdentifier = fmkMedicationOrder.getDrugIdentifier();
        return drugdto;
    }

    /**
     * A new IconViewModel is built on every call from the fixed state.
     */
    public IconViewModel<FMKIntegrationState> getStateModel() {
        return new IconViewModel<FMKIntegrationState>(getFMKIntegrationState());
    }

    public FMKIntegrationState getFMKIntegrationState() {
        return state;
    }

    /**
     * True when any wrapper exists, including wrappers for orders to discontinue.
     */
    public boolean isMappedLocal() {
        return !medicationOrders.isEmpty();
    }

    public List<FMKMedicationOrdersItemViewModelLocalMedicationOrder> getMedicationOrders() {
        return this.medicationOrders;
    }

    /**
     * With includeAll false, wrappers whose treatmentIsNotChanged is false are skipped. Example:
     * two mapped local orders plus one order to discontinue give 2 orders with false and 3 with
     * true. The result follows the sorted wrapper order.
     */
    public List<MedicationOrder> getMedicationOrdersUnwrapped(boolean includeAll) {
        List<MedicationOrder> unwrapped = new ArrayList<>(medicationOrders.size());
        for (FMKMedicationOrdersItemViewModelLocalMedicationOrder itemViewModel : medicationOrders) {
            if (!includeAll && !itemViewModel.treatmentIsNotChanged) {
                continue;
            }
            unwrapped.add(itemViewModel.getMedicationOrder());
        }

        return unwrapped;
    }

    public FMKMedicationOrder getFmkMedicationOrder() {
        return fmkMedicationOrder;
    }

    public FMKMedicationOrder getExistingFmkMedicationOrder() {
        return existingFmkMedicationOrder;
    }

    public LabelWidgetViewModel getFMKPauseInfoViewModel() {
        return fmkPauseInfoViewModel;
    }

    public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
        return controlDatesWidgetViewModel;
    }

    public LabelWidgetViewModel getFmkDiscontinuedInfoViewModel() {
        return fmkDiscontinuedInfoViewModel;
    }

    public DateLabelWidgetViewModel getFmkStartDateModel() {
        return fmkStartDateModel;
    }

    public DateLabelWidgetViewModel getFmkEndDateModel() {
        return fmkEndDateModel;
    }

    public LabelWidgetViewModel getFmkDosageWarningLabel() {
        return fmkDosageWarningLabel;
    }

    public BooleanViewModel getFmkIsFutureViewModel() {
        return this.fmIsFutureViewModel;
    }

    public LabelWidgetViewModel getFmkFormModel() {
        return fmkFormModel;
    }

    public LabelWidgetViewModel getFmkIngredientModel() {
        return fmkIngredientModel;
    }

    public LabelWidgetViewModel getFmkDrugModel() {
        return fmkDrugModel;
    }

    public LabelWidgetViewModel getFmkStrengthModel() {
        return fmkStrengthModel;
    }

    public LabelWidgetViewModel getFmkRouteModel() {
        return fmkRouteModel;
    }

    public LabelWidgetViewModel getFmkDoseLabelModel() {
        return fmkDoseLabelModel;
    }

    public LabelWidgetViewModel getFmkDoseModel() {
        return fmkDoseModel;
    }

    public BooleanViewModel getFmkDoseIsInactiveViewModel() {
        return fmkDoseIsInactiveViewModel;
    }

    public LabelWidgetViewModel getFmkIndicationModel() {
        return fmkIndicationModel;
    }

    public LabelWidgetViewModel getFmkIndicationLabelModel() {
        return fmkIndicationLabelModel;
    }

    public LabelWidgetViewModel getFmkControlDatesLabel() {
        return fmkControlDatesLabel;
    }

    public BooleanViewModel getFMKIsPrivate() {
        return fmkIsPrivate;
    }

    /**
     * With an FMK order, the row is active when the order has no end date or the end date is not
     * before now. An end equal to now still counts as active.
     */
    public boolean isActive() {
        Date now = new Date();

        // in case there is a FMKMedicationOrder, that takes precedence on the local order if there is one
        if (fmkMedicationOrder != null) {
            return fmkMedicationOrder.getEndDate() == null || !fmkMedicationOrder.getEndDate().before(now);
        }
        // Without an FMK order, the first wrapper decides. After sorting, that is a scheduled
        // order if one exists.
        return medicationOrders.get(0).getMedicationOrder().isActive();
    }

    /**
     * Returns null in the LOCAL state, so callers get no transfer button for local-only rows.
     */
    public ButtonViewModel getTransferMedicationOrderIconButtonViewModel() {
        if (getFMKIntegrationState() != FMKIntegrationState.LOCAL) {
            return transferMedicationOrderIconButtonViewModel;
        }
        return null;
    }

    public ObservableItems<PopupAction> getMedicationOrderMenuActions() {
        return medicationOrderMenuActions.getObservableItems();
    }

    /**
     * Runs when the transfer icon is clicked. If the parent has no FMK association it only shows
     * the parent's dialog; otherwise it runs one flow chosen by the state.
     */
    private class TransferMedicationOrderIconButtonViewModel implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            if (parentViewModel.isNotAssociatedWithFMK()) {
                parentViewModel.showNotAssociatedWithFMKDialog();
                return;
            }

            switch (getFMKIntegrationState()) {
            case UNCHANGED:
                // A duplicate dialog, when shown, takes over. The unchanged order is then not
                // opened on this click.
                if (!duplicateLocalMedicationOrdersHandled()) {
                    showUnchangedOrder();
                }
                break;
            case LOCAL:
                showLocalOrder();
                break;
            // No action for this state.
            case NEW_DISCONTINUED:
                break;
            case NEW:
                transferNewMedicationOrderFromFMKToCura();
                break;
            case DISCONTINUED:
                discontinueOrder();
                break;
            case CHANGED:
                // same as next
            case CHANGED_PRESCRIPTION_EFFECTUATION:
                // same as next
            case TREATMENT_CHANGED_DISCONTINUED:
                // All three states run the retransfer path. That path asks for confirmation first
                // only in TREATMENT_CHANGED_DISCONTINUED.
                retransferMedicationOrderFromFMKToCura();
                break;
            default:
                // Reached only for an enum value that has no case above.
                throw new IllegalArgumentException("Unknown state: " + getFMKIntegrationState());
            }
        }

    }

    /**
     * The label text is the resource found under the state's key.
     */
    public String getLabelForState(FMKIntegrationState fmkMappingState) {
        return resourceManager.getResource(fmkMappingState.getKey());
    }

    /**
     * True whenever the pair exists, even if its list of orders is empty.
     */
    public boolean hasOrdersToDiscontinue() {
        return ordersToDiscontinueCausedByTreatmentChange != null;
    }

    /**
     * False when the row has no FMK order.
     */
    public boolean isPrivate() {
        return fmkMedicationOrder != null && fmkMedicationOrder.isPrivate();
    }

    public LabelWidgetViewModel getFmkTypeModel() {
        return fmkTypeModel;
    }

    public LabelWidgetViewModel getFmkWarningModel() {
        return fmkWarningLabel;
    }

    /**
     * Display models for one local order in the row. The constructor fills them once; the models
     * are never refreshed afterwards.
     */
    public static final class FMKMedicationOrdersItemViewModelLocalMedicationOrder {
        private final DateLabelWidgetViewModel localStartDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

        private final DateLabelWidgetViewModel localEndDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

        private final LabelWidgetViewModel localFormModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localIngredientModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localDrugModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localStrengthModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localRouteModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localDoseLabelModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localTypeModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localWarningLabel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());

        private final LabelWidgetViewModel localDoseModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localDosageWarningLabel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());

        private final LabelWidgetViewModel localControlDatesLabel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localIndicationLabelModel = new LabelWidgetViewModel();

        private final LabelWidgetViewModel localIndicationModel = new LabelWidgetViewModel();

        /**
         * Created gone. It becomes visible only when the local order has a next pause.
         */
        private final LabelWidgetViewModel localPauseViewModel =
                        new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

        private final LabelWidgetViewModel localDiscontinuedViewModel =
                        new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

        private final MedicationOrder medicationOrder;

        /**
         * True for orders passed to the outer constructor as mapped local orders, and false for
         * orders shown only because a treatment change discontinues them.
         */
        private final boolean treatmentIsNotChanged;

        /**
         * Used only for its VKA configuration, which the AK treatment check and the AK dosage text
         * need.
         */
        private final FMKMedicationOrdersViewModel parentViewModel;

        private final ControlDatesWidgetViewModel controlDatesWidgetViewModel;

        public FMKMedicationOrdersItemViewModelLocalMedicationOrder(FMKMedicationOrdersViewModel parentViewModel,
                MedicationOrder medicationOrder, MedicationOrderValueSetHelper medicationOrderValueSetHelper, ResourceManager resourceManager,
                MedicationDosageUtil medicationDosageUtil, boolean treatmentIsNotChanged) {
            this.medicationOrder = medicationOrder;
            this.treatmentIsNotChanged = treatmentIsNotChanged;
            this.parentViewModel = parentViewModel;

            // Set before the value, so a maximum end date is shown as empty rather than as a date.
            this.localEndDateModel.showMaxDateAsEmpty();
            this.controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager, new VisibilityAndEnablementViewModel());

            setLocalMedicationOrderValues(medicationOrder, medicationOrderValueSetHelper, resourceManager, medicationDosageUtil);
        }

        /**
         * Every argument is null. setLocalMedicationOrderValues does nothing for a null order, so
         * all labels keep their defaults.
         */
        public static FMKMedicationOrdersItemViewModelLocalMedicationOrder createEmpty() {
            return new FMKMedicationOrdersItemViewModelLocalMedicationOrder(null, null, null, null, null, false);
        }

        /**
         * Fills every local label from the order. With a null order it returns without changes.
         */
        private void setLocalMedicationOrderValues(MedicationOrder localMedicationOrder,
                MedicationOrderValueSetHelper medicationOrderValueSetHelper, ResourceManager resourceManager,
                MedicationDosageUtil medicationDosageUtil) {
            if (localMedicationOrder != null) {
                Date now = new Date();
                localStartDateModel.setValue(localMedicationOrder.getStartDate());
                localEndDateModel.setValue(localMedicationOrder.getDateEnded());
                // Form and route are shown through value set presentations; route uses its short
                // form only.
                localFormModel.setValue(medicationOrderValueSetHelper.getPresentation(localMedicationOrder.getMedicationModel().getForm(), false));
                localIngredientModel.setValue(localMedicationOrder.getMedicationModel().getIngredient());
                localDrugModel.setValue(localMedicationOrder.getMedicationModel().getDrug());
                localStrengthModel.setValue(localMedicationOrder.getMedicationModel().getStrengthQuantity().getDisplayText());
                localRouteModel.setValue(medicationOrderValueSetHelper.getPresentationShortFormOnly(localMedicationOrder.getRoute()));

                localDoseLabelModel.setValue(resourceManager.getResource("medication_order_table_dosage"));
                // Any order that is not scheduled gets the as-needed type label.
                localTypeModel.setValue(resourceManager.getResource(localMedicationOrder.isScheduled()
                                ? "dosage_type_fixed"
                                : "dosage_type_as_needed"));

                // AK orders: a future order with a future dosage instruction shows the future
                // warning. Otherwise an order with no current instruction shows the past warning.
                // Otherwise the warning label stays gone.
                if (medicationDosageUtil.isAKTreatment(localMedicationOrder, this.parentViewModel.getVkaConfiguration())) {
                    if (localMedicationOrder.isFuture() && localMedicationOrder.hasFutureDosageInstruction(now)) {
                        localWarningLabel.setValueAndChangeVisibility(resourceManager
                                        .getResource("medication_integration_order_no_active_dosage_future"));
                    } else if (localMedicationOrder.getCurrentDosageInstruction(now) == null) {
                        localWarningLabel.setValueAndChangeVisibility(resourceManager
                                        .getResource("medication_integration_order_no_active_dosage_past"));
                    }
                    localDoseModel.setValue(medicationDosageUtil.getTextForAkDosageInstructionsForApp(localMedicationOrder,
                                    this.parentViewModel.getVkaConfiguration(), now));

                    // Only AK orders get a dosage warning; for other orders this label stays gone.
                    String warning = medicationDosageUtil.getDosageWarningForApp(localMedicationOrder, now);
                    localDosageWarningLabel.setValueAndChangeVisibility(warning);
                } else {
                    // Non-AK orders take both the warning and the dose text from one pair that
                    // also considers future instructions.
                    Pair<String, String> warningAndDosage = medicationDosageUtil.getTextForCurrentDosageInstructionIncludingFuture(
                                    localMedicationOrder);
                    localWarningLabel.setValueAndChangeVisibility(warningAndDosage.getLeft());
                    localDoseModel.setValue(warningAndDosage.getRight());
                }
                localIndicationLabelModel.setValue(resourceManager.getResource("medication_order_table_indication"));
                localIndicationModel.setValue(StringUtils.capitalize(localMedicationOrder.getReason()));

                // The pause label uses the next pause period and stays hidden when there is none.
                Period nextPause = MedicationPauseUtil.getNextPause(localMedicationOrder);
                localPauseViewModel.setValue(MedicationPauseUtil.getShortPauseInfo(resourceManager, nextPause));
                localPauseViewModel.setGone(nextPause == null);

                localDiscontinuedViewModel.setValue(MedicationDosageUtil.getTextForDiscontinuedOnMedicationCards(resourceManager,
                                localMedicationOrder.getDateEnded()));
                localDiscontinuedViewModel.setGone(!localMedicationOrder.isDiscontinued());

                // Control dates are marked active according to the local order's own isActive.
                controlDatesWidgetViewModel.initialize(localMedicationOrder.getControlDates(), false, false,
                                localMedicationOrder.isActive());
                localControlDatesLabel.setValue(resourceManager.getResource("medication_order_table_ctrl_dates"));
            }
        }

        public DateLabelWidgetViewModel getLocalStartDateModel() {
            return localStartDateModel;
        }

        public DateLabelWidgetViewModel getLocalEndDateModel() {
            return localEndDateModel;
        }

        public LabelWidgetViewModel getLocalControlDatesLabel() {
            return localControlDatesLabel;
        }

        public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
            return controlDatesWidgetViewModel;
        }

        public LabelWidgetViewModel getLocalFormModel() {
            return localFormModel;
        }

        public LabelWidgetViewModel getLocalIngredientModel() {
            return localIngredientModel;
        }

        public LabelWidgetViewModel getLocalDrugModel() {
            return localDrugModel;
        }

        public LabelWidgetViewModel getLocalStrengthModel() {
            return localStrengthModel;
        }

        public LabelWidgetViewModel getLocalRouteModel() {
            return localRouteModel;
        }

        public LabelWidgetViewModel getLocalDoseModel() {
            return localDoseModel;
        }

        public LabelWidgetViewModel getTypeModel() {
            return localTypeModel;
        }

        public LabelWidgetViewModel getWarningModel() {
            return localWarningLabel;
        }

        public LabelWidgetViewModel getLocalDosageWarningLabel() {
            return localDosageWarningLabel;
        }

        public LabelWidgetViewModel getLocalDoseLabelModel() {
            return localDoseLabelModel;
        }

        public LabelWidgetViewModel getLocalIndicationLabelModel() {
            return localIndicationLabelModel;
        }

        public LabelWidgetViewModel getLocalIndicationModel() {
            return localIndicationModel;
        }

        public IdDt getId() {
            return medicationOrder.getId();
        }

        public MedicationOrder getMedicationOrder() {
            return medicationOrder;
        }

        public LabelWidgetViewModel getLocalPauseViewModel() {
            return localPauseViewModel;
        }

        public LabelWidgetViewModel getLocalDiscontinuedViewModel() {
            return localDiscontinuedViewModel;
        }
    }

    /**
     * Sorts scheduled orders before as-needed ones. All other pairs compare equal, so with a
     * stable sort they keep their input order.
     */
    private static class FMKMedicationOrdersItemViewModelLocalMedicationOrderComparator
                    implements Comparator<FMKMedicationOrdersItemViewModelLocalMedicationOrder> {

        @Override
        public int compare(FMKMedicationOrdersItemViewModelLocalMedicationOrder p1, FMKMedicationOrdersItemViewModelLocalMedicationOrder p2) {

            if (p1.getMedicationOrder().isScheduled() && p2.getMedicationOrder().isAsNeeded()) {
                return -1;
            }
            if (p1.getMedicationOrder().isAsNeeded() && p2.getMedicationOrder().isScheduled()) {
                return 1;
            }
            return 0;
        }

    }

    /**
     * Expects exactly one wrapper. It opens that order read-only and returns to the FMK overview
     * afterwards.
     */
    private void showLocalOrder() {
        // in case of a local order there can only be 1 order
        FMKMedicationOrdersItemViewModelLocalMedicationOrder order = Iterables.getOnlyElement(medicationOrders);

        ReadOnlyNavigationParameter nav = new ReadOnlyNavigationParameter(order.getId(), NavigationNameValue.FMK_MEDICATION_ORDERS);
        navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, nav);
    }

    /**
     * Splits the wrappers into one as-needed and one scheduled order, either of which may stay
     * null. If two orders of the same kind exist, the later one wins. The UNCHANGED path runs the
     * duplicate check first, so at most one of each is expected here. An order of neither kind
     * throws.
     */
    private void showUnchangedOrder() {
        MedicationOrder asNeeded = null;
        MedicationOrder scheduled = null;
        // This can be either 2 orders, one asneeded, one scheduled
        // OR it is one order, in that case this one can be asneeded OR scheduled
        for (FMKMedicationOrdersItemViewModelLocalMedicationOrder medicationOrder : medicationOrders) {
            if (medicationOrder.getMedicationOrder().isAsNeeded()) {
                asNeeded = medicationOrder.getMedicationOrder();
            } else if (medicationOrder.getMedicationOrder().isScheduled()) {
                scheduled = medicationOrder.getMedicationOrder();
            } else {
                throw new IllegalArgumentException("Medication order is neither asneeded or scheduled : " + medicationOrder.getId());
            }
        }

        showFMKOrderTogetherWitlLocalOrders(asNeeded, scheduled);
    }

    /**
     * Parameters can be null
     */
    private void showFMKOrderTogetherWitlLocalOrders(MedicationOrder asNeeded, MedicationOrder scheduled) {
        FMKMedicationOrder fmkMedOrder = getFmkMedicationOrder();
        FMKConvertedMedicationOrder payload = new FMKConvertedMedicationOrder(asNeeded, scheduled, fmkMedOrder, Collections.emptySet(),
                        Collections.emptyList(), Collections.emptyList(), Collections.emptyList());

        MedicationOrderPrefillNavigationParameter nav = new MedicationOrderPrefillNavigationParameter(payload, fmkMedOrder);
        navigationService.navigateTo(NavigationNameValue.FMK_MEDICATION_ORDERS_TRANSFER, nav);
    }

    /**
     * Opens the local order for editing so the user can complete missing data, returning to the
     * FMK overview.
     */
    private void editLocalInvalidOrder(MedicationOrder medicationOrder) {
        EditNavigationParameter parameter = new EditNavigationParameter(medicationOrder.getId(), NavigationNameValue.FMK_MEDICATION_ORDERS);
        navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, parameter);
    }

    /**
     * Lets the user pick an end time and then discontinues the mapped local orders against the FMK
     * order. Duplicate and invalid orders are handled first and stop the flow.
     * TREATMENT_CHANGED_DISCONTINUED is rejected because that state goes through retransfer
     * instead.
     */
    private void discontinueOrder() {
        if (invalidDataHandled()) {
            return;
        }
        if (state == FMKIntegrationState.TREATMENT_CHANGED_DISCONTINUED) {
            throw new IllegalArgumentException("Don't call this method");
        }

        // use the private variant of the dialog if any of the local orders is private
        boolean isAnyMedicationOrderPrivate = false;
        // Only mapped orders (includeAll false) are checked for privacy and passed to the
        // converter. The list is final because the background task captures it.
        final List<MedicationOrder> medicationOrdersAsList = getMedicationOrdersUnwrapped(false);
        for (MedicationOrder medicationOrder : medicationOrdersAsList) {
            if (medicationOrder.isPrivate()) {
                isAnyMedicationOrderPrivate = true;
            }
        }

        // The private variants of the title and message are used when any mapped local order is
        // private.
        dialogService.showDateAndTimePickerWithConfirmation(
                        isAnyMedicationOrderPrivate ? "medication_integration_order_discontinued_private_title" : "medication_integration_order_discontinued_title",
                        isAnyMedicationOrderPrivate ? "medication_integration_order_discontinued_private_message" : "medication_integration_order_discontinued_message",
                        "medication_integration_order_discontinued_ok", "cancel_meaning_do_nothing", new ConfirmActionWithValue<Date>() {

                            @Override
                            public void execute(Date value) {
                                // discontinue orders
                                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<FMKConvertedMedicationOrder>(
                                                dialogService.busyLock()) {
                                    private PerfToken perfToken;

                                    @Override
                                    public FMKConvertedMedicationOrder runBackground() throws ServiceException {
                                        // Converts using the picked date, the current and existing
                                        // FMK orders, and the mapped local orders.
                                        FMKConvertedMedicationOrder discontinuedOrder = fmkMedicationOrderConverter.discontinueMedicationOrder(
                                                        value,
                                                        getFmkMedicationOrder(),
                                                        existingFmkMedicationOrder, medicationOrdersAsList);

                                        // Measurement starts only when saving. If the conversion
                                        // is not correct, perfToken stays null and both end
                                        // methods skip it.
                                        if (discontinuedOrder.isConvertedCorrect()) {
                                            perfToken = beginPerfMeasurement(CuraPerfKey.TRANSFER_FMK_MEDICATION_ORDER_DISCONTINUE);
                                            medicationOrderService.saveConvertedMedicationOrder(discontinuedOrder);
                                        }
                                        return discontinuedOrder;
                                    }

                                    @Override
                                    public void onSuccess(FMKConvertedMedicationOrder param) {
                                        endPerfMeasurament(perfToken);
                                        // A correct conversion notifies listeners; an incorrect
                                        // one opens the transfer view.
                                        onSuccessConversion(param);
                                    }

                                    @Override
                                    public boolean onFailure(ServiceException failure) {
                                        endPerfMeasuramentFailure(perfToken);
                                        // Ends the measurement without marking success, then
                                        // leaves the rest of failure handling to the base task.
                                        return super.onFailure(failure);
                                    }
                                });
                            }
                        });
    }

    /**
     * Returns true when a dialog has taken over and the caller must stop. Duplicates are checked
     * before validity, so at most one of the two dialogs is shown per click.
     */
    private boolean invalidDataHandled() {
        // Step 1 : duplicate orders
        if (duplicateLocalMedicationOrdersHandled()) {
            return true;
        }

        // Step 2 : invalid orders for state
        if (invalidLocalMedicationOrdersHandled()) {
            return true;
        }
        return false;
    }

    /**
     * A private FMK order needs the user's confirmation before transfer; other orders transfer at
     * once.
     */
    private void transferNewMedicationOrderFromFMKToCura() {
        if (isPrivate()) {
            dialogService.showConfirmation("medication_integration_order_transfer_private_message",
                            "medication_integration_order_transfer_private_title",
                            "medication_integration_order_transfer_private_ok", "cancel_meaning_do_nothing", new PositiveAction() {

                                @Override
                                public void execute() {
                                    transferNewMedicationOrderFromFMKToCuraNoConfirmation();
                                }
                            });
        } else {
            transferNewMedicationOrderFromFMKToCuraNoConfirmation();
        }
    }

    /**
     * Runs in the background: it reads the medicine configuration, converts the FMK order for the
     * current citizen, and attaches the orders to discontinue. It saves only when the conversion
     * is correct.
     */
    private void transferNewMedicationOrderFromFMKToCuraNoConfirmation() {
        this.asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<FMKConvertedMedicationOrder>(this.dialogService.busyLock()) {
            PerfToken perfToken;

            @Override
            public FMKConvertedMedicationOrder runBackground() throws ServiceException {
                MedicineConfiguration configuration = featureConfigurationService.getFeatureConfiguration().getMedicineConfiguration();
                FMKConvertedMedicationOrder newConvertedOrder = fmkMedicationOrderConverter.convertMedicationOrder(
                                citizenContext.getCurrentCitizenReference(), fmkMedicationOrder, parentViewModel.getVkaConfiguration(), configuration);
                // also discontinue the local orders affected by a treatment change
                addStuffToDiscontinue(newConvertedOrder);
                if (newConvertedOrder.isConvertedCorrect()) {
                    perfToken = beginPerfMeasurement(CuraPerfKey.TRANSFER_FMK_MEDICATION_ORDER_NEW);
                    medicationOrderService.saveConvertedMedicationOrder(newConvertedOrder);
                }

                return newConvertedOrder;
            }

            @Override
            public void onSuccess(FMKConvertedMedicationOrder convertedOrder) {
                endPerfMeasurament(perfToken);
                onSuccessConversion(convertedOrder);
            }
        });
    }

    /**
     * Checks duplicates and invalid data first. For TREATMENT_CHANGED_DISCONTINUED it asks the
     * user to confirm the listed discontinuations, and the confirm action starts the conversion.
     * Every other state converts at once.
     */
    private void retransferMedicationOrderFromFMKToCura() {
        if (invalidDataHandled()) {
            return;
        }

        // STEP 3 – Check if the state is correct
        if (state == FMKIntegrationState.TREATMENT_CHANGED_DISCONTINUED) {
            // give information to the user that the medicationOrder(s) will be discontinued
            String textToPutInMessage = ordersToDiscontinueCausedByTreatmentChange.getValue();
            // The message is the resolved resource text, a blank line, and the text from the pair.
            dialogService.showConfirmationWithResolvedMessage(
                            resourceManager.getResource("medication_integration_transfer_treatment_change_message") + "\n\n"
                                            + textToPutInMessage, "medication_integration_transfer_treatment_change_title",
                            "understood", "cancel_meaning_do_nothing", getConvertTreatmentChangedAction());
            return;
        }

        // Proceed to conversion
        retransferMedicationOrderFromFMKToCuraInternal();
    }

    /**
     * Builds a fresh MedicationDosageUtil on each call and tests the FMK order against the
     * parent's VKA configuration.
     */
    public boolean checkIfAkTreament() {
        return new MedicationDosageUtil(resourceManager).isAKTreatment(fmkMedicationOrder, this.parentViewModel.getVkaConfiguration());
    }

    /**
     * Checks every wrapper, including orders to discontinue. If any order cannot be saved, an
     * information dialog is shown whose OK button opens that order for editing, and the method
     * returns true.
     */
    private boolean invalidLocalMedicationOrdersHandled() {
        List<MedicationOrder> medicationOrdersAsList = getMedicationOrdersUnwrapped(true);

        if (areAllOrdersValid(medicationOrdersAsList)) {
            return false;
        }
        dialogService.showInformationWithResources("medication_integration_transfer_missing_information_message",
                        "medication_integration_transfer_missing_information_title", "ok_button",
                        new HandleMissingDataInLocalMedicationOrder());
        return true;
    }

    /**
     * An empty list counts as valid.
     */
    private boolean areAllOrdersValid(List<MedicationOrder> medicationOrdersAsList) {
        for (MedicationOrder medicationOrder : medicationOrdersAsList) {
            if (!medicationOrder.isValidForSave()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens one invalid order for editing. When both kinds are invalid, the scheduled order is
     * opened first; among several of one kind, the last in list order wins. Example: an invalid
     * as-needed order and an invalid scheduled order lead to editing the scheduled one.
     */
    private class HandleMissingDataInLocalMedicationOrder implements PositiveAction {

        @Override
        public void execute() {
            // edit the invalid scheduled order first, otherwise the invalid asneeded order
            MedicationOrder asNeeded = null;
            MedicationOrder scheduled = null;
            for (MedicationOrder medicationOrder : getMedicationOrdersUnwrapped(true)) {
                if (medicationOrder.isValidForSave()) {
                    continue;
                }

                if (medicationOrder.isAsNeeded()) {
                    asNeeded = medicationOrder;
                } else if (medicationOrder.isScheduled()) {
                    scheduled = medicationOrder;
                } else {
                    // Throws for an invalid order that is neither as-needed nor scheduled.
                    throw new IllegalArgumentException("Medication order is neither asneeded or scheduled : " + medicationOrder.getId());
                }
            }

            if (scheduled != null) {
                editLocalInvalidOrder(scheduled);
            } else if (asNeeded != null) {
                editLocalInvalidOrder(asNeeded);
            }
        }

    }

    /**
     * Counts as-needed and scheduled orders over all wrappers; orders of neither kind are not
     * counted. When either count exceeds one, a dialog asks the user to pick an order to
     * discontinue, and the method returns true. Example: two as-needed orders and one scheduled
     * order give counts 2 and 1, so the dialog is shown.
     */
    private boolean duplicateLocalMedicationOrdersHandled() {
        List<MedicationOrder> medicationOrdersAsList = getMedicationOrdersUnwrapped(true);

        // with more than one asneeded or more than one scheduled local order, the user must select one to discontinue

        int count_asneeded = 0;
        int count_scheduled = 0;
        for (MedicationOrder localMedicationOrder : medicationOrdersAsList) {
            if (localMedicationOrder.isAsNeeded()) {
                count_asneeded++;
            } else if (localMedicationOrder.isScheduled()) {
                count_scheduled++;
            }
        }

        if (count_asneeded <= 1 && count_scheduled <= 1) {
            return false;
        }

        // Keyed by the display text, in insertion order. The running order number keeps the keys
        // distinct even when two orders would otherwise produce the same text.
        LinkedHashMap<String, MedicationOrder> duplicateMedicationOrders = new LinkedHashMap<>();
        int orderNumber = 1;
        for (MedicationOrder medicationOrder : medicationOrdersAsList) {
            final Date dateEnded = medicationOrder.getDateEndedNull();
            // An order with no end date shows an empty end in the period text.
            final String dateEndedString = (dateEnded == null) ? "" : DateUtil.DATE_AND_TIME.format(dateEnded);
            final Object[] dateParams = {DateUtil.DATE_AND_TIME.format(medicationOrder.getStartDate()), dateEndedString};
            // Each option is built from its number, "drug(ingredient)", the from-to period and the
            // current dosage text.
            String description = resourceManager.getResource("medication_integration_transfer_dual_local_error_discontinue",
                            orderNumber,
                            medicationOrder.getMedicationModel().getDrug() + "(" + medicationOrder.getMedicationModel().getIngredient() + ")",
                            resourceManager.getResource("medication_period_from_to", dateParams),
                            new MedicationDosageUtil(resourceManager).getTextForCurrentDosageInstruction(medicationOrder));
            duplicateMedicationOrders.put(description, medicationOrder);
            orderNumber++;
        }
        // The user's choice, or null, goes to
        // DiscontinueDuplicateTypeLocalMedicationOrderAndDisconnectFromFMK.
        dialogService.showOptionsListWithConfirmation(duplicateMedicationOrders, "medication_integration_transfer_dual_local_error",
                        "medication_integration_transfer_dual_local_error_select",
                        new DiscontinueDuplicateTypeLocalMedicationOrderAndDisconnectFromFMK());
        return true;
    }

    /**
     * After the user confirms a treatment change: if no mapped local orders remain apart from
     * those to discontinue, the order is transferred as new (still asking first if private);
     * otherwise it is retransferred. Both paths attach the orders to discontinue.
     */
    private PositiveAction getConvertTreatmentChangedAction() {
        return new PositiveAction() {

            @Override
            public void execute() {
                if (getMedicationOrdersUnwrapped(false).isEmpty()) {
                    transferNewMedicationOrderFromFMKToCura();
                } else {
                    retransferMedicationOrderFromFMKToCuraInternal();
                }
            }

        };
    }

    /**
     * Converts the changed FMK order against the existing one and the mapped local orders, in the
     * background, using the current citizen and configuration. It saves only when the conversion
     * is correct.
     */
    private void retransferMedicationOrderFromFMKToCuraInternal() {
        this.asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<FMKConvertedMedicationOrder>(
                        dialogService.busyLock()) {
            PerfToken perfToken;

            @Override
            public FMKConvertedMedicationOrder runBackground() throws ServiceException {
                FMKConvertedMedicationOrder convertedOrder = fmkMedicationOrderConverter
                                .convertChangedMedicationOrder(
                                                citizenContext.getCurrentCitizenReference(),
                                                fmkMedicationOrder,
                                                existingFmkMedicationOrder, getMedicationOrdersUnwrapped(false),
                                                parentViewModel.getVkaConfiguration(),
                                                featureConfigurationService.getFeatureConfiguration().getMedicineConfiguration());

                // also discontinue the local orders affected by a treatment change
                addStuffToDiscontinue(convertedOrder);
                if (convertedOrder.isConvertedCorrect()) {
                    perfToken = beginPerfMeasurement(CuraPerfKey.TRANSFER_FMK_MEDICATION_ORDER_OLD);
                    medicationOrderService.saveConvertedMedicationOrder(convertedOrder);
                }

                return convertedOrder;
            }

            @Override
            public void onSuccess(FMKConvertedMedicationOrder convertedOrder) {
                endPerfMeasurament(perfToken);
                onSuccessConversion(convertedOrder);
            }
        });
    }

    /**
     * Discontinues each order to discontinue and removes its FMK reference in place. It then adds
     * the order's resource wrapper to the converted object, so the same save call stores it.
     */
    private void addStuffToDiscontinue(FMKConvertedMedicationOrder mutableConvertedObject) {
        for (MedicationOrder medicationOrder : getMedicationOrdersToDiscontinue()) {
            MedicationActionHandler.discontinueLocalOrderAndRemoveFMKReference(medicationOrder);
            mutableConvertedObject.addOrdersToDisconnectFromFMK(medicationOrder.getResourceWrapper());
        }
    }

    /**
     * Returns an empty list when no treatment-change pair was given.
     */
    private List<MedicationOrder> getMedicationOrdersToDiscontinue() {
        if (this.ordersToDiscontinueCausedByTreatmentChange != null) {
            return this.ordersToDiscontinueCausedByTreatmentChange.getKey();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Handles the user's choice in the duplicates dialog; a null choice does nothing. The chosen
     * order is deep-copied with SerializationUtils.clone so the row's own object is left
     * unchanged. The copy is discontinued and unlinked from FMK, then saved only if it is valid.
     */
    private class DiscontinueDuplicateTypeLocalMedicationOrderAndDisconnectFromFMK implements ConfirmActionWithValue<MedicationOrder> {

        @Override
        public void execute(final MedicationOrder selectedOrder) {

            if (selectedOrder != null) {
                // Save the selected order without the FMK link and discontinue it.
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<MedicationOrder>(dialogService.busyLock()) {

                    @Override
                    public MedicationOrder runBackground() throws ServiceException {
                        MedicationOrder clonedOrder = SerializationUtils.clone(selectedOrder);
                        MedicationActionHandler.discontinueLocalOrderAndRemoveFMKReference(clonedOrder);
                        if (clonedOrder.isValidForSave()) {
                            medicationOrderService.saveMedicationOrder(clonedOrder);
                        }
                        return clonedOrder;
                    }

                    @Override
                    public void onSuccess(final MedicationOrder discontinuedOrder) {

                        // An invalid copy is opened for editing instead of being saved. A saved
                        // copy triggers MedicationOrdersChangedEvent so the overview reloads.
                        if (!discontinuedOrder.isValidForSave()) {
                            // handle the case that OTHER problems must be fixed
                            editLocalInvalidOrder(discontinuedOrder);
                        } else {
                            curaBus.notifyChanged(new MedicationOrdersChangedEvent());
                        }
                    }
                });
            }
        }
    }

    /**
     * Shared end of the conversion flows. A correct conversion was already saved, so listeners are
     * told the orders changed. Otherwise the user completes the converted order in the transfer
     * view.
     */
    private void onSuccessConversion(FMKConvertedMedicationOrder convertedOrder) {
        // convertedOrder contains no actual errors
        if (convertedOrder.isConvertedCorrect()) {
            // Inform the overview page that medication orders have changed
            curaBus.notifyChanged(new MedicationOrdersChangedEvent());
        } else {
            // let the user complete the converted order in the transfer view

            MedicationOrderPrefillNavigationParameter payload = new MedicationOrderPrefillNavigationParameter(convertedOrder,
                            getFmkMedicationOrder());
            navigationService.navigateTo(NavigationNameValue.FMK_MEDICATION_ORDERS_TRANSFER, payload);
        }
    }

    /**
     * Starts a measurement for the given key with audit logging turned on.
     */
    private PerfToken beginPerfMeasurement(PerfKey perfkey) {
        CuraPerformanceLogger.PerfTokenBuilder perfTokenBuilder = new CuraPerformanceLogger.PerfTokenBuilder(perfkey).auditLog(true);
        return this.curaPerformanceLogger.beginPerfMeasurement(perfTokenBuilder);
    }

    /**
     * Marks success before ending. A null token means nothing was started and nothing is logged.
     */
    private void endPerfMeasurament(PerfToken perfToken) {
        if (perfToken != null) {
            perfToken.setSuccess();
            this.curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Ends the measurement without marking success, so it is recorded as not successful.
     */
    private void endPerfMeasuramentFailure(PerfToken perfToken) {
        if (perfToken != null) {
            this.curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    public Boolean getIsAkTreatment() {
        return isAkTreatment;
    }

    public LabelWidgetViewModel getAkDosageModel() {
        return akDosageModel;
    }

}
