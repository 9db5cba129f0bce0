/*
 * Maps a referenced-condition DTO to its matching view model by testing the DTO's concrete type in
 * a fixed order. Each view model receives the DTO, the resource manager and the initial expanded
 * flag. Only the FSIII functioning and FFB kinds also take a functioning-level value set, and each
 * takes its own. An unrecognised DTO type raises IllegalArgumentException carrying the full class
 * name. ReferencedConditionsConditionListView later tests the resulting view models with
 * instanceof to choose details layouts and bindings, so both type lists have to cover the same
 * kinds.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ffb.ReferencedConditionsFFBConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.functioning.ReferencedConditionsFSIIIFunctioningConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.health.ReferencedConditionsFSIIIHealthConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.preventive.ReferencedConditionsFSIIIPreventiveConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii.training.ReferencedConditionsFSIIITrainingConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ics.ReferencedConditionsICSConditionViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFFBConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIFunctioningConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIHealthConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIPreventiveConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIITrainingConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedICSConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

public class ReferencedConditionsConditionViewFactory {
    /**
     * Each value set is read only in its own branch. For example, a health or ICS DTO uses
     * neither, so the two value-set arguments have no effect for those types. A null
     * conditionModel fails every instanceof test and then throws NullPointerException at
     * getClass() in the else branch.
     */
    public static ReferencedConditionsConditionViewModel createConditionView(ReferencedConditionDTO conditionModel,
                                                                             ResourceManager resourceManager,
                                                                             ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet,
                                                                             ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet,
                                                                             boolean isExpanded) {
        // The first matching instanceof wins. This only matters if one DTO type extends another
        // listed here.
        if(conditionModel instanceof ReferencedFSIIIHealthConditionDTO) {
            return new ReferencedConditionsFSIIIHealthConditionViewModel(conditionModel, resourceManager, isExpanded);
        } else if(conditionModel instanceof ReferencedFSIIITrainingConditionDTO) {
            return new ReferencedConditionsFSIIITrainingConditionViewModel(conditionModel, resourceManager, isExpanded);
        } else if(conditionModel instanceof ReferencedFSIIIPreventiveConditionDTO) {
            return new ReferencedConditionsFSIIIPreventiveConditionViewModel(conditionModel, resourceManager, isExpanded);
        } else if(conditionModel instanceof ReferencedFSIIIFunctioningConditionDTO) {
            // Functioning takes the FSIII level set, while the FFB branch below takes the FFB set.
            return new ReferencedConditionsFSIIIFunctioningConditionViewModel(conditionModel, resourceManager,
                    fsiiiFunctioningLevelValueSet, isExpanded);
        }  else if(conditionModel instanceof ReferencedFFBConditionDTO) {
            return new ReferencedConditionsFFBConditionViewModel(conditionModel, resourceManager, ffbFunctioningLevelValueSet, isExpanded);
        } else if(conditionModel instanceof ReferencedICSConditionDTO) {
            return new ReferencedConditionsICSConditionViewModel(conditionModel, resourceManager, isExpanded);
        } else {
            // getName gives the fully qualified class name, unlike the simple name used in the
            // layout lookup's message.
            throw new IllegalArgumentException("Unknown condition type: " + conditionModel.getClass().getName());
        }
    }
}
