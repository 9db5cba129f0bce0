/*
 * Read-only summary of a request that takes the referred-from display text, the reason, the
 * request date and the wrapped citizen once, at construction, so later edits to the RequestModel
 * do not change it.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.io.Serializable;
import java.util.Date;

public class SimpleRequestModel implements Serializable {
    private final String referredFrom;
    private final String reason;
    private final Date requestDate;
    private final Citizen citizen;

    /**
     * Both the referred-from coding and the citizen reference must be non-null, since they are
     * dereferenced here.
     */
    public SimpleRequestModel(RequestModel requestModel) {
        this.referredFrom = requestModel.getReferredFrom().getDisplay();
        this.reason = requestModel.getReason();
        this.requestDate = requestModel.getRequestDate();
        this.citizen = Citizen.wrap(requestModel.getCitizen().getResource(CuraCitizen.class));
    }

    public String getReferredFrom() {
        return referredFrom;
    }

    public String getReason() {
        return reason;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public Citizen getCitizen() {
        return citizen;
    }
}
