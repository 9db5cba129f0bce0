/*
 * Marks a citizen as admitted using a Flag whose code, status and subject are required. The
 * admission date and a typed link to a CuraHospitalEncounter are optional. Besides the resource
 * names, the companion supplies a subject search condition and an include of the flag's encounter.
 * Together these let a search filter flags by citizen and bring back the linked encounters with
 * the results.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraCitizenAdmittedFlag profile, a FHIR Flag. Its fields, their types and which of them are
 * required follow CuraCitizenAdmittedFlagMapper, which reads and writes them.
 */
@Serializable
data class CuraCitizenAdmittedFlag(
    override var id: Id = Id.create(fhirName),
    var code: FlagCodeValueSet,
    var status: FlagStatusEnum,
    var subject: Reference<CuraCitizen>,
    var admissionCreatedDate: LocalDateTime? = null,
    var encounter: Reference<CuraHospitalEncounter>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on each access rather than stored, so it never goes stale after id changes
     * and is not part of the serialized form.
     */
    val reference: Reference<CuraCitizenAdmittedFlag> get() = Reference(id)

    /**
     * Beyond the EntityCompanion members, this companion exposes search arguments specific to this
     * profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraCitizenAdmittedFlag"
        // The other Flag profiles here share this fhirName, so only fhirId and fhirProfile tell
        // them apart.
        override val fhirName = "Flag"
        override val fhirId = "CuraCitizenAdmittedFlag"

        // Uses the FHIR include form of source type and search parameter, so encounters referenced
        // by matching flags are returned with the results. As a getter, it yields a new object on
        // each read.
        val INCLUDE_ENCOUNTER get() = SearchInclude("Flag:encounter")
        // Condition on the subject parameter, matching the required subject field. Each read
        // creates a new condition instead of sharing one.
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
