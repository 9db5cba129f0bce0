/*
 * Merges three lists of dynamic observation definitions into one display list with at most one
 * entry per versionless profile. The lists are read in the order configured, selected, desired, so
 * when a profile is on several lists, the definition kept is the one from the earliest list. Each
 * kept definition is tagged with which lists hold its profile, and that tag decides whether it is
 * shown.
 */
package com.privivio.cura.client.component.observations;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MergeObservationsUtil {


    public static List<ObservationToDisplay> mergeObservations(
            List<DynamicObservationDefinition> configuredList,
            List<DynamicObservationDefinition> selectedList,
            List<DynamicObservationDefinition> desiredList) {
        // A new set is made for each call. Set.add returns false for a repeat, so only the first
        // definition with a given profile gets past the next filter.
        Set<String> seenProfiles = new HashSet<>();

        return Stream.of(configuredList, selectedList, desiredList)
                .flatMap(List::stream)
                .filter(observation -> seenProfiles.add(observation.getProfileWithoutVersion())) // Returnerer true kun hvis profilen ikke er set
                .map(observation -> {
                    ObservationOriginalStatus originalStatus = createOriginalObservationStatusBasedOnList(observation, configuredList, selectedList, desiredList);
                    return new ObservationToDisplay(originalStatus, observation);
                })
                .filter(observationToDisplay -> {
                    boolean isSelected = observationToDisplay.getObservationOriginalStatus().isSelected();
                    boolean isDesired = observationToDisplay.getObservationOriginalStatus().isDesired();
                    boolean isConfigured = observationToDisplay.getObservationOriginalStatus().isConfigurated();

                    // An entry is kept if it is on all three lists, or selected but not desired,
                    // or configured without being selected or desired. Example: a profile found
                    // only on the desired list gets configured=false, desired=true, selected=false
                    // and is dropped. A profile that is selected and desired but not configured is
                    // dropped too.
                    return ((isSelected && isDesired && isConfigured) || (isSelected && !isDesired) || (!isSelected && !isDesired && isConfigured));


                })
                .collect(Collectors.toList());

    }

    private static ObservationOriginalStatus createOriginalObservationStatusBasedOnList(DynamicObservationDefinition observation, List<DynamicObservationDefinition> configuredList, List<DynamicObservationDefinition> selectedList, List<DynamicObservationDefinition> desiredList) {
        boolean isConfigured = isOnList(observation, configuredList);
        boolean isDesired = isOnList(observation, desiredList);
        boolean isSelected = isOnList(observation, selectedList);

        return new ObservationOriginalStatus(isConfigured, isDesired, isSelected);
    }


    /**
     * Compares versionless profiles ignoring case, while the dedup set in mergeObservations
     * compares them exactly. An empty list gives false.
     */
    public static boolean isOnList(DynamicObservationDefinition definition, List<DynamicObservationDefinition> list) {
        return list.stream().anyMatch(other -> other.getProfileWithoutVersion().equalsIgnoreCase(definition.getProfileWithoutVersion()));

    }


}
