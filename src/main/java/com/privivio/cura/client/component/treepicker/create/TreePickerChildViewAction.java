/*
 * Inflates one leaf row of the tree picker and binds it to a TreePickerChildViewModel, so later
 * changes to the model's label, icon and selected flag show in the row without rebuilding it.
 */
package com.privivio.cura.client.component.treepicker.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationWordIconSelector;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Builds one leaf row: its name, bold while selected, and a check icon; tapping the row or the
 * icon toggles the selection.
 */
public class TreePickerChildViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<TreePickerChildViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, TreePickerChildViewModel model) {
        View view = inflater.inflate(R.layout.tree_picker_item_child, parent, false);

        // The whole row and the icon below use the same toggle button model, so tapping either
        // runs the same selection callback.
        ViewClickAdapter.installViewModel(view, R.id.tree_picker_child_item_layout, model.getToggleSelectChildViewModel());
        // The icon model holds the same Boolean as the selected flag, and the selector passed here
        // maps that value to the icon that is shown.
        IconicsImageViewAdapter.installViewModel(view, R.id.tree_picker_selected_child_icon, model.getIconViewModel(),
                new EarlyIdentificationWordIconSelector(), model.getToggleSelectChildViewModel());
        TextViewAdapter.installViewModel(view, R.id.tree_picker_child_title, model.getHeaderStringViewModel());
        // Title text and boldness are bound to the same view id: the text comes from the label
        // model and the weight from the selected flag.
        BoldnessAdapter.installViewModel(view, R.id.tree_picker_child_title, model.getIsSelectedViewModel());

        return view;
    }
}
