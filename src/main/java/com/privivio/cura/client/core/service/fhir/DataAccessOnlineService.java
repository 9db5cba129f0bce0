/*
 * Decides whether the current user may see a citizen's data, and records accesses that are
 * allowed. Every access check first requires that the citizen exists and has no negative consent
 * against the practitioner, and throws otherwise. A citizen already in the user context's allowed
 * list then passes at once. Otherwise the citizen's online care providers are matched against the
 * practitioner's organizations, and the citizen's online internal contacts against the
 * practitioner. Logging a data access adds the citizen to that allowed list, so later checks for
 * that citizen skip the care provider and internal contact lookups.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.exceptions.negativeconsentagainstuser.NegativeConsentAgainstUserJournalBlock;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenNotFoundException;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DataAccessOnlineService {

	private final CitizenService citizenService;
	private final CitizenCareProviderService citizenCareProviderService;
	private final CitizenInternalContactService citizenInternalContactService;
	private final NegativeConsentAgainstUserService negativeConsentAgainstUserService;

	@Inject
	public DataAccessOnlineService(CitizenService citizenService, CitizenCareProviderService citizenCareProviderService, CitizenInternalContactService citizenInternalContactService, NegativeConsentAgainstUserService negativeConsentAgainstUserService) {
		this.citizenService = citizenService;
		this.citizenCareProviderService = citizenCareProviderService;
		this.citizenInternalContactService = citizenInternalContactService;
		this.negativeConsentAgainstUserService = negativeConsentAgainstUserService;
	}

	/**
	 * Turns the bare id into a citizen reference and delegates to the reference overload.
	 */
	public void logDataAccess(DataAccessModel dataAccessModel, String citizenId, DataAccessLogger logger, UserContext userContext) throws ServiceException {
		logDataAccess(dataAccessModel, FHIRResourceHelper.getReferenceFromIdPart(citizenId), logger, userContext);
	}

	public void logDataAccess(DataAccessModel dataAccessModel, Reference<CuraCitizen> citizenReference, DataAccessLogger logger, UserContext userContext) throws ServiceException {
		// The logger is written to first, so if it throws, the citizen is not added to the allowed
		// list.
		logger.logDataAccess(dataAccessModel, citizenReference);
		// Marks the citizen as allowed, so userHasAccessToCitizen returns true for it without the
		// online lookups, as long as the existence and consent checks still pass.
		userContext.addAllowedCitizen(citizenReference);
	}

	/**
	 * The checks run before the allowed list is read, so a missing citizen or a negative consent
	 * throws even for a citizen that was logged before.
	 */
	public boolean userHasAccessToCitizen(UserContext userContext, String citizenId) throws ServiceException {
		Reference<CuraCitizen> citizenReference = FHIRResourceHelper.getReferenceFromIdPart(citizenId);
		checkIfCitizenExists(citizenReference);
		checkIfCitizenHasNegativeConsentAgainstUser(citizenReference, userContext.getPractitionerReference());

		if (userContext.getAllowedCitizens().contains(citizenReference)) {
			return true;
		} else {
			// The citizen is not yet allowed, so the reference overload does the care provider and
			// internal contact matching.
			return userHasAccessToCitizen(userContext, citizenReference);
		}
	}

	public boolean userHasAccessToCitizen(UserContext userContext, Reference<CuraCitizen> citizenReference) throws ServiceException {
		Reference<CuraPractitioner> practitionerReference = userContext.getPractitionerReference();

		checkIfCitizenExists(citizenReference);
		checkIfCitizenHasNegativeConsentAgainstUser(citizenReference, practitionerReference);

		if (userContext.getAllowedCitizens().contains(citizenReference)) {
			return true;
		} else {
			// Care provider organizations and the practitioner's organizations are compared by id
			// part only; an empty care provider list goes straight to the internal contacts.
			List<String> citizenCareProviderIds = citizenCareProviderService.getCareProvidersOnline(citizenReference.getId()).stream()
					.map(cp -> cp.getOrganization().getId().getIdPart())
					.collect(Collectors.toList());
			for (Reference<CuraOrganization> practitionerOrganization : userContext.getPractitionerOrganizations()) {
				if (citizenCareProviderIds.contains(practitionerOrganization.getId().getIdPart())) {
					return true;
				}
			}
			// Matches when any internal contact of the citizen names this practitioner; with no
			// such contact and no shared organization the result is false.
			for (CitizenInternalContactDTO citizenInternalContactDTO : citizenInternalContactService.getInternalContactDtosOnline(citizenReference.getId())) {
				if (FHIRResourceHelper.isSameReference(citizenInternalContactDTO.practitionerId.getReference(), practitionerReference)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * The found citizen is discarded because the lookup only serves as a probe; a not-found result
	 * is rethrown as CitizenNotFoundException, keeping the message and cause.
	 */
	private void checkIfCitizenExists(Reference<CuraCitizen> citizenReference) throws ServiceException {
		try {
			citizenService.findCitizenByReference(citizenReference);
		} catch (ServiceResourceNotFoundException ex) {
			throw new CitizenNotFoundException(ex.getMessage(), ex);
		}
	}

	/**
	 * Throws a journal block carrying the citizen and practitioner id parts when the consent
	 * service reports a negative consent, and returns normally otherwise.
	 */
	private void checkIfCitizenHasNegativeConsentAgainstUser(Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> practitionerReference) throws ServiceException {
		if (negativeConsentAgainstUserService.hasNegativeConsentAgainstGivenUser(citizenReference, practitionerReference)) {
			throw new NegativeConsentAgainstUserJournalBlock(citizenReference.getId().getIdPart(), practitionerReference.getId().getIdPart());
		}
	}
}
