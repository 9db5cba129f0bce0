/*
 * Renders the activities card under the services_law_heading string. The header's click forwards
 * to the card view model's onTouchHeader. Each item view model gets its own inflated row: its
 * case-type label is bound to the service_name text view, a click calls the item's onTouch, and
 * the row is wrapped in a highlight container driven by the item's highlight state.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ActivitiesCardView extends AbstractCitizenContextCardListView<ActivitiesCardViewModel, ActivitiesCardItemViewModel> {

    public ActivitiesCardView(Context context, ActivitiesCardViewModel viewModel) {
        super(context, viewModel, R.string.services_law_heading);
    }

    public ActivitiesCardView(Context context) {
        super(context);
    }

    @Override
    protected OnClickListener getHeaderClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onTouchHeader();
            }
        };
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater li, ActivitiesCardItemViewModel itemViewModel) {
        // Inflates with attachToRoot false, so the row comes back unattached and the list adds it
        // itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activities_overview_card, parent, false);
        TextViewAdapter.installViewModel(view, R.id.service_name, itemViewModel.getActivityCaseType());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemViewModel.onTouch();
            }
        });
        // The view returned is the highlight wrapper, not the inflated row. The click listener
        // stays on the inner row, and the wrapper is what gets added to the list.
        return ItemHighlightAdapter.wrapViewInHighlight(view, parent, itemViewModel.getItemHighlightViewModel());
    }
}
