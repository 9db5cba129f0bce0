/*
 * Mutable holder for one read dynamic observation. All its properties are vars that start as null,
 * or as false for important, and are set after construction.
 */
package com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import java.io.Serializable

/**
 * Read view of a dynamic observation, filled field by field by DynamicObservationMapper.
 */
class DynamicObservationReadDTO : Serializable {
    var id: Id? = null
    var referenceId: Id? = null
    var citizenId: Id? = null
    var title: String? = null
    var comment: String? = null
    /**
     * Both effective fields are nullable, and nothing here prevents setting both or neither.
     */
    var effectiveDateTime: LocalDateTime? = null
    var effectivePeriod: Period? = null
    var conditions: List<String>? = null
    var themes: List<String>? = null
    var groups: List<DynamicObservationReadGroupDTO>? = null
    var performer: String? = null
    var important: Boolean = false
    var issued: Instant? = null
    /**
     * A nullable Boolean, unlike important, so an unset value differs from false.
     */
    var visibleInCuraDialog: Boolean? = null
    var clientTimestamp: ClientTimestampsDTO? = null
    var instructionLinkText: String? = null
    var instructionLinkUrl: String? = null
}
