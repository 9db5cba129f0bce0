/*
 * Android card that shows the organizational tasks of an OrganizationalTaskCardViewModel under the
 * organizational_tasks_card_title heading. createItemView turns one item view model into a row. It
 * inflates the item layout, binds five text fields, the recurring-task icon, the action menu and
 * the row click through the widget adapters, and returns the row wrapped in a highlight container
 * driven by the item's highlight model.
 */
package com.privivio.cura.client.component.task.cards.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.task.items.OrganizationalTaskCardItemViewModel;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class OrganizationalTasksView extends AbstractUserContextListViewCard<OrganizationalTaskCardViewModel, OrganizationalTaskCardItemViewModel> {
    /**
     * Builds the card from a context alone, with no view model or title passed to the base class.
     */
    public OrganizationalTasksView(Context context) {
        super(context);
    }

    /**
     * Passes the card title string resource along with the view model to the list-card base class.
     */
    public OrganizationalTasksView(Context context, OrganizationalTaskCardViewModel viewModel) {
        super(context, viewModel, R.string.organizational_tasks_card_title);
    }

    @Override
    protected View createItemView(final ViewGroup parent, LayoutInflater inflater, OrganizationalTaskCardItemViewModel viewModel) {
        // attachToRoot is false, so parent only supplies layout parameters; the row must stay
        // detached because the highlight wrapper, not this view, is what gets returned.
        View view = inflater.inflate(R.layout.card_item_organizational_view, parent, false);

        // Each text adapter looks up its view by id inside this row, so every id used here must
        // exist in card_item_organizational_view.
        TextViewAdapter.installViewModel(view, R.id.organizational_task_item_title, viewModel.getItemTitleViewModel());
        TextViewAdapter.installViewModel(view, R.id.organizational_task_item_organization, viewModel.getOrganizationViewModel());
        TextViewAdapter.installViewModel(view, R.id.organizational_task_item_start_date, viewModel.getStartDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.organizational_task_item_end_date, viewModel.getEndDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.organizational_task_item_owners, viewModel.getOwnersViewModel());

        // Draws the autorenew icon in the secondary text color; whether it is shown comes from the
        // item's recurring-task visibility model.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.item_recurring_task_icon, CommunityMaterial.Icon.cmd_autorenew, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getRecurringTaskIconVisibility());

        // Binds the item's action list to the menu button using the adapter's auto-visibility
        // variant, so no fixed visibility is set here.
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.organizational_task_item_menu, viewModel.getActions());
        // The click model is attached to the whole item layout, so a tap anywhere on the row that
        // the menu button does not take triggers it.
        ViewClickAdapter.installViewModel(view, R.id.organizational_task_item_layout, viewModel.getOnItemClickModel());
        // Returns the highlight wrapper instead of the inflated view, so whatever adds the row to
        // the list adds the wrapper.
        return ItemHighlightAdapter.wrapViewInHighlight(view, parent, viewModel.getHighlightViewModel());
    }
}
