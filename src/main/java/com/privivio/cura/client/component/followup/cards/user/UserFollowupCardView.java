/*
 * Android view for the user's follow-up card. It hands drawing to the overview card base class,
 * together with the card title string resource and an icon selector for follow-up types.
 */
package com.privivio.cura.client.component.followup.cards.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.component.followup.UpcomingFollowupTypeIconProvider;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class UserFollowupCardView extends AbstractOverviewCardView<UserFollowupCardViewModel, UserFollowupCardItemViewModel> {

    /**
     * Takes only a context and passes no card view model to the base class.
     */
    @SuppressWarnings("UnusedDeclaration")
    protected UserFollowupCardView(Context context) {
        super(context);
    }

    public UserFollowupCardView(Context context, UserFollowupCardViewModel cardViewModel) {
        super(context, cardViewModel, R.string.user_followup_card_title);
    }

    @Override
    protected IconicsIconAdapter.IconSelector<FollowupItemType> getIconSelector() {
        // Returns a new UpcomingFollowupTypeIconProvider on each call, which maps follow-up types
        // to icons.
        return new UpcomingFollowupTypeIconProvider();
    }
}
