/*
 * Plain public-field holder for one citizen's pathway row, filled by CitizenPathwayMapper from
 * pathway, citizen and admission data.
 */
package com.privivio.cura.client.core.domain.citizenpathway;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;

import java.util.Date;

public class CitizenPathwayDTO {
	
	public String pathwayName;
	public String citizenName;
	public String supplierOrganization;
	public String citizenId;
	public String cpr;
	public Date startDate;
	public Date creationTime;
	public boolean isDeceased;
	/**
	 * True when startDate holds the pathway's earliest start date instead of its actual start.
	 */
	public boolean isDelayedStart;
	public boolean hospitalization;
	public CitizenLocationState citizenLocationState;
    public boolean isMostRecentAdmission;
}
