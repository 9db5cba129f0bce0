/*
 * Builds the citizen card that lists extra and acute visits, together with a triage indication and
 * a risk-behaviour assessment indicator. The protected overrides are hooks of the base card class.
 * getDataInBackground loads the citizen's visit tasks, sorts them by actual start date and wraps
 * each one in an item view model. setNotificationsAndHighlight counts the highlighted acute items
 * to set the card's notification badge. getAdditionalData fetches the triage and risk data, and
 * updateUIWithAdditionalData expects that same object back. It uses it to fill both indicators and
 * to decide whether the shared additional-info area is shown.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.delivery.cards.TriageAndRiskAssessmentData;
import com.privivio.cura.client.component.riskbehaviour.assessment.RiskBehaviourAssessmentIndicatorViewModel;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Each list item is an ExtraOrAcuteVisitItemViewModel built from one care home task; the two
 * indicators and the visibility model are single instances shared by the whole card.
 */
public class OtherVisitsCardViewModel extends AbstractCitizenContextCardListViewModel<ExtraOrAcuteVisitItemViewModel> {

    private final TriagePlanCitizenIndicationViewModel triageIndication;
    private final RiskBehaviourAssessmentIndicatorViewModel riskBehaviourAssessmentIndicator;
    /**
     * Starts as GONE and changes only in updateUIWithAdditionalData, so the additional-info area
     * stays hidden until the first additional data arrives.
     */
    private final VisibilityAndEnablementViewModel additionalInfoVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    private final CitizenContext citizenContext;
    private final CareHomeTaskService careHomeTaskService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService;
    private final IDeliveryServiceAPI deliveryServiceAPI;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public OtherVisitsCardViewModel(
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            CitizenContext citizenContext,
            ResourceManager resourceManager,
            CuraBus curaBus,
            CareHomeTaskService careHomeTaskService,
            UserContext userContext,
            NavigationService navigationService,
            TriagePlanCitizenIndicationViewModel triageIndication,
            IDeliveryServiceAPI deliveryServiceAPI,
            IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
            UserAuthorizer userAuthorizer
    ) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.citizenContext = citizenContext;
        this.careHomeTaskService = careHomeTaskService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;

        this.triageIndication = triageIndication;
        this.riskBehaviourAssessmentService = riskBehaviourAssessmentService;
        // The risk indicator is built here instead of being injected, so each card owns its own
        // instance; its assessment is supplied later through setRelevantAssessmentDTO.
        this.riskBehaviourAssessmentIndicator = new RiskBehaviourAssessmentIndicatorViewModel(null, resourceManager, citizenContext, navigationService);
        this.deliveryServiceAPI = deliveryServiceAPI;
        this.userAuthorizer = userAuthorizer;

        // Both floating actions open the same EXTRA_OR_ACUTE_VISIT target and return to
        // CITIZEN_CONTEXT afterwards; they differ only in the label and the boolean passed to the
        // parameter. The extra-visit label gets false and the acute label gets true.
        actions.add(new FABNavigationAction(
                resourceManager.getResource("extra_visit_create"),
                new NavigationTarget(NavigationNameValue.EXTRA_OR_ACUTE_VISIT),
                new CreateExtraOrAcuteVisitNavigationParameter(false)
                        .setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT)));

        actions.add(new FABNavigationAction(
                resourceManager.getResource("acute_visit_create"),
                new NavigationTarget(NavigationNameValue.EXTRA_OR_ACUTE_VISIT),
                new CreateExtraOrAcuteVisitNavigationParameter(true)
                        .setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT)));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_OTHER_VISITS_CARD_APP;
    }

    @Override
    protected List<ExtraOrAcuteVisitItemViewModel> getDataInBackground() throws ServiceException {
        List<ExtraOrAcuteVisitItemViewModel> viewModelItems = new ArrayList<>();
        List<CuraCareHomeTask> careHomeTasks = careHomeTaskService.getAcuteOrExtraVisitsForOtherVisitsCard(citizenContext.getCurrentCitizenReference());
        // Sorts the returned list in place, so the service must return a mutable list.
        // ObjectUtils.compare puts a null start date before any non-null one, and Collections.sort
        // is stable. For example, tasks starting at 10:00, null and 08:00 end up ordered null,
        // 08:00, 10:00.
        Collections.sort(careHomeTasks, (task1, task2) -> ObjectUtils.compare(task1.getActualStartDate(), task2.getActualStartDate()));

        for (CuraCareHomeTask careHomeTask : careHomeTasks) {
            // Every item receives the same shared services and contexts as the card, so actions
            // taken inside an item go through the same navigation and citizen context.
            viewModelItems.add(new ExtraOrAcuteVisitItemViewModel(careHomeTask, resourceManager, dialogService, asyncExecutor, careHomeTaskService, userContext, citizenContext, navigationService, deliveryServiceAPI));
        }

        return viewModelItems;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraCareHomeTask.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class);
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    @Override
    protected void setNotificationsAndHighlight(List<ExtraOrAcuteVisitItemViewModel> viewModelItems) {
        int newAcuteVisits = 0;

        for (ExtraOrAcuteVisitItemViewModel viewModelItem : viewModelItems) {
            if (viewModelItem.getIsAcuteOrderBooleanViewModel().isSelected()) {
                if (viewModelItem.getItemHighlightViewModel().shouldShowHighlight()) {
                    newAcuteVisits++;
                }
            }
        }
        setCardNotificationCount(newAcuteVisits);
    }

    @Override
    protected TriageAndRiskAssessmentData getAdditionalData() throws ServiceException, PlatformServiceException {
        Optional<TriagePlanIndicationDTO> triagePlanIndicationDTO = triageIndication.getData(citizenContext.getCurrentCitizenId());

        RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessmentDTO = null;

        if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
            riskBehaviourRelevantAssessmentDTO = riskBehaviourAssessmentService.getLatestRiskBehaviourAssessment(citizenContext.getCurrentCitizenKotlinId());
        }

        return new TriageAndRiskAssessmentData(triagePlanIndicationDTO, riskBehaviourRelevantAssessmentDTO);
    }

    @Override
    protected void updateUIWithAdditionalData(Object o) {
        TriageAndRiskAssessmentData data = (TriageAndRiskAssessmentData) o;
        triageIndication.updateUIWithAdditionData(data.getTriagePlanIndicationDTO());
        // The indicators are updated before their gone state is read on the next step, so the
        // visibility decision reflects the new data.
        riskBehaviourAssessmentIndicator.setRelevantAssessmentDTO(data.getRiskBehaviourRelevantAssessmentDTO());

        // The additional-info area is hidden only when both indicators are gone; for example, a
        // hidden triage color with a visible risk indicator gives false and keeps the area shown.
        boolean additionalInfoGone = triageIndication.getTriageColor().isGone() && riskBehaviourAssessmentIndicator.isGone();

        additionalInfoVisibility.setGone(additionalInfoGone);
    }

    public TriagePlanCitizenIndicationViewModel getTriageIndication() {
        return this.triageIndication;
    }

    public RiskBehaviourAssessmentIndicatorViewModel getRiskBehaviourAssessmentIndicatorViewModel() {
        return this.riskBehaviourAssessmentIndicator;
    }

    public VisibilityAndEnablementViewModel getAdditionalInfoVisibility() {
        return this.additionalInfoVisibility;
    }

}
