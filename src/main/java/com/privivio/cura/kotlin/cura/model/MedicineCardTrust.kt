/*
 * Models a time-bounded authorization between two practitioners as a serializable entity stored
 * under the FHIR resource type Basic. The companion supplies the profile, resource name and id
 * that identify the type, plus the search conditions and includes for querying it. The code field
 * carries a fixed coding that marks these records among other Basic resources. The reference
 * property wraps the entity's id so other entities can point at it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class MedicineCardTrust(override var id: Id = Id.create(fhirName),
                             var authorizationReceiver: Reference<CuraPractitioner>,
                             val code: CodeableConcept = CodeableConcept(null, listOf(
                                 Coding(null, code = "MedicineCardTrust", system = Uri("http://curafhir.dk/p"))
                             )),
                             var end: LocalDateTime,
                             var start: LocalDateTime,
                             var subject: Reference<CuraPractitioner>,
                             override var meta: MetaInformation? = null) : CuraEntity {
    /**
     * Each member is a getter, so every access builds a new condition or include object instead of
     * sharing one instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile get() = "http://curafhir.dk/p/MedicineCardTrust"
        override val fhirName get() = "Basic"
        override val fhirId get() = "MedicineCardTrust"

        val SP_SUBJECT get() = ReferenceCondition("subject")
        val SP2_AUTHORIZATIONRECEIVER get() = ReferenceCondition("authorizationReceiver")
        val SP2_START get() = DateTimeCondition("start")
        val SP2_END get() = DateTimeCondition("end")
        val SP2_CODE get() = StringCondition("code")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")
        /**
         * The include strings pair the resource name Basic with the authorizationReceiver and
         * subject parameter names used above.
         */
        val INCLUDE_AUTHORIZATIONRECEIVER get() = SearchInclude("Basic:authorizationReceiver")
        val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")
    }
    /**
     * A new typed Reference is built on each access, so it reflects any later change to the
     * mutable id.
     */
    val reference get() = Reference<MedicineCardTrust>(id)
}
