/*
 * Holds a depot aid supplier as a serializable entity whose companion supplies its FHIR profile,
 * resource name and id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidSupplier (
    override var id: Id = Id.create(fhirName),
    var identifier: Identifier,
    var name: String,
    var address: List<CuraAddress>? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * Built anew on every access from the current id, so reassigning id changes all later
     * references.
     */
    val reference get() = Reference<DepotAidSupplier>(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/DepotAidSupplier"
        override val fhirName = "Organization"
        override val fhirId: String = "DepotAidSupplier"
    }
}
