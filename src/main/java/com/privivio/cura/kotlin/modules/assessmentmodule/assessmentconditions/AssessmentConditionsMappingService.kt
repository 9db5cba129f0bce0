/*
 * Finds a citizen's condition mappings through the entity service and reshapes them for the
 * assessment code. getConditionMappings builds one search on subject, condition ids and the
 * deleted flag. getConditionMappingsByTypeForCitizen calls it for non-deleted mappings and groups
 * condition id parts by the type of the resource each mapping relates to.
 * getConditionMappingStatusDTO runs that grouping for a single condition and passes the map to the
 * mapper. The service keeps no state beyond the injected entity service.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.ConditionMapping
import com.privivio.cura.kotlin.cura.model.ConditionMapping.Companion.SP2_DELETED
import com.privivio.cura.kotlin.cura.model.ConditionMapping.Companion.SP_CONDITION
import com.privivio.cura.kotlin.cura.model.ConditionMapping.Companion.SP_SUBJECT
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ConditionMappingStatusDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionMappingMapper

class AssessmentConditionsMappingService(private val curaEntityService: ICuraEntityService) {

    /*
    ** Condition mappings
    */

    @Throws(PlatformServiceException::class)
    internal fun getConditionMappingStatusDTO(citizenId: Id, conditionId: Id): ConditionMappingStatusDTO {
        // Collect the resources
        val resourceTypeToConditionMappings = getConditionMappingsByTypeForCitizen(citizenId, listOf(conditionId))

        // Map the resources
        return AssessmentConditionMappingMapper.mapToConditionMappingStatusDTO(conditionId, resourceTypeToConditionMappings)
    }

    @Throws(PlatformServiceException::class)
    internal fun getConditionMappings(
        citizenId: Id,
        conditionIds: List<Id>,
        includeDelete: Boolean,
    ): List<ConditionMapping> {
        // Collect the resources
        val arguments = SearchArgument().addCondition(SP_SUBJECT.hasId(citizenId)).addCondition(
            SP_CONDITION.hasAnyOfIds(conditionIds)
        )
        // The deleted flag is matched exactly. True returns only deleted mappings and false
        // returns only live ones, so no single call returns both.
        if (includeDelete) {
            arguments.addCondition(SP2_DELETED.isTrue())
        } else {
            arguments.addCondition(SP2_DELETED.isFalse())
        }

        return curaEntityService.search(ConditionMapping::class, arguments)
    }

    @Throws(PlatformServiceException::class)
    internal fun getConditionMappingsByTypeForCitizen(citizenId: Id, conditionIds: List<Id>): Map<String, List<String>> {
        // An empty id list returns an empty map at once, so no search is issued with an empty
        // any-of condition.
        if (conditionIds.isEmpty()) return emptyMap()

        // Keys are the type of the related resource and values are the condition id parts, in
        // search order with duplicates kept. For example, two mappings relating to type "X" for
        // conditions 1 and 2 and one relating to "Y" for condition 1 give {"X": ["1", "2"], "Y":
        // ["1"]}.
        return getConditionMappings(citizenId, conditionIds, includeDelete = false).groupBy(
            { it.relatesTo.id.type },
            { it.condition.id.idPart },
        )
    }
}
