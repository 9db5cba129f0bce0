/*
 * Infix search over CodeDTO values, showing each code's value string, where the chosen entry is
 * the infix result held by the InfixListSearchViewModel base class. The selected-value accessors
 * read and seed that result, and isEmpty treats a null result as no selection.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.organizations.InfixListSearchViewModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class CodeDTOInfixSearchViewModel<T> extends InfixListSearchViewModel<CodeDTO<T>> {

    public CodeDTOInfixSearchViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel);
        // A threshold of 1 lets matching begin after a single typed character.
        setThreshold(1);
    }

    @Override
    public boolean isShowAllWhenFilterIsEmpty() {
        // With an empty filter no items are listed, so the user has to type before seeing
        // suggestions.
        return false;
    }

    @Override
    public String getDisplayTextForItem(CodeDTO<T> valueCodeDTO) {
        return valueCodeDTO.value;
    }

    @Override
    public boolean isSearchItemEqual(CodeDTO<T> t1, CodeDTO<T> t2) {
        // Two nulls count as equal and one null does not; otherwise CodeDTO.equals decides, so
        // t1.equals is never called on null.
        if (t1 != null && t2 != null) {
            return t1.equals(t2);
        } else if (t1 == null && t2 == null) {
            return true;
        } else {
            return false;
        }
    }

    public CodeDTO<T> getSelectedValue() {
        return getInfixResult();
    }

    public void setSelectedValue(CodeDTO<T> valueCodeDTO) {
        setInitialInfixResult(valueCodeDTO);
    }

    /**
     * True until a value has been chosen or seeded through setSelectedValue.
     */
    public boolean isEmpty() {
        return getInfixResult() == null;
    }

    @Override
    public void addViewModelCallback(ValueViewModelChangeListener<CodeDTO<T>> callback) {
        // Only calls the base class, fixing the listener's value type to CodeDTO<T> for callers.
        super.addViewModelCallback(callback);
    }
}
