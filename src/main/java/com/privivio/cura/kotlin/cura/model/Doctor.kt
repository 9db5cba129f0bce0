/*
 * Holds one doctor's details as a serializable record; every field is nullable and defaults to
 * null, so input missing any field still decodes. Its companion supplies the profile and names
 * that the EntityCompanion contract requires.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Doctor(
    override var id: String? = null,
    var address: CuraAddress? = null,
    var homePhone: String? = null,
    var name: String? = null,
    var phoneNumbers: List<CuraContactPoint>? = null,
    var providerId: String? = null,
    var workPhone: String? = null
): BasicElement {

    /**
     * These values sit on the companion rather than on instances, so they can be read from the
     * type without building a Doctor.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor"
        override val fhirName: String = "doctor"
        override val fhirId: String = "doctor"
    }
}
