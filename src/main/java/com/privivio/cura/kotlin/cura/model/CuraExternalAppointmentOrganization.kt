/*
 * Models an external appointment organization as a serializable entity, with its id defaulting
 * from the companion's resource name and a reference derived from that id.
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
data class CuraExternalAppointmentOrganization(
    override var id: Id = Id.create(fhirName),
    var name: String,
    var address: List<CuraAddress>? = null,
    var identifier: Identifier? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {
    /**
     * Built anew on each read, so it follows later changes to the mutable id; having no backing
     * field, it is left out of serialization.
     */
    val reference: Reference<CuraExternalAppointmentOrganization>
        get() = Reference(id)
    
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraExternalAppointmentOrganization"
        // Also feeds Id.create when no id is given to the constructor.
        override val fhirName: String = "Organization"
        override val fhirId: String = "CuraExternalAppointmentOrganization"
    }
}
