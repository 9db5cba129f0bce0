package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1

/**
 * API for managing [FSIIIPreventiveConditionArea] instances.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII preventive condition areas.
 *
 * @see IAssessmentConditionsAreaServiceAPI
 */
interface IFSIIIPreventiveConditionsAreaServiceAPI :
    IAssessmentConditionsAreaServiceAPI<
        FSIIIPreventiveConditionValueSetLevel1,
        FSIIIPreventiveConditionAreaDTO,
        FSIIIPreventiveConditionArea,
        > {
    /**
     * Closes an area of condition from further modification.
     *
     * @param areaId The ID of the condition area to close.
     * @return A fully populated [FSIIIPreventiveConditionAreaDTO] instance representing the closed area.
     */
    @Throws(PlatformServiceException::class)
    fun closeArea(areaId: Id): FSIIIPreventiveConditionAreaDTO


    /**
     * Closes multiple areas of condition from further modification.
     *
     * @param areas A list of condition areas to close.
     * @return A list of fully populated [FSIIIPreventiveConditionAreaDTO] instances representing the closed areas.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreas(areas: List<FSIIIPreventiveConditionAreaDTO>): List<FSIIIPreventiveConditionAreaDTO>

    /**
     * Closes all areas of condition for a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreasForCitizen(citizenId: Id)
}
