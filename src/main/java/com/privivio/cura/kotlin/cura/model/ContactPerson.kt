/*
 * Holds a contact person's optional text fields as a serializable element, and its companion gives
 * the entity's profile URL, name and id strings, with the id recomputed on each read.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/***
 * A custom BasicElement
 */
@Serializable
data class ContactPerson(
    override var id: String? = null,
    var description: String? = null,
    var email: String? = null,
    var name: String? = null,
    var phoneNumber: String? = null

) : BasicElement {
    companion object : EntityCompanion
    {
        override val fhirProfile = "http://curafhir.dk/x/contactPerson"
        override val fhirName = "contactPerson"

        override val fhirId: String get() = "contactPerson"
    }
}
