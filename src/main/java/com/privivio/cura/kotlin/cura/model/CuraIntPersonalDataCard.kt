/*
 * Serializable model of one person's personal data card, stored as the generic resource type named
 * by the companion's fhirName and marked by a fixed default code. Only identifier and name must be
 * supplied; every other field defaults to null. Linked records are held as typed References, and
 * the companion's include arguments let a search fetch them alongside the card.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

/**
 * Identifier and name have no defaults, so every construction and deserialization must supply
 * them.
 */
@Serializable
data class CuraIntPersonalDataCard(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(null, listOf(Coding(null, "CuraIntCitizenMasterCard", null, Uri("http://curafhir.dk/p")))),
    var identifier: Identifier,
    var name: HumanName,
    var address: CuraAddress? = null,

    var contactInformation: Reference<CuraIntContactInformation>? = null,
    var custodyInformation: List<CustodyInformation>? = null,
    var dentist: Dentist? = null,
    var doctor: Doctor? = null,
    var hasLivingWillRegistration: Boolean? = null,
    var hasTreatmentWillRegistration: Boolean? = null,
    var healthInsuranceGroup: String? = null,
    var isNoResuscitation: Boolean? = null,
    var isOrganDonor: Boolean? = null,
    var nameAddressProtection: Period? = null,
    var relatives: List<Reference<CuraIntRelatedPerson>>? = null,
    var spokenLanguage: Reference<CuraIntSpokenLanguage>? = null,
    var temporaryAddress: Reference<CuraIntTemporaryAddress>? = null,

    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * A getter recomputes this on each access, so any later reference follows a reassigned id.
     */
    val reference get() = Reference<CuraIntPersonalDataCard>(id)
    /**
     * fhirName is the generic type shared with other Basic entities, so fhirId and fhirProfile
     * tell this card apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntPersonalDataCard"
        override val fhirName = "Basic"
        override val fhirId = "CuraIntPersonalDataCard"

        // Each getter builds a new SearchInclude; the four cover the four Reference fields.
        val INCLUDE_CONTACTINFORMATION get() = SearchInclude("Basic:contactInformation")
        val INCLUDE_TEMPORARYADDRESS get() = SearchInclude("Basic:temporaryAddress")
        val INCLUDE_SPOKENLANGUAGE get() = SearchInclude("Basic:spokenLanguage")
        val INCLUDE_RELATIVES get() = SearchInclude("Basic:relatives")
    }
}
