/*
 * Builds one-line display text for an address: an optional "C/O" name, the address lines joined by
 * commas, then the postal code and city.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import org.apache.commons.lang3.StringUtils;

public class AddressUtil {

	/**
	 * Maps the wrapper to an AddressDTO first so that both overloads share one formatter.
	 */
	public static String getAddressString(CuraAddress address) {
		return getAddressString(AddressDTOMapper.toDTO(address));
	}

	/**
	 * Example: coName " X ", lines ["Main St 1"], postalCode "1000" and city "Town" give "C/O X,
	 * Main St 1, 1000 Town"; a null address gives "".
	 */
	public static String getAddressString(AddressDTO address) {
		StringBuilder builder = new StringBuilder();

		if (address != null) {
			String coName = address.coName;
			if (StringUtils.isNotBlank(coName)) {
				builder.append("C/O ").append(coName.trim()).append(", ");
			}

			builder.append(addressLines(address));

			String cityAndPostal = cityAndPostalCode(address);
			if (StringUtils.isNotBlank(cityAndPostal)) {
				builder.append(", ");
				builder.append(cityAndPostal);
			}
		}

		return builder.toString();
	}

	/**
	 * The address must not be null here. The space is added only when a postal code precedes the
	 * city, so a city alone gives "Town".
	 */
	public static String cityAndPostalCode(AddressDTO address) {
		StringBuilder res = new StringBuilder();
		if (StringUtils.isNotBlank(address.postalCode)) {
			res.append(address.postalCode);
		}
		if (StringUtils.isNotBlank(address.city)) {
			if (res.length() > 0) {
				res.append(" ");
			}
			res.append(address.city);
		}

		return res.toString();
	}

	public static String addressLines(AddressDTO address) {
		String addressLines = "";
		// Only the ends of the joined string are trimmed, not each individual line.
		if (address.lines != null && address.lines.size() > 0) {
			String join = StringUtils.join(address.lines, ", ");
			addressLines = join.trim();
		}
		return addressLines;
	}
}
