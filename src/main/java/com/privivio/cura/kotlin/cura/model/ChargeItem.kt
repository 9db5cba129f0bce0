/*
 * Holds one charge as mutable, serializable fields. A caller must pass activityPeriod, code,
 * occurence, rate, rateUnit, status and subject, while accountingCodes, quantity and meta start as
 * null. When id is omitted, Id.create(fhirName) runs anew at each construction. As a data class,
 * equals, hashCode and copy cover every constructor field, id and meta included.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import com.privivio.cura.kotlin.valuesets.ChargeItemStatus
import kotlinx.serialization.Serializable

/**
 * The ChargeItem profile, a FHIR Basic. Its fields, their types and which of them are required
 * follow ChargeItemMapper, which reads and writes them.
 */
@Serializable
data class ChargeItem(
    override var id: Id = Id.create(fhirName),
    var activityPeriod: Period,
    var code: CodeableConcept,
    var occurence: Period,
    var rate: Double,
    var rateUnit: ActivityRateUnitEnum,
    var status: ChargeItemStatus,
    var subject: Reference<CuraCitizen>,
    var accountingCodes: List<CodeableConcept>? = null,
    var quantity: Quantity? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built anew from the current id on each read, so after id is reassigned the reference names
     * the new id; having no backing field, it is left out of serialization and equality.
     */
    val reference: Reference<ChargeItem> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ChargeItem"
        // Also feeds the default id, so ChargeItem ids are created from Basic, the same name
        // ConditionMapping, CuraAcuteUseOfForceReport and CuraAppointmentRota pass.
        override val fhirName = "Basic"
        override val fhirId = "ChargeItem"
    }
}
