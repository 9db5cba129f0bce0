/*
 * The Android view for the user request overview card. It is titled with request_card_title and
 * draws no row icons, which matches the item view models that hide their type icon.
 */
package com.privivio.cura.client.component.request.card.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;

public class UserRequestCardView extends AbstractOverviewCardView<UserRequestCardViewModel, UserRequestCardItemViewModel>
{

    /**
     * This constructor takes only a context and passes no view model or title to the base view.
     */
    protected UserRequestCardView(Context context)
    {
        super(context);
    }

    public UserRequestCardView(Context context, UserRequestCardViewModel viewModel)
    {
        super(context, viewModel, R.string.request_card_title);

    }

    @Override
    @SuppressWarnings("unchecked")
    protected IconicsIconAdapter.IconSelector getIconSelector()
    {
        // NoIconSelector means no icon is drawn for any row, whatever its type.
        return new IconicsImageViewAdapter.NoIconSelector();
    }

}
