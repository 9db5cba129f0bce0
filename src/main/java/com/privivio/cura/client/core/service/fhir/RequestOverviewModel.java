/*
 * Holds one request's overview entry: the request wrapped in a SimpleRequestModel, the group it
 * was sorted into, whether the login organization owns it, the resolved owner name and the
 * per-case snapshots. RequestOverviewService.createRequestOverviewModel decides the group and the
 * ownership flag. The service's grouping methods key on requestGroupType and on the wrapped
 * request's date.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.context.overview.model.OverviewDialogDataModel;
import com.privivio.cura.client.core.domain.request.RequestGroupType;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.SimpleRequestModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public class RequestOverviewModel implements OverviewDialogDataModel {

    /**
     * The request
     */
    public final SimpleRequestModel requestModel;
    /**
     * The request group type
     */
    public final RequestGroupType requestGroupType;
    /**
     * True if the request is owned by the login organization, false otherwise
     */
    public final boolean isOwnedByLoginOrganization;
    /**
     * List of cases for the request
     */
    private final List<RequestOverviewCaseModel> cases;
    /**
     * The owner name of the request
     */
    public final String ownerName;

    /**
     * The cases are copied into a new ArrayList, so later changes to the caller's list do not
     * reach this model; the service passes Collections.emptyList() for requests without cases, and
     * the copy gives an ordinary empty list instead.
     */
    public RequestOverviewModel(RequestModel model, RequestGroupType requestGroupType, boolean ownedByLoginOrganization, List<RequestOverviewCaseModel> cases, String ownerName) {
        this.requestModel = new SimpleRequestModel(model);
        this.requestGroupType = requestGroupType;
        this.isOwnedByLoginOrganization = ownedByLoginOrganization;
        this.cases = new ArrayList<>(cases);
        this.ownerName = ownerName;
    }

    public List<RequestOverviewCaseModel> getCases() {
        return cases;
    }

    /**
     * The citizen reference comes from the wrapped SimpleRequestModel, not from any of the cases.
     */
    @Override
    public Reference<CuraCitizen> getCitizenReference() {
        return requestModel.getCitizen().getReference();
    }
}
