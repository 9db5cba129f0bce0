/*
 * Package-private lock states held by LockableOrganization, where UNLOCKED is the starting value.
 */
package com.privivio.cura.client.core.service.fhir.model;

enum LockableOrganizationStatus {
	UNLOCKED, LOCKED_DUE_TO_NO_CONNECTION, LOCKED_DUE_TO_TOPMOST, LOCKED_DUE_TO_RESOURCE
}
