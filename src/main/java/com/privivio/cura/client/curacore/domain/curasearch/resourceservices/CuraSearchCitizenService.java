/*
 * Searches the citizens most recently held in context for those whose identification, citizen id
 * or full name fully matches a pattern, and turns each hit into a citizen navigation item. The
 * citizen list is fetched from the injected LastCitizensInContextService on every call, and
 * nothing is kept between searches.
 */
package com.privivio.cura.client.curacore.domain.curasearch.resourceservices;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchActionEnum;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemDTO;
import com.privivio.cura.services.api.configuration.user.LastCitizenInContextDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CuraSearchCitizenService {
    private static final Logger LOGGER = LoggerFactory.getLogger(CuraSearchCitizenService.class);
    private final LastCitizensInContextService lastCitizenInContextService;

    @Inject
    public CuraSearchCitizenService(LastCitizensInContextService lastCitizenInContextService) {
        this.lastCitizenInContextService = lastCitizenInContextService;
    }

    /**
     * There are three outcomes: null when there is no pattern, null when the lookup throws a
     * ServiceException, and otherwise a category that may hold an empty item list.
     */
    public CuraSearchResultCategoryDTO searchCitizens(Pattern matcher) {
        if (matcher == null) {
            return null;
        }

        try {
            List<CuraSearchResultItemDTO> citizenItems = new ArrayList<>();
            List<LastCitizenInContextDTO> citizenList = lastCitizenInContextService.getLastCitizensInContext().getCitizens();
            for (LastCitizenInContextDTO citizen : citizenList) {
                // matches() needs the whole string to match, so a pattern compiled from "Jens"
                // misses "Jens Hansen". The name is tested as the given name, one space and the
                // family name, in the same form used in the label.
                if (matcher.matcher(citizen.identification).matches() || matcher.matcher(citizen.citizenId).matches() ||  matcher.matcher(citizen.givenName + " " + citizen.familyName).matches()) {
                    CuraSearchResultItemDTO curaSearchResultItemDTO = new CuraSearchResultItemDTO(
                            citizen.givenName + " " + citizen.familyName + " (" + citizen.identification + ")",
                            CuraSearchActionEnum.NAVIGATE_TO_CITIZEN, null);
                    // The label carries only the name and identification, so the citizen id is
                    // attached separately as the item's FHIRId.
                    curaSearchResultItemDTO.fhirId = new FHIRId(citizen.citizenId);
                    citizenItems.add(curaSearchResultItemDTO);
                }
            }

            return new CuraSearchResultCategoryDTO(CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.CITIZEN, citizenItems);
        } catch (ServiceException e) {
            // The failure is logged only at debug level, and the search simply produces no citizen
            // category.
            LOGGER.debug("Couldn't find match for last citizens in context for CuraSearch", e);
            return null;
        }
    }
}
