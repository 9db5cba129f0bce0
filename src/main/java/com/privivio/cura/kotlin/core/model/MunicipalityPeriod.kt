/*
 * Holds a citizen's payment municipality period as a serializable element. The municipality and
 * start date are required, and the id and end date are optional. Its companion supplies the FHIR
 * profile, name and id for this type.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * A payment municipality period of a citizen.
 *
 * **Properties:**
 *
 * |Property|Type|Cardinality|
 * |------|-----|-------------|
 * | id | String | 0..1 |
 * | municipality | Coding | 1..1 |
 * | startDate | LocalDate | 1..1 |
 * | endDate | LocalDate | 0..1 |
 *
 */
@Serializable
data class MunicipalityPeriod(
    override var id: String? = null,
    var municipality: Coding,
    var startDate: LocalDate,
    var endDate: LocalDate? = null,
) : BasicElement {
    /**
     * The fhirId value matches the last path segment of fhirProfile.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod"
        override val fhirName: String = "MunicipalityPeriod"
        override val fhirId: String = "paymentMunicipalityPeriod"
    }
}
