/*
 * Appends one inline-fields row to the page body holding the requester's name and phone number,
 * each labelled through a contact-info resource key resolved by resourceManager.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import kotlinx.html.BODY
import kotlinx.html.div

internal fun RequesterPrintDTO.generate(
    body: BODY,
    resourceManager: AidResourceManager,
) = body.div("inline-fields") {
    field("REQUISITION.CONTACT_INFO.REQUESTER", name, resourceManager)
    field("REQUISITION.CONTACT_INFO.PHONE_NUMBER", phoneNumber, resourceManager)
}
