/*
 * Edit screen for a citizen's general medication info, with two text fields for administration and
 * ordering/delivery, a save action and a timestamp line. onCreateView gets the view model from the
 * ServiceLocator and binds the widgets to it. It then either restores saved state or initializes
 * from the current activity's navigation parameter. The same view model serves as the
 * unsaved-changes model and is stored as one serializable entry in the instance state bundle.
 */
package com.privivio.cura.client.component.medication.medicationgeneralinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class CitizenMedicationGeneralInfoFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model state; using the class name keeps it apart from other entries.
     */
    private static final String MODEL_OBJECT =
            CitizenMedicationGeneralInfoFragment.class.getName();
    private CitizenMedicationGeneralInfoFragmentViewModel viewModel;

    @Override
    public void onCreate(Bundle clientState) {
        setHasOptionsMenu(true);
        super.onCreate(clientState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle clientState) {
        // The options menu, save-state and unsaved-changes callbacks all read this field, so they
        // rely on onCreateView having run first.
        viewModel = ServiceLocator.get().getCitizenMedicationGeneralInfoFragmentViewModel();

        View rootView = inflater.inflate(R.layout.fragment_medication_general_info_edit, container, true);

        EditTextAdapter.installViewModel(rootView, R.id.medication_general_info_administation_edit, viewModel.getAdministrationViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.medication_general_info_ordering_edit, viewModel.getorderingDeliveringViewModel());

        // Both text fields are disabled while the read-only view model says so, and the background
        // switches between the read-only and normal window colors.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.medication_general_info_administation_edit, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.medication_general_info_ordering_edit, viewModel.getReadOnlyViewModel());

        ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        TextViewAdapter.installViewModel(rootView, R.id.medication_general_info_user_timestamp, viewModel.getClientUpdatedTimestamp());

        // A non-null bundle means the fragment is being recreated, so saved state is used instead
        // of reloading from the navigation parameter.
        if (clientState != null) {
            viewModel.restoreInstanceState(clientState.getSerializable(MODEL_OBJECT));
        } else {
            NavigationParameter parameter = ActivityBase.getCurrentActivity()
                    .getNavigationParameter();
            viewModel.initialize(parameter);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The view model is passed so the icon of the save item can follow its state.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Save consumes the event here; any other item falls back to the default handling.
        if (menuItem.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSaveInstanceState(Bundle clientState) {
        clientState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(clientState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
