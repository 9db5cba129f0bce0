package com.privivio.cura.client.core.authorization.functionalprofile;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Resolves granted functional profiles in hierarchy of organizations.
 */
public class FunctionalProfileResolver {

	@Inject
	public FunctionalProfileResolver() {
	}

	
	/**
	 * Resolves all functional profiles granted for the specified organization within the given organization hierarchy.
	 * Specifically used when editing Organization resources.  
	 * 
	 * @param organizationReference The reference to the organization
	 * @param parentOrganizationHierarchy Hierarchy of organizations this organization is part of (i.e. including that organization itself)
	 * @return Never null
	 */
	public List<FunctionalProfile> getFunctionalProfilesGrantedToOrganizationForEdit( Reference<CuraOrganization> organizationReference , List<CuraOrganization> parentOrganizationHierarchy ) {
		return getFunctionalProfilesGrantedToOrganization(organizationReference, parentOrganizationHierarchy , true );
	}
	
	/**
	 * Resolves all functional profiles granted for the specified organization within the given organization hierarchy.
	 * This method will only return functional profiles supported by the Cura client. If more are 
	 * granted to the organization they will be ignored.
	 * 
	 * @param organizationReference The reference to the organization
	 * @param parentOrganizationHierarchy Hierarchy of organizations this organization is part of (i.e. including that organization itself)
	 * @return Never null
	 */
	public List<FunctionalProfile> getFunctionalProfilesGrantedToOrganizationForRead( Reference<CuraOrganization> organizationReference , List<CuraOrganization> parentOrganizationHierarchy ) {
		return getFunctionalProfilesGrantedToOrganization(organizationReference, parentOrganizationHierarchy , false );
	}
	
	
	/**
	 * Resolves all functional profiles granted for the specified organization within the given organization hierarchy.
	 * 
	 * @param organizationReference The reference to the organization
	 * @param parentOrganizationHierarchy Hierarchy of organizations this organization is part of (i.e. including that organization itself)
	 * @return Never null
	 */
	private List<FunctionalProfile> getFunctionalProfilesGrantedToOrganization( Reference<CuraOrganization> organizationReference , List<CuraOrganization> parentOrganizationHierarchy , boolean forDisplayOnOrganizationEditor  ) { 
		// A null reference yields an empty list, which the callers read as "no profiles granted".
		if( organizationReference==null ) {
			return Collections.emptyList();
		}
		
		/*
		 * Resolve which functional profiles are granted for the specified organization.
		 */
		LinkedHashMap<String, CuraOrganization> map = LoginHierarchyService.toMap(parentOrganizationHierarchy);
		// The organization is looked up by id part only, and an id missing from the hierarchy
		// gives null, which computeFunctionalProfiles turns into an empty list.
		CuraOrganization organization = map.get( organizationReference.getId().getIdPart() );
		return computeFunctionalProfiles( organization, map , forDisplayOnOrganizationEditor);
	}


	
	
	/**
	 * Recursive method to compute functional profiles from the specified organization and up the organization
	 * hierarchy tree.
	 *
	 * @param currentOrganization The organization to check functional profiles on
	 * @param parentOrganizationHierarchyMap The organization hierarchy to use to determine what organizations are
	 * 											part of a certain organization and also determine what functional profiles
	 * 											are allowed when editing a organization resource.
	 * @param isForEdit True if resolving functional profiles for editing an organization resource, false if not.
	 * @return Never null
	 */
	private static List<FunctionalProfile> computeFunctionalProfiles( CuraOrganization currentOrganization , LinkedHashMap<String , CuraOrganization> parentOrganizationHierarchyMap, boolean isForEdit ) {
		// Reached when a partOf id is absent from the map, which ends the walk with no profiles.
		if( currentOrganization==null ) {
			return Collections.emptyList();
		}
		
		// The flag is a Boolean, so null counts as false and the walk continues to the parent. The
		// nearest organization with the flag set decides the result, and its profiles replace
		// anything further up rather than being merged with it.
		if( currentOrganization.getOverwriteInheritedFunctionalProfiles()!=null && currentOrganization.getOverwriteInheritedFunctionalProfiles() ) {
			/*
			 * If the organization is editable, then we are interested in reading all the functional profile extensions to the
			 * organization.
			 * If not we are interested only in reading the ones supported by the client.
			 */
			if( isForEdit ) {
				// The edit path returns every profile extension, including ones the client does
				// not know, so the editor can keep them.
				return currentOrganization.getFunctionalProfilesAsEnum();
			} else {
				return currentOrganization.getKnownFunctionalProfilesAsEnum();
			}
		}

		/*
		 * Traverse up the hierarchy to compute functional profiles.
		 */
		if( currentOrganization.getPartOf() == null || currentOrganization.getPartOf().isEmpty() ) {
			// A root with no overriding ancestor grants nothing. For example, with A partOf B
			// partOf C, where only C sets the flag, A gets C's profiles, and if none sets it A
			// gets an empty list.
			return Collections.emptyList();
		} else {
			// The recursion depth equals the chain length. A cycle in partOf with no overriding
			// organization would recurse until the stack overflows.
			return computeFunctionalProfiles( parentOrganizationHierarchyMap.get( currentOrganization.getPartOf().getId().getIdPart() ), parentOrganizationHierarchyMap, isForEdit);
		}
	}

}
