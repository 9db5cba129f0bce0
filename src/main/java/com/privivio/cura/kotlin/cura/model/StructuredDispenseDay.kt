/*
 * A serializable element for one dispense day, pairing a calendar date with the dosage times for
 * that day. Its companion supplies the FHIR profile, name and id used to identify the element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class StructuredDispenseDay(
    override var id: String? = null,
    var date: LocalDate,
    var dosageTime: List<DosageTime>,
) : BasicElement {
    /**
     * fhirName is singular while fhirId is plural, so the two constants are not interchangeable.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays"
        override val fhirName: String = "structuredDispenseDay"
        override val fhirId: String = "structuredDispenseDays"
    }
}
