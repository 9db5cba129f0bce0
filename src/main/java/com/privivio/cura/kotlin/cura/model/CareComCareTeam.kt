/*
 * Holds a care team with an optional id, a required name and a reference to an external
 * organization, and is serializable with kotlinx.serialization. Its companion supplies the FHIR
 * profile, name and id for this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CareComCareTeam(

    override var id : String?=null,
    var name : String,

    var organization : Reference<CuraExternalOrganization>


): BasicElement {
    /**
     * fhirName and fhirId hold the same string.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/careComCareTeam";
        override val fhirName = "careComCareTeam"
        override val fhirId = "careComCareTeam"
    }
}
