/*
 * Defines one linkage item: a reference to a target entity paired with a linkage type,
 * serializable, with FHIR identifiers in its companion.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.LinkageTypeValueSet
import kotlinx.serialization.Serializable

@Serializable
data class LinkageItem(
    override var id: String? = null,

    /** Reference to a target entity */
    var resource: Reference<out Entity>,

    /** Linkage instruction type */
    var type: LinkageTypeValueSet,


    ) : BasicElement {
    /**
     * The companion gives the item's FHIR profile url, and uses "linkageItem" as both its FHIR
     * name and its FHIR id.
     */
    companion object :
        EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem"
        override val fhirName = "linkageItem"
        override val fhirId = "linkageItem"
    }
}
