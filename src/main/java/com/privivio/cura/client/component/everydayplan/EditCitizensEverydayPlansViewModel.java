/*
 * Dialog view model for viewing and editing a citizen's everyday plan, made up of shift bands and
 * general assessment items. The plan is loaded through `EverydayPlanService` according to the
 * navigation parameter type and mapped into sorted band item view models and assessment item view
 * models. On save, those view models are mapped back: changed bands are marked modified, and
 * changed assessment items are collected. `loadHistory` fetches all plan versions asynchronously,
 * drops unchanged versions via `CitizenEverydayPlansFilter`, and hands them to the inherited
 * multi-version state (`historyItems`, `currentHistoryVersion`, `maxHistoryVersion`,
 * `ignoreVersions`). History mode and subtitle text survive state restoration through
 * `HistoryExtraViewState`.
 */
package com.privivio.cura.client.component.everydayplan;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.EverydayPlanService;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MultiVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public class EditCitizensEverydayPlansViewModel extends MultiVersionedDialogViewModel<CitizenEverydayPlan> {

    /**
     * Holds no state, so one instance is reused for every history load.
     */
    private final CitizenEverydayPlansFilter plansFilter = new CitizenEverydayPlansFilter();

    /**
     * Replaced wholesale by `modelToViewModel` and read back by `viewModelToModel` and
     * `hasUnsavedChanges`, which look up each band by its FHIR id.
     */
    private final ObservableArrayList<EditEverydayPlanItemViewModel> citizensEverydayPlan;
    private final ObservableArrayList<GeneralAssessmentItemViewModel> generalAssessmentItemViewModels;
    private final EverydayPlanService everydayPlanService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;

    private VisibilityAndEnablementViewModel loadHistoryEnablementViewModel = new VisibilityAndEnablementViewModel();
    private LabelWidgetViewModel subtitleViewModel = LabelWidgetViewModel.createGone();
    /**
     * Becomes true only after a successful history load; it keeps the load-history button hidden
     * on later refreshes and is saved with the extra view state.
     */
    private boolean isHistoryMode = false;

    /**
     * Set to true if we are in specialized mode, so that the history is loaded once the dialog is initialized.
     */
    private boolean shouldAutoLoadHistoryFromSpecializedNavigation = false;

    @Inject
    public EditCitizensEverydayPlansViewModel(EverydayPlanService everydayPlanService,
                                              ResourceManager resourceManager,
                                              CitizenContext citizenContext,
                                              DialogService dialogService,
                                              AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizensEverydayPlan = new ObservableArrayList<>();
        this.generalAssessmentItemViewModels = new ObservableArrayList<>();
        this.everydayPlanService = everydayPlanService;
    }

    @Override
    protected CitizenEverydayPlan loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // Read-only mode accepts only this parameter type; any other type throws
        // `IllegalArgumentException`.
        if (navigationParameter instanceof ReadOnlyEverydayPlanNavigationParameter) {
            ReadOnlyEverydayPlanNavigationParameter readOnlyParameter = (ReadOnlyEverydayPlanNavigationParameter) navigationParameter;
            return everydayPlanService.readEverydayPlanForCitizen(readOnlyParameter.getCurrentCitizenId());
        } else {
            throw new IllegalArgumentException("Unknown navigation parameter: " + navigationParameter);
        }
    }

    @Override
    protected CitizenEverydayPlan loadDataForSpecialized(NavigationParameter navigationParameter) throws ServiceException {
        if (navigationParameter instanceof EverydayPlanNativeNavigationParameter) {
            // The flag is set before the read, and `initializeForSpecialized` later consumes it to
            // start the history load automatically.
            this.shouldAutoLoadHistoryFromSpecializedNavigation = true;
            EverydayPlanNativeNavigationParameter nativeParameter = (EverydayPlanNativeNavigationParameter) navigationParameter;
            return everydayPlanService.readEverydayPlanForCitizen(nativeParameter.getCurrentCitizenId());
        } else {
            throw new IllegalArgumentException("Unknown navigation parameter: " + navigationParameter);
        }
    }

    @Override
    protected void modelToViewModel(CitizenEverydayPlan model) {
        // When an older version is selected, the passed model is replaced by the history entry.
        // Versions are 1-based, so version 2 maps to `historyItems` index 1.
        if (currentHistoryVersion != maxHistoryVersion) {
            model = historyItems.get((int) currentHistoryVersion - 1);
        }
        Collection<CitizenEverydayPlan.EverydayPlanBand> citizenEverydayPlanBands = model.getCitizenEverydayPlanBands().values();
        List<EditEverydayPlanItemViewModel> itemViewModels = new ArrayList<>(citizenEverydayPlanBands.size());
        for (CitizenEverydayPlan.EverydayPlanBand band : citizenEverydayPlanBands) {
            EditEverydayPlanItemViewModel itemViewModel = new EditEverydayPlanItemViewModel(resourceManager);
            itemViewModel.modelToViewModel(band);
            itemViewModels.add(itemViewModel);
        }
        // Sorting before `replaceAll` makes the display order independent of the iteration order
        // of the band map.
        Collections.sort(itemViewModels, ActivityComparators.getComparatorForBandsInEverydayPlans());
        citizensEverydayPlan.replaceAll(itemViewModels);
        List<GeneralAssessmentItemViewModel> generalAssessmentItemViewModels = assessmentModelToItemViewModels(resourceManager, model.getGeneralAssessmentItems());
        this.generalAssessmentItemViewModels.replaceAll(generalAssessmentItemViewModels);

        // The expression is false only in READONLY mode before history has been loaded, so that is
        // the only case where the button is shown; every other case hides it.
        boolean disableLoadHistoryButton =
                getMode() == DialogViewModel2.DialogMode.READONLY && !isHistoryMode ? false : true;
        loadHistoryEnablementViewModel.setGone(disableLoadHistoryButton);


        //Add interval to subtitle
        updateSubtitle(model);
    }

    @Override
    protected CitizenEverydayPlan viewModelToModel(CitizenEverydayPlan model) {
        // While an older version is shown, edits are not written back and the model is returned
        // untouched.
        if(currentHistoryVersion != maxHistoryVersion){
            return model;
        }
        for (EditEverydayPlanItemViewModel editEverydayPlanItemViewModel : citizensEverydayPlan) {
            // Each band view model is matched to the model band by the id part of its FHIR
            // resource.
            String id = editEverydayPlanItemViewModel.getEveryDayPlanBand().getFhirResource().getId().getIdPart();
            CitizenEverydayPlan.EverydayPlanBand everyDayPlanBand = model.getCitizenEverydayPlanBands().get(id);
            // The modified flag is set before `viewModelToModel` copies values, since afterwards
            // the comparison would no longer see a difference.
            if (editEverydayPlanItemViewModel.hasUnsavedChanges(everyDayPlanBand)) {
                everyDayPlanBand.setModified(true);
            }
            editEverydayPlanItemViewModel.viewModelToModel(everyDayPlanBand);
        }
        List<GeneralAssessmentSimpleItemDTO> updatedGeneralAssessmentItems = new ArrayList<>();
        for (GeneralAssessmentItemViewModel viewModel : generalAssessmentItemViewModels) {
            String itemText = viewModel.getCollapseExpandTextWidgetViewModel().getTextViewModel().getValue();
            GeneralAssessmentSimpleItemDTO generalAssessmentItem = getGeneralAssessmentItemByType(viewModel.getGeneralAssessmentItemType(), model.getGeneralAssessmentItems());
            // Change detection compares against the value in `originalModel`, while the new text
            // is written into the item of `model`. Only items that actually changed end up in the
            // updated list.
            GeneralAssessmentSimpleItemDTO originalGeneralAssessmentItem = getGeneralAssessmentItemByType(viewModel.getGeneralAssessmentItemType(), originalModel.getGeneralAssessmentItems());
            if (generalAssessmentItem != null && UnsavedChangesFinder.hasValueChanged(originalGeneralAssessmentItem.value, itemText)) {
                generalAssessmentItem.value = itemText;
                updatedGeneralAssessmentItems.add(generalAssessmentItem);
            }
        }
        // The model receives only the changed items; an empty list means no assessment item was
        // edited.
        model.setUpdatedGeneralAssessmentItems(updatedGeneralAssessmentItems);

        return model;
    }

    /**
     * Store History State in extraViewState to know if we are showing history
     */
    @Override
    protected Serializable getExtraViewState() {
        // Wraps the parent's extra state so that the multi-version state is restored as well; the
        // fields must match what `setExtraViewState` reads back.
        return new HistoryExtraViewState(super.getExtraViewState(), isHistoryMode, subtitleViewModel.getValue(), shouldAutoLoadHistoryFromSpecializedNavigation);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // The cast assumes the state was produced by `getExtraViewState`; any other `Serializable`
        // throws `ClassCastException`.
        HistoryExtraViewState historyExtraViewState = (HistoryExtraViewState) extraViewState;
        super.setExtraViewState(historyExtraViewState.multiVersionedExtraState);
        this.isHistoryMode = historyExtraViewState.isHistoryMode;
        this.subtitleViewModel.setValue(historyExtraViewState.timeInterval);
        this.shouldAutoLoadHistoryFromSpecializedNavigation = historyExtraViewState.shouldAutoLoadHistory;
        // Called last, after both the parent state and this class's fields have been restored.
        updateHistoryAndVisibility();
    }

    /**
     * `timeInterval` holds the formatted subtitle text, not a `TimeInterval` object, so restoring
     * it needs no reformatting.
     */
    private static class HistoryExtraViewState implements Serializable {

        private final Serializable multiVersionedExtraState;
        private final boolean isHistoryMode;
        private final String timeInterval;
        private final boolean shouldAutoLoadHistory;

        private HistoryExtraViewState(Serializable multiVersionedExtraState, boolean isHistoryMode, String timeInterval, boolean shouldAutoLoadHistory) {
            this.multiVersionedExtraState = multiVersionedExtraState;
            this.isHistoryMode = isHistoryMode;
            this.timeInterval = timeInterval;
            this.shouldAutoLoadHistory = shouldAutoLoadHistory;
        }
    }

    @Override
    protected void saveModel(CitizenEverydayPlan citizenEverydayPlan) throws ServiceException {
        // Saved against the current citizen reference from `CitizenContext` rather than anything
        // stored in the plan itself.
        everydayPlanService.save(citizenEverydayPlan, citizenContext.getCurrentCitizenReference());
    }

    @Override
    public boolean hasUnsavedChanges() {
        // SPECIALIZED mode never reports unsaved changes, so leaving it never prompts about them.
        if (getMode() == DialogViewModel2.DialogMode.SPECIALIZED) {
            return false;
        } else {
            return super.hasUnsavedChanges();
        }
    }

    @Override
    protected boolean hasUnsavedChanges(CitizenEverydayPlan citizenEverydayPlan) {
        // Returns at the first band whose view model differs from its model band; assessment items
        // are checked only if no band changed.
        for (EditEverydayPlanItemViewModel editEverydayPlanItemViewModel : citizensEverydayPlan) {
            String bandId = editEverydayPlanItemViewModel.getEveryDayPlanBand().getFhirResource().getId().getIdPart();
            CitizenEverydayPlan.EverydayPlanBand model = citizenEverydayPlan.getCitizenEverydayPlanBands().get(bandId);
            if (editEverydayPlanItemViewModel.hasUnsavedChanges(model)) {
                return true;
            }
        }

        // The result is the same as returning the helper's result directly.
        if (!hasGeneralAssessmentItemsUnsavedChanges(citizenEverydayPlan.getGeneralAssessmentItems(), this.generalAssessmentItemViewModels)) {
            return false;
        }
        return true;
    }

    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();

        // The subtitle and the load-history button are shown together, and only in READONLY or
        // SPECIALIZED mode.
        boolean showSubtitleAndAllowLoadHistory = shouldShowHistoryAndSubtitle();
        loadHistoryEnablementViewModel.setGone(!showSubtitleAndAllowLoadHistory);
        subtitleViewModel.setGone(!showSubtitleAndAllowLoadHistory);
    }

    boolean shouldShowHistoryAndSubtitle() {
        return getMode() == DialogViewModel2.DialogMode.READONLY || getMode() == DialogViewModel2.DialogMode.SPECIALIZED;
    }

    @Override
    protected void initializeForSpecialized(CitizenEverydayPlan model) {
        // The parent initialization runs first, so history loading starts on an already
        // initialized dialog.
        super.initializeForSpecialized(model);
        if (shouldAutoLoadHistoryFromSpecializedNavigation) {
            //navigated from a specialized view, so the history is loaded right away
            loadHistory();
        }
    }

    public ObservableItems<EditEverydayPlanItemViewModel> getCitizensEverydayPlans() {
        return citizensEverydayPlan.getObservableItems();
    }

    public ObservableItems<GeneralAssessmentItemViewModel> getGeneralAssessmentItemViewModels() {
        return generalAssessmentItemViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getLoadHistoryEnablementViewModel() {
        return loadHistoryEnablementViewModel;
    }

    public LabelWidgetViewModel getSubtitleViewModel() {
        return subtitleViewModel;
    }

    void loadHistory() {
        CuraProgressAsyncTask2<List<CitizenEverydayPlan>> task = new CuraProgressAsyncTask2<List<CitizenEverydayPlan>>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public List<CitizenEverydayPlan> runBackground() throws ServiceException {
                // The service call runs in `runBackground`, and the view model state is updated
                // only in `onSuccess`.
                return everydayPlanService.loadHistory(citizenContext.getCurrentCitizenReference());
            }
            @Override
            public void onSuccess(List<CitizenEverydayPlan> history) {
                // An empty history makes `get(0)` throw. `ignoreVersions` is only ever raised to 1
                // here and never reset to 0.
                if (isPlanVersionEmpty(history.get(0))) {
                    //start index from 1, indicate to ViewModel, that it should ommit first version, if it is empty.
                    ignoreVersions = 1;
                }
                // A single-entry history skips filtering, so its interval keeps any end it has.
                if (history.size() > 1) {
                    history = filterHistoryModels(history);
                }
                // The version count passed is the size after filtering, so skipped duplicates do
                // not count as versions.
                updateHistoryItemsAndInitialize(history, history.size());
                // The subtitle shows the interval of the last entry, which the filter has left
                // open ended.
                updateSubtitle(history.get(history.size() - 1));

                // The button is hidden once history is loaded, and `isHistoryMode` keeps
                // `modelToViewModel` from showing it again.
                loadHistoryEnablementViewModel.setGone();
                isHistoryMode = true;
            }

            /**
             * Removes history versions whose content is unchanged from the previously kept version,
             * using {@link CitizenEverydayPlansFilter}, and refreshes the view when the last kept
             * version differs from the current model.
             */
            private List<CitizenEverydayPlan> filterHistoryModels(List<CitizenEverydayPlan> history) {
                List<CitizenEverydayPlan> filtered = plansFilter.filterDuplicates(history);
               // If the newest kept version differs from the loaded model, the view is refreshed
               // from that version so that it matches the history.
               boolean updateViewOfLastEntry = isViewUpdateOfLastEntryRequired(filtered.get(filtered.size() - 1));
                if(updateViewOfLastEntry){
                    updateHistoryAndVisibility();
                    modelToViewModel(filtered.get(filtered.size() - 1));
                }
                return filtered;
            }
            private boolean isViewUpdateOfLastEntryRequired(CitizenEverydayPlan lastModel){
                return !getModel().equals(lastModel);
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    public List<GeneralAssessmentItemViewModel> assessmentModelToItemViewModels(ResourceManager resourceManager, List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItemDTOS) {
        // Item view models keep the order of the DTO list; unlike the bands, they are not sorted.
        List<GeneralAssessmentItemViewModel> itemViewModels = new ArrayList<>(generalAssessmentSimpleItemDTOS.size());
        for (GeneralAssessmentSimpleItemDTO item : generalAssessmentSimpleItemDTOS) {
            GeneralAssessmentItemViewModel itemViewModel = new GeneralAssessmentItemViewModel(resourceManager, item);
            itemViewModels.add(itemViewModel);
        }
        return itemViewModels;
    }

    public boolean hasGeneralAssessmentItemsUnsavedChanges(List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItemDTOS, ObservableArrayList<GeneralAssessmentItemViewModel> generalAssessmentItemViewModels) {
        // A view model whose type has no matching DTO is ignored, and the first changed value
        // returns true.
        for (GeneralAssessmentItemViewModel itemViewModel : generalAssessmentItemViewModels) {
            String itemText = itemViewModel.getCollapseExpandTextWidgetViewModel().getTextViewModel().getValue();
            GeneralAssessmentSimpleItemDTO generalAssessmentItem = getGeneralAssessmentItemByType(itemViewModel.getGeneralAssessmentItemType(), generalAssessmentSimpleItemDTOS);
            if (generalAssessmentItem != null && UnsavedChangesFinder.hasValueChanged(generalAssessmentItem.value, itemText)){
                return true;
            }
        }
        return false;
    }

    private GeneralAssessmentSimpleItemDTO getGeneralAssessmentItemByType(GeneralAssessmentItemType itemType, List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItemDTOS) {
        for (GeneralAssessmentSimpleItemDTO item : generalAssessmentSimpleItemDTOS) {
            // Types are compared by reference (`==`), and the first match wins. Null is returned
            // when no item has the type.
            if (item.type == itemType) {
                return item;
            }
        }
        return null;
    }

    private boolean isPlanVersionEmpty(CitizenEverydayPlan citizenEverydayPlan) {
        // A plan is empty only if every assessment value is blank (null, empty or whitespace) and
        // it has no bands. One band or one non-blank value makes it non-empty.
        boolean isEmpty = true;
        for (GeneralAssessmentSimpleItemDTO item : citizenEverydayPlan.getGeneralAssessmentItems()) {
            if (StringUtils.isNotBlank(item.value)) {
                isEmpty = false;
            }
        }
        return isEmpty && citizenEverydayPlan.getCitizenEverydayPlanBands().isEmpty();
    }

    private void updateSubtitle(CitizenEverydayPlan model) {
        TimeInterval interval = model.getPlanVersionInterval();
        // The subtitle is kept unchanged when there is no interval, or when there is at most one
        // version and the first version was ignored. For example, `maxHistoryVersion` 1 with
        // `ignoreVersions` 1 leaves the old text.
        if (interval != null && (maxHistoryVersion > 1L || ignoreVersions == 0)) {
            subtitleViewModel.setValue(DateUtil.getPeriodString(interval, true));
        }
    }
}
