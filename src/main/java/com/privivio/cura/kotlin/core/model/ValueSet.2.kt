package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only id and status are required; every other field defaults to null, so kotlinx.serialization
 * accepts input that omits it. A null list and an empty list are distinct values and make
 * otherwise equal instances unequal.
 */
@Serializable
data class ValueSet(
    val id: Id,
    val status: ConformanceResourceStatusEnum,
    val codeSystem: CodeSystem? = null,
    val compose: Compose? = null,
    val contact: List<Contact>? = null,
    val copyright: String? = null,
    val date: LocalDateTime? = null,
    val description: String? = null,
    val expansion: Expansion? = null,
    val experimental: Boolean? = null,
    val extensible: Boolean? = null,
    val identifier: Identifier? = null,
    val immutable: Boolean? = null,
    val lockedDate: LocalDate? = null,
    val name: String? = null,
    val publisher: String? = null,
    val requirements: String? = null,
    val url: Uri? = null,
    val useContext: List<CodeableConcept>? = null,
    val version: String? = null,
    override val meta: MetaInformation? = null
) : CoreEntity {

}
