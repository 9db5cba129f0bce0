/*
 * Holds one manual conversion factor: a numeric factor linking a from-strength and a to-strength
 * string, plus an optional id. The companion supplies the FHIR name, profile and id that identify
 * this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class ManualConversionFactor(override var id: String? = null,
                                  var factor: Double,
                                  var fromStrength: String,
                                  var toStrength: String): BasicElement
{
    companion object : EntityCompanion
    {
        override val fhirName                       = "manualConversionFactor"
        override val fhirProfile                    = "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor"
        // The FHIR id reuses the name string rather than a separate value.
        override val fhirId                         = fhirName
    }

}
