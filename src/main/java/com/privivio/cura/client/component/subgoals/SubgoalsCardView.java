/*
 * Renders the subgoals card as a list. The base card list view supplies the card frame, and it
 * calls createItemView once for each item view model to build a row bound to that item.
 */
package com.privivio.cura.client.component.subgoals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class SubgoalsCardView extends AbstractCitizenContextCardListView<SubgoalsCardViewModel, SubgoalsCardItemViewModel> {

    /**
     * Builds the card with only a context. No view model or title string is passed to the base
     * class.
     */
    public SubgoalsCardView(Context context) {
        super(context);
    }

    /**
     * Binds the card to its view model and passes the subgoals title string resource to the base
     * class as the card title.
     */
    public SubgoalsCardView(Context context, SubgoalsCardViewModel viewModel) {
        super(context, viewModel, R.string.sub_goals_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, SubgoalsCardItemViewModel item) {
        // Passing false for attachToRoot returns the row unattached, so the base view decides
        // where it goes. Passing parent still lets the inflater take layout parameters from it.
        View subgoalItem = layoutInflater.inflate(R.layout.sub_goals_card_item, parent, false);

        TextViewAdapter.installViewModel(subgoalItem, R.id.sub_goal_card_item_goal_title, item.getGoalTitle());
        TextViewAdapter.installViewModel(subgoalItem, R.id.sub_goal_card_item_sub_goal_title, item.getSubGoalTitle());
        TextViewAdapter.installViewModel(subgoalItem, R.id.sub_goal_card_item_provider, item.getProvider());

        // A tap anywhere on the row is handed to the item view model, which opens the subgoal
        // details. The row holds no navigation logic of its own.
        subgoalItem.setOnClickListener( v -> item.navigateToSubgoalDialogToSeeDetails());

        // The actions menu is bound to the row's actions view from the item's action list.
        PopupMenuAdapter.installViewModelWithAutoHiding(subgoalItem, R.id.sub_goal_card_item_actions, item.getActions());

        return subgoalItem;
    }
}
