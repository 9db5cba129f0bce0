/*
 * Early identification card for the citizen's life view, covering the last 31 days. It also sets
 * the empty-state text and shows that text only when the feature is enabled. When the feature is
 * off, the card shows no empty message. It identifies itself with its own help id.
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

public class EarlyIdentificationLifeCardViewModel extends EarlyIdentificationAbstractCardViewModel {

    @Inject
    public EarlyIdentificationLifeCardViewModel(CuraBus bus,
                                                AsyncExecutor asyncExecutor,
                                                DialogService dialogService,
                                                EarlyIdentificationService earlyIdentificationService,
                                                NavigationService navigationService,
                                                ResourceManager resourceManager,
                                                CitizenContext citizenContext,
                                                UserContext userContext) {
        // 31 is the look-back window in days handed to the base class.
        super(bus, asyncExecutor, dialogService, earlyIdentificationService, navigationService, resourceManager, citizenContext, userContext, 31);
        // The same 31 is the format argument of the empty text, so a change to the window must
        // change both numbers. emptyViewModel belongs to the base class.
        emptyViewModel.setValue(resourceManager.getResource("earlyidentification_card_empty", 31));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_EARLY_IDENTIFICATION_LIFE_CARD_APP;
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Because a disabled feature yields an empty list without any query, hiding the label then
        // avoids an empty message about data that was never fetched.
        return earlyIdentificationEnabled;
    }

}
