/*
 * Fixes the generic legacy condition overview type to health conditions, typing it with
 * LegacyHealthConditionValueSet and LegacyHealthConditionDTO without adding behaviour.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.health

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewDTO

class LegacyHealthConditionOverviewDTO :
    LegacyConditionOverviewDTO<LegacyHealthConditionValueSet, LegacyHealthConditionDTO>()
