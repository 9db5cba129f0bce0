package com.privivio.cura.client.core.domain.citizentaskdistribution;

import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.dutyroster.DutyRosterSlotDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A practitioner in the distribution with the tasks and duty roster slots it has in the period.
 */
public class PractitionerDistributionDTO implements Serializable {

    public PractitionerDTO practitioner;
    /**
     * The mapper leaves this empty.
     */
    public List<DistributionTaskDTO> distributionTasks = new ArrayList<>();
    /**
     * The two-argument map replaces this list and can set it to null.
     */
    public List<DutyRosterSlotDTO> dutyRosterSlots = new ArrayList<>();
}
