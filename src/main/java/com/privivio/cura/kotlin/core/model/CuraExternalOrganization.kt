/*
 * Models an external organization as a serializable FHIR Organization resource, with required name
 * and type codes and optional status, addresses, identifiers, contact points and a parent
 * organization. The companion supplies the profile URL, resource name and profile id through
 * EntityCompanion, plus factories for search conditions and includes keyed by field name. The id
 * is derived from the companion's resource name unless one is given, and the reference property
 * wraps whatever id the instance currently holds.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.CuraExternalOrganizationTypeValueSet
import com.privivio.cura.kotlin.valuesets.ExternalOrganizationTypeValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CuraExternalOrganization(
    override var id: Id = Id.create(fhirName),
    var curaOrganizationType: CuraExternalOrganizationTypeValueSet,
    var name: String,
    var organizationType: ExternalOrganizationTypeValueSet,
    var active: Boolean? = null,
    var address: List<CuraAddress>? = null,
    var ehmiGlnId: String? = null,
    var ehmiOrganizationId: String? = null,
    var electronicCommunication: Coding? = null,
    var externalLastUpdatedDate: LocalDateTime? = null,
    var identifier: List<Identifier>? = null,
    var partOf: Reference<CuraExternalOrganization>? = null,
    var period: Period? = null,
    var sorType: String? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * Built anew on every read, so it follows any later reassignment of id.
     */
    val reference: Reference<CuraExternalOrganization> get() = Reference<CuraExternalOrganization>(id)

    companion object : EntityCompanion {

        override val fhirProfile: String = "http://curafhir.dk/p/CuraExternalOrganization"
        override val fhirName: String = "Organization"
        override val fhirId: String = "CuraExternalOrganization"

        // Each getter returns a new condition instance on every access, keyed by the field name it
        // searches.
        val SP_PARTOF get() = ReferenceCondition("partOf")
        val SP_ELECTRONICCOMMUNICATION get() = TokenCondition("electronicCommunication")
        val SP_NAME get() = StringCondition("name")
        val SP2_CURAORGANIZATIONTYPE get() = TokenCondition("curaOrganizationType")
        val SP2_SORTYPE get() = StringCondition("sorType")
        val SP2_PERIOD get() = TokenCondition("period")
        val SP2_ORGANIZATIONTYPE get() = TokenCondition("organizationType")
        val SP2_EXTERNALLASTUPDATEDDATE get() = DateTimeCondition("externalLastUpdatedDate")
        val SP2_EHMIGLNID get() = StringCondition("ehmiGlnId")
        val SP2_EHMIORGANIZATIONID get() = StringCondition("ehmiOrganizationId")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_ACTIVE get() = BooleanCondition("active")
        val SP2_TELECOM get() = TokenCondition("telecom")
        val SP2_ADDRESS get() = TokenCondition("address")
        val SP2_TYPE get() = StringCondition("type")
        val SP2_CONTACT get() = TokenCondition("contact")
        // Builds a condition equal to SP2_IDENTIFIER, on the same "identifier" field.
        val SP_IDENTIFIER get() = TokenCondition("identifier")

        // Combines the resource name with the partOf field, so a search can also return the parent
        // organization each result points to.
        val INCLUDE_PARTOF get() = SearchInclude("Organization:partOf")
    }
}
