/*
 * Builds the list row for one auxiliary item of the report of admission, binding its name,
 * delivered and description models to three read-only text views.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.AuxiliaryViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class AuxiliaryViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<AuxiliaryViewModel> {


    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, AuxiliaryViewModel viewModel) {
        // Inflates against parent so the row picks up the parent's layout parameters, but with
        // attachToRoot false, so adding the returned row is left to the code that calls
        // createView.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_auxiliary, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_auxiliary_code, viewModel.getNameModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_auxiliary_delivered, viewModel.getDeliveredModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_auxiliary_description, viewModel.getDescriptionModel());
        return itemView;
    }
}
