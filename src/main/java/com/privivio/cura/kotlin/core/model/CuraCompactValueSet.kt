/*
 * Holds a serializable value-set record (hash, last-modified time, status and URL) that implements
 * CoreEntity. Its companion supplies the FHIR name used for the default id, and `reference` wraps
 * that id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The default id is built from the companion's fhirName, "ValueSet". The fields hash,
 * lastModifiedDate, status and url have no defaults, so callers must supply them.
 */
@Serializable
data class CuraCompactValueSet(override var id: Id = Id.create(fhirName),
                               var hash: String,
                               var lastModifiedDate: LocalDateTime,
                               var status: ConformanceResourceStatusEnum,
                               var url: Uri,
                               override var meta: MetaInformation? = null): CoreEntity {

    /**
     * Both timestamp getters only return the CoreEntity implementation through super, unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    companion object  : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/sd/cura-code-set"
        override val fhirName = "ValueSet"
        override val fhirId = "cura-code-set"
    }

    /**
     * Each read builds a new Reference from the current id, so it follows any later reassignment
     * of the mutable id.
     */
    val reference: Reference<CuraCompactValueSet>
        get() {
            return Reference<CuraCompactValueSet>(id)
        }
}
