/*
 * Carries one chat message for display: its sender as a practitioner or as a related person by id
 * and name, the text, sent and read times, an optional external link, and the state of any
 * notification sent for it.
 */
package com.privivio.cura.client.core.domain.chat;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;
import java.util.Date;

public class ChatMessageDTO implements Serializable {

	public FHIRId id;
	public FHIRId chatId;
	public CitizenDTO citizen;
	public PractitionerDTO practitioner;
	public FHIRId relatedPersonId;
	public String message;
	public Date sentTime;
	public Date readTime;
	public TimestampDTO createdTimestamp;
	public String relatedPersonName;
	public String externalLink;
	public String externalLinkTitle;
	/**
	 * Filled only when ChatMessageMapper is given a notification request for this message.
	 */
	public Date notificationSent;
	public String notificationStatusCode;

}
