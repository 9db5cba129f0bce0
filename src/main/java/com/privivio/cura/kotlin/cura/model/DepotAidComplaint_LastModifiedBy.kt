/*
 * Holds who last modified a depot aid complaint: an id, name, organization and role, all nullable
 * strings. The companion gives this element's profile URL, type name and element id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidComplaint_LastModifiedBy(
    override var id: String? = null,
    var name: String? = null,
    var organization: String? = null,
    var role: String? = null
) : BasicElement  {
    companion object : EntityCompanion {
        /**
         * The mapper's extension URLs are this profile followed by a slash and the field name.
         */
        override val fhirProfile = "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy"
        override val fhirName = "DepotAidComplaint_LastModifiedBy"
        override val fhirId = "lastModifiedBy"
    }
}
