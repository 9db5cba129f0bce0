/*
 * Turns a collection of resources into a DependencyHolder. It runs a DependencyResolver, limited
 * to informational shielding, over the injected DependencyProvider and copies the resolver's
 * forward and reverse results into the holder.
 */
package com.privivio.cura.client.core.shielding.dependency;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.shared.shielding.ShieldingType;
import com.privivio.cura.services.shared.shielding.dependency.DependencyHolder;
import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;
import com.privivio.cura.services.shared.shielding.dependency.DependencyResolver;

import java.util.Collection;
import java.util.EnumSet;

import javax.inject.Inject;

public class DependencyService {

	private DependencyProvider dependencyProvider;
	
	
	@Inject
	public DependencyService(DependencyProvider dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}
	
	public DependencyHolder buildDependencyHolder(Collection<BaseResource>  resources) {
		// A new resolver is made per call, so no resolution state carries over between calls. The
		// EnumSet restricts dependency fetching to InformationalShielding.
		DependencyResolver dependencyResolver = new DependencyResolver(resources,dependencyProvider, EnumSet.of(ShieldingType.InformationalShielding));
		dependencyResolver.resolveAllDependencies();
		// The results are read only after resolveAllDependencies has run on this resolver, and
		// both the forward and the reverse results go into the built holder.
		return new DependencyHolder.Builder().setResolvedDependency(dependencyResolver.getResolvedDependencies()).setResolvedReverseDependency(dependencyResolver.getResolvedReverseDependencies()).build();
	}

}
