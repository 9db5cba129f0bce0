/*
 * Creates one row for a legacy health condition, showing title, severity and notes as read-only
 * text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.LegacyHealthConditionViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class LegacyHealthConditionViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<LegacyHealthConditionViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, LegacyHealthConditionViewModel viewModel) {
        // Inflated unattached; the caller decides where the returned row goes.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_legacy_health_condition, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_title, viewModel.getTitleModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_severity, viewModel.getSeverityModel());
        // The notes model is shown in the view with the professional_assessment id, so in this
        // layout that view is where the notes text appears.
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_health_condition_professional_assessment, viewModel.getNotesModel());
        return itemView;
    }
}
