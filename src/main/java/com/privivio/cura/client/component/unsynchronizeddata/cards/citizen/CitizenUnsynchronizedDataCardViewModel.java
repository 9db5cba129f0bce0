/*
 * Backs the citizen-context card that lists the current citizen's unsynchronized data, with one
 * row view model per entry from UnsynchronizedDataService. getDataInBackground builds the rows and
 * hands each one the services this card received, plus two flags computed here.
 * setNotificationsAndHighlight turns the finished rows into the card's badge count. Any
 * UnsynchronizedResourcesEvent posted on the bus calls dataChanged, so the list is rebuilt from
 * the service rather than patched in place.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.citizen;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.UnsynchronizedResourcesEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitizenUnsynchronizedDataCardViewModel extends
                                                    AbstractCitizenContextCardListViewModel<CitizenUnsynchronizedDataViewModel> implements CuraBusUser {
	private final ConnectivityService               connectivityService;
	private final ResourceManager                   resourceManager;
	private final UnsynchronizedDataService         unsynchronizedDataService;
	private final FHIRSynchronizeToDeviceService    fhirSynchronizeToDeviceService;
	private final FHIRSynchronizeToServerService    fhirSynchronizeToServerService;
	/**
	 * Kept here as well as passed to super, because the query and every row need the current
	 * citizen's reference.
	 */
	private final CitizenContext                    citizenContext;
	private final NavigationService                 navigationService;

	@Inject
	public CitizenUnsynchronizedDataCardViewModel(DialogService dialogService, AsyncExecutor asyncExecutor, ResourceManager resourceManager,
			ConnectivityService connectivityService, UnsynchronizedDataService unsynchronizedDataService,
			FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService, FHIRSynchronizeToServerService fhirSynchronizeToServerService,
			CitizenContext citizenContext, CuraBus curaBus, NavigationService navigationService, UserContext userContext) {

		super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
		this.connectivityService = connectivityService;
		this.resourceManager = resourceManager;
		this.unsynchronizedDataService = unsynchronizedDataService;
		this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
		this.fhirSynchronizeToServerService = fhirSynchronizeToServerService;
		this.citizenContext = citizenContext;
		this.navigationService = navigationService;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_UNSYNCHRONIZED_DATA_CARD_APP;
	}

	/**
	 * The citizen reference is read on every call, so a reload after switching citizen queries the
	 * new one. Example: three entries where one is blocking gives three rows that all carry
	 * hasBlockingErrors true, and only the first carries firstItem true. An empty result gives an
	 * empty list, and a ServiceException from the service propagates to the caller.
	 */
	@Override
	protected List<CitizenUnsynchronizedDataViewModel> getDataInBackground() throws ServiceException {
		List<UnsynchronizedDataModel> unsynchronizedData = unsynchronizedDataService
				.getUnsynchronizedData(citizenContext.getCurrentCitizenReference());
		// Sized to the result, since there is exactly one row per entry.
		List<CitizenUnsynchronizedDataViewModel> list = new ArrayList<>(unsynchronizedData.size());

		// True only while the first row is created; it is cleared right after the first add.
		boolean firstItem = true;

		// Computed once over the whole result and shared by every row, so a single blocking entry
		// marks all rows, not just its own.
		boolean hasBlockingErrors = UnsynchronizedDataModel.hasBlockingErrors(unsynchronizedData);

		for (UnsynchronizedDataModel unsynchronizedDataModel : unsynchronizedData) {
			list.add(new CitizenUnsynchronizedDataViewModel(navigationService, dialogService, connectivityService, citizenContext,
					fhirSynchronizeToDeviceService, fhirSynchronizeToServerService, unsynchronizedDataModel, resourceManager, curaBus,
					asyncExecutor, firstItem, hasBlockingErrors));
			firstItem = false;
		}

		return list;
	}

	@Override
	protected boolean canHaveNotifications() {
		return true;
	}

	/**
	 * Counts rows that report themselves notification-worthy. Example: five rows with two worthy
	 * set a count of 2, and an empty list sets 0.
	 */
	@Override
	protected void setNotificationsAndHighlight(List<CitizenUnsynchronizedDataViewModel> list) {
		int numberOfErrors = 0;
		for (CitizenUnsynchronizedDataViewModel citizenUnsynchronizedDataViewModel : list) {
			if (citizenUnsynchronizedDataViewModel.isNotificationWorthy()) {
				numberOfErrors++;
			}
		}

		setCardNotificationCount(numberOfErrors);
	}

	/**
	 * greenrobot EventBus calls this on the main thread. The event's contents are ignored: any
	 * such event triggers a full reload.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void unsynchronizedResources(UnsynchronizedResourcesEvent unsynchronizedResourcesEvent) {
		dataChanged();
	}

	/**
	 * Declares no wrapper types for this card, so it reacts to changes only through the bus
	 * subscription above.
	 */
	@Override
	protected List<Class<? extends FhirWrapper<?>>> getWrappersUsed() {
		return Collections.emptyList();
	}
}
