/*
 * Display model for an FSIII training condition with no state of its own. It casts the DTO to
 * ReferencedFSIIITrainingConditionDTO to read the notes and follow-up, and hands them to the FSIII
 * parent to turn into labels.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.training;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.ReferencedConditionsFSIIIConditionViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIITrainingConditionDTO;

public class ReferencedConditionsFSIIITrainingConditionViewModel extends ReferencedConditionsFSIIIConditionViewModel {

    public ReferencedConditionsFSIIITrainingConditionViewModel(ReferencedConditionDTO referencedConditionDTO,
                                                               ResourceManager resourceManager,
                                                               boolean readOnly) {
        // Each argument repeats the cast because no statement may come before the super call. A
        // DTO of another subtype fails here with ClassCastException, before any label exists.
        super(referencedConditionDTO,
                ((ReferencedFSIIITrainingConditionDTO) referencedConditionDTO).getNotes(),
                ((ReferencedFSIIITrainingConditionDTO) referencedConditionDTO).getFollowUp(),
                resourceManager,
                readOnly);
    }
}
