/*
 * Returns the Danish text only when the JVM default locale reports the country DK; any other
 * country gets the English text.
 */
package com.privivio.cura.client.core.domain;

import java.util.Locale;

public class BaseClassification {
	
	public static String getLocalizedString(String en, String dk) {
        String country = Locale.getDefault().getCountry();
        if(country.equals("DK")) {
            return dk;
        }
        return en;
    }

}
