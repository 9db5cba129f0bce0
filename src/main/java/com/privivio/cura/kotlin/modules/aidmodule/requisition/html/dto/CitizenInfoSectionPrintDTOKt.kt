/*
 * Renders the citizen section of a printed requisition into an HTML body: a localized header, then
 * a content block with the name, an inline row holding address and quarter, and the phone number.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.sectionHeader
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.toDisplayString
import kotlinx.html.BODY
import kotlinx.html.div

/**
 * Generates a CitizenInfoSection.
 */
fun CitizenInfoSectionPrintDTO.generate(body: BODY, resourceManager: AidResourceManager) {
    body.sectionHeader("REQUISITION.SUBJECT_INFO_TITLE_CITIZEN", resourceManager)
    body.div(classes = "section-content") {
        field("REQUISITION.SUBJECT_INFO.NAME", citizenOrLocationName, resourceManager)
        div(classes = "inline-fields") {
            // A missing address reaches field as null instead of display text.
            field("REQUISITION.SUBJECT_INFO.ADDRESS", citizenOrLocationAddress?.toDisplayString(), resourceManager)
            // Only a null quarter gets the localized no-quarter text; an empty string is printed
            // as given.
            if (quarter == null) {
                field(
                    "REQUISITION.SUBJECT_INFO.QUARTER", resourceManager.getString("REQUISITION.SUBJECT_INFO.NO_QUARTER"), resourceManager
                )
            } else field("REQUISITION.SUBJECT_INFO.QUARTER", quarter, resourceManager)
        }
        field("REQUISITION.SUBJECT_INFO.PHONE_NUMBER", citizenPhoneNumber, resourceManager)
    }
}
