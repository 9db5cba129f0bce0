/*
 * Queries simple text communication requests attached to appointments and picks among them by
 * scheduled time. The latest-request methods search only completed requests, optionally narrowed
 * to one citizen as recipient, and then keep the request with the latest scheduled time. The two
 * history methods search the five statuses from getHistoricalStatusSearchCriteria and return the
 * matches sorted by scheduled time, ascending. The practitioner history also collapses consecutive
 * duplicates sent to different citizens. All ordering rests on getScheduled, through
 * getScheduledComparator or the after test.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SimpleTextCommunicationRequestService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public SimpleTextCommunicationRequestService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * A null citizenIdentifier searches every recipient of the appointment; otherwise only
     * requests to that citizen are searched. Returns null when no completed request is found.
     */
    public CuraSimpleTextCommunicationRequest getLatestTextCommunicationRequest(IdDt appointmentIdentifier,
                                                                                IdDt citizenIdentifier) throws ServiceException {
        List<CuraSimpleTextCommunicationRequest> completedCommunicationRequests = null;
        if(citizenIdentifier==null) {
            completedCommunicationRequests = searchLatestCompleteds(Collections.singletonList(appointmentIdentifier.getValue()));
        }
        else {
            completedCommunicationRequests = searchLatestCompletedsForCitizen(
                    Collections.singletonList(appointmentIdentifier.getValue()),citizenIdentifier);
        }
        if (completedCommunicationRequests != null && !completedCommunicationRequests.isEmpty()) {
            // An ascending sort puts the latest scheduled request last; the sort is stable, so
            // among equal times the request the search returned last wins.
            Collections.sort(completedCommunicationRequests, getScheduledComparator());
            return completedCommunicationRequests.get(completedCommunicationRequests.size()-1);
        }

        return null;
    }

    /**
     * Returns an empty map for a null or empty id collection without searching; otherwise one
     * search covers all appointments, and an appointment without a completed request is simply
     * absent from the map.
     */
    public Map<String, CuraSimpleTextCommunicationRequest> getAppointmentToLatestTextCommunicationRequest(
            Collection<String> appointmentIdentifiers, IdDt citizenid) throws ServiceException {

        if (appointmentIdentifiers == null || appointmentIdentifiers.isEmpty()) {
            return new HashMap<>();
        }

        List<CuraSimpleTextCommunicationRequest> allRequestsForAppointments;
        if(citizenid==null) {
            allRequestsForAppointments = searchLatestCompleteds(appointmentIdentifiers);
            return getLatestTextForAppointments(appointmentIdentifiers, allRequestsForAppointments);
        }
        else {
            allRequestsForAppointments = searchLatestCompletedsForCitizen(appointmentIdentifiers,citizenid);
            return getLatestTextForAppointments(appointmentIdentifiers, allRequestsForAppointments);

        }
    }

    /**
     * The history for every recipient of one appointment; returns null, not an empty list, when
     * the search finds nothing.
     */
    public List<CuraSimpleTextCommunicationRequest> getPractitionerHistoricalTextCommunicationRequests(IdDt appointmentIdentifier
    ) throws ServiceException {
        List<CuraSimpleTextCommunicationRequest> requests = fhirServiceWrapper.searchForType(
                CuraSimpleTextCommunicationRequest.class,
                CuraSimpleTextCommunicationRequest.APPOINTMENT.hasId(appointmentIdentifier),
                CuraSimpleTextCommunicationRequest.STATUS.matches().values(getHistoricalStatusSearchCriteria()));

        if (requests == null || requests.isEmpty()) {
            return null;
        }

        Collections.sort(requests, getScheduledComparator());
        List<CuraSimpleTextCommunicationRequest> filteredRequests = new ArrayList<>();
        // The earliest request is always kept; each later one is compared with its neighbour just
        // before it in sorted order, not with the last request kept.
        filteredRequests.add(requests.get(0));
        // Example: if A, B and C go to citizens 1, 2 and 3 with the same schedule, type and
        // status, only A survives, because B matches A and C matches B; a second request to
        // citizen 1 at that time would be kept because the citizen is the same.
        for (int i = 1 ; i  < requests.size() ; i++) {
            CuraSimpleTextCommunicationRequest current = requests.get(i);
            CuraSimpleTextCommunicationRequest previous = requests.get(i-1);

            // Consecutive requests to different citizens with the same schedule, type and status are shown once
            if (current.getCitizen().equalIdParts(previous.getCitizen()) ||
                    !current.getScheduled().equals(previous.getScheduled()) ||
                    !current.getType().equals(previous.getType()) || !current.getStatus().equals(previous.getStatus())) {
                filteredRequests.add(current);
            }
        }

        return filteredRequests;
    }

    /**
     * The history for one recipient of one appointment, sorted by scheduled time ascending with no
     * de-duplication; null when nothing matches.
     */
    public List<CuraSimpleTextCommunicationRequest> getCitizenHistoricalTextCommunicationRequests(IdDt appointmentIdentifier,
                                                                                                IdDt citizenIdentifier
    ) throws ServiceException {
        List<CuraSimpleTextCommunicationRequest> requests = fhirServiceWrapper.searchForType(
                CuraSimpleTextCommunicationRequest.class,
                CuraSimpleTextCommunicationRequest.APPOINTMENT.hasId(appointmentIdentifier),
                CuraSimpleTextCommunicationRequest.RECIPIENT.hasId(citizenIdentifier),
                CuraSimpleTextCommunicationRequest.STATUS.matches().values(getHistoricalStatusSearchCriteria()));

        if (requests == null || requests.isEmpty()) {
            return null;
        }

        Collections.sort(requests, getScheduledComparator());

        return requests;
    }

    /**
     * Completed, failed, in-progress, planned and rejected; any other status code is left out of
     * both history searches.
     */
    private String[] getHistoricalStatusSearchCriteria() {
        return new String[] {
                CommunicationRequestStatusEnum.COMPLETED.getCode(), CommunicationRequestStatusEnum.FAILED.getCode(),
                CommunicationRequestStatusEnum.IN_PROGRESS.getCode(), CommunicationRequestStatusEnum.PLANNED.getCode(),
                CommunicationRequestStatusEnum.REJECTED.getCode()
        };
    }

    /**
     * Unlike searchLatestCompleteds, this adds a recipient filter; both return every completed
     * request, and the caller picks the latest afterwards.
     */
    private List<CuraSimpleTextCommunicationRequest> searchLatestCompletedsForCitizen(
            Collection<String> appointmentIdentifiers,IdDt citizenIdentifier) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraSimpleTextCommunicationRequest.class,
                CuraSimpleTextCommunicationRequest.APPOINTMENT.hasAnyOfIds(appointmentIdentifiers),
                CuraSimpleTextCommunicationRequest.RECIPIENT.hasId(citizenIdentifier),
                CuraSimpleTextCommunicationRequest.STATUS.matches().values(CommunicationRequestStatusEnum.COMPLETED.getCode()));
    }

    private List<CuraSimpleTextCommunicationRequest> searchLatestCompleteds(Collection<String> appointmentIdentifiers) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraSimpleTextCommunicationRequest.class,
                CuraSimpleTextCommunicationRequest.APPOINTMENT.hasAnyOfIds(appointmentIdentifiers),
                CuraSimpleTextCommunicationRequest.STATUS.matches().values(CommunicationRequestStatusEnum.COMPLETED.getCode()));
    }

    /**
     * Matches a request to an appointment by the id part of its appointment reference, scanning
     * all requests once per appointment; on equal scheduled times the strict after test keeps the
     * request seen first. For one appointment with requests scheduled at 09:00 and then 11:00, the
     * 11:00 request replaces the 09:00 one.
     */
    private Map<String, CuraSimpleTextCommunicationRequest> getLatestTextForAppointments(
            Collection<String> appointmentIdentifiers, List<CuraSimpleTextCommunicationRequest> allRequestsForAppointments) {
        Map<String, CuraSimpleTextCommunicationRequest> appointmentToCompletedRequests = new HashMap<>();
        for (String appointmentIdentifier : appointmentIdentifiers) {
            for (CuraSimpleTextCommunicationRequest request : allRequestsForAppointments) {
                if (appointmentIdentifier.equals(request.getAppointment().getId().getIdPart())) {
                    CuraSimpleTextCommunicationRequest currentCompleted =
                            appointmentToCompletedRequests.get(appointmentIdentifier);
                    if (currentCompleted == null ||
                            request.getScheduled().after(currentCompleted.getScheduled())) {
                        appointmentToCompletedRequests.put(appointmentIdentifier, request);
                    }
                }
            }
        }

        return appointmentToCompletedRequests;
    }

    /**
     * Orders by getScheduled ascending; used by the sort in getLatestTextCommunicationRequest and
     * in both history methods.
     */
    private Comparator<CuraSimpleTextCommunicationRequest> getScheduledComparator() {
        return new Comparator<CuraSimpleTextCommunicationRequest>() {
            @Override
            public int compare(CuraSimpleTextCommunicationRequest o1, CuraSimpleTextCommunicationRequest o2) {
                return o1.getScheduled().compareTo(o2.getScheduled());
            }
        };
    }
}
