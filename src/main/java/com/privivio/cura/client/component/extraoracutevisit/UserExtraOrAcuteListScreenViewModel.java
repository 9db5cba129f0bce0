/*
 * Builds the list of extra or acute visits assigned to the user within 12 hours either side of
 * now, enriched per citizen with a triage plan and an optional risk-behaviour colour.
 * loadDataForReadOnly queries the services and returns an AssignedVisitsModel. modelToViewModel
 * turns that model into UserAssignedVisitItemModel rows and appends them to
 * allVisitsItemViewModels. The fragment's recycler list observes that list through
 * getAllVisitsItemViewModels.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.extraoracutevisit.dto.ExtraOrAcuteVisitDTO;
import com.privivio.cura.client.component.extraoracutevisit.model.AssignedVisitsModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

public class UserExtraOrAcuteListScreenViewModel extends OverviewViewModel<AssignedVisitsModel, AbstractNavigationParameter> {

    private final CareHomeTaskService careHomeTaskService;
    private final ResourceManager resourceManager;
    /**
     * Backing list for the rows. Only modelToViewModel adds to it, and outside code sees it only
     * through its observable items.
     */
    private final ObservableArrayList<UserAssignedVisitItemModel> allVisitsItemViewModels = new ObservableArrayList<>();
    private final CitizenSwitcherService citizenSwitcherService;
    private final TriagePlanService triagePlanService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;
    private final UserAuthorizer userAuthorizer;
    private final CitizenContext citizenContext;

    /**
     * Half-width of the query window in hours. The window spans from now minus this value to now
     * plus this value, 24 hours in total.
     */
    private final int hoursInterval = 12;


    @Inject
    public UserExtraOrAcuteListScreenViewModel(CareHomeTaskService careHomeTaskService, ResourceManager resourceManager,
                                               CitizenSwitcherService citizenSwitcherService, TriagePlanService triagePlanService,
                                               IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI, UserAuthorizer userAuthorizer,
                                               CitizenContext citizenContext) {
        this.careHomeTaskService = careHomeTaskService;
        this.resourceManager = resourceManager;
        this.citizenSwitcherService = citizenSwitcherService;
        this.triagePlanService = triagePlanService;
        this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
        this.userAuthorizer = userAuthorizer;
        this.citizenContext = citizenContext;
    }

    @Override
    protected AssignedVisitsModel loadDataForReadOnly(AbstractNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
        final Date now = new Date();
        // Example: at 14:00 the window runs from 02:00 today to 02:00 tomorrow.
        final TimeInterval timeInterval = new TimeInterval(DateUtil.addHours(now, -hoursInterval), DateUtil.addHours(now, hoursInterval));
        final AssignedVisitsModel assignedVisitsModel = new AssignedVisitsModel();
        final List<CuraCareHomeTask> tasks = careHomeTaskService.getAssignedAcuteOrExtraVisits(timeInterval);
        // Sorts the returned list in place, so the service must return a mutable list.
        // ObjectUtils.compare ranks null below any date, so tasks without an actual start date
        // come first.
        tasks.sort((o1, o2) -> ObjectUtils.compare(o1.getActualStartDate(), o2.getActualStartDate()));
        // The DTO list keeps the sorted order, and that order becomes the row order on screen.
        assignedVisitsModel.setTasks(ExtraOrAcuteVisitDTO.mapResourceToDTO(tasks));

        // A Set collapses citizens who have several visits, so each citizen id is sent only once
        // to the triage and risk services.
        final Set<IdDt> citizenIds = tasks.stream().map(task -> task.getCitizen().getId()).collect(Collectors.toSet());
        assignedVisitsModel.setTriagePlans(triagePlanService.getTriagePlansForUserContextOnline(citizenIds));
        // Risk colours are fetched only when the user has the risk-behaviour functional profile.
        // Otherwise the empty map makes every colour lookup in modelToViewModel return null.
        if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
            assignedVisitsModel.setRiskAssessmentPrimaryColors(riskBehaviourAssessmentServiceAPI.getRiskAssessmentPrimaryColorsForCitizens(KotlinHelper.convertToKotlinIds(citizenIds)));
        } else {
            assignedVisitsModel.setRiskAssessmentPrimaryColors(Collections.emptyMap());
        }
        return assignedVisitsModel;
    }

    @Override
    protected void modelToViewModel(AssignedVisitsModel model) {
        for (final ExtraOrAcuteVisitDTO visit : model.getTasks()) {
            // Both maps are looked up by the citizen id's id part, not by the full IdDt. A citizen
            // with no entry gets null passed into the row model.
            final TriagePlanIndicationDTO triagePlan = model.getTriagePlans().get(visit.citizenDTO.id.getIdPart());
            final RiskBehaviourColorValueSet riskBehaviourColorValueSet = model.getRiskAssessmentPrimaryColors().get(visit.citizenDTO.id.getIdPart());
            final UserAssignedVisitItemModel visitItemModel = new UserAssignedVisitItemModel(visit, triagePlan, riskBehaviourColorValueSet, resourceManager,
                    citizenSwitcherService, citizenContext);
            // Rows are appended in the order of model.getTasks(), which is the start-date order
            // set while loading.
            allVisitsItemViewModels.add(visitItemModel);
        }
    }

    public ObservableItems<UserAssignedVisitItemModel> getAllVisitsItemViewModels() {
        return allVisitsItemViewModels.getObservableItems();
    }
}
