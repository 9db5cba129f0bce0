/*
 * Serializable entity with an optional id, a required name and a required organization reference,
 * whose companion supplies the FHIR profile URL, name and id used to identify this type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CareComCareTeamInternal(
        override var id:String?=null,
        var name:String,
        var organization:Reference<CuraOrganization>,
):BasicElement{

    companion object:EntityCompanion{
        override val fhirProfile:String = "http://curafhir.dk/x/careComCareTeamInternal"
        override val fhirName:String ="careComCareTeamInternal"
        /**
         * Reuses fhirName, so both values are the same string.
         */
        override val fhirId:String = fhirName
    }
}
