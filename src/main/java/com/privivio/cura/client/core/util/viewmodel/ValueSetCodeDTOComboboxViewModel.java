/*
 * Combobox model for CodeDTO entries of one value-set type. It puts a null empty choice in front
 * of the codes and shows each code's value field as its text.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ValueSetCodeDTOComboboxViewModel<T extends ValueSetDeclaration> extends ComboboxViewModel<CodeDTO<T>> {

    public ValueSetCodeDTOComboboxViewModel() {
    }

    public ValueSetCodeDTOComboboxViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel);
    }

    public void setValuesetValues(List<CodeDTO<T>> values) {
        super.setComboboxValues(buildValuesList(values));
    }

    private List<CodeDTO<T>> buildValuesList(Collection<CodeDTO<T>> codings) {
        List<CodeDTO<T>> list = new ArrayList<>();
        // The empty choice is added only when the codes hold no null. For example, [A, B] becomes
        // [null, A, B], while [null, A] stays as it is.
        if(!codings.contains(null)) {
            list.add(null);
        }
        list.addAll(codings);

        return list;
    }

    @Override
    public String translateComboboxValueToDisplayText(CodeDTO<T> value) {
        // Null, the empty choice, shows as an empty string.
        if (value != null) {
            return value.value;
        } else return "";
    }

}
