/*
 * Immutable notification that pairs a payload with an environment-scoped topic address.
 */
package com.privivio.cura.services.api.notification;

public class Notification {

	private final String to;
	private final NotificationData data;

	public Notification(String environmentId, String to, NotificationData data) {

		// Built once: environment "e1" and to "x" give "/topics/e1_x".
		this.to = "/topics/" + environmentId + "_" + to;
		this.data = data;
	}

	public String getTo() {
		return to;
	}

	public NotificationData getData() {
		return data;
	}
}
