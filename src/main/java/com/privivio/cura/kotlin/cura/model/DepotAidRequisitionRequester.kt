/*
 * Serializable requester of a depot aid requisition, with optional id, name and contact point; all
 * properties are nullable and mutable, so an empty instance is valid.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidRequisitionRequester(
    override var id: String? = null,
    var name: String? = null,
    var telecom: CuraContactPoint? = null,
) : BasicElement{
    /**
     * Supplies the profile url, name and id; the url is the prefix of the mapper's extension urls.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester"
        override val fhirName: String = "depotAidRequisitionRequester"
        override val fhirId: String = "depotAidRequisitionRequester"
    }
}
