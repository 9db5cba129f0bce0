/*
 * Gathers the fields of a pathway edit as a mutable Serializable object; metadata and startDate
 * are required, and every other field defaults to null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata.PathwayEditDialogMetadataDTO
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Because the properties are var, equals and hashCode change when a field is reassigned.
 */
data class CommonFieldsDTO(
    var metadata: PathwayEditDialogMetadataDTO,
    var followupDate: LocalDateTime? = null,
    var followupOrganization: IdDTO? = null,
    var municipalityBlock: MunicipalityBlockDTO? = null,
    var startDate: LocalDateTime,
    var supplier: IdDTO? = null,
    var supplierType: CodeDTO<VUMSocialActivitiesOfferType>? = null,
    var targetGroups: TargetGroupsDTO? = null,
): Serializable
