/*
 * Card view that lists care home task deliveries under its title string. Each item row is built by
 * the item view factory with its highlight wrapper, and tapping the header calls the card view
 * model's onTouchHeader.
 */
package com.privivio.cura.client.component.carehometasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;

public class CareHomeTasksDeliveryCardView extends AbstractCitizenContextCardListView<CareHomeTasksDeliveryCardViewModel, CareHomeTasksDeliveryItemViewModel> {

    public CareHomeTasksDeliveryCardView(Context context) {
        super(context);
    }

    public CareHomeTasksDeliveryCardView(Context context, CareHomeTasksDeliveryCardViewModel careHomeTasksDeliveryCardViewModel) {
        super(context, careHomeTasksDeliveryCardViewModel, R.string.care_home_tasks_delivery_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, CareHomeTasksDeliveryItemViewModel viewModel) {
        // Rows here use the highlight-wrapped view, unlike the fragment's recycled list, which
        // binds unwrapped rows.
        return CareHomeTaskDeliveryItemViewFactory.createViewAndSetModel(parent, inflater, viewModel);
    }

    @Override
    @Nullable
    protected View.OnClickListener getHeaderClickListener() {
        // The lambda reads the parent's viewModel field at click time, so the model current when
        // the click happens is used.
        return view -> viewModel.onTouchHeader();
    }

}
