/*
 * Draws the observation overview card. inflate adds the card layout to this view and sets the
 * heading text. It then makes the heading run the view model's click action and installs a help
 * icon titled with the same heading string.
 */
package com.privivio.cura.client.component.observations.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.fragment.UserContextViewCard;
import com.privivio.cura.client.core.uihelpers.widget.HelpOnDemandAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class UserObservationOverviewCard extends UserContextViewCard<UserObservationOverviewCardViewModel> {

    public UserObservationOverviewCard(Context context, UserObservationOverviewCardViewModel viewModel) {
        super(context,viewModel);

    }

    public UserObservationOverviewCard(Context context) {
        super(context);
    }

    @Override
    public void inflate() {
        // The two-argument inflate attaches the layout to this card, so the findViewById lookups
        // below find the inflated views.
        LayoutInflater.from(getContext()).inflate(R.layout.card_observation_overview, this);

        TextView cardHeading = (TextView) this.findViewById(R.id.card_overview_heading);
        cardHeading.setText(R.string.observation_overview_title);

        // Tapping the heading runs the view model's click action, which opens the overview screen.
        ViewClickAdapter.installClickListener(this, R.id.card_overview_heading, viewModel.getClickAction());
        HelpOnDemandAdapter.installHelpIcon(this, R.id.help_icon, getResources().getString(R.string.observation_overview_title), viewModel.getHelpOnDemandWidgetViewModel());
    }
}
