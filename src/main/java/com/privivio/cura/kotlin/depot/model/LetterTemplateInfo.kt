/*
 * Declares the depot entity for a letter template: a code, a display name and a template
 * identifier, stored as a FHIR Basic resource under the LetterTemplateInfo profile. Its companion
 * supplies the FHIR names, and fhirName also seeds the default id.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class LetterTemplateInfo(override var id: Id = Id.create(fhirName),
                              var code: CodeableConcept,
                              var name: String,
                              var templateId: Identifier,
                              override var meta: MetaInformation? = null): DepotEntity {

    companion object : EntityCompanion {
        override val fhirName = "Basic"
        override val fhirId = "LetterTemplateInfo"
        override val fhirProfile = "http://curafhir.dk/p/LetterTemplateInfo"
    }

    /**
     * Rebuilt from the current id on each access, so it follows later changes to the mutable id.
     */
    val reference: Reference<LetterTemplateInfo>
        get() = Reference(id)

}
