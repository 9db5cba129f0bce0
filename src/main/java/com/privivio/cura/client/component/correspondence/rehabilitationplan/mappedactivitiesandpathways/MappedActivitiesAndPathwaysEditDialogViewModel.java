/*
 * Backs a dialog in which the items of a rehabilitation plan's mapping overview are marked mapped
 * or unmapped, shown as an activities list and a pathways list. Loading runs from
 * loadDataForReadOnly into loadData, and modelToViewModel turns the DTO's items into row view
 * models and sets the header, hint, checkbox and add-icon visibilities. viewModelToModel,
 * hasUnsavedChanges and saveModel carry the rows' mapped flags back to the DTO and on to the
 * service. Closed unmapped rows are hidden by a list filter while the "show closed" checkbox is
 * unchecked; the first change of the box reloads data, and later changes only refilter.
 * loadClosedData and createMapping run on the async executor and rebuild the rows from a fresh
 * overview copied into the existing model.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activitybrowser.OpenActivityBrowserNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.ResourceForActivityBrowserDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingItemDTO;
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingOverviewDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MappedActivitiesAndPathwaysEditDialogViewModel extends DialogViewModel2<RehabilitationPlanMappingOverviewDTO> {
    /**
     * Request code handed to navigateForResult when addActivityOrPathway opens the activities
     * browser.
     */
    public static final int ADD_ACTIVITY_FROM_REHABILITATION_PLAN_SUCCESS = 91745;

    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final IRehabilitationPlanServiceAPI rehabilitationPlanService;
    private final CitizenContext citizenContext;
    private final AsyncExecutor asyncExecutor;

    /**
     * After each modelToViewModel, the rows that are not both closed and unmapped come first and
     * the closed unmapped rows follow at the end; mappedPathways is kept the same way.
     */
    private final ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> mappedActivities;
    private final ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> mappedPathways;

    /**
     * Kotlin form of the plan id. It is set by each loadData call and by restored view state, and
     * it is what saveModel sends.
     */
    private Id rehabilitationPlanId;
    /**
     * Becomes true once loadClosedData succeeds; from then on a checkbox change only refilters the
     * rows instead of reloading. It is carried through ExtraViewState.
     */
    private boolean closedLoaded;

    private final ListFilterViewModel<MappedActivityOrPathwayEditDialogViewModel> listFilter;

    private final CheckBoxValueWidgetViewModel showClosedActivitiesAndPathwaysCheckboxViewModel;
    private final VisibilityAndEnablementViewModel showClosedActivitiesAndPathwaysCheckboxVisibilityViewModel;
    private final VisibilityAndEnablementViewModel noRelatedActivitiesAndPathwaysVisibilityViewModel;
    private final VisibilityAndEnablementViewModel pathwaysHeaderVisibilityViewModel;
    private final VisibilityAndEnablementViewModel activitiesHeaderVisibilityViewModel;
    private final VisibilityAndEnablementViewModel addActivityOrPathwayVisibilityViewModel;

    @Inject
    public MappedActivitiesAndPathwaysEditDialogViewModel(ResourceManager resourceManager, UserAuthorizer userAuthorizer,
                                                          NavigationService navigationService, DialogService dialogService,
                                                          IRehabilitationPlanServiceAPI rehabilitationPlanService,
                                                          CitizenContext citizenContext, AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.rehabilitationPlanService = rehabilitationPlanService;
        this.citizenContext = citizenContext;
        this.asyncExecutor = asyncExecutor;

        mappedActivities = new ObservableArrayList<>();
        mappedPathways = new ObservableArrayList<>();

        listFilter = buildFilter();

        showClosedActivitiesAndPathwaysCheckboxViewModel = new CheckBoxValueWidgetViewModel();
        // Before closed data has been loaded, any change of the box starts loadClosedData with the
        // id from the navigation parameter, which assumes the dialog was opened with a
        // ReadOnlyNavigationParameter. Once it has loaded, the rows are already present, so only
        // the filter and the headers are recomputed.
        showClosedActivitiesAndPathwaysCheckboxViewModel.addViewModelCallback((oldValue, newValue) -> {
            if (closedLoaded) {
                listFilter.filteredContentChanged();
                calculateHeaderVisibility();
                return;
            }

            loadClosedData(((ReadOnlyNavigationParameter) navigationParameter).getId());
        });

        showClosedActivitiesAndPathwaysCheckboxVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();

        noRelatedActivitiesAndPathwaysVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        pathwaysHeaderVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        activitiesHeaderVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        // The initial state depends on the permission alone; modelToViewModel later also requires
        // read-only mode.
        addActivityOrPathwayVisibilityViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(userAuthorizer.hasPermission(CuraPermissions.GrantActivities));
    }


    @Override
    protected void modelToViewModel(RehabilitationPlanMappingOverviewDTO model) {
        List<MappedActivityOrPathwayEditDialogViewModel> closedUnmappedActivities =
                createViewItemsAndGetClosedUnmappedOnes(model.getActivityItems(), mappedActivities);
        List<MappedActivityOrPathwayEditDialogViewModel> closedUnmappedPathways =
                createViewItemsAndGetClosedUnmappedOnes(model.getPathwayItems(), mappedPathways);
        calculateHeaderVisibility();

        // The add icon stays visible only when the user holds GrantActivities and the mode is
        // read-only; if either condition fails, it is hidden.
        addActivityOrPathwayVisibilityViewModel.setGone(!userAuthorizer.hasPermission(CuraPermissions.GrantActivities) || !mode.isReadOnly());
        // The checkbox is hidden only when neither list received a closed unmapped row and the
        // overview reports no unmapped items; for example, a single closed unmapped pathway keeps
        // it shown.
        showClosedActivitiesAndPathwaysCheckboxVisibilityViewModel.setGone(closedUnmappedActivities.isEmpty() && closedUnmappedPathways.isEmpty() && !model.getHasUnmappedItems());
        // The hint shows only when both row lists are empty, closed unmapped rows included, and
        // the overview reports no unmapped items.
        noRelatedActivitiesAndPathwaysVisibilityViewModel.setGone(!mappedActivities.isEmpty() || !mappedPathways.isEmpty() || model.getHasUnmappedItems());
    }

    /**
     * A header is hidden when its list is empty, or when the box is unchecked and every row is
     * closed and unmapped, so the filter would show nothing under it. For example, two pathways
     * that are both closed and unmapped hide the pathways header until the box is checked. This
     * must be rerun whenever the box or the lists change, as the callback and modelToViewModel do.
     */
    private void calculateHeaderVisibility() {
        pathwaysHeaderVisibilityViewModel.setGone(mappedPathways.isEmpty() ||
                (!showClosedActivitiesAndPathwaysCheckboxViewModel.getValue() &&
                        mappedPathways.stream().allMatch(m -> m.getIsClosedViewModel().getValue() && !m.getIsMappedViewModel().getValue())));
        activitiesHeaderVisibilityViewModel.setGone(mappedActivities.isEmpty() ||
                (!showClosedActivitiesAndPathwaysCheckboxViewModel.getValue() &&
                        mappedActivities.stream().allMatch(m -> m.getIsClosedViewModel().getValue() && !m.getIsMappedViewModel().getValue())));
    }


    /**
     * Builds one row view model per DTO, keeping DTO order within each group, and refills the
     * given observable list. It returns only the closed unmapped rows, which modelToViewModel uses
     * to decide whether the checkbox is shown.
     */
    private List<MappedActivityOrPathwayEditDialogViewModel> createViewItemsAndGetClosedUnmappedOnes(List<RehabilitationPlanMappingItemDTO> activityOrPathwayItems, ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> observableList) {
        List<MappedActivityOrPathwayEditDialogViewModel> mappedList = new ArrayList<>();
        List<MappedActivityOrPathwayEditDialogViewModel> closedUnmappedItems = new ArrayList<>();

        activityOrPathwayItems.forEach(itemDTO -> addMappedActivityOrPathway(itemDTO, mappedList, closedUnmappedItems));

        // replaceAll puts the other rows in first, and addAll then appends the closed unmapped
        // ones after them.
        observableList.replaceAll(mappedList);
        observableList.addAll(closedUnmappedItems);
        return closedUnmappedItems;
    }

    private void addMappedActivityOrPathway(RehabilitationPlanMappingItemDTO dto, List<MappedActivityOrPathwayEditDialogViewModel> mappedList, List<MappedActivityOrPathwayEditDialogViewModel> closedUnmappedList) {
        MappedActivityOrPathwayEditDialogViewModel viewModel = new MappedActivityOrPathwayEditDialogViewModel(resourceManager, dto, getCommonEnablementViewModel());

        // A row goes to the closed unmapped group only when its closed flag is set and its mapped
        // flag is not; any mapped row, closed or not, stays in the main group.
        if (viewModel.getIsClosedViewModel().getValue() && !viewModel.getIsMappedViewModel().getValue()) {
            closedUnmappedList.add(viewModel);
        } else {
            mappedList.add(viewModel);
        }
    }


    @Override
    protected RehabilitationPlanMappingOverviewDTO viewModelToModel(RehabilitationPlanMappingOverviewDTO model) {
        // The DTO objects are changed in place, and the same model instance is returned.
        updateItemsInModel(model.getActivityItems(), mappedActivities);
        updateItemsInModel(model.getPathwayItems(), mappedPathways);
        return model;
    }

    private void updateItemsInModel(List<RehabilitationPlanMappingItemDTO> itemDTOs, ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> observableList) {
        for (RehabilitationPlanMappingItemDTO dto : itemDTOs) {
            // Only the first row with an equal item id is used; a DTO with no matching row keeps
            // its own mapped flag.
            observableList.stream().filter(item -> item.getItemId().equals(dto.getItemId())).findFirst().ifPresent(mappedItem -> dto.setMapped(mappedItem.getIsMappedViewModel().getValue()));
        }
    }

    @Nullable
    @Override
    protected RehabilitationPlanMappingOverviewDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
        return loadData(navigationParameter.getId());
    }

    @NonNull
    private RehabilitationPlanMappingOverviewDTO loadData(IdDt rehabilitationPlanIdDt) throws PlatformServiceException {
        // The converted id is stored as a side effect, so saveModel uses the plan id from the most
        // recent load, including the loads run by loadClosedData and createMapping.
        rehabilitationPlanId = KotlinHelper.convertToKotlinId(rehabilitationPlanIdDt);
        // The checkbox's current value goes in as the third argument, so a load made after the box
        // is checked passes it as true.
        return rehabilitationPlanService.getRehabilitationPlanMappingOverview(citizenContext.getCurrentCitizenId().toId(), rehabilitationPlanId, showClosedActivitiesAndPathwaysCheckboxViewModel.getValue());
    }


    @Override
    protected void saveModel(RehabilitationPlanMappingOverviewDTO model) throws ServiceException, PlatformServiceException {
        // Activities and pathways are sent together in one call.
        List<RehabilitationPlanMappingItemDTO> mappingItemDTOs = new ArrayList<>();
        mappingItemDTOs.addAll(filterMappingItems(model.getActivityItems()));
        mappingItemDTOs.addAll(filterMappingItems(model.getPathwayItems()));

        rehabilitationPlanService.updateRehabilitationPlanMappings(rehabilitationPlanId, citizenContext.getCurrentCitizenId().toId(), mappingItemDTOs);
    }

    private List<RehabilitationPlanMappingItemDTO> filterMappingItems(List<RehabilitationPlanMappingItemDTO> items) {
        // Keeps every item that has an id and, among items without one, only those marked mapped.
        // For example, an item with no id that is left unmapped is dropped, while an item with an
        // id that is now unmapped is still sent.
        return items.stream()
                .filter(i -> i.getId() != null || (i.getId() == null && i.isMapped()))
                .collect(Collectors.toList());
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // The state is assumed to have been produced by getExtraViewState.
        ExtraViewState viewState = (ExtraViewState) extraViewState;
        rehabilitationPlanId = viewState.rehabilitationPlanId;
        // closedLoaded is restored before the checkbox value, so if setting the value fires the
        // checkbox callback, the callback sees the restored flag.
        closedLoaded = viewState.closedLoaded;
        showClosedActivitiesAndPathwaysCheckboxViewModel.setValue(viewState.showClosedActivitiesAndPathwaysCheckbox);
    }

    @Override
    protected Serializable getExtraViewState() {
        return new ExtraViewState(showClosedActivitiesAndPathwaysCheckboxViewModel.getValue(), rehabilitationPlanId, closedLoaded);
    }

    @Override
    protected boolean hasUnsavedChanges(RehabilitationPlanMappingOverviewDTO model) {
        // Both lists are always checked, and a change in either one marks the dialog as changed.
        boolean hasItemsWithChangedMapping = checkUnsavedChangesForItems(model.getPathwayItems(), mappedPathways);
        boolean hasActivitiesWithChangedMapping = checkUnsavedChangesForItems(model.getActivityItems(), mappedActivities);

        return hasItemsWithChangedMapping || hasActivitiesWithChangedMapping;
    }

    /**
     * Returns true as soon as one row's mapped flag differs from the DTO with the same id part.
     * A row with no matching DTO counts as changed only by its own id and mapped flag.
     */
    private boolean checkUnsavedChangesForItems(List<RehabilitationPlanMappingItemDTO> items, ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> mappedItems) {
        // Rows and DTOs are matched by id part only; Collectors.toMap throws IllegalStateException
        // if two DTOs in one list share an id part.
        Map<String, Boolean> idluToMappedMap = items.stream().collect(Collectors.toMap(item -> item.getItemId().getIdPart(), item -> item.isMapped()));
        for (MappedActivityOrPathwayEditDialogViewModel viewModel : mappedItems) {
            Boolean mapped = idluToMappedMap.get(viewModel.getItemId().getIdPart());
            if (mapped == null) {
                // For example, a row without an id that is left unmapped is not a change, while a
                // row with an id that is now unmapped is.
                if (viewModel.getId() == null && viewModel.getIsMappedViewModel().getValue() || viewModel.getId() != null && !viewModel.getIsMappedViewModel().getValue()) {
                    return true;
                }
                continue;
            }

            if (!mapped.equals(viewModel.getIsMappedViewModel().getValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Opens the activities browser for a result, passing this dialog's navigation name and the
     * current model's plan id converted to IdDt, so it requires a loaded model.
     */
    public void addActivityOrPathway() {
        navigationService.navigateForResult(
                new NavigationTarget(NavigationNameValue.ACTIVITIES_BROWSER),
                OpenActivityBrowserNavigationParameter.openFromResourceToMap(
                        NavigationNameValue.REHABILITATION_PLAN_PATHWAYS_AND_ACTIVITIES_MAPPING,
                        ResourceForActivityBrowserDTO.mapForRehabilitationPlan(KotlinHelper.convertToIdDt(model.getRehabilitationPlanId())),
                        true
                ),
                ADD_ACTIVITY_FROM_REHABILITATION_PLAN_SUCCESS
        );
    }

    /**
     * Reloads the overview in the background while the dialog's busy lock is held; the load reads
     * the checkbox's value at the moment it runs.
     */
    public void loadClosedData(IdDt rehabilitationPlanId) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<RehabilitationPlanMappingOverviewDTO>(dialogService.busyLock()) {
            @Override
            public RehabilitationPlanMappingOverviewDTO runBackground() throws ServiceException, PlatformServiceException {
                return loadData(rehabilitationPlanId);
            }

            @Override
            public void onSuccess(RehabilitationPlanMappingOverviewDTO result) {
                // Set only on success, so after a failed load the flag stays false and the next
                // checkbox change tries again.
                closedLoaded = true;
                // The fresh lists and the unmapped flag are copied into the existing model object
                // rather than replacing it, and the rows and visibilities are then rebuilt from
                // that model.
                MappedActivitiesAndPathwaysEditDialogViewModel.this.model.setActivityItems(result.getActivityItems());
                MappedActivitiesAndPathwaysEditDialogViewModel.this.model.setPathwayItems(result.getPathwayItems());
                MappedActivitiesAndPathwaysEditDialogViewModel.this.model.setHasUnmappedItems(result.getHasUnmappedItems());

                modelToViewModel(MappedActivitiesAndPathwaysEditDialogViewModel.this.model);
            }
        });
    }

    /**
     * Creates the mapping item and reloads the overview in the same background task, so onSuccess
     * rebuilds the lists with the new item. Unlike loadClosedData, this leaves closedLoaded
     * unchanged.
     */
    public void createMapping(IdDt rehabilitationPlanId, IdDt activityOrPathwayId) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<RehabilitationPlanMappingOverviewDTO>(dialogService.busyLock()) {
            @Override
            public RehabilitationPlanMappingOverviewDTO runBackground() throws ServiceException, PlatformServiceException {
                rehabilitationPlanService.createRehabilitationPlanMappingItem(KotlinHelper.convertToKotlinId(rehabilitationPlanId), KotlinHelper.convertToKotlinId(activityOrPathwayId), citizenContext.getCurrentCitizenId().toId());

                return loadData(rehabilitationPlanId);
            }

            @Override
            public void onSuccess(RehabilitationPlanMappingOverviewDTO result) {
                MappedActivitiesAndPathwaysEditDialogViewModel.this.model.setActivityItems(result.getActivityItems());
                MappedActivitiesAndPathwaysEditDialogViewModel.this.model.setPathwayItems(result.getPathwayItems());
                MappedActivitiesAndPathwaysEditDialogViewModel.this.model.setHasUnmappedItems(result.getHasUnmappedItems());

                modelToViewModel(MappedActivitiesAndPathwaysEditDialogViewModel.this.model);
            }
        });
    }


    /**
     * The filter reads the checkbox on every call rather than capturing its value, so after the
     * box changes, filteredContentChanged has to be called to reapply it.
     */
    private ListFilterViewModel<MappedActivityOrPathwayEditDialogViewModel> buildFilter() {
        return new ListFilterViewModel<MappedActivityOrPathwayEditDialogViewModel>() {
            @Override
            protected boolean filter(MappedActivityOrPathwayEditDialogViewModel content) {
                // Closed unmapped items are only shown while the "show closed" checkbox is checked
                return showClosedActivitiesAndPathwaysCheckboxViewModel.getValue() ||
                        !content.getIsClosedViewModel().getValue() ||
                        content.getIsMappedViewModel().getValue();
            }
        };
    }


    public ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> getMappedActivities() {
        return mappedActivities;
    }

    public ObservableArrayList<MappedActivityOrPathwayEditDialogViewModel> getMappedPathways() {
        return mappedPathways;
    }

    public ListFilterViewModel<MappedActivityOrPathwayEditDialogViewModel> getShowClosedListFilter() {
        return listFilter;
    }

    public CheckBoxValueWidgetViewModel getShowClosedActivitiesAndPathwaysCheckboxViewModel() {
        return showClosedActivitiesAndPathwaysCheckboxViewModel;
    }

    public VisibilityAndEnablementViewModel getShowClosedActivitiesAndPathwaysCheckboxVisibilityViewModel() {
        return showClosedActivitiesAndPathwaysCheckboxVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getNoRelatedActivitiesAndPathwaysVisibilityViewModel() {
        return noRelatedActivitiesAndPathwaysVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getActivitiesHeaderVisibilityViewModel() {
        return activitiesHeaderVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getPathwaysHeaderVisibilityViewModel() {
        return pathwaysHeaderVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getVisibilityOfAddActivityOrPathwayIcon() {
        return addActivityOrPathwayVisibilityViewModel;
    }


    /**
     * Serializable holder for state the DTO model does not carry: the checkbox value, the plan id
     * and whether closed data has been loaded.
     */
    static class ExtraViewState implements Serializable {
        Boolean showClosedActivitiesAndPathwaysCheckbox;
        Id rehabilitationPlanId;
        boolean closedLoaded;

        ExtraViewState(Boolean showClosedActivitiesAndPathwaysCheckbox, Id rehabilitationPlanId, boolean closedLoaded) {
            this.showClosedActivitiesAndPathwaysCheckbox = showClosedActivitiesAndPathwaysCheckbox;
            this.rehabilitationPlanId = rehabilitationPlanId;
            this.closedLoaded = closedLoaded;
        }
    }
}
