/*
 * Holds a citizen's contact details (CPR identifier, home, mobile and work phones, and who entered
 * the data, from which organization and when) as a serializable entity. The companion supplies
 * fixed profile, name and id strings through EntityCompanion, and `reference` wraps the instance
 * id so other entities can point at it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only `cpr` has no default, so every caller must supply it; `id` and `code` are generated when
 * omitted.
 */
@Serializable
data class CuraIntContactInformation(
    override var id: Id = Id.create(NAME),
    val code: CodeableConcept  = CodeableConcept(
        null,
        listOf(
            Coding(
                null,
                "CuraIntCitizenContactInformation",
                null,
                Uri("http://curafhir.dk/p")
            )
        )
    ),
    var cpr: Identifier,
    var dataEntererName: HumanName? = null,
    var dataEntererOrganizationName: String? = null,
    var dataEntererTime: LocalDateTime? = null,
    var dataEntererType: String? = null,
    var homePhone: String? = null,
    var mobilePhone: String? = null,
    var workPhone: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    companion object : EntityCompanion {
        private const val PROFILE = "http://curafhir.dk/p/CuraIntContactInformation"
        /**
         * Also passed to `Id.create` in the default for `id`, so new ids are built from this name.
         */
        private const val NAME = "Basic"
        private const val ID = "CuraIntContactInformation"

        override val fhirProfile: String
            get() = PROFILE

        override val fhirName: String
            get() = NAME

        override val fhirId: String
            get() = ID
    }

    /**
     * Built on each access from the current `id`, so reassigning `id` changes later references.
     */
    val reference: Reference<CuraIntContactInformation>
        get() = Reference(id)
}
