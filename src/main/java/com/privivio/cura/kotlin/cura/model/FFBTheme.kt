/*
 * Holds an FFB theme as a FHIR Condition for one citizen. Code, patient, theme category and
 * verification status are required. The last asserted date, the three notes (from the citizen,
 * from others and from the professional), the sub-theme list and the unfinished marker are
 * optional. Through IAssessmentCondition it supplies code, patient and unfinished, and its
 * companion offers three search conditions for queries on themes.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The FFBTheme profile, a FHIR Condition. Its fields, their types and which of them are required
 * follow FFBThemeMapper, which reads and writes them.
 */
@Serializable
data class FFBTheme(
    override var id: Id = Id.create(fhirName),
    override var code: CodeableConcept,
    override var patient: Reference<CuraCitizen>,
    var themeCategory: CodeableConcept,
    var verificationStatus: ConditionVerificationStatusEnum,
    var lastAssertedDate: LocalDateTime? = null,
    var noteFromCitizen: String? = null,
    var noteFromOthers: String? = null,
    var noteFromProfessional: String? = null,
    var subTheme: List<FFBSubTheme>? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IAssessmentCondition {

    /**
     * Derived from id at each access.
     */
    val reference: Reference<FFBTheme> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/FFBTheme"
        override val fhirName = "Condition"
        override val fhirId = "FFBTheme"

        // Each of these getters returns a new condition object per read. Abatement and
        // themeCategory are token conditions, and patient is a reference condition.
        val SP2_ABATEMENT get() = TokenCondition("abatement")
        val SP2_THEMECATEGORY get() = TokenCondition("themeCategory")
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
