/*
 * Pairs a severity value-set entry with the date it was asserted, as a serializable data class;
 * its companion implements EntityCompanion with the FHIR id, profile URL and name of this
 * severityWithDate extension.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.SocialAssessmentEvaluationValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class SeverityWithDate(
    override var id: String? = null,
    var assertedDate: LocalDateTime,
    var severity: SocialAssessmentEvaluationValueSet,
): BasicElement {
    companion object: EntityCompanion {
        override val fhirId: String = "severityWithDate"

        override val fhirProfile: String = "http://curafhir.dk/x/severityWithDate"

        override val fhirName: String = "severityWithDate"
    }
}
