/*
 * Ties the generic overview-condition base to functioning conditions. It adds no members of its
 * own.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.functioning

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewConditionDTO

/**
 * The value set argument must match the one that LegacyFunctioningConditionDTO uses for its code.
 */
class LegacyFunctioningConditionOverviewConditionDTO : LegacyConditionOverviewConditionDTO<LegacyFunctioningConditionValueSet, LegacyFunctioningConditionDTO>()
