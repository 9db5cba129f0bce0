/*
 * Edit dialog fragment for an FSIII health conditions area. It gives the generic conditions
 * fragment the health layout and type parameters, fetches its view model from the ServiceLocator,
 * and binds the health-only widgets. Each adapter call links one view id in the inflated layout to
 * one child view model of the dialog view model, so those views show that state and, for input
 * widgets, edit it.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;

public class FSIIIHealthConditionsAreaEditDialogFragment extends AssessmentConditionsAreaEditDialogFragment<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionArea, FSIIIHealthConditionAreaDTO, FSIIIHealthCondition, FSIIIHealthConditionsAreaService, FSIIIHealthConditionsAreaEditDialogViewModel> {
	
	public FSIIIHealthConditionsAreaEditDialogFragment() {
		super(R.layout.assessment_conditions_edit_area_health_fragment);
	}
	
	@Override
	protected FSIIIHealthConditionsAreaEditDialogViewModel getViewModel() {
		// Resolved through the ServiceLocator rather than injected. Whether repeated calls share
		// one instance is up to the locator.
		return ServiceLocator.get().getFSIIIHealthConditionsAreaEditDialogViewModel();
	}
	
	@Override
	protected void installExtraViewAdapters(View view, FSIIIHealthConditionsAreaEditDialogViewModel model) {
		// The same view id gets a text adapter and a visibility adapter, so the not-relevant
		// label's wording and its visibility come from two separate view models.
		TextViewAdapter.installViewModel(view, R.id.assessment_conditions_not_relevant_text, model.getRelevancyViewModel());
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_not_relevant_text, model.getRelevancyVisibilityViewModel());
		// Same text-plus-visibility pairing for the closed label, driven by the abatement view
		// models.
		TextViewAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, model.getAbatementViewModel());
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, model.getAbatementVisibilityViewModel());
		EditTextAdapter.installViewModel(view, R.id.assessment_conditions_area_notes, model.getNotesViewModel());
		// The follow-up date, propagation switch and organization search are backed by fields that
		// the health view model loads and saves in its extra model methods.
		DateAndTimePickerAdapter.installViewModel(view, R.id.assessment_conditions_followup_date, model.getFollowUpDateViewModel());
		CompoundButtonAdapter.installViewModel(view, R.id.assessment_conditions_propagate_followup, model.getPropagateFollowUpViewModel());
		InfixSearchComponentAdapter.installViewModel(view, R.id.assessment_conditions_followup_organization, model.getFollowUpOrganizationViewModel());
		// Shows or hides the whole timestamp block as one view, driven by its own visibility view
		// model.
		VisibilityAndEnablementAdapter.installViewModel(view, R.id.timestamp_layout, model.getTimestampVisibilityViewModel());
	}
}
