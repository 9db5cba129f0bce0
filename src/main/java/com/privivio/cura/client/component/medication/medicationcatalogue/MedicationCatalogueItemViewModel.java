/*
 * Holds the display state of one row in the catalogue result table. After injection, configure is
 * called with a catalogue medication and a selection callback. It maps the medication to a
 * MedicationCatalogueDTO, fills the five text cells, and appends two popup actions that open the
 * drug by its drug ID through ExternalLinksService. Clicking the row's button passes the stored
 * medication back through the callback.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;

import javax.inject.Inject;

public class MedicationCatalogueItemViewModel {

    private final MedicationOrderValueSetHelper valueSetHelper;
    private final ResourceManager resourceManager;
    private final ExternalLinksService externalLinksService;

    private final TextValueWidgetViewModel drugNameViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel ingredientViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel atcViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel strengthViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel formViewModel = new TextValueWidgetViewModel();

    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    /**
     * Built once from a constant true and not changed anywhere in this class.
     */
    private final VisibilityAndEnablementViewModel menuVisibility = VisibilityAndEnablementViewModel.createBasedOnBoolean(true);

    /**
     * The callback is an inner class, so it reads medication and medicationCatalogueSelectedAction
     * when the click happens, not when the button is built. Both fields stay null until configure
     * has run, so configure must come before any click.
     */
    private final ButtonViewModel medicationSelectedButtonViewModel = new ButtonViewModel(new MedicationButtonViewModelCallback());
    private MedicationCatalogueSelectedAction medicationCatalogueSelectedAction;
    private CuraIntCatalogueMedication medication;

    private class MedicationButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            medicationCatalogueSelectedAction.selectMedication(medication);
        }
    }

    @Inject
    public MedicationCatalogueItemViewModel(MedicationOrderValueSetHelper valueSetHelper, ResourceManager resourceManager,
                                            ExternalLinksService externalLinksService) {
        this.valueSetHelper = valueSetHelper;
        this.resourceManager = resourceManager;
        this.externalLinksService = externalLinksService;
    }

    /**
     * Each call overwrites the text cells but appends to the action list, in the order ProMedicin
     * then MinMedicin.
     */
    void configure(CuraIntCatalogueMedication curaIntCatalogueMedication, MedicationCatalogueSelectedAction medicationCatalogueSelectedAction) {
        this.medication = curaIntCatalogueMedication;
        this.medicationCatalogueSelectedAction = medicationCatalogueSelectedAction;
        // The DTO mapping receives the same value-set helper that later turns the form into its
        // presentation text.
        MedicationCatalogueDTO map = MedicationCatalogueDTO.map(curaIntCatalogueMedication, valueSetHelper);
        atcViewModel.setValue(map.drugATC);
        drugNameViewModel.setValue(map.drugName);
        // Form and strength are optional. When either is null, its cell is left untouched rather
        // than set to null.
        if (map.form != null) {
            formViewModel.setValue(valueSetHelper.getPresentation(map.form, false));
        }
        ingredientViewModel.setValue(map.drugIngredient);
        if (map.productStrengthQuantity != null) {
            strengthViewModel.setValue(map.productStrengthQuantity.getDisplayText());
        }
        // Both actions key on the DTO's drugID, not on the raw medication object.
        actions.add(new MedicationCatalogueItemViewModel.ProMedicinAction(map.drugID));
        actions.add(new MedicationCatalogueItemViewModel.MinMedicinAction(map.drugID));
    }

    /**
     * Receives the original CuraIntCatalogueMedication rather than the mapped DTO.
     */
    interface MedicationCatalogueSelectedAction {
        void selectMedication(CuraIntCatalogueMedication medication);
    }

    public CuraIntCatalogueMedication getMedication() {
        return medication;
    }

    public TextValueWidgetViewModel getDrugNameViewModel() {
        return drugNameViewModel;
    }

    public TextValueWidgetViewModel getIngredientViewModel() {
        return ingredientViewModel;
    }

    public TextValueWidgetViewModel getAtcViewModel() {
        return atcViewModel;
    }

    public TextValueWidgetViewModel getStrengthViewModel() {
        return strengthViewModel;
    }

    public TextValueWidgetViewModel getFormViewModel() {
        return formViewModel;
    }

    /**
     * Returns the observable view of the action list, which createRow in
     * MedicationCatalogueTableView binds to the row's menu cell.
     */
    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    public ButtonViewModel getMedicationSelectedButtonViewModel() {
        return medicationSelectedButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getMenuVisibility() {
        return menuVisibility;
    }

    /**
     * Popup entry whose label is looked up under the resource key medication_catalogue_minmedicin.
     * It captures the drug ID at construction, so execute needs no other state.
     */
    private class MinMedicinAction extends DefaultPopupAction {
        private final String drugId;

        MinMedicinAction(String drugId) {
            super(resourceManager.getResource("medication_catalogue_minmedicin"));
            this.drugId = drugId;
        }

        @Override
        public void execute() {
            externalLinksService.navigateToMyMedicin(drugId);
        }
    }

    /**
     * Same shape as MinMedicinAction, but with the label key medication_catalogue_promedicin and
     * the ProMedicin navigation target.
     */
    private class ProMedicinAction extends DefaultPopupAction {
        private final String drugId;

        ProMedicinAction(String drugId) {
            super(resourceManager.getResource("medication_catalogue_promedicin"));
            this.drugId = drugId;
        }

        @Override
        public void execute() {
            externalLinksService.navigateToProMedicin(drugId);
        }
    }
}
