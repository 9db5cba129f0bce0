/*
 * Carries a required citizen id plus optional organization ids and date range for overview
 * queries.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class RiskBehaviourProfileOverviewFilterDTO(
    val citizenId: Id,
    val organizationIds: List<Id>?,
    val dateRange: DateRange?
) : Serializable
