/*
 * Shows and edits one early identification record. On view creation it takes a view model from the
 * service locator and initializes it from the current activity's navigation parameter. It then
 * builds the layout through the shared view creator and binds the header to the activity title.
 * The same view model serves as the unsaved-changes model and handles the toolbar save action. The
 * save icon's visibility follows a view-model flag.
 */
package com.privivio.cura.client.component.earlyidentification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.earlyidentification.details.EarlyIdentificationViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class EarlyIdentificationFragment extends Fragment implements UnsavedChangesPage {

	protected static final String MODEL_OBJECT = "EarlyIdentificationFragment";

	protected EarlyIdentificationViewModel viewModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewModel = ServiceLocator.get().getEarlyIdentificationViewModel();
		// The parameter is read from whichever activity is current, so this fragment expects to be
		// hosted by the activity that was navigated to with it.
		viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());

		View view = EarlyIdentificationViewCreator.createView(viewModel, inflater, container);

		FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getHeaderViewModel());

		// Without this call, onCreateOptionsMenu is never invoked for the fragment and the save
		// action never appears.
		setHasOptionsMenu(true);

		return view;
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		return viewModel;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save_action, menu);
		ActionBarIcon.setIconWithRealVisibilityModel(
				this, viewModel.getSaveActionVisibilityViewModel(), R.id.save_action, menu, CommunityMaterial.Icon.cmd_check);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save_action) {
			viewModel.saveChanges();
			// Returning true marks the save click as consumed. Any other item falls through to the
			// default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
