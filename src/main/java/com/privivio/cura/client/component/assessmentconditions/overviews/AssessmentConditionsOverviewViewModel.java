/*
 * Builds a citizen's assessment-conditions overview, a list of areas that each hold a collapsed
 * list (active conditions only) and an expanded list (all conditions). Data is loaded in the
 * background by loadDataForReadOnly, which also refreshes the follow-up cutoff and feature flags,
 * and is turned into view models by modelToViewModel, which replaces the whole area list in one
 * step. Expanded area names and one-shot scroll targets are shared between loading, rebuilding and
 * saved view state, so areas stay open and scrolling happens once across rebuilds. The constructor
 * registers on the bus, server sync events for the subclass's resource classes trigger a refresh,
 * and unregister removes the receiver.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.assessmentconditions.AssessmentConditionsUtil;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.pdf.StaticPdfViewerNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AssessmentConditionsOverviewViewModel
        <I extends AssessmentConditionsOverviewConditionViewModel, V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration,
                VL2 extends ValueSetDeclaration, F extends FhirWrapper & AssessmentCondition, G extends FhirWrapper & AssessmentConditionArea,
                A extends AssessmentConditionAreaDTO<VL1>, D extends AssessmentConditionDTO<VL1, VL2>,
                S extends AssessmentConditionsService<V, VL1, VL2, F, A, D>, T extends AssessmentConditionsAreaService<G, VL1, A, F>>
        extends OverviewViewModel<AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D>, NavigationParameter> implements CuraBusUser {

    private static final Logger LOGGER = LoggerFactory.getLogger(AssessmentConditionsOverviewViewModel.class);

    /**
     * Re-read from the feature configuration on every load and carried through saved view state so
     * subclasses see the same value after a restore.
     */
    protected ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant allowMarkingAsNotRelevant;

    /**
     * Decides whether loading looks up referenced condition codes, and is passed to every
     * condition's popup actions.
     */
    protected boolean isReferencedConditionsFeatureEnabled;
    /**
     * Cutoff for highlighting: follow-up dates on or before it get INFORMATION, later ones none;
     * set on each load and restored from view state.
     */
    protected Date nearFutureFollowupDate;
    /**
     * Area code set by expandArea; the first rebuilt area with that code scrolls into view and the
     * field is then cleared, so the scroll happens only once.
     */
    protected String scrollToArea;
    /**
     * Compared with each condition code's value during a rebuild; cleared after the first match so
     * later rebuilds do not scroll again.
     */
    protected String scrollToCondition;

    /**
     * The abstract factory is called while this class's fields are initialised, before the
     * subclass constructor body runs, so the override must not depend on subclass fields.
     */
    private final AssessmentConditionsOverviewListViewModel listViewModel = getExpandableListViewModel();
    /**
     * Holds area display names, not codes; any area whose name is in the set starts expanded on
     * the next rebuild.
     */
    private Set<String> expandedAreas = new HashSet<>();
    /**
     * Prefix joined with getGuideUrl to build the PDF path opened by the guide button.
     */
    private final String baseAssetsUrl = "static/care/assessmentconditions/";

    protected final CitizenContext citizenContext;
    protected final ResourceManager resourceManager;
    private final UpcomingFollowupService upcomingFollowupService;
    protected final AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>, S, T>
            popupActionsSource;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    protected final CuraBus curaBus;
    private final NavigationService navigationService;
    private final FeatureConfigurationService featureConfigurationService;
    protected final S assessmentConditionsService;
    private final IReferencedConditionsServiceAPI referencedConditionsService;

    protected AssessmentConditionsOverviewViewModel(S assessmentConditionsService, CitizenContext citizenContext, ResourceManager resourceManager,
                                                    UpcomingFollowupService upcomingFollowupService,
                                                    AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D,
                                                            AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>, S, T> popupActionsSource,
                                                    DialogService dialogService, AsyncExecutor asyncExecutor,
                                                    CuraBus curaBus, NavigationService navigationService,
                                                    FeatureConfigurationService featureConfigurationService,
                                                    IReferencedConditionsServiceAPI referencedConditionsService) {
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.upcomingFollowupService = upcomingFollowupService;
        this.popupActionsSource = popupActionsSource;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
        this.navigationService = navigationService;
        this.featureConfigurationService = featureConfigurationService;
        this.assessmentConditionsService = assessmentConditionsService;
        this.referencedConditionsService = referencedConditionsService;
        // Registration happens in the constructor, so sync events can reach this object as soon as
        // it exists.
        curaBus.registerReceiver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resourcesChanged(ServerSynchronizedEvent event) {
        // Current expansion is captured before any refresh so the rebuilt areas reopen; this runs
        // even when no refresh follows.
        this.expandedAreas.addAll(getExpandedAreas());
        // Refreshes only for the current citizen and only when the event covers one of the
        // subclass's resource classes.
        if (citizenContext.isInCitizenContext() && event.wasSynchronized(getResourcesClasses(), citizenContext.getCurrentCitizenReference())) {
            // Passes the id of one matching synchronized object, or null if none matches by class
            // name; this plain read-only parameter never triggers the code-based expansion in
            // loadDataForReadOnly.
            refreshData(event.getSyncronizedObjectList().stream()
                    .filter(object -> getResourcesClasses().stream().map(Class::getName).anyMatch(s -> s.equals(object.getClassName())))
                    .map(object -> new ReadOnlyNavigationParameter(object.getId())).findAny().orElse(null));
        }
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /**
     * Loads in the background behind the dialog busy lock; on success the base model is updated
     * before the view models are rebuilt from the same DTO.
     */
    public void refreshData(NavigationParameter refreshNavigationParam) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D>>(dialogService.busyLock()) {
            @Override
            public AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> runBackground() throws ServiceException, PlatformServiceException {
                return loadDataForReadOnly(refreshNavigationParam);
            }

            @Override
            public void onSuccess(AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> dto) {
                updateModel(dto);
                modelToViewModel(dto);
            }
        });
    }

    public AssessmentConditionsOverviewListViewModel getListViewModel() {
        return listViewModel;
    }

    /**
     * Adds an activity mapping for the current citizen in the background; the returned mapping is
     * not used here, and on a service error the failure is logged and an error dialog is shown.
     */
    public void mapConditionToActivity(IdDt conditionId, IdDt activityId) {
        CuraProgressAsyncTask2<AssessmentConditionMappingDTO> task = new CuraProgressAsyncTask2<>(dialogService.busyLock()) {
            @Override
            public AssessmentConditionMappingDTO runBackground() throws ServiceException {
                return assessmentConditionsService.addActivityMapping(citizenContext.getCurrentCitizenId(), conditionId, activityId);
            }

            @Override
            public boolean onFailure(ServiceException e) {
                LOGGER.error("Error during adding mapping between condition {} and activity {}", conditionId, activityId, e);
                dialogService.showError(
                        resourceManager.getResource("assessment_conditions_add_activity_error_message"),
                        resourceManager.getResource("assessment_conditions_add_activity_error_title"));
                return true;
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * Clears the remembered names first so a later rebuild does not reopen areas from an older
     * selection, then sets every current area's state directly.
     */
    public void setAllExpanded(boolean expanded) {
        expandedAreas.clear();
        for (AssessmentConditionsOverviewAreaViewModel model : listViewModel.getAreaViewModels()) {
            model.getCollapseExpandViewModel().setStateExpanded(expanded);
        }
    }

    /**
     * Runs in the background; the cutoff date, flags and configuration are assigned before the
     * overview is fetched so the rebuild that follows uses values from the same load.
     */
    @Override
    protected AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> loadDataForReadOnly(NavigationParameter parameter)
            throws ServiceException, PlatformServiceException {
        nearFutureFollowupDate = upcomingFollowupService.getConfigurableNearFutureFollowupDate();
        isReferencedConditionsFeatureEnabled = referencedConditionsService.isFeatureEnabled();
        allowMarkingAsNotRelevant = featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().getAllowMarkingAsNotRelevant();
        AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> assessmentConditionsForOverview = this.assessmentConditionsService.getAssessmentConditionsForOverview(
                citizenContext.getCurrentCitizenId());
        // A code parameter selects one area to expand and scroll to; a condition code wins over an
        // area code when both are set.
        if (parameter instanceof AssessmentConditionsCodeReadOnlyNavigationParameter) {
            AssessmentConditionsCodeReadOnlyNavigationParameter readOnlyParameter = (AssessmentConditionsCodeReadOnlyNavigationParameter) parameter;
            if (readOnlyParameter.conditionCode != null) {
                String code = readOnlyParameter.conditionCode.code;
                // Picks the first area containing a condition with that code; e.g. a code found in
                // the second and fourth areas expands only the second.
                assessmentConditionsForOverview.overviewAreas.stream()
                        .filter(dto -> dto.overviewConditions.stream().anyMatch(conditionDto -> conditionDto.code.code.equals(code)))
                        .findFirst().ifPresent(dto -> expandArea(dto));
            } else if (readOnlyParameter.areaCode != null) {
                String code = readOnlyParameter.areaCode.code;
                // Areas with no area resource are skipped here because their code is read from
                // dto.area.
                assessmentConditionsForOverview.overviewAreas.stream()
                        .filter(dto -> dto.area != null && dto.area.code.code.equals(code))
                        .findFirst().ifPresent(dto -> expandArea(dto));
            }
        }
        // When the feature is off, the DTO flags are left as the service returned them.
        if (isReferencedConditionsFeatureEnabled) {
            List<String> referencedCodes = this.referencedConditionsService.hasReferencedConditions(
                    KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenId()), getReferencedConditionsType());
            updateHasReferencedConditionsForConditionOverviews(assessmentConditionsForOverview, referencedCodes);
        }
        return assessmentConditionsForOverview;
    }

    /**
     * Overwrites the flag on every condition of every area: true exactly when the condition's code
     * appears in the returned list, so conditions missing from it are reset to false.
     */
    private void updateHasReferencedConditionsForConditionOverviews(AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> dto,
                                                                    List<String> referencedCodes) {
        dto.overviewAreas.forEach(
                areaDto -> areaDto.overviewConditions.forEach(
                        conditionDto -> conditionDto.hasReferencedConditions = referencedCodes.contains(conditionDto.code.getCode()))
        );
    }

    /**
     * New area and condition view models are created on each call and swapped in at the end; if
     * any step throws, the previous list stays as it was.
     */
    @Override
    protected void modelToViewModel(AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> dto) {
        List<AssessmentConditionsOverviewAreaViewModel> areaViewModels = new ArrayList<>();
        for (AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> areaDto : dto.overviewAreas) {
            AssessmentConditionsOverviewAreaViewModel model = getListViewModel().createNewArea(resourceManager);
            mapAreaModelToViewModel(model, areaDto);
            // Collapsed view lists only active conditions; expanded view lists all of them
            List<AssessmentConditionsOverviewConditionViewModel> collapsedConditions = new ArrayList<>();
            List<AssessmentConditionsOverviewConditionViewModel> expandedConditions = new ArrayList<>();

            // Relevance is computed once per area and used both for the consistency check and to
            // enable expanded entries.
            boolean areaRelevant = AssessmentConditionsUtil.isAreaRelevant(areaDto);
            for (AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> conditionDto : areaDto.overviewConditions) {
                // An active condition gets a second, collapsed view model; e.g. an area with three
                // conditions, one active, yields one collapsed and three expanded models.
                if (AssessmentConditionsUtil.isConditionActive(conditionDto)) {
                    // An active condition on a not-relevant area is an inconsistent state; the
                    // exception aborts the whole rebuild.
                    if (!areaRelevant) {
                        throw new IllegalStateException(
                                "Condition for code " + conditionDto.code.code + " found on area that is marked as not relevant");
                    }

                    AssessmentConditionsOverviewConditionViewModel collapsedConditionModel = model.createNewConditionViewModel(
                            resourceManager, navigationService, conditionDto.hasReferencedConditions, conditionDto.code.getCode());
                    // Collapsed entries hide details and are always enabled, and only they receive
                    // the header extras.
                    mapCommonConditionModelToViewModel(collapsedConditionModel, conditionDto, false, true);
                    mapExtraConditionHeaderModelToViewModel((I) collapsedConditionModel, conditionDto.condition);
                    collapsedConditions.add(collapsedConditionModel);
                }

                AssessmentConditionsOverviewConditionViewModel conditionModel = model.createNewConditionViewModel(resourceManager, navigationService, conditionDto.hasReferencedConditions, conditionDto.code.getCode());
                // Expanded entries show details and are enabled only when the area is relevant;
                // extra mapping is skipped when the DTO has no condition.
                mapCommonConditionModelToViewModel(conditionModel, conditionDto, true, areaRelevant);
                if (conditionDto.condition != null) {
                    mapExtraConditionModelToViewModel((I) conditionModel, conditionDto.condition);
                }
                expandedConditions.add(conditionModel);

                // The scroll target is matched against the code's value, and only the expanded
                // model is scrolled; the notifier fires and the waiting flag is set.
                if (this.scrollToCondition != null && this.scrollToCondition.equals(conditionDto.code.getValue())) {
                    conditionModel.getScrollToViewNotifier().scrollToView();
                    conditionModel.getScrollToViewWaiting().setValue(true);
                    this.scrollToCondition = null;
                }
            }
            // Each area's lists are replaced wholesale, so conditions dropped from the DTO
            // disappear.
            model.getCollapsedConditions().replaceAll(collapsedConditions);
            model.getExpandedConditions().replaceAll(expandedConditions);


            areaViewModels.add(model);
        }
        listViewModel.getAreaViewModels().replaceAll(areaViewModels);
    }

    /**
     * Sets up one area: name, guide button, relevancy button, collapse behaviour, popup actions,
     * highlight, restored expansion and a one-shot scroll.
     */
    protected void mapAreaModelToViewModel(AssessmentConditionsOverviewAreaViewModel model,
                                           AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> dto) {
        String areaDisplayName = AssessmentConditionsUtil.getAreaDisplayName(dto, resourceManager);
        model.getAreaNameViewModel().setValue(areaDisplayName);
        // Areas without an area resource keep an enabled name; otherwise the name is enabled only
        // while the area is relevant.
        model.getAreaNameViewModel().setEnablement(dto.area == null || dto.area.isRelevant);

        // The guide button is added only when the subclass returns a guide URL.
        if (getGuideUrl() != null) {
            model.setShowGuideButtonViewModel(new ShowGuideButtonCallback());
        }

        // The base hook returns false, so the relevancy button stays hidden unless a subclass
        // enables it.
        if (areaRelevancyButtonEnabled()) {
            // The button can only toggle relevance while the area has no active area and no active
            // conditions; in that case it is hidden.
            if (AssessmentConditionsUtil.hasActiveAreaOrAnyActiveConditions(dto)) {
                model.getAreaRelevancyButtonViewModel().setGone();
            } else {
                model.setAreaRelevancyButtonViewModel(new AreaRelevancyButtonCallback(dto));
                model.getAreaRelevancyButtonViewModel().setVisibleAndEnabled();

                // The relevancy state is shown only when an area resource exists to read it from.
                if (dto.area != null) {
                    model.getAreaRelevancyStateViewModel().setValue(
                            dto.area.isRelevant ? AssessmentConditionsAreaRelevancy.RELEVANT :
                                    AssessmentConditionsAreaRelevancy.NOT_RELEVANT);
                }
            }
        } else {
            model.getAreaRelevancyButtonViewModel().setGone();
        }


        // The main view is hidden exactly when the new icon state is SHOW_COLLAPSED_ICON and shown
        // for any other state.
        model.getCollapseExpandViewModel().getValueViewModel().setViewModelCallback((oldState, newState) ->
                model.getMainVisibilityViewModel().setGone(
                        newState == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON));

        model.getPopupActions().addAll(popupActionsSource.getActionsForArea(dto));
        // Highlighting comes from the subclass's area follow-up date; the base returns null, which
        // gives no highlight.
        if (dto.area != null) {
            Date followupDate = getFollowupDate(dto.area);
            model.getHighlightViewModel().setValue(getItemHighlightType(followupDate));
        }

        // Matching is by display name, so two areas sharing a name both reopen; areas not in the
        // set keep their default initial state.
        if (!expandedAreas.isEmpty() && expandedAreas.contains(areaDisplayName)) {
            model.getCollapseExpandViewModel().setInitialStateExpanded(true);
        }

        // Compared with the area resource's code and cleared on the first match, so only one area
        // scrolls per target.
        if (this.scrollToArea != null && dto.area != null && this.scrollToArea.equals(dto.area.code.code)) {
            model.getScrollToViewNotifier().scrollToView();
            model.getScrollToViewWaiting().setValue(true);
            this.scrollToArea = null;
        }
    }

    /**
     * Collects the display names of areas whose state is MAIN_VIEW; areas sharing a name collapse
     * into one entry.
     */
    protected Set<String> getExpandedAreas() {
        return listViewModel.getAreaViewModels().stream()
                .filter(model -> model.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.MAIN_VIEW)
                .map(model -> model.getAreaNameViewModel().getValue()).collect(Collectors.toSet());
    }

    /**
     * Formats the date as date-only and appends a space and the reference's display when one is
     * given, e.g. a reference displayed as "Team A" gives the date followed by " Team A".
     */
    protected String getFollowUpDisplayInfo(Date date, ReferenceDTO dto) {
        return DateUtil.getDisplayDateString(date, DateUtil.DATE_ONLY) + (dto != null ? (" " + dto.display) : "");
    }

    /**
     * The enabled argument is the baseline, but for an active condition it is overridden by the
     * expiry flag alone, and that condition's popup actions are always built as enabled.
     */
    private void mapCommonConditionModelToViewModel(AssessmentConditionsOverviewConditionViewModel model,
                                                    AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> dto,
                                                    boolean showDetails, boolean enabled) {
        model.getNameViewModel().setEnablement(enabled);

        // The active branch reads dto.condition without a null check, so it relies on an active
        // condition always carrying a condition.
        if (AssessmentConditionsUtil.isConditionActive(dto)) {
            D condition = dto.condition;
            model.getNameViewModel().setEnablement(!condition.isExpired);
            model.getNameViewModel().setValue(AssessmentConditionsUtil.getConditionDisplayName(dto, resourceManager));
            Date followupDate = getFollowupDate(condition);
            model.getConditionsHighlightViewModel().setValue(getItemHighlightType(followupDate));
            model.getUnfinishedViewModel().setupUnfinishedWithExtendedTextAndIcon(condition.unfinished, resourceManager);

            // Details, last-assessed date and timestamps are filled only for expanded entries;
            // missing dates or timestamps leave those view models unset.
            if (showDetails) {
                model.getDetailsVisibilityViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
                if (condition.lastAssessedDate != null) {
                    model.getLastAssessedViewModel().setValue(DateUtil.getDisplayDateString(condition.lastAssessedDate, DateUtil.DATE_ONLY));
                }

                if (condition.timestamps != null) {
                    model.getClientCreatedTimestampViewModel().initialize(condition.timestamps.clientCreatedTimestamp);
                    model.getClientUpdatedTimestampViewModel().initialize(condition.timestamps.clientUpdatedTimestamp);
                }
            }

            fillOutPopupActions(model, dto, true, isReferencedConditionsFeatureEnabled);
        } else {
            // An inactive entry with a condition is enabled only if it is not expired and the
            // caller enabled it; without a condition the baseline from the enabled argument stays.
            if (dto.condition != null) {
                model.getNameViewModel().setEnablement(!dto.condition.isExpired && enabled);
            }
            model.getNameViewModel().setValue(AssessmentConditionsUtil.getConditionDisplayName(dto, resourceManager));
            model.getDetailsVisibilityViewModel().setGone(true);
            fillOutPopupActions(model, dto, enabled, isReferencedConditionsFeatureEnabled);
        }
    }

    /**
     * Actions are appended, not replaced, which is correct because each rebuild creates a new
     * model; the header click forwards the DTO and enabled flag captured at this rebuild.
     */
    private void fillOutPopupActions(AssessmentConditionsOverviewConditionViewModel model,
                                     AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> dto,
                                     boolean enabled, boolean referencedConditionsEnabled) {
        model.getPopupActions().addAll(popupActionsSource.getActionsForCondition(dto, enabled, referencedConditionsEnabled));
        model.setOnHeaderClickAction(() -> {
            popupActionsSource.onConditionHeaderClicked(dto, enabled);
        });
    }

    /**
     * Records the display name for expansion and the area code as the scroll target; called from
     * the background load before the rebuild reads both.
     */
    private void expandArea(AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> dto) {
        String areaDisplayName = AssessmentConditionsUtil.getAreaDisplayName(dto, resourceManager);
        expandedAreas.add(areaDisplayName);
        scrollToArea = dto.code.code;
    }

    /**
     * A null date or a date after the cutoff gives no highlight, while dates on or before it,
     * including past ones, give INFORMATION; e.g. with a cutoff one week ahead, a follow-up
     * tomorrow is highlighted and one in ten days is not.
     */
    private ItemHighlightType getItemHighlightType(Date date) {
        if (date == null) {
            return ItemHighlightType.NO_HIGHLIGHT;
        } else if (date.after(nearFutureFollowupDate)) {
            return ItemHighlightType.NO_HIGHLIGHT;
        } else {
            return ItemHighlightType.INFORMATION;
        }
    }

    @Override
    protected Serializable getExtraViewState() {
        // Expanded areas are read from the current view models, not from the remembered set, so
        // the saved state reflects what the user currently sees.
        return new ExtraViewState(
                getExpandedAreas(),
                nearFutureFollowupDate,
                isReferencedConditionsFeatureEnabled,
                scrollToArea,
                scrollToCondition,
                allowMarkingAsNotRelevant);
    }

    @Override
    protected void setExtraViewState(Serializable serializable) {
        // Casts directly, so the state must be one produced by getExtraViewState; the restored set
        // replaces the current set instance.
        ExtraViewState state = (ExtraViewState) serializable;
        nearFutureFollowupDate = state.nearFutureFollowupDate;
        isReferencedConditionsFeatureEnabled = state.isReferencedConditionsFeatureEnabled;
        expandedAreas = state.expandedItems;
        scrollToArea = state.scrollToArea;
        scrollToCondition = state.scrollToCondition;
        allowMarkingAsNotRelevant = state.allowMarkingAsNotRelevant;
    }

    /**
     * Override to return true to show the area relevancy button on areas that have no active
     * content.
     */
    protected boolean areaRelevancyButtonEnabled() {
        return false;
    }

    /**
     * Called from a field initializer during construction; see the listViewModel field.
     */
    protected abstract AssessmentConditionsOverviewListViewModel getExpandableListViewModel();

    /**
     * Passed to the referenced-conditions lookup to pick which codes count as referenced for this
     * overview.
     */
    protected abstract ReferencedConditionsType getReferencedConditionsType();

    /**
     * Follow-up date used to highlight an area; the default null means no highlight.
     */
    protected Date getFollowupDate(A dto) {
        return null;
    }

    /**
     * Follow-up date used to highlight a condition; the default null means no highlight.
     */
    protected Date getFollowupDate(D dto) {
        return null;
    }

    /**
     * Returning null hides the guide button; a value such as "guide.pdf" opens
     * "static/care/assessmentconditions/guide.pdf".
     */
    protected abstract String getGuideUrl();

    /**
     * Applied only to collapsed entries, which exist only for active conditions.
     */
    protected abstract void mapExtraConditionHeaderModelToViewModel(I model, D dto);

    /**
     * Applied only to expanded entries whose DTO has a condition.
     */
    protected abstract void mapExtraConditionModelToViewModel(I model, D dto);

    /**
     * Used both to decide whether a sync event concerns this overview and to pick the object id
     * passed to refreshData.
     */
    protected abstract List<Class<? extends FhirWrapper<? extends BaseResource>>> getResourcesClasses();

    /**
     * An inner class, so the guide URL is read from the enclosing view model at click time and
     * combined with the base path.
     */
    public class ShowGuideButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            NavigationTarget target = new NavigationTarget(NavigationNameValue.STATIC_PDF_VIEWER);
            String s = baseAssetsUrl + getGuideUrl();
            StaticPdfViewerNavigationParameter parameter = new StaticPdfViewerNavigationParameter(s);
            navigationService.navigate(target, parameter);
        }
    }

    /**
     * Snapshot of the state that must survive a view state save; every field is read back by
     * setExtraViewState.
     */
    public static class ExtraViewState implements Serializable {
        private final Set<String> expandedItems;
        private final Date nearFutureFollowupDate;
        private final boolean isReferencedConditionsFeatureEnabled;
        private final String scrollToArea;
        private final String scrollToCondition;
        private final ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant allowMarkingAsNotRelevant;

        public ExtraViewState(Set<String> expandedItems, Date nearFutureFollowupDate,
                              boolean isReferencedConditionsFeatureEnabled, String scrollToArea, String scrollToCondition,
                              ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant allowMarkingAsNotRelevant) {
            this.expandedItems = expandedItems;
            this.nearFutureFollowupDate = nearFutureFollowupDate;
            this.isReferencedConditionsFeatureEnabled = isReferencedConditionsFeatureEnabled;
            this.scrollToArea = scrollToArea;
            this.scrollToCondition = scrollToCondition;
            this.allowMarkingAsNotRelevant = allowMarkingAsNotRelevant;
        }
    }

    /**
     * Holds the area DTO from the rebuild that created the button and toggles its relevance in the
     * background behind the busy lock.
     */
    public class AreaRelevancyButtonCallback implements ButtonViewModelCallback {
        private AssessmentConditionsOverviewAreaDTO overviewArea;

        AreaRelevancyButtonCallback(AssessmentConditionsOverviewAreaDTO overviewArea) {
            this.overviewArea = overviewArea;
        }

        @Override
        public void onClick() {
            CuraProgressAsyncTask2<Void> task = new CuraProgressAsyncTask2<>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException, PlatformServiceException {
                    // The decision uses the relevance recorded in the held DTO, i.e. as of the
                    // last load, not a fresh read.
                    boolean areaRelevant = AssessmentConditionsUtil.isAreaRelevant(overviewArea);
                    if (areaRelevant) {
                        popupActionsSource.onMarkAreaAsNotRelevant(overviewArea);

                    } else {
                        popupActionsSource.onMarkAreaAsRelevant(overviewArea);
                    }
                    return null;
                }
            };

            asyncExecutor.executeAsyncTask(task);
        }
    }
}
