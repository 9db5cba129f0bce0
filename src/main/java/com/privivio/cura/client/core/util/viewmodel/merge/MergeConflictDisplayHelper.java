/*
 * Turns the resources behind a simple merge conflict into text. A practitioner resource is wrapped
 * and rendered as its name with status; any other resource is rendered by its resource type name.
 */
package com.privivio.cura.client.core.util.viewmodel.merge;

import ca.uhn.fhir.model.api.IResource;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

public class MergeConflictDisplayHelper {

	/**
	 * Only CuraPractitionerFHIR gets special treatment; every other resource returns
	 * getResourceName, such as "Patient".
	 */
	public static String getResourceAsString(IResource resource, ResourceManager resourceManager){
		if(resource instanceof CuraPractitionerFHIR){
			return new Practitioner(new CuraPractitioner((CuraPractitionerFHIR)resource)).getNameWithStatus(resourceManager);
		}
		
		return resource.getResourceName();
	}
	
	/**
	 * Renders the resource holding the conflict's first version.
	 */
	public static String getResources1(MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts conflicts, ResourceManager resourceManager ){
		return getResourceAsString(conflict.getVersion1Resource(), resourceManager);
	}
	
	/**
	 * Renders the resource holding the conflict's second version, the same way as getResources1.
	 */
	public static String getResources2(MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts conflicts, ResourceManager resourceManager ){
		return getResourceAsString(conflict.getVersion2Resource(), resourceManager);
	}
	
}
