/*
 * Specialises the closed-conditions overview for FSIII functioning conditions by binding the base
 * service's generic parameters to the FSIII functioning value sets, entity classes, DTOs and
 * mapper. All loading, filtering and grouping runs in the inherited
 * getClosedConditionsForOverview. This class only answers the base's hooks: which value sets and
 * entity classes to use, every area counts as scorable, and a condition's area comes from its area
 * field.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningCondition
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningClosedAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.AssessmentConditionsMappingService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIFunctioningConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

class FSIIIFunctioningClosedAssessmentConditionsService(
    curaEntityService: ICuraEntityService,
    valueSetService: IValueSetService,
    assessmentConditionsMappingService: AssessmentConditionsMappingService,
    timestampService: ITimestampServiceAPI,
): ClosedAssessmentConditionsService<
        FSIIIFunctioningConditionValueSet,
        FSIIIFunctioningConditionValueSetLevel1,
        FSIIIFunctioningConditionValueSetLevel2,
        FSIIIFunctioningCondition,
        FSIIIFunctioningConditionAreaDTO,
        FSIIIFunctioningConditionDTO
>(
    curaEntityService = curaEntityService,
    valueSetService = valueSetService,
    assessmentConditionsMappingService = assessmentConditionsMappingService,
    timestampService = timestampService
), IFSIIIFunctioningClosedAssessmentConditionsServiceAPI {

    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningCondition, FSIIIFunctioningConditionDTO> {
        // A new mapper on each call, but the base reads it through a lazy property, so it is built
        // once per service instance.
        return FSIIIFunctioningConditionMapper()
    }

    // Each getter builds a new declaration object per access; the base reads each one once per
    // overview request when loading value sets.
    override val fullValueSetDefinition: FSIIIFunctioningConditionValueSet
        get() {
            return FSIIIFunctioningConditionValueSet()
        }

    // Its codes decide which FSIII functioning areas the overview lists and their order.
    override val areaValueSetDefinition: FSIIIFunctioningConditionValueSetLevel1
        get() {
            return FSIIIFunctioningConditionValueSetLevel1()
        }

    override val conditionValueSetDefinition: FSIIIFunctioningConditionValueSetLevel2
        get() {
            return FSIIIFunctioningConditionValueSetLevel2()
        }

    // Returns true for any area code, so every area's mapped overview is flagged as having
    // scorable conditions.
    override fun getAreConditionsScorable(areaCode: CodeDTO<FSIIIFunctioningConditionValueSetLevel1>): Boolean {
        return true
    }

    // The type narrows the base's KClass<out IAssessmentConditionArea> to the concrete area entity
    // searched for closed areas.
    override val areaEntityDefinition: KClass<FSIIIFunctioningConditionArea>
        get() {
            return FSIIIFunctioningConditionArea::class
        }

    // Entity class searched for closed FSIII functioning conditions.
    override val curaEntityDefinition: KClass<FSIIIFunctioningCondition>
        get() {
            return FSIIIFunctioningCondition::class
        }

    @Throws(PlatformServiceException::class)
    override fun getAreaCodeFromCondition(condition: FSIIIFunctioningCondition): CodeDTO<FSIIIFunctioningConditionValueSetLevel1> {
        // Converts the condition's area coding into a CodeDTO whose code the base compares with
        // each area code. One closed condition without an area throws here and fails the whole
        // overview, because the base calls this for every closed condition.
        return CodeDTO.mapDTO(
            condition.area
                ?: throw PlatformServiceException("Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null")
        )
    }
}
