/*
 * Writes one delivery task as a task card inside the given container div. The aid kind's own
 * section comes first, if there is one. Next comes a row with the translated status and four flag
 * checkboxes. Last come free-text fields, each shown only when its flag is set.
 */
@file:JvmName("DeliveryTaskPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.checkbox
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import kotlinx.html.DIV
import kotlinx.html.div

fun DeliveryTaskPrintDTO.generate(
    container: DIV,
    resourceManager: AidResourceManager,
) =
    with(container) {
        div(classes = "task-card") {
            // The safe call skips the aid-kind section when aidKind is null, and the status row
            // and checkboxes are still written.
            aidKind?.generate(container, entitySequenceNumber, resourceManager)

            div("inline-fields aligned-end") {
                // The status label is found by appending the status value to the key prefix, so
                // each status needs a matching resource key.
                field("REQUISITION.BASE_INFO.STATUS", resourceManager.getString("REQUISITION.TASK_STATUS.$status"), resourceManager)
                checkbox("REQUISITION.TASKS.DELIVERY.ADJUSTMENT", resourceManager, requiresAdjustment)
                checkbox("REQUISITION.TASKS.DELIVERY.MARKING", resourceManager, taggingOnly)
                checkbox("REQUISITION.TASKS.DELIVERY.NEW_PURCHASE", resourceManager, requiresPurchase)
                checkbox("REQUISITION.TASKS.DELIVERY.OWNED_BY_ANOTHER_MUNICIPALITY", resourceManager, ownedByAnotherMunicipality)
            }

            if (requiresAdjustment) {
                field("REQUISITION.TASKS.DELIVERY.ADJUSTMENT_DESCRIPTION", adjustmentDescription, resourceManager)
            }
            if (ownedByAnotherMunicipality) {
                field("REQUISITION.TASKS.DELIVERY.MUNICIPALITY", municipalityName, resourceManager)
            }
        }
    }
