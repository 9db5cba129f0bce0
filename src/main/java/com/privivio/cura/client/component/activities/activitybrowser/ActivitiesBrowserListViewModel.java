/*
 * Loads, groups, filters and shows the activity browser's activities and pathways by catalogue.
 * fetchActivityConfiguration asks ActivitiesBrowserService in the background for all-item and
 * suggested configurations. On success it adds a default catalogue entry and picks the selected
 * catalogues from the recently used codes. It then groups configurations by catalogue display
 * value into multimaps, hands them to ActivityCataloguesModel and filters that model by
 * selectedCatalogues. The reload methods then rebuild the all-items list and prepend the suggested
 * items. The catalogue dialog callback changes the selection, refilters, reloads and saves the
 * chosen codes, while saveState and restoreState carry the model, condition text and selection
 * across a recreated instance.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.component.browser.BrowserListViewModel;
import com.privivio.cura.client.component.browser.BrowserWithDetailsViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.ActivitiesBrowserService;
import com.privivio.cura.client.core.domain.activity.ActivitiesConfigurations;
import com.privivio.cura.client.core.domain.activity.ActivityBrowserConfigurations;
import com.privivio.cura.client.core.domain.activity.RecentlyUsedCataloguesDTO;
import com.privivio.cura.client.core.domain.activity.ResourceForActivityBrowserDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ActivitiesBrowserListViewModel extends BrowserListViewModel<ActivitiesBrowserListItemViewModel> {

    /**
     * Stays null until a fetch succeeds or restoreState runs; the getter, saveState and the
     * catalogue dialog all read it.
     */
    private ActivityCataloguesModel activityCataloguesModel;
    /**
     * Holds catalogue display values (CodeDTO.value), not codes, because the multimaps built below
     * are keyed by value; joined with ", " it becomes the selected-catalogues label on the parent
     * view model.
     */
    private List<String> selectedCatalogues = new ArrayList<>();

    private String headlineTextResource = "service_browser_all_activity_items";
    private String headlineSuggestedTextResource = "service_browser_suggested_activities_for_x";

    private final LoginHierarchyService loginHierarchyService;
    private final CuraLogger curaLogger;
    private final UserContext userContext;
    /**
     * Localized display name used in two places: as the value of the synthetic default catalogue
     * entry, and as the map key for configurations that list no catalogue, so those configurations
     * show only when the default catalogue is selected.
     */
    private final String DEFAULT_CATALOG_NAME;
    private ActivitiesBrowserService activitiesBrowserService;

    @Inject
    public ActivitiesBrowserListViewModel(ActivitiesBrowserViewModel parentViewModel,
            LoginHierarchyService loginHierarchyService,
            ResourceManager resourceManager,
            DialogService dialogService,
            UserContext userContext,
            AsyncExecutor asyncExecutor,
            CuraLogger curaLogger,
            ActivitiesBrowserService activitiesBrowserService) {
        super(parentViewModel, resourceManager, dialogService, asyncExecutor);
        this.initializeHeadlineTexts(headlineTextResource, headlineSuggestedTextResource);
        this.loginHierarchyService = loginHierarchyService;
        this.curaLogger = curaLogger;
        this.userContext = userContext;
        this.DEFAULT_CATALOG_NAME = resourceManager.getResource("default_catalogue_value");

        this.activitiesBrowserService = activitiesBrowserService;
    }

    /**
     * The navigation parameter may be null; in that case the service receives a null resource DTO.
     * The task holds the dialog service's busy lock while it runs on the async executor.
     */
    public void fetchActivityConfiguration(OpenActivityBrowserNavigationParameter navParameter) {
        CuraProgressAsyncTask2<ActivityBrowserConfigurations> task = new CuraProgressAsyncTask2<ActivityBrowserConfigurations>(getClass(),
                dialogService.busyLock()) {
            private PerfToken perfToken;

            @Override
            public ActivityBrowserConfigurations runBackground() throws ServiceException {
                // Started on the background thread and ended in onSuccess, which marks it
                // successful, or in onFailure; both callbacks check it for null first.
                perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.ACTIVITY_BROWSER_SHOW);

                return activitiesBrowserService.getActivityBrowserConfigurations(
                        userContext.getLoginOrganization(),
                        loginHierarchyService.getParentOrganizationHierarchy(),
                        getMappedResourceForActivityBrowserDTO(navParameter));
            }

            @Override
            public void onSuccess(ActivityBrowserConfigurations configurations) {
                final ActivitiesConfigurations allItemsConfiguration = configurations.allItemsConfiguration;
                final ActivitiesConfigurations suggestedItemsConfiguration = configurations.suggestedItemsConfiguration;
                // The service's catalogue list is copied so the synthetic entry can be appended
                // without changing configurations.catalogues.
                ArrayList<CodeDTO<ActivityCatalogues>> catalogues = new ArrayList<>(configurations.catalogues);
                // Added last, so it appears last in the selection dialog; its fixed code
                // "DEFAULT_CATALOGUE" can also appear among the recently used codes, so the
                // default catalogue can be restored as a selection.
                catalogues.add(CodeDTO.mapDTO("DEFAULT_CATALOGUE", DEFAULT_CATALOG_NAME));
                // Matches codes and stores values, in catalogue-list order. Example: catalogues
                // A="Care", B="Home" and DEFAULT_CATALOGUE with recent codes [B] leave
                // selectedCatalogues as ["Home"]. The selection must be set before the filter call
                // below.
                setSelectedCataloguesFromConfiguration(catalogues, configurations.recentlyUsedCatalogues.catalogueCodes);
                updateParentViewModelWithSelectedCatalogues();

                activityCataloguesModel = new ActivityCataloguesModel(
                        getActivityConfigurationsMap(allItemsConfiguration.activityConfigurations),
                        getActivityConfigurationsMap(suggestedItemsConfiguration.activityConfigurations),
                        getPathwayConfigurationsMap(allItemsConfiguration.pathwayConfigurations),
                        getPathwayConfigurationsMap(suggestedItemsConfiguration.pathwayConfigurations),
                        catalogues);

                // The model must be filtered before its four in-selected-catalogues getters are
                // read.
                activityCataloguesModel.filterActivitiesBySelectedCatalogues(selectedCatalogues);

                // All items are reloaded before suggestions because reloadBrowserItemViewModels
                // replaces the displayed list, and the suggested reload then inserts at index 0;
                // in the reverse order the suggestions would be wiped.
                reloadBrowserItemViewModels(activityCataloguesModel.getActivitiesInSelectedCatalogues(),
                        activityCataloguesModel.getPathwaysInSelectedCatalogues());
                reloadBrowserSuggestedItemViewModels(activityCataloguesModel.getSuggestedActivitiesInSelectedCatalogues(),
                        activityCataloguesModel.getSuggestedPathwaysInSelectedCatalogues(),
                        getConditionLocalizedString(suggestedItemsConfiguration));

                if (perfToken != null)
                {
                    perfToken.setSuccess();
                    curaLogger.endPerfMeasurement(perfToken);
                }

            }

            // With no recently used match the label is left as it was.
            private void updateParentViewModelWithSelectedCatalogues() {
                if (!selectedCatalogues.isEmpty())
                {
                    ((ActivitiesBrowserViewModel) getParentViewModel()).getSelectedCataloguesViewModel()
                            .setValueAndChangeVisibility(StringUtils.join(selectedCatalogues.toArray(), ", "));
                }
            }

            @Override
            public boolean onFailure(ServiceException e) {
                if (perfToken != null) {
                    curaLogger.endPerfMeasurement(perfToken);
                }

                return super.onFailure(e);
            }

            // A null condition name becomes "" so the later toLowerCase call on it cannot throw.
            private String getConditionLocalizedString(ActivitiesConfigurations configurations) {
                return Optional.ofNullable(configurations.conditionName)
                        .orElse("");
            }

            // A code listed twice in recentlyUsedCatalogues adds its value twice, and values are
            // appended to whatever selectedCatalogues already holds.
            private void setSelectedCataloguesFromConfiguration(List<CodeDTO<ActivityCatalogues>> cataloguesDtos,
                    List<String> recentlyUsedCatalogues) {
                for (CodeDTO<ActivityCatalogues> catalogueDto : cataloguesDtos)
                {
                    for (String recentlyUsedCatalogueCode : recentlyUsedCatalogues)
                    {
                        if (catalogueDto.code.equals(recentlyUsedCatalogueCode))
                        {
                            selectedCatalogues.add(catalogueDto.value);
                        }
                    }
                }
            }

            private ResourceForActivityBrowserDTO getMappedResourceForActivityBrowserDTO(OpenActivityBrowserNavigationParameter parameter) {
                return Optional.ofNullable(parameter)
                        .map(OpenActivityBrowserNavigationParameter::getMappedResourceForActivityBrowserDTO)
                        .orElse(null);
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * A new callback is returned on each call, and it reads the current model and selection only
     * when clicked.
     */
    public CataloguesSelectionButtonCallback getCataloguesSelectionButtonCallback() {
        return new CataloguesSelectionButtonCallback();
    }

    @Override
    protected void makeHeadlineVisible(List<ActivitiesBrowserListItemViewModel> itemsToSetHeadline, String headlineResource,
            CatalogIconState icon) {
        // An empty group gets no headline.
        if (itemsToSetHeadline.isEmpty()) {
            return;
        }

        // Only the first item of the group carries the headline, label and icon; it is also
        // recorded in headlinedItems.
        ActivitiesBrowserListItemViewModel itemToAddHeadlineTo = itemsToSetHeadline.get(0);

        itemToAddHeadlineTo.getHeadlineVisibilityViewModel().setVisibleAndEnabled();
        itemToAddHeadlineTo.getHeadlineLabelWidgetViewModel().setValue(headlineResource);
        itemToAddHeadlineTo.getHeadlineIcon().setValue(icon);
        this.headlinedItems.add(itemToAddHeadlineTo);
    }

    @Override
    protected boolean isItemMatchingFilter(ActivitiesBrowserListItemViewModel item, String filter) {
        // The base check runs first; descriptions are tried only when it fails.
        boolean filterAgainstInternalNameIsSuccessful = super.isItemMatchingFilter(item, filter);

        if (filterAgainstInternalNameIsSuccessful)
        {
            return true;
        }

        // Descriptions are lowercased but the filter is used as given. An activity match only sets
        // the flag, while a pathway match returns at once; both end in true.
        if (item.getActivityConfiguration() != null &&
                item.getActivityConfiguration().getDescription().toLowerCase().contains(filter)) {
            filterAgainstInternalNameIsSuccessful = true;
        }

        if (item.getPathwayConfiguration() != null &&
                item.getPathwayConfiguration().getDescription().toLowerCase().contains(filter)) {
            return true;
        }

        return filterAgainstInternalNameIsSuccessful;
    }

    private void reloadBrowserSuggestedItemViewModels(Set<ActivityConfiguration> activityConfigurations,
            Set<PathwayConfiguration> pathwayConfigurations,
            String localizedConditionText) {
        // With both sets empty nothing changes: the old suggested items and suggestedConditionText
        // stay, and they are not prepended again.
        if (activityConfigurations.isEmpty() && pathwayConfigurations.isEmpty())
        {
            return; // No data received
        }

        this.suggestedBrowserListItemViewModel.clear();

        for (ActivityConfiguration configuration : activityConfigurations)
        {
            // Activities marked only for pathways are skipped here, the same rule the all-items
            // list applies.
            if (!configuration.isOnlyForPathways())
            {
                this.suggestedBrowserListItemViewModel.add(new ActivitiesBrowserListItemViewModel((BrowserWithDetailsViewModel) getParentViewModel(), configuration));
            }
        }

        for (PathwayConfiguration configuration : pathwayConfigurations)
        {
            this.suggestedBrowserListItemViewModel.add(new ActivitiesBrowserListItemViewModel((BrowserWithDetailsViewModel) getParentViewModel(), configuration));
        }

        // Stored lowercased; saveState keeps this form and the dialog callback reuses it.
        suggestedConditionText = localizedConditionText.toLowerCase();

        Collections.sort(suggestedBrowserListItemViewModel, ActivityComparators.getComparatorForActivityBrowser());
        makeSuggestionHeadlineVisible(this.suggestedBrowserListItemViewModel);

        // Suggestions go in front of the all-items entries, so a configuration in both sets
        // appears in both sections as two separate view models.
        this.browserListItemViewModels.addAll(0, this.suggestedBrowserListItemViewModel);
    }

    public void restoreState(InstanceState instanceState) {
        // Values are appended, not replacing the list. The model in the state must be non-null, or
        // the filter call below throws. No service call is made; the list is rebuilt from the
        // saved model.
        selectedCatalogues.addAll(instanceState.selectedCatalogues);
        ((ActivitiesBrowserViewModel) getParentViewModel()).getSelectedCataloguesViewModel()
                .setValueAndChangeVisibility(StringUtils.join(selectedCatalogues.toArray(), ", "));
        this.activityCataloguesModel = instanceState.activityCataloguesModel;
        this.activityCataloguesModel.filterActivitiesBySelectedCatalogues(selectedCatalogues);

        reloadBrowserItemViewModels(activityCataloguesModel.getActivitiesInSelectedCatalogues(),
                activityCataloguesModel.getPathwaysInSelectedCatalogues());
        reloadBrowserSuggestedItemViewModels(activityCataloguesModel.getSuggestedActivitiesInSelectedCatalogues(),
                activityCataloguesModel.getSuggestedPathwaysInSelectedCatalogues(),
                instanceState.suggestedConditionText);
    }

    public InstanceState saveState() {
        // The live selectedCatalogues list and model are passed by reference, so later changes to
        // them show in the returned state. Before a fetch succeeds, the model in the state is
        // null.
        return new InstanceState(this.activityCataloguesModel, this.suggestedConditionText, this.selectedCatalogues);
    }

    public ActivityCataloguesModel getActivityCataloguesModel() {
        return activityCataloguesModel;
    }

    /**
     * Rebuilds the all-items list from new view models and replaces the displayed list with it,
     * which drops any prepended suggestions; callers reload suggestions afterwards.
     */
    private void reloadBrowserItemViewModels(Set<ActivityConfiguration> activityConfigurations,
            Set<PathwayConfiguration> pathwayConfigurations) {
        this.allBrowserListItemViewModels.clear();

        convertConfigurationsToViewModels(activityConfigurations, pathwayConfigurations);

        this.browserListItemViewModels.replaceAll(allBrowserListItemViewModels);
        makeAllItemsHeadlineVisible(this.allBrowserListItemViewModels);
    }

    private void convertConfigurationsToViewModels(Set<ActivityConfiguration> activityConfigurations,
            Set<PathwayConfiguration> pathwayConfigurations) {
        for (ActivityConfiguration configuration : activityConfigurations)
        {
            if (!configuration.isOnlyForPathways())
            {
                this.allBrowserListItemViewModels.add(new ActivitiesBrowserListItemViewModel((BrowserWithDetailsViewModel) getParentViewModel(), configuration));
            }
        }

        for (PathwayConfiguration configuration : pathwayConfigurations)
        {
            this.allBrowserListItemViewModels.add(new ActivitiesBrowserListItemViewModel((BrowserWithDetailsViewModel) getParentViewModel(), configuration));
        }

        // The same comparator sorts the suggested list, so both sections share one order.
        Collections.sort(allBrowserListItemViewModels, ActivityComparators.getComparatorForActivityBrowser());
    }

    /**
     * Keys are catalogue display values, matching selectedCatalogues. Example: an activity in
     * catalogues "Care" and "Home" is put under both keys, and one with an empty catalogue list
     * goes under DEFAULT_CATALOG_NAME.
     */
    private MultiMap<String, ActivityConfiguration> getActivityConfigurationsMap(List<ActivityConfiguration> activityConfigurations) {
        MultiMap<String, ActivityConfiguration> result = new HashMultiMap<>();
        for (ActivityConfiguration activityConfiguration : activityConfigurations)
        {
            List<CodeDTO<ActivityCatalogues>> outcomeCategory = activityConfiguration.getCatalogues();

            if (!outcomeCategory.isEmpty()) {
                for (CodeDTO<ActivityCatalogues> catalogue : outcomeCategory) {
                    result.put(catalogue.value, activityConfiguration);
                }
            } else
            {
                result.put(DEFAULT_CATALOG_NAME, activityConfiguration);
            }
        }
        return result;
    }

    /**
     * Same grouping as for activities, applied to pathways.
     */
    private MultiMap<String, PathwayConfiguration> getPathwayConfigurationsMap(List<PathwayConfiguration> pathwayConfigurations) {
        MultiMap<String, PathwayConfiguration> result = new HashMultiMap<>();
        for (PathwayConfiguration pathwayConfiguration : pathwayConfigurations)
        {
            List<CodeDTO<ActivityCatalogues>> outcomeCategory = pathwayConfiguration.getCatalogues();

            if (!outcomeCategory.isEmpty()) {
                for (CodeDTO<ActivityCatalogues> catalogue : outcomeCategory) {
                    result.put(catalogue.value, pathwayConfiguration);
                }
            } else
            {
                result.put(DEFAULT_CATALOG_NAME, pathwayConfiguration);
            }
        }
        return result;
    }

    /**
     * Because it implements Serializable, serializing it only succeeds if the runtime model and
     * list objects in it are serializable too.
     */
    public static final class InstanceState implements Serializable {
        public final ActivityCataloguesModel activityCataloguesModel;
        public final String suggestedConditionText;
        public final List<String> selectedCatalogues;

        public InstanceState(ActivityCataloguesModel activityCataloguesModel,
                String suggestedConditionText,
                List<String> selectedCatalogues) {
            this.activityCataloguesModel = activityCataloguesModel;
            this.suggestedConditionText = suggestedConditionText;
            this.selectedCatalogues = selectedCatalogues;
        }
    }

    public class CataloguesSelectionButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // The options map is keyed by display value in the model's catalogue order; a value
            // seen twice keeps its first position but maps to the later DTO.
            Set<CodeDTO<ActivityCatalogues>> preselected = new HashSet<>();
            LinkedHashMap<String, CodeDTO<ActivityCatalogues>> options = new LinkedHashMap<>();
            for (CodeDTO<ActivityCatalogues> catalogue : activityCataloguesModel.getAllConfiguredCatalogues())
            {
                options.put(catalogue.value, catalogue);

                // Preselection compares display values, since selectedCatalogues holds values.
                if (selectedCatalogues.contains(catalogue.value))
                {
                    preselected.add(catalogue);
                }
            }

            DialogService.MultiSelectOptionDialogConfiguration<CodeDTO<ActivityCatalogues>> configuration = new DialogService.MultiSelectOptionDialogConfiguration<>(
                    options,
                    "select_activity_catalogues_dialog_title",
                    "ok_button",
                    new ConfirmActionWithValue<List<CodeDTO<ActivityCatalogues>>>() {
                        @Override
                        public void execute(List<CodeDTO<ActivityCatalogues>> selectedCatalogues) {
                            // The reload below builds new item view models, so the current
                            // selection and the details pane are cleared first; otherwise they
                            // would refer to an item no longer in the list.
                            if (getParentViewModel().getSelectedListItem() != null)
                            {
                                ((ActivitiesBrowserListItemViewModel) getParentViewModel().getSelectedListItem()).getIsSelectedViewModel().setValue(false);
                                if (getParentViewModel() instanceof BrowserWithDetailsViewModel)
                                {
                                    ((BrowserWithDetailsViewModel) getParentViewModel()).resetItemInDetails();
                                }
                                getParentViewModel().setSelectedListItem(null);
                            }

                            // The selection must be replaced before the model is filtered with it.
                            setSelectedCataloguesAsStrings(selectedCatalogues);
                            ((ActivitiesBrowserViewModel) getParentViewModel()).getSelectedCataloguesViewModel()
                                    .setValueAndChangeVisibility(StringUtils.join(ActivitiesBrowserListViewModel.this.selectedCatalogues.toArray(), ", "));

                            ActivitiesBrowserListViewModel.this.activityCataloguesModel.filterActivitiesBySelectedCatalogues(ActivitiesBrowserListViewModel.this.selectedCatalogues);
                            reloadBrowserItemViewModels(ActivitiesBrowserListViewModel.this.activityCataloguesModel.getActivitiesInSelectedCatalogues(),
                                    ActivitiesBrowserListViewModel.this.activityCataloguesModel.getPathwaysInSelectedCatalogues());
                            reloadBrowserSuggestedItemViewModels(ActivitiesBrowserListViewModel.this.activityCataloguesModel.getSuggestedActivitiesInSelectedCatalogues(),
                                    ActivitiesBrowserListViewModel.this.activityCataloguesModel.getSuggestedPathwaysInSelectedCatalogues(),
                                    suggestedConditionText);

                            // The chosen codes are saved only after the list is updated; the
                            // task's result is not awaited and it keeps the base failure handling.
                            BusyLock busyLock = dialogService.busyLock();
                            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), busyLock) {

                                @Override
                                public Void runBackground() {
                                    saveRecentlyUsedCatalogueCodes(selectedCatalogues);
                                    return null;
                                }
                            });
                        }

                        private void setSelectedCataloguesAsStrings(List<CodeDTO<ActivityCatalogues>> selectedCatalogues) {
                            // The existing list is cleared and refilled rather than replaced, so
                            // any saved InstanceState that shares it sees the new selection.
                            ActivitiesBrowserListViewModel.this.selectedCatalogues.clear();
                            ActivitiesBrowserListViewModel.this.selectedCatalogues.addAll(Iterables.map(selectedCatalogues, CodeDTO::getValue));
                        }

                        private void saveRecentlyUsedCatalogueCodes(List<CodeDTO<ActivityCatalogues>> selectedCatalogues) {
                            RecentlyUsedCataloguesDTO recentlyUsedCatalogues = new RecentlyUsedCataloguesDTO();
                            // Codes, not display values, are saved because the next fetch matches
                            // recently used entries by code. An empty selection saves an empty
                            // list, after which a fetch selects nothing and leaves the label
                            // unchanged.
                            recentlyUsedCatalogues.catalogueCodes = selectedCatalogues.stream()
                                    .map(cataloguesCodeDTO -> cataloguesCodeDTO.code)
                                    .collect(Collectors.toList());
                            activitiesBrowserService.setRecentlyUsedCataloguesConfiguration(recentlyUsedCatalogues);
                        }
                    });

            configuration.preselectedItems = preselected;
            // With this set, the confirm action may receive an empty list, and the model is then
            // filtered by no catalogues.
            configuration.allowEmptySelection = true;
            dialogService.showMultiSelectOptionsList(configuration);
        }
    }
}
