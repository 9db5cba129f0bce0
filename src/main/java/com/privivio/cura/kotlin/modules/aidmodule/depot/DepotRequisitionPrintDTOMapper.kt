/*
 * Turns a fully loaded aid requisition into the RequisitionPrintDTO used to print it, one section
 * object per part of the printout. The public map call builds each section straight from
 * requisition fields. It hands citizen data and each kind of task to private helpers, which in
 * turn call the two mapAidKind overloads and getSupplierData. Every referenced task, aid kind and
 * aid entity must already carry its resolvedResource: a missing one makes
 * throwDataMappingException abort the whole mapping. The mapper keeps no state between calls.
 */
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
import kotlin.reflect.KClass

/**
 * Stateless singleton: each map call works only on the requisition it is given, so calls can run
 * in any order.
 */
object DepotRequisitionPrintDTOMapper {

    /**
     * Throws when any delivery, repair, pickup, service-inspection or ad hoc task reference, or an
     * aid kind or entity inside one, is unresolved; no partial DTO is returned in that case.
     */
    @Throws(PlatformServiceException::class)
    fun map(aidRequisition: AidRequisition): RequisitionPrintDTO {
        // The citizen section may show a location rather than a person, depending on what the
        // requisition's `for` reference resolves to.
        val citizenInfoSectionPrintDTO = mapCitizenInfo(aidRequisition)

        val requisitionInfoSectionPrintDTO = RequisitionInfoSectionPrintDTO(
            status = aidRequisition.status.name,
            acute = aidRequisition.acute,
            receiptSend = aidRequisition.shouldSendReceipt,
            remarks = aidRequisition.note?.text,
        )

        val accessibilitySectionPrintDTO = AccessibilitySectionPrintDTO(
            homeSuitability = aidRequisition.homeSuitability
        )

        val appointmentInfoSectionPrintDTO = AppointmentInfoSectionPrintDTO(
            deliveryOption = aidRequisition.deliveryOption.name,
            deliveryDateOption = aidRequisition.deliveryDateOption.name,
            plannedDeliveryDate = aidRequisition.aidRequisitionPlannedArrival?.period?.start,
            plannedDeliveryBand = aidRequisition.aidRequisitionPlannedArrival?.configurableBand
        )

        val contactInfoSectionPrintDTO = ContactInfoSectionPrintDTO(
            callBeforeArrival = aidRequisition.callBeforeArrival,
            recipientName = aidRequisition.aidRequisitionContact?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) },
            recipientPhoneNumber = aidRequisition.aidRequisitionContact?.telecom?.value
        )

        val requesterPrintDTO = RequesterPrintDTO(
            name = aidRequisition.aidRequisitionRequester?.name,
            phoneNumber = aidRequisition.aidRequisitionRequester?.telecom?.value
        )

        // createdBy and lastModifiedBy are read without null checks, so the requisition must carry
        // both.
        val timeStampSectionPrintDTO = TimeStampSectionPrintDTO(
            createdUserName = aidRequisition.createdBy.name,
            createdUserOrganization = aidRequisition.createdBy.organization,
            createdUserRole = aidRequisition.createdBy.role,
            createdTimestamp = aidRequisition.clientCreateOrServerCreateTimestamp,
            updatedUserName = aidRequisition.lastModifiedBy.name,
            updatedUserOrganization = aidRequisition.lastModifiedBy.organization,
            updatedUserRole = aidRequisition.lastModifiedBy.role,
            updatedTimestamp = aidRequisition.clientUpdateOrServerUpdatedTimestamp
        )

        // A null task list stays null and an empty list maps to an empty list; ad hoc is a single
        // optional reference. Each reference must be resolved, and the field name passed on is
        // only used in the error message.
        val tasksSectionPrintDTO = TasksSectionPrintDTO(
            aidDeliveries = aidRequisition.deliveryTask?.map { mapDeliveryTask(it.resolvedResource ?: throwDataMappingException(AidDeliveryTask::class, "deliveryTask.resolvedResource")) },
            aidRepairs = aidRequisition.repairTask?.map { mapRepairTask(it.resolvedResource ?: throwDataMappingException(AidRepairTask::class, "repairTask.resolvedResource")) },
            aidPickups = aidRequisition.pickupTask?.map { mapPickupTask(it.resolvedResource ?: throwDataMappingException(AidPickupTask::class, "pickupTask.resolvedResource")) },
            aidServiceInspections = aidRequisition.serviceInspectionTask?.map { mapServiceInspectionTask(it.resolvedResource ?: throwDataMappingException(AidServiceInspectionTask::class, "serviceInspectionTask.resolvedResource")) },
            adHocTaskPrintDTO = aidRequisition.adhocTask?.let { mapAdHocTask(it.resolvedResource ?: throwDataMappingException(AidAdhocTask::class, "adHocTask.resolvedResource")) }
        )

        return RequisitionPrintDTO(
            requisitionInfo = requisitionInfoSectionPrintDTO,
            citizenInfo = citizenInfoSectionPrintDTO,
            accessibility = accessibilitySectionPrintDTO,
            appointmentInfo = appointmentInfoSectionPrintDTO,
            contactInfo = contactInfoSectionPrintDTO,
            requesterInfo = requesterPrintDTO,
            timestamp = timeStampSectionPrintDTO,
            tasks = tasksSectionPrintDTO,
            hasHeavyAid = aidRequisition.hasHeavyAid == true,
            isBasedOnCitizen = determineIsBasedOnCitizen(aidRequisition),
            null,
            importantInfo = aidRequisition.importantInformation
        )
    }

    private fun mapCitizenInfo(aidRequisition: AidRequisition): CitizenInfoSectionPrintDTO {
        // fullName and address are vars because a location target overwrites them below.
        var fullName = aidRequisition.aidRequisitionRecipient?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) }
        var address = aidRequisition.address
        // The quarter always comes from the requisition, even when a location replaces the name
        // and address.
        val quarter = aidRequisition.quarter?.display
        // The phone number is never overwritten, so a location requisition still shows the
        // recipient's telecom value.
        var phoneNumber = aidRequisition.aidRequisitionRecipient?.telecom?.value

        // A requisition for a location shows the location's name and address instead of the recipient's
        aidRequisition.`for`?.resolvedResource?.let { if (it is AidLocation) {
            fullName = it.name
            address = it.address

        }
        }

        return CitizenInfoSectionPrintDTO(
            citizenOrLocationName = fullName,
            citizenOrLocationAddress = address,
            quarter = quarter,
            citizenPhoneNumber = phoneNumber
        )
    }
    /**
     * True only when `for` resolves to an AidCitizen; an unresolved reference or a location gives
     * false.
     */
    private fun determineIsBasedOnCitizen(aidRequisition: AidRequisition) = aidRequisition.`for`?.resolvedResource is AidCitizen

    @Throws(PlatformServiceException::class)
    private fun mapDeliveryTask(deliveryTask: AidDeliveryTask): DeliveryTaskPrintDTO {
        return DeliveryTaskPrintDTO(
            aidKind = mapAidKind(deliveryTask.orderedItem.resolvedResource ?: throwDataMappingException(AidKind::class, "deliveryTask.orderedItem.resolvedResource")),
            entitySequenceNumber = null,
            taskFailed = listOf(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR).contains(deliveryTask.status),
            status = deliveryTask.status.name,
            requiresAdjustment = deliveryTask.requiresAdjustment,
            adjustmentDescription = deliveryTask.adjustmentDescription,
            requiresPurchase = deliveryTask.requiresPurchase,
            taggingOnly = deliveryTask.taggingOnly,
            ownedByAnotherMunicipality = deliveryTask.shouldReturnToOwnerAfterUse,
            municipalityName = deliveryTask.ownership?.display,
            orderedAidEntityId = deliveryTask.orderedEntity?.id
        )
    }

    /**
     * Aid-kind variant: the product name comes from the first supplier entry whatever its
     * supplier, and is null when the list is null or empty; trackIndividualEntity is passed
     * through unchanged.
     */
    private fun mapAidKind(aidKind: AidKind): AidKindPrintDTO {
        return AidKindPrintDTO(
            isoNumber = aidKind.identifier.value,
            productName = aidKind.aidSupplierData?.firstOrNull()?.productName,
            isHeavy = aidKind.aidConfiguration.isHeavy == true,
            trackIndividualEntity = aidKind.aidConfiguration.trackIndividualEntity
        )
    }

    /**
     * Entity variant: the ISO number comes from the entity's own identifier through getHmiValue,
     * and the product name comes from the supplier entry matching the entity's supplier. The heavy
     * and tracking flags fall back to false when the entity's aid kind is unresolved.
     */
    private fun mapAidKind(aidEntity: AidEntity): AidKindPrintDTO {
        val supplierData = getSupplierData(aidEntity)

        val outerCodeValueCoding = RequisitionPrintMapperUtils.getHmiValue(aidEntity.identifier)

        return AidKindPrintDTO(
            isoNumber = outerCodeValueCoding,
            productName = supplierData?.productName,
            isHeavy = aidEntity.aidKind.resolvedResource?.aidConfiguration?.isHeavy == true,
            trackIndividualEntity = aidEntity.aidKind.resolvedResource?.aidConfiguration?.trackIndividualEntity == true
        )
    }


    // Supplier data of the aid kind whose supplier matches the entity's supplier
    private fun getSupplierData(aidEntity: AidEntity): AidSupplierData? {
        // find returns the first matching entry, or null when the aid kind is unresolved, has no
        // supplier data, or nothing matches.
        return aidEntity.aidKind.resolvedResource?.aidSupplierData?.find {
            // Compares bare id parts through the nullable String equals, so an entry and an entity
            // that both lack a supplier id also count as a match.
            it.supplier?.id?.idPart.equals(aidEntity.supplier?.id?.idPart)
        }
    }

    @Throws(PlatformServiceException::class)
    private fun mapRepairTask(repairTask: AidRepairTask): RepairTaskPrintDTO {

        return RepairTaskPrintDTO(
            id = null,
            aidKind = mapAidKind(repairTask.orderedItem.resolvedResource ?: throwDataMappingException(AidEntity::class, "repairTask.orderedItem.resolvedResource")),
            entitySequenceNumber = null,
            status = repairTask.status.name,
            requiresExchange = repairTask.requiresReplacement,
            replacementAid = repairTask.replacementAid?.let { mapAidKind(it.resolvedResource ?: throwDataMappingException(AidEntity::class, "replacementAid")) },
            requiresAdjustment = repairTask.requiresAdjustment,
            adjustmentDescription = repairTask.adjustmentDescription,
            reason = repairTask.reason,
            extraInformation = repairTask.comment,
            isLifespanExpired = repairTask.orderedItem.resolvedResource?.expiry?.isBefore(LocalDateTime.now()) ?: false)
    }

    @Throws(PlatformServiceException::class)
    private fun mapPickupTask(pickupTask: AidPickupTask): PickupTaskPrintDTO {
        // The aidKind argument below is evaluated first and throws when this is null, so the later
        // orderedItem reads only run with a resolved entity.
        val orderedItem = pickupTask.orderedItem.resolvedResource

        return PickupTaskPrintDTO(
            id = pickupTask.id,
            aidKind = mapAidKind(pickupTask.orderedItem.resolvedResource ?: throwDataMappingException(AidEntity::class, "pickupTask.orderedItem.resolvedResource")),
            aidEntityId = orderedItem?.id,
            entitySequenceNumber = orderedItem?.let { RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier) },
            status = pickupTask.status.name,
            requiresExchange = pickupTask.requiresReplacement,
            replacementAid = pickupTask.replacementAid?.let { mapAidKind(it.resolvedResource ?: throwDataMappingException(AidEntity::class, "replacementAid")) },
            isLifespanExpired = orderedItem?.expiry?.isBefore(LocalDateTime.now()) ?: false,
            extraInformation = pickupTask.comment)
    }

    @Throws(PlatformServiceException::class)
    private fun mapServiceInspectionTask(serviceInspectionTask: AidServiceInspectionTask): ServiceInspectionTaskPrintDTO {
        // Read once for the id, sequence number and product name; a null value has already made
        // the aidKind argument throw before those are reached.
        val deviceEntity = serviceInspectionTask.deviceEntity.resolvedResource

        return ServiceInspectionTaskPrintDTO (
            id = serviceInspectionTask.id,
            aidKind = mapAidKind(serviceInspectionTask.deviceEntity.resolvedResource ?: throwDataMappingException(AidEntity::class, "serviceInspectionTask.deviceEntity.resolvedResource")),
            aidEntityId = deviceEntity?.id,
            entitySequenceNumber = deviceEntity?.let { RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier) },
            status = serviceInspectionTask.status.name,
            aidProductName = deviceEntity?.let { getSupplierData(it)?.productName }.orEmpty()
        )
    }

    /**
     * Ad hoc tasks print only their status and free-text description.
     */
    private fun mapAdHocTask(aidAdHocTask: AidAdhocTask): AdHocTaskPrintDTO {
        return AdHocTaskPrintDTO(
            status = aidAdHocTask.status.name,
            description = aidAdHocTask.description
        )
    }

}

/**
 * Fails the print for a field the requisition lacks, naming the field and its type.
 */
@Throws(PlatformServiceException::class)
private fun throwDataMappingException(type: KClass<*>, fieldName: String): Nothing =
    throw PlatformServiceException("Required value for field: $fieldName of type: ${type.simpleName} not found for resource: null")
