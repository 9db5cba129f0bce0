/*
 * Serializable row of the citizen contact overview, holding the citizen's identity, admission,
 * death and location state, and at most one internal contact with its practitioner. All fields are
 * public and filled by MyCitizenContactOverviewMapper.
 */
package com.privivio.cura.client.core.domain.mycitizencontactoverview;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class MyCitizenContactOverviewDTO implements Serializable {
	public FHIRId citizenId;
	public FHIRId internalContactId;
	public FHIRId practitionerId;
	/**
	 * Holds the value of the citizen's identifier.
	 */
	public String CPR;
	public boolean citizenAdmitted;
	public boolean citizenDead;
	public CitizenLocationState citizenLocationState;
	public String citizenFirstName;
	public String citizenLastName;
	public String contactName;
	public boolean primaryContact;
	public String responsibility;
	public boolean isMostRecentAdmission;
}
