/*
 * Binds IClosedAssessmentConditionsServiceAPI to the FSIII health level-1 and level-2 value sets,
 * area DTO and condition DTO, and declares no members of its own.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2

/**
 * It takes four type arguments and omits the whole value set that the open health API also passes.
 */
interface IFSIIIHealthClosedAssessmentConditionsServiceAPI : IClosedAssessmentConditionsServiceAPI<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO>
