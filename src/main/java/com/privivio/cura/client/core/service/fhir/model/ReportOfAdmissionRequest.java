/*
 * Wraps a communication request that must be an admission report, either regular or prepared, with
 * the type enforced by the constructor. The static factories build a fresh request stamped with
 * the current time and status PLANNED, attach the citizen, and mark it as not automatic. The
 * resend hook gives the base class a new planned request of the same type. The admission-report
 * identifier is read from the first identifier of the wrapped request.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.util.Date;

public class ReportOfAdmissionRequest extends AbstractCommunicationRequest<ReportOfAdmissionRequest> {
	public ReportOfAdmissionRequest(CuraCommunicationRequest curaCommunicationRequest) {
		super(curaCommunicationRequest);
		// Any other type, including null, throws, so every instance carries one of these two
		// types.
		if (curaCommunicationRequest.getType() != CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION && curaCommunicationRequest.getType() != CommunicationRequestTypeValueSet.PREPARED_REPORT_OF_ADMISSION) {
			throw new IllegalArgumentException("The communication request must be of type REPORT_OF_ADMISSION or PREPARED_REPORT_OF_ADMISSION");
		}
	}

	@Override
	protected ReportOfAdmissionRequest createNewForCopyForResend() {
		// Only the type is carried over. The citizen and other fields are not copied by this
		// method.
		return createNew(curaCommunicationRequest.getType());
	}

	public String getIdentifierForAdmissionReport() {
		// Returns null when there are no identifiers. Otherwise it returns the first identifier's
		// value and ignores the rest.
		if (curaCommunicationRequest.getIdentifiers().isEmpty()) {
			return null;
		}
		return ((Identifier) curaCommunicationRequest.getIdentifiers().get(0)).getValue();
	}

	private static ReportOfAdmissionRequest createNew(CommunicationRequestTypeValueSet type) {
		CuraCommunicationRequest request = new CuraCommunicationRequest();
		request.setType(type);
		// The requested time is the moment of creation.
		request.setRequestedOn(new Date());
		request.setStatus(CommunicationRequestStatusEnum.PLANNED);
		// Goes through the public constructor, so the type check applies to factory-made requests
		// as well.
		return new ReportOfAdmissionRequest(request);
	}

	public static ReportOfAdmissionRequest createNewRegularReportOfAdmission(Reference<CuraCitizen> citizen) {
		ReportOfAdmissionRequest request = createNew(CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION);
		request.setCitizen(citizen);
		// Both factories mark the request as created by hand rather than automatically.
		request.getResource().setAutomatic(false);
		return request;
	}

	public static ReportOfAdmissionRequest createNewPreparedReportOfAdmission(Reference<CuraCitizen> citizen) {
		ReportOfAdmissionRequest request = createNew(CommunicationRequestTypeValueSet.PREPARED_REPORT_OF_ADMISSION);
		request.setCitizen(citizen);
		request.getResource().setAutomatic(false);
		return request;
	}
}
