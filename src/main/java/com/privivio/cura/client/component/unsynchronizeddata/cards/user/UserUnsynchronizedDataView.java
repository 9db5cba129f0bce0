/*
 * Renders the unsynchronized-data card. The base list card receives the card view model, and for
 * each item model createItemView inflates one row. It binds the row's icon, text fields,
 * visibility toggles, click action and popup menu to that item's sub-models. The row is then
 * wrapped in a highlight container driven by the item's highlight view model, and that wrapper is
 * what the list receives.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.unsynchronizeddata.cards.UnsynchronizedDataIconProvider;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * The second type argument is the item model class whose getters createItemView reads for each
 * row.
 */
public class UserUnsynchronizedDataView extends AbstractUserContextListViewCard<UserUnsynchronizedDataCardViewModel, UserUnsynchronizedDataViewModel> {

    /**
     * Constructor taking only a context; it passes no view model and no string resource to the
     * base class.
     */
    public UserUnsynchronizedDataView(Context context) {
        super(context);
    }

    /**
     * Passes the card view model and a string resource to the base card.
     */
    public UserUnsynchronizedDataView(Context context, UserUnsynchronizedDataCardViewModel viewModel) {
        super(context, viewModel, R.string.unsynchronized_data_card_local_data);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, UserUnsynchronizedDataViewModel dataViewModel) {
        // Inflated with attachToRoot false, so parent supplies layout parameters without the row
        // being added to it. Every binding below looks up its view id inside this row.
        View popUpAnchor = inflater.inflate(R.layout.card_item_user_unsynchronized_data, parent, false);

        // Each row creates its own UnsynchronizedDataIconProvider to pair with the status icon
        // model.
        IconicsImageViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_icon,
                dataViewModel.getStatusIconModel(), new UnsynchronizedDataIconProvider());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_type,
                dataViewModel.getTypeModel());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_citizen,
                dataViewModel.getCitizenModel());
        // The citizen text and the visibility of its surrounding line both come from the same
        // citizen model.
        VisibilityAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_citizen_line,
                dataViewModel.getCitizenModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_last_synced,
                dataViewModel.getSyncTimeModel());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_modified_time,
                dataViewModel.getModifiedTimeModel());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_status,
                dataViewModel.getStatusModel());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_status_fix,
                dataViewModel.getStatusFixModel());
        // The status-fix layout and the other-resources title take the visibility view model of
        // the text they accompany, so each container or heading follows its text.
        VisibilityAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_status_fix_layout,
                dataViewModel.getStatusFixModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_other_resources,
                dataViewModel.getResourcesInSameTransactionModel());
        VisibilityAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_other_resources_title,
                dataViewModel.getResourcesInSameTransactionModel().getVisibilityAndEnablementViewModel());
        // Tapping the whole row runs the item's card click action.
        ViewClickAdapter.installClickListener(popUpAnchor, R.id.user_unsynchronized_data_card_item, dataViewModel.getCardClickAction());
        // The menu button gets this visibility binding and also the auto-visibility popup below,
        // each driven by a different item model.
        VisibilityAdapter.installViewModel(popUpAnchor, R.id.user_unsynchronized_data_card_item_button,
                dataViewModel.getItemsButtonVisibilityViewModel());
        PopupMenuAdapter.installViewModelWithAutoVisibility(popUpAnchor, R.id.user_unsynchronized_data_card_item_button,
                dataViewModel.getActions());

        // Returns the highlight wrapper rather than the inflated row, so the list holds the
        // wrapper.
        return ItemHighlightAdapter.wrapViewInHighlight(popUpAnchor, parent, dataViewModel.getItemHighlightViewModel());
    }

}
