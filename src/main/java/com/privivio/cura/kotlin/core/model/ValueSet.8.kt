package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
class ValueSet : CoreEntity {

    /**
     * Every field defaults to null, so kotlinx.serialization treats each as optional when
     * decoding.
     */
    private var id: Id? = null
    private var contact: List<Contact>? = null
    private var name: String? = null

    companion object : EntityCompanion {
        override val fhirProfile = "http://hl7.org/fhir/StructureDefinition/ValueSet"
        override val fhirName = "ValueSet"
        override val fhirId = "ValueSet/"
    }

    /**
     * Contact fields also default to null, so partial contacts still decode.
     */
    @Serializable
    data class Contact(override var id: String? = null, var name: String? = null, var telecom: List<CuraContactPoint>? = null) : BasicElement

}
