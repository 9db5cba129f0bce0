/*
 * Groups a citizen's CuraMedicationDispense records for one period as a FHIR List. Mode, period,
 * status and subject are required. Entries are optional, so a list can exist with no dispenses,
 * and an Unfinished value may also be attached. Each Entry holds one reference. The companion
 * offers an include that follows those references, plus conditions on period end, status and
 * subject for searching.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationDispensePeriodList profile, a FHIR List. Its fields, their types and which of
 * them are required follow CuraMedicationDispensePeriodListMapper, which reads and writes them.
 */
@Serializable
data class CuraMedicationDispensePeriodList(
    override var id: Id = Id.create(fhirName),
    var mode: ListModeEnum,
    var period: Period,
    var status: ListStatusEnum,
    var subject: Reference<CuraCitizen>,
    var entry: List<Entry>? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each access, so it follows any reassignment of id.
     */
    val reference: Reference<CuraMedicationDispensePeriodList> get() = Reference(id)

    /**
     * Each entry wraps exactly one required dispense reference, while the entry's own id is
     * optional.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var item: Reference<CuraMedicationDispense>
    ) : BasicElement

    /**
     * fhirName "List" is shared with CuraMedicationReorderList, so fhirId and fhirProfile identify
     * this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationDispensePeriodList"
        override val fhirName = "List"
        override val fhirId = "CuraMedicationDispensePeriodList"

        /**
         * "List:entry.item" follows the item reference in each entry, so the referenced dispenses
         * are returned together with the list.
         */
        val INCLUDE_ENTRY_ITEM get() = SearchInclude("List:entry.item")
        /**
         * Builds the conditions for the period-end date, the status token and the subject
         * reference; each access creates a new object.
         */
        val SP_PERIOD_END get() = DateTimeCondition("period-end")
        val SP_STATUS get() = TokenCondition("status")
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
