/*
 * Holds a practitioner record with an optional id, a required name, a required reference to a
 * CuraOrganization and an optional code. It is serializable with kotlinx.serialization, and its
 * companion supplies the FHIR profile URL, name and id for the entity.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CareComPractitionerInternal(
    override var id: String? = null,
    var name: String,
    var organization: Reference<CuraOrganization>,
    var code: CodeableConcept? = null
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/careComPractitionerInternal"

        override val fhirName: String
            get() = "careComPractitionerInternal"

        /**
         * fhirId returns the same string as fhirName.
         */
        override val fhirId: String
            get() = "careComPractitionerInternal"
    }
}
