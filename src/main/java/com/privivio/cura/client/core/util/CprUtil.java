/*
 * Static helpers to strip and re-insert CPR separators.
 */
package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CprUtil {

    private CprUtil() {

    }

    public static String getNormalisedCpr(String sourceCpr) {
        // Removes every hyphen, slash and space, e.g. "123456-7890" becomes "1234567890"; null
        // input throws NullPointerException.
        return sourceCpr.replaceAll("[-/ ]+", "");
    }

    public static Collection<String> normalize(Collection<String> identifiers){
        List<String> result = new ArrayList<String>(identifiers.size());
        for(String identifier : identifiers){
            result.add(getNormalisedCpr(identifier));
        }
        return result;
    }

    public static String format(String cprNoHyphen) {
        // Only a 10-character string gets a hyphen after the sixth character; null or any other
        // length is returned unchanged.
        return (cprNoHyphen != null && cprNoHyphen.length() == 10)
                ? cprNoHyphen.substring(0, 6) + "-" + cprNoHyphen.substring(6)
                : cprNoHyphen;
    }
}
