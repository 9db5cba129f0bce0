/*
 * Creates one health condition area row, showing the area's code and notes as read-only text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.HealthConditionAreaViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class HealthConditionAreaViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionAreaViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, HealthConditionAreaViewModel viewModel) {
        // Inflated without attaching to parent. The code and notes views are then bound to the
        // models from getCode and getNotes.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_health_condition_area, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_area_code, viewModel.getCode());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_area_notes, viewModel.getNotes());
        return itemView;
    }
}
