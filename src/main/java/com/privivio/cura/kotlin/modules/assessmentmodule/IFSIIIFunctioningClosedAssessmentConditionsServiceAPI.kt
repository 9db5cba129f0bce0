/*
 * Specializes the closed-conditions overview contract for FSIII functioning types without adding
 * members.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2

/**
 * The FSIII level-one and level-two value sets fill VL1 and VL2, and the area and condition DTOs
 * fill A and D.
 */
interface IFSIIIFunctioningClosedAssessmentConditionsServiceAPI : IClosedAssessmentConditionsServiceAPI<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO>
