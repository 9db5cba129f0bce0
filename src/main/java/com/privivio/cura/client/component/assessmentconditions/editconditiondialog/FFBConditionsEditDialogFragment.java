/*
 * Binds the FFB condition edit dialog's layout to its view model by filling in the hooks of the
 * generic assessment-conditions dialog fragment. The constructor supplies the FFB layout,
 * getViewModel fetches the view model from the service locator, and installExtraViewAdapters wires
 * the three note fields, the subtheme list, the referenced-conditions button and the subtheme
 * error text to that view model. Each subtheme row is inflated by the nested row action, which
 * binds one subtheme view model's name, checkbox and scoring widgets.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;

/**
 * Dialog fragment for editing or creating an FFB condition.
 */
public class FFBConditionsEditDialogFragment extends AssessmentConditionsEditDialogFragment<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBTheme, FFBConditionAreaDTO, FFBConditionDTO, FFBConditionsService, FFBConditionsEditDialogViewModel> {

    /**
     * Passes the FFB-specific layout to the base class, so that layout must contain every view id
     * used in installExtraViewAdapters.
     */
    public FFBConditionsEditDialogFragment() {
        super(R.layout.assessment_conditions_edit_condition_ffb_fragment);
    }

    @Override
    protected void installExtraViewAdapters(@NonNull View fragmentView, @NonNull FFBConditionsEditDialogViewModel viewModel) {
        // Notes
        EditTextAdapter.installViewModel(fragmentView, R.id.note_from_citizen, viewModel.noteFromCitizenViewModel);
        EditTextAdapter.installViewModel(fragmentView, R.id.note_from_others, viewModel.noteFromOthersViewModel);
        // The professional note's view model has a mandatory-string validator registered on the
        // action button, so this is the note field that can block saving.
        EditTextAdapter.installViewModel(fragmentView, R.id.note_from_professional, viewModel.noteFromProfessionalViewModel);

        // Subtheme checkboxes
        LinearLayoutListAdapter.installAdapter(fragmentView, R.id.subthemes, viewModel.subThemeViewModels.getObservableItems(), new EditSubthemeItemViewAction());

        // Click and visibility are bound to the same button; its visibility model starts gone and
        // is made visible only when the loaded condition has referenced conditions.
        ViewClickAdapter.installViewModel(fragmentView, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsViewModel().getVisibilityAndEnablementViewModel());

        // Shows the message of the at-least-one-subtheme validator, so the error appears under the
        // list when no row is checked.
        TextViewAdapter.installViewModel(fragmentView, R.id.subthemes_error, viewModel.getSubThemeValidator().getValidationErrorModel());
    }

    @NonNull
    @Override
    protected FFBConditionsEditDialogViewModel getViewModel() {
        // The fragment takes the view model from the service locator rather than creating it, so
        // its construction and injected services stay outside the fragment.
        return ServiceLocator.get().getFFBConditionsEditDialogViewModel();
    }

    /**
     * Builds one row per item in the view model's observable subtheme list; being static, it holds
     * no reference to the fragment.
     */
    private static class EditSubthemeItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<FFBConditionsSubthemeEditDialogViewModel> {
        @Override
        public View createView(@NonNull ViewGroup viewGroup, @NonNull LayoutInflater layoutInflater, @NonNull FFBConditionsSubthemeEditDialogViewModel fFBConditionsSubthemeEditDialogViewModel) {
            // Passing false keeps the row unattached, so the returned view is the row itself while
            // viewGroup still supplies its layout parameters.
            View newView = layoutInflater.inflate(R.layout.assessment_conditions_edit_condition_ffb_subtheme, viewGroup, false);

            TextViewAdapter.installViewModel(newView, R.id.subtheme_name, fFBConditionsSubthemeEditDialogViewModel.nameViewModel);
            CheckboxAdapter.installViewModel(newView, R.id.subtheme_checkbox, fFBConditionsSubthemeEditDialogViewModel.checkedViewModel);

            // Scoring
            VisibilityAndEnablementAdapter.installViewModel(newView, R.id.severity_evaluation_view_layout, fFBConditionsSubthemeEditDialogViewModel.scoringVisbilityViewModel);

            // Scoring widgets get the subtheme's own enablement model, separate from the
            // visibility model bound above, so scoring can be shown yet disabled.
            ScoringEvaluationAdapter.installScoringEvaluationViewModel(newView, fFBConditionsSubthemeEditDialogViewModel.scoringViewModel, CuraFont.Icon.Cura_font_Grading, fFBConditionsSubthemeEditDialogViewModel.enablementViewModel);

            return newView;
        }
    }

}
