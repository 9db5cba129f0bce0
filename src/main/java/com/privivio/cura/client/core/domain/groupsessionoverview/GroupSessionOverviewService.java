/*
 * Answers overview queries in two server round trips. It first finds group sessions that match the
 * organisation, practitioner and category filters and whose schedule overlaps the requested
 * window. It then finds the non-cancelled group-session appointments of those sessions in the same
 * window. For listing, each appointment is wrapped, paired with its group session through an id
 * map and turned into a row by GroupSessionMapper; for counting, the second search is replaced by
 * a server-side count. Both paths stop early with an empty result when no group session matches.
 */
package com.privivio.cura.client.core.domain.groupsessionoverview;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GroupSessionOverviewService {
	/**
	 * Loading provider, practitioners, devices and location in the same search makes those
	 * referenced resources available on the returned sessions; the mapper's cast of the provider
	 * to an organization depends on this.
	 */
	private static final List<Include> INCLUDES_GROUPSESSION = Arrays.asList(CuraGroupSession.INCLUDE_PROVIDEDBY,
			CuraGroupSession.INCLUDE_PRACTITIONERS, CuraGroupSession.INCLUDE_DEVICES, CuraGroupSession.INCLUDE_LOCATION);

	private final FhirServiceWrapper fhirServiceWrapper;
	private final UserContext userContext;
	private final GroupSessionMapper groupSessionMapper;

	public GroupSessionOverviewService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.userContext = userContext;
		groupSessionMapper = new GroupSessionMapper();
	}

	public List<GroupSessionDTO> getGroupSessionsData(GroupSessionOverviewParameters groupSessionOverviewParameters)
			throws ServiceException {
		List<CuraGroupSession> groupSessions = searchGroupSessions(groupSessionOverviewParameters.organizationIds,
				groupSessionOverviewParameters.practitionerIds, groupSessionOverviewParameters.startValue,
				groupSessionOverviewParameters.endValue, groupSessionOverviewParameters.groupSessionConfigurationCodes);
		// Returns a fresh empty list without a second search when no session matched.
		if (!groupSessions.isEmpty()) {
			List<CuraAppointment> curaAppoinments = searchCuraAppoinmentList(groupSessions,
					groupSessionOverviewParameters.startValue, groupSessionOverviewParameters.endValue);
			List<GroupSessionAppointment> groupSessionAppointments = wrapGroupSessionAppointments(curaAppoinments);
			Map<String, CuraGroupSession> mappedGroupSessionToAppointment = mapGroupSessionToAppointment(groupSessions,
					groupSessionAppointments);
			// Rows keep the order of the appointment search results, and each is paired with its
			// session through the map built just above.
			return groupSessionAppointments.stream().map(e -> {
				// An appointment whose id part has no entry in the map passes null to the mapper
				// as its group session.
				String groupSessionId = e.getResource().getId().getIdPart();
				return groupSessionMapper.mapDTO(e, mappedGroupSessionToAppointment.get(groupSessionId));
			}).collect(Collectors.toList());
		} else {
			return new ArrayList<>(0);
		}
	}

	public int countGroupSessions(GroupSessionOverviewParameters groupSessionOverviewParameters)
			throws ServiceException {
		List<CuraGroupSession> groupSessions = searchGroupSessions(groupSessionOverviewParameters.organizationIds,
				groupSessionOverviewParameters.practitionerIds, groupSessionOverviewParameters.startValue,
				groupSessionOverviewParameters.endValue, groupSessionOverviewParameters.groupSessionConfigurationCodes);
		// Counts appointments, not sessions, so a session with several appointments in the window
		// counts once for each of them.
		if (!groupSessions.isEmpty()) {
			return countCuraAppoinmentsByGroupIdsAndDate(groupSessions, groupSessionOverviewParameters.startValue,
					groupSessionOverviewParameters.endValue);
		} else {
			return 0;
		}
	}

	private List<CuraGroupSession> searchGroupSessions(List<String> organisationsIds, List<String> practitionersList,
			Date startDate, Date endDate, List<String> groupSessionConfigurationCodes) throws ServiceException {
		return fhirServiceWrapper
				.searchForType(CuraGroupSession.class, INCLUDES_GROUPSESSION, buildGroupSessionsSearchCriteria(
						organisationsIds, practitionersList, startDate, endDate, groupSessionConfigurationCodes));
	}

	private List<ICriterion<? extends IParam>> buildGroupSessionsSearchCriteria(List<String> organisationsIds,
			List<String> practitionersIds, Date startDate, Date endDate,
			List<String> groupSessionConfigurationCodes) {
		List<ICriterion<? extends IParam>> result = new ArrayList<>();
		// Each empty list adds no criterion, so a parameter object with empty lists filters by
		// date only.
		if (!organisationsIds.isEmpty()) {
			result.add(CuraGroupSession.PROVIDEDBY.hasAnyOfIds(organisationsIds));
		}
		if (!practitionersIds.isEmpty()) {
			result.add(CuraGroupSession.PRACTITIONERS.hasAnyOfIds(practitionersIds));
		}
		if (!groupSessionConfigurationCodes.isEmpty()) {
			result.add(CuraGroupSession.SERVICECATEGORY.exactly().codes(groupSessionConfigurationCodes));
		}

		// The two date criteria express overlap at day precision: a session qualifies when it
		// starts on or before the window end and ends on or after the window start. So a window of
		// days 10–20 accepts a session running days 15–40 but not one ending on day 9.
		result.add(CuraGroupSession.TIMESCHEDULEDEF_STARTDATE.beforeOrEquals().day(DateUtil.createAlignedDate(endDate)));
		result.add(CuraGroupSession.TIMESCHEDULEDEF_ENDDATE.afterOrEquals().day(DateUtil.createAlignedDate(startDate)));

		return result;
	}

	private List<CuraAppointment> searchCuraAppoinmentList(List<CuraGroupSession> groupSessions, Date startDate, Date endDate)
			throws ServiceException {
		// Ids are taken from each session's own reference and deduplicated before being sent as
		// the actor filter.
		List<String> groupSessionIds = groupSessions.stream().map(e -> e.getReference().getId().getIdPart()).distinct().collect(Collectors.toList());
		// Participant actor resources are included so they arrive together with the appointments.
		final List<CuraAppointment> contactDetails = fhirServiceWrapper.searchForType(CuraAppointment.class,
				Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
				buildGroupSessionAppoinmentsSearchCriteria(groupSessionIds, startDate, endDate));
		return contactDetails;
	}

	private int countCuraAppoinmentsByGroupIdsAndDate(List<CuraGroupSession> groupSessions, Date startDate, Date endDate)
			throws ServiceException {
		// Uses the same criteria builder as the list search, so the count matches the number of
		// rows getGroupSessionsData returns for the same parameters.
		List<String> groupSessionIds = groupSessions.stream().map(e -> e.getReference().getId().getIdPart()).distinct().collect(Collectors.toList());
		return fhirServiceWrapper.count(CuraAppointment.class, buildGroupSessionAppoinmentsSearchCriteria(groupSessionIds, startDate, endDate));
	}

	private Map<String, CuraGroupSession> mapGroupSessionToAppointment(List<CuraGroupSession> groupSessions, List<GroupSessionAppointment> groupSessionAppointments) {
		Map<String, CuraGroupSession> result = new HashMap<>();

		for(GroupSessionAppointment appointment: groupSessionAppointments){
			// Only the first healthcare-service participant is considered; an appointment with
			// none would make get(0) throw.
			CuraAppointment.Participant participant = (CuraAppointment.Participant)appointment.getResource().getHealthcareServiceParticipants().get(0);
			for(CuraGroupSession groupSession: groupSessions){
				// Scans the sessions linearly for each appointment and stops at the first session
				// whose id part equals the participant actor's id part; the map is keyed by the
				// appointment's id part.
				if(groupSession.getReference().getId().getIdPart().equals(participant.getActor().getId().getIdPart())){
					result.put(appointment.getId().getIdPart(), groupSession);
					break;
				}
			}
		}

		return result;
	}

	private List<ICriterion<? extends IParam>> buildGroupSessionAppoinmentsSearchCriteria(List<String> groupSessionIds,
			Date startDate, Date endDate) {
		List<ICriterion<? extends IParam>> result = new ArrayList<>();
		result.add(CuraAppointment.HealthcareServiceParticipant.ACTOR.hasAnyOfIds(groupSessionIds));
		// Status is limited to an explicit list of allowed codes, namely every
		// AppointmentStatusEnum value except CANCELLED.
		result.add(CuraAppointment.STATUS.matchesExactly().values(allAppointmentStatusesExceptCancel()));
		result.add(CuraAppointment.APPOINTMENTTYPE.matches().values(AppointmentTypeValueSet.GROUP_SESSION.getCode()));
		// Same overlap rule as for sessions: the appointment must end on or after the window start
		// day and start on or before the window end day, so an appointment that spans the window's
		// first day is still included.
		result.add(CuraAppointment.END.afterOrEquals().day(DateUtil.createAlignedDate(startDate)));
		result.add(CuraAppointment.START.beforeOrEquals().day(DateUtil.createAlignedDate(endDate)));
		return result;
	}

	private List<GroupSessionAppointment> wrapGroupSessionAppointments(List<CuraAppointment> appoinments) {
		List<GroupSessionAppointment> appointments = new ArrayList<>();
		for (CuraAppointment appoinment : appoinments) {
			appointments.add(new GroupSessionAppointment(appoinment));
		}
		return appointments;
	}

	private List<String> allAppointmentStatusesExceptCancel() {
		// The list is built from the enum on each call, so any status the enum defines besides
		// CANCELLED is accepted.
		return Arrays.stream(AppointmentStatusEnum.values()).filter(ase -> ase != AppointmentStatusEnum.CANCELLED)
				.map(ase -> ase.getCode()).collect(Collectors.toList());
	}
}
