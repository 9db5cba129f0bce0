/*
 * Card area model for FSIII functioning conditions that adds a notes widget to the area behaviour
 * it inherits from its superclass.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.functioning;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardAreaViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;

public class FSIIIFunctioningConditionsCardAreaViewModel extends AssessmentConditionsCardAreaViewModel<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO> {
    /**
     * Starts with empty text and gone visibility, so an area whose notes are never set stays
     * hidden.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel("", VisibilityAndEnablementViewModel.createGone());


    public FSIIIFunctioningConditionsCardAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO> dto) {
        super(dto);
        // Runs after super(dto), so the base area state is set before the notes. The notes text
        // comes from dto.notes, and the widget is kept gone when that text is empty.
        notesViewModel.setValueAndSetGoneIfEmpty(dto.notes);
    }
}
