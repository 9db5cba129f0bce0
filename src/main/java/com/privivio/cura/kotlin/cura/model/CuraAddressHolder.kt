/*
 * Models an address holder saved as a FHIR Basic resource with a fixed code, plus an optional list
 * of addresses. The companion supplies the profile, resource name and id for the entity layer, and
 * builds search conditions by parameter name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from serialized input; their defaults are used.
 */
@Serializable
data class CuraAddressHolder(override var id: Id = Id.create(fhirName),
                             val code: CodeableConcept = CodeableConcept(text = null, coding = listOf(Coding(null, "CuraAddressHolder", null, Uri("http://curafhir.dk/p")))),
                             var address: List<CuraAddress>? = null,
                             override var meta: MetaInformation? = null): CuraEntity {
    /**
     * Computed on each read, so it always follows the current, mutable id.
     */
    val reference: Reference<CuraAddressHolder> get() = Reference(id)

    companion object: EntityCompanion{
        override val fhirProfile = "http://curafhir.dk/p/CuraAddressHolder"
        override val fhirName = "Basic"
        override val fhirId = "CuraAddressHolder"

        // Each getter builds a new condition on every access.
        val SP2_ADDRESS: StringCondition get() = StringCondition("address")
        val SP2_CODE: TokenCondition get() = TokenCondition("code")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
        val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")
        val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")
    }
}
