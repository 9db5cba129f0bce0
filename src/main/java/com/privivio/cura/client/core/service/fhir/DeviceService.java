/*
 * Reads, searches and saves CuraDevice resources through the FHIR service wrapper. Searches narrow
 * devices by name, owning organisation and available status, or by the child organisations that
 * LoginHierarchyService reports for a given organisation.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.DeviceStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDevice;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DeviceService {
    private FhirServiceWrapper fhirServiceWrapper;
    private LoginHierarchyService loginHierarchyService;

    @Inject
    public DeviceService(FhirServiceWrapper fhirServiceWrapper,
                         LoginHierarchyService loginHierarchyService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.loginHierarchyService = loginHierarchyService;
    }

    public CuraDevice getDevice(IdDt id) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraDevice.class, id);
    }

    public List<CuraDevice> getDeviceByIds(List<IdDt> ids) throws ServiceException {
        return fhirServiceWrapper.readWithIds(CuraDevice.class, ids);
    }

    /**
     * Matches device names by a contains search, can restrict results to one owner, and includes
     * each result's owner and location resources.
     */
    public List<CuraDevice> getDevices(String deviceName, String organisationId) throws ServiceException {
        // Kept as a raw List so the owner, status and count criteria appended below can join the
        // name criteria in the single list passed to the search.
        List criteria = CriterionUtil.getContainsCriteria(CuraDevice.NAME, deviceName);
        // A null, empty or whitespace-only organisationId skips the owner filter, so devices of
        // every owner can match.
        if (StringUtils.isNotBlank(organisationId)) {
            criteria.add(CuraDevice.OWNER.hasId(organisationId));
        }
        // Devices in any status other than available are left out.
        criteria.add(CuraDevice.STATUS.matches().values(DeviceStatusEnum.AVAILABLE.getCode()));
        criteria.add(new CountCriterion(51));

        // Server response errors from this search are translated into ServiceException; the other
        // methods here have no such catch.
        try {
            return fhirServiceWrapper.searchForType(CuraDevice.class,
                    Arrays.asList(new Include[]{CuraDevice.INCLUDE_OWNER, CuraDevice.INCLUDE_LOCATION}), criteria);
        } catch (BaseServerResponseException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Finds devices whose owner is one of the given organisation's children; the organisation's
     * own devices match only if the hierarchy lookup lists it among those children.
     */
    public List<CuraDevice> getDevicesOwnedByOrganization(IdDt organizationId) throws ServiceException {
        List<String> childIds = new ArrayList<>();
        for (CuraOrganization organization : loginHierarchyService.getChildOrganizationFor(new Reference<>(organizationId))) {
            // Only the bare id part of each child organisation's id is collected as a match value
            // for the owner parameter.
            childIds.add(organization.getId().getIdPart());
        }

        return fhirServiceWrapper.searchForType(CuraDevice.class,
            Arrays.asList(new Include[]{CuraDevice.INCLUDE_OWNER, CuraDevice.INCLUDE_LOCATION}),
            new StringClientParam(CuraDevice.OWNER.getParamName()).matches()
            .values(childIds));
    }

    public void save(CuraDevice device) throws ServiceException {
        fhirServiceWrapper.saveResource(device);
    }
}
