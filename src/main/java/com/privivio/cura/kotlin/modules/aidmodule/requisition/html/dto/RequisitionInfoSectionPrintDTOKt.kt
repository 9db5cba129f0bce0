/*
 * Writes the requisition's basic-information section into the print body: a localized header, then
 * a content block with a row for the status and two checkboxes, then the remarks field.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.checkbox
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.sectionHeader
import kotlinx.html.BODY
import kotlinx.html.div

fun RequisitionInfoSectionPrintDTO.generate(
    body: BODY,
    resourceManager: AidResourceManager,
) {
    body.sectionHeader("REQUISITION.BASE_INFO_TITLE", resourceManager)

    body.div(classes = "section-content") {
        div(classes = "inline-fields aligned-end") {
            field(
                "REQUISITION.BASE_INFO.STATUS",
                resourceManager.getString("REQUISITION.STATUS.${this@generate.status}".uppercase()),
                resourceManager
            )
            checkbox("REQUISITION.BASE_INFO.ACUTE", resourceManager, this@generate.acute)
            // receiptSend is nullable, so comparing it with true ticks the box only for true and
            // leaves it clear for null or false.
            checkbox("REQUISITION.BASE_INFO.SHOULD_SEND_RECEIPT", resourceManager, this@generate.receiptSend == true)
        }

        field(
            "REQUISITION.BASE_INFO.NOTE",
            this@generate.remarks,
            resourceManager
        )
    }
}
