/*
 * Pairs an activity id with its name and its citizenFacedName, all non-null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class ActivityNameDTO(
    val id: Id,
    val name: String,
    val citizenFacedName: String
) : Serializable
