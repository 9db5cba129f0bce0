/*
 * Resolves value-set constants by code, by name, or by system and code, for both plain enums and
 * partitioned value-set interfaces. At class load it asks every ApiService found by ServiceLoader
 * for its partitioned value-set service and freezes the union of their partition classes.
 * getAllValues then either gathers the constants of each registered class assignable to the
 * requested interface or returns a plain enum's own constants. Every lookup scans that result
 * linearly.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.spi.ApiService;
import com.privivio.cura.services.api.spi.PartitionedValueSetService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.ServiceLoader;

public class ValueSetEnumUtil {

    /**
     * Computed once in the static initializer and read-only afterwards.
     */
    private static final Collection<Class<? extends ValueSetEnum>> partitionedValueSetEnums;

    static {

        Collection<Class<? extends ValueSetEnum>> collection = new ArrayList<>();
        for (PartitionedValueSetService service : getServiceProviders()) {
            collection.addAll(service.getPartitionedValueSetPartitions());
        }
        partitionedValueSetEnums = Collections.unmodifiableCollection(collection);
    }

    /**
     * Each ApiService provider adds one PartitionedValueSetService. Iterating the loader
     * instantiates the providers, and it uses ApiService's own class loader rather than the thread
     * context loader.
     */
    private static Collection<PartitionedValueSetService> getServiceProviders() {
        ServiceLoader<ApiService> loader = ServiceLoader.load(ApiService.class, ApiService.class.getClassLoader());
        Collection<PartitionedValueSetService> collection = new ArrayList<>();
        for (ApiService service : loader) {
            collection.add(service.getPartitionedValueSetService());
        }

        return collection;
    }

    public static Collection<Class<? extends ValueSetEnum>> getPartitionedValueSetEnums() {
        return partitionedValueSetEnums;
    }

    public static <T extends ValueSetEnum> T enumForCode(Class<T> valueSetClass, String code) {
        T vse = enumForCodeOrNull(valueSetClass, code);
        if (vse == null) {
            throw new IllegalStateException("Did not find code '" + code + "' for value set interface " + valueSetClass);
        }
        return vse;
    }

    /**
     * A null code fails fast with NullPointerException. Otherwise the first constant with an equal
     * code wins, so if two partitions share a code, the one registered earlier is returned.
     */
    public static <T extends ValueSetEnum> T enumForCodeOrNull(Class<T> valueSetClass, String code) {
        Objects.requireNonNull(code);
        for (T vse : getAllValues(valueSetClass)) {
            if (code.equals(vse.getCode())) {
                return vse;
            }
        }
        return null;
    }

    public static <T extends ValueSetEnum> T enumForName(Class<T> valueSetClass, String name) {
        Objects.requireNonNull(name);
        for (T vse : getAllValues(valueSetClass)) {
            if (name.equals(vse.name())) {
                return vse;
            }
        }
        throw new IllegalStateException("Did not find name '" + name + "' for value set interface " + valueSetClass);
    }

    /**
     * Both values must match, so a code found under another system is skipped. A miss throws
     * IllegalStateException.
     */
    public static <T extends ValueSetEnum> T enumForSystemAndCode(Class<T> valueSetClass, String system, String code) {
        Objects.requireNonNull(system);
        Objects.requireNonNull(code);
        for (T vse : getAllValues(valueSetClass)) {
            if (code.equals(vse.getCode()) && system.equals(vse.getSystem())) {
                return vse;
            }
        }
        throw new IllegalStateException("Did not find system '" + system + "' and code '" + code + "' for value set interface " + valueSetClass);
    }

    /**
     * Partitioned interfaces are checked first. For UserRole, for example, every registered enum
     * implementing it contributes its constants, in registration order. Plain enums return their
     * own constants, and any other type throws.
     */
    public static <T extends ValueSetEnum> Collection<T> getAllValues(Class<T> valueSetClass) {
        if (PartitionedInlineValueSet.class.isAssignableFrom(valueSetClass)) {
            Collection<T> collection = new ArrayList<>();
            for (Class<? extends ValueSetEnum> c : partitionedValueSetEnums) {
                if (valueSetClass.isAssignableFrom(c)) {
                    for (Object vse : c.getEnumConstants()) {
                        collection.add((T) vse);
                    }
                }
            }
            return collection;
        }

        if (Enum.class.isAssignableFrom(valueSetClass)) {
            return Arrays.asList((T[]) valueSetClass.getEnumConstants());
        }

        throw new IllegalStateException("Unhandled value set " + valueSetClass);
    }

}
