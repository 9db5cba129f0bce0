/*
 * Serializable ratio model holding an optional id and optional numerator and denominator
 * quantities; its companion gives the profile URL and name strings for the type.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Ratio (
    override var id:String? = null,
    var denominator: Quantity? = null,
    var numerator: Quantity? = null,
):BasicElement {

    /**
     * The metadata lives on the companion, so it can be read without an instance.
     */
    companion object : EntityCompanion{
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/Ratio"
        override val fhirName: String
            get() ="Ratio"
        override val fhirId: String
            get() = "Ratio"
    }
}
