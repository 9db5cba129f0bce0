/*
 * Screen fragment for picking one discharge diagnosis. onCreateView takes the view model from
 * ServiceLocator and either restores it from saved state or initializes it from the current
 * activity's navigation parameter. It then binds the search component and the main-diagnosis
 * checkbox to that view model. The save menu action runs the view model's finish step, and the
 * same view model serves as the unsaved-changes model.
 */
package com.privivio.cura.client.component.dischargesummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.diagnosis.DiagnosisSearchComponentAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class DischargeDiagnosisFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key shared by onSaveInstanceState and onCreateView; both must use the same key, or
     * the restore will not find the saved state.
     */
    private static final String MODEL_OBJECT = "DischargeDiagnosisViewModel";

    private DischargeDiagnosisViewModel viewModel;

    public DischargeDiagnosisFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_discharge, container, true);

        viewModel = ServiceLocator.get().getDischargeDiagnosisViewModel();

        // A non-null bundle means the fragment is being recreated, so the earlier state is used
        // instead of a fresh initialize.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        // Binding happens only after the view model has been restored or initialized.
        DiagnosisSearchComponentAdapter.installViewModel(view, R.id.diagnosis_search_component, viewModel.getDiagnosisSearchViewModel());

        CompoundButtonAdapter.installViewModel(view, R.id.diagnosis_main, viewModel.getMainDiagnosisViewModel());

        // Without this call the options menu callbacks below are not invoked, so the save action
        // would not appear.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.save_action) {
            // Returns true to mark the click as handled; any other item falls through to the base
            // class.
            viewModel.doFinishNavigation();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
