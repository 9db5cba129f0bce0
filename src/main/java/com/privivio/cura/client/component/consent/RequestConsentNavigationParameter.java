/*
 * Create-navigation parameter that also carries a reference to the resource a requested consent
 * relates to.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class RequestConsentNavigationParameter extends CreateNavigationParameter {

    /**
     * Uses the raw Reference type and is not null-checked by the constructor.
     */
    private Reference relatedResource;

    public RequestConsentNavigationParameter(Reference relatedResource, NavigationTarget target) {
        super(target);
        this.relatedResource = relatedResource;
    }

    public Reference getRelatedResource() {
        return relatedResource;
    }
}
