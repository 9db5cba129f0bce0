/*
 * Connects the preventive-conditions edit view model to its screen. The base fragment works with
 * the layout given to its constructor, and this subclass adds the widgets specific to preventive
 * conditions. It does so by pairing view ids with the matching sub view models of the dialog's
 * view model. The view model itself is fetched from ServiceLocator rather than created by the
 * fragment.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;

public class FSIIIPreventiveConditionsEditDialogFragment extends
        AssessmentConditionsEditDialogFragment<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveCondition, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionDTO, FSIIIPreventiveConditionsService, FSIIIPreventiveConditionsEditDialogViewModel> {
    public FSIIIPreventiveConditionsEditDialogFragment() {
        super(R.layout.assessment_conditions_edit_condition_preventive_fragment);
    }

    /**
     * Each adapter receives rootView together with an id, so every id used here must belong to the
     * preventive fragment layout passed to the base constructor.
     */
    @Override
    protected void installExtraViewAdapters(View rootView, FSIIIPreventiveConditionsEditDialogViewModel viewModel) {
        // The closed text is bound twice on the same view: its text comes from the abatement view
        // model, and its visibility and enablement from a separate view model.
        TextViewAdapter.installViewModel(rootView, R.id.assessment_conditions_closed_text, viewModel.getAbatementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.assessment_conditions_closed_text, viewModel.getAbatementVisibilityViewModel());
        // Only the visibility and enablement of the timestamp layout is bound here; nothing in
        // this method binds its contents.
        VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.timestamp_layout, viewModel.getTimestampVisibilityViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.assessment_conditions_notes, viewModel.getNotesViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.assessment_conditions_followup_date, viewModel.getFollowUpDateViewModel());
        InfixSearchComponentAdapter.installViewModel(rootView, R.id.assessment_conditions_followup_organization, viewModel.getFollowUpOrganizationViewModel());

        // Each navigation button is bound twice. ViewClickAdapter wires the click to the
        // ButtonViewModel. VisibilityAdapter drives visibility from the visibility and enablement
        // view model held inside that button model, which starts disabled for mapped activities
        // and gone for referenced conditions.
        ViewClickAdapter.installViewModel(rootView, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel());
        VisibilityAdapter.installViewModel(rootView, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesViewModel().getVisibilityAndEnablementViewModel());
        ViewClickAdapter.installViewModel(rootView, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel());
        VisibilityAdapter.installViewModel(rootView, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel().getVisibilityAndEnablementViewModel());
    }

    /**
     * Asks ServiceLocator on each call; whether the same view model instance comes back each time
     * is up to the locator.
     */
    @Override
    protected FSIIIPreventiveConditionsEditDialogViewModel getViewModel() {
        return ServiceLocator.get().getFSIIIPreventiveConditionsEditDialogViewModel();
    }
}
