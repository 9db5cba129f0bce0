package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.domain.communication.CommunicationWithThread;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public class CitizenGenericCommunicationItemViewModelHelper {

    /**
     * Returns a new list in which messages of one thread sit next to each other, threads ordered
     * by their first message; the flags on the communications passed in are changed along the way.
     */
    public static List<CitizenGenericCommunicationItemViewModel> arrangeInThreadsSortAndFlattenCommunicationList(List<CitizenGenericCommunicationItemViewModel> viewModels) {

        CitizenGenericCommunicationItemViewModel.GenericCommunicationByDateComparator comparator = new CitizenGenericCommunicationItemViewModel.GenericCommunicationByDateComparator();

        // Groups list into threads by thread id, assigning a unique id for messages without a thread id, one id for each
        Map<String, List<CitizenGenericCommunicationItemViewModel>> groupedCommunications = viewModels.stream().collect(Collectors.groupingBy(genericMessage -> Optional.ofNullable(genericMessage.getGenericCommunication()).filter(genericCommunication -> !Strings.isNullOrEmpty(genericCommunication.getThreadId())).map(CommunicationWithThread::getThreadId).orElse(UUID.randomUUID().toString())));

        // Sort the individual groups internally by date
        groupedCommunications.values().forEach(viewModelList -> viewModelList.sort(comparator));

        // Sort the groups by their first element and flatten them to a list
        List<CitizenGenericCommunicationItemViewModel> orderedCommunicationItems = groupedCommunications.values().stream().sorted(Comparator.comparing(communicationItemViewModels -> communicationItemViewModels.get(0), comparator)).flatMap(communicationItemViewModels -> {
            // Ensuring that first element in thread has isNewestMessageInThread set to TRUE (can only be done here after sort)
            Optional.ofNullable(communicationItemViewModels.get(0).getGenericCommunication()).ifPresent(genericCommunication -> genericCommunication.setIsNewestMessageInThread(true));

            // Ensuring that all elements in threads but the first has isNewestMessageInThread set to false
            communicationItemViewModels.stream().skip(1L).forEach(message -> Optional.ofNullable(message.getGenericCommunication()).ifPresent(genericCommunication -> genericCommunication.setIsNewestMessageInThread(false)));

            return communicationItemViewModels.stream();
        }).collect(Collectors.toList());

        return orderedCommunicationItems;
    }
}
