/*
 * Wraps an ICuraEntityService with reads and searches for appointments, appointment series, group
 * sessions, encounters, granted procedure requests and procedures, plus one pass-through save.
 * Several methods turn search results into maps keyed by the id part of a referenced entity
 * (appointment, encounter or subject), so callers can match related entities by id without further
 * queries. The only state is the injected service, and each method issues its own request. Writes
 * happen only through save, with an EntityTransaction the caller fills.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointmentSeries
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraGroupSession
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum

import kotlinx.datetime.LocalDateTime

class CancelAppointmentEntityService(private val curaEntityService: ICuraEntityService) {

    fun readCuraAppointmentSeries(appointmentSeriesId: Id): CuraAppointmentSeries {
        return curaEntityService.read(CuraAppointmentSeries::class, appointmentSeriesId)
    }

    fun readCuraGroupSession(groupSessionId: Id): CuraGroupSession {
        return curaEntityService.read(CuraGroupSession::class, groupSessionId)
    }

    fun readAppointment(appointmentId: Id): CuraAppointment {
        // Requests the participant-actor include with the appointment, which the series and group
        // session reads do not ask for.
        return curaEntityService.read(CuraAppointment::class, appointmentId, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))
    }

    fun readAppointments(appointmentsId: List<Id>): List<CuraAppointment> {
        return curaEntityService.read(CuraAppointment::class, appointmentsId, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))
    }

    fun getEncounterMap(appointmentsId: List<Id>): Map<String, CuraEncounter> {
        val encounters = curaEntityService.search(CuraEncounter::class, SearchArgument()
            .addCondition(CuraEncounter.SP_APPOINTMENT.hasAnyOfIds(appointmentsId)))
        // associateBy keeps one encounter per appointment id, the last one returned, so two
        // encounters for appointment "12" give a single entry. The !! throws if any returned
        // encounter has no appointment reference.
        return encounters.associateBy{it.appointment!!.id.idPart}
    }

    fun getEncountersForAppointmentsAndCitizen(appointmentIds: List<Id>, citizenId: Id): Map<String, CuraEncounter> {
        return curaEntityService.search(CuraEncounter::class, SearchArgument()
            .addCondition(CuraEncounter.SP_APPOINTMENT.hasAnyOfIds(appointmentIds))
            .addCondition(CuraEncounter.SP_PATIENT.hasId(citizenId))
        ).associateBy{it.appointment?.id?.idPart.toString()}
    }

    fun getGrandProceduresMap(grantedProcedureRequestIds: List<Id>): Map<String, CuraGrantedProcedureRequest> {
        val grantedProcedureRequests =  curaEntityService.read(CuraGrantedProcedureRequest::class, grantedProcedureRequestIds)
        // Keyed by each request's own id part, so requesting the same id twice still yields one
        // entry.
        return grantedProcedureRequests.associateBy{it.id.idPart}
    }

    fun readGrandProcedure(grantedProcedureRequestId: Id): CuraGrantedProcedureRequest {
        return  curaEntityService.read(CuraGrantedProcedureRequest::class, grantedProcedureRequestId)
    }


    /**
     * Returns null without querying when no encounter id is given; otherwise returns the first of
     * possibly several matches, in the order the search returns them.
     */
    fun findProcedureForEncounter(encounterId: Id?): CuraProcedure? {
        if (encounterId != null) {
            val searchArgument = SearchArgument().addCondition(CuraProcedure.SP_ENCOUNTER.hasId(encounterId))
            return curaEntityService.search(CuraProcedure::class, searchArgument).firstOrNull()
        }
        return null
    }

    /**
     * Same search as findProcedureForEncounter but keeps every match; a null id gives an empty
     * list with no query.
     */
    fun findAllProceduresForEncounter(encounterId: Id?): List<CuraProcedure> {
        if (encounterId != null) {
            val searchArgument = SearchArgument().addCondition(CuraProcedure.SP_ENCOUNTER.hasId(encounterId))
            return curaEntityService.search(CuraProcedure::class, searchArgument)
        }
        return listOf()
    }


    fun getAllGrantProceduresForCitizensInGroupSessionAppointment(curaAppointment: CuraAppointment): Map<String, CuraGrantedProcedureRequest> {
        // The !! throws when the appointment's participant list is null.
        val participants = curaAppointment.participant!!
        val grantIds: List<Id> = participants.filter{it.grant != null}.map{it.grant!!.id}
        grantIds.isEmpty()
        val grants = curaEntityService.read(CuraGrantedProcedureRequest::class, grantIds)
        // Keyed by the grant's subject id part, so the map links each citizen to a grant; two
        // grants with the same subject leave only the last.
        return grants.associateBy{it.subject.id.idPart}
    }

    fun getProcedureMap(encountersId: List<Id>): Map<String, CuraProcedure> {
        // An empty id list skips the search and returns an empty map.
        if (encountersId.isNotEmpty()) {

            val procedures = curaEntityService.search(CuraProcedure::class, SearchArgument()
                .addCondition(CuraProcedure.SP_ENCOUNTER.hasAnyOfIds(encountersId)))
            // Keeps one procedure per encounter, the last returned; getProceduresMap below keeps
            // them all.
            return procedures.associateBy{it.encounter!!.id.idPart}
        }
        return emptyMap()

    }

    fun getProceduresMap(encountersId: List<Id>): Map<String, List<CuraProcedure>> {
        if (encountersId.isNotEmpty()) {
            val procedures = curaEntityService.search(CuraProcedure::class, SearchArgument()
                 .addCondition(CuraProcedure.SP_ENCOUNTER.hasAnyOfIds(encountersId)))
             // groupBy keeps every procedure under its encounter id part, in the order the search
             // returns them.
             return procedures.groupBy{it.encounter!!.id.idPart}
         }
         return emptyMap()

    }


    /**
     * Unlike the procedure maps, there is no empty-list guard here, so the search is sent even
     * with no ids.
     */
    fun getAppointmentMapForEncounters(curaAppointmentIds: List<Id>): Map<String, List<CuraEncounter>> {
        val encounters = curaEntityService.search(CuraEncounter::class, SearchArgument()
            .addCondition(CuraEncounter.SP_APPOINTMENT.hasAnyOfIds(curaAppointmentIds))
        )
        // Groups every encounter by appointment id part, so an appointment with encounters for
        // several citizens maps to a list rather than one entry.
        return encounters.groupBy{it.appointment!!.id.idPart}
    }

    fun searchEncounterForAppointment(curaAppointmentId: Id): CuraEncounter? {
        val searchArgument = SearchArgument().addCondition(CuraEncounter.SP_APPOINTMENT.hasId(curaAppointmentId))
        // Only the first matching encounter is returned; any others are dropped.
        return curaEntityService.search(CuraEncounter::class, searchArgument).firstOrNull()
    }

    fun searchForAllEncountersForGroupSessionAppointment(appointmentId: Id): List<CuraEncounter> {
        val searchArgument = SearchArgument().addCondition(CuraEncounter.SP_APPOINTMENT.hasId(appointmentId))
        return curaEntityService.search(CuraEncounter::class, searchArgument)
    }


    fun searchForAllFutureAppointmentInSeries(curaAppointmentSeriesId: Id): List<CuraAppointment> {
        val searchArgument = SearchArgument()
            .addCondition(CuraAppointment.SP_APPOINTMENTREPETITION.hasId(curaAppointmentSeriesId))
            .addCondition(CuraAppointment.SP_START.after(DateHelper.localNow))
        return curaEntityService.search(CuraAppointment::class, searchArgument)
    }

    fun searchAllFutureAppointmentsInGroupSession(groupSessionId: Id, dateTime: LocalDateTime): List<CuraAppointment> {
        val compareTime = dateTime
        val searchArgument = SearchArgument()
            .addCondition(CuraAppointment.SP_PARTICIPANT_ACTOR.hasId(groupSessionId))
            .addCondition(CuraAppointment.SP_START.afterOrEquals(compareTime))
            .addCondition(CuraAppointment.SP_STATUS.hasCodes(AppointmentStatusEnum.ARRIVED.code, AppointmentStatusEnum.BOOKED.code, AppointmentStatusEnum.FULFILLED.code, AppointmentStatusEnum.NO_SHOW.code, AppointmentStatusEnum.PENDING.code, AppointmentStatusEnum.PROPOSED.code))
        return curaEntityService.search(CuraAppointment::class, searchArgument)
    }

    fun save(entityTransaction: EntityTransaction) {
        // Persists whatever the caller added to the transaction; this class never builds one
        // itself.
        curaEntityService.save(entityTransaction)
    }


}
