package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

/**
 * A geographic point in which both coordinates are required. No range check on the degree values
 * is done here.
 */
@Serializable
public data class Geolocation(
    override var id: String? = null,
    /**
     * The position from south to north is often referred to as latitude, while the position from west to east is called longitude.
     */
    public var latitude: Double,
    /**
     * The position from south to north is often referred to as latitude, while the position from west to east is called longitude.
     */
    public var longitude: Double
) : BasicElement {

    /**
     * These names identify this type when it is mapped to and from the extension-based JSON form.
     */
    public companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/Geolocation"
        override val fhirName: String = "Geolocation"
        override val fhirId: String = "Geolocation"
    }
}
