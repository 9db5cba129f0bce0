/*
 * Supplies the FSIII preventive types to the shared closed-assessment conditions logic in
 * ClosedAssessmentConditionsService, to which the constructor passes its four collaborators as
 * they are. The overrides hand the base the condition and area entity classes, the full, Level1
 * (area) and Level2 (condition) value sets, a mapper, and a way to find a condition's area code
 * from its area coding. No preventive area is reported as scorable.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveCondition
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveClosedAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.AssessmentConditionsMappingService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIPreventiveConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

/**
 * Generic slots, in order, are full value set, area value set (Level1), condition value set
 * (Level2), condition entity, area DTO and condition DTO, and each override signature below is
 * bound by them.
 */
class FSIIIPreventiveClosedAssessmentConditionsService(
    curaEntityService: ICuraEntityService,
    valueSetService: IValueSetService,
    assessmentConditionsMappingService: AssessmentConditionsMappingService,
    timestampService: ITimestampServiceAPI
) :
    ClosedAssessmentConditionsService<
            FSIIIPreventiveConditionValueSet,
            FSIIIPreventiveConditionValueSetLevel1,
            FSIIIPreventiveConditionValueSetLevel2,
            FSIIIPreventiveCondition,
            FSIIIPreventiveConditionAreaDTO,
            FSIIIPreventiveConditionDTO>(
        curaEntityService, valueSetService, assessmentConditionsMappingService, timestampService
    ), IFSIIIPreventiveClosedAssessmentConditionsServiceAPI {

    /**
     * These are only class references, so every read returns the same KClass.
     */
    override val curaEntityDefinition: KClass<FSIIIPreventiveCondition> get() = FSIIIPreventiveCondition::class
    override val areaEntityDefinition: KClass<FSIIIPreventiveConditionArea> get() =
        FSIIIPreventiveConditionArea::class

    /**
     * Unlike the class references, this getter and the next two construct a new value-set object
     * on every access instead of caching one.
     */
    override val fullValueSetDefinition: FSIIIPreventiveConditionValueSet get() = FSIIIPreventiveConditionValueSet()

    override val areaValueSetDefinition: FSIIIPreventiveConditionValueSetLevel1 get() =
        FSIIIPreventiveConditionValueSetLevel1()

    override val conditionValueSetDefinition: FSIIIPreventiveConditionValueSetLevel2 get() =
        FSIIIPreventiveConditionValueSetLevel2()

    /**
     * Returns false whatever area is passed, so no preventive area is reported as scorable.
     */
    override fun getAreConditionsScorable(areaCode: CodeDTO<FSIIIPreventiveConditionValueSetLevel1>): Boolean = false

    /**
     * When area is null the Elvis operator throws a PlatformServiceException naming the Coding
     * type, with the literal text "resource: null" rather than any id; otherwise the coding goes
     * to CodeDTO.mapDTO typed to the Level1 set.
     */
    @Throws(PlatformServiceException::class)
    override fun getAreaCodeFromCondition(condition: FSIIIPreventiveCondition): CodeDTO<FSIIIPreventiveConditionValueSetLevel1> =
        CodeDTO.mapDTO(
            condition.area
                ?: throw PlatformServiceException(
                    "Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null"
                )
        )

    /**
     * Each call returns a fresh FSIIIPreventiveConditionMapper, and its generic order puts the
     * area DTO ahead of the condition entity.
     */
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveCondition, FSIIIPreventiveConditionDTO> =
        FSIIIPreventiveConditionMapper()
}
