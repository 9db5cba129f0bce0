/*
 * Renders the test card. The base card list view supplies the card frame and title, and
 * createItemView inflates one row per item and binds its three text views to that item's label
 * view models.
 */
package com.privivio.cura.client.component.delivery.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class TaskDeliveryTestCardView extends AbstractCitizenContextCardListView<TaskDeliveryTestCardViewModel, TaskDeliveryTestCardItemViewModel> {

    public TaskDeliveryTestCardView(Context context) {
        super(context);
    }

    /**
     * Passes the view model and the card title string resource to the base class. The
     * single-argument constructor passes only the context.
     */
    public TaskDeliveryTestCardView(Context context, TaskDeliveryTestCardViewModel viewModel) {
        super(context, viewModel, R.string.delivery_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, TaskDeliveryTestCardItemViewModel value) {
        // attachToRoot is false, so the row comes back unattached for the caller to add. Passing
        // the parent still lets the row's layout parameters from its XML be applied.
        View view = layoutInflater.inflate(R.layout.item_task_delivery_card, parent, false);

        // Each text view id must exist in item_task_delivery_card. The binding ties the view to
        // the label view model given here.
        TextViewAdapter.installViewModel(view, R.id.item_delivery_task_name, value.getTaskName());
        TextViewAdapter.installViewModel(view, R.id.item_delivery_start_end, value.getDeliveryTime());
        TextViewAdapter.installViewModel(view, R.id.item_delivery_supplier_and_competency, value.getSupplierAndCompetency());

        return view;
    }
}
