package com.privivio.cura.kotlin.modules.aidmodule.cura

import com.privivio.cura.kotlin.basictypes.isBefore
import com.privivio.cura.kotlin.cura.model.DepotAidAdhocTask
import com.privivio.cura.kotlin.cura.model.DepotAidCitizen
import com.privivio.cura.kotlin.cura.model.DepotAidDeliveryTask
import com.privivio.cura.kotlin.cura.model.DepotAidEntity
import com.privivio.cura.kotlin.cura.model.DepotAidKind
import com.privivio.cura.kotlin.cura.model.DepotAidLocation
import com.privivio.cura.kotlin.cura.model.DepotAidPickupTask
import com.privivio.cura.kotlin.cura.model.DepotAidRepairTask
import com.privivio.cura.kotlin.cura.model.DepotAidRequisition
import com.privivio.cura.kotlin.cura.model.DepotAidServiceInspectionTask
import com.privivio.cura.kotlin.cura.model.DepotAidSupplierData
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
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import kotlinx.datetime.LocalDateTime

object CuraRequisitionPrintDTOMapper {
    fun map(aidRequisition: DepotAidRequisition): RequisitionPrintDTO {
        // Opret deleelementer af resultatet
        val citizenInfo = mapCitizenInfo(aidRequisition)
        // Decided from the same resolved recipient that mapCitizenInfo inspects, so the citizen
        // section and this flag always agree on the recipient type.
        val isBasedOnCitizen = determineIsBasedOnCitizen(aidRequisition)

        val requisitionInfo =
            RequisitionInfoSectionPrintDTO(
                currentStatus = aidRequisition.status.name,
                isAcute = aidRequisition.acute,
                shouldSendReceipt = aidRequisition.shouldSendReceipt,
                description = aidRequisition.note?.text,
            )

        val accessibility =
            AccessibilitySectionPrintDTO(
                hasDogInCitizensHome = aidRequisition.homeSuitability,
            )

        val appointmentInfo =
            AppointmentInfoSectionPrintDTO(
                deliveryOption = aidRequisition.deliveryOption.name,
                deliveryPeriod = aidRequisition.deliveryDateOption.name,
                requestedDeliveryDate = aidRequisition.aidRequisitionPlannedArrival?.period?.start,
                agreedDeliveryTime = aidRequisition.aidRequisitionPlannedArrival?.configurableBand,
            )

        val contactInfo =
            ContactInfoSectionPrintDTO(
                callBeforeDelivery = aidRequisition.callBeforeArrival,
                name = aidRequisition.aidRequisitionContact?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) },
                phoneNumber = aidRequisition.aidRequisitionContact?.telecom?.value,
            )

        val requester =
            RequesterPrintDTO(
                name = aidRequisition.depotAidRequisitionRequester?.name,
                phoneNumber = aidRequisition.depotAidRequisitionRequester?.telecom?.value,
            )

        val timeStamps =
            TimeStampSectionPrintDTO(
                createdByWho = aidRequisition.createdBy.name,
                createdByOrganization = aidRequisition.createdBy.organization,
                createdByRole = aidRequisition.createdBy.role,
                createdTimeStamp = aidRequisition.clientCreateOrServerCreateTimestamp,
                lastModifiedByWho = aidRequisition.lastModifiedBy.name,
                lastModifiedByOrganization = aidRequisition.lastModifiedBy.organization,
                lastModifiedByRole = aidRequisition.lastModifiedBy.role,
                lastModifiedTimeStamp = aidRequisition.clientUpdateOrServerUpdatedTimestamp,
            )

        // Each task reference must be resolved before mapping; requireField fails the whole print
        // with the given field name rather than skipping the task. A null task list stays null
        // instead of becoming an empty list.
        val tasks =
            TasksSectionPrintDTO(
                deliveryTasks =
                    aidRequisition.deliveryTask?.map { deliveryTask ->
                        mapDeliveryTask(
                            deliveryTask.resolvedResource
                                .requireField("deliveryTask.resolvedResource"),
                        )
                    },
                repairTasks =
                    aidRequisition.repairTask?.map { repairTask ->
                        mapRepairTask(repairTask.resolvedResource.requireField("repairTask.resolvedResource"))
                    },
                pickupTasks =
                    aidRequisition.pickupTask?.map { pickupTask ->
                        mapPickupTask(pickupTask.resolvedResource.requireField("pickupTask.resolvedResource"))
                    },
                serviceInspectionTasks =
                    aidRequisition.serviceInspectionTask?.map { serviceInspectionTask ->
                        mapServiceInspectionTask(
                            serviceInspectionTask.resolvedResource.requireField("serviceInspectionTask.resolvedResource"),
                        )
                    },
                adHocTask =
                    aidRequisition.adhocTask?.let { adHocTask ->
                        mapAdHocTask(adHocTask.resolvedResource.requireField("adHocTask.resolvedResource"))
                    },
            )

        // Skab samlet resultat
        return RequisitionPrintDTO(
            requisitionInfo = requisitionInfo,
            citizenInfo = citizenInfo,
            accessibility = accessibility,
            appointmentInfo = appointmentInfo,
            contactInfo = contactInfo,
            requester = requester,
            timeStamps = timeStamps,
            tasks = tasks,
            hasHeavyAid = aidRequisition.hasHeavyAid == true,
            isBasedOnCitizen = isBasedOnCitizen,
            null,
            importantInformation = aidRequisition.importantInformation,
        )
    }

    private fun mapCitizenInfo(aidRequisition: DepotAidRequisition): CitizenInfoSectionPrintDTO {
        // These start from the requisition's recipient fields and may be overwritten below, hence
        // var.
        var name = aidRequisition.aidRequisitionRecipient?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) }
        var street = aidRequisition.address
        var zipCodeCity = aidRequisition.quarter?.display
        var phone = aidRequisition.aidRequisitionRecipient?.telecom?.value

        // A location recipient overrides the name and address
        val forResource = aidRequisition.`for`.resolvedResource
        // Only a location replaces name and street; the zip code, city and phone still come from
        // the requisition and recipient, so a location print can mix sources.
        if (forResource is DepotAidLocation) {
            name = forResource.name
            street = forResource.address
        }

        return CitizenInfoSectionPrintDTO(
            name = name,
            street = street,
            zipCodeCity = zipCodeCity,
            phone = phone,
        )
    }

    /**
     * Any other resolved type, or an unresolved recipient, yields false, so this is not simply the
     * inverse of the location check.
     */
    private fun determineIsBasedOnCitizen(aidRequisition: DepotAidRequisition): Boolean {
        val forResource = aidRequisition.`for`.resolvedResource
        return forResource is DepotAidCitizen
    }

    private fun mapDeliveryTask(deliveryTask: DepotAidDeliveryTask): DeliveryTaskPrintDTO {
        // Both failure statuses count as failed on the print; any other status, including unknown
        // ones, prints as not failed.
        val state = listOf(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR)

        return DeliveryTaskPrintDTO(
            aidKind = mapAidKind(deliveryTask.orderedItem.resolvedResource.requireField("deliveryTask.orderedItem.resolvedResource")),
            entityIdentifier = null,
            isFailed = deliveryTask.status in state,
            taskStatus = deliveryTask.status.name,
            needsCorrection = deliveryTask.requiresAdjustment,
            needsCorrectionDescription = deliveryTask.adjustmentDescription,
            needsPurchase = deliveryTask.requiresPurchase,
            needsTagging = deliveryTask.taggingOnly,
            returnBeforeCreation = deliveryTask.shouldReturnToOwnerAfterUse,
            returnToWhom = deliveryTask.ownership?.display,
            orderedEntity = deliveryTask.orderedEntity?.id,
        )
    }

    /**
     * The kind overload takes the first supplier data entry for the product name; first() throws
     * on an empty list, so a kind whose supplier data list exists but is empty fails the whole
     * print.
     */
    private fun mapAidKind(aidKind: DepotAidKind): AidKindPrintDTO =
        AidKindPrintDTO(
            hmi = aidKind.identifier.value,
            name = aidKind.aidSupplierData?.first()?.productName,
            isHeavy = aidKind.aidConfiguration.isHeavy == true,
            usesEntity = aidKind.aidConfiguration.trackIndividualEntity,
        )

    /**
     * The entity overload picks the supplier data matching the entity's own supplier instead of
     * the first entry, and tolerates an unresolved kind by falling back to null name and false
     * flags.
     */
    private fun mapAidKind(aidEntity: DepotAidEntity): AidKindPrintDTO =
        AidKindPrintDTO(
            hmi = RequisitionPrintMapperUtils.getHmiValue(aidEntity.identifier),
            name = getSupplierData(aidEntity)?.productName,
            isHeavy = (aidEntity.aidKind.resolvedResource?.aidConfiguration?.isHeavy) == true,
            usesEntity = aidEntity.aidKind.resolvedResource?.aidConfiguration?.trackIndividualEntity == true,
        )

    private fun getSupplierData(aidEntity: DepotAidEntity): DepotAidSupplierData? =
        aidEntity.aidKind.resolvedResource
            ?.aidSupplierData
            ?.find {
                // Both sides are nullable and equals on a null receiver is the Kotlin extension,
                // so an entity with no supplier matches the first supplier data whose supplier id
                // part is also null.
                it.supplier
                    ?.id
                    ?.idPart
                    .equals(aidEntity.supplier?.id?.idPart)
            }

    private fun mapRepairTask(repairTask: DepotAidRepairTask): RepairTaskPrintDTO =
        RepairTaskPrintDTO(
            taskId = null,
            aidKind = mapAidKind(repairTask.orderedItem.resolvedResource.requireField("aidKind.resolvedResource")),
            sequenceNumber = null,
            taskStatus = repairTask.status.name,
            needsReplacement = repairTask.requiresReplacement,
            replacementAidKind =
                repairTask.replacementAid
                    ?.let { mapAidKind(it.resolvedResource.requireField("replacementAid")) },
            needsCorrection = repairTask.requiresAdjustment,
            needsCorrectionDescription = repairTask.adjustmentDescription,
            reason = repairTask.reason,
            note = repairTask.comment,
            isExpired = (repairTask.orderedItem.resolvedResource?.expiry?.isBefore(LocalDateTime.now())) == true,
        )

    private fun mapPickupTask(pickupTask: DepotAidPickupTask): PickupTaskPrintDTO =
        PickupTaskPrintDTO(
            taskId = pickupTask.id,
            aidKind = mapAidKind(pickupTask.orderedItem.resolvedResource.requireField("orderedItem.resolvedResource")),
            entityId = pickupTask.orderedItem.resolvedResource?.id,
            sequenceNumber =
                pickupTask.orderedItem.resolvedResource?.let {
                    RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier)
                },
            taskStatus = pickupTask.status.name,
            needsReplacement = pickupTask.requiresReplacement,
            replacementAidKind =
                pickupTask.replacementAid
                    ?.let { mapAidKind(it.resolvedResource.requireField("replacementAid")) },
            isExpired = (pickupTask.orderedItem.resolvedResource?.expiry?.isBefore(LocalDateTime.now())) == true,
            comment = pickupTask.comment,
        )

    private fun mapServiceInspectionTask(serviceInspectionTask: DepotAidServiceInspectionTask): ServiceInspectionTaskPrintDTO =
        ServiceInspectionTaskPrintDTO(
            taskId = serviceInspectionTask.id,
            aidKind = mapAidKind(serviceInspectionTask.deviceEntity.resolvedResource.requireField("aidKind.resolvedResource")),
            entityId = serviceInspectionTask.deviceEntity.resolvedResource?.id,
            sequenceNumber =
                serviceInspectionTask.deviceEntity.resolvedResource?.let {
                    // Same sequence-number extraction as for pickup tasks, here from the device
                    // entity's identifier; null when the device entity is unresolved.
                    RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier)
                },
            taskStatus = serviceInspectionTask.status.name,
            supplierId = serviceInspectionTask.deviceEntity.resolvedResource?.supplier?.id.toString(),
        )

    private fun mapAdHocTask(aidAdHocTask: DepotAidAdhocTask): AdHocTaskPrintDTO =
        AdHocTaskPrintDTO(
            status = aidAdHocTask.status.name,
            description = aidAdHocTask.description,
        )
}
