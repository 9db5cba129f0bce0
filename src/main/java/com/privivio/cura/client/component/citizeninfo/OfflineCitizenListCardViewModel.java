/*
 * Lists the citizens stored for offline use. In the background it reads the citizen ids marked as
 * synchronized from the local database service and fetches those citizens through the citizen
 * service. It then wraps each one as a minified citizen inside a list item that shares this card's
 * citizen context and switcher service. Two sorters are offered, one by identifier and one by
 * name. A CitizenSynchronizedEvent from the bus is handled on the main thread and calls
 * dataChanged.
 */
package com.privivio.cura.client.component.citizeninfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizeninfo.model.CitizenIdentifierComparator;
import com.privivio.cura.client.component.citizeninfo.model.CitizenNameComparator;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A view model for a card that displays all local citizens that can be used offline.
 *
 */
public class OfflineCitizenListCardViewModel extends AbstractUserContextCardListViewModel<CitizenListItemViewModel> {
	private final CitizenService citizenService;
	/**
	 * Kept here as well as passed to super, because every list item built in getDataInBackground
	 * needs it.
	 */
	private final CitizenContext citizenContext;
	private final CitizenSwitcherService citizenSwitcherService;
	private final SynchronizedCitizensDBService synchronizedCitizensDBService;
	/**
	 * Built once in the constructor, and the same list is returned on every call.
	 */
	private final List<ListSorterModel<CitizenListItemViewModel>> citizenListSorters;

	@Inject
	public OfflineCitizenListCardViewModel(CitizenService citizenService, AsyncExecutor executor,
	                                       DialogService dialogService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
	                                       CuraBus bus, LoginService loginService, UserContext userContext,
	                                       SynchronizedCitizensDBService synchronizedCitizensDBService) {
		// The base class takes userContext before citizenContext here. Do not reorder these two,
		// because their types differ and the call would not compile.
		super(bus, executor, dialogService, userContext, citizenContext);
		this.citizenService = citizenService;
		this.citizenContext = citizenContext;
		this.citizenSwitcherService = citizenSwitcherService;
		this.synchronizedCitizensDBService = synchronizedCitizensDBService;
		// The identifier sorter is created with true and type DATE, and the name sorter with false
		// and type NAME. Arrays.asList gives a fixed-size list, so entries can be replaced but not
		// added or removed.
		citizenListSorters = Arrays.asList(new ListSorterModel<>(true, new CitizenIdentifierComparator(), ListSorterModel.ListSorterType.DATE),
		                                   new ListSorterModel<>(false, new CitizenNameComparator(), ListSorterModel.ListSorterType.NAME));
	}

	@Override
	public HelpIdEnum getHelpId()  {
		return HelpIdEnum.USER_OFFLINE_CITIZEN_LIST_CARD_APP;
	}

	@Override
	public final List<ListSorterModel<CitizenListItemViewModel>> getListSorterModelsForCard() {
		return citizenListSorters;
	}

	@Override
	protected List<CitizenListItemViewModel> getDataInBackground() throws ServiceException {

			// Only citizens recorded in the local database as synchronized are listed. Their ids
			// drive the lookup below.
			List<String> allCitizensMarkedAsSynchronized = synchronizedCitizensDBService.getAllCitizensMarkedAsSynchronized();
			// Any ServiceException from the lookup propagates, and no partial list is returned.
			List<Citizen> citizens = Citizen.wrapAll(citizenService.findCitizensByIdStrings(allCitizensMarkedAsSynchronized));

			// Sized to the citizen count. One item is created per citizen, in the order the
			// service returned them.
			List<CitizenListItemViewModel> items = new ArrayList<>(citizens.size());
			for (Citizen citizen : citizens) {
				items.add(new CitizenListItemViewModel(new MinifiedCitizen(citizen), citizenContext, citizenSwitcherService));
			}

			return items;

	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		// Returns an immutable one-element list that names CuraCitizen as the only wrapper type
		// this card reads.
		return Collections.singletonList(CuraCitizen.class);
	}

	/**
	 * ThreadMode.MAIN makes the event bus deliver this handler on the main thread, whichever
	 * thread posted the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void serverSynchronized(CitizenSynchronizedEvent event) {

		dataChanged();

	}
}
