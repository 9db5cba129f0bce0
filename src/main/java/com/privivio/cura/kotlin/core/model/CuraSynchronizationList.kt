/*
 * Models a serializable list entity holding a mode, a status and optional entries that each
 * reference another entity. Its companion supplies the FHIR name the default id is created from,
 * along with profile and id strings and a search include for an entry's referenced item.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.serialization.Serializable

@Serializable
data class CuraSynchronizationList (
        override var id: Id = Id.create(fhirName),
        var mode: ListModeEnum,
        var status: ListStatusEnum,
        var entry: List<Entry>? = null,
        override var meta: MetaInformation? = null
    ) : CoreEntity
{

    // Recomputed on every read from the current id, so it tracks later reassignments of id.
    val reference: Reference<CuraSynchronizationList> get() = Reference(id)

    @Serializable
    data class Entry (
        override var id: kotlin.String? = null,
        var item: Reference<out Entity>) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraSynchronizationList"
        override val fhirName: String = "List"
        override val fhirId: String = "CuraSynchronizationList"

        /**
         * Being a getter, each read yields a new SearchInclude instance.
         */
        val INCLUDE_ENTRY_ITEM get() = SearchInclude("List:entry.item")
    }
}
