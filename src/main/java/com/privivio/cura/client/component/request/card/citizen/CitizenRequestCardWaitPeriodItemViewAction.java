/*
 * Builds one wait period row for a request card, showing only the wait reason text from the item's
 * view model.
 */
package com.privivio.cura.client.component.request.card.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitPeriodItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CitizenRequestCardWaitPeriodItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestWaitPeriodItemViewModel> {


    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, RequestWaitPeriodItemViewModel value) {

        // Inflates without attaching; the list adapter receiving the returned view is responsible
        // for adding it to the parent.
        View itemView = inflater.inflate(R.layout.item_request_card_wait_view_citizen_overview, parent, false);

        TextViewAdapter.installViewModel(itemView, R.id.request_card_case_wait_reason, value.getReasonModel());

        return itemView;
    }
}
