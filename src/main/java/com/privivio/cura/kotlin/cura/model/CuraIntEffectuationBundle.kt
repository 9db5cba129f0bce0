/*
 * Models a serializable bundle entity holding a bundle type, optional entries that each wrap
 * another CuraEntity, an optional paging token and total, with FHIR naming from its companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import kotlinx.serialization.Serializable

/**
 * When no id is passed, one is created from the companion's fhirName, "Bundle".
 */
@Serializable
data class CuraIntEffectuationBundle(override var id: Id = Id.create(fhirName),
                                     var type: BundleTypeEnum,
                                     var entry: List<Entry>? = null,
                                     var paginationToken: String? = null,
                                     var total: UInt? = null,
                                     override var meta: MetaInformation? = null) : CuraEntity {

    @Serializable
    data class Entry(override var id: String? = null, var resource: CuraEntity? = null) : BasicElement {
        companion object
    }

    /**
     * Built anew on each read from the current id, so it follows later reassignment of the mutable
     * id.
     */
    val reference get() = Reference<CuraIntEffectuationBundle>(id)

    /**
     * Supplies the profile URL, resource name and id that EntityCompanion requires.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntEffectuationBundle"
        override val fhirName: String = "Bundle"
        override val fhirId: String = "CuraIntEffectuationBundle"
    }
}
