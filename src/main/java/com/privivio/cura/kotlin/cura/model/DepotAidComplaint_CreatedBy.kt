/*
 * Holds an optional id, name, organization and role as nullable strings, serializable with
 * kotlinx, with its FHIR profile, name and id given by the companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidComplaint_CreatedBy (
    override var id:String? = null,
    var name:String? = null,
    var organization:String? = null,
    var role:String? = null
) : BasicElement {
    companion object : EntityCompanion {
        /**
         * Each extension url in the mapper is this profile plus a field name.
         */
        override val fhirProfile = "http://curafhir.dk/x/DepotAidComplaint/createdBy"
        override val fhirName = "DepotAidComplaint_CreatedBy"
        override val fhirId = "createdBy"
    }
}
