/*
 * Adapts the shared observation row factory to the list-adapter interface so that task delivery
 * lists can use it.
 */
package com.privivio.cura.client.component.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class CreateTaskDeliveryObservationItem
        implements LinearLayoutListAdapter.CreateListItemViewAction<DeliveryOverviewObservationItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, DeliveryOverviewObservationItemViewModel viewModel) {
        // All layout and binding happen in DeliveryOverviewItemObservationItemView; this class
        // adds nothing of its own.
        return DeliveryOverviewItemObservationItemView.createObservationItemView(parent, layoutInflater, viewModel);
    }
}
