/*
 * Holds a sampled data series as one string, with its origin quantity, sampling period, dimensions
 * and optional scale factor and limits; the companion supplies FHIR naming for the type.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Defaulted properties may be absent when decoding, while data, dimensions, origin and period are
 * required.
 */
@Serializable
data class SampledData(
    override var id: String? = null,
    var data: String,
    var dimensions: UInt,
    var origin: SimpleQuantity,
    var period: Double,
    var factor: Double? = null,
    var lowerLimit: Double? = null,
    var upperLimit: Double? = null,
) : BasicElement {
    companion object : EntityCompanion{
        override val fhirProfile: String = "http://curafhir.dk/p/SampledData"
        override val fhirName: String = "SampledData"
        override val fhirId: String = "SampledData"
    }

}
