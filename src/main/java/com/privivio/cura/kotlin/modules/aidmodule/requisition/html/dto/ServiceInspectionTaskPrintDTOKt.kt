/*
 * Renders one service inspection task as a task-card block holding its aid kind and a localized
 * status field.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import kotlinx.html.DIV
import kotlinx.html.div

fun ServiceInspectionTaskPrintDTO.generate(
    container: DIV,
    resourceManager: AidResourceManager,
) {
    container.div(classes = "task-card") {
        // The safe call skips the aid kind entirely when it is null.
        this@generate.aidKind?.generate(container, null, resourceManager)

        // Unlike the requisition status, this key is not uppercased, so the status text must match
        // the resource key's case exactly.
        field("REQUISITION.BASE_INFO.STATUS", resourceManager.getString("REQUISITION.TASK_STATUS.${this@generate.status}"), resourceManager)
    }
}
