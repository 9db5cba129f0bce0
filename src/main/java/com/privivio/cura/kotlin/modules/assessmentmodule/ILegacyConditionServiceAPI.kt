package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyPotentialProblemsDTO

/**
 * Read-only access to legacy conditions. V is the value set declaration and C is the condition DTO
 * type used in the overview. The versioned getters take version-specific ids rather than plain
 * resource ids. getConditionWithVersion returns LegacyConditionDTO of V, not C.
 */
interface ILegacyConditionServiceAPI<V : ValueSetDeclaration, C : LegacyConditionDTO<V>> {

    /**
     * Get the potential problems for a specific version.
     */
    @Throws(PlatformServiceException::class)
    fun getPotentialProblemsWithVersion(problemVersionedId: Id): LegacyPotentialProblemsDTO

    /**
     * Get the condition for a specific version.
     */
    @Throws(PlatformServiceException::class)
    fun getConditionWithVersion(goalVersionedId: Id, conditionVersionedId: Id): LegacyConditionDTO<V>

    /**
     * Get the area documentation for a specific version.
     */
    @Throws(PlatformServiceException::class)
    fun getAreaDocumentationWithVersion(areaVersionedId: Id): LegacyAreaDocumentationDTO<V>

    /**
     * Get a DTO describing the overview of a citizen's legacy conditions.
     */
    @Throws(PlatformServiceException::class)
    fun getConditionOverview(
        citizenId: Id,
        isHistory: Boolean,
        onlyActiveResources: Boolean,
    ): LegacyConditionOverviewDTO<V, C>

    /**
     * Generate a plain HTML document of a citizen's legacy conditions.
     */
    @Throws(PlatformServiceException::class)
    fun generateLegacyConditionsAsHtml(
        citizenId: Id,
    ): String
}
