package com.privivio.cura.client.core.service.affiliationcleanup;

import static com.privivio.cura.client.core.usercontext.CuraPermissions.CloseCitizenAcrossOrganizations;
import static com.privivio.cura.client.core.usercontext.CuraPermissions.CloseCitizenOwnOrganization;

import com.privivio.cura.client.core.authorization.UserAuthorizationException;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.AffiliatedOrganizationDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResponseStatusDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseRequestResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.DisaffiliatedOrganizationsDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.FindClosableResponseDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.FindClosableResponseDTO.FindClosableResponseBuilder;
import com.privivio.cura.client.core.domain.affiliationcleanup.RegisteredResponseEnum;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FmkRegistrationSearchService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganizationDetailedReasons;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Finds and closes a citizen's resources and affiliations across organizations, reporting a status
 * per resource type.
 */
public class AffiliationCleanupService {

    private final ClosableResourceCleanupServiceProvider cleanupServiceProvider;

    private final FhirServiceWrapper fhirServiceWrapper;

    private final OrganizationService organizationService;

    private final LockableOrganizationService lockableOrganizationService;
    private final UserContext userContext;

    private final FmkRegistrationSearchService fmkRegistrationSearchService;

    private final CitizenCareProviderService citizenCareProviderService;

    private final UserAuthorizer userAuthorizer;

    private final CuraLogger logger;

    @Inject
    public AffiliationCleanupService(
            ClosableResourceCleanupServiceProvider cleanupServiceProvider,
            FhirServiceWrapper fhirServiceWrapper,
            OrganizationService organizationService,
            LockableOrganizationService lockableOrganizationService,
            UserContext userContext,
            FmkRegistrationSearchService fmkRegistrationSearchService,
            CitizenCareProviderService citizenCareProviderService,
            UserAuthorizer userAuthorizer,
            CuraLogger logger) {
        this.cleanupServiceProvider = cleanupServiceProvider;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.organizationService = organizationService;
        this.lockableOrganizationService = lockableOrganizationService;
        this.userContext = userContext;
        this.fmkRegistrationSearchService = fmkRegistrationSearchService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.userAuthorizer = userAuthorizer;
        this.logger = logger;
    }

    /**
     * Find all resources closable for the given citizen<br>
     * <br>
     * An exception is thrown only if a non catchable error occurs, otherwise the response will include an error status.
     * In order to show an incomplete, but somewhat informative response.
     *
     * @return DTO with all closable resources, and a status for each service called
     * @throws ServiceException If a non catchable error occurs
     */
    public FindClosableResponseDTO findClosableResources(FHIRId citizenId) throws ServiceException {

        FindClosableResponseBuilder builder = FindClosableResponseDTO.builder();

        for (ClosableResourceCleanupService service : cleanupServiceProvider.getAllCleanupServices()) {

            try {
                List<ClosableResourceDTO> resources = service.findClosableResources(citizenId);
                builder.appendClosableResources(resources);

                // Types with no closable resources get no status entry, so only types with items
                // or errors are reported.
                if (!resources.isEmpty()) {
                    builder.appendStatus(
                            ClosableResponseStatusDTO.builder(service.getType())
                                    .withNumberOfItems(resources.size())
                                    .withSuccess(true)
                                    .create());
                }

            } catch (UserAuthorizationException e) {
                // An authorization failure stops the whole lookup instead of becoming a per-type
                // error status.
                throw e;
            } catch (ServiceException e) {
                logger.logError("Could not fetch closable resources: ", e);
                // User might not have permissions. Continue without lookup for this type.
                builder.appendStatus(
                        ClosableResponseStatusDTO.builder(service.getType())
                                .withErrorMessage(e.getRequestId())
                                .withNumberOfItems(0)
                                .withSuccess(false)
                                .create());
            } catch (PlatformServiceException e) {
                // Platform errors are translated and rethrown here, whereas closeResources records
                // them as a per-type failure and continues.
                throw PlatformServiceExceptionTranslater.translateException(e);
            }

        }

        return builder.create();
    }

    public RegisteredResponseEnum isFmkRegistrationPresent(FHIRId citizenId, String practitionerId) throws ServiceException {
        return fmkRegistrationSearchService.isRegisteredToMunicipality(citizenId, practitionerId);
    }


    /**
     * Close the given list of resources<br>
     * <br>
     * An exception is thrown only if a non catchable error occurs, otherwise the response will include one or more error statuses.
     * In order to show an incomplete, but somewhat informative response.
     *
     * @return list with a status for each service called
     * @throws ServiceException If a non catchable error occurs
     */
    public List<ClosableResponseStatusDTO> closeResources(List<CloseRequestResourceDTO> closeRequests, CloseParam closeParam) throws ServiceException, PlatformServiceException {
        // Requests are grouped by type so each cleanup service is called once with all of its IDs,
        // in enum order.
        Map<ClosableTypeEnum, List<FHIRId>> closeResourceMap = groupResourcesByType(closeRequests);

        FindClosableResponseBuilder response = FindClosableResponseDTO.builder();

        for (Map.Entry<ClosableTypeEnum, List<FHIRId>> resourcesEntry : closeResourceMap.entrySet()) {
            try {

                int numberOfItems = cleanupServiceProvider.getCleanupService(resourcesEntry.getKey()).closeResources(
                        resourcesEntry.getValue(),
                        closeParam);

                // A type where nothing was closed is left out of the returned statuses.
                if (numberOfItems > 0) {
                    response.appendStatus(
                            ClosableResponseStatusDTO.builder(resourcesEntry.getKey())
                                    .withNumberOfItems(numberOfItems)
                                    .withSuccess(true)
                                    .create());
                }

            } catch (UserAuthorizationException e) {
                throw e;
            } catch (ServiceException e) {
                catchErrorWhileClosing(resourcesEntry, e, response);
            } catch (PlatformServiceException e) {
                // Platform errors are translated so they are reported like a ServiceException,
                // with a request id.
                catchErrorWhileClosing(resourcesEntry, PlatformServiceExceptionTranslater.translateException(e), response);
            }

        }

        return response.create().statuses;
    }

    private void catchErrorWhileClosing(Map.Entry<ClosableTypeEnum, List<FHIRId>> resourcesEntry, ServiceException e, FindClosableResponseBuilder response) {
        logger.logError("Could not close closable resources: ", e);
        // User might not have permissions. Continue without lookup for this type.
        response.appendStatus(
                ClosableResponseStatusDTO.builder(resourcesEntry.getKey())
                        .withErrorMessage(e.getRequestId())
                        .withNumberOfItems(0)
                        .withSuccess(false)
                        .create());

    }

    /**
     * Return all organizations affiliated with the citizen. Based on permission for closing resources across all organizations
     * Or only over their own organization, the user will see organizations set accordingly.
     *
     * @param citizenId The citizen id whose organizations is sought
     * @return list of AffiliatedOrganizationDTO containing the requested info or throws an insufficient permission error if the user
     * lacks permission both to close the citizen across organizations and their own.
     * @throws UserAuthorizationException When the user lacks both permission to close the citizen across orgs and their own organization.
     */
    public List<AffiliatedOrganizationDTO> findCitizenAffiliatedOrganizations(FHIRId citizenId) throws ServiceException {
        // Throws unless the user holds at least one of the two close permissions.
        userAuthorizer.checkAnyPermission(CloseCitizenAcrossOrganizations, CloseCitizenOwnOrganization);

        // What orgs will be shown in the UI
        List<AffiliatedOrganizationDTO> affiliatedOrganizations = new ArrayList<>();

        // What orgs are assigned to the logged in user. Will act as a hierarchical representation of all orgs if present.
        List<CuraOrganization> assignedOrganizations = new ArrayList<>();

        // Load the login organization, including assigned orgs if present
        CuraOrganization loginOrganization = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
        // Only users limited to their own organization need the subtree; with the
        // across-organizations permission the list stays empty.
        if (!userAuthorizer.hasPermission(CloseCitizenAcrossOrganizations)
                && userAuthorizer.hasPermission(CloseCitizenOwnOrganization)) {
            assignedOrganizations.addAll(organizationService.findAllChildrenRecursively(loginOrganization.getId()));
            assignedOrganizations.add(loginOrganization);
        }

        // Get the care providers for the citizen.
        List<CuraOrganization> affiliatedOrganizationsRefs = citizenCareProviderService.getCareProvidersWithOrganizations(citizenId.getIdDt()).stream()
                .map(provider -> provider.getOrganization().getResource(CuraOrganization.class))
                .filter(o -> Objects.nonNull(o))
                .collect(Collectors.toList());

        // Each affiliated organization's ID part must be a key in this map, or the lookups below
        // fail with a NullPointerException.
        Map<String, LockableOrganizationDetailedReasons> lockableOrganizationReasonsWithDetails = lockableOrganizationService
                .getLockableOrganizationReasonsWithDetails(citizenId, affiliatedOrganizationsRefs);

        //compose organization with its details
        for (CuraOrganization org : affiliatedOrganizationsRefs) {

            // If the user have explicit permission to close a citizen across organizations, they can change all organizations
            boolean changeAllowed = isAssignedOrganization(assignedOrganizations, org);

            AffiliatedOrganizationDTO affiliatedOrganization = AffiliatedOrganizationDTO.builder()
                    .withOrganization(new ReferenceDTO(new FHIRId(org.getId()), org.getName()))
                    .withPermissionToDisaffiliate(changeAllowed)
                    .withShieldedResources(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).shieldedResources)
                    .withNotFinishedActivities(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).activitiesDetailsList)
                    .withNotFinishedRequests(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).lockableRequestReasonsList)
                    .withNotFinishedCases(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).lockableCaseReasonsList)
                    .withNotFinishedAppointments(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).appointments)
                    .withNotFinishedHousing(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).housingStays)
                    .withNotFinishedPlans(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).plans)
                    .withNotFinishedTasks(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).tasks)
                    .withNotFinishedPathways(lockableOrganizationReasonsWithDetails.get(org.getId().getIdPart()).pathways)
                    .createDisaffiliationOrganization();

            affiliatedOrganizations.add(affiliatedOrganization);
        }

        return affiliatedOrganizations;
    }

    public void disaffiliateOrganizations(DisaffiliatedOrganizationsDTO disaffiliatedOrganizations, FHIRId citizenId) throws ServiceException {
        // Nothing to delete, so the care provider service is not called.
        if (disaffiliatedOrganizations.disaffiliatedOrganizationsIds.isEmpty()) {
            return;
        }
        // Duplicate organization IDs are collapsed by the set before deletion.
        citizenCareProviderService.deleteCareProvidersForCitizen(citizenId.getIdDt(), new HashSet<>(disaffiliatedOrganizations.disaffiliatedOrganizationsIds));
    }

    /**
     * Returns true for every organization when the user may close across organizations; otherwise
     * it compares ID parts with the assigned list.
     */
    private boolean isAssignedOrganization(List<CuraOrganization> assignedOrganizations, CuraOrganization toCheckOrg) {
        if (userAuthorizer.hasPermission(CloseCitizenAcrossOrganizations)) {
            return true;
        } else {
            for (CuraOrganization o : assignedOrganizations) {
                if (o.getReference().equalIdParts(toCheckOrg.getReference())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Map<ClosableTypeEnum, List<FHIRId>> groupResourcesByType(List<CloseRequestResourceDTO> closeRequests) {
        Map<ClosableTypeEnum, List<FHIRId>> typeToIdListMap = new EnumMap<>(ClosableTypeEnum.class);

        for (CloseRequestResourceDTO closeRequest : closeRequests) {
            // LinkedList keeps the request order of the IDs within each type.
            typeToIdListMap.computeIfAbsent(closeRequest.type, (t) -> new LinkedList<>())
                    .add(closeRequest.resourceId);
        }

        return typeToIdListMap;
    }
}
