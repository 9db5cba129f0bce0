/*
 * Creates one health condition row with its code and notes shown as read-only text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.HealthConditionViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class HealthConditionViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, HealthConditionViewModel viewModel) {
        // Uses its own health condition layout, separate from the area layout, though both rows
        // bind the same pair of getCode and getNotes models.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_health_condition, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_code, viewModel.getCode());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_notes, viewModel.getNotes());
        return itemView;
    }
}
