/*
 * Models an order naming a supplying organization for a case. The granted activity references,
 * case, code, start and end dates, status, subject and supplier are all required, while the
 * coordination, follow-up and responsibility details are optional. startDate and endDate are
 * LocalDate values holding a day without a time, while orderingDate is a LocalDateTime. Nothing in
 * the class checks that startDate is on or before endDate. activities is non-null, but an empty
 * list still satisfies the type, so at least one activity is not enforced here.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.RequestOrderStatusValueSet
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraRequestOrder profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraRequestOrderMapper, which reads and writes them.
 */
@Serializable
data class CuraRequestOrder(
    override var id: Id = Id.create(fhirName),
    var activities: List<Reference<CuraGrantedProcedureRequest>>,
    var `case`: Reference<CuraCase>,
    var code: CodeableConcept,
    var endDate: LocalDate,
    var startDate: LocalDate,
    var status: RequestOrderStatusValueSet,
    var subject: Reference<CuraCitizen>,
    var supplier: Reference<CuraOrganization>,
    var agreements: String? = null,
    var agreementsForActivity: String? = null,
    var attachedDocumentsDescription: String? = null,
    var authorityCoordination: String? = null,
    var citizenContacts: String? = null,
    var citizenSpecialInformation: String? = null,
    var description: String? = null,
    var frequencyOfFollowup: String? = null,
    var isCoordinationRequired: Boolean? = null,
    var municipalResponsibleForCoordination: Reference<CuraPractitioner>? = null,
    var notesForFollowup: String? = null,
    var orderingDate: LocalDateTime? = null,
    var otherActivities: String? = null,
    var providerCoordination: String? = null,
    var responsibleCaseWorker: Reference<CuraPractitioner>? = null,
    var responsibleForCoordination: Reference<CuraPractitioner>? = null,
    var responsibleForFollowup: Reference<CuraOrganization>? = null,
    var responsibleOrganization: Reference<CuraOrganization>? = null,
    var withLetter: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from id on every read and excluded from equals, copy and serialization.
     */
    val reference: Reference<CuraRequestOrder> get() = Reference(id)

    /**
     * The default id is created from fhirName "Basic", and fhirProfile and fhirId hold this order
     * profile's own name.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraRequestOrder"
        override val fhirName = "Basic"
        override val fhirId = "CuraRequestOrder"
    }
}
