/*
 * Turns an aid kind's print data into a one-line label and renders it as a kotlinx.html paragraph,
 * with generate taking its text from toAidLabel.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import kotlinx.html.FlowContent
import kotlinx.html.p

fun AidKindPrintDTO.toAidLabel(entitySequenceNumber: String? = null): String {
    //"{hmiNr}-{sequenceNr}: {name}"
    return buildString {
        hmiNumber?.let { append(it) }
        entitySequenceNumber?.let {
            // Separators are added only after earlier text, so a null hmiNumber with sequence "3"
            // and name "Bed" yields "3: Bed".
            if (this.isNotEmpty()) append("-")
            append(it)
        }
        productName?.let {
            if (this.isNotEmpty()) append(": ")
            append(it)
        }
    }
}

fun AidKindPrintDTO.generate(
    flowContent: FlowContent,
    entitySequenceNumber: String?,
    resourceManager: AidResourceManager
) {
    // The paragraph gets the CSS class hmi-label.
    flowContent.p("hmi-label") {
        +toAidLabel(entitySequenceNumber)
    }
}
