/*
 * Models a structured sender as an optional id plus an optional internal care team and an optional
 * internal practitioner, serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

//Basisprofil - struktureret - specifik afsender - intern værdi
@Serializable
data class StructuredSpecificSenderInternal(
    override var id: String? = null,
    var careComCareTeamInternal: CareComCareTeamInternal? = null,
    var careComPractitionerInternal: CareComPractitionerInternal? = null,
) : BasicElement {
    /**
     * The profile URL, name and id are fixed strings shared by every instance of this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/structuredSpecificSenderInternal"
        override val fhirName: String = "structuredSpecificSenderInternal"
        override val fhirId: String = "structuredSpecificSenderInternal"
    }
}
