/*
 * Fixes V and C of ILegacyConditionServiceAPI to the legacy functioning value set and condition
 * DTO.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.functioning.LegacyFunctioningConditionDTO

/**
 * As a result, getConditionOverview returns
 * LegacyConditionOverviewDTO<LegacyFunctioningConditionValueSet, LegacyFunctioningConditionDTO>.
 */
interface ILegacyFunctioningConditionServiceAPI :
    ILegacyConditionServiceAPI<LegacyFunctioningConditionValueSet, LegacyFunctioningConditionDTO>
