/*
 * Searches for organizations whose name matches a given text, using the
 * offerPortalOrganizationProvider named query. The search goes through FhirServiceOnlineWrapper
 * rather than FhirServiceWrapper. Each hit is mapped to an EditOrganizationDTO.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.organization.EditOrganizationDTO;
import com.privivio.cura.client.core.domain.organization.EditOrganizationDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class OfferPortalService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public OfferPortalService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Blank input, including null, returns an immutable empty list without contacting the server,
     * so callers must not add to the result. Otherwise the results keep the search order and are
     * fetched without includes.
     */
    public List<EditOrganizationDTO> search(String search) throws ServiceException {
        if (StringUtils.isBlank(search)) {
            return Collections.emptyList();
        }

        List<ICriterion<? extends IParam>> searchParams = new ArrayList<>();
        searchParams.add(FhirServiceWrapper.QUERY_PARAM.matches().value("offerPortalOrganizationProvider"));
        searchParams.add(new StringClientParam("name").matches().value(search));

        List<CuraOrganization> organizations = fhirServiceOnlineWrapper
                .searchForType(CuraOrganization.class, Collections.emptyList(), searchParams);
        List<EditOrganizationDTO> mappedOrganizations = new ArrayList<>();
        for(CuraOrganization organization: organizations) {
            mappedOrganizations.add(EditOrganizationDTOMapper.mapDtoFromOfferPortal(organization));
        }
        return mappedOrganizations;
    }
}
