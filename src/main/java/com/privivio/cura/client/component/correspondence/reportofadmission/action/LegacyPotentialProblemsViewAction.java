/*
 * Creates one legacy potential problem row, showing its area and description as read-only text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.LegacyPotentialProblemsViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class LegacyPotentialProblemsViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<LegacyPotentialProblemsViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, LegacyPotentialProblemsViewModel viewModel) {
        // Each call inflates a fresh, unattached row; parent only supplies layout parameters, and
        // the caller adds the returned view.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_legacy_potential_problem, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_potential_problems_area, viewModel.getAreaModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_potential_problems_description, viewModel.getDescriptionModel());
        return itemView;
    }
}
