/*
 * Holds one FMK package source-and-validity record as four optional strings, with a companion that
 * gives the FHIR profile URL and name identifying it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class FmkPackageSourceAndValidity(
    override var id: String? = null,
    var date: String? = null,
    var source: String? = null,
    var yearAndWeek: String? = null
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/fmkPackageSourceAndValidity"
        override val fhirName: String = "fmkPackageSourceAndValidity"
        /**
         * The id is the name itself, so renaming fhirName also changes fhirId.
         */
        override val fhirId: String = fhirName
    }
}
