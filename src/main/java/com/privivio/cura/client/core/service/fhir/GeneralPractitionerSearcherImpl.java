/*
 * Finds general practitioner organizations that match an identifier, with or without requiring a
 * location code. Both public methods funnel into one private search, which picks its source from
 * fhirServiceWrapper.isCalledFromTablet(). On a tablet it gets references from the offline
 * wrapper, loads them through the external organization service and narrows them in memory.
 * Otherwise it runs two FHIR searches built by GeneralPractitionerFilter and joins their results.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.generalpractitioner.GeneralPractitionerFilter;
import com.privivio.cura.services.shared.generalpractitioner.GeneralPractitionerSearcher;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GeneralPractitionerSearcherImpl implements GeneralPractitionerSearcher {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final ExternalOrganizationService externalOrganizationService;

    public GeneralPractitionerSearcherImpl(FhirServiceWrapper fhirServiceWrapper,
                                           FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                           ExternalOrganizationService externalOrganizationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.externalOrganizationService = externalOrganizationService;
    }

    @Override
    public List<CuraExternalOrganization> searchForGeneralPractitionerWithLocationCode(Identifier generalPractitionerIdentifier) throws ServiceException {
        return searchForGeneralPractitioner(generalPractitionerIdentifier,true);
    }

    @Override
    public List<CuraExternalOrganization> searchForGeneralPractitionerWithoutLocationCode(Identifier generalPractitionerIdentifier) throws ServiceException {
        return searchForGeneralPractitioner(generalPractitionerIdentifier,false);
    }

    /**
     * mustHaveLocationCode is passed unchanged into the offline search or into both filter
     * builders; it is not rechecked here.
     */
    private List<CuraExternalOrganization> searchForGeneralPractitioner(Identifier generalPractitionerIdentifier, boolean mustHaveLocationCode) throws ServiceException {
        if (fhirServiceWrapper.isCalledFromTablet()) {
            List<Reference<CuraExternalOrganization>> curaExternalOrganizationReferences = fhirServiceOfflineWrapper.searchForGeneralPractitioners(generalPractitionerIdentifier,mustHaveLocationCode);

            List<CuraExternalOrganization> externalOrganizations = externalOrganizationService.findOrganizationsByReferences(curaExternalOrganizationReferences);

            // CollectionUtils.filter removes non-matching elements from externalOrganizations in
            // place, so the list returned below is the service's own list, narrowed.
            CollectionUtils.filter(externalOrganizations, organization -> {
                for (Identifier identifier : organization.getIdentifiers()) {
                    // Both tests must hold on the same identifier. For example, one identifier
                    // with the PROVIDER system but another value, plus a second identifier with
                    // the right value but another system, does not qualify.
                    boolean organizationsHasProvider = SORIdentifierTypeEnum.PROVIDER.value().equals(identifier.getSystem());
                    // getValue() of the searched identifier is called for every identifier
                    // checked, so that value must be non-null.
                    boolean organizationsProviderHasTheIdentifierToFind = generalPractitionerIdentifier.getValue().equals(identifier.getValue());

                    if (organizationsHasProvider && organizationsProviderHasTheIdentifierToFind) {
                        return true;
                    }
                }
                // Organizations with no identifiers skip the loop and are dropped.
                return false;
            });

            return externalOrganizations;
        } else {
            // The online path makes two searches with the same identifier and location-code flag:
            // one from generateGeneralPractitionerCriterions and one from its MissingEndDate
            // variant.
            List<CuraExternalOrganization> generalPractitionerWithoutEndDate = fhirServiceWrapper.searchForType(CuraExternalOrganization.class, GeneralPractitionerFilter.generateGeneralPractitionerCriterions(generalPractitionerIdentifier,mustHaveLocationCode));
            List<CuraExternalOrganization> generalPractitionerMissingEndDate = fhirServiceWrapper.searchForType(CuraExternalOrganization.class, GeneralPractitionerFilter.generateGeneralPractitionerCriterionsMissingEndDate(generalPractitionerIdentifier,mustHaveLocationCode));

            // Results are concatenated without removing duplicates, so an organization found by
            // both searches appears twice. The first search's matches come first.
            List<CuraExternalOrganization> generalPractitioners = new ArrayList<>();
            generalPractitioners.addAll(generalPractitionerWithoutEndDate);
            generalPractitioners.addAll(generalPractitionerMissingEndDate);
            return generalPractitioners;
        }
    }
}
