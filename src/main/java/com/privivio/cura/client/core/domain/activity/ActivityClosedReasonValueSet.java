/*
 * Wraps an activity closed-reason value set around the inherited ValueSet behaviour. getValues
 * simply exposes the inherited codings under a domain-specific name.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class ActivityClosedReasonValueSet extends ValueSet {
	/**
	 * Identifies the value set this class represents.
	 */
	public static String url = "http://curafhir.dk/vs/activities-closed-reason-type";
	
	public ActivityClosedReasonValueSet(CuraValueSet valueset) {
		super(valueset);
	}
	
	public List<Coding> getValues() {
		return getCodings();
	}

}
