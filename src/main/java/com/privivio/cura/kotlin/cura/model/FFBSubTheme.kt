package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

/**
 * Registration of the subtheme identifying the risk factor.
 */

@Serializable
data class FFBSubTheme(
    override var id: String? = null,
    /**
     * A classification of the theme of the FFB risk
     */
    var code: CodeableConcept,
    /**
     * Indicates the severity of the FFB risk factor
     */
    var severity: CodeableConcept? = null
) : BasicElement {
    /**
     * Names and profile URL under which this element is identified in FHIR.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/FFBSubTheme"
        override val fhirName: String
            get() = "FFBSubTheme"
        override val fhirId: String
            get() = "FFBSubTheme"
    }
}
