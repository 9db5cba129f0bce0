/*
 * Turns a ContactInfoType into a display string by mapping it to a resource key and asking the
 * ResourceManager for that key. A null type gives null without touching the manager.
 */
package com.privivio.cura.client.core.domain.contactpoint;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactInfoType;

/**
 * Resolves display strings for ContactInfoType.
 */
public class ContactPointTypeResources {	
	public static String getResource(ContactInfoType type, ResourceManager resourceManager) {
		if (type == null) {
			return null;
		}
		
		// Any type without its own case falls back to the "other" key, so new enum constants still
		// resolve to a string.
		String key = getResourceKey(type);
		return resourceManager.getResource(key);		
	}
	
	private static String getResourceKey(ContactInfoType type) {
		switch (type) {
		case EMAIL:
			return "contact_point_type_email";
		case TELEPHONE:
			return "contact_point_type_phone";
		case FAX:
			return "contact_point_type_fax";
		case PAGER:
			return "contact_point_type_pager";
		case URL:
			return "contact_point_type_url";
		default:
			return "contact_point_type_other";
		}
	}
	
	// Hidden constructor
	private ContactPointTypeResources() { }
}
