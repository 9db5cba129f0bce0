/*
 * Renders the accessibility section into an HTML body as a localized header followed by the home
 * suitability text.
 */
@file:JvmName("AccessibilitySectionPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.sectionHeader
import kotlinx.html.BODY
import kotlinx.html.div
import kotlinx.html.span

fun AccessibilitySectionPrintDTO.generate(body: BODY, resourceManager: AidResourceManager) {
    // Null, empty or whitespace-only text skips the whole section, header included.
    if (this.homeSuitability.isNullOrBlank()) return

    body.sectionHeader("REQUISITION.HOME_ACCESSIBILITY.TITLE", resourceManager)
    body.div("section-content") {
        // The guard above means the value is non-null here.
        span("field-value") { +this@generate.homeSuitability!! }
    }
}
