package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * An external reference to additional information sent with a municipality letter request.
 */
@Serializable
data class MedcomExternalReference(
    override var id: String? = null,
    /**
     * Further description on the reference.
     */
    var description: String,
    /**
     * The reference.
     */
    var url: Uri,
) : BasicElement {
    /**
     * Links this element to its FHIR profile; fhirId is the last path segment of that profile URL.
     */
    companion object : EntityCompanion {
        /**
         * The mapper's extension urls are this url with "/description" and "/url" appended.
         */
        override val fhirProfile = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference"

        /**
         * The name used for this element, in lower camel case.
         */
        override val fhirName = "medcomExternalReference"

        /**
         * Equals the last path segment of fhirProfile.
         */
        override val fhirId = "externalReference"
    }
}
