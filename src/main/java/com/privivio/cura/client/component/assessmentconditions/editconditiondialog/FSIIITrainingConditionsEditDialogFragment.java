/*
 * The FSIII training-conditions edit dialog screen. It supplies the training layout to the shared
 * conditions edit fragment, fetches its view model from ServiceLocator, and binds the
 * training-specific widgets to that view model's child view models. These widgets cover abatement
 * text, timestamp visibility, notes, follow-up date and organisation, and the two buttons for
 * mapped activities and referenced conditions.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;

public class FSIIITrainingConditionsEditDialogFragment extends AssessmentConditionsEditDialogFragment<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2,
        FSIIITrainingCondition, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO, FSIIITrainingConditionsService, FSIIITrainingConditionsEditDialogViewModel> {


    public FSIIITrainingConditionsEditDialogFragment() {
        super(R.layout.assessment_conditions_edit_condition_training_fragment);
    }

    /**
     * Binds widgets beyond those the base fragment handles. Each view id must exist in the
     * training fragment layout for its adapter to attach.
     */
    @Override
    protected void installExtraViewAdapters(View view, FSIIITrainingConditionsEditDialogViewModel viewModel) {
        TextViewAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementViewModel());
        // The closed text is bound twice: once for its content and once for its visibility and
        // enablement, using two separate child view models.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getTimestampVisibilityViewModel());
        EditTextAdapter.installViewModel(view, R.id.assessment_conditions_notes, viewModel.getNotesViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.assessment_conditions_followup_date, viewModel.getFollowUpDateViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.assessment_conditions_followup_organization, viewModel.getFollowUpOrganizationViewModel());
        // The same child view model drives both the click handling and, through its visibility
        // sub-model, whether the button is shown. The referenced-conditions button below follows
        // the same pattern.
        ViewClickAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel());
        VisibilityAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel().getVisibilityAndEnablementViewModel());
        ViewClickAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel());
        VisibilityAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel().getVisibilityAndEnablementViewModel());
    }

    @Override
    protected FSIIITrainingConditionsEditDialogViewModel getViewModel() {
        // The view model comes from ServiceLocator instead of being constructed here, so its
        // dependencies are wired outside the fragment.
        return ServiceLocator.get().getFSIIITrainingConditionsEditDialogViewModel();
    }

}
