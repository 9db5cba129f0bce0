/*
 * Builds the item list for a card about the current citizen's linked records. In the background it
 * asks the linkage service for records tied to the current citizen's id and collects each record's
 * idHistorical value. It then loads the citizens with those ids, wraps each one as a Citizen, and
 * hands the list to the item factory. The base class receives the bus, executor, dialog service
 * and both contexts. This class adds only the help id, the wrapper type it reads, and the data
 * load.
 */
package com.privivio.cura.client.component.citizeninfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * A view model for a card that displays all linked records to the current citizen.
 *
 */
public class LinkedCitizenRecordCardViewModel extends AbstractCitizenContextCardListViewModel<LinkedCitizenRecordCardItemViewModel> {

    /**
     * Set once in the constructor and never reassigned; getDataInBackground uses all three, in the
     * order linkage service, citizen service, item factory.
     */
    private final CitizenService citizenService;
    private final CitizenLinkageService citizenLinkageService;
    private final LinkedCitizenRecordCardItemViewModelFactory itemViewModelFactory;

    @Inject
    public LinkedCitizenRecordCardViewModel(CuraBus bus, AsyncExecutor executor, DialogService dialogService,
                                            CitizenContext citizenContext, UserContext userContext,
                                            CitizenService citizenService, LinkedCitizenRecordCardItemViewModelFactory itemViewModelFactory,
                                            CitizenLinkageService citizenLinkageService) {
        // Passes the shared collaborators up. The citizenContext field read in getDataInBackground
        // is inherited from this base class, not declared here.
        super(bus, executor, dialogService, citizenContext, userContext);
        this.citizenService = citizenService;
        this.citizenLinkageService = citizenLinkageService;
        this.itemViewModelFactory = itemViewModelFactory;

    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_LINKED_CITIZEN_RECORDS_CARD_APP;
    }

    /**
     * Returns a one-element list that names CuraCitizen as the only wrapper type this card reads.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraCitizen.class);
    }

    /**
     * Any ServiceException from either service call propagates out, so the card gets either a full
     * list or none.
     */
    @Override
    protected List<LinkedCitizenRecordCardItemViewModel> getDataInBackground() throws ServiceException {

        // The lookup key is the id part of the current citizen's reference. Each returned entry
        // contributes its idHistorical string, in the order and with the duplicates the service
        // gives. If the service returns no entries, this list is empty.
        List<String> invalidCodes = citizenLinkageService.findInvalidRecordsForCitizen(citizenContext.getCurrentCitizenReference().getId().getIdPart()).stream()
                                                       .map(dto -> dto.idHistorical)
                                                       .collect(Collectors.toList());

        // Looks up citizens by the idHistorical strings collected above, and wraps each returned
        // resource as a Citizen one at a time.
        List<Citizen> list = citizenService.findCitizensByIdStrings(invalidCodes).stream()
                                           .map(developerResource -> Citizen.wrap(developerResource))
                                           .collect(Collectors.toList());

        // The factory turns the wrapped citizens into the card's item view models.
        return itemViewModelFactory.createLinkedCitizenRecordItemViewModels(list);
    }

}
