/*
 * Shows and edits the organizations a practitioner can log in with, backed by a view model from
 * the service locator. onCreateView inflates the layout and wires the organization list editor and
 * the read-only background color to the view model. It then either restores the stored model state
 * or initializes from the current activity's navigation parameter. onSaveInstanceState keeps the
 * model in view-model storage and puts only the returned pointer in the bundle. The save menu
 * action calls saveChanges on the view model.
 */
package com.privivio.cura.client.component.userconfiguration;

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
import com.privivio.cura.client.component.organizations.OrganizationListEditorAdaptor;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

public class ConfigureLoginOrganizationsFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Serves both as the bundle key for the storage pointer and as the name passed to
     * storeWithFragmentOverwrite.
     */
    private static final String MODEL_OBJECT = "ConfigureLoginOrganizationsFragment";
    private final ViewModelStorage viewModelStorage;
    private ConfigureLoginOrganizationsViewModel viewModel;

    public ConfigureLoginOrganizationsFragment(){
        viewModelStorage = ServiceLocator.get().getViewModelStorage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the save
        // action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_configure_user_organizations, container, true);

        // The view model is fetched here rather than in onCreate, so getViewModel and the menu
        // callbacks see null until the view has been created.
        viewModel = ServiceLocator.get().getConfigureLoginOrganizationsViewModel();
        OrganizationListEditorAdaptor.install(view, viewModel.getOrgsViewModel(), getContext().getResources().getString(R.string.organizations));
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // Read on both paths but used only when there is no saved state.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // A non-null bundle means the fragment is being recreated, so the model is restored from
        // storage instead of being loaded again through initialize.
        if (savedInstanceState != null) {
            // The bundle holds only a pointer; the model itself was written to view-model storage
            // by onSaveInstanceState under the same key.
            StoragePointer storagePointer = (StoragePointer) savedInstanceState.getSerializable(MODEL_OBJECT);
            Serializable restoredModel = viewModelStorage.retrieve(storagePointer);
            viewModel.restoreInstanceState(restoredModel);
        } else {
            viewModel.initialize(navigationParameter);
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the save action as handled; any other item goes to the default
        // handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setEditSaveIcon(this,R.id.save_action, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself is the unsaved-changes model, so the activity checks the same
        // state that this page edits.
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The model state goes into view-model storage, and only the returned pointer is put in
        // the bundle, where onCreateView reads it back.
        Serializable model = viewModel.getSaveInstanceState();
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(MODEL_OBJECT, model);
        outState.putSerializable(MODEL_OBJECT, storagePointer);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null until onCreateView has run; the activity reads it right after setting its
     * layout.
     */
    public ConfigureLoginOrganizationsViewModel getViewModel() {
        return viewModel;
    }

}
