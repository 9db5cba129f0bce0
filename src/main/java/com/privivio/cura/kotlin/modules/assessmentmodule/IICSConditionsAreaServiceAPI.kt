/*
 * Binds IAssessmentConditionsAreaServiceAPI to the ICS level-1 value set, ICSConditionAreaDTO and
 * the ICSConditionArea model.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.cura.model.ICSConditionArea
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1

/**
 * Unlike the FSIII area APIs, it declares no closing methods.
 */
interface IICSConditionsAreaServiceAPI :
    IAssessmentConditionsAreaServiceAPI<
        ICSConditionValueSetLevel1,
        ICSConditionAreaDTO,
        ICSConditionArea,
        >
