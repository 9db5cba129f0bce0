/*
 * Card in the user context listing citizens available offline. Rows are built the same way as in
 * the waiting-for-sync card: the name and id are shown and taps go to the item's button model.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizeninfo.CitizenListItemViewModel;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class OfflineCitizensListCardView extends AbstractUserContextListViewCard<OfflineCitizenListCardViewModel, CitizenListItemViewModel> {

    public OfflineCitizensListCardView(Context context) {
        // Passes only the context to the base class, with no view model or title.
        super(context);

    }

    public OfflineCitizensListCardView(Context context, OfflineCitizenListCardViewModel viewModel) {
        super(context, viewModel, R.string.title_offline_citizens_card);

    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenListItemViewModel itemViewModel) {
        // Inflated without attaching to viewGroup, so the row itself is returned for the base list
        // view to place.
        View itemView = inflater.inflate(R.layout.item_citizen_list, viewGroup, false);
        CitizenNameAndIdAdapter.installViewModel(itemView, itemViewModel.getCitizenNameStringModel());
        ViewClickAdapter.installViewModel(itemView, itemViewModel.getButtonViewModel());
        return itemView;
    }
}
