/*
 * Immutable snapshot of one case under a request, read field by field from a
 * RequestOverviewCaseModel once at construction. Besides plain getters for case type, owners,
 * status and decision type, it serves as an UnfinishedDocumentationDisplayModel: the case counts
 * as unfinished whenever a decision type is present, and it reports who left it unfinished and
 * when.
 */
package com.privivio.cura.client.component.request.overview.model;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDisplayModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.service.fhir.RequestOverviewCaseModel;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.io.Serializable;
import java.util.Date;

public class RequestOverviewCaseItemModel implements Serializable,UnfinishedDocumentationDisplayModel{
	private final CaseTypeModel caseTypeModel;
	private final String ownerName;
	private final String secondaryOwnerName;
	private final EpisodeOfCareStatusEnum status;
	private final RequestDecisionTypeValueSet decisionType;
    private final Practitioner decisionUnfinishedBy;
    private final Date decisionUnfinishedDate;
	

	/**
	 * Every field is read from caseModel right here; later reassignments inside caseModel are not
	 * seen by this item.
	 */
	public RequestOverviewCaseItemModel(RequestOverviewCaseModel caseModel,ValueSet<CuraCaseTypes> caseType) { 
		this.caseTypeModel = caseModel.getCaseTypeModel();
		this.status = caseModel.getStatus();
		this.ownerName = caseModel.getOwnerName();
		this.secondaryOwnerName = caseModel.getSecondaryOwnerName();
		this.decisionType = caseModel.getDecisionType();
		
		this.decisionUnfinishedBy = caseModel.getUnfinishedBy();
        this.decisionUnfinishedDate = caseModel.getUnfinishedDate();
	}

	public CaseTypeModel getCaseTypeModel() {
		return caseTypeModel;
	}
	
	public String getOwnerName() {
		return ownerName;
	}
	
	public String getSecondaryOwnerName() {
		return secondaryOwnerName;
	}
	
	public EpisodeOfCareStatusEnum getStatus() {
		return status;
	}
	
	public RequestDecisionTypeValueSet getDecisionType() {
        return decisionType;
    }

	public Practitioner getDecisionUnfinishedBy() {
        return decisionUnfinishedBy;
    }

    /**
     * Returns the same field as getDecisionUnfinishedBy, so both accessors always agree.
     */
    @Override
    public Practitioner getUnfinishedBy() {
          return decisionUnfinishedBy;
    }

    @Override
    public boolean isUnfinished() {
        // Unfinished depends only on decisionType; a case with a decision type but no unfinishedBy
        // still counts as unfinished and reports a null practitioner.
        return decisionType != null;
    }
    
    @Override
    public Date getUnfinishedDate() {
        return decisionUnfinishedDate;
    }
    
}
