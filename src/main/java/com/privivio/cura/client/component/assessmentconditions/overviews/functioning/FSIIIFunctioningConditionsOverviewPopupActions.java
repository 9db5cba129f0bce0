/*
 * Supplies the popup actions for the FSIII functioning conditions overview. It specialises an
 * inherited closeable action set with this condition type's dialog and overview navigation targets
 * and its referenced-conditions type. It adds one area action for showing legacy conditions and
 * exposes an early-identification hook, and both are governed by flags that start false.
 * fetchConfiguration loads both flags from the feature configuration, while the setters override
 * them directly. Either must run before the base class asks for area actions or the
 * early-identification flag, because the flags are read at that moment and not re-read later.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsPopupActions;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;

import java.util.List;

import javax.inject.Inject;

public class FSIIIFunctioningConditionsOverviewPopupActions
        extends
        CloseableAssessmentConditionsPopupActions<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningCondition, FSIIIFunctioningConditionArea, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO>, FSIIIFunctioningConditionsService, FSIIIFunctioningConditionsAreaService> {

    /**
     * Controls the legacy-conditions area action; it stays false until fetchConfiguration or the
     * setter changes it, so any action built before then gets false.
     */
    private boolean showLegacyConditionsMenu = false;
    /**
     * Reported through isShowEarlyIdentificationEnabled; like the legacy flag, it is false until
     * configuration is fetched or the setter is called.
     */
    private boolean showEarlyIdentificationMenu = false;

    /**
     * Kept here rather than handed to the superclass, because only fetchConfiguration uses it.
     */
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    protected FSIIIFunctioningConditionsOverviewPopupActions(ResourceManager manager, NavigationService navigationService, FSIIIFunctioningConditionsService conditionsService,
                                                             FSIIIFunctioningConditionsAreaService conditionsAreaService, DialogService dialogService, AsyncExecutor executor,
                                                             UserAuthorizer authorizer, FeatureConfigurationService featureConfigurationService, CuraBus bus,
                                                             CitizenContext context) {
        // The superclass takes bus before authorizer, the reverse of this constructor's parameter
        // order, so reordering either signature needs care here.
        super(manager, navigationService, conditionsService, conditionsAreaService, dialogService, executor, bus, authorizer, context);
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    protected List<AssessmentAreaAction> collectActionsForArea(AssessmentConditionsOverviewAreaDTO dto) {
        // Starts from the inherited actions and appends one, so the list returned by the base
        // class must be mutable for the add below to succeed.
        final List<AssessmentAreaAction> list = super.collectActionsForArea(dto);
        FSIIIFunctioningConditionsOverviewPopupActions actions = this;
        // The flag is copied by value when the actions are collected, so an action built before
        // fetchConfiguration keeps false even after the field later turns true; choosing the
        // action hands the selected area DTO to the inherited showLegacyConditions.
        list.add(new AssessmentAreaAction("legacy_functioning_conditions_show_action", dto, showLegacyConditionsMenu, selectedDto -> actions.showLegacyConditions(selectedDto), AssessmentConditionsPopupActionsOrder.SHOW_LEGACY_CONDITIONS));
        return list;
    }

    /**
     * Together with the next two overrides, this fixes the navigation targets for the FSIII
     * functioning flavour: the condition edit dialog, the area edit dialog and the overview
     * itself.
     */
    @Override
    protected NavigationNameValue getEditConditionDialogNavigationNameValue() {
        return NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG;
    }

    @Override
    protected NavigationNameValue getEditAreaDialogNavigationNameValue() {
        return NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_AREA_EDIT_DIALOG;
    }

    @Override
    protected NavigationNameValue getOverviewNavigationNameValue() {
        return NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_OVERVIEW;
    }

    public void fetchConfiguration() throws ServiceException {
        // Each flag comes from its own getFeatureConfiguration call; if the second call throws a
        // ServiceException, the legacy flag has already been updated while the
        // early-identification flag keeps its previous value.
        this.showLegacyConditionsMenu = featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().showLegacyConditionsMenu();

        this.showEarlyIdentificationMenu = featureConfigurationService.getFeatureConfiguration().getEarlyIdentificationConfiguration().isEarlyIdentificationEnabled();
    }

    public boolean isShowLegacyConditionsMenu() {
        return showLegacyConditionsMenu;
    }

    public void setShowLegacyConditionsMenu(boolean showLegacyConditionsMenu) {
        this.showLegacyConditionsMenu = showLegacyConditionsMenu;
    }

    /**
     * Tells the base class which referenced-conditions category this overview works with.
     */
    @Override
    protected ReferencedConditionsType getReferencedConditionType() {
        return ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS;
    }

    /**
     * Base-class hook; it reports the cached flag without contacting the configuration service.
     */
    @Override
    protected boolean isShowEarlyIdentificationEnabled() {
        return this.showEarlyIdentificationMenu;
    }

    public void setShowEarlyIdentificationMenu(boolean showEarlyIdentificationMenu) {
        this.showEarlyIdentificationMenu = showEarlyIdentificationMenu;
    }
}
