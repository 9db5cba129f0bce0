package com.privivio.cura.client.curacore.service.fhir.aid.aidserviceinspectionreport;

import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.aid.serviceinspection.SharedServiceReportResultDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.curacore.domain.aid.aidserviceinspectionreport.ServiceReportResultDTOMapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionReport;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AidServiceInspectionReportService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public AidServiceInspectionReportService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Performs a search for ServiceReport object with the given serviceReport id.
     *
     * @param   serviceReportId Id of serviceReport object to search.
     *
     * @return  ServiceReport object for the given serviceReport id, or null if none is found.
     *
     * @throws  ServiceException
     *              If error while performing search.
     */
    public SharedServiceReportResultDTO getServiceReportById(FHIRId serviceReportId) throws ServiceException {
        // The count of 1 caps the page at one match, so getOnlyElement below sees at most one
        // element; without it a duplicate id could make that call fail.
        List<DepotAidServiceInspectionReport> data = fhirServiceWrapper
            .searchForType(
                DepotAidServiceInspectionReport.class,
                Arrays.asList(
                    DepotAidServiceInspectionReport.INCLUDE_PERFORMER
                ),
                TaldaVanConstants.QUERY_PARAM.matches()
                    .value("searchAidServiceInspectionReportFromDepot"),
                new StringClientParam("_id").matchesExactly().value(serviceReportId.getIdPart()),
                new CountCriterion(1)
            );

        // An empty result is reported as null rather than an exception, so callers must check for
        // null.
        if (!data.isEmpty()) {
            return ServiceReportResultDTOMapper.map(Iterables.getOnlyElement(data));
        }

        return null;
    }

    /**
     * Performs a search for ServiceReport object with the given aid entity id.
     *
     * @param   aidEntityId Id of aid entity to search for.
     *
     * @return  ServiceReport object for the given aid entity id, or null if none is found.
     *
     * @throws  ServiceException
     *              If error while performing search.
     */
    public SharedServiceReportResultDTO getLatestServiceReport(FHIRId aidEntityId) throws ServiceException {

        // Only the first report the named search returns for the device is used; which one counts
        // as latest depends on the ordering of that server-side search.
        List<DepotAidServiceInspectionReport> data = fhirServiceWrapper
            .searchForType(
                DepotAidServiceInspectionReport.class,
                Arrays.asList(
                    DepotAidServiceInspectionReport.INCLUDE_DEVICE,
                    DepotAidServiceInspectionReport.INCLUDE_PERFORMER,
                    DepotAidServiceInspectionReport.INCLUDE_SERVICEINSPECTIONTASK
                ),
                TaldaVanConstants.QUERY_PARAM.matches()
                    .value("searchAidServiceInspectionReportFromDepot"),
                new ReferenceClientParam("device").hasId(aidEntityId.getIdPart()),
                new CountCriterion(1)
            );

        if (!data.isEmpty()) {
            return ServiceReportResultDTOMapper.map(Iterables.getOnlyElement(data));
        }

        return null;
    }

}
