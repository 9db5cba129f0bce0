/*
 * Shows the team driving list as a scrolling list with a sort menu, all driven by a view model
 * taken from the service locator. onCreateView fetches that view model and binds its observable
 * visit list to the recycler view. onCreateOptionsMenu reads the same view model, so it relies on
 * the view having been created first. The three sort menu items toggle their sorter view models,
 * and onResume clears the current citizen and reloads the list each time the screen comes back
 * into view. Each row binds one visit's labels, delivery icon and touch handler.
 */
package com.privivio.cura.client.component.teamdrivinglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.delivery.cards.TeamDeliveryStateColoredIconSelector;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class TeamDrivingListFragment extends Fragment {

    private TeamDrivingListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected callbacks
        // are not invoked, so the sort items would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.team_driving_list_fragment, container, false);
        // The view model is only assigned here. The adapter is given its observable visit list,
        // which fetchTeamDrivingList fills later, so the list starts empty and updates when the
        // fetch completes.
        viewModel = ServiceLocator.get().getTeamDrivingListViewModel();
        RecyclerViewAdapter.installLinearAdapter(view, R.id.team_driving_list_items, new TeamDrivingListRecyclerViewAdapter(viewModel.getDrivingListVisits()));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_team_drivinglist, menu);

        // Binds each sort item's icon to its sorter view model; the view model registers the three
        // sorters as mutually exclusive.
        ActionBarIcon.setSortingIcon(this, R.id.team_drivinglist_sort_date, menu, viewModel.getDateSelected());
        ActionBarIcon.setSortingIcon(this, R.id.team_drivinglist_sort_citizen_menu_item, menu, viewModel.getCitizenSelected());
        ActionBarIcon.setSortingIcon(this, R.id.team_drivinglist_sort_practitioner_menu_item, menu, viewModel.getPractitionerSelected());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A touch on a sort item is forwarded to the matching sorter. Any other item does nothing
        // here and only reaches the superclass.
        if (item.getItemId() == R.id.team_drivinglist_sort_citizen_menu_item) {
            viewModel.getCitizenSelected().onIconTouch();
        } else if (item.getItemId() == R.id.team_drivinglist_sort_practitioner_menu_item) {
            viewModel.getPractitionerSelected().onIconTouch();
        } else if (item.getItemId() == R.id.team_drivinglist_sort_date) {
            viewModel.getDateSelected().onIconTouch();
        }

        // The superclass result is returned even when one of the sort items was handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The current citizen is cleared before the reload, so returning from a citizen's screen
        // leaves no citizen selected. The list is refetched on every resume, not only on first
        // display.
        viewModel.clearCurrentCitizen();
        viewModel.fetchTeamDrivingList();
    }

    /**
     * Row adapter over the view model's observable visit list, with list dividers between rows.
     */
    private static class TeamDrivingListRecyclerViewAdapter extends RecyclerViewListAdapterModel<TeamDrivingListVisitViewModel> {
        public TeamDrivingListRecyclerViewAdapter(ObservableItems<TeamDrivingListVisitViewModel> modelMapModelItems) {
            super(modelMapModelItems, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return layoutInflater.inflate(R.layout.item_team_driving_list_visit, viewGroup, false);
        }

        @Override
        protected void setupViewModels(View view, TeamDrivingListVisitViewModel model, List<Uninstaller> releaseList) {
            releaseList.add(TextViewAdapter.installViewModel(view, R.id.driving_team_list_transportation, model.getTransportBeforeVisit()));
            releaseList.add(IconicsImageViewAdapter.installViewModel(view, R.id.driving_team_list_delivery_status_icon, model.getDeliveryState(), new TeamDeliveryStateColoredIconSelector()));
            releaseList.add(TextViewAdapter.installViewModel(view, R.id.driving_team_list_start, model.getStart()));
            releaseList.add(TextViewAdapter.installViewModel(view, R.id.driving_team_list_end, model.getEnd()));
            releaseList.addAll(CitizenNameAndIdAdapter.installViewModel(view, model.getCitizenNameViewModel()));
            releaseList.add(TextViewAdapter.installViewModel(view, R.id.driving_team_list_citizen_address, model.getCitizenAddressLabel()));
            releaseList.add(TextViewAdapter.installViewModel(view, R.id.driving_team_list_important_info, model.getImportantInfo()));
            releaseList.add(TextViewAdapter.installViewModel(view, R.id.driving_team_list_practitioner_name, model.getPractitionerNameLabel()));

            // Touching a row hands control to that visit's own touch handler.
            ViewClickAdapter.installViewModel(view, model.getOnTouchHandler());
        }
    }
}
