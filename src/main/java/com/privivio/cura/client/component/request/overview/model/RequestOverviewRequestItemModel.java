/*
 * Builds one overview row for a request out of a RequestOverviewModel. Request date, citizen and
 * admission flags go to the base item model; referral source, reason and owner name are copied
 * into fields. Each case of the request is wrapped in a RequestOverviewCaseItemModel, in the order
 * getCases returns them. Rows owned by the login organization are flagged as informative, and no
 * row is ever flagged as important.
 */
package com.privivio.cura.client.component.request.overview.model;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.domain.request.SimpleRequestModel;
import com.privivio.cura.client.core.service.fhir.RequestOverviewCaseModel;
import com.privivio.cura.client.core.service.fhir.RequestOverviewModel;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RequestOverviewRequestItemModel extends OverviewDialogElementItemModel<RequestOverviewRequestItemModel>{
	/**
	 * Starts empty and is filled only in the constructor; the getter returns this list itself
	 * rather than a copy.
	 */
	private final  List<RequestOverviewCaseItemModel> caseModels = new ArrayList<RequestOverviewCaseItemModel>();
	private final String referredFrom;
	private final String reason;
	private final boolean highlight;
	private final String ownerName;

	public RequestOverviewRequestItemModel(RequestOverviewModel requestItemModel,CitizenContext citizenCura,ValueSet<CuraCaseTypes> caseTypes,CitizenAdmissionFlagModel citizenAdmissionFlags) {
		// The super call has to come first, so it reads requestModel straight from the parameter
		// instead of through the local below.
		super(requestItemModel.requestModel.getRequestDate(), requestItemModel.requestModel.getCitizen(), citizenAdmissionFlags);

		SimpleRequestModel simpleRequestModel = requestItemModel.requestModel;
		
		this.referredFrom = simpleRequestModel.getReferredFrom();
		this.reason = simpleRequestModel.getReason();
		// Ownership by the login organization becomes the informative highlight returned by
		// highlightAsInformative.
		this.highlight = requestItemModel.isOwnedByLoginOrganization;
		this.ownerName = requestItemModel.ownerName;
		
		for(RequestOverviewCaseModel caseModel : requestItemModel.getCases()){
			// The case type value set is passed on to every case item unchanged.
			caseModels.add(new  RequestOverviewCaseItemModel(caseModel, caseTypes));
		}
		
	}
	
	public List<RequestOverviewCaseItemModel> getCaseModels() {
		return caseModels;
	}
	
	public Date getRequestDate() {
		// The date is read from the inherited comparisonDate field, not from a field of this
		// class.
		return comparisonDate;
	}
	
	public String getReferredFrom() {
		return referredFrom;
	}
	
	public String getReason() {
		return reason;
	}
	
	@Override
	public boolean highlightAsImportant() {
		// Always false, so request rows never get the important highlight whatever their data.
		return false;
	}
	
	@Override
	public boolean highlightAsInformative() {
		return highlight;
	}

	public String getOwnerName() {
		return ownerName;
	}
}
