/*
 * Holds one citizen's spoken-language record as a serializable entity, identified by a cpr
 * identifier and carrying optional data-entry details, a language coding and an operation value.
 * The companion's fhirName seeds the default id, and reference wraps that id for linking.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter except cpr has a default, so only cpr must be supplied; code
 * defaults to a single Coding with code CuraIntCitizenSpokenLanguage.
 */
@Serializable
data class CuraIntSpokenLanguage(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(
                null,
                code = "CuraIntCitizenSpokenLanguage",
                system = Uri("http://curafhir.dk/p")
            )
        )
    ),
    var cpr: Identifier,
    var dataEntererName: HumanName? = null,
    var dataEntererOrganizationName: String? = null,
    var dataEntererTime: LocalDateTime? = null,
    var dataEntererType: String? = null,
    var fskId: String? = null,
    var languageCode: Coding? = null,
    var operation: EntityOperationValueSet? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * Both timestamp overrides just return the CuraEntity super implementation unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp
    val reference: Reference<CuraIntSpokenLanguage>
        /**
         * Built anew from id on each read, so it follows any later reassignment of the mutable id.
         */
        inline get() = Reference<CuraIntSpokenLanguage>(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntSpokenLanguage"
        // Passed to Id.create when no id is given.
        override val fhirName = "Basic"
        override val fhirId = "CuraIntSpokenLanguage"
    }
}
