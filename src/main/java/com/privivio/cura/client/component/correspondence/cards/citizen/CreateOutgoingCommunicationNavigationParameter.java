/*
 * Navigation parameter that holds an incoming communication id and passes the given target to
 * setNavigateToAfter on CreateNavigationParameter.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class CreateOutgoingCommunicationNavigationParameter extends CreateNavigationParameter {

	/**
	 * Set only in the constructor and never changed afterwards.
	 */
	private IdDt incomingCommunicationId;

	public CreateOutgoingCommunicationNavigationParameter(IdDt incomingCommunicationId, NavigationTarget target) {
		this.incomingCommunicationId = incomingCommunicationId;
		setNavigateToAfter(target);
	}

	public IdDt getIncomingCommunicationId() {
		return incomingCommunicationId;
	}

}
