/*
 * Describes a security role as a serializable core entity with a required name, privilege category
 * and editor flag, a default code, and optional right, identifier and label lists left null when
 * absent. Its companion holds the profile URL, resource name and id, and the default id is built
 * from that resource name.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CuraSecurityInformationLabel
import kotlinx.serialization.Serializable

/**
 * When decoding, properties without defaults (assignableInEditor, name, privilegeCategory) must be
 * present, while defaulted ones may be omitted.
 */
@Serializable
data class CuraSecurityRole (
    override var id: Id = Id.create(fhirName),
    var assignableInEditor: Boolean,
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(
                null,
                "CuraSecurityRole",
                system = Uri("http://curafhir.dk/p")
            )
        )
    ),
    var name: String,
    var privilegeCategory: String,
    var active: Boolean? = null,
    var basicRight: List<BasicRight>? = null,
    var customOperationRight: List<String>? = null,
    var functionRight: List<String>? = null,
    var identifier: List<Identifier>? = null,
    var securityInformationLabel: List<CuraSecurityInformationLabel>? = null,
    override var meta: MetaInformation? = null,
) : CoreEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraSecurityRole"
        override val fhirName = "Basic"
        override val fhirId = "CuraSecurityRole"
    }

    /**
     * Built anew on each access, so it follows id after reassignment.
     */
    val reference: Reference<CuraSecurityRole> get() = Reference(id)
}
