/*
 * Reads and formats AddressDTO values. It offers an emptiness test, splits the first address line
 * into street name and house number, and builds a one-line display form. When the street code
 * carries a non-blank value, that value is taken as the street name and removed from the first
 * line to find the number. Otherwise the first digit in the line marks where the street name ends
 * and the number begins. The class holds no state and every method is static.
 */
package com.privivio.cura.client.core.service.fhir.model.address;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.util.Iterables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Helper class to enhance the handling of the address object.
 *
 */
public class AddressHelper implements Serializable {

    /**
     * Returns <code>true</code> when the given address does not hold any values.
     */
    public static boolean isEmpty(AddressDTO address) {
        // A street code counts as empty unless its coding has a code, so an address holding only a
        // street code without a code is empty.
        return address == null || (address.country == null && address.postalCode == null && address.city == null && address.district == null &&
                address.coName == null && CollectionUtils.isEmpty(address.lines) && (address.streetCode == null || address.streetCode.getCoding() == null ||
                address.streetCode.getCoding().getCode() == null));
    }

    /**
     * Returns the street name of the address object.
     */
    public static String getStreetName(AddressDTO address) {
        if (isStreetInfoFilled(address)) {
            return address.streetCode.value;
        } else {
            if (!address.lines.isEmpty()) {
                String normalizedAddress = address.lines.get(0);
                // Splits at every digit and keeps the text before the first one, so "Oak Road 12B"
                // gives "Oak Road". A line that starts with a digit gives an empty string.
                String[] addressSplitedOnDigit = normalizedAddress.split("[0-9]", -1);
                return addressSplitedOnDigit[0].trim();
            }
        }
        return null;
    }

    /**
     * Returns the house number of the address
     */
    public static String getHouseNumber(AddressDTO address) {
        if (address.lines.isEmpty()) {
            return "";
        }

        String normalizedAddress = address.lines.get(0);

        final String streetCode;

        if (isStreetInfoFilled(address)) {
            // Removes every occurrence of the street value from the line. For example, "Oak Road
            // 5, 2nd" with the value "Oak Road" leaves "5, 2nd".
            streetCode = normalizedAddress.replace(address.streetCode.value, "").trim();
        } else {
            Matcher matcher = Pattern.compile("[0-9]").matcher(normalizedAddress);
            // Without street info, the number runs from the first digit to the end of the line. A
            // line with no digit gives an empty string.
            streetCode = matcher.find() ? normalizedAddress.substring(matcher.start()) : "";
        }

        // Only the text before the first comma is kept, so "5, 2nd" yields "5", untrimmed.
        if (streetCode.contains(",")) {
            return streetCode.split(",")[0];
        } else {
            return streetCode;
        }
    }

    /**
     * Method to return a formatted address.
     */
    public static String formatAddress(AddressDTO address) {
        List<String> addressParts = new ArrayList<>();
        // Parts are joined with ", " in this order: the c/o name, each address line, then postal
        // code and city. Empty parts are skipped, so an address with only lines produces just
        // those lines.
        if (!StringUtils.isEmpty(address.coName)) {
            addressParts.add("c/o " + address.coName);
        }

        if (address.lines != null) {
            addressParts.addAll(address.lines);
        }

        String postalCodeAndCity = getPostalCodeAndCity(address);
        if (!StringUtils.isEmpty(postalCodeAndCity)) {
            addressParts.add(postalCodeAndCity);
        }

        return Iterables.join(addressParts, ", ");
    }

    private static String getPostalCodeAndCity(AddressDTO address) {
        // Postal code and city are joined by one space. With only a postal code the result ends in
        // a space, and with neither it is empty, which formatAddress skips.
        return (address.postalCode != null ? address.postalCode + " " : "") + (address.city != null ? address.city : "");
    }

    private static boolean isStreetInfoFilled(AddressDTO address) {
        // Requires a non-null street code that reports itself non-empty and has a value that is
        // not blank.
        return address.streetCode != null && !address.streetCode.isEmpty() && !StringUtils.isBlank(address.streetCode.value);
    }
}
