/*
 * Holds one organization record as a serializable data class whose fields are all mutable and
 * nullable, with a companion that supplies its entity name, profile and id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.FmkOrganizationOriginValueSet
import com.privivio.cura.kotlin.valuesets.FmkOrganizationTypeValueSet
import kotlinx.serialization.Serializable

@Serializable
data class CuraFmkOrganization(
    override var id: String? = null,
    var complete: String? = null,
    var display: String? = null,
    var organizationId: String? = null,
    var origin: FmkOrganizationOriginValueSet? = null,
    var porIdentifier: String? = null,
    var type: FmkOrganizationTypeValueSet? = null
) : BasicElement {

    companion object : EntityCompanion {
        override val fhirName: String
            get() = "CuraFmkOrganization"
        /**
         * Appends fhirName to a fixed base, and the getter rebuilds it on every read.
         */
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/$fhirName"
        override val fhirId: String
            get() = "CuraFmkOrganization"
    }

}
