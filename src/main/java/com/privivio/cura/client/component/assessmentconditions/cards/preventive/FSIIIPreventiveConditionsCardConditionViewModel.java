/*
 * Holds one preventive condition for the card and adds a notes widget to what the shared condition
 * view model reads from the DTO. The widget is filled through ValueViewModelUtil using the
 * resource manager the constructor receives.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.preventive;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardConditionViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;

public class FSIIIPreventiveConditionsCardConditionViewModel extends AssessmentConditionsCardConditionViewModel<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO> {

    /**
     * Uses the no-argument ExpandableTextViewModel, whereas the area view model starts its notes
     * widget with an empty value and a gone state.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel();

    public FSIIIPreventiveConditionsCardConditionViewModel(FSIIIPreventiveConditionDTO fsiiiPreventiveConditionDTO, ResourceManager resourceManager) {
        super(fsiiiPreventiveConditionDTO, resourceManager);

        // Passes the same ResourceManager instance that the superclass constructor received to
        // ValueViewModelUtil.setValueOrNotDocumented, together with the DTO's notes.
        ValueViewModelUtil.setValueOrNotDocumented(this.notesViewModel, fsiiiPreventiveConditionDTO.notes, resourceManager);
    }
}
