/*
 * Extends the overview view model with a command that closes every active area and condition of
 * the current citizen. Each time an overview DTO is turned into view state, modelToViewModel first
 * lets the base class build its state. It then sets the close-all visibility model to visible and
 * enabled when AssessmentConditionsUtil reports an active area or condition, and to gone
 * otherwise. closeAllAreasAndConditions hands the current citizen id to the popup actions, which
 * must be the closeable kind, and then collapses the groups. The fragment reads the visibility
 * model to show or hide its close-all menu item.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.privivio.cura.client.component.assessmentconditions.AssessmentConditionsUtil;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.CloseableAssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.CloseableAssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

/**
 * A view model for "closable" conditions and areas, offering to close all active areas and conditions at once.
 */
public abstract class CloseableAssessmentConditionsOverviewViewModel<I extends AssessmentConditionsOverviewConditionViewModel,
        V extends ValueSetDeclaration,
        VL1 extends ValueSetDeclaration,
        VL2 extends ValueSetDeclaration,
        F extends FhirWrapper & AssessmentCondition,
        G extends FhirWrapper & AssessmentConditionArea,
        A extends AssessmentConditionAreaDTO<VL1> & CloseableAssessmentCondition,
        D extends AssessmentConditionDTO<VL1, VL2> & CloseableAssessmentCondition,
        C extends AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>,
        S extends AssessmentConditionsService<V, VL1, VL2, F, A, D> & CloseableAssessmentConditionsService<VL1, VL2, D>,
        T extends AssessmentConditionsAreaService<G, VL1, A, F> & CloseableAssessmentConditionsAreaService<VL1, A>> extends AssessmentConditionsOverviewViewModel<I, V, VL1, VL2, F, G, A, D, S, T> {


    /**
     * Starts as gone so the close-all item stays hidden before the first overview arrives; later
     * updates change this one instance in place, so a binding made once stays valid.
     */
    private final VisibilityAndEnablementViewModel closeAllVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    /**
     * The popup actions are typed as the closeable kind here because closeAllAreasAndConditions
     * later casts the inherited popupActionsSource to that type; every argument is passed to the
     * base constructor unchanged.
     */
    protected CloseableAssessmentConditionsOverviewViewModel(S assessmentConditionsService,
                                                             CitizenContext citizenContext,
                                                             ResourceManager resourcesManager,
                                                             UpcomingFollowupService upcomingFollowupService,
                                                             CloseableAssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>, S, T> popupActionsSource,
                                                             DialogService dialogService,
                                                             AsyncExecutor asyncExecutor,
                                                             CuraBus curaBus,
                                                             NavigationService navigationService,
                                                             FeatureConfigurationService featureConfigurationService,
                                                             IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
        super(assessmentConditionsService, citizenContext, resourcesManager, upcomingFollowupService, popupActionsSource, dialogService, asyncExecutor, curaBus, navigationService, featureConfigurationService, referencedConditionsServiceAPI);
    }


    /**
     * The cast is an unchecked generic cast with a wildcard for C and relies on the constructor
     * type above; the popup actions ask the user to confirm before anything is closed, and
     * setAllExpanded(false) then collapses the groups.
     */
    public void closeAllAreasAndConditions() {
        ((CloseableAssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, ?, S, T>)popupActionsSource)
                .onCloseAllAreasAndConditions(citizenContext.getCurrentCitizenId());
        setAllExpanded(false);
    }


    /**
     * Returns the same instance for the whole life of the view model, so the fragment can bind to
     * it once.
     */
    public VisibilityAndEnablementViewModel getCloseAllVisibilityViewModel() {
        return closeAllVisibilityViewModel;
    }


    @Override
    protected void modelToViewModel(AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> conditionsOverview) {
        // The base mapping runs first; then, for example, an overview with one open area gives
        // VISIBLE_AND_ENABLED, while one where the util finds nothing active gives GONE.
        super.modelToViewModel(conditionsOverview);
        closeAllVisibilityViewModel.setValue(AssessmentConditionsUtil.hasAnyActiveAreasOrConditions(conditionsOverview) ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }
}
