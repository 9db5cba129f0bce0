/*
 * Holds a requisition's task lists for printing, serializable through both kotlinx.serialization
 * and Java serialization; every field is nullable and defaults to null.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class TasksSectionPrintDTO(
        var aidDeliveries: List<DeliveryTaskPrintDTO>? = null,
        var aidRepairs: List<RepairTaskPrintDTO>? = null,
        var aidPickups: List<PickupTaskPrintDTO>? = null,
        var aidServiceInspections: List<ServiceInspectionTaskPrintDTO>? = null,
        var adHocTaskPrintDTO: AdHocTaskPrintDTO? = null
) : java.io.Serializable {

    companion object
}
