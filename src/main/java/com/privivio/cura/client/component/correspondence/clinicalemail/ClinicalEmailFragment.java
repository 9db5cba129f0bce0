/*
 * An edit screen for composing or viewing a clinical email. It binds the priority radios, subject,
 * message, previous-message text, recipient display and search, add-observation button and consent
 * choices to a ClinicalEmailViewModel from ServiceLocator. onCreateView either restores the model
 * from saved state or initializes it from the current activity's navigation parameter, and then
 * installs the adapters. The send menu item calls saveChanges. The model's state is saved under
 * MODEL_OBJECT, and an observation-picker result hands the selected observations to the model. The
 * same model also answers unsaved-changes checks.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonsAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.text.ExternalCorrespondenceLetterCounter;

public class ClinicalEmailFragment extends Fragment implements UnsavedChangesPage
{
	/**
	 * Bundle key used both when saving the model's state and when restoring it.
	 */
	private static final String MODEL_OBJECT = "ClinicalEmailViewModel";

	private ClinicalEmailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fragment = inflater.inflate(R.layout.fragment_clinical_email, container, true);
		viewModel = ServiceLocator.get().getClinicalEmailViewModel();
		// Enables onCreateOptionsMenu so the send action is added.
		setHasOptionsMenu(true);

		ClinicalEmailViewModel model = this.viewModel;
		// On recreation the saved model state is restored and the navigation parameter is not read
		// again, so it cannot overwrite edits in progress.
		if (savedInstanceState != null) {
			model.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
		} else {
			// Reads the parameter from whichever activity ActivityBase reports as current at this
			// moment.
			model.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
		}

		RadioButtonAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_priority_routine_radio_button, this.viewModel.getPriorityRoutineRadioButtonViewModel());
		RadioButtonAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_priority_high_radio_button, this.viewModel.getPriorityHighRadioButtonViewModel());

		EditTextAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_subject, this.viewModel.getSubjectValueWidgetViewModel());
		EditTextAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_message, this.viewModel.getMessageValueWidgetViewModel());
		TextViewAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_previous_message, this.viewModel.getPreviousMessagesValueWidgetViewModel());
		// The previous-messages label follows that text's visibility model, so the label and the
		// text hide together.
		VisibilityAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_previous_message_label, this.viewModel.getPreviousMessagesValueWidgetViewModel().getVisibilityAndEnablementViewModel());

		FloatingLabelView subject = fragment.findViewById(R.id.correspondence_clinical_email_subject_container);
		FloatingLabelView message = fragment.findViewById(R.id.correspondence_clinical_email_message_container);

		//The text from previous messages counts against the total message length
		if(this.viewModel.getPreviousMessagesValueWidgetViewModel().getValue() != null)
		{
			// Previous text reduces the limit for the new message. For example, 1200 characters of
			// earlier messages leave 30000 - 1200 = 28800. When there is no previous text, the
			// layout's own limit stays.
			message.setCounterMaxLength(30000 - this.viewModel.getPreviousMessagesValueWidgetViewModel().getValue().length());
		}
		// Counters are shown only while the email is editable.
		boolean display = !this.viewModel.isReadOnly();
		subject.setCounterEnabled(display);
		// Each field gets its own counter calculator, so counting is done by
		// ExternalCorrespondenceLetterCounter and not by raw string length.
		subject.setFloatingLabelViewCounterCalculator(new ExternalCorrespondenceLetterCounter());
		message.setCounterEnabled(display);
		message.setFloatingLabelViewCounterCalculator(new ExternalCorrespondenceLetterCounter());

        // The recipient label and the error view share the recipient display's visibility model.
        VisibilityAdapter.installViewModels(fragment, this.viewModel.getRecipientDisplayValueWidgetViewModel().getVisibilityAndEnablementViewModel(), R.id.correspondence_clinical_email_recipient_label, R.id.correspondence_clinical_email_recipient_error);
        TextViewAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_recipient, this.viewModel.getRecipientDisplayValueWidgetViewModel());
        TextViewAdapter.installViewModel(fragment, R.id.correspondence_clinical_email_recipient_error, this.viewModel.getRecipientErrorViewModel());

        // The search component's visibility comes from the search view model, separately from the
        // recipient display.
        VisibilityAdapter.installViewModel(fragment, R.id.organization_search_component, this.viewModel.getRecipientSearchViewModel().getVisibilityAndEnablementViewModel());
        InfixSearchComponentAdapter.installViewModel(fragment, R.id.organization_search_component, this.viewModel.getRecipientSearchViewModel());

        ButtonAdapter.installViewModel(fragment, R.id.clinical_email_add_observation, this.viewModel.getAddObservationButtonViewModel());

        CommunicationRequestConsentRadioButtonsAdapter.installViewModel(fragment, R.id.clinical_email_consent_radio_buttons, this.viewModel.getConsentRadioButtonListViewModel());

        // Switches the background between the read-only color and the normal window color as the
        // read-only model changes.
        ReadOnlyAdapter.installBackgroundColorChange(fragment, this.viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the model's state before the superclass saves its own.
		outState.putSerializable(MODEL_OBJECT, this.viewModel.getSaveInstanceState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
		// The send item triggers saveChanges and returns true to consume the tap; any other item
		// goes to the superclass.
		if (menuItem.getItemId() == R.id.clinical_email_send_action) {
			this.viewModel.saveChanges();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return this.viewModel;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_clinical_email_send, menu);
        // The send icon's visibility and its enabled state are driven by two separate parts of the
        // model.
        ActionBarIcon.setSendIcon(this, R.id.clinical_email_send_action, menu, this.viewModel.getSendActionVisibilityModel(), this.viewModel.getActionButtonModel());
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result of the observation selection
		if(requestCode == DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE && data != null) {
			// The selected observations arrive as a single string in EXTRA_RETURN_RESULT; a null
			// intent is ignored.
			this.viewModel.observationsSelected(data.getStringExtra(Intent.EXTRA_RETURN_RESULT));
		}
	}
}
