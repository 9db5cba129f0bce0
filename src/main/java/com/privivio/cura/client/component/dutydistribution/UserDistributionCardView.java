/*
 * Android card that lists duty distribution citizens, one row per
 * DutyDistributionCitizenViewModel. createItemView inflates each row and binds its click action,
 * citizen name and id, star icon and star click to that item's view models. It then wraps the row
 * for highlighting. The header click action is taken from the card's view model.
 */
package com.privivio.cura.client.component.dutydistribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.SimpleAction;

public class UserDistributionCardView extends AbstractUserContextListViewCard<UserDistributionCardViewModel, DutyDistributionCitizenViewModel> {
    public UserDistributionCardView(Context context) {
        super(context);
    }

    public UserDistributionCardView(Context context, UserDistributionCardViewModel viewModel) {
        // The card is titled with the duty_distribution string.
        super(context, viewModel, R.string.duty_distribution);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, DutyDistributionCitizenViewModel value) {
        View view = inflater.inflate(R.layout.user_distribution_citizen, parent, false);
        // The row itself and the star icon are bound to two different button view models.
        ViewClickAdapter.installViewModel(view, value.getButtonViewModel());

        CitizenNameAndIdAdapter.installViewModel(view, value.getCitizenNameAndIdViewModel());
        // A new selector is made for each row; it holds no state.
        IconicsImageViewAdapter.installViewModel(view, R.id.duty_star_icon, value.getStarIconViewModel(), new StarredColoredIconSelector());
        ViewClickAdapter.installViewModel(view, R.id.duty_star_icon, value.getStarButtonViewModel());

        // Returns the highlight wrapper, not the inflated row, so the list holds the wrapper, and
        // the highlight follows the item's no-responsible view model.
        return ItemHighlightAdapter.wrapViewInHighlight(view, parent, value.getNoResponsibleHighlightViewModel());
    }

    @Override
    protected SimpleAction getHeaderClickListener() {
        return viewModel.getHeaderClickAction();
    }
}
