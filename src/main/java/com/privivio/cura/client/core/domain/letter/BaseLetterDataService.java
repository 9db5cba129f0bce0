/*
 * Assembles the LetterData objects that letter templates are filled with: the citizen,
 * practitioner, organization, guardians and date. Each lookup reads a resource by id through
 * FhirServiceWrapper and maps it into a letter data type. The current practitioner and the login
 * organization come from UserContext. getSharedLetterContextData combines the citizen, login
 * organization, current practitioner and date into the default set. The two generic entry points
 * are not supported here and throw.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.letter.data.LetterDataCitizenWithGuardian;
import com.privivio.cura.client.core.domain.letter.data.LetterDataGuardian;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;
import com.privivio.cura.services.shared.letter.data.LetterDataDate;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganization;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganizationMapper;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitionerMapper;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BaseLetterDataService {

    /**
     * The fields are protected so that extending classes can reuse the same lookups. They are
     * assigned once in the constructor.
     */
    protected UserContext userContext;
    protected FhirServiceWrapper fhirServiceWrapper;
    protected ResourceManager resourceManager;
    protected RelatedPersonsService relatedPersonsService;
    protected GuardianService guardianService;

    @Inject
    public BaseLetterDataService(
            UserContext userContext,
            FhirServiceWrapper fhirServiceWrapper,
            ResourceManager resourceManager,
            RelatedPersonsService relatedPersonsService,
            GuardianService guardianService
    ) {
        this.userContext = userContext;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.resourceManager = resourceManager;

        this.relatedPersonsService = relatedPersonsService;
        this.guardianService = guardianService;
    }

    public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
        // In this class both generic entry points always throw UnsupportedOperationException, so
        // calling them on a plain BaseLetterDataService fails.
        throw new UnsupportedOperationException("Letters are not made generic yet");
    }

    public Map<String, String> getLetterContextResourcesForDynamicTemplate(FHIRId resourceId) throws ServiceException {
        throw new UnsupportedOperationException("Letters are not made generic yet");
    }

    public LetterDataCitizenWithGuardian getCitizenForLetterContext(FHIRId citizenId) throws ServiceException {
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt());
        // The chosen address is used directly, so the citizen needs either an active temporary
        // address or a registered address.
        CuraAddress address = extractActiveAddress(citizen);
        LetterDataAddress letterDataAddress = new LetterDataAddress(
                address.getCoLine(),
                String.join("\n", address.getLines()),
                address.getPostalCode(),
                address.getCity(),
                address.getCountry()
        );
        // Guardians are fetched separately by citizen id, so a ServiceException there aborts the
        // whole citizen lookup.
        List<LetterDataGuardian> guardians = getGuardiansForCitizen(citizenId);
        return new LetterDataCitizenWithGuardian(
                citizen.getIdentifier().getValue(),
                citizen.getName().getGiven(),
                citizen.getName().getFamily(),
                citizen.getBirthDate(),
                letterDataAddress,
                guardians,
                LetterDataHelper.getEmail(citizen.getTelecoms()),
                LetterDataHelper.getPhone(citizen.getTelecoms())
        );
    }

    public LetterDataPractitioner getPractitionerForLetterContext(FHIRId practitionerId) throws ServiceException {
        CuraPractitioner practitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, practitionerId.getIdDt());
        // Mapping is left entirely to LetterDataPractitionerMapper, unlike the
        // current-practitioner lookup below.
        return LetterDataPractitionerMapper.map(practitioner);
    }

    public LetterDataOrganization getOrganizationForLetterContext(FHIRId organizationId) throws ServiceException {
        final CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, organizationId.getIdDt());
        return LetterDataOrganizationMapper.map(organization);
    }

    public List<LetterDataGuardian> getGuardiansForCitizen(FHIRId citizenId) throws ServiceException {
        final List<LetterDataGuardian> result = new ArrayList<>();
        // Returns one entry for each active guardian, in the order the service returns them. No
        // guardians yields an empty list.
        List<Guardian> guardians = guardianService.findActiveGuardians(citizenId.getIdDt());
        for (Guardian guardian : guardians) {
            result.add(LetterDataGuardian.builder(guardian)
                    .withGuardianType(resourceManager.getResource("GUARDIAN_TYPE_ENUM." + guardian.getGuardianType().name()))
                    .build());
        }
        return result;
    }

    protected LetterDataPractitioner getCurrentPractitionerForLetterContext() throws ServiceException {
        // Reads the logged-in practitioner through the UserContext reference instead of an
        // argument. The letter data is built by hand so the role text comes from the display of
        // the login role's first coding, not from the practitioner resource.
        CuraPractitioner practitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, userContext.getPractitionerReference().getId());
        return new LetterDataPractitioner(
                practitioner.getName().getGiven(),
                practitioner.getName().getFamily(),
                LetterDataHelper.getEmail(practitioner.getTelecoms()),
                LetterDataHelper.getPhone(practitioner.getTelecoms()),
                userContext.getLoginRole().getRole().getCodingFirstRep().getDisplay());
    }

    protected LetterDataOrganization getLoginOrganizationForLetterContext() throws ServiceException {
        // Uses the organization the user logged in with, not one passed by the caller.
        final CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
        return LetterDataOrganizationMapper.map(organization);
    }

    protected List<IdDt> convertToIdDts(List<FHIRId> resourceIds) {
        // Keeps the input order and sizes the list up front. An empty input returns an empty list.
        List<IdDt> result = new ArrayList<>(resourceIds.size());
        for (FHIRId resourceId : resourceIds) {
            result.add(resourceId.getIdDt());
        }

        return result;
    }

    // A temporary address valid today takes precedence over the registered address
    private CuraAddress extractActiveAddress(CuraCitizen citizen) {
        // Today is taken once, so every period is checked against the same instant. The first
        // temporary address in list order whose period contains it is returned.
        final Date today = new Date();
        List<CuraAddress> temporaryAddresses = citizen.getTemporaryAddress();
        for (CuraAddress address : temporaryAddresses) {
            TimeInterval interval = new TimeInterval(address.getPeriod());
            if (interval.contains(today)) {
                return address;
            }
        }
        return citizen.getAddress();
    }

    /**
     * The {@link LetterData}s related to default context that should always be shared to letter template
     */
    public List<LetterData> getSharedLetterContextData(GeneratableLetter letter) throws ServiceException {
        // The order is citizen, login organization, current practitioner, then date. Any lookup
        // that throws aborts the call, and no partial list is returned.
        final List<LetterData> result = new ArrayList<>();
        // citizen
        result.add(getCitizenForLetterContext(letter.getCitizenId()));
        // login organization
        result.add(getLoginOrganizationForLetterContext());
        // current practitioner
        result.add(getCurrentPractitionerForLetterContext());
        // current date
        result.add(getCurrentDateForLetterContext());
        return result;
    }

    public LetterData getCurrentDateForLetterContext() {
        // Returns a new LetterDataDate on each call, built with no arguments.
        return new LetterDataDate();
    }

}
