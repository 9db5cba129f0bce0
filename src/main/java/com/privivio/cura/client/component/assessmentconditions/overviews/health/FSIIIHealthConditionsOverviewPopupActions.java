/*
 * Fills in the health specifics of the shared closeable popup actions, which get the services,
 * dialogs, executor, bus and citizen context through the constructor. Two flags, both false at
 * construction, gate the extra features. fetchConfiguration loads them from the feature
 * configuration, and the setters can overwrite them at any time. The legacy flag is copied into
 * the extra per-area action each time actions are collected for an area, and the early
 * identification flag is what isShowEarlyIdentificationEnabled answers. Until fetchConfiguration
 * or a setter runs, both features stay off.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsPopupActions;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;

import java.util.List;

import javax.inject.Inject;

/**
 * Popup actions for the FSIII health conditions overview. Adds a legacy conditions action to
 * each area and lets feature configuration toggle that action and the early identification menu.
 */
public class FSIIIHealthConditionsOverviewPopupActions
        extends
        CloseableAssessmentConditionsPopupActions<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthCondition, FSIIIHealthConditionArea, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO>, FSIIIHealthConditionsService, FSIIIHealthConditionsAreaService> {

    /**
     * Read each time actions are collected for an area; false until fetchConfiguration or
     * setShowLegacyConditionsMenu changes it.
     */
    private boolean showLegacyConditionsMenu = false;
    /**
     * Returned by isShowEarlyIdentificationEnabled; false until fetchConfiguration or
     * setShowEarlyIdentificationMenu changes it.
     */
    private boolean showEarlyIdentificationMenu = false;

    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    protected FSIIIHealthConditionsOverviewPopupActions(ResourceManager manager, NavigationService navigationService, FSIIIHealthConditionsService conditionsService,
                                                             FSIIIHealthConditionsAreaService conditionsAreaService, DialogService dialogService, AsyncExecutor executor,
                                                             UserAuthorizer authorizer, FeatureConfigurationService featureConfigurationService, CuraBus bus,
                                                             CitizenContext context) {
        // The base constructor takes the bus before the authorizer, so the arguments are reordered
        // from this constructor's own parameter order; the feature configuration service is kept
        // here and not passed up.
        super(manager, navigationService, conditionsService, conditionsAreaService, dialogService, executor, bus, authorizer, context);
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    protected List<AssessmentAreaAction> collectActionsForArea(AssessmentConditionsOverviewAreaDTO dto) {
        // Starts from the base class's actions for this area and appends one more, so the legacy
        // action is last in the returned list, tagged with the SHOW_LEGACY_CONDITIONS order value.
        final List<AssessmentAreaAction> list = super.collectActionsForArea(dto);
        FSIIIHealthConditionsOverviewPopupActions actions = this;
        // The legacy action is added whether the flag is on or off, and the flag's current value
        // is copied into it. A later fetchConfiguration or setter call therefore only affects
        // actions collected afterwards. The callback forwards the selected DTO to
        // showLegacyConditions.
        list.add(new AssessmentAreaAction("legacy_health_conditions_show_action", dto, showLegacyConditionsMenu, selectedDto -> actions.showLegacyConditions(selectedDto), AssessmentConditionsPopupActionsOrder.SHOW_LEGACY_CONDITIONS));
        return list;
    }

    @Override
    protected NavigationNameValue getEditConditionDialogNavigationNameValue() {
        return NavigationNameValue.FSIII_HEALTH_CONDITIONS_EDIT_DIALOG;
    }

    @Override
    protected NavigationNameValue getEditAreaDialogNavigationNameValue() {
        return NavigationNameValue.FSIII_HEALTH_CONDITIONS_AREA_EDIT_DIALOG;
    }

    @Override
    protected NavigationNameValue getOverviewNavigationNameValue() {
        return NavigationNameValue.FSIII_HEALTH_CONDITIONS_OVERVIEW;
    }

    public void fetchConfiguration() throws ServiceException {
        // Each flag comes from its own getFeatureConfiguration call. If the first call throws
        // ServiceException, neither flag changes. If only the second throws, the legacy flag is
        // already updated while the early identification flag keeps its previous value.
        this.showLegacyConditionsMenu = featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().showLegacyConditionsMenu();

        this.showEarlyIdentificationMenu = featureConfigurationService.getFeatureConfiguration().getEarlyIdentificationConfiguration().isEarlyIdentificationEnabled();
    }

    public boolean isShowLegacyConditionsMenu() {
        return showLegacyConditionsMenu;
    }

    /**
     * Overwrites whatever fetchConfiguration loaded; actions already collected keep the value they
     * copied.
     */
    public void setShowLegacyConditionsMenu(boolean showLegacyConditionsMenu) {
        this.showLegacyConditionsMenu = showLegacyConditionsMenu;
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionType() {
        return ReferencedConditionsType.FSIII_HEALTH_CONDITIONS;
    }

    @Override
    protected boolean isShowEarlyIdentificationEnabled() {
        // Reflects the last fetchConfiguration or setShowEarlyIdentificationMenu call, whichever
        // ran later.
        return this.showEarlyIdentificationMenu;
    }

    public void setShowEarlyIdentificationMenu(boolean showEarlyIdentificationMenu) {
        this.showEarlyIdentificationMenu = showEarlyIdentificationMenu;
    }
}
