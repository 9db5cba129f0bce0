/*
 * Builds one row of the SKS picker list as the CreateListItemViewAction used by
 * LinearLayoutListAdapter. It inflates a checkbox-with-label item, then binds the row's label
 * text, its checkbox state and its read-only state from a single SksPickerItemViewModel.
 */
package com.privivio.cura.client.component.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.skspicker.SksPickerItemViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ChooseSksCodesCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<SksPickerItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, SksPickerItemViewModel viewModel) {
        // attachToRoot is false, so the row comes back detached. The parent only supplies layout
        // params, and adding the row to the parent is left to the caller.
        View result = layoutInflater.inflate(R.layout.item_checkbox_with_label, parent, false);

        TextViewAdapter.installViewModel(result, R.id.checkbox_with_label_label, viewModel.getLabel());
        CompoundButtonAdapter.installViewModel(result, R.id.checkbox_with_label_checkbox, viewModel.getCheckBoxViewModel());
        // While the item's read-only view model says so, the checkbox_with_label view is disabled,
        // so the user cannot toggle codes on a read-only item.
        ReadOnlyAdapter.installDisablingWhenReadOnly(result, R.id.checkbox_with_label, viewModel.getReadOnlyViewModel());

        return result;
    }

}
