/*
 * Shows the triage plan actions as two checkbox grids: mapped actions, and other actions. It takes
 * its TriagePlanActionSelectViewModel from the ServiceLocator and returns that same model for
 * unsaved-changes handling, so the hosting activity's check reaches the view model behind these
 * checkboxes.
 */
package com.privivio.cura.client.component.triage.editdialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.GridLayoutAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class TriagePlanEditActionDialogFragment extends StandardFragment<TriagePlanActionSelectViewModel, NavigationParameter> implements UnsavedChangesPage {

	public TriagePlanEditActionDialogFragment() {
		super(R.layout.triage_plan_edit_action_fragment);
	}

	@Override
	protected void installViewAdapters(View view, TriagePlanActionSelectViewModel viewModel) {

		// Each action in the mapped list becomes a checkbox-with-label item in the mapped grid.
		GridLayoutAdapter.installAdapter(view, R.id.triage_plan_actions_mapped, viewModel.getMappedActions(), new CheckBoxAndLabelCreateListItemViewAction<>());
		// The title and the mapped grid are bound to the same visibility model, so they are shown,
		// hidden and enabled together.
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_actions_mapped_title, viewModel.getMappedVisibility());
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_actions_mapped, viewModel.getMappedVisibility());
		// The other-actions grid gets no visibility binding here, so this method leaves it always
		// shown.
		GridLayoutAdapter.installAdapter(view, R.id.triage_plan_actions_other, viewModel.getOtherActions(), new CheckBoxAndLabelCreateListItemViewAction<>());

	}

	@Override
	protected TriagePlanActionSelectViewModel getViewModel() {
		return ServiceLocator.get().getTriagePlanActionSelectViewModel();
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		return this.viewModel;
	}

}
