/*
 * Display model for an FSIII functioning condition. It reuses the FSIII parent for the notes and
 * follow-up labels. It then adds two scoring view models, one for the current severity and one for
 * the target severity, both built from the same functioning-level value set. The DTO must be a
 * ReferencedFSIIIFunctioningConditionDTO; any other subtype throws ClassCastException while the
 * super call's arguments are evaluated.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.functioning;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.ReferencedConditionsFSIIIConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring.FSIIIFunctioningLevelScoringViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.KMPJavaMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIFunctioningConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

public class ReferencedConditionsFSIIIFunctioningConditionViewModel extends ReferencedConditionsFSIIIConditionViewModel {

    private final FSIIIFunctioningLevelScoringViewModel severityScoringViewModel;
    private final FSIIIFunctioningLevelScoringViewModel targetSeverityScoringViewModel;

    public ReferencedConditionsFSIIIFunctioningConditionViewModel(ReferencedConditionDTO referencedConditionDTO,
                                                                  ResourceManager resourceManager,
                                                                  ValueSet<FSIIIFunctioningLevel> functioningLevelPrecondition,
                                                                  boolean readOnly) {
        // The DTO is cast inline for every argument because the super call has to be the first
        // statement, which leaves no earlier place to keep the cast result in a variable.
        super(referencedConditionDTO,
                ((ReferencedFSIIIFunctioningConditionDTO) referencedConditionDTO).getNotes(),
                ((ReferencedFSIIIFunctioningConditionDTO) referencedConditionDTO).getFollowUp(),
                resourceManager,
                readOnly);

        // Each severity value is mapped through KMPJavaMapper before it reaches the scoring view
        // model. Both scoring models get the same value set, resource manager and a null last
        // argument, so they differ only in which DTO value they show.
        severityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(
                functioningLevelPrecondition,
                KMPJavaMapper.mapToJava(((ReferencedFSIIIFunctioningConditionDTO) referencedConditionDTO).getSeverity()),
                resourceManager,
                null);

        targetSeverityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(
                functioningLevelPrecondition,
                KMPJavaMapper.mapToJava(((ReferencedFSIIIFunctioningConditionDTO) referencedConditionDTO).getTargetSeverity()),
                resourceManager,
                null);
    }

    public FSIIIFunctioningLevelScoringViewModel getSeverityScoringViewModel() {
        return severityScoringViewModel;
    }

    public FSIIIFunctioningLevelScoringViewModel getTargetSeverityScoringViewModel() {
        return targetSeverityScoringViewModel;
    }
}
