package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.rest.gclient.ReferenceClientParam;

import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
* The CuraHousingLocation interface represents instances of the FHIR Location element
* that are part of a {@link CuraHousingUnitLocation}.
 */
public interface CuraHousingLocation { 
	
	public static final ReferenceClientParam PARTOF = null;
	
	/**
	 * Returns the housing unit that this location is part of.
	 */
	public abstract Reference<CuraHousingUnitLocation> getPartOf();

	
}
