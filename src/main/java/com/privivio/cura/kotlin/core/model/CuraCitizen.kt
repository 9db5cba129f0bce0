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

/**
 * File-private, so it is visible only in this file. It is a plain val, not a const, so it is
 * initialised when the file's top-level values are loaded.
 */
private val fhirProfile = "http://fhir-profiles.example/p/CuraCitizen"
/**
 * This value is the resource name passed to Id.create for default ids. Changing it changes how
 * every defaulted id is created.
 */
private val fhirName = "Patient"
/**
 * File-private identifier string for this model. Keep it apart from fhirName, because the two hold
 * different values.
 */
private val fhirId = "CuraCitizen"

/**
 * Dotted path naming the dateTime element of CuraCitizenDecease. It is kept here as a file-private
 * string next to the other resource constants.
 */
private val SP_CURACITIZENDECEASE_DATETIME = "CuraCitizenDecease.dateTime"

/**
 * Only identifier, maritalStatusExtended and name have no default, so decoding fails when any of
 * them is absent. Every other property defaults to null, so a missing field decodes as null rather
 * than as an empty list or false. The properties are private vars declared in the constructor, so
 * kotlinx.serialization still reads and writes them even though they are exposed only through
 * getters.
 */
@Serializable
class CuraCitizen(
    private var id: Id = Id.create(fhirName),
    private var identifier: Identifier,
    private var maritalStatusExtended: MaritalStatusValueSet,
    private var name: List<HumanName>,
    private var active: Boolean? = null,
    private var address: List<CuraAddress>? = null,
    private var addressMoveInDate: LocalDate? = null,
    private var addressProtection: Period? = null,
    private var attachment: List<CuraAttachment>? = null,
    private var attachmentData: List<CitizenStructuredAttachmentData>? = null,
    private var birthDate: LocalDate? = null,
    private var birthDateInfoSource: String? = null,
    private var birthplace: Coding? = null,
    private var careProvider: List<Reference<out Entity>>? = null,
    private var communication: List<Communication>? = null,
    private var contact: List<Contact>? = null,
    private var decease: CuraCitizenDecease? = null,
    private var deceased: LocalDateTime? = null,
    private var dutyPractitioners: List<Reference<CuraPractitioner>>? = null,
    private var executiveMunicipality: Coding? = null,
    private var executiveMunicipalityPeriod: List<MunicipalityPeriod>? = null,
    private var gender: AdministrativeGenderEnum? = null,
    private var generalEverydayPlan: String? = null,
    private var generalPractitioner: Reference<CuraExternalOrganization>? = null,
    private var generalPractitionerIdentifier: Identifier? = null,
    private var hasExpensiveCase: Boolean? = null,
    private var hasPension: Boolean? = null,
    private var hasRPN: Boolean? = null,
    private var homeType: CitizenHomeTypeValueSet? = null,
    private var identifierStatus: Coding? = null,
    private var insuranceGroup: Int? = null,
    private var internalContact: List<InternalContact>? = null,
    private var maritalStatus: MaritalStatusCodesEnum? = null,
    private var municipalityMoveInDate: LocalDate? = null,
    private var nationality: Coding? = null,
    private var paymentMunicipality: Coding? = null,
    private var paymentMunicipalityPeriod: List<MunicipalityPeriod>? = null,
    private var preferredPharmacy: Reference<CuraExternalOrganization>? = null,
    private var protectedContactInformation: Boolean? = null,
    private var separationDate: LocalDate? = null,
    private var sequenceId: String? = null,
    private var smsConsent: Boolean? = null,
    private var sourceOfIncome: String? = null,
    private var spouseDiedDate: LocalDateTime? = null,
    private var spouseMovedStartDate: LocalDateTime? = null,
    private var subventionMunicipality: Coding? = null,
    private var telecom: List<CuraContactPoint>? = null,
    private var videoMeetingLink: String? = null,
    private var meta: MetaInformation? = null,
) : PatientAware, CoreEntity {
    // When no id is passed, a new Id is created from fhirName on each construction. Two citizens
    // built without an explicit id therefore get separate ids, and a decoded citizen keeps the id
    // from its input only if that field is present.
    override fun getId() = id

    /**
     * The citizen's identifier
     */
    fun getIdentifier(): Identifier = identifier

    /**
     * Extended marital status
     */
    fun getMaritalStatusExtended(): MaritalStatusValueSet = maritalStatusExtended

    /**
     * The citizen's names
     */
    fun getName() = name

    /**
     * Whether this patient's record is in active use.
     */
    fun getActive() = active

    /**
     * The citizen's addresses
     */
    fun getAddress(): List<CuraAddress>? = address

    /**
     * Address move in date
     */
    fun getAddressMoveInDate(): LocalDate? = addressMoveInDate

    /**
     * Address protection details.
     */
    fun getAddressProtection(): Period? = addressProtection

    /**
     * Link to a memo document or a Quick memo
     */
    fun getAttachment(): List<CuraAttachment>? = attachment

    /**
     * A quick memo attached to a citizen
     */
    fun getAttachmentData(): List<CitizenStructuredAttachmentData>? = attachmentData

    /**
     * The date of birth for the individual.
     */
    fun getBirthDate(): LocalDate? = birthDate

    /**
     * Source of birth date information.
     */
    fun getBirthDateInfoSource(): String? = birthDateInfoSource

    /**
     * The registered birthplace of the individual.
     */
    fun getBirthplace(): Coding? = birthplace

    /**
     * References to the citizen's care providers
     */
    fun getCareProvider(): List<Reference<out Entity>>? = careProvider

    /**
     * How this patient should be communicated with.
     */
    fun getCommunication(): List<Communication>? = communication

    /**
     * Contacts with the patient's next of kin, guardians and the next of kin contact details (ICE).
     */
    fun getContact(): List<Contact>? = contact

    /**
     * Citizen decease details.
     */
    fun getDecease(): CuraCitizenDecease? = decease

    /**
     * Date of death for the individual.
     */
    fun getDeceased(): LocalDateTime? = deceased

    /**
     * List of practitioners assigned for the citizen
     */
    fun getDutyPractitioners(): List<Reference<CuraPractitioner>>? = dutyPractitioners

    /**
     * The responsible municipality of the citizen
     */
    fun getExecutiveMunicipality(): Coding? = executiveMunicipality

    /**
     * Executive municipality periods
     */
    fun getExecutiveMunicipalityPeriod(): List<MunicipalityPeriod>? = executiveMunicipalityPeriod

    /**
     * The gender that the citizen is associated with.
     */
    fun getGender(): AdministrativeGenderEnum? = gender

    /**
     * General everyday plan
     */
    fun getGeneralEverydayPlan(): String? = generalEverydayPlan

    /**
     * The reference to the general practitioner for the citizen. Might not exist all the time.
     */
    fun getGeneralPractitioner(): Reference<CuraExternalOrganization>? = generalPractitioner

    /**
     * The general practitioner Identifier
     */
    fun getGeneralPractitionerIdentifier(): Identifier? = generalPractitionerIdentifier

    /**
     * Has expensive case status for the citizen
     */
    fun getHasExpensiveCase(): Boolean? = hasExpensiveCase

    /**
     * Is the citizen on pension
     */
    fun getHasPension(): Boolean? = hasPension

    /**
     * Whether the citizen has RPN
     */
    fun getHasRPN(): Boolean? = hasRPN

    /**
     * Type of home. Where does the patient live.
     */
    fun getHomeType(): CitizenHomeTypeValueSet? = homeType

    // Nullable and null unless set at construction, like the other optional getters. It is
    // returned as stored.
    fun getIdentifierStatus(): Coding? = identifierStatus

    /**
     * Insurance group/classification
     */
    fun getInsuranceGroup(): Int? = insuranceGroup

    /**
     * Internal contacts of the citizen
     */
    fun getInternalContact(): List<InternalContact>? = internalContact

    /**
     * Whether a patient is married or not
     */
    fun getMaritalStatus(): MaritalStatusCodesEnum? = maritalStatus

    /**
     * Municipality move in date
     */
    fun getMunicipalityMoveInDate(): LocalDate? = municipalityMoveInDate

    /**
     * The nation that the patient belongs to.
     */
    fun getNationality(): Coding? = nationality

    /**
     * Payment municipality
     */
    fun getPaymentMunicipality(): Coding? = paymentMunicipality

    /**
     * Payment municipality periods
     */
    fun getPaymentMunicipalityPeriod(): List<MunicipalityPeriod>? = paymentMunicipalityPeriod

    /**
     * The citizen's preferred pharmacy
     */
    fun getPreferredPharmacy(): Reference<CuraExternalOrganization>? = preferredPharmacy

    /**
     * Protected contact information
     */
    fun getProtectedContactInformation(): Boolean? = protectedContactInformation

    /**
     * A date of separation
     */
    fun getSeparationDate(): LocalDate? = separationDate

    /**
     * Unique sequential identifier of the citizen.
     */
    fun getSequenceId(): String? = sequenceId

    /**
     * Express consent for SMS
     */
    fun getSmsConsent(): Boolean? = smsConsent

    /**
     * The citizen's source of income
     */
    fun getSourceOfIncome(): String? = sourceOfIncome

    /**
     * Date the spouse died
     */
    fun getSpouseDiedDate(): LocalDateTime? = spouseDiedDate

    /**
     * Date the spouse moved
     */
    fun getSpouseMovedStartDate(): LocalDateTime? = spouseMovedStartDate

    /**
     * Subvention municipality
     */
    fun getSubventionMunicipality(): Coding? = subventionMunicipality

    /**
     * The citizen's contact details e.g. phone number etc.
     */
    fun getTelecom(): List<CuraContactPoint>? = telecom

    /**
     * A link to a video meeting the citizen might have established
     */
    fun getVideoMeetingLink(): String? = videoMeetingLink

    // Overrides the metadata accessor required by the implemented interfaces. It returns null when
    // no meta was given at construction or present in the decoded input. The list getters likewise
    // return the stored list itself rather than a copy.
    override fun getMeta(): MetaInformation? = meta
}
