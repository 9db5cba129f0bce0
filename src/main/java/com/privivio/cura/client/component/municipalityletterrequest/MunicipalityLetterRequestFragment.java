/*
 * Binds the letter request layout to a MunicipalityLetterRequestViewModel. onCreateView gets the
 * view model from ServiceLocator, wires each widget to its sub-view-model through the adapters,
 * and then restores saved state or initializes from the current navigation parameter. State is
 * serialized under one key in onSaveInstanceState, and the toolbar title is bound once the
 * activity exists. Menu items map to save, back and forward on the view model, and observation
 * picker results are passed back to it.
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
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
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

public class MunicipalityLetterRequestFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key shared by onSaveInstanceState and the restore branch in onCreateView; both must
     * use the same string or saved state is lost.
     */
    private static final String MODEL_OBJECT = "MunicipalityLetterRequestViewModel";

    private MunicipalityLetterRequestViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_municipality_letter_request, container, true);

        // The view model must be set before anything else, because every adapter below and the
        // later onActivityCreated and onCreateOptionsMenu callbacks read this field.
        viewModel = ServiceLocator.get().getMunicipalityLetterRequestViewModel();

        DateAndTimePickerAdapter.installViewModel(view, R.id.municipality_letter_request_start_date,
            viewModel.getStartDatePickerWidgetViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.municipality_letter_request_end_date,
            viewModel.getEndDatePickerWidgetViewModel());

        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_message_receiver,
            viewModel.getRecipientLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_message_receiver_error,
            viewModel.getRecipientErrorViewModel());
        // One visibility model controls both the receiver layout and its error text, so they
        // appear and disappear together.
        VisibilityAndEnablementAdapter.installViewModels(view,
            viewModel.getRecipientVisibilityAndEnablementViewModel(),
            R.id.municipality_letter_request_message_receiver_layout,
            R.id.municipality_letter_request_message_receiver_error);

        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_message_receiver_copy,
            viewModel.getRecipientCopyLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_message_receiver_copy_error,
            viewModel.getRecipientCopyErrorViewModel());
        VisibilityAndEnablementAdapter.installViewModels(view,
            viewModel.getRecipientCopyVisibilityAndEnablementViewModel(),
            R.id.municipality_letter_request_message_receiver_copy_layout,
            R.id.municipality_letter_request_message_receiver_copy_error);

        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_sent_date,
            viewModel.getSentDateViewModel());
        // The sent date row uses the recipient status visibility model, the same one used for the
        // recipient status row below. The two rows are always shown or hidden together.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.municipality_letter_request_sent_date_layout,
            viewModel.getRecipientStatusVisibilityViewModel());

        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_recipient_status,
            viewModel.getStatusRecipientViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.municipality_letter_request_recipient_status_layout,
            viewModel.getRecipientStatusVisibilityViewModel());

        TextViewAdapter.installViewModel(view, R.id.municipality_letter_request_recipient_copy_status,
            viewModel.getStatusRecipientCopyViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.municipality_letter_request_recipient_copy_status_layout,
            viewModel.getRecipientCopyStatusVisibilityViewModel());

        EditTextAdapter.installViewModel(view, R.id.municipality_letter_request_message,
            viewModel.getMessageValueWidgetViewModel());

        FloatingLabelView floatingLabelViewMunicipalityLetterMessage = view.findViewById(R.id.municipality_letter_request_message_container);
        // The read-only state is read once, when the view is created. The counter setting does not
        // follow a later change of that state.
        floatingLabelViewMunicipalityLetterMessage.setCounterEnabled(!viewModel.getReadOnlyViewModel().isReadOnly());
        floatingLabelViewMunicipalityLetterMessage.setFloatingLabelViewCounterCalculator(new ExternalCorrespondenceLetterCounter());

        EditTextAdapter.installViewModel(view, R.id.municipality_letter_request_treatment_name,
            viewModel.getTreatmentNameViewModel());

        // Each item in getReferenceItems() gets its row from CreateReferenceViewAction below.
        LinearLayoutListAdapter.installAdapter(view, R.id.municipality_letter_request_reference,
            viewModel.getReferenceItems(), new CreateReferenceViewAction());

        ButtonAdapter.installViewModel(view, R.id.municipality_letter_request_add_reference,
            viewModel.getAddReferenceButtonViewModel());

        ButtonAdapter.installViewModel(view, R.id.municipality_letter_add_observation,
            viewModel.getAddObservationButtonViewModel());

        CommunicationRequestConsentRadioButtonsAdapter.installViewModel(view, R.id.municipality_letter_consent_radio_buttons,
            viewModel.getConsentRadioButtonListViewModel());

        VisibilityAndEnablementAdapter.installViewModel(view, R.id.municipality_letter_request_diagnoses_included,
            viewModel.getDiagnosesIncludedViewModel());

        // A single layout shows both the client-created and the client-updated timestamps.
        TimestampAdapter.installViewModel(view, R.id.municipality_letter_request_timestamp_layout,
            viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // The background switches between the read-only dialog color and the normal window color
        // as the read-only model changes.
        ReadOnlyAdapter.installBackgroundColorChange(view,
            viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
            com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // The visibility model is taken from the search view model itself, then installed on the
        // same view id as the search adapter. The whole component is shown, hidden or disabled as
        // one unit.
        VisibilityAndEnablementAdapter.installViewModel(view,
            R.id.recipient_search_component, viewModel.getRecipientSearchViewModel().getVisibilityAndEnablementViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.recipient_search_component, viewModel.getRecipientSearchViewModel());

        VisibilityAndEnablementAdapter.installViewModel(view,
            R.id.recipient_copy_search_component, viewModel.getRecipientCopySearchViewModel().getVisibilityAndEnablementViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.recipient_copy_search_component, viewModel.getRecipientCopySearchViewModel());

        // A non-null bundle means the fragment is being recreated. The serialized state saved in
        // onSaveInstanceState is restored instead of starting again from the navigation parameter.
        // On a first start the parameter comes from the static current activity.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model state is written before calling super, under the same key read back in
        // onCreateView.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is bound here instead of in onCreateView because it targets the toolbar of the
        // host activity. The cast requires the host to be an AppCompatActivity.
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity)getActivity(),
            R.id.action_context_toolbar, viewModel.getEditingTitleStringViewModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised menu id consumes the event by returning true. Any other id falls through
        // to the default handling.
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
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_correspondence, menu);
        // Visibility and enablement of the back and forward arrows follow the view model's step
        // models.
        ActionBarIcon.setBackForwardArrowIcons(this, R.id.previous_step_action, R.id.next_step_action, menu, viewModel.getPreviousStepVisibilityAndEnablementModel(), viewModel.getNextStepVisibilityAndEnablementModel());
        ActionBarIcon.setEditSendIcon(MunicipalityLetterRequestFragment.this, R.id.save_action, menu, viewModel);
        // The save item is shown or hidden by the edit button's visibility model.
        ReadOnlyAdapter.installMenuVisibilityChange(this, menu.findItem(R.id.save_action),
            viewModel.getEditButtonVisibilityAndEnablementViewModel());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model is itself the UnsavedChangesModel, so the unsaved-changes handling works
        // directly on the live form state.
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the observation selection
        if (requestCode == DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE && data != null) {
            // The result code is not checked; any non-null result with the observation request
            // code is passed on. getStringExtra returns null when the extra is missing, and that
            // null reaches the view model as is.
            viewModel.observationsSelected(data.getStringExtra(Intent.EXTRA_RETURN_RESULT));
        }
    }

    /**
     * An inner, non-static class, so each row can reach the fragment's viewModel for its read-only
     * model.
     */
    private class CreateReferenceViewAction implements
            LinearLayoutListAdapter.CreateListItemViewAction<MunicipalityLetterRequestReferenceItemViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater,
                               MunicipalityLetterRequestReferenceItemViewModel referenceItemViewModel) {
            // The row is inflated with attachToRoot false. The returned view is left for
            // LinearLayoutListAdapter to place in the list.
            View view = inflater.inflate(R.layout.item_municipality_letter_request_reference, parent, false);

            EditTextAdapter.installViewModel(view, R.id.municipality_letter_request_reference_url,
                referenceItemViewModel.getUrlViewModel());
            EditTextAdapter.installViewModel(view, R.id.municipality_letter_request_reference_description,
                referenceItemViewModel.getDescriptionViewModel());
            // The minus icon is tied to the item's own delete button model, so a tap there runs
            // that item's delete callback.
            IconicsImageViewAdapter.installColoredIcon(view, R.id.municipality_letter_request_remove_reference,
                    CommunityMaterial.Icon3.cmd_minus_circle,
                    com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary,
                    referenceItemViewModel.getDeleteButtonViewModel());

            // Every row uses the fragment-wide read-only model, so all reference rows become
            // read-only together with the rest of the form.
            ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.municipality_letter_request_reference,
                viewModel.getReadOnlyViewModel());

            return view;
        }
    }
}
