package com.privivio.cura.client.core.domain.chat;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

/**
 * Input for a new message; the chat and citizen are given by id only.
 */
public class CreateChatMessageDTO implements Serializable {

	public FHIRId chatId;
	public FHIRId citizenId;
	public String message;
	public String externalLink;
	public String externalLinkTitle;

}
