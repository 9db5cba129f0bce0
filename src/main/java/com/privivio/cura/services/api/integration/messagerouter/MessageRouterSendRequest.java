/*
 * Bundles what one message-router send needs: a message type, the payload as a string, a security
 * classification, and two nested parts, a MessageRelatedObject and a MessageObjectRegistration. It
 * is a plain mutable bean whose full constructor and setters set the same fields with no checks.
 * The nested objects are stored by reference, so later changes to them show through this request.
 */
package com.privivio.cura.services.api.integration.messagerouter;

public class MessageRouterSendRequest {

	private String messageType;
	private MessageRelatedObject messageRelatedObject;
	private MessageObjectRegistration messageObjectRegistration;
	/**
	 * The payload is kept as one opaque string, and this class does not parse or check its format.
	 */
	private String messageData;
	private String securityClassification;

	/**
	 * Leaves every field null, so callers using this constructor must fill the request through the
	 * setters.
	 */
	public MessageRouterSendRequest() {}

	public MessageRouterSendRequest(String messageType, MessageRelatedObject messageRelatedObject, MessageObjectRegistration messageObjectRegistration,
										   String messageData, String securityClassification) {
		this.messageType = messageType;
		this.messageRelatedObject = messageRelatedObject;
		this.messageObjectRegistration = messageObjectRegistration;
		this.messageData = messageData;
		this.securityClassification = securityClassification;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public MessageRelatedObject getMessageRelatedObject() {
		return messageRelatedObject;
	}

	public void setMessageRelatedObject(MessageRelatedObject messageRelatedObject) {
		this.messageRelatedObject = messageRelatedObject;
	}

	public MessageObjectRegistration getMessageObjectRegistration() {
		return messageObjectRegistration;
	}

	public void setMessageObjectRegistration(MessageObjectRegistration messageObjectRegistration) {
		this.messageObjectRegistration = messageObjectRegistration;
	}

	public String getMessageData() {
		return messageData;
	}

	public void setMessageData(String messageData) {
		this.messageData = messageData;
	}

	public String getSecurityClassification() {
		return securityClassification;
	}

	public void setSecurityClassification(String securityClassification) {
		this.securityClassification = securityClassification;
	}
}
