/*
 * Looks up delegated persons by CPR number through the injected FHIR service wrapper, searching
 * for resources whose identifier matches the given number exactly.
 */
package com.privivio.cura.client.core.service.fhir.relatedperson;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DelegatedPersonsService
{
	private final FhirServiceWrapper fhirServiceWrapper;

	@Inject
	public DelegatedPersonsService(FhirServiceWrapper fhirServiceWrapper)
	{
		this.fhirServiceWrapper = fhirServiceWrapper;
	}

	public List<CuraDelegatedPerson> findCuraDelegatedPersonByCPR(String cprNumber) throws ServiceException
	{
		// A null number skips the server call entirely and yields a new, empty, modifiable list
		// instead of null.
		if(cprNumber != null)
		{
			return fhirServiceWrapper.searchForType(CuraDelegatedPerson.class,
										   CuraDelegatedPerson.IDENTIFIER.exactly().identifier(cprNumber));
		}

		return new ArrayList<>();

	}
}
