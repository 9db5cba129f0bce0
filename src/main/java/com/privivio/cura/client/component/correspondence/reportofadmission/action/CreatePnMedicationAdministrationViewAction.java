/*
 * Creates one read-only row for a PN medication administration. It shows name, quantity, dosage
 * unit, strength, route and latest administration date and time as text. Unlike the depot row, it
 * has no edit fields, no date picker and no delete icon.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionMedicationAdministrationViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CreatePnMedicationAdministrationViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ReportOfAdmissionMedicationAdministrationViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, ReportOfAdmissionMedicationAdministrationViewModel viewModel) {
        // The read_only layout has its own strength view in addition to the ids it shares with the
        // editable depot layout, so six text models are bound here.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_medication_administration_read_only, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_name, viewModel.getNameModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_quantity, viewModel.getQuantityModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_dosageunit, viewModel.getDosageUnitModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_strength, viewModel.getDrugStrengthModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_route_of_administration, viewModel.getRouteOfAdministrationModel());
        // The date and time are shown as text from getLatestPnMedicationDateTimeModel; this row
        // does no formatting of its own.
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_date_time, viewModel.getLatestPnMedicationDateTimeModel());
        return itemView;
    }
}
