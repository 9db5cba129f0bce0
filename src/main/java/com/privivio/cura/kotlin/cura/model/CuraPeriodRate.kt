/*
 * A serializable entity holding a numeric value that applies from a start date up to an optional
 * end date, marked by a fixed coding so it can be stored as a FHIR Basic resource. The companion
 * supplies the profile, resource name and identifier, and each new instance gets a default id from
 * Id.create with that resource name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CuraPeriodRate(override var id: Id = Id.create(fhirName),
                          val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri("http://curafhir.dk/p"), code = "CuraPeriodRate"))),
                          var startDate: LocalDate,
                          var value: Double,
                          var endDate: LocalDate? = null,
                          override var meta: MetaInformation? = null): CuraEntity {

    /**
     * Built anew from the current id on every read, so it follows any later change to the mutable
     * id.
     */
    val reference: Reference<CuraPeriodRate>
        inline get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraPeriodRate"
        override val fhirName: String = "Basic"
        override val fhirId: String = "CuraPeriodRate"
    }
}
