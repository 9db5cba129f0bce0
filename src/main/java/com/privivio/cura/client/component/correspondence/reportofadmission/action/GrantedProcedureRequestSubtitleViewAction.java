/*
 * Creates one subtitle line inside a granted procedure request entry, binding the subtitle, its
 * text and the amount to three read-only text views.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.GrantedProcedureRequestSubtitleViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class GrantedProcedureRequestSubtitleViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<GrantedProcedureRequestSubtitleViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, GrantedProcedureRequestSubtitleViewModel viewModel) {
        // When used by GrantedProcedureRequestViewAction, parent is that entry's subtitle list,
        // not the outer report list. The row is returned unattached.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_granted_procedure_request_subtitle, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_granted_procedure_request_subtitle_subtitle, viewModel.getSubTitleModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_granted_procedure_request_subtitle_text, viewModel.getTextModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_granted_procedure_request_subtitle_amount, viewModel.getAmountModel());
        return itemView;
    }
}
