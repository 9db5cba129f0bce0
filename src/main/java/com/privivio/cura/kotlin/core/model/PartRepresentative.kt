/*
 * A party representative of a citizen, stored as a FHIR RelatedPerson under its own profile. It
 * has the shared RelatedPerson fields but no guardian fields. identifier is a single Identifier,
 * not a list as in Guardian and CuraRelatedPerson. Only name and patient are required, and the
 * companion defines no search conditions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import kotlinx.serialization.Serializable

/**
 * A person who represents a citizen in a case (a party representative), sent as a FHIR
 * RelatedPerson.
 */
@Serializable
data class PartRepresentative(
    override var id: Id = Id.create(fhirName),
    var name: HumanName,
    var patient: Reference<CuraCitizen>,
    var address: CuraAddress? = null,
    var addressProtection: Period? = null,
    var attachment: List<Attachment>? = null,
    var consentToCitizenData: Boolean? = null,
    var gender: AdministrativeGenderEnum? = null,
    var identifier: Identifier? = null,
    var note: String? = null,
    var period: Period? = null,
    var relationship: CodeableConcept? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * fhirName RelatedPerson is shared with other profiles; fhirProfile and fhirId identify this
     * one.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/PartRepresentative"
        override val fhirName = "RelatedPerson"
        override val fhirId = "PartRepresentative"
    }

    /**
     * Builds a typed reference from the id current at call time.
     */
    fun getReference(): Reference<PartRepresentative> = Reference(id)
}
