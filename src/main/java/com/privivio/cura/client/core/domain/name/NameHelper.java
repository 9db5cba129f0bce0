package com.privivio.cura.client.core.domain.name;

import com.privivio.cura.services.api.resources.wrapper.common.Name;

/**
 * Helper class to create a full name for FHIR names. Combines optional parts while avoiding potential null
 * values. Single spaces between parts
 */
public class NameHelper {

    /**
     * Returns a full name from the provided name. Leniently combines information
     *
     * @param name with first/last names
     * @return the full name of the person with a space between the two parts
     */
    public static String getName(Name name) {
        // Missing parts become empty strings, and the trim removes the separating space when only
        // one part is set. For example, given "Anna" and no family name this returns "Anna", and
        // with neither part set it returns an empty string. The name itself must not be null.
        return (nullToEmptyString(name.getGiven()) + " " +
                nullToEmptyString(name.getFamily())).trim();
    }

    /**
     * Returns the value unchanged when it is present, otherwise an empty string, so concatenation
     * never produces the text "null".
     */
    private static String nullToEmptyString(String value) {
        if (value != null) {
            return value;
        } else {
            return "";
        }
    }
}
