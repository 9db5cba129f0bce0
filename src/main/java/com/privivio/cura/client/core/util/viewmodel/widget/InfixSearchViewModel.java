/*
 * Base for a search-as-you-type field whose current selection is an InfixSearchItem holding both a
 * value and the text shown for it. Subclasses supply the search itself through doSearch, the text
 * for an item, and how a picked result is stored. clearSelectionIfTextChanged keeps that selection
 * consistent with what the user types. The class also carries a touch callback, a threshold and a
 * show-all flag, and implements DialogService.InfixOptionsViewModel alongside the widget base.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public abstract class InfixSearchViewModel<T> extends ValueWidgetViewModel<InfixSearchViewModel.InfixSearchItem<T>, T> implements DialogService.InfixOptionsViewModel {

    private ButtonViewModelCallback onTouchCallback;
    /**
     * Private with no setter, so isShowAllWhenFilterIsEmpty returns false.
     */
    private boolean showAllWhenFilterIsEmpty = false;
    /**
     * Defaults to 3 and is read through getThreshold; setThreshold stores any int as given,
     * including zero or negative values.
     */
    private int thresshold = 3;

    public InfixSearchViewModel() {
        // Starts with a selection item whose display text is null.
        super(new InfixSearchItem<>(null));
    }

    public InfixSearchViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new InfixSearchItem<>(null), visibilityAndEnablementViewModel);
    }

    public T getInfixResult() {
        return valueViewModel.getValue();
    }

    public abstract void setInfixResult(T infix);

    /**
     * The default comparison uses Objects.equals, so two nulls count as equal; subclasses can
     * override it to compare items another way.
     */
    public boolean isSearchItemEqual(T searchItem, T otherSearchItem) {
        return Objects.equals(searchItem, otherSearchItem);
    }

    /**
     * maxResults is passed through for implementations to cap the list, and a failing lookup
     * reaches the caller as ServiceException.
     */
    public abstract List<InfixSearchItem<T>> doSearch(String searchText, int maxResults) throws ServiceException;

    public abstract String getSearchTextForItem(T item);

    public void clearSelectionIfTextChanged(String newValue) {
        // Drop the selected item when the typed text no longer matches its display text.
        if (valueViewModel.getValue() != null && !StringUtils.equals(newValue, valueViewModel.getDisplayText())) {
            // Example: the selected item shows "Amsterdam" and the user types "Amster"; the texts
            // differ, so the value becomes null and the display text becomes "Amster".
            valueViewModel.setValue(null, newValue);
        } else {
            // Otherwise only keep the display text in sync with the typed text.
            valueViewModel.setDisplayText(newValue);
        }
        // Reset validation after the text has changed.
        valueViewModel.ensureValid();
    }

    public void setOnTouchCallback(ButtonViewModelCallback onTouchCallback) {
        this.onTouchCallback = onTouchCallback;
    }

    public void onTouch() {
        // With no callback set, onTouch does nothing.
        if (this.onTouchCallback != null) {
            this.onTouchCallback.onClick();
        }
    }

    public boolean isShowAllWhenFilterIsEmpty() {
        return showAllWhenFilterIsEmpty;
    }

    public int getThreshold() {
        return thresshold;
    }

    public void setThreshold(int thresshold) {
        this.thresshold = thresshold;
    }

    public static class InfixSearchItem<T> extends ValueViewModel<T> {

        private String displayText;

        public InfixSearchItem(String displayText) {
            this.displayText = displayText;
        }

        @Override
        public String getDisplayText() {
            return displayText;
        }

        @Override
        public void setDisplayText(String value) {
            this.displayText = value;
        }

        /**
         * The display text is set first and the value is then set through the base class;
         * setValueSilently follows the same order but uses the base's silent setter.
         */
        public void setValue(T newValue, String displayText) {
            this.setDisplayText(displayText);
            super.setValue(newValue);
        }

        public void setValueSilently(T newValue, String displayText) {
            this.setDisplayText(displayText);
            super.setValueSilently(newValue);
        }

        /**
         * Both checks ignore case and accept null: two nulls match here, while containsTypedValue
         * returns false when either string is null.
         */
        public boolean matchesTypedValue(String typedValue) {
            return StringUtils.equalsIgnoreCase(this.displayText, typedValue);
        }

        public boolean containsTypedValue(String typedValue) {
            return StringUtils.containsIgnoreCase(displayText, typedValue);
        }
    }
}
