/*
 * Serializable pair of a type and an id part, printable as one slash-joined string.
 */
package com.privivio.cura.kotlin.basictypes.types

import java.io.Serializable

data class IdReference(
    val type: String,
    val idPart: String
) : Serializable {

    constructor(id: Id) : this(id.type, id.idPart)

    /**
     * For example, type A with id part 7 gives A/7.
     */
    fun typeAndIdPart(): String =
        "$type/$idPart"

    fun asVersionlessId(): Id =
        Id(type, idPart, null)

}
