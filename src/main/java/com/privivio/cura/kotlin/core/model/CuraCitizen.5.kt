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
 * The id starts as a fresh Id() on every construction, so two citizens built in code never share
 * one unless it is assigned or decoded. For kotlinx.serialization, identifier,
 * maritalStatusExtended and name have no initializer, so they are required on decode and a missing
 * one fails. Every other property has a default and may be left out of the input.
 */
@Serializable
class CuraCitizen() : PatientAware, CoreEntity {
    class Contact : BasicElement {
        private var role: Coding? = null
        private var relationship: Coding? = null
        private var relationshipFreetext: String? = null
        private var name: HumanName? = null
        private var telecom: List<CuraContactPoint>? = null
        private var address: CuraAddress? = null
        private var gender: AdministrativeGenderEnum? = null
        private var organization: Reference<CuraExternalOrganization>? = null
        private var period: Period? = null

        /**
         * Nested values are printed through their own toString, so the output is only as readable
         * as theirs.
         */
        override fun toString(): String {
            return "Contact(role=$role, relationship=$relationship, relationshipFreetext=$relationshipFreetext, " +
                    "name=$name, telecom=$telecom, address=$address, gender=$gender, organization=$organization, " +
                    "period=$period)"
        }
    }

    class Communication : BasicElement {
        private var language: Coding? = null
        private var preferred: Boolean? = null
        private var contactMethod: Coding? = null;

        override fun toString(): String {
            return "Communication(language=$language, preferred=$preferred, contactMethod=$contactMethod)"
        }
    }

    /**
     * Only a decoded or explicitly assigned value replaces this generated Id.
     */
    private var id: Id = Id()
    /**
     * This must be assigned before toString is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var identifier: Identifier
    /**
     * This is kept separately from maritalStatus, and nothing in this class copies one into the
     * other, so each must be set on its own.
     */
    private lateinit var maritalStatusExtended: MaritalStatusValueSet       // internal variant of ‘CuraCitizen.maritalStatus’.
    /**
     * An empty list still counts as initialized here; only a never-assigned name makes toString
     * throw.
     */
    private lateinit var name: List<HumanName>
    /**
     * Nullable flags such as this one have three states, and toString prints null apart from
     * false, so null means not known rather than no.
     */
    private var active: Boolean? = null
    private var address: List<CuraAddress>? = null
    private var addressMoveInDate: LocalDate? = null
    private var addressProtection: Period? = null
    private var attachment: List<CuraAttachment>? = null
    private var attachmentData: List<CitizenStructuredAttachmentData>? = null
    private var birthDate: LocalDate? = null
    private var birthDateInfoSource: String? = null
    private var birthplace: Coding? = null
    private var careProvider: List<Reference<out Entity>>? = null
    private var communication: List<Communication>? = null
    private var contact: List<Contact>? = null
    /**
     * This can disagree with deceased, because this class does not derive one from the other.
     */
    private var decease: CuraCitizenDecease? = null   // Formed by combining ‘deceased’ and ‘deceasedCode’ from Patient, adding a reasonCode if applicable.
    private var deceased: LocalDateTime? = null
    private var dutyPractitioners: List<Reference<CuraPractitioner>>? = null
    private var executiveMunicipality: Coding? = null  // Source from ‘ExecutiveMunicipalityCodes’.
    private var executiveMunicipalityPeriod: List<MunicipalityPeriod>? = null  // Built from a municipality info extension holding ‘municipalityCode’ and ‘municipalityMoveInFBDate’.
    private var gender: AdministrativeGenderEnum? = null
    private var generalEverydayPlan: String? = null    // Plan for the daily general care of the citizen.
    private var generalPractitioner: Reference<CuraExternalOrganization>? = null
    private var generalPractitionerIdentifier: Identifier? = null
    private var hasExpensiveCase: Boolean? = null   // Does this citizen have an expensive case.
    private var hasPension: Boolean? = null   // Does this citizen have a pension.
    private var hasRPN: Boolean? = null    // Does the citizen have RPN (“Rigspolitiets nummer”, a number given to people outside Denmark that work in Denmark as their identifier).
    private var homeType: CitizenHomeTypeValueSet? = null  // Describes the homeType of the citizen.
    private var identifierStatus: Coding? = null
    private var insuranceGroup: Int? = null  // The insurance group of the citizen.
    private var internalContact: List<InternalContact>? = null   // A contact for the citizen from the home organization.
    /**
     * This must be set together with maritalStatusExtended when the status changes, since neither
     * updates the other.
     */
    private var maritalStatus: MaritalStatusCodesEnum? = null   // The internal variant of this field is: ‘maritalStatusExtended’
    private var municipalityMoveInDate: LocalDate? = null    // Move in date to the current municipality.
    private var nationality: Coding? = null
    private var paymentMunicipality: Coding? = null
    /**
     * Callers that build this list supply the order; this class only stores it.
     */
    private var paymentMunicipalityPeriod: List<MunicipalityPeriod>? = null // Combines paymentMunicipality and paymentMunicipalityFreetext, sorted by start and end dates.
    private var preferredPharmacy: Reference<CuraExternalOrganization>? = null
    private var protectedContactInformation: Boolean? = null
    private var separationDate: LocalDate? = null         // The date of separation from ‘EnkeSpouse’.
    private var sequenceId: String? = null          // Unique identifier of the citizen, e.g. used when exporting patient data to an insurance companies’ system via OIOXML.
    private var smsConsent: Boolean? = null         // Has the citizen provided consent to be sent SMSes.
    private var sourceOfIncome: String? = null         // Description of the citizens main source of income, such as ‘Pension’.
    private var spouseDiedDate: LocalDateTime? = null      // The internal variant of this field is: spouseDiedDateInDanish
    private var spouseMovedStartDate: LocalDateTime? = null // The internal variant of this field is: spouseMovedStartDateInDanish.
    private var subventionMunicipality: Coding? = null      // Source from ‘SubventionMunicipalityCodes’.

    private var telecom: List<CuraContactPoint>? = null

    private var videoMeetingLink: String? = null   // A web address to use when having a video meeting with the citizen.

    override var meta: MetaInformation? = null

    /**
     * The path is built from the no-argument constructor reference, so that constructor must stay.
     */
    override fun referencePath(): ReferencePath = ReferencePath.referencePath(::CuraCitizen)
    /**
     * Every lateinit property is read here, so logging a partly built citizen throws instead of
     * printing. The output includes personal data such as names, addresses and birth dates.
     */
    override fun toString(): String {
        return "CuraCitizen(id=$id, identifier=$identifier, maritalStatusExtended=$maritalStatusExtended, name=$name, active=$active, address=$address, addressMoveInDate=$addressMoveInDate, addressProtection=$addressProtection, attachment=$attachment, attachmentData=$attachmentData, birthDate=$birthDate, birthDateInfoSource=$birthDateInfoSource, birthplace=$birthplace, careProvider=$careProvider, communication=$communication, contact=$contact, decease=$decease, deceased=$deceased, dutyPractitioners=$dutyPractitioners, executiveMunicipality=$executiveMunicipality, executiveMunicipalityPeriod=$executiveMunicipalityPeriod, gender=$gender, generalEverydayPlan=$generalEverydayPlan, generalPractitioner=$generalPractitioner, generalPractitionerIdentifier=$generalPractitionerIdentifier, hasExpensiveCase=$hasExpensiveCase, hasPension=$hasPension, hasRPN=$hasRPN, homeType=$homeType, identifierStatus=$identifierStatus, insuranceGroup=$insuranceGroup, internalContact=$internalContact, maritalStatus=$maritalStatus, municipalityMoveInDate=$municipalityMoveInDate, nationality=$nationality, paymentMunicipality=$paymentMunicipality, paymentMunicipalityPeriod=$paymentMunicipalityPeriod, preferredPharmacy=$preferredPharmacy, protectedContactInformation=$protectedContactInformation, separationDate=$separationDate, sequenceId=$sequenceId, smsConsent=$smsConsent, sourceOfIncome=$sourceOfIncome, spouseDiedDate=$spouseDiedDate, spouseMovedStartDate=$spouseMovedStartDate, subventionMunicipality=$subventionMunicipality, telecom=$telecom, videoMeetingLink=$videoMeetingLink, meta=$meta)"
    }


}
