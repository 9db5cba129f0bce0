/*
 * Holds one aid entry, with its type, order and delivery dates, number and status, as a
 * serializable CuraEntity stored under the resource name "Device". When no id is given, the
 * default id is created from the companion's fhirName. The companion supplies the profile, name
 * and id strings through EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.KmdNexusAidStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * INT KMD Nexus Hjælpemiddel info
 */
@Serializable
data class CuraIntKmdNexusAid(
    override var id: Id = Id.create(fhirName),
    var type: CodeableConcept,
    var deliveredDate: LocalDateTime? = null,
    var hmiNumber: String? = null, // Eg. 269-1000011,
    var orderedDate: LocalDateTime? = null,
    var status : KmdNexusAidStatusEnum? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * fhirName here is also what the constructor's default id is created from.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntKmdNexusAid"
        override val fhirName: String = "Device"
        override val fhirId: String = "CuraIntKmdNexusAid"
    }

    /**
     * Both timestamp overrides only return the CuraEntity default, so behaviour matches not
     * overriding them.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp


    /**
     * The reference takes the id current at call time, so reassigning id afterwards does not
     * change it.
     */
    fun getReference() = Reference<CuraIntKmdNexusAid>(this.id)

}
