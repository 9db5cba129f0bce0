/*
 * Serializable data model for an aid supplier: an id, identifier and name are required, while
 * address, telecom and meta are optional and default to null. The id defaults to a new Id built
 * from the companion's fhirName, "Organization". The companion gives the FHIR profile, name and id
 * strings, plus search-condition builders keyed by parameter name.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mapped with Organization
 */
@Serializable
data class AidSupplier(
    @SerialName("id")
    override var id: Id = Id.create(fhirName),
    @SerialName("identifier")
    var identifier: Identifier,
    @SerialName("name")
    var name: String,
    @SerialName("address")
    var address: List<CuraAddress>? = null,
    @SerialName("telecom")
    var telecom: List<CuraContactPoint>? = null,
    @SerialName("meta")
    override var meta: MetaInformation? = null,
) : DepotEntity {

    /**
     * Returns the DepotEntity default unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    /**
     * Returns the DepotEntity default unchanged.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    @Suppress("unused")
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/AidSupplier"
        override val fhirName: String = "Organization"
        override val fhirId: String = "AidSupplier"

        /**
         * Each getter builds a fresh condition object on every access, so callers never share a
         * condition instance.
         */
        val SP_NAME: StringCondition
            get() = StringCondition("name")
        val SP_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")

        val SP2_TELECOM: TokenCondition
            get() = TokenCondition("telecom")
        val SP2_ADDRESS: TokenCondition
            get() = TokenCondition("address")
        /**
         * This and the following SP2 conditions name parameters (active, type, partOf, contact)
         * with no matching property in this class.
         */
        val SP2_ACTIVE: BooleanCondition
            get() = BooleanCondition("active")
        val SP2_TYPE: StringCondition
            get() = StringCondition("type")
        val SP2_PARTOF: ReferenceCondition
            get() = ReferenceCondition("partOf")
        val SP2_CONTACT: TokenCondition
            get() = TokenCondition("contact")
    }

    /**
     * Built from the current id on each access, so a reassigned id is reflected in later
     * references.
     */
    val reference: Reference<AidSupplier>
        get() = Reference(id)
}
