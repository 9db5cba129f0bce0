/*
 * Fetches the housing waiting list by packing the caller's filters into FHIR Parameters, running
 * the server operation $housingGetWaitingListItems and handing the returned bundle to a
 * WaitingListBuilder. The citizen filter is used twice: it is sent to the server by name and
 * applied again locally, on admission status, while rows are built.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.waiting;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.model.housing.WaitingListItemModel;
import com.privivio.cura.services.shared.housing.CustomOperationCitizenFilterParam;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class WaitingListService {

	private final FhirServiceOnlineWrapper fhirServiceWrapper;
	private final WaitingListBuilder builder;
	
	@Inject
	public WaitingListService(FhirServiceOnlineWrapper fhirServiceWrapper, FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		builder = new WaitingListBuilder(fhirServiceResourceWrapper);
	}

	/**
	 * Each list filter is sent as one comma-joined string: a null list becomes a string with no
	 * value, and an empty list becomes an empty string. citizenFilterParam must not be null, since
	 * its name is read before the call.
	 */
	public List<WaitingListItemModel> getWaitingListItems(List<String> practitionerIds, List<String> organizationIds, List<String> caseTypes, List<String> caseStatuses, List<String> typeOfPlaces, List<String> targetGroups, List<String> unitIds, 
			String municipality, Integer priority, boolean guaranteeOfWaitingTimeIndication, List<String> partsOfMunicipality, CustomOperationCitizenFilterParam citizenFilterParam) throws ServiceException {
		Parameters params = new Parameters();
		params.addParameter().setName("practitionerId").setValue(createParameterList(practitionerIds));
		params.addParameter().setName("organizationId").setValue(createParameterList(organizationIds));
		params.addParameter().setName("citizenFilterParam").setValue(new StringDt(citizenFilterParam.name()));
		params.addParameter().setName("type").setValue(createParameterList(caseTypes));
		params.addParameter().setName("status").setValue(createParameterList(caseStatuses));
		params.addParameter().setName("typeOfPlace").setValue(createParameterList(typeOfPlaces));
		params.addParameter().setName("targetGroup").setValue(createParameterList(targetGroups));
		params.addParameter().setName("unit").setValue(createParameterList(unitIds));
		params.addParameter().setName("municipality").setValue(new StringDt(municipality));
		// Only a true flag is sent; false leaves the parameter out rather than sending false.
		if(guaranteeOfWaitingTimeIndication){
			params.addParameter().setName("guaranteeOfWaitingTimeIndication").setValue(new BooleanDt(guaranteeOfWaitingTimeIndication));
		}
		params.addParameter().setName("partOfMunicipality").setValue(createParameterList(partsOfMunicipality));
		// A null priority still adds the parameter, just without a value.
		IntegerDt priorityNumber = priority == null ? null : new IntegerDt(priority);
		params.addParameter().setName("priority").setValue(priorityNumber);
		// The operation's result is cast straight to a Bundle; any other result type fails here
		// with a ClassCastException.
		Bundle bundle = (Bundle)fhirServiceWrapper.executeCommandGetResult("$housingGetWaitingListItems", params);
		return builder.buildFromBundle(bundle, citizenFilterParam);
	}

	/**
	 * Example: ["a", "b"] gives "a,b". Values are not escaped, so a comma inside a value cannot be
	 * told apart from the separator.
	 */
	private StringDt createParameterList(List<String> parameters) {
		return new StringDt(StringUtils.join(parameters, ","));
	}
	
}
