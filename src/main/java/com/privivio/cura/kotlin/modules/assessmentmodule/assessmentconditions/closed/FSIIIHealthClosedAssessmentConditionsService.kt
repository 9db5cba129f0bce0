/*
 * Binds the generic closed-assessment conditions service to the FSIII health types. It forwards
 * its four collaborators unchanged to ClosedAssessmentConditionsService and overrides the hooks
 * that supply entity classes, value sets, the area lookup and the mapper. Level1 value-set codes
 * identify areas and Level2 codes identify conditions, and each condition reaches its area through
 * its area coding. Scoring is off for every area.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthClosedAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.AssessmentConditionsMappingService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIHealthConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

/**
 * Type arguments follow the base order: full value set, Level1 (area) set, Level2 (condition) set,
 * condition entity, area DTO, condition DTO, and the override signatures below must match it.
 */
class FSIIIHealthClosedAssessmentConditionsService(
    curaEntityService: ICuraEntityService,
    valueSetService: IValueSetService,
    assessmentConditionsMappingService: AssessmentConditionsMappingService,
    timestampService: ITimestampServiceAPI
) :
    ClosedAssessmentConditionsService<
            FSIIIHealthConditionValueSet,
            FSIIIHealthConditionValueSetLevel1,
            FSIIIHealthConditionValueSetLevel2,
            FSIIIHealthCondition,
            FSIIIHealthConditionAreaDTO,
            FSIIIHealthConditionDTO>(
        curaEntityService, valueSetService, assessmentConditionsMappingService, timestampService
    ), IFSIIIHealthClosedAssessmentConditionsServiceAPI {

    override val curaEntityDefinition: KClass<FSIIIHealthCondition> get() = FSIIIHealthCondition::class
    override val areaEntityDefinition: KClass<FSIIIHealthConditionArea> get() = FSIIIHealthConditionArea::class

    /**
     * This is a getter, not a stored value, so each read constructs a new value-set object, and
     * the two getters below behave the same way.
     */
    override val fullValueSetDefinition: FSIIIHealthConditionValueSet get() = FSIIIHealthConditionValueSet()

    override val areaValueSetDefinition: FSIIIHealthConditionValueSetLevel1 get() = FSIIIHealthConditionValueSetLevel1()

    override val conditionValueSetDefinition: FSIIIHealthConditionValueSetLevel2 get() =
        FSIIIHealthConditionValueSetLevel2()

    /**
     * The area code is ignored, so every health area answers false.
     */
    override fun getAreConditionsScorable(areaCode: CodeDTO<FSIIIHealthConditionValueSetLevel1>): Boolean = false

    /**
     * A null area takes the Elvis branch and throws before mapDTO runs, and the message always
     * ends in "resource: null" because no identifier of the condition is put into it.
     */
    @Throws(PlatformServiceException::class)
    override fun getAreaCodeFromCondition(condition: FSIIIHealthCondition): CodeDTO<FSIIIHealthConditionValueSetLevel1> =
        CodeDTO.mapDTO(
            condition.area
                ?: throw PlatformServiceException(
                    "Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null"
                )
        )

    /**
     * Builds a new mapper on each call, and its type arguments place the area DTO before the
     * condition entity, the reverse of the class header.
     */
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionAreaDTO, FSIIIHealthCondition, FSIIIHealthConditionDTO> =
        FSIIIHealthConditionMapper()
}
