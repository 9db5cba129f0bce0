/*
 * Shared building blocks for the requisition print page: display formatting for statuses,
 * addresses and timestamps, plus kotlinx.html helpers that write the page header, section headers,
 * labelled fields and yes/no rows. Each label is looked up by key through AidResourceManager, so
 * every HTML helper takes the manager along with the key. The JvmName annotation fixes the
 * Java-visible class name under which these top-level functions are exposed.
 */
@file:JvmName("RequisitionPrintMapperUtilsKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html

import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.libraries.extensions.toFullDateTimeDisplayString
import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.html.FlowContent
import kotlinx.html.div
import kotlinx.html.h1
import kotlinx.html.p
import kotlinx.html.span

/**
 * True only for FAILED and FAILED_IN_CAR; every other status counts as not failed.
 */
fun AidRequisitionTaskStatus.isFailed(): Boolean = listOf(
    AidRequisitionTaskStatus.FAILED,
    AidRequisitionTaskStatus.FAILED_IN_CAR,
).contains(this)

/**
 * Builds one output line per street line, then "postal city", then the country, so line ["Main St
 * 1"] with postal code "1234" and no city gives "Main St 1\n1234".
 */
fun CuraAddress.toDisplayString(): String {
    val lines = mutableListOf<String>()
    line?.forEach { lines.add(it) }

    val cityPart = listOfNotNull(postalCode, city).joinToString(" ")
    // When both postal code and city are null the joined part is empty and is skipped, so no blank
    // line appears.
    if (cityPart.isNotBlank()) {
        lines.add(cityPart)
    }

    country?.let { lines.add(it) }

    return lines.joinToString("\n")
}

fun CuraTimestamp.toDisplayString(): String {
    // Uses the JVM's current default zone, so the same instant can print differently on machines
    // with different zone settings.
    val localDateTime = this.instant.toLocalDateTime(TimeZone.currentSystemDefault())
    return localDateTime.toFullDateTimeDisplayString()
}

fun FlowContent.printHeader(labelKey: String, resourceManager: AidResourceManager) {
    h1(classes = "print-header") { +resourceManager.getString(labelKey) }
}

fun FlowContent.sectionHeader(labelKey: String, resourceManager: AidResourceManager) {
    p(classes = "section-header") { +resourceManager.getString(labelKey) }
}

fun FlowContent.field(labelKey: String, value: String?, resourceManager: AidResourceManager) {
    // A null or blank value drops the whole row, label included.
    if (!value.isNullOrBlank()) {
        div("field") {
            span("field-label") { +resourceManager.getString(labelKey) }
            span("field-value") { +value }
        }
    }
}

/**
 * Unlike field, this always writes a row, showing a translated yes or no.
 */
fun FlowContent.checkbox(labelKey: String, resourceManager: AidResourceManager, value: Boolean) {
    div("field") {
        span("field-label") { +resourceManager.getString(labelKey) }
        span("field-value") { +resourceManager.getString("REQUISITION.CHECKBOX.${value.toPropertiesValue()}") }
    }
}

/**
 * Produces the suffix of the key, giving REQUISITION.CHECKBOX.YES or REQUISITION.CHECKBOX.NO.
 */
private fun Boolean.toPropertiesValue(): String = if (this) "YES" else "NO"
