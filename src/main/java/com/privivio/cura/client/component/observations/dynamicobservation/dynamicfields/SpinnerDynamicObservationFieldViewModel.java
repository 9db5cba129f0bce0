/*
 * Presents a coded observation field as a drop-down of value-set codings behind a leading empty
 * entry, each coding optionally paired with a calculation value taken from a mapping list. The
 * constructor builds the items and the validators. setInitialValue must then be called to select
 * the stored coding, reusing a matching list item or appending a new one, and to record it as the
 * original. getValue returns the selected coding for storage, getSelectedItemCalculationValue
 * exposes the selected item's calculation value, and hasModelChange compares the original and
 * selected codes.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.observation.SelectionListItem;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelSpinnerOptionValidation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.SelectedItemCalculationValue;
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDynamicObservationFieldViewModel
        extends DynamicObservationFieldViewModel<ComboboxViewModel<SelectionListItem>> {
    /**
     * Combobox whose first entry is the null "no selection" item; setInitialValue may append one
     * more entry after the value-set items.
     */
    private ComboboxViewModel<SelectionListItem> valueWidgetViewModel;
    private SelectionListItem originalValue;
    /**
     * Supplies the calculation value for the stored selection in setInitialValue; when it is null,
     * the stored item gets no calculation value.
     */
    private SelectedItemCalculationValue initialSelectedItemCalculationValue;

    public SpinnerDynamicObservationFieldViewModel(DynamicObservationFieldDefinition definition,
            ResourceManager resourceManager, VisibilityAndEnablementViewModel viewModel, 
            ValueViewModelChangeListener<SelectionListItem> listener, SelectionListCalculationValue calculationValue, SelectedItemCalculationValue initialSelectedItemCalculationValue) {
        this(definition, resourceManager, viewModel, listener, calculationValue, initialSelectedItemCalculationValue, null);
    }
    
    public SpinnerDynamicObservationFieldViewModel(DynamicObservationFieldDefinition definition,
            ResourceManager resourceManager, VisibilityAndEnablementViewModel viewModel, 
            ValueViewModelChangeListener<SelectionListItem> listener, SelectionListCalculationValue calculationValue, SelectedItemCalculationValue initialSelectedItemCalculationValue,
            AddToLetterChangedCallback addToLetterCallback) {
        super(definition, addToLetterCallback);

        List<Coding> codings = new ArrayList<>(definition.getValueset().getCodings());
        List<SelectionListItem> modelValues = new ArrayList<>();
        for (Coding coding : codings) {
            String calculationValueForCode = null;
            if (calculationValue != null) {
                // Takes the display of the first mapping whose code equals this coding's code, or
                // null when there is no such mapping or no calculation value was given. Example:
                // mappings {A→"2", B→"5"} give coding A the calculation value "2".
                calculationValueForCode = calculationValue.getMappings().stream()
                        .filter(item -> item.getCode().equals(coding.getCode())).findFirst().map(item -> item.getDisplay()).orElse(null);
            }

            modelValues.add(new SelectionListItem(coding, calculationValueForCode));
        }

        // Leading empty entry so that no option needs to be selected
        modelValues.add(0, null);

        this.valueWidgetViewModel = new DynamicObservationSpinnerFieldModelView(modelValues, viewModel);
        this.initialSelectedItemCalculationValue = initialSelectedItemCalculationValue;

        List<ValueViewModelValidator> validators = new ArrayList<>();

        if (!modelValues.isEmpty()) {
            // Checks the chosen item against the offered list, which includes the leading null
            // entry.
            validators.add(new ValueViewModelSpinnerOptionValidation(resourceManager,
                    "dynamic_observation_field_drop_down_invalid", modelValues));
        }

        // Mandatory fields also get a not-null check, reported with the shared "must be filled"
        // message key.
        if (definition.isMandatory()) {
            validators.add(new ValueViewModelMandatoryNotNull(resourceManager,
                    "dynamic_observation_field_x_must_be_filled"));
        }

        if (listener != null) {
            // The optional listener is installed as the combobox callback; when it is null, no
            // callback is set.
            valueWidgetViewModel.setViewModelCallback(listener);
        }
        // All validators are set in one call, with the option check first and the mandatory check
        // second.
        valueWidgetViewModel.setViewModelValidators(validators.toArray(new ValueViewModelValidator[validators.size()]));

    }

    @Override
    public ComboboxViewModel<SelectionListItem> getModel() {
        return valueWidgetViewModel;
    }

    @Override
    public CodeableConceptDt getValue() {
        // Wraps the selected item's coding in a one-coding CodeableConceptDt, or returns null when
        // the empty entry or nothing is selected.
        if (getModel().getSelectedValue() != null) {
            return new CodeableConceptDt().addCoding(getModel().getSelectedValue().getSelectedOption().codingDt);
        } else {
            return null;
        }
    }

    public SelectedItemCalculationValue getSelectedItemCalculationValue() {
        // The result is built up front but returned only when the selected item carries a
        // calculation value; otherwise the method returns null. The mapping pairs the selected
        // code with its calculation value under the field's value-set reference.
        SelectedItemCalculationValue selectedItemCalculationValue = new SelectedItemCalculationValue();
        selectedItemCalculationValue.setValueSetId(getDefinition().getValuesetRef());

        Coding mapping = new Coding<>();
        if (getModel().getSelectedValue() != null && getModel().getSelectedValue().getCalculationValue() != null) {
            mapping.setCode(getModel().getSelectedValue().getSelectedOption().getCode());
            mapping.setDisplay(getModel().getSelectedValue().getCalculationValue());
            selectedItemCalculationValue.setMapping(mapping);
            return selectedItemCalculationValue;
        } else {
            return null;
        }
    }
    /** {@inheritDoc} */
    @Override
    public void setInitialValue(IDatatype initialValue) {
        CodingDt coding = initialValue == null ? null : ((CodeableConceptDt) initialValue).getCodingFirstRep();
        // Rebuilds the stored selection from the first coding and attaches the calculation value
        // given at construction, if there is one.
        originalValue = coding == null ? null
                : new SelectionListItem(new Coding<>(coding),
                        initialSelectedItemCalculationValue == null ? null
                                : initialSelectedItemCalculationValue.getMapping().getDisplay());

        if (originalValue != null) {
            boolean found = false;
            for (SelectionListItem model : getModel().getComboboxValues()) {
                // Skips the leading null entry.
                if (model != null) {
                    // A list item matches when its code and display equal the stored ones and, if
                    // the item has a calculation value, that value equals the stored one too; an
                    // item without a calculation value matches on code and display alone. Example:
                    // stored A/"Alpha"/"3" does not match list item A/"Alpha"/"2".
                    if (model.getSelectedOption().getCode().equals(originalValue.getSelectedOption().getCode())
                            && model.getSelectedOption().getDisplay()
                                    .equals(originalValue.getSelectedOption().getDisplay())) {
                        if (model.getCalculationValue() != null) {
                            if (model.getCalculationValue().equals(originalValue.getCalculationValue())) {
                                // Reusing the list's own instance lets setSelectedValue pick an
                                // existing entry.
                                originalValue = model;
                                found = true;
                                break;
                            }
                        } else {
                            originalValue = model;
                            found = true;
                            break;
                        }
                    }
                }
            }

            if (!found) {
                // With no match, the stored item is appended so that the saved value can still be
                // shown and selected; in the example above the list ends up with two A entries.
                getModel().getComboboxValues().add(originalValue);
            }

            getModel().setSelectedValue(originalValue);
        } else {
            // Nothing is stored, so the selection is cleared.
            getModel().setSelectedValue(null);
        }
    }

    /**{@inheritDoc}*/
    @Override
    public boolean hasModelChange() {
        // Only codes are compared, with null on either side for no selection; a change in
        // calculation value or display alone does not count as a change.
        return UnsavedChangesFinder.hasValueChanged(
                originalValue == null || originalValue.getSelectedOption() == null ? null
                        : originalValue.getSelectedOption().getCode(),
                getModel().getSelectedValue() == null || getModel().getSelectedValue().getSelectedOption() == null ? null
                        : getModel().getSelectedValue().getSelectedOption().getCode());
    }

    /**{@inheritDoc}*/
    @Override
    public ValueViewModel<SelectionListItem> getModelToValidate() {
        return valueWidgetViewModel.getValueViewModel();
    }

    public SelectionListItem getOriginalValue() {
        return originalValue;
    }
    
    private static class DynamicObservationSpinnerFieldModelView extends ComboboxViewModel<SelectionListItem> {

        private DynamicObservationSpinnerFieldModelView(List<SelectionListItem> items, VisibilityAndEnablementViewModel viewModel) {
            super(items, viewModel);
        }

        @Override
        public String translateComboboxValueToDisplayText(SelectionListItem value) {
            // The shown text comes from the item's coding display, not from its calculation value.
            return value.getSelectedOption().getDisplay();
        }

    }

}
