package com.privivio.cura.client.core.domain.citizenvisit;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The filter of the citizen visit overview search: the citizen, the practitioners, the delivery
 * period and the chosen codes. An empty code list filters on nothing.
 */
public class CitizenVisitOverviewParameters implements Serializable {

    public FHIRId citizenId;
    public List<FHIRId> practioners = new ArrayList<>();
    public Date actualDeliveryStartDate;
    public Date actualDeliveryEndDate;
    public int maxCount;
    /**
     * Each list starts empty rather than null, so callers can add to it directly.
     */
    public List<CodeDTO> appointmentTypes = new ArrayList<>();
    public List<CodeDTO> singleVisitTypes = new ArrayList<>();
    public List<CodeDTO> careHomeTaskKinds = new ArrayList<>();
    public List<CodeDTO> deliveryStatus = new ArrayList<>();
    public List<CodeDTO> deviationReasons = new ArrayList<>();
    public List<CodeDTO> includedActivities = new ArrayList<>();
}
