/*
 * Loads the current citizen in the background and yields one item view model if that citizen is
 * marked deceased, or an empty list otherwise. On success the notification count becomes 0 or 1.
 * For the one-item case, the item's data is applied and its popup actions replace the card's
 * actions. The card declares CuraCitizen as the FHIR wrapper it uses and has a fixed help ID.
 */
package com.privivio.cura.client.component.importantinfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenDeceasedCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenDeceasedCardItemViewModel> {
	/**
	 * Held only to pass on to each item view model built in getDataInBackground.
	 */
	private final CitizenService citizenService;
	private final ResourceManager resourceManager;
	private final NavigationService navigationService;

	@Inject
	public CitizenDeceasedCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, CitizenService citizenService, ResourceManager resourceManager, NavigationService navigationService) {
		super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
		this.citizenService = citizenService;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_DECEASED_CARD_APP;
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Collections.singletonList(CuraCitizen.class);
	}

	@Override
	protected List<CitizenDeceasedCardItemViewModel> getDataInBackground() throws ServiceException {
		// Looks the citizen up by the reference held in the citizen context; isDeceased also
		// guards against a null wrapped citizen.
		Citizen citizen = Citizen.wrap(citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference()));
		if (isDeceased(citizen)) {
			// Builds the item with the base class's shared services and the freshly loaded
			// citizen, as a one-element list that updateUIComponentsOnSuccess unpacks.
			return Collections.singletonList(new CitizenDeceasedCardItemViewModel(citizenContext, citizenService, dialogService, asyncExecutor, curaBus, resourceManager, navigationService, citizen));
		} else {
			return Collections.emptyList();
		}

	}

	private boolean isDeceased(Citizen citizen) {
		return citizen != null && citizen.isDeceased();
	}

	@Override
	protected void updateUIComponentsOnSuccess(List<CitizenDeceasedCardItemViewModel> data) {
		// No item means the citizen is not deceased, so the card shows zero notifications.
		if (data.isEmpty()) {
			setCardNotificationCount(0);
		} else {
			// getOnlyElement matches the single-element list built in getDataInBackground.
			CitizenDeceasedCardItemViewModel item = Iterables.getOnlyElement(data);
			// Applied before the actions are copied, so the unmark entry's enablement already
			// reflects the citizen when the card takes it.
			item.updateDeceaseInfo();
			setCardNotificationCount(1);
			popupActions.replaceAll(item.getCardActions());
			popupVisibilityModel.setVisibleAndEnabled();
		}

	}

	@Override
	protected boolean canHaveNotifications() {
		return true;
	}
}
