/*
 * Supplies the data for the contact-persons card. The base list view model calls
 * getDataInBackground, which asks MyCitizenContactOverviewService how many citizen contacts the
 * logged-in practitioner has within the login organization. That count becomes at most one item.
 * getWrappersUsed names CitizenInternalContact as the resource type the card depends on, and
 * onTouchHeader opens the contact-responsible screen.
 */
package com.privivio.cura.client.component.contactpersons.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.contactpersons.navigation.AllContactsNavigationParameter;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.mycitizencontactoverview.MyCitizenContactOverviewService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ContactPersonsCardViewModel extends AbstractUserContextCardListViewModel<ContactPersonsItemCardViewModel> {

    /**
     * Set only in the constructor. navigationService is also handed to each item, so a row can
     * navigate by itself.
     */
    NavigationService navigationService;
    MyCitizenContactOverviewService myCitizenContactOverviewService;

    @Inject
    public ContactPersonsCardViewModel(NavigationService navigationService, CuraBus curaBus, MyCitizenContactOverviewService myCitizenContactOverviewService, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, AsyncExecutor asyncExecutor) {
        super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.navigationService = navigationService;
        this.myCitizenContactOverviewService = myCitizenContactOverviewService;
    }

    @Override public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_MY_CITIZEN_CONTACT_CARD_APP;
    }

    @Override
    protected List<ContactPersonsItemCardViewModel> getDataInBackground() throws ServiceException {
        // Both ids come from the current user context, so the count covers only the logged-in
        // practitioner and the login organization.
        String practitionerId = FHIRResourceHelper.getIdAsString(userContext.getPractitioner().getId());
        String organizationId = FHIRResourceHelper.getIdAsString(userContext.getLoginOrganization().getId());
        int numberOfContacts = myCitizenContactOverviewService.getNumberOfCitizenContacts(practitionerId, organizationId);
        // A positive count yields a one-item list; for example, 3 gives one row labelled "3". A
        // count of 0 or less yields an empty list, so the card has no row.
        return numberOfContacts > 0 ? Arrays.asList(new ContactPersonsItemCardViewModel(numberOfContacts, navigationService)) : new ArrayList<ContactPersonsItemCardViewModel>();
    }

    @Override protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CitizenInternalContact.class);
    }

    public void onTouchHeader() {
        // Uses the same target and AllContactsNavigationParameter as an item click, so the header
        // and the row open the same screen.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTACT_RESPONSIBLE), new AllContactsNavigationParameter());
    }
}
