/*
 * Searchable picker for medication drug forms. It hides the updated drug form values unless the
 * release check for them passes, and it shows the chosen form's display text in the search box.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.component.medication.UpdatedDrugFormValues;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

public final class DrugFormSearchViewModel extends MedicationOrderValueSetViewModel<MedicationOrderDrugFormValueSet> {
    /**
     * Holds the result of the release check for the updated drug form values, as the constructor
     * sets it.
     */
    private final boolean useUpdatedStrengthUnitValues;

    public DrugFormSearchViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, ReleaseConfiguration releaseConfiguration) {
        super(MedicationOrderDrugFormValueSet.class, resourceManager, "medication_order_mandatory_drug", visibilityAndEnablementViewModel);
        useUpdatedStrengthUnitValues = releaseConfiguration.requiredMajorBeforeEnableFeature(UpdatedDrugFormValues.enableInMajorVersion);

    }

    @Override
    protected boolean isIncluded(MedicationOrderDrugFormValueSet medicationOrderDrugFormValueSet) {
        // Null is never included; when the flag is false, any value in the updated drug form set
        // is dropped as well.
        return medicationOrderDrugFormValueSet != null && (useUpdatedStrengthUnitValues || !UpdatedDrugFormValues.updatedValues.contains(medicationOrderDrugFormValueSet));
    }

    @Override
    public void setInitialValue(MedicationOrderDrugFormValueSet value) {
        super.setInitialValue(value);
        if (value != null) {
            // The base class records the value first, and then the search box is filled with its
            // display text.
            getSearchValueWidgetViewModel().setInitialValue(wrapValue(value).getDisplayText());
        }
    }
}
