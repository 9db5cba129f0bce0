package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.utils

import com.privivio.cura.kotlin.cura.model.FFBTheme
import com.privivio.cura.kotlin.cura.model.IAssessmentCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.IConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapElementDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil.Companion.getCodingFirstRep
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.conceptmap.ConditionToSnoMedCTConceptMap
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.conceptmap.SnoMedCTToConditionConceptMap
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2AndLevel3
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferenceElementDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType

/**
 * Utility to build [ReferenceElementDTO]'s from [ConceptMapElementDTO]
 * @param valueSetService As ValueSetService to interact with Value Set Service.
 * @param conceptMapService As ConceptMapService to interact with Concept Map Service.
 */
internal class ConditionSnoMedUtil(private val valueSetService: IValueSetService,
                                   private val conceptMapService: IConceptMapService) {

    /**
     * The maps and the value set are fetched at most once per instance, on first use. A null
     * result is kept too, and every later use throws PlatformServiceException.
     */
    private val conditionToSnoMedCTConceptMap: ConceptMapDTO? by lazy {
        conceptMapService.getConceptMapById(ConditionToSnoMedCTConceptMap().id)
    }

    private val snoMedCTToConditionConceptMap: ConceptMapDTO? by lazy {
        conceptMapService.getConceptMapById(SnoMedCTToConditionConceptMap().id)
    }

    private val ffbConditionValueSetLevel2AndLevel3: ValueSetLookUp<FFBConditionValueSetLevel2AndLevel3>? by lazy {
        valueSetService.getValueSetLookUpByDeclaration(FFBConditionValueSetLevel2AndLevel3())
    }

    /**
     * This method maps the concept maps and returns the map containing [ReferenceElementDTO]
     * @param type to filter the references of certain type
     * @param codes which is the concept codes to filter the reference from concept map
     * @return [Map] of [ReferenceElementDTO] to [List] of [ReferenceElementDTO]
     */
    @Throws(PlatformServiceException::class)
    fun getReferencedElementsMap(type: ReferencedConditionsType,
                                 codes: List<String> = emptyList()): Map<ReferenceElementDTO, List<ReferenceElementDTO>> {
        // A LinkedHashMap keeps the keys in concept map element order after filtering.
        val map: LinkedHashMap<ReferenceElementDTO, List<ReferenceElementDTO>> = linkedMapOf()

        (conditionToSnoMedCTConceptMap
            ?: throw PlatformServiceException("Required value of type: ${ConceptMapDTO::class.simpleName}"))
            .elements
            .filter { it.key.codeSystem == type.codeSystem }
            .filter { codes.isEmpty() || codes.contains(it.key.code) }
            .forEach {
                // Only FFB keys get a parentCode. It is needed below to filter siblings and later
                // to group by parent.
                val referenceDTO = ReferenceElementDTO(code = it.key.code, type = type).also { dto ->
                    if (dto.type == ReferencedConditionsType.FFB_CONDITIONS) {
                        dto.parentCode = getParentFFBCode(it.key.code)
                    }
                }

                val referencesDTO: MutableList<ReferenceElementDTO> = mutableListOf()
                // Each SNOMED CT code the key maps to is mapped back through the reverse concept
                // map. This yields conditions that share a SNOMED CT code with the key, excluding
                // the key itself.
                it.value.onEach { element ->
                    (snoMedCTToConditionConceptMap
                        ?: throw PlatformServiceException("Required value of type: ${ConceptMapDTO::class.simpleName}"))
                        .getTargetElementsBySourceCodeAndSystem(element.code, element.codeSystem)
                        .filterNot { target -> target.code == it.key.code }
                        .map { target ->
                            // Remove FFBs of same parent
                            ReferenceElementDTO(target.code, ReferencedConditionsType.fromCodeSystem(target.codeSystem))
                                .let { dto ->
                                    if (dto.type == ReferencedConditionsType.FFB_CONDITIONS) {
                                        dto.parentCode = getParentFFBCode(target.code)
                                        // FFB targets that share the key's top-level parent are
                                        // dropped, so a condition never references its own
                                        // siblings. For a non-FFB key, referenceDTO.parentCode
                                        // stays null, and the non-null parent from
                                        // getParentFFBCode never matches it.
                                        if (dto.parentCode == referenceDTO.parentCode) {
                                            return@let null
                                        }
                                    }
                                    dto
                                }
                        }
                        .filterNotNull()
                        .also {
                            referencesDTO.addAll(it)
                        }
                }

                // Several SNOMED CT codes of one key can map back to the same condition, so
                // duplicates are collapsed by code and the first occurrence wins.
                map[referenceDTO] = referencesDTO.distinctBy { ref -> ref.code }
            }

        return map
    }

    /**
     * This methods maps the type of conditions and return the list of codes
     * @param type as [ReferencedConditionsType] to filter the codes by this specific type
     * @param references provides the input conditions to be filtered
     * @return [List] of [String] of codes
     */
    @Throws(PlatformServiceException::class)
    fun getConditionCodesByType(type: ReferencedConditionsType,
                                references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>): List<String> {
        return if (type == ReferencedConditionsType.FFB_CONDITIONS) {
            // For FFB, the parent codes are returned, one per parent, rather than the child codes.
            // Two children of one parent give a single entry.
            references.flatMap { it.value }
                .filter { it.type == type }
                .distinctBy { it.parentCode }
                .map {
                    it.parentCode
                        ?: throw PlatformServiceException("Required value for field: parentCode of type: ${String::class.simpleName} not found for resource: null")
                }
        } else {
            references.flatMap { it.value }
                .filter { it.type == type }
                .distinctBy { it.code }
                .map { it.code }
        }
    }

    /**
     * This method updates the Active Condition key to true [ReferenceElementDTO]
     * @param type as [ReferencedConditionsType]
     * @param references as [Map] of [ReferenceElementDTO] to [List] of [ReferenceElementDTO] to be updated
     * @param activeConditions provides the [List] of active conditions
     */
    @Throws(PlatformServiceException::class)
    fun updateReferencesWithActiveConditions(type: ReferencedConditionsType,
                                             references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>,
                                             activeConditions: List<IAssessmentCondition>) {
        // For FFB, the keys are top-level theme codes mapped to their active sub-theme codes.
        // Other types only use key presence, so their values are empty lists.
        val activeConditionsMap = if (type == ReferencedConditionsType.FFB_CONDITIONS) {
            extractActiveConditionsWithSubThemesMap(activeConditions.filterIsInstance<FFBTheme>())
        } else {
            // With associate, the last condition with a duplicate code wins. That is harmless here
            // because only the keys are read.
            activeConditions.associate {
                val code = getCodingFirstRep(it.code).code
                    ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
                code to emptyList<String>()
            }
        }
        references.forEach { (element, value) ->
            value.forEach { ref ->
                if (ref.type == ReferencedConditionsType.FFB_CONDITIONS) {
                    if (activeConditionsMap.containsKey(ref.parentCode)) {
                        // A null or empty sub-theme list means the whole theme is active, so any
                        // child of that parent counts. Otherwise only listed sub-theme codes
                        // count.
                        if (activeConditionsMap[ref.parentCode].isNullOrEmpty() || activeConditionsMap[ref.parentCode]!!.contains(ref.code)) {
                            // The flag is only ever set to true here, never reset, so a value
                            // already true on entry stays true.
                            element.hasActiveConditions = true
                        }
                    }
                } else {
                    if (activeConditionsMap.containsKey(ref.code)) {
                        element.hasActiveConditions = true
                    }
                }
            }
        }
    }

    /**
     * This method returns the Child Condition codes for provided parent code
     * @param code which is the parent code
     * @return [List] of [String] codes
     */
    @Throws(PlatformServiceException::class)
    fun getChildFFBCodes(code: String): List<String> {
        val valueSetLookUp = ffbConditionValueSetLevel2AndLevel3
            ?: throw PlatformServiceException("Required value for field: ffbConditionValueSetLevel2AndLevel3 of type: ${ValueSetLookUp::class.simpleName} not found for resource: null")
        val valueSetCode = valueSetLookUp.getValueSetCode(code)
            ?: throw PlatformServiceException("Required value for field: code of type: ${ValueSetCodeDTO::class.simpleName} not found for resource: null")
        // A found code with null children throws, while an empty children list returns an empty
        // list.
        return valueSetCode.children
            ?.map { it.code.code }
            ?: throw PlatformServiceException("Required value for field: children of type: ${List::class.simpleName} not found for resource: null")
    }

    /**
     * This method returns the sub theme conditions by active conditions
     * @param conditions which is the [List] of [FFBTheme] that is active
     * @return [Map] of [String] as code to [List] of [String] codes
     */
    @Throws(PlatformServiceException::class)
    private fun extractActiveConditionsWithSubThemesMap(conditions: List<FFBTheme>?): Map<String, List<String>?> {
        // Null or empty input gives an empty map, so no FFB reference can be marked active.
        if (conditions.isNullOrEmpty()) {
            return mapOf()
        }
        return conditions.associate {
            val code = getCodingFirstRep(it.code).code
                ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
            // A theme without sub-themes maps to null. updateReferencesWithActiveConditions treats
            // null as the whole theme being active.
            code to it.subTheme?.map {
                getCodingFirstRep(it.code).code
                    ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
            }
        }
    }

    /**
     * This method returns the parent code for related child code
     * @param code which is the child code
     * @return [String] of parent code
     */
    @Throws(PlatformServiceException::class)
    private fun getParentFFBCode(code: String): String? {
        if (ffbConditionValueSetLevel2AndLevel3 == null) {
            throw PlatformServiceException("Required value for field: ffbConditionValueSetLevel2AndLevel3 of type: ${ValueSetLookUp::class.simpleName} not found for resource: null")
        }
        // The lookup is read through the lazy property a second time, so the non-null check above
        // carries over only because a lazy value is computed once and then kept. A code with no
        // top-level entry throws rather than yielding null, so callers never see a null parent
        // from this method.
        return ffbConditionValueSetLevel2AndLevel3!!.getTopLevelCode(code)?.code
            ?: throw PlatformServiceException("Required value for field: $code of type: ${CodeDTO::class.simpleName} not found for resource: null")
    }

}
