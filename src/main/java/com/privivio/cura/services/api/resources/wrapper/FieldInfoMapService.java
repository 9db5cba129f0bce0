package com.privivio.cura.services.api.resources.wrapper;

import java.util.Map;

/**
 * Supplied by each ApiService and merged into FieldInfoMap when that class loads.
 */
public interface FieldInfoMapService {
	
	/** Map from FHIR type name to a map of field names and their {@link FieldInfoMap.FieldInfo}.
	 * @return
	 */
	public abstract Map<String,Map<String, FieldInfoMap.FieldInfo>> getMap();

	
}
