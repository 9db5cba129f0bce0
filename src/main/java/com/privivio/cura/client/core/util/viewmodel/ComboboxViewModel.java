package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.List;

/**
 * ViewModel for {@link android.widget.Spinner} based UI components
 *
 * @param <T> the content type
 */
public abstract class ComboboxViewModel<T> extends ValueWidgetViewModel<ValueViewModel<T>, T> {


    /**
     * The selected value holder has no text form of its own; display text comes from
     * translateComboboxValueToDisplayText on the combobox model.
     */
    private static final class SelectedComboboxValueItem<V> extends ValueViewModel<V> {

        @Override
        public String getDisplayText() {
            throw new UnsupportedOperationException("Use translateComboboxValueToString on ComboboxViewModel");
        }

        @Override
        public void setDisplayText(String value) {
            throw new UnsupportedOperationException("Cannot set string value");
        }
    }


    /**
     * The combobox values
     */
    protected ObservableArrayList<T> comboboxValues = new ObservableArrayList<>();

    /**
     * Constructor without a visibility and enablement model
     */
    public ComboboxViewModel() {
        // The cast picks the single-argument constructor; a bare null would be ambiguous with the
        // List overload.
        this((VisibilityAndEnablementViewModel) null);
    }

    /**
     * Constructor that assigns the given models
     *
     * @param visibilityAndEnablementViewModel the enablement model
     */
    public ComboboxViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new SelectedComboboxValueItem<T>(), visibilityAndEnablementViewModel);
    }

    /**
     * Constructor that takes a list of values and the visibility and enablement view model
     * model
     *
     * @param values the combobox values
     * @param visibilityAndEnablementViewModel the enablement model
     */
    public ComboboxViewModel(List<T> values, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        this(visibilityAndEnablementViewModel);
        setComboboxValues(values);
    }

    /**
     * Constructor that takes a list of values
     *
     * @param values the combobox values
     */
    public ComboboxViewModel(List<T> values) {
        // Unlike the two-argument list constructor, this one replaces the field with a new list
        // instead of calling replaceAll, so observers of the initial list are not the same object.
        super(new SelectedComboboxValueItem<T>());
        comboboxValues = new ObservableArrayList<>(values);
    }

    /**
     * The translation mechanism that will be used for each combox values
     *
     * @param valueToTranslate the value to translate
     * @return the string used by the ui to display this value
     */
    public abstract String translateComboboxValueToDisplayText(T valueToTranslate);

    /**
     * Whether null values has to be translated. The default behavior is to return false
     *
     * @return if null has to be translated
     */
    public boolean translateNullAsValue() {
        return false;
    }

    /**
     * Translates the null value as dropdown. Default translates null to null
     *
     * @return the selectedValue
     */
    public String translateNullAsDropdownValue() {
        return null;
    }

    /**
     * Returns the combobox values
     *
     * @return the combobox values
     */
    public List<T> getComboboxValues() {
        return comboboxValues;
    }

    /**
     * Returns the combobox values observer
     *
     * @return the combobox values observer
     */
    public ObservableItems<T> getComboboxValueObserver() {
        return comboboxValues.getObservableItems();
    }

    /**
     * Assigns the new values to the combobox list
     *
     * @param newComboboxValues the new values
     */
    public void setComboboxValues(List<T> newComboboxValues) {
        // Replaces contents in place so that the observable list instance, and anything observing
        // it, stays the same.
        comboboxValues.replaceAll(newComboboxValues);
    }

    /**
     * Returns the selected value
     *
     * @return the selected
     */
    public T getSelectedValue() {
        return valueViewModel.getValue();
    }

    /**
     * Sets the new value and ensures it is part of the combobox values by adding it if necessary
     *
     * @param newValue the new value
     */
    public void setValueAndAddToComboboxValuesIfNotPresent(T newValue) {
        // Null is selectable without being added to the values list.
        if (newValue == null) {
            valueViewModel.setValue(null);
            return;
        }
        if (comboboxValues.contains(newValue)) {
            valueViewModel.setValue(newValue);
            return;
        }
        // Unknown values are appended to the end of the list before selection, so the selected
        // value is always present in the values.
        getComboboxValues().add(newValue);
        valueViewModel.setValue(newValue);

    }

    /**
     * Sets the selected value and adds it to the values if needed.
     *
     * @param newValue the new value to add
     */
    public void setSelectedValue(T newValue) {
        // Same rules as setValueAndAddToComboboxValuesIfNotPresent: null is selected without
        // adding, and a missing value is appended before it is selected.
        if (newValue == null) {
            valueViewModel.setValue(null);
            return;
        } if (comboboxValues.contains(newValue)) {
            valueViewModel.setValue(newValue);
            return;
        }
        comboboxValues.add(newValue);
        valueViewModel.setValue(newValue);
    }

    /**
     * Whether this model is considered as empty i.e. it has no value
     *
     * @return the opposite of {@link #hasValue()}
     */
    public boolean isEmpty() {
        return !hasValue();
    }
}
