/*
 * Contract for reading and saving a citizen's assessment conditions as DTOs of type D, along with
 * per-citizen overview, card and print results. Conditions are read by id, versioned id, id list
 * or citizen plus code. They are created through initializeCondition and stored through
 * saveCondition or saveConditions, and all members declare PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsCardDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewDTO

/**
 * VL1 ties the area type A to the condition type D, which also carries VL2; V appears only in the
 * overview result type.
 */
interface IAssessmentConditionsServiceAPI<V : ValueSetDeclaration, VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, A : AssessmentConditionAreaDTO<VL1>, D : AssessmentConditionDTO<VL1, VL2>> {
    @Throws(PlatformServiceException::class)
    fun getConditionsForCitizen(citizenId: Id): List<D>
    /**
     * Saves the whole list in one call with a single unfinished flag shared by every condition;
     * the saveCondition overloads handle one condition.
     */
    @Throws(PlatformServiceException::class)
    fun saveConditions(conditions: List<D>, unfinished: Boolean): List<D>
    @Throws(PlatformServiceException::class)
    fun print(citizenId: Id): String?
    @Throws(PlatformServiceException::class)
    fun getAssessmentConditionsForOverview(citizenId: Id): AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D>?
    @Throws(PlatformServiceException::class)
    fun getAssessmentConditionsForCard(citizenId: Id): AssessmentConditionsCardDTO<VL1, VL2, D>?
    @Throws(PlatformServiceException::class)
    fun readConditionByCode(citizenId: Id, conditionCode: String): D?
    @Throws(PlatformServiceException::class)
    fun readConditionWithVersion(versionedId: Id): D?
    @Throws(PlatformServiceException::class)
    fun readCondition(id: Id): D
    @Throws(PlatformServiceException::class)
    fun readConditions(ids: List<Id>): List<D>
    @Throws(PlatformServiceException::class)
    fun initializeCondition(citizenId: Id, conditionCode: String): D
    @Throws(PlatformServiceException::class)
    fun saveCondition(condition: D): D
    /**
     * Single-condition form of the unfinished flag; the one-argument saveCondition above takes no
     * flag.
     */
    @Throws(PlatformServiceException::class)
    fun saveCondition(condition: D, unfinished: Boolean): D
}
