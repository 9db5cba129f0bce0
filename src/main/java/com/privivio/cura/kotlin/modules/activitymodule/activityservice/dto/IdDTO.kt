/*
 * Pairs an Id with optional mutable display text; toReference wraps only the id in a Reference
 * typed to the caller's chosen Entity.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import java.io.Serializable

data class IdDTO(
        val id: Id,
        var display: String? = null) : Serializable {
    fun <T : Entity> toReference(): Reference<T> {
        return Reference(id)
    }
}
