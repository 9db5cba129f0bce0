/*
 * Works out which of a citizen's active assessment conditions are referenced by a condition type
 * or a single condition code. ConditionSnoMedUtil builds a map from reference elements to the
 * elements they point at. getRelevantReferenceConditionTypes removes the types that feature
 * configuration or permissions switch off. findReferencedActiveConditions then searches the entity
 * service once for each remaining type. hasReferencedConditions marks the map and returns the
 * codes that have active conditions. getReferencedConditions adds timestamps, follow-ups and
 * unfinished documentation and groups the result by functional area. Codes are checked against the
 * value set of their type throughout, and each public call builds its own ConditionSnoMedUtil, so
 * no state is kept between calls.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FFBTheme
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningCondition
import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveCondition
import com.privivio.cura.kotlin.cura.model.FSIIITrainingCondition
import com.privivio.cura.kotlin.cura.model.IAssessmentCondition
import com.privivio.cura.kotlin.cura.model.ICSCondition
import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.IConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2AndLevel3
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.configuration.ClinicalImpressionConfiguration
import com.privivio.cura.kotlin.modules.assessmentmodule.configuration.CuraSocialAssessmentConfiguration
import com.privivio.cura.kotlin.modules.assessmentmodule.permission.IAssessmentPermissionService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferenceElementDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFunctionalAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.mapper.ReferencedConditionsDTOMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.utils.ConditionSnoMedUtil
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import kotlin.reflect.KClass

/**
 * Holds only injected services and no mutable fields, so every call recomputes its result from the
 * entity store, the value sets and the current configuration.
 */
class ReferencedConditionsService(
    private val curaEntityService: ICuraEntityService,
    private val valueSetService: IValueSetService,
    private val conceptMapService: IConceptMapService,
    private val timestampService: ITimestampServiceAPI,
    private val unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
    private val followUpService: IFollowUpServiceAPI,
    private val featureConfigurationService: IFeatureConfigurationService,
    private val assessmentResourceManager: AssessmentResourceManager,
    private val assessmentPermissionService: IAssessmentPermissionService
) : IReferencedConditionsServiceAPI {

    override fun isFeatureEnabled(): Boolean
        {
            // Reads the clinical impression configuration item, passing a new
            // ClinicalImpressionConfiguration as the second argument; the same item is read again
            // in getRelevantReferenceConditionTypes for the per-type switches.
            val configuration: ClinicalImpressionConfiguration =
                featureConfigurationService.getFeatureConfigurationItem(
                    "clinicalimpressionconfiguration",
                    ClinicalImpressionConfiguration()
                )
            return configuration.isReferencedConditionsEnabled
        }

    /**
     * Returns the codes of reference keys that turn out to have at least one active referenced
     * condition for the citizen. Only the FFB type gets seed codes taken from the citizen's own
     * themes; every other type passes an empty seed list to getReferencedElementsMap.
     */
    override fun hasReferencedConditions(citizenId: Id, conditionType: ReferencedConditionsType): List<String> {
        val conditionSnoMedUtil = ConditionSnoMedUtil(valueSetService, conceptMapService)
        val referencedElements = conditionSnoMedUtil.getReferencedElementsMap(conditionType,
            if (conditionType == ReferencedConditionsType.FFB_CONDITIONS) {
                // Passing null makes getFFBConditionCodes consider every level 2 and level 3 code
                // of the FFB value set rather than a single code.
                this.getFFBConditionCodes(conditionSnoMedUtil, citizenId, null)
            } else {
                emptyList()
            })

        // Only the types left after the configuration and permission checks are searched, so a
        // switched-off type can never contribute an active code.
        val activeConditions = this.findReferencedActiveConditions(conditionSnoMedUtil, citizenId,
            this.getRelevantReferenceConditionTypes(referencedElements), referencedElements)

        // This must run before extractActiveConditionCodes, because the extraction keeps only keys
        // whose hasActiveConditions is set, and this step hands each type's found conditions to
        // the util together with the same map.
        this.updateReferencesWithActiveConditionsMarking(conditionSnoMedUtil, referencedElements, activeConditions)

        return extractActiveConditionCodes(conditionType, referencedElements)
    }

    /**
     * Builds the dialog model for one condition code: a title, the resolved code and, for each
     * type that has active referenced conditions, a functional area with the mapped conditions.
     */
    override fun getReferencedConditions(
        citizenId: Id,
        conditionType: ReferencedConditionsType,
        conditionCode: String
    ): ReferencedConditionsDTO {
        val conditionSnoMedUtil = ConditionSnoMedUtil(this.valueSetService, conceptMapService)
        val code = this.getCodeDTO(conditionType, conditionCode)
        // The title takes the form "<dialog title> - <code display> (<functional area name>)", and
        // the area name comes from the requested type, not from the referenced types.
        val dialogTitle = "${
            assessmentResourceManager.getString("referenced_conditions_dialog_title")
        } - ${code.display} (${this.getFunctionalAreaName(conditionType)})"
        val referencedElements = conditionSnoMedUtil.getReferencedElementsMap(conditionType,
            if (conditionType == ReferencedConditionsType.FFB_CONDITIONS) {
                this.getFFBConditionCodes(conditionSnoMedUtil, citizenId, conditionCode)
            } else {
                // For non-FFB types, the requested code itself is the only seed for the reference
                // map.
                listOf(conditionCode)
            })

        val activeConditions = this.findReferencedActiveConditions(conditionSnoMedUtil, citizenId,
            this.getRelevantReferenceConditionTypes(referencedElements), referencedElements)

        // Conditions of all types are merged into one list, so each of the three lookups below is
        // done once for the whole dialog rather than once per type.
        val conditions: List<IAssessmentCondition> = activeConditions.values.flatten()

        // Returning early skips the timestamp, follow-up and unfinished-documentation calls when
        // nothing is active, and gives an empty area list.
        if (conditions.isEmpty()) {
            return ReferencedConditionsDTO(citizenId, code, dialogTitle, emptyList())
        }
        val clientTimestamps = timestampService.getClientTimestamps(conditions)
        val followUps: List<FollowUpDTO> = followUpService.getFollowUps(this.getFollowUpRequests(conditions))
        // Only conditions that carry an Unfinished value are passed on. The result is keyed by
        // Unfinished, and the mapper looks up each condition's entry in it.
        val unfinishedDocumentations = unfinishedDocumentationService.getUnfinishedDocumentation(
            conditions.filter { it.unfinished != null }.map {
                it.unfinished ?: throw PlatformServiceException("Required value of type: ${Unfinished::class.simpleName}")
            })
        val referencedConditions = ReferencedConditionsDTOMapper.mapToReferencedConditionsDTO(
            citizenId,
            code,
            dialogTitle
        )
        // Follow-ups are keyed by their id for the mapper. A follow-up without an id raises
        // PlatformServiceException, and if two follow-ups share an id, associateBy keeps the last
        // one.
        referencedConditions.functionalAreas = this.collectFunctionalAreaDTOs(
            activeConditions, valueSetService,
            clientTimestamps,
            followUps.associateBy { dto ->
                dto.id ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )
            },
            unfinishedDocumentations
        )
        return referencedConditions
    }

    /**
     * Resolves the FFB codes to look up: the sub-theme codes of the citizen's themes where they
     * exist, or the child codes from the util otherwise. For example, with code A and a stored
     * theme A that has sub-themes A1 and A2, the result is [A1, A2]. If theme A has no sub-themes,
     * or no theme A exists at all, the result is getChildFFBCodes(A).
     */
    internal fun getFFBConditionCodes(
        conditionSnoMedUtil: ConditionSnoMedUtil,
        citizenId: Id,
        conditionCode: String?
    ): List<String> {
        val validCodes = mutableListOf<String>()
        if (conditionCode.isNullOrEmpty()) {
            // A null or empty code widens the search to every level 2 and level 3 code in the FFB
            // value set.
            val valueSet = valueSetService.getValueSetByDeclaration(FFBConditionValueSetLevel2AndLevel3())
            validCodes.addAll(valueSet.codes.map { code -> code.code.code })
        } else {
            validCodes.add(conditionCode)
        }
        // isClosable is false, so themes are found whether or not they have an abatement date.
        val ffbThemes = this.findActiveConditionsByCitizenIdAndConditionCodes(
            citizenId,
            validCodes,
            FFBTheme::class,
            false
        )
        // With no themes and no specific code there is nothing to expand, so the result is empty.
        // With a specific code, its child codes are still returned.
        if (ffbThemes.isEmpty()) {
            return if (conditionCode.isNullOrEmpty()) {
                emptyList()
            } else {
                conditionSnoMedUtil.getChildFFBCodes(conditionCode)
            }
        }
        // Themes are keyed by the code of their first coding. A missing code throws, and a second
        // theme with the same code replaces the first in the map.
        val themeMap = ffbThemes.associateBy { ffbTheme ->
            CodingUtil.getCodingFirstRep(ffbTheme.code).code ?: throw PlatformServiceException(
                "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
            )
        }
        val result = mutableListOf<String>()
        // This loop covers every valid code, including codes the citizen has no theme for; those
        // fall back to their child codes, the same as themes with no sub-themes.
        validCodes.forEach { code ->
            val subThemes = themeMap[code]?.subTheme
            if (subThemes.isNullOrEmpty()) {
                result.addAll(conditionSnoMedUtil.getChildFFBCodes(code))
            } else {
                result.addAll(subThemes.map { theme ->
                    CodingUtil.getCodingFirstRep(theme.code).code ?: throw PlatformServiceException(
                        "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
                    )
                })
            }
        }
        return result
    }

    /**
     * Collects the distinct types that appear among the referenced elements (the map values, not
     * the keys) and removes the ones this user or installation may not see. For example, with
     * [FSIII_HEALTH, FFB, ICS], simplification off, no FFB permission and ICS permission present,
     * the result is [ICS].
     */
    internal fun getRelevantReferenceConditionTypes(references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>):
            List<ReferencedConditionsType> {
        val activeConditionTypes = references.entries.map { entry ->
            entry.value.map { ref -> ref.type }
        }.flatten().distinct()
        val activeConditionTypeList = activeConditionTypes.toMutableList()
        val config: ClinicalImpressionConfiguration = featureConfigurationService.getFeatureConfigurationItem(
            "clinicalimpressionconfiguration",
            ClinicalImpressionConfiguration()
        )
        // The health and functioning types both depend on the same isFSIIISimplificationLive
        // switch.
        if (activeConditionTypeList.contains(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS)
            && !config.isFSIIISimplificationLive
        ) {
            activeConditionTypeList.remove(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS)
        }
        if (activeConditionTypeList.contains(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS)
            && !config.isFSIIISimplificationLive
        ) {
            activeConditionTypeList.remove(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS)
        }
        if (activeConditionTypeList.contains(ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS)
            && !config.isFSIIIPreventiveAssessmentEnabled
        ) {
            activeConditionTypeList.remove(ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS)
        }
        if (activeConditionTypeList.contains(ReferencedConditionsType.FSIII_TRAINING_CONDITIONS)
            && !config.isFSIIITrainingAssessmentEnabled
        ) {
            activeConditionTypeList.remove(ReferencedConditionsType.FSIII_TRAINING_CONDITIONS)
        }
        // FFB stays only when the user has FFB permission and social assessment is enabled and
        // VUM2 is live. The social assessment configuration is read only when the permission check
        // passes.
        if (activeConditionTypeList.contains(ReferencedConditionsType.FFB_CONDITIONS)) {
            if (assessmentPermissionService.hasFFBPermissions()) {
                val ffbConfig: CuraSocialAssessmentConfiguration =
                    featureConfigurationService.getFeatureConfigurationItem(
                        "curasocialassessmentconfiguration",
                        CuraSocialAssessmentConfiguration()
                    )
                if (!ffbConfig.isSocialAssessmentEnabled || !ffbConfig.isVUM2Live()) {
                    activeConditionTypeList.remove(ReferencedConditionsType.FFB_CONDITIONS)
                }
            } else {
                activeConditionTypeList.remove(ReferencedConditionsType.FFB_CONDITIONS)
            }
        }
        // ICS depends only on the permission service, not on any configuration item.
        if (activeConditionTypeList.contains(ReferencedConditionsType.ICS_CONDITIONS)
            && !assessmentPermissionService.hasICSPermissions()
        ) {
            activeConditionTypeList.remove(ReferencedConditionsType.ICS_CONDITIONS)
        }
        return activeConditionTypeList
    }

    /**
     * Searches each type in the list and returns a map that holds only the types with at least one
     * matching condition, so callers can treat a present key as non-empty. The map keeps insertion
     * order: health, functioning, training, preventive, FFB, ICS. The FSIII types are searched for
     * open conditions only (isClosable true), while FFB and ICS are searched regardless of
     * abatement.
     */
    private fun findReferencedActiveConditions(
        conditionSnoMedUtil: ConditionSnoMedUtil,
        citizenId: Id,
        types: List<ReferencedConditionsType>,
        references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>
    ): Map<ReferencedConditionsType, List<IAssessmentCondition>> {
        val activeConditions: MutableMap<ReferencedConditionsType, List<IAssessmentCondition>> = mutableMapOf()
        if (types.contains(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS)) {
            val healthConditions: List<FSIIIHealthCondition> =
                this.findActiveConditions(
                    ReferencedConditionsType.FSIII_HEALTH_CONDITIONS,
                    FSIIIHealthCondition::class,
                    true,
                    conditionSnoMedUtil,
                    citizenId,
                    references
                )
            if (healthConditions.isNotEmpty()) {
                activeConditions[ReferencedConditionsType.FSIII_HEALTH_CONDITIONS] = healthConditions
            }
        }
        if (types.contains(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS)) {
            val functionalConditions: List<FSIIIFunctioningCondition> =
                this.findActiveConditions(
                    ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS,
                    FSIIIFunctioningCondition::class,
                    true,
                    conditionSnoMedUtil,
                    citizenId,
                    references
                )
            if (functionalConditions.isNotEmpty()) {
                activeConditions[ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS] =
                    functionalConditions
            }
        }
        if (types.contains(ReferencedConditionsType.FSIII_TRAINING_CONDITIONS)) {
            val trainingConditions: List<FSIIITrainingCondition> =
                this.findActiveConditions(
                    ReferencedConditionsType.FSIII_TRAINING_CONDITIONS,
                    FSIIITrainingCondition::class,
                    true,
                    conditionSnoMedUtil,
                    citizenId,
                    references
                )
            if (trainingConditions.isNotEmpty()) {
                activeConditions[ReferencedConditionsType.FSIII_TRAINING_CONDITIONS] = trainingConditions
            }
        }
        if (types.contains(ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS)) {
            val preventiveConditions: List<FSIIIPreventiveCondition> =
                this.findActiveConditions(
                    ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS,
                    FSIIIPreventiveCondition::class,
                    true,
                    conditionSnoMedUtil,
                    citizenId,
                    references
                )
            if (preventiveConditions.isNotEmpty()) {
                activeConditions[ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS] =
                    preventiveConditions
            }
        }
        //This extra filtering this for FFB theme needs to be done in order to match FFB theme and
        //its sub-themes.
        if (types.contains(ReferencedConditionsType.FFB_CONDITIONS)) {
            // Every FFB theme with a matching code is returned here. The filter below then narrows
            // the list to themes whose sub-themes match the references.
            val ffbConditions: List<FFBTheme> =
                this.findActiveConditions(
                    ReferencedConditionsType.FFB_CONDITIONS,
                    FFBTheme::class,
                    false,
                    conditionSnoMedUtil,
                    citizenId,
                    references
                )
            if (ffbConditions.isNotEmpty()) {
                val actualFFBConditions = mutableListOf<IAssessmentCondition>()
                // The references of every key are flattened, and each theme then picks the ones
                // whose parentCode equals the code of the theme's first coding.
                val ffbReferences = references.values.flatten()
                ffbConditions.forEach { condition ->
                    val relevantReferences = ffbReferences.filter { ref ->
                        ref.parentCode == CodingUtil.getCodingFirstRep(condition.code).code
                    }
                    val relevantReferenceCodes = relevantReferences.map { ref -> ref.code }
                    val relevantThemeCodes = this.extractRelevantSubThemeCodes(condition)
                    // A theme is kept if it has no sub-themes, or if at least one of its sub-theme
                    // codes is among the codes of its references. For example, for theme A with
                    // sub-themes [A1, A2] and references under A with codes [A2, A3], the overlap
                    // {A2} keeps A; with [A3] alone, A is dropped.
                    if (relevantThemeCodes.isNullOrEmpty()) {
                        actualFFBConditions.add(condition)
                    } else if (relevantThemeCodes.intersect(relevantReferenceCodes.toSet()).isNotEmpty()) {
                        actualFFBConditions.add(condition)
                    }
                }
                // If no theme survives, the FFB key is left out completely, which keeps the rule
                // that a present key is never empty.
                if (actualFFBConditions.isNotEmpty()) {
                    activeConditions[ReferencedConditionsType.FFB_CONDITIONS] = actualFFBConditions
                }
            }
        }
        if (types.contains(ReferencedConditionsType.ICS_CONDITIONS)) {
            val icsConditions: List<ICSCondition> =
                this.findActiveConditions(
                    ReferencedConditionsType.ICS_CONDITIONS,
                    ICSCondition::class,
                    false,
                    conditionSnoMedUtil,
                    citizenId,
                    references
                )
            if (icsConditions.isNotEmpty()) {
                activeConditions[ReferencedConditionsType.ICS_CONDITIONS] = icsConditions
            }
        }
        return activeConditions
    }

    /**
     * Hands each type's found conditions to the util so that it can mark the matching entries in
     * the reference map. getValue(entry.key) is the same list as entry.value.
     */
    internal fun updateReferencesWithActiveConditionsMarking(
        conditionSnoMedUtil: ConditionSnoMedUtil,
        references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>,
        activeConditions: Map<ReferencedConditionsType, List<IAssessmentCondition>>
    ) {
        activeConditions.entries.forEach { entry ->
            conditionSnoMedUtil.updateReferencesWithActiveConditions(
                entry.key,
                references,
                activeConditions.getValue(entry.key)
            )
        }
    }

    internal fun extractActiveConditionCodes(
        conditionType: ReferencedConditionsType,
        references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>
    ): List<String> {
        // FFB keys report their parentCode, because FFB references point at sub-theme codes under
        // a parent theme; a missing parentCode throws. Other types report their own code, and
        // distinct removes repeats.
        val activeConditions = references.keys
            .filter { ref -> ref.hasActiveConditions }
            .map { ref ->
                if (ref.type == ReferencedConditionsType.FFB_CONDITIONS) {
                    ref.parentCode ?: throw PlatformServiceException(
                        "Required value for field: parentCode of type: ${String::class.simpleName} not found for resource: null"
                    )
                } else {
                    ref.code
                }
            }
            .distinct()
        // The remaining codes are checked against the value set of the requested conditionType,
        // not against each key's own type. An empty list skips the value set lookup.
        return if (activeConditions.isNotEmpty()) {
            filterAwayAnyExpiredCodes(activeConditions, conditionType)
        } else {
            emptyList()
        }
    }

    /**
     * Builds the entity search: the patient reference is always set, the code filter is added only
     * for a non-empty list, and the abatement-missing filter is added only when isClosable is
     * true.
     */
    private fun <T : IAssessmentCondition> findActiveConditionsByCitizenIdAndConditionCodes(
        citizenId: Id,
        conditionCodes: List<String>,
        type: KClass<T>,
        isClosable: Boolean = true
    ): List<T> {
        val searchArgument = SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId))
        // An empty code list adds no code condition at all, so the search would return every
        // condition of this type for the citizen.
        if (conditionCodes.isNotEmpty()) {
            searchArgument.addCondition(TokenCondition("code").hasCodes(conditionCodes))
        }
        if (isClosable) { // Only conditions without an abatement date are active.
            searchArgument.addCondition(DateTimeCondition("abatement").isMissing())
        }
        return curaEntityService.search(type, searchArgument)
    }

    private fun <T : IAssessmentCondition> findActiveConditions(
        type: ReferencedConditionsType,
        resourceType: KClass<T>,
        isClosable: Boolean,
        conditionSnoMedUtil: ConditionSnoMedUtil,
        citizenId: Id,
        references: Map<ReferenceElementDTO, List<ReferenceElementDTO>>
    ): List<T> {
        // Codes from the reference map are kept only if they still resolve in the value set of
        // this type, so codes the value set does not contain are never searched.
        val conditionCodes: List<String> = this.filterAwayAnyExpiredCodes(
            conditionSnoMedUtil.getConditionCodesByType(type, references),
            type
        )
        // Returning here matters because the search helper drops the code filter for an empty
        // list; without this check, a type with no valid codes would return all of the citizen's
        // conditions of that type.
        if (conditionCodes.isEmpty()) {
            return emptyList()
        }
        val conditions: List<T> =
            this.findActiveConditionsByCitizenIdAndConditionCodes(citizenId, conditionCodes, resourceType, isClosable)
        if (conditions.isEmpty()) {
            return emptyList()
        }
        return conditions
    }

    /**
     * Builds one functional area for each type present in activeConditions. The output order is
     * functioning, health, FFB, preventive, training, ICS, which differs from the order used when
     * searching.
     */
    private fun collectFunctionalAreaDTOs(
        activeConditions: Map<ReferencedConditionsType, List<IAssessmentCondition>>,
        valueSetService: IValueSetService,
        timestamps: Map<Entity, ClientTimestampsDTO>,
        followUps: Map<Id, FollowUpDTO>,
        unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
    ): List<ReferencedFunctionalAreaDTO> {
        val functionalAreas = mutableListOf<ReferencedFunctionalAreaDTO>()
        if (activeConditions.keys.contains(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS)) {
            val ffc = this.collectFunctionalAreaDTO<FSIIIFunctioningCondition>(
                ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS,
                activeConditions,
                valueSetService,
                timestamps,
                followUps,
                unfinishedDocumentations
            )
            functionalAreas.add(ffc)
        }
        if (activeConditions.keys.contains(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS)) {
            val fhc = this.collectFunctionalAreaDTO<FSIIIHealthCondition>(
                ReferencedConditionsType.FSIII_HEALTH_CONDITIONS,
                activeConditions,
                valueSetService,
                timestamps,
                followUps,
                unfinishedDocumentations
            )
            functionalAreas.add(fhc)
        }
        if (activeConditions.keys.contains(ReferencedConditionsType.FFB_CONDITIONS)) {
            val ffbc = this.collectFunctionalAreaDTO<FFBTheme>(
                ReferencedConditionsType.FFB_CONDITIONS,
                activeConditions,
                valueSetService,
                timestamps,
                followUps,
                unfinishedDocumentations
            )
            functionalAreas.add(ffbc)
        }
        if (activeConditions.keys.contains(ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS)) {
            val fpc = this.collectFunctionalAreaDTO<FSIIIPreventiveCondition>(
                ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS,
                activeConditions,
                valueSetService,
                timestamps,
                followUps,
                unfinishedDocumentations
            )
            functionalAreas.add(fpc)
        }
        if (activeConditions.keys.contains(ReferencedConditionsType.FSIII_TRAINING_CONDITIONS)) {
            val ftc = this.collectFunctionalAreaDTO<FSIIITrainingCondition>(
                ReferencedConditionsType.FSIII_TRAINING_CONDITIONS,
                activeConditions,
                valueSetService,
                timestamps,
                followUps,
                unfinishedDocumentations
            )
            functionalAreas.add(ftc)
        }
        if (activeConditions.keys.contains(ReferencedConditionsType.ICS_CONDITIONS)) {
            val ftc = this.collectFunctionalAreaDTO<ICSCondition>(
                ReferencedConditionsType.ICS_CONDITIONS,
                activeConditions,
                valueSetService,
                timestamps,
                followUps,
                unfinishedDocumentations
            )
            functionalAreas.add(ftc)
        }
        return functionalAreas
    }

    /**
     * Narrows the merged list for a type to instances of T through the reified type, and maps it
     * with the value set of that type. A missing key throws, but every caller first checks that
     * the key is present.
     */
    private inline fun <reified T : IAssessmentCondition> collectFunctionalAreaDTO(
        type: ReferencedConditionsType,
        activeConditions: Map<ReferencedConditionsType, List<IAssessmentCondition>>,
        valueSetService: IValueSetService,
        timestamps: Map<Entity, ClientTimestampsDTO>,
        followUps: Map<Id, FollowUpDTO>,
        unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
    ): ReferencedFunctionalAreaDTO {
        return ReferencedFunctionalAreaDTO(
            this.getFunctionalAreaName(type),
            type,
            ReferencedConditionsDTOMapper.mapToReferenceAreaDTOs(
                activeConditions[type]
                    ?.filterIsInstance<T>()
                    ?: throw PlatformServiceException(
                        "Required value for field: list of type: ${List::class.simpleName} not found for resource: null"
                    ),
                valueSetService.getValueSetByDeclaration(this.getConditionValueSetDeclaration(type)),
                timestamps,
                followUps,
                unfinishedDocumentations
            )
        )
    }

    /**
     * Returns null when the theme has no sub-theme list, which findReferencedActiveConditions
     * treats the same as an empty list. A sub-theme whose first coding has no code throws.
     */
    private fun extractRelevantSubThemeCodes(condition: FFBTheme): List<String>? {
        val subThemes = condition.subTheme
        return subThemes?.map { theme ->
            CodingUtil.getCodingFirstRep(theme.code).code ?: throw PlatformServiceException(
                "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
            )
        }
    }

    /**
     * Follow-up requests are built only for the four FSIII condition types. FFB themes and ICS
     * conditions are filtered out first, because getFollowUpRequestForCondition throws
     * IllegalArgumentException for any other type.
     */
    private fun getFollowUpRequests(conditions: List<IAssessmentCondition>): List<FollowUpRequestDTO> {
        if (conditions.isEmpty()) {
            return emptyList()
        }
        return conditions.filter { condition -> condition !is FFBTheme && condition !is ICSCondition }
            .map { condition -> this.getFollowUpRequestForCondition(condition) }
    }

    /**
     * Each FSIII type produces the same request: the condition id, the follow-up date and the id
     * of the responsible organisation. Both of the last two become null when the condition has no
     * follow-up.
     */
    private fun getFollowUpRequestForCondition(condition: IAssessmentCondition): FollowUpRequestDTO {
        return when (condition) {
            is FSIIIFunctioningCondition -> FollowUpRequestDTO(
                condition.id, condition.followUp?.followupDate,
                condition.followUp?.responsibleFollowupOrganization?.id
            )

            is FSIIIHealthCondition -> FollowUpRequestDTO(
                condition.id, condition.followUp?.followupDate,
                condition.followUp?.responsibleFollowupOrganization?.id
            )

            is FSIIIPreventiveCondition -> FollowUpRequestDTO(
                condition.id, condition.followUp?.followupDate,
                condition.followUp?.responsibleFollowupOrganization?.id
            )

            is FSIIITrainingCondition -> FollowUpRequestDTO(
                condition.id, condition.followUp?.followupDate,
                condition.followUp?.responsibleFollowupOrganization?.id
            )

            else -> throw IllegalArgumentException("Unexpected condition type: ${condition::class.simpleName}")
        }
    }

    /**
     * Keeps only the codes that the lookup for this type's value set can resolve, in their
     * original order. For example, [a, b] where only a is in the value set gives [a]. The value
     * set lookup is fetched again on every call.
     */
    private fun filterAwayAnyExpiredCodes(
        codes: List<String>,
        conditionType: ReferencedConditionsType
    ): List<String> {
        val lookup = valueSetService.getValueSetLookUpByDeclaration(this.getConditionValueSetDeclaration(conditionType))
        return codes.filter { code -> lookup.getCodeOrNull(code) != null }
    }

    /**
     * Resolves the requested code through the lookup for its own type's value set; the returned
     * CodeDTO supplies the display text used in the dialog title.
     */
    private fun getCodeDTO(type: ReferencedConditionsType, code: String): CodeDTO<*> {
        val lookup = valueSetService.getValueSetLookUpByDeclaration(this.getConditionValueSetDeclaration(type))
        return lookup.getCode(code)
    }

    /**
     * This when has no else branch, so it compiles only while it covers every
     * ReferencedConditionsType; adding a type forces a new entry here and in
     * getFunctionalAreaName.
     */
    private fun getConditionValueSetDeclaration(type: ReferencedConditionsType): ValueSetDeclaration {
        return when (type) {
            ReferencedConditionsType.FSIII_HEALTH_CONDITIONS -> FSIIIHealthConditionValueSet()
            ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS -> FSIIIFunctioningConditionValueSet()
            ReferencedConditionsType.FSIII_TRAINING_CONDITIONS -> FSIIITrainingConditionValueSet()
            ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS -> FSIIIPreventiveConditionValueSet()
            ReferencedConditionsType.FFB_CONDITIONS -> FFBConditionValueSet()
            ReferencedConditionsType.ICS_CONDITIONS -> ICSConditionValueSet()
        }
    }

    /**
     * Maps each type to its localised functional area label. The same label appears in the dialog
     * title and as the name of each functional area.
     */
    private fun getFunctionalAreaName(type: ReferencedConditionsType): String {
        return when (type) {
            ReferencedConditionsType.FSIII_HEALTH_CONDITIONS -> assessmentResourceManager.getString("referenced_conditions_functional_area_health")
            ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS -> assessmentResourceManager.getString("referenced_conditions_functional_area_functioning")
            ReferencedConditionsType.FSIII_TRAINING_CONDITIONS -> assessmentResourceManager.getString("referenced_conditions_functional_area_training")
            ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS -> assessmentResourceManager.getString("referenced_conditions_functional_area_preventive")
            ReferencedConditionsType.FFB_CONDITIONS -> assessmentResourceManager.getString("referenced_conditions_functional_area_ffb")
            ReferencedConditionsType.ICS_CONDITIONS -> assessmentResourceManager.getString("referenced_conditions_functional_area_ics")
        }
    }
}
