package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1

/**
 * API for managing [FSIIIHealthConditionArea] instances.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII health condition areas.
 *
 * @see IAssessmentConditionsAreaServiceAPI
 */
interface IFSIIIHealthConditionsAreaServiceAPI :
    IAssessmentConditionsAreaServiceAPI<
        FSIIIHealthConditionValueSetLevel1,
        FSIIIHealthConditionAreaDTO,
        FSIIIHealthConditionArea,
        > {
    /**
     * Closes an area of condition from further modification.
     *
     * @param areaId The ID of the condition area to close.
     * @return A fully populated [FSIIIHealthConditionAreaDTO] instance representing the closed area.
     */
    @Throws(PlatformServiceException::class)
    fun closeArea(areaId: Id): FSIIIHealthConditionAreaDTO


    /**
     * Closes multiple areas of condition from further modification.
     *
     * @param areas A list of condition areas to close.
     * @return A list of fully populated [FSIIIHealthConditionAreaDTO] instances representing the closed areas.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreas(areas: List<FSIIIHealthConditionAreaDTO>): List<FSIIIHealthConditionAreaDTO>

    /**
     * Closes all areas of condition for a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreasForCitizen(citizenId: Id)
}
