/*
 * Turns a CuraAddress into an AddressInfoInput. The address line is split into a street name and a
 * house number, and the street and municipality codes are copied when their Codings are not empty.
 * Two further helpers pull a house number out of text, one by regular expression and one by taking
 * the last word. All methods are static and share no state besides the compiled pattern.
 */
package com.privivio.cura.services.api.integration.addressinfo;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddressParser {
    private static final Logger logger = LoggerFactory.getLogger(AddressParser.class);
    /**
     * Matches comma-free text, then a space, digits and optional capital letters; group 1 is the
     * number, so "Vestergade 12B, 2. th" yields "12B".
     */
    private static final Pattern HOUSE_NUMBER_PATTERN = Pattern.compile("[^,]* ([0-9]+[A-Z]*).*");

    /**
     * Parses an {@link CuraAddress} to an {@link AddressInfoInput}.
     * <p>
     * The street name and house identifier are taken from the address line; street code and
     * municipality code are added if known.
     *
     * @param curaAddress address to parse
     * @return AddressInfoInput
     */
    public static AddressInfoInput parseStreetNameCodeAndHouseIdentifier(CuraAddress curaAddress) {
        AddressInfoInput addressInfoInput;

        String addressLine = curaAddress.getLine();

        if (addressLine == null) {
            addressInfoInput = new AddressInfoInput();
        } else {
            addressInfoInput = parseAddressLine(addressLine);
        }

        Coding streetCode = curaAddress.getStreetCode();
        // getStreetCode and getMunicipalityCode are dereferenced directly, so they must return a
        // Coding object rather than null.
        if (!streetCode.isEmpty()) {
            addressInfoInput.setStreetIdentifier(streetCode.getCode());
        }

        Coding municipalityCode = curaAddress.getMunicipalityCode();
        if (!municipalityCode.isEmpty()) {
            addressInfoInput.setMunicipalityCode(municipalityCode.getCode());
        }

        return addressInfoInput;
    }

    private static AddressInfoInput parseAddressLine(String addressLine) {
        AddressInfoInput addressInfoInput = new AddressInfoInput();
        try {
            // Only the part before the first comma is searched, and its last space-separated word
            // is taken as the house number. For example, "Vestergade 12B, 2. th" gives the part
            // "Vestergade 12B", the number "12B" and the street "Vestergade". A part without a
            // space gives a null number, and the whole line becomes the street name; a number
            // spelled "null" is stored as null.
            String streetNumberAndComplement = Arrays.asList(addressLine.split(",")).get(0);
            String houseNumber = streetNumberAndComplement.contains(" ") ? streetNumberAndComplement.substring(streetNumberAndComplement.lastIndexOf(" ") + 1) : null;

            //Set street name
            if (StringUtils.isBlank(houseNumber)) {
                //No streetnumber
                addressInfoInput.setStreetName(addressLine);

            } else if (addressLine.indexOf(houseNumber) == 0) {
                //Special case, streetnumber at beginning of address line, ex. 8700 Horsens, 8700 Horsens
                addressInfoInput.setStreetName(addressLine.substring(0, addressLine.indexOf(" " + houseNumber, 1)));

            } else {
                //Regular case
                addressInfoInput.setStreetName(addressLine.substring(0, addressLine.indexOf(" " + houseNumber)));
            }

            //Set house number
            addressInfoInput.setHouseIdentifier(houseNumber != null && "null".equals(houseNumber) ? null : houseNumber);

        } catch (Exception e) {
            // Any exception from the split or substring calls is logged as a warning and clears
            // both fields instead of reaching the caller.
            logger.warn(e.getMessage(), e);
            addressInfoInput.setHouseIdentifier(null);
            addressInfoInput.setStreetName(null);
        }

        // trimToNull turns blank or whitespace-only results into null, so callers get null rather
        // than an empty street name or house identifier.
        addressInfoInput.setStreetName(StringUtils.trimToNull(addressInfoInput.getStreetName()));
        addressInfoInput.setHouseIdentifier(StringUtils.trimToNull(addressInfoInput.getHouseIdentifier()));
        return addressInfoInput;
    }

    public static String extractHouseNumber(String addressLine) {
        Matcher houseNumberMatcher = HOUSE_NUMBER_PATTERN.matcher(addressLine);
        if (houseNumberMatcher.find())
            return houseNumberMatcher.group(1);
        else
            return null;
    }

    /**
     * Returns the last space-separated word when there are at least two, so "Vestergade 12" gives
     * "12"; blank input or a single word gives null.
     */
    public static String extractHouseNumberFromStreetName(String streetName) {
        if (StringUtils.isBlank(streetName)) {
            return null;
        }

        List<String> split = Arrays.asList(streetName.split(" "));
        if (split.size() > 1) {
            return split.get(split.size() - 1);
        } else {
            return null;
        }
    }
}
