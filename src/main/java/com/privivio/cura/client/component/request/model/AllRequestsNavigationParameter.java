/*
 * Navigation parameter telling AllRequestsViewModel whether to fetch and show closed requests when
 * the screen is created; the choice is fixed once constructed.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class AllRequestsNavigationParameter extends CreateNavigationParameter {

    private final boolean showClosedRequests;

    public AllRequestsNavigationParameter(boolean showInactiveRequests) {
        this.showClosedRequests = showInactiveRequests;
    }

    public boolean isShowClosedRequests() {
        return showClosedRequests;
    }
}
