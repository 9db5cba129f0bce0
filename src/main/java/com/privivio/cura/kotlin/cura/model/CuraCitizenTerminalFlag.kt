/*
 * Marks a citizen as terminal using a Flag in which period is required alongside code, status and
 * subject. Only comment and meta may be omitted. Unlike the admitted and clinical consent flags,
 * its companion declares no search conditions, so callers must build any conditions themselves.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraCitizenTerminalFlag profile, a FHIR Flag. Its fields, their types and which of them are
 * required follow CuraCitizenTerminalFlagMapper, which reads and writes them.
 */
@Serializable
data class CuraCitizenTerminalFlag(
    override var id: Id = Id.create(fhirName),
    var code: FlagCodeValueSet,
    var period: Period,
    var status: FlagStatusEnum,
    var subject: Reference<CuraCitizen>,
    var comment: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Typed reference rebuilt from id on every access. It has no backing field, so serialization
     * skips it.
     */
    val reference: Reference<CuraCitizenTerminalFlag> get() = Reference(id)

    /**
     * Supplies only the three EntityCompanion names. fhirName is the same Flag as the other flag
     * profiles, while fhirId and fhirProfile are unique to this class.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraCitizenTerminalFlag"
        override val fhirName = "Flag"
        override val fhirId = "CuraCitizenTerminalFlag"
    }
}
