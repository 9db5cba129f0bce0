/*
 * Fragment for the partial-analysis area dialog: it binds the partial-analysis text and the
 * timestamps to the view model, which it gets from the service locator. A save/edit action and
 * history icons go in the options menu, and the title adapter is chosen by whether the dialog is
 * in history mode. The view model also serves as the unsaved-changes model, so the host activity
 * can check it before leaving.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel;

public class FFBConditionsPartialAnalysisEditDialogFragment extends StandardFragment<FFBConditionsPartialAnalysisEditDialogViewModel, NavigationParameter> implements UnsavedChangesPage {

	public FFBConditionsPartialAnalysisEditDialogFragment() {
		super(R.layout.assessment_conditions_ffb_edit_area_fragment);
	}

	@Override
	protected void installViewAdapters(View view, FFBConditionsPartialAnalysisEditDialogViewModel viewModel) {
		// Only the text field and timestamp row are bound; other view-model fields have no widgets
		// in this layout.
		EditTextAdapter.installViewModel(view, R.id.ffb_conditions_partial_analysis, viewModel.getPartialAnalysis());
		TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getCreatedTimestamp(), viewModel.getUpdatedTimestamp());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save_action) {
			// A writable dialog saves directly; in any other mode the same menu item triggers the
			// action button instead.
			if (viewModel.getMode().isWritable())
				viewModel.saveChanges();
			else
				viewModel.getActionButtonModel().click();
			return true;
		}
		else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), (VersionedDialogViewModel) viewModel)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save_action, menu);
		// Icon and visibility are both taken from the view model's current state each time the
		// menu is built.
		ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
		ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
		HistoryActionIconAdapter.addHistoryIcons(this, menu, (VersionedDialogViewModel) viewModel);
	}

	@Override
	protected void configureTitleAdaptersWhenAttachedToParentActivity() {
		// History mode, meaning read-only or never-editable, adds the history number to the
		// toolbar title; otherwise the title follows the fragment.
		if (viewModel.isHistoryMode()) {
			ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
		}
		else {
			FragmentChangeActivityTitleAdapter.installViewModel(this, getView(), viewModel.getTitleViewModel());
		}
	}

	@Override
	protected FFBConditionsPartialAnalysisEditDialogViewModel getViewModel() {
		// The instance comes from the service locator rather than being created here.
		return ServiceLocator.get().getFFBConditionsPartialAnalysisEditDialogViewModel();
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		// The view model itself is handed to unsaved-changes handling, so its hasUnsavedChanges
		// logic decides whether leaving prompts.
		return viewModel;
	}
}
