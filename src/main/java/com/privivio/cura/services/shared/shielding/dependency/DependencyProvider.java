/*
 * Contract the resolver calls in rounds: first work out which forward and reverse dependencies the
 * given resources need for the requested shielding types, then read those from the database.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.shared.shielding.ShieldingType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.MultiValuedMap;

public interface DependencyProvider {
    /**
     * DependencyResolver calls removeAll on the returned set, so it must be mutable.
     */
    Set<ResourceDependency> getDependenciesForResources(Collection<BaseResource> resources, Set<ShieldingType> shieldingProfilesToLoadDependenciesFor);

    Set<ResourceReverseReferenceDependency> getReverseDependenciesForResources(Collection<BaseResource> resources, Set<ShieldingType> shieldingProfilesToLoadReverseDependenciesFor);

    Map<ResourceDependency, BaseResource> readResourcesFromDatabase(Set<ResourceDependency> dependenciesToFetch);

    MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> readReverseReferencedResourcesFromDatabase(Set<ResourceReverseReferenceDependency> reverseDependenciesToFetch);
}
