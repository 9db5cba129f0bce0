/*
 * Loads the active trusts for the user context's practitioner through the overview base class and
 * turns each trust into a row item view model. loadDataForReadOnly fetches the trusts from the
 * trust service by the practitioner reference. modelToViewModel then replaces the whole observable
 * list at once. The fragment binds that list and forwards its add action to createTrust.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TrustService;
import com.privivio.cura.client.core.service.fhir.model.TrustDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the active trusts the user has given other practitioners on the medicine card, and opens
 * one for editing or a new one for creation.
 */
public class TrustViewModel extends OverviewViewModel<ArrayList<TrustDTO>, ReadOnlyNavigationParameter> {

    /**
     * This list is owned here and only changed by modelToViewModel; the fragment sees it through
     * getTrusts.
     */
    private final ObservableArrayList<TrustItemViewModel> trusts = new ObservableArrayList<>();

    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final UserContext userContext;
    private final TrustService trustService;

    @Inject
    public TrustViewModel(AsyncExecutor asyncExecutor, CuraLogger curaLogger, DialogService dialogService, ResourceManager resourceManager,
                          NavigationService navigationService, CitizenContext citizenContext, UserContext userContext,
                          PractitionerService practitionerService, TrustService trustService) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.userContext = userContext;
        this.trustService = trustService;
    }

    @Override
    protected ArrayList<TrustDTO> loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // The result is copied into a new ArrayList to match the model type the base class is
        // declared with, whatever list type the service returns.
        return new ArrayList<>(trustService.getActiveTrustsOnUser(userContext.getPractitionerReference()));
    }

    @Override
    protected void modelToViewModel(ArrayList<TrustDTO> model) {
        // Items are built in a separate list first so that the observable list is changed by one
        // replaceAll call; an empty model gives an empty list.
        List<TrustItemViewModel> items = new ArrayList<>();
        for (TrustDTO trust : model) {
            items.add(new TrustItemViewModel(trust, navigationService, resourceManager));
        }
        trusts.replaceAll(items);
    }

    /**
     * After saving, the edit dialog comes back to this list.
     */
    public void createTrust() {
        // This goes to the same destination as tapping a row, but with a create parameter instead
        // of an edit parameter carrying the trust's id.
        navigationService.navigateTo(NavigationNameValue.MEDICATION_EDIT_TRUST, new CreateNavigationParameter());
    }

    /**
     * Gives the observable view of the item list; the fragment binds it once, and it follows later
     * replaceAll calls.
     */
    public ObservableItems<TrustItemViewModel> getTrusts() {
        return trusts.getObservableItems();
    }
}
