package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.CommunicationWithThread;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.OutgoingForwardCommunicationRequestModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.communication.ForwardCorrespondenceService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This service collects various correspondences and lets you query for the topics to show in a correspondence overview for a given topic.
 */
public class CorrespondenceLetterService {

    private final ClinicalEmailService clinicalEmailService;
    private final CareCommunicationService careCommunicationService;
    private final ForwardCorrespondenceService forwardCorrespondenceService;

    @Inject
    public CorrespondenceLetterService(ClinicalEmailService clinicalEmailService, CareCommunicationService careCommunicationService, ForwardCorrespondenceService forwardCorrespondenceService) {
        this.clinicalEmailService = clinicalEmailService;
        this.careCommunicationService = careCommunicationService;
        this.forwardCorrespondenceService = forwardCorrespondenceService;
    }

    private List<String> getTopicIdsAsStringList(List<IncomingCommunication> incomingLetters) {
        List<String> topicIds = new ArrayList<>();
        for (IncomingCommunication incomingLetter : incomingLetters) {
            topicIds.add(incomingLetter.getTopicID());
        }
        return topicIds;
    }

    /**
     * arrangement function for the correspondence overview
     * returns the incoming correspondence letter as keys.
     * The value in the map will be all all another correspondence with the topic id of the incoming correspondence letter
     *
     * @param citizenId  the citizen to query for
     * @param incomingLetters all incoming letters to look for all correspondence on
     * @return letters as key, list of correspondence as value newest correspondence first.
     * @throws ServiceException
     */
    public Map<IncomingCommunication, List<GenericCommunication>> getThreadedCorrespondencesByCitizen(IdDt
                                                                                                             citizenId, List<IncomingCommunication> incomingLetters) throws ServiceException {
        List<String> topicIds = getTopicIdsAsStringList(incomingLetters);

        // Results
        Map<IncomingCommunication, List<GenericCommunication>> orderedResults = new HashMap<>();

        // Get all correspondence for the citizen.
        List<GenericCommunication> citizenGenericCommunicationList = new ArrayList<>();
        // Four sources are merged into one list; all are filtered by the same topic ids, so only
        // communications on topics of the given letters are fetched.
        citizenGenericCommunicationList.addAll(clinicalEmailService.getOutgoingEmailsByCitizenAndTopicId(citizenId, topicIds));
        citizenGenericCommunicationList.addAll(clinicalEmailService.getIncomingEmailsByCitizenAndTopicId(citizenId, topicIds));
        citizenGenericCommunicationList.addAll(careCommunicationService.getSentMedcomCareCommunicationByCitizenAndTopicId(citizenId, topicIds));
        citizenGenericCommunicationList.addAll(careCommunicationService.getReceivedMedcomCareCommunicationByCitizenAndTopicId(citizenId, topicIds));
        // All forward communication requests pr. incoming correspondence
        Map<String, List<OutgoingForwardCommunicationRequestModel>> forwardsLookup = forwardCorrespondenceService.getForwardCommunicationRequestsByIncomingCommunications(incomingLetters);

        // Insert all correspondence into a multimap
        MultiMap<String, GenericCommunication> genericCommunicationMap = new HashMultiMap<>();

        for (GenericCommunication genericCommunication : citizenGenericCommunicationList) {
            // Several communications can share a topic id; the multimap keeps them all under that
            // key.
            genericCommunicationMap.put(genericCommunication.getTopicID(), genericCommunication);
        }

        // For each incoming letter
        for (IncomingCommunication incomingLetter : incomingLetters) {
            List<GenericCommunication> communications = new ArrayList<>();

            // Correspondence added to the topic in a multimap can be used directly as it is accessible by the same topic id
            communications.addAll(genericCommunicationMap.get(incomingLetter.getTopicID()));

            // The forwards lookup is indexed using getIdAsString of the incoming letter.
            List<OutgoingForwardCommunicationRequestModel> forwardsList = forwardsLookup.getOrDefault(FHIRResourceHelper.getIdAsString(incomingLetter.getId()), Collections.emptyList());
            // Forwards are added before threading so they are grouped and sorted together with
            // emails and care communications.
            communications.addAll(forwardsList);

            // Sort all communications into lists for each thread

            // Threads are sorted newest on top
            List<List<GenericCommunication>> sortedThreadLists = arrangeInThreadsAndSort(communications);

            // The flag 'isNewestMessageInThread' on the communication is set only on the newest message in a bundle.
            markNewestMessagesInThreads(sortedThreadLists);

            // Flatten the list of threads into a list of communications.
            List<GenericCommunication> flatSortedList = sortedThreadLists.stream().flatMap(Collection::stream).collect(Collectors.toList());
            // Letters that compare equal as keys overwrite each other in this HashMap; the last
            // one wins.
            orderedResults.put(incomingLetter, flatSortedList);

        }
        return orderedResults;
    }

    /**
     * Marks all newest messages in each thread with thread ids.
     * The propose of this functions is to show a reply button for all newest messages in each thread with a thread id.
     *
     * @param sortedThreads
     */
    public static void markNewestMessagesInThreads(List<List<GenericCommunication>> sortedThreads) {
        // Each inner list is assumed non-empty; get(0) on an empty list throws. Lists from
        // arrangeInThreadsAndSort are never empty, since groupingBy only creates a list for a key
        // it has seen.
        for (List<GenericCommunication> list : sortedThreads) {
            // If the first message doesn't have the type CommunicationWithThread or doesn't have a message id, there are none with thread ids in the bundle and we can skip
            if (!(list.get(0) instanceof CommunicationWithThread && !StringUtils.isBlank((((CommunicationWithThread) list.get(0)).getThreadId())))) {
                continue;
            }

            // Set `isNewestMessageInThread` for the first message in the thread (options newest) and set it to false on all others (options older).
            for (int i = 0; i < list.size(); i++) {
                ((CommunicationWithThread) list.get(i)).setIsNewestMessageInThread(i == 0);
            }
        }
    }

    /**
     * This function splits all generic communication into separated threads and sort them by newest one the top.
     * The Expected return value is a list of list that represents each thread. The inner list also sorted by newest on top. ()
     * .
     *
     * @param communications the communications in a flat list
     * @return return with a list for each thread with communications inside sorted by date.
     */
    public static List<List<GenericCommunication>> arrangeInThreadsAndSort(List<GenericCommunication> communications) {

        /* This is done to ensure that all communications in a thread is grouped together and that the threads are sorted based on their newest messages.
        */
        Comparator<GenericCommunication> byDateNewestFirst = Comparator
                .comparing(GenericCommunication::getSendReceiveDate, Comparator.nullsFirst(Comparator.naturalOrder()))
                .reversed();

        Map<String, List<GenericCommunication>> threadToCommunications =
                communications.stream().collect(Collectors.groupingBy(c -> {
                    if (c instanceof CommunicationWithThread && !StringUtils.isBlank((((CommunicationWithThread) c).getThreadId()))) {
                        return ((CommunicationWithThread) c).getThreadId();
                    } else {
                        // A thread id equal to some communication's id part would merge both into
                        // one group.
                        return c.getId().getIdPart();
                    }
                }));

        // Sort all the values as a separate step
        threadToCommunications.values().forEach(list -> list.sort(byDateNewestFirst));
        // Comparing on the head works only after each list is sorted newest first, so the head is
        // the thread's newest message.
        Comparator<List<GenericCommunication>> byThreadThatContainsNewestMessage = Comparator.comparing(c -> c.get(0), byDateNewestFirst);

        // Stream over the values and sort the values on the head element of the list
        return threadToCommunications.values()
                .stream()
                .sorted(byThreadThatContainsNewestMessage).collect(Collectors.toList());
    }
}
