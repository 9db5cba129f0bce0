/*
 * Turns each case into a ResidenceRequestMatchModel holding the case itself, plus the request,
 * residence request and citizen read from the case's references with getResource. Models are
 * returned in input order, one per case, and an empty input gives an empty list.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.client.core.service.fhir.model.housing.ResidenceRequestMatchModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;

import java.util.ArrayList;
import java.util.List;

public class ResidenceRequestMatchBuilder
{
	public List<ResidenceRequestMatchModel> buildFromBundle(final List<CuraCase> curaCases)
	{
		final List<ResidenceRequestMatchModel> list = new ArrayList<>();
		for (final CuraCase cc : curaCases)
		{
			final ResidenceRequestMatchModel model = new ResidenceRequestMatchModel();
			model.setRequest(cc.getRequest().getResource(CuraRequest.class));
			model.setRequestTaskCase(cc);
			model.setResidenceRequest(cc.getResidenceRequest().getResource(CuraResidenceRequest.class));
			model.setCitizen(cc.getCitizen().getResource(CuraCitizen.class));
			list.add(model);
		}
		return list;
	}
}
