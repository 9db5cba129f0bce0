/*
 * Holds one Flag about a citizen, with code, status and subject required. The four hasActive
 * Booleans are nullable and default to null, so an unset value stays distinct from false. A
 * missing id comes from Id.create(fhirName).
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CitizenActiveFlag profile, a FHIR Flag. Its fields, their types and which of them are
 * required follow CitizenActiveFlagMapper, which reads and writes them.
 */
@Serializable
data class CitizenActiveFlag(
    override var id: Id = Id.create(fhirName),
    var code: FlagCodeValueSet,
    var status: FlagStatusEnum,
    var subject: Reference<CuraCitizen>,
    var hasActiveAdmissionFlag: Boolean? = null,
    var hasActiveCarePlan: Boolean? = null,
    var hasActiveProcedureRequest: Boolean? = null,
    var hasActiveRequest: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id each time it is read, so it reflects the id at that moment.
     */
    val reference: Reference<CitizenActiveFlag> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CitizenActiveFlag"
        // Shared with CitizenFskSynchronizedFlag, so only fhirProfile and fhirId tell the two
        // types apart.
        override val fhirName = "Flag"
        override val fhirId = "CitizenActiveFlag"
    }
}
