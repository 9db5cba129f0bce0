/*
 * Binds the close-pathway form to its view model. onCreateView gets the view model from the
 * service locator, then either restores it from the saved bundle or initializes it from the
 * activity's navigation parameter. It then wires the end-date picker and the closing-reason
 * combobox to the view model. The toolbar save action is forwarded to the view model's action
 * button, and onSaveInstanceState stores the view model's state under the key read back on
 * recreation.
 */
package com.privivio.cura.client.component.activities.activityoverview.closepathway;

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
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;

public class ClosePathwayFragment extends Fragment {

	/**
	 * Bundle key shared by onSaveInstanceState and the restore branch of onCreateView, so both
	 * must use the same value.
	 */
	public static final String CLOSE_PATHWAY_VIEW_MODEL = "ClosePathway";

	private ClosePathwayViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		viewModel = ServiceLocator.get().getClosePathwayViewModel();
		// A non-null bundle means the fragment is being recreated, so saved state is applied
		// instead of a fresh initialize call.
		if (savedInstanceState != null) {
			viewModel.restoreInstanceState(savedInstanceState.getSerializable(CLOSE_PATHWAY_VIEW_MODEL));
		} else {
			viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
		}

		View fragmentView = inflater.inflate(R.layout.fragment_close_pathway, container, false);

		// Pathway close period end date
		DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.pathway_period_end, viewModel.getPeriodEndViewModel());

		// Reason for closing pathway
		ComboboxAdapter.installViewModel(fragmentView, R.id.pathway_close_reason, viewModel.getPathwayClosingReasonComboViewModel(), getResources().getString(R.string.pathway_ending_reason));

		return fragmentView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(CLOSE_PATHWAY_VIEW_MODEL, viewModel.getSaveInstanceState());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save_action, menu);
		ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save_action) {
			// Save goes through the action button model, which validates the end-date and reason
			// models registered in the view model's constructor.
			viewModel.getActionButtonModel().click();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
