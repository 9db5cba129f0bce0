/*
 * A guardian of a citizen, stored as a FHIR RelatedPerson under its own profile. CuraRelatedPerson
 * and PartRepresentative share that resource type and are told apart by profile. Only name and
 * patient are required. guardianType, subjectOfGuardianship and addressProtection are optional
 * details, and identifier is a list, as in CuraRelatedPerson. The companion exposes search
 * conditions on patient, period and guardianType.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeConditionMatch
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.GuardianTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import kotlinx.serialization.Serializable

/**
 * A guardian of a citizen, sent as a FHIR RelatedPerson.
 */
@Serializable
data class Guardian(
    override var id: Id = Id.create(fhirName),
    var name: HumanName,
    var patient: Reference<CuraCitizen>,
    var address: CuraAddress? = null,
    var addressProtection: Period? = null,
    var attachment: List<Attachment>? = null,
    var consentToCitizenData: Boolean? = null,
    var gender: AdministrativeGenderEnum? = null,
    var guardianType: GuardianTypeValueSet? = null,
    var identifier: List<Identifier>? = null,
    var note: String? = null,
    var period: Period? = null,
    var relationship: CodeableConcept? = null,
    var subjectOfGuardianship: String? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/Guardian"
        override val fhirName = "RelatedPerson"
        override val fhirId = "Guardian"

        /**
         * Searches by the citizen under guardianship; the getter returns a new condition on every
         * access.
         */
        val SP_PATIENT: ReferenceCondition get() = ReferenceCondition("patient")
        /**
         * Matches on the period search parameter in ONLY_PERIOD mode, the same as in
         * CuraRelatedPerson.
         */
        val SP_PERIOD_END: DateTimeCondition get() = DateTimeCondition("period", DateTimeConditionMatch.ONLY_PERIOD)
        /**
         * A token search on guardianType, the one search condition Guardian has beyond those of
         * CuraRelatedPerson.
         */
        val SP_GUARDIANTYPE: TokenCondition get() = TokenCondition("guardianType")
    }

    /**
     * Builds a typed reference from the id current at call time.
     */
    fun getReference(): Reference<Guardian> = Reference(id)
}
