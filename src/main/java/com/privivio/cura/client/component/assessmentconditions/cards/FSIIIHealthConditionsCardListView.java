/*
 * Builds the card that lists FSIII health conditions on top of the generic
 * AssessmentConditionsCardListView. It gives the base a title resource and two layouts, one for
 * condition rows and one shared area-notes layout. Its binding hooks attach a notes view model to
 * the notes text view of each row. Unlike the functioning card, condition rows here bind notes
 * only and no scoring.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;

/**
 * A component for showing a list of FSIII health conditions.
 */
public class FSIIIHealthConditionsCardListView extends AssessmentConditionsCardListView<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO, FSIIIHealthConditionsCardViewModel, FSIIIHealthConditionsCardAreaViewModel, FSIIIHealthConditionsCardConditionViewModel> {

    /**
     * The title resource is handed to the base along with the view model, so this subclass keeps
     * no state of its own.
     */
    public FSIIIHealthConditionsCardListView(Context context, FSIIIHealthConditionsCardViewModel viewModel) {
        super(context, viewModel, R.string.fsiii_health_conditions_card_title);
    }

    /**
     * Leaves both view model and title to the base class.
     */
    protected FSIIIHealthConditionsCardListView(Context context) {
        super(context);
    }

    @Override
    protected int getCardConditionDetailsLayout() {
        return R.layout.assessment_conditions_card_health_condition;
    }

    @Override
    protected void createItemViewForConditionDetails(View view, FSIIIHealthConditionsCardConditionViewModel model) {
        // Only the notes text view is bound, so the health condition layout needs a view with id
        // notes and nothing more.
        TextViewAdapter.installViewModel(view, R.id.notes, model.notesViewModel);
    }

    @Override
    protected boolean isAreaNotesSupportedAndNotGone(FSIIIHealthConditionsCardAreaViewModel areaViewModel) {
        // Answers true unless the area's notes model is gone; support for notes is assumed for
        // every health area.
        return !areaViewModel.notesViewModel.isGone();
    }

    @Override
    protected int getCardAreaDetailsLayout() {
        return R.layout.assessment_conditions_card_area_notes;
    }

    @Override
    protected void createItemViewForAreaDetails(View view, FSIIIHealthConditionsCardAreaViewModel areaViewModel) {
        // Binds the area's notes model to the same notes id used by condition rows, inside the
        // shared area-notes layout.
        TextViewAdapter.installViewModel(view, R.id.notes, areaViewModel.notesViewModel);
    }
}
