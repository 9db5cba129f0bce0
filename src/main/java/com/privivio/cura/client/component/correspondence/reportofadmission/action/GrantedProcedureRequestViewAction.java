/*
 * Creates one granted procedure request row, made of a title and a nested list of subtitle rows
 * built by GrantedProcedureRequestSubtitleViewAction.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.GrantedProcedureRequestViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class GrantedProcedureRequestViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<GrantedProcedureRequestViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, GrantedProcedureRequestViewModel viewModel) {
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_granted_procedure_request, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_granted_procedure_request_title, viewModel.getTitleModel());
        // Installs a second LinearLayoutListAdapter inside the row, so each request renders its
        // own subtitle list from getGrantedProcedureRequestSubtitleViewModels. A new subtitle
        // action is created per row; that action keeps no fields, so the extra instances carry no
        // shared state.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.report_of_admission_granted_procedure_request_subtitle_list, viewModel.getGrantedProcedureRequestSubtitleViewModels(), new GrantedProcedureRequestSubtitleViewAction());
        return itemView;
    }
}
