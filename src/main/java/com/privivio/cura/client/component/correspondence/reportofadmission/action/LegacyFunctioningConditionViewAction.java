/*
 * Creates one row for a legacy functioning condition, showing function, severity and notes as
 * read-only text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.LegacyFunctioningConditionViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class LegacyFunctioningConditionViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<LegacyFunctioningConditionViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, LegacyFunctioningConditionViewModel viewModel) {
        // Inflates the legacy layout unattached, so the caller adds the row; only this layout's
        // views are searched for the ids below.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_legacy_functioning_condition, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_functioning_condition_function, viewModel.getFunctionModel());
        // Severity is bound as plain text here, whereas FunctioningConditionViewAction renders it
        // with the read-only scoring evaluation widget.
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_functioning_condition_severity, viewModel.getSeverityModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_functioning_condition_notes, viewModel.getNotesModel());
        return itemView;
    }
}
