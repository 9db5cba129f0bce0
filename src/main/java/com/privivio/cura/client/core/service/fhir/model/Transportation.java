/*
 * Contract for reading and writing a transport arrangement: two flags, four coded choices (pickup,
 * information, provider and direction) and a free-text comment.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public interface Transportation {
	/**
	 * The allowed flag and the right flag are separate, each with its own setter. Nothing in this
	 * interface ties them together.
	 */
	boolean isTransportationRightAllowed();

	void setIsTransportationRightAllowed(boolean transportationRightAllowed);

	boolean isTransportationRight();

	void setIsTransportationRight(boolean transportationRight);

	Coding<SSECuraPickup> getTransportationPickup();

	void setTransportationPickup(Coding<SSECuraPickup> pickup);

	Coding<SSECuraInformationAboutTransportation> getInformationAboutTransportation();

	void setInformationAboutTransportation(Coding<SSECuraInformationAboutTransportation> infoAboutTransport);

	Coding<SSECuraTransportationProvider> getTransportationProvider();

	void setTransportationProvider(Coding<SSECuraTransportationProvider> transportProvider);

	Coding<TransportationArrangementDirections> getTransportationArrangementDirections();

	void setTransportationArrangementDirections(Coding<TransportationArrangementDirections> direction);

	String getTransportationComment();

	void setTransportationComment(String transportComment);
}
