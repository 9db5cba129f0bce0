/*
 * Holds who created a depot aid requisition: a name, organization, organization identifier and
 * role, with each field carried as its own FHIR extension. The companion supplies the profile URL,
 * name and id that identify this element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidRequisition_CreatedBy(
    override var id : String? = null,
    var name : String? = null, // Extension http://curafhir.dk/x/DepotAidRequisition/createdBy/name
    var organization : String? = null, // Extension http://curafhir.dk/x/DepotAidRequisition/createdBy/organization
    var organizationId : Identifier? = null, // Extension http://curafhir.dk/x/DepotAidRequisition/createdBy/organizationId
    var role : String? = null, // Extension http://curafhir.dk/x/DepotAidRequisition/createdBy/role
) : BasicElement {

    /**
     * The fhirProfile URL is the prefix of every field's extension URL, so changing it means
     * changing the four field URLs here and in the mapper.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/DepotAidRequisition/createdBy"
        override val fhirName = "DepotAidRequisition_CreatedBy"
        override val fhirId = "createdBy"
    }
}
