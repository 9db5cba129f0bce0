/*
 * Backs a dashboard card that lists the citizens in the logged-in practitioner's duty distribution
 * at the login organization. The base card list class drives it: getDataInBackground checks the
 * login hierarchy, fetches the distribution and builds one DutyDistributionCitizenViewModel per
 * citizen relation. setNotificationsAndHighlight turns those rows into the card's notification
 * count, and updateUIComponentsOnSuccess picks the empty-state text. Two flags written during the
 * load carry the care-home state to the later UI hooks. The header action opens the full duty
 * distribution view.
 */
package com.privivio.cura.client.component.dutydistribution;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistribution;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionRelationForCitizen;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UserDistributionCardViewModel extends AbstractUserContextCardListViewModel<DutyDistributionCitizenViewModel> {

    /**
     * Set to true by getDataInBackground once a load passes the care-home check, and read by
     * shouldShowEmptyLabel; it starts false and nothing in this class sets it back to false.
     */
    private boolean isOnCareHome;

    /**
     * Written by every load that passes the care-home check; updateUIComponentsOnSuccess reads it
     * to choose the empty-state text.
     */
    private boolean isOnTopCareHome;

    private final CuraLogger logger;

    private final CitizenSwitcherService citizenSwitcherService;

    private final DutyDistributionService dutyDistributionService;

    private final CitizenContext citizenContext;

    private final LoginHierarchyService loginHierarchyService;

    private final ResourceManager resourceManager;

    private final NavigationService navigationService;

    private final List<ListSorterModel<DutyDistributionCitizenViewModel>> citizenListSorters;

    @Inject
    public UserDistributionCardViewModel(AsyncExecutor asyncExecutor,
                                         CitizenContext citizenContext,
                                         CitizenSwitcherService citizenSwitcherService,
                                         UserContext userContext,
                                         CuraBus curaBus,
                                         DialogService dialogService,
                                         DutyDistributionService dutyDistributionService,
                                         LoginHierarchyService loginHierarchyService,
                                         ResourceManager resourceManager,
                                         NavigationService navigationService,
                                         CuraLogger logger) {
        // citizenContext goes to the base class and is also kept in this class's own field, which
        // getDataInBackground hands to every row view model.
        super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.logger = logger;
        isOnCareHome = false;
        isOnTopCareHome = false;
        this.citizenSwitcherService = citizenSwitcherService;
        this.dutyDistributionService = dutyDistributionService;
        this.citizenContext = citizenContext;
        this.loginHierarchyService = loginHierarchyService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        // The three sorters are importance, then the DATE-typed sorter ordering by citizen
        // identifier, then name; only the importance sorter gets true as its first argument.
        // Arrays.asList gives a fixed-size list, so callers of getListSorterModelsForCard cannot
        // add or remove sorters.
        this.citizenListSorters = Arrays.asList(
            new ListSorterModel<>(true, new DutyDistributionCitizenViewModel.DutyDistributionImportanceComparator(), ListSorterModel.ListSorterType.IMPORTANCE),
                new ListSorterModel<>(false, new DutyDistributionCitizenViewModel.DutyDistributionCitizenIdentifierComparator(), ListSorterModel.ListSorterType.DATE),
                new ListSorterModel<>(false, new DutyDistributionCitizenViewModel.DutyDistributionCitizenNameComparator(), ListSorterModel.ListSorterType.NAME)
        );
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_DISTRIBUTION_CARD_APP;
    }

    @Override
    public final List<ListSorterModel<DutyDistributionCitizenViewModel>> getListSorterModelsForCard() {
        return citizenListSorters;
    }

    @Override
    protected List<DutyDistributionCitizenViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        // A login outside a care home causes no service call and gets an empty list, and
        // isOnCareHome keeps its previous value.
        if(!loginHierarchyService.isOnCareHome()){
            return Collections.emptyList();
        }
        isOnCareHome = true;
        isOnTopCareHome = loginHierarchyService.isOnTopCareHomeOrganization(userContext.getLoginOrganization());
        // A single fetch for the practitioner at the login organization returns both the citizen
        // relations and the per-citizen triage and risk data used in the loop.
        DutyDistribution dutyDistribution = dutyDistributionService.getDistributionForLogin(userContext.getPractitionerReference(), userContext.getLoginOrganization());
        List<DutyDistributionRelationForCitizen> relations = dutyDistribution.getRelations();
        List<DutyDistributionCitizenViewModel> viewModels = new ArrayList<>(relations.size());
        for (DutyDistributionRelationForCitizen relationForCitizen : relations) {
            // Each row gets its own view model built from this card's services; the fifth
            // constructor argument is passed as null.
            DutyDistributionCitizenViewModel model = new DutyDistributionCitizenViewModel(asyncExecutor, citizenContext, citizenSwitcherService, dialogService,
                    null, dutyDistributionService, resourceManager, userContext,logger);
            // The lookup key is the bare id part of the citizen reference, so an id of
            // Patient/123/_history/2 yields 123.
            String citizenIdValue = relationForCitizen.getCitizenReference().getId().getIdPart();
            // The same key selects both the triage plan indication and the primary risk-assessment
            // colour passed to initialize.
            model.initialize(relationForCitizen, dutyDistribution.getTriagePlanIndicationForCitizen(citizenIdValue),dutyDistribution.getRiskAssessmentPrimaryColorForCitizen(citizenIdValue));
            viewModels.add(model);
        }
        return viewModels;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // These are the four FHIR wrapper types whose data feeds the rows, reported to the base
        // class through this override.
        return Arrays.asList(CuraCitizen.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class);
    }

    @Override
    protected void setNotificationsAndHighlight(List<DutyDistributionCitizenViewModel> models) {
        // The notification count is the number of citizens showing the no-responsible highlight
        int highlightCount = 0;
        for (DutyDistributionCitizenViewModel dutyDistributionCitizenViewModel : models) {
            if (dutyDistributionCitizenViewModel.getNoResponsibleHighlightViewModel().shouldShowHighlight()) {
                highlightCount++;
            }
        }
        // Example: five rows, two of which show the no-responsible highlight, give a count of 2;
        // an empty list gives 0.
        setCardNotificationCount(highlightCount);
    }

    public SimpleAction getHeaderClickAction() {
        // Each call creates a new action; executing it navigates to the duty distribution view.
        return new SimpleAction() {
            @Override
            public void execute() {
                navigationService.navigateTo(NavigationNameValue.DUTY_DISTRIBUTION);
            }
        };
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // The empty label can appear only after a load has found the login on a care home, so a
        // login outside care homes shows no empty message.
        return isOnCareHome;
    }

    @Override
    protected void updateUIComponentsOnSuccess(List<DutyDistributionCitizenViewModel> data) {
        // Only the empty-state text is set here, whatever the data holds. A top-level care-home
        // login gets the no_distribution_on_top resource and any other login gets
        // duty_distribution_no_citizens.
        if(isOnTopCareHome){
            emptyViewModel.setValue(resourceManager.getResource("no_distribution_on_top"));
            return;
        }
        emptyViewModel.setValue(resourceManager.getResource("duty_distribution_no_citizens"));
    }

    @Override
    protected boolean canHaveNotifications() {
        // Always true, so the card can show the count computed in setNotificationsAndHighlight.
        return true;
    }
}
