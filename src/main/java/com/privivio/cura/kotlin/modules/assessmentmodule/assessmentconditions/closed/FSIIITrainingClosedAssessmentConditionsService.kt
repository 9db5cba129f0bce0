/*
 * Plugs the FSIII training types into ClosedAssessmentConditionsService, forwarding the four
 * collaborators unchanged. It overrides the hooks for entity classes, the full, Level1 (area) and
 * Level2 (condition) value sets, the area lookup and the mapper. Every training area answers false
 * for scoring. Unlike the health and preventive variants, the area lookup has no null guard of its
 * own.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed

import com.privivio.cura.kotlin.cura.model.FSIIITrainingCondition
import com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingClosedAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.AssessmentConditionsMappingService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIITrainingConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

/**
 * Type arguments keep the base order: full set, Level1 set, Level2 set, condition entity, area
 * DTO, condition DTO.
 */
class FSIIITrainingClosedAssessmentConditionsService(
    curaEntityService: ICuraEntityService,
    valueSetService: IValueSetService,
    assessmentConditionsMappingService: AssessmentConditionsMappingService,
    timestampService: ITimestampServiceAPI
) :
    ClosedAssessmentConditionsService<
            FSIIITrainingConditionValueSet,
            FSIIITrainingConditionValueSetLevel1,
            FSIIITrainingConditionValueSetLevel2,
            FSIIITrainingCondition,
            FSIIITrainingConditionAreaDTO,
            FSIIITrainingConditionDTO>(
        curaEntityService, valueSetService, assessmentConditionsMappingService, timestampService
    ), IFSIIITrainingClosedAssessmentConditionsServiceAPI {

    /**
     * These are fixed class references, whereas the value-set getters below build a new object on
     * each read.
     */
    override val curaEntityDefinition: KClass<FSIIITrainingCondition> get() = FSIIITrainingCondition::class
    override val areaEntityDefinition: KClass<FSIIITrainingConditionArea> get() =
        FSIIITrainingConditionArea::class

    override val fullValueSetDefinition: FSIIITrainingConditionValueSet get() = FSIIITrainingConditionValueSet()

    override val areaValueSetDefinition: FSIIITrainingConditionValueSetLevel1 get() =
        FSIIITrainingConditionValueSetLevel1()

    override val conditionValueSetDefinition: FSIIITrainingConditionValueSetLevel2 get() =
        FSIIITrainingConditionValueSetLevel2()

    /**
     * Ignores its argument and answers false for every training area.
     */
    override fun getAreConditionsScorable(areaCode: CodeDTO<FSIIITrainingConditionValueSetLevel1>): Boolean = false

    override fun getAreaCodeFromCondition(condition: FSIIITrainingCondition): CodeDTO<FSIIITrainingConditionValueSetLevel1> =
        CodeDTO.mapDTO(condition.area)

    /**
     * Returns a new FSIIITrainingConditionMapper per call, and its type arguments list the area
     * DTO before the condition entity, unlike the class header.
     */
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionAreaDTO, FSIIITrainingCondition, FSIIITrainingConditionDTO> =
        FSIIITrainingConditionMapper()
}
