package com.privivio.cura.client.core.domain.citizentaskdistribution;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A task, organizational task or appointment in the distribution, with the practitioners it is
 * distributed to.
 */
public class DistributionTaskDTO implements Serializable {

    public FHIRId id;
    public DistributionTaskType taskType;
    // Null for an organizational task, which has no citizen.
    public FHIRId citizenId;
    /**
     * Never null when built by CitizenTaskDistributionMapper; order follows the source owners or
     * participants.
     */
    public List<PractitionerDTO> owners = new ArrayList<>();
    public boolean fromFullProgram;
}
