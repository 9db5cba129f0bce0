/*
 * Static lookups on a CuraCitizen used by the mappers in this package: a trimmed usual given name
 * and a deceased test.
 */
package com.privivio.cura.client.core.domain.citizenmasterdata;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

import org.apache.commons.lang3.StringUtils;

public class CitizenHelper {

	public static String getUsualNameDisplay(final CuraCitizen citizen) {
		Name usualName = citizen.getUsualName();
		if (usualName != null && !usualName.isEmpty()) {
			// Only the given part is read, which matches how the write paths store usualName with
			// an empty family.
			return StringUtils.trimToEmpty(usualName.getGiven());
		}
		return "";
	}

	public static boolean isDeceased(final CuraCitizen citizen) {
		// True when the decease entry holds a date, or when the separate deceased value is set.
		return !citizen.getDecease().isEmpty() && citizen.getDecease().getDateTime() != null
				|| citizen.getDeceased() != null;
	}

}
