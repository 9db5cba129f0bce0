/*
 * Shows the on-behalf-of screen. It binds an OnBehalfOfViewModel to the practitioner search field,
 * offers a save menu item, and exposes the view model for unsaved-changes handling. The view model
 * either restores its state from the saved bundle or initializes from the activity's navigation
 * parameter.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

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
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class OnBehalfOfFragment extends Fragment implements UnsavedChangesPage {

	/**
	 * Bundle key for the view model's saved state; using the class name keeps it distinct from
	 * keys of other classes.
	 */
	private static final String MODEL_OBJECT = OnBehalfOfFragment.class.getName();

	private OnBehalfOfViewModel viewModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.medication_on_behalf_of_fragment, container, true);

		// Keeps an existing view model when the view is recreated for the same fragment object, so
		// earlier edits are not lost. A fresh one is fetched from the ServiceLocator only when
		// none is held yet.
		viewModel = viewModel != null ? viewModel : ServiceLocator.get().getOnBehalfOfViewModel();

		// Restoring and initializing exclude each other: a saved bundle means the state written in
		// onSaveInstanceState is used instead of reading the navigation parameter again.
		if (savedInstanceState != null) {
			viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
		} else {
			viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
		}

		InfixSearchComponentAdapter.installViewModel(view, R.id.medication_on_behalf_of_infix, viewModel.getPractitionerSearchViewModel());

		// Tell the system that we have our own options menu that should be
		// displayed
		setHasOptionsMenu(true);

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_medication_on_behalf_of, menu);
		// Ties the save icon to the view model, which is set by onCreateView before the menu is
		// created.
		ActionBarIcon.setSaveIcon(this, R.id.medication_on_behalf_of_save_menu, menu, viewModel);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.medication_on_behalf_of_save_menu) {
			viewModel.saveChanges();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the view model's state under MODEL_OBJECT so the next onCreateView can restore
		// it.
		outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		return viewModel;
	}
}
