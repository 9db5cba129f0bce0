/*
 * Pairs a user with the role requested for acting on that user's behalf; both are required and
 * fixed once constructed.
 */
package com.privivio.cura.services.api.integration.fmk;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

import org.apache.commons.lang3.Validate;

public class OnBehalfOf {

    private CuraUserInfo onBehalfOfUser;
    private RequestedRole requestedRole;

    /**
     * Validate.notNull throws NullPointerException with the given message, so no instance can
     * exist with either part missing.
     */
    public OnBehalfOf(CuraUserInfo onBehalfOfUser, RequestedRole requestedRole) {
        Validate.notNull(onBehalfOfUser,"The on behalf of cura user information must not be null");
        Validate.notNull(requestedRole,"An on behalf of role must not be null");
        this.onBehalfOfUser = onBehalfOfUser;
        this.requestedRole = requestedRole;
    }

    public CuraUserInfo getOnBehalfOfUser() {
        return onBehalfOfUser;
    }

    /**
     * Returns the requested role; the getter name differs from the field name.
     */
    public RequestedRole getOnBehalfOfRole() {
        return requestedRole;
    }
}
