/*
 * Shows one area of the FSIII training conditions card. It extends the generic area view model and
 * adds a notes text widget. The widget starts empty and hidden, then takes the area's notes once
 * the base class has processed the DTO.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.training;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardAreaViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;

public class FSIIITrainingConditionsCardAreaViewModel extends
        AssessmentConditionsCardAreaViewModel<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> {

    /**
     * Starts as gone with an empty value, so the widget stays hidden unless the constructor gives
     * it notes to show.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel("",
            VisibilityAndEnablementViewModel.createGone());

    public FSIIITrainingConditionsCardAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> area) {
        super(area);
        // Reads area.notes after super(area), so area must be non-null here or this line throws a
        // NullPointerException.
        notesViewModel.setValueAndSetGoneIfEmpty(area.notes);
    }

}
