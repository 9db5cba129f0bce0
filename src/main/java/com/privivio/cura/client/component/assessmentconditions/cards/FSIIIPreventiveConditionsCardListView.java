/*
 * Builds the card that lists FSIII preventive conditions by implementing the layout and binding
 * hooks of AssessmentConditionsCardListView. Condition rows use a layout of their own for this
 * card and show only their notes. Area rows use the same area-notes layout as the other FSIII
 * cards. An area reports visible notes whenever its notes model is not gone.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;

public class FSIIIPreventiveConditionsCardListView extends AssessmentConditionsCardListView<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO, FSIIIPreventiveConditionsCardViewModel, FSIIIPreventiveConditionsCardAreaViewModel, FSIIIPreventiveConditionsCardConditionViewModel> {

    /**
     * Supplies the preventive card title resource to the base class together with the view model
     * that drives the card.
     */
    public FSIIIPreventiveConditionsCardListView(Context context, FSIIIPreventiveConditionsCardViewModel viewModel) {
        super(context, viewModel, R.string.fsiii_preventive_conditions_card_title);
    }

    /**
     * Constructor without view model or title; the base decides how the view behaves in that
     * state.
     */
    protected FSIIIPreventiveConditionsCardListView(Context context) {
        super(context);
    }

    @Override
    protected int getCardConditionDetailsLayout() {
        return R.layout.assessment_conditions_card_preventive_condition;
    }

    @Override
    protected void createItemViewForConditionDetails(View view, FSIIIPreventiveConditionsCardConditionViewModel model) {
        // The preventive condition layout must include a view with id notes for this binding to
        // find.
        TextViewAdapter.installViewModel(view, R.id.notes, model.notesViewModel);
    }

    @Override
    protected boolean isAreaNotesSupportedAndNotGone(FSIIIPreventiveConditionsCardAreaViewModel areaViewModel) {
        // No check of notes support is made, so the result depends only on visibility: gone gives
        // false, visible or invisible gives true.
        return !areaViewModel.notesViewModel.isGone();
    }

    @Override
    protected int getCardAreaDetailsLayout() {
        // The area layout is the same one the other FSIII cards return, so changing it affects
        // each of them.
        return R.layout.assessment_conditions_card_area_notes;
    }

    @Override
    protected void createItemViewForAreaDetails(View view, FSIIIPreventiveConditionsCardAreaViewModel areaViewModel) {
        TextViewAdapter.installViewModel(view, R.id.notes, areaViewModel.notesViewModel);
    }
}
