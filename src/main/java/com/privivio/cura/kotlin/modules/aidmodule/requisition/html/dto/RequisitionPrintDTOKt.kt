/*
 * Renders a whole requisition printout. It writes a print header, then hands each section to its
 * own generate extension, and all sections append to the same body.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.printHeader
import kotlinx.html.BODY

fun RequisitionPrintDTO.generate(
    body: BODY,
    resourceManager: AidResourceManager,
) {
    body.printHeader("REQUISITION.PRINT_TITLE", resourceManager)

    // Call order is output order, so the sections appear on the page in exactly this sequence.
    requisitionInfo.generate(body, resourceManager)
    citizenInfo.generate(body, resourceManager)
    accessibility.generate(body, resourceManager)
    appointmentInfo.generate(body, resourceManager)
    contactInfo.generate(body, resourceManager)
    requesterInfo.generate(body, resourceManager)
    tasks.generate(body, resourceManager)
    timestamp.generate(body, resourceManager)
}
