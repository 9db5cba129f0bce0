/*
 * Gives the preventive-conditions area edit dialog its layout, its view model and its extra widget
 * bindings. The view model comes from the service locator in getViewModel.
 * installExtraViewAdapters takes the inflated dialog view and that view model and ties each widget
 * id to one sub-model: texts and their visibility, editable notes, the follow-up date, the
 * propagate switch and the organization search.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;

/**
 * Preventive-conditions variant of the area edit dialog: it fixes the generic value-set, area, DTO,
 * condition, service and view model types, and supplies the layout and the widgets beyond those of
 * the shared base.
 */
public class FSIIIPreventiveConditionsAreaEditDialogFragment extends AssessmentConditionsAreaEditDialogFragment<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionArea, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveCondition, FSIIIPreventiveConditionsAreaService, FSIIIPreventiveConditionsAreaEditDialogViewModel> {
    public FSIIIPreventiveConditionsAreaEditDialogFragment() {
        // Every view id bound in installExtraViewAdapters has to be present in this layout.
        super(R.layout.assessment_conditions_edit_area_preventive_fragment);
    }

    @Override
    protected void installExtraViewAdapters(View dialogView, FSIIIPreventiveConditionsAreaEditDialogViewModel viewModel) {
        // The not-relevant text is bound twice on one id: once for its wording and once for
        // whether it shows, so the two can change independently.
        TextViewAdapter.installViewModel(dialogView, R.id.assessment_conditions_not_relevant_text, viewModel.getRelevancyViewModel());
        VisibilityAndEnablementAdapter.installViewModel(dialogView, R.id.assessment_conditions_not_relevant_text, viewModel.getRelevancyVisibilityViewModel());
        // The closed text follows the same pattern, with abatement wording and its own visibility
        // model.
        TextViewAdapter.installViewModel(dialogView, R.id.assessment_conditions_closed_text, viewModel.getAbatementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(dialogView, R.id.assessment_conditions_closed_text, viewModel.getAbatementVisibilityViewModel());
        EditTextAdapter.installViewModel(dialogView, R.id.assessment_conditions_area_notes, viewModel.getNotesViewModel());
        // The follow-up date, the propagate switch and the organization search below all read and
        // write follow-up sub-models of the view model.
        DateAndTimePickerAdapter.installViewModel(dialogView, R.id.assessment_conditions_followup_date, viewModel.getFollowUpDateViewModel());
        CompoundButtonAdapter.installViewModel(dialogView, R.id.assessment_conditions_propagate_followup, viewModel.getPropagateFollowUpViewModel());
        InfixSearchComponentAdapter.installViewModel(dialogView, R.id.assessment_conditions_followup_organization, viewModel.getFollowUpOrganizationViewModel());
        // Only visibility is bound for the timestamp layout; its contents get no binding here.
        VisibilityAndEnablementAdapter.installViewModel(dialogView, R.id.timestamp_layout, viewModel.getTimestampVisibilityViewModel());
    }

    @Override
    protected FSIIIPreventiveConditionsAreaEditDialogViewModel getViewModel() {
        // The view model is fetched from the service locator rather than created here.
        return ServiceLocator.get().getFSIIIPreventiveConditionsAreaEditDialogViewModel();
    }
}
