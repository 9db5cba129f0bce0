/*
 * Creates one CheckBox per CheckboxAndLabelViewModel for a grid list. The box gets equal-weight
 * row and column layout params, and is bound to the entry's checked value, enablement and label
 * text.
 */
package com.privivio.cura.client.component.triage.editdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.gridlayout.widget.GridLayout;

import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.GridLayoutAdapter;

class CheckBoxAndLabelCreateListItemViewAction<T> implements GridLayoutAdapter.CreateListItemViewAction<CheckboxAndLabelViewModel<T>> {
    @Override
    public View createView(ViewGroup parent,
                           LayoutInflater inflater, CheckboxAndLabelViewModel<T> map) {
        // UNDEFINED positions let the grid place cells in order; weight 1 on both axes makes cells
        // share the available space equally.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
        );

        // Zero width means the column weight alone sets the width, so long labels do not widen
        // their column.
        params.width = 0;
        CheckBox checkBox = new CheckBox(parent.getContext());

        checkBox.setLayoutParams(params);
        // Checked state and enablement come from the same checkbox model, so entries disabled by
        // the converters show up as disabled boxes here.
        CompoundButtonAdapter.installViewModel(checkBox, map.checkbox.getValueViewModel());
        EnablementAdapter.installViewModel(checkBox, map.checkbox.getVisibilityAndEnablementViewModel());
        CompoundButtonAdapter.installLabelViewModel(checkBox, map.label);

        return checkBox;
    }
}
