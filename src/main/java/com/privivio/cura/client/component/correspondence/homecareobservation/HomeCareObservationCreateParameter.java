/*
 * Carries the id of the observation to send and the target to open after saving; in create mode
 * the view model reads the id to load that observation.
 */
package com.privivio.cura.client.component.correspondence.homecareobservation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class HomeCareObservationCreateParameter extends CreateNavigationParameter
{
	private final IdDt observationId;

	private HomeCareObservationCreateParameter(IdDt observationId)
	{
		this.observationId = observationId;
	}

	/**
	 * The constructor is private, so this factory is the only way to build one, and it always sets
	 * the after-navigation target.
	 */
	public static HomeCareObservationCreateParameter createForObservation(IdDt observationId,
			NavigationTarget navigateToAfter)
	{
		HomeCareObservationCreateParameter model = new HomeCareObservationCreateParameter(observationId);
		model.setNavigateToAfter(navigateToAfter);
		return model;
	}

	public IdDt getObservationId()
	{
		return observationId;
	}
}
