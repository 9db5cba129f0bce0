/*
 * Holds one timestamp request: an id, a ClientTimestampType and a time, plus an optional user,
 * role and organization.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * userId, practitionerRole and organizationId default to null, so callers may leave them out.
 */
data class TimestampRequestDTO(
    val id: String,
    val timestampType : ClientTimestampType,
    val time : LocalDateTime,
    val userId : Id? = null,
    val practitionerRole : String? = null,
    val organizationId : Id? = null,
) : Serializable
