/*
 * Maps one structured medication dispense onto display widget models for form, ingredient, drug,
 * strength, handed-over date, dispense period and package size. The widget models are created once
 * in the constructor and kept. setModel stores the dispense and then rewrites every value in them,
 * so views bound to these instances show the new dispense without being rebound. Nothing is filled
 * until setModel is called, and getEffectuation reads the stored dispense, so it also depends on
 * setModel having run first.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationPackageSizeUtil;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class StructuredMedicationDispenseItemViewModel {

    /**
     * Null until setModel runs; each later call replaces it.
     */
    private StructuredMedicationDispense dispense;
    private final EffectuationPackageSizeUtil packageSizeUtil = new EffectuationPackageSizeUtil();
    private final ResourceManager resourceManager;
    private final LabelWidgetViewModel formModel;
    private final LabelWidgetViewModel ingredientModel;
    private final LabelWidgetViewModel drugModel;
    private final LabelWidgetViewModel strengthModel;
    private final DateLabelWidgetViewModel handedOverDateModel;
    private final DateLabelWidgetViewModel dispenseStartDateModel;
    private final DateLabelWidgetViewModel dispenseEndDateModel;
    private final LabelWidgetViewModel packageSizeModel;

    public StructuredMedicationDispenseItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        this.formModel = new LabelWidgetViewModel();
        this.ingredientModel = new LabelWidgetViewModel();
        this.drugModel = new LabelWidgetViewModel();
        this.strengthModel = new LabelWidgetViewModel();
        // The handed-over date shows only the day, while the dispense start and end show both date
        // and time.
        this.handedOverDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
        this.dispenseStartDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
        this.dispenseEndDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
        this.packageSizeModel = new LabelWidgetViewModel();
    }

    public void setModel(StructuredMedicationDispense dispense) {
        this.dispense = dispense;
        mapModelToViewModel();
    }

    /**
     * Reads the effectuation's medication model for the text fields and the dosage instruction's
     * period for start and end. Each call sets all eight values, so no value from a previously set
     * dispense remains.
     */
    private void mapModelToViewModel() {
        // A helper built for each mapping from the resource manager turns the coded dosage form
        // into display text.
        MedicationOrderValueSetHelper valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        MedicationEffectuation effectuation = dispense.getEffectuation();
        formModel.setValue(valueSetHelper.getPresentation(effectuation.getMedicationModel().getForm(), false));
        ingredientModel.setValue(effectuation.getMedicationModel().getIngredient());
        drugModel.setValue(effectuation.getMedicationModel().getDrug());
        strengthModel.setValue(effectuation.getMedicationModel().getStrengthQuantity().getDisplayText());
        handedOverDateModel.setValue(effectuation.getWhenHandedOver());
        dispenseStartDateModel.setValue(dispense.getDosageInstruction().getPeriod().getStart());
        dispenseEndDateModel.setValue(dispense.getDosageInstruction().getPeriod().getEnd());
        // The package size text is built by the shared util from the whole effectuation, not from
        // the medication model alone.
        packageSizeModel.setValue(packageSizeUtil.formatPackageSize(effectuation));
    }

    public DateLabelWidgetViewModel getHandedOverDateModel() {
        return handedOverDateModel;
    }

    public LabelWidgetViewModel getPackageSizeModel() {
        return packageSizeModel;
    }

    public DateLabelWidgetViewModel getDispenseStartDateModel() {
        return dispenseStartDateModel;
    }

    public DateLabelWidgetViewModel getDispenseEndDateModel() {
        return dispenseEndDateModel;
    }

    public LabelWidgetViewModel getFormModel() {
        return formModel;
    }

    public LabelWidgetViewModel getIngredientModel() {
        return ingredientModel;
    }

    public LabelWidgetViewModel getDrugModel() {
        return drugModel;
    }

    public LabelWidgetViewModel getStrengthModel() {
        return strengthModel;
    }

    /**
     * Reads through to the current dispense, so the result follows the latest setModel call.
     */
    public MedicationEffectuation getEffectuation() {
        return dispense.getEffectuation();
    }
}
