/*
 * Holds one Flag about a citizen's Fsk merge state. isMergedWithFsk is required along with code,
 * status and subject, while firstMergeTime, lastFskUpdatedTime, lastSynchronization and the
 * LastOperationOutcome list start as null. A missing id is created from fhirName at construction,
 * and data-class equality compares all of these fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CitizenFskSynchronizedFlag profile, a FHIR Flag. Its fields, their types and which of them
 * are required follow CitizenFskSynchronizedFlagMapper, which reads and writes them.
 */
@Serializable
data class CitizenFskSynchronizedFlag(
    override var id: Id = Id.create(fhirName),
    var code: FlagCodeValueSet,
    var isMergedWithFsk: Boolean,
    var status: FlagStatusEnum,
    var subject: Reference<CuraCitizen>,
    var firstMergeTime: LocalDateTime? = null,
    var lastFskUpdatedTime: LocalDateTime? = null,
    var lastOperationOutcome: List<LastOperationOutcome>? = null,
    var lastSynchronization: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from the current id on each access; it is not stored, so neither copy nor
     * serialization carries it.
     */
    val reference: Reference<CitizenFskSynchronizedFlag> get() = Reference(id)

    /**
     * Its fhirId matches the class name and forms the tail of fhirProfile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CitizenFskSynchronizedFlag"
        // Flag again, as in CitizenActiveFlag, so default ids for both types come from the same
        // Id.create input.
        override val fhirName = "Flag"
        override val fhirId = "CitizenFskSynchronizedFlag"
    }
}
