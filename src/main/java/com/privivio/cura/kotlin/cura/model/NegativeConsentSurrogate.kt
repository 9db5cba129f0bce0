/*
 * A serializable element that carries the id, name and title of a surrogate. Its companion
 * supplies the FHIR profile url and the name and id under which the element is identified.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

/**
 * The surrogate for the [NegativeConsentAgainstUser]
 */
@Serializable
data class NegativeConsentSurrogate(
    override var id: String? = null,
        var name: String,
        var title: String)
    : BasicElement {
    /**
     * fhirName and fhirId hold the same string, which is also the last path segment of
     * fhirProfile.
     */
    companion object : EntityCompanion {
        override val fhirProfile    : String    = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate"

        override val fhirName       : String    = "negativeConsentSurrogate"
        override val fhirId         : String    = "negativeConsentSurrogate"
    }
}
