/*
 * Serializable pairing of a pathway's name and citizen-facing name, keyed by id.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class PathwayNameDTO(
    val id: Id,
    val name: String,
    val citizenFacedName: String
): Serializable
