/*
 * Card in the user context listing citizens waiting for synchronisation. Each row shows the
 * citizen's name and id through CitizenNameAndIdAdapter and forwards taps to the item's button
 * view model.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizeninfo.CitizenListItemViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizensWaitingForSyncListCardView extends AbstractUserContextListViewCard<CitizenWaitingForSyncListCardViewModel, CitizenListItemViewModel> {

    public CitizensWaitingForSyncListCardView(Context context) {
        super(context);

    }

    public CitizensWaitingForSyncListCardView(Context context, CitizenWaitingForSyncListCardViewModel viewModel) {
        super(context, viewModel, R.string.title_citizens_waiting_for_sync_card);

    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenListItemViewModel itemViewModel) {
        // Uses the shared item_citizen_list row, the same layout and bindings as the offline
        // citizens card.
        View itemView = inflater.inflate(R.layout.item_citizen_list, viewGroup, false);
        CitizenNameAndIdAdapter.installViewModel(itemView, itemViewModel.getCitizenNameStringModel());
        // The click binding sits on the whole row, so a tap anywhere in it triggers the item's
        // button model.
        ViewClickAdapter.installViewModel(itemView, itemViewModel.getButtonViewModel());
        return itemView;
    }
}
