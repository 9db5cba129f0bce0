package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.getIdReference
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.valuesets.CitizenHomeTypeValueSet
import com.privivio.cura.kotlin.valuesets.MaritalStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MaritalStatusCodesEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Serializable citizen record. Almost every field is nullable to allow partial data, and meta
 * comes from CoreEntity.
 */
@Serializable
data class CuraCitizen(
    var id: Id?,
    /**
     * An identifier for this patient
     */
    private var identifier: Identifier?,
    private var maritalStatusExtended: MaritalStatusValueSet?,
    private var name: List<HumanName?>?, // [0..*]

    private var active: Boolean?,
    private var address: List<CuraAddress?>?,

    private var addressMoveInDate: LocalDate?,

    private var addressProtection: Period?,

    private var attachment: List<CuraAttachment?>?,
    var attachmentData: List<CitizenStructuredAttachmentData>?,
     var birthDate: LocalDate?,
     var birthDateInfoSource: String?, // [0..1]
    var birthplace: Coding?,

    // Polymorphic references to any kind of entity
    var careProvider: List<Reference<out Entity>>?,

    var communication : List<Communication>?, // 0..*

    var contact : List<Contact>?,
    var decease : CuraCitizenDecease?,


    var deceased: LocalDateTime?,



    var dutyPractitioners: List<Reference<CuraPractitioner>>?,
    var executiveMunicipality: Coding?,

    var executiveMunicipalityPeriod: List<MunicipalityPeriod>?, //MunicipalityPeriod

    var gender: AdministrativeGenderEnum?,



    var generalEverydayPlan: String?,
    var generalPractitioner: Reference<CuraExternalOrganization>?,
    var generalPractitionerIdentifier: Identifier?,

    var hasExpensiveCase: Boolean?,
    // [0..1] Citizen has pension
    var hasPension: Boolean?,

    var hasRPN: Boolean?,

    var homeType: CitizenHomeTypeValueSet?,



    var identifierStatus: Coding?,
    var insuranceGroup: Int?,

    var internalContact: List<InternalContact>?, // 0..*

    var maritalStatus: MaritalStatusCodesEnum?,
    var municipalityMoveInDate: LocalDate?,


     var nationality: Coding?,
    var paymentMunicipality: Coding?,

    var paymentMunicipalityPeriod: List<MunicipalityPeriod>?, // [0..*]

    var preferredPharmacy: Reference<CuraExternalOrganization>?,


    var protectedContactInformation: Boolean?,

    var separationDate: LocalDate?,

    var sequenceId: String?,

    var smsConsent: Boolean?,


    var sourceOfIncome:String?,

    var spouseDiedDate: LocalDateTime?,

    var spouseMovedStartDate: LocalDateTime?,
    var subventionMunicipality: Coding?,


    var telecom: List<CuraContactPoint?>?, // [0..*]


    var videoMeetingLink: String?, // [0..1]


    override var meta: MetaInformation?,
) : PatientAware, CoreEntity {
    // Builds a citizen with every field null, including id and meta. Callers must fill in the
    // required values afterwards.
    constructor() : this(null, null,null,null,null,null,
        null,null,null,null,
        null,null,null, null,null,
        null,null,null,null,null,
        null,null,null,null,
        null,null,null,null,null,
        null,null,null,null,
        null,null,null,null,
        null,null,null,null,
        null,null,
        null,null,null,null,
        null,null
    )

    // Convenience constructor for the common fields. Every other field is null. Unlike the primary
    // constructor, address must be a non-null list here, although its entries may still be null.
    constructor(
        id: Id?, identifier: Identifier?, name: List<HumanName?>?, active: Boolean?, address: List<CuraAddress?>,
        birthDate: LocalDate?, meta: MetaInformation?
    ) :
            this(
                id, identifier = identifier, name = name, active = active, address = address,
            birthDate =  birthDate, meta = meta, maritalStatusExtended = null, addressMoveInDate = null, addressProtection = null,
                attachment = null, attachmentData = null, birthDateInfoSource = null, birthplace = null, careProvider =
                    null, communication = null, contact = null, decease = null, deceased = null, dutyPractitioners =
                    null, executiveMunicipality = null, executiveMunicipalityPeriod = null, gender = null, generalEverydayPlan = null,
                generalPractitioner = null, generalPractitionerIdentifier = null, hasExpensiveCase = null, hasPension = null, hasRPN = null, homeType = null,
                identifierStatus = null, insuranceGroup = null, internalContact = null, maritalStatus = null, municipalityMoveInDate = null, nationality = null, paymentMunicipality = null,
                paymentMunicipalityPeriod = null, preferredPharmacy = null, protectedContactInformation = null, separationDate = null, sequenceId = null, smsConsent = null, sourceOfIncome = null, spouseDiedDate = null, spouseMovedStartDate = null, subventionMunicipality = null, telecom = null, videoMeetingLink = null)


    // Language is the only non-null field. The no-arg constructor sets it to an empty string so an
    // instance can exist before a real language is assigned.
    @Serializable
    class Communication(
        override var id: String?, // [0..1]
        var language: String,   // [1..1]
        var preferred: Boolean?,

        override var modifierExtension: List<Extension?>?, // [0..*]

        override var extension: List<Extension?>?, // [0..*]

        ) : BasicElement {

        /**
         * Default constructor
         */
        @Suppress("Unused")
        internal constructor() :
                this(id = null, language = "", preferred = null, modifierExtension = null, extension = null)
    }

    // Contact name is required, so input without a name fails to deserialize. The no-arg
    // constructor fills it with an empty HumanName instead.
    @Serializable
    class Contact(

        @Required var name: HumanName, // [1..1]

        override var id: String?, // [0..1]
        var address : CuraAddress?, // [0..1]
        var gender: String?, // [0..1]
        override var modifierExtension: List<Extension?>?, // [0..*]

        override var extension: List<Extension?>?, // [0..*]
        var organization: Reference<*>?,

        var period: Period?, // [0..1]
        var relationship: Coding?,
        var telecom: List<CuraContactPoint?>?, // [0..*]

    ) : BasicElement {

        /**
         * Default constructor
         */
        @Suppress("Unused")
        internal constructor() :

                this(id = null, name = HumanName(), address = null, gender = null,
                    modifierExtension = null, extension = null, organization = null,
                    period = null, relationship = null, telecom = null)
    }

    // The reference is built from the current id, which may still be null on a citizen that has
    // not been saved or assigned an id.
    fun getReference(): Reference<CuraCitizen> = Reference(id)
    // Patient reference derived from this citizen's own id, so it changes whenever id changes.
    override fun getPatientIdReference(): IdReference = getIdReference(id)

    // Overrides the patient link by replacing this citizen's own id, since a citizen is its own
    // patient.
    override fun setPatientIdReference(id: Id?) {
        // A null id is rejected with an exception rather than clearing the existing id, so the
        // citizen never loses its id through this setter.
        this.id =  id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}");
    }
}
