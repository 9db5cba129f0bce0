/*
 * Holds one rate entity: a required start date, an optional end date, and optional daily and
 * monthly amounts. Its companion gives the entity layer the FHIR profile, name and id strings for
 * this type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class Rate (
    override var id: String? = null,
    var startDate: LocalDate,
    var dailyRate: Double? = null,
    var endDate: LocalDate? = null,
    var monthlyRate: Double? = null
) : BasicElement {

    companion object : EntityCompanion {

        private const val FHIR_PROFILE = "http://curafhir.dk/x/rate"
        private const val FHIR_NAME = "rate"
        private const val FHIR_ID = "rate"

        override val fhirProfile: String
            get() = FHIR_PROFILE

        override val fhirName: String
            get() = FHIR_NAME

        override val fhirId: String
            get() = FHIR_ID

    }
}
