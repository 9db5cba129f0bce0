/*
 * Serves organization data and relation changes for FMK medication handling.
 * getAffiliatedOrganizations follows a citizen's care providers to their organizations, including
 * parents, and keeps only those with a non-blank SOR identifier. getOtherRelations reads managing
 * organizations straight from a medication card without any lookup. registerOrganization and
 * removeExternal take the identifier of the citizen currently held in CitizenContext and delegate
 * to FMKMedicationOrderService, so both need a current citizen to be set.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCard;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class FMKManagingOrganizationService {

    private final OrganizationService organizationService;

    private final CitizenCareProviderService citizenCareProviderService;

    private final CitizenContext citizenContext;

    private final FMKMedicationOrderService fmkMedicationOrderService;

    @Inject
    public FMKManagingOrganizationService(OrganizationService organizationService,
                                          CitizenCareProviderService citizenCareProviderService,
                                          CitizenContext citizenContext,
                                          FMKMedicationOrderService fmkMedicationOrderService) {
        this.organizationService = organizationService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.citizenContext = citizenContext;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
    }

    /**
     * Maps care providers to organization references, then to ids, and looks them up with
     * findOrganizationsByIdsIncludeParent. The SOR filter runs after that lookup, so it also
     * applies to parent organizations added by it.
     */
    public Collection<CuraOrganization> getAffiliatedOrganizations(Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<CitizenCareProvider> careProviders = citizenCareProviderService.getCareProviders(citizenReference.getId());
        List<Reference<CuraOrganization>> organizationReferences = careProviders.stream()
                .map(CitizenCareProvider::getOrganization)
                .collect(Collectors.toList());
        List<IdDt> organizationIds = organizationReferences.stream()
                .map(Reference<CuraOrganization>::getId)
                .collect(Collectors.toList());
        Collection<CuraOrganization> organizations = organizationService.findOrganizationsByIdsIncludeParent(organizationIds);
        // Keep only organizations that carry a non-blank SOR identifier
        return organizations.stream().filter(org -> {
            // An organization is dropped when it has no identifier in the SOR system, or when that
            // identifier's value is null, empty or whitespace only.
            Identifier identifier = FHIRResourceHelper.getIdentifierWithSystem(org.getIdentifiers(),
                    SORIdentifierTypeEnum.SOR.value());
            return identifier != null && StringUtils.isNotBlank(identifier.getValue());
        }).collect(Collectors.toList());
    }

    public Collection<CuraFmkOrganization> getOtherRelations(FMKMedicationCard medicationCard) {
        return medicationCard.getCuraIntMedicationBundle().getManagingOrganizations();
    }

    /**
     * The null check runs before the citizen context is read, so a null id fails without touching
     * the context. The boolean returned is the order service's own result, passed back unchanged.
     */
    public boolean registerOrganization(String organizationId, boolean registered) throws ServiceException {
        if (organizationId == null) {
            throw new IllegalArgumentException("Organization id cannot be null");
        }
        // The current citizen's CuraCitizen identifier is passed on as the CPR number.
        Identifier cprNumber = citizenContext.getCurrentCitizenReference().getResource(CuraCitizen.class).getIdentifier();
        return fmkMedicationOrderService.registerOrganization(cprNumber, registered, organizationId);
    }

    public void removeExternal(String organizationId, String relationIdentifier) throws ServiceException {
        Identifier cprNumber = citizenContext.getCurrentCitizenReference().getResource(CuraCitizen.class).getIdentifier();
        // The organization id and relation identifier are forwarded as given, without any checks
        // here.
        fmkMedicationOrderService.removeExternalMapping(cprNumber, organizationId, relationIdentifier);
    }
}
