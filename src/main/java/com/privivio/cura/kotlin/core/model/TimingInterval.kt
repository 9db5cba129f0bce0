/*
 * Holds a repeat interval as optional max, min and unit values and is serializable with kotlinx;
 * its companion supplies fixed profile, name and id strings.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum

@kotlinx.serialization.Serializable
data class TimingInterval(
    override var id: String? = null,
    var max: Int? = null,
    var min: Int? = null,
    var unit: UnitsOfTimeEnum? = null
) : BasicElement {

    companion object : EntityCompanion {
        /**
         * TimingIntervalMapper builds its extension urls by appending /max, /min and /unit to this
         * same base.
         */
        override val fhirProfile = "http://curafhir.dk/x/Repeat/interval"

        override val fhirName = "timingInterval"
        override val fhirId = "interval"

    }

}
