/*
 * Builds reference conditions on a path in a chained style: a new condition has no id, hasId fills
 * id and type in place, and the other calls wrap conditions into OR, AND or missing forms.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

/**
 * Support calling commands like:
 * within path: [ .orIsMissing() | .hasId(Id) | .hasAnyOfIds(List<Id>) | .hasAllOfIds(List<Id>) | .isMissing() ]
 */

@Serializable
data class ReferenceCondition(
    val path: String,
    var id: String?,
    var type: String? = null
    ) : SimpleCondition{

    constructor(path: String) : this(path, null)

    fun orIsMissing(): OrCondition{
        // Only valid after hasId has set an id; this condition becomes the single member of an
        // OrCondition whose third flag is true.
        return if (this.id != null) OrCondition(path, listOf(this), true, false)
        else throw PlatformServiceException("orIsMissing must only be called as second command")
    }

    fun hasId(id: Id): ReferenceCondition{
        // Changes and returns this instance, so every holder of it sees the new id.
        this.id = id.idPart
        this.type = id.type
        return this
    }

    fun hasAnyOfIds(ids: List<Id>): OrCondition{
        return OrCondition(path,
            ids.map { ReferenceCondition(path, it.idPart, it.type) }, false, false)
    }

    fun hasAllOfIds(ids: List<Id>): AndCondition{
        // Each id gets its own one-member OrCondition, so ids a and b give AND(OR(a), OR(b)).
        return AndCondition(path,
            ids.map { OrCondition(path, listOf(ReferenceCondition(path, it.idPart, it.type)), false, false)}
        )
    }

    fun isMissing(): MissingCondition {
        // Rejected once hasId has set an id.
        return if (this.id == null) MissingCondition(path)
        else throw PlatformServiceException("isMissing must only be called as one command")
    }
}
