/*
 * Binds the generic area service contract to the FFB types.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.cura.model.FFBCategory
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1

/**
 * FFBConditionValueSetLevel1, FFBConditionAreaDTO and FFBCategory fill VL1, A and F; nothing is
 * added.
 */
interface IFFBConditionsAreaServiceAPI : IAssessmentConditionsAreaServiceAPI<FFBConditionValueSetLevel1, FFBConditionAreaDTO, FFBCategory>
