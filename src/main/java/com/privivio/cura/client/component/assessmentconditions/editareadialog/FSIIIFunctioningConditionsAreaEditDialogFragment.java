/*
 * Binds the functioning-condition area edit dialog's layout to its view model. The constructor
 * fixes which layout the base fragment uses, installExtraViewAdapters wires the area-specific
 * widgets to sub-view-models, and getViewModel supplies the view model those adapters read from.
 * The rest of the dialog's behaviour comes from the generic base fragment, which is parameterised
 * here with the functioning-condition value set, area, DTO, condition, service and view-model
 * types.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;

public class FSIIIFunctioningConditionsAreaEditDialogFragment
        extends AssessmentConditionsAreaEditDialogFragment<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionArea, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningCondition,
        FSIIIFunctioningConditionsAreaService, FSIIIFunctioningConditionsAreaEditDialogViewModel> {


    public FSIIIFunctioningConditionsAreaEditDialogFragment() {
        // The layout handed to the base class is where the view ids bound in
        // installExtraViewAdapters are looked up.
        super(R.layout.assessment_conditions_edit_area_functioning_fragment);
    }

    @Override
    protected void installExtraViewAdapters(View view, FSIIIFunctioningConditionsAreaEditDialogViewModel viewModel) {
        // The not-relevant and closed texts are each bound twice on the same view id, once for
        // their text and once for visibility, so what they say and whether they are shown come
        // from separate view models.
        TextViewAdapter.installViewModel(view, R.id.assessment_conditions_not_relevant_text, viewModel.getRelevancyViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_not_relevant_text, viewModel.getRelevancyVisibilityViewModel());
        TextViewAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementVisibilityViewModel());
        // Notes, follow-up date, the propagate-follow-up check box and the follow-up organization
        // search each get the adapter that matches their widget type, backed by the view model
        // getter for the same field.
        EditTextAdapter.installViewModel(view, R.id.assessment_conditions_area_notes, viewModel.getNotesViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.assessment_conditions_followup_date, viewModel.getFollowUpDateViewModel());
        CompoundButtonAdapter.installViewModel(view, R.id.assessment_conditions_propagate_followup, viewModel.getPropagateFollowUpViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.assessment_conditions_followup_organization, viewModel.getFollowUpOrganizationViewModel());
        // The timestamp block gets only a visibility binding; no content is bound to it here.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getTimestampVisibilityViewModel());
    }

    @Override
    protected FSIIIFunctioningConditionsAreaEditDialogViewModel getViewModel() {
        // The view model is fetched from the service locator, not constructed by the fragment.
        return ServiceLocator.get().getFSIIIFunctioningConditionsAreaEditDialogViewModel();
    }
}
