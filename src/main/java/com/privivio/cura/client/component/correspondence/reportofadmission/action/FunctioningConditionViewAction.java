/*
 * Creates one functioning condition row. Code and notes are shown as text, and severity goes
 * through the scoring evaluation widget in read-only form rather than as plain text as in the
 * legacy variant.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.FunctioningConditionViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class FunctioningConditionViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<FunctioningConditionViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, FunctioningConditionViewModel viewModel) {
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_functioning_condition, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_functioning_condition_code, viewModel.getCode());
        // No view id is passed, so ScoringEvaluationAdapter finds its views inside itemView
        // itself, and the inflated layout has to contain the views it looks for.
        ScoringEvaluationAdapter.installReadOnlySeverityScoringEvaluationViewModel(itemView, viewModel.getSeverity());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_functioning_condition_notes, viewModel.getNotes());
        return itemView;
    }
}
