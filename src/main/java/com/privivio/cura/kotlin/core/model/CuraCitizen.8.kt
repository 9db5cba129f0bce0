package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer at compile time. Private properties with backing
 * fields are included, so these fields are written even without public accessors.
 */
@Serializable
class CuraCitizen : PatientAware, CoreEntity {

    /**
     * Every field defaults to null, so decoding accepts input that leaves any of them out.
     */
    private var id : Id? = null
    private var name : List<HumanName>? = null
    private var address : List<CuraAddress>? = null
    private var gender : AdministrativeGenderEnum? = null
    private var telecom : List<CuraContactPoint>? = null

    /**
     * As a data class, equality and hashCode cover every constructor property, including the
     * mutable lists.
     */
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

}
