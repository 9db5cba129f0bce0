package com.privivio.cura.client.core.domain.citizentaskdistribution;

import java.io.Serializable;
import java.util.List;

/**
 * The distribution of an organization and its children in a period: its citizens with their
 * tasks, the organizational tasks and the practitioners with tasks or duty.
 */
public class CitizenTaskDistributionDTO implements Serializable {

    /**
     * No defaults, so each list is null until assigned.
     */
    public List<CitizenDistributionDTO> citizenDistributions;
    public List<DistributionTaskDTO> organizationalDistributions;
    public List<PractitionerDistributionDTO> practitionerDistributions;
}
