/*
 * Maps health overview rows onto their layouts. The two layout getters name the health area and
 * condition layouts. The two setup methods cast the row view model to its health type, find
 * widgets by id inside the given view and attach each widget to one field of that model. Every
 * install call returns uninstaller objects, which are appended to the list the caller passes in,
 * so each binding made here is recorded in that list.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.util.List;

/**
 * Supplies the health layouts for area and condition rows and binds their widgets to the
 * health view models.
 */
public class FSIIIHealthConditionsOverviewListAdapter extends AssessmentConditionsOverviewListAdapter {

	/**
	 * The area layout named here must contain every widget id that setupAreaDetailsView binds:
	 * area_item, area_notes, area_followup and area_timestamp.
	 */
	@Override
	protected int getAreaDetailsViewId() {
		return R.layout.assessment_conditions_overview_health_area;
	}

	@Override
	protected int getConditionDetailsViewId() {
		// This layout must contain condition_notes, condition_last_assessed and condition_followup
		// for setupConditionDetailsView to bind.
		return R.layout.assessment_conditions_overview_health_condition;
	}

	/**
	 * The argument must be a health area view model, or the cast throws ClassCastException.
	 */
	@Override
	protected void setupAreaDetailsView(View view, AssessmentConditionsOverviewAreaViewModel areaViewModel, List<Uninstaller> uninstallers) {
		FSIIIHealthConditionsOverviewAreaViewModel viewModel = (FSIIIHealthConditionsOverviewAreaViewModel) areaViewModel;

		// The visibility and enablement binding returns several uninstallers rather than one,
		// hence addAll instead of add.
		uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.area_item, viewModel.showAreaViewModel));
		uninstallers.add(TextViewAdapter.installViewModel(view, R.id.area_notes, viewModel.notesViewModel));
		uninstallers.add(TextViewAdapter.installViewModel(view, R.id.area_followup, viewModel.followUpViewModel));
		uninstallers.add(TimestampAdapter.installUpdatedAndHideCreatedViewModel(view, R.id.area_timestamp, viewModel.clientUpdatedTimestampViewModel));
		// The highlight model is read through the uncast base parameter, so this binding depends
		// only on the base area view model type.
		uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(view, areaViewModel.getHighlightViewModel()));
	}

	/**
	 * The argument must be a health condition view model, or the cast throws
	 * ClassCastException.
	 */
	@Override
	protected void setupConditionDetailsView(View view, AssessmentConditionsOverviewConditionViewModel conditionViewModel, List<Uninstaller> uninstallers) {
		FSIIIHealthConditionsOverviewConditionViewModel viewModel = (FSIIIHealthConditionsOverviewConditionViewModel) conditionViewModel;

		uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_notes, viewModel.notes));
		// The last-assessed text comes from a getter, while notes and follow-up are read as public
		// fields of the health condition model.
		uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_last_assessed, viewModel.getLastAssessedViewModel()));
		uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_followup, viewModel.followUp));
	}
}
