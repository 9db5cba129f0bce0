/*
 * Loads the pathways shown on the citizen's pathways card. The base card list view model receives
 * the bus, executor, dialog service and the citizen and user contexts. This subclass supplies the
 * help id, the item list from getDataInBackground and the wrapper types it reads. Each item
 * receives the navigation service so its click can open the pathway details.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PathwaysCardViewModel extends AbstractCitizenContextCardListViewModel<PathwaysCardItemViewModel> {


    private final NavigationService navigationService;
    private final PathwayService pathwayService;

    @Inject
    public PathwaysCardViewModel(NavigationService navigationService, DialogService dialogService, AsyncExecutor asyncExecutor,
                                 CitizenContext citizenContext, CuraBus curaBus, PathwayService pathwayService,
                                 UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.pathwayService = pathwayService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_PATHWAYS_CARD_APP;
    }

    /**
     * Queries the ready-to-order and active pathways of the current citizen, fetched without their
     * activities, and wraps each in an item view model in the order the service returns them. An
     * empty result gives an empty list. A ServiceException propagates to the caller, so no partial
     * list is returned.
     */
    @Override
    protected List<PathwaysCardItemViewModel> getDataInBackground() throws ServiceException {
        List<Pathway> pathways = pathwayService.getReadyToOrderAndActivePathwaysNoActivities(citizenContext.getCurrentCitizenReference().getId());
        List<PathwaysCardItemViewModel> itemViewModels = new ArrayList<>();
        for (Pathway pathway : pathways) {
            itemViewModels.add(new PathwaysCardItemViewModel(pathway, navigationService));
        }
        return itemViewModels;
    }

    /**
     * Names CuraCarePlan as the only FHIR wrapper type behind this card's data.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.singletonList(CuraCarePlan.class);
    }


}
