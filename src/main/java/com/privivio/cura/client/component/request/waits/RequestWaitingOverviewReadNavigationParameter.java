package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

/**
 * Read-only parameter that carries only a request id for the waiting overview.
 */
public class RequestWaitingOverviewReadNavigationParameter extends ReadOnlyNavigationParameter {
    private final FHIRId requestId;

    public RequestWaitingOverviewReadNavigationParameter(FHIRId requestId) {
        // The base parameter gets null; the id is kept in requestId instead.
        super(null);
        this.requestId = requestId;
    }

    /**
     * Returns the id exactly as given to the constructor, which does not reject null.
     */
    public FHIRId getRequestId() {
        return requestId;
    }
}
