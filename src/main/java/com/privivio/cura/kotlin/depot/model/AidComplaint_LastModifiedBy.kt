/*
 * Holds four optional string fields (an id plus name, organization and role) as a serializable
 * element; every field defaults to null, so an instance with no arguments is valid.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable

data class AidComplaint_LastModifiedBy(override var id : String? = null
                                                  , var name: String? = null
                                                  ,var organization: String? = null
                                                  ,var role: String? = null
                                                  ) : BasicElement{

    /**
     * The companion supplies the FHIR profile url, element name and id that identify this element
     * type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/AidComplaint/lastModifiedBy"
        override val fhirName = "AidComplaint_LastModifiedBy"
        override val fhirId: String = "lastModifiedBy"
    }
}
