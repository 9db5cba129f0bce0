/*
 * Lists the kinds of notification that NotificationData can carry.
 */
package com.privivio.cura.services.api.notification;

public enum NotificationType {

    RESOURCE_CHANGE, PROFILES_LOCK, SYSTEM_SETTINGS_CHANGED
}
