/*
 * Holds an end date together with a coded end reason as a serializable element. Its companion
 * provides the fixed FHIR profile url, name and id that the EntityCompanion contract requires.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class EndDate(
    override var id: String? = null,
    var date: LocalDate,
    var endReason: Coding
): BasicElement {
    /**
     * All three getters return private constants; the name and id are both "endDate".
     */
    companion object : EntityCompanion {
        private val profileUrl = "http://curafhir.dk/x/endDate"
        private val elementName = "endDate"
        private val elementId = "endDate"

        override val fhirProfile: String get() = profileUrl

        override val fhirName: String get() = elementName

        override val fhirId: String get() = elementId
    }
}
