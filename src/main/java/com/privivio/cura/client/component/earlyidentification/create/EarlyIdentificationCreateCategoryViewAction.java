/*
 * Builds one category row for a LinearLayoutListAdapter. It inflates the category layout and binds
 * the header text, selected-word count, type icon and collapse/expand state from the
 * EarlyIdentificationCreateCategoryViewModel. Beneath the header it nests two filtered lists, one
 * of words and one of subcategories, each with its own item view action.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationWordCategoryIconSelector;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class EarlyIdentificationCreateCategoryViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<EarlyIdentificationCreateCategoryViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, EarlyIdentificationCreateCategoryViewModel model) {
        // Passing parent with attachToRoot false applies the parent's layout parameters but
        // returns the view unattached, leaving the caller to add it.
        View view = inflater.inflate(R.layout.earlyidentification_create_item_category, parent, false);

        TextViewAdapter.installViewModel(view, R.id.earlyidentification_category_name, model.getHeaderStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.earlyidentification_category_countselectedwords, model.getCountSelectedWordsViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(view, R.id.collapse_expand_category_icon, model.getCollapseExpandViewModel());
        // EarlyIdentificationWordCategoryIconSelector turns the icon model's value into the image
        // shown for the category type.
        IconicsImageViewAdapter.installViewModel(view, R.id.category_type_icon, model.getIconViewModel(), new EarlyIdentificationWordCategoryIconSelector());

        // The click is installed on the whole header, with the icon id and the same
        // collapse/expand model bound above, so the header click and the icon display share one
        // state.
        ViewClickAdapter.installCollapseExpandViewModel(view, R.id.earlyIdentificationCategoryHeader, R.id.collapse_expand_category_icon,
                model.getCollapseExpandViewModel().getClickListener(), model.getCollapseExpandViewModel());

        // Words and subcategories go into separate containers, each limited by its own filter from
        // the model, so one list can hide items without affecting the other.
        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.collapsed_words, model.getWordViewModels(),
                new EarlyIdentificationCreateWordViewAction<>(), model.getWordFilter());

        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.collapsed_categories, model.getSubcategoryViewModels(),
                new EarlyIdentificationCreateSubcategoryViewAction<>(), model.getCategoryFilter());


        return view;
    }

}
