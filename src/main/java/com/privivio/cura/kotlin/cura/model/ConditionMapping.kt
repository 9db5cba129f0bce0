/*
 * Links a condition entity to a CuraGrantedProcedureRequest for one citizen. Every field except id
 * and meta must be given, deleted included. condition is typed as a reference to CuraEntity, not
 * to one profile. The companion adds search conditions over deleted, condition and subject.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import kotlinx.serialization.Serializable

/**
 * The ConditionMapping profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow ConditionMappingMapper, which reads and writes them.
 */
@Serializable
data class ConditionMapping(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var condition: Reference<CuraEntity>,
    var deleted: Boolean,
    var relatesTo: Reference<CuraGrantedProcedureRequest>,
    var subject: Reference<CuraCitizen>,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from id on every read, so it follows any later change to id.
     */
    val reference: Reference<ConditionMapping> get() = Reference(id)

    /**
     * Besides the EntityCompanion strings, it exposes search conditions whose names match fields
     * of this class.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ConditionMapping"
        override val fhirName = "Basic"
        override val fhirId = "ConditionMapping"

        // Declared with a getter, so each access builds a fresh BooleanCondition; its name matches
        // the deleted field.
        val SP2_DELETED get() = BooleanCondition("deleted")
        // Reference conditions on the condition field, and below on subject, also rebuilt each
        // time they are read rather than shared.
        val SP_CONDITION get() = ReferenceCondition("condition")
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
