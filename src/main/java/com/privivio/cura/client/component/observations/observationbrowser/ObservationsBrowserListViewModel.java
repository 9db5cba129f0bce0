/*
 * Loads the observation definitions that can be offered for a navigation request and turns them
 * into browser rows. fetchObservationConfiguration runs in the background under a busy lock. It
 * fetches definitions for the category, filtered by the user's role unless the parameter ignores
 * roles, then drops those whose versionless profile matches an excluded one and maps the rest to
 * DTOs. On success the DTOs are kept for state saving and rebuilt into row view models, or an
 * information dialog appears when none remain. saveState and restoreState carry the DTO list and
 * the hide flag across recreation.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.component.browser.BrowserListViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationResource;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationBrowserStructureDefinitionDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ObservationsBrowserListViewModel extends BrowserListViewModel<ObservationsBrowserListItemViewModel> {
    /**
     * Resource keys for the two headline texts, passed to the base class in the constructor.
     */
    private static final String HEADLINE_TEXT_RESOURCE = "service_browser_all_observation_items";
    private static final String HEADLINE_SUGGESTED_TEXT_RESOURCE = "service_browser_suggested_observations_for_x";
    private final UserContext userContext;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final InitiativeSubGoalService subGoalService;
    /**
     * Holds the last loaded or restored DTO list, which is what saveState hands on. It stays null
     * until a load or restore finishes.
     */
    private List<DynamicObservationBrowserStructureDefinitionDTO> structureDefinitionDTOs;
    /**
     * When true, rows are built into allBrowserListItemViewModels but are not copied into the
     * visible list.
     */
    private boolean hidePrefilledObservationListOnAndroid = false;

    @Inject
    public ObservationsBrowserListViewModel(final ObservationsBrowserViewModel parentViewModel, ResourceManager resourceManager, final DialogService dialogService,
                                            final UserContext userContext, final AsyncExecutor asyncExecutor, final DynamicObservationProvider dynamicObservationProvider,
                                            InitiativeSubGoalService subGoalService) {
        super(parentViewModel, resourceManager, dialogService, asyncExecutor);
        initializeHeadlineTexts(HEADLINE_TEXT_RESOURCE, HEADLINE_SUGGESTED_TEXT_RESOURCE);
        this.userContext = userContext;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.subGoalService = subGoalService;
    }

    /**
     * The navigation parameter decides the category, the exclusions and whether the role filter
     * applies. Results arrive through onSuccess on completion.
     */
    public void fetchObservationConfiguration(OpenObservationBrowserNavigationParameter navParameter) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<DynamicObservationBrowserStructureDefinitionDTO>>(dialogService.busyLock()) {

            @Override
            public List<DynamicObservationBrowserStructureDefinitionDTO> runBackground() throws ServiceException {
                // For sub-goal observations, the sub-goal is fetched by the id in the context
                // reference, and its FHIR resource is attached to that reference. The parameter
                // therefore carries the loaded resource afterwards.
                if (navParameter.getObservationCategory() == ObservationCategory.SUB_GOAL) {
                    CuraInitiativeSubGoal subgoalById = subGoalService.getSubgoalById(navParameter.getContext().getReference().getId());
                    navParameter.getContext().getReference().getBaseDt().setResource(subgoalById.getFhirResource());
                }
                List<DynamicObservationBrowserStructureDefinitionDTO> allObservationsOfGivenType;
                List<DynamicObservationDefinition> observationsToFilterOut = navParameter.getObservationsToFilterOut();
                // A null role is passed when the parameter says to ignore the user role.
                List<DynamicObservationDefinition> observationDefinitionDTOS = dynamicObservationProvider.getPossibleObservationDefinitions(navParameter.isIgnoreUserRole() ? null : userContext.getUserRole(), navParameter.getObservationCategory());
                // Exclusion compares versionless profiles ignoring case, so a definition whose
                // versionless profile is "A" is dropped when an excluded one has "a". Each kept
                // DTO holds the full profile, the title and the stepwise flag.
                allObservationsOfGivenType = observationDefinitionDTOS.stream().filter(observationDefinition -> observationsToFilterOut.stream().noneMatch(excludedDefinition -> excludedDefinition.getProfileWithoutVersion().equalsIgnoreCase(observationDefinition.getProfileWithoutVersion()))).map(observationDefinition -> new DynamicObservationBrowserStructureDefinitionDTO(observationDefinition.getProfile(), observationDefinition.getTitle(), observationDefinition.isStepwiseDocumented)).collect(Collectors.toList());

                return allObservationsOfGivenType;
            }

            @Override
            public void onSuccess(List<DynamicObservationBrowserStructureDefinitionDTO> dynamicObservationDefinitionDTOs) {
                // The list is stored before the emptiness check, so an empty result still replaces
                // the previous list and is what saveState returns. In that case the rows are not
                // rebuilt, and an information dialog with category-specific message and title keys
                // and an ok button is shown instead.
                structureDefinitionDTOs = dynamicObservationDefinitionDTOs;
                if (structureDefinitionDTOs.isEmpty()) {
                    dialogService.showInformationWithResources(DynamicObservationResource.getSelectObservationNoMessageKey(navParameter.getObservationCategory()), DynamicObservationResource.getSelectObservationKey(navParameter.getObservationCategory()), resourceManager.getResource("ok_button"));

                } else {
                    reloadBrowserItemViewModels(structureDefinitionDTOs);
                }
            }
        });
    }

    /**
     * Marks only the first item of the group as its headline, setting its text and catalog icon,
     * and records it in the base class's headlinedItems. An empty group is skipped.
     */
    @Override
    protected void makeHeadlineVisible(List<ObservationsBrowserListItemViewModel> headlinedItems, String headlineText, BrowserListViewModel.CatalogIconState catalogIconState) {
        if (headlinedItems.isEmpty()) {
            return;
        }
        final ObservationsBrowserListItemViewModel nextItem = headlinedItems.get(0);
        nextItem.getHeadlineVisibilityViewModel().setVisibleAndEnabled();
        nextItem.getHeadlineLabelWidgetViewModel().setValue(headlineText);
        nextItem.getHeadlineIcon().setValue(catalogIconState);
        ObservationsBrowserListViewModel.this.headlinedItems.add(nextItem);
    }

    /**
     * Rebuild order: clear the full list, convert the DTOs into it, and unless rows are hidden,
     * replace the visible list with it and give it the all-items headline.
     */
    private void reloadBrowserItemViewModels(List<DynamicObservationBrowserStructureDefinitionDTO> dynamicObservationDefinitionDTOs) {
        allBrowserListItemViewModels.clear();
        convertConfigurationsToViewModels(dynamicObservationDefinitionDTOs);

        if (!hidePrefilledObservationListOnAndroid) {
            browserListItemViewModels.replaceAll(allBrowserListItemViewModels);
            makeAllItemsHeadlineVisible(allBrowserListItemViewModels);
        }
    }

    private void convertConfigurationsToViewModels(List<DynamicObservationBrowserStructureDefinitionDTO> dynamicObservationBrowserStructureDefinitionDTOs) {
        for (DynamicObservationBrowserStructureDefinitionDTO observation : dynamicObservationBrowserStructureDefinitionDTOs) {
            // Null entries are skipped, so the row count can be smaller than the DTO list size.
            if (observation != null) {
                allBrowserListItemViewModels.add(new ObservationsBrowserListItemViewModel(this.getParentViewModel(), observation));
            }
        }

        if (!hidePrefilledObservationListOnAndroid) {
            // Prepends the new rows to the visible list. When called from
            // reloadBrowserItemViewModels, the replaceAll that follows then sets the visible list
            // to exactly these rows.
            browserListItemViewModels.addAll(0, allBrowserListItemViewModels);
        }
    }

    /**
     * Only affects later rebuilds, and rows already shown stay until the next reload.
     */
    public void setHidePrefilledObservationListOnAndroid(boolean hidePrefilledObservationListOnAndroid) {
        this.hidePrefilledObservationListOnAndroid = hidePrefilledObservationListOnAndroid;
    }

    /**
     * Restores the DTO list and the hide flag, then rebuilds the rows from the saved DTOs without
     * fetching again and reapplies a non-empty search text. searchText and the saved DTO list must
     * be non-null.
     */
    public void restoreState(ObservationsBrowserListViewModel.InstanceState instanceState, String searchText) {
        this.structureDefinitionDTOs = instanceState.structureDefinitionDTOs;
        this.hidePrefilledObservationListOnAndroid = instanceState.hidePrefilledObservationListOnAndroid;
        reloadBrowserItemViewModels(instanceState.structureDefinitionDTOs);
        if (!searchText.isEmpty()) {
            filterItems(searchText);
        }
    }

    public ObservationsBrowserListViewModel.InstanceState saveState() {
        return new ObservationsBrowserListViewModel.InstanceState(structureDefinitionDTOs, hidePrefilledObservationListOnAndroid);
    }

    /**
     * Serializable list state holding the DTO list and the hide flag, which is enough for
     * restoreState to rebuild rows without a new fetch. Serializing it needs the DTO list and its
     * elements to be serializable too.
     */
    public static final class InstanceState implements Serializable {
        List<DynamicObservationBrowserStructureDefinitionDTO> structureDefinitionDTOs;
        boolean hidePrefilledObservationListOnAndroid;

        public InstanceState(List<DynamicObservationBrowserStructureDefinitionDTO> structureDefinitionDTOs, boolean hidePrefilledObservationListOnAndroid) {
            this.structureDefinitionDTOs = structureDefinitionDTOs;
            this.hidePrefilledObservationListOnAndroid = hidePrefilledObservationListOnAndroid;
        }
    }
}
