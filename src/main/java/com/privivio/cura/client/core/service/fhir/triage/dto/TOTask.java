/*
 * Serializable record of one task: when it was created, whether it is high priority, and whether
 * it is assigned.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import java.io.Serializable;
import java.util.Date;

public class TOTask implements Serializable {

    public Date created;
    public boolean isHighPriority;
    public boolean isAssigned;
}
