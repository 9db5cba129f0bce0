/*
 * Specializes the generic condition-area service for ICS condition areas by providing the entity
 * class, area mapper and level-1 value set that the base class works with. It adds one query,
 * activeConditionsExist, which searches ICSCondition entities rather than areas. That query tells
 * callers whether an area still has open conditions for a citizen.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.ICSCondition
import com.privivio.cura.kotlin.cura.model.ICSConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.ICSConditionAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

/**
 * Service for the {@link ICSConditionArea}s.
 * Extends {@link AssessmentConditionsAreaService}.
 */
internal class ICSConditionsAreaService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI
) : AssessmentConditionsAreaService<ICSConditionValueSetLevel1, ICSConditionAreaDTO, ICSConditionArea>(curaEntityService, curaAlwaysOnlineEntityService, valueSetService, timestampService, followUpService), IICSConditionsAreaServiceAPI {

    /**
     * The area entity type this service reads and writes through the base class.
     */
    override fun getCuraEntityDefinition(): KClass<ICSConditionArea> {
        return ICSConditionArea::class
    }

    /**
     * A new mapper instance is returned on each call.
     */
    override fun getAssessmentConditionsAreaMapper(): AssessmentConditionsAreaMapper<ICSConditionValueSetLevel1, ICSConditionAreaDTO, ICSConditionArea> {
        return ICSConditionAreaMapper()
    }

    override fun getAreaValueSetDefinition(): ICSConditionValueSetLevel1 = ICSConditionValueSetLevel1()

    /**
     * True when at least one ICSCondition for the citizen carries the given area code and has no
     * abatement. Abated conditions are ignored, so an area whose conditions are all abated yields
     * false.
     */
    @Throws(PlatformServiceException::class)
    override fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean {
        return curaEntityService.search(
            ICSCondition::class,
            SearchArgument()
                .addCondition(ICSCondition.SP_PATIENT.hasId(citizenId))
                .addCondition(ICSCondition.SP2_AREA.hasCodes(areaCode))
                .addCondition(ICSCondition.SP2_ABATEMENT.isMissing())
        ).isEmpty().not()
    }
}
