package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.DiagnosisReasonStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * A patient visit diagnosis reason
 * @param code The reason the diagnosis applies to the visit / problem
 * @param dateRecorded The date the reason was recorded
 * @param source The source of the diagnosis details
 * @param status The status of the pronlem or diagnosis
 */
@Serializable
data class CuraDiagnosisReason(
    override var id: String? = null,
    var code: CodeableConcept? = null,
    var dateRecorded: LocalDateTime? = null,
    var endDate: LocalDateTime? = null,
    var source: String? = null,
    var status: DiagnosisReasonStatusValueSet? = null
): BasicElement {
    /**
     * Type-level metadata for this entity; because it lives on the companion, every instance
     * shares one profile, name and id rather than carrying its own.
     */
    companion object: EntityCompanion {
        /**
         * Profile URI identifying this entity's structure; the same literal serves for every
         * instance.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/CuraDiagnosisReason"
        override val fhirName: String = "CuraDiagnosisReason"
        /**
         * Same value as fhirName, so both identify the type by its class name.
         */
        override val fhirId: String = "CuraDiagnosisReason"
    }
}
