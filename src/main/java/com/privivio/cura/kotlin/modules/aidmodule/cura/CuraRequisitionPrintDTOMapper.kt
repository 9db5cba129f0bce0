/*
 * Turns a depot aid requisition into the print DTO used to render it. The single public `map`
 * builds each print section straight from the requisition's fields, then maps every linked task
 * through a per-kind helper. Each helper resolves aid kinds and entities through `mapAidKind`.
 * Task, ordered-item and replacement references must already be resolved: `requireField` throws a
 * PlatformServiceException on the first null one, so no partial result is returned. The object
 * keeps no state, but the lifespan flags read the current clock, so the same input can print
 * differently over time.
 */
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
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Stateless mapper; every call works only from the requisition passed in and its already-resolved
 * references.
 */
object CuraRequisitionPrintDTOMapper {
    /**
     * Builds each print section separately and then assembles them. Only the task section can
     * throw, via `requireField`. Every other section tolerates missing optional data by passing
     * nulls through.
     */
    fun map(aidRequisition: DepotAidRequisition): RequisitionPrintDTO {
        // Opret deleelementer af resultatet
        val citizenInfo = mapCitizenInfo(aidRequisition)
        // True only when the `for` reference resolves to a DepotAidCitizen. A location recipient,
        // or an unresolved reference, yields false.
        val isBasedOnCitizen = determineIsBasedOnCitizen(aidRequisition)

        // The status is printed by its enum name. Remarks are null when the requisition has no
        // note.
        val requisitionInfo =
            RequisitionInfoSectionPrintDTO(
                status = aidRequisition.status.name,
                acute = aidRequisition.acute,
                receiptSend = aidRequisition.shouldSendReceipt,
                remarks = aidRequisition.note?.text,
            )

        val accessibility =
            AccessibilitySectionPrintDTO(
                homeSuitability = aidRequisition.homeSuitability,
            )

        // Both planned-delivery values are null when no planned arrival is set. The date is the
        // start of the arrival period, not its end.
        val appointmentInfo =
            AppointmentInfoSectionPrintDTO(
                deliveryOption = aidRequisition.deliveryOption.name,
                deliveryDateOption = aidRequisition.deliveryDateOption.name,
                plannedDeliveryDate = aidRequisition.aidRequisitionPlannedArrival?.period?.start,
                plannedDeliveryBand = aidRequisition.aidRequisitionPlannedArrival?.configurableBand,
            )

        // The recipient name is only built when a contact name exists; otherwise it stays null
        // rather than an empty string.
        val contactInfo =
            ContactInfoSectionPrintDTO(
                callBeforeArrival = aidRequisition.callBeforeArrival,
                recipientName = aidRequisition.aidRequisitionContact?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) },
                recipientPhoneNumber = aidRequisition.aidRequisitionContact?.telecom?.value,
            )

        val requester =
            RequesterPrintDTO(
                name = aidRequisition.depotAidRequisitionRequester?.name,
                phoneNumber = aidRequisition.depotAidRequisitionRequester?.telecom?.value,
            )

        val timeStamps =
            TimeStampSectionPrintDTO(
                createdUserName = aidRequisition.createdBy.name,
                createdUserOrganization = aidRequisition.createdBy.organization,
                createdUserRole = aidRequisition.createdBy.role,
                createdTimestamp = aidRequisition.clientCreateOrServerCreateTimestamp,
                updatedUserName = aidRequisition.lastModifiedBy.name,
                updatedUserOrganization = aidRequisition.lastModifiedBy.organization,
                updatedUserRole = aidRequisition.lastModifiedBy.role,
                updatedTimestamp = aidRequisition.clientUpdateOrServerUpdatedTimestamp,
            )

        // Each present task list is mapped element by element, while an absent list stays null
        // rather than becoming empty. The ad hoc task is a single reference, not a list. If any
        // one reference has no resolved resource, the whole mapping throws, naming that field.
        val tasks =
            TasksSectionPrintDTO(
                aidDeliveries =
                    aidRequisition.deliveryTask?.map { deliveryTask ->
                        mapDeliveryTask(
                            deliveryTask.resolvedResource
                                .requireField("deliveryTask.resolvedResource"),
                        )
                    },
                aidRepairs =
                    aidRequisition.repairTask?.map { repairTask ->
                        mapRepairTask(repairTask.resolvedResource.requireField("repairTask.resolvedResource"))
                    },
                aidPickups =
                    aidRequisition.pickupTask?.map { pickupTask ->
                        mapPickupTask(pickupTask.resolvedResource.requireField("pickupTask.resolvedResource"))
                    },
                aidServiceInspections =
                    aidRequisition.serviceInspectionTask?.map { serviceInspectionTask ->
                        mapServiceInspectionTask(
                            serviceInspectionTask.resolvedResource.requireField("serviceInspectionTask.resolvedResource"),
                        )
                    },
                adHocTaskPrintDTO =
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
            requesterInfo = requester,
            timestamp = timeStamps,
            tasks = tasks,
            hasHeavyAid = aidRequisition.hasHeavyAid == true,
            isBasedOnCitizen = isBasedOnCitizen,
            null,
            importantInfo = aidRequisition.importantInformation,
        )
    }

    /**
     * Starts from the requisition's own address and quarter and the recipient's name and phone.
     * Only the name and street are swapped when the recipient is a location.
     */
    private fun mapCitizenInfo(aidRequisition: DepotAidRequisition): CitizenInfoSectionPrintDTO {
        // These are vars so the location branch below can overwrite them.
        var name = aidRequisition.aidRequisitionRecipient?.name?.let { RequisitionPrintMapperUtils.buildFullName(it) }
        var street = aidRequisition.address
        var zipCodeCity = aidRequisition.quarter?.display
        var phone = aidRequisition.aidRequisitionRecipient?.telecom?.value

        // A location recipient overrides the name and address
        val forResource = aidRequisition.`for`.resolvedResource
        // The quarter and phone are kept from the requisition even for a location. If the location
        // has no name or address, that value becomes null instead of falling back to the
        // recipient's.
        if (forResource is DepotAidLocation) {
            name = forResource.name
            street = forResource.address
        }

        return CitizenInfoSectionPrintDTO(
            citizenOrLocationName = name,
            citizenOrLocationAddress = street,
            quarter = zipCodeCity,
            citizenPhoneNumber = phone,
        )
    }

    /**
     * Reads the same `for` reference as `mapCitizenInfo`, so the citizen flag and the printed name
     * or address always agree on the recipient type.
     */
    private fun determineIsBasedOnCitizen(aidRequisition: DepotAidRequisition): Boolean {
        val forResource = aidRequisition.`for`.resolvedResource
        return forResource is DepotAidCitizen
    }

    /**
     * The entity sequence number is always left null for deliveries. The ordered item must be
     * resolved, or the mapping throws.
     */
    private fun mapDeliveryTask(deliveryTask: DepotAidDeliveryTask): DeliveryTaskPrintDTO {
        // Both FAILED and FAILED_IN_CAR mark the task as failed; every other status prints as not
        // failed.
        val state = listOf(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR)

        return DeliveryTaskPrintDTO(
            aidKind = mapAidKind(deliveryTask.orderedItem.resolvedResource.requireField("deliveryTask.orderedItem.resolvedResource")),
            entitySequenceNumber = null,
            taskFailed = deliveryTask.status in state,
            status = deliveryTask.status.name,
            requiresAdjustment = deliveryTask.requiresAdjustment,
            adjustmentDescription = deliveryTask.adjustmentDescription,
            requiresPurchase = deliveryTask.requiresPurchase,
            taggingOnly = deliveryTask.taggingOnly,
            ownedByAnotherMunicipality = deliveryTask.shouldReturnToOwnerAfterUse,
            municipalityName = deliveryTask.ownership?.display,
            orderedAidEntityId = deliveryTask.orderedEntity?.id,
        )
    }

    /**
     * The kind overload takes the first supplier data entry for the product name; an empty or
     * missing supplier data list leaves the product name null.
     */
    private fun mapAidKind(aidKind: DepotAidKind): AidKindPrintDTO =
        AidKindPrintDTO(
            hmiNumber = aidKind.identifier.value,
            productName = aidKind.aidSupplierData?.firstOrNull()?.productName,
            isHeavy = aidKind.aidConfiguration.isHeavy == true,
            trackIndividualEntity = aidKind.aidConfiguration.trackIndividualEntity,
        )

    /**
     * The entity overload reads the HMI value from the entity's own identifier. It takes the heavy
     * and tracking flags from its aid kind, when that kind is resolved. An unresolved kind yields
     * false for both flags and a null product name.
     */
    private fun mapAidKind(aidEntity: DepotAidEntity): AidKindPrintDTO =
        AidKindPrintDTO(
            hmiNumber = RequisitionPrintMapperUtils.getHmiValue(aidEntity.identifier),
            productName = getSupplierData(aidEntity)?.productName,
            isHeavy = (aidEntity.aidKind.resolvedResource?.aidConfiguration?.isHeavy) == true,
            trackIndividualEntity = aidEntity.aidKind.resolvedResource?.aidConfiguration?.trackIndividualEntity == true,
        )

    /**
     * Picks the supplier data entry of the entity's aid kind whose supplier id part matches the
     * entity's supplier. The result is null when the kind is unresolved, has no supplier data, or
     * no entry matches.
     */
    private fun getSupplierData(aidEntity: DepotAidEntity): DepotAidSupplierData? =
        aidEntity.aidKind.resolvedResource
            ?.aidSupplierData
            ?.find {
                // Uses the nullable equals, so two missing id parts compare equal. An entity
                // without a supplier therefore matches the first entry that also lacks a supplier
                // id.
                it.supplier
                    ?.id
                    ?.idPart
                    .equals(aidEntity.supplier?.id?.idPart)
            }

    /**
     * `id` and the sequence number are always null for repairs. The lifespan counts as expired
     * only when the ordered item is resolved, has an expiry, and that expiry is before the current
     * time. Which `mapAidKind` overload runs follows from the static type of the resolved
     * resource.
     */
    private fun mapRepairTask(repairTask: DepotAidRepairTask): RepairTaskPrintDTO =
        RepairTaskPrintDTO(
            id = null,
            aidKind = mapAidKind(repairTask.orderedItem.resolvedResource.requireField("aidKind.resolvedResource")),
            entitySequenceNumber = null,
            status = repairTask.status.name,
            requiresExchange = repairTask.requiresReplacement,
            replacementAid =
                repairTask.replacementAid
                    ?.let { mapAidKind(it.resolvedResource.requireField("replacementAid")) },
            requiresAdjustment = repairTask.requiresAdjustment,
            adjustmentDescription = repairTask.adjustmentDescription,
            reason = repairTask.reason,
            extraInformation = repairTask.comment,
            isLifespanExpired = (repairTask.orderedItem.resolvedResource?.expiry?.isBefore(LocalDateTime.now())) == true,
        )

    /**
     * Unlike repairs, pickups carry the task id, the ordered entity's id and its sequence number.
     * A replacement aid is only mapped when one is referenced, and it must then be resolved.
     */
    private fun mapPickupTask(pickupTask: DepotAidPickupTask): PickupTaskPrintDTO =
        PickupTaskPrintDTO(
            id = pickupTask.id,
            aidKind = mapAidKind(pickupTask.orderedItem.resolvedResource.requireField("orderedItem.resolvedResource")),
            aidEntityId = pickupTask.orderedItem.resolvedResource?.id,
            entitySequenceNumber =
                pickupTask.orderedItem.resolvedResource?.let {
                    // The sequence number comes from the entity's identifier. The safe call above
                    // makes it null when the item is unresolved, though `requireField` for
                    // `aidKind` would already have thrown in that case.
                    RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier)
                },
            status = pickupTask.status.name,
            requiresExchange = pickupTask.requiresReplacement,
            replacementAid =
                pickupTask.replacementAid
                    ?.let { mapAidKind(it.resolvedResource.requireField("replacementAid")) },
            isLifespanExpired = (pickupTask.orderedItem.resolvedResource?.expiry?.isBefore(LocalDateTime.now())) == true,
            extraInformation = pickupTask.comment,
        )

    /**
     * The device entity must be resolved. The printed product name is the matched supplier entry's
     * product name, or an empty string when no entry matches, unlike the nullable product name
     * inside `aidKind`.
     */
    private fun mapServiceInspectionTask(serviceInspectionTask: DepotAidServiceInspectionTask): ServiceInspectionTaskPrintDTO =
        ServiceInspectionTaskPrintDTO(
            id = serviceInspectionTask.id,
            aidKind = mapAidKind(serviceInspectionTask.deviceEntity.resolvedResource.requireField("aidKind.resolvedResource")),
            aidEntityId = serviceInspectionTask.deviceEntity.resolvedResource?.id,
            entitySequenceNumber =
                serviceInspectionTask.deviceEntity.resolvedResource?.let {
                    // Extracted the same way as for pickups, from the device entity's identifier.
                    RequisitionPrintMapperUtils.extractSequenceNumber(it.identifier)
                },
            status = serviceInspectionTask.status.name,
            aidProductName = serviceInspectionTask.deviceEntity.resolvedResource?.let { getSupplierData(it)?.productName }.orEmpty(),
        )

    /**
     * Only the status name and free-text description are printed; an ad hoc task has no aid kind
     * to resolve.
     */
    private fun mapAdHocTask(aidAdHocTask: DepotAidAdhocTask): AdHocTaskPrintDTO =
        AdHocTaskPrintDTO(
            status = aidAdHocTask.status.name,
            description = aidAdHocTask.description,
        )
}

/**
 * The value of a field the print needs, or a PlatformServiceException naming the field.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> T?.requireField(fieldName: String): T =
    this ?: throw PlatformServiceException("Required value for field: $fieldName not found for resource: null")
