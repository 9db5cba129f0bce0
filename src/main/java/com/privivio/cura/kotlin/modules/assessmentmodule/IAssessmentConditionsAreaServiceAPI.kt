/*
 * Contract for reading and writing a citizen's assessment condition areas as DTOs of type A. Areas
 * are looked up by citizen and area code, by id, by versioned id or by id list. They are written
 * through two saveArea overloads or saveAreas, and every member declares PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.IAssessmentConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO

interface IAssessmentConditionsAreaServiceAPI<VL1 : ValueSetDeclaration, A : AssessmentConditionAreaDTO<VL1>, F : IAssessmentConditionArea> {
    @Throws(PlatformServiceException::class)
    fun findArea(citizenId: Id, areaCode: String): A?
    @Throws(PlatformServiceException::class)
    fun markAreaAsRelevant(citizenId: Id, areaCode: String): A
    /**
     * Unlike markAreaAsRelevant, this result is nullable, so callers must handle null.
     */
    @Throws(PlatformServiceException::class)
    fun markAreaAsNotRelevant(citizenId: Id, areaCode: String): A?
    @Throws(PlatformServiceException::class)
    fun initializeArea(citizenId: Id, areaCode: String): A
    @Throws(PlatformServiceException::class)
    fun saveArea(assessmentConditionAreaDTO: A): A
    @Throws(PlatformServiceException::class)
    fun readArea(id: Id): A
    /**
     * Takes a versioned id, where readArea takes a plain id.
     */
    @Throws(PlatformServiceException::class)
    fun readAreaWithVersion(versionedId: Id): A
    @Throws(PlatformServiceException::class)
    fun readAreas(ids: List<Id>): List<A>
    @Throws(PlatformServiceException::class)
    fun getAreasForCitizen(citizenId: Id): List<A>
    /**
     * Overload of saveArea that takes the propagateFollowUpAndLastAsserted flag in addition to the
     * DTO.
     */
    @Throws(PlatformServiceException::class)
    fun saveArea(assessmentConditionAreaDTO: A, propagateFollowUpAndLastAsserted: Boolean): A
    @Throws(PlatformServiceException::class)
    fun saveAreas(areas: List<A>): List<A>

}
