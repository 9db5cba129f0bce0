/*
 * Backs the citizen's drug allergies card. The base class calls getDataInBackground, which loads
 * the current citizen's allergy record from the service and wraps it in exactly one item view
 * model. Touching the header opens the edit page for that record, but only for users with the edit
 * medication permission, and sets the citizen medicine page as the place to return to. The two
 * allergy wrapper types are reported to the base class as the resources this card uses.
 */
package com.privivio.cura.client.component.drugallergies;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.allergies.AllergiesNavigationUtil;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyDTO;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenDrugAllergiesCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenDrugAllergiesCardItemViewModel> {
    
    private final NavigationService navigationService;
    private final DrugAllergiesService drugAllergiesService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public CitizenDrugAllergiesCardViewModel(CitizenContext citizenContext, NavigationService navigationService, 
            AsyncExecutor executor, DialogService dialogService, CuraBus curaBus,
            DrugAllergiesService drugAllergiesService, ResourceManager resourceManager, UserAuthorizer userAuthorizer,
            UserContext userContext){
        // Bus, executor, dialog service, citizen and user context go to the base class; the other
        // four dependencies are kept here.
        super(curaBus, executor, dialogService, citizenContext, userContext);

        this.navigationService = navigationService;
        this.drugAllergiesService = drugAllergiesService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
    }
    
    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_DRUG_ALLERGIES_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Lists the intolerance and flag wrapper types this card depends on.
        return Arrays.asList(CuraDrugAllergyIntolerance.class,CuraDrugAllergyFlag.class);
    }

    @Override
    protected List<CitizenDrugAllergiesCardItemViewModel> getDataInBackground() throws ServiceException {
        DrugAllergyDTO citizensAllergies =drugAllergiesService.getCitizensAllergiesAsDTO(citizenContext.getCurrentCitizenReference());
        
        return Collections.singletonList(new CitizenDrugAllergiesCardItemViewModel(citizensAllergies, resourceManager));
    }

    public void onTouchHeader() {
        //Don't continue if we do not have edit med permission
        if(!userAuthorizer.hasPermission(CuraPermissions.EditMedication)){ return; }
        
        // Relies on getDataInBackground having produced a single item; the item's record may be
        // null.
        final CitizenDrugAllergiesCardItemViewModel item = Iterables.getOnlyElement(getItemViewModels());
        
        //Navigate to the edit page for drug allergies
        navigationService.navigateTo(NavigationNameValue.EDIT_DRUG_ALLERGY, 
                AllergiesNavigationUtil.createNavigationParameter(item.getDrugAllergyDTO(), 
                        new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class)));
    }
}
