/*
 * Builds the popup menu actions for FFB areas and conditions in the overview and carries them out.
 * For an area, the menu is worked out from the writer permission, whether the area exists and
 * whether its partial analysis is empty. The menu offers create, show, clear, update and a VUM 1.0
 * history entry, and each one is gated by its own flag. The VUM flag comes from feature
 * configuration through fetchConfiguration or the setter, and collectActionsForArea reads it at
 * call time. The other overrides turn off the add-activity and related-activity options and name
 * the FFB dialogs and overview for the base class's navigation.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.FFBConditionsReloadPartialAnalysisNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;

import java.util.List;

import javax.inject.Inject;

public class FFBConditionsOverviewPopupActions
        extends AssessmentConditionsPopupActions<FFBCondition,
        FFBConditionLevel1, FFBConditionLevel2,
        FFBTheme, FFBCategory,
        FFBConditionAreaDTO,
        FFBConditionDTO,
        AssessmentConditionsOverviewConditionDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO>,
        FFBConditionsService,
        FFBConditionsAreaService> {

    /**
     * Starts false, so the VUM entry stays hidden until fetchConfiguration or setShowVum1Menu sets
     * it true before actions are collected.
     */
    private boolean showVum1Menu = false;

    /**
     * This service is used only by fetchConfiguration; the base class is not given it.
     */
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    protected FFBConditionsOverviewPopupActions(
            ResourceManager resourceManager,
            NavigationService navigationService,
            FFBConditionsService ffbConditionsService,
            FFBConditionsAreaService ffbAreaService,
            DialogService dialogService,
            FeatureConfigurationService featureConfigurationService,
            AsyncExecutor asyncExecutor,
            UserAuthorizer userAuthorizer,
            CitizenContext citizenContext) {
        super(resourceManager, navigationService,
                ffbConditionsService,
                ffbAreaService, dialogService, asyncExecutor, userAuthorizer, citizenContext);
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    protected List<AssessmentConditionsPopupActions<FFBCondition,
            FFBConditionLevel1,
            FFBConditionLevel2,
            FFBTheme,
            FFBCategory,
            FFBConditionAreaDTO,
            FFBConditionDTO,
            AssessmentConditionsOverviewConditionDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO>,
            FFBConditionsService,
            FFBConditionsAreaService>.AssessmentAreaAction> collectActionsForArea(
            AssessmentConditionsOverviewAreaDTO areaDto) {

        // The cast assumes any area present on an FFB overview is an FFB area DTO; a null area
        // stays null and means there is no documentation yet.
        FFBConditionAreaDTO areaDTO = (FFBConditionAreaDTO) areaDto.area;
        // Without the writer permission, the create, clear and update actions are all hidden, and
        // only show and VUM can appear.
        boolean createAreaDocumentation = userAuthorizer.hasPermission(CuraPermissions.FFBConditionsWriter);

        // Show needs only an existing area, so readers without the writer permission can still
        // open it.
        boolean hasArea = areaDTO != null;
        // Create appears only when a writer views an area that has no documentation.
        boolean shouldShowCreateAction = createAreaDocumentation && areaDTO == null;
        // Clear needs a non-null, non-empty partial analysis; for example, a writer with an area
        // whose partial analysis is empty gets show and update but not clear or create.
        boolean shouldShowClearAction = createAreaDocumentation && areaDTO != null && areaDTO.partialAnalysis != null && !areaDTO.partialAnalysis.isEmpty();
        // This is the exact complement of clear within an existing area, so for a writer exactly
        // one of clear or update appears.
        boolean shouldShowUpdateAction = createAreaDocumentation && areaDTO != null && (areaDTO.partialAnalysis == null || areaDTO.partialAnalysis.isEmpty());
        // Every action is always built, and its boolean flag decides whether it is shown; the
        // order constant places each entry in the menu.
        return List.of(
                new AssessmentAreaAction("ffb_conditions_actions_create_partial_analysis", areaDto,
                        shouldShowCreateAction,
                        this::onCreateAreaDocumentation,
                        AssessmentConditionsPopupActionsOrder.CREATE_AREA_DOCUMENTATION),

                new AssessmentAreaAction("ffb_conditions_actions_show_partial_analysis", areaDto,
                        hasArea,
                        this::showAreaDocumentation,
                        AssessmentConditionsPopupActionsOrder.SHOW_AREA_DOCUMENTATION),
                new AssessmentAreaAction("ffb_conditions_actions_clear_partial_analysis", areaDto,
                        shouldShowClearAction,
                        this::clearPartialAnalysis,
                        AssessmentConditionsPopupActionsOrder.CLEAR_AREA_DOCUMENTATION),
                new AssessmentAreaAction("ffb_conditions_actions_update_partial_analysis", areaDto,
                        shouldShowUpdateAction,
                        this::updatePartialAnalysis,
                        AssessmentConditionsPopupActionsOrder.UPDATE_AREA_DOCUMENTATION),
                new AssessmentAreaAction("ffb_conditions_actions_show_vum_1_0", areaDto,
                        showVum1Menu,
                        this::showVum1History,
                        AssessmentConditionsPopupActionsOrder.SHOW_VUM_1_0));
    }

    @Override
    protected boolean isAddActivityEnabled(AssessmentConditionsOverviewConditionDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> conditionDto, boolean areaHasDocumentation) {
        // For FFB conditions, the add-activity option is always disabled, whatever the condition
        // or the area's documentation.
        return false;
    }

    protected void showAreaDocumentation(AssessmentConditionsOverviewAreaDTO areaDTO) {
        // Reaches area.id, so it relies on the show action being offered only when the area is
        // non-null, and it opens the area dialog in read-only mode.
        navigateToAreaDialog(new ReadOnlyNavigationParameter(areaDTO.area.id.getIdDt()), areaDTO.code);
    }

    @Override
    protected boolean isRelatedActivitiesEnabled(AssessmentConditionsOverviewConditionDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> conditionData) {
        // Related activities are always disabled for FFB conditions.
        return false;
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionType() {
        return ReferencedConditionsType.FFB_CONDITIONS;
    }

    @Override
    protected NavigationNameValue getEditConditionDialogNavigationNameValue() {
        return NavigationNameValue.FFB_CONDITIONS_EDIT_DIALOG;
    }

    @Override
    protected NavigationNameValue getEditAreaDialogNavigationNameValue() {
        return NavigationNameValue.FFB_CONDITIONS_PARTIAL_ANALYSIS_EDIT_DIALOG;
    }

    @Override
    protected NavigationNameValue getOverviewNavigationNameValue() {
        return NavigationNameValue.FFB_CONDITIONS_OVERVIEW;
    }

    public void fetchConfiguration() throws ServiceException {
        // This is a service call that can throw ServiceException, and on failure the flag keeps
        // its previous value.
        showVum1Menu = featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration().getShowVum1Menu();
    }

    public boolean isShowVum1Menu() {
        return showVum1Menu;
    }

    public void setShowVum1Menu(boolean showVum1Menu) {
        this.showVum1Menu = showVum1Menu;
    }

    private void showVum1History(AssessmentConditionsOverviewAreaDTO areaDTO) {
        // The dialog gets no id, and after it closes the navigation goes back to the FFB overview
        // with a code parameter whose values are both null.
        NeverEditableNavigationParameter navigationParameter = new NeverEditableNavigationParameter(null);
        NavigationTarget navigateBackTo = new NavigationTarget(getOverviewNavigationNameValue(), new AssessmentConditionsCodeReadOnlyNavigationParameter(null, null));
        navigationParameter.setNavigateToAfter(navigateBackTo);
        navigationService.navigateTo(NavigationNameValue.VUM_1_HISTORY_DIALOG, navigationParameter);
    }


    private void updatePartialAnalysis(final AssessmentConditionsOverviewAreaDTO areaDTO) {
        // Opens the area edit dialog with a reload parameter built from the existing area id, so
        // it depends on the update action being shown only for an existing area.
        navigateToAreaDialog(new FFBConditionsReloadPartialAnalysisNavigationParameter(areaDTO.area.id.getIdDt()), areaDTO.code);
    }

    private void clearPartialAnalysis(final AssessmentConditionsOverviewAreaDTO areaDTO) {

        // Both strings are resource keys handed to the dialog service, not text that is shown
        // directly.
        String title = "ffb_conditions_actions_clear_partial_analysis_warning";
        String message = "ffb_conditions_actions_clear_partial_analysis";

        // The clear runs only after the user confirms, and cancelling does nothing.
        dialogService.showConfirmation(title,
                message,
                "ok_button",
                "cancel_meaning_do_nothing",
                () -> asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException {
                        // This runs on a background task while the dialog service's busy lock is
                        // held, so the UI is blocked until the server call ends. It returns null
                        // because the task's result type is Void.
                        assessmentConditionsAreaService.clearArea(areaDTO.area.id);
                        return null;
                    }
                }));
    }
}
