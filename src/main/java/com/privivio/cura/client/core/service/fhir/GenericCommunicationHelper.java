package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class GenericCommunicationHelper {

    /**
     * Sets the newest-in-thread flag on every communication: true for the latest one in each
     * thread, false for the rest. The list itself is not reordered.
     */
    public static void markNewestAndItsChildrenForSameThreadCommunications(List<GenericCommunication> genericCommunications) {
        // Group related communications by threadId
        Map<String, List<GenericCommunication>> groupedByThreadId = genericCommunications.stream()
                .collect(Collectors.groupingBy(genericCommunication -> {
                    // A null entry or blank thread id gets a random key, so each such
                    // communication forms its own one-element group and is marked as newest. A
                    // null entry then fails when the flag is set on it.
                    if (genericCommunication == null || StringUtils.isBlank(genericCommunication.getThreadId())) {
                        return UUID.randomUUID().toString();
                    } else {
                        return genericCommunication.getThreadId();
                    }
                }));

        // Each list in groupingBy holds at least one element, so the empty check never skips a
        // group.
        groupedByThreadId.values().forEach(communications -> {
            if (!communications.isEmpty()) {
                // Sort the communication related with same threadIds by sendReceiveDate in descending order
                communications.sort(Comparator.comparing(GenericCommunication::getSendReceiveDate,
                        Comparator.nullsFirst(Comparator.naturalOrder())).reversed());

                // Mark the newest message
                communications.get(0).setIsNewestMessageInThread(true);

                // Ties on sendReceiveDate leave the newest pick to the sort order. A null date
                // sorts after every dated communication in the thread.
                if (communications.size() > 1) {
                    // Mark all subsequent messages in the thread as false
                    communications.subList(1, communications.size()).forEach(communication -> {
                        communication.setIsNewestMessageInThread(false);
                    });
                }
            }
        });
    }
}
