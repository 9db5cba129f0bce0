/*
 * Card that lists bulletins, building one view per BulletinBoardCardItemViewModel. An item without
 * a notice becomes a plain no-results row. An item with a notice shows details, title, subheader,
 * message, an actions popup and a clickable header that navigates, and is then wrapped for
 * highlighting. Clicking the card header runs the card view model's header action.
 */
package com.privivio.cura.client.component.bulletin.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardItemViewModel;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.SimpleAction;

public class BulletinCardView extends AbstractUserContextListViewCard<BulletinBoardCardViewModel, BulletinBoardCardItemViewModel> {
    ResourceManager resourceManager;
    /**
     * The same view model passed to the base class, kept with its concrete type so
     * getHeaderClickListener can ask it for the header action.
     */
    BulletinBoardCardViewModel cardViewModel;

    public BulletinCardView(
            Context context,
            BulletinBoardCardViewModel viewModel,
            ResourceManager resourceManager) {

        super(context, viewModel, R.string.bulletin_board_card_title);

        this.resourceManager = resourceManager;
        this.cardViewModel = viewModel;
    }

    @Override
    protected View createItemView(ViewGroup listContainer, LayoutInflater inflater, BulletinBoardCardItemViewModel itemViewModel) {

        View itemView;

        // A null notice marks the placeholder item. Its no-results row is returned at once, so it
        // gets no actions and no highlight wrapper.
        if (itemViewModel.notice == null) {
            itemView = inflater.inflate(R.layout.card_item_bulletin_no_results_view, listContainer, false);
            TextViewAdapter.installViewModel((TextView) itemView.findViewById(R.id.bulletin_board_item_content), itemViewModel.getNoResultsTitle(resourceManager));
            return itemView;
        } else {
            itemView = inflater.inflate(R.layout.card_item_bulletin_view, listContainer, false);

            TextViewAdapter.installViewModel((TextView) itemView.findViewById(R.id.bulletin_board_item_header_details), itemViewModel.getDetails());
            TextViewAdapter.installViewModel((TextView) itemView.findViewById(R.id.bulletin_board_item_header), itemViewModel.getTitle());
            TextViewAdapter.installViewModel((TextView) itemView.findViewById(R.id.bulletin_board_item_sub_header), itemViewModel.getSubHeader(resourceManager));

            // Only future notices change style; each item view is freshly inflated here, so the
            // layout's default style applies otherwise.
            if (itemViewModel.isFutureNotice()) {
                TextView subheaderView = itemView.findViewById(R.id.bulletin_board_item_sub_header);
                subheaderView.setTextAppearance(com.privivio.cura.client.androidcore.R.style.Style_Cura_BuletinBordHighlight);
            }

            TextViewAdapter.installViewModel(itemView.findViewById(R.id.bulletin_board_item_content), R.id.bulletin_board_item_content, itemViewModel.getMessage());

            // Unlike the list fragment, this class installs the actions popup for every item
            // without any permission check.
            PopupMenuAdapter.installViewModelWithAutoVisibility(
                    itemView,
                    R.id.bulletin_board_3dot_menu,
                    itemViewModel.actions.getObservableItems());

            // Clicks on the header layout run the item's navigation button view model.
            ViewClickAdapter.installViewModel(itemView, R.id.bulletin_board_item_header_layout, itemViewModel.getNavigationButtonViewModel());
        }

        // The method returns the highlight wrapper rather than the inflated row.
        itemView = ItemHighlightAdapter.wrapViewInHighlight(itemView, listContainer, itemViewModel.getHighlightViewModel());


        return itemView;
    }

    @Override
    protected SimpleAction getHeaderClickListener() {
        return cardViewModel.getCardHeaderAction();
    }

}
