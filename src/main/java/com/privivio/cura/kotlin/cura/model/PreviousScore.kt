/*
 * Holds one earlier social-assessment total score: the time it was asserted and its severity from
 * SocialAssessmentTotalScoreValueSet. It is serializable, and its companion supplies the profile
 * URL, name and id that EntityCompanion asks for.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.SocialAssessmentTotalScoreValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class PreviousScore(
    override var id: String? = null,
    var assertedDate : LocalDateTime,
    var severity : SocialAssessmentTotalScoreValueSet
): BasicElement {
    /**
     * The profile URL is also the prefix of the extension URLs that PreviousScoreMapper reads and
     * writes.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore"
        override val fhirName = "previousScore"
        override val fhirId = "previousScore"
    }

}
