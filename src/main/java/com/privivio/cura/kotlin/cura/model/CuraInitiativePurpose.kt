/*
 * Models an initiative purpose for a citizen, the record that CuraInitiativeGoal points at through
 * its initiativePurpose reference. Description, start date, status and subject are required.
 * Motivation, comment, end date and shielding type default to null, and the id defaults to one
 * created from fhirName.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ShieldingType
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraInitiativePurpose profile, a FHIR Goal. Its fields, their types and which of them are
 * required follow CuraInitiativePurposeMapper, which reads and writes them.
 */
@Serializable
data class CuraInitiativePurpose(
    override var id: Id = Id.create(fhirName),
    var description: String,
    var startDate: LocalDate,
    var status: GoalStatusEnum,
    var subject: Reference<CuraCitizen>,
    var citizensMotivation: String? = null,
    var comment: String? = null,
    var endDate: LocalDate? = null,
    var shieldingType: ShieldingType? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on every access, so a changed id shows up at once.
     */
    val reference: Reference<CuraInitiativePurpose> get() = Reference(id)

    /**
     * Shares fhirName "Goal" with the goal and sub-goal models; fhirId and the profile URL are
     * what distinguish this profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraInitiativePurpose"
        override val fhirName = "Goal"
        override val fhirId = "CuraInitiativePurpose"
    }
}
