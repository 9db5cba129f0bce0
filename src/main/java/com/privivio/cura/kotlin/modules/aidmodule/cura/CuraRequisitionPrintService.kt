/*
 * Builds the print data for one depot aid requisition by reading it with its tasks, filling in
 * referenced resources the search left unresolved, and passing the filled requisition to the
 * mapper. getRequisitionPrintDTO runs the resolvers in sequence on the same requisition object,
 * and each one sets resolvedResource on references in place. The kind and entity resolvers gather
 * ids from task resources that are already resolved, read them in one batched call through
 * CuraRequisitionService, and match the results back by id part. The mapper runs last, so it sees
 * every reference written by the steps before it.
 */
package com.privivio.cura.kotlin.modules.aidmodule.cura

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.DepotAidLocation
import com.privivio.cura.kotlin.cura.model.DepotAidRequisition
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.IRequisitionPrintServiceAPI
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.RequisitionPrintService
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RequisitionPrintDTO

class CuraRequisitionPrintService(resourceManager: AidResourceManager, private val requisitionService: CuraRequisitionService, private val printMapper: CuraRequisitionPrintDTOMapper):
            RequisitionPrintService(resourceManager), IRequisitionPrintServiceAPI {

    /**
     * All three resolvers must finish before map is called, because they change the requisition in
     * place rather than return new data.
     */
    override fun getRequisitionPrintDTO(requisitionId: Id): RequisitionPrintDTO{
        val requisition = requisitionService.getRequisition(requisitionId)
        resolveAidLocation(requisition)
        resolveAidKindReferences(requisition)
        resolveAidEntityReferences(requisition)
        return printMapper.map(requisition)
    }

    // The location is not part of the requisition search includes, so it is read and resolved separately.
    @Suppress("UNCHECKED_CAST")
    private fun resolveAidLocation(requisition: DepotAidRequisition){
        // Only a for reference whose id type equals DepotAidLocation.fhirName is read; a reference
        // of any other type is left exactly as the search returned it.
        if(requisition.`for`.id.type == DepotAidLocation.fhirName){
            (requisition.`for` as Reference<Entity>).resolvedResource = requisitionService.getAidLocation(requisition.`for`.id)
        }
    }

    private fun resolveAidKindReferences(requisition: DepotAidRequisition){
        val aidKindIds = getAidKindIds(requisition)
        // An empty id set skips the search, so a requisition with no delivery task items makes no
        // kind query.
        if(aidKindIds.isNotEmpty()) {
            val aidKinds = requisitionService.getAidKinds(aidKindIds)
            // The map is keyed on idPart alone, so lookup ignores the resource type; if two
            // returned kinds shared an idPart, associateBy would keep the last one.
            val aidKindMap = aidKinds.associateBy { aidKind -> aidKind.id.idPart }
            // A reference whose id is not in the map gets null assigned, which replaces any value
            // that was already resolved.
            requisition.deliveryTask?.forEach { deliveryTask ->
                deliveryTask.resolvedResource?.orderedItem?.let { orderedItem -> orderedItem.resolvedResource = aidKindMap[orderedItem.id.idPart] }
            }
        }
    }

    /**
     * Delivery device and ordered entity ids are collected here and written back alongside the
     * other task entity references.
     */
    private fun resolveAidEntityReferences(requisition: DepotAidRequisition){
        val aidEntityIds = getAidEntityIds(requisition)
        if(aidEntityIds.isNotEmpty()) {
            val aidEntities = requisitionService.getAidEntities(aidEntityIds)
            // Entities are matched by idPart in the same way as kinds, and ids that were not
            // returned are set to null.
            val aidEntityMap = aidEntities.associateBy { aidKind -> aidKind.id.idPart }
            requisition.pickupTask?.forEach { pickupTask ->
                pickupTask.resolvedResource?.orderedItem?.let { orderedItem -> orderedItem.resolvedResource = aidEntityMap[orderedItem.id.idPart] }
                pickupTask.resolvedResource?.replacementAid?.let { replacementAid -> replacementAid.resolvedResource = aidEntityMap[replacementAid.id.idPart] }
            }
            // Repair tasks resolve the same two references as pickup tasks, and both look them up
            // in the one entity map.
            requisition.repairTask?.forEach { replacementTask ->
                replacementTask.resolvedResource?.orderedItem?.let { orderedItem -> orderedItem.resolvedResource = aidEntityMap[orderedItem.id.idPart] }
                replacementTask.resolvedResource?.replacementAid?.let { replacementAid -> replacementAid.resolvedResource = aidEntityMap[replacementAid.id.idPart] }
            }
            requisition.deliveryTask?.forEach { deliveryTask ->
                deliveryTask.resolvedResource?.deviceEntity?.let { deviceEntity -> deviceEntity.resolvedResource = aidEntityMap[deviceEntity.id.idPart] }
                deliveryTask.resolvedResource?.orderedEntity?.let { orderedEntity -> orderedEntity.resolvedResource = aidEntityMap[orderedEntity.id.idPart] }
            }
            requisition.serviceInspectionTask?.forEach { serviceInspectionTask ->
                serviceInspectionTask.resolvedResource?.deviceEntity?.let { deviceEntity -> deviceEntity.resolvedResource = aidEntityMap[deviceEntity.id.idPart] }
            }
        }
    }

    /**
     * Ids are taken from the delivery, repair, pickup and service inspection tasks, and a task
     * whose own resource is unresolved adds nothing. The LinkedHashSet drops duplicates while
     * keeping encounter order, so if two pickup tasks name entity A and a delivery task names A as
     * its device, A is queried once.
     */
    private fun getAidEntityIds(aidRequisition: DepotAidRequisition): Set<Id>
    {
        val aidEntityIds =  LinkedHashSet<Id>()
        aidRequisition.deliveryTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.deviceEntity?.id }
        aidRequisition.deliveryTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.orderedEntity?.id }

        aidRequisition.repairTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.orderedItem?.id }
        aidRequisition.repairTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.replacementAid?.id }

        aidRequisition.pickupTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.orderedItem?.id }
        aidRequisition.pickupTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.replacementAid?.id }

        aidRequisition.serviceInspectionTask?.mapNotNullTo(aidEntityIds){ it.resolvedResource?.deviceEntity?.id }
        return aidEntityIds
    }

    /**
     * Only the orderedItem of delivery tasks counts as a kind here, while the orderedItem of
     * pickup and repair tasks is collected as an entity in getAidEntityIds.
     */
    private fun getAidKindIds(aidRequisition: DepotAidRequisition): Set<Id>
    {
        val aidKindIds =  LinkedHashSet<Id>()
        aidRequisition.deliveryTask?.mapNotNullTo(aidKindIds){ it.resolvedResource?.orderedItem?.id}
        return aidKindIds
    }
}
