/*
 * Models a citizen record as a serializable entity shaped on the FHIR Patient resource, and
 * supplies the search conditions and include keys used to query it. The constructor holds every
 * stored field. identifier, maritalStatusExtended and name have no defaults, so
 * kotlinx.serialization rejects input missing them, while id falls back to Id.create with the
 * companion's fhirName. The nested Contact and Communication elements carry their own optional ids
 * as BasicElement parts of the record. The companion builds a fresh condition or include object on
 * each property read, each naming its field path by the same string as the matching property. The
 * methods at the end tie the citizen's own id to its role as patient: both reference methods read
 * id, and setting the patient reference replaces id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.CodeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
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

    // A contact person or body linked to the citizen. Every field defaults to null, so an empty
    // Contact() can be built. It may point to an organization or practitioner by reference, or
    // describe a person by name, gender, address and telecom. Its nullable String id comes from
    // BasicElement and is separate from the citizen's Id.
    @Serializable
    data class Contact(
        override var id: String? = null,

        var address: CuraAddress? = null,
        var externalContactAssociation: CodeableConcept? = null,
        var gender: AdministrativeGenderEnum? = null,
        var name: HumanName? = null,
        var organization: Reference<CuraOrganization>? = null,
        var otherContactAssociation: CodeableConcept? = null,

        var period: Period? = null,
        var practitioner: Reference<CuraPractitioner>? = null,
        var relationship: List<CodeableConcept>? = null,

        var remark: String? = null,
        var telecom: List<CuraContactPoint>? = null
    ) : BasicElement

    // language has no default, so every Communication must name one and kotlinx.serialization
    // fails on input without it, while preferred stays null when not stated.
    @Serializable
    data class Communication(
            override var id: String? = null,
        /**
         * Primary language for written or spoken communication.
         */
            var language: CodeableConcept,
        /**
         * Language preference indicator
         */
            var preferred: Boolean? = null
    ) : BasicElement


    // The companion implements EntityCompanion, so the FHIR names and profile are reachable from
    // the class itself, as the constructor's default id does with fhirName. The SP_ and SP2_
    // conditions are all computed getters: each read constructs a new condition from a literal
    // path, so no condition instance is shared between reads. A dotted path such as
    // address.postalCode targets a field inside a nested element rather than a top-level property.
    companion object : EntityCompanion {
        /**
         * The profile is based on the FHIR Patient resource, which is why the include keys below
         * start with "Patient:".
         */
        override val fhirProfile: String = "http://curafhir.dk/p/CuraCitizen"
        /**
         * Also serves as the prefix of every include key below, for example
         * Patient:generalPractitioner, and as the name passed to Id.create when no id is given.
         */
        override val fhirName: String = "Patient"
        /**
         * Names this profile apart from the base resource name, which stays Patient.
         */
        override val fhirId: String = "CuraCitizen"



        /**
         * Date of death
         */
        private val SP_CURACITIZENDECEASE_DATETIME = "Patient-CuraCitizen-Decease-dateTime"

        /**
         * Date of death
         */
        fun getSP_CURACITIZENDECEASE_DATETIME() = SP_CURACITIZENDECEASE_DATETIME


        /**
         * The patient's date of birth (use prefixes eq, lt, gt and ranges for searching).
         */
        val SP_BIRTHDATE:DateTimeCondition get() { return DateTimeCondition("birthDate") }


        /**
         * Marital Status
         */
        val SP_MARITALSTATUS:TokenCondition get() { return TokenCondition("maritalStatus") }


        /**
         * Gender
         */
        val SP_GENDER:TokenCondition get() { return TokenCondition("gender") }


        /**
         * Marital Status Extended
         */
        val SP_MARITALSTATUSEXTENDED:TokenCondition get() { return TokenCondition("maritalStatusExtended") }


        /**
         * A patient identifier
         */
        val SP_IDENTIFIER:TokenCondition get() { return TokenCondition("identifier") }


        /**
         * Whether the patient record is active
         */
        val SP_ACTIVE:BooleanCondition get() { return BooleanCondition("active") }


        /**
         * Patient's nominated care provider
         */
        val SP_GENERALPRACTITIONER:ReferenceCondition get() {
             // Matches the single Reference to a CuraExternalOrganization held in
             // generalPractitioner; INCLUDE_GENERALPRACTITIONER below uses the same path.
             return ReferenceCondition("generalPractitioner")
        }


        /**
         * A CodeCondition on identifierStatus.code reaches the code inside the Coding, while
         * SP2_IDENTIFIERSTATUS below tests the whole identifierStatus element as a token.
         */
        val SP_IDENTIFIERSTATUS_CODE:CodeCondition get() { return CodeCondition("identifierStatus.code") }


        val SP2_IDENTIFIERSTATUS:TokenCondition get() { return TokenCondition("identifierStatus") }


        val SP2_HASRPN:BooleanCondition get() { return BooleanCondition("hasRPN") }


        /**
         * insuranceGroup is stored as an Int, yet it is queried here with a TokenCondition rather
         * than a date or string condition.
         */
        val SP2_INSURANCEGROUP:TokenCondition get() { return TokenCondition("insuranceGroup") }


        /**
         * Targets the decease element, a CuraCitizenDecease; SP2_DECEASED further down searches
         * the separate deceased timestamp instead.
         */
        val SP2_DECEASE:TokenCondition get() { return TokenCondition("decease") }


        val SP2_GENERALEVERYDAYPLAN:StringCondition get() { return StringCondition("generalEverydayPlan") }


        val SP2_GENERALPRACTITIONERIDENTIFIER:TokenCondition get() { return TokenCondition("generalPractitionerIdentifier") }


        /**
         * dutyPractitioners is a list of references to CuraPractitioner; INCLUDE_DUTYPRACTITIONERS
         * follows the same path.
         */
        val SP2_DUTYPRACTITIONERS:ReferenceCondition get() { return ReferenceCondition("dutyPractitioners") }


        val SP2_NATIONALITY:TokenCondition get() { return TokenCondition("nationality") }


        /**
         * municipalityMoveInDate is a LocalDate with no time part, although the condition type is
         * DateTimeCondition; the same holds for addressMoveInDate and separationDate below.
         */
        val SP2_MUNICIPALITYMOVEINDATE:DateTimeCondition get() { return DateTimeCondition("municipalityMoveInDate") }


        val SP2_ADDRESSMOVEINDATE:DateTimeCondition get() { return DateTimeCondition("addressMoveInDate") }


        val SP2_SEPARATIONDATE:DateTimeCondition get() { return DateTimeCondition("separationDate") }


        val SP2_PREFERREDPHARMACY:ReferenceCondition get() { return ReferenceCondition("preferredPharmacy") }


        val SP2_ADDRESSPROTECTION:TokenCondition get() { return TokenCondition("addressProtection") }


        val SP2_PAYMENTMUNICIPALITY:TokenCondition get() { return TokenCondition("paymentMunicipality") }


        val SP2_EXECUTIVEMUNICIPALITY:TokenCondition get() { return TokenCondition("executiveMunicipality") }


        /**
         * Tests the whole list of MunicipalityPeriod entries;
         * SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY and its STARTDATE sibling further down reach
         * into the municipality and startDate of those entries.
         */
        val SP2_PAYMENTMUNICIPALITYPERIOD:TokenCondition get() { return TokenCondition("paymentMunicipalityPeriod") }


        val SP2_EXECUTIVEMUNICIPALITYPERIOD:TokenCondition get() { return TokenCondition("executiveMunicipalityPeriod") }


        val SP2_SEQUENCEID:StringCondition get() { return StringCondition("sequenceId") }


        val SP2_BIRTHDATEINFOSOURCE:StringCondition get() { return StringCondition("birthDateInfoSource") }


        val SP2_BIRTHPLACE:TokenCondition get() { return TokenCondition("birthplace") }


        val SP2_HOMETYPE:TokenCondition get() { return TokenCondition("homeType") }


        val SP2_PROTECTEDCONTACTINFORMATION:BooleanCondition get() { return BooleanCondition("protectedContactInformation") }


        val SP2_INTERNALCONTACT:TokenCondition get() { return TokenCondition("internalContact") }


        val SP2_SOURCEOFINCOME:StringCondition get() { return StringCondition("sourceOfIncome") }


        val SP2_HASPENSION:BooleanCondition get() { return BooleanCondition("hasPension") }


        val SP2_SMSCONSENT:BooleanCondition get() { return BooleanCondition("smsConsent") }


        val SP2_HASEXPENSIVECASE:BooleanCondition get() { return BooleanCondition("hasExpensiveCase") }


        val SP2_SUBVENTIONMUNICIPALITY:TokenCondition get() { return TokenCondition("subventionMunicipality") }


        val SP2_ATTACHMENTDATA:TokenCondition get() { return TokenCondition("attachmentData") }


        val SP2_ATTACHMENT:TokenCondition get() { return TokenCondition("attachment") }


        /**
         * spouseMovedStartDate and spouseDiedDate are LocalDateTime fields, so unlike the move-in
         * dates above they carry a time of day.
         */
        val SP2_SPOUSEMOVEDSTARTDATE:DateTimeCondition get() { return DateTimeCondition("spouseMovedStartDate") }

        val SP2_SPOUSEDIEDDATE:DateTimeCondition get() { return DateTimeCondition("spouseDiedDate") }


        val SP2_VIDEOMEETINGLINK:StringCondition get() { return StringCondition("videoMeetingLink") }


        val SP2_NAME:TokenCondition get() { return TokenCondition("name") }


        val SP2_TELECOM:TokenCondition get() { return TokenCondition("telecom") }


        /**
         * Searches the deceased LocalDateTime, not the decease element covered by SP2_DECEASE.
         */
        val SP2_DECEASED:DateTimeCondition get() { return DateTimeCondition("deceased") }


        val SP2_ADDRESS:TokenCondition get() { return TokenCondition("address") }


        val SP2_CONTACT:TokenCondition get() { return TokenCondition("contact") }


        val SP2_COMMUNICATION:TokenCondition get() { return TokenCondition("communication") }


        /**
         * Uses the same careProvider path as SP_CAREPROVIDER further down; the two getters build
         * distinct ReferenceCondition instances with the same path.
         */
        val SP2_CAREPROVIDER:ReferenceCondition get() { return ReferenceCondition("careProvider") }


        val SP2_MULTIPLEBIRTH:BooleanCondition get() { return BooleanCondition("multipleBirth") }


        val SP2_PHOTO:TokenCondition get() { return TokenCondition("photo") }


        val SP2_ANIMAL:TokenCondition get() { return TokenCondition("animal") }


        val SP2_MANAGINGORGANIZATION:ReferenceCondition get() { return ReferenceCondition("managingOrganization") }


        val SP2_LINK:TokenCondition get() { return TokenCondition("link") }


        /**
         * The organization that is the patient's usual care provider.
         */
        val SP_CAREPROVIDER:ReferenceCondition get() { return ReferenceCondition("careProvider") }


        /**
         * A postal code specified in an address
         */
        val SP_ADDRESS_POSTALCODE:StringCondition get() { return StringCondition("address.postalCode") }


        /**
         * Geographical reference to a jurisdiction
         */
        val SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY:TokenCondition get() { return TokenCondition("executiveMunicipalityPeriod.municipality") }


        /**
         * Start date of the executive municipality period
         */
        val SP_EXECUTIVEMUNICIPALITYPERIOD_STARTDATE:DateTimeCondition get() { return DateTimeCondition("executiveMunicipalityPeriod.startDate") }


        /**
         * Geographical reference to a jurisdiction
         */
        val SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY:TokenCondition get() { return TokenCondition("paymentMunicipalityPeriod.municipality") }


        /**
         * Start date of the payment municipality period
         */
        val SP_PAYMENTMUNICIPALITYPERIOD_STARTDATE:DateTimeCondition get() { return DateTimeCondition("paymentMunicipalityPeriod.startDate") }


        /**
         * Geographical reference to a jurisdiction
         */
        val SP_ADDRESS_MUNICIPALITYCODE:TokenCondition get() { return TokenCondition("address.municipalityCode") }


        /**
         * A portion of the given name of the patient
         */
        val SP_NAME_GIVEN:StringCondition get() { return StringCondition("name.given") }



        /**
         * The include string keeps the "Patient:" source prefix followed by the path to the
         * referenced element.
         */
        val INCLUDE_CURACITIZENDECEASE_ASSIGNER:SearchInclude get() { return SearchInclude("Patient:CuraCitizenDecease.assigner") }


        /**
         * Patient's nominated care provider
         */
        val INCLUDE_GENERALPRACTITIONER:SearchInclude get() { return SearchInclude("Patient:generalPractitioner") }


        /**
         * Each include key follows the Patient: prefix with a field path; this one names the list
         * field dutyPractitioners.
         */
        val INCLUDE_DUTYPRACTITIONERS:SearchInclude get() { return SearchInclude("Patient:dutyPractitioners") }


        val INCLUDE_PREFERREDPHARMACY:SearchInclude get() { return SearchInclude("Patient:preferredPharmacy") }


        /**
         * The path reaches organization inside each internalContact entry; the next key does the
         * same for practitioner.
         */
        val INCLUDE_INTERNALCONTACT_ORGANIZATION:SearchInclude get() { return SearchInclude("Patient:internalContact.organization") }


        val INCLUDE_INTERNALCONTACT_PRACTITIONER:SearchInclude get() { return SearchInclude("Patient:internalContact.practitioner") }


        /**
         * Goes through the nested Contact class above, whose organization field is a Reference to
         * CuraOrganization; the next key follows its practitioner field, a Reference to
         * CuraPractitioner.
         */
        val INCLUDE_CONTACT_ORGANIZATION:SearchInclude get() { return SearchInclude("Patient:contact.organization") }


        val INCLUDE_CONTACT_PRACTITIONER:SearchInclude get() { return SearchInclude("Patient:contact.practitioner") }


        /**
         * The organization that is the patient's usual care provider.
         */
        val INCLUDE_CAREPROVIDER:SearchInclude get() { return SearchInclude("Patient:careProvider") }
    }

    // super<CoreEntity> selects CoreEntity's implementation by name, so the value is whatever
    // CoreEntity computes for this entity.
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super<CoreEntity>.clientCreateOrServerCreateTimestamp

    // Delegates to CoreEntity in the same way for the update timestamp; neither override reads a
    // field of this class directly.
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super<CoreEntity>.clientUpdateOrServerUpdatedTimestamp

    // Builds a new Reference from the current id on every call, so references made after
    // setPatientIdReference point at the new id.
    fun getReference(): Reference<CuraCitizen> = Reference(id)

    // A citizen is its own patient, so the PatientAware reference is derived from its own id
    // rather than from a separate patient field.
    override fun getPatientIdReference(): IdReference = id.idReference

    // Takes a nullable Id to fit PatientAware, but stores only a non-null value, replacing the
    // citizen's own id and so changing what getReference and getPatientIdReference return.
    override fun setPatientIdReference(id: Id?) {
        // A null argument throws PlatformServiceException before id changes; with Id's simple name
        // the message reads Required value of type: Id.
        this.id =  id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}");
    }
}
