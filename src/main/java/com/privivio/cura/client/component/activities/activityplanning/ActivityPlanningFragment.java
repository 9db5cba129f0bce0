/*
 * Hosts the activity planning screen. It takes the shared ActivityPlanningViewModel from the
 * ServiceLocator and binds its band list to a linear layout, using ActivityPlanningBandListItem
 * for each row. It refetches bands on every resume, maps action bar items to the view model's
 * button models, and forwards picker results back to the view model. The view model is
 * unregistered when the view is destroyed.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.BandSelectedEvent;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.PlanMovedEvent;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

import java.io.Serializable;

public class ActivityPlanningFragment extends Fragment {
    private ActivityPlanningViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.activity_planning_fragment, container, false);

        // Fetched again on each view creation, so the view model is available before the list
        // adapter and the menu use it.
        viewModel = ServiceLocator.get().getActivityPlanningViewModel();

        LinearLayoutListAdapter.installAdapter(rootView,
                R.id.activity_planning_plan_items,
                viewModel.getBands(),
                createViewAction());

        return rootView;
    }

    @Override
    public void onResume() {
        // Bands are reloaded each time the fragment resumes, so changes made on screens opened
        // from here appear on return.
        viewModel.fetchBands();
        super.onResume();
    }

    private LinearLayoutListAdapter.CreateListItemViewAction<ActivityPlanningBandViewModel> createViewAction() {
        return new LinearLayoutListAdapter.CreateListItemViewAction<ActivityPlanningBandViewModel>() {

            @Override
            public View createView(final ViewGroup viewGroup, final LayoutInflater layoutInflater, final ActivityPlanningBandViewModel viewModel) {
                // Each band row is built from the band view model and its public resourceManager.
                return ActivityPlanningBandListItem.createView(viewModel, layoutInflater, viewGroup, viewModel.resourceManager);
            }
        };
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Without this flag Android would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_plan_activities, menu);
        ActionBarIcon.setIcon(this, R.id.schedule_action, menu, CommunityMaterial.Icon3.cmd_send);
        // The everyday plan icon's visibility follows a view model instead of being fixed, so it
        // can change while the menu is shown.
        ActionBarIcon.setIconWithVisibilityModel(this,
                R.id.edit_general_everyday_plan_action,
                menu,
                CommunityMaterial.Icon2.cmd_heart,
                viewModel.getEditGeneralEverydayPlanVisibilityViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Adding a band consumes the event and returns true. The other handled items still fall
        // through to the superclass result.
        if (item.getItemId() == R.id.add_band_action) {
            viewModel.getAddBandButtonModel().click();
            return true;
        }

        if (item.getItemId() == R.id.schedule_action) {
            viewModel.getSchedulePlannedActivitiesButtonViewModel().click();
        }
        else if (item.getItemId() == R.id.edit_general_everyday_plan_action || item.getItemId() == R.id.edit_general_everyday_plan_action2) {
            viewModel.getEditGeneralEverydayPlanButtonViewModel().click();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no intent
        Serializable serializableResultDto = data != null ? data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT) : null;

        // A result is acted on only when the request code and the event type both match (100 with
        // BandSelectedEvent, 101 with PlanMovedEvent); any other combination, including a missing
        // result, is ignored.
        if (requestCode == 100 && serializableResultDto instanceof BandSelectedEvent) {
            viewModel.bandSelected((BandSelectedEvent) serializableResultDto);
        }
        else if (requestCode == 101 && serializableResultDto instanceof PlanMovedEvent) {
            viewModel.activityPlanMoved((PlanMovedEvent) serializableResultDto);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the view model's listeners after the view is torn down; the next
        // onCreateView fetches the view model again.
        viewModel.unregister();
    }
}
