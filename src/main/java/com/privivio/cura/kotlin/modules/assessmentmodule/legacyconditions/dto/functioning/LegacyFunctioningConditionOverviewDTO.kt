/*
 * Ties the generic overview base to functioning conditions. It adds nothing beyond the type
 * binding.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.functioning

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewDTO

/**
 * The value set here is the same one LegacyFunctioningConditionDTO declares for its code.
 */
class LegacyFunctioningConditionOverviewDTO : LegacyConditionOverviewDTO<LegacyFunctioningConditionValueSet, LegacyFunctioningConditionDTO>()
