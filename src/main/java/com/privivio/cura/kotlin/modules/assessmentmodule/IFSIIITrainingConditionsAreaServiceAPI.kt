package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1

/**
 * API for managing [FSIIITrainingConditionArea] instances.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII Training condition areas.
 *
 * @see IAssessmentConditionsAreaServiceAPI
 */
interface IFSIIITrainingConditionsAreaServiceAPI :
    IAssessmentConditionsAreaServiceAPI<
        FSIIITrainingConditionValueSetLevel1,
        FSIIITrainingConditionAreaDTO,
        FSIIITrainingConditionArea,
        > {
    /**
     * Closes an area of condition from further modification.
     *
     * @param areaId The ID of the condition area to close.
     * @return A fully populated [FSIIITrainingConditionAreaDTO] instance representing the closed area.
     */
    @Throws(PlatformServiceException::class)
    fun closeArea(areaId: Id): FSIIITrainingConditionAreaDTO


    /**
     * Closes multiple areas of condition from further modification.
     *
     * @param areas A list of condition areas to close.
     * @return A list of fully populated [FSIIITrainingConditionAreaDTO] instances representing the closed areas.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreas(areas: List<FSIIITrainingConditionAreaDTO>): List<FSIIITrainingConditionAreaDTO>

    /**
     * Closes all areas of condition for a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreasForCitizen(citizenId: Id)
}
