/*
 * Lists a citizen's early identifications as a card, for a window of days that each subclass
 * chooses. The feature switch is read once, in the constructor. When it is on, getDataInBackground
 * asks the service for the current citizen's identifications created since fromDaysAgo days before
 * now. convertToModels then wraps each result in an item view model. When it is off, no query is
 * made and the card gets an empty list. Touching the header opens the history screen for the same
 * citizen.
 */
package com.privivio.cura.client.component.earlyidentification.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class EarlyIdentificationAbstractCardViewModel extends AbstractCitizenContextCardListViewModel<EarlyIdentificationItemViewModel> {

    protected final EarlyIdentificationService earlyIdentificationService;
    private final NavigationService navigationService;
    protected final ResourceManager resourceManager;
    /**
     * Captured once at construction, so a later change to the feature configuration is not seen by
     * this instance.
     */
    protected final boolean earlyIdentificationEnabled;
    /**
     * Length of the look-back window in days, counted from the moment each load runs; subclasses
     * pass 31 or 14.
     */
    protected final int fromDaysAgo;

    public EarlyIdentificationAbstractCardViewModel(CuraBus bus,
                                                    AsyncExecutor asyncExecutor,
                                                    DialogService dialogService,
                                                    EarlyIdentificationService earlyIdentificationService,
                                                    NavigationService navigationService,
                                                    ResourceManager resourceManager,
                                                    CitizenContext citizenContext,
                                                    UserContext userContext,
                                                    int fromDaysAgo) {
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.earlyIdentificationService = earlyIdentificationService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.earlyIdentificationEnabled = userContext.getFeatureConfiguration().getEarlyIdentificationConfiguration().isEarlyIdentificationEnabled();
        this.fromDaysAgo = fromDaysAgo;
    }

    /**
     * The two wrapper types this card's data depends on; Arrays.asList gives a fixed-size list, so
     * callers cannot add to it.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraEarlyIdentification.class, CuraSimpleTask.class);
    }

    /**
     * Starts from an empty list so that a disabled feature still yields a valid, empty result
     * rather than null.
     */
    @Override
    protected List<EarlyIdentificationItemViewModel> getDataInBackground() throws ServiceException {
        List<EarlyIdentificationDTO> earlyIdentifications = new ArrayList<>();
        if (earlyIdentificationEnabled) {
            // Negates the window to step back in time; with fromDaysAgo 14 and a load at noon on
            // day 20, fromDate is noon on day 6. The date is recomputed on every load.
            Date fromDate = DateUtil.addDays(new Date(), fromDaysAgo * -1);
            // Needs a current citizen reference; its id and the cutoff date are the only filters
            // passed to the service.
            earlyIdentifications = earlyIdentificationService.getIdentifications(citizenContext.getCurrentCitizenReference().getId(), fromDate);
        }
        return convertToModels(earlyIdentifications);
    }

    /**
     * Builds one item per DTO, keeping the input order; an empty list gives an empty list, and
     * each item gets the shared resource manager and navigation service.
     */
    public List<EarlyIdentificationItemViewModel> convertToModels(List<EarlyIdentificationDTO> earlyIdentifications) {

        List<EarlyIdentificationItemViewModel> dataViewModels = new ArrayList<>();
        for (EarlyIdentificationDTO earlyIdentificationDTO : earlyIdentifications) {
            dataViewModels.add(new EarlyIdentificationItemViewModel(earlyIdentificationDTO, resourceManager, navigationService));
        }
        return dataViewModels;
    }

    /**
     * Navigates with the id of the citizen current at touch time, which may differ from the one
     * the card last loaded if the context changed since.
     */
    public void onTouchHeader() {
        navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION_HISTORY, new EarlyIdentificationHistoryNavigationParameter(citizenContext.getCurrentCitizenReference().getId()));
    }
}
