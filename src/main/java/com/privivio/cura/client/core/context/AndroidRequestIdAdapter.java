/*
 * Supplies tracing request ids by asking RequestIdGenerator for an id on every call, keeping no
 * state of its own.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.service.fhir.RequestIdGenerator;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;

public class AndroidRequestIdAdapter implements RequestIdAdapter {
    @Override
    public String getRequestId() {
        return RequestIdGenerator.generateId();
    }
}
