/*
 * Data entity recording whether dose dispensing is on hold, with optional creator, creation time
 * and dispensing period. The on-hold flag is the only field without a default, so it must always
 * be given.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class DoseDispensingOnHold(
    override var id: String? = null,
    var isDoseDispensingOnHold: Boolean,
    var createdBy: String? = null,
    var createdTime: LocalDateTime? = null,
    var doseDispensingPeriod: Period? = null
) : BasicElement {
    /**
     * The profile URL here is also the prefix of every extension url the mapper reads and writes.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/DoseDispensingOnHold"
        override val fhirName: String = "DoseDispensingOnHold"
        override val fhirId: String = "DoseDispensingOnHold"
    }
}
