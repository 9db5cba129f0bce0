/*
 * Searchable picker for medication dosage units, built on the shared value-set search model. A
 * release check filters the list: when it fails, the updated dosage unit values are hidden. When a
 * hard-to-get checkbox is supplied, the item's state filters the list as well. Toggling that
 * checkbox calls propertyChange. It rebuilds the list, keeps the current unit only if it still
 * passes the filter, and then replays the user's search text.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.component.medication.UpdatedMedicationOrderDosageUnitValues;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public final class DosageUnitSearchViewModel extends MedicationOrderValueSetViewModel<MedicationOrderDosageUnitValueSet> implements PropertyChangeListener {
    /**
     * This is null when the three-argument constructor is used, and then state filtering is
     * skipped entirely.
     */
    private final CheckBoxValueWidgetViewModel includeHardToGetValues;

    /**
     * Holds the result of the release check for the updated dosage unit values; when it is false,
     * isIncluded drops every value in that updated set.
     */
    private final boolean useUpdatedMedicationOrderDosageUnitValueSetValues;

    public DosageUnitSearchViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, CheckBoxValueWidgetViewModel includeHardToGetValues, ReleaseConfiguration releaseConfiguration) {
        super(MedicationOrderDosageUnitValueSet.class, resourceManager, "medication_order_mandatory_dosage_unit", visibilityAndEnablementViewModel);
        this.includeHardToGetValues = includeHardToGetValues;
        // Listening to the checkbox value lets each toggle re-filter the list through
        // propertyChange.
        this.includeHardToGetValues.getValueViewModel().addPropertyChangeListener(this);
        useUpdatedMedicationOrderDosageUnitValueSetValues = releaseConfiguration.requiredMajorBeforeEnableFeature(UpdatedMedicationOrderDosageUnitValues.enableInMajorVersion);
    }

    public DosageUnitSearchViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, ReleaseConfiguration releaseConfiguration) {
        super(MedicationOrderDosageUnitValueSet.class, resourceManager, visibilityAndEnablementViewModel);
        includeHardToGetValues = null;
        useUpdatedMedicationOrderDosageUnitValueSetValues = releaseConfiguration.requiredMajorBeforeEnableFeature(UpdatedMedicationOrderDosageUnitValues.enableInMajorVersion);
    }

    @Override
    protected ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderDosageUnitValueSet> wrapValue(MedicationOrderDosageUnitValueSet value) {
        Pair<String, String> labels = getResourcePair(value);
        // The left resource label serves as the display text, and both labels are passed in the
        // wrapper's list of texts.
        return new MedicationOrderValueSetWrapper<>(value, labels.getLeft(), Arrays.asList(labels.getLeft(), labels.getRight()));
    }

    @Override
    protected boolean isIncluded(MedicationOrderDosageUnitValueSet dosageUnitValueSet) {
        // Without a checkbox, every state passes; with one, ACTIVE always passes and SEMI_ACTIVE
        // passes only while it is checked. For example, a SEMI_ACTIVE unit stays hidden until the
        // box is ticked. A unit in the updated set is hidden whenever the release flag is false,
        // whatever its state.
        return dosageUnitValueSet != null && (includeHardToGetValues == null || dosageUnitValueSet.getState() == MedicationOrderDosageUnitValueSet.State.ACTIVE || (includeHardToGetValues.isSelected() && dosageUnitValueSet.getState() == MedicationOrderDosageUnitValueSet.State.SEMI_ACTIVE)) && (useUpdatedMedicationOrderDosageUnitValueSetValues || !UpdatedMedicationOrderDosageUnitValues.updatedMedicationOrderDosageUnitValues.contains(dosageUnitValueSet));
    }

    @Override
    public void setInitialValue(MedicationOrderDosageUnitValueSet value) {
        super.setInitialValue(value);
        if (value != null) {
            // Also puts the unit's display text in the search box so the field shows the chosen
            // value.
            getSearchValueWidgetViewModel().setInitialValue(wrapValue(value).getDisplayText());
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The search text and the selection are captured before initializeValues rebuilds the
        // list, so they can be restored afterwards.
        String valueText = getSearchValueWidgetViewModel().getValue();
        ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderDosageUnitValueSet> value = (ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderDosageUnitValueSet>) getValue();
        initializeValues();
        if (value != null && isIncluded(value.getWrappedItem())) {
            // Value still exists in list.
            setInitialValue(value.getWrappedItem());
        } else {
            // Value is not included anymore, or was not included before
            clearValueSilently();
        }
        // Set a throwaway search text so the following update is always seen as a change.
        getSearchValueWidgetViewModel().setValue("ASDFGHJKLQWERTYUIO");

        // A non-blank earlier search is restored and autoSelectValue runs against the refreshed
        // list; a blank one just empties the box.
        if (StringUtils.isNotBlank(valueText)) {
            getSearchValueWidgetViewModel().setValue(valueText);
            autoSelectValue();
        } else {
            getSearchValueWidgetViewModel().setValue("");
        }
    }
}
