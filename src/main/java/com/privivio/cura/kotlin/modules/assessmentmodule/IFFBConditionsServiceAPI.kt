/*
 * Fixes the generic conditions service contract to the FFB value sets and DTOs, adding no members.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2

/**
 * Type order matches the parent: value set V, level-one VL1, level-two VL2, area DTO A, condition
 * DTO D.
 */
interface IFFBConditionsServiceAPI : IAssessmentConditionsServiceAPI<FFBConditionValueSet, FFBConditionValueSetLevel1, FFBConditionValueSetLevel2, FFBConditionAreaDTO, FFBConditionDTO>
