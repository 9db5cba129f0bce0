/*
 * A serializable secondary diagnosis with a code, text, type code and optional id; its companion
 * supplies the FHIR name, id and profile that identify it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class SecondaryDiagnoses(
    override var id: String? = null,
    var diagnosisCode: String,
    var text: String,
    var typeCode: String,
) : BasicElement {
    companion object : EntityCompanion {
        /**
         * Exposed only through fhirProfile below; FHIR_NAME and FHIR_ID hold the same text.
         */
        private const val FHIR_PROFILE = "http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"
        private const val FHIR_NAME = "secondaryDiagnoses"
        private const val FHIR_ID = "secondaryDiagnoses"

        override val fhirName: String
            get() = FHIR_NAME

        override val fhirId: String
            get() = FHIR_ID

        override val fhirProfile: String
            get() = FHIR_PROFILE
    }
}
