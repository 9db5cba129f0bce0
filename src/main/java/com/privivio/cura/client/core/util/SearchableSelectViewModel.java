/*
 * Abstract view model for a searchable selection that keeps the items, the selected item, a text
 * model for the search field and an item visibility model that starts visible and enabled.
 * Subclasses supply getKey, which turns an item into the text placed in the search field, and the
 * selection callbacks do nothing unless overridden.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.List;

/**
 * ViewModel for Searchable select in UI
 * @param <T> Class to show in list.
 */

public abstract class SearchableSelectViewModel<T> implements SearchableSelectViewModelCallback<T> {
    private T selectedItem;
    private TextValueWidgetViewModel searchValueViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final VisibilityAndEnablementViewModel itemVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private List<T> items;

    public SearchableSelectViewModel(List<T> items) {
        this.items = items;
    }

    /**
     * Selecting also writes getKey(item) into whichever search text model is current, including
     * one set through setSearchValueViewModel, so getKey must accept any value callers select,
     * null included.
     */
    public void setSelectedItem(T item) {
        this.selectedItem = item;
        searchValueViewModel.setValue(getKey(item));
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public TextValueWidgetViewModel getSearchValueViewModel() {
        return searchValueViewModel;
    }

    public VisibilityAndEnablementViewModel getItemVisibilityViewModel(){
        return this.itemVisibilityViewModel;
    }

    public void setSearchValueViewModel(TextValueWidgetViewModel searchValueViewModel) {
        this.searchValueViewModel = searchValueViewModel;
    }

    public abstract String getKey(T item);

    @Override
    public void onSelected(T item) {};

    @Override
    public void onLongClick(T item) {};
}
