/*
 * Generates a fake street address in a city picked at random from the supplied list, with a street
 * name joined from a random prefix and suffix.
 */
package com.privivio.cura.client.core.configuration;

import java.util.List;
import java.util.Random;

public class TestAddress {
    private static final String[] streetPrefix = {"Mølle", "Havne", "Skov", "Bakke", "Store", "Skole", "Stations", "Øster", "Nordre", "Bro", "Strand", "Vestre", "Hoved", "Konge", "Kirke", "Ring"};
    private static final String[] streetPostfix = {" Vej", "gade", "stræde", "krog", " Allé", "sti", "vej"};

    public final TestCity city;
    private final String address;

    private final Random random;

    TestAddress(Random random, List<TestCity> cities) {
        this.random = random;
        this.city = cities.get(random.nextInt(cities.size()));
        address = streetPrefix[random.nextInt(streetPrefix.length)] + streetPostfix[random.nextInt(streetPostfix.length)];
    }

    public String getAddressWithHouseNumber() {
        // A fresh house number from 1 to 99 is drawn on each call from the shared Random, so
        // repeated calls can differ.
        return address + " " + (random.nextInt(99) + 1);
    }
}
