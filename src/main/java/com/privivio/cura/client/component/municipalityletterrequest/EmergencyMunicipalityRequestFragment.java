/*
 * Builds the screen for an emergency request letter to a municipality. It inflates the form, takes
 * a shared view model from the ServiceLocator, and binds each widget to one of that view model's
 * sub-view-models through adapter helpers. The view model is then either restored from saved state
 * or initialized from the activity's navigation parameter. Save, back and forward menu actions,
 * unsaved-changes handling and the observations result are all passed on to the same view model.
 * The view model's state survives recreation in ViewModelStorage, and only a pointer to it goes
 * into the Bundle.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonsAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.text.ExternalCorrespondenceLetterCounter;

import java.io.Serializable;

public class EmergencyMunicipalityRequestFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Holds the view model's serialized state across recreation, so the Bundle only has to carry
     * the small StoragePointer that onSaveInstanceState returns.
     */
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    /**
     * Used twice: as the Bundle key for the pointer and as the name passed to
     * storeWithFragmentOverwrite, so a save under this name replaces the previous one for this
     * fragment.
     */
    private final static String PERSISTENT_MODEL = "EmergencyMunicipalityRequestViewModel";
    /**
     * Set only in onCreateView. onSaveInstanceState, onActivityCreated, the menu callbacks and
     * onActivityResult all dereference it, so they depend on onCreateView having run first.
     */
    private EmergencyMunicipalityRequestViewModel viewModel;
    /**
     * Last text returned by the observations screen. It starts empty and is forwarded to the view
     * model whenever a result arrives.
     */
    private String observationsText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without setHasOptionsMenu(true), Android would not call onCreateOptionsMenu or
        // onOptionsItemSelected, and the save, back and forward actions would never appear.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_municipality_letter_request, container, true);

        // The view model comes from the ServiceLocator rather than being created here. Every
        // adapter installed below binds to a sub-view-model of this one instance.
        viewModel = ServiceLocator.get().getEmergencyMunicipalityRequestViewModel();

        DateAndTimePickerAdapter.installViewModel(root, R.id.municipality_letter_request_start_date, viewModel.getStartDatePickerWidgetViewModel());
        DateAndTimePickerAdapter.installViewModel(root, R.id.municipality_letter_request_end_date, viewModel.getEndDatePickerWidgetViewModel());


        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_message_receiver, viewModel.getRecipientLabelWidgetViewModel());
        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_message_receiver_error, viewModel.getRecipientErrorViewModel());
        // One visibility model drives both the receiver layout and its error text, so the error
        // can never show while the receiver row is hidden.
        VisibilityAndEnablementAdapter.installViewModels(root, viewModel.getRecipientVisibilityAndEnablementViewModel(),
                R.id.municipality_letter_request_message_receiver_layout,
                R.id.municipality_letter_request_message_receiver_error);

        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_message_receiver_copy, viewModel.getRecipientCopyLabelWidgetViewModel());
        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_message_receiver_copy_error, viewModel.getRecipientCopyErrorViewModel());
        VisibilityAndEnablementAdapter.installViewModels(root, viewModel.getRecipientCopyVisibilityAndEnablementViewModel(),
                R.id.municipality_letter_request_message_receiver_copy_layout,
                R.id.municipality_letter_request_message_receiver_copy_error);

        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_sent_date, viewModel.getSentDateViewModel());
        // The sent-date row uses the recipient status visibility model, the same one as the status
        // row below, so the sent date and the recipient status appear and disappear together.
        VisibilityAndEnablementAdapter.installViewModel(root, R.id.municipality_letter_request_sent_date_layout, viewModel.getRecipientStatusVisibilityViewModel());

        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_recipient_status, viewModel.getStatusRecipientViewModel());
        VisibilityAndEnablementAdapter.installViewModel(root, R.id.municipality_letter_request_recipient_status_layout, viewModel.getRecipientStatusVisibilityViewModel());

        TextViewAdapter.installViewModel(root, R.id.municipality_letter_request_recipient_copy_status, viewModel.getStatusRecipientCopyViewModel());
        VisibilityAndEnablementAdapter.installViewModel(root, R.id.municipality_letter_request_recipient_copy_status_layout, viewModel.getRecipientCopyStatusVisibilityViewModel());


        EditTextAdapter.installViewModel(root, R.id.municipality_letter_request_message, viewModel.getMessageValueWidgetViewModel());
        FloatingLabelView viewMsg = root.findViewById(R.id.municipality_letter_request_message_container);
        // The character counter appears only when the letter is editable. The read-only flag is
        // read once at view creation, so a later change of read-only state does not toggle the
        // counter.
        viewMsg.setCounterEnabled(!viewModel.getReadOnlyViewModel().isReadOnly());
        viewMsg.setFloatingLabelViewCounterCalculator(new ExternalCorrespondenceLetterCounter());

        EditTextAdapter.installViewModel(root, R.id.municipality_letter_request_treatment_name, viewModel.getTreatmentNameViewModel());
        // Each reference item in the view model gets its own row, built by
        // CreateReferenceViewAction. The add button appends to this same list through the view
        // model.
        LinearLayoutListAdapter.installAdapter(root, R.id.municipality_letter_request_reference, viewModel.getReferenceItems(), new CreateReferenceViewAction());
        ButtonAdapter.installViewModel(root, R.id.municipality_letter_request_add_reference, viewModel.getAddReferenceButtonViewModel());
        ButtonAdapter.installViewModel(root, R.id.municipality_letter_add_observation, viewModel.getAddObservationButtonViewModel());

        CommunicationRequestConsentRadioButtonsAdapter.installViewModel(root, R.id.municipality_letter_consent_radio_buttons, viewModel.getConsentRadioButtonListViewModel());

        VisibilityAndEnablementAdapter.installViewModel(root, R.id.municipality_letter_request_diagnoses_included, viewModel.getDiagnosesIncludedViewModel());

        // Timestamps
        TimestampAdapter.installViewModel(root, R.id.municipality_letter_request_timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // The root background switches between the read-only colour and the normal window colour,
        // following the read-only view model.
        ReadOnlyAdapter.installBackgroundColorChange(root, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        /* Install recipient search component */
        VisibilityAndEnablementAdapter.installViewModel(root, R.id.recipient_search_component, viewModel.getRecipientSearchViewModel().getVisibilityAndEnablementViewModel());
        // The visibility of the recipient search component is bound from its own search view
        // model, separately from the receiver visibility bound above.
        InfixSearchComponentAdapter.installViewModel(root, R.id.recipient_search_component, viewModel.getRecipientSearchViewModel());

        // Install Copy Recipient Search Component
        VisibilityAndEnablementAdapter.installViewModel(root, R.id.recipient_copy_search_component, viewModel.getRecipientCopySearchViewModel().getVisibilityAndEnablementViewModel());
        InfixSearchComponentAdapter.installViewModel(root, R.id.recipient_copy_search_component, viewModel.getRecipientCopySearchViewModel());

        // Restore path: if the Bundle carries a pointer, the state is fetched from storage and
        // handed to the view model. The early return skips initialize, so restored edits are not
        // overwritten by a fresh load from the navigation parameter.
        if (savedInstanceState != null && savedInstanceState.getSerializable(PERSISTENT_MODEL) != null) {
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable savedState = (Serializable) viewModelStorage.retrieve(pointer);
            viewModel.restoreInstanceState(savedState);
            return root;
        }

        // First creation only: the host activity supplies the navigation parameter that tells the
        // view model what to load.
        NavigationParameter navigationParameter = ActivityBase.<NavigationParameter>getNavigationParameter(getActivity());
        viewModel.initialize(navigationParameter);

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The full view model state goes to ViewModelStorage, and only the returned pointer is put
        // in the Bundle under PERSISTENT_MODEL. onCreateView reads it back from there.
        Serializable savedInstanceState = viewModel.getSaveInstanceState();
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, savedInstanceState);
        outState.putSerializable(PERSISTENT_MODEL, storagePointer);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is bound here, after the activity exists. getActivity() is cast to
        // AppCompatActivity, so the host must be one.
        ActivityTitleAdapter.installTitleViewModel(
                (AppCompatActivity) getActivity(),
                R.id.action_context_toolbar,
                viewModel.getEditingTitleStringViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles three menu ids and returns true for each, marking the event consumed. Any other
        // item falls through to the default handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else if (item.getItemId() == R.id.previous_step_action) {
            viewModel.navigateBack();
            return true;
        } else if (item.getItemId() == R.id.next_step_action) {
            viewModel.navigateForward();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The correspondence menu is inflated first so that the back, forward and save items exist
        // before their icons and visibility are bound to view-model state.
        inflater.inflate(R.menu.menu_correspondence, menu);
        ActionBarIcon.setBackForwardArrowIcons(
                this,
                R.id.previous_step_action,
                R.id.next_step_action,
                menu,
                viewModel.getPreviousStepVisibilityAndEnablementModel(),
                viewModel.getNextStepVisibilityAndEnablementModel()
        );
        ActionBarIcon.setEditSendIcon(this, R.id.save_action, menu, viewModel);
        // The save item's visibility follows the edit-button model, so the item can be hidden
        // while the letter is read-only.
        ReadOnlyAdapter.installMenuVisibilityChange(this, menu.findItem(R.id.save_action), viewModel.getEditButtonVisibilityAndEnablementViewModel());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself serves as the unsaved-changes model, so leave-page checks consult
        // the same state the form edits.
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code observationsReqCode with a non-null intent is handled; a cancelled return with no
        // data leaves the observations unchanged.
        if(requestCode == EmergencyMunicipalityRequestViewModel.observationsReqCode && data != null) {
            // getStringExtra returns null when the result carries no such extra, and that null is
            // passed on unchanged to observationsSelected.
            observationsText = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            viewModel.observationsSelected(observationsText);
        }
    }

    /**
     * A non-static inner class, so each row can reach the fragment's viewModel for the shared
     * read-only state.
     */
    private class CreateReferenceViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<EmergencyMunicipalityLetterReqRefItemViewModel> {

        @Override
        public View createView(ViewGroup root, LayoutInflater inflater, EmergencyMunicipalityLetterReqRefItemViewModel item) {

            // attachToRoot is false because LinearLayoutListAdapter is responsible for adding the
            // returned row to the list.
            View view = inflater.inflate(R.layout.item_municipality_letter_request_reference, root, false);

            EditTextAdapter.installViewModel(view, R.id.municipality_letter_request_reference_url, item.getUrlViewModel());
            EditTextAdapter.installViewModel(view, R.id.municipality_letter_request_reference_description, item.getDescriptionViewModel());
            // The remove icon is bound to this item's delete-button view model, so deletion is
            // handled per item.
            IconicsImageViewAdapter.installColoredIcon(view, R.id.municipality_letter_request_remove_reference, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, item.getDeleteButtonViewModel());
            // Rows are disabled through the fragment-level read-only model rather than anything on
            // the item, so all rows lock together.
            ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.municipality_letter_request_reference, viewModel.getReadOnlyViewModel());

            return view;
        }
    }

}
