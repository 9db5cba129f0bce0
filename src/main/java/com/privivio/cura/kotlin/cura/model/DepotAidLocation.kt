/*
 * Describes a depot location as a serializable entity with an address, category, name and status.
 * Its companion supplies the FHIR resource name, profile and id. Its timestamp getters delegate to
 * the CuraEntity defaults, and it exposes a typed reference built from its id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.serialization.Serializable

/**
 * Depot information where (Depot) Aid is delivered for pickup
 */
@Serializable
data class DepotAidLocation(
        override var id: Id = Id.create(fhirName),
        var address: CuraAddress,
        var category: Coding,
        var name: String,
        var status: LocationStatusEnum,
        override var meta: MetaInformation? = null) : CuraEntity
{
    // The fhirName "Location" also seeds the default id above through Id.create.
    companion object : EntityCompanion
    {
        override val fhirName: String = "Location"
        override val fhirProfile : String = "http://curafhir.dk/p/DepotAidLocation"
        override val fhirId: String = "DepotAidLocation"
    }

    // Re-declares the interface getter and returns whatever the CuraEntity default computes.
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    // A new Reference is built from the current id on every read, so reassigning id changes later
    // references.
    val reference: Reference<DepotAidLocation>
        get() = Reference(id)
}
