/*
 * Holds a public key string with its display name, identifier and realm id as a serializable core
 * entity. The companion supplies the FHIR type name, profile and id, and the default id is built
 * from the companion's fhirName.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * CuraFhir Basic resource with the ServiceAccountPublicKey profile.
 */

@Serializable
data class ServiceAccountPublicKey(
    override var id: Id = Id.create(fhirName),
    var displayName: String,
    var identifier: Identifier,
    var publicKey: String,
    var realmId: String,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * Delegates to the CoreEntity default implementation.
     */
    override val clientCreateOrServerCreateTimestamp get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Built anew from the current id on every read, so it follows later changes to the mutable id.
     */
    val reference: Reference<ServiceAccountPublicKey>
        get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ServiceAccountPublicKey"
        // Also passed to Id.create for the default id, so changing it changes the ids of newly
        // created keys.
        override val fhirName = "Basic"
        override val fhirId: String = "ServiceAccountPublicKey"
    }
}
