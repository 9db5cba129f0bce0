/*
 * Saves and reads residence requests, and finds the residence request attached to one or more
 * cases. It does this by reading the cases with the residence-request include. Both case lookups
 * check that a case's residence-request reference is not empty before resolving it.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ResidenceRequestService
{
	private final FhirServiceWrapper fhirServiceWrapper;

	@Inject
	public ResidenceRequestService(final FhirServiceWrapper fhirServiceWrapper)
	{
		this.fhirServiceWrapper = fhirServiceWrapper;
	}

	public CuraResidenceRequest saveResidenceRequest(final CuraResidenceRequest residenceRequest) throws ServiceException
	{
		// After saving, the request is re-read by id so the caller gets the stored version.
		fhirServiceWrapper.saveResource(residenceRequest);
		return getResidenceRequest(residenceRequest.getId());
	}

	public CuraResidenceRequest getResidenceRequest(final IdDt id) throws ServiceException
	{
		return fhirServiceWrapper.readWithId(CuraResidenceRequest.class, id);
	}

	public CuraResidenceRequest getResidenceRequestForCase(final Reference<CuraCase> caseRef) throws ServiceException
	{
		// The case is read with its residence request included, so the request comes back in the
		// same read.
		final CuraCase cc = fhirServiceWrapper.readWithId(CuraCase.class, caseRef.getId(), Collections.<Include>singletonList(CuraCase.INCLUDE_RESIDENCEREQUEST));
		if (!cc.getResidenceRequest().isEmpty())
		{
			return cc.getResidenceRequest().getResource(CuraResidenceRequest.class);
		}
		// Null means the case has no residence request.
		return null;
	}

	public List<CuraResidenceRequest> getResidenceRequestForCases(List<Reference<CuraCase>> casRefs) throws ServiceException
	{
		List<IdDt> ids = new ArrayList<IdDt>();

		for (Reference<CuraCase> ref : casRefs)
		{
			ids.add(ref.getId());

		}
		// All cases are read in one call. Cases without a residence request add nothing, so the
		// result can be shorter than casRefs and does not line up with it by index.
		List<CuraCase> residences = fhirServiceWrapper.readWithIds(CuraCase.class, ids, Collections.<Include>singletonList(CuraCase.INCLUDE_RESIDENCEREQUEST));

		List<CuraResidenceRequest> residencRequest = new ArrayList<CuraResidenceRequest>();
		for (CuraCase residence : residences)
		{
			if (!residence.getResidenceRequest().isEmpty())
			{
				residencRequest.add(residence.getResidenceRequest().getResource(CuraResidenceRequest.class));
			}
		}
		return residencRequest;
	}

}
