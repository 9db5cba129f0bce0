/*
 * Renders the tasks section of a requisition into an HTML body. It writes a translated section
 * header, then a section-content div holding one group per task type, each with a translated
 * header paragraph and then its tasks. Each task renders its own markup into that div. Groups
 * print as deliveries, pickups, repairs, service inspections, then ad hoc.
 */
@file:JvmName("TasksSectionPrintDTOKt")

package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.sectionHeader
import kotlinx.html.BODY
import kotlinx.html.div
import kotlinx.html.p

fun TasksSectionPrintDTO.generate(body: BODY, resourceManager: AidResourceManager) {
    // Appended before the div, so this header comes ahead of every task group.
    body.sectionHeader("REQUISITION.TASKS_TITLE", resourceManager)

    body.div(classes = "section-content") {
        // Empty task lists produce no header
        aidDeliveries?.takeIf { it.isNotEmpty() }?.let {
            p(classes = "task-type-header") {
                +resourceManager.getString("REQUISITION.TASKS.DELIVERY")
            }
            // Each task appends its own markup inside the section-content div, in list order.
            it.forEach {
                it.generate(this, resourceManager)
            }
        }

        // Pickups print before repairs, although the class declares repairs first.
        aidPickups?.takeIf { it.isNotEmpty() }?.let {
            p(classes = "task-type-header") {
                +resourceManager.getString("REQUISITION.TASKS.PICKUP")
            }
            it.forEach {
                it.generate(this, resourceManager)
            }
        }

        aidRepairs?.takeIf { it.isNotEmpty() }?.let {
            p(classes = "task-type-header") {
                +resourceManager.getString("REQUISITION.TASKS.REPAIR")
            }
            it.forEach {
                it.generate(this, resourceManager)
            }
        }

        aidServiceInspections?.takeIf { it.isNotEmpty() }?.let {
            p(classes = "task-type-header") {
                +resourceManager.getString("REQUISITION.TASKS.SERVICE_INSPECTION")
            }
            it.forEach {
                it.generate(this, resourceManager)
            }
        }

        // The ad hoc task is a single object, so its header appears whenever it is non-null; no
        // emptiness check applies.
        adHocTaskPrintDTO?.let {
            p(classes = "task-type-header") {
                +resourceManager.getString("REQUISITION.TASKS.AD_HOC")
            }
            it.generate(this, resourceManager)
        }
    }
}
