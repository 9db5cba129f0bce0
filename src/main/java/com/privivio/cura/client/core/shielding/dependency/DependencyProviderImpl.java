/*
 * Supplies shielding dependency resolution with resources and their dependencies, read from the
 * local FHIR database through the unshielded offline wrapper. getDependenciesForResources asks the
 * label rule chosen for each resource which resources it depends on. readResourcesFromDatabase
 * then loads those by type and id and fails if any of them is absent. Both reverse-reference
 * methods return empty collections whatever they are given, so this class only ever yields forward
 * dependencies.
 */
package com.privivio.cura.client.core.shielding.dependency;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.shared.shielding.ShieldingType;
import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;
import com.privivio.cura.services.shared.shielding.informational.labelrule.InformationalLabelRule;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap;

public class DependencyProviderImpl implements DependencyProvider{

	/**
	 * Source of stored resources; a ServiceException from it is rethrown by
	 * readResourcesFromDatabase as an unchecked IllegalStateException.
	 */
	private UnshieldedFHIRServiceOfflineWrapper   fhirServiceUnshieldedOfflineWrapper;
	/**
	 * Picks the label rule for each resource, and that rule decides which dependencies the
	 * resource has.
	 */
	private InformationalLabellingEngineHelper labellingEngineHelper;

	
	@Inject
	public DependencyProviderImpl(UnshieldedFHIRServiceOfflineWrapper fhirServiceUnshieldedOfflineWrapper, InformationalLabellingEngineHelper labellingEngineHelper) {
		this.fhirServiceUnshieldedOfflineWrapper = fhirServiceUnshieldedOfflineWrapper;
		this.labellingEngineHelper = labellingEngineHelper;
	}

	@Override
	public Map<ResourceDependency, BaseResource> readResourcesFromDatabase(Set<ResourceDependency> dependenciesToFetch) {
		// Copies the input, so the removal below leaves the caller's set untouched.
		Set<ResourceDependency> resourceIdsDepencenciesNotFoundBeforeFetch = new HashSet<>(dependenciesToFetch);

		try {
			
			List<FhirWrapper> databaseFhirResources = null;
			// Empty input skips the database call. The null list then leaves the map empty,
			// nothing counts as missing, and an empty map is returned.
			if(!dependenciesToFetch.isEmpty()) {
				databaseFhirResources = fhirServiceUnshieldedOfflineWrapper.getLocalFHIRDBResourcesByIds(toIds(dependenciesToFetch));
			}
			
			
			// Insert known fhir resources into map		
			Map<ResourceDependency, BaseResource> resolvedResources = new HashMap<>();
			if (databaseFhirResources != null) {
				for (FhirWrapper fhirWrapper : databaseFhirResources) {
					// Keys are rebuilt from the returned wrapper ids, so a request counts as found
					// only if this key equals the requested dependency. Resources returned beyond
					// the request also stay in the map.
					resolvedResources.put(ResourceDependency.create(fhirWrapper.getId()), fhirWrapper.getFhirResource());
				}
			}

			// Remove all resolved ids; any leftovers are reported as missing.
 			resourceIdsDepencenciesNotFoundBeforeFetch.removeAll(resolvedResources.keySet());

			// Example: requesting A and B when only A comes back leaves B behind, so the exception
			// names B instead of a partial map being returned.
			if(resourceIdsDepencenciesNotFoundBeforeFetch.isEmpty()) {
				return resolvedResources;
			}

			throw new IllegalStateException("Did not find resources with ids "+resourceIdsDepencenciesNotFoundBeforeFetch);
			
		} catch(ServiceException e) {
			// The service failure is kept as the cause of the unchecked exception.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> readReverseReferencedResourcesFromDatabase(Set<ResourceReverseReferenceDependency> reverseDependenciesToFetch) {
		// Always returns an empty map, whatever is requested.
		MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedResources = new ArrayListValuedHashMap<>();
		return resolvedResources;
	}

	@Override
	public Set<ResourceDependency> getDependenciesForResources(Collection<BaseResource> fhirResources, Set<ShieldingType> shieldingTypesToFetchDependenciesFor) {
		Set<ResourceDependency> dependencies = new HashSet<ResourceDependency>();

		for (BaseResource fhirResource : fhirResources) {
			
			// Only InformationalShielding adds dependencies, so a type set without it, or an empty
			// resource collection, gives an empty result. The HashSet merges dependencies that
			// several resources share.
			if(shieldingTypesToFetchDependenciesFor.contains(ShieldingType.InformationalShielding)) {
				InformationalLabelRule labelRule = labellingEngineHelper.getLabelRule(fhirResource);
				Collection<ResourceDependency> labelDependencies = labelRule.getDependencies(fhirResource);
				dependencies.addAll(labelDependencies);
			}
			
		}

		return dependencies;
	}
	
	@Override
	public Set<ResourceReverseReferenceDependency> getReverseDependenciesForResources(final Collection<BaseResource> fhirResources, Set<ShieldingType> shieldingTypesToFetchDependenciesFor) {
		return new HashSet<>();
	}

	
	/**
	 * Turns each dependency into an IdDt of its type and id for the database lookup; equal pairs
	 * collapse into one entry.
	 */
	private Set<IdDt> toIds(Set<ResourceDependency> resourceDependencies) {
		Set<IdDt> ids = new HashSet<>(resourceDependencies.size());
		for (ResourceDependency resourceDependency : resourceDependencies) {
			ids.add(new IdDt(resourceDependency.getResourceType(), resourceDependency.getResourceId()));
		}
		return ids;
	}


}
