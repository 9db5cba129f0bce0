/*
 * Builds emergency-record activity entries and bands for appointments and care home tasks, keyed
 * by the IdReference of each appointment or task. For appointments, all planned and granted
 * procedure request ids are collected first, read in one bulk pass by fetchActivityData into
 * lookup maps, and each appointment is then resolved against those maps without further reads.
 * Care home tasks of kind CARE_HOME go through the activity service from planned id to granted id
 * and then to names, instructions and dates. Acute and extra tasks are built only from their own
 * activity codings. Bands are found by inverting each band's planned procedure ids into an
 * id-to-band map.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraPlannedProcedureRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto.EmergencyRecordActivityDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.IEmergencyReportAppointmentActivityServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.CareHomeTaskKind
import kotlinx.datetime.LocalDateTime

/**
 * Resolves activity details and bands for appointments and care home tasks in an emergency report context.
 *
 * Citizen IDs are taken from the subject references on the resources.
 */
class EmergencyReportAppointmentActivityService(
    private val appointmentActivityService: AppointmentActivityService,
    private val activityService: IActivityServiceAPI,
    private val curaEntityService: ICuraEntityService,
) : IEmergencyReportAppointmentActivityServiceAPI {

    /**
     * Returns an entry for every appointment, with a possibly empty list. It returns an empty map
     * instead when there are no planned ids, no granted ids and no single visit with activities.
     */
    @Throws(PlatformServiceException::class)
    override fun getActivityDetailsForAppointments(curaAppointments: List<CuraAppointment>): Map<IdReference, List<EmergencyRecordActivityDTO>> {
        val plannedProcedureIds = appointmentActivityService.getPlannedProcedureRequestIds(curaAppointments)
        val nonPlannedGrantedProcedureIds = appointmentActivityService.getGrantedProcedureRequestIds(curaAppointments).toList()
        // Single visits carry their activities directly and need no read, but they must still keep
        // the early return below from firing.
        val hasSingleVisitsWithActivities = curaAppointments.any {
            it.appointmentType == AppointmentTypeValueSet.SINGLE_VISIT && !it.activities.isNullOrEmpty()
        }
        if (plannedProcedureIds.isEmpty() && nonPlannedGrantedProcedureIds.isEmpty() && !hasSingleVisitsWithActivities) {
            return emptyMap()
        }
        // One bulk read serves every appointment, so the loop below only does map lookups.
        val activityData = fetchActivityData(plannedProcedureIds, nonPlannedGrantedProcedureIds)
        val result = mutableMapOf<IdReference, List<EmergencyRecordActivityDTO>>()

        curaAppointments.forEach { appointment ->
            val activityDetails = mutableListOf<EmergencyRecordActivityDTO>()

            // Each planned activity is skipped when its plan was not read, which leaves no
            // citizen, or when neither the plan nor its grant yields a name.
            appointment.orderWithDuration?.forEach orderLoop@{ owd ->
                val plannedKey = owd.plannedActivity.id.idReference
                val citizenId = activityData.planCitizenMap[plannedKey] ?: return@orderLoop
                // This is null when the plan has no grant. Times, instructions and sub-services
                // then come out null or empty, but the entry is still added if the plan has a
                // name.
                val grantedKey = activityData.orderGrantIdMap[plannedKey]?.idReference
                // The plan's own coding display takes precedence over the granted request's mapped
                // name.
                val name = activityData.planNameMap[plannedKey]
                    ?: grantedKey?.let { activityData.grantNameMap[it] }
                    ?: return@orderLoop
                // The pair holds the grant period as first = start and second = end.
                val times = grantedKey?.let { activityData.grantDatesMap[it] }
                val subServices = grantedKey?.let { activityData.grantSubServicesMap[it] } ?: emptyList()
                val instructions = grantedKey?.let { activityData.grantInstructionsMap[it] }
                // For planned activities the performer comes from the plan, not from the grant.
                val performerId = activityData.planPerformerMap[plannedKey]
                activityDetails.add(EmergencyRecordActivityDTO(name, citizenId, subServices, instructions, times?.first, times?.second, performerId))
            }

            // Granted requests without a plan are resolved directly by their own key, and here the
            // performer comes from the grant.
            appointmentActivityService.getNonPlannedGrantedProcedureRequestIds(appointment).forEach nonPlannedLoop@{ grantedId ->
                val grantedKey = grantedId.idReference
                val citizenId = activityData.grantCitizenMap[grantedKey] ?: return@nonPlannedLoop
                val name = activityData.grantNameMap[grantedKey] ?: return@nonPlannedLoop
                val times = activityData.grantDatesMap[grantedKey]
                val subServices = activityData.grantSubServicesMap[grantedKey] ?: emptyList()
                val instructions = activityData.grantInstructionsMap[grantedKey]
                val performerId = activityData.grantPerformerMap[grantedKey]
                activityDetails.add(EmergencyRecordActivityDTO(name, citizenId, subServices, instructions, times?.first, times?.second, performerId))
            }

            // The single-visit entry, if one can be built, is appended after the planned and
            // granted entries.
            if (appointment.appointmentType == AppointmentTypeValueSet.SINGLE_VISIT) {
                buildSingleVisitActivityDetail(appointment)?.let { activityDetails.add(it) }
            }

            // An appointment id that appears twice in the input keeps only the list of its last
            // occurrence.
            result[appointment.id.idReference] = activityDetails.toList()
        }
        return result
    }

    /**
     * Returns null when the appointment has no activity displays, no citizen participant with an
     * actor id, or neither a singleVisitType display nor a description. With no singleVisitType
     * and description D, both the Id code and the name are D.
     */
    private fun buildSingleVisitActivityDetail(appointment: CuraAppointment): EmergencyRecordActivityDTO? {
        val activityDisplays = appointment.activities.orEmpty().mapNotNull { it.display }
        if (activityDisplays.isEmpty()) return null
        val citizenId = AppointmentParticipantHelper.getCitizenParticipantRefs(appointment)
            .firstNotNullOfOrNull { it.actor?.id } ?: return null
        val display = appointment.singleVisitType?.display ?: appointment.description ?: return null
        val codeString = appointment.singleVisitType?.code ?: display
        val activityNameDTO = ActivityNameDTO(
            Id("SingleVisitActivity", codeString, null),
            display,
            display,
        )
        return EmergencyRecordActivityDTO(
            name = activityNameDTO,
            citizenId = citizenId,
            subServices = activityDisplays,
            deliveryInstructions = null,
            start = null,
            end = null,
            performerId = null,
        )
    }

    /**
     * Only CARE_HOME tasks are considered. An empty map is returned when none have a procedure
     * request or no grant is found for any of them. Otherwise each such task maps to a one-entry
     * list, or to null when its grant or grant name is missing.
     */
    @Throws(PlatformServiceException::class)
    override fun getActivityDetailsForCareHomeTasks(careHomeTasks: List<CuraCareHomeTask>): Map<IdReference, List<EmergencyRecordActivityDTO>?> {
        val careHomeTasksWithPrescription = careHomeTasks.filter { it.kind == CareHomeTaskKind.CARE_HOME }
        if (careHomeTasksWithPrescription.isEmpty()) return emptyMap()

        val plannedProcedureIds = careHomeTasksWithPrescription.mapNotNull { it.procedureRequest?.id }
        if (plannedProcedureIds.isEmpty()) return emptyMap()

        // The result maps planned id to granted id. Keys are turned into IdReference so tasks can
        // look them up by their own reference.
        val grantedProcedureRequestIdMap = activityService.getGrantedProcedureRequestIdsFromOrder(plannedProcedureIds)
            .mapKeys { it.key.idReference }
        val grantedIds = grantedProcedureRequestIdMap.values.toList()
        if (grantedIds.isEmpty()) return emptyMap()

        val activityNames = activityService.getActivityNamesForGrants(grantedIds).mapKeys { it.key.idReference }
        val deliveryInstructions = activityService.getDeliveryInstructionsForActivities(grantedIds).mapKeys { it.key.idReference }
        // Names, instructions and activities are fetched with the same granted id list, so all
        // four lookups share IdReference keys.
        val curaActivities = activityService.getActivities(grantedIds, OrganizationType.CURA_ORGANIZATION)
        // associate keeps the last activity when two share an id.
        val subServicesMap = curaActivities.associate { it.id.idReference to it.subServices }
        val datesMap = curaActivities.associate { it.id.idReference to Pair(it.start, it.end) }

        // Tasks without a resolvable activity name map to null
        val result = mutableMapOf<IdReference, List<EmergencyRecordActivityDTO>?>()
        careHomeTasksWithPrescription.forEach { task ->
            val plannedKey = task.procedureRequest?.id?.idReference
            val grantedKey = plannedKey?.let { grantedProcedureRequestIdMap[it] }?.idReference
            val name = grantedKey?.let { activityNames[it] }
            if (grantedKey == null || name == null) {
                result[task.id.idReference] = null
                return@forEach
            }
            // Citizen comes from the task subject and performer from the task supplier, not from
            // the grant.
            val citizenId = task.subject?.id
            val times = grantedKey.let { datesMap[it] }
            val subServices = grantedKey.let { subServicesMap[it] } ?: emptyList()
            val instructions = grantedKey.let { deliveryInstructions[it] }
            result[task.id.idReference] = listOf(
                EmergencyRecordActivityDTO(
                    name = name,
                    citizenId = citizenId,
                    subServices = subServices,
                    deliveryInstructions = instructions,
                    start = times?.first,
                    end = times?.second,
                    performerId = task.supplier.id,
                )
            )
        }
        return result
    }

    /**
     * Makes no service calls: each coding with a display becomes one entry, and its Id code falls
     * back to the display when the coding has no code. Start and end are the task's actual dates,
     * not a grant period. Tasks whose codings all lack a display map to null.
     */
    override fun getActivityDetailsForAcuteAndExtraTasks(careHomeTasks: List<CuraCareHomeTask>): Map<IdReference, List<EmergencyRecordActivityDTO>?> {
        val acuteAndExtraTasks = careHomeTasks.filter { it.kind == CareHomeTaskKind.ACUTE || it.kind == CareHomeTaskKind.EXTRA }
        if (acuteAndExtraTasks.isEmpty()) return emptyMap()

        val result = mutableMapOf<IdReference, List<EmergencyRecordActivityDTO>?>()
        acuteAndExtraTasks.forEach { task ->
            val entries = task.activities.orEmpty().mapNotNull activityLoop@{ coding ->
                val name = coding.display ?: return@activityLoop null
                EmergencyRecordActivityDTO(
                    name = ActivityNameDTO(
                        Id("ExtraOrAcuteActivity", coding.code ?: name, null),
                        name,
                        name,
                    ),
                    citizenId = task.subject?.id,
                    start = task.actualStartDate,
                    end = task.actualEndDate,
                    performerId = task.supplier.id,
                )
            }
            // Tasks without any named activity map to null
            result[task.id.idReference] = entries.ifEmpty { null }
        }
        return result
    }

    /**
     * Only PLANNED_APPOINTMENT appointments are keyed. Each gets the band of the first order
     * reference that matches one, or null if none do.
     */
    @Throws(PlatformServiceException::class)
    override fun getBandsForAppointments(curaAppointments: List<CuraAppointment>): Map<IdReference, BandDTO?> {
        val plannedAppointments = curaAppointments.filter { it.appointmentType == AppointmentTypeValueSet.PLANNED_APPOINTMENT }
        if (plannedAppointments.isEmpty()) return emptyMap()

        val plannedProcedureIds = appointmentActivityService.getPlannedProcedureRequestIds(plannedAppointments)
        val bands = activityService.getBandsForPlans(plannedProcedureIds)
        // Inverts band → planned ids into planned id → band. If a planned id is listed under two
        // bands, toMap keeps the later band.
        val plannedIdToBand = bands.flatMap { band -> band.plannedProcedureIds.map { id -> id to band } }.toMap()

        return plannedAppointments.map { appointment ->
            val band = appointment.order?.firstNotNullOfOrNull { ref ->
                plannedIdToBand[ref.id.idReference]
            }
            appointment.id.idReference to band
        }.toMap()
    }

    /**
     * Only CARE_HOME tasks are keyed. Each gets the band for its procedure request id, or null
     * when it has none or no band lists it.
     */
    @Throws(PlatformServiceException::class)
    override fun getBandsForCareHomeTasks(careHomeTasks: List<CuraCareHomeTask>): Map<IdReference, BandDTO?> {
        val careHomeTasksWithPrescription = careHomeTasks.filter { it.kind == CareHomeTaskKind.CARE_HOME }
        if (careHomeTasksWithPrescription.isEmpty()) return emptyMap()

        val plannedProcedureIds = careHomeTasksWithPrescription.mapNotNull { it.procedureRequest?.id }
        if (plannedProcedureIds.isEmpty()) return emptyMap()

        val bands = activityService.getBandsForPlans(plannedProcedureIds)
        // Same inversion as for appointments: a planned id listed under two bands resolves to the
        // later one.
        val plannedIdToBand = bands.flatMap { band -> band.plannedProcedureIds.map { id -> id to band } }.toMap()

        return careHomeTasksWithPrescription.associate { task ->
            val band = task.procedureRequest?.id?.idReference?.let { plannedIdToBand[it] }
            task.id.idReference to band
        }
    }

    /**
     * The planned read must come first, because the grant ids it yields feed the granted read.
     * Each read is skipped when its id list is empty.
     */
    @Throws(PlatformServiceException::class)
    private fun fetchActivityData(
        plannedProcedureIds: List<Id>,
        nonPlannedGrantedProcedureIds: List<Id>,
    ): EmergencyRecordActivityData {
        val plannedRequests = if (plannedProcedureIds.isNotEmpty()) {
            curaEntityService.read(CuraPlannedProcedureRequest::class, plannedProcedureIds)
        } else {
            emptyList()
        }
        val orderGrantIdMap = mutableMapOf<IdReference, Id>()
        val planNameMap = mutableMapOf<IdReference, ActivityNameDTO?>()
        val planPerformerMap = mutableMapOf<IdReference, Id?>()
        val planCitizenMap = mutableMapOf<IdReference, Id>()
        plannedRequests.forEach { pr ->
            val key = pr.id.idReference
            // Only plans with a grant get an entry, which is why the appointment loop can find no
            // grantedKey.
            pr.grant?.let { orderGrantIdMap[key] = it.id }
            // This is null when the plan's first coding has no display, letting the appointment
            // loop fall back to the grant's name.
            planNameMap[key] = pr.code.coding?.firstOrNull()?.display?.let { ActivityNameDTO(pr.id, it, it) }
            planPerformerMap[key] = pr.performer?.id
            planCitizenMap[key] = pr.subject.id
        }

        // Deduplicating by idPart means a grant referenced both by a plan and as non-planned is
        // read once. For example, two ids with idPart g1 become one.
        val allGrantedIds = (orderGrantIdMap.values.toList() + nonPlannedGrantedProcedureIds).distinctBy { it.idPart }
        val grantedRequests = if (allGrantedIds.isNotEmpty()) {
            curaEntityService.read(CuraGrantedProcedureRequest::class, allGrantedIds)
        } else {
            emptyList()
        }
        val grantNameMap = mutableMapOf<IdReference, ActivityNameDTO>()
        val grantSubServicesMap = mutableMapOf<IdReference, List<String>>()
        val grantDatesMap = mutableMapOf<IdReference, Pair<LocalDateTime?, LocalDateTime?>>()
        val grantInstructionsMap = mutableMapOf<IdReference, ActivityDeliveryInstructionsDTO?>()
        val grantPerformerMap = mutableMapOf<IdReference, Id?>()
        val grantCitizenMap = mutableMapOf<IdReference, Id>()
        grantedRequests.forEach { gr ->
            val key = gr.id.idReference
            grantNameMap[key] = ActivityMapper.mapName(gr)
            // For group sessions the sub-services are the first coding display of each group
            // session activity. Otherwise they are the text of each subservice, and entries
            // without text are dropped.
            val gpas = when (gr.activityCategory) {
                ActivityCategoryValueSet.GROUP_SESSION -> {
                    gr.groupSessionActivities?.mapNotNull { it.coding?.firstOrNull()?.display } ?: emptyList()
                }
                else -> gr.subservice?.mapNotNull { it.text } ?: emptyList()
            }
            grantSubServicesMap[key] = gpas
            grantDatesMap[key] = Pair(gr.period?.start, gr.period?.end)
            // Only the last delivery instruction is mapped. Its performer display prefers
            // citizenFacedName and falls back to the first code display.
            grantInstructionsMap[key] = gr.curaDeliveryInstructions?.lastOrNull()?.let { instr ->
                val performerDisplay = gr.citizenFacedName ?: gr.code.coding?.firstOrNull()?.display
                ActivityDeliveryInstructionsMapper.map(performerDisplay, instr)
            }
            grantPerformerMap[key] = gr.performer?.id
            grantCitizenMap[key] = gr.subject.id
        }

        // Plan maps are keyed by planned reference and grant maps by granted reference. Callers
        // must look up each map with the matching key kind.
        return EmergencyRecordActivityData(
            orderGrantIdMap = orderGrantIdMap,
            planNameMap = planNameMap,
            planPerformerMap = planPerformerMap,
            planCitizenMap = planCitizenMap,
            grantNameMap = grantNameMap,
            grantSubServicesMap = grantSubServicesMap,
            grantDatesMap = grantDatesMap,
            grantInstructionsMap = grantInstructionsMap,
            grantPerformerMap = grantPerformerMap,
            grantCitizenMap = grantCitizenMap,
        )
    }

}
