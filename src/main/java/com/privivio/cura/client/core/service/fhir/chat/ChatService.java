/*
 * Lists a citizen's chats, each with its last message. Chats are searched by subject with subject,
 * recipients and last message included, then sorted newest first by the sent time of that included
 * last message. The last messages are read again by id with subject, sender and recipient included
 * and indexed by chat id, and ChatMapper joins chats and messages.
 */
package com.privivio.cura.client.core.service.fhir.chat;

import com.privivio.cura.client.core.domain.chat.ChatDTO;
import com.privivio.cura.client.core.domain.chat.ChatMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ChatService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public ChatService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Every chat found must reference a last message, since its id is taken for each one.
     */
    public List<ChatDTO> findChatsByCitizen(FHIRId citizenId) throws ServiceException {
        var chats = findCuraChatsByCitizen(citizenId);
        var messageIds = chats.stream().map(chat -> new FHIRId(chat.getLastMessage().getId())).collect(Collectors.toList());
        // last messages keyed by the id of the chat they belong to
        Map<String, CuraChatMessage> messagesMap = new HashMap<>();
        var messages = findMessagesByIds(messageIds);
        for (CuraChatMessage message : messages) {
            // The key is the bare id part of the chat, e.g. CuraChat/7/_history/2 gives 7, without
            // type or version.
            messagesMap.put(message.getRequestDetail().getId().getIdPart(), message);
        }
        return ChatMapper.map(chats, messagesMap);
    }

    private List<CuraChat> findCuraChatsByCitizen(FHIRId citizenId) throws ServiceException {
        // The sort reads the last message from the included resources, so INCLUDE_LASTMESSAGE is
        // needed for it.
        var chats = fhirServiceWrapper.searchForType(CuraChat.class,
                Arrays.asList(CuraChat.INCLUDE_SUBJECT, CuraChat.INCLUDE_RECIPIENT, CuraChat.INCLUDE_LASTMESSAGE),
                CuraChatMessage.SUBJECT.hasId(citizenId.getIdDt()));
        // newest last message first
        chats.sort(Collections.reverseOrder(Comparator.comparing(chat -> chat.getLastMessage().getResource(CuraChatMessage.class).getSent())));
        return chats;
    }

    /**
     * Reads all requested messages in one call, with subject, sender and recipient included.
     */
    private List<CuraChatMessage> findMessagesByIds(List<FHIRId> messageIds) throws ServiceException {
        return fhirServiceWrapper.readWithIds(CuraChatMessage.class, FHIRId.getFHIRIdsAsIdDts(messageIds),
                Arrays.asList(CuraChatMessage.INCLUDE_SUBJECT, CuraChatMessage.INCLUDE_SENDER, CuraChatMessage.INCLUDE_RECIPIENT));
    }
}
