/*
 * Models one set of control dates: a required performed date, an optional planned date and a
 * nullable id, serializable as a BasicElement.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class ControlDates (

    override var id: String? = null,
    // PerformedControlDate
    var performedControlDate: LocalDate,

    // PlannedControlDate
    var plannedControlDate: LocalDate? = null,

   ) : BasicElement {
    /**
     * The companion gives the profile url, name and id for this entity; both createId overloads
     * only forward to the EntityCompanion defaults.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/controlDates"
        override val fhirName: String = "controlDates"
        override fun createId(id: String): Id {
            return super.createId(id)
        }

        override fun createId(resourceName: String, id: String): Id {
            return super.createId(resourceName, id)
        }

        override val fhirId: String = "controlDates"
    }
}
