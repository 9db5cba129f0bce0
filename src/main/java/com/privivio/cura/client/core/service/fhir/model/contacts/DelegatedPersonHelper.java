/*
 * Builds a display name for a delegated person from the given name, a space, then the family name.
 */
package com.privivio.cura.client.core.service.fhir.model.contacts;

import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;

public class DelegatedPersonHelper {

	
	public static String getName(CuraDelegatedPerson curaDelegatedPerson)
	{
		String lastName = curaDelegatedPerson.getName().getFamily() != null ? curaDelegatedPerson.getName().getFamily() : "";
		String firstName = curaDelegatedPerson.getName().getGiven() != null ? curaDelegatedPerson.getName().getGiven() : "";
		// A missing part becomes empty, so a person with only a family name gets a leading space.
		return firstName+" "+lastName;
	}
}
