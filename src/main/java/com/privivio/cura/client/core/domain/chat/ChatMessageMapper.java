/*
 * Converts chat messages between CuraChatMessage resources and ChatMessageDTOs. Reading fills the
 * text, chat id, citizen, sender, times and link, and adds notification data only when a matching
 * notification request is supplied; the public single-message overloads pass null for the
 * timestamp and notification. Writing builds a new message from a DTO and its chat, with the DTO's
 * practitioner as sender and the chat's citizen as recipient.
 */
package com.privivio.cura.client.core.domain.chat;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.GenericSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ChatMessageMapper {
	
	public static List<ChatMessageDTO> map(List<CuraChatMessage> chatMessages, Map<? extends FhirWrapper, TimestampDTO> createdTimestampMap, Map<String, GenericSimpleTextCommunicationRequest> messagesNotifications) {
		// The timestamp is looked up by the message object itself, and the notification by the
		// versionless value of the message's reference id, so the notification map must be keyed
		// by versionless ids; a missing entry gives null either way.
		return chatMessages.stream().map(chatMessage -> ChatMessageMapper.map(chatMessage, createdTimestampMap.get(chatMessage), messagesNotifications.getOrDefault(chatMessage.getReference().getId().toVersionless().getValue(), null))).collect(Collectors.toList());
	}
	
	public static ChatMessageDTO map(CuraChatMessage chatMessage) {
		return map(chatMessage, null);
	}
	
	public static ChatMessageDTO map(CuraChatMessage chatMessage, TimestampDTO createdTimestamp) {
		return map(chatMessage, createdTimestamp, null);
	}

	private static ChatMessageDTO map(CuraChatMessage chatMessage, TimestampDTO createdTimestamp, GenericSimpleTextCommunicationRequest messagesNotification) {
		ChatMessageDTO dto = new ChatMessageDTO();
		dto.id = new FHIRId(chatMessage.getId());
		// The chat id comes from the message's request detail, which the write path below and
		// TestChatFactory set to the chat's reference.
		dto.chatId = new FHIRId(chatMessage.getRequestDetail());
		dto.message = chatMessage.getPayload().getContent();
		
		CuraCitizen citizen = chatMessage.getCitizen().getResource(CuraCitizen.class);
		dto.citizen = CitizenDTO.map(citizen);

		// Sender types are tested in the order practitioner, delegated person, related person; any
		// other sender, such as the citizen, leaves both practitioner and related-person fields
		// null.
		if(chatMessage.getSender().getResource() instanceof CuraPractitioner){
			CuraPractitioner practitioner = (CuraPractitioner) chatMessage.getSender().getResource();
			dto.practitioner = PractitionerDTO.mapDTO(new FHIRId(practitioner.getId()), Practitioner.getName(practitioner));
		}else if(chatMessage.getSender().getResource() instanceof CuraDelegatedPerson){
			CuraDelegatedPerson delegatedPerson = (CuraDelegatedPerson) chatMessage.getSender().getResource(CuraDelegatedPerson.class);
			dto.relatedPersonId = new FHIRId(delegatedPerson.getId());
			// The display name is the given and family name joined by one space.
			dto.relatedPersonName =  delegatedPerson.getName().getGiven()+" "+delegatedPerson.getName().getFamily();
		}else if(chatMessage.getSender().getResource() instanceof CuraRelatedPerson){
			CuraRelatedPerson relatedPerson = (CuraRelatedPerson) chatMessage.getSender().getResource();
			dto.relatedPersonId = new FHIRId(relatedPerson.getId());
			dto.relatedPersonName =  relatedPerson.getName().getGiven()+" "+relatedPerson.getName().getFamily();
		}
		
		dto.sentTime = chatMessage.getSent();
		dto.readTime = chatMessage.getReceived();
		dto.createdTimestamp = createdTimestamp;
		dto.externalLink = chatMessage.getInstantiatesUri();
		dto.externalLinkTitle = chatMessage.getLinkTitle();

		// Without a notification, notificationSent and notificationStatusCode stay null.
		if(messagesNotification != null ) {
			mapNotification(dto, messagesNotification);
		}
		
		return dto;
	}

	/**
	 * Builds only practitioner-sent messages; chatMessageDTO.practitioner and its id must be set,
	 * and the DTO's citizen, related person, read time and notification fields are not used.
	 */
	public static CuraChatMessage map(ChatMessageDTO chatMessageDTO, CuraChat chat) {
		CuraChatMessage message = new CuraChatMessage();
		message.setCitizen(chat.getCitizen());
		message.setSenderAsPractitioner(new Reference<>(chatMessageDTO.practitioner.id.getIdDt()));
		// Linking the request detail to the chat is what lets the read path above recover chatId.
		message.setRequestDetail(chat.getReference());
		message.setRecipientAsCitizen(chat.getCitizen());
		message.setPayload(new CuraChatMessage.Payload().setContent(chatMessageDTO.message));
		message.setSent(chatMessageDTO.sentTime);
		message.setInstantiatesUri(chatMessageDTO.externalLink);
		message.setLinkTitle(chatMessageDTO.externalLinkTitle);
		
		return message;
	}

	private static void mapNotification(ChatMessageDTO chatMessageDTO, GenericSimpleTextCommunicationRequest messagesNotification) {
		chatMessageDTO.notificationSent = messagesNotification.getExecuted();
		// The status is kept as its code string rather than as the status object.
		chatMessageDTO.notificationStatusCode = messagesNotification.getStatus().getCode();
	}
	
	
}
