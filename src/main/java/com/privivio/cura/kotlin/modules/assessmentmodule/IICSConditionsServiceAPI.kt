/*
 * Binds IAssessmentConditionsServiceAPI to the ICS value set, its two levels, ICSConditionAreaDTO
 * and ICSConditionDTO, and adds nothing of its own.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel2

/**
 * Unlike the FSIII condition APIs, it declares no closing methods, subtype casts or
 * functioning-level lookup, so ICS callers get only what the base interface offers.
 */
interface IICSConditionsServiceAPI :
    IAssessmentConditionsServiceAPI<
        ICSConditionValueSet,
        ICSConditionValueSetLevel1,
        ICSConditionValueSetLevel2,
        ICSConditionAreaDTO,
        ICSConditionDTO,
        >
