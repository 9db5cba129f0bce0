/*
 * Android dialog fragment that edits one functioning condition by binding layout widgets to a view
 * model. The constructor gives the base class the layout to inflate, getViewModel fetches the view
 * model from the service locator, and installExtraViewAdapters binds widget ids in that layout to
 * the sub-view-models the view model exposes. Clicks, text, dates, organization search and
 * visibility flags then pass through those adapters, so each id used here is expected to exist in
 * that layout.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;

public class FSIIIFunctioningConditionsEditDialogFragment extends AssessmentConditionsEditDialogFragment<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningCondition, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO, FSIIIFunctioningConditionsService, FSIIIFunctioningConditionsEditDialogViewModel> {
    /**
     * The layout resource passed up is the one whose widget ids installExtraViewAdapters looks up.
     */
    public FSIIIFunctioningConditionsEditDialogFragment() {
        super(R.layout.assessment_conditions_edit_condition_functioning_fragment);
    }

    /**
     * Binds the widgets specific to this condition type to sub-view-models of the given view
     * model.
     */
    @Override
    protected void installExtraViewAdapters(View view, FSIIIFunctioningConditionsEditDialogViewModel viewModel) {
        // Each navigation button gets two bindings on the same id: one for its click action and
        // one for its visibility, taken from the button's own visibility-and-enablement view
        // model.
        ViewClickAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel());
        VisibilityAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel().getVisibilityAndEnablementViewModel());

        ViewClickAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel());
        VisibilityAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel().getVisibilityAndEnablementViewModel());

        // The closed text shows the abatement value, while a separate view model controls whether
        // it is visible and enabled.
        TextViewAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementVisibilityViewModel());
        ScoringEvaluationAdapter.installSeverityScoringEvaluationViewModel(view, viewModel.getSeverityScoringViewModel());
        ScoringEvaluationAdapter.installTargetSeverityScoringEvaluationViewModel(view, viewModel.getTargetSeverityScoringViewModel());

        // The whole scoring layout is disabled while the read-only view model says so, which
        // covers both scoring rows installed just above.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.scoring_layout, viewModel.getReadOnlyViewModel());

        EditTextAdapter.installViewModel(view, R.id.assessment_conditions_notes, viewModel.getNotesViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.assessment_conditions_followup_date, viewModel.getFollowUpDateViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.assessment_conditions_followup_organization, viewModel.getFollowUpOrganizationViewModel());
        // Timestamp layout visibility is driven by its own view model, separate from the follow-up
        // widgets.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getTimestampVisibilityViewModel());
    }

    /**
     * The view model comes from the service locator rather than being built here, so the locator
     * supplies its dependencies.
     */
    @Override
    protected FSIIIFunctioningConditionsEditDialogViewModel getViewModel() {
        return ServiceLocator.get().getFSIIIFunctioningConditionsEditDialogViewModel();
    }
}
