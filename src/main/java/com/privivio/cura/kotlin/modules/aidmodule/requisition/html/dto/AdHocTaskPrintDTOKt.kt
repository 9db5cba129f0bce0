/*
 * Renders one ad hoc task as a card in the given container, with its localized status and
 * description.
 */
@file:JvmName("AdHocTaskPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import kotlinx.html.DIV
import kotlinx.html.div

fun AdHocTaskPrintDTO.generate(container: DIV, resourceManager: AidResourceManager) {
    container.div("task-card") {
        // The status completes a resource key, so a status of OPEN looks up
        // REQUISITION.TASK_STATUS.OPEN, and a null status becomes the text null in the key.
        field("REQUISITION.BASE_INFO.STATUS", resourceManager.getString("REQUISITION.TASK_STATUS.${this@generate.status}"), resourceManager)
        field("REQUISITION.TASKS.DESCRIPTION", this@generate.description, resourceManager)
    }
}
