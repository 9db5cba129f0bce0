package com.privivio.cura.services.shared.util;

import ca.uhn.fhir.model.dstu2.valueset.AddressTypeEnum;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.List;

/**
 * Address lookups by type. The first matching entry wins.
 */
public final class CuraAddressUtil {

	/**
	 * @param addressList list of CuraAddress to get
	 */
	public static CuraAddress getPostalAddress(final List<CuraAddress> addressList) {
		return getAddressByAddressType(addressList, AddressTypeEnum.POSTAL);
	}

	/**
	 * If there's a PHYSICAL type address, return that - otherwise fall back to the POSTAL typed address.
	 *
	 * @param addressList list of CuraAddress to get
	 */
	public static CuraAddress getVisitatingAddressOrDefaultToPostal(final List<CuraAddress> addressList) {
		// The postal lookup is evaluated eagerly, even when a physical address exists. A null list
		// throws here, whereas getAddressByAddressType returns null for it.
		return addressList
				.stream()
				.filter(a -> a.getType() == AddressTypeEnum.PHYSICAL)
				.findFirst()
				.orElse(getPostalAddress(addressList));
	}

	public static CuraAddress getAddressByAddressType(final List<CuraAddress> addressList,
	                                                  final AddressTypeEnum addressType) {
		// A null list, or no match, gives null. Null elements are skipped.
		if (addressList != null) {
			return addressList
					.stream()
					.filter(a -> a != null && a.getType() == addressType)
					.findFirst()
					.orElse(null);
		} else {
			return null;
		}
	}
}
