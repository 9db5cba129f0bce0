/*
 * Binds IClosedAssessmentConditionsServiceAPI to the FSIII training level-1 and level-2 value
 * sets, area DTO and condition DTO, and declares nothing else.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2

/**
 * It has no body, so an implementation only has to supply the inherited members, typed for
 * training.
 */
interface IFSIIITrainingClosedAssessmentConditionsServiceAPI : IClosedAssessmentConditionsServiceAPI<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO>
