/*
 * Holds the request lists behind the all-requests screen: the active and closed requests exactly
 * as passed in, plus a flag that AllRequestsViewModel uses to carry whether closed requests are
 * shown.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.domain.request.RequestModel;

import java.io.Serializable;
import java.util.List;

public class AllRequestsModel implements Serializable {

    private List<RequestModel> activeRequests;
    private List<RequestModel> closedRequests;
    /**
     * Starts as true, but AllRequestsViewModel overwrites it in loadDataForCreate and
     * viewModelToModel with its own toggle state, and modelToViewModel reads it back into that
     * toggle.
     */
    private boolean showClosedRequestActionEnable = true;

    public AllRequestsModel(List<RequestModel> activeRequests, List<RequestModel> closedRequests) {

        this.activeRequests = activeRequests;
        this.closedRequests = closedRequests;
    }

    public List<RequestModel> getActiveRequests() {
        return activeRequests;
    }

    public List<RequestModel> getClosedRequests() {
        return closedRequests;
    }

    public void setActiveRequests(List<RequestModel> activeRequests) {
        this.activeRequests = activeRequests;
    }

    public void setClosedRequests(List<RequestModel> closedRequests) {
        this.closedRequests = closedRequests;
    }

    public boolean isShowClosedRequestActionEnable() {
        return showClosedRequestActionEnable;
    }

    public void setShowClosedRequestActionEnable(boolean showClosedRequestActionEnable) {
        this.showClosedRequestActionEnable = showClosedRequestActionEnable;
    }
}
