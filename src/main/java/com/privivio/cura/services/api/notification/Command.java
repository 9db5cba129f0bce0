/*
 * Lists delete, update and create operations as constants.
 */
package com.privivio.cura.services.api.notification;

public enum Command {
	DELETE,
	UPDATE,
	CREATE
}
