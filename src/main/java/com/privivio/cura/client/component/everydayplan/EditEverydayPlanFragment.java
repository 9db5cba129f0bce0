/*
 * Deprecated fragment that shows the everyday plan editor backed by
 * EditCitizensEverydayPlansViewModel. onCreateView gets the view model from ServiceLocator and
 * either restores its serialized state or initializes it from the current activity's navigation
 * parameter, then builds the view. The options menu, the toolbar title setup and state saving all
 * use the same viewModel field, so they depend on onCreateView having run first. The view model
 * itself is handed out as the UnsavedChangesModel.
 */
package com.privivio.cura.client.component.everydayplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.io.Serializable;

@Deprecated
public class EditEverydayPlanFragment extends Fragment implements UnsavedChangesPage {

	private EditCitizensEverydayPlansViewModel viewModel;

	/**
	 * Bundle key for the view model state; onSaveInstanceState writes it and onCreateView reads it
	 * back.
	 */
	private static final String MODEL_OBJECT = "EditEverydayPlanFragment";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewModel = ServiceLocator.get().getEditCitizensEverydayPlansViewModel();

		NavigationParameter parameter = ActivityBase.getCurrentActivity().getNavigationParameter();
		// On recreation the saved state is restored instead of calling initialize, so edits in
		// progress survive and the navigation parameter goes unused.
		if (savedInstanceState != null) {
			Serializable modelState = savedInstanceState.getSerializable(MODEL_OBJECT);
			viewModel.restoreInstanceState(modelState);
		} else {
			viewModel.initialize(parameter);
		}

		final View view = EditEverydayPlanView.createView(viewModel, inflater, container, getResources());
		// Switches the root background between the read-only dialog colour and the window colour
		// as the read-only view model changes.
		ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), R.color.curaReadOnlyDialogBackground,
				R.color.curaWindowBackground);
		viewModel.setTitle(getResources().getString(com.privivio.cura.client.androidcomponents.R.string.title_edit_everyday_plan));
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(com.privivio.cura.client.androidcomponents.R.menu.menu_everyday_plan, menu);

		ActionBarIcon.setEditSaveIcon(this, com.privivio.cura.client.androidcomponents.R.id.save_action, menu, viewModel);
		ActionBarIcon.setVisibility(this, com.privivio.cura.client.androidcomponents.R.id.load_everyday_plan_history, menu,
				viewModel.getLoadHistoryEnablementViewModel());
		ActionBarIcon.setVisibility(this, com.privivio.cura.client.androidcomponents.R.id.save_action, menu,
				VisibilityAndEnablementViewModel.createGone());

		HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Save consumes the click at once; load history does not return here, so its id still goes
		// through handlePossibleHistoryAction and, if that returns false, on to the superclass.
		if (item.getItemId() == com.privivio.cura.client.androidcomponents.R.id.save_action) {
			viewModel.saveChanges();
			return true;
		} else if (item.getItemId() == com.privivio.cura.client.androidcomponents.R.id.load_everyday_plan_history) {
			viewModel.loadHistory();
		}

		if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The title with history number and the subtitle are installed in the action context
		// toolbar only when the view model asks for them.
		if (viewModel.shouldShowHistoryAndSubtitle()) {
			ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(),
					com.privivio.cura.client.androidcomponents.R.id.action_context_toolbar,
					viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
			ActivityTitleAdapter.installSubTitleViewModel((AppCompatActivity) getActivity(),
					com.privivio.cura.client.androidcomponents.R.id.action_context_toolbar,
					viewModel.getSubtitleViewModel());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle state) {
		// Serializes the view model's state under MODEL_OBJECT, the same key onCreateView reads
		// when the fragment is recreated.
		state.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
		super.onSaveInstanceState(state);
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		return viewModel;
	}

}
