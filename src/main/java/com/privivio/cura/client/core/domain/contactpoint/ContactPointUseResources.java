/*
 * Turns a ContactPointUseEnum into a display string through a fixed resource key looked up in the
 * ResourceManager. Null gives null, and a use value without a case fails.
 */
package com.privivio.cura.client.core.domain.contactpoint;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Resolves display strings for ContactPointUseEnum.
 */
public class ContactPointUseResources {	
	public static String getResource(ContactPointUseEnum type, ResourceManager resourceManager) {
		if (type == null) {
			return null;
		}
		
		String key = getResourceKey(type);
		return resourceManager.getResource(key);		
	}
	
	/**
	 * Only HOME, WORK, TEMP, OLD and MOBILE have keys. Any other constant throws an
	 * IllegalStateException instead of falling back to a generic key.
	 */
	private static String getResourceKey(ContactPointUseEnum contactPointUse) {
		switch (contactPointUse) {
		case HOME:
			return "contact_point_use_home";
		case WORK:
			return "contact_point_use_work";
		case TEMP:
			return "contact_point_use_temp";
		case OLD:
			return "contact_point_use_old";
		case MOBILE:
			return "contact_point_use_mobile";
		default:
			throw new IllegalStateException("Unknown ContactPointUseEnum " + contactPointUse);
		}
	}
	
	// Hidden constructor
	private ContactPointUseResources() { }
}
