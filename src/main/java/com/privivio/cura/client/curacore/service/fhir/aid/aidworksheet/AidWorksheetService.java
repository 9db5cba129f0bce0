/*
 * Loads one aid worksheet by id through the shared FhirServiceWrapper and maps the single matching
 * DepotAidWorksheet, with its author included, into an AidWorksheetDTO.
 */
package com.privivio.cura.client.curacore.service.fhir.aid.aidworksheet;

import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.aid.worksheet.AidWorksheetDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.curacore.domain.aid.aidworksheet.AidWorksheetDTOMapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidWorksheet;

import java.util.Collections;

import javax.inject.Inject;

public class AidWorksheetService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public AidWorksheetService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Fetch a worksheet object given the id
     *
     * @param   worksheetId
     *              Id of worksheet object to fetch
     *
     * @return  AidWorksheetDTO object for the given worksheet id
     *
     * @throws  ServiceException
     *              If error while performing search
     */
    public AidWorksheetDTO getById(FHIRId worksheetId) throws ServiceException {
        // The named depot query plus an exact _id match should select at most one worksheet, and
        // getOnlyElement takes that one result. Unlike the inspection report lookups, no
        // CountCriterion limits the search and no empty-list check runs first. A nonexistent id
        // therefore reaches getOnlyElement with an empty list, so whatever that helper does on
        // empty input decides the outcome, not a null return here.
        return AidWorksheetDTOMapper.map(
            Iterables.getOnlyElement(
                fhirServiceWrapper.searchForType(
                    DepotAidWorksheet.class,
                    Collections.singletonList(
                        DepotAidWorksheet.INCLUDE_AUTHOR
                    ),
                    TaldaVanConstants.QUERY_PARAM.matches()
                        .value("searchAidWorksheetFromDepot"),
                    new StringClientParam("_id").matchesExactly().value(worksheetId.getIdPart())
                )
            )
        );
    }

}
