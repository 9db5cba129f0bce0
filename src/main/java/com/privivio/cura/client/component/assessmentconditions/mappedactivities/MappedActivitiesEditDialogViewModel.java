/*
 * Loads the activities tied to one assessment condition for the current citizen, shows each as a
 * row view model, and writes the user's mapping toggles back through
 * AssessmentConditionMappingService on save. The two load overrides both go through loadData, and
 * modelToViewModel turns the returned DTO into rows. On save, viewModelToModel copies each row's
 * checkbox into the DTO before saveModel runs. A bus event for a matching server sync calls
 * refreshDataAsync, which reloads by the condition id of originalModel and rebuilds the rows. The
 * show-closed checkbox drives the list filter and is kept as the extra view state.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ActivityConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionMappingDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on CuraBus in the constructor, so unregister must be called to stop receiving
 * sync events.
 */
public class MappedActivitiesEditDialogViewModel extends DialogViewModel2<AssessmentConditionMappingDTO> implements CuraBusUser {

    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final CuraBus curaBus;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CheckBoxValueWidgetViewModel showClosedCheckboxViewModel;
    private final AssessmentConditionMappingService conditionMappingService;
    /**
     * Rows in display order: open or mapped rows first, then closed unmapped rows.
     * modelToViewModel replaces the whole list each time it runs.
     */
    private final ObservableArrayList<MappedActivityEditDialogViewModel> mappedAcitivities;
    /**
     * Shown only when the last load produced at least one closed, unmapped row, since only those
     * rows can be hidden by the filter.
     */
    private final VisibilityAndEnablementViewModel showClosedCheckboxVisibilityViewModel;
    /**
     * Shown only when the last load produced no rows at all.
     */
    private final VisibilityAndEnablementViewModel noRelatedActivitiesVisibilityViewModel;
    private final StringViewModel titleViewModel;
    /**
     * Hides closed, unmapped rows unless the show-closed checkbox is ticked.
     */
    private final ListFilterViewModel<MappedActivityEditDialogViewModel> listFilter;

    @Inject
    public MappedActivitiesEditDialogViewModel(ResourceManager resourceManager,
                                               CitizenContext citizenContext,
                                               AssessmentConditionMappingService conditionMappingService,
                                               NavigationService navigationService,
                                               CuraBus curaBus,
                                               DialogService dialogService,
                                               AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.curaBus = curaBus;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        // Registering here lets resourcesChanged receive sync events for as long as this object
        // lives. unregister is the only place that removes it.
        this.curaBus.registerReceiver(this);

        showClosedCheckboxViewModel = new CheckBoxValueWidgetViewModel();
        this.conditionMappingService = conditionMappingService;
        mappedAcitivities = new ObservableArrayList<>();
        showClosedCheckboxVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        noRelatedActivitiesVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        titleViewModel = new StringViewModel();

        listFilter = buildFilter();
        // Any change to the checkbox re-runs the filter over the existing rows, so toggling it
        // needs no reload.
        showClosedCheckboxViewModel.addViewModelCallback((o, n) -> listFilter.filteredContentChanged());
    }

    /**
     * Runs on the main thread. It reloads only when a citizen is open and the sync touched
     * condition mappings, granted or planned procedure requests, or care plans for that same
     * citizen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resourcesChanged(ServerSynchronizedEvent event) {
        if (citizenContext.isInCitizenContext()
                && event.wasSynchronized(Arrays.asList(ConditionMapping.class,
                        CuraGrantedProcedureRequest.class,
                        CuraPlannedProcedureRequest.class,
                        CuraCarePlan.class),
                        citizenContext.getCurrentCitizenReference())) {
            refreshDataAsync();
        }
    }

    @Override
    public void unregister() {
        // The null check keeps unregister from throwing if the bus was never supplied.
        if (curaBus != null) {
            curaBus.unregisterReceiver(this);
        }
    }

    /**
     * The filter returns false only when the checkbox is unticked and the row is closed and
     * unmapped. With the box unticked, a closed but mapped row stays visible, and a closed
     * unmapped row is hidden.
     */
    private ListFilterViewModel<MappedActivityEditDialogViewModel> buildFilter() {
        return new ListFilterViewModel<MappedActivityEditDialogViewModel>() {
            @Override
            protected boolean filter(MappedActivityEditDialogViewModel model) {
                if (showClosedCheckboxViewModel.getValue()) {
                    return true;
                }

                if (model.getIsClosedViewModel().getValue()) {
                    if (model.getIsMappedViewModel().getValue()) {
                        return true;
                    }
                    return false;
                }

                return true;

            }
        };
    }

    @Override
    protected AssessmentConditionMappingDTO loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyNavigationParameter) throws ServiceException {
        // The cast throws ClassCastException if the read-only parameter is of any other type.
        MappedActivitiesReadOnlyNavigationParameter p = (MappedActivitiesReadOnlyNavigationParameter) readOnlyNavigationParameter;
        p.getConditionName();
        return loadData(readOnlyNavigationParameter.getId());
    }

    @Override
    protected AssessmentConditionMappingDTO loadDataForNeverEditable(NeverEditableNavigationParameter neverEditableNavigationParameter) throws ServiceException {
        return loadData(neverEditableNavigationParameter.getId());
    }

    /**
     * Uses the citizen currently in context, not one carried by the parameter, so a load made
     * outside a citizen context depends on what CitizenContext returns then.
     */
    private AssessmentConditionMappingDTO loadData(IdDt id) throws ServiceException {
        return conditionMappingService.getMappingsForCondition(citizenContext.getCurrentCitizenId(), new FHIRId(id));
    }

    @Override
    protected void modelToViewModel(AssessmentConditionMappingDTO model) {
        List<MappedActivityEditDialogViewModel> all = new ArrayList<>();
        List<MappedActivityEditDialogViewModel> closed = new ArrayList<>();

        // For any other parameter type the title keeps whatever value it already had.
        if (navigationParameter instanceof MappedActivitiesNavigationParameter) {
            titleViewModel.setValue(((MappedActivitiesNavigationParameter) navigationParameter).getConditionName());
        }

        // Splits rows by state. For activities A (open, unmapped), B (closed, mapped) and C
        // (closed, unmapped), the list becomes A, B, C and the show-closed checkbox becomes
        // visible.
        for (ActivityConditionMappingDTO a : model.activities) {
            MappedActivityEditDialogViewModel mappedActivityEditDialogViewModel = new MappedActivityEditDialogViewModel(
                    resourceManager,
                    a,
                    navigationService,
                    getCommonEnablementViewModel(),
                    getMode(),
                    navigationParameter);
            if (mappedActivityEditDialogViewModel.getIsClosedViewModel().getValue()
                    && !mappedActivityEditDialogViewModel.getIsMappedViewModel().getValue()) {
                closed.add(mappedActivityEditDialogViewModel);
            } else {
                all.add(mappedActivityEditDialogViewModel);
            }
        }
        // replaceAll followed by addAll keeps closed unmapped rows after all others.
        mappedAcitivities.replaceAll(all);
        mappedAcitivities.addAll(closed);

        if (closed.isEmpty()) {
            showClosedCheckboxVisibilityViewModel.setGone();
        } else {
            showClosedCheckboxVisibilityViewModel.setVisibleAndEnabled();
        }

        // This checks the full list, not the filtered view. If every row is closed and unmapped,
        // the rows are hidden but the "no related activities" hint still stays gone.
        if (mappedAcitivities.isEmpty()) {
            noRelatedActivitiesVisibilityViewModel.setVisibleAndEnabled();
        } else {
            noRelatedActivitiesVisibilityViewModel.setGone();
        }
    }

    @Override
    protected AssessmentConditionMappingDTO viewModelToModel(AssessmentConditionMappingDTO model) {
        // Updates the given model in place and returns it. Rows are matched by full id equality
        // with relatedId, and only the first match is used. DTO entries with no matching row keep
        // their previous isMapped.
        for (ActivityConditionMappingDTO r : model.activities) {
            mappedAcitivities
                    .stream()
                    .filter(f -> f.getActivityId().equals(r.relatedId))
                    .findFirst()
                    .ifPresent(s -> {
                        r.isMapped = s.getIsMappedViewModel().getValue();
                    });
        }
        return model;
    }

    @Override
    protected void saveModel(AssessmentConditionMappingDTO model) throws ServiceException {
        conditionMappingService.saveConditionMappingDTO(model);
    }

    /**
     * Compares only the id part of each id, unlike viewModelToModel. It returns true at the first
     * row whose checkbox differs from the stored flag.
     */
    @Override
    protected boolean hasUnsavedChanges(AssessmentConditionMappingDTO model) {
        // Collectors.toMap throws IllegalStateException on a duplicate relatedId id part. A row
        // whose id is absent from the model is skipped, since viewModelToModel has nothing to
        // copy it into.
        Map<String, Boolean> mappings = model
                .activities
                .stream()
                .collect(Collectors.toMap(f -> f.relatedId.getIdPart(), f -> f.isMapped));
        for (MappedActivityEditDialogViewModel a : mappedAcitivities) {
            Boolean mapped = mappings.get(a.getActivityId().getIdPart());
            if (mapped != null && !mapped.equals(a.getIsMappedViewModel().getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reloads under the dialog's busy lock. originalModel must already be loaded, because its
     * conditionId is read in the background. On success the rows are rebuilt, which discards any
     * unsaved toggles.
     */
    public void refreshDataAsync() {
        CuraProgressAsyncTask2<AssessmentConditionMappingDTO> task = new CuraProgressAsyncTask2<AssessmentConditionMappingDTO>(dialogService.busyLock()) {
            @Override
            public AssessmentConditionMappingDTO runBackground() throws ServiceException {
                return loadData(originalModel.conditionId.getIdDt());
            }

            @Override
            public void onSuccess(AssessmentConditionMappingDTO result) {
                modelToViewModel(result);
            }
        };

        asyncExecutor.executeAsyncTask(task);

    }

    @Override
    protected void setExtraViewState(Serializable viewState) {
        // Expects the Boolean produced by getExtraViewState. Any other type throws
        // ClassCastException.
        showClosedCheckboxViewModel.setValue((Boolean) viewState);
    }

    @Override
    protected Serializable getExtraViewState() {
        return showClosedCheckboxViewModel.getValue();
    }

    /**
     * Returns the live list holding every row. Visibility is decided separately by
     * getShowClosedListFilter.
     */
    public ObservableArrayList<MappedActivityEditDialogViewModel> getMappedAcitivities() {
        return mappedAcitivities;
    }

    public CheckBoxValueWidgetViewModel getShowClosedCheckboxViewModel() {
        return showClosedCheckboxViewModel;
    }

    public VisibilityAndEnablementViewModel getShowClosedCheckboxVisibilityViewModel() {
        return showClosedCheckboxVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getNoRelatedActivitiesVisibilityViewModel() {
        return noRelatedActivitiesVisibilityViewModel;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public ListFilterViewModel<MappedActivityEditDialogViewModel> getShowClosedListFilter() {
        return listFilter;
    }
}
