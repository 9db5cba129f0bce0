/*
 * Changes the status of the care home task linked to an appointment to done, cancelled or planned,
 * then saves it as a single update in an EntityTransaction. Delivery first looks the task up
 * through CareHomeTaskService and falls back to the always-online service. It records which source
 * answered, so that saveTask writes the task back through the same service. Cancelling and
 * undelivering use only the CareHomeTaskService lookup and save through the regular entity
 * service.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.carehometaskservice.CareHomeTaskService
import com.privivio.cura.kotlin.valuesets.CareHomeTaskKind
import com.privivio.cura.kotlin.valuesets.CareHomeTaskStatus

import kotlinx.datetime.LocalDateTime

class DeliverCarehomeTaskService (
    private val curaEntityService: ICuraEntityService,
    private val curaOnlineEntityService: ICuraAlwaysOnlineEntityService,
    private val careHomeTaskService: CareHomeTaskService
){
    fun deliverCarehomeTask(appointmentId: Id, practitionerId: Id, performedDate: LocalDateTime?){
        // Becomes true only inside the run block, which runs only when the CareHomeTaskService
        // lookup returns null.
        var isOnlineTask = false
        val careHomeTask = careHomeTaskService.findCareHomeTask(appointmentId) ?: run {
            isOnlineTask = true
            findCareHomeTaskOnline(appointmentId)
        }

        // If neither lookup finds a task, the not-null assertion throws a NullPointerException
        // before anything is changed or saved.
        careHomeTask!!.apply {
            taskStatus = CareHomeTaskStatus.DONE
            performer = Reference(practitionerId)
            // A null performedDate falls back to the current local time at the moment of delivery.
            this.performedDate = performedDate ?: DateHelper.localNow
            // The performer is added as an owner only for EXTRA and ACUTE tasks; other kinds keep
            // their owners as they are.
            if (kind == CareHomeTaskKind.EXTRA || kind == CareHomeTaskKind.ACUTE){
                addPractitionerToCareHomeTaskOwners(practitionerId, this)
            }
        }

        saveTask(careHomeTask, isOnlineTask)
    }

    fun cancelCareHomeTask(appointmentId: Id, practitionerId: Id, cancelReason: Coding){
        val careHomeTask = careHomeTaskService.getCareHomeTask(appointmentId).apply {
            taskStatus = CareHomeTaskStatus.CANCELLED
            reasonNotPerformed = cancelReason
            performedDate = DateHelper.localNow
            performer = Reference(practitionerId)
        }

        saveTask(careHomeTask)
    }

    fun undeliverCarehomeTask(appointmentId: Id){
        val careHomeTask = resetToPlanned(appointmentId)
        saveTask(careHomeTask)
    }

    /**
     * Clears the cancel reason, date and performer so the task carries no trace of an earlier
     * delivery or cancellation.
     */
    private fun resetToPlanned(appointmentId: Id): CuraCareHomeTask{
        return careHomeTaskService.getCareHomeTask(appointmentId).apply {
            taskStatus = CareHomeTaskStatus.PLANNED
            reasonNotPerformed = null
            performedDate = null
            performer = null
        }
    }

    // Tasks fetched from the online service are saved back through it
    private fun saveTask(careHomeTask: CuraCareHomeTask, isOnline: Boolean = false){
        val entityTransaction = EntityTransaction()
        entityTransaction.update(careHomeTask)

        if (isOnline){
            curaOnlineEntityService.save(entityTransaction)
        }
        else{
            curaEntityService.save(entityTransaction)
        }
    }

    private fun addPractitionerToCareHomeTaskOwners(practitionerId: Id, careHomeTask: CuraCareHomeTask){
        // A null owner list starts from an empty set, and the owners are copied so the task is
        // only changed by the reassignment below.
        val updatedOwners = careHomeTask.owner?.toMutableSet() ?: mutableSetOf()
        val practitionerRefId = practitionerId.idReference
        // Owners are matched by idReference. For example, owners [A] with practitioner B become
        // [A, B], while owners [A] with practitioner A stay unchanged.
        if (updatedOwners.find { it.id.idReference == practitionerRefId } == null){
            updatedOwners.add(Reference(practitionerId))
            careHomeTask.owner = updatedOwners.toList()
        }
    }

    /**
     * Returns null when the online service has no task with this id, which deliverCarehomeTask
     * then hits at its not-null assertion.
     */
    fun findCareHomeTaskOnline(id: Id) = curaOnlineEntityService.readOrNull(CuraCareHomeTask::class, id)
}
