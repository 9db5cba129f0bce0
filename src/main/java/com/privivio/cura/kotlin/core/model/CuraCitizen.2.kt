package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CitizenHomeTypeValueSet
import com.privivio.cura.kotlin.valuesets.MaritalStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MaritalStatusCodesEnum

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

// A citizen with the stored properties of the patient record.
@Serializable
class CuraCitizen(
    override var id: Id = Id.create(fhirName),

    var identifier: Identifier,

    var maritalStatusExtended: MaritalStatusValueSet,

    var name: List<HumanName>,

    var active: Boolean? = null,

    var address: List<CuraAddress>? = null,

    var addressMoveInDate: LocalDate? = null,

    var addressProtection: Period? = null,

    var attachment: List<CuraAttachment>? = null,

    var attachmentData: List<CitizenStructuredAttachmentData>? = null,

    var birthDate: LocalDate? = null,

    var birthDateInfoSource: String? = null,

    var birthplace: Coding? = null,

    var careProvider: List<Reference<out Entity>>? = null,

    var communication: List<Communication>? = null,

    var contact: List<Contact>? = null,

    var decease: CuraCitizenDecease? = null,

    var deceased: LocalDateTime? = null,

    var dutyPractitioners: List<Reference<CuraPractitioner>>? = null,

    var executiveMunicipality: Coding? = null,

    var executiveMunicipalityPeriod: List<MunicipalityPeriod>? = null,

    var gender: AdministrativeGenderEnum? = null,

    var generalEverydayPlan: String? = null,

    var generalPractitioner: Reference<CuraExternalOrganization>? = null,

    var generalPractitionerIdentifier: Identifier? = null,

    var hasExpensiveCase: Boolean? = null,

    var hasPension: Boolean? = null,

    var hasRPN: Boolean? = null,

    var homeType: CitizenHomeTypeValueSet? = null,

    var identifierStatus: Coding? = null,

    var insuranceGroup: Int? = null,

    var internalContact: List<InternalContact>? = null,

    var maritalStatus: MaritalStatusCodesEnum? = null,

    var municipalityMoveInDate: LocalDate? = null,

    var nationality: Coding? = null,

    var paymentMunicipality: Coding? = null,

    var paymentMunicipalityPeriod: List<MunicipalityPeriod>? = null,

    var preferredPharmacy: Reference<CuraExternalOrganization>? = null,

    var protectedContactInformation: Boolean? = null,

    var separationDate: LocalDate? = null,

    var sequenceId: String? = null,

    var smsConsent: Boolean? = null,

    var sourceOfIncome: String? = null,

    var spouseDiedDate: LocalDateTime? = null,

    var spouseMovedStartDate: LocalDateTime? = null,

    var subventionMunicipality: Coding? = null,

    var telecom: List<CuraContactPoint>? = null,

    var videoMeetingLink: String? = null,

    override var meta: MetaInformation? = null
) : PatientAware, CoreEntity {

    // A related person or organization for the citizen. Every field is nullable with a null
    // default, so the no-argument constructor lets serialization create an empty contact and fill
    // only the properties present.
    @Serializable
    class Contact() : BasicElement {

        var name: HumanName? = null
        var gender: AdministrativeGenderEnum? = null
        var organization: Reference<CuraExternalOrganization>? = null
        var relationship: Coding? = null
        var telecom: List<CuraContactPoint>? = null
        var address: CuraAddress? = null
        var period: Period? = null
    }

    // A language entry for the citizen. Both fields default to null, so an entry may carry a
    // language without saying whether it is preferred.
    @Serializable
    class Communication() : BasicElement {

        /**
         * Unlike the citizen's birthplace and nationality, which are single Codings, the language
         * is a CodeableConcept and can hold more than one coding.
         */
        var language: CodeableConcept? = null
        var preferred: Boolean? = null

    }

    companion object {
        /**
         * Read by the default id in the constructor, so a citizen built without an id gets one
         * created under the "Patient" resource name.
         */
        private val fhirName = "Patient"
    }

    // Both PatientAware and CoreEntity supply this method, so Kotlin requires an explicit
    // override; this one picks the CoreEntity implementation.
    override fun getClientCreateOrServerCreateTimestamp(): CuraTimestamp {
        return super<CoreEntity>.getClientCreateOrServerCreateTimestamp()
    }

    // Same clash as the create timestamp: the CoreEntity version is chosen over the PatientAware
    // one.
    override fun getClientUpdateOrServerUpdatedTimestamp(): CuraTimestamp {
        return super<CoreEntity>.getClientUpdateOrServerUpdatedTimestamp()
    }
}
