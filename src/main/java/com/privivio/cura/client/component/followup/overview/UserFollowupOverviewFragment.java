/*
 * Shows the user's upcoming followups as a list, with menu actions for switching grouping and
 * fetching online. The view model comes from ServiceLocator, and the options menu binds the
 * by-type and by-date icons to it. Each list row is inflated by the inner create-view action,
 * which binds the item view model's three labels and its icon into one row view.
 */
package com.privivio.cura.client.component.followup.overview;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.overview.AbstractUserOverviewFragment;
import com.privivio.cura.client.component.followup.UpcomingFollowupTypeIconProvider;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Upcoming followup overview, not related to active invocation.
 *
 *
 */

public class UserFollowupOverviewFragment extends AbstractUserOverviewFragment<UpcomingFollowupOverviewDialogViewModel, UpcomingFollowupOverviewItemViewModel> {
    /**
     * One icon provider per fragment, shared by every row the inner action creates.
     */
    private UpcomingFollowupTypeIconProvider iconProvider = new UpcomingFollowupTypeIconProvider();

    @Override
    public UpcomingFollowupOverviewDialogViewModel initializeViewModel() {
        return ServiceLocator.get().getUpcomingFollowupOverviewDialogViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_followup_overview, menu);
        // Binding must come after inflate, because these item ids exist in the menu only once the
        // resource is inflated.
        ActionBarIcon.setSelectableIcon(this, R.id.followup_overview_by_type, menu, viewModel.getByTypeIconViewModel());
        ActionBarIcon.setSelectableIcon(this, R.id.followup_overview_by_date_intervals, menu, viewModel.getByDateIconViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selection group gets the first chance at each menu item; if it claims the id, the
        // click is consumed here and the later checks are skipped.
        if(viewModel.getIconViewModelSelectionGroup().handleAction(item.getItemId())) {
            return true;
        }
        if(item.getItemId() == R.id.followup_overview_show_online) {
            viewModel.fetchDataOnline();
            return true;
        }
        // Ids that neither branch recognises fall through to the base fragment's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected LinearLayoutListAdapter.CreateListItemViewAction<UpcomingFollowupOverviewItemViewModel> getListItemCreateViewAction() {
        return new UpcomingFollowupItemCreateViewAction();
    }

    /**
     * Kept as an inner, non-static class so createView can reach the enclosing fragment's
     * iconProvider.
     */
    private class UpcomingFollowupItemCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<UpcomingFollowupOverviewItemViewModel> {
        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater inflater, UpcomingFollowupOverviewItemViewModel element) {
            // Inflated against the parent for its layout parameters but not attached, as the false
            // flag requests; the row is returned for the caller to place.
            View dialogView = inflater.inflate(R.layout.item_followup_overview_item_with_icon, viewGroup, false);

            TextViewAdapter.installViewModel(dialogView, R.id.date_textview, element.getFollowupDateViewModel());
            TextViewAdapter.installViewModel(dialogView, R.id.content_textview, element.getTextContentViewModel());
            TextViewAdapter.installViewModel(dialogView, R.id.followup_item_owner, element.getFollowupOwnerViewModel());

            IconicsImageViewAdapter.installViewModel(dialogView, R.id.icon_for_textview, element.getIconViewModel(), UserFollowupOverviewFragment.this.iconProvider);

            return dialogView;
        }
    }
}
