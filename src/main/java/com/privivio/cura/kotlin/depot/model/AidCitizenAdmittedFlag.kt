/*
 * Marks a depot AidCitizen's admission as a FHIR Flag, with an admission status code, a flag
 * status and whether this is the most recent admission. It is a DepotEntity, not a CuraEntity, and
 * its subject refers to an AidCitizen. Every field but id and meta must be passed to the
 * constructor.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.depot.valuesets.CitizenAdmissionStatus
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.serialization.Serializable

/**
 * The AidCitizenAdmittedFlag profile, a FHIR Flag. Its fields, their types and which of them are
 * required follow AidCitizenAdmittedFlagMapper, which reads and writes them.
 */
@Serializable
data class AidCitizenAdmittedFlag(
    override var id: Id = Id.create(fhirName),
    var citizenAdmissionCode: CitizenAdmissionStatus,
    var code: CodeableConcept,
    var isMostRecentAdmission: Boolean,
    var status: FlagStatusEnum,
    var subject: Reference<AidCitizen>,
    override var meta: MetaInformation? = null
) : DepotEntity {

    /**
     * Made from the current id each time it is read.
     */
    val reference: Reference<AidCitizenAdmittedFlag> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AidCitizenAdmittedFlag"
        // Flag here, so the id default passes Flag to Id.create.
        override val fhirName = "Flag"
        override val fhirId = "AidCitizenAdmittedFlag"
    }
}
