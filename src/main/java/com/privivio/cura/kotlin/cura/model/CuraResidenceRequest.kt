/*
 * Captures a citizen's housing wishes. Only code and patient are required, and every preference,
 * from room counts and floor area to rent, balcony, elevator and pets, is nullable, with null
 * meaning it was not stated. Ranges are separate min and max fields that are not cross-checked, so
 * numberOfRoomsMin 4 with numberOfRoomsMax 2 is stored as given. Every field is a var, and equals
 * and hashCode use all constructor properties, so mutating a request that is already a hash-map
 * key or set member changes its hash.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraResidenceRequest profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraResidenceRequestMapper, which reads and writes them.
 */
@Serializable
data class CuraResidenceRequest(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var patient: Reference<CuraCitizen>,
    var accompanyingChildren: String? = null,
    var additionalInformation: String? = null,
    var balcony: Boolean? = null,
    var cohabitant: Cohabitant? = null,
    var corridorFlat: Boolean? = null,
    var daycareNumberOfDaysPerWeek: Int? = null,
    var doubleHousing: Boolean? = null,
    var elevator: Coding? = null,
    var freeChoice: Boolean? = null,
    var guaranteeOfWaitingTimeIndication: Boolean? = null,
    var guaranteeOfWaitingTimeWeeks: Coding? = null,
    var liftPossible: Boolean? = null,
    var maxAreaGross: Double? = null,
    var maxRent: Double? = null,
    var minAreaGross: Double? = null,
    var minFloor: Int? = null,
    var municipality: Coding? = null,
    var numberOfRoomsMax: Int? = null,
    var numberOfRoomsMin: Int? = null,
    var ownGarden: Boolean? = null,
    var ownKitchen: Boolean? = null,
    var partOfMunicipality: List<Coding>? = null,
    var petsAllowed: List<Coding>? = null,
    var profiledNursingHome: Boolean? = null,
    var quarter: List<Coding>? = null,
    var roomforExtraBed: Boolean? = null,
    var spouseNoWaitingCase: Boolean? = null,
    var spouseWithWaitingCase: Boolean? = null,
    var stayEndDate: LocalDateTime? = null,
    var stayStartDate: LocalDateTime? = null,
    var suitableForWheelchair: Boolean? = null,
    var targetGroup: List<Coding>? = null,
    var terrace: Boolean? = null,
    var typeOfPlace: List<Coding>? = null,
    var unit: List<Reference<CuraHousingUnitLocation>>? = null,
    var xlHousing: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    // Rebuilt from id at each read, so it always reflects the latest id.
    val reference: Reference<CuraResidenceRequest> get() = Reference(id)

    // Default ids are created from fhirName "Basic", and fhirId and fhirProfile carry the
    // residence request name.
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraResidenceRequest"
        override val fhirName = "Basic"
        override val fhirId = "CuraResidenceRequest"
    }
}
