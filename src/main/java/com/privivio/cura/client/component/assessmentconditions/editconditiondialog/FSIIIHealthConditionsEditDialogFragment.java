/*
 * An edit fragment for FSIII health conditions that fits health-specific widgets into the generic
 * assessment-conditions edit fragment. The constructor hands the base class the health layout.
 * installExtraViewAdapters binds each extra view id to one sub-view-model of
 * FSIIIHealthConditionsEditDialogViewModel, which getViewModel obtains from ServiceLocator.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;

/**
 * The eight type arguments fix the three value-set levels, the resource wrapper, the area and
 * condition DTOs, the service and the view model that the base fragment works with.
 */
public class FSIIIHealthConditionsEditDialogFragment extends AssessmentConditionsEditDialogFragment<FSIIIHealthConditionValueSet,
        FSIIIHealthConditionValueSetLevel1,
        FSIIIHealthConditionValueSetLevel2, FSIIIHealthCondition, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO,
        FSIIIHealthConditionsService, FSIIIHealthConditionsEditDialogViewModel> {
    public FSIIIHealthConditionsEditDialogFragment() {
        super(R.layout.assessment_conditions_edit_condition_health_fragment);
    }

    @Override
    protected void installExtraViewAdapters(final View view, FSIIIHealthConditionsEditDialogViewModel viewModel) {
        TextViewAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementViewModel());
        // The closed text has both a text binding and a visibility-and-enablement binding, so its
        // content and whether it shows are controlled separately.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.assessment_conditions_closed_text, viewModel.getAbatementVisibilityViewModel());
        // The timestamp layout is bound as a whole, so its visibility applies to every child view
        // inside it.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getTimestampVisibilityViewModel());
        EditTextAdapter.installViewModel(view, R.id.assessment_conditions_notes, viewModel.getNotesViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.assessment_conditions_followup_date, viewModel.getFollowUpDateViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.assessment_conditions_followup_organization, viewModel.getFollowUpOrganizationViewModel());
        ViewClickAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel());
        VisibilityAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel().getVisibilityAndEnablementViewModel());
        ViewClickAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel());
        VisibilityAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel().getVisibilityAndEnablementViewModel());
    }

    @Override
    protected FSIIIHealthConditionsEditDialogViewModel getViewModel() {
        // The view model is taken from ServiceLocator rather than built here. Whether repeated
        // calls return the same instance depends on the locator.
        return ServiceLocator.get().getFSIIIHealthConditionsEditDialogViewModel();
    }
}
