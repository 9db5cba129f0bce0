/*
 * Carries one legacy potential-problem entry as a serializable data class whose id is fixed, while
 * its area code, description, client timestamps and active flag stay mutable.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable

/**
 * Generated equals and hashCode cover all five properties, so changing a mutable one changes
 * equality.
 */
data class LegacyPotentialProblemsDTO(
        val id : Id,
        var areaCode : CodeDTO<LegacyHealthConditionValueSet>,
        var description : String? = null,
        var clientTimestamps : ClientTimestampsDTO,
        var active: Boolean) : Serializable
