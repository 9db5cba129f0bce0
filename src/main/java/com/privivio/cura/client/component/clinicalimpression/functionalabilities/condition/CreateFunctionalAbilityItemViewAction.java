/*
 * Creates the expanded view for one item of an area list, choosing layout and bindings by the
 * item's runtime type. A FunctioningConditionListItemViewModel gets the condition overview layout:
 * title, menu, activities mapping icon, timestamp, and, when a condition is present, evaluations,
 * notes, goal, cause, follow-up and diagnosis reasons. A FunctionalAreaDocItemViewModel gets the
 * area documentation layout with a smaller set of evaluations and texts. Any other type throws
 * IllegalArgumentException. Both supported branches return the view wrapped by
 * ItemHighlightAdapter using the item's highlight model, so the caller may receive a wrapper
 * rather than the inflated layout itself.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.condition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.ImpactEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.SelfEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewHelper;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ScrollToViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Action class responsible for creating an item view for the items of an area, which can be bound to a LinearLayout using an {@link LinearLayoutListAdapter}.
 */
public class CreateFunctionalAbilityItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ConditionCompactViewModel>{

    @Override
    public View createView(final ViewGroup parent, LayoutInflater layoutInflater,
            final ConditionCompactViewModel conditionModel) {

        // Final but assigned in each branch. The branch that throws never reads it, which Java
        // accepts.
        final View mainView;

        if(conditionModel instanceof FunctioningConditionListItemViewModel) {
            final FunctioningConditionListItemViewModel conditionViewModel = (FunctioningConditionListItemViewModel)conditionModel;

            mainView = layoutInflater.inflate(R.layout.item_functional_ability_expanded_overview, parent, false);

            TextViewAdapter.installViewModel(mainView, R.id.title, conditionViewModel.getConditionTitleLabelModel());
            // The popup actions from the condition model drive this menu button. Another
            // visibility binding may be added to the same button further down.
            PopupMenuAdapter.installViewModelWithAutoVisibility(mainView, R.id.condition_menu_button, conditionViewModel.getPopupActions());

            // setup the activity mapping icon; the menu button visibility depends on the condition's abatement date.
            IconicsImageViewAdapter.installIcon(mainView, R.id.condition_activities_mapping_icon,CuraFont.Icon.Cura_font_Activity_ok );
            // The activities mapping icon takes its click action from the edit activities mapping
            // button model and its visibility from a separate visible model.
            ViewClickAdapter.installViewModel(mainView, R.id.condition_activities_mapping_icon, conditionViewModel.getEditActivitiesMappingButtonViewModel());
            VisibilityAdapter.installViewModel(mainView, R.id.condition_activities_mapping_icon, conditionViewModel.getEditActivitiesMappingIconActionVisibleVM());

            // The && chain stops at the first null, so the nested getters are never called on a
            // null value. For example, a condition with an abatement date set gets this extra
            // visibility binding on the menu button. When the abatement date is null, only the
            // popup menu binding above applies.
            if(conditionViewModel.getFunctioningConditionModel() != null &&
                    conditionViewModel.getFunctioningConditionModel().getFunctioningCondition() != null &&
                    conditionViewModel.getFunctioningConditionModel().getAbatementDateTime() != null) {
                VisibilityAdapter.installViewModel(mainView, R.id.condition_menu_button, conditionViewModel.getEditActivitiesMappingButtonVisibilityVM());
            }
            TextViewAdapter.installViewModel(mainView, R.id.functional_condition_user_timestamp, conditionViewModel.getTimestampViewModel());

            // The evaluation and text fields below are looked up inside this full overview
            // subtree. The form visibility model further down is applied to this same subtree.
            View innerLayoutView = mainView.findViewById(R.id.full_overview);
            // When the condition is absent, this whole block is skipped and its fields keep what
            // the layout gives them. The activities mapping, cause and click bindings outside the
            // block still run.
            if(conditionViewModel.getFunctioningConditionModel().isConditionNotNull()) {
                SelfEvaluationAdapter.installReadOnlySelfEvaluationViewModel(innerLayoutView, conditionViewModel.getSelfEvaluationViewModel());
                // Current severity and target severity are installed together in one call on the
                // same subtree.
                ScoringEvaluationAdapter.installReadOnlySeverityEvaluationViewModels(innerLayoutView,conditionViewModel.getSeverityEvaluationViewModel(),conditionViewModel.getTargetSeverityEvaluationViewModel());
                ImpactEvaluationAdapter.installReadOnlyImpactViewModel(innerLayoutView, conditionViewModel.getImpactEvaluationViewModel());

                TextViewAdapter.installViewModel(innerLayoutView, R.id.functional_abilities_notes, conditionViewModel.getNotesViewModel());
                TextViewAdapter.installViewModel(innerLayoutView, R.id.functional_citizen_wish_goal, conditionViewModel.getCitizenWishGoalStringModel());
                TextViewAdapter.installViewModel(innerLayoutView, R.id.functional_cause_of_condition, conditionViewModel.getCauseOfConditionStringModel());
                TextViewAdapter.installViewModel(innerLayoutView, R.id.functional_ability_assessed_date, conditionViewModel.getAssessedDateModel());
                // The follow-up header and the full follow-up text share one highlight model,
                // which switches each between the primary text color and the accent color.
                TextColorChangeAdapter.installViewModel(innerLayoutView, R.id.functional_followup_header, conditionViewModel.getFollowupHighlightViewModel(),
                        com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent);
                TextColorChangeAdapter.installViewModel(innerLayoutView, R.id.functional_followup_full, conditionViewModel.getFollowupHighlightViewModel(),
                        com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent);
                // This text binding looks up the id from the root view, while the color bindings
                // above look it up inside the inner overview.
                TextViewAdapter.installViewModel(mainView, R.id.functional_followup_full, conditionViewModel.getFollowupLabelWidgetViewModel());

                // Each diagnosis reason model becomes a read-only row created by
                // DiagnosisReasonItemReadonlyViewHelper, through an inline item action.
                LinearLayoutListAdapter.installAdapter(innerLayoutView, R.id.functional_diagnosis_reasons, conditionViewModel.getDiagnosisReasonViewModel(), new LinearLayoutListAdapter.CreateListItemViewAction<DiagnosisReasonItemReadonlyViewModel>() {
                    @Override
                    public View createView(ViewGroup parent, LayoutInflater layoutInflater, final DiagnosisReasonItemReadonlyViewModel diagnosisReasonViewModel) {
                        return DiagnosisReasonItemReadonlyViewHelper.createForViewModel(parent, layoutInflater, diagnosisReasonViewModel);
                    }
                });
            }
            
            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(mainView, conditionViewModel.getUnfinishedDocumentationViewModel()); // to handle unfinished documentation colors.
            ScrollToViewAdapter.installScrollNotifier(mainView, conditionViewModel.getScrollToViewNotifier()); // to scroll to newly added items.
            VisibilityAdapter.installViewModel(innerLayoutView, conditionViewModel.getFormVisibilityViewModel()); // to hide the form content.
            
            // The cause text and its label both come from one model: the text through the text
            // adapter, and the label's visibility through that model's visibility.
            TextViewAdapter.installViewModel(innerLayoutView, R.id.functional_abilities_condition_cause_display, conditionViewModel.getConditionCause());
            VisibilityAdapter.installViewModel(innerLayoutView, R.id.functional_abilities_condition_cause_label_display, conditionViewModel.getConditionCause().getVisibilityAndEnablementViewModel());
            // A click anywhere on the full item runs the view history button model.
            ViewClickAdapter.installViewModel(mainView, R.id.functioning_condition_full_item, conditionViewModel.getViewConditionHistoryButtonModel());

            // The highlight wrapper is what gets returned and added to the list, not the inflated
            // layout itself.
            return ItemHighlightAdapter.wrapViewInHighlight(mainView, parent, conditionViewModel.getHighlightViewModel());
        }
        else if(conditionModel instanceof FunctionalAreaDocItemViewModel) {

            final FunctionalAreaDocItemViewModel documentedAreaModel = (FunctionalAreaDocItemViewModel)conditionModel;

            // Documentation items use their own layout and skip the diagnosis reasons, severity,
            // notes, cause and activities mapping bindings of the condition branch.
            mainView = layoutInflater.inflate(R.layout.item_functional_area_doc_expanded_view, parent, false);

            TextViewAdapter.installViewModel(mainView, R.id.title, documentedAreaModel.getConditionTitleLabelModel());

            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(mainView, documentedAreaModel.getUnfinishedDocumentationViewModel()); // to handle unfinished documentation colors.
            ScrollToViewAdapter.installScrollNotifier(mainView, documentedAreaModel.getScrollToViewNotifier()); // to scroll to newly added items.
            // Self-evaluation and impact are bound straight on the root view, since this layout
            // has no inner overview subtree.
            SelfEvaluationAdapter.installReadOnlySelfEvaluationViewModel(mainView, documentedAreaModel.getSelfEvaluationViewModel());
            ImpactEvaluationAdapter.installReadOnlyImpactViewModel(mainView, documentedAreaModel.getImpactEvaluationViewModel());

            TextViewAdapter.installViewModel(mainView, R.id.area_doc_item_citizen_wish, documentedAreaModel.getCitizenWishGoalStringModel());

            TextColorChangeAdapter.installViewModel(mainView, R.id.functional_followup_header, documentedAreaModel.getFollowupHighlightViewModel(),
                    com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent);
            TextColorChangeAdapter.installViewModel(mainView, R.id.functional_followup_full, documentedAreaModel.getFollowupHighlightViewModel(),
                    com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent);

            TextViewAdapter.installViewModel(mainView, R.id.functional_followup_full, documentedAreaModel.getFollowupLabelViewModel());
            TextViewAdapter.installViewModel(mainView, R.id.functional_ability_assessed_date, documentedAreaModel.getAssessedDateModel());
            TextViewAdapter.installViewModel(mainView, R.id.area_doc_item_user_timestamp, documentedAreaModel.getTimestampViewModel());

            // The item click uses a plain listener from getShowAreaAction instead of a button view
            // model.
            ViewClickAdapter.installClickListener(mainView, R.id.functional_area_doc_full_item, documentedAreaModel.getShowAreaAction());

            PopupMenuAdapter.installViewModelWithAutoVisibility(mainView, R.id.condition_menu_button, documentedAreaModel.getPopupActions());
            return ItemHighlightAdapter.wrapViewInHighlight(mainView, parent, documentedAreaModel.getHighlightViewModel());
        }
        else {
            // For example, a ConditionCompactViewModel of any other subtype ends here with its
            // class name in the message. A null item fails both instanceof tests, and then
            // getClass throws NullPointerException instead.
            throw new IllegalArgumentException("Not supported condition item type "+conditionModel.getClass().getName());
        }
    }

}
