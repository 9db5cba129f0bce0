/*
 * One row of the triage user overview table, holding the citizen's name, identification, address
 * details and location state. It also holds the triage color, criteria, follow-up date, actions
 * taken and organization, plus the TO tasks and a flag for whether a plan exists.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TriageUserOverviewRowDTO implements Serializable {

    public FHIRId id;
    public String citizenName;
    public FHIRId citizenId;
    public String identification;
    public TriageColorValueSet triageColor;
    public Date followupDate;
    /**
     * Unlike the lists in TriagePlanDTO, actions and toTasks start as null, so readers must check
     * for null before iterating.
     */
    public List<TriageActionDTO> actions;
    public String triageCriteria;
    public Date created;

    public String fsiiiAreas;
    public String primaryContact;
    public boolean isAddressProtected;
    public boolean isAddressTemporary;
    public String address;
    public String organizationName;
    public boolean isMostRecentAdmission;
    public CitizenLocationState citizenLocationState;

    // TO related
    public List<TOTask> toTasks;
    public boolean hasPlan;
}
