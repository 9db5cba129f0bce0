/*
 * Builds the citizen visit overview list by querying a FHIR server for appointments and care-home
 * tasks, and reads client timestamps for a single event. searchVisits drives the flow. It decides
 * from the filter parameters which searches apply, then runs appointment searches by appointment
 * type and by single-visit type. After those come care-home task searches with and without an
 * actual start date. Each search asks only for the part of parameters.maxCount still left, and
 * searchVisits returns as soon as the count is reached. Appointment results are enriched with
 * their encounters, procedures and granted requests before mapping, and every returned DTO has its
 * practitioners and activities sorted.
 */
package com.privivio.cura.client.core.domain.citizenvisit;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Holds no state beyond its two injected collaborators; query state lives in the parameters
 * object, whose type lists searchVisits reassigns while it runs.
 */
public class CitizenVisitOverviewService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;

    @Inject
    public CitizenVisitOverviewService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
    }

    /**
     * Fixed set of six status codes sent as the status filter of the appointment query; a new list
     * is built on every call.
     */
    private List<String> getAppointmentStatuses() {
        List<String> appointmentStatuses = new ArrayList<>();
        appointmentStatuses.add(AppointmentStatusEnum.ARRIVED.getCode());
        appointmentStatuses.add(AppointmentStatusEnum.BOOKED.getCode());
        appointmentStatuses.add(AppointmentStatusEnum.FULFILLED.getCode());
        appointmentStatuses.add(AppointmentStatusEnum.NO_SHOW.getCode());
        appointmentStatuses.add(AppointmentStatusEnum.PROPOSED.getCode());
        appointmentStatuses.add(AppointmentStatusEnum.CANCELLED.getCode());
        return appointmentStatuses;
    }

    /**
     * Takes the coding code of each CodeDTO in input order; an empty input gives an empty list.
     */
    private List<String> getCodes(List<CodeDTO> codes) {
        List<String> codeStrings = new ArrayList<>();
        for (CodeDTO code : codes) {
            codeStrings.add(code.getCoding().getCode());
        }
        return codeStrings;
    }

    /**
     * Puts the citizen id first, then every practitioner id, so the appointment query matches any
     * of them as actor; with no practitioners only the citizen id is sent.
     */
    private List<String> getParticipants(CitizenVisitOverviewParameters parameters) {
        List<String> participantIds = new ArrayList<>();
        participantIds.add(parameters.citizenId.getIdPart());
        for (FHIRId practitionerId : parameters.practioners) {
            participantIds.add(practitionerId.getIdPart());
        }
        return participantIds;
    }

    /**
     * Same practitioner ids as getParticipants but without the citizen; an empty result makes
     * getTaskCriteria leave out the performer filter.
     */
    private List<String> getPerformers(CitizenVisitOverviewParameters parameters) {
        List<String> participantIds = new ArrayList<>();
        for (FHIRId practitionerId : parameters.practioners) {
            participantIds.add(practitionerId.getIdPart());
        }
        return participantIds;
    }

    /**
     * Chooses the resource type from the kind code: acute, extra and care-home kinds are read as
     * care-home tasks, any other code as an appointment. kindOfEvent must not be null, because
     * equals is called on it.
     */
    public ClientTimestampsDTO getTimestampsForAppointment(IdDt eventId, String kindOfEvent) throws ServiceException {


        FhirWrapper event;
        if (kindOfEvent.equals(CareHomeTaskKind.ACUTE.getCode()) || kindOfEvent.equals(CareHomeTaskKind.EXTRA.getCode()) || kindOfEvent.equals(CareHomeTaskKind.CARE_HOME.getCode())) {
            event = fhirServiceWrapper.readWithId(CuraCareHomeTask.class, eventId, new ArrayList<>());
        } else {
            event = fhirServiceWrapper.readWithId(CuraAppointment.class, eventId, new ArrayList<>());
        }

        return timestampService.getClientTimestamps(event);
    }

    public List<CitizenVisitOverviewDTO> searchVisits(CitizenVisitOverviewParameters parameters) throws ServiceException {

        List<CitizenVisitOverviewDTO> dtos = new ArrayList<>();

        // Total budget for the result; every later search asks only for what is left. Example:
        // with maxCount 20 and 12 appointment-type hits, the single-visit search requests 8.
        int theCount = parameters.maxCount;

        if (shouldExecuteAppointmentSearch(parameters)) {

            // The caller's lists are kept so that each appointment pass can be given only one kind
            // of type filter, while the decisions still look at both lists.
            List<CodeDTO> originalParameterSingleVisitTypes = parameters.singleVisitTypes;
            List<CodeDTO> originalParameterAppointmentTypes = parameters.appointmentTypes;

            // Runs when appointment types are given or when no single-visit types are given; with
            // both lists empty this pass queries with no type filter at all.
            if (shouldExecuteAppointmentTypeSearch(originalParameterAppointmentTypes, originalParameterSingleVisitTypes)) {
                // Clearing single-visit types keeps this pass from also filtering on single-visit
                // type.
                parameters.singleVisitTypes = new ArrayList<>();
                parameters.appointmentTypes = originalParameterAppointmentTypes;
                dtos = searchAppointments(parameters, theCount);

                // Returning here skips both the single-visit and the care-home searches once the
                // budget is used.
                if (dtos.size() >= theCount) {
                    return sortPractitionersAndActivities(dtos);
                }
            }

            // Runs only when single-visit types are given, and is skipped when appointmentTypes
            // contains the single-visit appointment type code.
            if (shouldExecuteSingleVisitTypeSearch(originalParameterAppointmentTypes, originalParameterSingleVisitTypes)) {
                parameters.singleVisitTypes = originalParameterSingleVisitTypes;
                parameters.appointmentTypes = new ArrayList<>();
                // Appends to the first pass's list; when the first pass was skipped, dtos is still
                // the empty list created at the start.
                dtos.addAll(searchAppointments(parameters, theCount - dtos.size()));

                if (dtos.size() >= theCount) {
                    return sortPractitionersAndActivities(dtos);
                }
            }
        }

        // The decision reads the type lists as last assigned above. On each path through the
        // passes, at least one of them stays non-empty whenever the caller gave any, so the
        // outcome matches the caller's lists.
        if (shouldExecuteCareHomeTaskSearch(parameters)) {

            // Tasks with an actual start date in the delivery range come first, with the server
            // count applied; tasks without one are searched only if budget remains.
            dtos.addAll(searchCareHomeTasks(parameters, true, theCount - dtos.size()));
            if (dtos.size() >= theCount) {
                return sortPractitionersAndActivities(dtos);
            }

            // This pass fetches tasks that have no actual start date and filters them by creation
            // time on the client.
            dtos.addAll(searchCareHomeTasks(parameters, false, theCount - dtos.size()));
        }

        return sortPractitionersAndActivities(dtos);
    }

    /**
     * Sorts each DTO's practitioners by name and its included activities by activity value, in
     * place, and returns the same list; a null name or value throws from compareTo.
     */
    private List<CitizenVisitOverviewDTO> sortPractitionersAndActivities(List<CitizenVisitOverviewDTO> dtos) {
        for (CitizenVisitOverviewDTO dto : dtos) {
            Collections.sort(dto.practitioners, new Comparator<PractitionerNameDTO>() {
                @Override
                public int compare(PractitionerNameDTO practitioner1, PractitionerNameDTO practitioner2) {
                    return practitioner1.name.compareTo(practitioner2.name);
                }
            });

            Collections.sort(dto.includedActivities, new Comparator<CitizenVisitActivityDeviationDTO>() {
                @Override
                public int compare(CitizenVisitActivityDeviationDTO activity1, CitizenVisitActivityDeviationDTO activity2) {
                    return activity1.activity.value.compareTo(activity2.activity.value);
                }
            });
        }

        return dtos;
    }

    /**
     * Sends one named query with every filter, passing empty code lists through unchanged. The
     * result is enriched by three lookups: encounters by appointment id, procedures by encounter
     * id, and granted requests from the subject participants' grants.
     */
    private List<CitizenVisitOverviewDTO> searchAppointments(CitizenVisitOverviewParameters parameters, int theCount) throws ServiceException {
        List<CuraAppointment> appointments =
                fhirServiceWrapper.searchForType(CuraAppointment.class,
                        Arrays.<Include>asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_ORDER),
                        FhirServiceWrapper.QUERY_PARAM.matches().values("citizenVisitOverviewGetAppointments"),
                        CuraAppointment.Participant.ACTOR.hasAnyOfIds(getParticipants(parameters)),
                        CuraProcedure.STATUS.matches().values(getAppointmentStatuses()),
                        CuraProcedure.PERFORMED.after().second(parameters.actualDeliveryStartDate),
                        CuraProcedure.PERFORMED.before().second(parameters.actualDeliveryEndDate),
                        CuraEncounter.DEVIATIONREASON.exactly().systemAndValues(null, getCodes(parameters.deviationReasons)),
                        CuraAppointment.DELIVERYSTATUS.exactly().systemAndValues(null, getCodes(parameters.deliveryStatus)),
                        CuraAppointment.SINGLEVISITTYPE.exactly().systemAndValues(null, getCodes(parameters.singleVisitTypes)),
                        CuraAppointment.APPOINTMENTTYPE.matches().values(getCodes(parameters.appointmentTypes)),
                        CuraAppointment.ACTIVITIES.exactly().systemAndValues(null, getCodes(parameters.includedActivities)),
                        new CountCriterion(theCount));

        // Order matters: procedures are looked up by the ids of the encounters fetched just
        // before.
        List<CuraEncounter> encounters = fetchEncounters(appointments);
        List<CuraProcedure> procedures = fetchProcedures(encounters);
        List<CuraGrantedProcedureRequest> grantedProcedureRequests = fetchGrantedProcedures(appointments);

        return CitizenVisitOverviewDTO.mapList(
                parameters.citizenId.getIdDt().getIdPart(),
                appointments,
                encounters,
                procedures,
                grantedProcedureRequests
        );

    }

    /**
     * Translates appointment delivery-status filters into care-home task status codes and drops
     * any other delivery status. A filter holding only other statuses yields an empty list, so no
     * task status criterion is added.
     */
    private List<String> mapCuraAppointmentToCareHomeTaskStatuses(CitizenVisitOverviewParameters parameters) {

        List<String> statuses = new ArrayList<>();
        if (parameters.deliveryStatus != null && !parameters.deliveryStatus.isEmpty()) {  // delivered maps to done, deviation on encounter maps to cancelled

            for (CodeDTO status : parameters.deliveryStatus) {
                if (AppointmentDeliveryStatus.DELIVERED.getCode().equals(status.code)) {
                    statuses.add(CareHomeTaskStatus.DONE.getCode());
                } else if (AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_ENCOUNTER.getCode().equals(status.code)) {
                    statuses.add(CareHomeTaskStatus.CANCELLED.getCode());
                }
            }

        }

        return statuses;
    }

    /**
     * Skipped only when care-home task kinds are requested and neither appointment types nor
     * single-visit types are.
     */
    private boolean shouldExecuteAppointmentSearch(CitizenVisitOverviewParameters parameters) {
        return parameters.careHomeTaskKinds.isEmpty() || !parameters.appointmentTypes.isEmpty() || !parameters.singleVisitTypes.isEmpty();
    }

    /**
     * False only when single-visit types are given and appointment types are not.
     */
    private boolean shouldExecuteAppointmentTypeSearch(List<CodeDTO> appointmentTypes, List<CodeDTO> singleVisitTypes) {
        return !appointmentTypes.isEmpty() || singleVisitTypes.isEmpty();
    }

    /**
     * Example: appointmentTypes holding the single-visit code with singleVisitTypes [x] returns
     * false; empty appointmentTypes with the same singleVisitTypes returns true.
     */
    private boolean shouldExecuteSingleVisitTypeSearch(List<CodeDTO> appointmentTypes, List<CodeDTO> singleVisitTypes) {
        if (singleVisitTypes.size() > 0) {
            for (CodeDTO code : appointmentTypes) {
                if (code.code.equals(AppointmentTypeValueSet.SINGLE_VISIT.getCode())) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Needs task kinds, or no type filters at all, plus no deviation reasons, and a delivery
     * status filter that is not exactly the single deviation-on-procedure status. Example: that
     * status together with delivered still allows the search.
     */
    private boolean shouldExecuteCareHomeTaskSearch(CitizenVisitOverviewParameters parameters) {
        if (!parameters.careHomeTaskKinds.isEmpty() || (parameters.singleVisitTypes.isEmpty() && parameters.appointmentTypes.isEmpty())) {
            if (getCodes(parameters.deviationReasons).isEmpty() && (parameters.deliveryStatus == null || parameters.deliveryStatus.size() != 1 || !AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_PROCEDURE.getCode().equals(parameters.deliveryStatus.get(0).code))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Care-home kind tasks are searched with isDMR true and the other kinds with isDMR false. When
     * both are requested, each of the two queries gets the full count. The combined list is
     * therefore trimmed to theCount before mapping.
     */
    private List<CitizenVisitOverviewDTO> searchCareHomeTasks(CitizenVisitOverviewParameters parameters, boolean handleWithActualStartDate, int theCount) throws ServiceException {

        List<CuraCareHomeTask> curaCareHomeTasks = new ArrayList<>();

        // Care home tasks are queried separately from the other task kinds.
        List<String> careHomeTaskKinds = getCareHomeTaskKinds(parameters);

        List<String> extractionTaskKinds = careHomeTaskKinds.stream().filter(careHomeKind -> !careHomeKind.equals(CareHomeTaskKind.CARE_HOME.getCode())).collect(Collectors.toList());
        List<String> careHomeTaskKindsCheck = Arrays.asList(CareHomeTaskKind.CARE_HOME.getCode());

        // Example: kinds [extra, care home] give extractionTaskKinds [extra] and two queries;
        // [acute] alone gives one non-DMR query; [care home] alone gives one DMR query.
        if (careHomeTaskKinds.size() > 1 && careHomeTaskKinds.contains(CareHomeTaskKind.CARE_HOME.getCode())) {
            curaCareHomeTasks.addAll(getCuraCareHomeTasks(getTaskCriteria(parameters, handleWithActualStartDate, theCount, false, extractionTaskKinds)));
            curaCareHomeTasks.addAll(getCuraCareHomeTasks(getTaskCriteria(parameters, handleWithActualStartDate, theCount, true, careHomeTaskKindsCheck)));
        } else if (!careHomeTaskKinds.contains(CareHomeTaskKind.CARE_HOME.getCode())) {
            curaCareHomeTasks.addAll(getCuraCareHomeTasks(getTaskCriteria(parameters, handleWithActualStartDate, theCount, false, extractionTaskKinds)));
        } else {
            curaCareHomeTasks.addAll(getCuraCareHomeTasks(getTaskCriteria(parameters, handleWithActualStartDate, theCount, true, careHomeTaskKindsCheck)));
        }

        // Dated tasks are only cut to theCount, since the server already limited their dates;
        // undated tasks are filtered by creation time and capped in filterCuraCareHomeTasks.
        return CitizenVisitOverviewDTO.mapList(
                !handleWithActualStartDate ? filterCuraCareHomeTasks(parameters, curaCareHomeTasks, theCount) : curaCareHomeTasks.subList(0, Math.min(theCount, curaCareHomeTasks.size()))
        );
    }

    /**
     * Runs one task search over the given criteria, also returning owners, performers, participant
     * actors and linked procedure requests.
     */
    private List<CuraCareHomeTask> getCuraCareHomeTasks(List<ICriterion<? extends IParam>> criteria) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraCareHomeTask.class,
                Arrays.<Include>asList(
                        CuraCareHomeTask.INCLUDE_OWNER,
                        CuraCareHomeTask.INCLUDE_PERFORMER,
                        CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                        CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST
                ),
                criteria
        );
    }

    /**
     * Optional filters are added only when their lists are non-empty, so an empty practitioner or
     * status list widens the search instead of matching nothing; the subject and kind filters are
     * always added.
     */
    private List<ICriterion<? extends IParam>> getTaskCriteria(CitizenVisitOverviewParameters parameters, boolean handleWithActualStartDate, int theCount, boolean isDMR, List<String> extractionTaskKinds) {
        List<String> performers = getPerformers(parameters);
        List<String> statuses = mapCuraAppointmentToCareHomeTaskStatuses(parameters);
        List<ICriterion<? extends IParam>> criteria = new ArrayList<>();

        criteria.add(CuraCareHomeTask.SUBJECT.hasId(parameters.citizenId.getIdPart()));

        // Without an actual start date, fetch the tasks that have none; otherwise restrict to the delivery range.
        if (!handleWithActualStartDate) {
            criteria.add(CuraCareHomeTask.ACTUALSTARTDATE.isMissing(true));
        } else {
            criteria.add(CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(parameters.actualDeliveryStartDate));
            criteria.add(CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(parameters.actualDeliveryEndDate));
        }

        // Extra Information - Figuring out the performer.
        if (!performers.isEmpty()) {
            criteria.add(CuraCareHomeTask.PERFORMER.hasAnyOfIds(performers));
        }

        // Extra Information - Statuses that the CareHomeTasks can take.
        if (!statuses.isEmpty()) {
            criteria.add(CuraCareHomeTask.TASKSTATUS.matches().values(statuses));
        }

        // Handling task kinds.
        criteria.add(CuraCareHomeTask.KIND.matches().values(extractionTaskKinds));

        // For the DMR query, activities are matched through the code of the linked planned
        // procedure request instead of the task's own activities.
        if (!parameters.includedActivities.isEmpty() && !isDMR) {
            criteria.add(CuraCareHomeTask.ACTIVITIES.exactly().systemAndValues(null, getCodes(parameters.includedActivities)));
        } else if (!parameters.includedActivities.isEmpty() && isDMR) {
            criteria.add(CuraCareHomeTask.PROCEDUREREQUEST.hasChainedProperty(CuraPlannedProcedureRequest.class, CuraPlannedProcedureRequest.CODE.exactly().codes(getCodes(parameters.includedActivities))));
        }

        // The undated search gets no server count; the cap is applied after client-side
        // creation-time filtering, so tasks removed by that filter do not use up the budget.
        if (handleWithActualStartDate) {
            criteria.add(new CountCriterion(theCount));
        }

        return criteria;
    }

    /**
     * With no kinds requested, all three kinds are used, which makes searchCareHomeTasks run both
     * the non-DMR and the DMR query.
     */
    private List<String> getCareHomeTaskKinds(CitizenVisitOverviewParameters parameters) {
        List<String> kinds = new ArrayList<>();

        for (CodeDTO kind : parameters.careHomeTaskKinds) {
            kinds.add(kind.code);
        }

        if (kinds.isEmpty()) {
            kinds.add(CareHomeTaskKind.EXTRA.getCode());
            kinds.add(CareHomeTaskKind.ACUTE.getCode());
            kinds.add(CareHomeTaskKind.CARE_HOME.getCode());
        }

        return kinds;
    }

    /**
     * Keeps tasks whose client or server creation instant lies strictly between the delivery start
     * and end dates, in input order, stopping once theCount are kept. Example: a task created
     * exactly at the start date is excluded.
     */
    private List<CuraCareHomeTask> filterCuraCareHomeTasks(CitizenVisitOverviewParameters parameters, List<CuraCareHomeTask> tasks, int theCount) {

        List<CuraCareHomeTask> filteredCareHomeTasks = new ArrayList<>();

        for (CuraCareHomeTask task : tasks) {

            if (filteredCareHomeTasks.size() >= theCount) {
                break;
            }

            CuraTimestampExtensionWrapper resourceCreationTimestamp = task.getClientCreateOrServerCreateTimestamp();

            if (resourceCreationTimestamp.getInstant().after(parameters.actualDeliveryStartDate) && resourceCreationTimestamp.getInstant().before(parameters.actualDeliveryEndDate)) {
                filteredCareHomeTasks.add(task);
            }
        }

        return filteredCareHomeTasks;
    }

    private List<CuraEncounter> fetchEncounters(List<CuraAppointment> appointments) throws ServiceException {
        // lookup the encounters belonging to the appointments
        List<String> appointmentIds = new ArrayList<>();

        // With no appointments the id list is empty, and the encounter search is still sent.
        for (CuraAppointment appointment : appointments) {
            appointmentIds.add(appointment.getId().getIdPart());
        }

        return fhirServiceWrapper.searchForType(
                CuraEncounter.class,
                new ArrayList<>(),
                CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds)
        );

    }

    private List<CuraProcedure> fetchProcedures(List<CuraEncounter> encounters) throws ServiceException {
        // lookup procedures that the encounter are part of
        List<String> encounterIds = new ArrayList<>();

        // Procedures are matched by the encounter ids; an empty encounter list still sends the
        // search.
        for (CuraEncounter encounter : encounters) {
            encounterIds.add(encounter.getId().getIdPart());
        }
        return fhirServiceWrapper.searchForType(
                CuraProcedure.class,
                new ArrayList<>(),
                CuraProcedure.ENCOUNTER.hasAnyOfIds(encounterIds)
        );

    }

    /**
     * Collects the grant id of every subject participant with a non-empty grant across all
     * appointments; one appointment may add several ids or none, and the same id may appear more
     * than once.
     */
    private List<CuraGrantedProcedureRequest> fetchGrantedProcedures(List<CuraAppointment> appointments) throws ServiceException {
        List<IdDt> grantIds = new ArrayList<>();

        for (CuraAppointment appointment : appointments) {
            List<CuraAppointment.SubjectParticipant> participants = appointment.getSubjectParticipants();
            for (CuraAppointment.SubjectParticipant participant : participants) {
                if (!participant.getGrant().isEmpty()) {
                    grantIds.add(participant.getGrant().getId());
                }
            }
        }

        return fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, grantIds);
    }

}
