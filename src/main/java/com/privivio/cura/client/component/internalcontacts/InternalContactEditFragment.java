/*
 * Binds the internal contact edit layout to an InternalContactEditViewModel and carries that
 * model's state across recreation. onCreateView fetches the model, connects the checkboxes,
 * practitioner search, name field, organization and role radio lists and contact text to it, then
 * either restores saved state or initializes from the host activity's navigation parameter.
 * onSaveInstanceState parks the model's state in ViewModelStorage and keeps only the returned
 * pointer in the Bundle. The save menu item calls saveChanges, and the same model answers for
 * unsaved changes.
 */
package com.privivio.cura.client.component.internalcontacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

/**
 * Fragment for editing an internal contact
 */
public class InternalContactEditFragment extends Fragment implements UnsavedChangesPage {
  /**
   * Used both as the Bundle key for the storage pointer and as the name passed to
   * storeWithFragmentOverwrite, so the save and restore paths must agree on this one string.
   */
  private static final String PERSISTENT_MODEL = "InternalContactEditFragment";
  private final ViewModelStorage viewModelStorage;
  /**
   * Assigned in onCreateView; the menu callbacks, onSaveInstanceState and the list item actions
   * all read this field, so they depend on onCreateView having run first.
   */
  private InternalContactEditViewModel viewModel;

  /**
   * Constructor
   */
  public InternalContactEditFragment() {
    viewModelStorage = ServiceLocator.get().getViewModelStorage();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The view model is taken from the ServiceLocator whenever the view is created; its state is
    // then filled either from the saved Bundle or from the navigation parameter below.
    viewModel = ServiceLocator.get().getInternalContactEditViewModel();
    View rootView = inflater.inflate(R.layout.fragment_edit_internal_contact, container, true);
    CompoundButtonAdapter.installViewModel(rootView, R.id
            .internal_contact_progressmanager,
        viewModel.getPathwayResponsibleCheckBoxViewModel());
    CompoundButtonAdapter.installViewModel(rootView, R.id
            .internal_contact_preventive_homecare_responsible,
        viewModel.getPreventiveHomecareResponsibleCheckboxViewModel());
    CompoundButtonAdapter.installViewModel(rootView, R.id.internal_contact_primary_contact,
        viewModel.getPrimaryContactCheckboxViewModel());
    InfixSearchComponentAdapter.installViewModel(rootView, R.id.practitioner_search_component,
        viewModel.getPractitionerSearchViewModel());
    EditTextAdapter.installViewModel(rootView, R.id.internal_contact_practitioner_name,
        viewModel.getPractitionerName());
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id
            .internal_contact_practitioner_name_section,
        viewModel.getPractitionerName().getVisibilityAndEnablementViewModel());
    LinearLayoutListAdapter.installAdapter(rootView, R.id.edit_practitioner_organization_list,
        viewModel.getPractitionerOrganizations(),
        new ItemCreateViewActionId());
    // The organization and role sections are both bound to the same radio button visibility model,
    // so they are shown or hidden together.
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id
            .edit_practitioner_organization_list_section,
        viewModel.getRadioButtonVisibilityViewModel());
    LinearLayoutListAdapter.installAdapter(rootView, R.id.edit_practitioner_role_list,
        viewModel.getPractitionerRolls(),
        new ItemCreateViewActionCoding());
    VisibilityAndEnablementAdapter.installViewModel(rootView,
        R.id.edit_practitioner_role_list_section,
        viewModel.getRadioButtonVisibilityViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.edit_practitioner_contact_list,
        viewModel.getContactInformation());
    VisibilityAndEnablementAdapter.installViewModel(rootView,
        R.id.edit_practitioner_contact_title,
        viewModel.getContactInformation().getVisibilityAndEnablementViewModel());

    // A non-null Bundle means the fragment is being recreated; the Bundle holds only a
    // StoragePointer, and the actual state is fetched from ViewModelStorage with it.
    if (savedInstanceState != null) {
      StoragePointer storagePointer = (StoragePointer) savedInstanceState
          .getSerializable(PERSISTENT_MODEL);
      Serializable savedState = viewModelStorage.retrieve(storagePointer);
      viewModel.restoreInstanceState(savedState);
    } else {
      viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));

    }

    // Turned on only after viewModel is assigned, because onCreateOptionsMenu reads that field to
    // set the save icon.
    setHasOptionsMenu(true);
    return rootView;
  }

  /**
   * Serves both list actions through the wildcard item type; the radio button and its label are
   * bound to the same view id, so one item model drives both the checked state and the text.
   */
  private View createItemView(ViewGroup viewGroup, LayoutInflater inflater,
                              InternalContactItemViewModel<?> viewModel,
                              InternalContactEditViewModel contactEditViewModel) {
    View itemView = inflater.inflate(R.layout.item_internal_contact_item_view, viewGroup, false);
    RadioButtonAdapter.installViewModel(itemView, R.id.internal_contact_item_option,
        viewModel.getRadioButtonValueWidgetViewModel());
    TextViewAdapter.installViewModel(itemView, R.id.internal_contact_item_option,
        viewModel.getDisplayText());
    return itemView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Consumes only the save item, returning true after saveChanges; any other item falls through
    // to the default handling.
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
  public void onSaveInstanceState(Bundle outState) {
    // The state goes to ViewModelStorage rather than into the Bundle itself; only the returned
    // pointer is put in the Bundle, under the key the restore branch in onCreateView reads.
    Serializable saveInstanceState = viewModel.getSaveInstanceState();
    StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite
        (PERSISTENT_MODEL, saveInstanceState);
    outState.putSerializable(PERSISTENT_MODEL, storagePointer);
    super.onSaveInstanceState(outState);
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    // The view model itself is the unsaved-changes model, so the object reporting unsaved changes
    // is the same one saveChanges acts on.
    return viewModel;
  }

  /**
   * Inner, not static, so createView reads the fragment's current viewModel field each time a row
   * is built.
   */
  private class ItemCreateViewActionId implements LinearLayoutListAdapter
      .CreateListItemViewAction<InternalContactItemViewModel<IdDt>> {

    @Override
    public View createView(ViewGroup viewGroup, LayoutInflater inflater,
                           InternalContactItemViewModel<IdDt> itemViewModel) {
      return createItemView(viewGroup, inflater, itemViewModel, viewModel);
    }
  }

  private class ItemCreateViewActionCoding implements LinearLayoutListAdapter
      .CreateListItemViewAction<InternalContactItemViewModel<CodingDt>> {

    @Override
    public View createView(ViewGroup viewGroup, LayoutInflater inflater,
                           InternalContactItemViewModel<CodingDt> itemViewModel) {
      return createItemView(viewGroup, inflater, itemViewModel, viewModel);
    }
  }
}
