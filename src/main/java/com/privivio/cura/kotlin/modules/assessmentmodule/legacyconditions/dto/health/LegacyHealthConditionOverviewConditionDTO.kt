/*
 * Binds the generic legacy condition overview-entry type to the health value set and
 * LegacyHealthConditionDTO, and adds no members of its own.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.health

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewConditionDTO

class LegacyHealthConditionOverviewConditionDTO :
    LegacyConditionOverviewConditionDTO<LegacyHealthConditionValueSet, LegacyHealthConditionDTO>()
