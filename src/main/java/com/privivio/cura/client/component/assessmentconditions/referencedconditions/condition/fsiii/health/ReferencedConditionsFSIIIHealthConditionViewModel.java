/*
 * Display model for an FSIII health condition that adds no state of its own. It casts the DTO to
 * ReferencedFSIIIHealthConditionDTO only to pull out the notes and follow-up, and lets the FSIII
 * parent build both labels from them.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.health;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.ReferencedConditionsFSIIIConditionViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIHealthConditionDTO;

public class ReferencedConditionsFSIIIHealthConditionViewModel extends ReferencedConditionsFSIIIConditionViewModel {

    public ReferencedConditionsFSIIIHealthConditionViewModel(ReferencedConditionDTO referencedConditionDTO,
                                                             ResourceManager resourceManager,
                                                             boolean readOnly) {
        // The cast is repeated per argument because nothing may run before the super call; a DTO
        // of any other subtype throws ClassCastException here, before the parent sets anything up.
        super(referencedConditionDTO,
                ((ReferencedFSIIIHealthConditionDTO) referencedConditionDTO).getNotes(),
                ((ReferencedFSIIIHealthConditionDTO) referencedConditionDTO).getFollowUp(),
                resourceManager,
                readOnly);
    }
}
