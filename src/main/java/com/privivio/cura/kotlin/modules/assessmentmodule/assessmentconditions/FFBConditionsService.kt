/*
 * Specialises the generic assessment-conditions service for FFB themes. The base class runs the
 * shared logic and calls back here for several specifics: the entity class, the mapper, the three
 * value set levels (full, area and condition), the referenced-conditions type and the way to read
 * a theme's area code. This class also decides which level-2 condition codes have scorable
 * sub-conditions, using a lazily loaded set of code strings. It also loads the citizen's
 * FFBCategory records, keyed by the first code of each category's coding.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FFBCategory
import com.privivio.cura.kotlin.cura.model.FFBCategory.Companion.SP_PATIENT
import com.privivio.cura.kotlin.cura.model.FFBTheme
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FFBConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FFBConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionActivityAndParticipationValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

/*
** FFB Conditions
*/

class FFBConditionsService(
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
    htmlGenerator: FFBConditionsHTMLGenerator,
    citizenService: ICitizenServiceAPI,
) : AssessmentConditionsService<
    FFBConditionValueSet,
    FFBConditionValueSetLevel1,
    FFBConditionValueSetLevel2,
    FFBTheme,
    FFBConditionAreaDTO,
    FFBConditionDTO>(
    curaEntityService = curaEntityService,
    curaAlwaysOnlineEntityService = curaAlwaysOnlineEntityService,
    valueSetService = valueSetService,
    timestampService = timestampService,
    unfinishedDocumentationService = unfinishedDocumentationService,
    followUpService = followUpService,
    assessmentConditionsMappingService = assessmentConditionsMappingService,
    referencedConditionsService = referencedConditionsService,
    multiplatformUserContext = multiplatformUserContext,
    featureConfigurationService = featureConfigurationService,
    htmlGenerator = htmlGenerator,
    citizenService = citizenService,
),
    IFFBConditionsServiceAPI {

    // FFBTheme is the condition entity. It sits one level below the FFBCategory records that
    // readAndMapAreaCodeToConditionAreaForCitizen returns as areas.
    override fun getCuraEntityDefinition(): KClass<FFBTheme> = FFBTheme::class

    // Returns a new FFBConditionMapper on each call. Its six type arguments must line up with
    // those given to the base class above, although the order differs: the area DTO comes before
    // the entity here.
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<
        FFBConditionValueSet,
        FFBConditionValueSetLevel1,
        FFBConditionValueSetLevel2,
        FFBConditionAreaDTO,
        FFBTheme,
        FFBConditionDTO> = FFBConditionMapper()

    // Three declarations split the FFB codes into the full set, level 1 (areas) and level 2
    // (conditions). Each call builds a fresh declaration object.
    override fun getFullValueSetDefinition(): FFBConditionValueSet {
        return FFBConditionValueSet()
    }

    override fun getAreaValueSetDefinition(): FFBConditionValueSetLevel1 {
        return FFBConditionValueSetLevel1()
    }

    override fun getConditionValueSetDefinition(): FFBConditionValueSetLevel2 {
        return FFBConditionValueSetLevel2()
    }

    // Tags referenced conditions handled by this service as FFB ones. The constant shares its name
    // with AssessmentConditionsType.FFB_CONDITIONS.
    override fun getReferencedConditionType(): ReferencedConditionsType {
        return ReferencedConditionsType.FFB_CONDITIONS
    }

    // A theme's area is its themeCategory code, converted into a CodeDTO typed to level 1.
    override fun getAreaCodeFromCondition(condition: FFBTheme): CodeDTO<FFBConditionValueSetLevel1> {
        return CodeDTO.mapDTO(condition.themeCategory)
    }

    // Resolved once per service instance, on first use, by loading the activity-and-participation
    // value set. Later calls reuse the same set, so changes to that value set after the first read
    // do not reach this instance.
    private val scorableSubConditionCodes: Set<String> by lazy {
        val conditionActivityAndParticipationLevel1 =
            valueSetService.getValueSetByDeclaration(FFBConditionActivityAndParticipationValueSet())
        // Only the inner code string of each entry is kept, so lookups compare plain strings.
        conditionActivityAndParticipationLevel1.codes.map { it.code.code }.toSet()
    }

    override fun getAreSubConditionsScorable(conditionCode: CodeDTO<FFBConditionValueSetLevel2>): Boolean {
        // A level-2 condition has scorable sub-conditions exactly when its code string is in that
        // set. For example, a code listed in the activity-and-participation value set gives true,
        // and any other code gives false. The first call triggers the value set load.
        return scorableSubConditionCodes.contains(conditionCode.code)
    }

    @Throws(PlatformServiceException::class)
    override fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, CuraEntity> {
        // Loads every FFBCategory whose patient is the citizen, with no other filter.
        val categories = curaEntityService.search(FFBCategory::class, SearchArgument().addCondition(SP_PATIENT.hasId(citizenId)))
        // associateBy keeps the last category for a repeated key, so two categories both coded "A"
        // produce one entry holding the later one in search order. A category whose first coding
        // has no code aborts the whole read with PlatformServiceException instead of being
        // skipped.
        return categories.associateBy {
            CodingUtil.getCodingFirstRep(it.code).code
                ?: throw PlatformServiceException(
                    "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
                )
        }
    }
}
