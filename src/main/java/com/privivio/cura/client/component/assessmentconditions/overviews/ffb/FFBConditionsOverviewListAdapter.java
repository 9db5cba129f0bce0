/*
 * Binds FFB area and condition view models to their row layouts in the conditions overview. The
 * base adapter picks the two layouts through the id hooks and then calls the setup methods with
 * the inflated view. Each setup casts the model to its FFB type and wires its fields to child
 * views. Every binding's Uninstaller goes into the supplied list, and this includes the bindings
 * for subtheme cards that are created later by the nested list.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsSubthemeCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.List;

public class FFBConditionsOverviewListAdapter
        extends AssessmentConditionsOverviewListAdapter {

    @Override
    protected int getAreaDetailsViewId() {
        return R.layout.assessment_conditions_overview_ffb_area;
    }

    @Override
    protected int getConditionDetailsViewId() {
        return R.layout.assessment_conditions_overview_ffb_condition;
    }

    @Override
    protected void setupAreaDetailsView(View view, AssessmentConditionsOverviewAreaViewModel areaViewModel, List<Uninstaller> uninstallers) {
        // The cast requires the area to have been made by the FFB list view model; any other area
        // type would throw a ClassCastException.
        FFBConditionsOverviewAreaViewModel areaModel = (FFBConditionsOverviewAreaViewModel) areaViewModel;
        // The visibility binding returns several uninstallers, so addAll is used here, while the
        // other bindings add a single one.
        uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.area_item, areaModel.showAreaViewModel));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.area_notes, areaModel.notesViewModel));
        // The created and updated timestamps are bound to one widget, so both are shown together
        // in area_timestamp.
        uninstallers.add(TimestampAdapter.installViewModel(view, R.id.area_timestamp, areaModel.clientCreatedTimestampViewModel, areaModel.clientUpdatedTimestampViewModel));
    }

    @Override
    protected void setupConditionDetailsView(View view, AssessmentConditionsOverviewConditionViewModel conditionViewModel, List<Uninstaller> uninstallers) {
        // The cast relies on conditions having been created by the FFB area view model's factory
        // method.
        FFBConditionsOverviewConditionViewModel conditionModel = (FFBConditionsOverviewConditionViewModel) conditionViewModel;
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_note_from_citizen, conditionModel.noteFromCitizen));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_note_from_others, conditionModel.noteFromOthers));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_note_from_professional, conditionModel.noteFromProfessional));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_last_assessed, conditionModel.getLastAssessedViewModel()));
        // Subthemes go into a linear layout bound to the observable items, and each card is built
        // by createSubtheme with the same uninstaller list.
        uninstallers.add(LinearLayoutListAdapter.installAdapter(view, R.id.condition_subthemes,
                conditionModel.subthemes.getObservableItems(), createSubtheme(uninstallers)));
    }

    private LinearLayoutListAdapter.CreateListItemViewAction<FFBConditionsSubthemeCardViewModel> createSubtheme(List<Uninstaller> uninstallers) {
        // The card is inflated with attachToRoot false and returned, so the list adapter does the
        // attaching; the lambda captures the row's uninstaller list, so card bindings made later
        // are released along with the row.
        return (parent, inflater, subtheme) -> {
            View subthemeView = inflater.inflate(R.layout.assessment_conditions_card_ffb_subtheme, parent, false);
            uninstallers.add(TextViewAdapter.installViewModel(subthemeView, R.id.subtheme_text, subtheme.nameViewModel));
            // A subtheme with a scoring model gets a read-only grading display.
            if (subtheme.scoringViewModel != null) {
                uninstallers.addAll(ScoringEvaluationAdapter.installReadOnlyScoringEvaluationViewModel(subthemeView, subtheme.scoringViewModel, CuraFont.Icon.Cura_font_Grading));
            } else {
                // Without scoring, the severity layout is hidden by a fresh gone model rather than
                // left showing with empty content.
                uninstallers.add(VisibilityAdapter.installViewModel(subthemeView, R.id.severity_evaluation_view_layout, VisibilityAndEnablementViewModel.createGone()));
            }

            return subthemeView;
        };
    }


    @Override
    protected boolean displayCreatedTimestampInOverview() {
        // Returning true makes the base overview show the created timestamp.
        return true;
    }
}
