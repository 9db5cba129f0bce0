/*
 * Pairs an item code with a nullable value, carrying no title or timestamp.
 */
package com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto

import java.io.Serializable

data class VisitPlanGeneralInformationUpdateItemDTO(
    val itemCode: String,
    val value: String?
): Serializable
