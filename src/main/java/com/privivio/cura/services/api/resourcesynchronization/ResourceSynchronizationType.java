/*
 * Lists four synchronization event kinds: resource update, resource delete, profile lock and
 * system settings change.
 */
package com.privivio.cura.services.api.resourcesynchronization;

public enum ResourceSynchronizationType {
	RESOURCE_UPDATE, 
	RESOURCE_DELETE,  
	PROFILES_LOCK, 
	SYSTEM_SETTINGS_CHANGED, 
}
