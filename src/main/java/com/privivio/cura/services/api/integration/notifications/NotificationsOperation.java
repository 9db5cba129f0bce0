/*
 * The four list operations that a NotificationsOperationBean can request.
 */
package com.privivio.cura.services.api.integration.notifications;

public enum NotificationsOperation {
	addToIDList,
	removeFromIDList,
	destroyIDList,
	recreateIDList;
}
