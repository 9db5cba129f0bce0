/*
 * Finds a citizen's recorded observations whose type title or field label fully matches a search
 * pattern, and returns them newest first as READ items in an observation category. The flow has
 * five steps. getObservationCategory loads the structure definitions of category
 * NON_INLINE_NO_USE_OF_FORCE. filterDefinitions maps each matching definition to either null (the
 * title matched) or the set of field codes whose Danish labels matched. The observation service
 * then fetches the citizen's observations of those definitions within the period. Observations
 * whose matched fields are all empty are dropped. Finally, items are built in descending time
 * order. The two injected services are the only state.
 */
package com.privivio.cura.client.curacore.domain.curasearch.resourceservices;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.curasearch.CuraSearchPeriodExtractor;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchActionEnum;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResourceTypeEnum;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CuraSearchObservationsService {
    private final DynamicObservationService dynamicObservationService;
    private final DynamicObservationProvider dynamicObservationProvider;

    @Inject
    public CuraSearchObservationsService(DynamicObservationService dynamicObservationService, DynamicObservationProvider dynamicObservationProvider) {
        this.dynamicObservationService = dynamicObservationService;
        this.dynamicObservationProvider = dynamicObservationProvider;
    }

    /**
     * A null pattern returns null, while a pattern that matches nothing still yields an empty
     * category. userId is passed on as the createdBy argument of the observation query, and a
     * ServiceException from that query reaches the caller.
     */
    public CuraSearchResultCategoryDTO getObservationCategory(Pattern matcher, FHIRId citizenFHIRId, CuraSearchPeriodExtractor.QuickMenuPeriodResult periodResult, String userId) throws ServiceException {
        if (matcher == null) {
            return null;
        }


        List<CuraDynamicObservationStructureDefinition> allDynamicObservationStructures = dynamicObservationProvider.getObservationStructureDefinitions(
                ObservationCategory.NON_INLINE_NO_USE_OF_FORCE);

        List<CuraSearchResultItemDTO> observationListItems = new ArrayList<>();


        // Without an explicit period, search the last 31 days
        Date start = periodResult != null ? periodResult.start : DateUtil.subtractDays(new Date(), 31);
        // When periodResult is present, both bounds are taken from it as they are. Otherwise the
        // end is the current moment.
        Date end = periodResult != null ? periodResult.end : new Date();
        Map<DynamicObservationDefinition, Set<String>> matchedDynamicObservationStructureDefinitionsForViewing =
                findMatchingDynamicObservationStructureDefinitionsForViewing(allDynamicObservationStructures, matcher);
        addResultItemsForCitizenObservations(citizenFHIRId, userId, matchedDynamicObservationStructureDefinitionsForViewing, observationListItems, start, end);


        return new CuraSearchResultCategoryDTO(CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.OBSERVATION, observationListItems);
    }

    private Map<DynamicObservationDefinition, Set<String>> findMatchingDynamicObservationStructureDefinitionsForCreation(List<CuraDynamicObservationStructureDefinition> allDynamicObservationStructureDefinitions,
                                                                                                                        UserRole userRole,
                                                                                                                        Pattern matcher) {
        List<DynamicObservationDefinition> allObservationTypes = dynamicObservationProvider.filterByUserRole(userRole, allDynamicObservationStructureDefinitions);
        return filterDefinitions(matcher, allObservationTypes);
    }

    private Map<DynamicObservationDefinition, Set<String>> findMatchingDynamicObservationStructureDefinitionsForViewing(List<CuraDynamicObservationStructureDefinition> allDynamicObservationStructureDefinitions, Pattern matcher) {
        List<DynamicObservationDefinition> allObservationTypes = dynamicObservationProvider.parseAndSortObservationDefinitions(allDynamicObservationStructureDefinitions);
        return filterDefinitions(matcher, allObservationTypes);
    }

    /**
     * A definition whose title matches is stored with a null field set, meaning any of its
     * observations will qualify. Otherwise the definition is stored only if at least one field
     * label matches, together with the codes of those fields. Definitions with no match are left
     * out. Example: a pattern that matches only the label of field "w" maps that definition to
     * {"w"}.
     */
    private Map<DynamicObservationDefinition, Set<String>> filterDefinitions(Pattern matcher, List<DynamicObservationDefinition> allObservationTypes) {
        Map<DynamicObservationDefinition, Set<String>> matchingObservationTypes = new HashMap<>();

        // Field labels are read in the Danish locale, so the pattern has to match the Danish label
        // text in full.
        Locale dk = new Locale("da");
        for (DynamicObservationDefinition definition : allObservationTypes) {
            if (matcher.matcher(definition.getTitle()).matches()) {
                matchingObservationTypes.put(definition, null);
            } else {
                List<DynamicObservationFieldDefinition> fields = definition.fields;
                Set<String> matchingFieldCodes = new HashSet<>();
                for (DynamicObservationFieldDefinition field : fields) {
                    if (matcher.matcher(field.dynamicObservationLabelHelper.getLabel(dk)).matches()) {
                        matchingFieldCodes.add(field.code);
                    }
                }

                if (!matchingFieldCodes.isEmpty()) {
                    matchingObservationTypes.put(definition, matchingFieldCodes);
                }
            }

        }

        return matchingObservationTypes;
    }

    private void addResultItemsForCitizenObservations(FHIRId citizenFHIRId, String createdBy,
                                                      Map<DynamicObservationDefinition, Set<String>> matchingObservationDefinitions, List<CuraSearchResultItemDTO> observationListItems, Date start, Date end) throws ServiceException {
        // The matched definitions are copied into a list and passed with the citizen reference,
        // the period and the creator. This narrows the fetch to observation types that can match.
        List<DynamicObservation> dynamicObservationsForCitizen = dynamicObservationService.getDynamicObservationsWithProfilesForCitizenInPeriod(citizenFHIRId.getReference(), start, end, new ArrayList<>(matchingObservationDefinitions.keySet()), createdBy);

        List<DynamicObservation> filteredObservations = removeObservationsWhereSearchCriteriaOnlyMatchesEmptyFields(
                matchingObservationDefinitions, dynamicObservationsForCitizen);

        // Observations with an effective period sort by the period's start, and the rest sort by
        // effective time. The reversed order puts the newest first.
        for (DynamicObservation observation : filteredObservations.stream()
                .sorted(Comparator.comparing(
                        (DynamicObservation item) -> {
                            if (item.isEffectivePeriod()) {
                                return item.getEffectivePeriodStart();
                            } else {
                                return item.getEffectiveTime();
                            }
                        }).reversed()).collect(Collectors.toList())) {
            // The label is the title plus the formatted period or time. The FHIR id part is
            // attached separately so the READ item can identify the observation.
            CuraSearchResultItemDTO curaSearchResultItemDTO = new CuraSearchResultItemDTO(observation.getTitle() + " (" + observation.getFormattedPeriodOrTime() + ")", CuraSearchActionEnum.READ, CuraSearchResourceTypeEnum.OBSERVATION);
            curaSearchResultItemDTO.fhirId = new FHIRId(observation.getId().getIdPart());
            observationListItems.add(curaSearchResultItemDTO);
        }

    }

    /**
     * Keeps the fetched order, since sorting happens afterwards in the caller.
     */
    private List<DynamicObservation> removeObservationsWhereSearchCriteriaOnlyMatchesEmptyFields(Map<DynamicObservationDefinition, Set<String>> matchingObservationDefinitions,
                                                                                                 List<DynamicObservation> dynamicObservationsForCitizen) {
        List<DynamicObservation> filteredObservations = new ArrayList<>();
        for (DynamicObservation observation : dynamicObservationsForCitizen) {
            addObservationsIfItMatchesSearch(matchingObservationDefinitions, filteredObservations, observation);
        }
        return filteredObservations;
    }

    /**
     * An observation is linked to its definition by an equal profile string, taking the first one
     * found. An observation without such a definition is dropped.
     */
    private void addObservationsIfItMatchesSearch(Map<DynamicObservationDefinition, Set<String>> matchingObservationDefinitions, List<DynamicObservation> filteredObservations, DynamicObservation observation) {
        String observationProfile = DynamicObservationService.getDynamicObservationProfile(observation.getCuraDynamicObservation());

        Optional<DynamicObservationDefinition> correspondingDefinition = matchingObservationDefinitions.keySet().stream()
                .filter(definition -> definition.getProfile().equals(observationProfile))
                .findFirst();

        if (correspondingDefinition.isPresent() && doesObservationMatch(observation, matchingObservationDefinitions.get(correspondingDefinition.get()))) {
            filteredObservations.add(observation);
        }
    }

    /**
     * A null field set means the title matched, so every observation of that type counts.
     * Otherwise, at least one component must have a matched code and a non-empty value, and only
     * the first coding of each component code is compared. Example: matched codes {"w"} with
     * component "w" holding an empty value gives false.
     */
    private boolean doesObservationMatch(DynamicObservation observation, Set<String> fieldCodesForObservation) {
        if (fieldCodesForObservation == null) {
            return true;
        }

        for (CuraDynamicObservation.Component component : observation.getComponents()) {
            if (fieldCodesForObservation.contains(component.getCode().getCodingFirstRep().getCode())
                    && component.getValue() != null && !component.getValue().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void addResultItemsForMatchingDefinitions(CuraSearchPeriodExtractor.QuickMenuPeriodResult periodResult, String createdBy, List<DynamicObservationDefinition> matchingObservationDefinitions, List<CuraSearchResultItemDTO> observationListItems) {
        if (periodResult != null || createdBy != null) {
            return;
        }
        for (DynamicObservationDefinition matchingObservationDefinition : matchingObservationDefinitions) {
            CuraSearchResultItemDTO curaSearchResultItemDTO = new CuraSearchResultItemDTO(matchingObservationDefinition.getTitle(), CuraSearchActionEnum.CREATE, CuraSearchResourceTypeEnum.OBSERVATION);
            curaSearchResultItemDTO.resource = matchingObservationDefinition;
            observationListItems.add(curaSearchResultItemDTO);

        }

    }

}
