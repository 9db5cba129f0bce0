/*
 * Card view model that shows one allergy item for the current citizen. getDataInBackground fetches
 * the citizen's AllergyModel through AllergiesService and wraps it in a single
 * CitizenAllergiesCardItemViewModel. getWrappersUsed returns the allergy intolerance and allergy
 * flag wrapper classes. Touching the header opens the edit-allergy page in the mode
 * AllergiesNavigationUtil picks from the loaded model. Leaving that page returns to the citizen
 * context's basic info page.
 */
package com.privivio.cura.client.component.allergies;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AllergiesService;
import com.privivio.cura.client.core.service.fhir.model.AllergyModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenAllergiesCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenAllergiesCardItemViewModel> {
    private final NavigationService navigationService;
    private final AllergiesService allergiesService;
    private final ResourceManager resourceManager;

    @Inject
    public CitizenAllergiesCardViewModel(CitizenContext citizenContext,
                                         NavigationService navigationService,
                                         AsyncExecutor asyncExecutor,
                                         DialogService dialogService, CuraBus bus,
                                         AllergiesService allergiesService,
                                         ResourceManager resourceManager,
                                         UserContext userContext) {
        // citizenContext is kept by the superclass; getDataInBackground reads it as an inherited
        // field.
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.allergiesService = allergiesService;
        this.resourceManager = resourceManager;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_ALLERGIES_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraOtherAllergyIntolerance.class, CuraOtherAllergyFlag.class);
    }

    @Override
    protected List<CitizenAllergiesCardItemViewModel> getDataInBackground() throws ServiceException {
        // The returned model may be null; the item view model then shows the no-allergies and
        // not-asked texts.
        AllergyModel allergy = allergiesService.getCitizensAllergies(citizenContext.getCurrentCitizenReference());

        // The list always holds exactly one item, even when the citizen has no allergies, and
        // onTouchHeader depends on that single item.
        return Collections.singletonList(new CitizenAllergiesCardItemViewModel(resourceManager, allergy));
    }

    public void onTouchHeader() {
        // Expects the item list loaded by getDataInBackground, which holds one element.
        CitizenAllergiesCardItemViewModel allergiesCardItemViewModel = Iterables.getOnlyElement(getItemViewModels());
        // The model's recorded date decides between read-only and create mode. The
        // NavigationTarget names the citizen context and BasicInfoPageViewModel as the page to go
        // to afterwards.
        navigationService.navigateTo(NavigationNameValue.EDIT_ALLERGY, AllergiesNavigationUtil.createNavigationParameter(allergiesCardItemViewModel.getModel(),
                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
    }
}
