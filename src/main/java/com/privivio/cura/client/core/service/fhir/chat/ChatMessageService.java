/*
 * Reads and writes chat messages through the FHIR wrapper on behalf of the logged-in practitioner
 * and login organization. Reading a chat fetches its messages with subject, sender and recipient
 * included, finds the notifications that point at them, sorts by sent time and maps everything
 * into DTOs with client-created timestamps. Sending either adds to an existing chat or, when no
 * chat id is given, opens a new chat between a citizen and the login organization. Both paths
 * stamp practitioner and time, point the chat at the new message as its last one, save chat and
 * message in one transaction and read the message back. Marking as read sets a received time on
 * unread messages.
 */
package com.privivio.cura.client.core.service.fhir.chat;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.chat.ChatMessageDTO;
import com.privivio.cura.client.core.domain.chat.ChatMessageMapper;
import com.privivio.cura.client.core.domain.chat.CreateChatMessageDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.GenericSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ChatMessageService {
    /**
     * Included resources let the mapper use a message's subject, sender and recipient without
     * extra reads; shared by the chat listing and by the read-back after sending.
     */
    private static final List<Include> CHAT_MESSAGE_INCLUDES =
            Arrays.asList(
                    CuraChatMessage.INCLUDE_SUBJECT,
                    CuraChatMessage.INCLUDE_SENDER,
                    CuraChatMessage.INCLUDE_RECIPIENT);

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;
    private final UserContext userContext;

    @Inject
    public ChatMessageService(
            FhirServiceWrapper fhirServiceWrapper,
            TimestampService timestampService,
            UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
        this.userContext = userContext;
    }

    /**
     * Messages are matched to the chat through their request detail reference. Notifications are
     * looked up before the list is sorted, which is harmless because they come back as a map keyed
     * by message id. A chat with no messages yields an empty list and no notification search.
     */
    public List<ChatMessageDTO> findMessagesByChat(FHIRId chatId) throws ServiceException {
        var messages =
                fhirServiceWrapper.searchForType(
                        CuraChatMessage.class,
                        CHAT_MESSAGE_INCLUDES,
                        CuraChatMessage.REQUESTDETAIL.hasId(chatId.getIdDt()));
        var messageNotifications = getMessagesNotifications(messages);
        // Sorts the search result in place, oldest first; each message needs a sent time because
        // Comparator.comparing does not accept null keys.
        messages.sort(Comparator.comparing(CuraChatMessage::getSent));
        return ChatMessageMapper.map(
                messages, timestampService.getClientCreatedTimestampFor(messages), messageNotifications);
    }

    /**
     * The request detail of a message is the chat it belongs to, so its id is the chat id; a null
     * read result gives null instead of an id.
     */
    public FHIRId findChatIdByMessageId(FHIRId messageId) throws ServiceException {
        var message = fhirServiceWrapper.readWithId(CuraChatMessage.class, messageId.getIdDt());
        if (message != null) {
            return new FHIRId(message.getRequestDetail().getId());
        }
        return null;
    }

    /**
     * A non-null chatId sends into that chat; a null chatId means the citizenId in the DTO is used
     * to open a new chat.
     */
    public ChatMessageDTO createMessage(CreateChatMessageDTO createChatMessageDTO)
            throws ServiceException {
        if (createChatMessageDTO.chatId != null) {
            return createMessage(
                    createChatMessageDTO.chatId,
                    createChatMessageDTO.message,
                    createChatMessageDTO.externalLink,
                    createChatMessageDTO.externalLinkTitle);
        }
        return createNewChat(createChatMessageDTO);
    }

    private ChatMessageDTO createNewChat(CreateChatMessageDTO createChatMessageDTO)
            throws ServiceException {
        // Refuses a second one-to-one chat between this citizen and the login organization; chats
        // that also have other recipients do not count, because the search helper filters them
        // out.
        if (!findCuraChatsByCitizenAndOrganization(
                        createChatMessageDTO.citizenId, userContext.getLoginOrganization())
                .isEmpty()) {
            throw new ServiceException("Chat already exists for citizen and organization");
        }
        // The new chat is not saved here; it is stored together with its first message in the same
        // transaction.
        var chat = new CuraChat();
        chat.setCitizen(createChatMessageDTO.citizenId.getReference());
        chat.setRecipients(Arrays.asList(userContext.getLoginOrganization()));
        var messageDTO = new ChatMessageDTO();
        messageDTO.message = createChatMessageDTO.message;
        messageDTO.externalLink = createChatMessageDTO.externalLink;
        messageDTO.externalLinkTitle = createChatMessageDTO.externalLinkTitle;
        return createAndSaveMessage(messageDTO, chat);
    }

    /**
     * Finds chats whose subject is the citizen and whose recipients include the organization, with
     * subject, recipients and last message included.
     */
    private List<CuraChat> findCuraChatsByCitizenAndOrganization(
            FHIRId citizenId, Reference<CuraOrganization> organization) throws ServiceException {
        var chats =
                fhirServiceWrapper.searchForType(
                        CuraChat.class,
                        Arrays.asList(
                                CuraChat.INCLUDE_SUBJECT,
                                CuraChat.INCLUDE_RECIPIENT,
                                CuraChat.INCLUDE_LASTMESSAGE),
                        CuraChat.SUBJECT.hasId(citizenId.getIdDt()),
                        CuraChat.RECIPIENT.hasId(organization.getId()));
        // only chats whose sole recipient is the organization
        return chats.stream()
                .filter(chat -> chat.getRecipients().size() == 1)
                .collect(Collectors.toList());
    }

    /**
     * Reads the target chat and sends a message into it; link and link title are copied unchanged.
     */
    public ChatMessageDTO createMessage(
            FHIRId chatId, String message, String externalLink, String externalLinkTitle)
            throws ServiceException {
        var chat = fhirServiceWrapper.readWithId(CuraChat.class, chatId.getIdDt());
        var messageDTO = new ChatMessageDTO();
        messageDTO.message = message;
        messageDTO.externalLink = externalLink;
        messageDTO.externalLinkTitle = externalLinkTitle;
        return createAndSaveMessage(messageDTO, chat);
    }

    /**
     * Fills in sender and sent time, builds the message resource for the chat and saves both; the
     * result is built from the stored message, not from the input DTO.
     */
    private ChatMessageDTO createAndSaveMessage(ChatMessageDTO chatMessageDTO, CuraChat chat)
            throws ServiceException {
        chatMessageDTO.practitioner =
                PractitionerDTO.mapDTO(userContext.getPractitioner().getWrapper());
        chatMessageDTO.sentTime = new Date();
        var message = ChatMessageMapper.map(chatMessageDTO, chat);
        // Set before saving so the chat's last-message pointer and the new message are written in
        // the same transaction.
        chat.setLastMessage(message.getReference());
        fhirServiceWrapper.saveResourceBundleInTransaction(chat, message);
        // Reads the message back with its includes so the returned DTO carries stored data and
        // resolved subject, sender and recipient.
        var savedMessage =
                fhirServiceWrapper.readWithId(
                        CuraChatMessage.class, message.getId(), CHAT_MESSAGE_INCLUDES);
        return ChatMessageMapper.map(savedMessage, timestampService.getClientCreatedTimestampFor(savedMessage));
    }

    /**
     * Messages already read keep their earlier received time; all fetched messages are saved
     * again, changed or not, in one transaction.
     */
    public void markAsRead(List<FHIRId> messageIds) throws ServiceException {
        var messages =
                fhirServiceWrapper.readWithIds(CuraChatMessage.class, FHIRId.getFHIRIdsAsIdDts(messageIds));
        // One timestamp is shared by the whole batch.
        var timestamp = new Date();
        for (CuraChatMessage message : messages) {
            if (message.getReceived() == null) {
                message.setReceived(timestamp);
            }
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(messages);
    }

    /**
     * Returns, for each message that has one, the notification whose source is that message; an
     * empty input returns an empty map without a search. Collectors.toMap throws
     * IllegalStateException if two notifications share the same source message.
     */
    private Map<String, GenericSimpleTextCommunicationRequest> getMessagesNotifications(
            List<CuraChatMessage> messages) throws ServiceException {
        if (messages.isEmpty()) {
            return Collections.emptyMap();
        }
        // notifications are keyed by the versionless id of their source message
        var sourceIds =
                messages.stream()
                        .map(CuraChatMessage::getReference)
                        .map(Reference::getId)
                        .map(IdDt::toVersionless)
                        .map(IdDt::getValue)
                        .collect(Collectors.toList());
        // One search covers all messages at once instead of one request per message.
        var notifications =
                fhirServiceWrapper.searchForType(
                        GenericSimpleTextCommunicationRequest.class,
                        List.of(GenericSimpleTextCommunicationRequest.SOURCE.hasAnyOfIds(sourceIds)));

        // Keys drop the version so they match the source ids above, e.g.
        // CuraChatMessage/12/_history/3 becomes CuraChatMessage/12 whichever version the
        // notification points at.
        return notifications.stream()
                .collect(
                        Collectors.toMap(
                                request -> request.getSource().getId().toVersionless().getValue(),
                                Function.identity()));
    }
}
