/*
 * Creates one editable row for a depot medication administration entry. Name, strength, dosage
 * form and route are bound through EditTextAdapter, unlike the read-only rows in this package that
 * use TextViewAdapter. The latest administration date is bound to a combined date and time picker.
 * Each row also gets a delete icon wired to that entry's own delete button model.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionDepotMedicationViewModel;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class CreateDepotMedicationAdministrationViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ReportOfAdmissionDepotMedicationViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, ReportOfAdmissionDepotMedicationViewModel viewModel) {
        // Uses the editable medication administration layout. The read_only layout used for PN
        // entries is a separate file whose view ids partly match this one, for example drug_name
        // and route_of_administration.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_medication_administration, parent, false);
        EditTextAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_name, viewModel.getNameModel());
        EditTextAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_quantity, viewModel.getDrugStrengthModel());
        EditTextAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_dosageunit, viewModel.getDosageFormModel());
        EditTextAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_drug_route_of_administration, viewModel.getRouteOfAdministrationModel());
        // The picker is bound to getLatestDepotMedicationDateModel, one model per row, so rows
        // never share a date.
        DateAndTimePickerAdapter.installViewModel(itemView, R.id.report_of_admission_medication_administration_date_picker, viewModel.getLatestDepotMedicationDateModel());
        // Each row binds its own delete button model, so every icon is wired to the entry it was
        // created for. The tint comes from androidcore's R and is written out in full because the
        // imported R is the androidcomponents one.
        IconicsImageViewAdapter.installColoredIcon(itemView, R.id.report_of_admission_medication_administration_delete_icon,
                CommunityMaterial.Icon3.cmd_minus_circle,
                com.privivio.cura.client.androidcore.R.color.curaColorPrimary,
                viewModel.getDeleteMedicationAdministrationButtonViewModel());
        return itemView;
    }
}
