/*
 * Lists and removes the duty practitioners attached to a citizen record for cleanup. The find path
 * reads the citizen with its duty practitioners included and sorts them by display name. It then
 * filters them through the base class permission check using each practitioner's administrative
 * organizations. The close path deletes no practitioner. It checks close permission on the chosen
 * ones, rewrites the citizen's duty-practitioner list without them, and saves the citizen.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.Include;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.name.NameHelper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Cleans up duty practitioners of a citizen
 */
public class DutyPractitionerCleanupService extends SecuredClosableResourceCleanupService {

    private final ClosableResourceMapper<CuraPractitionerFHIR, CuraPractitioner> resourceMapper = new DutyPractitionerClosableResourceMapper();
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Needed so getResource on each duty-practitioner reference returns a loaded practitioner,
     * both for sorting by name and for reading its organizations.
     */
    private static final List<Include> INCLUDES = List.of(CuraCitizen.INCLUDE_DUTYPRACTITIONERS);


    @Inject

    public DutyPractitionerCleanupService(FhirServiceWrapper fhirServiceWrapper, UserAuthorizer userAuthorizer, UserContext userContext,
            OrganizationService organizationService) {
        super(userContext, organizationService, userAuthorizer);
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.DUTY_PRACTITIONER;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt(), INCLUDES);
        // Names compare in natural String order, which is case-sensitive. Example: "alm" sorts
        // after "Berg" because uppercase letters come first.
        return checkClosableByPermission(
            citizen.getDutyPractitionerses().stream().map(it -> it.getResource(CuraPractitioner.class)).sorted(Comparator.comparing(o -> NameHelper.getName(o.getName())))
                .collect(Collectors.toList()), this::extractOwningOrganization, resourceMapper);
    }

    @Override
    public void closeSpecificResources(List<FHIRId> resourceIds, CloseParam closeParam) throws ServiceException {
        // The HashSet collapses duplicate ids. Its contains checks rely on FHIRId's equals and
        // hashCode.
        Set<FHIRId> resourceIdsToSet = new HashSet<>(resourceIds);

        // The citizen comes from closeParam, not from resourceIds, so the caller must supply
        // closeParam.citizenId.
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, closeParam.citizenId.getIdDt(), INCLUDES);
        List<CuraPractitioner> practitioners = citizen.getDutyPractitionerses().stream().map(p -> p.getResource(CuraPractitioner.class)).collect(Collectors.toList());
        // An id that is not among this citizen's duty practitioners matches nothing, so it is
        // neither checked nor removed.
        List<CuraPractitioner> practitionersToDelete = practitioners.stream().filter(it -> resourceIdsToSet.contains(new FHIRId(it.getId()))).collect(Collectors.toList());

        // Only the practitioners being removed are checked. The ones kept need no close
        // permission.
        this.checkPermissionToCloseResources(practitionersToDelete, this::extractOwningOrganization);
        // Rebuilds the list from the remaining practitioners' references, keeping their original
        // order. Example: current P1, P2, P3 with ids {P2} leaves P1, P3.
        List<Reference<CuraPractitioner>> practitionersToKeep = practitioners.stream().filter(it -> !resourceIdsToSet.contains(new FHIRId(it.getId()))).map(CuraPractitioner::getReference)
            .collect(Collectors.toList());
        citizen.setDutyPractitionerses(practitionersToKeep);

        // Saving the whole citizen resource is what removes the links. The practitioner resources
        // themselves are left untouched.
        fhirServiceWrapper.saveResource(citizen);
    }

    /**
     * A practitioner may have several administrative organizations, and all of them are handed to
     * the permission checks.
     */
    private List<Reference<CuraOrganization>> extractOwningOrganization(CuraPractitioner practitioner) {
        return practitioner.getAdministrativeOrganizations();
    }
}
