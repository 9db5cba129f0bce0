package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.SlotStatusEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Eksempler på ledigheder med tider, typer m.m.
 *
 * *Slot*
 * Eksempler på ledigheder med tider, typer m.m.
 *
 * Et tidsrum i en ResourceEntity. Benyttes til at angive tider hvor Resource er fri eller optaget
 *
 * @property id Logical id of the resource
 * @property end Tidspunkt for hvornår slot bliver ledig igen
 * @property freeBusyType Indikator for om Resource er optaget
 * @property schedule The schedule resource that this slot defines an interval of status information
 * @property start Tidspunkt for hvornår slot bliver optaget
 * @property comment Kommentar til planlagt tidsrum
 * @property overbooked Om tiden er registreret som et overbooket tidsrum
 * @property type Modifieret type af Slot objekt (ResourceEntity for eksempel kommer an på hvad det er for nogle services der kan benyttes i tidsrummet)
 */
@Serializable
data class CuraSlot(
    override var id: Id = Id.create(fhirName),
    var end: Instant,
    var freeBusyType: SlotStatusEnum,
    var schedule: Reference<CuraSchedule>,
    var start: Instant,
    var comment: String? = null,
    var overbooked: Boolean? = null,
    var type: CodeableConcept? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built fresh from the current id on every read, so it follows any later reassignment of the
     * mutable id.
     */
    val reference: Reference<CuraSlot>
        get() = Reference(id)


    /**
     * The default id is created from fhirName, so renaming fhirName changes the resource type
     * embedded in newly created ids.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraSlot"
        override val fhirName = "Slot"
        override val fhirId = "CuraSlot"


        // Each search parameter getter returns a new condition object on every access, so callers
        // can configure one without affecting others that read the same constant.
        val SP2_TYPE: StringCondition
            get() = StringCondition("type")

        val SP2_SCHEDULE: ReferenceCondition
            get() = ReferenceCondition("schedule")

        val SP2_FREEBUSYTYPE: TokenCondition
            get() = TokenCondition("freeBusyType")

        // Start and end are separate date-time parameters, so a time-range query needs one
        // condition on each.
        val SP2_START: DateTimeCondition
            get() = DateTimeCondition("start")

        val SP2_END: DateTimeCondition
            get() = DateTimeCondition("end")

        val SP2_OVERBOOKED: BooleanCondition
            get() = BooleanCondition("overbooked")

        val SP2_COMMENT: StringCondition
            get() = StringCondition("comment")

        // No identifier field exists on this class, yet the parameter is still offered for
        // searching by identifier.
        val SP2_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")


        // Uses the "Slot:schedule" include form, which pairs the resource name with the schedule
        // search parameter, so the linked schedule is returned alongside matching slots.
        val INCLUDE_SCHEDULE: SearchInclude
            get() = SearchInclude("Slot:schedule")
    }
}
