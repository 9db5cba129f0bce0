/*
 * Base mapping for a legacy condition paired with its goal. mapToDTO asks the subclass factory
 * createNewConditionDTO for a DTO holding the condition id, the goal id and a code read from the
 * condition, then copies timestamps, follow-up and unfinished documentation onto it. Subclasses
 * override mapToDTO, call super first and add their own fields. They use getReasons to pick cause
 * codes out of value sets and getTextOrCode for free-text concepts.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.ILegacyCondition
import com.privivio.cura.kotlin.cura.model.ILegacyConditionGoal
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

abstract class LegacyConditionMapper<V1 : ValueSetDeclaration, V2 : ValueSetDeclaration, E1 : ILegacyConditionGoal, E2 : ILegacyCondition, C : LegacyConditionDTO<V1>> {

    companion object {

        @Throws(PlatformServiceException::class)
        fun <T : ValueSetDeclaration> lenientMapDTO(codeableConcept: CodeableConcept): CodeDTO<T> {
            val coding: Coding = CodingUtil.getCodingFirstRep(codeableConcept)
                ?: throw Exception("Required value for field CodingUtil.getCodingFirstRep of type: ${Coding::class.simpleName} not found.")
            val system: Uri? = coding.system

            return CodeDTO(
                system = system?.value ?: "NO_SYSTEM_AVAILABLE",
                code = coding.code ?: throw Exception("Required value for field code of type: ${String::class.simpleName} not found."),
                display = coding.display ?: throw Exception("Required value for field display of type: ${String::class.simpleName} not found."),
            )

        }
    }

    @Throws(PlatformServiceException::class)
    open fun mapToDTO(
        mainValueSet: LinkedHashMap<CodeDTO<V1>, List<CodeDTO<V1>>>,
        secondaryValueSet: LinkedHashMap<CodeDTO<V2>, List<CodeDTO<V2>>>,
        goal: E1,
        condition: E2,
        timestamp: ClientTimestampsDTO,
        followUp: FollowUpDTO?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
    ): C {

        // Both casts need condition and goal to be Entity instances, or a ClassCastException is
        // thrown.
        val dto: C = createNewConditionDTO(
            (condition as Entity).id,
            (goal as Entity).id,
            lenientMapDTO<V1>(condition.code))

        dto.clientTimestamps = timestamp
        dto.followUp = followUp

        dto.unfinishedDocumentation = unfinishedDocumentation

        return dto
    }

    protected abstract fun createNewConditionDTO(id: Id, goalId: Id, code: CodeDTO<V1>): C

    protected fun <T : ValueSetDeclaration> getReasons(
        valueSet: LinkedHashMap<CodeDTO<T>, List<CodeDTO<T>>>,
        conditionMap: Map<String, *>,
    ): List<CodeDTO<*>> {
        // The value set's keys are ignored. Every listed code whose code is a key of conditionMap
        // is kept, in the map's insertion order, and a code listed under several keys appears once
        // per listing. Example: {A:[a1,a2], B:[b1]} with keys {"a2","b1"} gives [a2, b1].
        return valueSet.values
            .flatten()
            .filter { conditionMap.containsKey(it.code) }
    }

    protected fun getTextOrCode(codeableConcept: CodeableConcept?): String? {
        // An empty text counts as absent, so text "" with a first coding code of "123" yields
        // "123". The result is null when the concept is null or has neither a text nor a code.
        return codeableConcept?.text?.takeIf { it.isNotEmpty() } ?: codeableConcept?.coding?.firstOrNull()?.code
    }
}
