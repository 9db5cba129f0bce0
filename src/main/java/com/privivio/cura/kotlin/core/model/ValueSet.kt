package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only status must be given. The default id is evaluated on each construction, calling Id.create
 * with the companion's fhirName, so changing fhirName changes every id created without an explicit
 * one.
 */
@Serializable
data class ValueSet (override var id: Id = Id.create(ValueSet.fhirName),
                     var status : ConformanceResourceStatusEnum,
                     var codeSystem : CodeSystem? = null,
                     var compose : Compose? = null,
                     var contact: List<Contact>? = null,
                     var copyright: String? = null,
                     var date: LocalDateTime? = null,
                     var description: String? = null,
                     var expansion: Expansion? = null,
                     var experimental: Boolean? = null,
                     var extensible: Boolean? = null,
                     var identifier: com.privivio.cura.kotlin.basictypes.types.Identifier? = null,
                     var immutable: Boolean? = null,
                     var lockedDate: LocalDate? = null,
                     var name: String? = null,
                     var publisher: String? = null,
                     var requirements: String? = null,
                     var url: Uri? = null,
                     var useContext: List<CodeableConcept>? = null,
                     var version: String? = null,
                     override var meta: MetaInformation? = null) : CoreEntity {

    /**
     * The companion is the EntityCompanion for this type; fhirId and fhirName are both "ValueSet".
     */
    companion object : EntityCompanion {
        override val fhirId = "ValueSet"
        override val fhirName: String = "ValueSet"
        override val fhirProfile = "http://fhir-profiles.example/p/ValueSet"
    }


    /**
     * Both timestamp overrides only delegate to the CoreEntity implementation.
     */
    override fun getClientCreateOrServerCreateTimestamp(): CuraTimestamp {
        return super.getClientCreateOrServerCreateTimestamp()
    }

    override fun getClientUpdateOrServerUpdatedTimestamp(): CuraTimestamp {
        return super.getClientUpdateOrServerUpdatedTimestamp()
    }

    /**
     * The reference uses the id current at call time.
     */
    fun getReference(): Reference<ValueSet> = Reference(id);


}
