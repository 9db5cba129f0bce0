/*
 * Builds the search categories that depend on feature configuration rather than on a query: one
 * for social assessment and one for clinical impressions. Each category is made of navigation
 * items whose search strings are fixed Danish terms, display texts from value sets, or both.
 * getConfigurableItems calls the two builders in order, social assessment first, and drops a null
 * result. All methods are static and keep no state, and a ServiceException from the configuration
 * or value set lookups reaches the caller.
 */
package com.privivio.cura.client.curacore.domain.curasearch.resourceservices;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemBuilder;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemDTO;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.CuraSocialAssessmentConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CuraSearchConfigurableItemsService {

    public static List<CuraSearchResultCategoryDTO> getConfigurableItems(FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) throws ServiceException {
        List<CuraSearchResultCategoryDTO> searchResultCategoryDTOList = new ArrayList<>();

        searchResultCategoryDTOList.add(getSocialAssessmentConfigurationBasedOnSearchResultCategory(featureConfigurationService, valueSetService));
        searchResultCategoryDTOList.add(getClinicalImpressionConfigurationBasedOnSearchResultCategory(featureConfigurationService, valueSetService));

        // Only the social assessment builder can return null, when neither Vum flag is set. The
        // clinical builder returns a category in both of its branches, so the list ends up holding
        // one or two categories.
        searchResultCategoryDTOList.removeIf(Objects::isNull);
        return searchResultCategoryDTOList;
    }

    /**
     * Vum1 is tested first, so it wins when both flags are set. Vum1 yields a CARD category with
     * two items and fixed terms. Vum2 yields a NAVIGATION category with one item whose terms come
     * from the FFBCondition value set. Neither flag yields null.
     */
    private static CuraSearchResultCategoryDTO getSocialAssessmentConfigurationBasedOnSearchResultCategory(FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) throws ServiceException {
        CuraSocialAssessmentConfiguration curaSocialAssessmentConfiguration = featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration();
        if (curaSocialAssessmentConfiguration.isVum1Active()) {
            CuraSearchResultItemDTO dto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Funktioner og forhold",
                    "body-social-assessment",
                    Arrays.asList("Fysisk funktionsnedsættelse", "Psykisk funktionsnedsættelse", "Socialt problem"));
            CuraSearchResultItemDTO activityDto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Aktivitet og deltage",
                    "activity-participation-assessment",
                    Arrays.asList("Egenomsorg", "Kommunikation", "Mobilitet", "Praktiske opgaver i hjemmet", "Samfundsliv", "Socialt liv", "Sundhed"));
            return new CuraSearchResultCategoryDTO(CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.CARD, Arrays.asList(dto, activityDto));
        } else if (curaSocialAssessmentConfiguration.isVum2Active()) {
            // The terms come from the display texts of the value set's codings, fetched through
            // the service at call time, so they follow the value set's contents rather than a
            // fixed list.
            CuraSearchResultItemDTO dto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Voksenudredning (VUM)",
                    "ffb-conditions-overview",
                    buildSearchStringsFromEnum(valueSetService.getValueSetByDefinition(FFBCondition.class)));
            return new CuraSearchResultCategoryDTO(CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.NAVIGATION, List.of(dto));
        }
        return null;
    }

    /**
     * The choice rests on the FSIII simplification flag. When it is live, there are two NAVIGATION
     * items whose terms come from value sets. Otherwise there are two CARD items whose terms are
     * fixed headings followed by the texts of every constant of a local enum.
     */
    private static CuraSearchResultCategoryDTO getClinicalImpressionConfigurationBasedOnSearchResultCategory(FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) throws ServiceException {
        if (featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive()) {
            CuraSearchResultItemDTO dto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Pleje- og omsorgstilstande",
                    "fsiii-functioning-conditions-overview",
                    buildSearchStringsFromEnum(valueSetService.getValueSetByDefinition(FSIIIFunctioningConditionValueSet.class)));
            CuraSearchResultItemDTO healthDto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Sygeplejetilstande",
                    "fsiii-health-conditions-overview",
                    buildSearchStringsFromEnum(valueSetService.getValueSetByDefinition(FSIIIHealthConditionValueSet.class)));
            return new CuraSearchResultCategoryDTO(CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.NAVIGATION, List.of(dto, healthDto));
        } else {
            // The list is copied into a new ArrayList because Arrays.asList returns a fixed-size
            // list, and addAll on that list would throw UnsupportedOperationException.
            List<String> functionalityList = new ArrayList<>(Arrays.asList("Egenomsorg", "Praktiske opgaver", "Mobilitet", "Mentale funktioner",
                    "Samfundsliv"));
            // Every enum constant adds its getConditionForLocale text after the five headings, so
            // an enum with N constants gives this item 5 + N search strings.
            functionalityList.addAll(buildSearchStringsFromEnum(FunctionalAbilityConditionValueSet.values()));
            CuraSearchResultItemDTO dto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Funktionsevnetilstande",
                    "functional-ability", functionalityList);
            // This follows the same pattern as above: twelve fixed headings, then one text per
            // HealthConditionValueSet constant.
            List<String> healthConditions = new ArrayList<>(Arrays.asList("Funktionsniveau", "Bevægeapparat", "Ernæring", "Hud og slimhinder", "Kommunikation",
                    "Psykosociale forhold", "Respiration og cirkulation", "Seksualitet", "Smerter og sanseindtryk",
                    "Søvn og hvile", "Viden og udvikling", "Udskillelse af affaldsstoffer"));
            healthConditions.addAll(buildSearchStringsFromEnum(HealthConditionValueSet.values()));
            CuraSearchResultItemDTO healthDto = CuraSearchResultItemBuilder.buildNavigationItem(
                    "Helbredstilstande",
                    "health-condition", healthConditions);
            return new CuraSearchResultCategoryDTO(CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.CARD, Arrays.asList(dto, healthDto));
        }
    }

    /**
     * The overload is chosen by argument type. The two array versions map enum constants through
     * getConditionForLocale, and the ValueSet version maps each coding to its display text. All
     * three keep the input order.
     */
    private static List<String> buildSearchStringsFromEnum(FunctionalAbilityConditionValueSet[] valueSets) {
        return Arrays.stream(valueSets)
                .map(FunctionalAbilityConditionValueSet::getConditionForLocale)
                .collect(Collectors.toList());
    }

    private static List<String> buildSearchStringsFromEnum(HealthConditionValueSet[] valueSets) {
        return Arrays.stream(valueSets)
                .map(HealthConditionValueSet::getConditionForLocale)
                .collect(Collectors.toList());
    }

    /**
     * The order and any duplicates of the codings pass unchanged into the search strings.
     */
    private static List<String> buildSearchStringsFromEnum(ValueSet<? extends ValueSetDeclaration> valueSet) {
        return valueSet.getCodings().stream()
                .map(Coding::getDisplay)
                .collect(Collectors.toList());
    }
}
