/*
 * Builds the row view for one word in a LinearLayoutListAdapter list. It inflates the word item
 * layout without attaching it to the parent, then binds the row's widgets to the sub view models
 * of the word view model, so later changes to those view models show up in the row.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class EarlyIdentificationCreateWordViewAction<T extends EarlyIdentificationCreateWordViewModel>
        implements LinearLayoutListAdapter.CreateListItemViewAction<EarlyIdentificationCreateWordViewModel> {

    @SuppressWarnings("unchecked")
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, EarlyIdentificationCreateWordViewModel itemViewModel) {
        View view = layoutInflater.inflate(R.layout.earlyidentification_create_item_word, parent, false);

        // The whole row layout is bound to the toggle view model, so a tap anywhere on the row
        // runs the word's select callback. The icon binding on the next line receives the same
        // toggle view model as well.
        ViewClickAdapter.installViewModel(view, R.id.earlyidentification_create_word_item_layout, itemViewModel.getToggleSelectWordViewModel());
        IconicsImageViewAdapter.installViewModel(view, R.id.selected_word_icon, itemViewModel.getIconViewModel(), new EarlyIdentificationWordIconSelector(), itemViewModel.getToggleSelectWordViewModel());
        TextViewAdapter.installViewModel(view, R.id.earlyidentification_word_title, itemViewModel.getHeaderStringViewModel()); // Bind to header viewModel
        // The title is bound twice: its text comes from the header label view model, and its
        // boldness comes from the selection boolean, so the title's weight follows the word's
        // selected state.
        BoldnessAdapter.installViewModel(view, R.id.earlyidentification_word_title, itemViewModel.getIsSelectedViewModel());

        // Visibility comes from the navigate button's own visibility sub model. The word view
        // model sets that sub model gone in its constructor when the word matched no conditions,
        // which hides the button in the row.
        VisibilityAdapter.installViewModel(view, R.id.navigate_to_condition, itemViewModel.getNavigateToConditionViewModel().getVisibilityAndEnablementViewModel());
        ViewClickAdapter.installViewModel(view, R.id.navigate_to_condition, itemViewModel.getNavigateToConditionViewModel());

        // In this case we bind to an already existing viewModel, no need to unregister here
        return view;
    }
}
