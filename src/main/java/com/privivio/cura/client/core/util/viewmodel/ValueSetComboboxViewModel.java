/*
 * Combobox model for the Coding entries of a value set, marked deprecated. It can put a null empty
 * choice ahead of the codings and shows each coding's display text. Selection matches entries by
 * version, and a coding not yet among the choices is appended before it is selected.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Deprecated(since = "34.8")
public class ValueSetComboboxViewModel<T extends ValueSetDeclaration> extends ComboboxViewModel<Coding<T>> {

    public ValueSetComboboxViewModel() {
    }

    public ValueSetComboboxViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel);
    }

    /**
     * Takes the list as given with no empty choice, unlike setComboboxValuesWithEmptyChoice and
     * setValuesetValues.
     */
    @Override
    public void setComboboxValues(List<Coding<T>> values) {
        super.setComboboxValues(values);
    }

    public void setComboboxValuesWithEmptyChoice(List<Coding<T>> values) {
        super.setComboboxValues(buildValuesList(values));
    }

    public void setValuesetValues(ValueSet<T> values) {
        super.setComboboxValues(buildValuesList(values.getCodings()));
    }

    private List<Coding<T>> buildValuesList(Collection<Coding<T>> codings) {
        List<Coding<T>> list = new ArrayList<>();
        // Always puts exactly one null first, even when the codings already contain null, followed
        // by the codings in their order.
        list.add(null);
        list.addAll(codings);

        return list;
    }

    /**
     * If the combobox contains a value with the same version as newValue, that value is selected. If not, newValue is added to
     * the combobox and selected. If newValue is null or empty, null is selected instead.
     *
     * @param newValue the new value to be selected
     */
    @Override
    public void setSelectedValue(Coding<T> newValue) {
        if (newValue != null) {
            if (!newValue.codingDt.isEmpty()) {
                for (Coding<T> coding : getComboboxValues()) {
                    // The first entry with the same version wins, and that existing instance, not
                    // newValue, becomes the selection.
                    if (coding != null && coding.isSameVersion(newValue)) {
                        super.setSelectedValue(coding);
                        return;
                    }
                }
                // Appends to the list returned by getComboboxValues, so the new coding stays among
                // the choices afterwards.
                getComboboxValues().add(newValue);
                super.setSelectedValue(newValue);
                return;
            }
        }
        super.setSelectedValue(null);
    }

    @Override
    public String translateComboboxValueToDisplayText(Coding<T> value) {
        if (value != null) {
            return value.getDisplay();
        } else
            return "";
    }

    @Override
    public boolean isEmpty() {
        return !hasValue();
    }

}
