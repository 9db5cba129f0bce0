/*
 * Renders a citizen's assessment-conditions overview as one HTML string with kotlinx.html.
 * generate writes a head holding the stylesheet text, then a body with a citizen header followed
 * by every overview area in order. Each area shows its area block when present, followed by one
 * condition-container div per non-null condition. Subclasses decide how an area and a condition
 * look through generateArea and generateCondition, building them from the protected helpers here.
 * Those helpers look up label text through the shared resourceManager. The type parameters tie the
 * area and condition DTOs to the value-set levels their codes come from.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.dataservice.coredataservice.resource.ResourceReader
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.extensions.toContent
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.display
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.FlowContent
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.p
import kotlinx.html.span
import kotlinx.html.style
import kotlinx.html.unsafe
import kotlinx.html.stream.appendHTML

abstract class AssessmentConditionsHTMLGenerator<
        V : ValueSetDeclaration,
        VL1 : ValueSetDeclaration,
        VL2 : ValueSetDeclaration,
        A : AssessmentConditionAreaDTO<VL1>,
        D : AssessmentConditionDTO<VL1, VL2>>(
    protected val resourceManager: AssessmentResourceManager
) {

    /**
     * An overview area whose area is null still gets its conditions rendered; entries whose
     * condition is null are skipped. An empty overviewAreas list gives a page with only the
     * citizen header.
     */
    fun generate(citizen: KMPCitizenDTO, overviewDTO: AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D>): String {
        val builder = StringBuilder()
        builder.appendHTML().html {
            head {
                // The CSS goes in through raw so its text is written as-is and not HTML-escaped.
                style { unsafe { raw(styles) } }
            }
            body {
                generateHeader(citizen)
                overviewDTO.overviewAreas.forEach { overviewArea ->
                    overviewArea.area?.let { area ->
                        generateArea(area)
                    }
                    overviewArea.overviewConditions.mapNotNull { it.condition }.forEach { condition ->
                        div(classes = "condition-container") {
                            generateCondition(condition)
                        }
                    }
                }
            }
        }
        return builder.toString()
    }

    protected fun BODY.generateHeader(citizen: KMPCitizenDTO) {
        div(classes = "citizen-header") {
            span {
                +citizen.toContent()
            }
        }
    }

    /**
     * Open so subclasses can show more. Here only clientUpdatedTimestamp is written, formatted
     * through resourceManager, and nothing is written when timestamps or that field is null.
     */
    protected open fun FlowContent.generateTimestamps(timestamps: ClientTimestampsDTO?) {
        if (timestamps == null) return
        timestamps.clientUpdatedTimestamp?.let {
            p(classes = "timestamp updated-timestamp") {
                +it.display(resourceManager)
            }
        }
    }

    /**
     * Declares its own VL1 and VL2 type parameters, which shadow the class ones, so it accepts any
     * AssessmentConditionDTO. It writes nothing when unfinished is null.
     */
    protected fun <VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration> DIV.generateUnfinished(condition: AssessmentConditionDTO<VL1, VL2>) {
        condition.unfinished?.let {
            span(classes = "unfinished") {
                +it.toContent(resourceManager)
            }
        }
    }

    /**
     * The label is always written, even when value is null, so a missing value leaves the label
     * alone in its paragraph.
     */
    protected fun DIV.generateField(labelKey: String, value: String?) {
        p(classes = "condition-field") {
            span(classes = "condition-field-label") {
                +resourceManager.getString(labelKey)
            }
            value?.let {
                span(classes = "condition-field-value") {
                    +it
                }
            }
        }
    }

    protected abstract fun BODY.generateArea(area: A)
    protected abstract fun DIV.generateCondition(condition: D)

    /**
     * A getter with no backing field, so the stylesheet is read again on every access, that is
     * once per generate call.
     */
    private val styles: String
        get() = ResourceReader().readFileAsString("styles/assessment_conditions_style.css", this::class)

    /**
     * Writes the display text of the area's code as its own paragraph.
     */
    protected fun DIV.generateAreaCode(area: AssessmentConditionAreaDTO<VL1>) {
        p(classes = "area-code") {
            +area.code.display
        }
    }

    protected fun DIV.generateConditionCode(condition: AssessmentConditionDTO<VL1, VL2>) {
        p(classes = "condition-code") {
            +condition.code.display
        }
    }

    /**
     * Works like generateField but uses the area-documentation classes, so area fields can be
     * styled apart from condition fields.
     */
    protected fun DIV.generateAreaField(labelKey: String, value: String?) {
        p(classes = "area-documentation") {
            span(classes = "area-documentation-lable") {
                +resourceManager.getString(labelKey)
            }
            value?.let {
                span(classes = "area-documentation-value") {
                    +it
                }
            }
        }
    }
}
