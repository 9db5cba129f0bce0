/*
 * Holds one logged call as an entity with an optional id, a call time and a contact point; its
 * companion supplies the profile, name and id strings used when the entity is mapped to and from
 * FHIR.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidRequisitionCallLog(
    override var id : String? = null,

    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var callTime : LocalDateTime,
    var telecom: CuraContactPoint

) : BasicElement
{
    // The profile string is the base that the mapper's extension urls extend with a trailing
    // callTime or telecom segment.
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog"
        override val fhirName: String
            get() = "depotAidRequisitionCallLog"
        override val fhirId: String
            get() ="aidRequisitionCallLog"
    }
}
