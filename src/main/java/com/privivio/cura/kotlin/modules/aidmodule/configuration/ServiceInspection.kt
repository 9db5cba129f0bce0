/*
 * Configuration record serializable through both kotlinx.serialization and Java serialization;
 * only the day count must be supplied.
 */
package com.privivio.cura.kotlin.modules.aidmodule.configuration

import kotlinx.serialization.Serializable

/**
 * Only depotAddress can be reassigned after construction; the status list defaults to empty.
 */
@Serializable
data class ServiceInspection(
    var depotAddress: DepotAddress? = null,
    val aidEntityStatusesToGenerateServiceInspectionFor: List<String> = arrayListOf(),
    val numberOfDaysBeforeDeadlineToCreateRequisition: Int
) : java.io.Serializable
