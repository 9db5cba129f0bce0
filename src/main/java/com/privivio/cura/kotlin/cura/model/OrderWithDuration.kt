/*
 * Serializable model pairing a reference to a planned procedure request with an Int duration for
 * it. Its companion supplies the FHIR profile url, name and id through EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class OrderWithDuration(
    override var id: String? = null,
    public var plannedActivity: Reference<CuraPlannedProcedureRequest>,
    public var plannedActivityDuration: Int) : BasicElement {
    public companion object : EntityCompanion {
        /**
         * The profile url's last path segment matches fhirName and fhirId.
         */
        override val fhirProfile : String = "http://curafhir.dk/x/CuraAppointment/orderWithDuration"

        override val fhirName : String = "orderWithDuration"

        override val fhirId : String =  "orderWithDuration"
    }
}
