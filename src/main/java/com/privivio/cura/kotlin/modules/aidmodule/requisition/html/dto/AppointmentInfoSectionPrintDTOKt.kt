/*
 * Renders the appointment section into an HTML body: a header, the delivery option, then either
 * the planned date with an optional time band or a date-option label. All text comes from
 * resourceManager keys built from the DTO's codes.
 */
@file:JvmName("AppointmentInfoSectionPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.field
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.sectionHeader

import kotlinx.html.BODY
import kotlinx.html.div

fun AppointmentInfoSectionPrintDTO.generate(body: BODY, resourceManager: AidResourceManager) {
    body.sectionHeader("REQUISITION.APPOINTMENT_INFO.INFO_TITLE", resourceManager)
    body.div("section-content") {
        field(
            "REQUISITION.APPOINTMENT_INFO.DELIVERY_OPTION",
            resourceManager.getString("REQUISITION.APPOINTMENT_INFO.DELIVERY_OPTION.${deliveryOption}"),
            resourceManager
        )
        div("inline-fields") {
            // A null option or CHOOSE_A_DATE means a specific date was chosen; a missing date
            // reaches field as null.
            if (deliveryDateOption == null || deliveryDateOption == "CHOOSE_A_DATE") {
                field(
                    "REQUISITION.APPOINTMENT_INFO.DATE",
                    plannedDeliveryDate?.toFullDateDisplayString(),
                    resourceManager
                )
                // Uppercasing forms the key suffix, e.g. code am gives TIME_BAND.AM; with no band
                // or no code, the field is skipped.
                val band = plannedDeliveryBand?.code?.uppercase()
                if (band != null) {
                    field(
                        "REQUISITION.APPOINTMENT_INFO.TIME_BAND",
                        resourceManager.getString("REQUISITION.APPOINTMENT_INFO.TIME_BAND.${band}"),
                        resourceManager
                    )
                }
            } else {
                // Other options print their own label instead of a date, and the band is ignored.
                field(
                    "REQUISITION.APPOINTMENT_INFO.DATE",
                    resourceManager.getString("REQUISITION.APPOINTMENT_INFO.DELIVERY_DATE_OPTION.${deliveryDateOption}"),
                    resourceManager
                )
            }
        }
    }
}
