/*
 * Fetches every citizen that matches an identification number and exposes them as an observable
 * list of row view models that the screen binds to. initialize must be called to fill the list: it
 * clears the rows, runs the lookup as an async task under the dialog service's busy lock, and
 * fills the list again on success. Each row calls back into checkContextAndNavigateToCitizen when
 * clicked, and this method picks the navigation path from the current citizen context.
 */
package com.privivio.cura.client.component.citizensearch.model.replacementcpr;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MultipleCitizensWithSameCPRSelectViewModel {

    /**
     * The same list instance is kept for the life of the view model; only its contents change, so
     * the binding made through getCitizens stays valid.
     */
    private final ObservableArrayList<MultipleCitizensWithSameCPRSelectItemViewModel> citizens = new ObservableArrayList<>();
    private String cprToFind;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ICitizenServiceAPI citizenServiceAPI;
    private final NavigationService navigationService;
    private final NavigateToCitizenService navigateToCitizenService;
    private final CitizenContext citizenContext;

    @Inject
    public MultipleCitizensWithSameCPRSelectViewModel(ICitizenServiceAPI citizenServiceAPI, AsyncExecutor asyncExecutor, DialogService dialogService, NavigationService navigationService, NavigateToCitizenService navigateToCitizenService, CitizenContext citizenContext) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenServiceAPI = citizenServiceAPI;
        this.navigationService = navigationService;
        this.navigateToCitizenService = navigateToCitizenService;
        this.citizenContext = citizenContext;
    }

    public void initialize(String cpr){
        // Clearing before the lookup starts removes the rows of an earlier search while the new
        // query runs.
        citizens.clear();
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<KMPCitizenDTO>>(dialogService.busyLock()) {
            @Override
            public List<KMPCitizenDTO> runBackground() throws PlatformServiceException {
               // The lookup goes online with the given number and may throw
               // PlatformServiceException; the task, not this method, receives that exception.
               return citizenServiceAPI.getCitizenDTOByCPROnline(cpr);
            }

            @Override
            public void onSuccess(List<KMPCitizenDTO> value) {
               // The list is emptied again before the results are added, so a second call made
               // before the first finishes leaves only one result set.
               citizens.clear();
               // Each DTO becomes a row view model that holds a reference back to this outer
               // instance for click handling.
               citizens.addAll(value.stream()
                       .map(e->new MultipleCitizensWithSameCPRSelectItemViewModel(e, MultipleCitizensWithSameCPRSelectViewModel.this))
                       .collect(Collectors.toCollection(ObservableArrayList::new)));
            }
        });
    }

    public ObservableArrayList<MultipleCitizensWithSameCPRSelectItemViewModel> getCitizens() {
        return citizens;
    }

    /**
     * Inside a citizen context, the app first navigates to the user context and then runs the
     * access check with false. Otherwise it runs the access check with true and skips the extra
     * navigation step.
     */
    public void checkContextAndNavigateToCitizen(FHIRId dstu2Id){
        if(citizenContext.isInCitizenContext()){
            navigationService.navigateTo(NavigationNameValue.USER_CONTEXT);
            navigateToCitizenService.checkCitizenAccessAndNavigateTo(dstu2Id, false);
        } else {
            navigateToCitizenService.checkCitizenAccessAndNavigateTo(dstu2Id, true);
        }
    }
}
