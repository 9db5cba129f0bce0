/*
 * Builds the send screen for one observation. It takes the view model from the service locator,
 * then either restores it from saved state or initializes it from the current activity's
 * navigation parameter. Each view in the layout is bound to a sub-model of the view model. The
 * send menu item calls saveChanges, and the same view model serves as the model for unsaved-change
 * handling. Its state survives recreation by being serialized into the bundle under a fixed key.
 */
package com.privivio.cura.client.component.correspondence.homecareobservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonsAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class HomeCareObservationFragment extends Fragment
		implements UnsavedChangesPage 
{
	/**
	 * Bundle key that onSaveInstanceState writes and onCreateView reads, so both sides use the
	 * same name.
	 */
	private static final String MODEL_OBJECT = "HomeCareObservationViewModel";

	private HomeCareObservationViewModel viewModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View result = inflater.inflate(R.layout.fragment_home_care_observation, container, true);

		viewModel = ServiceLocator.get().getHomeCareObservationViewModel();

		// Without this call the framework does not call onCreateOptionsMenu, so the send action
		// would not appear.
		setHasOptionsMenu(true);

		// A non-null bundle means the fragment is being recreated, so the serialized snapshot
		// replaces a fresh load. In create mode the view model casts the navigation parameter to
		// HomeCareObservationCreateParameter.
		if (savedInstanceState != null)
		{
			viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
		}
		else
		{
			viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
		}

		TextViewAdapter.installViewModel(result, R.id.correspondence_home_care_observation, viewModel.getObservationWidgetViewModel());

		// The recipient label and the error line share the display value's visibility model, so
		// they show and hide together.
		VisibilityAdapter.installViewModels(result,
				viewModel.getRecipientDisplayValueWidgetViewModel().getVisibilityAndEnablementViewModel(),
				R.id.correspondence_home_care_observation_recipient_label,
				R.id.correspondence_home_care_observation_recipient_error);

		TextViewAdapter.installViewModel(result, R.id.correspondence_home_care_observation_recipient, viewModel.getRecipientDisplayValueWidgetViewModel());

		TextViewAdapter.installViewModel(result, R.id.correspondence_home_care_observation_recipient_error, viewModel.getRecipientErrorViewModel());

		// The search component follows its own visibility model, which starts gone and is shown in
		// create mode.
		VisibilityAdapter.installViewModel(result, R.id.organization_search_component, viewModel.getRecipientSearchViewModel().getVisibilityAndEnablementViewModel());

		InfixSearchComponentAdapter.installViewModel(result, R.id.organization_search_component, viewModel.getRecipientSearchViewModel());

		CommunicationRequestConsentRadioButtonsAdapter.installViewModel(result, R.id.home_care_observation_consent_radio_buttons, viewModel.getConsentRadioButtonListViewModel());

		// Switches the root background between the two colors as the read-only model changes.
		ReadOnlyAdapter.installBackgroundColorChange(result, viewModel.getReadOnlyViewModel(),
				com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
				com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

		return result;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Stores the view model's serializable snapshot, which onCreateView hands back to
		// restoreInstanceState.
		outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.home_care_observation_send_action)
		{
			viewModel.saveChanges();
			// Returning true marks the item as handled; any other item falls through to the
			// default handling.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}



    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

    @Override public UnsavedChangesModel getModelForHandlingUnsavedChanges()
    {
        // The activity reaches this through getUnsavedChangesFragment, which looks the fragment up
        // by its layout id.
        return viewModel;
    }

    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_home_care_observation_send, menu);
		// The send icon follows the view model's send visibility model, which is gone in
		// never-editable mode. It also receives the action button model that collects the models
		// validated before sending.
		ActionBarIcon.setSendIcon(this, R.id.home_care_observation_send_action, menu, viewModel.getSendActionVisibilityModel(), viewModel.getActionButtonModel());
	}
}
