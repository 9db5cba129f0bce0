/*
 * Serializable record of an amount with optional duration, frequency, time unit and value-set
 * type, all nullable and defaulting to null, whose companion supplies fixed FHIR identifiers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum
import kotlinx.serialization.Serializable

@Serializable
data class AmountType(
        override var id: String? = null,
        var amount: Int? = null,
        var duration: Int? = null,
        var frequency: Int? = null,
        var frequencyUnit: UnitsOfTimeEnum? = null,
        var type: AmountTypeValueSet? = null

) : BasicElement {

    /**
     * Being the companion, these identifiers are read from the class itself, without an instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AmountType"
        override val fhirName: String = "AmountType"
        override val fhirId: String = "AmountType"
    }

}
