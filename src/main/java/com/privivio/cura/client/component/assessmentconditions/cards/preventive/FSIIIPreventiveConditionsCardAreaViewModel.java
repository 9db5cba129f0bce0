/*
 * Holds one area of the preventive conditions card and adds a notes widget to what the shared area
 * view model reads from the same DTO.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.preventive;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardAreaViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;

public class FSIIIPreventiveConditionsCardAreaViewModel extends AssessmentConditionsCardAreaViewModel<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO> {

    /**
     * Created with an empty value and the state returned by
     * VisibilityAndEnablementViewModel.createGone(), so the notes widget starts out gone until the
     * constructor assigns the area's notes.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel("", VisibilityAndEnablementViewModel.createGone());

    public FSIIIPreventiveConditionsCardAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO> assessmentConditionsCardAreaDTO) {
        super(assessmentConditionsCardAreaDTO);

        // Runs after the superclass constructor and passes the DTO's notes unchanged to
        // setValueAndSetGoneIfEmpty.
        this.notesViewModel.setValueAndSetGoneIfEmpty(assessmentConditionsCardAreaDTO.notes);
    }
}
