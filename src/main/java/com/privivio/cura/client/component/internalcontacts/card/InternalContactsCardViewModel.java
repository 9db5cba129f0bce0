/*
 * Builds the card list of a citizen's internal contacts and lets each entry delete itself. A load
 * fetches the contact records for the citizen currently in the citizen context. It then resolves
 * each record's practitioner with its organization, wraps the pair in an item view model, and
 * sorts the items so primary, pathway and preventive homecare contacts come first and the rest go
 * by name. Each item receives a DeleteContactCallback, which deletes on a background task under
 * the dialog service's busy lock and, on success, reloads the whole list through fetchDataNow. The
 * constructor also registers a floating action that navigates to creating a new internal contact.
 */
package com.privivio.cura.client.component.internalcontacts.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.internalcontacts.InternalContactsContactPointFormatter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.model.contacts.InternalContact;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class InternalContactsCardViewModel extends AbstractCitizenContextCardListViewModel<InternalContactsCardItemViewModel> {

    /**
     * Replaced on every load with the raw records for the current citizen. The item list is built
     * from it within the same call.
     */
    private List<CitizenInternalContactDTO> internalContacts;

    private final ResourceManager resourceManager;
    private final CitizenInternalContactService citizenInternalContactService;
    private final PractitionerService practitionerService;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final ValueSetService valueSetService;
    private final InternalContactsContactPointFormatter internalContactsContactPointFormatter;

    @Inject
    public InternalContactsCardViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, ResourceManager resourceManager, CitizenInternalContactService citizenInternalContactService, PractitionerService practitionerService, NavigationService navigationService,
                                         ValueSetService valueSetService, UserContext userContext, InternalContactsContactPointFormatter internalContactsContactPointFormatter) {
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.resourceManager = resourceManager;
        this.citizenInternalContactService = citizenInternalContactService;
        this.practitionerService = practitionerService;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.valueSetService = valueSetService;
        this.internalContactsContactPointFormatter = internalContactsContactPointFormatter;

        // Adds to the inherited actions list a floating action labelled by the
        // "internal_contact_create" resource. It targets the internal contact screen with a create
        // parameter that carries a citizen-context target for BasicInfoPageViewModel. This uses
        // only constructor arguments, because fields the base class gets by injection are set
        // after the constructor returns.
        actions.add(new FABNavigationAction(resourceManager.getResource("internal_contact_create"), new NavigationTarget(NavigationNameValue.INTERNAL_CONTACT), new CreateNavigationParameter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class))));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_INTERNAL_CONTACT_CARD_APP;
    }

    @Override
    protected List<InternalContactsCardItemViewModel> getDataInBackground() throws ServiceException {
        // Reads the current citizen's id at call time, so a load started after the citizen context
        // changes lists the new citizen's contacts.
        internalContacts = citizenInternalContactService.getInternalContactDtos(citizenContext.getCurrentCitizenReference().getId());
        List<InternalContactsCardItemViewModel> viewModels = new ArrayList<>();
        for (CitizenInternalContactDTO contactDTO : internalContacts) {
            // Makes one practitioner request per contact, one after another, so load time grows
            // with the number of contacts. A ServiceException from any request ends the whole load
            // without returning a partial list.
            Practitioner practitioner = practitionerService.getPractitionerWithOrganizationInclude(contactDTO.practitionerId.getReference(CuraPractitioner.class));
            InternalContact internalContact = new InternalContact(contactDTO, practitioner);
            viewModels.add(new InternalContactsCardItemViewModel(internalContact, resourceManager, dialogService, navigationService, new DeleteContactCallback(), internalContactsContactPointFormatter));
        }

        // Boolean.compareTo gives 1 for true against false, and the comparator negates it. So a
        // primary contact P, a pathway-responsible contact Q and plain contacts named "Anna" and
        // "Bo" sort as P, Q, Anna, Bo. Collections.sort is stable, so items the comparator ties
        // keep the service's order.
        Collections.sort(viewModels, new InternalContactsComparator());
        return viewModels;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Names the two wrapper types, citizen and internal contact, that this card reports to its
        // base class as the data it depends on.
        return Arrays.asList(CuraCitizen.class, CitizenInternalContact.class);
    }

    /**
     * A non-static inner class, so the delete task can reach the card's executor, dialog service
     * and fetchDataNow. Each item gets its own callback instance, but all of them act on the same
     * card.
     */
    public class DeleteContactCallback {
        public void deleteContact(final InternalContactsCardItemViewModel itemToDelete) {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    // Deletes the DTO stored in the item at the last load, not a freshly fetched
                    // record.
                    deleteInternalContact(itemToDelete.getInternalContact());
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    // Reloads the whole list instead of removing one item, so the order and flags
                    // shown afterwards are whatever the service now returns.
                    fetchDataNow();
                }
            });
        }
    }

    private void deleteInternalContact(InternalContact item) throws ServiceException {
        // Passes the record kept inside the InternalContact, which is the one fetched when the
        // list was last loaded.
        citizenInternalContactService.deleteInternalContact(item.getInternalContactDTO());
    }
}
