package com.privivio.cura.client.core.domain.citizenhistoricaltestdata;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

import java.util.Random;

/**
 * Random values for the generated historical test data. One shared random source with a fixed
 * seed: {@link #resetRandom()} starts it over, so every run produces the same data.
 */
public final class TestDataRandomValueGenerator {

    private static final long SEED = 4711L;
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzæøå";
    private static final String[] FIRST_NAMES = {"Anna", "Bent", "Birgit", "Erik", "Grethe", "Hans", "Inge", "Jens", "Karen", "Lars", "Mette", "Niels", "Ole", "Poul", "Rita", "Søren"};
    private static final String[] LAST_NAMES = {"Andersen", "Christensen", "Hansen", "Jensen", "Larsen", "Madsen", "Nielsen", "Pedersen", "Rasmussen", "Sørensen"};
    private static final String[] STREETS = {"Vestergade", "Østergade", "Nørregade", "Søndergade", "Kirkevej", "Skovvej", "Strandvejen", "Møllevej"};
    private static final String[][] CITIES = {{"8000", "Aarhus C"}, {"5000", "Odense C"}, {"9000", "Aalborg"}, {"7100", "Vejle"}, {"6700", "Esbjerg"}};

    private static final TestDataRandomValueGenerator INSTANCE = new TestDataRandomValueGenerator();

    /**
     * One sequence shared by the instance and static methods. Values depend on call order, so a
     * reset repeats the data only if the calls repeat in the same order.
     */
    private Random random = new Random(SEED);

    private TestDataRandomValueGenerator() {
    }

    public static TestDataRandomValueGenerator getInstance() {
        return INSTANCE;
    }

    public void resetRandom() {
        // The static methods read INSTANCE.random, so they restart too.
        random = new Random(SEED);
    }

    /**
     * A number from min (inclusive) to max (exclusive); a null min is 0 and a null max is 100 (the
     * observation test data asks for any measurement value this way).
     */
    public int createRandomInteger(Integer min, Integer max) {
        int from = min != null ? min : 0;
        int to = max != null ? max : 100;
        // max must be greater than min, or nextInt throws IllegalArgumentException. Example: (3,
        // 7) gives 3 to 6.
        return from + random.nextInt(to - from);
    }

    /**
     * A number from min (inclusive) to max (exclusive).
     */
    public static double createRandomDouble(double min, double max) {
        return min + INSTANCE.random.nextDouble() * (max - min);
    }

    /**
     * Lower case words, between minLength and maxLength characters long in total.
     */
    public String createRandomString(int minLength, int maxLength) {
        // maxLength + 1 makes the maximum inclusive. Example: (5, 8) gives a length of 5 to 8.
        int length = createRandomInteger(minLength, maxLength + 1);
        StringBuilder text = new StringBuilder(length);
        while (text.length() < length) {
            // Never starts with a space; later positions get one about one time in six, so spaces
            // may be consecutive or trailing.
            if (text.length() > 0 && random.nextInt(6) == 0) {
                text.append(' ');
            } else {
                text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
            }
        }
        return text.toString();
    }

    /**
     * Digits and lower case letters.
     */
    public String createRandomIdentifierOfLength(int length) {
        String characters = "0123456789abcdefghijklmnopqrstuvwxyz";
        StringBuilder identifier = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            identifier.append(characters.charAt(random.nextInt(characters.length())));
        }
        return identifier.toString();
    }

    /**
     * A ten digit CPR number (ddMMyy and four digits) of a birth day between 1920 and 1999.
     */
    public String createRandomCpr() {
        // Days 1 to 28 are valid in every month, and years run 20 to 99. Example: 5, 11, 47, 312
        // gives "0511470312".
        return String.format("%02d%02d%02d%04d", createRandomInteger(1, 29), createRandomInteger(1, 13),
                createRandomInteger(20, 100), createRandomInteger(0, 10000));
    }

    public static boolean getChanceWithPercentage(int percentage) {
        // 0 is never true; 100 or more is always true.
        return INSTANCE.random.nextInt(100) < percentage;
    }

    public static Name createRandomName() {
        return new Name(FIRST_NAMES[INSTANCE.random.nextInt(FIRST_NAMES.length)], LAST_NAMES[INSTANCE.random.nextInt(LAST_NAMES.length)]);
    }

    public static CuraAddress createRandomAddress() {
        String[] city = CITIES[INSTANCE.random.nextInt(CITIES.length)];
        CuraAddress address = new CuraAddress();
        // House numbers run from 1 to 120.
        address.addLine(STREETS[INSTANCE.random.nextInt(STREETS.length)] + " " + (1 + INSTANCE.random.nextInt(120)));
        address.setPostalCode(city[0]);
        address.setCity(city[1]);
        return address;
    }
}
