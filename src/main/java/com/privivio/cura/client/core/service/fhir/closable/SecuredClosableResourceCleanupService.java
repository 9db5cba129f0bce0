package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.authorization.UserAuthorizationException;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.affiliationcleanup.ClosableResourceCleanupService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.Permission;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Base class for services that manage resources that can be closed, checking the user's close permissions
 */
public abstract class SecuredClosableResourceCleanupService implements ClosableResourceCleanupService {
    private final UserContext userContext;
    private final OrganizationService organizationService;
    private final UserAuthorizer userAuthorizer;

    public SecuredClosableResourceCleanupService(UserContext userContext, OrganizationService organizationService, UserAuthorizer userAuthorizer) {
        this.userContext = userContext;
        this.organizationService = organizationService;
        this.userAuthorizer = userAuthorizer;
    }

    /**
     * {@inheritDoc}
     *
     * @param citizenId The ID of the citizen
     * @return The resources the are found
     * @throws ServiceException         If there's a pipeline service problem
     * @throws PlatformServiceException If there's a Platform service problem
     */
    @Override
    public List<ClosableResourceDTO> findClosableResources(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // Either close permission is enough to list resources; the per-resource organisation check
        // happens later, inside the subclass lookup, when it calls checkClosableByPermission.
        userAuthorizer.checkAnyPermission(Arrays.asList(new Permission[]{CuraPermissions.CloseCitizenOwnOrganization, CuraPermissions.CloseCitizenAcrossOrganizations}));
        return findSpecificClosableResources(citizenId);
    }

    /**
     * {@inheritDoc}
     *
     * @param resources   The IDs of the resources to be closed
     * @param closeParams Close parameters if applicable
     * @return The number of resources that were closed
     * @throws ServiceException         If there's a pipeline service problem
     * @throws PlatformServiceException If there's a Platform service problem
     */
    @Override
    public int closeResources(List<FHIRId> resources, CloseParam closeParams) throws ServiceException, PlatformServiceException {
        // The returned count is the size of the requested list, not the number actually closed, so
        // duplicate IDs are counted twice.
        userAuthorizer.checkAnyPermission(Arrays.asList(new Permission[]{CuraPermissions.CloseCitizenOwnOrganization, CuraPermissions.CloseCitizenAcrossOrganizations}));
        // Subclasses are expected to call checkPermissionToCloseResources here, because holding
        // only the own-organisation permission passes the check above for any resource.
        closeSpecificResources(resources, closeParams);
        return resources.size();
    }

    /**
     * Checks whether the organisation extracted is in the user login hierarchy and if it is,
     * sets the {@code isClosable} flag on the {@link ClosableResourceDTO} based on this check and other criteria
     *
     * @param resources             The Wrapper FHIR resources we want to map
     * @param organizationExtractor A {@link Func} that extracts the managing organisation from the wrapped resource
     * @param mapper                A {@link ClosableResourceMapper} implementation
     * @param <T>                   The FHIR resource
     * @param <W>                   The wrapped resource that corresponds to the FHIR resource
     * @return A list of {@link ClosableResourceDTO} with the {@code isClosable} flag set accordingly
     * @throws ServiceException If there's a pipeline service problem
     */
    protected <T extends BaseResource, W extends FhirWrapper<T>> List<ClosableResourceDTO> checkClosableByPermission(List<W> resources,
                                                                                                                    Func<W, List<Reference<CuraOrganization>>> organizationExtractor,
                                                                                                                    ClosableResourceMapper<T, W> mapper) throws ServiceException {
        // With the cross-organisation permission, no organisation lookup is done; resources are
        // still not closable when their mapper sets hasUncloseableResources.
        if (userAuthorizer.hasPermission(CuraPermissions.CloseCitizenAcrossOrganizations)) {
            return assignClosable(resources, r -> true, mapper::mapDTO);
        } else {
            // The organisation tree is fetched once per call and reused for every resource, rather
            // than fetched once per resource.
            List<CuraOrganization> loginOrg = getCurrentLoginOrganisationTree();
            Func<W, Boolean> isClosable = computeClosableFunc(loginOrg, organizationExtractor);
            return assignClosable(resources, isClosable, mapper::mapDTO);
        }
    }

    /**
     * Checks if a user has permission to close the list of resources. Will throw if the user adds a resource for which he has no permission to
     *
     * @param resources            The Wrapper FHIR resources we want to check
     * @param organisationExtractor A {@link Func} that extracts the managing organisation from the wrapped resource
     * @param <T>                  The FHIR resource
     * @param <W>                  The wrapped resource that corresponds to the FHIR resource
     * @throws ServiceException If there's a pipeline service problem
     */
    protected <T extends BaseResource, W extends FhirWrapper<T>> void checkPermissionToCloseResources(List<W> resources, Func<W, List<Reference<CuraOrganization>>> organisationExtractor) throws ServiceException {
        // The check is all or nothing: if even one resource lies outside the login tree, the whole
        // request is rejected before anything is closed.
        if (!userAuthorizer.hasPermission(CuraPermissions.CloseCitizenAcrossOrganizations)) {
            List<CuraOrganization> loginOrg = getCurrentLoginOrganisationTree();
            Func<W, Boolean> isClosable = computeClosableFunc(loginOrg, organisationExtractor);
            // Resources that have no managing organisation count as closable, because
            // computeClosableFunc passes true for them.
            long closable = resources.stream().filter(isClosable::apply).count();
            // For example, 3 tasks with 2 inside the tree gives 2 != 3, so the request throws.
            if (closable != resources.size()) {
                throw new UserAuthorizationException("User tried to modify a resource out of his organisation");
            }
        }
    }

    /**
     * Maps a list of {@link ClosableResourceDTO} from the wrapped resource, setting the {@code isClosable} flag
     * on the {@link ClosableResourceDTO} based  on the result of the {@code isClosable} function
     *
     * @param resources    The Wrapper FHIR resources we want to map
     * @param isClosable   The closable function
     * @param mapDTO       A {@link Func} to map the wrapped type into a {@link ClosableResourceDTO}
     * @param <T>          The FHIR resource
     * @param <W>          The wrapped resource that corresponds to the FHIR resource
     * @return A list of {@link ClosableResourceDTO} with the {@code isClosable} flag set accordingly
     */
    protected <T extends BaseResource, W extends FhirWrapper<T>> List<ClosableResourceDTO> assignClosable(List<W> resources, Func<W, Boolean> isClosable, Func<W, ClosableResourceDTO> mapDTO) {
        // The output keeps the input order, one DTO per resource. An empty input gives an empty
        // list.
        List<ClosableResourceDTO> ret = new ArrayList<>(resources.size());
        for (W res : resources) {
            ClosableResourceDTO mapped = mapDTO.apply(res);
            // The mapper's hasUncloseableResources flag wins over the organisation check, and when
            // it is set, isClosable is never evaluated.
            mapped.isClosable = !mapped.hasUncloseableResources && isClosable.apply(res);
            ret.add(mapped);
        }
        return ret;
    }

    /**
     * Retrieves the user's login organisation together with all of its children
     *
     * @return The user's login organisation and all of its children
     * @throws ServiceException If there's a Pipeline service problem
     */
    protected List<CuraOrganization> getCurrentLoginOrganisationTree() throws ServiceException {
        // The list returned by findAllChildrenRecursively is mutated by the add below, so it must
        // be a modifiable list.
        List<CuraOrganization> loginOrg = organizationService.findAllChildrenRecursively(userContext.getLoginOrganization().getId());
        CuraOrganization loginOrgRes = userContext.getLoginOrganization().getResource(CuraOrganization.class);
        // The login organisation is read from the context resource when it is already loaded, to
        // save a service lookup. Otherwise it is fetched by ID.
        loginOrg.add(loginOrgRes != null ? loginOrgRes : organizationService.findOrganizationById(userContext.getLoginOrganization().getId()));
        return loginOrg;
    }

    /**
     * Computes a closable function that will provide a boolean indicating if resource is
     * a member of the user's login organisation
     *
     * @param loginOrg              The organisation group of the user's login
     * @param organisationExtractor A function that extract the managing organisation of the resource of type {@code T}
     * @param <T>                   The type that the {@code closable} function will operate on
     * @return The closable function
     */
    protected <T extends BaseResource, W extends FhirWrapper<T>> Func<W, Boolean> computeClosableFunc(List<CuraOrganization> loginOrg, Func<W, List<Reference<CuraOrganization>>> organisationExtractor) {
        // The extractor is checked up front so that a null extractor fails here, not later, inside
        // the lambda, for each resource.
        if (organisationExtractor == null) {
            throw new IllegalArgumentException("organisationExtractor");
        }
        return computeClosableFunc(loginOrg, organisationExtractor, true);
    }

    /**
     * Verifies if a managing organisation allows for a resource to be closable by a user given their login organisation
     *
     * @param followUpOrganisationOpt The managing organisation of the resource (if there is one)
     * @return Whether or not the resource is closable
     * @throws ServiceException If there's a pipeline service problem
     */
    protected boolean isClosableByPermission(Optional<Reference<CuraOrganization>> followUpOrganisationOpt) throws ServiceException {
        // This mirrors computeClosableFunc for a single optional reference: an absent or empty
        // reference is treated as closable.
        if (userAuthorizer.hasPermission(CuraPermissions.CloseCitizenAcrossOrganizations)) {
            return true;
        }
        Reference<CuraOrganization> followUpOrganisation = followUpOrganisationOpt.orElse(null);
        // Matching is done on the ID part only, so the same organisation still matches even when
        // the two references differ in other parts of the ID.
        if (followUpOrganisation != null && !followUpOrganisation.isEmpty()) {
            List<CuraOrganization> loginOrg = getCurrentLoginOrganisationTree();
            return loginOrg.stream().anyMatch(cura -> cura.getId().getIdPart().equals(followUpOrganisation.getId().getIdPart()));
        }
        return true;
    }

    /**
     * Computes a closable function that will provide a boolean indicating if resource is
     * a member of the login organisation
     *
     * @param loginOrg                      The organisation group of the user's login
     * @param organisationExtractor         A function that extract the managing organisation of the resource of type {@code T}
     * @param noResourceOrganisationAsValid Whether or not a resource that has no associated organisations should be closable
     * @param <T>                           The type that the {@code closable} function will operate on
     * @return The closable function
     */
    private <T extends BaseResource, W extends FhirWrapper<T>> Func<W, Boolean> computeClosableFunc(List<CuraOrganization> loginOrg, Func<W, List<Reference<CuraOrganization>>> organisationExtractor, boolean noResourceOrganisationAsValid) {
        // The returned function is lazy: the extractor and the tree comparison run only when the
        // function is applied to each resource.
        return res -> {
            // Null references and references with empty IDs are dropped, so a resource whose
            // organisations are all blank falls into the no-organisation case.
            List<Reference<CuraOrganization>> followUpOrganisationList = organisationExtractor.apply(res)
                    .stream().filter(o -> o != null && !o.getId().isEmpty()).collect(Collectors.toList());

            // The null test can never be true, because Collectors.toList always returns a list;
            // only the empty case matters.
            if (followUpOrganisationList == null || followUpOrganisationList.size() == 0) {
                return noResourceOrganisationAsValid;
            }
            // One matching organisation is enough; the resource does not need every one of its
            // organisations inside the login tree.
            for (Reference<CuraOrganization> followUpOrganisation : followUpOrganisationList) {
                if (loginOrg.stream().anyMatch(cura -> cura.getId().getIdPart().equals(followUpOrganisation.getId().getIdPart()))) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Close the requested resources in the specific implementation
     *
     * @param resourceIds All the IDs of resources that need to be closed
     * @param closeParams Close parameters if applicable
     * @throws ServiceException         If there's a pipeline service problem
     * @throws PlatformServiceException If there's a Platform service problem
     */
    protected abstract void closeSpecificResources(List<FHIRId> resourceIds, CloseParam closeParams) throws ServiceException, PlatformServiceException;

    /**
     * Returns the requested resources in the specific implementation
     *
     * @param citizenId The ID of the citizen
     * @return The resources the are found
     * @throws ServiceException         If there's a pipeline service problem
     * @throws PlatformServiceException If there's a Platform service problem
     */
    protected abstract List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException, PlatformServiceException;

}
