/*
 * Describes an ad hoc aid task as a serializable data class stored under the FHIR Basic resource
 * type, with a default code marking it as this task kind, plus references to a responsible
 * organization and an optional worksheet. The companion supplies the profile, resource name and id
 * used by the shared entity machinery, along with include arguments for searches.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.Serializable

@Serializable
data class AidAdhocTask(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept =
        CodeableConcept(
            coding =
            listOf(
                Coding(
                    code = "AidAdhocTask",
                    system = Uri("http://curafhir.dk/p"),
                ),
            ),
        ),
    var responsibleOrganization: Reference<CuraOrganization>,
    var status: AidRequisitionTaskStatus,
    var description: String? = null,
    var worksheet: Reference<AidWorksheet>? = null,
    override var meta: MetaInformation? = null,
) : DepotEntity {

    /**
     * Builds a new Reference from the current id on every read, so it follows any later
     * reassignment of the mutable id.
     */
    val reference: Reference<AidAdhocTask>
        get() {
            return Reference(id)
        }

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AidAdhocTask"
        /**
         * The default id is created from this name, and both include paths below are prefixed with
         * it.
         */
        override val fhirName = "Basic"
        override val fhirId = "AidAdhocTask"

        /**
         * Each access creates a new SearchInclude naming the responsibleOrganization reference on
         * Basic; the worksheet one below follows the same pattern.
         */
        val INCLUDE_RESPONSIBLEORGANIZATION
            get() = SearchInclude("Basic:responsibleOrganization")
        val INCLUDE_WORKSHEET
            get() = SearchInclude("Basic:worksheet")
    }
}
