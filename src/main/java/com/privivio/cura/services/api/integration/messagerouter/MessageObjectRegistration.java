/*
 * Mutable holder of three strings: a message data id, an object type and an action.
 * MessageRouterSendRequest carries it as one of its parts. The three-argument constructor and the
 * setters set the same fields and check nothing, so any field may be null.
 */
package com.privivio.cura.services.api.integration.messagerouter;

public class MessageObjectRegistration {

	private String messageDataId;
	private String messageObjectType;
	private String messageObjectAction;

	/**
	 * Leaves all three fields null until the setters run.
	 */
	public MessageObjectRegistration(){}

	public MessageObjectRegistration(String messageDataId, String messageObjectType, String messageObjectAction) {
		this.messageDataId = messageDataId;
		this.messageObjectType = messageObjectType;
		this.messageObjectAction = messageObjectAction;
	}

	public String getMessageDataId() {
		return messageDataId;
	}

	public void setMessageDataId(String messageDataId) {
		this.messageDataId = messageDataId;
	}

	public String getMessageObjectType() {
		return messageObjectType;
	}

	public void setMessageObjectType(String messageObjectType) {
		this.messageObjectType = messageObjectType;
	}

	public String getMessageObjectAction() {
		return messageObjectAction;
	}

	public void setMessageObjectAction(String messageObjectAction) {
		this.messageObjectAction = messageObjectAction;
	}
}
