/*
 * Shows one medication order as a set of label widgets plus a list of dosage-instruction view
 * models, for a transfer details screen. setModelContent stores the order, its isPNStuff flag and
 * its conversion problems as the state model, then copies each field into its label. stateChanged
 * runs the same fill from a state handed in by the base class. wrapDosageInstructions and
 * showFMKDetails read that model, so a model must be set before either runs.
 */
package com.privivio.cura.client.component.medication.fmktransfer;

import com.privivio.cura.client.core.domain.medication.FMKConversionProblemType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds one label widget per displayed order field. The order itself lives in the base class
 * model, typed as FMKTransferDetailsState, rather than in a field here.
 */
public class FMKMedicationOrderTransferViewModel
        extends StateAwareViewModel<FMKMedicationOrderTransferViewModel.FMKTransferDetailsState> {
    private final LabelWidgetViewModel drugViewModel;
    private final LabelWidgetViewModel ingredientViewModel;
    private final LabelWidgetViewModel formViewModel;
    private final LabelWidgetViewModel routeViewModel;
    private final LabelWidgetViewModel unitViewModel;
    private final LabelWidgetViewModel strengthViewModel;
    private final LabelWidgetViewModel indicationViewModel;
    private final LabelWidgetViewModel atcViewModel;
    private final LabelWidgetViewModel dosageTypeViewModel;
    private final LabelWidgetViewModel pauseInfoViewModel;
    private final LabelWidgetViewModel conversionProblemsViewModel;
    private final LabelWidgetViewModel treatmentPeriodViewModel;
    private final LabelWidgetViewModel withdrawnViewModel;
    private final LabelWidgetViewModel prescribingDoctorViewModel;
    private final ObservableArrayList<FMKDosageInstructionViewModel> dosageInstructionViewModels;

    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final IntMedicationDosageUtil medicationDosageUtil;

    @Inject
    public FMKMedicationOrderTransferViewModel(DialogService dialogService, ResourceManager resourceManager) {
        this.drugViewModel = new LabelWidgetViewModel();
        this.ingredientViewModel = new LabelWidgetViewModel();
        this.formViewModel = new LabelWidgetViewModel();
        this.routeViewModel = new LabelWidgetViewModel();
        this.unitViewModel = new LabelWidgetViewModel();
        this.strengthViewModel = new LabelWidgetViewModel();
        this.indicationViewModel = new LabelWidgetViewModel();
        this.atcViewModel = new LabelWidgetViewModel();
        this.dosageTypeViewModel = new LabelWidgetViewModel();
        // Pause info, conversion problems and the withdrawn date start hidden (GONE).
        // setModelContent changes their visibility according to the order's data.
        this.pauseInfoViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.conversionProblemsViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.treatmentPeriodViewModel = new LabelWidgetViewModel();
        this.withdrawnViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.dosageInstructionViewModels = new ObservableArrayList<>();
        this.prescribingDoctorViewModel = new LabelWidgetViewModel();
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        // Built from the injected ResourceManager and shared by every
        // FMKDosageInstructionViewModel that wrapDosageInstructions creates.
        medicationDosageUtil = new IntMedicationDosageUtil(resourceManager);
    }

    public LabelWidgetViewModel getDrugViewModel() {
        return drugViewModel;
    }

    public LabelWidgetViewModel getIngredientViewModel() {
        return ingredientViewModel;
    }

    public LabelWidgetViewModel getFormViewModel() {
        return formViewModel;
    }

    public LabelWidgetViewModel getRouteViewModel() {
        return routeViewModel;
    }

    public LabelWidgetViewModel getUnitViewModel() {
        return unitViewModel;
    }

    public LabelWidgetViewModel getStrengthViewModel() {
        return strengthViewModel;
    }

    public LabelWidgetViewModel getIndicationViewModel() {
        return indicationViewModel;
    }

    public LabelWidgetViewModel getAtcViewModel() {
        return atcViewModel;
    }

    public LabelWidgetViewModel getDosageTypeViewModel() {
        return dosageTypeViewModel;
    }

    public LabelWidgetViewModel getPauseInfoViewModel() {
        return pauseInfoViewModel;
    }

    /**
     * Returns the observable side of the list, so a view can bind to it and follow the replaceAll
     * done in setModelContent.
     */
    public ObservableItems<FMKDosageInstructionViewModel> getDosageInstructionList() {
        return dosageInstructionViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getConversionProblemsViewModel() {
        return conversionProblemsViewModel;
    }

    /**
     * Reads isPNStuff and the order from the current model, so setModel must already have run.
     * Instructions that shouldIncludeDosageInstruction rejects are skipped, so the result can be
     * shorter than the input. An empty input gives an empty list.
     */
    private List<FMKDosageInstructionViewModel> wrapDosageInstructions(List<FMKDosageInstruction<?>> dosageInstructions) {
        List<FMKDosageInstructionViewModel> ret = new ArrayList<>(dosageInstructions.size());
        for (FMKDosageInstruction<?> dosageInstruction : dosageInstructions) {
            if (!IntMedicationDosageUtil.shouldIncludeDosageInstruction(dosageInstruction,
                    getModel().isPNStuff)) {
                continue;
            }

            FMKMedicationOrder fmkMedicationOrder = getModel().fmkMedicationOrder;
            ret.add(new FMKDosageInstructionViewModel(fmkMedicationOrder, dosageInstruction, medicationDosageUtil,
                    resourceManager));
        }
        return ret;
    }

    /**
     * Sets the state model first, so wrapDosageInstructions sees the new order, then fills every
     * widget. The order, its getCuraIntMedicationOrder(), its getStrengthQuantity() and
     * conversionProblems are all dereferenced without null checks.
     */
    void setModelContent(FMKMedicationOrder fmkMedicationOrder, boolean isPNStuff,
            Set<FMKConversionProblemType> conversionProblems) {

        setModel(new FMKTransferDetailsState(fmkMedicationOrder, isPNStuff, conversionProblems));
        String treatmentStart;
        // A missing start date is shown as a fixed text instead of being left blank, so the period
        // label gets a value either way.
        if (fmkMedicationOrder.getStartDate() == null) {
            treatmentStart = "Ukendt";
        } else {
            treatmentStart = DateUtil.DATE_ONLY.format(fmkMedicationOrder.getStartDate());
        }
        Date treatmentEnd = fmkMedicationOrder.getCuraIntMedicationOrder().getDateEnded();

        // With no end date only the start is shown. With an end date the label reads start, a
        // spaced dash, then the end date, both in DATE_ONLY format.
        if (treatmentEnd == null) {
            treatmentPeriodViewModel.setValue(treatmentStart);
        } else {
            treatmentPeriodViewModel.setValue(treatmentStart + " - " + DateUtil.DATE_ONLY.format(treatmentEnd));
        }

        Date withdrawn = fmkMedicationOrder.getCuraIntMedicationOrder().getWithdrawn();
        // The withdrawal is shown with both date and time, unlike the period, which uses dates
        // only.
        if (withdrawn != null) {
            this.withdrawnViewModel.setValue(DateUtil.DATE_AND_TIME.format(withdrawn));
        }

        // Visibility follows the date. The label is hidden whenever there is no withdrawal date.
        withdrawnViewModel.setGone(withdrawn == null);
        drugViewModel.setValue(fmkMedicationOrder.getDrug());
        ingredientViewModel.setValue(fmkMedicationOrder.getIngredient());
        formViewModel.setValue(fmkMedicationOrder.getForm());
        routeViewModel.setValue(fmkMedicationOrder.getRoute());
        unitViewModel.setValue(fmkMedicationOrder.getUnit());
        strengthViewModel.setValue(fmkMedicationOrder.getStrengthQuantity().getDisplayText());
        indicationViewModel.setValue(fmkMedicationOrder.getIndication());
        atcViewModel.setValue(fmkMedicationOrder.getATC());
        dosageTypeViewModel
                .setValue(IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager,
                        fmkMedicationOrder.getDosageType()));
        this.pauseInfoViewModel.setValue(fmkMedicationOrder.getPauseInfo(resourceManager));
        // The pause text is set in every case, but the label is shown only when the order is
        // paused or will be paused.
        this.pauseInfoViewModel.setGone(!fmkMedicationOrder.willBeOrIsPaused());
        this.prescribingDoctorViewModel.setValue(fmkMedicationOrder.getPrescribingDoctor());

        // Replaces the whole list in one step, so instructions from a previous order do not
        // remain.
        dosageInstructionViewModels.replaceAll(wrapDosageInstructions(fmkMedicationOrder.getDosageInstructions()));

        // Each problem type is turned into text through its resource key, in the Set's iteration
        // order. An empty set gives an empty joined text.
        List<String> conversionProblemTexts = new ArrayList<>(conversionProblems.size());

        for (FMKConversionProblemType conversionProblemType : conversionProblems) {
            conversionProblemTexts.add(resourceManager.getResource(conversionProblemType.getKey()));
        }

        // Two problems with texts A and B are joined as "A,\nB", that is, a comma and then a line
        // break between entries.
        this.conversionProblemsViewModel.setValueAndChangeVisibility(StringUtils.join(conversionProblemTexts, ",\n"));
    }

    /**
     * Repopulates every widget from the given state by routing it through setModelContent, which
     * also sets that state as the model again.
     */
    @Override
    protected void stateChanged(StateObject<FMKTransferDetailsState, CreateEditReadonlyState> stateObject) {
        setModelContent(stateObject.getModel().fmkMedicationOrder, stateObject.getModel().isPNStuff,
                stateObject.getModel().conversionProblems);
    }

    /**
     * A save request is handled only by moving to READONLY.
     */
    @Override
    protected void onSaveStateRequested() {
        super.setState(CreateEditReadonlyState.READONLY);
    }

    /**
     * getModel() must already hold a state, set by setModelContent or by stateChanged. The dialog
     * shows the order's full HTML details, with a title and button text taken from resources.
     */
    public void showFMKDetails() {
        dialogService.showInformation(getModel().fmkMedicationOrder.getCompleteDetailsHTML(),
                resourceManager.getResource("fmk_medication_order_details_title"),
                resourceManager.getResource("close_imperative"));
    }

    public LabelWidgetViewModel getTreatmentPeriodViewModel() {
        return treatmentPeriodViewModel;
    }

    public LabelWidgetViewModel getWithdrawnViewModel() {
        return withdrawnViewModel;
    }

    public LabelWidgetViewModel getPrescribingDoctorViewModel() {
        return prescribingDoctorViewModel;
    }

    /**
     * Bundles the three inputs of setModelContent as the view model's state. It is Serializable so
     * it can be kept as state. The conversion problem set is stored as the reference it was given.
     */
    public static final class FMKTransferDetailsState implements Serializable {
        private final FMKMedicationOrder fmkMedicationOrder;
        private final boolean isPNStuff;
        private final Set<FMKConversionProblemType> conversionProblems;

        public FMKTransferDetailsState(FMKMedicationOrder fmkMedicationOrder, boolean isPNStuff,
                Set<FMKConversionProblemType> conversionProblems) {
            super();
            this.fmkMedicationOrder = fmkMedicationOrder;
            this.isPNStuff = isPNStuff;
            this.conversionProblems = conversionProblems;
        }
    }

}
