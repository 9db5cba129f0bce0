package com.privivio.cura.client.core.domain.dataaccess;

import com.privivio.cura.services.api.realvaluesets.AccessReason;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;

/**
 * Why the user opens a citizen's record outside their own organizations, and their comment; both
 * go into the data access audit log.
 */
public class DataAccessModel implements Serializable {

    /**
     * Both fields are null until set.
     */
    private Coding<AccessReason> reason;
    private String comment;

    public Coding<AccessReason> getReason() {
        return reason;
    }

    public void setReason(Coding<AccessReason> reason) {
        this.reason = reason;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
