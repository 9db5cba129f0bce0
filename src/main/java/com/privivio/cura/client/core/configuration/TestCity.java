/*
 * Generates a fake city whose name is joined from random prefix and suffix parts, with a
 * four-character postal code.
 */
package com.privivio.cura.client.core.configuration;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class TestCity {

    private static final String[] cityPrefix = {"Lange", "Lille", "Skov", "Ege", "Hjorte", "Ring", "Mule", "Mose", "Bonde", "Sol", "Hassel", "Birke", "Ørne", "Store", "Karle", "Trille", "Åle"};
    private static final String[] cityPostfix = {"by", "havn", "borg", "strup", "købing", "bjerg", "lund", "bæk", "gård", "sund", "ager"};

    public final String postalCode;

    public final String cityName;

    TestCity(Random random) {
        this.cityName = cityPrefix[random.nextInt(cityPrefix.length)] + cityPostfix[random.nextInt(cityPostfix.length)];
        // Postal codes run from 8000 to 8398. For example, nextInt(4) = 2 and nextInt(99) = 7,
        // padded to "07", gives "8207".
        this.postalCode = "8" + random.nextInt(4) + StringUtils.leftPad("" + random.nextInt(99), 2, '0');
    }
}
