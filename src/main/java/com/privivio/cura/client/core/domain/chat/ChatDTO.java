/*
 * Carries one chat for display: its id, citizen, addressed practitioner and organization, and
 * either the full message list or only the last message, depending on the ChatMapper overload
 * used.
 */
package com.privivio.cura.client.core.domain.chat;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.organization.OrganizationDTO;

import java.io.Serializable;
import java.util.List;

public class ChatDTO implements Serializable {

	public FHIRId id;
	public CitizenDTO citizen;
	public PractitionerDTO practitioner;
	public OrganizationDTO organization;
	public List<ChatMessageDTO> messages;
	public ChatMessageDTO lastMessage;

}
