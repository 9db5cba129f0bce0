/*
 * Holds one related-person record as a serializable data class implementing CuraEntity, with a
 * required cpr identifier, optional name, phone, note, relation and data-enterer fields. When not
 * given, the id is created from the companion's fhirName and code is a single fixed Coding. The
 * reference property wraps the current id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Uri

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntRelatedPerson(
    override var id: Id = Id.create(fhirName),

    val code: CodeableConcept = CodeableConcept(null, coding = listOf(Coding(null, system = Uri("http://curafhir.dk/p"), code = "CuraIntCitizenRelatedPerson"))),
    var cpr: Identifier,

    var dataEntererName: HumanName? = null,
    var dataEntererOrganizationName: String? = null,
    var dataEntererTime: LocalDateTime? = null,
    var dataEntererType: String? = null,
    var fskId: String? = null,
    var homePhone: String? = null,
    var internalId: String? = null,
    var mobilePhone: String? = null,
    var name: HumanName? = null,
    var note: String? = null,
    var operation: EntityOperationValueSet? = null,
    var relationCode: Coding? = null,
    var workPhone: String? = null,
    override var meta: MetaInformation? = null
): CuraEntity {

    /**
     * Recomputed on every read from the current id, so reassigning id changes later references;
     * having no backing field, it is not serialized.
     */
    val reference: Reference<CuraIntRelatedPerson>
        get() = Reference(id)

    /**
     * The fhirName here is the value Id.create receives when the constructor's id default is used.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntRelatedPerson"
        override val fhirName: String = "Basic"
        override val fhirId: String = "CuraIntRelatedPerson"
    }
}
