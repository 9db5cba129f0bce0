/*
 * Keeps a per-practitioner list of recently used citizens in the settings store. Reads return an
 * empty configuration instead of null. An update reads the setting, sorts the list, removes the
 * citizen if present, trims it to stay within 15, puts the citizen at the top and writes the whole
 * configuration back. Delete removes the setting entirely.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.configuration.user.LastCitizenInContextDTO;
import com.privivio.cura.services.api.configuration.user.LastCitizensInContextConfiguration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LastCitizensInContextService {

	private final SettingServiceWrapper settingService;

	@Inject
	public LastCitizensInContextService(final SettingServiceWrapper settingService){
		this.settingService = settingService;
	}

	public LastCitizensInContextConfiguration getLastCitizensInContext() throws ServiceException {
		LastCitizensInContextConfiguration lastCitizenOrNull = settingService
			.getSettingForPractitioner(SettingItem.LAST_CITIZENS_IN_CONTEXT, LastCitizensInContextConfiguration.class);
		// A missing setting yields a fresh empty configuration, so callers never receive null.
		return lastCitizenOrNull == null ? new LastCitizensInContextConfiguration(): lastCitizenOrNull;
	}

	public void updateLastCitizensInContext(LastCitizenInContextDTO citizen) throws ServiceException{
		LastCitizensInContextConfiguration config = settingService
			.getSettingForPractitioner(SettingItem.LAST_CITIZENS_IN_CONTEXT, LastCitizensInContextConfiguration.class);

		if(config == null){
			config = new LastCitizensInContextConfiguration();
		}

		// The list is changed in place and config is then saved. The edits persist only if
		// getCitizens returns the configuration's own, mutable list. Sorting with
		// Collections.reverseOrder requires the citizen entries to be Comparable.
		List<LastCitizenInContextDTO> citizens = config.getCitizens();
		// Order by desc
		Collections.sort(citizens, Collections.reverseOrder());

		// If citizen already is here remove
		citizens.remove(citizen);

		// Keep at most 15 citizens by dropping the last one
		if (citizens.size() == 15){
			// Example: 15 stored and the citizen not among them, so index 14 is dropped and the
			// add brings the list back to 15. If the citizen was present, the removal leaves 14,
			// no trim happens, and the add makes 15.
			citizens.remove(14);
		}
		// Add citizen at the top
		citizens.add(0, citizen);

		// Writes the whole configuration object back, replacing the stored setting.
		settingService.setPractitionerConfigurationWithCustomObject(
				SettingItem.LAST_CITIZENS_IN_CONTEXT, config);
	}

	public void deleteLastCitizensInContext() throws ServiceException {
		// After deletion, getLastCitizensInContext returns an empty configuration.
		settingService.deleteSettingForPractitioner(SettingItem.LAST_CITIZENS_IN_CONTEXT);
	}


}
