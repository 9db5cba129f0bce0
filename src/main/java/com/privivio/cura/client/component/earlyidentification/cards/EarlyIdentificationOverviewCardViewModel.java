/*
 * Early identification card for the citizen overview, covering the last 14 days and reporting its
 * own help id. Unlike the life card, it sets no empty-state text and does not override
 * shouldShowEmptyLabel. Both therefore stay as the base class has them, and only the window length
 * and help id set it apart from the life card.
 */
package com.privivio.cura.client.component.earlyidentification.cards;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import javax.inject.Inject;

public class EarlyIdentificationOverviewCardViewModel extends EarlyIdentificationAbstractCardViewModel {

    @Inject
    public EarlyIdentificationOverviewCardViewModel(CuraBus bus,
                                                    AsyncExecutor asyncExecutor,
                                                    DialogService dialogService,
                                                    EarlyIdentificationService earlyIdentificationService,
                                                    NavigationService navigationService,
                                                    ResourceManager resourceManager,
                                                    CitizenContext citizenContext,
                                                    UserContext userContext) {
        // 14 is the look-back window in days; the base class subtracts it from the current date on
        // every load.
        super(bus, asyncExecutor, dialogService, earlyIdentificationService, navigationService, resourceManager, citizenContext, userContext, 14);
    }

    /**
     * Returns a help id distinct from the life card's, so each card can be told apart by its help
     * id.
     */
    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_EARLY_IDENTIFICATION_OVERVIEW_CARD_APP;
    }

}
