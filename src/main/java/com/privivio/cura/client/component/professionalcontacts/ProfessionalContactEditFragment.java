/*
 * Binds the professional contact editor's widgets to a ProfessionalContactEditViewModel taken from
 * the ServiceLocator and sends the save menu action to it. On a first start the view model is
 * initialized from the activity's navigation parameter; after recreation it is restored from state
 * kept in ViewModelStorage. onSaveInstanceState stores the view model's state there and puts only
 * the returned StoragePointer into the Bundle, and onCreateView reads that pointer back under the
 * same PERSISTENT_MODEL key. The fragment also acts as the UnsavedChangesPage by exposing its view
 * model as the UnsavedChangesModel.
 */
package com.privivio.cura.client.component.professionalcontacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.contactinformationpoint.ShowContactPointViewAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

public class ProfessionalContactEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Serves as both the Bundle key for the storage pointer and the name given to
     * storeWithFragmentOverwrite, so saving and restoring must use this same value.
     */
    private final static String PERSISTENT_MODEL = "ProfessionalContactEditFragment";
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    private ProfessionalContactEditViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getProfessionalContactEditViewModel();
        View view = inflater.inflate(R.layout.fragment_edit_professional_contact, container, true);
        // A non-null bundle means the fragment is being recreated: the pointer written in
        // onSaveInstanceState locates the earlier view model state, and the navigation parameter
        // is not used again.
        if (savedInstanceState != null) {
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable serializable = viewModelStorage.retrieve(pointer);
            viewModel.restoreInstanceState(serializable);
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        ComboboxAdapter.installViewModel(view, R.id.professional_contact_association_combo, viewModel.getAssociationViewModel(),
                getString(R.string.professional_contact_association));
        EditTextAdapter.installViewModel(view, R.id.professional_contact_other_association, viewModel.getOtherAssociationFreeTextViewmodel());
        FloatingLabelAdapter.installViewModel(view, R.id.professional_contact_association_layout, viewModel.getAssociationValidationModel());

        EditTextAdapter.installViewModel(view, R.id.professional_contact_display, viewModel.getContactNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.professional_contact_address, viewModel.getAddressViewModel());
        EditTextAdapter.installViewModel(view, R.id.professional_contact_postal_code, viewModel.getPostalCodeViewModel());
        EditTextAdapter.installViewModel(view, R.id.professional_contact_city, viewModel.getCityViewModel());
        EditTextAdapter.installViewModel(view, R.id.professional_contact_remark, viewModel.getRemarkViewModel());
        ButtonAdapter.installViewModel(view, R.id.add_contact_information_button, viewModel.getAddContactInformationButtonViewModel());

        // The list adapter receives the view model's observable items, and each row's action gets
        // the same read-only view model that drives the background and disabling below.
        LinearLayoutListAdapter.installAdapter(view, R.id.contact_information_list, viewModel.getContactInformationItems(), new ShowContactPointViewAction(viewModel.getReadOnlyViewModel()));

        // One read-only view model drives both the swap between the two background colors and the
        // disabling of the whole form layout.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.professional_contact_layout, viewModel.getReadOnlyViewModel());

        // Without this call Android does not call onCreateOptionsMenu for this fragment, so the
        // save action would not appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the save item is consumed here; every other item falls through to the default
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
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the pointer goes into the Bundle; the serialized view model state stays in
        // ViewModelStorage until onCreateView retrieves it.
        Serializable serializable = viewModel.getSaveInstanceState();
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, serializable);
        outState.putSerializable(PERSISTENT_MODEL, storagePointer);
        super.onSaveInstanceState(outState);
    }

}
