/*
 * Links a citizen's health condition or functioning condition to a list of granted procedure
 * requests, held in activity. It is stored as a Basic with required code and subject. Both
 * condition references and the activity list are nullable. The class does not enforce that either
 * condition is present or that activity is non-empty, so callers must check each before use.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The CuraConditionActivityMapping profile, a FHIR Basic. Its fields, their types and which of
 * them are required follow CuraConditionActivityMappingMapper, which reads and writes them.
 */
@Serializable
data class CuraConditionActivityMapping(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var subject: Reference<CuraCitizen>,
    var activity: List<Reference<CuraGrantedProcedureRequest>>? = null,
    var functionalAbilityCondition: Reference<CuraFunctioningCondition>? = null,
    var healthCondition: Reference<CuraHealthCondition>? = null,
    var identifier: List<Identifier>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Typed reference recomputed from id whenever it is read, and therefore not part of equals or
     * serialization.
     */
    val reference: Reference<CuraConditionActivityMapping> get() = Reference(id)

    /**
     * Shares the Basic fhirName with CuraConsent and CuraComment, so fhirId and fhirProfile are
     * what identify this mapping.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraConditionActivityMapping"
        override val fhirName = "Basic"
        override val fhirId = "CuraConditionActivityMapping"
    }
}
