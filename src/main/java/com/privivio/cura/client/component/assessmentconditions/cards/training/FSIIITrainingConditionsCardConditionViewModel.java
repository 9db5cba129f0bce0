/*
 * Wraps one training condition DTO for display on the card. It adds a notes text widget that is
 * filled from dto.notes through ValueViewModelUtil.setValueOrNotDocumented, which also receives
 * the ResourceManager.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.training;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardConditionViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;

public class FSIIITrainingConditionsCardConditionViewModel extends
        AssessmentConditionsCardConditionViewModel<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> {

    /**
     * Built with the default constructor, unlike the area view model's notes, which start hidden;
     * the constructor below always sets its value.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel();

    public FSIIITrainingConditionsCardConditionViewModel(FSIIITrainingConditionDTO dto, ResourceManager resourceManager) {
        super(dto, resourceManager);
        // Runs after super(dto, resourceManager), so dto must be non-null; the resource manager is
        // passed along with the notes.
        ValueViewModelUtil.setValueOrNotDocumented(notesViewModel, dto.notes, resourceManager);
    }
}
