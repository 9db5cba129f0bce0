/*
 * Writes the contact-info block of a requisition printout into an HTML body. It adds a translated
 * section header, then a content div with the call-before-delivery checkbox and an inline row
 * holding the contact person and phone fields. Every label is a resource key that the supplied
 * resource manager resolves.
 */
@file:JvmName("ContactInfoSectionPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.checkbox
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.sectionHeader
import kotlinx.html.BODY
import kotlinx.html.div

fun ContactInfoSectionPrintDTO.generate(
    body: BODY,
    resourceManager: AidResourceManager,
) =
    with(body) {
        sectionHeader("REQUISITION.CONTACT_INFO.TITLE", resourceManager)
        div("section-content") {
            // callBeforeArrival is nullable, so comparing it with true gives an unchecked box for
            // both null and false.
            checkbox(
                labelKey = "REQUISITION.CONTACT_INFO.SHOULD_CONTACT_BEFORE_DELIVERY",
                resourceManager = resourceManager,
                value = callBeforeArrival == true,
            )
            div("inline-fields") {
                field(
                    labelKey = "REQUISITION.CONTACT_INFO.CONTACT_PERSON",
                    value = recipientName,
                    resourceManager = resourceManager,
                )
                field(
                    labelKey = "REQUISITION.CONTACT_INFO.PHONE_NUMBER",
                    value = recipientPhoneNumber,
                    resourceManager = resourceManager,
                )
            }
        }
    }
