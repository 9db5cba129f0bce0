/*
 * Condition view model for the health-conditions card that adds a notes text view to the generic
 * condition model built from the same DTO and resource manager.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.health;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardConditionViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;

public class FSIIIHealthConditionsCardConditionViewModel extends AssessmentConditionsCardConditionViewModel<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO> {

    /**
     * This view is created with default settings, and its value is always filled in by the
     * constructor.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel();


    public FSIIIHealthConditionsCardConditionViewModel(FSIIIHealthConditionDTO dto, ResourceManager resourceManager) {
        super(dto, resourceManager);
        // The resource manager goes to this helper as well as to super, and the helper decides
        // what the notes view shows based on dto.notes.
        ValueViewModelUtil.setValueOrNotDocumented(notesViewModel, dto.notes, resourceManager);
    }
}
