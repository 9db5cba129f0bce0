package com.privivio.cura.kotlin.modules.aidmodule.depot

import com.privivio.cura.kotlin.basictypes.isBefore
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.depot.model.AidAdhocTask
import com.privivio.cura.kotlin.depot.model.AidCitizen
import com.privivio.cura.kotlin.depot.model.AidDeliveryTask
import com.privivio.cura.kotlin.depot.model.AidEntity
import com.privivio.cura.kotlin.depot.model.AidKind
import com.privivio.cura.kotlin.depot.model.AidLocation
import com.privivio.cura.kotlin.depot.model.AidPickupTask
import com.privivio.cura.kotlin.depot.model.AidRepairTask
import com.privivio.cura.kotlin.depot.model.AidRequisition
import com.privivio.cura.kotlin.depot.model.AidServiceInspectionTask
import com.privivio.cura.kotlin.depot.model.AidSupplierData
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.RequisitionPrintMapperUtils
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.AccessibilitySectionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.AdHocTaskPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.AidKindPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.AppointmentInfoSectionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.CitizenInfoSectionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.ContactInfoSectionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.DeliveryTaskPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.PickupTaskPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RepairTaskPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RequesterPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RequisitionInfoSectionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RequisitionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.ServiceInspectionTaskPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.TasksSectionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.TimeStampSectionPrintDTO
import kotlinx.datetime.LocalDateTime

/**
 * Builds the print DTO for a depot requisition. It holds no state, so every call maps only from
 * the requisition passed in.
 */
object DepotRequisitionPrintDTOMapper {

    /**
     * Fails with the data-mapping exception when any task, item or replacement reference in the
     * tasks section has no resolved resource. No partial DTO is returned.
     */
    @Throws(PlatformServiceException::class)
    fun map(aidRequisition: AidRequisition): RequisitionPrintDTO {
        val citizenInfoSectionPrintDTO = mapCitizenInfo(aidRequisition)

        val requisitionInfoSectionPrintDTO = RequisitionInfoSectionPrintDTO(
            aidRequisitionStatus = aidRequisition.status.name,
            specialHandling = aidRequisition.acute,
            shouldSendReceipt = aidRequisition.shouldSendReceipt,
            noteFromRequester = aidRequisition.note?.text,
        )

        val accessibilitySectionPrintDTO = AccessibilitySectionPrintDTO(
            accessibility = aidRequisition.homeSuitability
        )

        val appointmentInfoSectionPrintDTO = AppointmentInfoSectionPrintDTO(
            deliveryOption = aidRequisition.deliveryOption.name,
            deliveryDateOption = aidRequisition.deliveryDateOption.name,
            plannedArrivalStartDateTime = aidRequisition.aidRequisitionPlannedArrival?.period?.start,
            timeOfDay = aidRequisition.aidRequisitionPlannedArrival?.configurableBand
        )

        val contactInfoSectionPrintDTO = ContactInfoSectionPrintDTO(
            callBeforeArrival = aidRequisition.callBeforeArrival,
            fullName = aidRequisition.aidRequisitionContact?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) },
            phoneNumber = aidRequisition.aidRequisitionContact?.telecom?.value
        )

        val requesterPrintDTO = RequesterPrintDTO(
            organizationName = aidRequisition.aidRequisitionRequester?.name,
            phoneNumber = aidRequisition.aidRequisitionRequester?.telecom?.value
        )

        val timeStampSectionPrintDTO = TimeStampSectionPrintDTO(
            clientUser = aidRequisition.createdBy.name,
            clientOrg = aidRequisition.createdBy.organization,
            clientRole = aidRequisition.createdBy.role,
            clientTimestamp = aidRequisition.clientCreateOrServerCreateTimestamp,
            serverUser = aidRequisition.lastModifiedBy.name,
            serverOrg = aidRequisition.lastModifiedBy.organization,
            serverRole = aidRequisition.lastModifiedBy.role,
            serverTimestamp = aidRequisition.clientUpdateOrServerUpdatedTimestamp
        )

        val tasksSectionPrintDTO = TasksSectionPrintDTO(
            deliveryTask = aidRequisition.deliveryTask?.map { mapDeliveryTask(it.resolvedResource ?: throwDataMappingException(AidDeliveryTask::class, "deliveryTask.resolvedResource")) },
            repairTask = aidRequisition.repairTask?.map { mapRepairTask(it.resolvedResource ?: throwDataMappingException(AidRepairTask::class, "repairTask.resolvedResource")) },
            pickupTask = aidRequisition.pickupTask?.map { mapPickupTask(it.resolvedResource ?: throwDataMappingException(AidPickupTask::class, "pickupTask.resolvedResource")) },
            serviceInspectionTask = aidRequisition.serviceInspectionTask?.map { mapServiceInspectionTask(it.resolvedResource ?: throwDataMappingException(AidServiceInspectionTask::class, "serviceInspectionTask.resolvedResource")) },
            adHocTask = aidRequisition.adhocTask?.let { mapAdHocTask(it.resolvedResource ?: throwDataMappingException(AidAdhocTask::class, "adHocTask.resolvedResource")) }
        )

        return RequisitionPrintDTO(
            requisitionInfoSectionPrintDTO = requisitionInfoSectionPrintDTO,
            citizenInfoSectionPrintDTO = citizenInfoSectionPrintDTO,
            accessibilitySectionPrintDTO = accessibilitySectionPrintDTO,
            appointmentInfoSectionPrintDTO = appointmentInfoSectionPrintDTO,
            contactInfoSectionPrintDTO = contactInfoSectionPrintDTO,
            requesterPrintDTO = requesterPrintDTO,
            timestampSectionPrintDTO = timeStampSectionPrintDTO,
            tasksSectionPrintDTO = tasksSectionPrintDTO,
            hasHeavyAid = aidRequisition.hasHeavyAid == true,
            isCitizenBased = determineIsBasedOnCitizen(aidRequisition),
            null,
            importantInformation = aidRequisition.importantInformation
        )
    }

    /**
     * Builds the citizen section from the recipient. For a location requisition, the location's
     * name and address replace the recipient's.
     */
    private fun mapCitizenInfo(aidRequisition: AidRequisition): CitizenInfoSectionPrintDTO {
        var fullName = aidRequisition.aidRequisitionRecipient?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) }
        var address = aidRequisition.address
        val quarter = aidRequisition.quarter?.display
        var phoneNumber = aidRequisition.aidRequisitionRecipient?.telecom?.value

        // A requisition for a location shows the location's name and address instead of the recipient's
        aidRequisition.`for`?.resolvedResource?.let { if (it is AidLocation) {
            fullName = it.name
            address = it.address

        }
        }

        return CitizenInfoSectionPrintDTO(
            fullName = fullName,
            addressWithPostalCode = address,
            quarter = quarter,
            phoneNumber = phoneNumber
        )
    }
    /**
     * True only when the resolved subject is an AidCitizen. An unresolved reference or a location
     * gives false.
     */
    private fun determineIsBasedOnCitizen(aidRequisition: AidRequisition) = aidRequisition.`for`?.resolvedResource is AidCitizen

    @Throws(PlatformServiceException::class)
    private fun mapDeliveryTask(deliveryTask: AidDeliveryTask): DeliveryTaskPrintDTO {
        return DeliveryTaskPrintDTO(
            orderedItem = mapAidKind(deliveryTask.orderedItem.resolvedResource ?: throwDataMappingException(AidKind::class, "deliveryTask.orderedItem.resolvedResource")),
            equipmentSnPrefix = null,
            showAlertIcon = listOf(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR).contains(deliveryTask.status),
            status = deliveryTask.status.name,
            requiresAdjustment = deliveryTask.requiresAdjustment,
            adjustDescription = deliveryTask.adjustmentDescription,
            requiresReplacement = deliveryTask.requiresPurchase,
            taggingOnly = deliveryTask.taggingOnly,
            shouldReturnToOwner = deliveryTask.shouldReturnToOwnerAfterUse,
            ownershipCoding = deliveryTask.ownership?.display,
            orderedEntityId = deliveryTask.orderedEntity?.id
        )
    }

    /**
     * Maps an ordered aid kind, which has no individual entity. Its identifier is the kind's own
     * identifier value.
     */
    private fun mapAidKind(aidKind: AidKind): AidKindPrintDTO {
        return AidKindPrintDTO(
            identifier = aidKind.identifier.value,
            productName = aidKind.aidSupplierData?.first()?.productName,
            isHeavy = aidKind.aidConfiguration.isHeavy == true,
            trackIndividualEntity = aidKind.aidConfiguration.trackIndividualEntity
        )
    }

    /**
     * Maps a concrete aid entity. The product name comes from the supplier data matching the
     * entity's supplier, not from the first entry.
     */
    private fun mapAidKind(aidEntity: AidEntity): AidKindPrintDTO {
        val supplierData = getSupplierData(aidEntity)

        // The printed identifier comes from getHmiValue on the entity's identifier, not from the
        // aid kind's identifier.
        val outerCodeValueCoding = RequisitionPrintMapperUtils.getHmiValue(aidEntity.identifier)

        return AidKindPrintDTO(
            identifier = outerCodeValueCoding,
            productName = supplierData?.productName,
            isHeavy = aidEntity.aidKind.resolvedResource?.aidConfiguration?.isHeavy == true,
            trackIndividualEntity = aidEntity.aidKind.resolvedResource?.aidConfiguration?.trackIndividualEntity == true
        )
    }


    // Supplier data of the aid kind whose supplier matches the entity's supplier
    private fun getSupplierData(aidEntity: AidEntity): AidSupplierData? {
        // The first matching entry wins. A null kind or supplier list gives null.
        return aidEntity.aidKind.resolvedResource?.aidSupplierData?.find {
            // Kotlin's nullable equals treats two nulls as equal. So an entry with no supplier
            // matches an entity with no supplier.
            it.supplier?.id?.idPart.equals(aidEntity.supplier?.id?.idPart)
        }
    }

    @Throws(PlatformServiceException::class)
    private fun mapRepairTask(repairTask: AidRepairTask): RepairTaskPrintDTO {

        return RepairTaskPrintDTO(
            orderId = null,
            repairItem = mapAidKind(repairTask.orderedItem.resolvedResource ?: throwDataMappingException(AidEntity::class, "repairTask.orderedItem.resolvedResource")),
            equipmentSnPostfix = null,
            status = repairTask.status.name,
            requiresReplacement = repairTask.requiresReplacement,
            replacementItem = repairTask.replacementAid?.let { mapAidKind(it.resolvedResource ?: throwDataMappingException(AidEntity::class, "replacementAid")) },
            requiresAdjustment = repairTask.requiresAdjustment,
            adjustmentDescription = repairTask.adjustmentDescription,
            repairReason = repairTask.reason,
            repairComment = repairTask.comment,
            warrantyExpired = repairTask.orderedItem.resolvedResource?.expiry?.isBefore(LocalDateTime.now()) ?: false)
    }

    @Throws(PlatformServiceException::class)
    private fun mapPickupTask(pickupTask: AidPickupTask): PickupTaskPrintDTO {
        // Read once for the nullable fields below. The orderedItem argument is evaluated before
        // them and throws if this is null, so the fallbacks never see null in practice.
        val orderedItem = pickupTask.orderedItem.resolvedResource

        return PickupTaskPrintDTO(
            orderId = pickupTask.id,
            orderedItem = mapAidKind(pickupTask.orderedItem.resolvedResource ?: throwDataMappingException(AidEntity::class, "pickupTask.orderedItem.resolvedResource")),
            equipmentId = orderedItem?.id,
            equipmentSnPostfix = orderedItem?.let { RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier) },
            status = pickupTask.status.name,
            requiresReplacement = pickupTask.requiresReplacement,
            replacementAid = pickupTask.replacementAid?.let { mapAidKind(it.resolvedResource ?: throwDataMappingException(AidEntity::class, "replacementAid")) },
            warrantyExpired = orderedItem?.expiry?.isBefore(LocalDateTime.now()) ?: false,
            comment = pickupTask.comment)
    }

    @Throws(PlatformServiceException::class)
    private fun mapServiceInspectionTask(serviceInspectionTask: AidServiceInspectionTask): ServiceInspectionTaskPrintDTO {
        // Kept for the id, serial postfix and supplier fields. The deviceEntity argument fails the
        // mapping first if this is unresolved.
        val deviceEntity = serviceInspectionTask.deviceEntity.resolvedResource

        return ServiceInspectionTaskPrintDTO (
            serviceInspectionTaskId = serviceInspectionTask.id,
            deviceEntity = mapAidKind(serviceInspectionTask.deviceEntity.resolvedResource ?: throwDataMappingException(AidEntity::class, "serviceInspectionTask.deviceEntity.resolvedResource")),
            deviceEntityId = deviceEntity?.id,
            deviceEntitySerialNumberPostfix = deviceEntity?.let { RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier) },
            status = serviceInspectionTask.status.name,
            supplierId = deviceEntity?.supplier?.id.toString()
        )
    }

    private fun mapAdHocTask(aidAdHocTask: AidAdhocTask): AdHocTaskPrintDTO {
        return AdHocTaskPrintDTO(
            status = aidAdHocTask.status.name,
            description = aidAdHocTask.description
        )
    }

}
