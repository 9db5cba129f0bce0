/*
 * Shows the diagnoses list in a fragment backed by a view model taken from the service locator. On
 * view creation the view model either restores a saved state from the bundle or initializes from
 * the current activity's navigation parameter, and then a linear list adapter binds its diagnosis
 * view models to item views. Options menu items forward add, hide-closed and show-closed actions
 * to the view model, and the view model is unregistered when the view is destroyed.
 */
package com.privivio.cura.client.component.diagnosis;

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
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosisViewModel;
import com.privivio.cura.client.component.diagnosis.cards.CitizenDiagnosisViewHelper;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class DiagnosesListFragment extends Fragment
{
    /**
     * Bundle key for the view model's serialized state, built from this class name plus a suffix.
     */
    private static final String STATE_KEY = DiagnosesListFragment.class.getName() + "State";
    private DiagnosesListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_diagnoses_list, container, true);

        viewModel = ServiceLocator.get().getDiagnosesListViewModel();

        // A non-null bundle means the fragment is being recreated, so the saved state replaces
        // initialization from the navigation parameter; either path runs before the adapter is
        // installed, because the adapter reads the diagnosis view models.
        if (savedInstanceState != null)
        {
            viewModel.setSaveState(savedInstanceState.getSerializable(STATE_KEY));
        }
        else
        {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        LinearLayoutListAdapter.installAdapter(view, R.id.diagnoses_list, viewModel.getDiagnosisViewModels(), new CreateDiagnosisViewAction());
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Written under the same key that onCreateView reads back, so the list state survives
        // recreation.
        outState.putSerializable(STATE_KEY, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_diagnoses, menu);

        // add icon associated with menu items
        ActionBarIcon.setIcon(this, R.id.add_diagnosis, menu, CommunityMaterial.Icon3.cmd_plus);
        // The hide and show items also get their visibility tied to view model flags, in addition
        // to the explicit toggling in onPrepareOptionsMenu.
        ActionBarIcon.setIconWithVisibilityModel(this, R.id.hide_closed_diagnoses, menu, CommunityMaterial.Icon3.cmd_plus, viewModel.getHideIsVisibleViewModel());
        ActionBarIcon.setIconWithVisibilityModel(this, R.id.show_closed_diagnoses, menu, CommunityMaterial.Icon3.cmd_plus, viewModel.getShowIsVisibleViewModel());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // handle menu item visibility
        menu.findItem(R.id.hide_closed_diagnoses).setVisible(!viewModel.areOnlyActiveVisible());
        menu.findItem(R.id.show_closed_diagnoses).setVisible(viewModel.areOnlyActiveVisible());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.add_diagnosis)
        {
            viewModel.addDiagnosis();
            return true;
        }
        else if (item.getItemId() == R.id.hide_closed_diagnoses)
        {
            viewModel.hideClosedDiagnoses();
            return true;
        }
        else if (item.getItemId() == R.id.show_closed_diagnoses)
        {
            viewModel.showClosedDiagnoses();
            return true;
        }

        // Items not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters before the superclass teardown, pairing with the view model obtained in
        // onCreateView.
        viewModel.unregister();
        super.onDestroyView();
    }

    /**
     * Helper class for creating the diagnosis list item views
     */
    private class CreateDiagnosisViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CitizenDiagnosisViewModel>
    {
        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, final CitizenDiagnosisViewModel citizenDiagnosisViewModel)
        {
            // Item view creation is delegated to the shared helper for each
            // CitizenDiagnosisViewModel in the list.
            return CitizenDiagnosisViewHelper.createForViewModel(viewGroup, layoutInflater, citizenDiagnosisViewModel);
        }

    }
}
