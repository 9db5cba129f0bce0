/*
 * Drives the terminal-citizen card in the citizen context. In the background it loads the current
 * citizen, asks the terminal service for that citizen's terminal record and returns either one row
 * view model or an empty list. On success, an empty result sets the notification count to 0, while
 * a single row is filled, sets the count to 1, supplies the card's popup actions and makes the
 * popup visible. CuraCitizenTerminalFlag is declared as the only wrapper type the card uses.
 */
package com.privivio.cura.client.component.terminalcitizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TerminalCitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenTerminalFlag;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TerminalCitizenCardViewModel extends AbstractCitizenContextCardListViewModel<TerminalCitizenCardItemViewModel> {
    private final TerminalCitizenService terminalCitizenService;
    private final CitizenService citizenService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    @Inject
    public TerminalCitizenCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, TerminalCitizenService terminalCitizenService, CitizenService citizenService, NavigationService navigationService, ResourceManager resourceManager, UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.terminalCitizenService = terminalCitizenService;
        this.citizenService = citizenService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_TERMINAL_CARD_APP;
    }

    @Override
    protected List<TerminalCitizenCardItemViewModel> getDataInBackground() throws ServiceException {
        // The full citizen is loaded from the context's reference because the terminal service
        // needs its id, and the row later needs both its id and its reference.
        Citizen citizen = Citizen.wrap(citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference()));
        TerminalCitizenDTO terminalCitizenDTO = terminalCitizenService.getTerminalInformation(citizen.getId());
        // When the citizen has no terminal record, the result is an empty list, so the card has no
        // row.
        if (terminalCitizenDTO != null) {
            // The row receives this card's own services plus the loaded citizen, wrapped in a
            // one-element list.
            return Collections.singletonList(new TerminalCitizenCardItemViewModel(navigationService, terminalCitizenDTO, resourceManager, dialogService, curaBus, asyncExecutor, citizen, terminalCitizenService));
        }
        return Collections.emptyList();
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // The explicit type argument is needed because
        // singletonList(CuraCitizenTerminalFlag.class) would otherwise be inferred as a list of
        // Class<CuraCitizenTerminalFlag>, which cannot be returned as the declared wildcard list
        // type.
        return Collections.<Class<? extends FhirWrapper<? extends BaseResource>>>singletonList(CuraCitizenTerminalFlag.class);
    }

    @Override
    protected void updateUIComponentsOnSuccess(List<TerminalCitizenCardItemViewModel> rowViewModels) {
        // With no rows, only the count changes to 0; the popup actions and popup visibility are
        // left as they were.
        if (rowViewModels.isEmpty()) {
            setCardNotificationCount(0);
            return;
        }
        // getDataInBackground returns at most one row, so in this branch the list holds exactly
        // one.
        TerminalCitizenCardItemViewModel terminalCitizenCardItemViewModel = Iterables.getOnlyElement(rowViewModels);
        // The row's constructor leaves its date and note unset, so they are filled here after
        // loading succeeds.
        terminalCitizenCardItemViewModel.updateTerminalInfo();
        setCardNotificationCount(1); //If anything comes back from service, we have warnings.
        // Each reload creates a new row with its own unmark action, and that row's action list is
        // handed to the popup here.
        popupActions.replaceAll(terminalCitizenCardItemViewModel.getCardActions());
        popupVisibilityModel.setVisibleAndEnabled();
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

}
