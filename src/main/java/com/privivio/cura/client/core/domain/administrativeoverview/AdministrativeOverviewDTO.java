/*
 * Carries one citizen row of the administrative overview: identity, the displayed address with its
 * temporary and protected flags, location state, hospital dates and a single internal contact, all
 * filled in by AdministrativeOverviewMapper.map.
 */
package com.privivio.cura.client.core.domain.administrativeoverview;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.Date;

public class AdministrativeOverviewDTO implements Serializable
{
	public String        citizenName;
	public boolean       citizenDead;
	public FHIRId        citizenId;
	public CitizenLocationState citizenLocationState;
	/**
	 * True only when the active admission flag gives an admitted location state and the flag
	 * reports the most recent admission; stays false when no flag is given.
	 */
	public boolean       isMostRecentAdmission;
	public AddressDTO    citizenAddressDTO;
	public AddressDTO    citizenAdmissionExternalOrganizationAddressDTO;
	public String        citizenAdmissionExternalOrganizationName;
	public String        CPR;
	public String        contactName;
	public FHIRId        practitionerId;
	public FHIRId        internalContactId;
	/**
	 * True only when the chosen contact's primary flag is TRUE; a null flag counts as false.
	 */
	public boolean       primaryContact;
	public boolean       isAddressTemporary;
	public boolean       isAddressProtected;
	public Date          citizenExpectedDischargeDate;
	public Date          citizenAdmissionDate;
	public Date          citizenTreatmentEndDate;
	public Date          citizenActualDischargeDate;
}
