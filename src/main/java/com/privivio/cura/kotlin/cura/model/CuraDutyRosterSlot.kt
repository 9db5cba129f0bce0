/*
 * Models a duty roster slot as a serializable entity that is stored under the FHIR "Basic"
 * resource name. Each slot ties an availability type, a period and an obsolete flag to a
 * practitioner, and may also name an organization. The companion supplies the profile, resource
 * name and id, plus search conditions and includes for querying slots. Each instance can hand out
 * a reference to itself so that other entities can link to it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.DutyRosterSlotAvailabilityTypeValueSet
import kotlinx.serialization.Serializable

/**
 * A new slot's default id is created from the companion's fhirName. The code defaults to one
 * coding whose code equals the companion's fhirId, under the same system prefix that fhirProfile
 * starts with.
 */
@Serializable
data class CuraDutyRosterSlot(
    override var id: Id = Id.create(fhirName),
    var availabilityType: DutyRosterSlotAvailabilityTypeValueSet,
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(
                null, code = "CuraDutyRosterSlot", system = Uri("http://curafhir.dk/p")
            )
        )
    ),
    var obsolete: Boolean,
    var period: Period,
    var subject: Reference<CuraPractitioner>,
    var identifier: List<Identifier>? = null,
    var organization: Reference<CuraOrganization>? = null,
    var slotDescription: String? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {

    /**
     * Both timestamp overrides return the CuraEntity defaults unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * The reference holds whatever Id object id points to at call time. If id is later reassigned,
     * references taken earlier keep the old one.
     */
    fun getReference(): Reference<CuraDutyRosterSlot> = Reference(this.id)

    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraDutyRosterSlot"
        override val fhirName = "Basic"
        override val fhirId = "CuraDutyRosterSlot"

        // Each condition is a getter, so every access builds a fresh condition object from the
        // search parameter name.
        val SP_AVAILABILITYTYPE: TokenCondition get() = TokenCondition("availabilityType")
        val SP_PERIOD_START: DateTimeCondition get() = DateTimeCondition("period.start")
        val SP_PERIOD_END: DateTimeCondition get() = DateTimeCondition("period.end")
        val SP_ORGANIZATION: ReferenceCondition get() = ReferenceCondition("organization")
        val SP_OBSOLETE: BooleanCondition get() = BooleanCondition("obsolete")
        val SP_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
        // The include paths carry the "Basic:" prefix, which matches fhirName rather than fhirId.
        val INCLUDE_ORGANIZATION get() = SearchInclude("Basic:organization")
        val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")

        // The second set of names adds author and created conditions. It reuses identifier, and
        // matches period as a single token rather than by start and end.
        val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")
        val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")
        val SP2_CODE: StringCondition get() = StringCondition("code")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_PERIOD: TokenCondition get() = TokenCondition("period")
        val SP2_SLOTDESCRIPTION: StringCondition get() = StringCondition("slotDescription")
        val SP2_AVAILABILITYTYPE: String = "availabilityType "
    }
}
