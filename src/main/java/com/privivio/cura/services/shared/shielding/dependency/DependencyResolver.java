/*
 * Walks the dependency graph of a starting set of resources level by level, one database round per
 * level, until nothing new is needed. The constructor seeds the resolved map with the initial
 * resources and computes the first frontier. Each round in resolveAllDependencies reads forward
 * and reverse dependencies through the DependencyProvider, stores them, queues newly seen
 * resources and recomputes what is still missing. Ids of processed resources are remembered so
 * that cycles end. The two getters return the live internal maps.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.shared.shielding.ShieldingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap;

public class DependencyResolver {
    /**
     * Read once at class load; a non-numeric value makes Integer.parseInt throw, which fails class
     * initialisation. With the default of 6, at most six fetch rounds run.
     */
    private static final int maxDepth = Integer.parseInt(Objects.requireNonNullElse(System.getenv("SHIELDING_DEPENDENCY_TREE_MAX_DEPTH"), "6"));

    /**
     * Frontier of the current round: what the pending resources need that is not yet resolved.
     * Replaced, not merged, on each recalculation.
     */
    private Set<ResourceDependency> dependenciesToFetch;
    private Set<ResourceReverseReferenceDependency> reverseDependenciesToFetch;

    private DependencyProvider dependencyProvider;
    private Map<ResourceDependency, BaseResource> resolvedDependencies;
    private MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedReverseDependencies;

    /**
     * Resources fetched in the last round whose own dependencies have not yet been computed;
     * cleared after every calculation.
     */
    private Set<BaseResource> resourcesToResolveDependenciesFor;
    /**
     * Holds id parts only, so a resource whose id part was already processed is never queued
     * again, whatever its type or version. This is what ends reference cycles such as A to B to A.
     */
    private Set<String> resourcesWithResolvedDependencies;

    private final Set<ShieldingType> shieldingTypesToFetchDependenciesFor;

    /**
     * Order matters: initial resources must be registered before the first calculation, because
     * calculateDependenciesToFetch reads the pending set and then clears it.
     */
    public DependencyResolver(Collection<? extends BaseResource> initialResources, DependencyProvider dependencyProvider, Set<ShieldingType> shieldingTypesToFetchDependenciesFor) {
        this.dependencyProvider = dependencyProvider;
        this.resolvedDependencies = new HashMap<>();
        this.resolvedReverseDependencies = new ArrayListValuedHashMap<>();
        this.resourcesToResolveDependenciesFor = new HashSet<>();
        resourcesWithResolvedDependencies = new HashSet<>();
        this.shieldingTypesToFetchDependenciesFor = Collections.unmodifiableSet(shieldingTypesToFetchDependenciesFor);

        addInitialResources(initialResources);
        calculateDependenciesToFetch();
    }

    /**
     * Trace with maxDepth 6: rounds 1 to 6 fetch normally. If the frontier is still non-empty
     * after the sixth, the counter reaches 7 and the exception reports the outstanding
     * dependencies and the pending resource ids. Calling again after success does nothing, because
     * the frontier is empty.
     */
    public void resolveAllDependencies() {
        int numberOfTimesFetchingReferences = 0;
        while (!areAllDependenciesResolved()) {
            numberOfTimesFetchingReferences++;
            if (numberOfTimesFetchingReferences > maxDepth) {
                throw new IllegalStateException("Found more dependencies for resolving as allowed: " +
                        "dependenciesToFetch - " + dependenciesToFetch.toString() +
                        ", reverseDependenciesToFetch - " + reverseDependenciesToFetch.toString() +
                        ", resource(s) not unable to resolve: " + Arrays.toString(getResourceIds().toArray()));
            }
            fetchDependentResources();
        }
    }

    public Map<ResourceDependency, BaseResource> getResolvedDependencies() {
        return resolvedDependencies;
    }

    public MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> getResolvedReverseDependencies() {
        return resolvedReverseDependencies;
    }

    /**
     * Every resource must carry a non-empty id, otherwise IllegalStateException is thrown.
     * ResourceDependencyWithVersion has no equals or hashCode, so each resource gets its own map
     * entry even when ids repeat.
     */
    private void addInitialResources(Collection<? extends BaseResource> initialResources) {
        Map<ResourceDependencyWithVersion, BaseResource> initialResourcesWithVersion = new HashMap<>();
        for (BaseResource initialResource : initialResources) {
            IdDt resourceId = initialResource.getId();
            if (resourceId == null || resourceId.isEmpty()) {
                throw new IllegalStateException("Resource is missing id: " + initialResource.getResourceName());
            }
            initialResourcesWithVersion.put(new ResourceDependencyWithVersion(resourceId), initialResource);
        }
        addInitialResourcesToResolvedDependencies(initialResourcesWithVersion);
        addInitialResourcesToResolveDependenciesFor(initialResourcesWithVersion.values());
    }

    /**
     * Versioned entries are added after unversioned ones, so for the same id part a versioned
     * resource replaces an unversioned one.
     */
    private void addInitialResourcesToResolvedDependencies(Map<ResourceDependencyWithVersion, BaseResource> resolvedResourcesWithVersion) {
        Map<ResourceDependency, BaseResource> resolvedDependenciesInitialResources = new HashMap<>();
        // Unversioned resources are keyed by id alone. If two unversioned entries map to the same
        // id, the first one encountered is kept.
        resolvedDependenciesInitialResources.putAll(resolvedResourcesWithVersion.entrySet().stream()
                .filter(resourceDependencyWithVersion -> resourceDependencyWithVersion.getKey().getResourceVersion() == null)
                .collect(Collectors.toMap(resourceDependencyWithVersion -> ResourceDependency.create(resourceDependencyWithVersion.getValue().getId()), Map.Entry::getValue, (existing, duplicate) -> existing)));

        for (Map.Entry<String, List<ResourceDependencyWithVersion>> resourceDependencyListEntry : resolvedResourcesWithVersion.keySet().stream()
                .filter(resourceDependencyWithVersion -> resourceDependencyWithVersion.getResourceVersion() != null)
                .collect(Collectors.groupingBy(ResourceDependencyWithVersion::getResourceId)).entrySet()) {
            // Versions are compared as integers: versions 2 and 10 select 10, where a string
            // comparison would select 2. A non-numeric version throws NumberFormatException.
            resourceDependencyListEntry.getValue().stream()
                    // Select the resource with the greatest version for the resource
                    .max(Comparator.comparing(resourceDependencyWithVersion -> Integer.valueOf(resourceDependencyWithVersion.getResourceVersion())))
                    .ifPresent(resourceWithVersion -> {
                        // The lookup in the original map works because resourceWithVersion is the
                        // very object used as its key.
                        resolvedDependenciesInitialResources.put(
                                ResourceDependency.create(new IdDt(resourceWithVersion.getResourceType(), resourceWithVersion.getResourceId())),
                                resolvedResourcesWithVersion.get(resourceWithVersion));
                    });
        }
        resolvedDependencies.putAll(resolvedDependenciesInitialResources);
    }

    /**
     * Duplicates are dropped by the concatenation of id part and version part: id 7 with version 3
     * gives the key 73, and an absent version contributes the text null. Different versions of one
     * id all stay queued.
     */
    private void addInitialResourcesToResolveDependenciesFor(Collection<BaseResource> initialResources) {
        Set<String> nonDuplicates = new HashSet<>();
        List<BaseResource> uniqueInitialResources = initialResources.stream()
                .filter(resource -> nonDuplicates.add(resource.getId().getIdPart() + resource.getId().getVersionIdPart()))
                .collect(Collectors.toList());
        resourcesToResolveDependenciesFor.addAll(uniqueInitialResources);
    }

    private boolean areAllDependenciesResolved() {
        return dependenciesToFetch.isEmpty() && reverseDependenciesToFetch.isEmpty();
    }

    /**
     * Forward dependencies are stored before reverse ones, so
     * addResolvedReverseReferenceDependencies can reuse instances fetched earlier in the same
     * round.
     */
    private void fetchDependentResources() {
        if (!dependenciesToFetch.isEmpty()) {
            Map<ResourceDependency, BaseResource> resolvedResourceDependencies = dependencyProvider.readResourcesFromDatabase(dependenciesToFetch);
            addResolvedResourceDependencies(resolvedResourceDependencies);
        }
        if (!reverseDependenciesToFetch.isEmpty()) {
            MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> reverseResolvedResources = dependencyProvider.readReverseReferencedResourcesFromDatabase(reverseDependenciesToFetch);
            addResolvedReverseReferenceDependencies(reverseResolvedResources);
        }
        calculateDependenciesToFetch();
    }

    /**
     * The reset must come last: both calculations read the pending set, and the reset moves its
     * ids into resourcesWithResolvedDependencies and then empties it.
     */
    private void calculateDependenciesToFetch() {
        calculateResourceDependencies();
        calculateResourceReverseReferenceDependencies();
        resetResourcesToResolveDependenciesFor();
    }

    private void calculateResourceDependencies() {
        dependenciesToFetch = dependencyProvider.getDependenciesForResources(getResourcesToResolveDependenciesFor(), shieldingTypesToFetchDependenciesFor);
        // Drops anything already resolved, including the initial resources, so the same resource
        // is not read twice.
        dependenciesToFetch.removeAll(resolvedDependencies.keySet());
    }

    private void calculateResourceReverseReferenceDependencies() {
        reverseDependenciesToFetch = dependencyProvider.getReverseDependenciesForResources(getResourcesToResolveDependenciesFor(), shieldingTypesToFetchDependenciesFor);
        // keySet holds only keys that gained at least one resource, so a reverse query that found
        // nothing is not excluded by this step.
        reverseDependenciesToFetch.removeAll(resolvedReverseDependencies.keySet());
    }

    private Collection<BaseResource> getResourcesToResolveDependenciesFor() {
        return resourcesToResolveDependenciesFor;
    }

    private void resetResourcesToResolveDependenciesFor() {
        for (BaseResource resourceWithResolvedDependencies : resourcesToResolveDependenciesFor) {
            resourcesWithResolvedDependencies.add(resourceWithResolvedDependencies.getId().getIdPart());
        }
        resourcesToResolveDependenciesFor.clear();
    }

    /**
     * putAll overwrites earlier entries with the same id part. The fetched resources then become
     * the next pending set, unless their id part was processed before.
     */
    private void addResolvedResourceDependencies(Map<ResourceDependency, BaseResource> resolvedResources) {
        this.resolvedDependencies.putAll(resolvedResources);
        addResourcesToResolveDependenciesFor(resolvedResources.values());
    }

    /**
     * When the referencing resource was already resolved forward, the stored instance is used in
     * its place, so both maps hold the same object for that id part. The pending set still
     * receives the instances the provider returned.
     */
    private void addResolvedReverseReferenceDependencies(MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedResources) {
        for (Map.Entry<ResourceReverseReferenceDependency, BaseResource> resourceReverseReferenceDependencyResourceEntry : resolvedResources.entries()) {
            BaseResource reverseReferenceResource = resourceReverseReferenceDependencyResourceEntry.getValue();
            BaseResource existingResource = resolvedDependencies.get(ResourceDependency.create(reverseReferenceResource.getId()));
            resolvedReverseDependencies.put(resourceReverseReferenceDependencyResourceEntry.getKey(), Objects.requireNonNullElse(existingResource, reverseReferenceResource));
        }
        addResourcesToResolveDependenciesFor(resolvedResources.values());
    }

    private void addResourcesToResolveDependenciesFor(Collection<BaseResource> resources) {
        for (BaseResource baseResource : resources) {
            if (!resourcesWithResolvedDependencies.contains(baseResource.getId().getIdPart())) {
                resourcesToResolveDependenciesFor.add(baseResource);
            }
        }
    }

    /**
     * Used only to build the error message in resolveAllDependencies.
     */
    private List<String> getResourceIds() {
        List<String> resourceIds = new ArrayList<>();
        for (BaseResource baseResource : getResourcesToResolveDependenciesFor()) {
            resourceIds.add(baseResource.getId().getIdPart());
        }
        return resourceIds;
    }

    /**
     * Holds the type, id part and version part of an initial resource. The version is null when
     * the id has none, which selects the unversioned path in
     * addInitialResourcesToResolvedDependencies.
     */
    private class ResourceDependencyWithVersion {
        private final String resourceType;
        private final String resourceId;
        private final String resourceVersion;

        ResourceDependencyWithVersion(IdDt idDt) {
            this.resourceType = idDt.getResourceType();
            this.resourceId = idDt.getIdPart();
            this.resourceVersion = idDt.getVersionIdPart();
        }

        String getResourceId() {
            return resourceId;
        }

        String getResourceType() {
            return resourceType;
        }

        String getResourceVersion() {
            return resourceVersion;
        }
    }
}
