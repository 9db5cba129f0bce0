/*
 * Looks up and formats external organizations held as FHIR resources. Reads by reference or id go
 * through the general wrapper, searches through the online wrapper
 * ("searchActiveExternalOrganization") or the offline wrapper, and general-practitioner lookup
 * hands the wrappers and this service to a filter. Static helpers build the multi-line display
 * text for an organization and its EAN/SOR suffix, and decide whether an organization counts as
 * active from its flag and period. The instance holds no state beyond the three wrappers passed to
 * the constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;
import com.privivio.cura.services.shared.generalpractitioner.GeneralPractitionerFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ExternalOrganizationService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

    @Inject
    public ExternalOrganizationService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
    }

    /**
     * Resolves the organization id carried inside the reference and reads it through
     * readWithIdFail rather than readWithId.
     */
    public CuraExternalOrganization findOrganizationByReferenceFail(Reference<CuraExternalOrganization> organizationRef) throws ServiceException {
        return fhirServiceWrapper.readWithIdFail(CuraExternalOrganization.class, organizationRef.getBaseDt().getReference());
    }

    public CuraExternalOrganization findOrganizationByReference(Reference<CuraExternalOrganization> organizationRef) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraExternalOrganization.class, organizationRef.getBaseDt().getReference());
    }

    /**
     * References whose id is null are skipped, so the list passed on can be shorter than the
     * input. An empty input yields an empty id list for readWithIds.
     */
    public List<CuraExternalOrganization> findOrganizationsByReferences(List<Reference<CuraExternalOrganization>> organizationRefs) throws ServiceException {
        List<IdDt> ids = new ArrayList<>();
        for (Reference<CuraExternalOrganization> ref : organizationRefs) {
            IdDt id = ref.getBaseDt().getReference();
            if (id != null) {
                ids.add(id);
            }
        }
        return fhirServiceWrapper.readWithIds(CuraExternalOrganization.class, ids);
    }

    /**
     * The free-text criteria are split by CriterionUtil.getTokens, and each token is sent as a
     * "contains" value of the criteria parameter to the named online search.
     */
    public List<CuraExternalOrganization> findActiveExternalOrganizationOnline(String criteria) throws ServiceException {
        return fhirServiceOnlineWrapper.taldaVan(CuraExternalOrganization.class, "searchActiveExternalOrganization",
                Collections.emptyList(),
                new StringClientParam("criteria").contains().values(CriterionUtil.getTokens(criteria)));
    }

    /**
     * Same search as the one-argument overload, plus an exact match on organizationType, which
     * narrows the hits to that type.
     */
    public List<CuraExternalOrganization> findActiveExternalOrganizationOnline(String criteria, String organizationType) throws ServiceException {
        return fhirServiceOnlineWrapper.taldaVan(CuraExternalOrganization.class, "searchActiveExternalOrganization",
                Collections.emptyList(),
                new StringClientParam("criteria").contains().values(CriterionUtil.getTokens(criteria)),
                new StringClientParam("organizationType").matchesExactly().value(organizationType));
    }

    public CuraExternalOrganization findOrganizationById(IdDt organizationId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraExternalOrganization.class, organizationId);
    }

    /**
     * A new searcher and filter are built on each call, and the searcher is given this service so
     * it can resolve organizations itself. Any exception from the filter, checked or not, is
     * rewrapped as a ServiceException with the same message.
     */
    public CuraExternalOrganization findGeneralPractitioner(Identifier generalPractitionerIdentifier) throws ServiceException {
        GeneralPractitionerSearcherImpl searcherImpl = new GeneralPractitionerSearcherImpl(fhirServiceWrapper, fhirServiceOfflineWrapper, this);
        GeneralPractitionerFilter filter = new GeneralPractitionerFilter();
        try {
            return filter.findGeneralPractitioner(generalPractitionerIdentifier, searcherImpl);
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }

    }

    /**
     * @deprecated since 25.0
     */
    @Deprecated(since = "25.0")
    public CuraExternalOrganization getOrganizationByReference(Reference<CuraExternalOrganization> organizationRef) {
        // Turns the checked ServiceException into an unchecked IllegalArgumentException, so
        // callers don't need a throws clause.
        try {
            return findOrganizationByReference(organizationRef);
        } catch (ServiceException e) {
            throw new IllegalArgumentException("Could not find an organization by reference: " + e.getMessage(), e);
        }
    }

    public List<Reference<CuraExternalOrganization>> searchOrganizationsOffline(String searchCriteria,
                                                                                Collection<SORIdentifierTypeEnum> sorIdentifiers,
                                                                                Collection<CuraExternalOrganizationTypeValueSet> organizationTypes,
                                                                                int limit,
                                                                                boolean expectElectronicCommunication) {
        // Returns references, not loaded organizations; callers must read each one to get the full
        // resource.
        return fhirServiceOfflineWrapper.searchOrganizations(searchCriteria, sorIdentifiers, organizationTypes, limit, expectElectronicCommunication);
    }

    /**
     * Returns the text before the first newline, which for display text built below is the name
     * plus its EAN/SOR suffix. For example, "Clinic (SOR: 42)\n5555" gives "Clinic (SOR: 42)", and
     * text with no newline comes back whole.
     */
    public static String extractOrganizationName(String refOrgName) {
        int index = refOrgName.indexOf('\n');
        if (index >= 0) {
            return refOrgName.substring(0, index);
        } else {
            return refOrgName;
        }
    }

    public static String getDisplayTextFromOrganization(ExternalOrganizationService externalOrganizationService,
                                                        Reference<CuraExternalOrganization> externalOrganizationReference) {
        // Any lookup failure becomes an unchecked IllegalStateException, so this helper can be
        // called where checked exceptions are not allowed.
        try {
            return getDisplayTextFromOrganization(externalOrganizationService.findOrganizationByReferenceFail(externalOrganizationReference));
        } catch (ServiceException serviceException) {
            throw new IllegalStateException("Unable to find organization", serviceException);
        }
    }

    /**
     * Line one is the name plus the EAN/SOR suffix. Line two holds the telecom values joined by ",
     * ", and is empty when there are none. When an address exists, one line holds the address line
     * and the next holds postal code and city.
     */
    public static String getDisplayTextFromOrganization(CuraExternalOrganization organization) {
        final StringBuilder displayText = new StringBuilder();
        displayText.append(organization.getName());
        // The SOR part is the id part with every "ext_" removed; an id part of "ext_42" gives SOR
        // "42".
        displayText.append(getEanAndSorString(organization.getElectronicCommunication().getCode(), organization.getId().getIdPart().replace("ext_", "")));
        displayText.append("\n");
        final List<String> telecomDesc = new ArrayList<>();
        for (final CuraContactPoint contact : organization.getTelecoms()) {
            telecomDesc.add(contact.getValue());
        }
        displayText.append(StringUtils.join(telecomDesc, ", "));
        if (organization.getAddress() != null) {
            displayText.append("\n");
            displayText.append(organization.getAddress().getLine()).append("\n").append(organization.getAddress().getPostalCode()).append(" ")
                    .append(organization.getAddress().getCity());
        }
        return displayText.toString();
    }

    /**
     * Picks one of four suffixes. A non-null EAN and a non-blank SOR give both. ean "123" with sor
     * "" gives " (EAN: 123)". A null EAN with a blank SOR gives an empty string.
     */
    public static String getEanAndSorString(String ean, String sor) {
        final boolean hasEan = ean != null;
        final boolean sorBlank = sor.isBlank();
        if (hasEan && !sorBlank) {
            return " (EAN: " + ean + ", SOR: " + sor + ")";
        } else if (hasEan) {
            return " (EAN: " + ean + ")";
        } else if (!sorBlank) {
            return " (SOR: " + sor + ")";
        } else {
            return "";
        }
    }

    public static boolean isExternalOrganizationActive(CuraExternalOrganization organization) {
        // Null organizations count as inactive; the active flag and the period must both pass. A
        // search hit (built from the search index, without the flag) counts as inactive until the
        // stored organization is read.
        return organization != null && Boolean.TRUE.equals(organization.getActive()) && isPeriodActive(organization.getPeriod());
    }

    private static boolean isPeriodActive(Period period) {
        //if empty or start date is null it is not active
        if (period == null || period.isEmpty() || period.getStart() == null) {
            return false;
        }
        // Both comparisons are strict: at the exact start instant the period is not yet active,
        // and at the exact end instant it is no longer active.
        final Date now = new Date();
        //then when date is before start, it has not been active.
        if (now.after(period.getStart())) {
            //then if no end, or if before end it is active
            return period.getEnd() == null || now.before(period.getEnd());
        } else {
            //not yet active
            return false;
        }
    }
}
