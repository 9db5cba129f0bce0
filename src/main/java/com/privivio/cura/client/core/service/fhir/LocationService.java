/*
 * Provides location lookups and saves through a FHIR access wrapper, with online variants that
 * send the same request through a second wrapper. The name search builds its criteria in one
 * private helper shared by both wrappers. That helper adds an active-status filter, a result cap
 * and an include of the managing organization. The organization-scoped search first asks the login
 * hierarchy service for child organizations. It then searches for locations whose managing
 * organization matches any of their ids.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class LocationService {

    /**
     * Every method without an Online suffix goes through this wrapper, including save.
     */
    private FhirServiceWrapper fhirServiceWrapper;

    /**
     * Only getLocationsOwnedByOrganization uses this, to expand an organization into its child
     * organizations.
     */
    private LoginHierarchyService loginHierarchyService;

    /**
     * Serves getLocationsByIdsOnline and getLocationsOnline; both wrappers must be usable as
     * FhirSearchService because getCuraLocations receives either one.
     */
    private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public LocationService(FhirServiceWrapper fhirServiceWrapper,
                           LoginHierarchyService loginHierarchyService,
                           FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.loginHierarchyService = loginHierarchyService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    public CuraLocation getLocation(IdDt id) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraLocation.class, id);
    }

    /**
     * Looks up the locations with the passed ids.
     *
     * @param ids Ids of the locations.
     * @return List of the locations that could be found. An empty list is returned if no ids are passed.
     * @throws ServiceException if an error occurs when doing the search.
     */
    public List<CuraLocation> getLocations(List<String> ids) throws ServiceException {
        // A null list throws NullPointerException here. The empty result is a fresh mutable
        // ArrayList, unlike the immutable list that getLocationsByIds returns for the same case.
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        return fhirServiceWrapper.searchForType(CuraLocation.class, CuraLocation.RES_ID.matches().values(ids));
    }

    public List<CuraLocation> getLocationsByIds(List<IdDt> ids) throws ServiceException {
        if (ids.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<String> idString = new ArrayList<>();
            for (IdDt id : ids) {
                // Only the id part of each IdDt is kept, so Location/7/_history/3 becomes 7,
                // dropping the resource type and version before the search.
                idString.add(id.getIdPart());
            }
            return fhirServiceWrapper.searchForType(CuraLocation.class, CuraLocation.RES_ID.matches().values(idString));
        }
    }

    public List<CuraLocation> getLocationsByIdsOnline(List<IdDt> ids) throws ServiceException {
        // Reads by full IdDt values and, unlike the other id lookups, has no empty-list shortcut
        // of its own.
        return fhirServiceOnlineWrapper.readWithIds(CuraLocation.class, ids);
    }

    public List<CuraLocation> getLocations(String searchString, String managingOrganizationId) throws ServiceException {
        return getCuraLocations(searchString, managingOrganizationId, fhirServiceWrapper);
    }

    public List<CuraLocation> getLocationsOnline(String searchString, String managingOrganizationId) throws ServiceException {
        return getCuraLocations(searchString, managingOrganizationId, fhirServiceOnlineWrapper);
    }

    private List<CuraLocation> getCuraLocations(String searchString, String managingOrganizationId, FhirSearchService fhirSearchService)
            throws ServiceException {
        // The name criteria are copied into a new ArrayList because the list is extended below.
        // They come first, followed by the optional organization filter, the active-status filter
        // and the count.
        List<ICriterion> criteria = new ArrayList<>(CriterionUtil.getContainsCriteria(CuraLocation.NAME, searchString));
        // A null, empty or whitespace-only organization id skips this filter, so locations of
        // every managing organization can match.
        if (StringUtils.isNotBlank(managingOrganizationId)) {
            criteria.add(CuraLocation.MANAGINGORGANIZATION.hasId(managingOrganizationId));
        }
        // Only locations whose status code equals the active code are returned.
        criteria.add(CuraLocation.STATUS.matches().values(LocationStatusEnum.ACTIVE.getCode()));
        // caps the number of returned locations
        criteria.add(new CountCriterion(51));
        // The include asks the server to send each location's managing organization in the same
        // response. Server response errors from this search alone are passed through the
        // translater and rethrown.
        try {
            return fhirSearchService.searchForType(
                    CuraLocation.class,
                    Collections.singletonList(CuraLocation.INCLUDE_MANAGINGORGANIZATION),
                    criteria.toArray(new ICriterion[criteria.size()]));
        } catch (BaseServerResponseException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    public List<CuraLocation> getLocationsOwnedByOrganization(IdDt orgId) throws ServiceException {
        Reference<CuraOrganization> loggedOrganizationReference = new Reference<>(orgId);
        // Which organizations come back, including whether the given one is among them, is decided
        // by the hierarchy service.
        List<CuraOrganization> organizations = loginHierarchyService.getChildOrganizationFor(loggedOrganizationReference);
        List<String> organizationIds = new ArrayList<>();
        for (CuraOrganization organization : organizations) {
            organizationIds.add(organization.getId().getIdPart());
        }
        // A string parameter on the managing organization name lets several plain ids be listed.
        // FHIR treats the listed values as alternatives, so a location matches if its managing
        // organization is any of them.
        StringClientParam param = new StringClientParam(CuraLocation.MANAGINGORGANIZATION.getParamName());
        return fhirServiceWrapper.searchForType(CuraLocation.class,
                Collections.singletonList(CuraLocation.INCLUDE_MANAGINGORGANIZATION),
                param.matches().values(organizationIds));
    }

    public void save(CuraLocation location) throws ServiceException {
        fhirServiceWrapper.saveResource(location);
    }

}
