/*
 * Search model for strength-unit value-set entries in a medication order; each entry is shown by
 * its second resource string and searched by all of them. Updated units appear only when the
 * release configuration enables them.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.component.medication.UpdatedStrengthUnitValues;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.util.List;

public final class StrengthUnitSearchViewModel extends MedicationOrderValueSetViewModel<MedicationOrderStrengthUnitValueSet> {

    /**
     * Fixed at construction from the release configuration check for UpdatedStrengthUnitValues'
     * major version.
     */
    private final boolean useUpdatedStrengthUnitValues;

    public StrengthUnitSearchViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel valueSetSearchEnablementStateHandler, ReleaseConfiguration conf) {
        super(MedicationOrderStrengthUnitValueSet.class, resourceManager, "medication_order_valid_strength_unit", valueSetSearchEnablementStateHandler);

        this.useUpdatedStrengthUnitValues = conf.requiredMajorBeforeEnableFeature(UpdatedStrengthUnitValues.enableInMajorVersion);
    }

    @Override
    protected ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderStrengthUnitValueSet> wrapValue(MedicationOrderStrengthUnitValueSet strengthUnitValueSet) {
        List<String> resources = getAllResources(strengthUnitValueSet);
        return new MedicationOrderValueSetWrapper<>(strengthUnitValueSet, resources.get(1), resources);
    }

    @Override
    public void setInitialValue(String value, boolean doCursor) {
        super.setInitialValue(value, doCursor);
        if (value != null) {
            this.getSearchValueWidgetViewModel().setInitialValue(value);
        }
        ensureValid();
    }

    @Override
    protected boolean isIncluded(MedicationOrderStrengthUnitValueSet searchItem) {
        return searchItem != null &&
                ( useUpdatedStrengthUnitValues ||
                !UpdatedStrengthUnitValues.updatedValues.contains(searchItem) );
    }
}
