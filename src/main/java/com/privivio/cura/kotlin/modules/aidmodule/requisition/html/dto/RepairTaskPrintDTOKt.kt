/*
 * Renders a repair task as an HTML task card: the aid kind's section first, then one row holding
 * the status and the exchange and adjustment checkboxes, then the replacement aid, adjustment
 * description, repair reason and extra information. Each label is a resource key passed with
 * resourceManager to the shared field and checkbox helpers.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.checkbox
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import kotlinx.html.DIV
import kotlinx.html.div

/**
 * The expression body returns whatever container.div returns.
 */
internal fun RepairTaskPrintDTO.generate(
    container: DIV,
    resourceManager: AidResourceManager,
) = container.div("task-card") {
    // Skipped entirely when aidKind is null; the aid kind gets no resource-key label of its own.
    aidKind?.generate(container, null, resourceManager)
    div("inline-fields aligned-end") {
        field(
            "REQUISITION.BASE_INFO.STATUS",
            resourceManager.getString("REQUISITION.TASK_STATUS.${status}"),
            resourceManager,
        )
        checkbox(
            "REQUISITION.TASKS.REPAIR.EXCHANGE",
            resourceManager,
            requiresExchange,
        )
        checkbox(
            "REQUISITION.TASKS.REPAIR.SUBSEQUENT_ADJUSTMENT",
            resourceManager,
            requiresAdjustment,
        )
    }
    // The exchanged-aid field appears only when a replacement aid is set.
    if (replacementAid != null) {
        field(
            "REQUISITION.TASKS.REPAIR.EXCHANGE_INCLUDED",
            replacementAid?.toAidLabel(),
            resourceManager,
        )
    }
    // The description is shown only when requiresAdjustment is true, even if adjustmentDescription
    // holds text.
    if (requiresAdjustment) field(
        "REQUISITION.TASKS.REPAIR.ADJUSTMENT_DESCRIPTION",
        adjustmentDescription,
        resourceManager,
    )
    field(
        "REQUISITION.TASKS.REPAIR.REPAIR_REASON",
        reason,
        resourceManager,
    )
    field(
        "REQUISITION.TASKS.REPAIR.MORE_INFORMATION",
        extraInformation,
        resourceManager,
    )
}
