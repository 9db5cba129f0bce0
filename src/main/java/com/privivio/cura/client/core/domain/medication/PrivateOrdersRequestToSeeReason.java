/*
 * Pairs each reason for viewing privately marked orders with the FetchInfoEnum value sent to the
 * service and a resource key for its display text.
 */
package com.privivio.cura.client.core.domain.medication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.integration.medicinecard.FetchInfoEnum;

public enum PrivateOrdersRequestToSeeReason {
    Reason1(FetchInfoEnum.consentGiven, "fmk_medication_private_marked_consent_given"),
    Reason2(FetchInfoEnum.consentOverridden, "fmk_medication_private_marked_consent_overridden"),
    ;

    private final FetchInfoEnum serviceKey;
    private final String resourceKey;

    PrivateOrdersRequestToSeeReason(FetchInfoEnum serviceKey, String resourceKey) {
        this.serviceKey = serviceKey;
        this.resourceKey = resourceKey;
    }


    /**
     * Looks the text up through the given ResourceManager on each call, so nothing is cached here.
     */
    public String getText(ResourceManager resourceManager) {
        return resourceManager.getResource(resourceKey);
    }

    public FetchInfoEnum getServiceKey() {
        return serviceKey;
    }
}
