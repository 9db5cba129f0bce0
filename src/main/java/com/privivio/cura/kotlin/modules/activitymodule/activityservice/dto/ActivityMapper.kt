/*
 * Converts between the CuraGrantedProcedureRequest model and activity DTOs in both directions. For
 * reading, the public map overloads build an ActivityDTO through the private map and then set
 * supplierName from an optional organization. For writing, mapForCreate builds a new request from
 * the dialog's required fields, and mapForUpdate sets status on an existing request. Both then
 * pass through mapCommonAttributes, which overwrites most fields from the ActivityEditDialogDTO
 * and uses mapRate and mapToSupplierDistributions as helpers. Missing required values raise
 * PlatformServiceException through the two private null-check extensions at the end.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.cura.model.ActivityPackageContents
import com.privivio.cura.kotlin.cura.model.CuraDelayedReason
import com.privivio.cura.kotlin.cura.model.CuraDeliveryInstructions
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraSupplierDistribution
import com.privivio.cura.kotlin.cura.model.SksCodeConfig
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.extensions.toRefernece
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount.AmountMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.distribution.SupplierDistributionDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ObservationType
import com.privivio.cura.kotlin.modules.activitymodule.util.ActivityNameHelper
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import kotlinx.datetime.LocalDateTime
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.basictypes.types.Id
import kotlin.reflect.KClass

class ActivityMapper {
    companion object {


        /**
         * Leaves supplierName null when no organization is given; apart from the organization
         * type, it behaves the same as the OrganizationDTO overload below.
         */
        fun map(procedureRequest: CuraGrantedProcedureRequest, organization: CombinedOrganizationDTO?): ActivityDTO =
                this.map(procedureRequest).apply {
                    // Set supplier name from organization
                    this.supplierName = organization?.name
                }

        fun map(procedureRequest: CuraGrantedProcedureRequest, organization: OrganizationDTO?): ActivityDTO =
            this.map(procedureRequest).apply {
                // Set supplier name from organization
                this.supplierName = organization?.name
            }


        /**
         * Throws PlatformServiceException if the period or its start is missing, or if any
         * non-group-session subservice lacks text; a null subactivity source yields an empty list
         * rather than null.
         */
        private fun map(procedureRequest: CuraGrantedProcedureRequest): ActivityDTO {
            // A request with no period and one with a period but no start both fail here, and the
            // message names the field "start".
            val periodStart = procedureRequest.period?.start.requireNonNullForEntity("start", LocalDateTime::class,procedureRequest.id)
            // Group sessions show the display of the first coding of each session activity and
            // silently drop entries without one. Other categories require every subservice to have
            // text.
            val subactivities = when (procedureRequest.activityCategory) {
                ActivityCategoryValueSet.GROUP_SESSION -> procedureRequest.groupSessionActivities
                        ?.mapNotNull { it.coding?.firstOrNull()?.display }.orEmpty()
                else -> procedureRequest.subservice?.map {
                    // The exception names the field "subservice" and the request id, so one
                    // subservice without text fails the whole mapping.
                    it.text.requireNonNullForEntity(CuraGrantedProcedureRequest::subservice.name, String::class, procedureRequest.id)
                }.orEmpty()
            }

            // end is passed through as nullable, and selectableSubServices becomes an empty list
            // when nothing is configured.
            return ActivityDTO(
                    id = procedureRequest.id,
                    name = this.mapName(procedureRequest),
                    paragraph = procedureRequest.legalParagraph,
                    orderDate = procedureRequest.orderedOn,
                    start = periodStart,
                    end = procedureRequest.period?.end,
                    caseType = procedureRequest.caseType,
                    subServices = subactivities,
                    selectableSubServices = procedureRequest.configuredSubservices.orEmpty(),
                    aid = ActivityAidMapper.map(procedureRequest.aid)
            )
        }

        /**
         * Both names come from ActivityNameHelper, keyed by the request itself, so id, name and
         * citizen-faced name always describe the same request.
         */
        fun mapName(procedureRequest: CuraGrantedProcedureRequest): ActivityNameDTO =
                ActivityNameDTO(
                        id = procedureRequest.id,
                        name = ActivityNameHelper.getName(procedureRequest),
                        citizenFacedName = ActivityNameHelper.getCitizenFacedName(procedureRequest)
                )


        /**
         * caseType code, activity code and planningSystem are mandatory here and throw
         * PlatformServiceException naming their type when absent. Every other field is filled in
         * afterwards by mapCommonAttributes.
         */
        fun mapForCreate(activityEdit: ActivityEditDialogDTO): CuraGrantedProcedureRequest {

            return mapCommonAttributes(CuraGrantedProcedureRequest(
                    activityCategory = activityEdit.activityCategory,
                    caseType = activityEdit.caseType?.code.requireNonNullForType(),
                    code = activityEdit.codeAndVariant.code.toCodeableConcept<ValueSetDeclaration>().requireNonNullForType(),
                    planningSystem = activityEdit.planningSystem.requireNonNullForType(),
                    status = activityEdit.status,
                    subject = activityEdit.subject.toRefernece()
            ), activityEdit)
        }

        /**
         * Mutates the passed request in place and returns that same instance, so callers holding
         * the original object see the changes.
         */
        fun mapForUpdate(grantedProcedureRequest: CuraGrantedProcedureRequest, activityEdit: ActivityEditDialogDTO): CuraGrantedProcedureRequest {
            return mapCommonAttributes(grantedProcedureRequest.apply {
                this.status = activityEdit.status
            }, activityEdit)
        }

        /**
         * Mutates and returns the given request. Most nullable dialog values are assigned as they
         * are, so a null in the dialog clears the stored field. The municipality, target group and
         * transportation blocks are the exception: when the whole block is null, their fields keep
         * their previous values.
         */
        fun mapCommonAttributes(grantedProcedureRequest: CuraGrantedProcedureRequest, activityEdit: ActivityEditDialogDTO): CuraGrantedProcedureRequest {
            // Only a delivery instruction with content is kept; an empty one is treated like no
            // instruction, so no history entry is appended further down.
            val curaDeliveryInstructionsDTO: CuraDeliveryInstructionsDTO? = activityEdit.deliveryinstruction?.let {
                if (it.hasContent()) {
                    it
                } else {
                    null
                }
            }
            return grantedProcedureRequest.apply {
                // Each package content needs a percentage, and one missing percentage throws for
                // the whole save.
                activityPackageContents = activityEdit.activityPackageContents?.map { ActivityPackageContents(code = Coding(code = it.code, display = it.name, system = Uri(it.system)), percentage = it.percentage.requireNonNullForType()) }
                citizenFacedName = activityEdit.citizenfacedname
                configuredSubservices = activityEdit.configuredSubactivities
                householdServiceAllowed = activityEdit.metadata.householdServiceAllowed
                providerGroupName = activityEdit.providerGroupName
                showPrices = activityEdit.metadata.pricesAllowed
                showRateLevel = activityEdit.metadata.rateLevelAllowed
                // Always replaces any earlier variant with a concept that holds only the variant
                // text, with no coding.
                serviceVariant = CodeableConcept(text = activityEdit.codeAndVariant.variant)
                amountType = AmountMapper.mapToAmountTypes(activityEdit.amount)
                competency = activityEdit.competence
                minimumCompetency = activityEdit.metadata.mincompetence
                // A delayed reason makes delayedStartDate mandatory, while a missing reason clears
                // curaDelayedReason regardless of the date.
                curaDelayedReason = activityEdit.delayedReason?.let { delayedReason -> CuraDelayedReason(delayedReason = delayedReason.toCoding<ValueSetDeclaration>(), earliestStartDate = activityEdit.delayedStartDate.requireNonNullForType()) }
                // An empty distribution list is stored as null, not as an empty list.
                curaSupplierDistribution = mapToSupplierDistributions(activityEdit.supplierDistributions)
                dateRecorded = activityEdit.lastAssessmentDate
                delegationAllowed = activityEdit.delegationAllowed
                followUpDate = activityEdit.followupDate
                groupSessionDSTReportingValue = activityEdit.dstReportingValue?.toCoding<ValueSetDeclaration>()
                householdService = activityEdit.householdService
                legalParagraph = activityEdit.legalParagraph
                needsConsent = activityEdit.needsConcent
                notes = activityEdit.description?.let { Annotation(text = it) }
                orderedOn = activityEdit.orderedOn
                pathway = activityEdit.pathway.toRefernece()
                performer = activityEdit.supplier?.toReference()
                period = Period(start = activityEdit.startDate, end = activityEdit.endDate)
                referredBy = activityEdit.referredFrom
                // Called inside apply, so this is the request being filled; see mapRate for how
                // the rate fields interact.
                mapRate(this, activityEdit.rate)
                rateLevel = activityEdit.rateLevel?.toCoding<ValueSetDeclaration>()
                remark = activityEdit.remark
                reasonCompleted = activityEdit.reasonCompleted?.toCodeableConcept<ValueSetDeclaration>()
                responsibleFollowupOrganization = activityEdit.followupOrganization?.toReference()
                supplierType = activityEdit.supplierType?.toCoding<ValueSetDeclaration>()
                status = activityEdit.status
                // When the block is present, a null member clears its own field; for example, a
                // null debtor removes the stored debtor.
                activityEdit.municipalityBlock?.let {
                    paymentMunicipality = it.paymentMunicipality?.toCoding<ValueSetDeclaration>()
                    executiveMunicipality = it.executiveMunicipality?.toCoding<ValueSetDeclaration>()
                    debtor = it.debtor?.toCoding<ValueSetDeclaration>()
                }
                showTargetGroup = activityEdit.metadata.targetGroupsAllowed
                activityEdit.targetGroups?.let {
                    primaryTargetGroup = it.primaryTargetGroup?.toCoding<ValueSetDeclaration>()
                    targetGroup = it.targetGroups.map { group -> group.toCoding<ValueSetDeclaration>() }
                }
                transportationRightAllowed = activityEdit.metadata.transportationAllowed
                // Reset before the block, so a dialog without transportation always stores false.
                // Comment, pickup and the other transportation fields keep their previous values
                // in that case.
                transportationRight = false
                activityEdit.transportation?.let {
                    transportationRight = it.isTransportationRight
                    transportationComment = it.transportationComment
                    transportationPickup = it.transportationPickup?.toCoding<ValueSetDeclaration>()
                    transportationProvider = it.transportationProvider?.toCoding<ValueSetDeclaration>()
                    transportationArrangementDirections = it.transportationArrangementDirections?.toCoding<ValueSetDeclaration>()
                    informationAboutTransportation = it.informationAboutTransportation?.toCoding<ValueSetDeclaration>()
                }

                // Profiles marked REMOVED_FROM_CONFIGURATION go to desiredObservationURI and
                // ADDED_EXTRA ones to selectedObservationURI; observations of any other type are
                // dropped from both.
                desiredObservationURI = activityEdit.desiredObservations?.filter { it.type == ObservationType.REMOVED_FROM_CONFIGURATION }?.map { Uri(it.profile) }
                selectedObservationURI = activityEdit.desiredObservations?.filter { it.type == ObservationType.ADDED_EXTRA }?.map { Uri(it.profile) }

                // Unselected options are left out, so deselecting an option removes it on save.
                groupSessionActivities = activityEdit.groupSessionActivities
                        ?.filter { it.selected }
                        ?.map { CodeableConcept(coding = listOf(Coding(code = it.value.code, system = Uri(it.value.system), display = it.value.name))) }
                // The same value is used as both the coding code and the text, which is the text
                // that the private map reads back as subservice names.
                subservice = activityEdit.subactivities?.filter { it.selected }?.map { CodeableConcept(coding = listOf(Coding(code = it.value)), text = it.value) }
                this.sksCodeConfigs = activityEdit.sksCodes?.map { SksCodeConfig(code = Coding(code = it.code, display = it.description, system = Uri(it.system)), defaultOn = it.defaultOn) }

                // Appends to the existing instruction history and never replaces it, stamping the
                // local time of the save. For example, a request with two entries has three after
                // a save with new content.
                if (curaDeliveryInstructionsDTO != null) {
                    this.curaDeliveryInstructions = (this.curaDeliveryInstructions
                            ?: listOf()
                            ) + CuraDeliveryInstructions(modifiedBy = curaDeliveryInstructionsDTO.modifiedBy.toReference(),
                            modifiedDateTime = DateHelper.getLocalNow(),
                            modifiedLoginOrganization = curaDeliveryInstructionsDTO.modifiedLoginOrganization.toReference(),
                            goal = curaDeliveryInstructionsDTO.goal,
                            description = curaDeliveryInstructionsDTO.description,
                            links = curaDeliveryInstructionsDTO.links
                    )


                }
            }
        }

        /**
         * A null rate leaves activityRate, rate and rateUnit untouched. Otherwise the reference
         * and the free rate fields are mutually exclusive: an activityRateId produces a Reference
         * and clears rate and unit, and no id stores value and unit with a null reference.
         */
        fun mapRate(grantedProcedureRequest: CuraGrantedProcedureRequest, rate: RateDTO?) {
            if (rate != null) {
                grantedProcedureRequest.activityRate = rate.activityRateId?.let { Reference(it) }

                // Only set rate & unit, if activity rate is null
                if (grantedProcedureRequest.activityRate == null) {
                    grantedProcedureRequest.rate = rate.value
                    grantedProcedureRequest.rateUnit = rate.unit
                } else {
                    grantedProcedureRequest.rate = null
                    grantedProcedureRequest.rateUnit = null
                }
            }
        }


        /**
         * Maps every DTO one to one. A null or empty input gives null, for example [] gives null
         * and two DTOs give two distributions.
         */
        fun mapToSupplierDistributions(distributions: List<SupplierDistributionDTO>?): List<CuraSupplierDistribution>? {
            return distributions?.map { this.mapToSupplierDistribution(it) }.let {
                if (it?.isNotEmpty() == true) {
                    it
                } else {
                    null
                }
            }
        }


        /**
         * Amounts are converted with the same AmountMapper call used for the activity itself, so a
         * distribution's amount types follow the same rules as the activity's.
         */
        fun mapToSupplierDistribution(dto: SupplierDistributionDTO): CuraSupplierDistribution = CuraSupplierDistribution(
                supplier = dto.supplier.toReference(),
                amountType = AmountMapper.mapToAmountTypes(dto.amount),
                competence = dto.competence,
                delegated = dto.delegated,
                remark = dto.remark
        )


    }
}

/**
 * The value of a required field of an entity, or a PlatformServiceException naming the field, its
 * type and the entity.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> T?.requireNonNullForEntity(fieldName: String, type: KClass<*>, resourceId: Id): T =
    this ?: throw PlatformServiceException("Required value for field: $fieldName of type: ${type.simpleName} not found for resource: $resourceId")

/**
 * The value, or a PlatformServiceException naming its type.
 */
@Throws(PlatformServiceException::class)
private inline fun <reified T : Any> T?.requireNonNullForType(): T =
    this ?: throw PlatformServiceException("Required value of type: ${T::class.simpleName}")
