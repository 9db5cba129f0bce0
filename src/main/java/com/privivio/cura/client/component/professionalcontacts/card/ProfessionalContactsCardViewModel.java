/*
 * Backs the professional contacts card for the current citizen. The base class drives loading:
 * getDataInBackground fetches the citizen's contacts, keeps the citizen id returned with them, and
 * wraps each contact in an item view model. The items share this card's resource manager,
 * navigation service, citizen context and dialog service. Each item gets a DeleteContactCallback
 * bound to this card, which removes the contact on a background task and then reloads the whole
 * list. A floating action opens the contact screen in create mode.
 */
package com.privivio.cura.client.component.professionalcontacts.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactParentDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.professionalcontact.ProfessionalContactsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ProfessionalContactsCardViewModel extends AbstractCitizenContextCardListViewModel<ProfessionalContactsCardItemViewModel> {

	/**
	 * Not final: it is set on each load from the service's reply and read by
	 * DeleteContactCallback. A delete therefore relies on a completed load, and the value is null
	 * before the first one.
	 */
	private FHIRId citizenId;
	private final ProfessionalContactsService professionalContactsService;
	private final CitizenContext citizenContext;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final CitizenService citizenService;

	@Inject
	public ProfessionalContactsCardViewModel(final ProfessionalContactsService professionalContactsService, final CitizenService citizenService,
			final CuraBus bus, final CitizenContext citizenContext, final ResourceManager resourceManager,
			final DialogService dialogService, final AsyncExecutor asyncExecutor, final NavigationService navigationService,
			final UserContext userContext) {

		super(bus, asyncExecutor, dialogService, citizenContext, userContext);
		this.professionalContactsService = professionalContactsService;
		this.citizenContext = citizenContext;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.citizenService = citizenService;

		// The actions list is inherited. The create parameter wraps a second target naming the
		// citizen context destination with BasicInfoPageViewModel, handed to the contact screen
		// together with the create request.
		this.actions.add(new FABNavigationAction(resourceManager.getResource("professional_contact_create"),
				new NavigationTarget(NavigationNameValue.PROFESSIONAL_CONTACT), new CreateNavigationParameter(
				new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class))));
	}

	@Override
	public HelpIdEnum getHelpId() {

		return HelpIdEnum.CITIZEN_PROFESSIONAL_CONTACTS_CARD_APP;
	}

	/**
	 * An empty contact list yields an empty item list. A ServiceException from the lookup
	 * propagates to the base class unhandled here.
	 */
	@Override
	protected List<ProfessionalContactsCardItemViewModel> getDataInBackground() throws ServiceException {

		ProfessionalContactParentDTO dto = professionalContactsService.findProfessionalContacts(citizenContext.getCurrentCitizenId());
		// The id used for deletion comes from the service reply, not from the citizen context read
		// on the line above.
		this.citizenId = dto.citizenID;
		// Each contact gets its own callback instance, but all of them are inner objects of this
		// card and act on its state.
		return dto.professionalContacts.stream()
				.map(contact -> new ProfessionalContactsCardItemViewModel(contact, resourceManager, navigationService, citizenContext,
						new DeleteContactCallback(), dialogService)).collect(Collectors.toList());
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {

		// Collections.singletonList returns an immutable one-element list naming CuraCitizen.
		return Collections.singletonList(CuraCitizen.class);
	}

	/**
	 * Inner rather than static so it can reach this card's contacts service, citizenId, and the
	 * inherited asyncExecutor and dialogService fields.
	 */
	public class DeleteContactCallback {

		public void deleteContact(final ProfessionalContactsCardItemViewModel contactToDelete) {

			// The dialog service's busy lock is handed to the task along with the work.
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
				@Override
				public Void runBackground() throws ServiceException {

					// The removal runs in the background and uses citizenId as it stands at that
					// moment, which is the value from the most recent load.
					professionalContactsService.removeProfessionalContactFromCitizen(citizenId, contactToDelete.getProfessionalContact().contactId);
					return null;
				}

				@Override
				public void onSuccess(final Void input) {

					// The whole list is reloaded rather than the item being dropped locally, so
					// the card shows the state after removal. Only the success path is overridden
					// here.
					fetchDataNow();
				}
			});
		}
	}
}
