package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Both properties default to null, so kotlinx.serialization treats them as optional when decoding.
 */
@Serializable
class ValueSet(
    override var id: Id? = null,
    var name: String? = null,
) : CoreEntity {

    companion object : EntityCompanion {
        override val fhirId: String = "ValueSet"
        override val fhirName: String = "ValueSet"
        override val fhirProfile: String = "https://hl7.dk/fhir/hapifhir/ValueSet/"


    }

    /**
     * Only name is required; the value fields follow FHIR's value[x] choice, with one nullable
     * slot per type.
     */
    @Serializable
    data class ExpansionParameter(
        override var id: String? = null,
        var name: String,
        var valueBoolean: Boolean? = null,
        var valueCode: String? = null,
        var valueDecimal: Double? = null,
        var valueInteger: Int? =null,
        var valueString: String? = null,
        var valueUri: Uri? = null,

        ) : BasicElement {
    }

}
