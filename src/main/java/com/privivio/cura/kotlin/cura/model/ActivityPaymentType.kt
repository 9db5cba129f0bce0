/*
 * Holds one activity payment option as a serializable record of an attachment, a price, a coded
 * type and a last-update time, with the time serialized as an ISO 8601 string; its companion
 * supplies the FHIR profile and names.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Activity Payment Type
 */
@Serializable
data class ActivityPaymentType(
    override var id: String? = null,
    var paymentAttachment: Attachment,
    var paymentPrice: Double,
    var paymentType: Coding,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var paymentUpdatedDate: LocalDateTime,
) : BasicElement {
    /**
     * These values belong to the class rather than to an instance, so every payment record shares
     * them.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/ActivityPaymentType"
        override val fhirName: String = "ActivityPaymentType"
        override val fhirId: String = "ActivityPaymentType"
    }
}
