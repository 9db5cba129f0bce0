/*
 * Renders a pickup task into a task-card div of the printed requisition: the aid kind first, then
 * a status field with an exchange checkbox side by side, then the replacement aid label when one
 * exists, and extra information last.
 */
@file:JvmName("PickupTaskPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.checkbox
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field

import kotlinx.html.DIV
import kotlinx.html.div

fun PickupTaskPrintDTO.generate(container: DIV, resourceManager: AidResourceManager) {
    container.div(classes = "task-card") {
        // The aid kind is written through the outer container, which shares this card's tag consumer
        this@generate.aidKind?.generate(container, null, resourceManager)

        div(classes = "inline-fields aligned-end") {
            field(
                "REQUISITION.BASE_INFO.STATUS",
                resourceManager.getString("REQUISITION.TASK_STATUS.${this@generate.status}"),
                resourceManager
            )
            checkbox("REQUISITION.TASKS.PICKUP.EXCHANGE", resourceManager, this@generate.requiresExchange)
        }

        // The replacement field is left out entirely when no replacement aid is set.
        if(this@generate.replacementAid != null)
            field("REQUISITION.TASKS.PICKUP.EXCHANGE_INCLUDED", this@generate.replacementAid?.toAidLabel(), resourceManager)

        field("REQUISITION.TASKS.PICKUP.MORE_INFORMATION", this@generate.extraInformation, resourceManager)
    }
}
