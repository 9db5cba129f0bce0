/*
 * Android row view for one multi-picker entry: it inflates its own layout into itself when
 * constructed, and once given a MultiPickerViewModel it binds the row's name text, the enabled
 * state of the whole row layout and the checkbox to that model's three sub-models.
 */
package com.privivio.cura.client.component.multipicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class MultiPickerSelectorItemView extends LinearLayout {

    public MultiPickerSelectorItemView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout, so the ids bound in setViewModel are found inside it.
        LayoutInflater.from(context).inflate(R.layout.item_multipicker_selector, this);
    }

    /**
     * Updates the view model used by the selectors
     * Binds textfield to view.
     */
    public void setViewModel(MultiPickerViewModel viewModel) {
        TextViewAdapter.installViewModel(this, R.id.code_name, viewModel.getNameModel());
        EnablementAdapter.installViewModel(this, R.id.multipicker_layout, viewModel.getIsEnabledViewModel());
        CompoundButtonAdapter.installViewModel(this, R.id.code_checkbox, viewModel.getIsCheckedViewModel());
    }
}
