package com.privivio.cura.client.core.domain.aid.aidkindsearch;

import java.util.List;

/**
 * Looks up ISO names of aid kinds by a name fragment.
 */
public interface AidKindByNameSearchService {

	/**
	 * Returns list of all aidKinds iso names (eg. Wheelchairs without arms and with greater width, FlatArmChair with automatic charger, etc)
	 * in Institution
	 * @param name - for which iso name aidKinds should be found
	 * @return list of matching iso names
	 */
	List<String> getIsoNameList(String name);
}
