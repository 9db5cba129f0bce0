/*
 * Keeps, for one citizen and one granted procedure request, a list of organizations wrapped in
 * Entry elements. grant, mode, status and subject are required, while entries and the planning
 * system are optional. Decoding fails if any required field is missing, and a null entry list is
 * left out of default encoding while an empty list is written.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.PlanningSystemValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraUnplannedSupplierList profile, a FHIR List. Its fields, their types and which of them
 * are required follow CuraUnplannedSupplierListMapper, which reads and writes them.
 */
@Serializable
data class CuraUnplannedSupplierList(
    override var id: Id = Id.create(fhirName),
    var grant: Reference<CuraGrantedProcedureRequest>,
    var mode: ListModeEnum,
    var status: ListStatusEnum,
    var subject: Reference<CuraCitizen>,
    var entry: List<Entry>? = null,
    var planningSystem: PlanningSystemValueSet? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    val reference: Reference<CuraUnplannedSupplierList> get() = Reference(id)

    /**
     * item is a required CuraOrganization reference, and id is the entry's own optional element
     * id.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var item: Reference<CuraOrganization>
    ) : BasicElement

    /**
     * fhirName is "List", shared with the shopping basket reminder list, so only fhirProfile and
     * fhirId differ between the two.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraUnplannedSupplierList"
        override val fhirName = "List"
        override val fhirId = "CuraUnplannedSupplierList"
    }
}
