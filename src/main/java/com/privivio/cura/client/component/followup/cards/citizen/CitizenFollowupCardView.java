/*
 * Builds the list card that shows a citizen's upcoming followups, taking its title from a string
 * resource. Each item's row is inflated from a layout, and its date, name, organization, type icon
 * and click target are bound to the matching parts of the item's view model through widget
 * adapters.
 */
package com.privivio.cura.client.component.followup.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.followup.UpcomingFollowupTypeIconProvider;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenFollowupCardView extends AbstractCitizenContextCardListView<CitizenFollowupCardViewModel, CitizenFollowupItemViewModel> {
    /**
     * Calls only the base constructor with the context, so no view model or title is passed.
     */
    protected CitizenFollowupCardView(Context context) {
        super(context);
    }

    /**
     * Passes the card view model and the followup card title resource to the base list card.
     */
    public CitizenFollowupCardView(Context context, CitizenFollowupCardViewModel viewModel) {
        super(context, viewModel, R.string.followup_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenFollowupItemViewModel viewModel) {
        // The layout is inflated with this card as the parent but attachToRoot false, so it picks
        // up layout parameters from the card without being added to it here.
        View citizenFollowupItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_citizen_followup_list, this, false);
        TextViewAdapter.installViewModel(citizenFollowupItemView, R.id.followup_element_content, viewModel.getFollowupDateViewModel());
        TextViewAdapter.installViewModel(citizenFollowupItemView, R.id.followup_display_name, viewModel.getFollowupDisplayName());
        TextViewAdapter.installViewModel(citizenFollowupItemView, R.id.followup_organization_name, viewModel.getFollowupOrganizationName());
        // The icon provider turns the item's followup type icon value into the image shown.
        IconicsImageViewAdapter.installViewModel(citizenFollowupItemView, R.id.followup_icon, viewModel.getFollowupTypeIcon(), new UpcomingFollowupTypeIconProvider());
        // The click handler is bound to the row's overview layout, so a tap anywhere on that
        // layout runs the item's touch action.
        ViewClickAdapter.installViewModel(citizenFollowupItemView, R.id.overview_item_layout, viewModel.getTouchButtonViewModel());
        return citizenFollowupItemView;
    }
}
