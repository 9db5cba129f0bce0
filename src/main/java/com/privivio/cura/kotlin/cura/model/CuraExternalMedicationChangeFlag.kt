/*
 * Holds one external-medication-change flag for a citizen. Like CuraDrugAllergyFlag, it requires
 * code, status and subject; it adds drugMedicationModification entries, a flagType and the
 * lastApprovedAt and lastApprovedBy pair. author is Reference<out Entity>, so a reference to any
 * Entity subtype can be assigned, whereas CuraDrugAllergyFlag uses a star projection.
 * lastApprovedAt and lastApprovedBy are separate nullable fields, and nothing here keeps them set
 * or cleared together.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ExternalMedicationFlagTypeValueSet
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraExternalMedicationChangeFlag profile, a FHIR Flag. Its fields, their types and which of
 * them are required follow CuraExternalMedicationChangeFlagMapper, which reads and writes them.
 */
@Serializable
data class CuraExternalMedicationChangeFlag(
    override var id: Id = Id.create(fhirName),
    var code: FlagCodeValueSet,
    var status: FlagStatusEnum,
    var subject: Reference<CuraCitizen>,
    var author: Reference<out Entity>? = null,
    var category: CodeableConcept? = null,
    var drugMedicationModification: List<DrugMedicationModification>? = null,
    var flagType: ExternalMedicationFlagTypeValueSet? = null,
    var identifier: List<Identifier>? = null,
    var lastApprovedAt: LocalDateTime? = null,
    var lastApprovedBy: Reference<CuraPractitioner>? = null,
    var period: Period? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A new Reference is built from id on each access.
     */
    val reference: Reference<CuraExternalMedicationChangeFlag> get() = Reference(id)

    /**
     * fhirName "Flag" matches CuraDrugAllergyFlag; fhirId and fhirProfile are what differ. No
     * search conditions are declared.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraExternalMedicationChangeFlag"
        override val fhirName = "Flag"
        override val fhirId = "CuraExternalMedicationChangeFlag"
    }
}
