/*
 * Builds the list behind a card of care home tasks that are unassigned acute or extra visits. The
 * background load fetches those tasks, then triage plan indications for the citizens involved,
 * then each citizen's primary risk colour, but only when the user holds the risk behaviour
 * functional profile. It sorts the tasks by actual start date and wraps each one, together with
 * its citizen's triage plan and colour, in an item view model. The card's notification count is
 * the number of those items whose acute-order flag is selected. Touching the header opens the
 * extra or acute list screen.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

/**
 * List card view model whose items are UserExtraOrAcuteCardItemViewModel instances, one per task
 * that survives the citizen filter in getDataInBackground.
 */
public class UserExtraOrAcuteCardViewModel extends AbstractUserContextCardListViewModel<UserExtraOrAcuteCardItemViewModel> {
    private final CareHomeTaskService careHomeTaskService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final TriagePlanService triagePlanService;
    private final CitizenSwitcherService citizenSwitcherService;
    /**
     * Consulted only when the user has the RISK_BEHAVIOUR_MODULE functional profile, so without
     * that profile no risk colours are requested.
     */
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public UserExtraOrAcuteCardViewModel(CuraBus eventBus,
                                         AsyncExecutor asyncExecutor,
                                         DialogService dialogService,
                                         UserContext userContext,
                                         CareHomeTaskService careHomeTaskService,
                                         ResourceManager resourceManager,
                                         NavigationService navigationService,
                                         CitizenContext citizenContext,
                                         TriagePlanService triagePlanService,
                                         CitizenSwitcherService citizenSwitcherService,
                                         IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
                                         UserAuthorizer userAuthorizer) {
        super(eventBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.careHomeTaskService = careHomeTaskService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        // Passed to the base constructor and also kept here, because every item view model built
        // in getDataInBackground receives it.
        this.citizenContext = citizenContext;
        this.triagePlanService = triagePlanService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.riskBehaviourAssessmentService = riskBehaviourAssessmentService;
        this.userAuthorizer = userAuthorizer;

        // The empty-state text is set once, at construction; shouldShowEmptyLabel returning true
        // is what makes this text relevant.
        emptyViewModel.setValue(resourceManager.getResource("extra_or_acute_unassigned_missing_title"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_EXTRA_OR_ACUTE_CARD_APP;
    }

    /**
     * Any ServiceException or PlatformServiceException from one of the three service calls
     * propagates, so a single failing call yields no list at all rather than a partial one.
     */
    @Override
    protected List<UserExtraOrAcuteCardItemViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        List<CuraCareHomeTask> unassignedAcuteOrExtraTasks = careHomeTaskService.getUnassignedAcuteOrExtraVisits();

        // A Set removes duplicate citizens, so a citizen with several tasks is queried only once;
        // for example, three tasks for two citizens give two ids.
        Set<IdDt> citizenIds = unassignedAcuteOrExtraTasks.stream().map(task -> task.getCitizen().getId()).collect(Collectors.toSet());
        // The returned map is keyed by the id part string, which is why lookups below use
        // getIdPart() and not the IdDt itself.
        Map<String, TriagePlanIndicationDTO> triagePlansByCitizenId = triagePlanService.getTriagePlansForUserContext(citizenIds);

        // Defaults to an empty map so that, without the profile, every colour lookup below returns
        // null instead of failing.
        Map<String, RiskBehaviourColorValueSet> primaryRiskAssessmentsMap = Collections.emptyMap();
        if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
            primaryRiskAssessmentsMap = riskBehaviourAssessmentService.getRiskAssessmentPrimaryColorsForCitizens(KotlinHelper.convertToKotlinIds(citizenIds));
        }

        // Sorts the task list in place, and stably, by actual start date; ObjectUtils.compare
        // ranks null below any date, so tasks with no start date come first and tasks with equal
        // dates keep the service's order.
        Collections.sort(unassignedAcuteOrExtraTasks, (c1, c2) -> ObjectUtils.compare(c1.getActualStartDate(), c2.getActualStartDate()));
        List<UserExtraOrAcuteCardItemViewModel> viewModels = new ArrayList<>(unassignedAcuteOrExtraTasks.size());
        // An effectively final copy is needed because the lambda below cannot capture
        // primaryRiskAssessmentsMap, which may be reassigned above.
        Map<String, RiskBehaviourColorValueSet> finalPrimaryRiskAssessmentsMap = primaryRiskAssessmentsMap;

        // Tasks for which Citizen.wrap returns null are dropped here, so the result can hold fewer
        // items than there are tasks, while the sort order of the rest is kept.
        unassignedAcuteOrExtraTasks.stream()
                .filter(tasks -> Objects.nonNull(Citizen.wrap((CuraCitizen) tasks.getCitizen().getResource())))
                .forEach(task -> {
                    // Either lookup may return null, when the citizen has no triage plan entry or
                    // no colour, or when the colour map is empty; the item view model receives
                    // that null as it is.
                    UserExtraOrAcuteCardItemViewModel viewModel = new UserExtraOrAcuteCardItemViewModel(
                            task,
                            triagePlansByCitizenId.get(task.getCitizen().getId().getIdPart()),
                            finalPrimaryRiskAssessmentsMap.get(task.getCitizen().getId().getIdPart()),
                            resourceManager, dialogService, asyncExecutor,
                            careHomeTaskService, userContext,
                            citizenContext, citizenSwitcherService);
                    viewModels.add(viewModel);
                });
        return viewModels;
    }

    /**
     * Lists the FHIR wrapper types this card's data is built from: tasks, triage plans, risk
     * behaviour profiles and assessments.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraCareHomeTask.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class);
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    /**
     * Pairs with the empty-state text set in the constructor.
     */
    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    /**
     * Only acute orders count; extra visits are listed but never add to the badge. For example,
     * five items of which two have the acute flag selected give a count of 2, and an empty list
     * gives 0.
     */
    @Override
    protected void setNotificationsAndHighlight(List<UserExtraOrAcuteCardItemViewModel> data) {
        int countOfAcuteVisits = 0;
        for (UserExtraOrAcuteCardItemViewModel itemViewModel : data) {
            if (itemViewModel.getIsAcuteOrderBooleanViewModel().isSelected()) {
                countOfAcuteVisits++;
            }
        }

        setCardNotificationCount(countOfAcuteVisits);
    }

    /**
     * The navigation parameter is passed with no fields set here; the target is the screen that
     * UserExtraOrAcuteListScreenActivity is registered under.
     */
    public void onTouchHeader() {
        CreateVisitsListNavigationParameter parameter = new CreateVisitsListNavigationParameter();
        navigationService.navigateTo(NavigationNameValue.EXTRA_ACUTE_LIST_SCREEN, parameter);
    }
}
