/*
 * Holds a person's name as a serializable data class whose fields all default to null, with a
 * companion that supplies the type's name, id and profile strings through EntityCompanion.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.NameUseEnum
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer here; because every constructor parameter has a
 * default, a field that is missing from the input decodes as null.
 */
@Serializable
data class HumanName(override var id: String?=null, var family: List<String>?=null, var given: List<String>?=null, var period: Period?=null, var prefix: List<String>?=null, var suffix: List<String>?=null, var text: String?=null, var use: NameUseEnum?=null) : BasicElement {
    companion object : EntityCompanion{
        /**
         * fhirName and fhirId hold the same value here.
         */
        override val fhirName = "HumanName"
        override val fhirId = "HumanName"
        override val fhirProfile = "http://curafhir.dk/p/HumanName"
    }
}
