/*
 * Holds one housing stay for a citizen as a mutable, serializable record, tied to a CuraCase
 * through the required case field. case, code, status, subject and typeOfPlace must be given, and
 * every other field defaults to null. It keeps separate nullable dates named for offer,
 * reservation, acceptance, decline, withdrawal and expected and actual occupancy, and the class
 * enforces no order or consistency between them. allocationPercentage is a Double and priority an
 * Int, with no range checks here.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.HousingStayStatusValueSet
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraHousingStay profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraHousingStayMapper, which reads and writes them.
 */
@Serializable
data class CuraHousingStay(
    override var id: Id = Id.create(fhirName),
    var `case`: Reference<CuraCase>,
    var code: CodeableConcept,
    var status: HousingStayStatusValueSet,
    var subject: Reference<CuraCitizen>,
    var typeOfPlace: Coding,
    var acceptDate: LocalDateTime? = null,
    var actualShowDate: LocalDateTime? = null,
    var additionalInformation: String? = null,
    var allocationPercentage: Double? = null,
    var blockEndDate: LocalDateTime? = null,
    var blockStartDate: LocalDateTime? = null,
    var caseCode: Coding? = null,
    var daycareCenter: Reference<CuraDaycareCenterLocation>? = null,
    var deadlineForAccept: LocalDateTime? = null,
    var declinedDate: LocalDateTime? = null,
    var declinedReason: Coding? = null,
    var declinedReasonText: String? = null,
    var endReason: Coding? = null,
    var isPermanentStay: Boolean? = null,
    var occupancyActualEndDate: LocalDateTime? = null,
    var occupancyActualStartDate: LocalDateTime? = null,
    var occupancyExpectedEndDate: LocalDateTime? = null,
    var occupancyExpectedStartDate: LocalDateTime? = null,
    var offeredDate: LocalDateTime? = null,
    var plannedShowDate: LocalDateTime? = null,
    var priority: Int? = null,
    var rentDate: LocalDate? = null,
    var request: Reference<CuraRequestTask>? = null,
    var reservedDate: LocalDateTime? = null,
    var residence: Reference<CuraResidenceLocation>? = null,
    var respiteCareUnit: Reference<CuraHousingUnitLocation>? = null,
    var withdrawnDate: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    // Built from the current id on each read. As a getter with no backing field, it is left out of
    // serialization.
    val reference: Reference<CuraHousingStay> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraHousingStay"
        // Basic carries no profile-specific meaning by itself, so fhirProfile and fhirId are what
        // name this profile.
        override val fhirName = "Basic"
        override val fhirId = "CuraHousingStay"
    }
}
