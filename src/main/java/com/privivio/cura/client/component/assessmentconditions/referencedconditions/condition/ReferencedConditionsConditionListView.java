/*
 * Builds the bodies of one referenced-condition row. For the expanded body, it binds the text-only
 * unfinished-documentation model, then replaces a ViewStub with a details layout picked from the
 * view model's concrete type. It then binds the type-specific fields, and finally binds the
 * updated timestamp. The collapsed body is a bare layout. Layout choice and field binding test the
 * same subtypes separately. A new condition type missing from getCardConditionDetailsLayout makes
 * the expanded view throw. One missing from createItemViewForConditionDetails gets only its
 * last-assessed date bound.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.helpers.FFBSubthemesHelper;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ffb.ReferencedConditionsFFBConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.ReferencedConditionsFSIIIConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.functioning.ReferencedConditionsFSIIIFunctioningConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.health.ReferencedConditionsFSIIIHealthConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.preventive.ReferencedConditionsFSIIIPreventiveConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.training.ReferencedConditionsFSIIITrainingConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ics.ReferencedConditionsICSConditionViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;

public class ReferencedConditionsConditionListView {
    public static View createExpandedConditionView(ViewGroup parent, LayoutInflater layoutInflater,
                                            ReferencedConditionsConditionViewModel conditionViewModel) {
        View expandedConditionView = layoutInflater.inflate(R.layout.referenced_conditions_condition_expanded_view, parent, false);
        // Uses the text-only binding here. The row header in
        // ReferencedConditionsConditionViewAction installs the full model from the same view
        // model.
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModelTextOnly(expandedConditionView, conditionViewModel.getUnfinishedDocumentationViewModel());

        // The stub needs its layout set before inflate(). setInflatedId gives the inflated details
        // the stub's own id, so R.id.condition_details still finds them afterwards.
        ViewStub conditionDetailsViewStub = (ViewStub) expandedConditionView.findViewById(R.id.condition_details);
        conditionDetailsViewStub.setLayoutResource(getCardConditionDetailsLayout(conditionViewModel));
        conditionDetailsViewStub.setInflatedId(R.id.condition_details);
        // A ViewStub can be inflated only once. That holds here because the expanded view is
        // freshly inflated on every call.
        conditionDetailsViewStub.inflate();

        // Must follow inflate(). Before that, nothing from the details layout is in the tree for
        // the id lookups to find.
        createItemViewForConditionDetails(expandedConditionView, conditionViewModel);

        // Binds the updated timestamp into R.id.updated_timestamp using the variant that hides the
        // created one.
        TimestampAdapter.installUpdatedAndHideCreatedViewModel(expandedConditionView, R.id.updated_timestamp, conditionViewModel.getTimestampViewModel());

        return expandedConditionView;
    }

    public static View createCollapsedConditionView(ViewGroup parent, LayoutInflater layoutInflater,
                                             ReferencedConditionsConditionViewModel conditionViewModel) {
        return layoutInflater.inflate(R.layout.referenced_conditions_condition_collapsed_view, parent, false);
    }

    /**
     * Picks the details layout with an instanceof chain in fixed order, and the first match wins.
     * For example, an ICS view model yields R.layout.referenced_conditions_ics_condition_details.
     * A type matching none of the branches throws IllegalArgumentException with its simple class
     * name, which aborts createExpandedConditionView before anything is bound.
     */
    private static int getCardConditionDetailsLayout(ReferencedConditionsConditionViewModel conditionViewModel) {
        if(conditionViewModel instanceof ReferencedConditionsFSIIIHealthConditionViewModel) {
            return R.layout.referenced_conditions_health_condition_details;
        } else if(conditionViewModel instanceof ReferencedConditionsFSIIITrainingConditionViewModel) {
            return R.layout.referenced_conditions_training_condition_details;
        } else if(conditionViewModel instanceof ReferencedConditionsFSIIIPreventiveConditionViewModel) {
            return R.layout.referenced_conditions_preventive_condition_details;
        } else if(conditionViewModel instanceof ReferencedConditionsFSIIIFunctioningConditionViewModel) {
            return R.layout.referenced_conditions_functioning_condition_details;
        } else if(conditionViewModel instanceof ReferencedConditionsFFBConditionViewModel) {
            return  R.layout.referenced_conditions_ffb_condition_details;
        } else if(conditionViewModel instanceof ReferencedConditionsICSConditionViewModel) {
            return  R.layout.referenced_conditions_ics_condition_details;
        } else {
            throw new IllegalArgumentException("Unknown condition view model type: " + conditionViewModel.getClass().getSimpleName());
        }
    }

    /**
     * Binds fields by view model type. Any FSIII view model binds notes and follow-up date, and
     * the functioning kind first binds read-only severity and target severity. FFB binds three
     * note fields and a subtheme list. ICS binds four note fields and a score. Every type reaching
     * the end, including one matching no branch, binds the last-assessed date.
     */
    private static void createItemViewForConditionDetails(View expandedConditionView, ReferencedConditionsConditionViewModel conditionViewModel) {
        // TODO: clean up this logic
        if(conditionViewModel instanceof ReferencedConditionsFSIIIConditionViewModel) {
            // Nested inside the FSIII branch, so a functioning model that passes the outer test
            // gets the severity pair plus the shared notes and follow-up date below.
            if(conditionViewModel instanceof ReferencedConditionsFSIIIFunctioningConditionViewModel) {
                ReferencedConditionsFSIIIFunctioningConditionViewModel functioningConditionViewModel = (ReferencedConditionsFSIIIFunctioningConditionViewModel) conditionViewModel;

                ScoringEvaluationAdapter.installReadOnlySeverityScoringEvaluationViewModel(expandedConditionView, functioningConditionViewModel.getSeverityScoringViewModel());

                ScoringEvaluationAdapter.installReadOnlyTargetSeverityScoringEvaluationViewModel(expandedConditionView, functioningConditionViewModel.getTargetSeverityScoringViewModel());
            }

            // The cast is safe only because the outer instanceof already matched.
            ReferencedConditionsFSIIIConditionViewModel fsiiiConditionViewModel = (ReferencedConditionsFSIIIConditionViewModel) conditionViewModel;
            TextViewAdapter.installViewModel(expandedConditionView, R.id.notes, fsiiiConditionViewModel.getNotesViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.followup_date, fsiiiConditionViewModel.getFollowUpDateViewModel());
        } else if(conditionViewModel instanceof ReferencedConditionsFFBConditionViewModel) {
            ReferencedConditionsFFBConditionViewModel ffbConditionViewModel = (ReferencedConditionsFFBConditionViewModel) conditionViewModel;

            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_citizen, ffbConditionViewModel.getNoteFromCitizenViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_others, ffbConditionViewModel.getNoteFromOthersViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_professional, ffbConditionViewModel.getNoteFromProfessionalViewModel());

            // Subtheme rows are built from the FFB subtheme layout by the helper's row factory and
            // follow the model's observable subtheme list.
            LinearLayoutListAdapter.installAdapter(expandedConditionView, R.id.subthemes, ffbConditionViewModel.getSubthemes().getObservableItems(),
                    FFBSubthemesHelper.createSubtheme(R.layout.referenced_conditions_ffb_subtheme));
        }  else if(conditionViewModel instanceof ReferencedConditionsICSConditionViewModel) {
            ReferencedConditionsICSConditionViewModel icsConditionViewModel = (ReferencedConditionsICSConditionViewModel) conditionViewModel;

            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_child, icsConditionViewModel.getNoteFromChildViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_parents, icsConditionViewModel.getNoteFromParentsViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_others, icsConditionViewModel.getNoteFromOthersViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.note_from_professional, icsConditionViewModel.getNoteFromProfessionalViewModel());
            TextViewAdapter.installViewModel(expandedConditionView, R.id.score, icsConditionViewModel.getScoreViewModel());
        }

        // Sits outside every branch, so it runs for all condition types.
        TextViewAdapter.installViewModel(expandedConditionView, R.id.last_assessed_date, conditionViewModel.getLastAssessedDateViewModel());
    }
}
