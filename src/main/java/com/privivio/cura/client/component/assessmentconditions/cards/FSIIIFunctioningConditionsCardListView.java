/*
 * Builds the card that lists FSIII functioning conditions by filling in the hooks of the generic
 * AssessmentConditionsCardListView. It supplies the card title, chooses the layouts for condition
 * rows and area rows, and binds each row view to its view model. Condition rows carry read-only
 * severity and target severity scoring as well as notes. Area rows show notes only, and count as
 * showing them whenever their notes model is not gone.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;

/**
 * A component for showing a list of FSIII functioning conditions.
 */
public class FSIIIFunctioningConditionsCardListView extends AssessmentConditionsCardListView<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO, FSIIIFunctioningConditionsCardViewModel, FSIIIFunctioningConditionsCardAreaViewModel, FSIIIFunctioningConditionsCardConditionViewModel> {

    /**
     * Passes the card view model and the title string resource to the base, so the heading is set
     * there and not here.
     */
    public FSIIIFunctioningConditionsCardListView(Context context, FSIIIFunctioningConditionsCardViewModel viewModel) {
        super(context, viewModel, R.string.fsiii_functioning_conditions_card_title);
    }

    /**
     * Context-only constructor that passes neither a view model nor a title; the base class
     * decides what the view holds without them.
     */
    protected FSIIIFunctioningConditionsCardListView(Context context) {
        super(context);
    }

    @Override
    protected int getCardConditionDetailsLayout() {
        return R.layout.assessment_conditions_card_functioning_condition;
    }

    @Override
    protected void createItemViewForConditionDetails(View view, FSIIIFunctioningConditionsCardConditionViewModel model) {
        // Both scoring widgets are installed read-only, so this card only shows severity and
        // target severity and never edits them.
        ScoringEvaluationAdapter.installReadOnlySeverityScoringEvaluationViewModel(view, model.severityScoringViewModel);
        ScoringEvaluationAdapter.installReadOnlyTargetSeverityScoringEvaluationViewModel(view, model.targetSeverityScoringViewModel);
        // The view passed in must contain a view with id notes, or the notes model has nothing to
        // bind to.
        TextViewAdapter.installViewModel(view, R.id.notes, model.notesViewModel);
    }

    @Override
    protected boolean isAreaNotesSupportedAndNotGone(FSIIIFunctioningConditionsCardAreaViewModel areaViewModel) {
        // Support for notes is not checked here, so every area counts as supporting them and only
        // visibility matters: a gone notes model gives false, any other state gives true.
        return !areaViewModel.notesViewModel.isGone();
    }

    @Override
    protected int getCardAreaDetailsLayout() {
        return R.layout.assessment_conditions_card_area_notes;
    }

    @Override
    protected void createItemViewForAreaDetails(View view, FSIIIFunctioningConditionsCardAreaViewModel areaViewModel) {
        TextViewAdapter.installViewModel(view, R.id.notes, areaViewModel.notesViewModel);
    }
}
