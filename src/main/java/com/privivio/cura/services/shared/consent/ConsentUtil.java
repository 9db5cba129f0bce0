/*
 * Static helper whose list is rebuilt on each call as a fixed-size list of the ACTIVE and REJECTED
 * status codes; adding or removing elements throws UnsupportedOperationException.
 */
package com.privivio.cura.services.shared.consent;

import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;

import java.util.Arrays;
import java.util.List;

public class ConsentUtil {

    private ConsentUtil() {
        // Util class
    }

    public static List<String> getPermittedConsentStatusList() {
        return Arrays.asList(ConsentStatusValueSet.ACTIVE.getCode(), ConsentStatusValueSet.REJECTED.getCode());
    }

}
