/*
 * Finds the citizen record linked to the current citizen and opens it. navigateToValidRecord runs
 * a busy-locked task: in the background it takes the current citizen's id part, asks the linkage
 * service for the valid linked record and loads the Patient that record names. On success it
 * navigates to the user context and then asks the citizen navigation service to check access and
 * open that citizen. The seven collaborators arrive through the injected constructor and are only
 * read afterwards.
 */
package com.privivio.cura.client.core.configuration.providers;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageDTO;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import javax.inject.Inject;

public class GoToLinkedCitizenViewModel
{
    private final AsyncExecutor asyncExecutor;
    private final CitizenLinkageService citizenLinkageService;
    private final CitizenService citizenService;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final NavigateToCitizenService navigateToCitizenService;

    @Inject
    public GoToLinkedCitizenViewModel(AsyncExecutor asyncExecutor, CitizenLinkageService citizenLinkageService, CitizenContext citizenContext,
                                      CitizenService citizenService, DialogService dialogService, NavigateToCitizenService navigateToCitizenService,
                                      NavigationService navigationService)
    {
        this.citizenService = citizenService;
        this.citizenLinkageService = citizenLinkageService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.navigateToCitizenService = navigateToCitizenService;
        this.navigationService = navigationService;
    }

    public void navigateToValidRecord()
    {
        // The progress task is built with the dialog service's busy lock, which covers the length
        // of the lookup.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraCitizen>(dialogService.busyLock())
        {
            @Override
            public CuraCitizen runBackground() throws ServiceException
            {
                // Look up the valid linked record for the current citizen
                CitizenLinkageDTO linkageToOtherSystem = citizenLinkageService.findValidRecordForCitizen(citizenContext.getCurrentCitizenReference().getId().getIdPart());

                // A missing linkage is turned into an IllegalStateException, so onSuccess is not
                // reached and no navigation happens.
                if (linkageToOtherSystem == null)
                {
                    throw new IllegalStateException("No CitzenLinkageDTO found for citizen : " + citizenContext.getCurrentCitizenReference().getId().getIdPart());
                }

                // idSource from the linkage becomes the id part of a Patient IdDt; an idSource of
                // "123" gives Patient/123.
                return citizenService.findCitizenById(new IdDt("Patient", linkageToOtherSystem.idSource));
            }

            @Override
            public void onSuccess(CuraCitizen citizen)
            {
                // The user context screen is opened first, and only then does the access check and
                // navigation to the found citizen follow.
                navigationService.navigateTo(NavigationNameValue.USER_CONTEXT);
                navigateToCitizenService.checkCitizenAccessAndNavigateTo(new FHIRId(citizen.getId()), false);
            }
        });
    }
}
