/*
 * Groups fetched resource versions by their id part without the version, and answers ordering
 * questions about one resource's versions. getHistory sorts a resource's versions by numeric
 * version, newest first. The date-ordered and version-ordered maps are built from that list.
 * getNewestVersionPriorToOrOnDate searches a date map, and alignResourceVersionsByLatestVersionIds
 * pairs the version maps of two resources. createActive builds a bundle from fetched versions,
 * while createInactive builds an empty bundle whose flag is false.
 */
package com.privivio.cura.client.core.service.fhir.history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class HistoryBundle {
    private final MultiMap<String, FhirWrapper<?>> idVersionLessToWrappers = new HashMultiMap<>();
    private final boolean isHistoryActive;

    private HistoryBundle(List<? extends FhirWrapper<?>> wrappers, boolean isHistoryActive) {
        for (FhirWrapper<?> wrapper : wrappers) {
            idVersionLessToWrappers.put(wrapper.getId().getIdPart(), wrapper);
        }
        this.isHistoryActive = isHistoryActive;
    }

    public static HistoryBundle createActive(List<? extends FhirWrapper<?>> wrappers) {
        return new HistoryBundle(wrappers, true);
    }

    public boolean isEmpty(){
        return idVersionLessToWrappers.isEmpty();
    }

    public static HistoryBundle createInactive() {
        return new HistoryBundle(Collections.<FhirWrapper<?>>emptyList(), false);
    }

    public Set<String> getAllIdParts() {
        return Collections.unmodifiableSet(idVersionLessToWrappers.keySet());
    }

    /**
     * A TreeMap sorts the versions by their long version part and the list is then reversed, so
     * versions 1, 3, 2 come back as 3, 2, 1. If two wrappers share a version number, only the one
     * seen last is kept.
     */
    public <T extends FhirWrapper<?>> List<T> getHistory(Class<T> clazz, IdDt id) {
        Set<FhirWrapper<?>> versions = idVersionLessToWrappers.get(id.getIdPart());
        SortedMap<Long, T> linkedHashMap = new TreeMap<>();
        for (FhirWrapper version : versions) {
            T fhirWrapper = (T) version;
            linkedHashMap.put(fhirWrapper.getId().getVersionIdPartAsLong(), fhirWrapper);
        }
        ArrayList<T> history = new ArrayList<>(linkedHashMap.values());
        Collections.reverse(history);
        return history;
    }



    /**
     * Entries are keyed by last update time, so the map runs from oldest to newest. Versions
     * sharing a timestamp collapse to the one put last, which is the lower version because the
     * history list runs newest first.
     */
    public <T extends FhirWrapper<?>> TreeMap<Date, T> getDateOrderedHistory(Class<T> clazz, IdDt id) {
        List<T> history = getHistory(clazz, id);

        TreeMap<Date, T> map = new TreeMap<>();
        for (T version : history) {
            map.put(version.getLastUpdateTime(), version);
        }
        return map;
    }

    /**
     * Keys are the meta version id parsed as an int, so a non-numeric version id throws
     * NumberFormatException.
     */
    public <T extends FhirWrapper<?>> TreeMap<Integer,  T> getVersionIdOrderedHistory(Class<T> clazz, IdDt id) {
        List<T> history = getHistory(clazz, id);

        TreeMap<Integer, T> map = new TreeMap<>();
        for (T version : history) {
            map.put(Integer.parseInt(version.getFhirResource().getMeta().getVersionId()), version);
        }
        return map;
    }

    public boolean isHistoryActive() {
        return isHistoryActive;
    }

    /**
     * The head map runs up to from plus one second, inclusive, so from 10:00:00 still takes a
     * version stamped at 10:00:01. The method returns null when every version is later than that.
     */
    public <T extends FhirWrapper<?>> T getNewestVersionPriorToOrOnDate(TreeMap<Date, T> versions, Date from) {
        NavigableMap<Date, T> priorVersions = versions.headMap(DateUtil.addSeconds(from, 1), true);
        if (priorVersions.isEmpty()) {
            return null;
        } else {
            return versions.get(priorVersions.lastKey());
        }
    }

    /**
     * Returns one pair per entry of the first map, in ascending key order. The right side of a
     * pair is null wherever the second map has no matching key.
     */
    public <T extends FhirWrapper<?>, S extends FhirWrapper<?>> List<Pair<T, S>> alignResourceVersionsByLatestVersionIds(
            TreeMap<Integer, T> resourceVersions, TreeMap<Integer, S> resourceVersionsToAlign) {

        List<Pair<T, S>> alignedResourceVersions = new ArrayList<>();

        // When both maps are non-empty and their sizes differ, they are aligned at their newest
        // versions. Each key k of the first map pairs with k minus the gap between the two last
        // keys. For example, with first keys 1 to 5 and second keys 1 to 3 the gap is 2, so 5
        // pairs with 3, 3 pairs with 1, and 1 and 2 pair with null. In every other case the
        // versions are paired by equal keys.
        if(resourceVersions.size() != resourceVersionsToAlign.size() && resourceVersionsToAlign.size() != 0 && resourceVersions.size() != 0) {
            Integer diffInSize = resourceVersions.lastKey() - resourceVersionsToAlign.lastKey();
            for (Map.Entry<Integer, T> resourceVersionIndexed : resourceVersions.entrySet()) {
                Integer diffIndex = resourceVersionIndexed.getKey() - diffInSize;
                alignedResourceVersions
                        .add(new ImmutablePair<>(resourceVersions.get(resourceVersionIndexed.getKey()), resourceVersionsToAlign.get(diffIndex)));
            }
        } else {
            for (Map.Entry<Integer, T> resourceVersionIndexed : resourceVersions.entrySet()) {
                alignedResourceVersions.add(new ImmutablePair<>(resourceVersionIndexed.getValue(), resourceVersionsToAlign.get(resourceVersionIndexed.getKey())));
            }
        }

        return alignedResourceVersions;
    }

    /**
     * Keeps the versions whose profile equals the profile of a new instance of fhirClass; a new
     * instance is made for each element checked. fhirClass therefore needs an accessible
     * no-argument constructor, and reflection failures surface as IllegalArgumentException.
     */
    public <T extends FhirWrapper<?>> List<T> getAllVersionsOfType(final Class<T> fhirClass) {
         return idVersionLessToWrappers
                .entrySet().stream().flatMap(id -> id.getValue().stream())
                .filter(fhirWrapper -> {
                    try {
                        String fhirProfile = fhirClass.newInstance().getFhirProfile();
                        return fhirWrapper.getFhirProfile().equals(fhirProfile);
                    } catch (IllegalAccessException | InstantiationException e) {
                        throw new IllegalArgumentException("Cannot instantiante fhir type '" +fhirClass.getCanonicalName() + "'",e);
                    }
                })
                .map(fhirClass::cast)
                .collect(Collectors.toList());
    }
}
