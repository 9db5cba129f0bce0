/*
 * Holds the data for printing one service inspection task.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so an instance can be built or deserialized from
 * partial data.
 */
@Serializable
data class ServiceInspectionTaskPrintDTO(
    var id: Id? = null,
    var aidKind: AidKindPrintDTO? = null,
    var aidEntityId: Id? = null,
    var entitySequenceNumber: String? = null,
    var status: String? = null,
    var aidProductName: String? = null,
) : java.io.Serializable
