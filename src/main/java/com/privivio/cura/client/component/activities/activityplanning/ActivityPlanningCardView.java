/*
 * Renders the activity planning card in the citizen context card list. The base class, given the
 * heading string, builds the list from the card view model, and this class supplies the header
 * click handling and one view per band item.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.card.ActivityPlanningCardItemViewModel;
import com.privivio.cura.client.component.activities.activityplanning.card.ActivityPlanningCardViewModel;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class ActivityPlanningCardView extends AbstractCitizenContextCardListView<ActivityPlanningCardViewModel, ActivityPlanningCardItemViewModel> {

    public ActivityPlanningCardView(final Context context) {
        super(context);
    }

    public ActivityPlanningCardView(final Context context, final ActivityPlanningCardViewModel viewModel) {
        super(context, viewModel, R.string.activity_planning_heading);
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // A header tap is forwarded to the card view model, which decides what to open.
        return new OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewModel.onTouchHeader();
            }
        };
    }

    @Override
    protected View createItemView(final ViewGroup parent, final LayoutInflater layoutInflater, final ActivityPlanningCardItemViewModel itemViewModel) {

        // Inflated with this card as the layout parent but not attached (false), so the base class
        // can add the returned view itself.
        final View view = layoutInflater.inflate(R.layout.activity_planning_card, this, false);

        // Binds the unscheduled activities warning visibility, the band title text and the item
        // click to the item view model.
        VisibilityAdapter.installViewModel(view, R.id.activity_planning_card_band_unscheduled_activities, itemViewModel.getShowUnscheduledActivitiesWarning());
        TextViewAdapter.installViewModel(view, R.id.activity_planning_card_band_title, itemViewModel.getTimeFrameName());
        ViewClickAdapter.installViewModel(view, R.id.activity_planning_card_band_item, itemViewModel.getNavigationButtonViewModel());

        return view;
    }
}
