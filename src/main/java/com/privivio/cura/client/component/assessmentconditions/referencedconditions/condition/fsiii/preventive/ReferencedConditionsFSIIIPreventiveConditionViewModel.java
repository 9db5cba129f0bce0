/*
 * Display model for an FSIII preventive condition that adds no fields or methods. It casts the DTO
 * to ReferencedFSIIIPreventiveConditionDTO only to read the notes and follow-up, and passes them
 * to the FSIII parent, which builds the labels.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.preventive;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.ReferencedConditionsFSIIIConditionViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIPreventiveConditionDTO;

public class ReferencedConditionsFSIIIPreventiveConditionViewModel extends ReferencedConditionsFSIIIConditionViewModel {

    public ReferencedConditionsFSIIIPreventiveConditionViewModel(ReferencedConditionDTO referencedConditionDTO,
                                                                 ResourceManager resourceManager,
                                                                 boolean readOnly) {
        // The cast appears once per argument because the super call must come first. Passing a DTO
        // of a different subtype throws ClassCastException while these arguments are being
        // evaluated.
        super(referencedConditionDTO,
                ((ReferencedFSIIIPreventiveConditionDTO) referencedConditionDTO).getNotes(),
                ((ReferencedFSIIIPreventiveConditionDTO) referencedConditionDTO).getFollowUp(),
                resourceManager,
                readOnly);
    }
}
