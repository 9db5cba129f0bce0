/*
 * Holds a serializable translation record with an optional id and three required fields: approved,
 * arranged and language. Its companion supplies the profile URL, name and id that link the type to
 * its FHIR resource form.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Translation(
        // BasicElement
        override var id: String? = null,

        // Translation
        var translationApproved: Boolean,
        var translationArranged: Boolean,
        var translationLanguage: String
) : BasicElement {
        companion object : EntityCompanion {
                override val fhirProfile: String = "http://curafhir.dk/x/translation"
                override val fhirName: String = "translation"
                override val fhirId: String = "translation"
        }
}
