/*
 * Supplies the FFB specifics to the generic area service: the category entity class, the area
 * mapper and the level-1 value set declaration. The base class receives the same five dependencies
 * and calls these hooks to learn which concrete types to use. activeConditionsExist answers
 * whether a citizen has at least one FFB theme filed under a given area code that has no abatement
 * recorded.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FFBCategory
import com.privivio.cura.kotlin.cura.model.FFBTheme
import com.privivio.cura.kotlin.cura.model.FFBTheme.Companion.SP2_ABATEMENT
import com.privivio.cura.kotlin.cura.model.FFBTheme.Companion.SP2_THEMECATEGORY
import com.privivio.cura.kotlin.cura.model.FFBTheme.Companion.SP_PATIENT
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FFBConditionAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlin.reflect.KClass

class FFBConditionsAreaService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI,
) : AssessmentConditionsAreaService<
    FFBConditionValueSetLevel1,
    FFBConditionAreaDTO,
    FFBCategory>(
    curaEntityService = curaEntityService,
    curaAlwaysOnlineEntityService = curaAlwaysOnlineEntityService,
    valueSetService = valueSetService,
    timestampService = timestampService,
    followUpService = followUpService,
),
    IFFBConditionsAreaServiceAPI {

    /**
     * Tells the base class that areas are stored as FFBCategory entities. The condition service,
     * by contrast, works with FFBTheme.
     */
    override fun getCuraEntityDefinition(): KClass<FFBCategory> {
        return FFBCategory::class
    }

    override fun getAssessmentConditionsAreaMapper():
        AssessmentConditionsAreaMapper<FFBConditionValueSetLevel1, FFBConditionAreaDTO, FFBCategory> {
        // Returns a new mapper instance on each call, so callers should not rely on getting the
        // same instance twice. Its three type arguments must match those given to the base class,
        // in the same order.
        return FFBConditionAreaMapper()
    }

    /**
     * Level 1 of the FFB condition value set serves as the area definition. Each call creates a
     * fresh declaration object.
     */
    override fun getAreaValueSetDefinition(): FFBConditionValueSetLevel1 {
        return FFBConditionValueSetLevel1()
    }

    /*
    ** Related conditions
     */

    @Throws(PlatformServiceException::class)
    override fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean {
        // Three filters are combined: the citizen as patient, a theme category equal to areaCode,
        // and no abatement. For example, a theme in the same category that has an abatement set is
        // excluded, so it does not count as active.
        val arguments =
            SearchArgument().addCondition(SP_PATIENT.hasId(citizenId)).addCondition(SP2_THEMECATEGORY.hasCodes(areaCode))
                .addCondition(SP2_ABATEMENT.isMissing())

        // The whole matching list is fetched and only checked for emptiness. curaEntityService
        // here is the base-class member, because this class's constructor parameter is only
        // forwarded to the base.
        return curaEntityService.search(FFBTheme::class, arguments).isNotEmpty()
    }
}
