/*
 * Builds reports of how condition codes from several code systems relate to each other through
 * shared SnoMed CT codes. Each report is written as indented text, pipe-separated CSV and a
 * Graphviz DOT graph. Construction loads two concept maps and six value-set lookups. It then
 * resolves, for every condition in the condition-to-SnoMed map, the other conditions that the
 * reverse map reaches from its SnoMed codes. printReferences walks that resolved map, filtered to
 * one condition type or to all, and fetches display text and top-level parents from the lookups;
 * printAll runs it for each type and then for all.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.utils

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.conceptmap.ConditionToSnoMedCTConceptMap
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.conceptmap.SnoMedCTToConditionConceptMap
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2AndLevel3
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferenceElementDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType

import unnamed.SharedFileHandler

/**
 * Every service call happens while the instance is being built. After that, each printReferences
 * call only formats the cached map and writes files.
 */
internal class PrintUtil(
    private val valueSetService: ValueSetService,
    private val conceptMapService: ConceptMapService,
    private val sharedFileHandler: SharedFileHandler
) {

    /**
     * Filled only by loadData. Every read goes through an elvis that throws
     * PlatformServiceException when the holder is null.
     */
    private var conditionToSnoMedCTConceptMap: ConceptMapDTO? = null
    private var snoMedCTToConditionConceptMap: ConceptMapDTO? = null
    /**
     * Holds one lookup per condition type, chosen by getCode and getTopLevelCode. The two concept
     * maps above are read only by resolveReferences.
     */
    private var fsiiiiHealthConditionValueSet: ValueSetLookUp<FSIIIHealthConditionValueSet>? = null
    private var fsiiiiFunctioningConditionValueSet: ValueSetLookUp<FSIIIFunctioningConditionValueSet>? = null
    private var fsiiiiTrainingConditionValueSet: ValueSetLookUp<FSIIITrainingConditionValueSet>? = null
    private var fsiiiiPreventiveConditionValueSet: ValueSetLookUp<FSIIIPreventiveConditionValueSet>? = null
    private var ffbConditionValueSetLevel2AndLevel3: ValueSetLookUp<FFBConditionValueSetLevel2AndLevel3>? = null
    private var icsConditionValueSet: ValueSetLookUp<ICSConditionValueSet>? = null

    /**
     * Kotlin runs property initializers and init blocks from top to bottom. This empty default is
     * therefore set first and then replaced by loadData. If it were declared below init, it would
     * reset the loaded map to empty.
     */
    private var references: Map<ReferenceElementDTO, List<ReferenceElementDTO>> = mutableMapOf()

    init {
        loadData()
    }

    /**
     * Writes the report for one condition type, or for every type when type is null. Each source
     * condition becomes a text line, a DOT node and one CSV row per related condition.
     */
    internal fun printReferences(
        type: ReferencedConditionsType?
    ) {
        // Holds one line per source condition, followed by one tab-indented line per related
        // condition.
        val sb = StringBuilder()
        // Has twelve pipe-separated columns, so the last column can hold a comma-joined SnoMed
        // list without quoting.
        val csv = StringBuilder(
            "Source code|Source display|Source system|Source parent|" +
                    "Source parent display|Children|Target code|Target display|Target system|" +
                    "Target parent|Target parent display|SnoMed codes" + "\n"
        )
        // An undirected graph (edges use --) laid out with fdp. Nodes are record-shaped, so a
        // label containing '|' splits into separate fields.
        val dot = StringBuilder("graph { rankdir=\"LR\" splines=\"spline\" layout=\"fdp\" overlap=\"false\" labelloc=\"t\" \nnode [shape=\"record\"]\n")
        // A null type gives the label ALL_REFERENCED_CONDITION_TYPES, the same name the output
        // files use.
        val headline = type?.name ?: "ALL_REFERENCED_CONDITION_TYPES"
        // The legend lists five types whose colors match getColor. ICS nodes fall through to Gray
        // and have no legend row.
        dot.append(
            "graph [labelloc=\"t\" labeljust=\"l\" label=\n" +
                    "\t    <<TABLE BORDER=\"0\" CELLBORDER=\"2\" CELLSPACING=\"2\" CELLPADDING=\"10\">\n" +
                    "\t    <TR><TD BGCOLOR=\"LightGray\"><B>$headline</B></TD></TR>\n" +
                    "\t    <TR><TD><B>Legend</B></TD></TR>\n" +
                    "\t    <TR><TD COLOR=\"Blue\">FSIII_HEALTH_CONDITIONS</TD></TR>\n" +
                    "\t    <TR><TD COLOR=\"Green\">FSIII_FUNCTIONING_CONDITIONS</TD></TR>\n" +
                    "\t    <TR><TD COLOR=\"Red\">FSIII_TRAINING_CONDITIONS</TD></TR>\n" +
                    "\t    <TR><TD COLOR=\"Orange\">FSIII_PREVENTIVE_CONDITIONS</TD></TR>\n" +
                    "\t    <TR><TD COLOR=\"Purple\">FFB_CONDITIONS</TD></TR>\n" +
                    "\t    </TABLE>>]"
        ).append('\n')

        val target = mutableListOf<ReferenceDTO>()
        references
            .keys
            .sortedBy { it.type }

        // Iteration follows the insertion order of the LinkedHashMap built by resolveReferences,
        // so sources come grouped by type.
        references
            .filter { type == null || it.key.type == type }
            .forEach {
                // Looks the code up in the value set for the source's own type. The returned
                // system string picks the node color below.
                val sourcePrimary = getCode(it.key.code, it.key.type)
                // resolveReferences sets parentCode only for FFB conditions. Sources of other
                // types get a null parent, and the text shows "parent: null (code=null)".
                val sourceParent = if (it.key.parentCode != null) {
                    (it.key.parentCode
                        ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")).let { p ->
                        getTopLevelCode(
                            p, it.key.type
                        )
                    }
                } else {
                    null
                }

                // String templates render null values as the literal text "null".
                sb.append("${sourcePrimary.display} (code=${it.key.code}, system=${it.key.type}) - parent: ${sourceParent?.display} (code=${it.key.parentCode}) - child count: ${it.value.size}")
                    .append('\n')
                dot.append("\"${it.key.code}\" [label=\"${sourcePrimary.display}\", color=\"${sourcePrimary.system.getColor()}\"]")
                    .append('\n')

                // sortedBy is stable, so children of the same type keep their resolved order while
                // types are grouped.
                it.value.sortedBy { t -> t.type }.forEach { child ->
                    val target1 = getCode(child.code, child.type)
                    // Uses the same top-level lookup as the source parent, keyed by the child's
                    // own type.
                    val target1Parent =
                        if (child.parentCode != null) {
                            (child.parentCode
                                ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")).let { p ->
                                getTopLevelCode(
                                    p, child.type
                                )
                            }
                        } else {
                            null
                        }
                    val targetElement1 = ReferenceDTO(sourcePrimary, target1)
                    if (!target.contains(targetElement1)) {
                        target.add(targetElement1)
                    }

                    // Each row repeats the source columns. A source with 3 children yields 3 rows,
                    // all with Children=3. A source with no children gets no CSV row but still
                    // appears in the text and the graph.
                    csv.append(
                        "${it.key.code}|${sourcePrimary.display}|${it.key.type}|" +
                                "${it.key.parentCode}|${sourceParent?.display}|${it.value.size}|" +
                                "${child.code}|${target1.display}|${child.type}|" +
                                "${child.parentCode}|${target1Parent?.display}|" +
                                child.snoMedCodes.joinToString(",")
                    ).append('\n')

                    sb.append("\t${target1.display} (code=${child.code}, system=${child.type}) - parent: ${target1Parent?.display} (code=${child.parentCode}) - SnoMed codes: ${child.snoMedCodes.joinToString(",")}")
                        .append('\n')
                    // A child reached from several sources is declared once per edge under the
                    // same quoted id. Graphviz treats these as one node.
                    dot.append("\"${it.key.code}\" -- \"${child.code}\"").append('\n')
                    // The label "display|codes" becomes two record fields. Here the SnoMed codes
                    // use the collection's own string form, not the comma join used in the text
                    // and CSV.
                    dot.append("\"${child.code}\" [label=\"${target1.display}|${child.snoMedCodes}\", color=\"${target1.system.getColor()}\"]")
                        .append('\n')
                }
            }

        // Closes the graph block opened in the first DOT line.
        dot.append("}\n")

        // File names come from the type name, or ALL_REFERENCED_CONDITION_TYPES when type is null,
        // giving .txt, .csv and .dot files per call.
        sharedFileHandler.writeToFile("c:\\temp\\${type?.name ?: "ALL_REFERENCED_CONDITION_TYPES"}.txt", sb.toString())
        sharedFileHandler.writeToFile("c:\\temp\\${type?.name ?: "ALL_REFERENCED_CONDITION_TYPES"}.csv", csv.toString())
        sharedFileHandler.writeToFile(
            "c:\\temp\\${type?.name ?: "ALL_REFERENCED_CONDITION_TYPES"}.dot",
            dot.toString()
        )
    }

    /**
     * The order matters: the value-set lookups must be assigned before resolveReferences runs.
     * resolveReferences calls getTopLevelCode, which throws while the FFB lookup is still null.
     */
    private fun loadData() {
        conditionToSnoMedCTConceptMap =
            conceptMapService.getConceptMapByDeclaration(ConditionToSnoMedCTConceptMap())

        snoMedCTToConditionConceptMap =
            conceptMapService.getConceptMapByDeclaration(SnoMedCTToConditionConceptMap())

        fsiiiiHealthConditionValueSet =
            valueSetService.getValueSetLookUpByDeclaration(FSIIIHealthConditionValueSet())

        fsiiiiFunctioningConditionValueSet =
            valueSetService.getValueSetLookUpByDeclaration(FSIIIFunctioningConditionValueSet())

        fsiiiiTrainingConditionValueSet =
            valueSetService.getValueSetLookUpByDeclaration(FSIIITrainingConditionValueSet())

        fsiiiiPreventiveConditionValueSet =
            valueSetService.getValueSetLookUpByDeclaration(FSIIIPreventiveConditionValueSet())

        ffbConditionValueSetLevel2AndLevel3 =
            valueSetService.getValueSetLookUpByDeclaration(FFBConditionValueSetLevel2AndLevel3())

        icsConditionValueSet =
            valueSetService.getValueSetLookUpByDeclaration(ICSConditionValueSet())

        // Replaces the default empty map. This is the only place references is assigned.
        references = resolveReferences()
    }

    /**
     * Maps each condition to the other conditions that share at least one SnoMed code with it. For
     * each source, its SnoMed targets come from the forward map, and the conditions for each of
     * those codes come from the reverse map. The entries are sorted by type, and mutableMapOf
     * keeps insertion order, so callers see sources grouped by type.
     */
    private fun resolveReferences(): Map<ReferenceElementDTO, List<ReferenceElementDTO>> {
        val refs = mutableMapOf<ReferenceElementDTO, List<ReferenceElementDTO>>()
        (conditionToSnoMedCTConceptMap
            ?: throw PlatformServiceException("Required value of type: ${ConceptMapDTO::class.simpleName}")).elements.entries
            .sortedBy { ReferencedConditionsType.fromCodeSystem(it.key.codeSystem) }
            .forEach {
                val type = ReferencedConditionsType.fromCodeSystem(it.key.codeSystem)
                val source = ReferenceElementDTO(it.key.code, type)
                // Only FFB sources get a parent, taken as the code of the top-level entry in the
                // FFB lookup.
                if (type == ReferencedConditionsType.FFB_CONDITIONS) {
                    source.parentCode = getTopLevelCode(it.key.code, ReferencedConditionsType.FFB_CONDITIONS).code
                }

                // Collects the related conditions for this source, merged across all of its SnoMed
                // codes.
                val snoMedCtRecords = mutableListOf<ReferenceElementDTO>()
                it.value.forEach { snoMedCt ->
                    (snoMedCTToConditionConceptMap
                        ?: throw PlatformServiceException("Required value of type: ${ConceptMapDTO::class.simpleName}"))
                        .getTargetElementsBySourceCodeAndSystem(snoMedCt.code, snoMedCt.codeSystem)
                        .forEach { target ->
                            val targetType = ReferencedConditionsType.fromCodeSystem(target.codeSystem)
                            val element = ReferenceElementDTO(
                                target.code, targetType
                            )
                            // A new element starts with just the SnoMed code that led to it. Later
                            // hits on an equal element add their codes through the merge below.
                            element.snoMedCodes.add(snoMedCt.code)
                            if (targetType == ReferencedConditionsType.FFB_CONDITIONS) {
                                element.parentCode = getTopLevelCode(target.code, ReferencedConditionsType.FFB_CONDITIONS).code
                            }

                            // Leaves out the source itself, which the reverse map usually returns,
                            // as decided by ReferenceElementDTO's equals.
                            if (source != element) {
                                // Example: A maps to S1 and S2, S1 maps back to A and B, and S2
                                // maps back to B. If equality treats both B elements as the same,
                                // A ends with one B holding [S1, S2].
                                if (!snoMedCtRecords.contains(element)) {
                                    snoMedCtRecords.add(element)
                                } else {
                                    val idx = snoMedCtRecords.indexOf(element)
                                    if (!snoMedCtRecords[idx].snoMedCodes.contains(snoMedCt.code)) {
                                        snoMedCtRecords[idx].snoMedCodes.add(snoMedCt.code)
                                    }
                                }
                            }
                        }
                }
                // A later concept-map entry with an equal source replaces the earlier list instead
                // of merging into it.
                refs[source] = snoMedCtRecords
            }

        return refs
    }

    /**
     * Picks the value-set lookup matching the type and returns its code entry, which carries the
     * display text and system. The when has one branch for each of the six types and no else.
     */
    private fun getCode(code: String, type: ReferencedConditionsType): CodeDTO<*> {
        return when (type) {
            ReferencedConditionsType.FSIII_HEALTH_CONDITIONS -> {
                (fsiiiiHealthConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getCode(code)
            }
            ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS -> {
                (fsiiiiFunctioningConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getCode(code)
            }
            ReferencedConditionsType.FSIII_TRAINING_CONDITIONS -> {
                (fsiiiiTrainingConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getCode(code)
            }
            ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS -> {
                (fsiiiiPreventiveConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getCode(code)
            }
            ReferencedConditionsType.FFB_CONDITIONS -> {
                (ffbConditionValueSetLevel2AndLevel3
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getCode(code)
            }
            ReferencedConditionsType.ICS_CONDITIONS -> {
                (icsConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getCode(code)
            }
        }
    }

    /**
     * Same dispatch as getCode, but asks the lookup for the top-level code above the given one.
     */
    private fun getTopLevelCode(code: String, type: ReferencedConditionsType): CodeDTO<*> {
        return when (type) {
            ReferencedConditionsType.FSIII_HEALTH_CONDITIONS -> {
                (fsiiiiHealthConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getTopLevelCode(code)
            }
            ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS -> {
                (fsiiiiFunctioningConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getTopLevelCode(code)
            }
            ReferencedConditionsType.FSIII_TRAINING_CONDITIONS -> {
                (fsiiiiTrainingConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getTopLevelCode(code)
            }
            ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS -> {
                (fsiiiiPreventiveConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getTopLevelCode(code)
            }
            ReferencedConditionsType.FFB_CONDITIONS -> {
                (ffbConditionValueSetLevel2AndLevel3
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getTopLevelCode(code)
            }
            ReferencedConditionsType.ICS_CONDITIONS -> {
                (icsConditionValueSet
                    ?: throw PlatformServiceException("Required value of type: ${ValueSetLookUp::class.simpleName}")).getTopLevelCode(code)
            }
        }
    }

    /**
     * Maps a code-system string to a DOT color. ICS and any unmatched system get "Gray".
     */
    private fun String.getColor(): String {
        return when {
            this == ReferencedConditionsType.FSIII_HEALTH_CONDITIONS.codeSystem -> "blue"
            this == ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS.codeSystem -> "green"
            this == ReferencedConditionsType.FSIII_TRAINING_CONDITIONS.codeSystem -> "red"
            this == ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS.codeSystem -> "orange"
            this == ReferencedConditionsType.FFB_CONDITIONS.codeSystem -> "purple"
            else -> "Gray"
        }
    }


    companion object {
        /**
         * Builds one instance, so the services are called once. It then writes six single-type
         * reports and one combined report, three files each.
         */
        fun printAll(
            valueSetService: ValueSetService,
            conceptMapService: ConceptMapService,
            sharedFileHandler: SharedFileHandler
        ) {
            PrintUtil(valueSetService, conceptMapService, sharedFileHandler).apply {
                printReferences(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS)
                printReferences(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS)
                printReferences(ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS)
                printReferences(ReferencedConditionsType.FSIII_TRAINING_CONDITIONS)
                printReferences(ReferencedConditionsType.FFB_CONDITIONS)
                printReferences(ReferencedConditionsType.ICS_CONDITIONS)
                // A null type skips the filter and produces the combined report.
                printReferences(null)
            }
        }
    }
}
