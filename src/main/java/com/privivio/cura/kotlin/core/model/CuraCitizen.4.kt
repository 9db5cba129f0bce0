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
 * Serializable data class for a citizen record, used as an entity through PatientAware and
 * CoreEntity. Only id, identifier, maritalStatusExtended and name are required at construction;
 * every other property defaults to null, so a payload that leaves a field out still deserializes
 * and the value must be checked for null before use. The id and meta properties fulfil the
 * inherited contracts, with meta also optional. Because this is a data class, equality, hashCode
 * and copy take in every constructor property, lists included, so two instances that differ only
 * in an optional field are not equal. Two properties share the marital status concept, and decease
 * and deceased are separate fields.
 */
@Serializable
data class CuraCitizen(
    override val id: Id,
    val identifier: Identifier,
    val maritalStatusExtended: MaritalStatusValueSet,
    val name : List<HumanName>,
    val active: Boolean?=null,
    val address : List<CuraAddress>?=null,
    val addressMoveInDate: LocalDate?=null,
    val addressProtection: Period?=null,
    val attachment: List<CuraAttachment>?= null,
    val attachmentData: List<CitizenStructuredAttachmentData>?= null,
    val birthDate: LocalDate?=null,
    val birthDateInfoSource: String?=null,
    val birthplace: Coding?=null,
    val careProvider: List<Reference<out Entity>>?= null,
    val communication: List<Communication>?=null,
    val contact: List<Contact>?=null,
    val decease: CuraCitizenDecease?=null,
    val deceased: LocalDateTime?= null,
    val dutyPractitioners: List<Reference<CuraPractitioner>>?=null,
    val executiveMunicipality: Coding?=null,
    val executiveMunicipalityPeriod: List<MunicipalityPeriod>?= null,
    val gender: AdministrativeGenderEnum?=null,
    val generalEverydayPlan: String?=null,
    val generalPractitioner: Reference<CuraExternalOrganization>?= null,
    val generalPractitionerIdentifier: Identifier?=null,
    val hasExpensiveCase: Boolean?=null,
    val hasPension: Boolean?=null,
    val hasRPN: Boolean?=null,
    val homeType: CitizenHomeTypeValueSet?=null,
    val identifierStatus: Coding?=null,
    val insuranceGroup: Int?=null,
    val internalContact: List<InternalContact>?=null,
    val maritalStatus: MaritalStatusCodesEnum?=null,
    val municipalityMoveInDate: LocalDate?=null,
    val nationality: Coding?= null,
    val paymentMunicipality: Coding?=null,
    val paymentMunicipalityPeriod: List<MunicipalityPeriod>?=null,
    val preferredPharmacy: Reference<CuraExternalOrganization>?=null,
    val protectedContactInformation: Boolean?=null,
    val separationDate: LocalDate?=null,
    val sequenceId: String?=null,
    val smsConsent: Boolean?=null,
    val sourceOfIncome: String?=null,
    val spouseDiedDate: LocalDateTime?=null,
    val spouseMovedStartDate: LocalDateTime?=null,
    val subventionMunicipality: Coding?= null,
    val telecom: List<CuraContactPoint>?=null,
    val videoMeetingLink: String?= null,
    override val meta: MetaInformation?=null,
) : PatientAware, CoreEntity
