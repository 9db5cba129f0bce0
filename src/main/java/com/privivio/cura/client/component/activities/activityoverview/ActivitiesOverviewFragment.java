/*
 * Shows the list of activity case types for the current citizen, backed by an
 * ActivitiesOverviewViewModel that is fetched from ServiceLocator when the view is created and
 * removed from the event bus when the view is destroyed. On recreation the view model's save state
 * comes back from the bundle under MODEL_OBJECT. Otherwise an incoming navigation parameter picks
 * the case type to expand and scroll to. Each resume reloads the list, and the options menu hands
 * its actions to the view model.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.view.CreateActivityCaseTypeListItemAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class ActivitiesOverviewFragment extends Fragment {
    private ActivitiesOverviewViewModel viewModel;
    /**
     * Bundle key under which the view model's serializable save state is written and read back.
     */
    private static final String MODEL_OBJECT = "ActivitiesOverviewFragment";

    public ActivitiesOverviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activities_overview_fragment, container, false);

        // Assigned here, not in onCreate, so onResume, the menu callbacks and onSaveInstanceState
        // all depend on onCreateView having run first.
        viewModel = ServiceLocator.get().getActivitiesOverviewViewModel();

        LinearLayoutListAdapter.installAdapter(
                view,
                R.id.activities_list,
                viewModel.getActivityCaseTypes(),
                new CreateActivityCaseTypeListItemAction());

        // The hosting activity must be an ActivityBase; its navigation parameter carries the case
        // type chosen by the screen that opened this one.
        ActivityBase activity = (ActivityBase) ActivityBase.getCurrentActivity();
        NavigationParameter navigationParameter = activity.getNavigationParameter();

        // Restored state takes precedence, so after recreation the scroll and expand target from
        // the original navigation is not applied again.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
        } else if (navigationParameter != null) {
            // Any non-null parameter is cast to ActivityGoToCaseTypeNavigationParameter, so
            // screens navigating here must pass that type.
            Coding<CuraCaseTypes> caseType = ((ActivityGoToCaseTypeNavigationParameter) navigationParameter).getCaseType();
            viewModel.getScroller().setHeadingToScrollToAfterRefresh(caseType);
            viewModel.setCaseTypeToExpand(caseType);
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including when returning from the screens opened from the menu.
        viewModel.loadActivitiesList();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activities_overview, menu);

        ActionBarIcon.setIcon(this, R.id.add_granted_activity_action, menu, CommunityMaterial.Icon3.cmd_plus);
        ActionBarIcon.setIcon(this, R.id.open_kmd_nexus_action, menu, CuraFont.Icon.Cura_font_Aid);
        // The add action's visibility model is recomputed from the GrantActivities permission each
        // time the menu is built.
        ActionBarIcon.setVisibility(this, R.id.open_kmd_nexus_action, menu, viewModel.getShowKMDNexusVisibility());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.add_granted_activity_action, viewModel.getVisibilityOfAddActivityIcon());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.add_granted_activity_action) {
            viewModel.getAddActivityButtonViewModel().click();
            return true;
        }

        // This action gets no icon or visibility model here and is handled only if the inflated
        // menu contains it.
        if (item.getItemId() == R.id.pause_activities_action){
            viewModel.getPauseActivitiesButtonViewModel().click();
            return true;
        }

        if (item.getItemId() == R.id.open_kmd_nexus_action){
            viewModel.navigateToKMDNexus();
            return true;
        }

        // Unmatched items go to the default handling, which lets the activity or other fragments
        // react.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // putSerializable requires getSaveState to return a Serializable; the state is stored
        // before super so it sits in the same bundle.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Undoes the bus registration made in the view model's constructor, so events stop
        // reaching a view model whose view is gone.
        viewModel.unregister();
        super.onDestroyView();
    }

    /**
     * Null until onCreateView has run.
     */
    public ActivitiesOverviewViewModel getViewModel() {
        return viewModel;
    }
}
