package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Organizations indexed by FHIR id part in insertion order; top node ids must all be keys in that
 * index.
 */
public class OrganizationHierarchy {

	private LinkedHashMap<String, CuraOrganization> hierarchy;
	private Set<String> topNodeIds;

	public OrganizationHierarchy(List<CuraOrganization> hierarchy, List<Reference<CuraOrganization>> topNodes) {
		// A duplicate id part keeps the position of the first entry but the value of the last.
		this.hierarchy = mapOrganizationByIdPart(hierarchy);

		//All top nodes should also be included in hierarchy
		this.topNodeIds = new HashSet<>(topNodes.size());
		for(Reference<CuraOrganization> ref : topNodes) {
			String idPart = ref.getId().getIdPart();
			topNodeIds.add(idPart);
			
			//Verify that all top nodes included in hierarchy
			if(!this.hierarchy.containsKey(idPart))
				throw new IllegalArgumentException("Top node " + idPart + " not included in hierarchy. Included: " + System.lineSeparator() + Iterables.join(this.hierarchy.keySet(), System.lineSeparator()));
		}
	}

	/**
	 * A live view in insertion order.
	 */
	public Collection<CuraOrganization> getHierarchy() {
		return hierarchy.values();
	}
	
	/**
	 * Returns null when the reference is not in the hierarchy.
	 */
	public CuraOrganization get(Reference<CuraOrganization> ref) {
		return hierarchy.get(ref.getId().getIdPart());
	}

	private static LinkedHashMap<String, CuraOrganization> mapOrganizationByIdPart(List<CuraOrganization> orgs) {
		LinkedHashMap<String, CuraOrganization> map = new LinkedHashMap<>();
		for(CuraOrganization org : orgs) {
			map.put(org.getId().getIdPart(), org);
		}
		return map;
	}
	
	/**
	 * A top node is an organization whose parent is not part of the hierarchy.
	 * @param curaOrganization The organization to test
	 * @return True if organization is a top node, else false
	 */
	public boolean isTopNode(CuraOrganization curaOrganization) {
		Reference<CuraOrganization> parent = curaOrganization.getPartOf();
		// The parent reference is dereferenced without an emptiness check, so a missing id would
		// fail here.
		return !hierarchy.containsKey(parent.getId().getIdPart());
	}

	/**
	 * Collects the parents of the top nodes. Top nodes without
	 * a parent are skipped.
	 * @return The id parts of the parent organizations.
	 */
	public List<String> getParentsOfTopNodes() {
		List<String> parentIds = new ArrayList<>();
		// Iterates a HashSet, so the order of the result is unspecified; duplicate parents are
		// kept.
		for(String childOrgId : topNodeIds) {
			CuraOrganization childOrg = hierarchy.get(childOrgId);
			Reference<CuraOrganization> parentRef = childOrg.getPartOf();
			if(!parentRef.isEmpty())
				parentIds.add(parentRef.getId().getIdPart());
		}
		return parentIds;
	}

	/**
	 * For each organization in hierarchy, include resource from
	 * parent in reference.
	 * 
	 * Parents outside of the hierarchy are looked up among the given
	 * parents of top nodes; a parent that cannot be resolved causes
	 * an {@link IllegalStateException}.
	 * @param parentsOfTopOrganizations Parents of top nodes
	 */
	public void includeFullResourceOnEveryParentReferenceInHierarchy(List<CuraOrganization> parentsOfTopOrganizations) {

		// The hierarchy itself is searched first; this map is only the fallback for parents
		// outside it.
		LinkedHashMap<String, CuraOrganization> organizationMap = mapOrganizationByIdPart(parentsOfTopOrganizations);

		for(CuraOrganization organization : hierarchy.values()) {
			Reference<CuraOrganization> parentRef = organization.getPartOf();
			if(parentRef.isEmpty())
				continue;

			//Parent should be resolvable to a resource
			CuraOrganization parentOrg = get(parentRef);
			if(parentOrg == null)
				parentOrg = organizationMap.get(parentRef.getId().getIdPart());
			if(parentOrg == null)
				throw new IllegalStateException("Could not resolve parent " + parentRef + " of " + OrganizationUtil.getNameAndIdPart(organization));

			//Reference must be included in organization (not only hierarchy)
			organization.getFhirResource()._getPartOf().setResource(parentOrg.getFhirResource());
		}
	}

	/**
	 * For each organization, resolve the parent among the given
	 * organizations and include its resource in the reference.
	 *
	 * @param organizations All organizations for which parent should
	 * be resolved
	 * @return All given organizations mapped by id part
	 */
	public static Map<String, CuraOrganization> includeParentReferencesOnAllOrganizations(List<CuraOrganization> organizations) {
		// Every parent must be in the same list, or an IllegalStateException is thrown; roots with
		// an empty partOf are skipped.
		Map<String, CuraOrganization> allOrganizations = mapOrganizationByIdPart(organizations);
		for(CuraOrganization organization : organizations) {

			Reference<CuraOrganization> parentRef = organization.getPartOf();
			if(parentRef.isEmpty())
				continue;

			//Parent should be resolvable to a resource
			CuraOrganization parentOrg = allOrganizations.get(parentRef.getId().getIdPart());
			if(parentOrg == null)
				throw new IllegalStateException("Could not resolve parent " + parentRef + " of " + OrganizationUtil.getNameAndIdPart(organization));

			//Reference must be included in organization (not only hierarchy)
			organization.getFhirResource()._getPartOf().setResource(parentOrg.getFhirResource());
		}
		return allOrganizations;
	}
}
