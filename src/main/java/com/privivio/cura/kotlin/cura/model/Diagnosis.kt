/*
 * Holds one diagnosis with an id, diagnosis types and free text, all optional, so Diagnosis() with
 * no arguments is valid.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Diagnosis(
    override var id: String? = null,
    var diagnosisType: List<DiagnosisType>? = null,
    var text: String? = null
) : BasicElement {

    /**
     * Supplies the FHIR profile, name and id. DiagnosisMapper's text url is this profile followed
     * by /text.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis"
        override val fhirName: String
            get() = "diagnosis"
        override val fhirId: String
            get() = "diagnosis"

    }

}
