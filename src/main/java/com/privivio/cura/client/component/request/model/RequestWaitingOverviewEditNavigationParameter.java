/*
 * Carries a request id through navigation as an edit parameter. It passes null to the
 * EditNavigationParameter constructor and keeps the id in its own field.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class RequestWaitingOverviewEditNavigationParameter extends EditNavigationParameter {
    private final FHIRId requestId;

    public RequestWaitingOverviewEditNavigationParameter(FHIRId requestId) {
        super(null);
        this.requestId = requestId;
    }

    public FHIRId getRequestId() {
        return requestId;
    }
}
