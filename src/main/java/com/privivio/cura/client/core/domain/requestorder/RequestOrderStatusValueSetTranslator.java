/*
 * Turns a request order status into a display label. It switches on the status's code string and
 * looks up the matching text resource through the injected ResourceManager.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import javax.inject.Inject;

public class RequestOrderStatusValueSetTranslator {
    private ResourceManager resourceManager;

    @Inject
    public RequestOrderStatusValueSetTranslator(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public String getTranslation(RequestOrderStatusValueSet code) {
        // A null status, or a null code, throws NullPointerException here, because a switch on a
        // null String fails.
        switch (code.getCode()) {
            case "CREATED":
                return resourceManager.getResource("record_access_order_status_created");
            case "ORDERED":
                return resourceManager.getResource("record_access_order_status_ordered");
            case "CANCELLED":
                return resourceManager.getResource("record_access_order_status_cancelled");
            case "APPROVED":
                return resourceManager.getResource("record_access_order_status_approved");
            case "DECLINED":
                return resourceManager.getResource("record_access_order_status_declined");
            // NEEDS_REWORK maps to a key ending in rework rather than to the full code name.
            case "NEEDS_REWORK":
                return resourceManager.getResource("record_access_order_status_rework");
            case "CLOSED":
                return resourceManager.getResource("record_access_order_status_closed");
            // Unrecognised codes yield an empty string instead of an exception.
            default:
                return "";
        }
    }
}
