/*
 * Supplies the user-context card that lists citizens queued for background synchronization. The
 * overridden getDataInBackground reads the queued citizen ids from the synchronization service,
 * resolves them through the citizen service, and turns each citizen into a list row.
 * getWrappersUsed declares the one resource wrapper the card depends on. When a
 * citizen-synchronized event arrives on the bus, the handler calls the inherited dataChanged.
 */
package com.privivio.cura.client.component.citizeninfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitizenWaitingForSyncListCardViewModel extends AbstractUserContextCardListViewModel<CitizenListItemViewModel> {

    private final CitizenService citizenService;
    private final CitizenContext citizenContext;
    private final BackgroundCitizenSynchronizationService citizenSynchronizationService;

    @Inject
    public CitizenWaitingForSyncListCardViewModel(CitizenService citizenService, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, CuraBus curaBus, UserContext userContext, BackgroundCitizenSynchronizationService citizenSynchronizationService) {
        super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.citizenSynchronizationService = citizenSynchronizationService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_CITIZEN_WAITING_FOR_SYNC_LIST_CARD_APP;
    }

    @Override
    protected List<CitizenListItemViewModel> getDataInBackground() throws ServiceException {
        // The queue is read fresh on every load, so the rows reflect its contents at that moment;
        // being a set, it holds each id at most once.
        final Set<String> allCitizenInQueue = citizenSynchronizationService.getAllCitizenInQueue();
        // Any ServiceException from the lookup propagates out of this method, as its throws clause
        // allows.
        final List<Citizen> wrapAll = Citizen.wrapAll(citizenService.findCitizensByIdStrings(allCitizenInQueue));
        // The list is sized to the number of citizens found, with one row per citizen.
        List<CitizenListItemViewModel> viewModels = new ArrayList<>(wrapAll.size());
        for (Citizen citizen : wrapAll) {
            // Rows get a null switcher service, so touching a queued citizen does not switch to
            // it, because the row's touch handler checks for null. The short constructor also
            // leaves out triage and risk colour.
            viewModels.add(new CitizenListItemViewModel(new MinifiedCitizen(citizen), citizenContext, null));
        }
        return viewModels;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // The citizen wrapper is the only type listed.
        return Collections.singletonList(CuraCitizen.class);
    }
    
    /**
     * MAIN thread mode makes EventBus deliver this on the main thread, so dataChanged runs there
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynhronized(CitizenSynchronizedEvent event) {
        dataChanged();
    }
}
