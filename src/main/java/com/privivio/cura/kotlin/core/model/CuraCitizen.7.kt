package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.CodeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable
import kotlin.js.JsName

@Serializable
class CuraCitizen : PatientAware, CoreEntity {

    /**
     * A new citizen starts with an Id built from empty value and system strings. Callers must
     * assign a real Id before the entity is used to identify anything.
     */
    var id: Id = Id.createId(value = "", system = "")

    /**
     * This defaults to an empty list rather than null, so code can iterate it without a null
     * check. The property is a var, so it is replaced as a whole list rather than changed in
     * place.
     */
    var communication: List<Communication> = listOf()


    /**
     * A language which may be used to communicate with the patient about his or her health
     */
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


    /**
     * The companion supplies the EntityCompanion metadata for this entity together with the search
     * and include keys. Callers reach these as static-like members, for example
     * CuraCitizen.SP_GENDER.
     */
    companion object : EntityCompanion {
        /**
         * The entity is mapped onto the standard HL7 FHIR Patient profile, which is why the
         * include keys below start with "Patient:".
         */
        override val fhirProfile: String = "http://hl7.org/fhir/StructureDefinition/patient"
        override val fhirName: String = "Patient"
        /**
         * This is the profile URL and the lower-case resource name joined by "|". Editing
         * fhirProfile does not update it, so the two values must be changed together.
         */
        override val fhirId: String = "http://hl7.org/fhir/StructureDefinition/patient|patient"



        /**
         * Date of death
         */
        private val SP_CURACITIZENDECEASE_DATETIME = "Patient-CuraCitizen-Decease-dateTime"

        /**
         * Date of death
         */
        @JsName("spCuracitizendeceaseDatetime")
        fun getSP_CURACITIZENDECEASE_DATETIME() = SP_CURACITIZENDECEASE_DATETIME


        /**
         * The patient's date of birth (use prefixes eq, lt, gt and ranges for searching).
         */
        @JsName("spBirthdate")
        val SP_BIRTHDATE:DateTimeCondition get() { return DateTimeCondition("birthDate") }


        /**
         * Marital Status
         */
        @JsName("spMaritalstatus")
        val SP_MARITALSTATUS:TokenCondition get() { return TokenCondition("maritalStatus") }


        /**
         * Gender
         */
        @JsName("spGender")
        val SP_GENDER:TokenCondition get() { return TokenCondition("gender") }


        /**
         * Marital Status Extended
         */
        @JsName("spMaritalstatusextended")
        val SP_MARITALSTATUSEXTENDED:TokenCondition get() { return TokenCondition("maritalStatusExtended") }


        /**
         * A patient identifier
         */
        @JsName("spIdentifier")
        val SP_IDENTIFIER:TokenCondition get() { return TokenCondition("identifier") }


        /**
         * Whether the patient record is active
         */
        @JsName("spActive")
        val SP_ACTIVE:BooleanCondition get() { return BooleanCondition("active") }


        /**
         * Patient's nominated care provider
         */
        @JsName("spGeneralpractitioner")
        val SP_GENERALPRACTITIONER:ReferenceCondition get() {
             // Each read of this property builds a new ReferenceCondition, so callers never share
             // one mutable condition object between searches. The same holds for every
             // getter-backed condition and include in this companion.
             return ReferenceCondition("generalPractitioner")
        }


        /**
         * The dotted path targets the code inside identifierStatus. SP2_IDENTIFIERSTATUS matches
         * on identifierStatus itself as a token.
         */
        @JsName("spIdentifierstatusCode")
        val SP_IDENTIFIERSTATUS_CODE:CodeCondition get() { return CodeCondition("identifierStatus.code") }


        /**
         * Each SP2_ key names a single element of the citizen, and its condition type (token,
         * string, date-time, boolean or reference) decides which comparisons a search can apply to
         * it.
         */
        @JsName("sp2Identifierstatus")
        val SP2_IDENTIFIERSTATUS:TokenCondition get() { return TokenCondition("identifierStatus") }


        /**
         * BooleanCondition keys match only true/false values of the named field.
         */
        @JsName("sp2HasRPN")
        val SP2_HASRPN:BooleanCondition get() { return BooleanCondition("hasRPN") }


        @JsName("sp2Insurancegroup")
        val SP2_INSURANCEGROUP:TokenCondition get() { return TokenCondition("insuranceGroup") }


        @JsName("sp2Decease")
        val SP2_DECEASE:TokenCondition get() { return TokenCondition("decease") }


        @JsName("sp2Generaleverydayplan")
        val SP2_GENERALEVERYDAYPLAN:StringCondition get() { return StringCondition("generalEverydayPlan") }


        @JsName("sp2Generalpractitioneridentifier")
        val SP2_GENERALPRACTITIONERIDENTIFIER:TokenCondition get() { return TokenCondition("generalPractitionerIdentifier") }


        @JsName("sp2Dutypractitioners")
        val SP2_DUTYPRACTITIONERS:ReferenceCondition get() { return ReferenceCondition("dutyPractitioners") }


        @JsName("sp2Nationality")
        val SP2_NATIONALITY:TokenCondition get() { return TokenCondition("nationality") }


        /**
         * DateTimeCondition keys accept date comparisons and ranges, in the same way as
         * SP_BIRTHDATE.
         */
        @JsName("sp2Municipalitymoveindate")
        val SP2_MUNICIPALITYMOVEINDATE:DateTimeCondition get() { return DateTimeCondition("municipalityMoveInDate") }


        @JsName("sp2Addressmoveindate")
        val SP2_ADDRESSMOVEINDATE:DateTimeCondition get() { return DateTimeCondition("addressMoveInDate") }


        @JsName("sp2Separationdate")
        val SP2_SEPARATIONDATE:DateTimeCondition get() { return DateTimeCondition("separationDate") }


        @JsName("sp2Preferredpharmacy")
        val SP2_PREFERREDPHARMACY:ReferenceCondition get() { return ReferenceCondition("preferredPharmacy") }


        @JsName("sp2Addressprotection")
        val SP2_ADDRESSPROTECTION:TokenCondition get() { return TokenCondition("addressProtection") }


        @JsName("sp2Paymentmunicipality")
        val SP2_PAYMENTMUNICIPALITY:TokenCondition get() { return TokenCondition("paymentMunicipality") }


        @JsName("sp2Executivemunicipality")
        val SP2_EXECUTIVEMUNICIPALITY:TokenCondition get() { return TokenCondition("executiveMunicipality") }


        /**
         * This key matches the period element as a token. The nested fields of the period are
         * searched through SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY and
         * SP_PAYMENTMUNICIPALITYPERIOD_STARTDATE.
         */
        @JsName("sp2Paymentmunicipalityperiod")
        val SP2_PAYMENTMUNICIPALITYPERIOD:TokenCondition get() { return TokenCondition("paymentMunicipalityPeriod") }


        /**
         * This key matches the period as a whole. Its municipality and start date have their own
         * dotted keys further down.
         */
        @JsName("sp2Executivemunicipalityperiod")
        val SP2_EXECUTIVEMUNICIPALITYPERIOD:TokenCondition get() { return TokenCondition("executiveMunicipalityPeriod") }


        @JsName("sp2Sequenceid")
        val SP2_SEQUENCEID:StringCondition get() { return StringCondition("sequenceId") }


        @JsName("sp2Birthdateinfosource")
        val SP2_BIRTHDATEINFOSOURCE:StringCondition get() { return StringCondition("birthDateInfoSource") }


        @JsName("sp2Birthplace")
        val SP2_BIRTHPLACE:TokenCondition get() { return TokenCondition("birthplace") }


        @JsName("sp2Hometype")
        val SP2_HOMETYPE:TokenCondition get() { return TokenCondition("homeType") }


        @JsName("sp2Protectedcontactinformation")
        val SP2_PROTECTEDCONTACTINFORMATION:BooleanCondition get() { return BooleanCondition("protectedContactInformation") }


        @JsName("sp2Internalcontact")
        val SP2_INTERNALCONTACT:TokenCondition get() { return TokenCondition("internalContact") }


        @JsName("sp2Sourceofincome")
        val SP2_SOURCEOFINCOME:StringCondition get() { return StringCondition("sourceOfIncome") }


        @JsName("sp2HasPension")
        val SP2_HASPENSION:BooleanCondition get() { return BooleanCondition("hasPension") }


        @JsName("sp2Smsconsent")
        val SP2_SMSCONSENT:BooleanCondition get() { return BooleanCondition("smsConsent") }


        @JsName("sp2HasExpensiveCase")
        val SP2_HASEXPENSIVECASE:BooleanCondition get() { return BooleanCondition("hasExpensiveCase") }


        @JsName("sp2Subventionmunicipality")
        val SP2_SUBVENTIONMUNICIPALITY:TokenCondition get() { return TokenCondition("subventionMunicipality") }


        @JsName("sp2Attachmentdata")
        val SP2_ATTACHMENTDATA:TokenCondition get() { return TokenCondition("attachmentData") }


        @JsName("sp2Attachment")
        val SP2_ATTACHMENT:TokenCondition get() { return TokenCondition("attachment") }


        @JsName("sp2Spousemovedstartdate")
        val SP2_SPOUSEMOVEDSTARTDATE:DateTimeCondition get() { return DateTimeCondition("spouseMovedStartDate") }


        /**
         * The JsName spelling differs from the property name and is what JavaScript callers use,
         * so it must stay as it is.
         */
        @JsName("sp2Spousediedddate")
        val SP2_SPOUSEDIEDDATE:DateTimeCondition get() { return DateTimeCondition("spouseDiedDate") }


        @JsName("sp2Videomeetinglink")
        val SP2_VIDEOMEETINGLINK:StringCondition get() { return StringCondition("videoMeetingLink") }


        @JsName("sp2Name")
        val SP2_NAME:TokenCondition get() { return TokenCondition("name") }


        @JsName("sp2Telecom")
        val SP2_TELECOM:TokenCondition get() { return TokenCondition("telecom") }


        /**
         * Unlike SP2_DECEASE, which is a token key, this one searches the deceased field as a
         * date-time.
         */
        @JsName("sp2Deceased")
        val SP2_DECEASED:DateTimeCondition get() { return DateTimeCondition("deceased") }


        @JsName("sp2Address")
        val SP2_ADDRESS:TokenCondition get() { return TokenCondition("address") }


        @JsName("sp2Contact")
        val SP2_CONTACT:TokenCondition get() { return TokenCondition("contact") }


        @JsName("sp2Communication")
        val SP2_COMMUNICATION:TokenCondition get() { return TokenCondition("communication") }


        /**
         * This yields the same field name as SP_CAREPROVIDER, so both keys produce equal
         * conditions.
         */
        @JsName("sp2Careprovider")
        val SP2_CAREPROVIDER:ReferenceCondition get() { return ReferenceCondition("careProvider") }


        @JsName("sp2Multiplebirth")
        val SP2_MULTIPLEBIRTH:BooleanCondition get() { return BooleanCondition("multipleBirth") }


        @JsName("sp2Photo")
        val SP2_PHOTO:TokenCondition get() { return TokenCondition("photo") }


        @JsName("sp2Animal")
        val SP2_ANIMAL:TokenCondition get() { return TokenCondition("animal") }


        @JsName("sp2Managingorganization")
        val SP2_MANAGINGORGANIZATION:ReferenceCondition get() { return ReferenceCondition("managingOrganization") }


        @JsName("sp2Link")
        val SP2_LINK:TokenCondition get() { return TokenCondition("link") }


        /**
         * The organization that is the patient's usual care provider.
         */
        @JsName("spCareprovider")
        val SP_CAREPROVIDER:ReferenceCondition get() { return ReferenceCondition("careProvider") }


        /**
         * A postal code specified in an address
         */
        @JsName("spAddressPostalcode")
        val SP_ADDRESS_POSTALCODE:StringCondition get() { return StringCondition("address.postalCode") }


        /**
         * Geographical reference to a jurisdiction
         */
        @JsName("spExecutivemunicipalityperiodMunicipality")
        val SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY:TokenCondition get() { return TokenCondition("executiveMunicipalityPeriod.municipality") }


        /**
         * Start date of the executive municipality period
         */
        @JsName("spExecutivemunicipalityperiodStartdate")
        val SP_EXECUTIVEMUNICIPALITYPERIOD_STARTDATE:DateTimeCondition get() { return DateTimeCondition("executiveMunicipalityPeriod.startDate") }


        /**
         * Geographical reference to a jurisdiction
         */
        @JsName("spPaymentmunicipalityperiodMunicipality")
        val SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY:TokenCondition get() { return TokenCondition("paymentMunicipalityPeriod.municipality") }


        /**
         * Start date of the payment municipality period
         */
        @JsName("spPaymentmunicipalityperiodStartdate")
        val SP_PAYMENTMUNICIPALITYPERIOD_STARTDATE:DateTimeCondition get() { return DateTimeCondition("paymentMunicipalityPeriod.startDate") }


        /**
         * Geographical reference to a jurisdiction
         */
        @JsName("spAddressMunicipalitycode")
        val SP_ADDRESS_MUNICIPALITYCODE:TokenCondition get() { return TokenCondition("address.municipalityCode") }


        /**
         * A portion of the given name of the patient
         */
        @JsName("spNameGiven")
        val SP_NAME_GIVEN:StringCondition get() { return StringCondition("name.given") }



        /**
         * The JsName here is part of the JavaScript surface and differs in spelling from the
         * Kotlin name. Renaming either side changes what JavaScript callers must write. The
         * include string keeps the "Patient:" source prefix followed by the path to the referenced
         * element.
         */
        @JsName("includeCuraCitizenDecesseAssigner")
        val INCLUDE_CURACITIZENDECEASE_ASSIGNER:SearchInclude get() { return SearchInclude("Patient:CuraCitizenDecease.assigner") }


        /**
         * Patient's nominated care provider
         */
        @JsName("includeGeneralpractitioner")
        val INCLUDE_GENERALPRACTITIONER:SearchInclude get() { return SearchInclude("Patient:generalPractitioner") }


        /**
         * SearchInclude asks the search to return the referenced resources together with the
         * matching citizens. Each include pairs with a ReferenceCondition key of the same path.
         */
        @JsName("includeDutypractitioners")
        val INCLUDE_DUTYPRACTITIONERS:SearchInclude get() { return SearchInclude("Patient:dutyPractitioners") }


        @JsName("includePreferredpharmacy")
        val INCLUDE_PREFERREDPHARMACY:SearchInclude get() { return SearchInclude("Patient:preferredPharmacy") }


        /**
         * An include on a nested reference uses the dotted path down to the reference element,
         * here the organization inside internalContact.
         */
        @JsName("includeInternalcontactOrganization")
        val INCLUDE_INTERNALCONTACT_ORGANIZATION:SearchInclude get() { return SearchInclude("Patient:internalContact.organization") }


        @JsName("includeInternalcontactPractitioner")
        val INCLUDE_INTERNALCONTACT_PRACTITIONER:SearchInclude get() { return SearchInclude("Patient:internalContact.practitioner") }


        @JsName("includeContactOrganization")
        val INCLUDE_CONTACT_ORGANIZATION:SearchInclude get() { return SearchInclude("Patient:contact.organization") }


        @JsName("includeContactPractitioner")
        val INCLUDE_CONTACT_PRACTITIONER:SearchInclude get() { return SearchInclude("Patient:contact.practitioner") }


        /**
         * The organization that is the patient's usual care provider.
         */
        @JsName("includeCareprovider")
        val INCLUDE_CAREPROVIDER:SearchInclude get() { return SearchInclude("Patient:careProvider") }
    }
}
