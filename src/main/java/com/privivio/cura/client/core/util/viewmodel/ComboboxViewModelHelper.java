package com.privivio.cura.client.core.util.viewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper util methods used in several View model classes
 */
public class ComboboxViewModelHelper {

    /**
     * Returns a list of the possible enum values including the null value
     *
     * @param enumType the enum type to transform
     * @param <E> the enum that should extend Enum
     * @return a list of null followed by the enum constants
     */
    public static <E extends Enum<E>> List<E> getValuesIncludingNull(Class<E> enumType) {
        // Null comes first, so index 0 is the empty choice and the constants follow in declaration
        // order; for an enum with three constants the list has four entries.
        List<E> values = new ArrayList<>();
        values.add(null);
        for (E value : enumType.getEnumConstants()) {
            values.add(value);
        }
        return values;
    }
}
