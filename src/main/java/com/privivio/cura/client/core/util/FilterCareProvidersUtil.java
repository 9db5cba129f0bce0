/*
 * Removes duplicate care-provider resources from a list of resources to be saved and leaves all
 * other resources as they are. A predicate built for each call remembers which citizen and
 * organization pairs it has already let through.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class FilterCareProvidersUtil {

    /**
     * Method used to filter duplicates away from the provided saveBundle. Currently only implemented for CareProviders - hence the name.
     *
     * @param resourcesToSave The resources to filter the CareProviders on
     * @return The filtered list of resources.
     */
    public static List<FhirWrapper> filterOutRedundantCareProviders(List<FhirWrapper> resourcesToSave) {
        List<CitizenCareProvider> careProviders = new ArrayList<>();
        List<FhirWrapper> nonCareProviders = new ArrayList<>();

        // Splits the input by type, so only CitizenCareProvider entries go through duplicate
        // removal.
        for (FhirWrapper resource : resourcesToSave) {
            if (resource instanceof CitizenCareProvider) {
                careProviders.add((CitizenCareProvider) resource);
            } else {
                nonCareProviders.add(resource);
            }
        }

        // Keeps the first provider for each citizen and organization pair; equality comes from the
        // equals and hashCode of the returned values. For A(c1, o1), B(c1, o1), C(c1, o2) the
        // result is A and C.
        careProviders = careProviders.stream().filter(distinctByKeys(CitizenCareProvider::getCitizen, (CitizenCareProvider careProvider) -> careProvider.getOrganization())).collect(Collectors.toList());

        // The kept providers come first and the other resources follow in their original order, so
        // a mixed input list comes back reordered.
        List<FhirWrapper> allResources = Stream.concat(careProviders.stream(), nonCareProviders.stream()).collect(Collectors.toList());
        return allResources;
    }

    @SafeVarargs
    private static <T> Predicate<T> distinctByKeys(final Function<? super T, ?>... keyExtractors) {
        // A fresh map for each predicate, so the seen pairs from one filtering call do not carry
        // over to the next.
        final Map<List<?>, Boolean> seen = new ConcurrentHashMap<>();

        return t -> {
            final List<?> keys = Arrays.stream(keyExtractors).map(ke -> ke.apply(t)).collect(Collectors.toList());
            // putIfAbsent returns null only the first time a key list appears, so later matches
            // are rejected.
            return seen.putIfAbsent(keys, Boolean.TRUE) == null;
        };
    }

}
