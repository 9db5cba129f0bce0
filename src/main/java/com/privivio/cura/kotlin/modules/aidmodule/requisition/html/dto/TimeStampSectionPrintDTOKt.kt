/*
 * Renders the section into an HTML body as two "timestamp" divs, created first and updated second,
 * each filled with a resource string given a display timestamp and a user description.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.toDisplayString
import kotlinx.html.BODY
import kotlinx.html.div

/**
 * A null timestamp throws; if only updatedTimestamp is null, the created div is already in body.
 */
fun TimeStampSectionPrintDTO.generate(
    body: BODY,
    resourceManager: AidResourceManager
) {
    // Nulls are dropped in name, role, organization order: name "A", organization "B", no role
    // gives "A, B".
    body.div("timestamp") {
        + resourceManager.getString(
            "REQUISITION.CREATED",
            createdTimestamp?.toDisplayString() ?: throw Exception(
                "Required value for field createdTimestamp of type: ${String::class.simpleName} not found."
            ),
            listOfNotNull(createdUserName, createdUserRole, createdUserOrganization)
                .joinToString(", ")
        )
    }
    // Mirrors the created div using the updated fields.
    body.div("timestamp") {
        + resourceManager.getString(
            "REQUISITION.UPDATED",
            updatedTimestamp?.toDisplayString() ?: throw Exception(
                "Required value for field updatedTimestamp of type: ${String::class.simpleName} not found."
            ),
            listOfNotNull(updatedUserName, updatedUserRole, updatedUserOrganization)
                .joinToString(", ")
        )
    }
}
