/*
 * Serializable entity model for a depot aid kind, pairing a configuration, identifier and type
 * with optional supplier data; its companion gives the FHIR profile, resource name and search
 * includes.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidKind(
    override var id: Id = Id.create(fhirName),
    var aidConfiguration: DepotAidConfiguration,
    var identifier: Identifier,
    var type: CodeableConcept,
    var aidSupplierData: List<DepotAidSupplierData>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built on each read from the current id, so it follows any later reassignment of id.
     */
    val reference: Reference<DepotAidKind>
        get() = Reference(id)

    companion object : EntityCompanion {

        // FHIR references
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidKind"
        // Resource name matching the prefix of the include paths below, which all start with
        // "Device:".
        override val fhirName: String = "Device"
        override val fhirId: String = "DepotAidKind"

        // A getter, so each access yields a fresh SearchInclude rather than one shared instance.
        val INCLUDE_DEPOTAIDSUPPLIERDATA_SUPPLIER: SearchInclude
            get() = SearchInclude("Device:depotAidSupplierData.supplier")

        val INCLUDE_DEPOTAIDCONFIGURATION_RELATEDHMI: SearchInclude
            get() = SearchInclude("Device:depotAidConfiguration.relatedHmi")

    }
}
