/*
 * Holds one citizen's decease record as a serializable value. Every field is nullable and defaults
 * to null, so an empty instance is valid. The companion supplies the profile URL, name and id
 * through EntityCompanion.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CuraCitizenDecease (

    override var id: String? = null,
    var dateTime: @Serializable(with = LocalDateTimeSerializer::class) LocalDateTime?   = null,
    var externalEpisodeOfCareIdentifiers: List<Identifier>? = null,
    var note: String? = null
) : BasicElement {

    companion object : EntityCompanion {

        override val fhirProfile = "http://curafhir.dk/x/CuraCitizenDecease"
        override val fhirName = "CuraCitizenDecease"
        override val fhirId = "CuraCitizenDecease"

    }
}
