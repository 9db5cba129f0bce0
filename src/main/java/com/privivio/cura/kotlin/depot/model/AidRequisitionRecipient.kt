/*
 * Data model for the recipient of an aid requisition: an optional id, a required human name and an
 * optional contact point. It is serializable, and its companion supplies the FHIR profile URL,
 * name and id used to identify it.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AidRequisitionRecipient(
    override var id: String? = null,
    var name: HumanName,
    var telecom: CuraContactPoint? = null
) : BasicElement {
    /**
     * The companion's createId overloads only forward to the EntityCompanion defaults, so their
     * results are whatever those defaults build.
     */
    companion object : EntityCompanion {
            override val fhirProfile: String = "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient"

            override val fhirName: String = "aidRequisitionRecipient"

            override val fhirId: String = "aidRequisitionRecipient"

        override fun createId(value: String): Id {
            return super.createId(value)
        }

        override fun createId(system: String, value: String): Id {
            return super.createId(system, value)
        }
    }

}
