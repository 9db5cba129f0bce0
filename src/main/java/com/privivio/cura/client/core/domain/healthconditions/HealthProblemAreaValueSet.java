/*
 * Adapts a service value set to the client ValueSet type and keeps, in a static field, the address
 * that identifies the health condition value set.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

public class HealthProblemAreaValueSet extends ValueSet {

	public static String url = "http://curafhir.dk/vs/fsiii-health-condition";

	public HealthProblemAreaValueSet(CuraValueSet valueSet) {
		super(valueSet);
	}

}
