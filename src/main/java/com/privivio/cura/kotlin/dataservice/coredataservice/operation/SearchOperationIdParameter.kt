/*
 * Holds Ids for a serializable search operation parameter whose name is fixed to "ids".
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.operation

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

@Serializable
data class SearchOperationIdParameter(
    val ids: List<Id>
) {
    val name: String = "ids"

    /**
     * Each Id becomes type/idPart/_history/version, comma-joined; an empty list yields an empty
     * string.
     */
    val idsAsString: String
        get() = ids.joinToString(",") { "${it.type}/${it.idPart}/_history/${it.version}" }
}
