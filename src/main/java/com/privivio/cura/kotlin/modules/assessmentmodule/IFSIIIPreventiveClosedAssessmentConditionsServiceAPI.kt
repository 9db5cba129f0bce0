/*
 * Binds IClosedAssessmentConditionsServiceAPI to the FSIII preventive level-1 and level-2 value
 * sets, area DTO and condition DTO, and adds no members.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2

/**
 * The argument order of level 1, level 2, area DTO and condition DTO matches the health and
 * training closed APIs.
 */
interface IFSIIIPreventiveClosedAssessmentConditionsServiceAPI : IClosedAssessmentConditionsServiceAPI<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionDTO>
