/*
 * Builds the card that lists FSIII training conditions as a subclass of
 * AssessmentConditionsCardListView. It provides the title resource, a training condition row
 * layout and the shared area-notes layout. Both row kinds are bound by attaching a notes view
 * model to the notes view. Area notes count as shown unless their model is gone.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;

public class FSIIITrainingConditionsCardListView extends AssessmentConditionsCardListView<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO, FSIIITrainingConditionsCardViewModel, FSIIITrainingConditionsCardAreaViewModel, FSIIITrainingConditionsCardConditionViewModel> {

    /**
     * Passes the view model and the training card title to the base class, which owns both
     * afterwards.
     */
    public FSIIITrainingConditionsCardListView(Context context, FSIIITrainingConditionsCardViewModel viewModel) {
        super(context, viewModel, R.string.fsiii_training_conditions_card_title);
    }

    /**
     * Lets the base class run without a view model or title.
     */
    protected FSIIITrainingConditionsCardListView(Context context) {
        super(context);
    }

    @Override
    protected int getCardConditionDetailsLayout() {
        return R.layout.assessment_conditions_card_training_condition;
    }

    @Override
    protected void createItemViewForConditionDetails(View view, FSIIITrainingConditionsCardConditionViewModel model) {
        // Condition rows bind notes alone; the training condition layout must therefore offer a
        // view with id notes.
        TextViewAdapter.installViewModel(view, R.id.notes, model.notesViewModel);
    }

    @Override
    protected boolean isAreaNotesSupportedAndNotGone(FSIIITrainingConditionsCardAreaViewModel areaViewModel) {
        // Every training area is treated as supporting notes, so this returns false only when the
        // notes model is gone.
        return !areaViewModel.notesViewModel.isGone();
    }

    @Override
    protected int getCardAreaDetailsLayout() {
        return R.layout.assessment_conditions_card_area_notes;
    }

    @Override
    protected void createItemViewForAreaDetails(View view, FSIIITrainingConditionsCardAreaViewModel areaViewModel) {
        // Binds area notes into the view built from the shared area-notes layout.
        TextViewAdapter.installViewModel(view, R.id.notes, areaViewModel.notesViewModel);
    }
}
