/*
 * Binds three colour blocks (red, yellow and green) to a TriagePlanColorSelectViewModel taken from
 * the ServiceLocator. Each block has a status view whose background and button state come from the
 * view model, plus a checkbox grid of criteria. Only the green block also has its visibility and
 * enablement driven by the view model. The fragment hands the same view model back as its
 * unsaved-changes model.
 */
package com.privivio.cura.client.component.triage.editdialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.triage.TriagePlanUIUtil;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.GridLayoutAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class TriagePlanEditColorDialogFragment extends StandardFragment<TriagePlanColorSelectViewModel, NavigationParameter> implements UnsavedChangesPage {

	public TriagePlanEditColorDialogFragment() {
		super(R.layout.triage_plan_edit_color_fragment);
	}

	@Override
	protected void installViewAdapters(View view, TriagePlanColorSelectViewModel viewModel) {
		// The red block binds its background through TriagePlanUIUtil::getBackground, binds two
		// button models to the same status view, and binds its criteria list to a checkbox grid.
		// Yellow and green below repeat the same four steps.
		BackgroundAdapter.installViewModel(view, R.id.triage_plan_status_red, viewModel.getRed(), TriagePlanUIUtil::getBackground);
		ButtonAdapter.installViewModel(view, R.id.triage_plan_status_red, viewModel.getRedButton());
		ButtonAdapter.installViewModel(view, R.id.triage_plan_status_red, viewModel.getRedButtonText());
		GridLayoutAdapter.installAdapter(view, R.id.triage_plan_red_criterias, viewModel.getRedCriterials(), new CheckBoxAndLabelCreateListItemViewAction<>());

		BackgroundAdapter.installViewModel(view, R.id.triage_plan_status_yellow, viewModel.getYellow(), TriagePlanUIUtil::getBackground);
		ButtonAdapter.installViewModel(view, R.id.triage_plan_status_yellow, viewModel.getYellowButton());
		ButtonAdapter.installViewModel(view, R.id.triage_plan_status_yellow, viewModel.getYellowButtonText());
		GridLayoutAdapter.installAdapter(view, R.id.triage_plan_yellow_criterias, viewModel.getYellowCriterias(), new CheckBoxAndLabelCreateListItemViewAction<>());

		BackgroundAdapter.installViewModel(view, R.id.triage_plan_status_green, viewModel.getGreen(), TriagePlanUIUtil::getBackground);
		ButtonAdapter.installViewModel(view, R.id.triage_plan_status_green, viewModel.getGreenButton());
		ButtonAdapter.installViewModel(view, R.id.triage_plan_status_green, viewModel.getGreenButtonText());
		GridLayoutAdapter.installAdapter(view, R.id.triage_plan_green_criterias, viewModel.getGreenCriterias(), new CheckBoxAndLabelCreateListItemViewAction<>());

		// Green's status view, label and criteria grid all share one visibility model from
		// getGreen(), so the whole green block appears, disappears or is disabled as a unit. Red
		// and yellow get no such binding in this method.
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_status_green, viewModel.getGreen().getVisibilityAndEnablementViewModel());
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_status_green_label, viewModel.getGreen().getVisibilityAndEnablementViewModel());
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_green_criterias, viewModel.getGreen().getVisibilityAndEnablementViewModel());
	}

	@Override
	protected TriagePlanColorSelectViewModel getViewModel() {
		// The view model comes from the ServiceLocator rather than being built here.
		return ServiceLocator.get().getTriagePlanColorSelectViewModel();
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		// Returns the same view model that installViewAdapters bound, so the activity's
		// unsaved-changes check reaches the state these controls edit.
		return this.viewModel;
	}

}
