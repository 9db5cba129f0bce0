/*
 * Copies CuraWaitingPeriod wrapper objects into serializable DTOs holding the wait reason and the
 * start and end of the period. The list helper applies the single-item mapping to each element in
 * turn.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DTO for waiting periods
 */
public class WaitingPeriodDTO implements Serializable {

    public CodeDTO waitReason;
    public Date startDate;
    public Date endDate;
    public ReferenceDTO placedOn;

    /**
     * Only waitReason, startDate and endDate are filled. placedOn is left null on every DTO
     * produced here. getPeriod() is dereferenced twice, so the source must carry a period object.
     */
    public static WaitingPeriodDTO map(CuraWaitingPeriod curaWaitingPeriod) {
        WaitingPeriodDTO waitingPeriodDTO = new WaitingPeriodDTO();
        waitingPeriodDTO.waitReason = CodeDTO.mapDTO(curaWaitingPeriod.getReason());
        waitingPeriodDTO.startDate = curaWaitingPeriod.getPeriod().getStart();
        waitingPeriodDTO.endDate = curaWaitingPeriod.getPeriod().getEnd();

        return waitingPeriodDTO;
    }

    /**
     * Returns a new list in the input's order, and an empty input gives an empty list. A null list
     * throws NullPointerException at the for-each loop.
     */
    public static List<WaitingPeriodDTO> mapToDTOs(List<CuraWaitingPeriod> waitingPeriods){
        List<WaitingPeriodDTO> waitingPeriodDTOs = new ArrayList<>();
        for (CuraWaitingPeriod currWaitingPeriod : waitingPeriods) {
            waitingPeriodDTOs.add(WaitingPeriodDTO.map(currWaitingPeriod));
        }
        return waitingPeriodDTOs;
    }
}
