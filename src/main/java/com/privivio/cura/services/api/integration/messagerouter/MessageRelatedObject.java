/*
 * Mutable holder of an original message id, an object type and an object role, which
 * MessageRouterSendRequest carries next to the registration. No field is checked, so each may be
 * null whether the object is built through the constructor or the setters.
 */
package com.privivio.cura.services.api.integration.messagerouter;

public class MessageRelatedObject {

	private String originalMessageId;
	private String objectType;
	private String objectRole;

	public MessageRelatedObject() {}

	public MessageRelatedObject(String originalMessageId, String objectType, String objectRole) {
		this.originalMessageId = originalMessageId;
		this.objectType = objectType;
		this.objectRole = objectRole;
	}

	public String getOriginalMessageId() {
		return originalMessageId;
	}

	public void setOriginalMessageId(String originalMessageId) {
		this.originalMessageId = originalMessageId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectRole() {
		return objectRole;
	}

	public void setObjectRole(String objectRole) {
		this.objectRole = objectRole;
	}
}
