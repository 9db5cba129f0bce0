/*
 * Supplies one provider's wrapper-to-resource class mapping, which WrapperMap merges with the
 * mappings from other providers.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Map;

public interface WrapperMapService {
	public Map<Class<? extends FhirWrapper>,Class<? extends BaseResource>> getMap();
}
