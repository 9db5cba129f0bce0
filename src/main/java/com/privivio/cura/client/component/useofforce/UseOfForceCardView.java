/*
 * Renders a use-of-force card view model as a list of item rows. Each row has its own sub-item
 * list and, inside each sub-item, an optional nested sub-sub block. The constructor picks the
 * card's header label from the concrete view model class before handing off to the base list view.
 * createItemView inflates each row and binds its texts, menu and sub-item list through the adapter
 * helpers, and it makes the row clickable only for life-page card types. SubItemListViewAction
 * does the same for every sub-item row. A header click listener is supplied only when the view
 * model allows header clicks.
 */
package com.privivio.cura.client.component.useofforce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.useofforce.cards.UOFAbstractCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFCardItemViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFCardSubItemViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationOverviewCard;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class UseOfForceCardView extends AbstractCitizenContextCardListView<UOFAbstractCardViewModel, UOFCardItemViewModel> {

    public UseOfForceCardView(Context context, UOFAbstractCardViewModel modelToInstall) {
        // getLabelKey must be static because Java does not allow instance methods to be called
        // inside the super(...) argument list.
        super(context, modelToInstall, getLabelKey(modelToInstall));
    }

    /**
     * Overview and life-page variants of each kind share one label: acute, applications and
     * housing. Any other model class, including null, throws IllegalArgumentException, so a new
     * card class must be added here or constructing its view fails.
     */
    private static int getLabelKey(UOFAbstractCardViewModel modelToInstall) {
        if (modelToInstall instanceof UOFAcuteOverviewCard) {
            return R.string.use_of_force_card_acute;
        } else if (modelToInstall instanceof UOFAcuteLifePageCard) {
            return R.string.use_of_force_card_acute;
        } else if (modelToInstall instanceof UOFApplicationLifePageCard) {
            return R.string.use_of_force_applications_card;
        } else if (modelToInstall instanceof UOFApplicationOverviewCard) {
            return R.string.use_of_force_applications_card;
        } else if (modelToInstall instanceof UOFRelocationOverviewCard) {
            return R.string.use_of_force_housing;
        } else if (modelToInstall instanceof UOFRelocationLifePageCard) {
            return R.string.use_of_force_housing;
        } else {
            throw new IllegalArgumentException("Unknown model type : " + modelToInstall);
        }
    }

    /*
        card_item_use_of_force
     */
    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, UOFCardItemViewModel modelToInstall) {
        // Inflated with attachToRoot false, so the returned row is not yet attached to parent.
        View inflate = layoutInflater.inflate(R.layout.card_item_use_of_force, parent, false);

        TextViewAdapter.installViewModel(inflate, R.id.skema_name, modelToInstall.getSkemaName());
        TextViewAdapter.installViewModel(inflate, R.id.status, modelToInstall.getStatus());
        TextViewAdapter.installViewModel(inflate, R.id.date, modelToInstall.getDateLabelWidgetViewModel());
        TextViewAdapter.installViewModel(inflate, R.id.paragraph_name, modelToInstall.getParagraphlWidgetViewModel());
        PopupMenuAdapter.installViewModelWithAutoHiding(inflate, R.id.action_menu, modelToInstall.getActions());

        // Each item row gets its own SubItemListViewAction, which builds one view per sub-item
        // view model.
        LinearLayoutListAdapter.installAdapter(inflate, R.id.skema_sub_items_list, modelToInstall.getSubItemViewModels(), new SubItemListViewAction());

        // Only the three life-page card types make the whole row navigate to the read view;
        // overview-card rows get no row click listener here.
        if (modelToInstall.getCardType() == UseOfForceCardType.CARD_TYPE_ACUTE_LIFEPAGE
                || modelToInstall.getCardType() == UseOfForceCardType.CARD_TYPE_RELOCATION_LIFEPAGE
                || modelToInstall.getCardType() == UseOfForceCardType.CARD_TYPE_APPLICATION_LIFEPAGE) {
            ViewClickAdapter.installClickListener(inflate, modelToInstall.getNavigateToUofReadAction());
        }

        return inflate;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // The choice is made when the listener is requested, not on each click. A false
        // allowHeaderClick returns null, so no header listener is supplied.
        if (viewModel.allowHeaderClick()) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.onTouchHeader();
                }
            };
        } else {
            return null;
        }
    }

    /*
        card_use_of_force_subitem
     */
    public static class SubItemListViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<UOFCardSubItemViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater layoutInflater, UOFCardSubItemViewModel itemModel) {
            // Builds one sub-item row. Unlike item rows, a sub-item row always gets a click
            // listener for its navigate action, whatever the card type.
            View inflate = layoutInflater.inflate(R.layout.card_use_of_force_subitem, parent, false);

            TextViewAdapter.installViewModel(inflate, R.id.skema_name, itemModel.getSkemaName());
            TextViewAdapter.installViewModel(inflate, R.id.status, itemModel.getStatus());
            TextViewAdapter.installViewModel(inflate, R.id.date, itemModel.getDateLabelWidgetViewModel());
            TextViewAdapter.installViewModel(inflate, R.id.paragraph_name, itemModel.getParagraphlWidgetViewModel());
            PopupMenuAdapter.installViewModelWithAutoHiding(inflate, R.id.action_menu, itemModel.getActions());
            ViewClickAdapter.installClickListener(inflate, itemModel.getNavigateToUofReadAction());

            // The nested sub-sub block is shown or hidden by the view model. Its texts and menu
            // are bound even when the block is hidden.
            VisibilityAdapter.installViewModel(inflate, R.id.skema_sub_sub_item, itemModel.getSubSubLayoutVisibility());
            // The block is looked up directly so that its click listener can be attached to the
            // block itself rather than to the whole sub-item row.
            RelativeLayout skemaSubSubItem = inflate.findViewById(R.id.skema_sub_sub_item);
            TextViewAdapter.installViewModel(inflate, R.id.skema_name_sub_subitem, itemModel.getSkemaNameSubSubItem());
            TextViewAdapter.installViewModel(inflate, R.id.status_sub_subitem, itemModel.getStatusSubSubItem());
            TextViewAdapter.installViewModel(inflate, R.id.date_sub_subitem, itemModel.getDateLabelSubSubItem());
            TextViewAdapter.installViewModel(inflate, R.id.paragraph_name_sub_subitem, itemModel.getParagraphlWidgetSubSubItem());
            PopupMenuAdapter.installViewModelWithAutoHiding(inflate, R.id.action_menu_subsub, itemModel.getActions_subsubitem());
            // The nested click listener is installed only when the sub-item offers a navigate
            // action for its sub-sub item.
            if (itemModel.getNavigateToUofReadActionSubItem() != null) {
                ViewClickAdapter.installClickListener(skemaSubSubItem, itemModel.getNavigateToUofReadActionSubItem());
            }

            return inflate;
        }
    }
}
