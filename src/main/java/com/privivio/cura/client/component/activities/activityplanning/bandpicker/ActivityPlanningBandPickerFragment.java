/*
 * Runs the band picker screen. On first creation it sets the view model up for moving a band, for
 * adding bands, or for neither, depending on the navigation parameter of the host activity; on
 * recreation it restores the saved state instead. The view binds the title, the error text and the
 * band list to the view model, the toolbar check action clicks the view model's action button, and
 * the state is written to the bundle before the fragment's state is saved.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Lists the bands (shifts) to pick from, each with a check icon; the save action hands the picked
 * bands back, or shows an error while none is picked.
 */
public class ActivityPlanningBandPickerFragment extends Fragment {

    /**
     * Bundle key for the serialized view model state; onSaveInstanceState writes it and
     * onCreateView reads it back, so both must use the same key.
     */
    private static final String MODEL_OBJECT = "ActivityPlanningBandPickerFragment";
    private ActivityPlanningBandPickerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked and the save action never appears
        // in the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getActivityPlanningBandPickerViewModel();
        View view = inflater.inflate(R.layout.activity_planning_band_picker_fragment, container, false);

        // A saved bundle wins over the navigation parameter, so the picks made before the fragment
        // was recreated are kept rather than set up again.
        if (savedInstanceState != null) {
            viewModel.restorePersistentModel((ActivityPlanningBandPickerViewModel.PersistenceModel) savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());
            // Move is checked before add; a parameter of any other type, or none at all, falls
            // back to the plain initialize.
            if (navigationParameter instanceof MoveBandNavigationParameter) {
                viewModel.initializeForMove((MoveBandNavigationParameter) navigationParameter);
            } else if (navigationParameter instanceof AddBandsNavigationParameter) {
                viewModel.initializeForAdd((AddBandsNavigationParameter) navigationParameter);
            } else {
                viewModel.initialize();
            }
        }

        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTitleViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_planning_band_picker_error, viewModel.getErrorMessageVisibilityVM());
        // One row per band item of the view model, each built by BandItemViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.activity_planning_band_picker_list, viewModel.getAllBandItems(), new BandItemViewAction());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // Replaces the save item's icon with a check mark.
        ActionBarIcon.setIcon(this, R.id.save_action, menu, CommunityMaterial.Icon.cmd_check);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            // The fragment only clicks the view model's action button; whether the bands are
            // handed back or the error is shown is decided by the view model.
            viewModel.getActionButtonViewModel().click();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state is stored before the superclass call, under the same key that onCreateView
        // reads.
        outState.putSerializable(MODEL_OBJECT, viewModel.getModelForPersistence());
        super.onSaveInstanceState(outState);
    }

    /**
     * One band row: a check icon and the band's name and hours; tapping the row toggles the band.
     */
    private static class BandItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ActivityBandItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, ActivityBandItemViewModel item) {
            // Each row is inflated against the list's parent without being attached to it, then
            // bound to its own item view model.
            View view = inflater.inflate(R.layout.activity_planning_band_picker_level3, parent, false);
            TextViewAdapter.installViewModel(view, R.id.activity_planning_band_item_title, item.getBandTitleViewModel());
            IconicsImageViewAdapter.installViewModel(view, R.id.activity_planning_band_item_icon, item.getBandStatus(), new BandStatusIconSelector());
            VisibilityAndEnablementAdapter.installViewModel(view, R.id.activity_planning_band_item_layout, item.getItemEnablementViewModel());
            // The click and enablement bindings both target the row layout view, so the whole row
            // is the touch target.
            ViewClickAdapter.installViewModel(view, R.id.activity_planning_band_item_layout, item.getBandClickedViewModel());
            return view;
        }
    }

    private static class BandStatusIconSelector implements IconicsIconAdapter.ColoredIconSelector<BandSelectedStatus> {
        @Override
        public IIcon getIconImage(BandSelectedStatus status) {
            // A selected band shows a filled check circle, any other status an outlined one.
            return status == BandSelectedStatus.SELECTED ? CommunityMaterial.Icon.cmd_check_circle : CommunityMaterial.Icon.cmd_check_circle_outline;
        }

        @Override
        public int getIconColor(BandSelectedStatus status) {
            // Colors follow the same rule: green for selected, the light deselected color
            // otherwise.
            return status == BandSelectedStatus.SELECTED ? com.privivio.cura.client.androidcore.R.color.curaOkayGreen : com.privivio.cura.client.androidcore.R.color.curaLightDeselectedColor;
        }
    }
}
