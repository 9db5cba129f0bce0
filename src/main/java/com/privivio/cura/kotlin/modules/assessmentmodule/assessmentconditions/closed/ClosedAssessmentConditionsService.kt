/*
 * Builds a per-area overview of a citizen's closed assessment conditions.
 * getClosedConditionsForOverview loads three value sets and searches the citizen's areas and
 * conditions that have an abatement date. It drops conditions whose code is no longer in the full
 * value set, then fetches timestamps and condition mappings for the rest. It walks the area value
 * set in order, and collectClosedOverviewAreaDTO pairs each area code with its closed area and the
 * closed conditions listed as its children in the full value set, mapping both through the
 * subclass's mapper. Subclasses supply the declarations, entity classes, mapper and how a
 * condition yields its area code.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.IAssessmentCondition
import com.privivio.cura.kotlin.cura.model.IAssessmentConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.IClosedAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.AssessmentConditionsMappingService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto.ClosedAssessmentConditionsOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto.ClosedAssessmentConditionsOverviewConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto.ClosedAssessmentConditionsOverviewDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import kotlin.reflect.KClass

/**
 * V is the full hierarchy, VL1 the area level, VL2 the condition level, F the condition entity,
 * and A and D the area and condition DTOs typed by those levels.
 */
abstract class ClosedAssessmentConditionsService<
        V : ValueSetDeclaration,
        VL1 : ValueSetDeclaration,
        VL2 : ValueSetDeclaration,
        F : IAssessmentCondition,
        A : AssessmentConditionAreaDTO<VL1>,
        D : AssessmentConditionDTO<VL1, VL2>
>(
    private val curaEntityService: ICuraEntityService,
    protected val valueSetService: IValueSetService,
    private val assessmentConditionsMappingService: AssessmentConditionsMappingService,
    private val timestampService: ITimestampServiceAPI
) : IClosedAssessmentConditionsServiceAPI<VL1, VL2, A, D> {

    /**
     * Lazy, so the abstract factory is not called while the base constructor runs; the mapper is
     * built once, on first use.
     */
    private val mapper by lazy { getAssessmentConditionsMapper() }

    /**
     * Full hierarchy: used both to spot expired condition codes and to list each area's child
     * condition codes.
     */
    protected abstract val fullValueSetDefinition: V
    /**
     * Its codes decide which areas appear and in what order.
     */
    protected abstract val areaValueSetDefinition: VL1
    protected abstract val conditionValueSetDefinition: VL2
    /**
     * Entity class searched for closed areas.
     */
    protected abstract val areaEntityDefinition: KClass<out IAssessmentConditionArea>
    protected abstract val curaEntityDefinition: KClass<F>
    @Throws(PlatformServiceException::class)
    protected abstract fun getAreaCodeFromCondition(condition: F): CodeDTO<VL1>
    protected abstract fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<V, VL1, VL2, A, F, D>

    @Throws(PlatformServiceException::class)
    override fun getClosedConditionsForOverview(citizenId: Id): ClosedAssessmentConditionsOverviewDTO<VL1, VL2, A, D> {

        val response = ClosedAssessmentConditionsOverviewDTO<VL1, VL2, A, D>()

        val fullValueSet = valueSetService.getValueSetByDeclaration(fullValueSetDefinition)
        val areaValueSet = valueSetService.getValueSetByDeclaration(areaValueSetDefinition)
        val conditionValueSet = valueSetService.getValueSetByDeclaration(conditionValueSetDefinition)

        // Get all closed areas and the closed conditions whose codes are still in the full value set
        val closedAreas = getClosedAreasByCodeForCitizen(citizenId)
        // Closed means the abatement date is present; see the matching search for areas.
        val allClosedConditions = getClosedConditionsForCitizen(citizenId)
        val fullValueSetLookup = ValueSetLookUp(fullValueSet)
        val closedConditionList = allClosedConditions
            .filter { !isConditionCodeExpired(valueSetLookup = fullValueSetLookup, condition = it) }
        // Keyed by first coding code, so two closed conditions with the same code keep only the
        // last one, and a condition without a code aborts the whole overview.
        val closedConditions = closedConditionList.associateBy {
            CodingUtil.getCodingFirstRep(it.code).code
                ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
        }

        // Get all ClientTimestamps
        val closedAreasTimestamps = this.timestampService.getClientTimestamps(closedAreas.values.toList())
        // Built from the filtered list rather than the map, so every condition in the map has a
        // timestamp entry to look up later.
        val closedConditionsTimestamps = this.timestampService.getClientTimestamps(closedConditionList)

        // Get all mappings for conditions
        val conditionsMappingsByType = assessmentConditionsMappingService.getConditionMappingsByTypeForCitizen(
            citizenId = citizenId,
            conditionIds = closedConditionList.map { it.id }
        )

        // mapNotNull drops areas with neither a closed area nor a closed condition; closed areas
        // whose code is not in the area value set never appear.
        response.overviewAreas = areaValueSet.codes.mapNotNull { areaValueSetCode ->
            this.collectClosedOverviewAreaDTO(
                fullValueSet = fullValueSet,
                conditionValueSet = conditionValueSet,
                areaCode = areaValueSetCode.code,
                areaResources = closedAreas,
                conditionResources = closedConditions,
                areaTimestamps = closedAreasTimestamps,
                conditionTimestamps = closedConditionsTimestamps,
                conditionsMappingsByType = conditionsMappingsByType
            )
        }

        return response
    }

    @Throws(PlatformServiceException::class)
    protected open fun getClosedAreasByCodeForCitizen(citizenId: Id): Map<String, Entity> {
        // Same closed filter as for conditions; associateBy keeps the last area per code and
        // throws if an area has no code.
        return curaEntityService.search(
            clazz = areaEntityDefinition,
            searchArgument = SearchArgument()
                .addCondition(ReferenceCondition(path = "patient").hasId(citizenId))
                .addCondition(DateTimeCondition(path = "abatement").isNotMissing())
        ).associateBy {
            CodingUtil.getCodingFirstRep(it.code).code
                ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
        }
    }

    @Throws(PlatformServiceException::class)
    private fun getClosedConditionsForCitizen(citizenId: Id): List<F> {
        return curaEntityService.search(
            clazz = curaEntityDefinition,
            searchArgument = SearchArgument()
                .addCondition(ReferenceCondition(path = "patient").hasId(citizenId))
                .addCondition(DateTimeCondition(path = "abatement").isNotMissing())
        )
    }

    /**
     * Expired means the condition's code is absent from the full value set. For example, a
     * condition coded "X" where "X" was removed yields true and is filtered out.
     */
    @Throws(PlatformServiceException::class)
    private fun isConditionCodeExpired(valueSetLookup: ValueSetLookUp<V>, condition: F): Boolean {
        val coding = condition.code.coding
            ?: throw PlatformServiceException("Required value for field: coding of type: ${List::class.simpleName} not found for resource: null")
        // Takes the first coding via first(), so an empty coding list throws
        // NoSuchElementException instead of PlatformServiceException.
        val code = coding.first().code
            ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
        return valueSetLookup.getCodeOrNull(code) == null
    }

    @Throws(PlatformServiceException::class)
    private fun collectClosedOverviewAreaDTO(
        fullValueSet: ValueSetDTO<V>,
        conditionValueSet: ValueSetDTO<VL2>,
        areaCode: CodeDTO<VL1>,
        areaResources: Map<String, Entity>,
        conditionResources: Map<String, F>,
        areaTimestamps: Map<Entity, ClientTimestampsDTO>,
        conditionTimestamps: Map<Entity, ClientTimestampsDTO>,
        conditionsMappingsByType: Map<String, List<String>>,
    ): ClosedAssessmentConditionsOverviewAreaDTO<VL1, VL2, A, D>? {
        val closedArea = areaResources[areaCode.code]
        // Matched by the condition's own area field, while the listed conditions below come from
        // value-set children; this list only feeds the emptiness check.
        val closedConditions = conditionResources.values.filter { getAreaCodeFromCondition(it).code == areaCode.code }

        // An area with no closed area entity but at least one closed condition is still shown,
        // with area passed as null.
        if (closedArea == null && closedConditions.isEmpty()) {
            return null
        }

        // When closedArea is null, the timestamp lookup uses that same null key.
        val mappedArea = mapper.mapToOverviewArea(
            code = areaCode,
            area = closedArea,
            timestampsDTO = areaTimestamps[closedArea],
            areConditionsScorable = getAreConditionsScorable(areaCode),
            followUpDTO = null
        )

        // Only code, area and the scorable flag are copied; follow-up is passed as null and not
        // carried over.
        val mappedOverviewArea = ClosedAssessmentConditionsOverviewAreaDTO<VL1, VL2, A, D>()
        mappedOverviewArea.code = mappedArea.code
        mappedOverviewArea.area = mappedArea.area
        mappedOverviewArea.areConditionsScorable = mappedArea.areConditionsScorable

        // Child codes of this area in the full value set fix which conditions appear and their
        // order; a missing children list throws.
        val childrenCodes = (ValueSetLookUp(fullValueSet).getValueSetCode(areaCode.code).children
            ?: throw PlatformServiceException("Required value for field: children of type: ${List::class.simpleName} not found for resource: null"))
            .map { it.code }

        mappedOverviewArea.overviewConditions = childrenCodes.mapNotNull { conditionCode ->
            conditionResources[conditionCode.code]?.let { closedCondition ->
                ClosedAssessmentConditionsOverviewConditionDTO<VL1, VL2, D>().also {
                    // The condition level's top-level code for this condition code.
                    it.code = ValueSetLookUp(conditionValueSet).getTopLevelCode(conditionCode.code)
                    // A condition without a timestamp entry aborts the whole overview; the last
                    // two mapper arguments are passed as null.
                    it.condition = mapper.mapToConditionDTO(
                        closedCondition,
                        conditionTimestamps[closedCondition]
                            ?: throw PlatformServiceException("Required value for field: conditionTimestamps[closedCondition] of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null"),
                        conditionsMappingsByType,
                        fullValueSet,
                        null,
                        null
                    )
                }
            }
        }

        return mappedOverviewArea
    }

    // Can be overridden in subclasses whose areas have conditions that can be scored.
    protected open fun getAreConditionsScorable(areaCode: CodeDTO<VL1>): Boolean {
        return false
    }
}
