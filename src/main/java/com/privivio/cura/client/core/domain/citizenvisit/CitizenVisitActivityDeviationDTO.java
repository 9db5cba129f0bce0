package com.privivio.cura.client.core.domain.citizenvisit;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;

/**
 * An activity of a visit and, when it was not performed, the reason given.
 */
public class CitizenVisitActivityDeviationDTO implements Serializable {

    public CodeDTO activity;
    /**
     * Null when no not-performed procedure with a reason matches the activity.
     */
    public String deviationReason;
}
