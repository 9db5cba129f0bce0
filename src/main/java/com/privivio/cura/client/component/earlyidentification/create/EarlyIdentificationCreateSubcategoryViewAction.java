/*
 * Builds the row for one subcategory inside the category list. It inflates the subcategory layout
 * without attaching it and binds the subcategory's name and selected-word count to their text
 * views. The collapse/expand view model drives both the icon and the header click. The
 * subcategory's words are shown as a nested list that passes through the subcategory's word
 * filter, so enabling or refreshing that filter changes which word rows appear.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class EarlyIdentificationCreateSubcategoryViewAction<T extends EarlyIdentificationCreateCategoryViewModel>
        implements LinearLayoutListAdapter.CreateListItemViewAction<EarlyIdentificationCreateCategoryViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, EarlyIdentificationCreateCategoryViewModel model) {
        // The parent is used only for layout parameters; the returned row is not attached to it
        // here.
        View subcategoryView = inflater.inflate(R.layout.earlyidentification_create_item_subcategory, parent, false);
        TextViewAdapter.installViewModel(subcategoryView, R.id.earlyidentification_subcategory_name, model.getHeaderStringViewModel());
        TextViewAdapter.installViewModel(subcategoryView, R.id.earlyidentification_subcategory_countselectedwords, model.getCountSelectedWordsViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(subcategoryView, R.id.collapse_expand_subcategory_icon, model.getCollapseExpandViewModel());
        // Wires the header and the icon to the same click listener and collapse/expand model, so
        // tapping either toggles the subcategory.
        ViewClickAdapter.installCollapseExpandViewModel(subcategoryView, R.id.earlyIdentificationSubcategoryHeader,
                R.id.collapse_expand_subcategory_icon, model.getCollapseExpandViewModel().getClickListener(),
                model.getCollapseExpandViewModel());
        // Each word row is created by EarlyIdentificationCreateWordViewAction, and the
        // subcategory's word filter decides which of them are shown.
        LinearLayoutListAdapter.installAdapterWithFilter(subcategoryView, R.id.collapsed_words,
                model.getWordViewModels(), new EarlyIdentificationCreateWordViewAction<>(), model.getWordFilter());

        return subcategoryView;
    }
}
