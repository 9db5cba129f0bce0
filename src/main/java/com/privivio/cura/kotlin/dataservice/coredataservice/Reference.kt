package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class Reference<T : Entity>
/**
 * Create Reference object from entity id
 * @param id entity id
 * @param display Preferred display term for display in UI environment
 */
    (
    val id: Id,
    var display: String? = null
) {

    /**
     * Not serialized, so a resolved entity is lost on a round trip and must be resolved again
     * after decoding.
     */
    @Transient
    var resolvedResource: T? = null

    /**
     * Contained resource object (used as extra attachment to reference)
     */
    var containedResource: T? = null

    /**
     * Builds the Id with an empty third part, so only type and id part are given.
     */
    constructor(type: String, id: String, display: String? = null) : this(Id(type, id, ""), display)

    /**
     * Copies only the id; the display of the source reference is not carried over unless passed
     * again.
     */
    constructor(reference: Reference<T>, display: String? = null) : this(reference.id, display)

    constructor(entity: Entity, display: String? = null) : this(entity.id, display)
    override fun toString(): String {
        // Prints only type and id part, so references differing in display or attachments look the
        // same.
        return "Reference(${id.type} / ${id.idPart})"
    }
}
