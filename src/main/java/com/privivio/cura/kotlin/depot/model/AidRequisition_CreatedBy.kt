/*
 * Holds the creator details of an aid requisition as a serializable element with a nullable id,
 * name, organization, organization identifier and role. Its companion ties the type to a FHIR
 * profile URL, name and id.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AidRequisition_CreatedBy(override var id: String? = null,

    var name: String? = null,

    var organization: String? = null,

    var organizationId: Identifier? = null,

    var role: String? = null,

    ) : BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/AidRequisition/createdBy"
        override val fhirName = "AidRequisition_CreatedBy"
        override val fhirId = "createdBy"

        /**
         * Both createId overloads only delegate to the EntityCompanion defaults.
         */
        override fun createId(value: String): Id {
            return super.createId(value)
        }

        override fun createId(system: String, value: String): Id {
            return super.createId(system, value)
        }
    }
}
