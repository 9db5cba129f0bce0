/*
 * Holds the data of one activity edit dialog as a single Kotlin data class that can be passed
 * through Java serialization. Fields declared with val are fixed once the object is built, while
 * those declared with var can be reassigned later. Among the var fields are the dates, supplier,
 * rate, remark and subject. Most fields are nullable and default to null, and the three Boolean
 * flags default to false. A caller must therefore supply only the eight fields that have no
 * default.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.SelectableItem
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount.AmountDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.distribution.SupplierDistributionDTO
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityClosedReason
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityRateLevel
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.DelayedReasonValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.GroupSessionDSTReporting
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationCodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityDesiredObservationConfigurationDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityPackageConfigurationDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivitySKSCodesConfigurationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.PlanningSystemValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum

import java.io.Serializable

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Required parameters are mixed in between optional ones, so callers should pass arguments by
 * name; a positional call would have to fill every earlier default first. For example, naming only
 * activityName, activityCategory, codeAndVariant, metadata, pathway, startDate, status and subject
 * gives an instance whose id, amount and supplier are null and whose delegationAllowed,
 * householdService and needsConcent are false. The generated equals, hashCode, toString and copy
 * use every constructor property, including the var ones. Reassigning a var such as remark
 * therefore changes hashCode, and an instance changed this way while stored in a hash-based set or
 * map may no longer be found there. Calling copy with a few named changes builds a new instance
 * and leaves the original untouched.
 */
data class ActivityEditDialogDTO(
    val id: Id? = null,
    val activityName: String,
    val activityPackageContents: List<ActivityPackageConfigurationDTO>? = null,
    val amount: AmountDTO? = null,
    val activityCategory: ActivityCategoryValueSet,
    val caseType: ActivityConfigurationCodeDTO? = null,
    val citizenfacedname: String? = null,
    val codeAndVariant: ActivityCodeAndVariant,
    val competence: ActivityCompetenceLevelValueSet? = null,
    val configuredSubactivities: List<String>? = null,
    val description: String? = null,
    val desiredObservations: List<ActivityDesiredObservationConfigurationDTO>? = null,
    var delayedStartDate: LocalDate? = null,
    var delayedReason: CodeDTO<DelayedReasonValueSet>? = null,
    var delegationAllowed: Boolean = false,
    var deliveryinstruction: CuraDeliveryInstructionsDTO? = null,
    var dstReportingValue: CodeDTO<GroupSessionDSTReporting>? = null,
    var endDate: LocalDateTime? = null,
    var followupOrganization: IdDTO? = null,
    var followupDate: LocalDateTime? = null,
    val groupSessionActivities: List<SelectableItem<ActivityConfigurationCodeDTO>>? = null,
    var householdService: Boolean = false,
    var lastAssessmentDate: LocalDateTime? = null,
    var legalParagraph: String? = null,
    val metadata: ActivityEditDialogMetaDataDTO,
    val municipalityBlock: MunicipalityBlockDTO? = null,
    val needsConcent: Boolean = false,
    var orderedOn: LocalDateTime? = null,
    val pathway: IdReference,
    val planningSystem: PlanningSystemValueSet? = null,
    val providerGroupName: String? = null,
    val reasonCompleted: CodeDTO<ActivityClosedReason>? = null,
    var rate: RateDTO? = null,
    var rateLevel: CodeDTO<ActivityRateLevel>? = null,
    var referredFrom: String? = null,
    var remark: String? = null,
    val sksCodes: List<ActivitySKSCodesConfigurationDTO>? = null,
    var startDate: LocalDateTime,
    val status: ProcedureRequestStatusEnum,
    val subactivities: List<SelectableItem<String>>? = null,
    var subject: IdReference,
    var supplier: IdDTO? = null,
    val supplierDistributions: List<SupplierDistributionDTO>? = null,
    var supplierType: CodeDTO<VUMSocialActivitiesOfferType>? = null,
    val targetGroups: TargetGroupsDTO? = null,
    val transportation: TransportationDTO? = null,
): Serializable
