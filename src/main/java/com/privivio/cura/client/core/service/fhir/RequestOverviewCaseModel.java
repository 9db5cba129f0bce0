/*
 * Holds one case of a request as a snapshot for the overview, with no setters. The constructor
 * reads the case practitioner and organization references, the status and a freshly built
 * case-type model from a CaseModel. It takes the owner names already resolved by the caller. It
 * reads the decision type, unfinished-by practitioner and unfinished date from an optional
 * RequestDecisionModel. RequestOverviewService builds one of these per case and hands the list to
 * RequestOverviewModel.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.io.Serializable;
import java.util.Date;

public class RequestOverviewCaseModel implements Serializable{

    private final Reference<CuraPractitioner> practitioner;
    private final Reference<CuraOrganization> organization;
    private final EpisodeOfCareStatusEnum status;
    private final CaseTypeModel caseTypeModel;
    private final String ownerName;
    private final String secondaryOwnerName;
    private final RequestDecisionTypeValueSet decisionType;
    private final Practitioner unfinishedBy;
    private final Date unfinishedDate;

    /**
     * The owner names are not looked up here; RequestOverviewService resolves them first and
     * passes an empty string when a case has no owner or no secondary practitioner.
     */
    public RequestOverviewCaseModel(CaseModel model, RequestDecisionModel decision, String ownerName, String secondaryOwnerName) {
        this.practitioner = model.getCasePractitioner();
        this.organization = model.getCaseOrganization();
        this.status = model.getStatus();
        // createCaseTypeModel is called once, here, so every call to getCaseTypeModel returns the
        // same instance rather than building a new one.
        this.caseTypeModel = model.createCaseTypeModel();
        this.ownerName = ownerName;
        this.secondaryOwnerName = secondaryOwnerName;
        // A case with no decision is allowed: all three decision fields become null, and
        // RequestOverviewService.getDecisionStatus turns a null type into an empty label.
        if (decision != null) {
            decisionType = decision.getType();
            unfinishedBy = decision.getUnfinishedBy();
            unfinishedDate = decision.getUnfinishedDate();
        } else {
            decisionType = null;
            unfinishedBy = null;
            unfinishedDate = null;
        }
    }

    public RequestDecisionTypeValueSet getDecisionType() {
        return decisionType;
    }

    public Practitioner getUnfinishedBy() {
        return unfinishedBy;
    }

    public Date getUnfinishedDate() {
        return unfinishedDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSecondaryOwnerName() {
        return secondaryOwnerName;
    }

    public Reference<CuraPractitioner> getPractitioner() {
        return practitioner;
    }

    public Reference<CuraOrganization> getOrganization() {
        return organization;
    }

    public EpisodeOfCareStatusEnum getStatus() {
        return status;
    }

    public CaseTypeModel getCaseTypeModel() {
        return caseTypeModel;
    }
}
