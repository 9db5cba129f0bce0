/*
 * Holds one primary diagnosis as code, text and type code, plus an optional id; the companion
 * names the entity for the data service.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class PrimaryDiagnosis(override var id: String? = null, var diagnosisCode:String, var text:String, var typeCode:String): BasicElement {
    companion object: EntityCompanion {
        override val fhirName: String
            get() = "primaryDiagnosis"
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraRehabilitationPlan/$fhirName"
        override val fhirId: String
            get() = fhirName
    }

}
