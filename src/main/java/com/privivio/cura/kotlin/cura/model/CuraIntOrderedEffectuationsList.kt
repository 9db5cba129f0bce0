/*
 * Models a serializable list entity with a mode, a status, optional ordered prescriptions and
 * metadata. Its companion supplies the FHIR profile, resource name and id, plus a search include
 * for queries.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntOrderedEffectuationsList(
    override var id: Id = Id.create(fhirName),

    var mode: ListModeEnum,
    var status: ListStatusEnum,
    var orderedPrescription: List<OrderedPrescription>? = null,
    override var meta: MetaInformation? = null

) : CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntOrderedEffectuationsList"
        /**
         * Also passed to Id.create when no id is given.
         */
        override val fhirName =  "List"
        override val fhirId =  "CuraIntOrderedEffectuationsList"

        /**
         * Each access builds a new SearchInclude whose string pairs the List resource name with
         * the orderedPrescription.assigner path.
         */
        val INCLUDE_ORDEREDPRESCRIPTION_ASSIGNER: SearchInclude
            get() = SearchInclude("List:orderedPrescription.assigner")
    }

    /**
     * Built from the current id on every access, so reassigning id changes later references.
     */
    val reference: Reference<CuraIntOrderedEffectuationsList>
            get() = Reference(id)
}
