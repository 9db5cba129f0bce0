package com.privivio.cura.client.core.domain.administrativeoverview;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.Date;
import java.util.List;

/**
 * Mapper that builds the AdministrativeOverviewDTO from the input data.
 * <p/>
 * This is used for both admitted and discharged citizens.
 */
public class AdministrativeOverviewMapper
{
	/**
	 * Map the DTO
	 *
	 * @param curaCitizen      The citizen.
	 * @param activeAdmission  Flag for active admission.
	 * @param internalContacts Internal contact that can be primary or secondary.
	 * @param encounter        The hospital admission encounter.
	 * @return The map from the citizen and other data to the DTO object used in the view.
	 */
	public static AdministrativeOverviewDTO map(final CuraCitizen curaCitizen, final CitizenAdmissionFlagModel activeAdmission,
	                                            final List<CitizenInternalContact> internalContacts, final HospitalEncounterModel encounter)
	{
		final AdministrativeOverviewDTO administrativeOverviewDTO = new AdministrativeOverviewDTO();
		// Citizen data
		administrativeOverviewDTO.citizenDead = CitizenHelper.isDeceased(curaCitizen);
		administrativeOverviewDTO.citizenId = new FHIRId(curaCitizen.getId());
		administrativeOverviewDTO.citizenName = curaCitizen.getName().getGiven() + " " + curaCitizen.getName().getFamily();
		administrativeOverviewDTO.CPR = curaCitizen.getIdentifier().getValue();
		administrativeOverviewDTO.isAddressProtected = CitizenModelUtil.isAddressProtected(curaCitizen.getAddressProtection());

		// Use the citizen's current temporary address if there is one, otherwise the regular address.
		final CuraAddress curaAddressOnlyLookingAtCitizen = curaCitizen.getCurrentTemporaryAddress(new Date());
		// An empty temporary address means none is valid now, so the regular address is used
		// instead.
		if (!curaAddressOnlyLookingAtCitizen.isEmpty())
		{
			administrativeOverviewDTO.citizenAddressDTO = AddressDTOMapper.toDTO(curaAddressOnlyLookingAtCitizen);
			administrativeOverviewDTO.isAddressTemporary = true;
		}
		else
		{
			administrativeOverviewDTO.citizenAddressDTO = AddressDTOMapper.toDTO(curaCitizen.getAddress());
			administrativeOverviewDTO.isAddressTemporary = false;
		}

		if (activeAdmission != null)
		{
			// Calculate the current location status from the citizen admission flag model.
			administrativeOverviewDTO.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(activeAdmission);
			// Set only when the location state counts as admitted, so a flag for a non-admitted
			// state never marks the row as most recent.
			administrativeOverviewDTO.isMostRecentAdmission = CitizenLocationState.isAdmitted(administrativeOverviewDTO.citizenLocationState) && activeAdmission.isMostRecentAdmission();
		}

		if (encounter != null)
		{
			// Add details about the admission from the hospital encouner
			administrativeOverviewDTO.citizenAdmissionDate = encounter.getAdmissionDate();
			administrativeOverviewDTO.citizenExpectedDischargeDate = encounter.getExpectedDischargeDate();
			administrativeOverviewDTO.citizenTreatmentEndDate = encounter.getTreatmentEndDate();
			administrativeOverviewDTO.citizenActualDischargeDate = encounter.getDischargeDate();
			// The organization resource may be unresolved, in which case the external
			// organization's address and name stay null.
			administrativeOverviewDTO.citizenAdmissionExternalOrganizationAddressDTO = encounter.getOrganizationResource() != null ? AddressDTOMapper.toDTO(encounter.getOrganizationResource().getAddress()) : null;
			administrativeOverviewDTO.citizenAdmissionExternalOrganizationName = encounter.getOrganizationResource() != null ? encounter.getOrganizationResource().getName() : null;
		}

		// Add primary or secondary internal contact information from the primary and secondary contacts.
		// This might not exist for the citizen.
		if (internalContacts != null)
		{
			// The first contact is always taken. After that a contact replaces the current one
			// only if it is primary and the current one is not. So a primary contact wins over
			// secondary ones, and the first primary contact found is kept. Duplicate primaries
			// after it are ignored.
			for (CitizenInternalContact internalContact : internalContacts)
			{
				if (administrativeOverviewDTO.internalContactId != null)
				{
					// A null primary flag counts as secondary.
					final boolean citizenInternalContactPrimaryContact = internalContact.getPrimaryContact() != null ? internalContact.getPrimaryContact() : false;
					final boolean alreadyPrimaryContact = administrativeOverviewDTO.primaryContact;
					if (citizenInternalContactPrimaryContact && !alreadyPrimaryContact)
					{
						addInternalContactInformation(administrativeOverviewDTO, internalContact);
					}
				}
				else
				{
					addInternalContactInformation(administrativeOverviewDTO, internalContact);
				}
			}
		}
		return administrativeOverviewDTO;
	}

	private static void addInternalContactInformation(AdministrativeOverviewDTO administrativeOverviewDTO, CitizenInternalContact internalContact)
	{
		// All contact fields are overwritten together, so the id, practitioner and name always
		// describe the same contact.
		administrativeOverviewDTO.primaryContact = Boolean.TRUE.equals(internalContact.getPrimaryContact() != null ? internalContact.getPrimaryContact() : false);
		administrativeOverviewDTO.internalContactId = new FHIRId(internalContact.getId());
		administrativeOverviewDTO.practitionerId = new FHIRId(internalContact.getPractitioner().getId());

		final CuraPractitioner practitioner = internalContact.getPractitioner().getResource(CuraPractitioner.class);
		if (practitioner != null)
		{
			// If the practitioner resource was not included in the search result, the name is
			// cleared so a previous contact's name does not remain.
			administrativeOverviewDTO.contactName = practitioner.getName().getGiven() + " " + practitioner.getName().getFamily();
		}
		else
		{
			administrativeOverviewDTO.contactName = null;
		}
	}
}
