/*
 * Binds functioning area and condition view models to their row layouts. It supplies the two row
 * layout ids and, for each row view, connects view model fields to child views by id. Every
 * install call adds its uninstaller or uninstallers to the given list, so the caller can undo the
 * bindings later. The casts rely on the models having been created by the functioning list and
 * area view models.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.util.List;

public class FSIIIFunctioningConditionsOverviewListAdapter extends AssessmentConditionsOverviewListAdapter {
    @Override
    protected int getAreaDetailsViewId() {
        return R.layout.assessment_conditions_overview_functioning_area;
    }

    @Override
    protected int getConditionDetailsViewId() {
        return R.layout.assessment_conditions_overview_functioning_condition;
    }

    /**
     * The model must be a FSIIIFunctioningConditionsOverviewAreaViewModel or the cast throws
     * ClassCastException, and the view passed in must contain each id looked up below.
     */
    @Override
    protected void setupAreaDetailsView(View view, AssessmentConditionsOverviewAreaViewModel viewModel, List<Uninstaller> uninstallers) {
        FSIIIFunctioningConditionsOverviewAreaViewModel fsIIIFunctioningConditionsOverviewAreaViewModel = (FSIIIFunctioningConditionsOverviewAreaViewModel) viewModel;

        // Area visibility
        uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.area_item, fsIIIFunctioningConditionsOverviewAreaViewModel.showAreaViewModel));

        // Note(s)
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.area_notes, fsIIIFunctioningConditionsOverviewAreaViewModel.notesViewModel));
        // Follow-up text binds the same way as the notes label, each returning a single
        // uninstaller.
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.area_followup, fsIIIFunctioningConditionsOverviewAreaViewModel.followUpViewModel));

        // Timestamp(s)
        uninstallers.add(TimestampAdapter.installUpdatedAndHideCreatedViewModel(view, R.id.area_timestamp, fsIIIFunctioningConditionsOverviewAreaViewModel.clientUpdatedTimestampViewModel));

        // Highlight
        uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(view, viewModel.getHighlightViewModel()));
    }

    /**
     * Same contract as the area setup: the model must be the functioning condition type, as
     * created by the area's createNewConditionViewModel, or the cast fails.
     */
    @Override
    protected void setupConditionDetailsView(View view, AssessmentConditionsOverviewConditionViewModel viewModel, List<Uninstaller> uninstallers) {
        FSIIIFunctioningConditionsOverviewConditionViewModel fsIIIFunctioningConditionsOverviewConditionViewModel = (FSIIIFunctioningConditionsOverviewConditionViewModel) viewModel;

        // Scoring(s)
        uninstallers.addAll(ScoringEvaluationAdapter.installReadOnlySeverityScoringEvaluationViewModel(view, fsIIIFunctioningConditionsOverviewConditionViewModel.severityScoringViewModel));
        // Scoring installs return lists of uninstallers, so they are added with addAll, unlike the
        // single-uninstaller text bindings.
        uninstallers.addAll(ScoringEvaluationAdapter.installReadOnlyTargetSeverityScoringEvaluationViewModel(view, fsIIIFunctioningConditionsOverviewConditionViewModel.targetSeverityScoringViewModel));

        // Note(s)
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_notes, fsIIIFunctioningConditionsOverviewConditionViewModel.notes));
        // Last-assessed text comes from a base class getter, unlike the notes and follow-up fields
        // declared on the functioning condition model.
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_last_assessed, fsIIIFunctioningConditionsOverviewConditionViewModel.getLastAssessedViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_followup, fsIIIFunctioningConditionsOverviewConditionViewModel.followUp));
    }
}
