/*
 * Fixes V and C of ILegacyConditionServiceAPI to the legacy health value set and condition DTO.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.health.LegacyHealthConditionDTO

/**
 * Because of C's bound, LegacyHealthConditionDTO must be a
 * LegacyConditionDTO<LegacyHealthConditionValueSet>.
 */
interface ILegacyHealthConditionServiceAPI :
    ILegacyConditionServiceAPI<LegacyHealthConditionValueSet, LegacyHealthConditionDTO>
