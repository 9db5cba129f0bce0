/*
 * Builds ChatDTOs from CuraChat resources. The single-chat map resolves the citizen and scans the
 * recipients for a practitioner and an organization. The other overloads call it first and then
 * add either the full message list or the last message, each mapped through ChatMessageMapper. The
 * list overloads apply these to every chat, keeping the input order.
 */
package com.privivio.cura.client.core.domain.chat;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.organization.OrganizationDTOMapper;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ChatMapper {
	
	public static List<ChatDTO> map(List<CuraChat> chats) {
		return chats.stream().map(ChatMapper::map).collect(Collectors.toList());
	}
	
	/**
	 * The map is looked up with the id part of each chat's id, so its keys must be in that form.
	 */
	public static List<ChatDTO> map(List<CuraChat> chats, Map<String, CuraChatMessage> lastMessageByChatIdMap) {
		// A chat with no entry in the map is left without a last message.
		return chats.stream().map(chat -> map(chat, lastMessageByChatIdMap.get(chat.getId().getIdPart()))).collect(Collectors.toList());
	}
	
	public static ChatDTO map(CuraChat curaChat) {
		ChatDTO dto = new ChatDTO();
		dto.id = new FHIRId(curaChat.getId());
		
		CuraCitizen citizen = curaChat.getCitizen().getResource(CuraCitizen.class);
		dto.citizen = CitizenDTO.map(citizen);
		
		// If several recipients are practitioners, or several are organizations, each later one
		// overwrites the earlier, so the DTO keeps the last of each kind; recipients of other
		// types are ignored.
		for (Reference recipient : curaChat.getRecipients()) {
			FhirWrapper resource = recipient.getResource();
			if (resource instanceof CuraPractitioner) {
				CuraPractitioner practitioner = (CuraPractitioner) resource;
				dto.practitioner = PractitionerDTO.mapDTO(new FHIRId(resource.getId()), Practitioner.getName(practitioner));
			}
			
			else if (resource instanceof CuraOrganization) {
				CuraOrganization organization = (CuraOrganization) resource;
				dto.organization = OrganizationDTOMapper.map(organization);
			}
		}
		
		return dto;
	}

	public static ChatDTO map(CuraChat curaChat, List<CuraChatMessage> messages) {
		ChatDTO dto = map(curaChat);
		// messages must be non-null; they are mapped in order, without their created timestamps or
		// notifications.
		dto.messages = messages.stream().map(ChatMessageMapper::map).collect(Collectors.toList());
		
		return dto;
	}

	public static ChatDTO map(CuraChat curaChat, CuraChatMessage lastMessage) {
		ChatDTO dto = map(curaChat);
		// A null last message gives a null field instead of a mapping call.
		dto.lastMessage = lastMessage == null ? null : ChatMessageMapper.map(lastMessage);
		
		return dto;
	}
}
