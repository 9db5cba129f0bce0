/*
 * Creates one local medication order row, showing name, start date, end date and reason as
 * read-only text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.LocalMedicationOrderViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class LocalMedicationOrderViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<LocalMedicationOrderViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, LocalMedicationOrderViewModel viewModel) {
        // Uses the medication order layout, not the medication administration layouts used by the
        // depot and PN actions in this package.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_medication_order, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_order_name, viewModel.getNameModel());
        // Start and end dates are bound as text models. This row neither formats them nor checks
        // their order, so any formatting is up to the models.
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_order_start_date, viewModel.getStartDateModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_order_end_date, viewModel.getEndDateModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_order_reason, viewModel.getReasonModel());
        return itemView;
    }
}
