/*
 * Builds the categorised results for a search box. It lowercases the input and strips out a period
 * phrase and a created-by phrase. It compiles what is left into a literal, case-insensitive
 * contains pattern and asks the injected services for matching categories. Which services are
 * consulted depends on whether the citizen id has an id part, and citizen search runs either way.
 * Categories that come back null or without items are dropped before returning.
 */
package com.privivio.cura.client.curacore.domain.curasearch;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.curasearch.CuraSearchAuthorExtractor;
import com.privivio.cura.client.core.domain.curasearch.CuraSearchPeriodExtractor;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.resourceservices.CuraSearchCitizenService;
import com.privivio.cura.client.curacore.domain.curasearch.resourceservices.CuraSearchConfigurableItemsService;
import com.privivio.cura.client.curacore.domain.curasearch.resourceservices.CuraSearchObservationsService;
import com.privivio.cura.client.curacore.domain.curasearch.staticcategories.CuraSearchStaticMenusService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CuraSearchService {

    /**
     * Both extractors are created here rather than injected, so they cannot be swapped through the
     * constructor.
     */
    private final CuraSearchPeriodExtractor curaSearchPeriodExtractor = new CuraSearchPeriodExtractor();
    private final CuraSearchAuthorExtractor curaSearchAuthorExtractor = new CuraSearchAuthorExtractor();
    private final CuraSearchCitizenService citizenService;
    private final CuraSearchObservationsService observationsService;
    private final CuraSearchStaticMenusService staticMenusService;
    private final FeatureConfigurationService featureConfigurationService;
    private final ValueSetService valueSetService;

    @Inject
    public CuraSearchService(CuraSearchObservationsService observationsService, CuraSearchStaticMenusService staticMenusService, CuraSearchCitizenService citizenService, FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) {
        this.citizenService = citizenService;
        this.observationsService = observationsService;
        this.staticMenusService = staticMenusService;
        this.featureConfigurationService = featureConfigurationService;
        this.valueSetService = valueSetService;
    }

    /**
     * searchParam must be non-null. With a citizen, the result keeps the order observations,
     * citizen menus, configurable items, then citizens.
     */
    public List<CuraSearchResultCategoryDTO> getCuraSearchResultCategoryDTOS(String searchParam, FHIRId citizenId, UserContext userContext) throws ServiceException {
        String query = searchParam.toLowerCase();
        Pattern searchPattern = null;
        List<CuraSearchResultCategoryDTO> result = new ArrayList<>();

        // The period is removed first so the author lookup sees text without the period phrase,
        // and periodResult is also passed to the observation search.
        CuraSearchPeriodExtractor.QuickMenuPeriodResult periodResult = curaSearchPeriodExtractor.findPeriodInSearch(query);
        if (periodResult != null) {
            query = query.replace(periodResult.periodString, "").trim();
        }
        String createdByUserId = curaSearchAuthorExtractor.findCreatedByUserId(query);
        if (createdByUserId != null) {
            // Removes the literal prefix together with the id, so only the free search term
            // remains.
            query = query.replace("oprettet af " + createdByUserId, "").trim();
        }
        // When nothing remains, searchPattern stays null and that null is passed on to every
        // service below.
        if (!query.isEmpty()) {
            searchPattern = getSearchPattern(query);
        }

        // A null id part means no citizen is selected, so only user-level menu categories are
        // searched.
        if (citizenId.getIdPart() == null) {
            result.addAll(staticMenusService.searchUserCategories(searchPattern));
        } else {
            result.add(observationsService.getObservationCategory(searchPattern, citizenId, periodResult, createdByUserId));
            result.addAll(staticMenusService.searchCitizenCategories(searchPattern));
            List<CuraSearchResultCategoryDTO> configurableItems = CuraSearchUtil.filterCategories(searchPattern, CuraSearchConfigurableItemsService.getConfigurableItems(featureConfigurationService, valueSetService));
            if (!configurableItems.isEmpty()) {
                result.addAll(configurableItems);
            }
        }

        // Citizen search is appended in both branches.
        result.add(citizenService.searchCitizens(searchPattern));

        // Filtering here lets services return null or empty categories without the caller seeing
        // them.
        return result.stream()
                .filter(curaSearchResultCategoryDTO -> curaSearchResultCategoryDTO != null && (curaSearchResultCategoryDTO.items != null && !curaSearchResultCategoryDTO.items.isEmpty()))
                .collect(Collectors.toList());
    }

    /**
     * Pattern.quote makes regex characters literal, and the surrounding .* lets matches() succeed
     * on any substring hit. For example, the query a.b matches the title xa.by but not axby.
     */
    protected Pattern getSearchPattern(String searchParam) {
        return Pattern.compile(".*" + Pattern.quote(searchParam) + ".*", Pattern.CASE_INSENSITIVE);
    }

}
