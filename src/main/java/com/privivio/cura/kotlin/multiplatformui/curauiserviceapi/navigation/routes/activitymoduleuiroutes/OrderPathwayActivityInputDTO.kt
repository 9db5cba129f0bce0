/*
 * Holds the input for ordering a pathway activity as one immutable value that both kotlinx
 * serialization and Java serialization can carry.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.MunicipalityBlockDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.TransportationDTO
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityTargetGroup
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only metadata and startDate can never be null; supplierId and transportation may be null but
 * have no default, so every caller must pass them. The other optional fields default to null,
 * except otherTargetGroups, which defaults to an empty list yet still accepts null.
 */
@Serializable
data class OrderPathwayActivityInputDTO(
    val metadata: OrderPathwayActivityInputMetaDataDTO,
    val startDate: LocalDate,
    val supplierId: Id?,
    val transportation: TransportationDTO?,
    val followupDate: LocalDate? = null,
    val followupOrganizationId: Id? = null,
    val supplierType: CodeDTO<VUMSocialActivitiesOfferType>? = null,
    val municipalityBlock: MunicipalityBlockDTO? = null,
    val primaryTargetGroup: CodeDTO<ActivityTargetGroup>? = null,
    val otherTargetGroups: List<CodeDTO<ActivityTargetGroup>>? = emptyList()
) : java.io.Serializable
