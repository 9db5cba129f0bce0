/*
 * Builds one history row for a linear-layout list: it inflates the history item layout and binds
 * the date, dosage, remark and effect text views to the matching label models of an
 * AdministrationCardHistoryItemViewModel. It keeps no state, so one instance can serve every row.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CreateAdministrationCardHistoryItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<AdministrationCardHistoryItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, AdministrationCardHistoryItemViewModel viewModel) {
        // Not attached to the parent here; the list adapter that called createView adds the row.
        View row = inflater.inflate(R.layout.item_medication_administration_history_item_view, parent, false);
        TextViewAdapter.installViewModel(row,R.id.medication_administration_history_date, viewModel.getAdminsteredDate());
        TextViewAdapter.installViewModel(row,R.id.medication_administration_history_dosage, viewModel.getDosageTextLabelModel());
        TextViewAdapter.installViewModel(row,R.id.medication_administration_remark, viewModel.getRemarkLabelModel());
        TextViewAdapter.installViewModel(row,R.id.medication_administration_effect, viewModel.getEffectLabelModel());
        return row;
    }
}
