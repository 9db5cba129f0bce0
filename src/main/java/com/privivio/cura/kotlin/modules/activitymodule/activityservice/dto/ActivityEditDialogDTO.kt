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
 * Constructor properties mix val and var, so some fields can be reassigned after construction
 * while others are fixed. Because this is a data class, equals, hashCode and copy cover every
 * property, including the var ones. Reassigning a var changes the hash, so an instance held in a
 * hash-based set or used as a map key can no longer be found after that change. Only
 * delegationAllowed, householdService and needsConcent have defaults, all false. Every other
 * parameter must be passed explicitly, even when the value is null. The non-null properties are
 * activityName, activityCategory, codeAndVariant, metadata, pathway, startDate, status and
 * subject, so an instance cannot be built without them. Under java.io serialization, writing an
 * instance throws NotSerializableException if any non-null property value, including list
 * elements, is not itself Serializable.
 */
data class ActivityEditDialogDTO(
    val id: Id?,
    val activityName: String,
    val activityPackageContents: List<ActivityPackageConfigurationDTO>?,
    val amount: AmountDTO?,
    val activityCategory: ActivityCategoryValueSet,
    val caseType: ActivityConfigurationCodeDTO?,
    val citizenfacedname: String?,
    val codeAndVariant: ActivityCodeAndVariant,
    val competence: ActivityCompetenceLevelValueSet?,
    val configuredSubactivities: List<String>?,
    val description: String?,
    val desiredObservations: List<ActivityDesiredObservationConfigurationDTO>?,
    var delayedStartDate: LocalDate?,
    var delayedReason: CodeDTO<DelayedReasonValueSet>?,
    var delegationAllowed: Boolean = false,
    var deliveryinstruction: CuraDeliveryInstructionsDTO?,
    var dstReportingValue: CodeDTO<GroupSessionDSTReporting>?,
    var endDate: LocalDateTime?,
    var followupOrganization: IdDTO?,
    var followupDate: LocalDateTime?,
    val groupSessionActivities: List<SelectableItem<ActivityConfigurationCodeDTO>>?,
    var householdService: Boolean = false,
    var lastAssessmentDate: LocalDateTime?,
    var legalParagraph: String?,
    val metadata: ActivityEditDialogMetaDataDTO,
    val municipalityBlock: MunicipalityBlockDTO?,
    val needsConcent: Boolean = false,
    var orderedOn: LocalDateTime?,
    val pathway: IdReference,
    val planningSystem: PlanningSystemValueSet?,
    val providerGroupName: String?,
    val reasonCompleted: CodeDTO<ActivityClosedReason>?,
    var rate: RateDTO?,
    var rateLevel: CodeDTO<ActivityRateLevel>?,
    var referredFrom: String?,
    var remark: String?,
    val sksCodes: List<ActivitySKSCodesConfigurationDTO>?,
    var startDate: LocalDateTime,
    val status: ProcedureRequestStatusEnum,
    val subactivities: List<SelectableItem<String>>?,
    var subject: IdReference,
    var supplier: IdDTO?,
    val supplierDistributions: List<SupplierDistributionDTO>?,
    var supplierType: CodeDTO<VUMSocialActivitiesOfferType>?,
    val targetGroups: TargetGroupsDTO?,
    val transportation: TransportationDTO?,
): Serializable
