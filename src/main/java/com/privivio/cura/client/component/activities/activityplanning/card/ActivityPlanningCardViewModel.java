/*
 * Feeds the citizen's activity planning card with one row per band that has selected activity
 * plans. It does this inside the base class's background data load. Rows follow the order given by
 * the helper's band comparator. The plan's dummy band, when present, is appended last. Clicks on
 * the header and on each row both go to the activity planning screen. The base class supplies the
 * bus, executor, dialogs, citizen context and the empty-label view model used here.
 */
package com.privivio.cura.client.component.activities.activityplanning.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ActivityPlanningCardViewModel extends AbstractCitizenContextCardListViewModel<ActivityPlanningCardItemViewModel> {

    private final NavigationService navigationService;
    private final ActivityPlanningService planningService;
    private final ResourceManager resourceManager;

    @Inject
    public ActivityPlanningCardViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService,
            CitizenContext citizenContext,
            NavigationService navigationService,
            ActivityPlanningService planningService, ResourceManager resourceManager,
            UserContext userContext) {
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.planningService = planningService;
        this.resourceManager = resourceManager;
        // Sets the text shown when the loaded list is empty, from the "no_activities_planned"
        // resource.
        this.emptyViewModel.setValue(resourceManager.getResource("no_activities_planned"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_ACTIVITY_PLANNING_CARD_APP;
    }

    @Override
    protected List<ActivityPlanningCardItemViewModel> getDataInBackground() throws ServiceException {
        // Runs off the UI thread, with the current citizen as it is at load time. A
        // ServiceException from the planning service propagates to the caller.
        ActivityPlanningModel citizensActivityPlan = planningService.getCitizensActivityPlan(citizenContext.getCurrentCitizen());

        // Sort the bands
        List<ActivityPlanningBandModel> bands = sortBands(citizensActivityPlan.getBands());

        List<ActivityPlanningCardItemViewModel> itemViewModels = new ArrayList<ActivityPlanningCardItemViewModel>();
        for (ActivityPlanningBandModel model : bands) {
            // Bands with no selected plans are skipped. A plan whose bands are all empty and that
            // has no dummy band therefore yields an empty list.
            if (!model.getSelectedActivityPlans().isEmpty()) {
                itemViewModels.add(new ActivityPlanningCardItemViewModel(model, navigationService, resourceManager));
            }
        }
        // Add the ones that do not have a real band
        if (citizensActivityPlan.getDummyBand() != null) {
            // Inserting at size() appends, so the dummy band always comes after the sorted real
            // bands. Unlike real bands, it is added even if it has no selected plans.
            itemViewModels.add(itemViewModels.size(), new ActivityPlanningCardItemViewModel(citizensActivityPlan
                    .getDummyBand(), navigationService, resourceManager));
        }

        return itemViewModels;
    }

    private List<ActivityPlanningBandModel> sortBands(Set<ActivityPlanningBandModel> set) {
        // The set is copied into a list because a Set has no defined order to sort. The caller's
        // set stays unchanged.
        ArrayList<ActivityPlanningBandModel> list = new ArrayList<>(set);
        Collections.sort(list, ActivityServiceHelper.getComparatorForBandsFromPlanningModel());
        return list;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Reports the band, granted procedure request and planned procedure request wrapper types
        // to the base class as the resources this card reads.
        return Arrays.asList(CuraBand.class, CuraGrantedProcedureRequest.class, CuraPlannedProcedureRequest.class);
    }

    public void onTouchHeader() {
        navigationService.navigateTo(NavigationNameValue.ACTIVITY_PLANNING);
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Always true, so the empty text set in the constructor may appear whenever the list has
        // no rows.
        return true;
    }
}
