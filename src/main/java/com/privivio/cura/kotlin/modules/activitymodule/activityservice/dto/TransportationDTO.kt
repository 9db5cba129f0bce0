/*
 * Holds an activity's transportation details: a transportation-right flag, four optional coded
 * choices and a free-text comment.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.SSECuraInformationAboutTransportation
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.SSECuraPickup
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.SSECuraTransportationProvider
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.TransportationArrangementDirections
import kotlinx.serialization.Serializable

/**
 * The class is annotated for kotlinx.serialization and also implements java.io.Serializable, so it
 * works with both mechanisms. Every property has a default, so TransportationDTO() gives false
 * with all other fields null, and a kotlinx decoder may omit any field.
 */
@Serializable
data class TransportationDTO(
    val isTransportationRight: Boolean = false,
    val transportationProvider: CodeDTO<SSECuraTransportationProvider>? = null,
    val transportationPickup: CodeDTO<SSECuraPickup>? = null,
    val informationAboutTransportation: CodeDTO<SSECuraInformationAboutTransportation>? = null,
    val transportationArrangementDirections: CodeDTO<TransportationArrangementDirections>? = null,
    val transportationComment: String? = null
) : java.io.Serializable
