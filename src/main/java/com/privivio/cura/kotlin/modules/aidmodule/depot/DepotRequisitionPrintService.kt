/*
 * Builds the print data for a depot aid requisition by reading it with its tasks, filling in the
 * aid kinds and aid entities that those tasks only reference, and passing the enriched requisition
 * to a mapper. getRequisitionPrintDTO runs the steps in order: read, resolve kind references,
 * resolve entity references, then map. Each resolve step gathers ids, fetches them in one read
 * through DepotRequisitionService, indexes the results by idPart and writes each match into the
 * reference's resolvedResource, changing the requisition in place.
 */
package com.privivio.cura.kotlin.modules.aidmodule.depot

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.depot.model.AidRequisition
import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.RequisitionPrintService
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RequisitionPrintDTO

class DepotRequisitionPrintService(
    resourceManager: AidResourceManager,
    private val requisitionService: DepotRequisitionService,
    private val printMapper: DepotRequisitionPrintDTOMapper
) : RequisitionPrintService(resourceManager) {


    /**
     * The mapper sees the requisition only after both resolve calls have changed it, so calling it
     * earlier would hand it unresolved references.
     */
    @Throws(PlatformServiceException::class)
    override fun getRequisitionPrintDTO(requisitionId: Id): RequisitionPrintDTO {
        val requisition = requisitionService.getRequisition(requisitionId)

        resolveAidKindReferences(requisition)
        resolveAidEntityReferences(requisition)


        return printMapper.map(requisition)
    }

    @Throws(PlatformServiceException::class)
    private fun resolveAidKindReferences(requisition: AidRequisition) {
        val aidKindIds = getAidKindIds(requisition)
        if (aidKindIds.isNotEmpty()) {
            val aidKinds = requisitionService.getAidKinds(aidKindIds.toList())
            // Matching compares only idPart, both here and in the lookups below. For example, two
            // delivery tasks ordering kinds K1 and K2 give one read of [K1, K2] and a two-entry
            // map, one entry for each task's orderedItem.
            val map = aidKinds.associateBy { it.id.idPart }

            // In delivery tasks orderedItem is an aid kind, whereas in pickup and repair tasks the
            // same field is resolved as an aid entity further down.
            requisition.deliveryTask?.forEach { reference ->
                reference.resolvedResource?.orderedItem?.also {
                    // A reference whose idPart is missing from the read result gets null,
                    // replacing any value it held.
                    it.resolvedResource = map[it.id.idPart]
                }
            }
        }
    }

    @Throws(PlatformServiceException::class)
    private fun resolveAidEntityReferences(requisition: AidRequisition) {
        // With no collected ids no read happens, and every reference keeps its current
        // resolvedResource.
        val aidEntityIds: Set<Id> = getAidEntityIds(requisition)
        // One batched read covers every task type; the single map is then shared by delivery,
        // pickup, repair and service-inspection references.
        if (aidEntityIds.isNotEmpty()) {
            val aidEntities = requisitionService.getAidEntities(aidEntityIds.toList())
            val map = aidEntities.associateBy { it.id.idPart }

            // Delivery tasks contribute deviceEntity and orderedEntity here; their orderedItem
            // already holds an aid kind and is left alone.
            requisition.deliveryTask?.forEach { reference ->
                reference.resolvedResource?.deviceEntity?.also {
                    it.resolvedResource = map[it.id.idPart]
                }

                reference.resolvedResource?.orderedEntity?.also {
                    it.resolvedResource = map[it.id.idPart]
                }
            }

            requisition.pickupTask?.forEach { reference ->
                reference.resolvedResource?.orderedItem?.also {
                    it.resolvedResource = map[it.id.idPart]
                }

                reference.resolvedResource?.replacementAid?.also {
                    it.resolvedResource = map[it.id.idPart]
                }
            }

            requisition.repairTask?.forEach { reference ->
                reference.resolvedResource?.orderedItem?.also {
                    it.resolvedResource = map[it.id.idPart]
                }

                reference.resolvedResource?.replacementAid?.also {
                    it.resolvedResource = map[it.id.idPart]
                }
            }

            requisition.serviceInspectionTask?.forEach { reference ->
                reference.resolvedResource?.deviceEntity?.also {
                    it.resolvedResource = map[it.id.idPart]
                }
            }
        }
    }

    // Ids of all aid entities referenced by the requisition's resolved tasks
    private fun getAidEntityIds(requisition: AidRequisition): Set<Id> {
        // A task with no resolvedResource, or with a null sub-reference, adds nothing because
        // mapNotNull drops it; a null task list adds an empty list. Repeated ids collapse under
        // Id's equality, so the read asks for each one once.
        val ids = mutableSetOf<Id>()


        ids.addAll(requisition.deliveryTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.deviceEntity?.id
            }
        } ?: emptyList())

        ids.addAll(requisition.deliveryTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.orderedEntity?.id
            }
        } ?: emptyList())

        ids.addAll(requisition.repairTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.orderedItem?.id
            }
        } ?: emptyList())

        ids.addAll(requisition.repairTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.replacementAid?.id
            }
        } ?: emptyList())

        ids.addAll(requisition.pickupTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.orderedItem?.id
            }
        } ?: emptyList())

        ids.addAll(requisition.pickupTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.replacementAid?.id
            }
        } ?: emptyList())

        ids.addAll(requisition.serviceInspectionTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.deviceEntity?.id
            }
        } ?: emptyList())

        return ids
    }

    // Ids of the aid kinds ordered by the requisition's delivery tasks
    private fun getAidKindIds(requisition: AidRequisition): Set<Id> {
        // Only delivery tasks' orderedItem ids are gathered, matching the one place
        // resolveAidKindReferences writes aid kinds.
        val ids = mutableSetOf<Id>()
        ids.addAll(requisition.deliveryTask?.let { tasks ->
            tasks.mapNotNull { task ->
                task.resolvedResource?.orderedItem?.id
            }
        } ?: emptyList())

        return ids
    }
}
