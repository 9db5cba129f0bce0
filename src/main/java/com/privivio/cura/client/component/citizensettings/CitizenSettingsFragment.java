/*
 * Renders the citizen settings editor: a list of selected observations, an add button that opens
 * the observation browser for a result, and the created and updated timestamps. The view model
 * comes from the ServiceLocator. Observations picked in the browser come back through an
 * activity-result launcher into the view model's addSelectedObservation. The same view model
 * serves as the model for unsaved-changes handling.
 */
package com.privivio.cura.client.component.citizensettings;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.observationbrowser.ObservationsBrowserActivity;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class CitizenSettingsFragment extends StandardFragment<CitizenSettingsViewModel, AbstractNavigationParameter>  implements UnsavedChangesPage {
    private ActivityResultLauncher<Intent> activityLauncher;

    public CitizenSettingsFragment() {
        super(R.layout.citizen_settings_fragment);
        // The callback reads the viewModel field only when a result arrives, not at construction,
        // so the field need not be set yet at this point.
        activityLauncher = ButtonAdapter.installLauncher(
                this,
                DynamicObservationDefinition.class,
                result -> viewModel.addSelectedObservation(result)
        );
    }

    @Override
    protected void installViewAdapters(View view, CitizenSettingsViewModel viewModel) {

        // Each observation view model becomes a row through ObservationCreateViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.edit_citizen_settings_observations_list, this.viewModel.getObservationViewModels(), new ObservationCreateViewAction());

        // The parameter supplier is a method reference, so the browser opens with the selections
        // current at click time, stepwise definitions included.
        ButtonAdapter.installNavigateForResult(view, R.id.edit_citizen_settings_observations_button, activityLauncher, ObservationsBrowserActivity.class, this.viewModel::getParameterToOpenObservationsBrowser);

        // The view model creates this visibility hidden and shows it in modelToViewModel, so the
        // add button appears only once data has been loaded.
        VisibilityAdapter.installViewModel(view, R.id.edit_citizen_settings_observations_button, this.viewModel.getAddObservationVisibility());

        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getCreatedTimestampViewModel(), viewModel.getUpdatedTimestampViewModel());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }


    @Override
    protected CitizenSettingsViewModel getViewModel() {
        return ServiceLocator.get().getCitizenSettingsViewModel();
    }

    private class ObservationCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CitizenSettingsObservationViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, CitizenSettingsObservationViewModel item) {
            // Row building is delegated so that every observation uses the same row layout and
            // bindings.
            return CitizenSettingsObservationItemView.createObservationItemView(parent, inflater, item);
        }
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returning the view model means the activity's unsaved-changes handling consults the same
        // object that holds the edits.
        return viewModel;
    }
}
