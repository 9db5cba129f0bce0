/*
 * Binds the generic assessment-conditions service to ICS types by choosing the ICS value sets,
 * mapper, entity class and referenced-condition type, and adds two helpers that read area codes.
 * Every constructor dependency is passed unchanged to AssessmentConditionsService. Only
 * curaEntityService is also kept here, for the area search. The overrides hold no state of their
 * own, so each call returns a fresh object or a constant.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.ICSCondition
import com.privivio.cura.kotlin.cura.model.ICSConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.ICSConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.ICSConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

/**
 * The base type arguments run: full value set, level 1 (areas), level 2 (conditions), entity, area
 * DTO and condition DTO. The overrides below must return matching types.
 */
class ICSConditionsService(
    private val curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
    followUpService: IFollowUpServiceAPI,
    assessmentConditionsMappingService: AssessmentConditionsMappingService,
    referencedConditionsService: ReferencedConditionsService,
    multiplatformUserContext: IMultiplatformUserContext?,
    featureConfigurationService: IFeatureConfigurationService,
    htmlGenerator: ICSConditionsHTMLGenerator,
    citizenService: ICitizenServiceAPI,
) : AssessmentConditionsService<ICSConditionValueSet, ICSConditionValueSetLevel1, ICSConditionValueSetLevel2, ICSCondition, ICSConditionAreaDTO, ICSConditionDTO>(
    curaEntityService,
    curaAlwaysOnlineEntityService,
    valueSetService,
    timestampService,
    unfinishedDocumentationService,
    followUpService,
    assessmentConditionsMappingService,
    referencedConditionsService,
    multiplatformUserContext,
    featureConfigurationService,
    htmlGenerator,
    citizenService
), IICSConditionsServiceAPI {
    /**
     * Converts the condition's area coding with CodeDTO.mapDTO. A condition with no area throws
     * PlatformServiceException instead of returning a DTO, so callers never get a null area code.
     */
    override fun getAreaCodeFromCondition(condition: ICSCondition): CodeDTO<ICSConditionValueSetLevel1> {
        return CodeDTO.mapDTO(
            condition.area
                ?: throw PlatformServiceException("Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null")
        )
    }

    /**
     * A new ICSConditionMapper is built on every call and nothing is cached.
     */
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<ICSConditionValueSet, ICSConditionValueSetLevel1, ICSConditionValueSetLevel2, ICSConditionAreaDTO, ICSCondition, ICSConditionDTO> {
        return ICSConditionMapper()
    }

    /**
     * Returns a fresh ICSConditionValueSet, which is the first base type argument.
     */
    override fun getFullValueSetDefinition(): ICSConditionValueSet {
        return ICSConditionValueSet()
    }

    /**
     * Level 1 is the area value set, matching the area code type returned by
     * getAreaCodeFromCondition.
     */
    override fun getAreaValueSetDefinition(): ICSConditionValueSetLevel1 {
        return ICSConditionValueSetLevel1()
    }

    /**
     * Level 2 is the condition value set, which is the third base type argument.
     */
    override fun getConditionValueSetDefinition(): ICSConditionValueSetLevel2 {
        return ICSConditionValueSetLevel2()
    }

    /**
     * Marks the referenced conditions handled by this service as ICS_CONDITIONS.
     */
    override fun getReferencedConditionType(): ReferencedConditionsType {
        return ReferencedConditionsType.ICS_CONDITIONS
    }

    /**
     * Loads every ICSConditionArea whose patient is citizenId and keys each one by the code of its
     * first coding. With areas coded A and B, the result is {A: areaA, B: areaB}. If two areas
     * share code A, associateBy keeps the later one. An area with no code throws
     * PlatformServiceException, and no map is returned.
     */
    override fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, CuraEntity> {
        return curaEntityService.search(
            ICSConditionArea::class,
            SearchArgument().addCondition(ICSConditionArea.SP_PATIENT.hasId(citizenId))
        )
            .associateBy {
                CodingUtil.getCodingFirstRep(it.code).code
                    ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
            }
    }

    /**
     * Returns the ICSCondition class, matching the fourth base type argument.
     */
    override fun getCuraEntityDefinition(): KClass<ICSCondition> {
        return ICSCondition::class
    }
}
