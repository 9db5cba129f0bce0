/*
 * Base for the historical test data creators, holding a random source for subclasses and a helper
 * that stamps a resource as created and updated by a given practitioner and organization at a
 * given time.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TimestampType;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.Random;

public class TestDataHistoricalItemCreator {

	/**
	 * Random source available to subclasses
	 */
	protected final Random random = new Random();

	/**
	 * The timestamp date is used as given, so callers decide whether a resource looks created now
	 * or at its own historical date.
	 */
	protected void addClientTimeStampToResource(FhirWrapper fhirWrapper, Date timestamp,
			Reference<CuraPractitioner> practitionerReference, CuraPractitioner.PractitionerRole role,
			Reference<CuraOrganization> organizationReference) {
		CuraTimestamp curaTimestamp = new CuraTimestamp();
		curaTimestamp.setInstant(timestamp);
		curaTimestamp.setOrganization(organizationReference);
		curaTimestamp.setUserAsPractitioner(practitionerReference);
		// The first coding of the given role is stamped; with no role, the administrator role.
		curaTimestamp.setPractitionerRole(role != null
				? new Coding<>(role.getRole().getCodingFirstRep())
				: new Coding("http://curafhir.dk/cs/PractitionerRole", "cura-administrator").setDisplay("Administrator"));
		// The same timestamp object is set as both client created and client updated, so both
		// record one instant, author, organization and role.
		fhirWrapper.setTimestamp(curaTimestamp, TimestampType.CLIENT_CREATED);
		fhirWrapper.setTimestamp(curaTimestamp, TimestampType.CLIENT_UPDATED);
	}

}
